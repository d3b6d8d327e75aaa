/*
 * Generic callback with one method for a successful result of type T and one for a failure.
 */
package com.obronia.repository.data.livedata;

public interface ICallback<T> {

    void onSuccess(T t);

    void onError(Throwable throwable);
}
