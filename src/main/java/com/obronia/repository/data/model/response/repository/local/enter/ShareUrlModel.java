/*
 * Holds a fastjson-mapped response with the capitalized keys ErrorCode, ErrorInfo and State, plus
 * a nested Data object whose only field is the url string.
 */
package com.obronia.repository.data.model.response.repository.local.enter;

import com.alibaba.fastjson.annotation.JSONField;

public class ShareUrlModel {

    @JSONField(name = "ErrorCode")
    public String ErrorCode;

    @JSONField(name = "ErrorInfo")
    public String ErrorInfo;

    @JSONField(name = "Data")
    public Data Data;

    @JSONField(name = "State")
    public int State;

    public static class Data{

        @JSONField(name = "url")
        public String url;

    }

}
