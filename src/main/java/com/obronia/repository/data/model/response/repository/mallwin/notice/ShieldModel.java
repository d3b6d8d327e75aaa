/*
 * Holds one shielded member decoded from JSON, with avatar, member id and display name.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

//[{"avatar":"","memberId":230,"nickname":"14"
public class ShieldModel implements Serializable {

    @JSONField(name = "avatar")
    public String avatar;

    @JSONField(name = "memberId")
    public String memberId;

    /**
     * Filled from the JSON key "nickname", not "name".
     */
    @JSONField(name = "nickname")
    public String name;
}
