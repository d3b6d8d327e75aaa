/*
 * Turns a raw chat-room JSON string into a typed ChatRoomData whose payload class is chosen by the
 * numeric msgType field. The string is read twice: first with org.json only to pull out msgType,
 * then with fastjson into the ChatRoomData type mapped to that code. Any failure ends in a null
 * result rather than an exception: unreadable JSON, a missing msgType, an unmapped code, or a
 * payload fastjson cannot bind. Callers therefore only need a null check, and since the object
 * holds no state, calls need no particular order.
 */
package com.obronia.im.util

import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.obronia.im.data.model.im.ChatRoomData
import com.obronia.im.data.model.im.chat.AnchorCameraStatus
import com.obronia.im.data.model.im.chat.AnchorFollowed
import com.obronia.im.data.model.im.chat.ApplyMember
import com.obronia.im.data.model.im.chat.BulletScreenModel
import com.obronia.im.data.model.im.chat.JoinRoom
import com.obronia.im.data.model.im.chat.MarqueeModel
import com.obronia.im.data.model.im.chat.MemberStatus
import com.obronia.im.data.model.im.chat.MessageStatus
import com.obronia.im.data.model.im.chat.MicStatus
import com.obronia.im.data.model.im.chat.NoticeTemplateModel
import com.obronia.im.data.model.im.chat.NoticeTopModel
import com.obronia.im.data.model.im.chat.RedPacketRain
import com.obronia.im.data.model.im.chat.RewardGift
import com.obronia.im.data.model.im.chat.RewardWinning
import com.obronia.im.data.model.im.chat.RoomManagerStatus
import com.obronia.im.data.model.im.chat.SchedulingEndTips
import com.obronia.im.data.model.im.chat.SchedulingStartTips
import com.obronia.im.data.model.im.chat.VipJoinRoom
import com.obronia.im.data.model.im.live.AnchorLeave
import com.obronia.im.data.model.im.live.IMVoiceLinkApply
import com.obronia.im.data.model.im.live.IMVoiceLinkApplyCancel
import com.obronia.im.data.model.im.live.IMVoiceLinkApplyCount
import com.obronia.im.data.model.im.live.IMVoiceLinkApplyHandle
import com.obronia.im.data.model.im.live.IMVoiceLinkHangup
import com.obronia.im.data.model.im.live.IMVoiceLinkMikeAllControl
import com.obronia.im.data.model.im.live.IMVoiceLinkMikeControl
import com.obronia.im.data.model.im.live.IMVoiceLinkOnOffStatus
import com.obronia.im.data.model.im.live.LockStatus
import com.obronia.im.data.model.im.live.OnlineCount
import com.obronia.im.data.model.im.live.PKInfo
import com.obronia.im.data.model.im.live.PKLinkPreInfo
import com.obronia.im.data.model.im.live.PKStatusInfo
import com.obronia.im.data.model.im.live.RegularRoomLiving
import com.obronia.im.data.model.im.live.SimpleUser
import com.obronia.im.data.model.im.live.SudGameResult
import com.obronia.repository.data.model.common.ChangeRoom
import com.obronia.repository.data.model.common.GameRecordModel
import com.obronia.repository.data.model.common.LiveStatus
import com.obronia.repository.data.model.common.lottery.LotteryBetData
import com.obronia.repository.data.model.room.MidData

import org.json.JSONObject

/**
 * Singleton with no fields, so the result of processData depends only on its argument.
 */
object ChatMessageUtils {

    // Parses with a TypeReference so the generic payload type is kept
    private inline fun <reified T> fromJson(json: String): T =
        JSON.parseObject(json, object : TypeReference<T>() {})

    @JvmStatic
    fun processData(json: String): ChatRoomData<*>? {
        // -1 is the sentinel for "no type read" and stays -1 if the parse below throws. A message
        // that really carries msgType -1 is treated the same way and also yields null.
        var msgType: Int = -1
        // Writes the whole raw payload to logcat at info level on every call, before any parsing,
        // so it appears even for messages that end up as null.
        Log.i("ChatRoomData", "processData: $json")
        try {
            val jsonObject = JSONObject(json)
            // getInt throws when the key is missing or its value cannot be turned into an int.
            // org.json also accepts a numeric string such as "1116" here.
            msgType = jsonObject.getInt("msgType")
        } catch (e: Exception) {
            // The exception is only printed, not rethrown, and control moves on to the sentinel
            // check. For example, {"text":"hi"} has no msgType, so msgType stays -1 and the method
            // returns null.
            e.printStackTrace()
        }

        // Stops before the dispatch, so input without a readable type never reaches fastjson.
        if (msgType == -1) return null

        // Each branch returns from inside its try, so a successful parse leaves at once. If
        // fastjson throws, the catch prints the error and execution drops past the when to the
        // final return null. The codes are distinct constants, so branch order does not matter;
        // 592 still matches although it is listed after 593. Example: {"msgType":1116,...} selects
        // the RewardGift branch.
        when (msgType) {
            // Codes 100 through 103 share one branch whose payload is bound as a plain String.
            101, 100, 102, 103 -> try {
                return fromJson<ChatRoomData<String>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Six codes, 501 to 505 plus 507, share the MemberStatus payload, while 506 and 508
            // get their own types below.
            505, 504, 503, 502, 501, 507 -> try {
                return fromJson<ChatRoomData<MemberStatus>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            506 -> try {
                return fromJson<ChatRoomData<RoomManagerStatus>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            508 -> try {
                return fromJson<ChatRoomData<MicStatus>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            522 -> try {
                return fromJson<ChatRoomData<SchedulingStartTips>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            523 -> try {
                return fromJson<ChatRoomData<SchedulingEndTips>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            521 -> try {
                return fromJson<ChatRoomData<MessageStatus>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            540 -> try {
                return fromJson<ChatRoomData<ChangeRoom>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            541 -> try {
                return fromJson<ChatRoomData<LiveStatus>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            542 -> try {
                return fromJson<ChatRoomData<RegularRoomLiving>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            551 -> try {
                return fromJson<ChatRoomData<LockStatus>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            561 -> try {
                return fromJson<ChatRoomData<ApplyMember>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            552 -> try {
                return fromJson<ChatRoomData<AnchorLeave>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            553 -> try {
                return fromJson<ChatRoomData<AnchorCameraStatus>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            570 -> try {
                return fromJson<ChatRoomData<IMVoiceLinkApply>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            571 -> try {
                return fromJson<ChatRoomData<IMVoiceLinkApplyCount>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            572 -> try {
                return fromJson<ChatRoomData<IMVoiceLinkOnOffStatus>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            573 -> try {
                return fromJson<ChatRoomData<IMVoiceLinkApplyCancel>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            574 -> try {
                return fromJson<ChatRoomData<IMVoiceLinkApplyHandle>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            575 -> try {
                return fromJson<ChatRoomData<IMVoiceLinkHangup>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            576 -> try {
                return fromJson<ChatRoomData<IMVoiceLinkMikeControl>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            577 -> try {
                return fromJson<ChatRoomData<IMVoiceLinkMikeAllControl>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            591 -> try {
                return fromJson<ChatRoomData<PKLinkPreInfo>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            593 -> try {
                return fromJson<ChatRoomData<PKInfo>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            592 -> try {
                return fromJson<ChatRoomData<PKStatusInfo>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Code 601 carries a list, so the TypeReference holds List<GameRecordModel> and
            // fastjson builds typed elements rather than leaving raw maps.
            601 -> try {
                return fromJson<ChatRoomData<List<GameRecordModel>>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1114 -> try {
                return fromJson<ChatRoomData<OnlineCount>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1115 -> try {
                return fromJson<ChatRoomData<JoinRoom>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1116 -> try {
                return fromJson<ChatRoomData<RewardGift>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 1117 and 1118 both bind a List<SimpleUser>, so the payload type alone does not tell
            // them apart; callers must rely on the message's type code.
            1117 -> try {
                return fromJson<ChatRoomData<List<SimpleUser>>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1118 -> try {
                return fromJson<ChatRoomData<List<SimpleUser>>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1119 -> try {
                return fromJson<ChatRoomData<RewardWinning>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1201 -> try {
                return fromJson<ChatRoomData<RedPacketRain>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1301 -> try {
                return fromJson<ChatRoomData<BulletScreenModel>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1307 -> try {
                return fromJson<ChatRoomData<VipJoinRoom>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // 1306 and 1308 share NoticeTemplateModel in one branch. 1302 and 1305 also share
            // MarqueeModel, but in separate branches.
            1306, 1308 -> try {
                return fromJson<ChatRoomData<NoticeTemplateModel>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1309 -> try {
                return fromJson<ChatRoomData<SudGameResult>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1303 -> try {
                return fromJson<ChatRoomData<NoticeTopModel>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1305 -> try {
                return fromJson<ChatRoomData<MarqueeModel>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1304 -> try {
                return fromJson<ChatRoomData<AnchorFollowed>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            1302 -> try {
                return fromJson<ChatRoomData<MarqueeModel>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Both lottery codes, 1401 and 1402, bind LotteryBetData.
            1401, 1402 -> try {
                return fromJson<ChatRoomData<LotteryBetData>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This is the last mapped code. Any other value, such as 999, falls to the empty else
            // branch.
            1501 -> try {
                return fromJson<ChatRoomData<MidData>>(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            else -> {}
        }

        // Reached for an unmapped code or when the chosen branch's fastjson parse threw. In both
        // cases the caller sees null, exactly as for a missing msgType.
        return null
    }
}
