/*
 * Turns one raw notice-socket text frame into a NoticeWsMessage. The nested data payload is typed
 * by the frame's action. The frame is first normalized with org.json so that a data value given as
 * a string becomes a nested object. The action is then mapped to a numeric type, and that number
 * picks the fastjson TypeReference used for data. Any parse failure is logged and yields null.
 */
package com.obronia.im.component.service.notice;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obronia.im.data.model.socket.MemberInfoAction;
import com.obronia.im.data.model.socket.NoticeIntervalAction;
import com.obronia.im.data.model.socket.NoticeWithdrawAction;
import com.obronia.im.data.model.socket.NoticeWsMessage;
import com.obronia.im.data.model.socket.OperateMemberAction;
import com.obronia.repository.data.model.params.repository.mallwin.notice.ApplyJoinAnchorRoom;
import com.obronia.repository.data.model.response.repository.mallwin.live.TaskGameTimes;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegGoldNoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeSocketModel;

import org.json.JSONObject;

public class SocketUtils {

    public static NoticeWsMessage<Object> processData(String data) {
        NoticeWsMessage returnData = null;
        try {
            String action = "";
            Log.i("NoticeWsMessage", "processData: " + data);
            // Normalization failures are ignored on purpose. If the text is not JSON, action stays
            // "" and the raw text goes on to the default parse. If only data is missing or is not
            // object text, action is still set and the frame is parsed unchanged.
            try {
                JSONObject jsonObject = new JSONObject(data);
                action = jsonObject.getString("action");
                // getString coerces a nested object to its text, so re-parsing it on the next line
                // works whether data arrived as an object or as a JSON string.
                String dataValue = jsonObject.getString("data");
                jsonObject.put("data", new JSONObject(dataValue));
                data = jsonObject.toString();
            } catch (Exception e) {
            }
            //按 action 选择 data 的解析类型，未列出的 action 按原始结构解析
            int type = -1;
            // Any action not listed keeps type -1. The numbers do not follow the order of the
            // cases.
            switch (action) {
                case "notice_website":
                    type = 1;
                    break;
                case "notice_message":
                    type = 2;
                    break;
                //task 130
                case "internal_match_10_kasai":
                    type = 3;
                    break;
                //task 131
                case "internal_match_kasai":
                    type = 4;
                    break;
                //消息撤销
                case "notice_withdraw":
                    type = 5;
                    break;
                case "member_remove_avatar":
                    type = 6;
                    break;
                case "member_remove_nickname":
                    type = 7;
                    break;
                //禁言
                case "member_mute":
                    type = 8;
                    break;
                //被禁用
                case "member_disable":
                    type = 9;
                    break;
                case "notice_join_onlive":
                    type = 10;
                    break;
                //注册赠金活动通知
                case "activity_reg_gift_gold":
                    type = 11;
                    break;
                case "activity_task_game_record":
                    type = 19;
                    break;
                // Type 20 has no case in the next switch, so member_shotoff frames fall to the
                // untyped default parse.
                case "member_shotoff":
                    type = 20;
                    break;
                case "follow_user_live":
                    type = 12;
                    break;
                case "designated_user_live":
                    type = 13;
                    break;
                case "notice_invite_onlive":
                    type = 14;
                    break;
                case "notice_join_onlive_v2":
                    type = 15;
                    break;
                case "internal_match_10_kasai_v2":
                    type = 16;
                    break;
                case "internal_match_kasai_v2":
                    type = 17;
                    break;
                case "game_invite_v2":
                    type = 18;
                    break;
                case "notice_chat":
                    type = 0;
                    break;
            }
            // Several actions share one payload class. For example, notice_chat (0) and
            // internal_match_kasai (4) both parse data as NoticeIntervalAction.
            switch (type) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    returnData = JSON.parseObject(data, new TypeReference<NoticeWsMessage<NoticeIntervalAction>>() {
                    });
                    break;
                //推送的消息撤回通用
                case 5:
                    returnData = JSON.parseObject(data, new TypeReference<NoticeWsMessage<NoticeWithdrawAction>>() {
                    });
                    break;
                case 6:
                case 7:
                    returnData = JSON.parseObject(data, new TypeReference<NoticeWsMessage<MemberInfoAction>>() {
                    });
                    break;
                case 8:
                case 9:
                    returnData = JSON.parseObject(data, new TypeReference<NoticeWsMessage<OperateMemberAction>>() {
                    });
                    break;
                case 10:
                    returnData = JSON.parseObject(data, new TypeReference<NoticeWsMessage<ApplyJoinAnchorRoom>>() {
                    });
                    break;
                case 11:
                    returnData = JSON.parseObject(data, new TypeReference<NoticeWsMessage<RegGoldNoticeModel>>() {
                    });
                    break;
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                    returnData = JSON.parseObject(data, new TypeReference<NoticeWsMessage<NoticeSocketModel>>() {
                    });
                    break;
                case 19:
                    returnData = JSON.parseObject(data, new TypeReference<NoticeWsMessage<TaskGameTimes>>() {
                    });
                    break;
                // Covers -1 and 20. data is left as whatever generic value fastjson produces, so
                // handlers' instanceof checks on the specific model classes will not match it.
                default:
                    returnData = JSON.parseObject(data, new TypeReference<NoticeWsMessage>() {
                    });
                    break;
            }
            return returnData;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return returnData;
    }
}
