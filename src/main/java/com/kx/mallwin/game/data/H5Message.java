/*
 * Generic fastjson envelope pairing a key that names the function to call with a typed data
 * payload and, in msg, the callback id of the request.
 */
package com.kx.mallwin.game.data;

import com.alibaba.fastjson.annotation.JSONField;

public class H5Message<T> {

    /**
     调用函数
     */
    @JSONField(name = "key")
    public String key;

    /**
     数据
     */
    @JSONField(name = "data")
    public T data;

    /**
     请求h5的回调id
     */
    @JSONField(name = "msg")
    public String msg;

}
