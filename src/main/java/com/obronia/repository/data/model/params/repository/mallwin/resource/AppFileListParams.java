/*
 * Request body that pairs a file type with a platform number, both plain integers stored as given.
 */
package com.obronia.repository.data.model.params.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

public class AppFileListParams {
    @JSONField(name = "type")
    public int type;

    @JSONField(name = "platform")
    public int platform;

    public AppFileListParams(int type, int platform) {
        this.type = type;
        this.platform = platform;
    }
}
