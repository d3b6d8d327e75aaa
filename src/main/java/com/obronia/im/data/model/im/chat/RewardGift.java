/*
 * Describes one gift reward event: the giver and the receiver, the gift id and count, the amount,
 * the order number and the award details, plus fields used for display. Identity rests on orderNo
 * alone. Hash-based collections therefore treat two gifts with the same order number as one,
 * whatever their counts, times or other fields.
 */
package com.obronia.im.data.model.im.chat;

import com.alibaba.fastjson.annotation.JSONField;

public class RewardGift {


    /**
     * 礼物编号
     */
    @JSONField(name = "giftId")
    public String giftId;
    /**
     * 赠送礼物会员编号
     */
    @JSONField(name = "fromMemberId")
    public String fromMemberId;
    /**
     * 赠送礼物会员昵称
     */
    @JSONField(name = "fromMemberNickname")
    public String fromMemberNickname;
    /**
     * 赠送礼物会员头像
     */
    @JSONField(name = "fromMemberAvatar")
    public String fromMemberAvatar;

    /**
     * 被赠送礼物会员编号
     */
    @JSONField(name = "toMemberId")
    public String toMemberId;
    /**
     * 被赠送礼物会员昵称
     */
    @JSONField(name = "toMemberNickname")
    public String toMemberNickname;
    /**
     * 礼物数量
     */
    @JSONField(name = "giftCount")
    public int giftCount;
    /**
     * 是否中奖：1：中奖，0：未中奖
     */
    @JSONField(name = "isAward")
    public boolean isAward;
    /**
     * 打赏金额
     */
    @JSONField(name = "amount")
    public String amount;
    /**
     * 订单编号
     */
    @JSONField(name = "orderNo")
    public String orderNo;
    /**
     * 打赏方角色
     */
    @JSONField(name = "roleId")
    public String roleId;
    /**
     * 打赏方等级
     */
    @JSONField(name = "level")
    public int level;
    /**
     * 打赏奖励倍数
     */
    @JSONField(name = "awardMultiple")
    public int awardMultiple;

    /**
     * 用于显示连击数字
     */
    @JSONField(name = "startGiftCount")
    public int startGiftCount = 0;
    /**
     * 礼物发送的时间点，动画显示完成就移除
     */
    @JSONField(name = "showTime")
    public long showTime;

    /**
     * 发送消息失败的本地加的数据用来区分显示直播间还是私信
     */
    @JSONField(name = "isLocal")
    public boolean isLocal;


    @JSONField(name = "sendTime")
    public long sendTime;

    /**
     * Compares orderNo only, so two gifts that both lack an order number are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RewardGift that = (RewardGift) o;

        return orderNo != null ? orderNo.equals(that.orderNo) : that.orderNo == null;
    }

    /**
     * Hashes orderNo alone, with 0 for null, to stay consistent with equals.
     */
    @Override
    public int hashCode() {
        return orderNo != null ? orderNo.hashCode() : 0;
    }
}
