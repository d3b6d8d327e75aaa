/*
 * Contract for LiveData holders: read, post and exit-reset; update does nothing unless overridden.
 */
package com.obronia.repository.data.livedata.game;

import androidx.lifecycle.MutableLiveData;

public interface ILiveData<T> {
    MutableLiveData<T> getLiveData();
    default void update(T dat){}
    T getValue();
    void postValue(T dat);
    void exit();
}
