/*
 * Declares a chat SDK wrapper covering setup, account login and logout, joining and leaving rooms,
 * messaging and teardown; incoming messages come out as a Flow of TopicMessage, while outgoing
 * ones go in as ChatRoomData.
 */
package com.obronia.im.data.model.sdk

import com.obronia.im.data.model.im.ChatRoomData
import com.obronia.im.data.model.im.IMRoomConfig
import com.obronia.im.data.model.im.TopicMessage

import kotlinx.coroutines.flow.Flow

/**
 * @desc: 集成聊天接口
 */
interface IChatRoom {

    /**
     * Takes no configuration; settings are passed separately through update and updateConnect.
     */
    fun init()

    /**
     * 更新配置
     */
    fun update(config: IMRoomConfig)

    /**
     * 登录账号连接
     */
    fun updateConnect(config: IMRoomConfig)

    /**
     * 登录账号验证
     */
    fun login()

    /**
     * 登出账号
     */
    fun logout()

    /**
     * 连接房间
     */
    fun connectRoom(imConfig: IMRoomConfig?)

    /**
     * 断开房间
     */
    fun disconnectRoom(imConfig: IMRoomConfig?)

    /**
     * 连接状态
     */
    fun isConnectSuccess(): Boolean

    /**
     * 发送信息
     */
    fun sendMessage(chatRoomData: ChatRoomData<*>?)

    /**
     * 接收消息
     */
    fun messageCall(): Flow<TopicMessage>


    /**
     * 销毁历史配置
     */
    fun destroy()
}
