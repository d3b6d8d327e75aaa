/*
 * On each valid call to skip, builds the viewer in code: a black FrameLayout holds a ViewPager, an
 * optional inflated overlay and a bottom indicator, and it sits in a full screen Dialog. The
 * holder keeps only the latest dialog. It closes any earlier one before opening a new one, and
 * onDestroy closes it as well. A handler, when present, supplies the indicator text and is told of
 * each opening.
 */
package com.obronia.app.view.holder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Full screen image viewer: the images page horizontally, a tap closes the viewer, and an
 * indicator (by default "2/5") shows the position. An optional custom layout is laid over the
 * pages.
 */
public class ZoomImageHolder {

    /**
     * The handler may be null; the default indicator text is then used and no opening is reported.
     */
    public interface IZoomItemImageHandler {
        /** Indicator text for the zero-based index i of count images. */
        String getIndicator(Context context, int i, int count);

        /** Told when the viewer opens from itemView on index. */
        void skipImageBrowser(View itemView, int index);
    }

    private final Context context;
    private final IZoomItemImageHandler handler;
    private final int customLayoutRes;
    /**
     * The viewer now open, or null. It is replaced on each opening and cleared by dismiss.
     */
    private Dialog dialog;

    public ZoomImageHolder(Context context, IZoomItemImageHandler handler) {
        this(context, handler, 0);
    }

    /**
     * A customLayoutRes of 0 means no overlay is inflated.
     */
    public ZoomImageHolder(Context context, IZoomItemImageHandler handler, int customLayoutRes) {
        this.context = context;
        this.handler = handler;
        this.customLayoutRes = customLayoutRes;
    }

    public void skipSingle(Activity activity, View itemView, int index, String url) {
        // Wraps the single url in a list so it uses the same viewer; with one image the indicator
        // is hidden.
        skip(activity, itemView, index, Collections.singletonList(url));
    }

    /** Opens the viewer on activity at index of urls; does nothing for a finishing activity or no urls. */
    public void skip(Activity activity, View itemView, int index, List<String> urls) {
        if (activity == null || activity.isFinishing() || urls == null || urls.isEmpty()) {
            return;
        }
        dismiss();
        // Copying the list keeps later changes to the caller's urls out of what the adapter counts
        // and loads.
        final List<String> images = new ArrayList<>(urls);
        // Clamps index into range. For example, index 7 with 5 images starts at 4, and index -2
        // starts at 0.
        final int start = Math.max(0, Math.min(index, images.size() - 1));

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the pager so it draws above the pages, and before the indicator so the
        // indicator stays on top.
        if (customLayoutRes != 0) {
            root.addView(LayoutInflater.from(activity).inflate(customLayoutRes, root, false));
        }
        final TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        FrameLayout.LayoutParams indicatorLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 30 dp, converted to pixels with the screen density.
        indicatorLp.bottomMargin = (int) (30 * activity.getResources().getDisplayMetrics().density);
        root.addView(indicator, indicatorLp);
        indicator.setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE);

        // Created before the adapter so each page's click listener can close this dialog.
        final Dialog shown = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> shown.dismiss());
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Glide loads a page's image only when the pager creates that page.
                Glide.with(container.getContext()).load(images.get(position)).into(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Each page is its own key (see isViewFromObject), so removing the object removes
                // the page.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText(indicatorText(position, images.size()));
            }
        });
        // The first jump is not animated. The indicator text for the opening page is set directly
        // on the next line instead of waiting for the listener.
        pager.setCurrentItem(start, false);
        indicator.setText(indicatorText(start, images.size()));

        shown.setContentView(root);
        shown.show();
        // Stored only after show, so a later dismiss finds the dialog that is open.
        dialog = shown;
        if (handler != null) {
            // Reports the clamped start index, not the raw one.
            handler.skipImageBrowser(itemView, start);
        }
    }

    private String indicatorText(int index, int count) {
        // The default text counts from one: index 1 of 5 gives "2/5".
        return handler != null ? handler.getIndicator(context, index, count) : (index + 1) + "/" + count;
    }

    private void dismiss() {
        // The isShowing check skips a dialog already closed, for example by a tap on a page.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void onDestroy() {
        dismiss();
    }
}
