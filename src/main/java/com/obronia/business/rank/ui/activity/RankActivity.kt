/*
 * Hosts a ranking list inside a toolbar container, drawn edge to edge with light-content system
 * bar icons turned off. init reads the rank type and member id from the launching intent before
 * calling super.init. newFragmentInstance passes both values to RankTabFragment. The toolbar gets
 * a top inset margin and the root view gets bottom inset padding, so content clears the system
 * bars.
 */
package com.obronia.business.rank.ui.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

import com.obronia.app.util.setBottomInsetPadding
import com.obronia.app.util.setTopInsetMargin
import com.obronia.business.rank.R
import com.obronia.business.rank.ui.fragment.RankTabFragment
import com.obronia.component.ui.activity.ToolbarContainerActivity
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankType

class RankActivity : ToolbarContainerActivity() {
    var type: RankType? = null
    var memberId: String? = null

    override fun init(savedInstanceState: Bundle?) {
        // Lets content draw behind the system bars; the inset helpers below add that spacing back.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.getWindowInsetsController(toolbar)?.apply {
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }
        // Either extra may be missing; a missing rank_type becomes null and is passed to
        // RankTabFragment unchanged.
        type = intent.getSerializableExtra("rank_type") as RankType?
        memberId = intent.getStringExtra("key_app_member_id")
        super.init(savedInstanceState)
        supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                this,
                R.drawable.icon_tab_back
            )
        )
        toolbar.setTopInsetMargin(true)
        findViewById<View>(R.id.root)?.setBottomInsetPadding(true)

    }

    override fun getToolbarTitle(): String {
        return getString(R.string.chat_lib_user_rank_fans_contribute)
    }


    override fun layoutRes(): Int = R.layout.chat_lib_activity_rank

    override fun newFragmentInstance(): Fragment {
        return RankTabFragment.newInstance(type, memberId)
    }
}
