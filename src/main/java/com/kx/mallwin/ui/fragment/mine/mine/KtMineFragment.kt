/*
 * Drives the "mine" profile screen: a header with avatar, nickname, ID and friends/follows/fans
 * counts, above a RecyclerView of MineData rows. Several LiveData singletons are observed in
 * initLiveData, and each change either calls updateUI, which rebuilds the header and list, or
 * calls update, which refreshes a single row. initData runs when the fragment is shown again
 * through onHiddenChanged. When logged in, it fetches the member's info, balance and settings over
 * RxJava, and the results flow back through the LiveData into updateUI. When logged out, updateUI
 * queries a register promotion that may replace the header text, and a newly registered member
 * later gets a one-time promotion dialog.
 */
package com.kx.mallwin.ui.fragment.mine.mine

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obronia.adapter.rv.BaseRvAdapter
import com.obronia.aouter.Router
import com.obronia.app.util.DrawableTintUtil
import com.obronia.app.util.setTopInsetMargin
import com.obronia.app.view.ISettings
import com.obronia.business.zxing.activity.QRCodeActivity
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.lifecycle.DisposableManager
import com.obronia.repository.constants.Modules
import com.obronia.repository.data.exception.ResponseErrorException
import com.obronia.repository.data.livedata.PersonInfoLiveData
import com.obronia.repository.data.livedata.UserBalanceLiveData
import com.obronia.repository.data.livedata.VipMemberInfoLiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.params.repository.mallwin.notice.UserSettingsCheckParams
import com.obronia.repository.data.model.response.MemberInfo
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityInfoModel
import com.obronia.repository.data.resources.MemberCoreRepository
import com.obronia.repository.data.resources.mallwin.LiveRepository
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository
import com.obronia.repository.data.resources.mallwin.NoticeRepository
import com.obronia.repository.data.source.local.MemberCoreLocalDataSource
import com.obronia.repository.data.source.local.mallwin.LiveLocalDataSource
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.LiveRemoteDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource
import com.obronia.repository.data.source.remote.mallwin.MemberCoreRemoteDataSource
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource
import com.obronia.repository.util.behavior.member.MemberBehavior
import com.obronia.util.NetworkUtils
import com.obronia.util.SizeUtils
import com.obronia.util.ToastUtils
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import com.kx.mallwin.databinding.FragmentMainMineBinding

import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver

import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class KtMineFragment : BaseSupportFragment(), EasyPermissions.PermissionCallbacks {
    override fun layoutRes(): Int = R.layout.fragment_main_mine

    /**
     * 摄像头权限
     */
    private val CAMERA_PERMISSION_CODE = 100

    /**
     * 扫一扫码
     */
    private val SAO_YI_SAO_CODE = 0x7BC

    private val cameraPermissions = arrayOf(
        Manifest.permission.CAMERA
    )

    /**
     * Binds to the view already inflated from layoutRes (CreateMethod.BIND), so it is only usable
     * while that view exists.
     */
    private val binding: FragmentMainMineBinding by viewBinding(CreateMethod.BIND)

    /**
     * Stays null until initMineRv runs; update() falls back to a full updateUI while it is null.
     */
    var adapter: BaseRvAdapter? = null

    /**
     * Holds the myInfo request started in initData so onDestroy can dispose it.
     */
    var disposable: Disposable? = null
    /**
     * The refresh icon found in the first list row when the myInfo request starts, kept so
     * onSuccess or onError can stop the animation begun in onStart.
     */
    var refreshImageView: ImageView? = null
    /**
     * Promotion info fetched while logged out; kept after login so updateUI can show the dialog to
     * a freshly registered member.
     */
    var activityInfoModel: RegisterActivityInfoModel? = null
    /**
     * The dialog currently shown, dismissed before a replacement is added.
     */
    var registerActivityDialogFragment: RegisterActivityDialogFragment? = null
    var settingDisposable: Disposable? = null

    private var updateScreenDisposable: Disposable? = null

    var mRepository: MemberCenterRepository =
        MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(),
                MemberCenterLocalDataSource.getInstance())
    val memberCoreRepository = MemberCoreRepository.getInstance(
        MemberCoreRemoteDataSource.getInstance(),
        MemberCoreLocalDataSource.getInstance()
    )

    private var liveRepository: LiveRepository = LiveRepository.getInstance(
        LiveRemoteDataSource.getInstance(),
        LiveLocalDataSource.getInstance()
    )


    /**
     * initView comes first so the adapter exists before any observer fires. update() redraws
     * everything when the adapter is null.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initLiveData()
    }

    /**
     * Only showing the fragment again reloads data here; hiding it does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initData()
        }
    }

    private fun initView() {
        binding.toolbarMine.setTopInsetMargin(true)
        // Without a context it returns before wiring listeners or creating the list, leaving
        // adapter null.
        val cxt = context ?: return
        ContextCompat.getColorStateList(cxt, R.color.selector_mine_arrow)
            ?.let { colorStates ->
                DrawableTintUtil.tintListDrawable(
                    binding.ivArrow.drawable,
                    colorStates
                )
            }
        // The three counters share one listener that picks the page title and type from the
        // clicked view's id.
        binding.friendsTv.setOnClickListener(socialShipListener)
        binding.followsTv.setOnClickListener(socialShipListener)
        binding.fansTv.setOnClickListener(socialShipListener)
        // A logged-in member opens the profile editor route; anyone else is sent to login.
        binding.personInfo.setOnClickListener {
            val curCxt = it.context
            if (MemberInfoLiveData.isLogin()) {
                Router.getInstance().navigateActivity(curCxt, "member_edit_main")
            } else {
                MemberBehavior.create().login()
            }
        }
        // Checks run in order: network first (with a toast), then fast-click, then login, then
        // camera permission.
        binding.scanIvIt.setOnClickListener {
            // 无网络  不处理
            if (!NetworkUtils.isConnected(cxt)) {
                ToastUtils.showShort(cxt, R.string.network_unavailable)
                return@setOnClickListener
            }
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            if (MemberInfoLiveData.isLogin()) {
                // With permission the scanner opens at once. Otherwise EasyPermissions shows the
                // rationale, and onPermissionsGranted opens the scanner once access is granted.
                if (EasyPermissions.hasPermissions(cxt, *cameraPermissions)) {
                    //有权限 做点什么吧
                    QRCodeActivity.start(activity, SAO_YI_SAO_CODE)
                } else {
                    //没有权限 申请一下吧
                    EasyPermissions.requestPermissions(PermissionRequest.Builder(
                        this,
                        CAMERA_PERMISSION_CODE,
                        *cameraPermissions
                    )
                        .setRationale(getString(R.string.warning_imagepicker_permission_camera_denied))
                        .setPositiveButtonText(android.R.string.ok)
                        .setNegativeButtonText(android.R.string.cancel)
                        .build())
                }
            } else {
                MemberBehavior.create().login()
            }
        }
        initMineRv()
    }


    private fun initLiveData() {
        // Member and person info changes both redraw the whole screen.
        MemberInfoLiveData.INSTANCE.getLiveData().observe(this) { updateUI() }
        PersonInfoLiveData.INSTANCE.getLiveData().observe(this) { updateUI() }
        // A VIP change only refreshes the vipLevel row.
        VipMemberInfoLiveData.INSTANCE.getLiveData().observe(this) {
            update(MineData.vipLevel)
        }
        // The balance is shown only when a value exists and is not transferring; otherwise the
        // wallet row gets an empty string. Any exception while reading it is logged and leaves "".
        UserBalanceLiveData.INSTANCE.getLiveData().observe(this) {
            var balance = ""
            try {
                if (null != it && !it.transfering) {
                    balance = it.balance.toString()
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            MineData.myWallet.extras = balance
            update(MineData.myWallet)
        }

        // If modules have not loaded yet, the screen redraws each time the flag reports true;
        // false emissions are ignored.
        if (!Modules.ModuleLoadedLiveData.INSTANCE.isLoaded()) {
            Modules.ModuleLoadedLiveData.INSTANCE.liveData().observe(this) {
                if (it) {
                    updateUI()
                }
            }
        }

    }

    /**
     * Any other view id leaves title "" and type -1, and the listener still navigates with them.
     */
    private val socialShipListener = View.OnClickListener {
        if (ViewClickUtils.isFastClick(it)) {
            return@OnClickListener
        }
        val cxt = it.context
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
        Router.getInstance().navigateActivity(cxt, "social_relation_ship",
                Intent().putExtra("params_title", title).putExtra("params_type", type))
    }

    private fun initMineRv() {
        // One MineItemDelegate renders every ISettings.IData item; the decoration receives the
        // #EEEEEE color.
        adapter = BaseRvAdapter().apply {
            register(ISettings.IData::class.java, MineItemDelegate())
        }

        binding.mineRv.run {
            addItemDecoration(MineItemDecoration(this.context, Color.parseColor("#EEEEEE")))
            layoutManager = LinearLayoutManager(this@KtMineFragment.context)
            adapter = this@KtMineFragment.adapter
        }
    }

    /**
     * Reads measured positions of laid-out views, which is why updateUI posts it after a delay.
     * Logged in, the background ends halfway down the stats row (top 300, height 120 gives 360)
     * and the list box sits below the stats. Logged out, it ends 18dp below personInfo and the
     * list sits below spacer_rv_top.
     */
    fun updateHead() {
        val lp = binding.mineBgIv.layoutParams
        if (MemberInfoLiveData.isLogin()) {
            if (null != lp) {
                lp.height = binding.mineStaticsLl.top + binding.mineStaticsLl.height / 2
            }
            val rvBoxLayoutParams = binding.flMineRvBox.layoutParams
            if (rvBoxLayoutParams === null)
                throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
            val llp = rvBoxLayoutParams as ConstraintLayout.LayoutParams
            llp.topToBottom = R.id.mine_statics_ll
        } else {
            if (null != lp) {
                lp.height = binding.personInfo.bottom + SizeUtils.dp2px(this.context, 18f)
            }
            val rvBoxLayoutParams = binding.flMineRvBox.layoutParams
            if (rvBoxLayoutParams === null)
                throw NullPointerException("null cannot be cast to non-null type androidx.constraintlayout.widget.ConstraintLayout.LayoutParams")
            val llp = rvBoxLayoutParams as ConstraintLayout.LayoutParams
            llp.topToBottom = R.id.spacer_rv_top
        }
        // Setting the params back requests a new layout pass, so the new height is applied.
        binding.mineBgIv.layoutParams = lp
    }

    fun updateUI() {
        // Defaults cover the logged-out case: empty ID, nickname and avatar, counters "0" and not
        // an anchor.
        val myInfoModel: MyInfoModel? = PersonInfoLiveData.INSTANCE.getPersonInfo()
        val memberInfo: MemberInfo? = MemberInfoLiveData.getInfo()
        val login = MemberInfoLiveData.isLogin()
        var accountId = ""
        var avatar: Any? = ""
        var groupN = ""
        var followsN = "0"
        var friendsN = "0"
        var fansN = "0"
        var isAnchor = false
        if (login) {
            // Person info is preferred; without it, only ID, avatar and nickname come from the
            // basic member info, and the counters stay "0".
            if (null != myInfoModel) {
                accountId = myInfoModel.id
                followsN = myInfoModel.follow.follow
                friendsN = myInfoModel.follow.friend
                fansN = myInfoModel.follow.fans
                isAnchor = myInfoModel.isAnchor
                avatar = myInfoModel.avatar
                groupN = myInfoModel.nickname
                // Anchors show anchorLevel; other members show their numeric level as text.
                MineData.myLevel.extras =
                    if (isAnchor) myInfoModel.anchorLevel else myInfoModel.level.toString()
                MineData.fansRank.extras = myInfoModel.topFans
                update(MineData.fansRank)
            } else if (null != memberInfo) {
                accountId = memberInfo.id
                avatar = memberInfo.avatar
                groupN = memberInfo.nickname
            }
        } else {
            // Logging out clears the wallet, level and fans-rank extras so those rows show nothing
            // stale.
            MineData.myWallet.extras = ""
            MineData.myLevel.extras = ""
            MineData.fansRank.extras = null
        }
        // The avatar box and welcome style are reset on every call; the promotion callback below
        // may override them.
        binding.ivArrow.visibility = if (login) View.VISIBLE else View.GONE
        binding.avatarIv.visibility = View.VISIBLE
        binding.avatarIvBox.visibility = View.GONE
        // Logged-out users see the app logo. A failed or pending load shows the default avatar,
        // circle-cropped.
        Glide.with(binding.avatarIv)
            .load(if (login) avatar else R.drawable.icon_about_us_logo)
            .apply(
                RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.icon_my_default_avatar)
                    .error(R.drawable.icon_my_default_avatar)
            )
            .into(binding.avatarIv)
        binding.groupTv.text = if (login) groupN else getString(R.string.main_mine_login_or_register)
        // An empty accountId gives the welcome template filled with the app name; otherwise "ID:"
        // plus the ID, e.g. "ID:1024".
        val accountInfo = if (TextUtils.isEmpty(accountId)) String.format(getString(R.string.main_mine_welcome_tips),
                getString(R.string.module_app_name)) else String.format("ID:%s", accountId)
        binding.mineBgIv.setImageResource(if (login) R.drawable.img_mine_top_big else R.drawable.img_mine_top_small)
        binding.mineStaticsLl.visibility = if (login) View.VISIBLE else View.GONE
        binding.welcomeTipsTv.setTextColor(Color.parseColor("#ffffff"))
        binding.welcomeTipsTv.typeface = Typeface.DEFAULT
        binding.welcomeTipsTv.text = accountInfo
        binding.friendsTv.text = getStatics(R.string.main_mine_friends, friendsN)
        binding.followsTv.text = getStatics(R.string.main_mine_follows, followsN)
        binding.fansTv.text = getStatics(R.string.main_mine_fans, fansN)
        // The row set depends on login and anchor status. The list is replaced only when its
        // contents differ; while adapter is null, setData is skipped.
        val datas =
            MineData.getAll(login, isAnchor)
        if (null == adapter || adapter!!.items != datas) {
            adapter?.setData(datas)
        }

        // These rows are refreshed in place because their extras may change while the list itself
        // stays equal.
        update(MineData.myWallet)
        update(MineData.myLevel)
        update(MineData.vipLevel)
        // The 10 ms delay lets layout settle before updateHead reads view tops and bottoms.
        binding.mineRv.postDelayed({
            updateHead()
        }, 10)

        //未登录时查询注册活动并展示提示
        if (login == false) {
            val ds =
                object : DisposableSingleObserver<RegisterActivityInfoModel>() {
                    override fun onSuccess(model: RegisterActivityInfoModel) {
                        activityInfoModel = model
                        if (null != activityInfoModel) {
                            // Times are in seconds. The promotion shows only when now lies
                            // strictly between regGiftGold.startTime and regSignGold.endTime, e.g.
                            // start 1000, end 2000, now 1500 shows it.
                            val nowTime = System.currentTimeMillis() / 1000
                            if (activityInfoModel!!.regGiftGold.startTime < nowTime && nowTime < activityInfoModel!!.regSignGold.endTime) {
                                binding.avatarIv.visibility = View.GONE
                                binding.avatarIvBox.visibility = View.VISIBLE

                                binding.welcomeTipsTv.setTextColor(Color.parseColor("#FFFC00"))
                                binding.welcomeTipsTv.typeface = Typeface.DEFAULT_BOLD
                                binding.welcomeTipsTv.text = activityInfoModel!!.regGiftGold.prompt
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                }
            // singleOrError fails when the source emits no item or more than one; onError only
            // logs.
            memberCoreRepository.getRegisterActivityInfo().singleOrError()
                    .subscribeWith(ds)
            DisposableManager.getInstance().add(this, ds)
        } else {
            // Type is reset to 0 and published before the dialog. The resulting LiveData update
            // calls updateUI again, and the dialog does not repeat because type is no longer 1.
            if (null != memberInfo && 1 == memberInfo.type && null != activityInfoModel) {
                memberInfo.type = 0
                MemberInfoLiveData.updateMemberInfo(memberInfo)
                showActivityInfoDialog()
            }
        }
    }

    /**
     * Dismisses any previous dialog before adding a new one under its toString tag.
     * commitAllowingStateLoss avoids a crash when state is already saved.
     */
    private fun showActivityInfoDialog() {
        if (null != activityInfoModel) {
            registerActivityDialogFragment?.dismissAllowingStateLoss()
            registerActivityDialogFragment = null
            registerActivityDialogFragment =
                RegisterActivityDialogFragment.newInstance(activityInfoModel!!.regGiftGold)
            childFragmentManager.beginTransaction()
                    .add(
                        registerActivityDialogFragment!!,
                        registerActivityDialogFragment.toString()
                    )
                    .commitAllowingStateLoss()
        }
    }

    /**
     * Finds the row by equality in the adapter's items and rebinds it; a row not in the list is
     * ignored. Without an adapter it does a full redraw instead.
     */
    fun update(mineData: MineData) {
        if (adapter == null) {
            updateUI()
            return
        }
        val idx = adapter?.items?.indexOf(mineData) ?: -1
        if (idx != -1) {
            adapter?.notifyItemChanged(idx)
        }
    }

    /**
     * The formatted text must contain a newline. The part before it is bold at 17dp and the rest
     * is grey, e.g. "12\nFans" makes "12" bold.
     */
    private fun getStatics(@StringRes txtRes: Int, value: String): SpannableStringBuilder {
        val txt: String = getString(txtRes, value)
        val spannable = SpannableStringBuilder(txt)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            txt.indexOf("\n"),
            spannable.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )//自定义高亮色
        spannable.setSpan(StyleSpan(Typeface.BOLD),
            0,
            txt.indexOf("\n"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)//自定义粗体
        spannable.setSpan(
            AbsoluteSizeSpan(17, true),
            0,
            txt.indexOf("\n"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )//绝对大小（dp）
        return spannable
    }

    /**
     * Redraws first from cached data, then refreshes. Only logged-in members trigger network
     * fetches.
     */
    override fun initData() {
        updateUI()
        VipMemberInfoLiveData.INSTANCE.init()
        if (MemberInfoLiveData.isLogin()) {
            disposable =
                mRepository.myInfo.singleOrError()
                    .subscribeWith(object : DisposableSingleObserver<MyInfoModel>() {
                        // Before the request, it starts the refresh animation on the first row's
                        // refresh_center icon, but only if that row is laid out.
                        override fun onStart() {
                            super.onStart()
                            if (null != adapter && null != binding.mineRv.layoutManager) {
                                val viewHolder =
                                    binding.mineRv.layoutManager!!.findViewByPosition(0)
                                if (null != viewHolder) {
                                    refreshImageView =
                                        viewHolder.findViewById<ImageView>(R.id.refresh_center)
                                    MineData.beginBalanceAnim(refreshImageView)
                                }
                            }
                        }

                        override fun onSuccess(infoModel: MyInfoModel) {
                            MineData.endBalanceAnim(refreshImageView)
                            // Publishing the result notifies the PersonInfoLiveData observer,
                            // which calls updateUI.
                            PersonInfoLiveData.INSTANCE.update(infoModel)
                        }

                        override fun onError(e: Throwable) {
                            MineData.endBalanceAnim(refreshImageView)
                            // Server errors are toasted unless their state is 403; every error is
                            // logged.
                            if (e is ResponseErrorException) {
                                if (e.state() != 403) {
                                    ToastUtils.showShort(context, e.error())
                                }
                            }
                            e.printStackTrace()
                        }
                    })
            /**
             * 初始化余额
             */
            UserBalanceLiveData.INSTANCE.initUserBalance()

            // The settings result goes to UserSettingsSubscriber; onDestroy disposes it.
            settingDisposable = NoticeRepository.getInstance(
                    NoticeRemoteDataSource.getInstance(),
                    NoticeLocalDataSource.getInstance()).getUserSettings(UserSettingsCheckParams())
                    .subscribeWith(UserSettingsSubscriber())
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Network and permission are checked again before opening the scanner; other request codes
        // are ignored.
        when (requestCode) {
            CAMERA_PERMISSION_CODE -> {
                // 无网络  不处理
                if (!NetworkUtils.isConnected(context)) {
                    ToastUtils.showShort(context, R.string.network_unavailable)
                    return
                }
                val cxt = context ?: return
                if (EasyPermissions.hasPermissions(cxt, *cameraPermissions)) {
                    //有权限 做点什么吧
                    QRCodeActivity.start(activity, SAO_YI_SAO_CODE)
                }
            }
        }
    }

    /**
     * A denial does nothing; the scan button simply asks again next time.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}

    override fun onceLoadData(): Boolean {
        return false
    }

    override fun onDestroy() {
        // Disposes both subscriptions; the promotion requests are held by DisposableManager
        // instead.
        super.onDestroy()
        disposable?.dispose()
        settingDisposable?.dispose()
    }

    companion object {
        @JvmStatic
        fun newInstance(): KtMineFragment {
            // Arguments start as an empty bundle; nothing in this fragment reads them.
            val args = Bundle()
            val fragment = KtMineFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
