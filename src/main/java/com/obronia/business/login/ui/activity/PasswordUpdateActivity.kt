/*
 * Password change screen: init shows a tip containing the member's masked phone number and
 * attaches a PasswordResetUiHolder to the bound layout. The holder's doResult carries no message
 * and only handles success, so the screen toasts, returns RESULT_OK and finishes. Pause events are
 * forwarded with the finishing flag.
 */
package com.obronia.business.login.ui.activity

import android.os.Bundle
import android.text.TextUtils

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.business.login.R
import com.obronia.business.login.databinding.ActivityPasswordUpdateBinding
import com.obronia.business.login.ui.holder.PasswordResetUiHolder
import com.obronia.component.ui.activity.BaseToolbarActivity
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.util.ToastUtils

class PasswordUpdateActivity : BaseToolbarActivity() {

    private val binding by viewBinding<ActivityPasswordUpdateBinding>(CreateMethod.BIND)

    override fun layoutRes(): Int {
        return R.layout.activity_password_update
    }

    private var mHolder: PasswordResetUiHolder? = null

    // Masks the phone number, keeping only its first and last three digits
    private fun hidePhone(phone: String): String {
        if (TextUtils.isEmpty(phone)) {
            return "***"
        }
        val result: String
        // Numbers shorter than three characters are not masked, only padded, so "12" becomes
        // "12****".
        if (phone.length < 3) {
            result = phone + "****"
        } else {
            // For lengths three to five the kept parts overlap, so "12345" gives "123****345".
            result = phone.substring(0, 3) + "****" + phone.substring(phone.length - 3)
        }
        return result
    }

    override fun init(savedInstanceState: Bundle?) {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Reads the phone from MemberInfoLiveData once, at init, so later profile changes do not
        // update the tip.
        binding.tvUpdatePwdTips.text = getString(R.string.mcenter_update_pwd_tips,hidePhone(MemberInfoLiveData.getInfo().phone))
        mHolder = object : PasswordResetUiHolder(binding.passwordUpdateActivity){
            override fun doResult() {
                ToastUtils.showShort(this@PasswordUpdateActivity,this@PasswordUpdateActivity.resources.getString(R.string.main_update_pwd_success_tips))
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mHolder?.onPause(isFinishing)
    }
}
