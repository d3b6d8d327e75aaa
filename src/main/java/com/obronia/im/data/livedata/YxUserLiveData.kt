package com.obronia.im.data.livedata

import com.obronia.repository.data.model.response.repository.mallwin.live.YxUser

/**
 * The NetEase account (accid, token, appKey) the chat rooms log in with; it comes from the room's
 * im block or from LiveRepository.yxUser (LiveApi.yxKey). Null when logged out, which makes the
 * rooms enter anonymously.
 */
object YxUserLiveData {

    /**
     * Volatile, so a user set on one thread is seen by readers on others. Nobody is notified of
     * changes.
     */
    @Volatile
    private var yxUser: YxUser? = null

    @JvmStatic
    fun get(): YxUser? = yxUser

    @JvmStatic
    fun update(user: YxUser?) {
        yxUser = user
    }
}
