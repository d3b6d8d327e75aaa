/*
 * Sign-in screen where a user logs in with an account id and password from one third-party
 * channel, reporting RESULT_OK to the caller on success. The channel identifier comes from the
 * Intent extra, else from saved state, else the mid channel. It drives the hint and tips text, the
 * icon and the cache keys. Submitting builds vendor-specific params from the two fields and passes
 * them, with lazily created repositories, to Member.doLoginApi. Its callbacks either show a forbid
 * dialog or toast the outcome, storing the id and finishing on success. A non-null mDisposable
 * marks a running request and blocks further submits until doFinally clears it.
 */
package com.obronia.business.login.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.app.util.EditTxtUtils
import com.obronia.app.view.ForbidUI
import com.obronia.business.login.McUtils
import com.obronia.business.login.Member
import com.obronia.business.login.R
import com.obronia.business.login.databinding.ActivityVendorLoginBinding
import com.obronia.business.login.vendor.CCLive
import com.obronia.business.login.vendor.MoreWin
import com.obronia.business.login.vendor.interfaces.impl.Vendor
import com.obronia.component.ui.activity.BaseToolbarActivity
import com.obronia.component.util.AllowingStateLossUtils
import com.obronia.dialog.content.fragment.ButtonStyle
import com.obronia.dialog.content.fragment.ContentDialogFragment
import com.obronia.lifecycle.ActivityManager
import com.obronia.lifecycle.data.flowable.LoadingFlowableTransformer
import com.obronia.liveevent.data.EventIntentLiveData
import com.obronia.liveevent.data.EventWrapper
import com.obronia.repository.constants.H5Article
import com.obronia.repository.data.member.MemberData
import com.obronia.repository.data.model.response.MemberInfo
import com.obronia.repository.data.model.response.common.CommonTips
import com.obronia.repository.data.model.response.common.ForbidTipsModel
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel
import com.obronia.repository.data.source.declare.MemberDataSource
import com.obronia.repository.data.source.declare.mallwin.MemberCenterDataSource
import com.obronia.repository.mmkv.ICache
import com.obronia.util.NetworkUtils
import com.obronia.util.ResUtils
import com.obronia.util.ToastUtils
import com.obronia.util.ViewClickUtils

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

class VendorLoginActivity : BaseToolbarActivity() {
    private val binding: ActivityVendorLoginBinding by viewBinding(CreateMethod.BIND)
    override fun layoutRes(): Int = R.layout.activity_vendor_login

    companion object{
        /**
         * getKey replaces %s with the channel code, so each channel keeps its own cached id; a
         * channel with code 3 reads and writes "vendor.3.cache".
         */
        private const val PHONE_CACHE_KEY = "vendor.%s.cache"
        /**
         * Formatted the same way as PHONE_CACHE_KEY, giving one remember flag per channel.
         */
        private const val PHONE_REMEMBER_KEY = "vendor.%s.binding.remember"

        /**
         * @param loginChannel [MoreWin.LoginChannel]
         */
        @JvmStatic
        fun start(activity: Activity, loginChannel: MemberData.Channel.IGetter) {
            // Only the identifier string travels in the extra; the channel code is passed as the
            // requestCode, so the caller's onActivityResult receives that code.
            activity.startActivityForResult(Intent().setClass(activity, VendorLoginActivity::class.java)
                .putExtra("loginChannel", loginChannel.identifier()),
                loginChannel.code())//todo 这里用code当requestCode，转码时多一层
        }
    }

    /**
     * @see [MoreWin.LoginChannel]
     */
    private var loginChannel: MemberData.Channel.IGetter? = null

    override fun onSaveInstanceState(outState: Bundle) {
        // Lets init restore the channel when the extra is missing; relies on init having already
        // set loginChannel, since the non-null assertion throws otherwise.
        outState.putString("loginChannel",loginChannel!!.identifier())
        super.onSaveInstanceState(outState)
    }

    override fun init(savedInstanceState: Bundle?) {
        //statusBar
        window.statusBarColor = Color.WHITE
        //toolbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //investigate login channel
        var channel = intent.getStringExtra("loginChannel")
        // An extra that is present and non-empty wins; saved state is consulted only when the
        // extra is null or empty.
        if (channel.isNullOrEmpty()) {
            channel = if (savedInstanceState?.containsKey("loginChannel") == true) {
                savedInstanceState?.getString("loginChannel")
            } else {
                //default channel
                MoreWin.LoginChannel.mid.identifier()
            }
        }
        loginChannel = MoreWin.LoginChannel.get(channel)

        //user agreement
        initUserAgreement()

        //remember checkbox
        binding.remember.isSelected = ICache.settings().getBoolean(getKey(PHONE_REMEMBER_KEY), false)
        // The flag is written as soon as it is toggled, independent of any login; remember()
        // writes it again after a successful login.
        binding.remember.setOnClickListener(View.OnClickListener {
            if (ViewClickUtils.isFastClick(it)) {
                return@OnClickListener
            }
            it.isSelected = !it.isSelected
            ICache.settings().put(getKey(PHONE_REMEMBER_KEY), it.isSelected)
        })

        binding.htTipsIv.text =
            getString(R.string.mcenter_vendor_login_tips, loginChannel?.displayName())
        //channel icon above the tips
        binding.htTipsIv.setCompoundDrawablesWithIntrinsicBounds(
            0, ResUtils.iDraw(this, loginChannel?.iconName()), 0, 0
        )

        val uidEditText = binding.tplMcenterGetUidPanel.uidEdit
        // passIv's selected state is the flag handed to McUtils.showHidePass, so it starts false
        // here and each click on it flips the state and reapplies it.
        binding.tplMcenterVendorGetPassPanel.passIv.isSelected = false
        binding.tplMcenterVendorGetPassPanel.passEdit.setSingleLine()
        binding.tplMcenterGetUidPanel.uidEdit.hint = getString(R.string.mcenter_please_input_uid, loginChannel?.displayName())

        McUtils.showHidePass(binding.tplMcenterVendorGetPassPanel.passEdit, binding.tplMcenterVendorGetPassPanel.passIv.isSelected)

        EditTxtUtils.filterEmpty(binding.tplMcenterVendorGetPassPanel.passEdit)

        // Fills the id field from this channel's cache before the user types.
        pullCache(uidEditText)

        binding.tplMcenterVendorGetPassPanel.passIv.setOnClickListener(View.OnClickListener {
            if (ViewClickUtils.isFastClick(it)) return@OnClickListener
            it.isSelected = !it.isSelected
            McUtils.showHidePass(binding.tplMcenterVendorGetPassPanel.passEdit, binding.tplMcenterVendorGetPassPanel.passIv.isSelected)
        })

        // A click is ignored while mDisposable is non-null, i.e. while a login request is still in
        // flight, so double taps cannot send two logins.
        binding.submitBtn.setOnClickListener { v ->
            if (ViewClickUtils.isFastClick(v)) return@setOnClickListener

            //请求登录时
            if (mDisposable != null) return@setOnClickListener

            doSubmit(v)
        }
    }

    /**
     * An empty cached value or a null field leaves the field untouched. Otherwise setText is
     * posted to the view's queue and the cursor is moved to the end of the restored text.
     */
    private fun pullCache(editText: EditText?) {
        val phone = ICache.settings().get(getKey(PHONE_CACHE_KEY))
        if (phone.isNotEmpty() && editText != null) {
            editText.post{
                editText.setText(phone)
                editText.setSelection(editText.length())
            }
        }
    }

    /**
     * Example: PHONE_REMEMBER_KEY with channel code 5 gives "vendor.5.binding.remember". A null
     * loginChannel would format the literal "null" into the key.
     */
    private fun getKey(phoneCacheKey: String?) = String.format(phoneCacheKey!!, loginChannel?.code())

    /**
     * Non-null only between doSubmit assigning the login subscription and the doFinally in
     * getLoginApi clearing it; the submit click handler uses it as a busy flag.
     */
    private var mDisposable: Disposable? = null

    /**
     * Created on first use inside the login callbacks and reused by later submits on this screen.
     */
    private var mCoreRepository: MemberDataSource? = null
    private var mMCenterRepo: MemberCenterDataSource? = null

    /**
     * Returns null when either the id or the password is empty, which makes doSubmit return
     * silently. MOREWIN gets MoreWin params, and every other vendor falls through to CCLive
     * params. Both carry the channel code as type.
     */
    private fun getForms(): MemberData.Login.ISetter? {
        return when (Member.getVendor()) {
            Vendor.MOREWIN -> {
                val loginParams = MoreWin.LoginParams()
                val loginId = McUtils.getEditTipsHint(binding.tplMcenterGetUidPanel.uidEdit)
                if (loginId.isNullOrEmpty()) return null
                loginParams.loginId = loginId
                loginParams.type = loginChannel!!.code()
                val pwd = McUtils.getEditTipsHint(binding.tplMcenterVendorGetPassPanel.passEdit)
                if (pwd.isNullOrEmpty()) return null
                loginParams.password(pwd)
                loginParams
            }
            else -> {
                val loginParams = CCLive.LoginParams()
                val loginId = McUtils.getEditTipsHint(binding.tplMcenterGetUidPanel.uidEdit)
                if (loginId.isNullOrEmpty()) return null
                loginParams.loginId = loginId
                loginParams.type = loginChannel!!.code()
                val pwd = McUtils.getEditTipsHint(binding.tplMcenterVendorGetPassPanel.passEdit)
                if (pwd.isNullOrEmpty()) return null
                loginParams.password(pwd)
                loginParams
            }
        }
    }

    private fun doSubmit(v: View) {
        // Form checks run before the network check, so an empty field shows no toast even when
        // offline.
        val params = getForms() ?: return
        if (!NetworkUtils.isConnected(v.context)) {
            ToastUtils.showShort(v.context, R.string.network_unavailable)
            return
        }

        // The handle returned here becomes the busy flag checked by the submit button.
        mDisposable = Member.doLoginApi(object : Member.ILoginApiHandler {
            override fun isFormVendorAccount(): Boolean {
                return true
            }

            override fun getLoginApi(): Flowable<UserLoginModel> {
                if (mCoreRepository == null) {
                    mCoreRepository = Member.getVendor().getCoreRepository()
                }
                // doFinally clears mDisposable on success, error or cancellation, so the button
                // accepts the next submit whatever the outcome.
                return mCoreRepository!!.loginIn(params)
                    .compose(LoadingFlowableTransformer<UserLoginModel>())
                    .doFinally { mDisposable = null }
            }

            override fun getPersonApi(): Flowable<MyInfoModel> {
                if (mMCenterRepo == null) {
                    // The cast throws ClassCastException if the vendor's center repository is not
                    // a MemberCenterDataSource.
                    mMCenterRepo = Member.getVendor().getCenterRepository() as MemberCenterDataSource
                }
                return mMCenterRepo!!.myInfo
            }

            // Called with CommonTips for a forbidden account; the tips plus fixed title and reason
            // strings are rendered by ForbidUI into a one-button dialog. The screen stays open.
            override fun doResult(tips: CommonTips) {
                //账户异常
                val activity = this@VendorLoginActivity
                val forbidTipsModel = ForbidTipsModel()
                    .setTips(tips)
                    .setTitle(R.string.mcenter_login_account_forbid_title)
                    .setReasonTips(R.string.mcenter_login_account_forbid_reason_tips)
                val dialog = ContentDialogFragment.Builder()
                    .setTitle(forbidTipsModel.getTitle(activity))
                    .setPositive(activity.getString(R.string.chat_lib_tips_understood))
                    .setButtonStyle(ButtonStyle.RECTANGLE_RADIUS)
                    .setContent(ForbidUI.forbidView(activity, forbidTipsModel))
                    .build()
                AllowingStateLossUtils.showDialog(activity, dialog)
            }

            // An empty msg means success: the id is stored, RESULT_OK is set and the screen
            // finishes. The literal "msg" maps to the generic failure text, and any other text is
            // toasted as-is.
            override fun doResult(msg: String) {
                //login result tips
                val lastContext = ActivityManager.getInstance().bottomOfStackActivity()
                val showTips: String
                if (TextUtils.isEmpty(msg)) {
                    showTips = lastContext.getString(R.string.main_login_success_tips)

                    //save phone to cache
                    remember(McUtils.getEdit(binding.tplMcenterGetUidPanel.uidEdit))

                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    when (msg) {
                        "msg" -> {
                            showTips = lastContext.getString(R.string.main_login_fail_tips)
                        }
                        else -> {
                            showTips = msg
                        }
                    }
                }

                ToastUtils.showShort(lastContext, showTips)
            }

            // Member info updates are ignored on this screen.
            override fun doUpdateMemberInfo(memberInfo: MemberInfo) {
            }
        })
    }

    /**
     * save phone to cache
     */
    private fun remember(phone: String?) {
        // When the toggle is on, a non-empty id overwrites the cache, while an empty one keeps the
        // previous value. When it is off, both the cached id and the flag are reset for this
        // channel.
        if (binding.remember.isSelected) {
            if (!TextUtils.isEmpty(phone)) {
                ICache.settings().put(getKey(PHONE_CACHE_KEY), phone!!)
            }
            ICache.settings().put(getKey(PHONE_REMEMBER_KEY), true)
        } else {
            ICache.settings().put(getKey(PHONE_CACHE_KEY), "")
            ICache.settings().put(getKey(PHONE_REMEMBER_KEY), false)
        }
    }

    /**
     * user agreement.
     */
    private fun initUserAgreement() {
        // The agreement title is appended to the tips text as a clickable span. Tapping it sends
        // an "event_h5" intent carrying the agreement's H5 bundle through EventIntentLiveData
        // instead of starting a screen here.
        val sb = SpannableStringBuilder(getString(R.string.member_user_agreement_tips))
        binding.userAgreementTv.text = McUtils.append(sb,
            getString(R.string.h5_title_user_agreement),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent()
                    intent.putExtras(H5Article.userAgreement.buildH5Bundle(widget.context))
                    EventIntentLiveData.send(EventWrapper("event_h5", intent))
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Link styling is applied in updateDrawState, so only the appended span is
                    // blue and underlined.
                    ds.color = Color.parseColor("#488FEE")
                    ds.isUnderlineText = true
                }
            }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpan.
        binding.userAgreementTv.movementMethod = LinkMovementMethod.getInstance()
    }

    //back
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    //hide keyboard
    override fun onPause() {
        super.onPause()
        // The keyboard is hidden only when the screen is closing, not on every pause such as
        // switching apps.
        if (isFinishing) {
            val focusView = currentFocus
            if (focusView != null) {
                val manager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(focusView.windowToken, 0)
            }
        }
    }
}
