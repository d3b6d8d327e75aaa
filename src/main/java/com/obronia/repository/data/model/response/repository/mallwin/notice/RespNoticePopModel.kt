package com.obronia.repository.data.model.response.repository.mallwin.notice

import com.google.gson.annotations.SerializedName

/**
 * One pop-up notice of [RespNoticePopListModel], with the keys of NoticeApi's pop list: most start
 * with a capital letter ("Title", "Type"), except id, expTime, cacheTime and hasInstallFirst.
 * type 1 is rich text in [content], 2 is an image.
 */
class RespNoticePopModel(
    @SerializedName(value = "id")
    val id: String? = null,
    @SerializedName(value = "Title")
    val title: String? = null,
    @SerializedName(value = "Type")
    val type: Int = 0,
    @SerializedName(value = "Content")
    val content: String? = null,
    @SerializedName(value = "BtnText")
    val btnText: String? = null,
    @SerializedName(value = "expTime")
    val expTime: Int = 0,
    @SerializedName(value = "cacheTime")
    val cacheTime: Long = 0,
    @SerializedName(value = "hasInstallFirst")
    val hasInstallFirst: Boolean = false
)
