package com.obronia.im.data.model.im.live;

import com.alibaba.fastjson.annotation.JSONField;

//TODO: 注意 key 不一致，调用方记得一下
public class PKStatusInfo {
    /**
     * 模块ID
     */
    @JSONField(name = "\u201cinteractiveId\u201d")
    public String interactiveId;
    /**
     * 取消申请的用户ID
     */
    @JSONField(name = "initiateMemberId")
    public String initiateMemberId;
    /**
     * 惩罚时间, 0表示取消惩罚, 其他表示当前取消的惩罚时间/秒
     */
    @JSONField(name = "interval")
    public Integer interval;
    /**
     * 类型, 详见PKLinkOperatorEnum(1-登录 2-请求PK 3-取消PK 4-接受PK 5-拒绝PK 6-结束PK 7-登出 8-请求失败 9-请求超时 10-多用户处理 11-清除所有待发送 12-超时惩罚 13 大咖取消)
     */
    @JSONField(name = "type")
    public Integer type;
    /**
     * 状态，详见 LinkStatus
     */
    @JSONField(name = "status")
    public Integer status;
    /**
     * 链接ID
     */
    @JSONField(name = "id")
    public String id;

    /**
     * Maps the status code; a missing status reads as CANCEL, as unknown codes do.
     */
    @JSONField(serialize = false, deserialize = false)
    public LinkStatus getLinkStatus() {
        return status == null ? LinkStatus.CANCEL : LinkStatus.getStatus(status);
    }

    @Override
    public String toString() {
        return "PKStatusInfo{" +
                "interactiveId='" + interactiveId + '\'' +
                ", initiateMemberId='" + initiateMemberId + '\'' +
                ", interval=" + interval +
                ", id='" + id + '\'' +
                ", type=" + type +
                ", status=" + status +
                '}';
    }
}
