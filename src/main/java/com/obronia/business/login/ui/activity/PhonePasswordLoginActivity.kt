/*
 * Runs a phone-number login screen that signs in either with a password or with an SMS code,
 * switching the two input panels in place. The activity answers the phone, area code, password and
 * code getters itself. getForms copies those values into the vendor's login setter, and doSubmit
 * passes the filled setter to Member.doLoginApi. That call's callbacks show an account-forbidden
 * dialog, show a toast, or finish with RESULT_OK. A successful code request starts a 60-step
 * countdown held in intervalCountJob, and while it runs the phone field's watcher leaves the send
 * button alone.
 */
package com.obronia.business.login.ui.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.app.util.EditTxtUtils
import com.obronia.app.util.setTopInsetMargin
import com.obronia.app.view.ForbidUI
import com.obronia.business.login.McUtils
import com.obronia.business.login.Member
import com.obronia.business.login.R
import com.obronia.business.login.databinding.ActivityPhonePasswordLoginBinding
import com.obronia.business.login.ui.fragment.InputInvitationCodeDlg
import com.obronia.business.login.ui.view.country.CountrySelector
import com.obronia.business.login.vendor.MemberCache
import com.obronia.component.ui.activity.BaseToolbarActivity
import com.obronia.component.util.AllowingStateLossUtils
import com.obronia.component.util.LocalConstants
import com.obronia.dialog.content.fragment.ButtonStyle
import com.obronia.dialog.content.fragment.ContentDialogFragment
import com.obronia.lifecycle.data.completable.LoadingFlowableTransformer
import com.obronia.lifecycle.data.flowable.LoadingFlowableTransformer as FlowableLoadingTransformer
import com.obronia.repository.constants.CountyDataConstants
import com.obronia.repository.constants.Modules
import com.obronia.repository.data.exception.ResponseErrorException
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.member.MemberData
import com.obronia.repository.data.member.SendSmsType
import com.obronia.repository.data.model.params.repository.mallwin.resource.CountryParams
import com.obronia.repository.data.model.response.common.CommonTips
import com.obronia.repository.data.model.response.common.ForbidTipsModel
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel
import com.obronia.repository.data.source.declare.MemberDataSource
import com.obronia.repository.mmkv.ICache
import com.obronia.repository.util.AppConfigManager
import com.obronia.repository.util.IActivityGetter
import com.obronia.repository.util.intervalRange
import com.obronia.util.NetworkUtils
import com.obronia.util.ToastUtils
import com.obronia.util.ViewClickUtils

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver

import java.util.Locale

import kotlinx.coroutines.Job

/**
 * Implements the member getter interfaces so the same activity supplies the form values, and
 * requireActivity returns the activity itself.
 */
class PhonePasswordLoginActivity : BaseToolbarActivity(),
    CountrySelector.IOnCountrySelectedListener, MemberData.Phone.IGetter,
    MemberData.Password.IGetter, MemberData.SmsCode.IGetter, IActivityGetter {
    companion object {
        /**
         * Settings-cache key for the last phone number submitted; it is read once in initPhoneView
         * and rewritten on every submit that passes validation.
         */
        private const val PHONE_CACHE_KEY = "phone.cache"
    }

    override fun layoutRes() = R.layout.activity_phone_password_login

    /**
     * Null until the first successful code request. The phone watcher in attach checks it, and
     * onPause cancels it when the activity finishes.
     */
    internal var intervalCountJob: Job? = null

    /**
     * Country list type, null until initPhoneView sets it to LOGIN. It selects both the cached
     * area code and the country selector's list.
     */
    private var type: CountryParams.Type? = null
    /**
     * Holds the running login subscription; the login flowable's doFinally sets it back to null.
     */
    private var mDisposable: Disposable? = null
    private var mCoreRepository: MemberDataSource? = null
    private val binding by viewBinding<ActivityPhonePasswordLoginBinding>()

    override fun init(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.WHITE
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        // Filled only while still null, so an already assigned repository is kept; sendSms and
        // loginIn are both called on it later.
        if (mCoreRepository == null) {
            mCoreRepository = Member.getVendor().coreRepository
        }

        // Order matters: initPhoneView sets type and posts the cached phone into the field. The
        // posted text arrives after initSmsCodeView has attached its watcher, so a restored number
        // enables the send-code button.
        initView()
        initPhoneView()
        initPasswordView()
        initSmsCodeView()
        initSubmitBtnView()
    }

    private fun initView() {
        //设置 margin top 为状态栏的高度
        binding.loginIvBack.setTopInsetMargin(true)

        // Tracked so that changeLoginTypeView does not pull focus away from the phone field while
        // the user is typing there.
        binding.phoneNumEdit.setOnFocusChangeListener { _, hasFocus -> phoneNumHasFocus = hasFocus }

        // Flips the mode and re-lays out the panels; changeLoginTypeView runs only on this toggle,
        // not during init.
        binding.loginTvChangeType.setOnClickListener {
            if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
            isPasswordLogin = !isPasswordLogin
            changeLoginTypeView()
        }

        // With the SMS-login module hidden, the toggle is gone and password login is the only
        // mode.
        binding.loginTvChangeType.visibility = if (Modules.phoneSmsLogin.isShow) View.VISIBLE else View.GONE

        findViewById<ImageView>(R.id.login_iv_back).setOnClickListener {
            //处理点透事件
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            finish()
        }
    }



    private var phoneNumHasFocus: Boolean = false

    private fun initPhoneView() {
        // Keeps any type already set and defaults to LOGIN otherwise.
        if (type == null) {
            type = CountryParams.Type.LOGIN
        }

        // 单行显示手机号码
        binding.phoneNumEdit.setSingleLine()

        // 如果有 多中语言，才让其，切换国家码
        if (AppConfigManager.get().localLanguageList.size <= 1) {
            // With one language or fewer, the area code's drawables are cleared and its click
            // handler below returns early, so the code cannot be changed.
            binding.areaCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        binding.areaCode.setOnClickListener {
            //处理点透事件
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }

            // 如果 有多种语言
            if (AppConfigManager.get().localLanguageList.size <= 1) {
                return@setOnClickListener
            }

            // 弹出内部 dialog
            AllowingStateLossUtils.showDialog(this, CountrySelector.newInstance(type))
        }

        //首次，读取缓存的历史输入，或者，根据国家码显示
        var areaCode = MemberCache.getPhoneAreaCode(type)
        // Fallback chain when nothing is cached: the country whose alpha3 matches the system
        // locale's ISO3 country, else the first listed country, else the configured default. With
        // no configured languages, the default is used directly.
        if (TextUtils.isEmpty(areaCode)) {
            // 优先 展示 跟随系统的 国家码，其次显示 配置文件中 列表的第一个国家码
            if (AppConfigManager.get().localLanguageList.size >= 1) {
                val countryModels: List<CountryModel> = CountyDataConstants.getCountryList(type, false)
                val currentLanguage = LocalConstants.getCurrentLanguage(this)
                for (countryModel in countryModels) {
                    if (currentLanguage.isO3Country == countryModel.alpha3) {
                        areaCode = countryModel.areaCode
                        break
                    }
                }

                if (TextUtils.isEmpty(areaCode)) {
                    if (countryModels.size > 0) {
                        areaCode = countryModels[0].areaCode
                    } else {
                        areaCode = AppConfigManager.get().phoneAreaCode
                    }
                }
            } else {
                areaCode = AppConfigManager.get().phoneAreaCode
            }
        }

        // Strips every '+' and prefixes one, so a stored "44" and "+44" both display as "+44".
        binding.areaCode.text = "+" + areaCode.replace("+", "")

        //读取缓存
        val phone = ICache.settings().get(PHONE_CACHE_KEY)
        if (!TextUtils.isEmpty(phone)) {
            // Deferred with post so the text is set after init has finished wiring the field's
            // listeners.
            binding.phoneNumEdit.post {
                binding.phoneNumEdit.setText(phone)
                binding.phoneNumEdit.setSelection(binding.phoneNumEdit.length())
            }
        }
    }

    private fun initPasswordView() {
        //默认隐藏密码
        binding.passIv.setSelected(false)
        binding.passEdit.setSingleLine()

        McUtils.showHidePass(binding.passEdit, binding.passIv.isSelected())
        // Caps input at 20 characters, the same upper bound that password() checks.
        EditTxtUtils.setEditTextFilter(binding.passEdit, 20)

        binding.passIv.setOnClickListener {
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            // Flips the flag first, then re-applies it to the field.
            it.setSelected(!it.isSelected)

            McUtils.showHidePass(binding.passEdit, binding.passIv.isSelected())
        }
    }

    //是否显示的是 密码登陆模式
    private var isPasswordLogin = true

    private fun initSmsCodeView() {
        binding.codeEdit.setSingleLine()

        //邀请码
        binding.loginTvInviteCode.setOnClickListener {
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            // The dialog's result is stored in inviteCode. Non-empty values go out with the code
            // request, and getForms passes it to the setter in SMS mode.
            InputInvitationCodeDlg {
                inviteCode = it
            }
                .show(supportFragmentManager, "")
        }


        binding.sendSmsTv.setOnClickListener {
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            // The send type comes from the tag that attach stores on this view, smsCodeLogin for
            // this screen.
            val sendSms = getSmsParams(
                it.getTag(R.id.send_sms_tv) as SendSmsType
            )
            // getSmsParams returns null when the phone is rejected, and then no request is made.
            if (sendSms != null && mCoreRepository != null) {
                mCoreRepository!!.sendSms(sendSms)
                    .compose(LoadingFlowableTransformer())
                    .subscribe(object : DisposableCompletableObserver() {
                        // The countdown starts only after the server accepts the request. The
                        // button stays disabled while each tick's value is shown as seconds, and
                        // the label and enabled state are restored on completion.
                        override fun onComplete() {
                            //开启计时器
                            intervalCountJob = intervalRange(
                                60L,
                                onStart = {
                                    binding.sendSmsTv.isEnabled = false
                                    binding.sendSmsTv.isClickable = false
                                },
                                onNext = {
                                    binding.sendSmsTv.text = getString(
                                        R.string.mcenter_register_reget_smscode,
                                        String.format(Locale.CHINA, "%ds", it)
                                    )
                                },
                                onComplete = {
                                    binding.sendSmsTv.isEnabled = true
                                    binding.sendSmsTv.isClickable = true
                                    binding.sendSmsTv.setText(R.string.mcenter_get_code)
                                },
                                scope = lifecycleScope
                            )
                        }

                        // Only ResponseErrorException produces a toast with the server's message;
                        // other failures are only printed.
                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            if (e is ResponseErrorException) {
                                ToastUtils.showShort(
                                    binding.sendSmsTv.getContext(),
                                    e.error()
                                )
                            }
                        }
                    })
            }
        }

        // Starts with the button disabled, so it is enabled only once the phone field has text.
        attach(false, SendSmsType.smsCodeLogin, binding.phoneNumEdit)
    }

    /**
     * Tags the send button with its SendSmsType, sets its initial enabled and clickable state, and
     * when a field is given, ties the button's state to whether that field is empty.
     */
    fun attach(
        defaults: Boolean,
        sendSmsType: SendSmsType,
        attachView: EditText?
    ) {
        binding.sendSmsTv.setTag(R.id.send_sms_tv, sendSmsType)
        binding.sendSmsTv.isEnabled = defaults
        binding.sendSmsTv.isClickable = defaults
        if (null != attachView) {
            attachView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // While the countdown job is active and not completed, the button keeps its
                // disabled state. Otherwise any non-empty text enables it and clearing the field
                // disables it.
                override fun afterTextChanged(editable: Editable) {
                    //计时器启动期间，不允许输入状态去变更 发送验证码 按钮事件
                    if (intervalCountJob != null && intervalCountJob!!.isActive
                        && intervalCountJob != null && !intervalCountJob!!.isCompleted
                    ) {
                        return
                    }
                    if (editable.toString().length > 0) {
                        binding.sendSmsTv.isEnabled = true
                        binding.sendSmsTv.isClickable = true
                    } else {
                        binding.sendSmsTv.isEnabled = false
                        binding.sendSmsTv.isClickable = false
                    }
                }
            })
        }
    }

    /**
     * Empty until the invitation dialog returns; getSmsParams skips it while empty.
     */
    private var inviteCode: String = ""

    private fun initSubmitBtnView() {
        binding.submitBtn.setOnClickListener {
            //处理点透事件
            if (ViewClickUtils.isFastClick(it)) {
                return@setOnClickListener
            }
            doSubmit(it)
        }
    }

    /**
     * Builds and validates the form before the network check, so validation side effects such as
     * hiding the keyboard happen even when offline. It then caches the phone and starts the login
     * chain.
     */
    private fun doSubmit(v: View) {
        val iSetter = Member.getVendor().memberParams.login(
            Member.getLoginChannel("defaults")
        )
        val setter = getForms(iSetter)
        if (!NetworkUtils.isConnected(v.getContext())) {
            ToastUtils.showShort(v.getContext(), R.string.network_unavailable)
            return
        }
        if (setter != null) {
            // An empty field stores an empty string, so the next launch restores nothing.
            val phone = McUtils.getEdit(binding.phoneNumEdit)
            if (!TextUtils.isEmpty(phone)) {
                ICache.settings().put(PHONE_CACHE_KEY, phone)
            } else {
                ICache.settings().put(PHONE_CACHE_KEY, "")
            }
            //登录
            mDisposable = Member.doLoginApi(object : Member.ILoginApiHandler {
                override fun getLoginApi(): Flowable<UserLoginModel> {
                    // The loading transformer wraps the login request, and doFinally clears
                    // mDisposable whether it completes, fails or is cancelled.
                    return mCoreRepository!!.loginIn(setter)
                        .compose(FlowableLoadingTransformer<UserLoginModel>())
                        .doFinally { mDisposable = null }
                }

                override fun getPersonApi(): Flowable<MyInfoModel> {
                    return Member.getVendor().getCenterRepository().myInfo
                }

                // Account-forbidden result: the tips are wrapped with the forbid title and reason
                // strings and shown in a single-button dialog that tolerates state loss.
                override fun doResult(tips: CommonTips) {
                    val forbidModel = ForbidTipsModel().setTips(tips)
                        .setTitle(R.string.mcenter_login_account_forbid_title)
                        .setReasonTips(R.string.mcenter_login_account_forbid_reason_tips)
                    AllowingStateLossUtils.showDialog(
                        this@PhonePasswordLoginActivity,
                        ContentDialogFragment.Builder()
                            .setTitle(forbidModel.getTitle(this@PhonePasswordLoginActivity))
                            .setPositive(getString(R.string.chat_lib_tips_understood))
                            .setButtonStyle(ButtonStyle.RECTANGLE_RADIUS)
                            .setContent(ForbidUI.forbidView(this@PhonePasswordLoginActivity, forbidModel))
                            .build())
                }

                // An empty message means success. The area code is then saved under type for the
                // next launch, and the activity finishes with RESULT_OK.
                override fun doResult(msg: String) {
                    if (TextUtils.isEmpty(msg)) {
                        MemberCache.saveLoginAreaCode(type, areaCode())
                        ToastUtils.showShort(
                            this@PhonePasswordLoginActivity,
                            getString(R.string.main_login_success_tips)
                        )
                        setResult(Activity.RESULT_OK)
                        this@PhonePasswordLoginActivity.finish()
                    } else {
                        var showTips: String
                        // The literal "msg" is replaced by the generic failure string; any other
                        // text is shown as received.
                        showTips = if ("msg" == msg) {
                            getString(R.string.main_login_fail_tips)
                        } else {
                            msg
                        }
                        ToastUtils.showShort(this@PhonePasswordLoginActivity, showTips)
                    }
                }
            })
        }
    }

    /**
     * Each setter call that returns null aborts the whole form with null; the areaCode result is
     * not checked. Password mode requires a password, while SMS mode requires a code and passes
     * inviteCode. A null setter is returned as null.
     */
    private fun getForms(setter: MemberData.Login.ISetter?): MemberData.Login.ISetter? {
        if (setter != null) {
            setter.areaCode(areaCode())
            if (setter.phone(phone()) == null) {
                return null
            }
            //账号密码登录
            if (isPasswordLogin) {
                if (setter.password(password()) == null) {
                    return null
                }
            } else {
                //短信验证登录
                if (setter.smsCode(smsCode()) == null) {
                    return null
                }
                if (setter.inviteCode(inviteCode) == null) {
                    return null
                }
            }
        }
        return setter
    }

    /**
     * Hidden panels use INVISIBLE, so both keep their layout space and the screen does not jump.
     * Only the invite link uses GONE.
     */
    private fun changeLoginTypeView() {
        binding.loginTvType
            .setText(if (isPasswordLogin) R.string.mcenter_change_to_pwd_login else R.string.member_login_by_code)
        binding.loginTvChangeType
            .setText(if (isPasswordLogin) R.string.member_login_by_code else R.string.mcenter_change_to_pwd_login)
        binding.loginTvInviteCode.visibility = if (isPasswordLogin) View.GONE else View.VISIBLE
        binding.loginPasswordPanelLayout.visibility =
            if (isPasswordLogin) View.VISIBLE else View.INVISIBLE
        binding.loginCodePanelLayout.visibility = if (isPasswordLogin) View.INVISIBLE else View.VISIBLE
        binding.loginTvByCodeFirstHint.visibility =  if (isPasswordLogin) View.INVISIBLE else View.VISIBLE

        // Focus moves to the active field only if the phone field is not focused, leaving the
        // user's typing undisturbed.
        if (!phoneNumHasFocus) {
            if (isPasswordLogin) {
                binding.passEdit.isFocusable = true
                binding.passEdit.isFocusableInTouchMode = true
                binding.passEdit.requestFocus()
            } else {
                binding.codeEdit.isFocusable = true
                binding.codeEdit.isFocusableInTouchMode = true
                binding.codeEdit.requestFocus()
            }
        }
    }

    /**
     * Empty codes are ignored. The code is written as given, and areaCode() strips any '+' when it
     * is read.
     */
    override fun onCountrySelected(country: CountryModel) {
        if (country.getAreaCode().length > 0) {
            binding.areaCode.setText(country.getAreaCode())
        }
    }


    //#手机号
    override fun phone(): String? {
        // Passes the prompt strings and the bounds 7 and 12 to McUtils.getEdit. A null result
        // makes both getForms and getSmsParams give up.
        return if (binding.phoneNumEdit == null) {
            ""
        } else {
            McUtils.getEdit(
                binding.phoneNumEdit,
                R.string.mcenter_please_input_ok_mobile, R.string.mcenter_please_input_error_mobile,
                7, 12
            )
        }
    }

    /**
     * Reads the displayed code, or the configured default when the view is absent, and removes
     * every '+': "+44" becomes "44".
     */
    override fun areaCode(): String? {
        var areaCode: String
        areaCode = if (binding.areaCode == null) {
            AppConfigManager.get().phoneAreaCode
        } else {
            binding.areaCode.text.toString()
        }
        areaCode = areaCode.replace("+", "")
        return areaCode
    }

    //#密码
    override fun password(): String? {
        // The keyboard is hidden before the password is read, which happens during getForms on
        // submit.
        hideSoftKey(binding.passEdit)
        return McUtils.getEdit(
            binding.passEdit,
            R.string.mcenter_please_input_pwd, R.string.member_password_format_error, 6, 20
        )
    }

    //#验证码
    override fun smsCode(): String? =
        if (binding.codeEdit != null) McUtils.getEdit(
            binding.codeEdit,
            R.string.mcenter_please_input_verify_code
        ) else ""

    /**
     * When a member is logged in, the stored profile's area code and phone are used and the form
     * is ignored. Otherwise the form supplies them, plus the invite code if non-empty, and a
     * rejected phone makes the whole result null.
     */
    fun getSmsParams(type: SendSmsType): MemberData.SendSms.ISetter? {
        var impl: MemberData.SendSms.ISetter.Impl?
        if (MemberInfoLiveData.isLogin()) {
            impl = MemberData.SendSms.ISetter.Impl()
            impl.type = type.type
            impl.areaCode = MemberInfoLiveData.getInfo().areaCode
            impl.phone = MemberInfoLiveData.getInfo().phone
        } else {
            impl = MemberData.SendSms.ISetter.Impl()
            impl.type = type.type
            impl.areaCode = areaCode()
            val inviteCode = inviteCode
            if (!TextUtils.isEmpty(inviteCode)) {
                impl.inviteCode = inviteCode
            }
            val phone = phone()
            impl.phone = phone
            if (phone == null) {
                impl = null
            }
        }
        return impl
    }

    /**
     * The countdown is cancelled only when the activity is finishing, not on an ordinary pause.
     */
    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            intervalCountJob?.cancel()
        }
    }

    /**
     * Hides the soft keyboard for the view's window, only while the input method reports itself
     * active.
     */
    private fun hideSoftKey(v: View) {
        val imm = v.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Satisfies IActivityGetter by returning this activity.
     */
    override fun requireActivity(): FragmentActivity = this

}
