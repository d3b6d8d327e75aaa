/*
 * The signed-in user's own profile, parsed by fastjson, with getters that turn raw values into
 * display text through Android string resources. Birthday arrives as a string of epoch seconds and
 * is shown as a yyyy-MM-dd date. Gender is a string code, and roles is an integer list whose first
 * element is treated as the top role. The getters are excluded from JSON processing, so they
 * neither overwrite nor duplicate the raw fields.
 */
package com.obronia.repository.data.model.response.repository.mallwin.member;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.R;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipInfo;
import com.obronia.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyInfoModel {
    @JSONField(name = "avatar")
    public String avatar;

    @JSONField(name = "avatarReview")
    public AvatarReview avatarReview;

    @JSONField(name = "nickname")
    public String nickname;

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "gender")
    public String gender;

    @JSONField(name = "country")
    public String country;

    @JSONField(name = "birthday")
    public String birthday;

    @JSONField(name = "follow")
    public FollowBean follow;

    @JSONField(name = "level")
    public int level;

    @JSONField(name = "regTime")
    public long regTime;

    @JSONField(name = "topFans")
    public List<String> topFans;

    @JSONField(name = "roles")
    public List<Integer> roles;

    @JSONField(name = "isAnchor")
    public boolean isAnchor;

    @JSONField(name = "anchorLevel")
    public int anchorLevel;

    @JSONField(name = "phone")
    public String phone;

    @JSONField(name = "areaCode")
    public String areaCode;

    @JSONField(name = "_switch")
    public int _switch;

    @JSONField(name = "isNickTips")
    public boolean isNickTips;

    @JSONField(name = "isNickLimit")
    public boolean isNickLimit;

    @JSONField(name = "isAvatarLimit")
    public boolean isAvatarLimit;

    @JSONField(name = "vipInfo")
    public VipInfo vipInfo;


    /**
     * Falls back to id when nickname is null or empty.
     */
    @JSONField(deserialize = false, serialize = false)
    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? id : nickname;
    }

    @JSONField(deserialize = false, serialize = false)
    public String getBirthday(Context context) {
        // A null, empty or "0" birthday shows the resource text instead of a date, so no parse of
        // an absent value is attempted.
        if (TextUtils.isEmpty(birthday) || birthday.equals("0")) {
            return context.getString(R.string.chat_lib_location_empty);
        } else {
            // Throws NumberFormatException for non-numeric text other than "0". The value is in
            // seconds, so 86400 becomes 86400000 ms, one day after the epoch.
            long birthdayTime = Long.parseLong(birthday);
            return TimeUtils.millis2String(birthdayTime * 1000, new SimpleDateFormat("yyyy-MM-dd"));
        }
    }

    @JSONField(deserialize = false, serialize = false)
    public String getGender(Context context) {
        // Null or "0" gives empty text, "1" male, any other value female.
        return gender == null || gender.equals("0") ? "" : gender.equals("1") ?
                context.getString(R.string.main_mine_gender_male) :
                context.getString(R.string.main_mine_gender_woman);
    }

    /**
     * @return 用户最高权限
     */
    @JSONField(deserialize = false, serialize = false)
    public int getHighRole() {
        // Returns -1 for a null or empty list. Otherwise it returns the first element, with no
        // sorting or comparison, so the order the server sends decides the result.
        if (roles == null || roles.size() == 0) {
            return -1;
        } else {
            return roles.get(0);
        }
    }

    /**
     * Non-static inner class holding a pending avatar and its status. Status is boxed, so it can
     * be null.
     */
    public class AvatarReview {
        @JSONField(name = "avatar")
        public String avatar;

        @JSONField(name = "status")
        public Integer status;
    }
}
