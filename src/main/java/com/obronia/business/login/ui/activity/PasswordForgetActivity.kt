/*
 * Password recovery screen: init wraps the bound layout root in a PasswordForgetUiHolder subclass,
 * and that holder reports back through doResult. An empty message means success, so the screen
 * toasts, sets RESULT_OK and closes. Any other message is shown as a toast. Pause events and
 * country picks from CountrySelector go to the same holder, and both are ignored until init has
 * created it.
 */
package com.obronia.business.login.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.business.login.R
import com.obronia.business.login.databinding.ActivityPasswordForgetBinding
import com.obronia.business.login.ui.holder.PasswordForgetUiHolder
import com.obronia.business.login.ui.view.country.CountrySelector
import com.obronia.component.ui.activity.BaseToolbarActivity
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel
import com.obronia.util.ToastUtils

class PasswordForgetActivity : BaseToolbarActivity(), CountrySelector.IOnCountrySelectedListener {

    private val binding by viewBinding<ActivityPasswordForgetBinding>(CreateMethod.BIND)

    override fun layoutRes(): Int {
        return R.layout.activity_password_forget
    }

    private var mHolder: PasswordForgetUiHolder? = null

    override fun init(savedInstanceState: Bundle?) {
        // The non-null assertion throws if the theme supplies no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mHolder = object : PasswordForgetUiHolder(binding.passwordForgetActivity) {
            override fun doResult(msg: String) {
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(context(),getString(R.string.main_login_success_tips))
                    this@PasswordForgetActivity.setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    // The literal text "msg" is swapped for the generic failure string, while any
                    // other text is shown as given.
                    ToastUtils.showShort(context(),if ("msg" == msg) getString(R.string.main_login_fail_tips) else msg)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Passes whether the activity is finishing, so the holder can tell closing from going to
        // the background.
        mHolder?.onPause(isFinishing)
    }

    override fun onCountrySelected(country: CountryModel) {
        mHolder?.onCountrySelected(country)
    }
}
