/*
 * Hosts the personal-information fragment inside the shared toolbar container: the base class asks
 * for the title and fragment, and after its setup the status bar is painted white with dark icons.
 */
package com.obronia.business.login.ui.activity.edit

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.obronia.business.login.R
import com.obronia.business.login.ui.fragment.PersonalInfoFragment
import com.obronia.component.ui.activity.ToolbarContainerActivity

/**
 * 个人信息界面
 */
class PersonalInfoActivity : ToolbarContainerActivity() {

    override fun getToolbarTitle(): String {
        return getString(R.string.main_mine_personal)
    }

    override fun newFragmentInstance(): Fragment {
        return PersonalInfoFragment.newInstance()
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        val compat = ViewCompat.getWindowInsetsController(findViewById(R.id.container))
        window.statusBarColor = Color.WHITE
        // Dark icons keep the status bar readable on white; this is skipped if no insets
        // controller is found for the container.
        compat?.isAppearanceLightStatusBars = true
    }

}
