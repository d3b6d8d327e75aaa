/*
 * Holds the current level, the next level and their difference, all kept as strings straight from
 * JSON with no arithmetic.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import com.alibaba.fastjson.annotation.JSONField;

public class MyLevelModel {

    @JSONField(name = "currentLevel")
    public String currentLevel;
    @JSONField(name = "nextLevel")
    public String nextLevel;
    @JSONField(name = "difference")
    public String difference;
}
