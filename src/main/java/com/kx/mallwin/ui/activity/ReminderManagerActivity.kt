/*
 * Opens the reminder management screen inside the toolbar container base class. This activity
 * supplies only the title string and a new ReminderManagerFragment, and init adds a white status
 * bar after the base setup.
 */
package com.kx.mallwin.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obronia.component.ui.activity.ToolbarContainerActivity
import com.kx.mallwin.R
import com.kx.mallwin.ui.fragment.mine.settings.ReminderManagerFragment

class ReminderManagerActivity : ToolbarContainerActivity() {
    override fun getToolbarTitle(): String {
        return getString(R.string.settings_reminder_management)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        window.statusBarColor = Color.WHITE
    }

    override fun newFragmentInstance(): Fragment {
        return ReminderManagerFragment.newInstance()
    }
}
