/*
 * Hosts a web game page full-screen. The intent's url and game_code extras go to a
 * WebViewFragment, with each defaulting to an empty string. init makes the status bar transparent,
 * lays content out behind the system bars, and hides the action bar unless showToolbar is true.
 */
package com.kx.mallwin.game.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.Window
import androidx.fragment.app.Fragment
import com.obronia.component.ui.activity.ToolbarContainerActivity

class H5GameActivity : ToolbarContainerActivity(){

    // 游戏H5是否显示 Toolbar
    var showToolbar:Boolean = false

    override fun newFragmentInstance(): Fragment {
        val url = intent.getStringExtra("url") ?: ""
        val gameCode = intent.getStringExtra("game_code") ?: ""
        return WebViewFragment.newInstance(url,gameCode) as Fragment
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        //全屏显示
        if (Build.VERSION.SDK_INT >= 21) {
            val window: Window = window
            window.statusBarColor = Color.TRANSPARENT
        }
        if (Build.VERSION.SDK_INT >= 19) {
            val window: Window = window
            window.clearFlags(67108864)
        }
        window.decorView.systemUiVisibility = (SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        supportActionBar?.let {
            // showToolbar is read only here during init, so it must be true before init runs for
            // the toolbar to stay visible.
            if (!showToolbar) it.hide()
        }
    }

}
