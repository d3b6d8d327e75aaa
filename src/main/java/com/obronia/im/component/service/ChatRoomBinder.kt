/*
 * Binder handed to bound clients; it forwards each IChatRoomService call to ChatRoomModeService,
 * and if that service reference is null the calls do nothing.
 */
package com.obronia.im.component.service

import android.os.Binder

import com.obronia.im.data.model.im.ChatRoomData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * @desc: 自定义Binder, 内部作为服务内外沟通调用的桥梁
 */
class ChatRoomBinder(private val service: ChatRoomModeService?) : Binder(), IChatRoomService {
    override fun messageCall(): Flow<ChatRoomData<*>> {
        // With no service, an empty flow is returned, which completes at once without emitting.
        return service?.messageCall() ?: flow { }
    }

    override fun addIMCallBack(listener: IMCallBack) {
        service?.addIMCallBack(listener)
    }

    override fun removeIMCallBack(listener: IMCallBack) {
        service?.removeIMCallBack(listener)
    }

    override fun sendMessage(chatRoomData: ChatRoomData<*>) {
        service?.sendMessage(chatRoomData)
    }

}
