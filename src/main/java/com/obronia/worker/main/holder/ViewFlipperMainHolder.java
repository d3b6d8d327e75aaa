package com.obronia.worker.main.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdvertModel;
import com.obronia.worker.main.handler.IViewFlipperMainHandler;

/**
 * 主页的 ViewFlipper：主页内容由 {@link IViewFlipperMainHandler#getMainContainer(ViewFlipper)} 提供；
 * 有缓存的开屏广告时先展示广告，{@link #ADVERT_MILLIS} 后或点击后切到主页。
 */
public class ViewFlipperMainHolder {

    /**
     * Milliseconds the advert stays in front before showMain runs by itself. A tap on the advert
     * ends it sooner.
     */
    private static final long ADVERT_MILLIS = 3000;

    private final ViewFlipper viewFlipper;
    private final IViewFlipperMainHandler handler;
    private View mainView;
    private View advertView;
    /**
     * One Runnable instance, so that removeCallbacks in showMain matches the delayed post. A new
     * method reference would not match it.
     */
    private final Runnable showMain = this::showMain;

    /**
     * Adds the main content (and the advert in front of it) right away; the handler's
     * {@link IViewFlipperMainHandler#initMain()} runs on the next frame, once the constructors of
     * the caller are done. A null handler (BaseMainActivity's default) leaves the flipper empty.
     */
    public ViewFlipperMainHolder(ViewFlipper viewFlipper, IViewFlipperMainHandler handler) {
        this.viewFlipper = viewFlipper;
        this.handler = handler;
        // The fields are still set, so isMainAdded and isMainShown return early instead of
        // failing.
        if (viewFlipper == null || handler == null) return;
        AdvertModel advert = handler.getCacheAdvert();
        // An advert without an image URL is skipped. The main view is then the first and shown
        // child.
        if (advert != null && !TextUtils.isEmpty(advert.imageUrl)) {
            ImageView image = new ImageView(viewFlipper.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(v -> showMain());
            viewFlipper.addView(image, matchParent());
            Glide.with(image).load(advert.imageUrl).into(image);
            advertView = image;
        }
        // The first child is the one shown, so the advert (if any) stays in front of the main view.
        if (isMainAdded()) {
            // initMain is posted only if the main view is in the flipper now. A view added by a
            // later isMainAdded call never triggers initMain.
            viewFlipper.post(handler::initMain);
        }
        if (advertView != null) {
            viewFlipper.postDelayed(showMain, ADVERT_MILLIS);
        }
    }

    /**
     * Adds the main content when it is not in the flipper yet; returns whether it is there.
     */
    public boolean isMainAdded() {
        if (viewFlipper == null || handler == null) return false;
        if (mainView == null) {
            // The handler is asked again on each call until it returns a view.
            mainView = handler.getMainContainer(viewFlipper);
        }
        // The view is added only when it has no parent. A view held by another parent stays there,
        // and the method returns false.
        if (mainView != null && mainView.getParent() == null) {
            viewFlipper.addView(mainView, matchParent());
        }
        return mainView != null && mainView.getParent() == viewFlipper;
    }

    /**
     * True while the flipper shows the main content (not the advert).
     */
    public boolean isMainShown() {
        return mainView != null && viewFlipper.getCurrentView() == mainView;
    }

    private void showMain() {
        // Cancels the timer after a tap, so it cannot fire later. A second run finds advertView
        // null and only selects the main view again.
        viewFlipper.removeCallbacks(showMain);
        // The advert is shown once; removing it leaves the main view as the shown child.
        if (advertView != null) {
            viewFlipper.removeView(advertView);
            advertView = null;
        }
        if (isMainAdded()) {
            viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(mainView));
        }
    }

    private static ViewGroup.LayoutParams matchParent() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
