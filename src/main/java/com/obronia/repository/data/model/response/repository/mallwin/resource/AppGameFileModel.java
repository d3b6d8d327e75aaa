/*
 * Describes a downloadable game file parsed by fastjson: its code, version, address, size,
 * platform, unzip code and the game ids it serves. currentGameId and loadState have JSON names
 * like the other fields, so a serialized copy carries them too.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.game.DownloadState;

public class AppGameFileModel {

    @JSONField(name = "id")
    public int id;
    @JSONField(name = "code")
    public String code;
    @JSONField(name = "remark")
    public String remark;
    @JSONField(name = "version")
    public String version;
    @JSONField(name = "address")
    public String address;
    @JSONField(name = "type")
    public int type;
    @JSONField(name = "platform")
    public String platform;
    /**
     * One file may serve several games, listed here, while currentGameId holds a single id.
     */
    @JSONField(name = "gameIds")
    public int[] gameIds;
    @JSONField(name = "unzipCode")
    public String unzipCode;
    @JSONField(name = "size")
    public String size;
    @JSONField(name = "updateTime")
    public String updateTime;
    @JSONField(name = "withVersion")
    public String withVersion;
    @JSONField(name = "currentGameId")
    public int currentGameId;
    @JSONField(name = "loadState")
    public DownloadState loadState;

}
