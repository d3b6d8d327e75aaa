package com.obronia.im.data.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.obronia.im.data.model.im.IMRoomConfig

/**
 * The chat room configs the IM service works with: [Type.CURRENT] is the room being watched,
 * [Type.CONNECTED] the linked (PK) anchor's room, null while there is no link.
 */
object IMRoomConfigLiveData {

    enum class Type {
        CURRENT,
        CONNECTED
    }

    /**
     * Guarded by getLiveData's lock. Each type keeps one LiveData for the process, so observers
     * stay attached across updates.
     */
    private val liveDataMap = HashMap<Type, MutableLiveData<IMRoomConfig>>()

    @JvmStatic
    @Synchronized
    fun getLiveData(type: Type): MutableLiveData<IMRoomConfig> =
        liveDataMap.getOrPut(type) { MutableLiveData() }

    /**
     * Set at once on the main thread, so a reader right after sees it; posted from other threads
     * (NIM and Rx callbacks).
     */
    @JvmStatic
    fun update(type: Type, config: IMRoomConfig?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getLiveData(type).value = config
        } else {
            // Applied later on the main thread; several posts before then deliver only the last.
            getLiveData(type).postValue(config)
        }
    }
}
