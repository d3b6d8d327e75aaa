/*
 * Shows the game ranking screen. The activity inflates its layout, makes the status bar white and
 * turns on the toolbar's up arrow. It then puts a new GameRankHomeFragment into the fl_container
 * view, and that fragment supplies all of the ranking content.
 */
package com.kx.mallwin.ui.activity

import android.graphics.Color
import android.os.Bundle
import com.obronia.component.ui.activity.BaseToolbarActivity
import com.obronia.component.util.FragmentUtils
import com.kx.mallwin.R
import com.kx.mallwin.ui.fragment.game.GameRankHomeFragment

/**
 * 游戏排行榜主界面
 */
class GameRankHomeActivity : BaseToolbarActivity() {
    override fun layoutRes() = R.layout.activity_game_rank_layout

    override fun init(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.WHITE
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        FragmentUtils.replaceFragmentToActivity(
            R.id.fl_container,
            supportFragmentManager,
            GameRankHomeFragment.newInstance()
        )
    }
}
