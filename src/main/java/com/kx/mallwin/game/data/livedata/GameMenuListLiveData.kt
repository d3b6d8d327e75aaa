/*
 * Keeps one shared LiveData of string lists, created lazily and holding an empty list. getList
 * reads it synchronously, while update posts asynchronously, so a getList right after update may
 * still return the previous list.
 */
package com.kx.mallwin.game.data.livedata

import androidx.lifecycle.MutableLiveData

object GameMenuListLiveData {

    private var mutableLiveData: MutableLiveData<List<String>>? = null

    fun getLiveData(): MutableLiveData<List<String>> {
        if (mutableLiveData == null) {
            mutableLiveData = MutableLiveData()
            mutableLiveData!!.value = ArrayList()
        }
        return mutableLiveData!!
    }

    fun getList(): List<String> {
        var value = getLiveData().value
        if (value == null) {
            value = ArrayList()
            mutableLiveData!!.value = value
        }
        return value
    }

    fun update(list:List<String>){
        getLiveData().postValue(list)
    }
}
