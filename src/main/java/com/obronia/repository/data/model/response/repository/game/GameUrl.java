/*
 * Holds a game URL and a flag, parsed from the "url" and "isClose" keys.
 */
package com.obronia.repository.data.model.response.repository.game;

import com.alibaba.fastjson.annotation.JSONField;

/****
 * 描述: 游戏地址链接
 *****/
public class GameUrl {

    @JSONField(name = "url")
    public String url;
    @JSONField(name = "isClose")
    public boolean isClose; //是否关闭游戏

}
