/*
 * Shows a ChangeBindPhoneFragment inside a toolbar container, with the title taken from a string
 * resource. The current area code and phone number come from the launching intent and are passed
 * on to the fragment.
 */
package com.obronia.business.login.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obronia.business.login.R
import com.obronia.business.login.ui.fragment.ChangeBindPhoneFragment
import com.obronia.component.ui.activity.ToolbarContainerActivity

class ChangeBindPhoneActivity : ToolbarContainerActivity() {

    override fun getToolbarTitle(): String {
        return getString(R.string.member_change_bind_phone)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Runs after super.init, so the white status bar replaces whatever the base class set.
        window.statusBarColor = Color.WHITE
    }

    override fun newFragmentInstance(): Fragment {
        // Either extra may be null if the caller omitted it. Both values are handed to the
        // fragment without checking.
        val area_code = intent.getStringExtra("area_code")
        val phone_num = intent.getStringExtra("phone_num")
        return ChangeBindPhoneFragment.newInstance(area_code, phone_num)
    }
}
