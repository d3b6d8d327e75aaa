/*
 * Holds app-wide settings parsed by fastjson: area codes, channels, red envelope and transfer
 * limits, gold thresholds, barrage values, links and gift number ranges. Money limits and rates
 * arrive as strings, while thresholds and intervals are longs. filterChannels is the only
 * behaviour: it picks the channels whose string type matches an enum constant's integer value.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppSettingsModel {

    @JSONField(name = "areaCodes")
    public List<AreaCodeModel> areaCodes;
    @JSONField(name = "channels")
    public List<ChannelsModel> channels;
    @JSONField(name = "gameAutoOpen")
    public boolean gameAutoOpen;
    @JSONField(name = "redEnvelopeMinMoney")
    public String redEnvelopeMinMoney;
    @JSONField(name = "redEnvelopeMaxMoney")
    public String redEnvelopeMaxMoney;
    @JSONField(name = "aeExchangeRate")
    public String aeExchangeRate;
    @JSONField(name = "closeGamePopupInterval")
    public long closeGamePopupInterval;
    @JSONField(name = "voiceLockMinGold")
    public long voiceLockMinGold;
    @JSONField(name = "followLockMinGold")
    public long followLockMinGold;
    @JSONField(name = "giftLockMinGold")
    public long giftLockMinGold;
    @JSONField(name = "pageUrl")
    public String pageUrl;
    @JSONField(name = "noticeUnType")
    public List<Integer> noticeUnType;
    @JSONField(name = "roomBarrage")
    public long roomBarrage;
    @JSONField(name = "siteBarrage")
    public long siteBarrage;
    @JSONField(name = "contactTeamLink")
    public String contactTeamLink;
    @JSONField(name = "langCode")
    public String langCode;
    @JSONField(name = "giveRate")
    public String giveRate;
    @JSONField(name = "transferMin")
    public String transferMin;
    @JSONField(name = "transferMax")
    public String transferMax;
    @JSONField(name = "shareUrl")
    public String shareUrl;
    @JSONField(name = "giftNumberRange")
    public List<String> giftNumberRange;

    /**
     * Area code option as a text and value pair; a top-level AreaCodeModel has the same shape, but
     * areaCodes uses this nested type.
     */
    public static class AreaCodeModel {
        @JSONField(name = "text")
        public String text;
        @JSONField(name = "value")
        public String value;
    }

    public static class ChannelsModel implements Serializable {

        @JSONField(name = "name")
        public String name;
        @JSONField(name = "code")
        public String code;
        @JSONField(name = "icon")
        public String icon;
        @JSONField(name = "type")
        public String type;

        /**
         * filterChannels compares each constant's value, as a decimal string, to
         * ChannelsModel.type, so login selects channels whose type is "1".
         */
        public enum Type {
            login(1);

            public final int value;

            Type(int value) {
                this.value = value;
            }
        }
    }

    /**
     * Kept out of fastjson so the method is not taken as a property. Returns a new list, empty
     * when channels is null; channels with a null or different type are skipped because
     * String.equals returns false for them.
     */
    @JSONField(deserialize = false, serialize = false)
    public List<ChannelsModel> filterChannels(final AppSettingsModel.ChannelsModel.Type type) {
        final List<ChannelsModel> result = new ArrayList<>();
        if (channels == null) {
            return result;
        }

        for (final AppSettingsModel.ChannelsModel it : channels) {
            if (String.valueOf(type.value).equals(it.type)) {
                result.add(it);
            }
        }
        return result;
    }

}
