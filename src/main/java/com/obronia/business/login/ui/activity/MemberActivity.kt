/*
 * Builds the login screen from the configured login channels and adds a local "defaults"
 * phone-login entry. Each channel that Member can resolve becomes a clickable item, or the
 * dedicated Facebook button when its code is 7. The resolved channels are kept in unions so their
 * handlers receive activity results and pause events. Phone/password login runs in a separate
 * activity, and a successful result closes this screen. The invite code is cleared when the screen
 * starts and again when it is destroyed, and it is filled from a dialog.
 */
package com.obronia.business.login.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.obronia.app.util.setBottomInsetPadding
import com.obronia.business.login.McUtils
import com.obronia.business.login.Member
import com.obronia.business.login.R
import com.obronia.business.login.databinding.ActivityMemberLoginBinding
import com.obronia.business.login.ui.fragment.InputInvitationCodeDlg
import com.obronia.component.ui.activity.BaseToolbarActivity
import com.obronia.liveevent.data.EventIntentLiveData
import com.obronia.liveevent.data.EventWrapper
import com.obronia.repository.constants.AppConstants
import com.obronia.repository.constants.H5Article
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.member.MemberData.Channel.IGetter
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppSettingsModel.ChannelsModel
import com.obronia.repository.mmkv.ICache
import com.obronia.repository.util.Local
import com.obronia.repository.util.Objects
import com.obronia.util.ViewClickUtils

class MemberActivity : BaseToolbarActivity() {

    /**
     * Holds only the channels that Member resolved, in configuration order, with the defaults
     * entry last. onActivityResult and onPause iterate over this list.
     */
    private val unions: MutableList<IGetter> = ArrayList()

    private val binding: ActivityMemberLoginBinding by viewBinding(CreateMethod.BIND)

    /**
     * Filled by InputInvitationCodeDlg when the invite-code text is tapped. It starts empty each
     * time a new instance is created.
     */
    var inviteCode = ""

    companion object {
        // 手机号密码登录code
        private const val PHONE_PASSWORD_LOGIN_CODE = 101
    }

    override fun layoutRes(): Int {
        return R.layout.activity_member_login
    }

    /**
     * 初始化页面
     * @param savedInstanceState
     */
    override fun init(savedInstanceState: Bundle?) {
        // initView runs first because it clears the cached invite code and sets up the toolbar
        // before the channel items are inflated.
        initView()
        initOtherChannel()
        initUserAgreement()
    }

    /**
     * 初始化登录渠道配置
     */
    private fun initOtherChannel() {
        var loginChannels: MutableList<ChannelsModel>? =
            AppConstants.filterChannels(ChannelsModel.Type.login)
        // Clearing the list keeps handlers from being added twice if this method runs again.
        unions.clear()
        if (Objects.isEmpty(loginChannels)) {
            loginChannels = ArrayList<ChannelsModel>()
        }
        // The phone-login entry is always appended, so it comes after every configured channel. It
        // shows up only if Member.getLoginChannel("defaults") resolves it.
        val phoneLoginChannel = ChannelsModel()
        phoneLoginChannel.code = "defaults"
        phoneLoginChannel.name = "Defaults"
        phoneLoginChannel.type = "1"
        loginChannels!!.add(phoneLoginChannel)
        val inflater = LayoutInflater.from(this)
        val iterator = loginChannels.iterator()
        while (iterator.hasNext()) {
            val channel = iterator.next()
            // A null result means there is no local implementation for this code. The else branch
            // at the bottom then drops the channel.
            val channelItem = Member.getLoginChannel(channel.code)
            if (channelItem != null) {
                if (channelItem.unionHandler() != null) {
                    // The handler receives a lambda that yields this activity, so it can get the
                    // activity later when it needs it.
                    channelItem.unionHandler().init { this@MemberActivity }
                }
                unions.add(channelItem)
                val itemView: View = inflater.inflate(
                    R.layout.tpl_mcenter_union_login_item, binding.unionLoginPanel, false
                )
                // The resolved IGetter is stored in the view's tag under the layout id, so the
                // shared click listener can read it back.
                itemView.setTag(R.layout.tpl_mcenter_union_login_item, channelItem)
                val itemBg = itemView.findViewById<ConstraintLayout>(R.id.union_bg)
                val ivWechat = itemView.findViewById<ImageView>(R.id.union_icon)
                // channel codes: 1 = phone/password, 7 = Facebook, 8 = Google
                if (!TextUtils.isEmpty(channel.icon)) {
                    Glide.with(ivWechat).load(channel.icon).into(ivWechat)
                    itemBg.background =
                        if (channelItem.code() == 8) resources.getDrawable(R.drawable.bg_login_google_selector) else null
                } else if (channelItem.code() == 1) {
                    Glide.with(ivWechat).load(R.drawable.icon_login_phone).into(ivWechat)
                    itemBg.background =
                        resources.getDrawable(R.drawable.bg_login_defaults_selector)
                }
                itemView.setOnClickListener { v ->
                    val item =
                        v.getTag(R.layout.tpl_mcenter_union_login_item) as IGetter
                    //手机号密码登录页面
                    if (item.code() == 1) {
                        val intent = Intent(v.context, PhonePasswordLoginActivity::class.java)
                        startActivityForResult(intent, PHONE_PASSWORD_LOGIN_CODE)
                        return@setOnClickListener
                    }
                    if (item.unionHandler() != null) {
                        // Code 7 never starts here, because that channel uses its own button
                        // below.
                        if (item.code() != 7) item.unionHandler()
                            .startUnion()
                    }
                }
                // A code-7 channel is not added to the panel. The Facebook button is shown
                // instead, and on each click it looks the channel up again by the "facebook" code.
                if (channelItem.code() == 7) {
                    binding.loginBtnFacebookLogin.visibility = View.VISIBLE
                    binding.loginBtnFacebookLogin.setOnClickListener {
                        val item = Member.getLoginChannel("facebook")
                        if (item?.unionHandler() != null) {
                            item.unionHandler().startUnion()
                        }
                    }
                } else {
                    binding.unionLoginPanel.addView(itemView)
                }
            } else {
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is being walked.
                iterator.remove()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Pressing up while logged out broadcasts "event_community_follow_tab" before leaving.
            if (!MemberInfoLiveData.isLogin()) {
                EventIntentLiveData.Companion.send(EventWrapper("event_community_follow_tab"))
            }
            // Returns false without calling super, so the base class never handles the home item
            // here.
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 101 with RESULT_OK closes the screen. For example, request 101 with
        // RESULT_CANCELED falls through to the loop, which passes every result to each union
        // handler so each one can check whether the result is its own.
        if (requestCode == PHONE_PASSWORD_LOGIN_CODE && resultCode == RESULT_OK) {
            finish()
        } else {
            for (channel in unions) {
                if (channel.unionHandler() != null) {
                    channel.unionHandler().onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * 初始化页面布局
     */
    private fun initView() {
        // Lets the content draw behind the system bars. The next line pads the bottom so the views
        // stay clear of the navigation inset.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        binding.root.setBottomInsetPadding(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Clears any invite code cached by an earlier session before the user can enter a new one.
        ICache.inviteCode().clear()
        binding.loginIvClose.setOnClickListener { v: View ->
            if (ViewClickUtils.isFastClick(v)) return@setOnClickListener
            finish()
        }
        binding.tvInviteCode.setOnClickListener { v: View ->
            if (ViewClickUtils.isFastClick(v)) return@setOnClickListener
            // The dialog's callback stores the entered code in inviteCode. The dialog is shown
            // with an empty tag.
            val dlg = InputInvitationCodeDlg {
                inviteCode = it
            }
            dlg.show(supportFragmentManager, "")
        }
    }

    /**
     * 初始化用户条款
     */
    private fun initUserAgreement() {
        val text = SpannableStringBuilder()
        text.append(getString(R.string.member_user_agreement_tips))
        // Only for the vi_vn language, a line break is added so the agreement link starts on a new
        // line.
        if (Local.getCurrent(this) == Local.Language.vi_vn) {
            text.append("\n")
        }
        binding.userAgreementTv.text = McUtils.append(text,
            getString(R.string.h5_title_user_agreement),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent()
                    intent.putExtras(H5Article.userAgreement.buildH5Bundle(widget.context))
                    // Rather than starting the page itself, the click sends an "event_h5" intent
                    // that carries the user-agreement H5 bundle.
                    EventIntentLiveData.Companion.send(EventWrapper("event_h5", intent))
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The link text is drawn in blue and underlined.
                    ds.color = Color.parseColor("#488FEE")
                    ds.isUnderlineText = true
                }
            }, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        binding.userAgreementTv.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing here as well keeps the invite code from outliving this screen.
        ICache.inviteCode().clear()
    }

    override fun onPause() {
        super.onPause()
        // Every resolved handler learns whether this pause is the final one.
        for (channel in unions) {
            if (channel.unionHandler() != null) {
                channel.unionHandler().onPause(isFinishing)
            }
        }
        // The soft keyboard is hidden only when the activity is finishing, and only if some view
        // currently has focus.
        if (isFinishing) {
            val view = currentFocus
            if (view != null) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
