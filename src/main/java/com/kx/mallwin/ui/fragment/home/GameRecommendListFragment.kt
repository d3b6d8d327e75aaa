/*
 * Shows a list of adverts as a three-column grid of tappable items. Tapping an item calls the
 * optional listener, reads a gameId from the item's actionPath, and, if it is a positive integer,
 * posts an "event_live_room" event. That event carries an Intent holding AnchorData for that game.
 * Instances must come from newInstance, because init reads the list from the arguments that
 * newInstance writes, and only newInstance sets the listener.
 */
package com.kx.mallwin.ui.fragment.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.obronia.adapter.rv.BaseRvAdapter
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.liveevent.data.EventIntentLiveData
import com.obronia.liveevent.data.EventWrapper
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdvertModel
import com.obronia.repository.util.ParamsUtils
import com.obronia.util.ViewClickUtils
import com.kx.mallwin.R
import com.kx.mallwin.adapter.binder.MainHomeRecommendGameRecommendBinder
import com.kx.mallwin.databinding.FragmentMainHomeRecommendGameRecommendBinding
import com.kx.mallwin.ui.view.NoScrollGridLayoutManager

class GameRecommendListFragment : BaseSupportFragment() {

    /**
     * Read in init from the arguments that newInstance sets, so a fragment recreated by the system
     * shows the same icons.
     */
    private lateinit var list: List<AdvertModel>;
    private var mListener: OnClickListener? = null
    /**
     * CreateMethod.BIND binds to the fragment's existing view, inflated from layoutRes, rather
     * than inflating a layout of its own.
     */
    private val binding: FragmentMainHomeRecommendGameRecommendBinding by viewBinding(createMethod = CreateMethod.BIND)

    override fun layoutRes(): Int {
        return R.layout.fragment_main_home_recommend_game_recommend;
    }

    override fun init(savedInstanceState: Bundle?) {
        // A fragment built without newInstance has no arguments, so it falls back to an empty list
        // and shows an empty grid.
        list = arguments?.getParcelableArrayList<AdvertModel>(ADVERT_LIST) ?: emptyList()
        initView();
    }

    override fun initData() {
    }

    private fun initView() {
        // Three columns in a vertical grid, so seven adverts fill three rows of 3, 3 and 1.
        val layoutManager = NoScrollGridLayoutManager(activity, 3)
        layoutManager.setScrollEnabled(false)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        binding.mGameTypeRv.layoutManager = layoutManager

        val adapter = BaseRvAdapter()
        // Subclasses the shared binder only to add a click handler; super binds the item's content
        // first.
        adapter.register(AdvertModel::class.java, object : MainHomeRecommendGameRecommendBinder() {
            override fun onBindViewHolder(holder: GameLiveHolder, item: AdvertModel) {
                super.onBindViewHolder(holder, item)
                holder.itemView.setOnClickListener {
                    // Drops repeated taps that isFastClick reports, so a double tap does not post
                    // two events.
                    if (ViewClickUtils.isFastClick(it)) {
                        return@setOnClickListener
                    }
                    // The listener runs before any parsing, so it fires for every accepted tap,
                    // even when the path holds no usable gameId.
                    if (mListener != null) {
                        mListener!!.onClick()
                    }
                    val path = item.actionPath
                    // For an actionPath ending in "?gameId=12", this gives "12", then 12, then
                    // AnchorData(12, 1). A missing key gives null, which isEmpty skips. "abc"
                    // throws NumberFormatException, which the catch below absorbs. "0" or "-3"
                    // parse but fail the gameId > 0 check, so nothing is sent.
                    val params = ParamsUtils.getUrlPramNameAndValue(path)
                    val gameIdStr = params["gameId"] as String?
                    if (!TextUtils.isEmpty(gameIdStr)) {
                        try {
                            val gameId = gameIdStr!!.toInt()
                            if (gameId > 0) {
                                // 游戏直播间列表
                                val anchorData = AnchorData(gameId, 1)
                                val intent = Intent()
                                intent.putExtra("anchor_data", anchorData)
                                // A receiver observing EventIntentLiveData must match both the
                                // "event_live_room" key and the "anchor_data" extra name.
                                EventIntentLiveData.send(
                                    EventWrapper(
                                        "event_live_room",
                                        intent
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }


                }
            }
        })

        binding.mGameTypeRv.adapter = adapter
        // Fills the grid once, after the adapter is attached; the list is not updated later.
        adapter.setData(list)
    }

    companion object {
        /**
         * Key for the list in the arguments; newInstance copies the list into an ArrayList because
         * putParcelableArrayList accepts only that type.
         */
        private const val ADVERT_LIST = "advert_list"

        /**
         * @return A new instance of fragment GameRecommendListFragment.
         */
        fun newInstance(
            list: List<AdvertModel>,
            listener: OnClickListener?
        ): GameRecommendListFragment {
            // The list goes in the arguments and survives recreation; the listener lives only in
            // a field, so a recreated page no longer closes the dialog on a tap.
            val fragment = GameRecommendListFragment()
            fragment.arguments = Bundle().apply { putParcelableArrayList(ADVERT_LIST, ArrayList(list)) }
            fragment.mListener = listener
            return fragment
        }

    }

    /**
     * Lets the creator react to any accepted tap, before the item's own navigation is attempted.
     */
    interface OnClickListener {
        fun onClick()
    }
}
