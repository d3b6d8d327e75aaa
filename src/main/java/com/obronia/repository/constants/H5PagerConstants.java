package com.obronia.repository.constants;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.obronia.repository.BuildConfig;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.ParamsUtils;

import java.util.HashMap;
import java.util.Map;

public class H5PagerConstants {
    /**
     * Cache for getLocalBaseUrl, where empty means not built yet. It is public and non-final, so
     * setting it back to empty forces a rebuild on the next call.
     */
    public static String DOWNLOAD_FILE_PATH = "";
    /**
     * H5页面通用参数
     */
    public static final String URL = "H5PagerConstants.URL";
    /**
     * NEED_HEADER and NEED_BACK are written as strings ("0" or the caller's values), while
     * NEED_CLOSE, NEED_TOP_PADDING and IS_LOCAL_URL are booleans, so readers must use the matching
     * Bundle getter.
     */
    public static final String NEED_HEADER = "H5.need.header";
    public static final String NEED_BACK = "H5.need.back";
    public static final String NEED_CLOSE = "H5.need.close";
    public static final String NEED_SCROLL = "H5.need.scroll";
    public static final String NEED_TOP_PADDING = "H5.need.top.padding";
    public static final String USER_AGENT = "H5.user.agent";
    public static final String TITLE = "H5.title";
    public static final String GAME_ID = "H5.gameId";
    public static final String TITLE_ICON = "H5.title.icon";
    public static final String HEADER_STRING = "H5.header.string";
    public static final String JAVA_SCRIPT_INTERFACE = "H5.javascript.interface";
    public static final String TOKEN_HANDLER = "H5.login.token.handler";
    public static final String IS_LOCAL_URL = "H5.is.local.url";

    /**
     * H5页面路径
     */
    public static final String anchorAuth = "anchor/auth";                  // 主播实名认证
    /**
     * These paths are joined to the base URL with no separator added.
     */
    public static final String vip = "vip";                                 // VIP

    public static final String anchorCenter = "anchor/index";               // 主播中心
    public static final String anchorApprove = "anchor/authguide";          // 主播认证引导页
    public static final String anchorFamily = "family";                     // 家族
    public static final String anchorAddFamily = "family/familyAdd";        // 创建家族
    public static final String match = "match";                             // 赛事
    public static final String mall = "mall";                               // 商城
    public static final String wallet = "wallet";                           // 钱包
    public static final String signIn = "dailyBonus";                       // 每日签到
    public static final String feedback = "feedback";                       // 反馈中心
    public static final String contact = "contact";                         // 联系我们
    public static final String game = "game";                               // 游戏
    public static final String welfare = "fuli";                            // 福利中心
    public static final String myPackage = "myPackage";                     // 我的背包
    public static final String makeMoney = "makemoney";                     // 赚钱技巧
    public static final String grade = "grade";                             // 我的等级

    /**
     * Read from the URL config on every call rather than cached here.
     */
    public static String getBaseUrl() {
        return UrlConstants.getUrlConfig().getWebUrl();
    }

    public static String getLocalBaseUrl() {
        if (TextUtils.isEmpty(DOWNLOAD_FILE_PATH)) {
            DOWNLOAD_FILE_PATH = "file://" +
                    RepositoryComponent.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                    "/hybird/index.html#/";
        }
        return DOWNLOAD_FILE_PATH;
    }

    public static String getPageUrl(String page) {
        String wallet = H5PagerConstants.wallet;
        // Only the wallet page gets "?channel=1", and only when isWebRechargePackage is set,
        // giving e.g. base + "wallet?channel=1".
        if (wallet.equals(page)) {
            page += AppConfigManager.get().isWebRechargePackage ? "?channel=1" : "";
        }
        return getBaseUrl() + page;
    }

    public static String getPageUrl(String page, boolean isLocalUrl) {
        String wallet = H5PagerConstants.wallet;
        if (wallet.equals(page)) {
            page += AppConfigManager.get().isWebRechargePackage ? "?channel=1" : "";
        }
        if (isLocalUrl) {
            // Debug builds add debug=1 to local pages only, choosing & or ? by whether a query
            // already exists, so wallet?channel=1 becomes wallet?channel=1&debug=1.
            if (BuildConfig.DEBUG) {
                if (page.contains("?")) {
                    page += "&debug=1";
                } else {
                    page += "?debug=1";
                }
            }
            return getLocalBaseUrl() + page;
        } else {
            return getBaseUrl() + page;
        }
    }

    /**
     * 获取静态文章页url
     *
     * @param name  文章名称
     * @param title 标题
     */
    public static String getArticleUrl(String name, String title) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("title", title);
        // The query from ParamsUtils follows the name directly, giving base + "article/" + name +
        // that query.
        String param = ParamsUtils.getMapToUrlGetParam(paramMap);
        return getBaseUrl() + "article/" + name + param;
    }

    /**
     * The header and back defaults of "0" are shared by the overloads; this one writes no
     * IS_LOCAL_URL entry.
     */
    public static Bundle getBaseExtras(String title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(H5PagerConstants.TITLE, title);
        bundle.putString(H5PagerConstants.URL, url);
        bundle.putString(H5PagerConstants.NEED_HEADER, "0");
        bundle.putString(H5PagerConstants.NEED_BACK, "0");
        return bundle;
    }

    /**
     * Same as the two-string form, plus the IS_LOCAL_URL flag.
     */
    public static Bundle getBaseExtras(String title, String url, boolean isLocalUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(H5PagerConstants.TITLE, title);
        bundle.putString(H5PagerConstants.URL, url);
        bundle.putString(H5PagerConstants.NEED_HEADER, "0");
        bundle.putString(H5PagerConstants.NEED_BACK, "0");
        bundle.putBoolean(H5PagerConstants.IS_LOCAL_URL, isLocalUrl);
        return bundle;
    }

    /**
     * The int goes under TITLE_ICON, so no TITLE entry is written.
     */
    public static Bundle getBaseExtras(int title, String url) {
        Bundle bundle = new Bundle();
        bundle.putInt(H5PagerConstants.TITLE_ICON, title);
        bundle.putString(H5PagerConstants.URL, url);
        bundle.putString(H5PagerConstants.NEED_HEADER, "0");
        bundle.putString(H5PagerConstants.NEED_BACK, "0");
        return bundle;
    }

    public static Bundle getBaseExtras(String title, String url, String header, String back) {
        Bundle bundle = new Bundle();
        bundle.putString(H5PagerConstants.TITLE, title);
        bundle.putString(H5PagerConstants.URL, url);
        bundle.putString(H5PagerConstants.NEED_HEADER, header);
        bundle.putString(H5PagerConstants.NEED_BACK, back);
        return bundle;
    }

    /**
     * Sets no title and no header or back flags. The anchor id uses the literal key "anchor_id",
     * which has no constant here.
     */
    public static Bundle getBaseExtras(String url, boolean needClose, String anchorId, boolean needTopPadding) {
        Bundle bundle = new Bundle();
        bundle.putString(H5PagerConstants.URL, url);
        bundle.putBoolean(H5PagerConstants.NEED_CLOSE, needClose);
        bundle.putBoolean(H5PagerConstants.NEED_TOP_PADDING, needTopPadding);
        bundle.putString("anchor_id", anchorId);
        return bundle;
    }
}
