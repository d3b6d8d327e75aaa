/*
 * Hosts the shield list screen: it draws edge to edge with inset spacing on the toolbar and root,
 * puts a ShieldFragment in the content container, and closes when the return button is tapped.
 */
package com.obronia.im.ui.activity

import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.obronia.app.util.setBottomInsetPadding
import com.obronia.app.util.setTopInsetMargin
import com.obronia.component.ui.activity.BaseToolbarActivity
import com.obronia.component.util.FragmentUtils
import com.obronia.im.ui.R
import com.obronia.im.ui.databinding.ActivityShieldListBinding
import com.obronia.im.ui.fragment.ShieldFragment

class ShieldListActivity : BaseToolbarActivity() {

    /**
     * BIND attaches to the view already inflated from layoutRes instead of inflating a new one.
     */
    private val binding: ActivityShieldListBinding by viewBinding(CreateMethod.BIND)

    override fun layoutRes(): Int = R.layout.activity_shield_list

    override fun init(savedInstanceState: Bundle?) {
        // 设置沉浸式
        val windowInsetsController = ViewCompat.getWindowInsetsController(binding.root)
        // Content now draws behind the system bars, so the toolbar margin and root padding below
        // supply the inset spacing.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // False gives light status bar icons, for a dark background.
        windowInsetsController?.isAppearanceLightStatusBars = false
        binding.toolbar.setTopInsetMargin(true)
        binding.root.setBottomInsetPadding(true)

        FragmentUtils.replaceFragmentToActivity(
            R.id.content,
            supportFragmentManager,
            ShieldFragment.newInstance()
        )

        binding.tvReturn.setOnClickListener { finish() }
    }
}
