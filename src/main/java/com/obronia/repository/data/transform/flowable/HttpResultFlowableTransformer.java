package com.obronia.repository.data.transform.flowable;

import com.obronia.repository.data.exception.ResponseExceptionCenter;
import com.obronia.repository.data.model.common.HttpResult;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/**
 * Unwraps HttpResult: state 1 emits data (nothing when data is null); any other state fails with
 * the exception ResponseExceptionCenter picks (ResponseTipsException or ResponseErrorException).
 */
public class HttpResultFlowableTransformer<T> implements FlowableTransformer<HttpResult<T>, T> {

    @Override
    public Publisher<T> apply(Flowable<HttpResult<T>> upstream) {
        // flatMap is used so one result can become an error, one item or nothing.
        return upstream.flatMap(result -> {
            // Only state 1 counts as success; any other value, including 0, fails the stream.
            if (result.state != 1) {
                return Flowable.<T>error(ResponseExceptionCenter.getException(result));
            }
            // RxJava 2 rejects null items, so null data completes the stream without emitting
            // anything.
            return result.data == null ? Flowable.<T>empty() : Flowable.just(result.data);
        });
    }
}
