/*
 * Opens the reminder settings screen for the FOLLOWED reminder type. The container base class
 * takes the toolbar title and the fragment from the two overrides here. Init keeps the base setup
 * and only adds a white status bar.
 */
package com.kx.mallwin.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obronia.component.ui.activity.ToolbarContainerActivity
import com.obronia.repository.data.model.params.repository.mallwin.notice.RemindType
import com.kx.mallwin.R
import com.kx.mallwin.ui.fragment.mine.settings.ReminderFragment

class OpenLiveReminderActivity : ToolbarContainerActivity() {
    override fun getToolbarTitle(): String {
        return getString(R.string.settings_notification_followed_tip_open_live)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The status bar color is set after super.init, so any color the base class applies is
        // replaced.
        window.statusBarColor = Color.WHITE
    }

    override fun newFragmentInstance(): Fragment {
        return ReminderFragment.newInstance(RemindType.FOLLOWED)
    }
}
