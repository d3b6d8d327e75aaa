/*
 * Singleton that holds the logged-in member, backed by a JSON copy in the members cache under the
 * member.base key, plus flags read and set by M40xAutoSkipObserver. The in-memory value is filled
 * lazily from the cache by getInfo, and updateMemberInfo writes both places, where null means
 * logout. isLogin, getId and getToken all go through getInfo.
 */
package com.obronia.repository.data.livedata.login;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.PersonSettingsLiveData;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.mmkv.ICache;
import com.obronia.repository.mmkv.impl.Setting;

/**
 * @description:注册及登录
 */
public enum MemberInfoLiveData{
    INSTANCE;
    private MutableLiveData<MemberInfo> mutableLiveData;
    private boolean needSkipLogin = false;
    private boolean isObserveForever = false;
    //标记token是否失效
    private boolean isTokenInvalid = false;

    public boolean observeForever() {
        return isObserveForever;
    }

    public void setObserveForever(boolean flag) {
        isObserveForever = flag;
    }

    public boolean needSkipLogin() {
        return needSkipLogin;
    }

    public void updateSkipState(boolean need) {
        needSkipLogin = need;
    }

    public MutableLiveData<MemberInfo> getLiveData(){
        if (mutableLiveData == null){
            mutableLiveData = new MutableLiveData<>();
        }
        return mutableLiveData;
    }

    public void updateTokenInvalid(boolean isInvalid){
        isTokenInvalid = isInvalid;
    }

    public boolean isTokenInvalid(){
        return isTokenInvalid;
    }

    public void updatePersonInfo(MyInfoModel personInfo){
        if (isLogin()){
            MemberInfo memberInfo = getInfo();
            memberInfo.update(personInfo);
            // Only the cache is rewritten; the merged object is the one getInfo returned, so it is
            // changed in place without a new post.
            ICache.members().put(ICache.getKey("member.base"),JSON.toJSONString(memberInfo));
        }
    }

    public static void updateMemberInfo(MemberInfo info){
        ICache mmkv = ICache.members();
        // Null clears the link-push setting, the whole members cache and the person info and
        // settings holders.
        if (info == null){
            Setting.isLinkPush(false);
            mmkv.clear();
            PersonInfoLiveData.INSTANCE.getLiveData().postValue(null);
            PersonSettingsLiveData.INSTANCE.getLiveData().postValue(null);
        }else{
            mmkv.put(ICache.getKey("member.base"),JSON.toJSONString(info));
        }
        // No post when memory already holds null, so observers do not see a second null; a value
        // posted but not yet applied still reads as the old one.
        if (MemberInfoLiveData.INSTANCE.getLiveData().getValue() == null && info == null){
            return;
        }
        MemberInfoLiveData.INSTANCE.getLiveData().postValue(info);
    }

    public static MemberInfo getInfo(){
        MemberInfo info = MemberInfoLiveData.INSTANCE.getLiveData().getValue();
        if (info == null){
            // Memory is empty, e.g. on a cold start: parse the cached JSON, post it for observers
            // and return the parsed object at once, since the post is applied later.
            String infoStr = ICache.members().getString(ICache.getKey("member.base"));
            if (!TextUtils.isEmpty(infoStr)){
                info = JSON.parseObject(infoStr,MemberInfo.class);
                if (info != null){
                    MemberInfoLiveData.INSTANCE.getLiveData().postValue(info);
                }
            }
        }
        return info;
    }

    public static boolean isLogin(){
        return getInfo() != null;
    }

    public static String getId(){
        String userId = "";
        if (isLogin()){
            MyInfoModel row = PersonInfoLiveData.INSTANCE.getPersonInfo();
            if (row != null){
                // The id comes from person info first, then from the member info, and otherwise
                // stays empty.
                userId = row.id;
            }else if (!TextUtils.isEmpty(getInfo().id)){
                userId = getInfo().id;
            }
        }
        return userId;
    }

    public static String getToken(){
        return isLogin() && !TextUtils.isEmpty(getInfo().token) ? getInfo().token: "";
    }
}
