/*
 * Each instance owns its own LiveEvent; handlerSend posts data to it on the main thread and may be
 * called from any thread.
 */
package com.obronia.liveevent.data

import androidx.lifecycle.MutableLiveData
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SingleLiveData<T> {
    val liveEvent: MutableLiveData<T> = LiveEvent()

    /**
     * Right after handlerSend this can still return the old value, because the assignment runs
     * later on the main dispatcher.
     */
    val value get() = liveEvent.value

    fun handlerSend(data: T){
        GlobalScope.launch {
            withContext(Dispatchers.Main){
                liveEvent.value = data
            }
        }
    }

}
