/*
 * Hosts the match ranking layout with a white status bar, a back arrow and a title taken from the
 * launching intent. Its help icon posts an event_h5 event that carries the bundle for the
 * match-info H5 article, so the activity never opens that page itself.
 */
package com.kx.mallwin.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.component.ui.activity.BaseToolbarActivity
import com.obronia.liveevent.data.EventIntentLiveData
import com.obronia.liveevent.data.EventWrapper
import com.obronia.repository.constants.H5Article
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import com.kx.mallwin.databinding.ActivityMatchLayoutBinding

/**
 * 赛事砖石榜 排行榜
 */
class MatchTabActivity : BaseToolbarActivity() {
    override fun layoutRes() = R.layout.activity_match_layout

    private val binding: ActivityMatchLayoutBinding by viewBinding(CreateMethod.BIND)

    override fun init(savedInstanceState: Bundle?) {
        window.statusBarColor = Color.WHITE
        if (intent.extras != null) {
            // If the extras exist but have no "title" key, getString returns null and the title is
            // left blank.
            binding.tvTitle.text = intent.extras!!.getString("title")
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.helpIv.setOnClickListener {
            // Taps that come inside the fast-click window are dropped, so one burst of taps sends
            // the event only once.
            if (ViewClickUtils.isFastClick(it)) return@setOnClickListener
            val intent = Intent()
            intent.putExtras(H5Article.matchInfo.buildH5Bundle(this))
            // The Intent is only a carrier for the bundle; it is handed to EventIntentLiveData
            // rather than passed to startActivity.
            EventIntentLiveData.send(EventWrapper("event_h5", intent))
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
