package com.kx.mallwin.ui.fragment.flash

import com.kx.mallwin.ui.fragment.mine.mine.MineItemDecoration
import com.kx.mallwin.ui.fragment.mine.mine.MineItemDelegate

/** The flash "my" tab shows its rows like the "mine" list. */
typealias MineRvDelegate = MineItemDelegate
/**
 * These aliases keep the flash tab's own names while it shares the mine list classes.
 */
typealias MineRvDecoration = MineItemDecoration
typealias UserSettingsSubscriber = com.kx.mallwin.ui.fragment.mine.mine.UserSettingsSubscriber
