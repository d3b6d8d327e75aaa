/*
 * Gson model for the JSON "items" array of notice pop entries.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice

import com.google.gson.annotations.SerializedName

class RespNoticePopListModel(
    @SerializedName(value = "items")
    val items: List<RespNoticePopModel> = emptyList()
)
