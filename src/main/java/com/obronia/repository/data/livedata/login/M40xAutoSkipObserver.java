/*
 * attach registers one forever observer on the member-info LiveData while none is stored, and
 * detach removes it; both also set flags on MemberInfoLiveData. When the posted member info is
 * null and needSkipLogin is true, the observer clears that flag, marks the token invalid, opens
 * login and shows a toast on the top activity.
 */
package com.obronia.repository.data.livedata.login;

import androidx.lifecycle.Observer;

import com.obronia.lifecycle.ActivityManager;
import com.obronia.repository.R;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.util.ToastUtils;

public class M40xAutoSkipObserver {

    static volatile Observer<MemberInfo> memberInfoObserver = null;

    public static void detach() {
        if (memberInfoObserver != null) {
            // 不在监听自动跳转后，通知框架以正常方式登陆
            MemberInfoLiveData.INSTANCE.setObserveForever(false);
            // 移除监听
            MemberInfoLiveData.INSTANCE.updateSkipState(false);
            // observeForever ignores lifecycles, so the observer stays registered until this
            // removal; both calls must run on the main thread.
            MemberInfoLiveData.INSTANCE.getLiveData().removeObserver(memberInfoObserver);
            memberInfoObserver = null;
        }
    }

    public static void attach(){
        if (memberInfoObserver == null){

            MemberInfoLiveData.INSTANCE.setObserveForever(true);

            MemberInfoLiveData.INSTANCE.getLiveData().observeForever(memberInfoObserver = new Observer<MemberInfo>() {
                @Override
                public void onChanged(MemberInfo memberInfo) {
                    if (memberInfo == null &&
                            //当前是否需要自动跳转到登录页
                            MemberInfoLiveData.INSTANCE.needSkipLogin()){
                        // Cleared first so a later null post does not start login again.
                        MemberInfoLiveData.INSTANCE.updateSkipState(false);
                        MemberInfoLiveData.INSTANCE.updateTokenInvalid(true);
                        MemberBehavior.create().login();
                        ToastUtils.showShort(
                                ActivityManager.getInstance().topOfStackActivity(),
                                R.string.tips_logged);
                    }
                }
            });
        }
    }
}
