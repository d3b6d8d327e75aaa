/*
 * Runs a chat-room client for bound callers, driven by two room-config LiveData streams. A CURRENT
 * config with a new member id creates or reuses the IChatRoom, updates and initializes it, then
 * restarts a coroutine that forwards its TopicMessages into sendFlow. CONNECTED configs go to the
 * existing client's updateConnect. Callers register IMCallBack listeners that receive connect and
 * error events fanned out by imCallBack. They read unwrapped messages from messageCall. onUnbind
 * detaches the observers, and onDestroy tears down the client and the collector job.
 */
package com.obronia.im.component.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Observer
import com.obronia.im.data.livedata.IMRoomConfigLiveData
import com.obronia.im.data.model.im.ChatRoomData
import com.obronia.im.data.model.im.IMRoomConfig
import com.obronia.im.data.model.im.TopicMessage
import com.obronia.im.data.model.sdk.IChatRoom
import com.obronia.im.data.model.sdk.YxChatRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ChatRoomModeService : Service(), IChatRoomService {

    override fun onCreate() {
        super.onCreate()
        binder = ChatRoomBinder(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        // Observers are registered when the service is bound; onUnbind removes them and clears
        // the fields. The service is bind-only, so a new instance registers them again.
        if (currentObserver == null) {
            currentObserver = Observer { config: IMRoomConfig? ->
                if (config != null && config.memberId != imRoomConfig?.memberId) {
                    imRoomConfig = config
                    initClient(config)
                }
            }
            IMRoomConfigLiveData.getLiveData(IMRoomConfigLiveData.Type.CURRENT)
                .observeForever(currentObserver!!)
        }

        if (connectObserver == null) {
            connectObserver = Observer { config: IMRoomConfig? ->
                if (config != null) {
                    // This reaches only a client that already exists, so CONNECTED configs that
                    // arrive before the first accepted CURRENT config are dropped.
                    iChatRoom?.updateConnect(config)
                }
            }
            IMRoomConfigLiveData.getLiveData(IMRoomConfigLiveData.Type.CONNECTED)
                .observeForever(connectObserver!!)
        }
        return binder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // The exact observer instances passed to observeForever must be removed before the fields
        // are nulled, or the LiveData keeps calling into this service.
        currentObserver?.let {
            IMRoomConfigLiveData.getLiveData(IMRoomConfigLiveData.Type.CURRENT).removeObserver(it)
        }
        connectObserver?.let {
            IMRoomConfigLiveData.getLiveData(IMRoomConfigLiveData.Type.CONNECTED).removeObserver(it)
        }
        currentObserver = null
        connectObserver = null

        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        iChatRoom?.destroy()
        job?.cancel()
    }

    private fun initClient(config: IMRoomConfig?) {
        if (config == null) {
            return
        }

        // The client is built once and reused, so a later member change only updates and re-inits
        // it.
        if (iChatRoom == null) {
            iChatRoom = YxChatRoom(imCallBack)
        }
        iChatRoom?.update(config)
        iChatRoom?.init()

        // Cancelling the previous collector keeps one forwarding job; without it each new member
        // would add another collector and duplicate every message.
        job?.cancel()
        job = GlobalScope.launch(Dispatchers.Main) {
            iChatRoom?.messageCall()?.collect {
                // With no replay or buffer, emit suspends until all current subscribers take the
                // value, and a message with no subscriber is dropped.
                sendFlow.emit(it)
            }
        }
    }

    override fun addIMCallBack(listener: IMCallBack) {
        listener?.let { imCallBacks?.add(it) }
        // A listener added after the connection already succeeded is notified at once, so it
        // doesn't miss the event.
        if (iChatRoom?.isConnectSuccess() == true) {
            listener?.onConnectSuccess()
        }
    }

    override fun removeIMCallBack(listener: IMCallBack) {
        listener?.let { imCallBacks?.remove(it) }
    }

    override fun sendMessage(chatRoomData: ChatRoomData<*>) {
        iChatRoom?.sendMessage(chatRoomData)
    }

    // 首次访问时创建回调列表
    val imCallBacks: MutableList<IMCallBack>?
        get() = callBacks ?: mutableListOf<IMCallBack>().also { callBacks = it }

    override fun messageCall(): Flow<ChatRoomData<*>> {
        // On an upstream error, catch emits one default ChatRoomData and the flow ends; the last
        // filter passes it only if its data is non-null.
        return sendFlow.filter {
            it.message != null
        }.map {
            it.message
        }.catch {
            emit(ChatRoomData())
        }.filter {
            it.data != null
        }
    }


    /**
     * Replay 0, extra buffer 0, SUSPEND: the flow holds no past values for late collectors.
     */
    val sendFlow = MutableSharedFlow<TopicMessage>(0, 0, BufferOverflow.SUSPEND)

    private var binder: ChatRoomBinder? = null
    private var iChatRoom: IChatRoom? = null

    /**
     * These are non-null only between onBind and onUnbind, which stops the observers being
     * registered twice.
     */
    private var currentObserver: Observer<IMRoomConfig>? = null
    private var connectObserver: Observer<IMRoomConfig>? = null

    // 当前房间配置
    private var imRoomConfig: IMRoomConfig? = null

    private var callBacks: MutableList<IMCallBack>? = null

    private var job: Job? = null

    // 分发连接状态回调
    private val imCallBack = object : IMCallBack {
        override fun onConnectSuccess() {
            // The imCallBacks getter creates the list on first use, so it is never null here.
            for (imCallBack in imCallBacks!!) {
                imCallBack.onConnectSuccess()
            }
        }

        override fun onError(throwable: Throwable) {
            for (imCallBack in imCallBacks!!) {
                imCallBack.onError(throwable)
            }
        }
    }
}
