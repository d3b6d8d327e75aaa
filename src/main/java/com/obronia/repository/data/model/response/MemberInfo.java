/*
 * Holds the member's profile and session token as parsed by fastjson, and merges newer data into
 * the same instance through three update overloads that each return this. The methods marked
 * deserialize and serialize false are kept out of JSON mapping, so isEmpty and getNickname do not
 * show up as properties.
 */
package com.obronia.repository.data.model.response;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;

public class MemberInfo {

    @JSONField(name = "token")
    public String  token;
    @JSONField(name = "id")
    public String  id;
    @JSONField(name = "inviteCode")
    public String  inviteCode;
    @JSONField(name = "nickname")
    public String  nickname;
    @JSONField(name = "avatar")
    public String  avatar;
    @JSONField(name = "areaCode")
    public String  areaCode;
    @JSONField(name = "phone")
    public String  phone;
    @JSONField(name = "type")
    public int     type;
    @JSONField(name = "regActivity")
    public int     regActivity;
    @JSONField(name = "isVendorAccount")
    public boolean isVendorAccount = false;

    /**
     * A member counts as empty when its id is null or "", whatever the token holds.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isEmpty() {
        return TextUtils.isEmpty(id);
    }

    @JSONField(deserialize = false, serialize = false)
    public MemberInfo update(MyInfoModel myInfo) {
        this.id = myInfo.id;
        this.nickname = myInfo.nickname;
        this.avatar = myInfo.avatar;
        this.areaCode = myInfo.areaCode;
        this.phone = myInfo.phone;
        return this;
    }

    @JSONField(deserialize = false, serialize = false)
    public MemberInfo update(UserLoginModel userLoginModel) {
        // The token is set first, and then the nested member data is applied through whichever
        // update overload matches its declared type.
        this.token = userLoginModel.token;
        return update(userLoginModel.memberInfo);
    }

    @JSONField(deserialize = false, serialize = false)
    public MemberInfo update(MemberInfo memberInfo) {
        // If the incoming token is empty, the stored token is kept; isVendorAccount is never
        // copied by this merge.
        if (!TextUtils.isEmpty(memberInfo.token)) {
            this.token = memberInfo.token;
        }
        this.id = memberInfo.id;
        this.nickname = memberInfo.nickname;
        this.avatar = memberInfo.avatar;
        this.areaCode = memberInfo.areaCode;
        this.phone = memberInfo.phone;
        this.type = memberInfo.type;
        this.regActivity = memberInfo.regActivity;
        return this;
    }

    /**
     * Each constant matches when the given user type string equals its roleId, and a null userType
     * never matches.
     */
    public enum Role {
        admin("5") {
            @Override
            public boolean match(String userType) {
                return roleId.equals(userType);
            }
        },
        anchor("2") {
            @Override
            public boolean match(String userType) {
                return roleId.equals(userType);
            }
        },
        ;

        public final String roleId;

        Role(String roleId) {
            this.roleId = roleId;
        }

        public abstract boolean match(String userType);
    }

    @JSONField(deserialize = false, serialize = false)
    public String getNickname() {
        // Falls back to id when nickname is null or "".
        return TextUtils.isEmpty(nickname) ? id : nickname;
    }
}
