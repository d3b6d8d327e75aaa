/*
 * Unwraps an HttpResult into an Observable of its data.
 */
package com.obronia.repository.data.transform.observable;

import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.model.common.HttpResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpResultFlowableFunction<T> implements Function<HttpResult<T>, Observable<T>> {

    @Override
    public Observable<T> apply(final HttpResult<T> response) throws Exception {
        // Any state other than 1 becomes a ResponseErrorException holding that state and the error
        // field.
        if (response.state != 1) {
            return Observable.error(new ResponseErrorException(response.state, response.error));
        }
        // A successful response with null data completes without emitting, since Observable.just
        // does not accept null.
        if (response.data == null) {
            return Observable.empty();
        }
        return Observable.just(response.data);
    }

}
