/*
 * Shows advert carousels: initBanner takes a list of AdvertModel and either hides the Banner and
 * its optional container when the list is empty or shows both and starts autoplay with a
 * Glide-based loader. AdvCompletable ties a Completable to that step: when the stream completes it
 * reads the cached adverts for its code and calls initBanner. On error it hides the views only if
 * the banner has no pages yet. BGlideImageLoader loads each advert's imageUrl into the page
 * ImageView and opens the advert on click. listToString is a separate comma-joining helper.
 */
package com.kx.mallwin.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.obronia.business.h5.x5.H5;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdvertModel;
import com.obronia.repository.util.Objects;
import com.obronia.repository.util.loader.AdvertLoader;
import com.obronia.widget.banner.loader.GlideImageLoader;
import com.obronia.widget.banner.transformal.AccordionTransformer;
import com.obronia.widget.banner.view.Banner;

import io.reactivex.functions.Action;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.Arrays;
import java.util.List;

public interface BannerHelper {
    /**
     * 列表中的字符串由逗号分割转换为String
     */
    static String listToString(List<String> list){
        // A null or empty list yields this empty string.
        String retStr="";
        if(list != null && !list.isEmpty()){
            String[] myArray = list.toArray(new String[0]);
            // Arrays.toString gives "[a, b c]"; dropping the brackets and every space yields
            // "a,bc", so spaces inside elements are removed as well.
            String listStr = Arrays.toString(myArray);
            retStr = listStr.substring(1, listStr.length() - 1).replace(" ", "");
        }
        return retStr;
    }

    /**
     * 返回是否需要显示广告区域
     * @param banner 轮播器
     * @param container 标签外布局控件，用于动态设置显示或隐藏
     */
    static boolean initBanner(List<AdvertModel> adverts, Banner banner, ViewGroup container){
        // With no banner nothing is shown, and the container is left as it is.
        if(banner == null){
            return false;
        }
        // An empty advert list hides the container as well as the banner, so no blank advert area
        // stays on screen.
        if(Objects.isEmpty(adverts)){
            if(container != null){
                container.setVisibility(View.GONE);
            }
            banner.setVisibility(View.GONE);
            return false;
        }
        if(container != null){
            container.setVisibility(View.VISIBLE);
        }
        // The carousel interval comes from the first advert only, in seconds turned into
        // milliseconds: an interval of 5 gives 5000 ms between pages.
        banner.setVisibility(View.VISIBLE);
        //初始化banner
        banner.setImages(adverts)
                .setDelayTime(adverts.get(0).interval * 1000)
                .isAutoPlay(true)
                .setViewPagerIsScroll(true).setBannerAnimation(AccordionTransformer.class)
                .setImageLoader(new BGlideImageLoader(container)).start();
        // True means the advert area is now visible.
        return true;
    }

    /**
     * Counts as empty when the banner, its pager or the pager's adapter is missing, or when the
     * adapter holds zero pages.
     */
    static boolean isEmpty(Banner banner) {
        return banner == null || banner.getViewPager() == null || banner.getViewPager().getAdapter() == null ||
                banner.getViewPager().getAdapter().getCount() == 0;

    }

    /**
     * 广告请求完成处理
     */
    abstract class AdvAction implements Action {
        //广告标识
        public String code;

        /**
         * Only stores the advert code; subclasses supply Action.run and can read code there.
         */
        public AdvAction(String code) {
            this.code = code;
        }
    }

    /**
     * The completed stream carries no adverts; they are read afterwards from AdvertLoader's cache
     * under the same code.
     */
    class AdvCompletable extends DisposableCompletableObserver {
        Banner banner;
        //广告标签外布局，用于广告无数据时自动隐藏
        ViewGroup container;
        String code;

        public AdvCompletable(String code, Banner banner, ViewGroup container) {
            this.code = code;
            this.banner = banner;
            this.container = container;
        }

        @Override
        public void onComplete() {
            // The banner only shows what the cache holds for code at this moment, so the cache
            // must be filled before completion.
            List<AdvertModel> adverts = AdvertLoader.getCacheAdvert(code);
            BannerHelper.initBanner(adverts, banner, container);
        }

        @Override
        public void onError(Throwable e) {
            // Hiding only when no pages exist means a failed refresh leaves adverts that are
            // already shown on screen.
            if(BannerHelper.isEmpty(banner)){
                //广告不显示处理
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                if (banner != null) {
                    banner.setVisibility(View.GONE);
                }
            }
            e.printStackTrace();
        }
    }

    class BGlideImageLoader extends GlideImageLoader {
        protected ViewGroup container;

        public BGlideImageLoader(ViewGroup container) {
            this.container = container;
        }

        @Override
        public void displayImage(Context context, Object path, final ImageView imageView) {
            // The cast relies on the banner passing back each item given to setImages; any other
            // type throws ClassCastException.
            final AdvertModel advert = ((AdvertModel) path);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // DiskCacheStrategy.RESOURCE stores the decoded, transformed image on disk rather than
            // the downloaded source data.
            Glide.with(context)
                    .load(advert.imageUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE))
                    .listener(new BRequestListener(imageView, container))
                    .into(imageView);

            // The click listener is set on every bind, so a reused ImageView opens the advert it
            // currently shows.
            imageView.setOnClickListener(v -> H5.clickAdvert(v.getContext(), advert));
        }

        @Override
        public void displayImage(Context context, Object path, final ImageView imageView, Drawable placeHolder) {
            final AdvertModel advert = ((AdvertModel) path);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Same as the other overload, but the given placeholder is shown both while loading
            // and when the load fails.
            Glide.with(context)
                    .load(advert.imageUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE)
                            .placeholder(placeHolder)
                            .error(placeHolder))
                    .listener(new BRequestListener(imageView, container))
                    .into(imageView);
            imageView.setOnClickListener(v -> H5.clickAdvert(v.getContext(), advert));
        }

        static class BRequestListener implements RequestListener<Drawable> {
            protected ViewGroup container;
            protected ImageView imageView;

            public BRequestListener(ImageView imageView, ViewGroup container) {
                this.container = container;
                this.imageView = imageView;
            }

            /**
             * Returning false leaves the outcome to Glide, which then shows the error drawable.
             */
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide set the loaded drawable into the target itself.
                return false;
            }
        }
    }
}
