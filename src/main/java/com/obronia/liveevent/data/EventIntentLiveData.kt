/*
 * Gives one shared channel for Intent events: send hands the wrapped Intent to a coroutine that
 * switches to the main thread and sets it on a LiveEvent.
 */
package com.obronia.liveevent.data

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.hadilq.liveevent.LiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

enum class EventIntentLiveData {
    INSTANCE;

    val liveEvent: MutableLiveData<EventWrapper<Intent>> = LiveEvent()

    private fun handlerSend(event: EventWrapper<Intent>){
        // The value is only set on the main thread, so send returns at once and delivery happens
        // later.
        GlobalScope.launch {
            withContext(Dispatchers.Main){
                liveEvent.value = event
            }
        }
    }

    companion object {
        @JvmStatic
        fun send(event: EventWrapper<Intent>){
            INSTANCE.handlerSend(event)
        }
    }
}
