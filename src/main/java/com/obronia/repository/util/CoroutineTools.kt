/*
 * Schedules Runnable or Callable work on the main thread after an optional delay, optionally
 * repeating at a fixed interval, and runs a down-counting timer. postCall and postRun launch in
 * the owner's lifecycleScope, so their loops end when that lifecycle is destroyed. postRunGlobal
 * uses GlobalScope and intervalRange uses a supplied or new scope, so only cancelling the returned
 * Job stops them. The short overloads forward to the full versions with zero or default values.
 */
package com.obronia.repository.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 协程定义扩展函数
 * 添加扩展函数需慎重，添加后用户代码可以直接调用
 * 尽量写扩展函数，避免引入第三方库
 * Runnable和Callable是Java抽象方法接口，不是kotlinlambda函数接口
 * 方法参数不要定义成函数，Java函数接口兼容方式不统一，尽量使用Runnable和Callable替代
 * 避免会函数重载导致歧义问题
 */
fun LifecycleOwner.postCall(
    delay: Long = 0,
    interval: Long = 0,
    callable: Callable<Boolean>
): Job {
    // Example: delay 500, interval 1000 and a callable returning false, false, true runs it at
    // about 500, 1500 and 2500 ms, then ends.
    return lifecycleScope.launch(Dispatchers.Main) {
        delay(delay)
        while (true) {
            val stop = callable.call()
            // An interval of zero or less makes this a one-shot call whatever the callable
            // returns.
            if (stop || interval <= 0)
                break
            delay(interval)
        }
    }
}

fun LifecycleOwner.postRun(
    delay: Long = 0,
    interval: Long = 0,
    runnable: Runnable
): Job {
    return lifecycleScope.launch(Dispatchers.Main) {
        delay(delay)
        while (true) {
            runnable.run()
            // With a positive interval nothing else ends this loop; it runs until the Job is
            // cancelled, directly or by the lifecycle being destroyed.
            if (interval <= 0)
                break
            delay(interval)
        }
    }
}

fun LifecycleOwner.postRunGlobal(
    delay: Long = 0,
    interval: Long = 0,
    runnable: Runnable
): Job {
    // GlobalScope is not tied to the owner, so with a positive interval this keeps running after
    // the lifecycle ends until the returned Job is cancelled.
    return GlobalScope.launch(Dispatchers.Main) {
        delay(delay)
        while (true) {
            runnable.run()
            if (interval <= 0)
                break
            delay(interval)
        }
    }
}

/**
 * 像RxJava一样定义一个Interval计数器。
 * @param count 计数条件
 * @param delay 计数间隔
 * @param downToZero 是否要定义到0停，还是定义到1停，意味着lambda会回调0还是1次【默认定义到0停】
 * @param onStart 启动计数器前的回调操作，这是在Job中还是在主线程，更新UI需要注意【无默认实现】
 * @param onNext 每次计数递减的回调，从大向小回调【无默认实现】
 * @param onComplete 计数结束的回调【无默认实现】
 * @param scope 协程的上下文【默认CoroutineScope(Dispatchers.Default)】
 */
fun intervalRange(
    count: Long = 60,
    delay: Long = 1000,
    downToZero: Boolean = true,
    onStart: (() -> Unit)? = null,
    onNext: ((Long) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
): Job {
    // onNext gets every value from count down to exitLevel inclusive: count 3 with downToZero
    // gives 3, 2, 1, 0, and without it 3, 2, 1.
    val exitLevel = if (downToZero) 0L else 1L
    return scope.launch {
        //start
        onStart?.invoke()
        // 计数小于结束值时不计数，直接结束
        if (count >= exitLevel) {
            var eachCount = count
            while (true) {
                //每次计数递减的回调
                onNext?.invoke(eachCount)
                // The pause follows each tick including the last, so onComplete comes one delay
                // after the final onNext; cancelling during a pause skips onComplete.
                delay(delay)
                if (eachCount == exitLevel)
                    break
                eachCount--
            }
        }
        onComplete?.invoke()
    }
}

fun LifecycleOwner.postCall(
    delay: Long,
    callable: Callable<Boolean>
): Job {
    // With a zero interval the callable runs once and its return value is ignored.
    return postCall(delay, 0, callable)
}

fun LifecycleOwner.postCall(
    callable: Callable<Boolean>
): Job {
    return postCall(0, 0, callable)
}

fun LifecycleOwner.postRun(
    delay: Long,
    runnable: Runnable
): Job {
    return postRun(delay, 0, runnable)
}

fun LifecycleOwner.postRun(
    runnable: Runnable
): Job {
    return postRun(0, 0, runnable)
}

fun LifecycleOwner.postRunGlobal(
    delay: Long,
    runnable: Runnable
): Job {
    return postRunGlobal(delay, 0, runnable)
}

fun LifecycleOwner.postRunGlobal(
    runnable: Runnable
): Job {
    return postRunGlobal(0, 0, runnable)
}

fun intervalRange(
): Job {
    // Each of these overloads builds a new Default-dispatcher scope, so the returned Job is the
    // only handle for cancelling the timer.
    return intervalRange(60, 1000, true, null, null, null, CoroutineScope(Dispatchers.Default))
}

fun intervalRange(
    count: Long
): Job {
    return intervalRange(count, 1000, true, null, null, null, CoroutineScope(Dispatchers.Default))
}

fun intervalRange(
    count: Long,
    delay: Long
): Job {
    return intervalRange(count, delay, true, null, null, null, CoroutineScope(Dispatchers.Default))
}

fun intervalRange(
    count: Long,
    delay: Long,
    downToZero: Boolean
): Job {
    return intervalRange(count, delay, downToZero, null, null, null, CoroutineScope(Dispatchers.Default))
}

fun intervalRange(
    count: Long,
    delay: Long,
    downToZero: Boolean,
    onStart: (() -> Unit)?
): Job {
    return intervalRange(count, delay, downToZero, onStart, null, null, CoroutineScope(Dispatchers.Default))
}

fun intervalRange(
    count: Long,
    delay: Long,
    downToZero: Boolean,
    onStart: (() -> Unit)?,
    onNext: ((Long) -> Unit)?
): Job {
    return intervalRange(count, delay, downToZero, onStart, onNext, null, CoroutineScope(Dispatchers.Default))
}

fun intervalRange(
    count: Long,
    delay: Long,
    downToZero: Boolean,
    onStart: (() -> Unit)?,
    onNext: ((Long) -> Unit)?,
    onComplete: (() -> Unit)?
): Job {
    return intervalRange(count, delay, downToZero, onStart, onNext, onComplete, CoroutineScope(Dispatchers.Default))
}
