/*
 * Builds the personal-center screen: a scrolling body with profile header, follow counts, balance
 * card, a grid of shortcut items, an ad banner and a bottom settings list, plus a compact top bar
 * that appears once the body is scrolled. Data arrives through singleton LiveData objects (member,
 * person info, VIP, balance, module loading) observed in initLiveData, and each change either
 * calls updateUI to rewrite every view or calls update to refresh one bottom-list row. initData
 * starts the balance and VIP loads and, when logged in, fetches profile info and user settings,
 * pushing the results back into those LiveData objects so the observers redraw the screen. init
 * must run initView before data arrives, since initView creates the bottom adapter that update
 * relies on. The unread flags, activityInfoModel and the charge-animation fields are shared
 * between several callbacks.
 */
package com.kx.mallwin.ui.fragment.mine.mine

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obronia.adapter.rv.BaseRvAdapter
import com.obronia.aouter.Router
import com.obronia.app.util.DrawableTintUtil
import com.obronia.app.util.NumberUnitUtils
import com.obronia.app.util.PlaceHolderUtils
import com.obronia.app.util.setTopInsetMargin
import com.obronia.app.util.setTopInsetPadding
import com.obronia.app.view.ISettings
import com.obronia.business.analytics.Analytics
import com.obronia.business.h5.x5.H5
import com.obronia.business.zxing.activity.QRCodeActivity
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.im.data.livedata.P2PListLiveData
import com.obronia.im.data.room.PushNoticeRepository
import com.obronia.im.ui.activity.MainSessionActivity
import com.obronia.lifecycle.ActivityManager
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.constants.Modules
import com.obronia.repository.data.exception.ResponseErrorException
import com.obronia.repository.data.livedata.PersonInfoLiveData
import com.obronia.repository.data.livedata.PersonSettingsLiveData
import com.obronia.repository.data.livedata.PrivateModelLiveData
import com.obronia.repository.data.livedata.UserBalanceLiveData
import com.obronia.repository.data.livedata.VipMemberInfoLiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.common.IconText
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankType
import com.obronia.repository.data.model.params.repository.mallwin.notice.UserSettingsCheckParams
import com.obronia.repository.data.model.response.repository.mallwin.live.Authority
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel
import com.obronia.repository.data.model.response.repository.mallwin.member.RegGoldNoticeModel
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityInfoModel
import com.obronia.repository.data.model.response.repository.mallwin.notice.UserSettingsModel
import com.obronia.repository.data.resources.MemberCoreRepository
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository
import com.obronia.repository.data.resources.mallwin.NoticeRepository
import com.obronia.repository.data.source.local.MemberCoreLocalDataSource
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCoreRemoteDataSource
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource
import com.obronia.repository.util.postRun
import com.obronia.repository.util.behavior.member.MemberBehavior
import com.obronia.repository.util.loader.AdvertLoader
import com.obronia.util.ScreenUtils
import com.obronia.util.SizeUtils
import com.obronia.util.ToastUtils
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import com.kx.mallwin.adapter.binder.MyTopRvBinder
import com.kx.mallwin.data.model.MainCache
import com.kx.mallwin.databinding.FragmentMyLayoutBinding
import com.kx.mallwin.databinding.FragmentMyScrollLayoutBinding
import com.kx.mallwin.databinding.TplMainHomeRecommendHeadBinding
import com.kx.mallwin.ui.activity.SettingsActivity
import com.kx.mallwin.ui.fragment.home.dialog.NewUserWelfareDialogFragment
import com.kx.mallwin.util.BannerHelper

import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber

import kotlinx.coroutines.Job

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 * @Description:个人中心Fragment
 */
class MyFragment : BaseSupportFragment() {
    /**
     * Binds the fragment root, which holds the fixed top bar; the two bindings below bind
     * sub-trees found by view id inside the same root.
     */
    private val mainBinding: FragmentMyLayoutBinding by viewBinding(
        CreateMethod.BIND
    )
    private val scrollBinding: FragmentMyScrollLayoutBinding by viewBinding(
        R.id.nest_scroll
    )
    private val recommendBinding: TplMainHomeRecommendHeadBinding by viewBinding(
        R.id.recommend_banner_container
    )
    /**
     * Created anew on each initMessageView call; its unread lists feed the chat badge.
     */
    private var noticeDb: PushNoticeRepository? = null

    /**
     * Each of the three observers in initMessageView sets only its own flag, and the badge shows
     * when any flag is true, so every observer recomputes the full OR.
     */
    private var sysUnRead = false
    private var officialUnRead = false
    private var chatUnRead = false
    private var isRegisterJustNow = false
    /**
     * Set in the profile request's onStart to the refresh_center view of the first bottom-list
     * row; the same view is passed to both the begin and end balance animations.
     */
    var refreshImageView: ImageView? = null
    private var adapter: BaseRvAdapter? = null
    private var topAdapter: BaseRvAdapter? = null
    /**
     * Shared by startChargeAnim: the rotation, the set that plays it, and the pending 2-second
     * restart job.
     */
    private var rotationAnimator: ObjectAnimator? = null
    private var animatorSet: AnimatorSet? = null
    private var animatorJob: Job? = null
    /**
     * Chat shortcut's badge view, captured when that item binds so the member observer can re-wire
     * or hide it later.
     */
    private var localMessageTips: View? = null

    override fun onceLoadData() = false

    override fun layoutRes() = R.layout.fragment_my_layout

    /**
     * When a hide/show host makes the fragment visible again, the screen reloads its data.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initData()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * Repository used by initData for the profile request.
     */
    var mRepository: MemberCenterRepository = MemberCenterRepository.getInstance(
        MemberCenterRemoteDataSource.getInstance(),
        MemberCenterLocalDataSource.getInstance()
    )

    /**
     * initMineRv runs before initLiveData so the bottom adapter exists when observers call update;
     * with a null adapter, update falls back to a full updateUI.
     */
    private fun initView() {
        scrollBinding.root.setTopInsetMargin(true)
        mainBinding.llTopHead.setTopInsetPadding(true)
        initMineRv()
        initLiveData()
    }

    /**
     * The badge is visible when there is a P2P conversation with unRead above 0, a non-empty
     * official unread list, or a non-empty system unread list.
     */
    private fun initMessageView(messageTips: View) {
        P2PListLiveData.listData.observe(this@MyFragment) { list ->
            this.chatUnRead = list.any { it.unRead > 0 }
            messageTips.isVisible = sysUnRead || officialUnRead || chatUnRead
        }
        noticeDb = PushNoticeRepository(activity?.application)
        noticeDb?.apply {
            officialUnReadListLiveData.observe(this@MyFragment) {
                officialUnRead = it.isNotEmpty()
                messageTips.isVisible = sysUnRead || officialUnRead || chatUnRead
            }
            sysAllUnReadListLiveData.observe(this@MyFragment) {
                sysUnRead = it.isNotEmpty()
                messageTips.isVisible = sysUnRead || officialUnRead || chatUnRead
            }
        }
    }

    private fun initMineRv() {
        adapter = BaseRvAdapter().also {
            // Every ISettings.IData item is shown through one binder that inflates rv_item_mine
            // into a MineData.MineHolder.
            it.register(ISettings.IData::class.java, object : ISettings.Binder<MineData.MineHolder>() {
                override fun onCreateViewHolder(context: Context, parent: ViewGroup): MineData.MineHolder {
                    return MineData.MineHolder(
                        LayoutInflater.from(context)
                            .inflate(R.layout.rv_item_mine, parent, false)
                    )
                }
            })
        }
        scrollBinding.rvBottom.adapter = adapter
        recommendBinding.recommendBannerContainer.setRadius(SizeUtils.dp2px(context, 10f).toFloat())
        // The banner spans the screen minus 24dp with a fixed 336:80 ratio; e.g. on a 1080 px
        // screen at density 3, width = 1080 - 72 = 1008 and height = 1008 * 80 / 336 = 240.
        val width = ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(context, 24f)
        val height = width * 80 / 336
        val placeHolder =
            PlaceHolderUtils.getDrawable(this.context, width, height)
        recommendBinding.recommendBanner.setBackgroundDrawable(placeHolder)
        recommendBinding.recommendBanner.setBannerDefaultImage(placeHolder)
        // When BannerHelper.initBanner returns true for the cached advert under this key, the
        // separator line is hidden and the banner gets the computed size; otherwise the line stays
        // visible.
        if (BannerHelper.initBanner(
                AdvertLoader.getCacheAdvert("app_mine_mid_banner"),
                recommendBinding.recommendBanner,
                recommendBinding.recommendBannerContainer
            )
        ) {
            scrollBinding.myLine.isVisible = false
            val layoutParams = FrameLayout.LayoutParams(width, height)
            recommendBinding.recommendBanner.layoutParams = layoutParams
        } else {
            scrollBinding.myLine.isVisible = true
        }
        // The list sits inside the NestedScrollView and scrolls with it, so its own nested
        // scrolling is turned off.
        scrollBinding.rvBottom.setHasFixedSize(true)
        scrollBinding.rvBottom.isNestedScrollingEnabled = false
        scrollBinding.friendsTv.setOnClickListener(socialShipListener)
        scrollBinding.followsTv.setOnClickListener(socialShipListener)
        scrollBinding.fansTv.setOnClickListener(socialShipListener)
        scrollBinding.personInfo.setOnClickListener(toUpdateInfoListener)
        mainBinding.llTopHead.setOnClickListener(toUpdateInfoListener)
        scrollBinding.tvLogin.setOnClickListener(toUpdateInfoListener)
        scrollBinding.tvRegister.setOnClickListener(toUpdateInfoListener)
        // Guarded against fast double taps; a logged-in user opens the wallet H5 page with request
        // code 22, anyone else goes to login.
        scrollBinding.cdBalance.setOnClickListener { v ->
            if (ViewClickUtils.isFastClick(v)) {
                return@setOnClickListener
            }
            if (MemberInfoLiveData.isLogin()) {
                H5.Pager.skipForResult(context, "", "wallet", 22)
            } else {
                MemberBehavior.create().login()
            }
        }
        // Both the scrolled header and the compact top bar reuse the same tinted drawable
        // instances and the same listeners.
        val drawableSet = getDrawablePress(R.drawable.icon_my_set)
        val drawableScan = getDrawablePress(R.drawable.icon_my_scan)

        scrollBinding.myIvSet.setImageDrawable(drawableSet)
        mainBinding.myIvSetTop.setImageDrawable(drawableSet)
        scrollBinding.myIvScan.setImageDrawable(drawableScan)
        mainBinding.myIvScanTop.setImageDrawable(drawableScan)
        scrollBinding.myIvSet.setOnClickListener(mySetListener)
        mainBinding.myIvSetTop.setOnClickListener(mySetListener)
        scrollBinding.myIvScan.setOnClickListener(myScanListener)
        mainBinding.myIvScanTop.setOnClickListener(myScanListener)
        // The compact top bar starts transparent and gone, and only the scroll listener below
        // reveals it.
        mainBinding.llTopHead.alpha = 0f
        //Gone
        mainBinding.llTopHead.isVisible = false
        scrollBinding.personInfo.alpha = 1f
        // View.setOnScrollChangeListener needs API 23, so below Android M the compact bar never
        // appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //添加滚动监听
            scrollBinding.nestScroll.setOnScrollChangeListener(
                View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    val measuredHeight: Int = mainBinding.llTopHead.measuredHeight
                    // Fixed pixel threshold: scrollY 140 shows the top bar at full alpha; scrollY
                    // 100 hides it and makes sure personInfo is visible. measuredHeight is only
                    // logged.
                    if (scrollY >= 132) {
                        mainBinding.llTopHead.alpha = 1f
                        mainBinding.llTopHead.isVisible = true
                    } else {
                        mainBinding.llTopHead.alpha = 0f
                        mainBinding.llTopHead.isVisible = false
                        scrollBinding.personInfo.isVisible = true
                    }
                    Log.d("MyFragment", "measuredHeight=$measuredHeight scrollY=$scrollY")
                })
        }
    }

    /**
     * Builds a new adapter on every call (updateUI calls it each time), so isLogin captured by the
     * click handlers always matches the last redraw.
     */
    private fun initTopAdapter(isLogin: Boolean, isAnchor: Boolean) {
        val topItems = ArrayList<IconText>()
        topAdapter = BaseRvAdapter()
            .also {
                it.register(IconText::class.java, object : MyTopRvBinder() {
                    override fun onBindViewHolder(holder: MyTopRvBinder.MyTopRvHolder, item: IconText) {
                        super.onBindViewHolder(holder, item)
                        // Items are told apart only by their localized title, compared with the
                        // same string resources used when the list was built; only the chat item
                        // keeps a visible badge.
                        if (item.title == getString(R.string.chat_lib_tab_chat)) {
                            localMessageTips = holder.messageTips
                            initMessageView(holder.messageTips)
                        } else {
                            holder.messageTips.isVisible = false
                        }
                        holder.itemView.setOnClickListener {
                            if (ViewClickUtils.isFastClick(it)) {
                                return@setOnClickListener
                            }
                            val context = holder.itemView.context
                            // The VIP page opens whether or not the user is logged in; every other
                            // item needs a login, and without one any tap goes to the login flow.
                            when {
                                item.title == getString(R.string.main_tv_vip_txt) -> H5.Pager.skipForResult(
                                    context,
                                    "",
                                    "vip",
                                    4,
                                    true
                                )
                                isLogin -> when (item.title) {
                                    getString(R.string.chat_lib_tab_chat) -> context.startActivity(
                                        Intent(
                                            context,
                                            MainSessionActivity::class.java
                                        )
                                    )
                                    getString(R.string.main_tv_make_money_txt) -> H5.Pager.skipForResult(
                                        context,
                                        "",
                                        "makemoney",
                                        22
                                    )
                                    getString(R.string.main_tv_sign_txt) -> {
                                        // Sign-in opens only when MainCache reports a sign
                                        // activity, logging an analytics event first; otherwise a
                                        // toast explains there is none.
                                        if (MainCache.getHasSignActivity()) {
                                            val map = HashMap<String, String>()
                                            map["选择"] = "个人中心点击进入签到页面"
                                            Analytics.getInstance().onEvent(context, "签到", map)
                                            H5.Pager.skipForResult(
                                                context,
                                                "", "dailyBonus", 12, true
                                            )
                                        } else {
                                            ToastUtils.showShort(
                                                context,
                                                context.getString(R.string.main_tv_no_sign_txt)
                                            )
                                        }
                                    }
                                    getString(R.string.main_new_game_live) -> H5.Pager.skip(
                                        context,
                                        0,
                                        "game",
                                        true
                                    )
                                    getString(R.string.community_tab_search_title) -> {
                                    }
                                    getString(R.string.main_tv_bag_txt) -> {
                                        // The bag page needs the BACK_PACK authority; without it a
                                        // toast is shown.
                                        if (PrivateModelLiveData.isHasPermission(Authority.BACK_PACK)) {
                                            H5.Pager.skipForResult(
                                                context,
                                                "",
                                                "myPackage",
                                                2,
                                                true
                                            )
                                        } else {
                                            ToastUtils.showShort(
                                                context,
                                                context.getString(R.string.main_tv_develop_txt)
                                            )
                                        }
                                    }
                                    getString(R.string.main_tv_shop_txt) -> {
                                        // The shop needs the MALL authority and also requires the
                                        // gameHide module not to be shown.
                                        if (PrivateModelLiveData.isHasPermission(Authority.MALL)
                                            && !Modules.gameHide.isShow
                                        ) {
                                            H5.Pager.skipForResult(
                                                context, "", "mall", 3, true
                                            )
                                        } else {
                                            ToastUtils.showShort(
                                                context,
                                                context.getString(R.string.main_tv_develop_txt)
                                            )
                                        }
                                    }
                                    context.getString(R.string.main_mine_my_bag) -> {
                                        if (PrivateModelLiveData.isHasPermission(Authority.BACK_PACK)
                                            && !Modules.gameHide.isShow
                                        ) {
                                            H5.Pager.skipForResult(
                                                context,
                                                "",
                                                "myPackage",
                                                4,
                                                true
                                            )
                                        } else {
                                            ToastUtils.showShort(
                                                context,
                                                context.getString(R.string.main_tv_develop_txt)
                                            )
                                        }
                                    }
                                    getString(R.string.main_tv_grade_txt) -> H5.Pager.skipForResult(
                                        context,
                                        "",
                                        "grade",
                                        5, true
                                    )
                                    // Opens the ranking route with the CONTRIBUTE rank type for
                                    // the current member's id.
                                    getString(R.string.main_tv_fans_rank_txt) -> {
                                        val intent = Intent()
                                        intent.putExtra("rank_type", RankType.CONTRIBUTE)
                                        intent.putExtra(
                                            "key_app_member_id",
                                            MemberInfoLiveData.getId()
                                        )
                                        Router.getInstance().navigateActivity(
                                            context, "rank", intent
                                        )
                                    }

                                }
                                else -> MemberBehavior.create().login()
                            }
                        }
                    }
                })
            }
        // Checked after the adapter is created but before items are added, so a detached fragment
        // leaves rvTop with its previous adapter.
        if (context == null) {
            return
        }
        // Item order is make money, VIP, sign, game, shop, bag, community, grade, with shop and
        // bag always present; e.g. if only vip and memberLevel are shown the grid is VIP, shop,
        // bag, grade.
        if (Modules.taskHall.isShow) {
            topItems.add(newItemDrawable(getString(R.string.main_tv_make_money_txt), R.drawable.icon_my_money))
        }
        if (Modules.vip.isShow) {
            topItems.add(newItemDrawable(getString(R.string.main_tv_vip_txt), R.drawable.icon_my_vip))
        }
        if (Modules.signin.isShow) {
            topItems.add(newItemDrawable(getString(R.string.main_tv_sign_txt), R.drawable.icon_my_sign))
        }
        if (Modules.myGame.isShow) {
            topItems.add(newItemDrawable(getString(R.string.main_new_game_live), R.drawable.icon_my_game))
        }
        topItems.add(newItemDrawable(getString(R.string.main_tv_shop_txt), R.drawable.icon_my_shop))
        topItems.add(newItemDrawable(getString(R.string.main_tv_bag_txt), R.drawable.icon_me_bag))
        if (Modules.myCommunity.isShow) {
            topItems.add(
                newItemDrawable(
                    getString(R.string.community_tab_search_title), R.drawable.icon_my_community
                )
            )
        }
        if (Modules.memberLevel.isShow) {
            topItems.add(newItemDrawable(getString(R.string.main_tv_grade_txt), R.drawable.icon_my_grade))
        }
        topAdapter?.setData(topItems)
        scrollBinding.rvTop.adapter = topAdapter
    }


    /**
     * Make money uses its own selector drawable without tinting; other non-zero icons get the
     * pressed-state tint, icon 0 gives no drawable, and without a context the item has a title
     * only.
     */
    private fun newItemDrawable(title: String, icon: Int): IconText {
        return if (context == null) {
            IconText(title, null)
        } else {
            var drawable: Drawable? = null
            drawable = if (getString(R.string.main_tv_make_money_txt) == title) {
                ContextCompat.getDrawable(context!!, R.drawable.selector_icon_my_make_money)
            } else {
                if (icon != 0) {
                    getDrawablePress(icon)
                } else {
                    null
                }
            }
            IconText(title, drawable)
        }
    }

    /**
     * Loads the icon and applies the primary-black color state list so it changes color when
     * pressed; returns null when detached or icon is 0. The tint resource is assumed to exist.
     */
    private fun getDrawablePress(icon: Int): Drawable? {
        var drawable: Drawable? = null
        val ctx = context ?: return null
        if (icon != 0) {
            drawable = ContextCompat.getDrawable(
                ctx,
                icon
            )
        }
        if (drawable != null) {
            val colorStateList = ContextCompat.getColorStateList(
                ctx, R.color.chat_lib_color_primary_black_selector
            )
            DrawableTintUtil.tintListDrawable(drawable, colorStateList!!)
        }
        return drawable
    }

    /**
     * Redraws the whole screen from current LiveData: logged in, full person info wins; with only
     * member info, id, avatar and name are filled and the counts stay "0"; logged out, the row
     * extras are cleared and the balance is masked.
     */
    fun updateUI() {
        val personInfo = PersonInfoLiveData.INSTANCE.getPersonInfo()
        val memberInfo = MemberInfoLiveData.getInfo()
        val isLogin = MemberInfoLiveData.isLogin()
        var id = ""
        var avatar: Any? = ""
        var nickname = ""
        var friends = "0"
        var follows = "0"
        var fans = "0"
        var isAnchor = false
        if (isLogin) {
            if (personInfo != null) {
                id = personInfo.id
                friends = personInfo.follow.friend
                follows = personInfo.follow.follow
                fans = personInfo.follow.fans
                isAnchor = personInfo.isAnchor
                avatar = personInfo.avatar
                nickname = personInfo.nickname
                // Anchors show their anchor level string, others their numeric level as text.
                MineData.myLevel.extras = if (isAnchor) {
                    personInfo.anchorLevel
                } else {
                    personInfo.level.toString()
                }
                MineData.fansRank.extras = personInfo.topFans
                // Refreshes only the fans-rank row, if the adapter already contains it.
                update(MineData.fansRank)
            } else if (memberInfo != null) {
                id = memberInfo.id
                avatar = memberInfo.avatar
                nickname = memberInfo.nickname
            }
            scrollBinding.ivArrow.isVisible = true
        } else {
            MineData.myWallet.extras = ""
            MineData.myLevel.extras = ""
            MineData.fansRank.extras = null
            // Logged-out balance is pushed down 7dp and masked; the balance observer later resets
            // the margin to 0 when real data arrives.
            val layoutParams = scrollBinding.tvBalance.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = SizeUtils.dp2px(context, 7f)
            scrollBinding.tvBalance.layoutParams = layoutParams
            scrollBinding.tvBalance.text = "*****"

            scrollBinding.tvDeposit.isVisible = false
            scrollBinding.ivBox.isVisible = false
            scrollBinding.tvRecharge.isVisible = false

            scrollBinding.ivArrowDeposit.isVisible = true
            scrollBinding.ivArrow.isVisible = false

        }
        // Everything below needs a context; when detached, only the resets above have been
        // applied.
        val context = context ?: return
        val csl = ContextCompat.getColorStateList(context, R.color.selector_mine_arrow)
        csl?.apply {
            DrawableTintUtil.tintListDrawable(scrollBinding.ivArrow.drawable, this)
        }

        // Restores the default avatar area and tip style before the async register-activity check
        // may replace them.
        scrollBinding.avatarIv.isVisible = true
        scrollBinding.llAvatarBox.isVisible = false
        scrollBinding.welcomeTipsTv.setTextColor(ContextCompat.getColor(context, R.color.color69))
        scrollBinding.llAvatar.isSelected = false
        loadAvatar(isLogin, avatar, mainBinding.ivTopHead)
        loadAvatar(isLogin, avatar, scrollBinding.avatarIv)
        if (isLogin) {
            scrollBinding.tvLogin.text = nickname
            scrollBinding.tvLine.isVisible = false
            scrollBinding.tvRegister.isVisible = false
        } else {
            scrollBinding.tvLogin.text = getString(R.string.main_mine_login)
            scrollBinding.tvLine.isVisible = true
            scrollBinding.tvRegister.isVisible = true
        }
        // Logged-out top bar shows the login and register labels joined by a slash.
        mainBinding.tvTopNickname.text =
            if (isLogin) nickname else "${getString(R.string.main_mine_login)}/${getString(
                R.string.main_mine_register
            )}"
        // An empty id (logged out, or no info yet) shows the welcome tip formatted with the app
        // name; otherwise the tip reads "ID:" followed by the id.
        val welcome = if (TextUtils.isEmpty(id)) {
            String.format(
                getString(R.string.main_mine_welcome_tips),
                getString(R.string.module_app_name)
            )
        } else {
            "ID:${id}"
        }
        scrollBinding.welcomeTipsTv.typeface = Typeface.DEFAULT
        scrollBinding.welcomeTipsTv.text = welcome
        scrollBinding.friendsTv.text = getStatics(R.string.main_mine_friends, friends)
        scrollBinding.followsTv.text = getStatics(R.string.main_mine_follows, follows)
        scrollBinding.fansTv.text = getStatics(R.string.main_mine_fans, fans)
        // setData runs only when the new list differs from the current items by equals, which
        // avoids rebinding every row on each redraw.
        val mineData = MineData.getAll450(isLogin, isAnchor)
        if (adapter?.items != mineData) {
            adapter?.setData(mineData)
        }

        initTopAdapter(isLogin, isAnchor)

        // For logged-out users, a running register gift swaps the avatar for the box view and
        // shows its prompt in bold orange. Times are compared in seconds with strict bounds: start
        // 1000 and end 2000 show it at 1500, but not at exactly 1000.
        if (!isLogin) {
            memberCoreRepository
                .registerActivityInfo
                .singleOrError()
                .subscribeWith(object : DisposableSingleObserver<RegisterActivityInfoModel>() {
                    override fun onSuccess(model: RegisterActivityInfoModel) {
                        activityInfoModel = model
                        // Any exception while reading the gift fields is printed and leaves the
                        // default avatar area in place.
                        try {
                            val nowTime = System.currentTimeMillis() / 1000
                            val regGiftGold = model.regGiftGold
                            if (regGiftGold.startTime < nowTime && nowTime < regGiftGold.endTime) {
                                scrollBinding.avatarIv.isVisible = false
                                scrollBinding.llAvatarBox.isVisible = true
                                scrollBinding.welcomeTipsTv.setTextColor(Color.parseColor("#FF7200"))
                                scrollBinding.welcomeTipsTv.typeface = Typeface.DEFAULT_BOLD
                                scrollBinding.welcomeTipsTv.text = regGiftGold.prompt
                            }
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        }
    }

    /**
     * Shared repository for register-activity info and the gift notice.
     */
    val memberCoreRepository = MemberCoreRepository.getInstance(
        MemberCoreRemoteDataSource.getInstance(),
        MemberCoreLocalDataSource.getInstance()
    )

    /**
     * Logged-in users only. The activity info is stored before regGiftGoldNotice runs, because
     * that handler edits and shows parts of activityInfoModel. The subscription is registered with
     * DisposableManager under this fragment.
     */
    private fun loadRegActivityNotice() {
        if (!MemberInfoLiveData.isLogin()) {
            return
        }
        DisposableManager.getInstance().add(
            this,
            memberCoreRepository
                .registerActivityInfo
                .singleOrError()
                .subscribeWith(object : DisposableSingleObserver<RegisterActivityInfoModel>() {
                    override fun onSuccess(model: RegisterActivityInfoModel) {
                        activityInfoModel = model
                        regGiftGoldNotice()
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        )
    }

    /**
     * Written by both register-activity requests and read by the two dialog methods; while it is
     * null, the notice handler's edits are skipped and both dialogs return early.
     */
    var activityInfoModel: RegisterActivityInfoModel? = null
    var regSignDialogFragment: NewUserWelfareDialogFragment? = null
    var registerActivityDialogFragment: RegisterActivityDialogFragment? = null

    /**
     * Two independent outcomes: a shown regSigGold copies gold, times and day as strings into
     * regSignGold's payload and opens the welfare dialog; a non-zero memberId fills regGiftGold's
     * accept text and times and opens the activity dialog. Both dialogs can open from one
     * response.
     */
    private fun regGiftGoldNotice() {
        DisposableManager.getInstance().add(
            this,
            memberCoreRepository
                .regGiftGoldNotice()
                .singleOrError()
                .subscribeWith(object : DisposableSingleObserver<RegGoldNoticeModel>() {
                    override fun onSuccess(model: RegGoldNoticeModel) {
                        if (null != model.regSigGold
                            && model.regSigGold.isShow
                        ) {
                            activityInfoModel?.regSignGold?.payload?.apply {
                                put("gold", model.regSigGold.gold.toString())
                                put("times", model.regSigGold.times.toString())
                                put("day", model.regSigGold.day.toString())
                            }
                            showNewUserWelfareDialog()
                        }
                        if (model.memberId != 0L) {
                            activityInfoModel?.regGiftGold?.other = (
                                    getString(R.string.member_reg_activity_accept)
                                            + " " + model.gold)
                            activityInfoModel?.regGiftGold?.times = model.times
                            showActivityInfoDialog()
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        )
    }

    /**
     * Logged in, the given avatar model is loaded; logged out, the app logo is used. Both are
     * circle-cropped, with the default avatar as placeholder and error image.
     */
    private fun loadAvatar(isLogin: Boolean, avatar: Any?, ivHead: AppCompatImageView) {
        Glide.with(ivHead)
            .load(if (isLogin) avatar else R.drawable.icon_about_us_logo)
            .apply(
                RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.icon_my_default_avatar)
                    .error(R.drawable.icon_my_default_avatar)
            )
            .into(ivHead)
    }

    /**
     * The formatted resource must contain a newline, since every span is bounded by its index. For
     * content "A\nB" the index is 1: "A" gets bold and 18dp size, and "\nB" is grey.
     */
    private fun getStatics(txtRes: Int, value: String): SpannableStringBuilder {
        val content = getString(txtRes, value)
        val ssb = SpannableStringBuilder(content)
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#999999")),
            content.indexOf("\n"),
            ssb.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            content.indexOf("\n"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            AbsoluteSizeSpan(18, true),
            0,
            content.indexOf("\n"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return ssb
    }

    /**
     * Refreshes one bottom-list row, matched by equals; a missing row does nothing, and a missing
     * adapter triggers a full updateUI instead.
     */
    private fun update(mineData: MineData) {
        val adapter = this.adapter
        if (adapter == null) {
            updateUI()
            return
        }
        val indexOf = adapter.items?.indexOf(mineData) ?: -1
        if (indexOf != -1) {
            adapter.notifyItemChanged(indexOf)
        }
    }

    /**
     * Request codes for the QR-scan activity and the camera permission prompt.
     */
    private val SAO_YI_SAO_CODE = 1980
    private val CAMERA_PERMISSION_CODE = 100
    private val mySetListener: View.OnClickListener =
        View.OnClickListener { v ->
            if (ViewClickUtils.isFastClick(v)) {
                return@OnClickListener
            }
            val context = v.context
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    /**
     * No fast-click guard here: logged in opens the member edit route, otherwise the login flow.
     */
    private val toUpdateInfoListener: View.OnClickListener =
        View.OnClickListener { v ->
            val context = v.context
            if (MemberInfoLiveData.isLogin()) {
                Router.getInstance()
                    .navigateActivity(context, "member_edit_main")
            } else {
                MemberBehavior.create().login()
            }
        }
    /**
     * Maps the tapped view to a title and type (friends 1, follows 2, fans 3); any other id still
     * navigates with an empty title and type -1.
     */
    private val socialShipListener: View.OnClickListener =
        View.OnClickListener { v ->
            if (ViewClickUtils.isFastClick(v)) {
                return@OnClickListener
            }
            val context = v.context
            var title = ""
            var type = -1
            when (v.id) {
                R.id.friends_tv -> {
                    title = v.context.getString(R.string.chat_lib_friends)
                    type = 1
                }
                R.id.follows_tv -> {
                    title = v.context.getString(R.string.chat_lib_follow)
                    type = 2
                }
                R.id.fans_tv -> {
                    title = v.context.getString(R.string.chat_lib_fans)
                    type = 3
                }
                else -> {
                }
            }
            Router.getInstance().navigateActivity(
                context, "social_relation_ship"
                , Intent().putExtra("params_title", title).putExtra("params_type", type)
            )
        }

    /**
     * Logged in with camera permission, the QR activity starts from the top-of-stack activity, so
     * that activity receives the result; without permission, EasyPermissions asks from that
     * activity with a rationale. That activity must be non-null.
     */
    private val myScanListener: View.OnClickListener =
        View.OnClickListener { v ->
            if (ViewClickUtils.isFastClick(v)) {
                return@OnClickListener
            }
            val context = v.context
            val activity = ActivityManager.getInstance().topOfStackActivity()
            if (MemberInfoLiveData.isLogin()) {
                if (EasyPermissions.hasPermissions(context, *cameraPermissions)) {
                    QRCodeActivity.start(activity, SAO_YI_SAO_CODE)
                } else {
                    EasyPermissions.requestPermissions(
                        PermissionRequest.Builder(
                            activity!!, CAMERA_PERMISSION_CODE, *cameraPermissions
                        ).setRationale(context.getString(R.string.warning_imagepicker_permission_camera_denied))
                            .setPositiveButtonText(android.R.string.ok)
                            .setNegativeButtonText(android.R.string.cancel)
                            .build()
                    )
                }
            } else {
                MemberBehavior.create().login()
            }
        }

    /**
     * Member and person-info changes redraw everything, VIP changes refresh only the VIP row, and
     * balance changes rewrite the balance card.
     */
    private fun initLiveData() {
        MemberInfoLiveData.INSTANCE.getLiveData().observe(this) {
            updateUI()
        }
        PersonInfoLiveData.INSTANCE.getLiveData().observe(this) {
            updateUI()
        }
        VipMemberInfoLiveData.INSTANCE.getLiveData().observe(this) {
            update(MineData.vipLevel)
        }
        UserBalanceLiveData.INSTANCE.getLiveData().observe(this) { t ->
            var balance = ""
            var profit = ""

            try {
                // While a transfer is in progress, the balance text stays empty.
                if (t != null && !t.transfering) {
                    balance = t.balance.toString()
                }
                // rechargeType 0 shows the deposit text per isShowRecharge and the arrow as its
                // opposite; 1 shows the first-charge box and 2 the regular one, both with the
                // shake animation; null or other values leave these views unchanged.
                when (t?.rechargeType) {
                    0 -> {
                        scrollBinding.tvDeposit.isVisible = t.isShowRecharge
                        scrollBinding.ivArrowDeposit.isVisible = !scrollBinding.tvDeposit.isVisible

                        scrollBinding.ivBox.isVisible = false
                        scrollBinding.tvRecharge.isVisible = false
                    }
                    1 -> {
                        setChargeView(true)
                        startChargeAnim()
                    }
                    2 -> {
                        setChargeView()
                        startChargeAnim()
                    }
                }
                // A null balance object throws here and is caught, so the card below still resets
                // to an empty balance.
                profit = t!!.profit.toString()
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }

            // Undoes the 7dp offset that updateUI applies for logged-out users.
            val layoutParams =
                scrollBinding.tvBalance.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = 0
            scrollBinding.tvBalance.layoutParams = layoutParams
            scrollBinding.tvBalance.text = NumberUnitUtils.fmtMicrometer(balance)
            scrollBinding.tvBalance.setMarqueeEnable(true)
            // The bottom wallet row shows the same raw balance string, refreshed in place.
            MineData.myWallet.extras = balance
            update(MineData.myWallet)
        }
        // Observes module loading only if it has not finished; once it reports true, updateUI
        // reruns so the module-gated shortcuts appear.
        if (!Modules.ModuleLoadedLiveData.INSTANCE.isLoaded) {
            Modules.ModuleLoadedLiveData.INSTANCE.liveData().observe(this@MyFragment) {
                if (it) {
                    updateUI()
                }
            }
        }
        // Once the chat badge has been bound, a login re-wires its unread observers and a logout
        // hides it.
        MemberInfoLiveData.INSTANCE.getLiveData().observe(this@MyFragment) { member ->
            localMessageTips?.let {
                if (null != member) {
                    initMessageView(it)
                } else {
                    it.isVisible = false
                }
            }
        }
    }

    /**
     * Both are disposed in onDestroy.
     */
    var disposable: Disposable? = null
    var settingDisposable: Disposable? = null
    /**
     * Balance and VIP loads start first and the screen redraws immediately from cached state;
     * profile and settings are requested only when logged in.
     */
    override fun initData() {
        UserBalanceLiveData.INSTANCE.initUserBalance()
        updateUI()
        VipMemberInfoLiveData.INSTANCE.init()
        if (MemberInfoLiveData.isLogin()) {
            disposable = mRepository.myInfo
                .singleOrError()
                .subscribeWith(object : DisposableSingleObserver<MyInfoModel>() {
                    // The spinner runs only if the first bottom-list row is already laid out;
                    // otherwise refreshImageView keeps its previous value.
                    override fun onStart() {
                        super.onStart()
                        adapter ?: return
                        val findViewByPosition =
                            scrollBinding.rvBottom.layoutManager?.findViewByPosition(0) ?: return
                        refreshImageView = findViewByPosition.findViewById(R.id.refresh_center)
                        MineData.beginBalanceAnim(refreshImageView)
                    }

                    override fun onSuccess(infoModel: MyInfoModel) {
                        MineData.endBalanceAnim(refreshImageView)

                        // Updating PersonInfoLiveData triggers the observer in initLiveData, which
                        // calls updateUI.
                        PersonInfoLiveData.INSTANCE.update(infoModel)
                    }

                    override fun onError(e: Throwable) {
                        MineData.endBalanceAnim(refreshImageView)
                        if (e is ResponseErrorException) {
                            // Server errors are shown as a toast, except state 403.
                            if (e.state() != 403) {
                                ToastUtils.showShort(context, e.error())
                            }
                        }
                        e.printStackTrace()
                    }
                })


            // Each settings emission is published to PersonSettingsLiveData; errors and completion
            // do nothing.
            settingDisposable = NoticeRepository.getInstance(
                NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance()
            )
                .getUserSettings(UserSettingsCheckParams())
                .subscribeWith(object : DisposableSubscriber<UserSettingsModel>() {

                    override fun onNext(t: UserSettingsModel?) {

                        PersonSettingsLiveData.INSTANCE.update(t)
                    }

                    override fun onError(t: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })


        }
    }

    /**
     * Swaps the deposit text and arrow for the gift box and recharge label; isFirst picks the
     * first-recharge image, background and text. Needs an attached context.
     */
    private fun setChargeView(isFirst: Boolean = false) {
        scrollBinding.tvDeposit.isVisible = false
        scrollBinding.ivArrowDeposit.isVisible = false

        scrollBinding.ivBox.isVisible = true
        scrollBinding.tvRecharge.isVisible = true
        scrollBinding.tvRecharge.setMarqueeEnable(true)

        scrollBinding.ivBox.setImageResource(if (isFirst) R.drawable.icon_mine_fist_charge else R.drawable.icon_mine_charge)
        scrollBinding.tvRecharge.setBackgroundResource(if (isFirst) R.drawable.icon_mine_fist_charge_tv_bg else R.drawable.icon_mine_charge_tv_bg)
        scrollBinding.tvRecharge.text = requireContext().getString(if (isFirst) R.string.first_recharge_award else R.string.main_mine_recharge)
    }

    /**
     * Shakes the box between -12 and 12 degrees in 8 linear segments over 500ms (62.5ms each),
     * then replays 2000ms after each end, giving a 2.5-second loop.
     */
    private fun startChargeAnim() {

        // Cancelling a running set also fires onAnimationEnd, which posts a new restart job;
        // cancelling animatorJob afterwards removes that job, so this order keeps repeated balance
        // updates from stacking loops.
        animatorSet?.cancel()
        animatorJob?.cancel()

        rotationAnimator = ObjectAnimator.ofFloat(
            scrollBinding.ivBox, "rotation",
            0f, -12f, 0f, 12f, 0f, -12f, 0f, 12f, 0f
        )
        animatorSet = AnimatorSet().apply {
            playSequentially(rotationAnimator)
            duration = 500L
            interpolator = LinearInterpolator()
            start()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // postRun is tied to this fragment, and its job is kept so the next
                    // startChargeAnim can cancel it.
                    animatorJob = postRun(this@MyFragment, 2000) {
                        animatorSet?.start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * Releases the profile and settings subscriptions started in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        settingDisposable?.dispose()
    }

    /**
     * Needs the stored gift section. Any previous dialog is dismissed before a new one is added to
     * the child fragment manager, tagged by its toString. commitAllowingStateLoss lets this run
     * even after state is saved.
     */
    private fun showActivityInfoDialog() {
        if (activityInfoModel == null || activityInfoModel?.regGiftGold == null) {
            return
        }
        Log.d("MyFragment", "showActivityInfoDialog")
        registerActivityDialogFragment?.dismissAllowingStateLoss()
        registerActivityDialogFragment = null
        registerActivityDialogFragment =
            RegisterActivityDialogFragment.newInstance(activityInfoModel!!.regGiftGold)
        childFragmentManager
            .beginTransaction()
            .add(registerActivityDialogFragment!!, registerActivityDialogFragment.toString())
            .commitAllowingStateLoss()
    }

    /**
     * Needs the stored sign section. Logs an analytics event with the member id, then replaces any
     * open welfare dialog the same way as showActivityInfoDialog.
     */
    private fun showNewUserWelfareDialog() {
        if (activityInfoModel == null || activityInfoModel?.regSignGold == null) {
            return
        }
        Log.d("MyFragment", "showNewUserWelfareDialog")
        val map = HashMap<String, String>()
        map["来源位置"] = "弹出七天金币赠送弹框"
        map["member_id"] = MemberInfoLiveData.getId()
        Analytics.getInstance().onEvent(context, "弹出七天金币赠送弹框", map)
        regSignDialogFragment?.dismissAllowingStateLoss()
        regSignDialogFragment = null
        regSignDialogFragment =
            NewUserWelfareDialogFragment.newInstance(activityInfoModel!!.regSignGold)
        childFragmentManager
            .beginTransaction()
            .add(regSignDialogFragment!!, regSignDialogFragment.toString())
            .commitAllowingStateLoss()
    }

    /**
     * Spread into both the permission check and the permission request in the scan listener.
     */
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    companion object {
        @JvmStatic
        fun newInstance(): MyFragment {
            val args = Bundle()
            val fragment = MyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
