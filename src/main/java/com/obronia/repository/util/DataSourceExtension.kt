/*
 * Turns a suspending call into a flow that fails on non-success HTTP results, and ties any flow to
 * a loading dialog. execute runs its block only when the flow is collected. showLoading shows
 * loading at start, reports errors, and marks completion on one dialog state.
 */
package com.obronia.repository.util

import com.obronia.lifecycle.data.ILoadingState
import com.obronia.lifecycle.data.LoadingDialogState
import com.obronia.repository.data.exception.ResponseErrorException
import com.obronia.repository.data.model.common.HttpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

fun <T> execute(
        block: suspend () -> T?
): Flow<T?> {
    return flow {
        val data = block()
        // Only HttpResult values are checked; other values, null included, are emitted unchanged.
        // For example, state 0 throws ResponseErrorException carrying that state and its error.
        if (data is HttpResult<*>) {
            ResultUtils.checkResult(data)
            //不是1的状态，都需要抛出异常
            if (data.state != 1) {
                throw ResponseErrorException(data.state, data.error)
            }
        }
        emit(data)
    }
}

fun <T> Flow<T>.showLoading(): Flow<T> {
    val loadingDialogState: ILoadingState = LoadingDialogState.create()
    return this.onStart { loadingDialogState.onLoading() }
            .onCompletion { loadingDialogState.onComplete() }
            .catch { throwable -> loadingDialogState.onError(throwable) }
}
