/*
 * Shows a CommonBanner in a dialog that cannot be cancelled. Type 1 inflates the text layout with
 * a title, HTML content whose images load through IGetter, and an action button. Type 2 uses the
 * image layout with a Glide picture sized to the screen. Pressing the action view forwards the
 * click to the OnBannerListener and dismisses, the close icon only dismisses, and each dismissal
 * reaches the listener's onDismiss. The banner must be set before the view is built, because
 * layoutRes and init both read it.
 */
package com.obronia.worker.dialog.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.obronia.component.ui.fragment.BaseSupportDialogFragment;
import com.obronia.util.ScreenUtils;
import com.obronia.util.SizeUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.worker.dialog.model.CommonBanner;
import com.kx.mallwin.base.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BannerDialogFragment extends BaseSupportDialogFragment {

    TextView tv_title, tv_content, tv_button;
    ImageView iv_banner;
    CommonBanner banner;
    OnBannerListener onBannerListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Back press and outside touches do not close the dialog, so it closes through the close
        // icon or the action view.
        Dialog dialog = getDialog();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void init(Bundle bundle) {
        if (banner.type == 1) {
            tv_title = root.findViewById(R.id.tv_title);
            tv_content = root.findViewById(R.id.tv_content);
            tv_button = root.findViewById(R.id.tv_button);
            tv_title.setText(banner.title);
            tv_content.setMovementMethod(new ScrollingMovementMethod());

//            添加ImageGetter这个回调接口，用IGetter加载图片地址
            tv_content.setText(HtmlCompat.fromHtml(banner.context, HtmlCompat.FROM_HTML_MODE_LEGACY, new IGetter<>(tv_content), null));

            tv_button.setText(banner.getBtnText());
            // The banner is stored on the view under the R.id.iv_banner key, so the listener can
            // read it back from the clicked view.
            tv_button.setTag(R.id.iv_banner, banner);
            tv_button.setOnClickListener(optListener);

        } else if (banner.type == 2) {
            iv_banner = root.findViewById(R.id.iv_banner);
            iv_banner.setTag(R.id.iv_banner, banner);
            iv_banner.setOnClickListener(optListener);
            // Corners are rounded by 5 dp converted to pixels, with no margin.
            Glide.with(iv_banner).load(banner.context).apply(new RequestOptions()
                    .fitCenter()
                    .transform(new RoundedCornersTransformation(SizeUtils.dp2px(root.getContext(), 5), 0))
            ).into(new ImageViewTarget<Drawable>(iv_banner) {
                @Override
                protected void setResource(@Nullable Drawable resource) {
                    // Width is capped at the screen width minus the view's left offset, and height
                    // keeps the aspect ratio by integer division. With a 1080 px screen and left
                    // 90, a 1200x600 image becomes 990x495, while a 400x300 image stays 400x300.
                    if (resource != null) {
                        int left = iv_banner.getLeft();
                        int maxWidth = ScreenUtils.getScreenWidth(iv_banner.getContext()) - left;
                        int currWidth = resource.getIntrinsicWidth();
                        int currHeight = resource.getIntrinsicHeight();
                        int width = currWidth >= maxWidth ? maxWidth : currWidth;
                        ViewGroup.LayoutParams layoutParams = iv_banner.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = layoutParams.width * currHeight / currWidth;
                        iv_banner.setImageDrawable(resource);
                    }
                }
            });
        }

        // The fast-click guard drops repeated taps, and dismissAllowingStateLoss does not throw
        // after the activity has saved its state.
        root.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick(v)) {
                return;
            }
            dismissAllowingStateLoss();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int layoutRes() {
        return banner.type == 1 ? R.layout.v1_banner_text_dialog : R.layout.v1_banner_img_dialog;
    }

    public BannerDialogFragment setOnBannerListener(OnBannerListener onBannerListener) {
        this.onBannerListener = onBannerListener;
        return this;
    }

    public BannerDialogFragment setBanner(CommonBanner banner) {
        this.banner = banner;
        return this;
    }

    /**
     * One listener receives both the action click and the dismissal.
     */
    public interface OnBannerListener extends DialogInterface.OnDismissListener, View.OnClickListener {
    }

    /**
     * Shared by the text button and the image: the view carrying its banner tag goes to the
     * listener before the dismiss, so onClick comes ahead of the matching onDismiss.
     */
    View.OnClickListener optListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (ViewClickUtils.isFastClick(v)) {
                return;
            }
            if (onBannerListener != null) {
                onBannerListener.onClick(v);
            }

            dismissAllowingStateLoss();
        }
    };

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onBannerListener != null) {
            onBannerListener.onDismiss(dialog);
        }
    }

    /**
     * The argument bundle stays empty; banner and listener live only in fields.
     */
    public static BannerDialogFragment newInstance(CommonBanner banner, OnBannerListener onBannerListener) {
        Bundle args = new Bundle();
        BannerDialogFragment fragment = new BannerDialogFragment();
        fragment.setArguments(args);
        fragment.setBanner(banner);
        fragment.setOnBannerListener(onBannerListener);
        fragment.setStyle(STYLE_NORMAL, R.style.SimpleDialog);
        return fragment;
    }


    /**
     * Draws its inner drawable clipped to that drawable's intrinsic width and actHeight, and draws
     * nothing while the inner drawable is null.
     */
    public static class URLDrawable extends BitmapDrawable {
        protected Drawable drawable;
        protected int actHeight;

        public URLDrawable(Resources res, Bitmap bmp) {
            super(res, bmp);
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                canvas.clipRect(0, 0, drawable.getIntrinsicWidth(), actHeight);
                drawable.draw(canvas);
            }
        }
    }

}
