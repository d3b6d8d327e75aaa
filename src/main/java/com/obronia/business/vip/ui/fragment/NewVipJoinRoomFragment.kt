/*
 * Plays a VIP room-entry SVGA animation in its layout each time VipJoinRoomLiveData emits. init
 * creates the player, initialises SVGA sound, and registers two observers. The first is
 * lifecycle-bound and destroys the player when the room setting disables the effect. The second is
 * a forever observer that plays each entry. onDestroy removes the forever observer and destroys
 * the player, so each init must be paired with that teardown.
 */
package com.obronia.business.vip.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.obronia.business.vip.R
import com.obronia.business.vip.data.livedata.VipJoinRoomLiveData
import com.obronia.business.vip.databinding.ChatLibNewFragmentNoticeVipBinding
import com.obronia.component.ui.fragment.BaseSupportFragment
import com.obronia.im.data.model.im.chat.VipJoinRoom
import com.obronia.repository.data.livedata.RoomSettingLiveData
import com.obronia.repository.data.model.response.repository.mallwin.live.GetRoom
import com.opensource.svgaplayer.SVGASoundManager

class NewVipJoinRoomFragment : BaseSupportFragment() {

    /**
     * CreateMethod.BIND binds to the view inflated from layoutRes, so binding can only be used
     * while that view exists.
     */
    private val binding: ChatLibNewFragmentNoticeVipBinding by viewBinding(ChatLibNewFragmentNoticeVipBinding::class.java, CreateMethod.BIND, emptyVbCallback())
    private var observer: Observer<VipJoinRoom>? = null

    private var vipJoinSvgaPlayUtils: VipJoinSvgaPlayUtils? = null
    private var getRoom: GetRoom? = null

    override fun layoutRes(): Int {
        return R.layout.chat_lib_new_fragment_notice_vip
    }

    override fun init(bundle: Bundle?) {
        // Returning here leaves observer null, so no entries play and onDestroy has nothing to
        // remove.
        if (context == null) {
            return
        }
        getRoom = arguments?.getParcelable("room_init")
        vipJoinSvgaPlayUtils = VipJoinSvgaPlayUtils()

        SVGASoundManager.init()

        // Stop the join effect when the room setting turns it off
        RoomSettingLiveData.INSTANCE.getLiveData().observe(this) {
            if (it != null && !it.isShowVipJoinEffect) {
                vipJoinSvgaPlayUtils?.destroy()
            }
        }
        // Observed forever, removed again in onDestroy
        observer = Observer { vipJoinRoom ->
            if (vipJoinRoom != null && view != null) {
                playVipJoinRoomSvgaUrl(vipJoinRoom)
            }
        }
        VipJoinRoomLiveData.INSTANCE.getLiveData().observeForever(observer!!)
    }

    override fun initData() {

    }

    private fun playVipJoinRoomSvgaUrl(vipJoinRoom: VipJoinRoom) {
        vipJoinSvgaPlayUtils?.playVipJoinRoomSvgaUrl(binding.svgaVipJoinRoomAnim, vipJoinRoom)
    }

    override fun onDestroy() {
        super.onDestroy()
        observer?.let { VipJoinRoomLiveData.INSTANCE.getLiveData().removeObserver(it) }
        vipJoinSvgaPlayUtils?.destroy()
    }


    companion object {
        /**
         * With the default null, the bundle holds a null "room_init", and init reads back null.
         */
        fun newInstance(getRoom: GetRoom? = null) = NewVipJoinRoomFragment().apply {
            arguments = Bundle().apply {
                putParcelable("room_init", getRoom)
            }
        }

    }
}
