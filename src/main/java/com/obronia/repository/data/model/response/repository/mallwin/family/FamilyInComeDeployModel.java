/*
 * Receives two lists of reward tiers from a response, both parsed into the same row type. Each row
 * gives range bounds and royalty and sharing values as text.
 */
package com.obronia.repository.data.model.response.repository.mallwin.family;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 奖励的配置列表
 */
public class FamilyInComeDeployModel {

    @JSONField(name = "ricketsConfigList")
    public List<RewardConfigList> ricketsConfigList;

    @JSONField(name = "rewardConfigList")
    public List<RewardConfigList> rewardConfigList;


    /**
     * The same row shape serves both lists; limitFrom and limitTo hold the tier's range bounds as
     * strings rather than numbers.
     */
    public static class RewardConfigList {
        @JSONField(name = "limitTo")
        public String limitTo;
        @JSONField(name = "limitFrom")
        public String limitFrom;
        @JSONField(name = "familyRoyalty")
        public String familyRoyalty;
        @JSONField(name = "familySharing")
        public String familySharing;
        @JSONField(name = "nonFamilySharing")
        public String nonFamilySharing;
    }
}
