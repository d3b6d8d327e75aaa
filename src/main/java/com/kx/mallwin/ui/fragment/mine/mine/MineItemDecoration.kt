package com.kx.mallwin.ui.fragment.mine.mine

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.obronia.app.view.RecycleViewDivider

/** One pixel line of the given colour below each row of the "mine" list. */
class MineItemDecoration(context: Context?, color: Int) :
    RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 1, color)
