package com.obronia.repository.data.transform.observable;

import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.model.common.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

public class HttpResultFlowableFunction<T> implements Function<HttpResult<T>, Observable<T>> {

    @Override
    public Observable<T> apply(final HttpResult<T> response) throws Exception {
        if (response.state != 1) {
            return Observable.error(new ResponseErrorException(response.state, response.error));
        }
        Observable<T> observable;
        // A null data field yields an empty stream, because RxJava does not allow null items in
        // Observable.just.
        if (response.data == null) {
            observable = Observable.empty();
        } else {
            observable = Observable.just(response.data);
        }
        return observable.lift(new ObservableOperator<T, T>() {
            @Override
            public Observer<? super T> apply(Observer<? super T> observer) throws Exception {
                // Any state other than 1 delivers a ResponseErrorException carrying the state and
                // error text, and this happens before the data item or the completion is emitted.
                if (response.state != 1) {
                    observer.onError(new ResponseErrorException(response.state, response.error));
                }
                return observer;
            }
        });
    }

}
