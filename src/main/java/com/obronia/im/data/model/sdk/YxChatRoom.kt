/*
 * Keeps a NetEase NIM chat room session in step with the app's member login, enters the current
 * live room plus an optional linked room, and turns incoming custom messages into TopicMessage
 * values on a shared flow. The init block watches the member LiveData: on login it fetches the IM
 * user once, on logout it clears it, and either way it ends in init(). init() exits every room and
 * then either logs in, which calls joinRoom() on success, or calls joinRoom() directly. Each
 * incoming message's "ext" string goes through XCode and ChatMessageUtils, and PK link messages
 * can swap the linked room. update() must run before init(), and messageCall() before any message
 * is delivered.
 */
package com.obronia.im.data.model.sdk

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.obronia.im.component.service.IMCallBack
import com.obronia.im.data.livedata.IMRoomConfigLiveData
import com.obronia.im.data.livedata.YxUserLiveData
import com.obronia.im.data.model.im.ChatRoomData
import com.obronia.im.data.model.im.IMRoomConfig
import com.obronia.im.data.model.im.TopicMessage
import com.obronia.im.data.model.im.chat.AnchorCameraStatus
import com.obronia.im.data.model.im.chat.RewardGift
import com.obronia.im.data.model.im.live.AnchorLeave
import com.obronia.im.data.model.im.live.LinkStatus
import com.obronia.im.data.model.im.live.PKLinkPreInfo
import com.obronia.im.util.ChatMessageUtils
import com.obronia.repository.constants.UrlConstants
import com.obronia.repository.data.livedata.PersonInfoLiveData
import com.obronia.repository.data.livedata.VipMemberInfoLiveData
import com.obronia.repository.data.livedata.login.MemberInfoLiveData
import com.obronia.repository.data.model.common.LiveStatus
import com.obronia.repository.data.model.response.MemberInfo
import com.obronia.repository.data.model.response.repository.mallwin.live.YxUser
import com.obronia.repository.data.resources.mallwin.LiveRepository
import com.obronia.repository.data.source.local.mallwin.LiveLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.LiveRemoteDataSource
import com.obronia.repository.util.XCode
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.constant.ChatRoomModeEnum
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import io.reactivex.Flowable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.subscribers.DisposableSubscriber
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Implements IChatRoom over the NIM SDK. The init block registers a forever observer, so destroy()
 * is what releases this instance from the member LiveData.
 */
class YxChatRoom(
    /**
     * IM 连接回调
     */
    private val imCallBack: IMCallBack?,
) : IChatRoom {
    /**
     * 当前IM 配置
     */
    var currentImConfig: IMRoomConfig? = null

    /**
     * 登录状态观察者
     */
    private var observer: androidx.lifecycle.Observer<MemberInfo?>? = null

    /**
     * 获取消息监听
     */
    private var incomingChatRoomMsg: Observer<List<ChatRoomMessage>>? = null

    /**
     * 连接成功状态
     */
    private var isConnectSuccess = false

    /**
     * 消息发送通道
     */
    private var sendCallback: MutableSharedFlow<TopicMessage>? = null

    /**
     * 消息回调
     */
    private var messageCallback: Flow<TopicMessage>? = null

    /**
     * 能接收云信消息的连接房间 配置
     */
    var connectIMRoomConfig: IMRoomConfig? = null

    /**
     * 登录状态
     */
    var isLogin = false

    /**
     * 监听登录状态变化
     */
    init {
        // Restores the linked room saved in the CONNECTED LiveData, so a link accepted before this
        // instance existed is entered again by joinRoom().
        val imRoomConfig = IMRoomConfigLiveData.getLiveData(IMRoomConfigLiveData.Type.CONNECTED).value
        if (imRoomConfig != null) {
            connectIMRoomConfig = imRoomConfig
        }
        // Logged in with no cached IM user: fetch it and relogin. Logged out: clear the IM user,
        // log out and rerun init(), which then enters rooms anonymously because no IM user is
        // cached.
        observer = androidx.lifecycle.Observer { memberInfo ->
            if (MemberInfoLiveData.isLogin()) {
                // An IM user that is already cached is kept as is, and nothing else happens in
                // this branch.
                if (YxUserLiveData.get() == null) {
                    val liveRepository = LiveRepository.getInstance(LiveRemoteDataSource.getInstance(), LiveLocalDataSource.getInstance())
                    // singleOrError turns an empty or multi-item stream into an error, and errors
                    // here are only printed.
                    liveRepository.yxUser().singleOrError().subscribe(
                        object : DisposableSingleObserver<YxUser>() {
                            override fun onSuccess(yxUser: YxUser) {
                                if (yxUser != YxUserLiveData.get()) {
                                    YxUserLiveData.update(yxUser)
                                    // Reset so that init() takes the login() path, because it only
                                    // logs in while isLogin is false.
                                    isLogin = false
                                    init()
                                }
                            }

                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    )
                }
            } else {
                // 切换登录状态
                YxUserLiveData.update(null)
                isLogin = false
                logout()
                init()
            }
        }
        // If the LiveData already holds a value, observeForever dispatches it at once, so the
        // observer above can run during construction.
        MemberInfoLiveData.INSTANCE.getLiveData().observeForever(observer!!)
    }

    /**
     * Does nothing until update() has set currentImConfig. Exiting all rooms first means rooms
     * from an earlier config are left before new ones are entered. Example: IM user cached and
     * isLogin false leads to login() and then joinRoom(); no IM user leads straight to joinRoom().
     */
    override fun init() {
        // Becomes true again only when connectRoom succeeds for the current room's member.
        isConnectSuccess = false
        if (currentImConfig != null) {
            NIMClient.getService(ChatRoomService::class.java).exitChatRooms(ChatRoomModeEnum.ALL)
            Log.i("YxChatRoom", "ExitChatRooms: ALL")
            val yxUser = YxUserLiveData.get()
            // 判断云信是否登录
            if (!isLogin && yxUser != null) {
                login()
            } else {
                joinRoom()
            }
        }
    }

    /**
     * 进入房间
     */
    private fun joinRoom() {
        // Enters the current room and then the linked room (connectRoom ignores null). The receive
        // observer is built and registered only once, because the field stays set until destroy()
        // clears it.
        val currentImRoomConfig = currentImConfig ?: return
        // 连接当前房间
        connectRoom(currentImRoomConfig)
        connectRoom(connectIMRoomConfig)
        if (incomingChatRoomMsg == null) {
            incomingChatRoomMsg = object : Observer<List<ChatRoomMessage>> {
                override fun onEvent(chatRoomMessages: List<ChatRoomMessage>) {
                    // No scheduler is given, so each batch is walked on the thread that delivered
                    // it.
                    Flowable.fromIterable(chatRoomMessages)
                        .subscribe(

                            object : DisposableSubscriber<ChatRoomMessage>() {

                                override fun onNext(message: ChatRoomMessage) {
                                    Log.i("YxChatRoom", "onNext: 原始数据" + JSON.toJSONString(message))
                                    // Until messageCall() has created the flow, incoming messages
                                    // are skipped.
                                    if (sendCallback != null) {
                                        val person: TopicMessage?
                                        try {
                                            // A missing extension or an "ext" value that is not a
                                            // String throws here, and the catch below skips that
                                            // message.
                                            var content = message.remoteExtension["ext"] as String
                                            // Uses the same pdk value that sendMessage passes to
                                            // XCode.xCode2B64Str.
                                            content = XCode.getOrg(content, UrlConstants.getUrlConfig().pdk)
                                            Log.i("YxChatRoom", "onNext: 真实数据$content")
                                            val chatRoomData = ChatMessageUtils.processData(content)
                                            if (chatRoomData != null) {
                                                val data = chatRoomData.data
                                                // Messages whose anchorId matches the linked anchor
                                                // are filtered. All other messages are attributed to
                                                // the current room.
                                                if (chatRoomData.anchorId == connectIMRoomConfig?.memberId) {
                                                    // 消息来自当前连接主播时，只转发部分类型的消息

                                                    val isMicMsg = chatRoomData.msgType == 100 ||
                                                        chatRoomData.msgType == 101
                                                    // && binds tighter than ||, so this reads as (type
                                                    // 100 or 101 with String data) or gift or leave or
                                                    // camera data or type 521. Example: type 100 with
                                                    // RewardGift data passes, while type 100 with any
                                                    // other non-String data is dropped.
                                                    if (isMicMsg && data is String || data is RewardGift || data is AnchorLeave || data is AnchorCameraStatus || chatRoomData.msgType == 521) {
                                                        // Tagged with the linked room's chatroom id so
                                                        // subscribers can tell it apart from the current
                                                        // room.
                                                        person = TopicMessage(connectIMRoomConfig!!.yxChatroomId, chatRoomData)
                                                    } else {
                                                        person = null
                                                    }
                                                    // 操作连接
                                                    processPKLink(chatRoomData)
                                                } else {
                                                    // A live status of 1 or 2 tears down rooms and
                                                    // observers, but this message is still
                                                    // link-processed and emitted below.
                                                    if (data is LiveStatus && (data.liveStatus == 1 || data.liveStatus == 2)) {
                                                        destroy()
                                                    }
                                                    processPKLink(chatRoomData)
                                                    person = TopicMessage(currentImConfig?.yxChatroomId, chatRoomData)
                                                }
                                                if (person != null) {
                                                    emitMessage(person)
                                                }
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }

                                override fun onError(t: Throwable) {
                                }

                                override fun onComplete() {
                                }
                            }
                        )
                }
            }
            NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(incomingChatRoomMsg, true)
        }
    }

    /**
     * 处理 状态相关的消息
     */
    private fun processPKLink(chatRoomData: ChatRoomData<*>) {
        // Builds the other party's room config. If the accepting member is not the current member,
        // the accept fields are used; otherwise the initiate fields are used. Example: current
        // "A", initiator "A", acceptor "B" gives B's room. Current "B" gives A's room. A null
        // current config also takes the initiate fields.
        val data = chatRoomData.data
        if (data is PKLinkPreInfo) {
            val linkStatus = data.linkStatus
            val appKey = currentImConfig?.appKey
            val imRoomConfig = IMRoomConfig()
            if (currentImConfig != null && data.acceptMemberId != currentImConfig?.memberId) {
                imRoomConfig.memberId = data.acceptMemberId
                imRoomConfig.yxChatroomId = data.acceptYxChatroomId
                imRoomConfig.appKey = appKey
                imRoomConfig.addr = data.acceptAddr
                imRoomConfig.nickname = data.acceptNickname
                imRoomConfig.avatar = data.acceptAvatar
            } else {
                imRoomConfig.memberId = data.initiateMemberId
                imRoomConfig.yxChatroomId = data.initiateYxChatroomId
                imRoomConfig.appKey = currentImConfig?.appKey
                imRoomConfig.addr = data.initiateAddr
                imRoomConfig.nickname = data.initiateNickname
                imRoomConfig.avatar = data.initiateAvatar
            }
            when (linkStatus) {
                // Publishing to CONNECTED lets a new instance pick the link up in its init block.
                // connectRoom first exits this same chatroom id, so a repeated ACCEPT re-enters
                // the room rather than entering it twice.
                LinkStatus.ACCEPT -> {
                    // 已经接受链接
                    IMRoomConfigLiveData.update(IMRoomConfigLiveData.Type.CONNECTED, imRoomConfig)
                    connectIMRoomConfig = imRoomConfig
                    connectRoom(imRoomConfig)
                }
                LinkStatus.TERMINATE, LinkStatus.ABNORMAL -> {
                    // 断开链接
                    IMRoomConfigLiveData.update(IMRoomConfigLiveData.Type.CONNECTED, null)
                    // Exits the stored linked room, not the one built from this message.
                    disconnectRoom(connectIMRoomConfig)
                    connectIMRoomConfig = null
                }
                else -> {
                }
            }
        }
    }

    /**
     * 发送消息
     *
     * @param person person
     */
    private fun emitMessage(person: TopicMessage) {
        // A default MutableSharedFlow has no buffer, so emit drops the value when nobody collects
        // and suspends until every collector takes it. Launching keeps SDK callbacks from waiting,
        // but separate launches do not guarantee delivery order.
        GlobalScope.launch {
            sendCallback?.emit(person)
        }
    }

    private fun logService(remark: String, vararg value: Any?) {
    }

    /**
     * 销毁
     */
    override fun destroy() {
        // Leaves all rooms and unregisters both observers. It does not log out of IM and does not
        // reset isLogin.
        Log.i("YxChatRoom", "destroy: ")
        // 退出所有的房间连接
        NIMClient.getService(ChatRoomService::class.java).exitChatRooms(ChatRoomModeEnum.ALL)
        // 取消消息监听
        if (incomingChatRoomMsg != null) {
            NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(incomingChatRoomMsg, false)
            incomingChatRoomMsg = null
        }
        if (observer != null) {
            MemberInfoLiveData.INSTANCE.getLiveData().removeObserver(observer!!)
            observer = null
        }
    }

    /**
     * 更新数据
     *
     * @param config
     */
    override fun update(config: IMRoomConfig) {
        // Only stores the config. A caller must call init() afterwards to leave the old rooms and
        // enter the new one.
        currentImConfig = config
    }

    /**
     * Exits the given room and the previous linked room, then enters the new one. Unlike
     * processPKLink, it leaves the CONNECTED LiveData unchanged.
     */
    override fun updateConnect(config: IMRoomConfig) {
        disconnectRoom(config)
        disconnectRoom(connectIMRoomConfig)
        connectIMRoomConfig = config
        connectRoom(config)
    }

    /**
     * Creates the flow on first call, and every later caller gets that same instance.
     */
    override fun messageCall(): Flow<TopicMessage> {
        initMessageCallback()
        return messageCallback!!
    }

    /**
     * Logs out before each attempt, so repeated calls start from a new session. It returns without
     * logging in when no IM user is cached.
     */
    override fun login() {
        NIMClient.getService(AuthService::class.java).logout()
        val yxUser = YxUserLiveData.get() ?: return
        val accId = yxUser.accId
        val token = yxUser.token
        val appKey = yxUser.appKey
        NIMClient.getService(AuthService::class.java).login(LoginInfo(accId, token, appKey))

            .setCallback(
                object : RequestCallback<Any> {
                    override fun onSuccess(param: Any?) {
                        isLogin = true
                        joinRoom()
                        Log.i("YxChatRoom", "AuthService onSuccess: " + JSON.toJSONString(param))
                    }

                    override fun onFailed(code: Int) {
                        // Code 415 calls login() again, which logs out and repeats the attempt.
                        // Other codes are only logged.
                        if (code == 415) {
                            login()
                        }
                        Log.i("YxChatRoom", "AuthService onFailed: $code")
                    }

                    override fun onException(exception: Throwable) {
                        Log.i("YxChatRoom", "AuthService onException: " + exception.message)
                    }
                }
            )
    }

    override fun logout() {
        // isLogin is left unchanged. The logout branch of the observer resets it itself before
        // calling here.
        NIMClient.getService(AuthService::class.java).logout()
        isConnectSuccess = false
    }

    /**
     * Returns silently when data, member info or person info is missing. currentImConfig must
     * already be set by update(), or the !! throws.
     */
    override fun sendMessage(data: ChatRoomData<*>?) {
        if (data == null) return
        val memberInfo: MemberInfo = MemberInfoLiveData.getInfo() ?: return
        val personInfo = PersonInfoLiveData.INSTANCE.getPersonInfo() ?: return
        val vipMemberInfo = VipMemberInfoLiveData.INSTANCE.getLiveData().value
        val yxChatroomId = currentImConfig!!.yxChatroomId
        val message = ChatRoomMessageBuilder.createChatRoomCustomMessage(yxChatroomId, null)
        // The uuid and time come from the built message, so the local echo and the sent copy share
        // them.
        data.msgUuid = message.uuid
        data.sendTime = message.time
        data.terminal = "Android"
        data.localType = null
        data.anchorId = if (currentImConfig == null) "" else currentImConfig?.memberId
        //  用户聊天 昵称  id 取memberInfo
        data.fromNick = memberInfo.nickname
        data.fromId = memberInfo.id
        data.fromAvatar = memberInfo.avatar
        data.roleId = "${personInfo.highRole}"

        // 主播取主播等级
        data.level = if (personInfo.isAnchor) personInfo.anchorLevel else personInfo.level

        // vipId is set only while the medal is shown, and otherwise keeps whatever the caller put
        // in data.
        if (vipMemberInfo != null && vipMemberInfo.isShowMedal) {
            data.vipId = vipMemberInfo.vip.id
        }

        val json: String = JSON.toJSONString(data)
        val map = HashMap<String, Any>()
        // The whole payload travels as one encoded string under "ext", which is the key the
        // receive path reads.
        map["ext"] = XCode.xCode2B64Str(json, UrlConstants.getUrlConfig().pdk)
        message.remoteExtension = map
        val config = CustomChatRoomMessageConfig()
        // skipHistory is set so this message is left out of the room's stored history.
        config.skipHistory = true
        message.chatRoomConfig = config
        NIMClient.getService(ChatRoomService::class.java).sendMessage(message, false)
            .setCallback(
                object : RequestCallback<Void?> {
                    override fun onSuccess(param: Void?) {
                        // 发送消息回调
                        if (sendCallback != null) {
                            // The room id is read when the callback runs, so an update() made in
                            // between tags the echo with the new room.
                            val person = TopicMessage(currentImConfig!!.yxChatroomId, data)
                            emitMessage(person)
                            Log.i("YxChatRoom", "ChatRoomService onSuccess: " + JSON.toJSONString(person))
                        }
                    }

                    override fun onFailed(code: Int) {
                        Log.i("YxChatRoom", "ChatRoomService onFailed: $code")
                    }

                    override fun onException(exception: Throwable) {
                        Log.i("YxChatRoom", "ChatRoomService onException: " + exception.message)
                    }
                }
            )
    }

    /**
     * Exits the same chatroom id before entering, so a repeated call re-enters instead of
     * stacking. The SDK is given 1 as the retry count.
     */
    override fun connectRoom(imConfig: IMRoomConfig?) {
        if (imConfig == null) {
            return
        }
        disconnectRoom(imConfig)
        val data = EnterChatRoomData(imConfig.yxChatroomId)
        data.setAppKey(imConfig.appKey)
        val loginInfo = YxUserLiveData.get()
        // With no IM account the room is entered anonymously: a random nick, a fixed avatar, and
        // independent mode with server addresses taken from imConfig.addr.
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.accId)) {
            data.setNick(UUID.randomUUID().toString())
            data.setAvatar("avatar")
            data.setIndependentMode(
                { _, _ ->
                    val list: MutableList<String> = ArrayList()
                    imConfig.addr?.let { list.addAll(it) }
                    list
                },
                null,
                null
            )
        }
        NIMClient.getService(ChatRoomService::class.java).enterChatRoomEx(data, 1)
            .setCallback(
                object : RequestCallback<EnterChatRoomResultData> {
                    override fun onSuccess(result: EnterChatRoomResultData?) {
                        // 进入聊天室成功，仅当前房间标记为连接成功
                        if (currentImConfig?.memberId == imConfig.memberId) {
                            imCallBack?.onConnectSuccess()
                            isConnectSuccess = true
                        }
                        logService("YxChatRoom->onSuccess", result!!)
                        Log.i("YxChatRoom", "EnterRoom onSuccess: " + imConfig.memberId + JSON.toJSONString(result))
                    }

                    override fun onFailed(code: Int) {
                        logService("YxChatRoom->onFailed", code)
                        Log.i("YxChatRoom", "EnterRoom onFailed: $code")
                    }

                    // Only exceptions reach imCallBack. Failure codes are logged and nothing else.
                    override fun onException(exception: Throwable) {
                        logService("YxChatRoom->onException", exception.toString())
                        imCallBack?.onError(exception)
                        Log.i("YxChatRoom", "EnterRoom onException: " + exception.message)
                    }
                }
            )
    }

    override fun disconnectRoom(imRoomConfig: IMRoomConfig?) {
        // A null config or empty chatroom id skips the exit, but the log line below is printed
        // either way.
        val yxChatRoomId = imRoomConfig?.yxChatroomId ?: ""
        if (yxChatRoomId.isNotEmpty()) {
            NIMClient.getService(ChatRoomService::class.java).exitChatRoom(yxChatRoomId)
        }
        Log.i("YxChatRoom", "ExitChatRoom onSuccess: " + (imRoomConfig?.memberId ?: "null"))
    }

    override fun isConnectSuccess(): Boolean {
        return isConnectSuccess
    }

    companion object {
        const val TAG = "YxChatRoom"
    }

    /**
     * Both fields point at one flow: sendCallback is the emitting side, and its being non-null is
     * what lets received and sent messages be forwarded.
     */
    private fun initMessageCallback() {
        if (messageCallback == null) {
            val sharedFlow = MutableSharedFlow<TopicMessage>()
            sendCallback = sharedFlow
            messageCallback = sharedFlow
        }
    }
}
