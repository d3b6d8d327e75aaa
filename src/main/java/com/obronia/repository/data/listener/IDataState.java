/*
 * Exposes a stream of DataState values such as loading, empty or error.
 */
package com.obronia.repository.data.listener;

import io.reactivex.Flowable;

public interface IDataState {

    Flowable<DataState> state();

}
