/*
 * Drives a home-page card that previews up to three recommended-game adverts as circular icons.
 * loadConnected fetches the adverts for one key, then reads the cached list and sets which icon
 * slots are visible. The card is hidden when the list is empty or there is no network. Tapping the
 * card logs an analytics event and opens MainHomeGameRecommendDialogFragment with the same models
 * list that the load last stored. initView must run first, because it looks up every view that the
 * later methods use.
 */
package com.kx.mallwin.ui.fragment.home

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.obronia.app.view.IBaseUi
import com.obronia.business.analytics.Analytics
import com.obronia.component.util.AllowingStateLossUtils
import com.obronia.lifecycle.ActivityManager
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdvertModel
import com.obronia.repository.data.resources.mallwin.MwResourceRepository
import com.obronia.repository.data.source.declare.mallwin.MwResourceDataSource
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource
import com.obronia.repository.util.loader.AdvertLoader
import com.kx.mallwin.R
import com.kx.mallwin.ui.fragment.home.dialog.MainHomeGameRecommendDialogFragment
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver

/** 一起玩
 */
class MainHomeRecommendGameRecommendViewHolder(view: View) :
    IBaseUi.ICacheViewHolder<MainHomeRecommendGameRecommendViewHolder>(view) {
    /**
     * Built once in init from the remote and local data-source singletons.
     */
    private val mRepository: MwResourceRepository
    private var gameRecommendLayout: CardView? = null
    private var bannerOneIv: AppCompatImageView? = null
    private var bannerTwoIv: AppCompatImageView? = null
    private var bannerThreeIv: AppCompatImageView? = null
    private var bannerOneStrokeIv: AppCompatImageView? = null
    private var bannerTwoStrokeIv: AppCompatImageView? = null
    private var bannerThreeStrokeIv: AppCompatImageView? = null
    /**
     * Starts empty, so a tap before the first load completes opens the dialog with an empty list.
     */
    private var models: ArrayList<AdvertModel> = java.util.ArrayList()
    /**
     * Kept so that onDestroy can cancel a load that is still running.
     */
    private var disposable: Disposable? = null


    init {
        mRepository = MwResourceRepository.getInstance(
            MwResourceRemoteDataSource.getInstance() as MwResourceDataSource?,
            MwResourceLocalDataSource.getInstance() as MwResourceDataSource?
        )
    }

    override fun initView(view: View) {
        gameRecommendLayout = view.findViewById(R.id.recommend_game_recommend_layout)
        bannerOneIv = view.findViewById(R.id.recommend_game_recommend_game_one_iv)
        bannerTwoIv = view.findViewById(R.id.recommend_game_recommend_game_two_iv)
        bannerThreeIv = view.findViewById(R.id.recommend_game_recommend_game_three_iv)
        bannerOneStrokeIv = view.findViewById(R.id.recommend_game_recommend_game_one_stroke_iv)
        bannerTwoStrokeIv = view.findViewById(R.id.recommend_game_recommend_game_two_stroke_iv)
        bannerThreeStrokeIv = view.findViewById(R.id.recommend_game_recommend_game_three_stroke_iv)

        // The whole card is the click target; the three icons are only a preview.
        gameRecommendLayout?.setOnClickListener {
            // 埋点
            Analytics.getInstance().onEvent(
                context, "一起玩", mapOf(
                    Pair("来源位置", "点击进入一起玩列表")
                )
            )

            // The dialog goes onto whatever activity ActivityManager reports as top of stack. If
            // that activity is not a FragmentActivity, the tap only logs the event.
            val topActivity: Activity? = ActivityManager.getInstance().topOfStackActivity()
            if (topActivity is FragmentActivity && models != null) {
                val fm: FragmentManager = (topActivity as FragmentActivity).supportFragmentManager
                val fragment = MainHomeGameRecommendDialogFragment.newInstance(models)
                AllowingStateLossUtils.show(fm, fragment, fragment.toString())
            }
        }
    }

    /**
     * Without a connection the card is hidden; a later loadConnected that finds adverts makes it
     * visible again.
     */
    override fun loadUnConnected() {
        if (gameRecommendLayout != null) {
            gameRecommendLayout!!.visibility = View.GONE
        }
    }

    override fun loadConnected() {
        loadGameBannerList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes only a subscription that is still live.
        if (disposable != null && !disposable?.isDisposed!!) {
            disposable!!.dispose()
        }
    }

    /**
     * Uses !! on the card, so this must be called only after initView has found the card.
     */
    override fun getAnchorView(): View {
        return gameRecommendLayout!!
    }

    /**
     * The card counts as empty until initView finds it, and whenever it is hidden after
     * loadUnConnected or an empty result.
     */
    override fun isEmpty(): Boolean {
        return gameRecommendLayout == null || gameRecommendLayout!!.visibility == View.GONE
    }

    private fun loadGameBannerList() {
        // The Completable carries no data, so onComplete reads the list back from AdvertLoader's
        // cache under the same key.
        disposable = mRepository.getAdList("app_index_game_live_banner")
            .doOnError { obj: Throwable -> obj.printStackTrace() }
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    models = AdvertLoader.getCacheAdvert("app_index_game_live_banner") as ArrayList<AdvertModel>
                    // An empty list hides the card; lists of one, two, or three or more adverts
                    // each get their own branch below.
                    if (models == null || models.isEmpty()) {
                        gameRecommendLayout?.visibility = View.GONE
                    } else {
                        gameRecommendLayout?.visibility = View.VISIBLE
                        if (models.size == 1) {
                            bannerOneIv?.visibility = View.VISIBLE
                            // INVISIBLE keeps the unused slots' space, so the visible icons stay
                            // in their fixed positions.
                            bannerTwoIv?.visibility = View.INVISIBLE
                            bannerThreeIv?.visibility = View.INVISIBLE
                            bannerOneStrokeIv?.visibility = View.VISIBLE
                            bannerTwoStrokeIv?.visibility = View.INVISIBLE
                            bannerThreeStrokeIv?.visibility = View.INVISIBLE

                            initImageView(bannerOneIv as ImageView, models!![0])
                        } else if (models.size == 2) {
                            bannerOneIv?.visibility = View.VISIBLE
                            bannerTwoIv?.visibility = View.VISIBLE
                            bannerThreeIv?.visibility = View.INVISIBLE
                            bannerOneStrokeIv?.visibility = View.VISIBLE
                            bannerTwoStrokeIv?.visibility = View.VISIBLE
                            bannerThreeStrokeIv?.visibility = View.INVISIBLE

                            // Slots fill in reverse order. With two adverts, models[1] goes into
                            // slot one and models[0] into slot two.
                            initImageView(bannerOneIv as ImageView, models!![1])
                            initImageView(bannerTwoIv as ImageView, models!![0])
                        } else if (models.size >= 3) {
                            bannerOneIv?.visibility = View.VISIBLE
                            bannerTwoIv?.visibility = View.VISIBLE
                            bannerThreeIv?.visibility = View.VISIBLE
                            bannerOneStrokeIv?.visibility = View.VISIBLE
                            bannerTwoStrokeIv?.visibility = View.VISIBLE
                            bannerThreeStrokeIv?.visibility = View.VISIBLE

                            // With five adverts, models[2], [1] and [0] fill slots one to three,
                            // and [3] and [4] are not previewed. All five are still passed to the
                            // dialog.
                            initImageView(bannerOneIv as ImageView, models!![2])
                            initImageView(bannerTwoIv as ImageView, models!![1])
                            initImageView(bannerThreeIv as ImageView, models!![0])
                        }
                    }
                }

                // A failed load leaves the card's visibility and the models list as they were.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Crops each icon to a circle. The same circle drawable shows while the image loads and stays
     * if the load fails.
     */
    private fun initImageView(imageView: ImageView, model: AdvertModel) {
        Glide.with(imageView).load(model.imageUrl)
            .error(R.drawable.bg_placeholder_circle)
            .placeholder(R.drawable.bg_placeholder_circle)
            .transform(CircleCrop())
            .into(imageView)
    }
}
