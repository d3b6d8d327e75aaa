/*
 * The fragment runs the flash app home screen. It pads the top container for insets, shows a
 * game-rank entry when module flags allow it, and embeds FlashHomeGameFragment in flash_fly_home.
 * It also preloads level-tag icons and country lists. init calls initView, initLiveData and
 * initFragment in that order, while initData starts the country fetch separately. Every observer
 * and the Rx subscription are tied to this fragment's lifecycle or registered with
 * DisposableManager under it.
 */
package com.kx.mallwin.ui.fragment.flash

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.app.util.ViewCommonUtils
import com.obronia.business.analytics.Analytics
import com.obronia.business.level.LevelUtils
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.component.util.FragmentUtils
import com.obronia.http.data.flowable.ResultFlowableTransformer
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.constants.CountyDataConstants
import com.obronia.repository.constants.Modules
import com.obronia.repository.data.livedata.ShowTagModelLiveData
import com.obronia.repository.data.model.params.repository.mallwin.live.ShowTagTheme
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams
import com.obronia.repository.data.model.response.repository.mallwin.live.LevelTag
import com.obronia.repository.data.model.response.repository.mallwin.live.ShowTagModelV2
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel
import com.obronia.repository.data.resources.mallwin.MwResourceRepository
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import com.kx.mallwin.databinding.FragmentFlashAppHomeBinding
import com.kx.mallwin.ui.activity.GameRankHomeActivity
import com.kx.mallwin.ui.fragment.home.FlashHomeGameFragment

import io.reactivex.Flowable
import io.reactivex.subscribers.DisposableSubscriber

import java.util.HashMap

class FlashAppHomeFragment : BaseSupportFragment(){
    /**
     * Built once per fragment from the remote and local singletons, and used only by
     * getCountryList.
     */
    private val resourceRepository: MwResourceRepository = MwResourceRepository.getInstance(MwResourceRemoteDataSource.getInstance(),MwResourceLocalDataSource.getInstance())

    /**
     * CreateMethod.BIND binds to the view already inflated from layoutRes instead of inflating a
     * new one.
     */
    private val binding: FragmentFlashAppHomeBinding by viewBinding(CreateMethod.BIND)

    override fun init(bundle: Bundle?) {
        initView()
        initLiveData()
        initFragment()
    }

    override fun initData() {
        getCountryList()
    }

    private fun initView() {
        ViewCommonUtils.setTopInsetPadding(root.findViewById<View>(R.id.all_container), true)
        // Both flags must agree: gameRank shown and gameHide not shown. For example, gameRank true
        // with gameHide true hides the entry.
        if (Modules.gameRank.isShow && !Modules.gameHide.isShow) {
            //游戏排行榜
            binding.tvHomeRank.visibility = View.VISIBLE
            binding.tvHomeRank.setOnClickListener { view ->
                if (ViewClickUtils.isFastClick(view)) return@setOnClickListener
                Modules.rank.isAvailable(object : Modules.IGetter {
                    override fun doAvailable() {
                        // Without a context, nothing is logged and no activity is started.
                        if (context == null) return
                        val map: MutableMap<String, String> = HashMap()
                        map.put("选择", "首页点击进入游戏榜单列表")
                        Analytics.getInstance().onEvent(view.context, "榜单", map)
                        startActivity(Intent(context, GameRankHomeActivity::class.java))
                    }

                    override fun requireActivity(): FragmentActivity {
                        // The non-null assertion throws if the fragment is not attached when this
                        // getter is called.
                        return activity!!
                    }

                })
            }
        } else {
            binding.tvHomeRank.visibility = View.GONE
        }
    }

    private fun initLiveData() {
        for (showTagTheme in ShowTagTheme.values()) {
            // One observer per theme is bound to this fragment's lifecycle. Only non-null models
            // with a non-null levelTag list reach saveLevelTagList.
            ShowTagModelLiveData.INSTANCE.getLiveData(showTagTheme).observe(this){ showTagModel: ShowTagModelV2? ->
                showTagModel?.let {
                    if (showTagModel.levelTag!=null){
                        saveLevelTagList(showTagModel.levelTag)
                    }
                }
            }
        }
        // The ShowTagModelLiveData singleton is initialised only after every theme already has an
        // observer.
        ShowTagModelLiveData.INSTANCE.init(true)
    }

    private fun initFragment() {
        FragmentUtils.replaceFragmentToActivity(
            R.id.flash_fly_home, childFragmentManager,
            FlashHomeGameFragment.newInstance()
        )
    }
    private fun saveLevelTagList(levelTagList: List<LevelTag>?) {
        // A null or empty list returns at once. Inside the loop, null entries and entries without
        // an icon are skipped.
        if (levelTagList.isNullOrEmpty()) return
        for (levelTag in levelTagList){
            levelTag?.icon?.let{
                LevelUtils.loadLevelTagPatchDrawable(context,it,null)
            }
        }
    }

    private fun getCountryList() {
        // flatMap merges the per-type requests, so their results and saves can arrive in any
        // order. Results are persisted in doOnNext, and onNext below ignores them.
        DisposableManager.getInstance()
            .add(this, Flowable.fromArray(*CountryParams.Type.values())
                .flatMap { type ->
                    resourceRepository.getCountryList(type)
                        .compose(ResultFlowableTransformer())
                        .doOnNext { countryModels ->
                            if (countryModels.isNotEmpty()) {
                                // An empty response leaves any previously saved list for that type
                                // untouched.
                                CountyDataConstants.saveCountryList(type, countryModels)
                            }
                        }
                }.subscribeWith(object : DisposableSubscriber<List<CountryModel>>() {
                    override fun onNext(countryModels: List<CountryModel>) {}
                    // An error from any single type's request ends the merged stream, so types not
                    // yet delivered are not saved. The error is only printed.
                    override fun onError(t: Throwable) {
                        t.printStackTrace()
                    }

                    override fun onComplete() {}
                })
            )
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_flash_app_home
    }

    companion object {
        fun newInstance(): FlashAppHomeFragment {
            // The fragment carries an empty argument bundle, and none of its code reads it.
            val args = Bundle()
            val fragment = FlashAppHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
