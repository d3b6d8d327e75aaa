/*
 * Hosts the phone-binding form for an activity by wrapping the bound layout in a BindPhoneUiHolder
 * and forwarding lifecycle and country-picker events to it. The holder reports through doResult,
 * and only an empty message ends the screen with RESULT_OK. mHolder stays null until init runs, so
 * the safe calls in onPause and onCountrySelected do nothing before that point.
 */
package com.obronia.business.login.ui.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.business.login.R
import com.obronia.business.login.databinding.ActivityBindPhoneBinding
import com.obronia.business.login.ui.holder.BindPhoneUiHolder
import com.obronia.business.login.ui.view.country.CountrySelector
import com.obronia.component.ui.activity.BaseToolbarActivity
import com.obronia.repository.data.model.response.repository.mallwin.resource.CountryModel

class BindPhoneActivity : BaseToolbarActivity(), CountrySelector.IOnCountrySelectedListener {

    private val binding: ActivityBindPhoneBinding by viewBinding(CreateMethod.BIND)

    private var mHolder: BindPhoneUiHolder? = null

    override fun layoutRes(): Int {
        return R.layout.activity_bind_phone
    }

    override fun init(savedInstanceState: Bundle?) {
        // The double-bang throws if the theme supplies no action bar. It enables the up arrow in
        // the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        mHolder = object : BindPhoneUiHolder(binding.bindPhoneActivity) {
            // Returns null because the holder is hosted directly by this activity and has no
            // parent fragment.
            override fun getParentFragment(): Fragment? {
                return null
            }

            override fun doResult(msg: String) {
                // An empty message counts as success. Any other message leaves the activity open,
                // and this override does nothing more with it.
                if (TextUtils.isEmpty(msg)) {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // isFinishing tells the holder whether this pause is the final one before the activity
        // closes.
        mHolder?.onPause(isFinishing)
    }

    /**
     * The country picker calls back into the activity, which hands the chosen CountryModel
     * straight to the holder.
     */
    override fun onCountrySelected(country: CountryModel) {
        mHolder?.onCountrySelected(country)
    }
}
