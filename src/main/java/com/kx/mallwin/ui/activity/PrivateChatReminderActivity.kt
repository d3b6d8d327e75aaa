/*
 * Opens the reminder settings screen for the CHAT reminder type, using the private-chat title
 * string. The container base class gets its title and fragment from these overrides, and init only
 * adds a white status bar after the base setup.
 */
package com.kx.mallwin.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.obronia.component.ui.activity.ToolbarContainerActivity
import com.obronia.repository.data.model.params.repository.mallwin.notice.RemindType
import com.kx.mallwin.R
import com.kx.mallwin.ui.fragment.mine.settings.ReminderFragment

class PrivateChatReminderActivity : ToolbarContainerActivity() {
    override fun getToolbarTitle(): String {
        return getString(R.string.settings_notification_followed_tip_private_chat)
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        window.statusBarColor = Color.WHITE
    }

    override fun newFragmentInstance(): Fragment {
        // This is the same ReminderFragment as the open-live screen; only the CHAT type passed
        // here is different.
        return ReminderFragment.newInstance(RemindType.CHAT)
    }
}
