/*
 * Contract for the chat room service: an incoming message flow, callback registration and sending;
 * ChatRoomBinder implements it by delegation.
 */
package com.obronia.im.component.service

import com.obronia.im.data.model.im.ChatRoomData

import kotlinx.coroutines.flow.Flow

interface IChatRoomService {

    fun messageCall(): Flow<ChatRoomData<*>>

    fun addIMCallBack(listener: IMCallBack)

    fun removeIMCallBack(listener: IMCallBack)

    fun sendMessage(chatRoomData: ChatRoomData<*>)
}
