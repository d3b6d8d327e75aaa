package com.obronia.im.data.livedata

import androidx.lifecycle.MutableLiveData
import com.obronia.repository.data.exception.ResponseErrorException
import com.obronia.repository.data.model.response.repository.mallwin.notice.ChatModel
import com.obronia.repository.data.resources.mallwin.NoticeRepository
import com.obronia.repository.data.source.local.mallwin.NoticeLocalDataSource
import com.obronia.repository.data.source.remote.mallwin.NoticeRemoteDataSource
import io.reactivex.observers.DisposableSingleObserver

/**
 * The member's private chat sessions (NoticeApi.getChatList), shared by the session list, the
 * chat screen and the unread badges. A null value means the list was refused (403, logged out).
 */
object P2PListLiveData {

    /**
     * Holds no value until the first init succeeds; observers then get the whole list at once.
     */
    val listData: MutableLiveData<List<ChatModel>> = MutableLiveData()

    /**
     * Same LiveData as [listData], for Kotlin callers that use the getter form.
     */
    @JvmName("listData")
    fun getListData(): MutableLiveData<List<ChatModel>> = listData

    /**
     * 获取会话列表并发布
     */
    @JvmStatic
    fun init() {
        // singleOrError fails if the repository's stream ends empty or emits more than one list.
        NoticeRepository.getInstance(NoticeRemoteDataSource.getInstance(), NoticeLocalDataSource.getInstance())
            .chatList
            .singleOrError()
            .subscribe(object : DisposableSingleObserver<List<ChatModel>>() {
                override fun onSuccess(chatModels: List<ChatModel>) {
                    // postValue, because the repository may answer on any thread.
                    listData.postValue(chatModels)
                }

                override fun onError(e: Throwable) {
                    // Only a 403 clears the list to null; any other error leaves the last value in
                    // place.
                    if (e is ResponseErrorException && e.state() == 403) {
                        listData.postValue(null)
                    }
                }
            })
    }
}
