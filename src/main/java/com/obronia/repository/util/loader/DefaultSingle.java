/*
 * Routes both outcomes of a Single into over(), passing null after printing an error.
 */
package com.obronia.repository.util.loader;

import io.reactivex.observers.DisposableSingleObserver;

public class DefaultSingle<T> extends DisposableSingleObserver<T> {

    /**
     * RxJava Singles never emit null, so null here means the source failed.
     */
    public void over(T t) {

    }

    @Override
    public void onSuccess(T t) {
        over(t);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        over(null);
    }
}
