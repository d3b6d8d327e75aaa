/*
 * Lists the static article pages shown in the H5 web view. Each entry pairs the path code placed
 * after "article/" in the URL with a string resource for its title, and buildH5Bundle turns one
 * entry into launch extras.
 */
package com.obronia.repository.constants;

import android.content.Context;
import android.os.Bundle;

import com.obronia.repository.R;

/**
 * 服务条款界面
 */
public enum H5Article {
    liveCost("live-cost", R.string.h5_title_live_cost),                         //直播费用
    liveTech("live-tech", R.string.h5_title_live_tech),                         //直播技术
    anchorProtocol("anchor-protocol", R.string.h5_title_anchor_protocol),       //主播协议
    anchorCost("anchor-cost", R.string.h5_title_anchor_cost),                   //主播费用
    familyCost("family-cost", R.string.h5_title_family_cost),                   //家族费用
    disclaimer("disclaimer", R.string.h5_title_disclaimer),                     //免责声明
    contactUs("contact-us", R.string.h5_title_contact_us),                      //联系我们
    userAgreement("user-agreement", R.string.h5_title_user_agreement),          //用户协议
    privacyPolicy("privacy-policy", R.string.h5_title_privacy_policy),          //隐私声明
    vipInfo("vip_info", R.string.h5_title_vip_info),                            //vip信息
    matchInfo("match_info", R.string.h5_title_match_info),                      //赛事信息
    managerRule("manager_rule", R.string.h5_title_manager_rule),                //管理规范
    ;


    public final String code;
    public final int titleRes;

    H5Article(String code, int titleRes) {
        this.code = code;
        this.titleRes = titleRes;
    }

    /**
     * The localized title goes into the URL's query via getArticleUrl. The Bundle's own title
     * stays empty, and the header and back flags are set to "0".
     */
    public Bundle buildH5Bundle(Context context) {
        String title = context.getString(titleRes);
        String url = H5PagerConstants.getArticleUrl(code, title);
        return H5PagerConstants.getBaseExtras("", url);
    }
}
