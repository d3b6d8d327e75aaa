/*
 * Static accessors that read and write app-wide preferences through the shared ICache.settings()
 * store, each under a private string key. Flags, counts and timestamps are stored directly.
 * RoomSetting, UserSetting, TaskBtnLocation and the sign-in map are stored as fastjson strings,
 * and the readers fall back to fresh objects when the string is empty or fails to parse. Several
 * checks, such as the invite, notification and exchange-rate dialogs, rewrite their stored
 * timestamp when they return true, so calling them also changes state. The first-open keys include
 * the app version name, and the current and expiration time keys use the logged-in member id when
 * there is one.
 */
package com.obronia.repository.mmkv.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.RoomSetting;
import com.obronia.repository.data.model.common.TaskBtnLocation;
import com.obronia.repository.data.model.common.UserSetting;
import com.obronia.repository.data.model.common.VideoChatModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveUrlType;
import com.obronia.repository.mmkv.ICache;
import com.obronia.util.AppUtils;
import com.obronia.util.TimeUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保存默认设置项
 */
public class Setting {
    /**
     * Read and written by getChannelState and setChannelState, and false when it was never set.
     */
    public static final String SP_KEY_SHOW_CHANNELSTATE = "show_false_app";// 上架状态
    /**
     * 是否需要显示七日机密
     */
    private static final String SP_NEW_SHOW = "sp_new_show";

    /**
     * Shares the SP_NEW_SHOW start time with isNewShow, and whichever runs first stores the
     * current time. On that first call the span is 0, so this returns false. The span is counted
     * in units of 86400000 ms, so it turns true once a whole day has passed since the stored
     * start.
     */
    public static boolean isDayForce() {
        long startTime = ICache.settings().contains(SP_NEW_SHOW) ? ICache.settings().getLong(SP_NEW_SHOW) : System.currentTimeMillis();
        if (!ICache.settings().contains(SP_NEW_SHOW)) { // 如果不存在 保存
            ICache.settings().put(SP_NEW_SHOW, startTime);
        }
        long dis = TimeUtils.getTimeSpanByNow(startTime, 86400000);
        return dis >= 1;
    }

    /**
     * Uses the same start time as isDayForce and stays true while the span is under 7 units. For
     * example, a start 3 days ago gives 3 and true, and a start 7 days ago gives 7 and false.
     */
    public static boolean isNewShow() {
        long startTime = ICache.settings().contains(SP_NEW_SHOW) ? ICache.settings().getLong(SP_NEW_SHOW) : System.currentTimeMillis();
        if (!ICache.settings().contains(SP_NEW_SHOW)) { // 如果不存在 保存
            ICache.settings().put(SP_NEW_SHOW, startTime);
        }
        long dis = TimeUtils.getTimeSpanByNow(startTime, 86400000);
        return dis < 7;
    }

    /**
     * 启动页广告判断用： 是否是首次打开app
     */
    private final static String SP_KEY_IS_FIRST = "is_first";

    /**
     * The key ends with the app version name, so each version has its own flag. It reads true
     * again after a version change until firstOpen(false) is stored for that version.
     */
    public static boolean firstOpen() {
        return ICache.settings().getBoolean(SP_KEY_IS_FIRST + AppUtils.getAppVersionName(RepositoryComponent.getInstance()), true);
    }

    /**
     * 启动页广告判断用： 是否是首次打开app
     */
    public static void firstOpen(boolean isFirst) {
        // Whatever isFirst is, this also overwrites the start time that getAppUseTime subtracts
        // from now.
        ICache.settings().put(SP_KEY_IS_FIRST + AppUtils.getAppVersionName(RepositoryComponent.getInstance()), isFirst);
        ICache.settings().put(SP_KEY_APP_FIRST_OPEN_TIME, System.currentTimeMillis());//记录app第一次打开时间,回退时计算app使用时长
    }

    private final static String SP_KEY_IS_SHOW_FOLLOWED_TIPS = "sp_key_is_show_followed_tips";

    /**
     * Defaults to false when never stored, unlike firstOpen, which defaults to true.
     */
    public static boolean isFirstOpenFollowedTips() {
        return ICache.settings().getBoolean(SP_KEY_IS_SHOW_FOLLOWED_TIPS, false);
    }

    public static void setFirstOpenFollowedTips(boolean isShow) {
        ICache.settings().put(SP_KEY_IS_SHOW_FOLLOWED_TIPS, isShow);
    }

    /**
     * 当前日期
     **/
    private final static String SP_KEY_CURRENT_TIME = "sp_key_current_time";

    /**
     * 保存当前日期
     **/
    public static void saveCurrentTime(long currentTime) {
        // When someone is logged in the key is the bare member id, otherwise it is the shared
        // constant. getCurrentTime and clearCurrentTime build the key the same way, so all three
        // must change together.
        String key;
        if (TextUtils.isEmpty(MemberInfoLiveData.getId())) {
            key = SP_KEY_CURRENT_TIME;
        } else {
            // saveExpirationTime adds the member id to its own prefix, so the two values stay apart.
            key = MemberInfoLiveData.getId();
        }
        ICache.settings().put(key, currentTime);
    }

    /**
     * 获取时间
     **/
    public static long getCurrentTime() {
        String key;
        if (TextUtils.isEmpty(MemberInfoLiveData.getId())) {
            key = SP_KEY_CURRENT_TIME;
        } else {
            key = MemberInfoLiveData.getId();
        }
        // Returns 0 when nothing was saved under the key for the current login state.
        return ICache.settings().getLong(key, 0);
    }

    /**
     * 清除时间
     **/
    public static void clearCurrentTime() {
        String key;
        if (TextUtils.isEmpty(MemberInfoLiveData.getId())) {
            key = SP_KEY_CURRENT_TIME;
        } else {
            key = MemberInfoLiveData.getId();
        }
        ICache.settings().remove(key);
    }

    private final static String SP_KEY_DAY_FORCE = "sp_key_day_force";

    /**
     * 过期时间
     **/
    private final static String SP_KEY_EXPIRATION_TIME = "sp_key_expiration_time";

    /**
     * 保存过期时间
     **/
    public static void saveExpirationTime(long expirationTime) {
        String key;
        // The expiration key followed by the member id when present, otherwise the shared
        // expiration key.
        if (TextUtils.isEmpty(MemberInfoLiveData.getId())) {
            key = SP_KEY_EXPIRATION_TIME;
        } else {
            key = SP_KEY_EXPIRATION_TIME + MemberInfoLiveData.getId();
        }
        ICache.settings().put(key, expirationTime);
    }

    /**
     * 获取时间
     **/
    public static long getExpirationTime() {
        String key;
        if (TextUtils.isEmpty(MemberInfoLiveData.getId())) {
            key = SP_KEY_EXPIRATION_TIME;
        } else {
            key = SP_KEY_EXPIRATION_TIME + MemberInfoLiveData.getId();
        }
        // A value saved while logged out is not found after login, because the key then carries
        // the member id.
        return ICache.settings().getLong(key, 0);
    }

    /**
     * 清除时间
     **/
    public static void clearExpirationTime() {
        String key;
        if (TextUtils.isEmpty(MemberInfoLiveData.getId())) {
            key = SP_KEY_EXPIRATION_TIME;
        } else {
            key = SP_KEY_EXPIRATION_TIME + MemberInfoLiveData.getId();
        }
        ICache.settings().remove(key);
    }

    /**
     * 点击游戏时永平展示信息的时间间隔
     **/
    private final static String SP_KEY_IS_SHOW_CLICK_GAME_TIPS = "is_show_click_game_tips";

    /**
     * 点击游戏后保存展示信息的时间
     **/
    public static void isShowClickGameTips() {
        // Only records the current time, which getLastShowClickGameTime measures from.
        ICache.settings().put(SP_KEY_IS_SHOW_CLICK_GAME_TIPS, System.currentTimeMillis());
    }

    /**
     * 上次点击游戏展示信息到现在已经过去的时间
     **/
    public static long getLastShowClickGameTime() {
        // With nothing stored, the default 0 makes the result the whole epoch time, so a tip that
        // was never shown counts as very old.
        return System.currentTimeMillis() - ICache.settings().getLong(SP_KEY_IS_SHOW_CLICK_GAME_TIPS, 0);
    }

    /**
     * 记录app第一次打开时间,回退时计算app使用时长
     */
    private final static String SP_KEY_APP_FIRST_OPEN_TIME = "app_first_open_time";

    public static long getAppUseTime() {
        // Measures from the time written by firstOpen(boolean).
        return System.currentTimeMillis() - ICache.settings().getLong(SP_KEY_APP_FIRST_OPEN_TIME);
    }

    /**
     * 启动页广告判断用： 是否是首次打开app
     */
    public static boolean firstOpen(String pageTag) {
        // Like firstOpen(), but pageTag sits between the prefix and the version name, giving one
        // flag per page tag per version.
        return ICache.settings().getBoolean(SP_KEY_IS_FIRST + pageTag + AppUtils.getAppVersionName(RepositoryComponent.getInstance()), true);
    }

    /**
     * 启动页广告判断用： 是否是首次打开app
     */
    public static void firstOpen(String pageTag, boolean isFirst) {
        ICache.settings().put(SP_KEY_IS_FIRST + pageTag + AppUtils.getAppVersionName(RepositoryComponent.getInstance()), isFirst);
    }

    public static boolean getChannelState() {
        return ICache.settings().getBoolean(SP_KEY_SHOW_CHANNELSTATE, false);
    }

    public static void setChannelState(boolean channelState) {
        ICache.settings().put(SP_KEY_SHOW_CHANNELSTATE, channelState);
    }

    private final static String SP_KEY_LEAVE_TIME = "leave_time";

    public static long leaveTime() {
        // Defaults to now, so with nothing stored, a caller computing now minus this gets about 0.
        return ICache.settings().getLong(SP_KEY_LEAVE_TIME, System.currentTimeMillis());
    }

    public static void leaveTime(long leaveTime) {
        ICache.settings().put(SP_KEY_LEAVE_TIME, leaveTime);
    }

    private final static String SP_KEY_KEEP_SCREEN_LONG_LIGHT = "keep_screen_long_light";

    public static void setKeepScreenLongLight(boolean isOpenLight) {
        // The null check lets this run when the settings store is absent, in which case the write
        // is dropped.
        if (ICache.settings() != null)
            ICache.settings().put(SP_KEY_KEEP_SCREEN_LONG_LIGHT, isOpenLight);
    }

    /**
     * 是否常亮
     **/
    public static boolean isKeepScreenLongLight() {
        // False when the store is missing or nothing was saved.
        return ICache.settings() != null && ICache.settings().getBoolean(SP_KEY_KEEP_SCREEN_LONG_LIGHT, false);
    }

    /**
     * 流畅度
     **/
    private final static String SP_KEY_LIVE_URL_TYPE = "live_url_type";

    public static LiveUrlType getLiveUrlType() {
        // Returns ORIGIN when there is no store. Otherwise the stored key string, which may be
        // absent, is mapped by LiveUrlType.getLiveUrlType.
        if (ICache.settings() == null) {
            return LiveUrlType.ORIGIN;
        } else {
            String key = ICache.settings().getString(SP_KEY_LIVE_URL_TYPE);
            return LiveUrlType.getLiveUrlType(key);
        }
    }

    public static void saveLiveUrlType(LiveUrlType liveUrlType) {
        if (ICache.settings() == null) return;
        // Stores the enum's key string, not its name, because that is what getLiveUrlType maps
        // back.
        ICache.settings().put(SP_KEY_LIVE_URL_TYPE, liveUrlType.getKey());
    }

    /**
     * 默认展示游戏
     **/
    private final static String SP_KEY_DEFAULT_SHOW_GAME = "default_show_game";

    public static boolean isDefaultShowGame() {
        if (ICache.settings() == null) return false;
        // If no value was saved, the default is AppConstants.getAppSettings().gameAutoOpen, or
        // false when those settings are null.
        return ICache.settings().getBoolean(SP_KEY_DEFAULT_SHOW_GAME, AppConstants.getAppSettings() != null && AppConstants.getAppSettings().gameAutoOpen);
    }

    public static void setDefaultShowGame(boolean isShow) {
        if (ICache.settings() != null)
            ICache.settings().put(SP_KEY_DEFAULT_SHOW_GAME, isShow);
    }

    /***
     * 后台界面音频播放
     */
    private final static String SP_KEY_BACKGROUND_SHOW_GAME = "background_show_game";

    public static boolean isBackgroundShowGame() {
        return ICache.settings() != null && ICache.settings().getBoolean(SP_KEY_BACKGROUND_SHOW_GAME, false);
    }

    public static void setBackgroundShowGame(boolean isShow) {
        if (ICache.settings() != null)
            ICache.settings().put(SP_KEY_BACKGROUND_SHOW_GAME, isShow);
    }

    /**
     * 移动网络播放直播
     **/
    private final static String SP_KEY_PLAY_FLOW_BY_GPRS = "play_flow_by_gprs";

    public static void setPlayFlowByGPRS(boolean isOpenLight) {
        if (ICache.settings() != null)
            ICache.settings().put(SP_KEY_PLAY_FLOW_BY_GPRS, isOpenLight);
    }

    /**
     * 是否用流量播放
     **/
    public static boolean isPlayFlowByGPRS() {
        return ICache.settings() != null && ICache.settings().getBoolean(SP_KEY_PLAY_FLOW_BY_GPRS, false);
    }

    /**
     * Joins the list with commas and no spaces, and returns null for a null or empty list.
     */
    public static String setListToString(List<String> list) {
        if (list == null || list.size() <= 0) {
            return null;
        }
        String[] stringArray = list.toArray(new String[0]);
        String _res = Arrays.toString(stringArray);
        // Drops the surrounding brackets that Arrays.toString adds.
        String result = _res.substring(1, _res.length() - 1);
        // Removes every space, including spaces inside elements. For example, ["a", "b c"] gives
        // "[a, b c]", then "a, b c", then "a,bc".
        String _result = result.replace(" ", "");
        return _result;
    }

    private static final String SP_KEY_PUSH_LINK = "push_is_link";

    public static boolean isLinkPush() {
        return ICache.settings().getBoolean(SP_KEY_PUSH_LINK, false);
    }

    public static void isLinkPush(boolean isLink) {
        ICache.settings().put(SP_KEY_PUSH_LINK, isLink);
    }

    private static final String SP_KEY_PUSH_TOKEN = "push_token";

    public static String getPushToken() {
        // Returns an empty string rather than null when no token was saved.
        return ICache.settings().getString(SP_KEY_PUSH_TOKEN, "");
    }

    public static void setPushToken(String token) {
        ICache.settings().put(SP_KEY_PUSH_TOKEN, token);
    }

    private static final String SP_VIDEO_SETTING_SUSPEND_PLAY = "sp_video_setting_suspend_play";

    /**
     * @param isPlay true 持续播放    false 中断观看
     */
    public static void setSuspendPlay(boolean isPlay) {
        ICache.settings().put(SP_VIDEO_SETTING_SUSPEND_PLAY, isPlay);
    }

    /***
     * @return true 持续播放    false 中断观看
     */
    public static boolean isSuspendPlay() {
        return ICache.settings().getBoolean(SP_VIDEO_SETTING_SUSPEND_PLAY);
    }

    private static final String KEY_FULL_VIDEO_CHAT_MODEL = "full_video_chat_model";

    public static void saveFullVideoChatModel(VideoChatModel videoChatModel) {
        if (videoChatModel != null) {
            // Stores the constant's name so getFullVideoChatModel can restore it with valueOf. A
            // null model leaves the stored value unchanged.
            ICache.settings().put(KEY_FULL_VIDEO_CHAT_MODEL, videoChatModel.name());
        }
    }

    public static VideoChatModel getFullVideoChatModel() {
        String name = ICache.settings().getString(KEY_FULL_VIDEO_CHAT_MODEL);
        if (!TextUtils.isEmpty(name)) {
            // If the stored name matches no VideoChatModel constant, valueOf throws
            // IllegalArgumentException, and nothing here catches it.
            return VideoChatModel.valueOf(name);
        }
        // FLOATING is the default when nothing was saved.
        return VideoChatModel.FLOATING;
    }

    private static final String KEY_ROOM_SETTING = "room_setting";

    public static void saveRoomSetting(RoomSetting roomSetting) {
        try {
            // Any exception from serialising or writing is swallowed, leaving the earlier stored
            // value in place.
            ICache.settings().put(KEY_ROOM_SETTING, JSON.toJSONString(roomSetting));
        } catch (Exception e) {
        }
    }

    public static RoomSetting getRoomSetting() {
        String roomSettingJson = ICache.settings().getString(KEY_ROOM_SETTING);
        RoomSetting roomSetting;
        try {
            // An empty value or a parse failure yields a fresh RoomSetting with its default
            // fields.
            if (TextUtils.isEmpty(roomSettingJson)) {
                roomSetting = new RoomSetting();
            } else {
                roomSetting = JSON.parseObject(roomSettingJson, RoomSetting.class);
            }
        } catch (Exception e) {
            roomSetting = new RoomSetting();
        }
        return roomSetting;
    }

    private static final String KEY_USER_SETTING = "user_setting";

    public static void saveUserSetting(UserSetting userSetting) {
        try {
            ICache.settings().put(KEY_USER_SETTING, JSON.toJSONString(userSetting));
        } catch (Exception e) {
        }
    }

    public static UserSetting getUserSetting() {
        String userSettingJson = ICache.settings().getString(KEY_USER_SETTING);
        UserSetting userSetting;
        try {
            // The "null" check covers the text fastjson writes when saveUserSetting is given null.
            // That text would otherwise parse to a null object instead of a default one.
            if (TextUtils.isEmpty(userSettingJson) || "null".equals(userSettingJson)) {
                userSetting = new UserSetting();
            } else {
                userSetting = JSON.parseObject(userSettingJson, UserSetting.class);
            }
        } catch (Exception e) {
            userSetting = new UserSetting();
        }
        return userSetting;
    }

    /**
     * 邀请观看直播的弹框间隔时间
     **/
    private final static String SP_KEY_IS_SHOW_INVITE_LOOK_LIVE = "is_show_invite_look_live";

    /**
     * 保存邀请观看直播的弹框展示时间
     **/
    private static void isSaveInviteLookLiveDialogTime() {
        ICache.settings().put(SP_KEY_IS_SHOW_INVITE_LOOK_LIVE, System.currentTimeMillis());
    }

    /**
     * 是否展示邀请观看直播的弹框
     */
    public static boolean isShowInviteLookLiveDialog() {
        // Compares elapsed seconds with closeGamePopupInterval. For example, with an interval of
        // 600 and the dialog last shown 700 s ago, 700 > 600 gives true. With nothing stored, the
        // default 0 makes the first call true.
        boolean isShow = ((System.currentTimeMillis() - ICache.settings().getLong(SP_KEY_IS_SHOW_INVITE_LOOK_LIVE, 0)) / 1000) > AppConstants.getAppSettings().closeGamePopupInterval;
        // Storing the time here makes this a check-and-set, so a second call within the interval
        // returns false.
        if (isShow) isSaveInviteLookLiveDialogTime();
        return isShow;
    }

    /**
     * 通知设置的弹框展示次数
     **/
    private final static String SP_KEY_IS_SHOW_NOTIFICATION_COUNT = "is_show_notification_count";
    /**
     * 通知设置的弹框上次展示时间
     **/
    private final static String SP_KEY_IS_SHOW_NOTIFICATION_DURATION = "is_show_notification_duration";

    /**
     * 是否展示通知设置的弹框
     */
    public static boolean isOpenNotificationsSetDialog() {
        // Allows at most 3 showings, each more than 2*24*60*60*1000 = 172,800,000 ms (two days)
        // after the last. On a first call the count and time are both 0, so it returns true.
        boolean isOpen = getNotificationSetDialogTimes() < 3 && ((System.currentTimeMillis() - getNotificationSetDialogDuration()) > 2 * 24 * 60 * 60 * 1000L);
        if (isOpen) {
            //保存展示次数
            putNotificationSetDialogTimes();
            //保存展示时间
            putNotificationSetDialogDuration();
        }
        return isOpen;
    }

    /**
     * 展示次数
     */
    public static int getNotificationSetDialogTimes() {
        return ICache.settings().getInt(SP_KEY_IS_SHOW_NOTIFICATION_COUNT, 0);
    }

    /**
     * 保存通知设置弹框展示次数
     **/
    private static void putNotificationSetDialogTimes() {
        // Reads the stored count and writes it back plus one, so the count only grows.
        int times = getNotificationSetDialogTimes() + 1;
        ICache.settings().put(SP_KEY_IS_SHOW_NOTIFICATION_COUNT, times);
    }

    /**
     * 如果展示了设置通知栏弹窗并且开启 取消弹窗保存过的时间
     **/
    public static long getNotificationSetDialogDuration() {
        return ICache.settings().getLong(SP_KEY_IS_SHOW_NOTIFICATION_DURATION, 0L);
    }

    /**
     * 保存通知设置的弹框展示时间
     **/
    private static void putNotificationSetDialogDuration() {
        ICache.settings().put(SP_KEY_IS_SHOW_NOTIFICATION_DURATION, System.currentTimeMillis());
    }

    /**
     * 是否保存过AE汇率的弹框时间（每天）
     **/
    private final static String SP_KEY_IS_SHOW_AE_EXCHANGE_RATE = "is_show_ae_exchange_rate";

    /**
     * 保存AE汇率的弹框展示时间
     **/
    private static void isSaveAeExchangeRateDialogTime() {
        ICache.settings().put(SP_KEY_IS_SHOW_AE_EXCHANGE_RATE, System.currentTimeMillis());
    }

    /**
     * 是否展示AE汇率的弹框
     */
    public static boolean isShowAeExchangeRateDialog() {
        // 24*60*60*1000 = 86,400,000 ms is one day. The default 0 makes the first call true, and
        // each true result restarts the day.
        boolean isShow = ((System.currentTimeMillis() - ICache.settings().getLong(SP_KEY_IS_SHOW_AE_EXCHANGE_RATE, 0)) > 24 * 60 * 60 * 1000L);
        if (isShow) isSaveAeExchangeRateDialogTime();
        return isShow;
    }

    /**
     * 保存首页任务按钮的位置
     */
    private static final String SP_KEY_IS_HOME_TASK_PORTRAIT_LOCATION = "home_task_portrait_location";
    private static final String SP_KEY_IS_HOME_TASK_LANDSCAPE_LOCATION = "home_task_landscape_location";

    //保存按钮位置
    public static void saveTaskBtnLocation(TaskBtnLocation location, boolean isLandscape) {
        try {
            // Portrait and landscape positions live under separate keys, so saving one leaves the
            // other untouched.
            ICache.settings().put(isLandscape ? SP_KEY_IS_HOME_TASK_LANDSCAPE_LOCATION : SP_KEY_IS_HOME_TASK_PORTRAIT_LOCATION, JSON.toJSONString(location));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static TaskBtnLocation getTaskBtnLocation(boolean isLandscape) {
        String location = ICache.settings().getString(isLandscape ? SP_KEY_IS_HOME_TASK_LANDSCAPE_LOCATION : SP_KEY_IS_HOME_TASK_PORTRAIT_LOCATION);
        TaskBtnLocation locationModel;
        try {
            // An empty value, the text "null" or a parse failure gives a new TaskBtnLocation.
            if (TextUtils.isEmpty(location) || "null".equals(location)) {
                locationModel = new TaskBtnLocation();
            } else {
                locationModel = JSON.parseObject(location, TaskBtnLocation.class);
            }
        } catch (Exception e) {
            locationModel = new TaskBtnLocation();
        }
        return locationModel;
    }

    /**
     * 是否签到成功
     */
    private final static String KEY_SIGN_IN_ACTIVITY_STATUS = "sign_in_activity_status";

    public static void saveSignInStatus(int activityId, boolean signInStatus) {
        // If parsing the stored map throws, the catch also skips the write, so the new status is
        // not saved.
        try {
            //保存 key活动id 与 value签到状态 的map
            Map<Integer, Boolean> signInMap = new HashMap<>();
            String signInMapJson = ICache.settings().getString(KEY_SIGN_IN_ACTIVITY_STATUS);
            if (!TextUtils.isEmpty(signInMapJson) && !"null".equals(signInMapJson)) {
                signInMap.putAll(JSON.parseObject(signInMapJson, new TypeReference<Map<Integer, Boolean>>() {}));
            }
            // The map written keeps earlier activities' entries and sets this activity's entry.
            signInMap.put(activityId, signInStatus);
            ICache.settings().put(KEY_SIGN_IN_ACTIVITY_STATUS, JSON.toJSONString(signInMap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取该用户该活动是否签到过
     *
     * @param activityId 活动id
     */
    public static boolean getSignInStatus(int activityId) {
        String signInMapJson = ICache.settings().getString(KEY_SIGN_IN_ACTIVITY_STATUS);
        try {
            if (TextUtils.isEmpty(signInMapJson) || "null".equals(signInMapJson)) return false;
            // The map is parsed as a raw Map. For an activity with no entry, get returns null and
            // the boolean cast throws, which the catch turns into false.
            Map<Integer, Boolean> signInMap = JSON.parseObject(signInMapJson, Map.class);
            return (boolean) signInMap.get(activityId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
