package com.kx.mallwin.ui.fragment.flash

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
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
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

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
import com.obronia.repository.constants.Modules
import com.obronia.repository.data.exception.ResponseErrorException
import com.obronia.repository.data.livedata.PersonInfoLiveData
import com.obronia.repository.data.livedata.PrivateModelLiveData
import com.obronia.repository.data.livedata.UserBalanceLiveData
import com.obronia.repository.data.livedata.VipMemberInfoLiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.common.IconText
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankType
import com.obronia.repository.data.model.params.repository.mallwin.notice.UserSettingsCheckParams
import com.obronia.repository.data.model.response.repository.mallwin.live.Authority
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityInfoModel
import com.obronia.repository.data.resources.MemberCoreRepository
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository
import com.obronia.repository.data.resources.mallwin.NoticeRepository
import com.obronia.repository.data.source.local.MemberCoreLocalDataSource
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCoreRemoteDataSource
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource
import com.obronia.repository.util.behavior.member.MemberBehavior
import com.obronia.repository.util.loader.AdvertLoader
import com.obronia.util.ScreenUtils
import com.obronia.util.SizeUtils
import com.obronia.util.ToastUtils
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import com.kx.mallwin.adapter.binder.MyTopRvBinder
import com.kx.mallwin.data.model.MainCache
import com.kx.mallwin.databinding.FragmentFlashAppMyBinding
import com.kx.mallwin.databinding.FragmentFlashAppMyScrollLayoutBinding
import com.kx.mallwin.databinding.TplMainHomeRecommendHeadBinding
import com.kx.mallwin.ui.activity.SettingsActivity
import com.kx.mallwin.ui.fragment.mine.mine.MineData
import com.kx.mallwin.util.BannerHelper

import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList
import java.util.HashMap

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Job

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class FlashAppMyFragment : BaseSupportFragment() {
    private val mainBinding: FragmentFlashAppMyBinding by viewBinding(CreateMethod.BIND)
    private val scrollBinding: FragmentFlashAppMyScrollLayoutBinding by viewBinding(R.id.nest_scroll)
    private val recommendBinding: TplMainHomeRecommendHeadBinding by viewBinding(R.id.recommend_banner_container)

    private var animatorJob: Job? = null
    private var animatorSet: AnimatorSet? = null
    private var rotationAnimator: ObjectAnimator? = null

    private var adapter: BaseRvAdapter? = null
    private var topAdapter: BaseRvAdapter? = null//我的 顶部 我的钱包，黄金下面的一排
    var refreshImageView: ImageView? = null
    private var chatUnRead: Boolean = false

    private var officialUnRead: Boolean = false

    private var sysUnRead: Boolean = false
    private var localMessageTips: View? = null

    private lateinit var noticeDb: PushNoticeRepository

    override fun layoutRes(): Int {
        return R.layout.fragment_flash_app_my
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initData()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        scrollBinding.root.setTopInsetMargin(true)
        mainBinding.llTopHead.setTopInsetPadding(true)
        initMineRv()
        initLiveData()
        initMessageView(scrollBinding.myNewsRedPoint, mainBinding.myNewsRedPointTop)
    }


    private fun initMessageView(messageTips: View, messageTopTips: View? = null) {
        localMessageTips = messageTips
        //消息红点 单聊
        P2PListLiveData.getListData().observe(this) {
            chatUnRead = false
            for (chat in it) {
                if (chat.unRead > 0) {
                    chatUnRead = true
                    break
                }
            }
            messageTips.visibility = if (!chatUnRead && !officialUnRead && !sysUnRead) View.GONE else View.VISIBLE
            messageTopTips?.visibility = if (!chatUnRead && !officialUnRead && !sysUnRead) View.GONE else View.VISIBLE

        }
        //消息红点  官方消息
        noticeDb = PushNoticeRepository(activity?.application)
        noticeDb.officialUnReadListLiveData.observe(this) {
            officialUnRead = it.isNotEmpty()
            if (!officialUnRead && !sysUnRead && !chatUnRead) {
                messageTips.visibility = View.GONE
                messageTopTips?.visibility = View.GONE
            } else {
                messageTips.visibility = View.VISIBLE
                messageTopTips?.visibility = View.VISIBLE
            }
        }

        //消息红点  系统消息
        noticeDb.sysAllUnReadListLiveData.observe(this) {
            sysUnRead = it.isNotEmpty()
            if (!officialUnRead && !sysUnRead && !chatUnRead) {
                messageTips.visibility = View.GONE
                messageTopTips?.visibility = View.GONE
            } else {
                messageTips.visibility = View.VISIBLE
                messageTopTips?.visibility = View.VISIBLE
            }
        }
    }

    /**我的 布局容器*/
    private fun initMineRv() {
        adapter = BaseRvAdapter()
        adapter?.register(ISettings.IData::class.java, MineRvDelegate())
        scrollBinding.rvBottom.addItemDecoration(MineRvDecoration(scrollBinding.rvBottom.context, Color.parseColor("#EEEEEE")))
        scrollBinding.rvBottom.adapter = adapter

        //创建Banner容器与背景
        recommendBinding.recommendBannerContainer.radius = SizeUtils.dp2px(context, 10f).toFloat()
        val width = ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(context, 24f)
        val height = width * 80 / 336
        val bg = PlaceHolderUtils.getDrawable(context, width, height)
        recommendBinding.recommendBanner.setBackgroundDrawable(bg)
        recommendBinding.recommendBanner.setBannerDefaultImage(bg)

        //设置Banner数据
        val homeAdvertInfo = AdvertLoader.getCacheAdvert("app_mine_mid_banner")
        val hasBanner = BannerHelper.initBanner(homeAdvertInfo, recommendBinding.recommendBanner, recommendBinding.recommendBannerContainer)
        if (hasBanner) {
            scrollBinding.myLine.visibility = View.GONE
            val bannerLayoutParams = FrameLayout.LayoutParams(width, height)
            recommendBinding.recommendBanner.layoutParams = bannerLayoutParams
        } else {
            scrollBinding.myLine.visibility = View.VISIBLE
        }
        scrollBinding.rvBottom.setHasFixedSize(true)//每个Item size固定 提升性能
        scrollBinding.rvBottom.isNestedScrollingEnabled = false


        scrollBinding.personInfo.setOnClickListener(toUpdateInfoListener)
        mainBinding.llTopHead.setOnClickListener(toUpdateInfoListener)
        scrollBinding.tvLogin.setOnClickListener(toUpdateInfoListener)
        scrollBinding.tvRegister.setOnClickListener(toUpdateInfoListener)
        scrollBinding.cdBalance.setOnClickListener {
            if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
            if (MemberInfoLiveData.isLogin()) {
                H5.Pager.skipForResult(context, "", "wallet", 22)
            } else
                MemberBehavior.create().login()
        }

        scrollBinding.clBalance.visibility = if (Modules.gameHide.isShow()) View.GONE else View.VISIBLE
        //我的资金上层的消息
        val myNewsTips: Drawable? = getDrawablePress(R.drawable.icon_flash_my_news)
        scrollBinding.myIvNews.setImageDrawable(myNewsTips)
        mainBinding.myIvNewsTop.setImageDrawable(myNewsTips)
        scrollBinding.myIvNews.setOnClickListener(myNewsListener)
        mainBinding.myIvNewsTop.setOnClickListener(myNewsListener)
        mainBinding.llTopHead.alpha = 0f
        mainBinding.llTopHead.visibility = View.GONE

        scrollBinding.personInfo.alpha = 1f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollBinding.nestScroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val measuredHeight = mainBinding.llTopHead.measuredHeight
                var alpha = 0f
                if (scrollY >= 132) {
                    alpha = 1f
                    mainBinding.llTopHead.alpha = alpha
                    mainBinding.llTopHead.visibility = View.VISIBLE

                } else {
                    mainBinding.llTopHead.alpha = alpha
                    mainBinding.llTopHead.visibility = View.GONE
                    scrollBinding.personInfo.visibility = View.VISIBLE
                }
                Log.d("MyFragment", "measuredHeight=${measuredHeight} scrollY=${scrollY}")
            };
        }

    }

    /**上部分的分栏 */
    private fun initTopAdapter(isLogin: Boolean, isAnchor: Boolean) {
        //上部分数据
        val topList: ArrayList<IconText> = ArrayList()
        //顶部横排的 adapter
        topAdapter = BaseRvAdapter()
        topAdapter?.register(IconText::class.java, object : MyTopRvBinder() {
            override fun onBindViewHolder(holder: MyTopRvHolder, item: IconText) {
                super.onBindViewHolder(holder, item)
                if (item.title == getString(R.string.chat_lib_tab_chat)) {
                    localMessageTips = holder.messageTips
                    initMessageView(holder.messageTips)

                } else {
                    holder.messageTips.visibility = View.GONE
                }
                holder.itemView.setOnClickListener {
                    if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
                    val context = holder.itemView.context
                    if (item.title == getString(R.string.main_tv_vip_txt)) {
                        H5.Pager.skipForResult(context, "", "vip", 4, true)
                        return@setOnClickListener
                    }
                    if (isLogin) {
                        when (item.title) {
                            getString(R.string.chat_lib_tab_chat) -> context.startActivity(Intent(context, MainSessionActivity::class.java))
                            getString(R.string.main_tv_make_money_txt) -> H5.Pager.skipForResult(context, "", "makemoney", 22)
                            getString(R.string.main_tv_sign_txt) -> {
                                if (MainCache.getHasSignActivity()) {
                                    val map: MutableMap<String, String> = HashMap()
                                    map["选择"] = "个人中心点击进入签到页面"
                                    Analytics.getInstance().onEvent(context, "签到", map)
                                    H5.Pager.skipForResult(context, "", "dailyBonus", 12, true)
                                } else {
                                    ToastUtils.showShort(context, context.getString(R.string.main_tv_no_sign_txt))
                                }
                            }
                            getString(R.string.main_new_game_live) -> H5.Pager.skip(context, 0, "game", true)
                            getString(R.string.community_tab_search_title) -> {
                                //社群 暂时使用搜索
                            }
                            getString(R.string.main_tv_bag_txt) -> {

                                //背包
                                if (PrivateModelLiveData.isHasPermission(Authority.BACK_PACK)) {
                                    H5.Pager.skipForResult(context, "", "myPackage", 2, true)
                                } else {
                                    ToastUtils.showShort(context, context.getString(R.string.main_tv_develop_txt))
                                }
                            }
                            getString(R.string.main_tv_shop_txt) -> {
                                if (!PrivateModelLiveData.isHasPermission(Authority.MALL) || Modules.gameHide.isShow()) {
                                    ToastUtils.showShort(context, context.getString(R.string.main_tv_develop_txt))
                                } else {
                                    H5.Pager.skipForResult(context, "", "mall", 3, true)
                                }
                            }
                            context.getString(R.string.main_mine_my_bag) -> {
                                if (!PrivateModelLiveData.isHasPermission(Authority.BACK_PACK) || Modules.gameHide.isShow()) {
                                    ToastUtils.showShort(context, context.getString(R.string.main_tv_develop_txt))
                                } else {
                                    H5.Pager.skipForResult(context, "", "myPackage", 4, true)
                                }
                            }
                            getString(R.string.main_tv_grade_txt) -> H5.Pager.skipForResult(context, "", "grade", 5, true)
                            //粉丝榜
                            getString(R.string.main_tv_fans_rank_txt) -> {
                                val params = Intent()
                                params.putExtra("rank_type", RankType.CONTRIBUTE)
                                params.putExtra("key_app_member_id", MemberInfoLiveData.getId())
                                Router.getInstance().navigateActivity(context, "rank", params)
                            }
                        }
                    } else {
                        MemberBehavior.create().login()
                    }

                }
            }
        })
        context ?: return
        if (Modules.taskHall.isShow()) {
            topList.add(newItemDrawable(getString(R.string.main_tv_make_money_txt), R.drawable.icon_my_money))
        }
        if (Modules.vip.isShow()) {
            topList.add(newItemDrawable(getString(R.string.main_tv_vip_txt), R.drawable.icon_my_vip))
        }
        if (Modules.signin.isShow()) {
            topList.add(newItemDrawable(getString(R.string.main_tv_sign_txt), R.drawable.icon_my_sign))
        }
        if (Modules.myGame.isShow()) {
            topList.add(newItemDrawable(getString(R.string.main_new_game_live), R.drawable.icon_my_game))
        }
        topList.add(newItemDrawable(getString(R.string.main_tv_shop_txt), R.drawable.icon_my_shop))
        topList.add(newItemDrawable(getString(R.string.main_tv_bag_txt), R.drawable.icon_me_bag))
        if (Modules.myCommunity.isShow()) {
            topList.add(newItemDrawable(getString(R.string.community_tab_search_title), R.drawable.icon_my_community))
        }

        if (Modules.memberLevel.isShow()) {
            topList.add(newItemDrawable(getString(R.string.main_tv_grade_txt), R.drawable.icon_my_grade))
        }

        //初始化数据
        topAdapter?.setData(topList)
    }

    private fun newItemDrawable(title: String, @DrawableRes icon: Int): IconText {
        val drawable: Drawable? = when {
            context == null -> null
            getString(R.string.main_tv_make_money_txt) == title -> ContextCompat.getDrawable(requireContext(), R.drawable.selector_icon_my_make_money)
            icon != 0 -> getDrawablePress(icon)
            else -> null
        }
        return IconText(title, drawable)
    }


    private fun getDrawablePress(@DrawableRes icon: Int): Drawable? {
        val context = this.context ?: return null
        val drawable: Drawable? = when {
            icon != 0 -> ContextCompat.getDrawable(context, icon)
            else -> null
        }
        if (drawable != null) {
            val colorStateList = ContextCompat.getColorStateList(context, R.color.chat_lib_color_primary_black_selector)!!
            DrawableTintUtil.tintListDrawable(drawable, colorStateList)
        }
        return drawable
    }

    private val toUpdateInfoListener = View.OnClickListener {
        val context = it.context
        if (MemberInfoLiveData.isLogin()) {
            Router.getInstance().navigateActivity(context, "member_edit_main")
        } else {
            MemberBehavior.create().login()
        }
    }


    var disposable: Disposable? = null
    var settingDisposable: Disposable? = null

    private fun initLiveData() {
        MemberInfoLiveData.INSTANCE.getLiveData().observe(this) {
            updateUI()
        }
        //刷新Personal Info 以取到最新of HeadImgInfo
        PersonInfoLiveData.INSTANCE.getLiveData().observe(this) {
            updateUI()
        }

        //vip level
        VipMemberInfoLiveData.INSTANCE.getLiveData().observe(this) {
            update(MineData.vipLevel)
        }


        //余额钱包
        UserBalanceLiveData.INSTANCE.getLiveData().observe(this, Observer {
            var balance = ""
            try {
                val isShowBalance = it != null && !it.transfering
                if (isShowBalance) {
                    balance = it!!.balance.toString()
                }
                when (it?.rechargeType) {
                    0 -> {
                        scrollBinding.tvDeposit.visibility = if (it.isShowRecharge) View.VISIBLE else View.GONE
                        scrollBinding.ivArrowDeposit.visibility = if (scrollBinding.tvDeposit.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
                    1 -> {
                    }
                }

                val profit: String = it!!.profit.toString()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            var llTvBalance = scrollBinding.tvBalance.layoutParams as ConstraintLayout.LayoutParams
            llTvBalance.topMargin = 0
            scrollBinding.tvBalance.layoutParams = llTvBalance
            scrollBinding.tvBalance.text = NumberUnitUtils.fmtMicrometer(balance)
            scrollBinding.tvBalance.setMarqueeEnable(true)
            scrollBinding.tvBalance.setTextColor(Color.parseColor("#FF5907"))
            MineData.myWallet.extras = balance
            update(MineData.myWallet)
        })

        //config单独监测 ModuleLoadedLiveData 已经更新isShow， >>vip level
        if (!Modules.ModuleLoadedLiveData.INSTANCE.isLoaded()) {
            Modules.ModuleLoadedLiveData.INSTANCE.liveData().observe(this) {
                if (it) updateUI()
            }
        }

        //查看我消息有没有已读
        MemberInfoLiveData.INSTANCE.getLiveData().observe(this) {
            if (localMessageTips != null) {
                if (it != null) {
                    val messageTips = scrollBinding.myNewsRedPoint
                    initMessageView(messageTips, mainBinding.myNewsRedPointTop)//重新设置一下
                } else {
                    scrollBinding.myNewsRedPoint.visibility = View.GONE
                    mainBinding.myNewsRedPointTop.visibility = View.GONE
                }
            }
        }

    }

    private val myNewsListener = View.OnClickListener {
        if (ViewClickUtils.isFastClick(it)) return@OnClickListener
        if (MemberInfoLiveData.isLogin()) {
            val context = it.context
            context.startActivity(Intent(context, MainSessionActivity::class.java))
        } else {
            MemberBehavior.create().login()//登录
        }
    }

    /**我的设置*/
    private val mySetListener = View.OnClickListener {
        if (ViewClickUtils.isFastClick(it)) return@OnClickListener
        val context = it.context
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }

    //扫一扫请求
    private val SAO_YI_SAO_CODE = 1980
    private val CAMERA_PERMISSION_CODE = 100
    private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

    private val myScanListener = View.OnClickListener {
        if (ViewClickUtils.isFastClick(it)) return@OnClickListener
        val context = it.context
        val topActivity = ActivityManager.getInstance().topOfStackActivity()
        if (MemberInfoLiveData.isLogin()) {
            if (EasyPermissions.hasPermissions(context, *cameraPermissions)) {
                // 有扫描二维码的权限
                QRCodeActivity.start(topActivity, SAO_YI_SAO_CODE)
            } else {
                EasyPermissions.requestPermissions(
                        PermissionRequest.Builder(topActivity!!, CAMERA_PERMISSION_CODE, *cameraPermissions)
                                .setRationale(context.getString(R.string.warning_imagepicker_permission_camera_denied))
                                .setPositiveButtonText(android.R.string.ok)
                                .setNegativeButtonText(android.R.string.cancel)
                                .build()
                )
            }
        } else {
            MemberBehavior.create().login() //未登录
        }
    }

    override fun onceLoadData(): Boolean {
        return false
    }

    override fun initData() {
        UserBalanceLiveData.INSTANCE.initUserBalance()
        updateUI()
        VipMemberInfoLiveData.INSTANCE.init()

        if (MemberInfoLiveData.isLogin()) {
            disposable = mRepository.myInfo.singleOrError().subscribeWith(object : DisposableSingleObserver<MyInfoModel>() {
                override fun onStart() {
                    super.onStart()
                    if (adapter != null) {
                        val lm = scrollBinding.rvBottom.layoutManager
                        val findViewByPosition = lm?.findViewByPosition(0)
                        if (findViewByPosition != null) {
                            findViewByPosition.findViewById<ImageView>(R.id.refresh_center).let {
                                refreshImageView = it
                                MineData.beginBalanceAnim(it)
                            }
                        }
                    }
                }

                override fun onSuccess(infoModel: MyInfoModel) {
                    MineData.endBalanceAnim(refreshImageView)
                    PersonInfoLiveData.INSTANCE.update(infoModel)
                }

                override fun onError(e: Throwable) {
                    MineData.endBalanceAnim(refreshImageView)
                    if (e is ResponseErrorException) {
                        if (e.state() != 403) ToastUtils.showShort(context, e.error())
                    }
                    e.printStackTrace()
                }
            })
            settingDisposable = NoticeRepository
                    .getInstance(NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance())
                    .getUserSettings(UserSettingsCheckParams())
                    .subscribeWith(UserSettingsSubscriber())
        }
    }


    var mRepository: MemberCenterRepository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(), MemberCenterLocalDataSource.getInstance())
    val memberCoreRepository = MemberCoreRepository.getInstance(MemberCoreRemoteDataSource.getInstance(), MemberCoreLocalDataSource.getInstance())

    /** 更新UI */
    fun updateUI() {
        val isLogin = MemberInfoLiveData.isLogin()
        val personInfo = PersonInfoLiveData.INSTANCE.getPersonInfo()
        val memberInfo = MemberInfoLiveData.getInfo()

        var avatar: Any? = ""
        var memberId: String? = ""
        var nickname: String? = ""
        var anchorLevel = 0
        var level: String? = ""
        var isAnchor = false
        if (isLogin) {
            if (personInfo != null) {
                memberId = personInfo.id
                isAnchor = personInfo.isAnchor
                avatar = personInfo.avatar
                nickname = personInfo.nickname
                anchorLevel = personInfo.anchorLevel
                level = personInfo.level.toString()

                MineData.myLevel.extras = when {
                    isAnchor -> anchorLevel
                    else -> level
                }
                MineData.fansRank.extras = personInfo.topFans
                update(MineData.fansRank)
            } else if (memberInfo != null) {
                memberId = memberInfo.id
                avatar = memberInfo.avatar
                nickname = memberInfo.nickname
            }

            scrollBinding.ivArrow.visibility = View.VISIBLE


        } else {
            MineData.myWallet.extras = ""
            MineData.myLevel.extras = ""
            MineData.fansRank.extras = null
            val llTvBalance = scrollBinding.tvBalance.layoutParams as ConstraintLayout.LayoutParams
            llTvBalance.topMargin = SizeUtils.dp2px(context, 7f)
            scrollBinding.tvBalance.layoutParams = llTvBalance
            scrollBinding.tvBalance.text = "*****"
            scrollBinding.tvBalance.setTextColor(Color.parseColor("#999999"))

            scrollBinding.tvDeposit.visibility = View.GONE
            scrollBinding.ivArrowDeposit.visibility = View.VISIBLE
            scrollBinding.ivArrow.visibility = View.GONE
        }
        val context = this.context ?: return
        // 右侧箭头 颜色
        val textColor = ContextCompat.getColorStateList(context, R.color.selector_mine_arrow)
        if (textColor != null) {
            DrawableTintUtil.tintListDrawable(scrollBinding.ivArrow.drawable, textColor)
        }
        scrollBinding.avatarIv.visibility = View.VISIBLE
        scrollBinding.llAvatarBox.visibility = View.GONE
        scrollBinding.welcomeTipsTv.setTextColor(ContextCompat.getColor(context, R.color.color69))
        scrollBinding.llAvatar.isSelected = false
        loadAvatar(isLogin, avatar, mainBinding.ivTopHead)
        loadAvatar(isLogin, avatar, scrollBinding.avatarIv)
        if (isLogin) {
            scrollBinding.tvLogin.text = nickname
            scrollBinding.tvLine.visibility = View.GONE;
            scrollBinding.tvRegister.visibility = View.GONE
        } else {
            scrollBinding.tvLogin.text = getString(R.string.main_mine_login)
            scrollBinding.tvLine.visibility = View.VISIBLE;
            scrollBinding.tvRegister.visibility = View.VISIBLE
        }
        mainBinding.tvTopNickname.text = if (isLogin) nickname else getString(R.string.main_mine_login) + "/" + getString(R.string.main_mine_register)

        //欢迎语
        val welcomeTips: String = if (TextUtils.isEmpty(memberId)) {
            String.format(getString(R.string.main_mine_welcome_tips), getString(R.string.module_app_name))
        } else {
            String.format("ID:%s", memberId)
        }

        scrollBinding.welcomeTipsTv.typeface = Typeface.DEFAULT
        scrollBinding.welcomeTipsTv.text = welcomeTips

        //数据更新
        val datas = MineData.getFlashAppMy(isLogin, isAnchor)
        if (adapter?.items != datas) {
            adapter?.setData(datas)
        }

        if (!isLogin) {
            memberCoreRepository.getRegisterActivityInfo()
                    .singleOrError()
                    .subscribeWith(object : DisposableSingleObserver<RegisterActivityInfoModel>() {
                        override fun onSuccess(tData: RegisterActivityInfoModel) {
                            activityInfoModel = tData;
                            try {
                                val now = System.currentTimeMillis() / 1000
                                val regActivityModel = tData.regGiftGold
                                val unableRegGiftGold = regActivityModel.startTime >= now || now >= regActivityModel.endTime
                                if (!unableRegGiftGold) {
                                    scrollBinding.avatarIv.visibility = View.GONE
                                    scrollBinding.llAvatarBox.visibility = View.VISIBLE
                                    scrollBinding.welcomeTipsTv.setTextColor(Color.parseColor("#FF7200"))
                                    scrollBinding.welcomeTipsTv.typeface = Typeface.DEFAULT_BOLD
                                    scrollBinding.welcomeTipsTv.text = regActivityModel.prompt
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }

                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                        }
                    })

        }
    }

    //我的页面发挥金礼包
    var activityInfoModel: RegisterActivityInfoModel? = null

    private fun loadAvatar(isLogin: Boolean, avatar: Any?, ivHead: AppCompatImageView) {
        Glide.with(ivHead)
                .load(if (isLogin) avatar else R.drawable.icon_about_us_logo)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.icon_my_default_avatar)
                        .error(R.drawable.icon_my_default_avatar))
                .into(ivHead)
    }

    private fun getStatics(@StringRes txtRes: Int, value: String): SpannableStringBuilder {
        val content = getString(txtRes, value)
        val spannableStringBuilder = SpannableStringBuilder(content)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#999999"))
        spannableStringBuilder.setSpan(colorSpan, content.indexOf("\n"), spannableStringBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        //用于设置字体风格的
        val styleSpan = StyleSpan(Typeface.BOLD)
        spannableStringBuilder.setSpan(styleSpan, 0, content.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        //调整大小
        val absoluteSizeSpan = AbsoluteSizeSpan(18, true)
        spannableStringBuilder.setSpan(absoluteSizeSpan, 0, content.indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableStringBuilder
    }

    private fun update(mineData: MineData) {
        val adapter = adapter
        if (adapter == null) {  // 若View还未加载则刷新UI
            updateUI()
            return
        }
        val index = adapter?.items?.indexOf(mineData) ?: -1
        if (index != -1) { // 只会有一个 无的情况是view还没刷新
            adapter?.notifyItemChanged(index)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        settingDisposable?.dispose()
    }

    /**进入社交关系页*/
    private val socialShipListener = View.OnClickListener {
        if (ViewClickUtils.isFastClick(it)) return@OnClickListener
        val context = it.context
        //1好友 2关注 3粉丝
        var title = ""
        var type = -1

        when (it.id) {
            R.id.friends_tv -> {
                title = it.context.getString(R.string.chat_lib_friends)
                type = 1
            }
            R.id.follows_tv -> {
                title = it.context.getString(R.string.chat_lib_follow)
                type = 2
            }
            R.id.fans_tv -> {
                title = it.context.getString(R.string.chat_lib_fans)
                type = 3
            }
        }
        Router.getInstance().navigateActivity(
                context,
                "social_relation_ship",
                Intent().putExtra("params_title", title).putExtra("params_type", type)
        )
    }


    companion object {
        @JvmStatic
        fun newInstance() = FlashAppMyFragment().apply {
            arguments = Bundle()
        }
    }

}
