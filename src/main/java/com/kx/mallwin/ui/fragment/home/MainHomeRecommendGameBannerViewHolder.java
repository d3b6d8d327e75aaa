/*
 * Shows up to three game advert banners for the "app_game_live_banner" slot and opens a live room
 * when one is tapped. When connected it asks the repository for that ad list. On completion it
 * reads the adverts back from AdvertLoader's cache under the same key and lays them out, and when
 * disconnected it hides the section. The parent layout's visibility serves as the holder's
 * emptiness signal, and onDestroy disposes the pending request.
 */
package com.kx.mallwin.ui.fragment.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obronia.app.view.IBaseUi;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdvertModel;
import com.obronia.repository.data.resources.mallwin.MwResourceRepository;
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource;
import com.obronia.repository.util.ParamsUtils;
import com.obronia.repository.util.loader.AdvertLoader;
import com.obronia.util.SizeUtils;
import com.obronia.util.ViewClickUtils;
import com.kx.mallwin.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MainHomeRecommendGameBannerViewHolder extends IBaseUi.ICacheViewHolder<MainHomeRecommendGameBannerViewHolder> {

    private LinearLayout gameBannerParentLly;
    private LinearLayout gameBannerTwoLly;
    private AppCompatImageView bannerOneIv;
    private AppCompatImageView bannerTwoIv;
    private AppCompatImageView bannerThreeIv;

    /**
     * Holds the latest load subscription; each load overwrites it, so onDestroy disposes only the
     * most recent one.
     */
    private Disposable disposable;
    private MwResourceRepository mRepository = MwResourceRepository.getInstance(MwResourceRemoteDataSource.getInstance(), MwResourceLocalDataSource.getInstance());

    public MainHomeRecommendGameBannerViewHolder(View root) {
        super(root);
    }

    @Override
    protected void initView(View root) {
        gameBannerParentLly = root.findViewById(R.id.recommend_game_banner_lly);
        gameBannerTwoLly = root.findViewById(R.id.game_banner_two_lly);
        bannerOneIv = root.findViewById(R.id.game_banner_one);
        bannerTwoIv = root.findViewById(R.id.game_banner_two);
        bannerThreeIv = root.findViewById(R.id.game_banner_three);
    }

    @Override
    protected void loadUnConnected() {
        gameBannerParentLly.setVisibility(View.GONE);
    }

    @Override
    protected void loadConnected() {
        loadGameBannerList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected View getAnchorView() {
        return gameBannerParentLly;
    }

    @Override
    protected boolean isEmpty() {
        // Counts as empty both before initView has found the layout and whenever the section is
        // hidden.
        return gameBannerParentLly == null || gameBannerParentLly.getVisibility() == View.GONE;
    }

    private void loadGameBannerList() {
        // The request completes without a value, so the banner list comes from the advert cache
        // rather than from the result itself.
        disposable = mRepository.getAdList("app_game_live_banner").doOnError(e -> {
            e.printStackTrace();
        }).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                List<AdvertModel> models = AdvertLoader.getCacheAdvert("app_game_live_banner");
                if (models != null && !models.isEmpty()) {
                    gameBannerParentLly.setVisibility(View.VISIBLE);
                    // An 8 dp gap separates the first banner from the pair below it; it drops to
                    // zero when the first banner stands alone.
                    int bottomMargin = SizeUtils.dp2px(getContext(), 8);
                    // One advert fills the large slot and hides the pair. Two adverts hide the
                    // large slot and fill the pair. Three or more fill all three slots, and any
                    // advert beyond the third is ignored.
                    if (models.size() == 1) {
                        bottomMargin = 0;
                        bannerOneIv.setVisibility(View.VISIBLE);
                        gameBannerTwoLly.setVisibility(View.GONE);
                        initImageView(bannerOneIv, models.get(0));
                    } else if (models.size() == 2) {
                        bannerOneIv.setVisibility(View.GONE);
                        gameBannerTwoLly.setVisibility(View.VISIBLE);
                        initImageView(bannerTwoIv, models.get(0));
                        initImageView(bannerThreeIv, models.get(1));
                    } else if (models.size() >= 3) {
                        bannerOneIv.setVisibility(View.VISIBLE);
                        gameBannerTwoLly.setVisibility(View.VISIBLE);
                        initImageView(bannerOneIv, models.get(0));
                        initImageView(bannerTwoIv, models.get(1));
                        initImageView(bannerThreeIv, models.get(2));
                    }
                    // The cast requires bannerOneIv's parent to be a LinearLayout. With two
                    // adverts the margin is set on a GONE view and has no visible effect.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerOneIv.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, bottomMargin);
                    bannerOneIv.setLayoutParams(layoutParams);
                } else {
                    // An empty or missing list hides the section, which makes isEmpty report true.
                    gameBannerParentLly.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }
        });
    }

    private void initImageView(ImageView imageView, AdvertModel model){
        // The image is center-cropped, then its corners are rounded by 5 dp, with a placeholder
        // drawable shown if loading fails.
        Glide.with(imageView).load(model.imageUrl)
                .error(R.drawable.icon_default_image_placeholder)
                .transform(new CenterCrop(),  new RoundedCornersTransformation(SizeUtils
                        .dp2px(getContext(),5), 0))
        .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped.
                if(ViewClickUtils.isFastClick(v)){
                    return;
                }
                // Reads gameId from the action path's parameters; an actionPath with gameId=12
                // posts AnchorData(12, 1) under "event_live_room". A non-numeric id is caught and
                // logged, and zero or a negative id does nothing.
                String gameId = (String) ParamsUtils.getUrlPramNameAndValue(model.actionPath).get("gameId");
                if(!TextUtils.isEmpty(gameId)) {
                    try {
                        int id = Integer.parseInt(gameId);
                        if (id > 0) {
                            AnchorData anchorData = new AnchorData(id, 1);
                            Intent intent = new Intent();
                            intent.putExtra("anchor_data", anchorData);
                            EventIntentLiveData.send(new EventWrapper<>("event_live_room", intent));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
