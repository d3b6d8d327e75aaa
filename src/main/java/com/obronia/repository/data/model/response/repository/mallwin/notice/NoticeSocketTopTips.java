/*
 * Holds a top-of-screen tip from a socket notice; it is read from JSON and is Java-serializable.
 * gameName arrives as key/value pairs, one per language code. getGameName picks the pair that
 * matches the app's current language code.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.data.model.response.common.KeyValue;
import com.obronia.repository.util.Local;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class NoticeSocketTopTips implements Serializable {

    /**
     * noticeType : 通知类型
     * title : 直播开始 / 广播标题
     * body : 推送标题，多语言
     * avatar : 头像
     * nickname : 名字
     * memberId: 用户id
     * gameId : 游戏id
     * inviteId : 参与的竞猜id
     * gameName: 游戏的名称
     */
    @JSONField(name = "noticeType")
    public String noticeType;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "body")
    public String body;
    @JSONField(name = "avatar")
    public String avatar;
    @JSONField(name = "nickname")
    public String nickname;
    @JSONField(name = "memberId")
    public String memberId;
    @JSONField(name = "gameId")
    public int gameId;
    @JSONField(name = "inviteId")
    public int inviteId;
    /**
     * Each entry pairs a language code (key) with a name (value).
     */
    @JSONField(name = "gameName")
    public List<KeyValue> gameName;

    @JSONField(name = "actionPath")
    public String actionPath;

    /**
     * Returns the value of the first entry whose key equals the current language code and whose
     * value is non-null; for example, [("en","Chess")] with code "en" returns "Chess". A null or
     * empty list, no match, or any thrown error returns "".
     */
    public String getGameName() {

        String gameNameStr = "";

        if (gameName == null || gameName.isEmpty())
            return gameNameStr;

        // Errors inside are printed and swallowed, so the method returns a string instead of
        // throwing.
        try {
            String appLanguage = Local.getCurrentCode(RepositoryComponent.getInstance());
            for (KeyValue keyValue : gameName) {
                if (keyValue.value != null && appLanguage.equals(keyValue.key)) {
                    gameNameStr = keyValue.value;
                    break;
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return gameNameStr;
    }
}
