package com.obronia.repository.util

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

/**
 * postRun with the owner as an argument: runs the runnable on the main thread after the delay,
 * cancelled with the owner's lifecycle.
 */
fun postRun(owner: LifecycleOwner, delay: Long, runnable: Runnable): Job {
    // Delegates to the LifecycleOwner extension, passing 0 as its second argument.
    return owner.postRun(delay, 0, runnable)
}
