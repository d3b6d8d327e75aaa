/*
 * Holds app-wide settings that fastjson fills from the JSON keys named in each @JSONField, plus
 * methods that return fixed lists of languages, categories, SDK modules, push stream modes and
 * bottom tabs. A field keeps its initial value (an empty jsName, web recharge on, apiVersion
 * "4.6.5") when the JSON leaves its key out. The list methods build a new list on each call, and
 * the lists made by Arrays.asList are fixed-size, so a caller must copy one before adding or
 * removing entries.
 */
package com.obronia.repository.data.model.common;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.common.tab.NavTab;
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.obronia.repository.util.Local;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppConfig {

    /**
     * 用户地区  CN / VN
     */
    @JSONField(name = "userArea")
    public String userArea;

    /**
     * JS的入口名
     */
    @JSONField(name = "jsName")
    public String jsName = "";

    /**
     *  游戏入场的Activity名称
     */
    @JSONField(name = "enterClsName")
    public String enterClsName;

    /**
     * 主页面的Activity名称
     */
    @JSONField(name = "mainClsName")
    public String mainClsName;

    /**
     * 游戏出场的Activity名称
     */
    @JSONField(name = "guiClsName")
    public String guiClsName;

    /**
     * 是否需要隐藏充值页面的赠送金币单位   CNY  泰铢  等等
     */
    @JSONField(name = "isHideGiftUnit")
    public boolean isHideGiftUnit;

    /**
     * 是否为网页充值
     */
    @JSONField(name = "isWebRechargePackage")
    public boolean isWebRechargePackage = true;

    /**
     * 手机号区号
     */
    @JSONField(name = "phoneAreaCode")
    public String phoneAreaCode;

    /**
     * 平台
     */
    @JSONField(name = "platform")
    public String platform;

    /**
     * 服务ID
     */
    @JSONField(name = "service_id")
    public String serviceId;

    /**
     * API接口的版本号
     */
    @JSONField(name = "apiVersion")
    public String apiVersion = "4.6.5";

    /**
     * User-Agent 标识
     */
    @JSONField(name = "userAgentFlag")
    public String userAgentFlag;

    public String getUserAgent() {
        return "";
    }

    /**
     * Callers receive the six languages in the order listed; replacing an element works, but
     * adding or removing throws UnsupportedOperationException.
     */
    public List<Local.Language> getLocalLanguageList() {
        return Arrays.asList(
                Local.Language.vi_vn,
                Local.Language.th,
                Local.Language.en,
                Local.Language.zh_cn,
                Local.Language.zh_tw,
                Local.Language.in_id
        );
    }

    public List<CategoryType> getCategoryTypeList() {
        // Mirrors every CategoryType constant in declaration order, so a newly added constant
        // shows up here with no change to this method.
        return Arrays.asList(CategoryType.values());
    }

    public List<SDKModules> getSDKModules() {
        return Arrays.asList(SDKModules.values());
    }

    /**
     * Returns a new, empty, growable list on each call.
     */
    public List<Integer> getGuiImageList() {
        return new ArrayList<>();
    }

    /**
     * 获取推流模式  高流畅  极清
     */
    public List<PushVideoMode> getPushVideoModeList() {
        // Lists all five PushVideoMode constants in declaration order; each mode's resolution,
        // bitrate and frame rate come from PushVideoMode.getPushVideoInfo.
        return Arrays.asList(PushVideoMode.FLUENCY, PushVideoMode.HIGHQULITY, PushVideoMode.SUPERQULITY, PushVideoMode.BLUERAY_2M, PushVideoMode.BLUERAY_4M);
    }

    /**
     * 初始化底部菜单栏
     */
    public List<NavTab> getNavTabList() {
        return Arrays.asList(
                NavTab.DEFAULT_INDEX,
                NavTab.DEFAULT_MESSAGE_CENTER,
                NavTab.DEFAULT_OPEN_LIVE,
                NavTab.DEFAULT_COMMUNITY,
                NavTab.DEFAULT_USER_CENTER);
    }

}
