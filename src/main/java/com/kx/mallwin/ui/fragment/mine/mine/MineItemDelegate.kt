/*
 * Creates the row holder for the mine list by inflating rv_item_mine against the parent without
 * attaching it. Binding the data is left to the ISettings.Binder base and MineData.MineHolder.
 */
package com.kx.mallwin.ui.fragment.mine.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obronia.app.view.ISettings
import com.kx.mallwin.R

/** Row of the "mine" list: inflates rv_item_mine into a MineData.MineHolder. */
class MineItemDelegate : ISettings.Binder<MineData.MineHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): MineData.MineHolder {
        return MineData.MineHolder(LayoutInflater.from(context).inflate(R.layout.rv_item_mine, parent, false))
    }
}
