/*
 * Stores app-wide values in one ICache named app_constants: identifiers, the app settings and
 * several model lists as fastjson strings, and flags or counters keyed per member. The list
 * getters return a fresh empty list on a missing entry, the service id getter an empty string, and
 * the device id getter a newly generated value. getSerViceId also fills the cache from
 * AppConfigManager when its entry is empty.
 */
package com.obronia.repository.constants;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obronia.repository.data.model.common.AppConfig;
import com.obronia.repository.data.model.response.repository.mallwin.home.ClassificationModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppSettingsModel;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGrade;
import com.obronia.repository.mmkv.ICache;
import com.obronia.repository.util.AppConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AppConstants {


    /**
     * Fixed string returned by getVersion; it is not read from the build.
     */
    private static final String VERSION = "1.0.0";

    private static final String FILE_NAME = "app_constants";

    /**
     * uuid
     */
    private static final String KEY_UUID = "key_uuid";
    /**
     * for device id
     */
    private static final String KEY_DEVICE_ID = "key_device_id";
    /**
     * for im serviceId
     */
    private static final String KEY_SERVICE_ID = "key_service_id";

    /**
     * 是否被主播在多端踢了出去
     */
    private static final String KEY_SHOW_IS_DE_FRIEND = "key_show_de_is_friend";

    /**
     * 支付密码输入次数
     */
    private static final String MEMORY_INPUT_COUNT = "memory_input_count";

    /**
     * key前缀
     */
    private static final String KEY_PATH = "key_";

    /**
     * 应用配置字符串
     */
    private static final String KEY_APP_SETTINGS = "key_app_settings";

    /**
     * 首页点部bottom tab list
     */
    private static final String KEY_APP_HOME_TAB = "key_home_tab";

    /**
     * 会员等级列表
     */
    private static final String KEY_APP_VIP_GRADE = "key_vip_grade";

    /**
     * 游戏文件列表
     */
    private static final String KEY_APP_GAME_FILE = "key_game_file";


    /**
     * 语音房间带过来的memberId
     */
    private static final String VOICE_MEMBER_ID = "voice_member_id";

    /**
     * Every method reaches the store through this call, which passes the same file name to
     * ICache.create each time, so all keys share one store.
     */
    private static ICache getCache() {
        return ICache.create(FILE_NAME);
    }

    public static void saveUUID(final String uuid) {
        getCache().put(KEY_UUID, uuid);
    }

    public static String getUUID() {
        return getCache().get(KEY_UUID);
    }

    /**
     * An empty or missing entry gets a random UUID that is written back, so later calls return the
     * same value while the entry stays stored.
     */
    public static String getDeviceId() {
        String deviceId = getCache().get(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            getCache().put(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public static void saveServiceId(final String serviceId) {
        // Null becomes an empty string before storing.
        getCache().put(KEY_SERVICE_ID, TextUtils.isEmpty(serviceId) ? "" : serviceId);
    }

    public static String getSerViceId() {
        String serviceId = getCache().get(KEY_SERVICE_ID);
        // On an empty entry the value comes from AppConfigManager and is cached; if that config is
        // null nothing is written, and an empty result is returned as an empty string, never null.
        if (TextUtils.isEmpty(serviceId)) {
            final AppConfig appConfig = AppConfigManager.get();
            if (appConfig != null) {
                serviceId = appConfig.serviceId;
                getCache().put(KEY_SERVICE_ID, serviceId);
            }
        }
        return TextUtils.isEmpty(serviceId) ? "" : serviceId;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static void saveAppSettings(final AppSettingsModel data) {
        getCache().put(KEY_APP_SETTINGS, JSON.toJSONString(data));
    }

    public static AppSettingsModel getAppSettings() {
        AppSettingsModel data = null;
        // Any exception while reading or parsing is printed and swallowed, leaving null, so
        // callers such as filterChannels must check for it.
        try {
            String json = getCache().get(KEY_APP_SETTINGS);
            data = JSON.parseObject(json, AppSettingsModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static List<AppSettingsModel.ChannelsModel> filterChannels(final AppSettingsModel.ChannelsModel.Type type) {
        final AppSettingsModel settingsModel = getAppSettings();
        // A null settings object yields a new empty list rather than null.
        if (settingsModel == null) {
            return new ArrayList<>();
        }
        return settingsModel.filterChannels(type);
    }


    public static void saveHomeTab(final List<ClassificationModel> list) {
        getCache().put(KEY_APP_HOME_TAB, JSON.toJSONString(list));
    }

    public static List<ClassificationModel> getHomeTabList() {
        final String json = getCache().get(KEY_APP_HOME_TAB);
        if (!TextUtils.isEmpty(json)) {
            // The anonymous TypeReference subclass keeps the generic element type, so fastjson
            // builds ClassificationModel objects. Unlike getAppSettings, a parse exception is not
            // caught here and reaches the caller.
            return JSON.parseObject(json, new TypeReference<List<ClassificationModel>>() {
            });
        }
        return new ArrayList<>();
    }

    public static void saveVipGradeList(final List<VipGrade> list) {
        getCache().put(KEY_APP_VIP_GRADE, JSON.toJSONString(list));
    }

    public static List<VipGrade> getVipGradeList() {
        final String json = getCache().get(KEY_APP_VIP_GRADE);
        if (!TextUtils.isEmpty(json)) {
            return JSON.parseObject(json, new TypeReference<List<VipGrade>>() {
            });
        }
        return new ArrayList<>();
    }

    public static void saveAppGameFileList(final List<AppGameFileModel> list) {
        getCache().put(KEY_APP_GAME_FILE, JSON.toJSONString(list));
    }

    public static List<AppGameFileModel> getAppGameFileList() {
        final String json = getCache().get(KEY_APP_GAME_FILE);
        if (!TextUtils.isEmpty(json)) {
            return JSON.parseObject(json, new TypeReference<List<AppGameFileModel>>() {
            });
        }
        return new ArrayList<>();
    }


    public static void saveMemberDeFriendState(String  memberId, boolean isDeFriend) {
        // The key is the prefix plus the member id, e.g. member 42 gives key_show_de_is_friend42,
        // so each member has a separate flag; a null id becomes the text null in the key.
        getCache().put(KEY_SHOW_IS_DE_FRIEND + memberId, isDeFriend);
    }

    public static boolean getMemberDeFriendState(String memberId) {
        return getCache().getBoolean(KEY_SHOW_IS_DE_FRIEND + memberId);
    }

    public static void saveInputPwdCount(String memberId, int inputCount) {
        getCache().put(MEMORY_INPUT_COUNT + memberId, inputCount);
    }

    public static int getInputPwdCount(final String memberId) {
        // Returns 0 when no count was stored for this member.
        final int result = getCache().getInt(MEMORY_INPUT_COUNT + memberId, 0);
        return result;
    }

    public static void saveVoiceMemberId(String memberId) {
        // One global slot: each save overwrites the previous member id.
        getCache().put(VOICE_MEMBER_ID, memberId);
    }

    public static String getVoiceMemberId() {
        return getCache().getString(VOICE_MEMBER_ID);
    }


}
