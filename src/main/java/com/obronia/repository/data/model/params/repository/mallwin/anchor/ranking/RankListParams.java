/*
 * Ranking list request; type and cycle both start at 1 unless the caller overwrites the public
 * fields before serializing.
 */
package com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking;

import com.alibaba.fastjson.annotation.JSONField;

public class RankListParams {

    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "type")
    public int type = 1;
    @JSONField(name = "cycle")
    public int cycle = 1;
}
