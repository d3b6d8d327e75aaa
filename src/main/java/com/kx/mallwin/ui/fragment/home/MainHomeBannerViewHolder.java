/*
 * Fills the home page's top advertisement banner from cached adverts for a category and sizes it
 * to the screen width. Its visibility follows the banner module switch, and that visibility
 * together with the cached data decides whether the holder counts as empty.
 */
package com.kx.mallwin.ui.fragment.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import com.obronia.app.util.PlaceHolderUtils;
import com.obronia.app.view.IBaseUi;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.model.response.repository.mallwin.home.HomeTabEnum;
import com.obronia.repository.util.loader.AdvertLoader;
import com.obronia.util.ScreenUtils;
import com.obronia.util.SizeUtils;
import com.obronia.widget.banner.view.Banner;
import com.kx.mallwin.R;
import com.kx.mallwin.util.BannerHelper;

/**
 * 广告位
 */
public class MainHomeBannerViewHolder extends IBaseUi.ICacheViewHolder<MainHomeBannerViewHolder> {
    private Banner mTopBanner;
    private CardView mTopContainer;
    /**
     * Result of BannerHelper.initBanner on the cached adverts; counts toward hasTop even when the
     * container is hidden.
     */
    private boolean hasTopData = false;


    public MainHomeBannerViewHolder(View root, String categoryId) {
        super(root);
        initBanner(categoryId);
    }

    @Override
    protected void initView(View root) {

        mTopBanner = root.findViewById(R.id.recommend_banner);
        mTopContainer = root.findViewById(R.id.recommend_banner_container);
        mTopContainer.setContentPadding(0, 0, 0, 0);
        mTopContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void fillCache() {
        // Hides the banner card when the banner module is switched off and shows it otherwise.
        if (!Modules.banner.isShow()) {
            mTopContainer.setVisibility(View.GONE);
        } else {
            mTopContainer.setVisibility(View.VISIBLE);
        }
    }

    private void initBanner(String categoryId) {
        // Runs only if initView has already found the banner view.
        if (mTopBanner != null) {
            int mWidth = ScreenUtils.getScreenWidth(mTopBanner.getContext()) - SizeUtils.dp2px(mTopBanner.getContext(), 12);
            // Width is the screen width less 12 dp and height keeps a 348:115 ratio with integer
            // division; for example a 1080 px screen where 12 dp is 36 px gives 1044 px wide and
            // 1044 * 115 / 348 = 345 px high.
            int mHeight = mWidth * 115 / 348;
            mTopBanner.setBannerDefaultImage(PlaceHolderUtils.getDrawable(mTopBanner.getContext(), mWidth, mHeight));
            hasTopData = BannerHelper.initBanner(
                    AdvertLoader.getCacheAdvert(HomeTabEnum.getCode(categoryId)),
                    mTopBanner, mTopContainer);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mWidth, mHeight);
            mTopBanner.setLayoutParams(layoutParams);
        }
    }


    @Override
    protected View getAnchorView() {
        return mTopBanner;
    }


    @Override
    public boolean isEmpty() {
        return !hasTop();
    }

    public boolean hasTop() {
        // True when the banner exists and either its card is visible or cached data was found;
        // after onDestroy the banner is null, so isEmpty returns true.
        return mTopBanner != null && (mTopContainer.getVisibility() == View.VISIBLE || hasTopData);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTopBanner != null) {
            mTopBanner.releaseBanner();
        }
        this.mTopBanner = null;
    }
}
