/*
 * Connects an HTML5 game running in a WebView with the native app in both directions. Page
 * messages arrive through IBridge.Impl.postMessage, are parsed as H5Message and routed by name in
 * EVENT.process; GAME_ACTION messages are routed again by their inner key in
 * Action.GAME.processAction and end up in a Processor callback or a LiveData holder. Messages from
 * the app are built by an EVENT constant's getJsEventMessage and fired into the page by
 * IBridge.dispatchEvent as a DOM MessageEvent. Session state is shared through enum-singleton
 * holders, chiefly GameStateLiveData, whose GameState flags gate a fixed handshake: URL loaded,
 * then GAME_INITED, then for player sessions CACHE_START and CACHE_FINISH, then
 * SUBGAME_ENTER_START, then SUBGAME_ENTER_FINISH, which also starts a wallet transfer. Params
 * carries one session's launch configuration between screens as a Parcelable and is turned into
 * the enter payload, and exit() resets the session holders to fresh values.
 */
package com.kx.mallwin.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.app.util.MessageTimeUtils;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.lifecycle.data.flowable.LoadingFlowableTransformer;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.AppSlideAbleLiveData;
import com.obronia.repository.data.livedata.CurrentAnchorDataLiveData;
import com.obronia.repository.data.livedata.LivePlayStatusLiveData;
import com.obronia.repository.data.livedata.PlayQualityLiveData;
import com.obronia.repository.data.livedata.PrivateModelLiveData;
import com.obronia.repository.data.livedata.RoomPointLiveData;
import com.obronia.repository.data.livedata.game.GamePlayerListLiveData;
import com.obronia.repository.data.livedata.game.GameUrlLiveData;
import com.obronia.repository.data.livedata.game.H5LiveStatusLiveData;
import com.obronia.repository.data.livedata.game.ILiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.LiveStatus;
import com.obronia.repository.data.model.common.PlayQuality;
import com.obronia.repository.data.model.common.RoomPoint;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameOpenUrlParams;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameTransferParams;
import com.obronia.repository.data.model.params.repository.mallwin.game.GameUpdateVendorUserParams;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;
import com.obronia.repository.data.model.params.repository.mallwin.live.AppSlideAble;
import com.obronia.repository.data.model.response.common.BaseGame;
import com.obronia.repository.data.model.response.repository.game.GameAmount;
import com.obronia.repository.data.model.response.repository.game.GameGold;
import com.obronia.repository.data.model.response.repository.game.GameUrl;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameOpenUrlModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.Authority;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiverGame;
import com.obronia.repository.data.resources.mallwin.FindGameRepository;
import com.obronia.repository.data.source.local.mallwin.FindGameLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.FindGameRemoteDataSource;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.LogUtil;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.repository.util.http.ApiEnv;
import com.obronia.util.ScreenUtils;
import com.obronia.util.ToastUtils;
import com.obronia.widget.X5WebView;
import com.kx.mallwin.game.data.H5Message;
import com.kx.mallwin.game.data.game.UserStatus;
import com.kx.mallwin.game.data.livedata.GameMenuListLiveData;
import com.kx.mallwin.game.data.livedata.UserStatusLiveData;
import com.kx.mallwin.game.ui.GameActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface GameCenter {

    /**
     * Native-to-page send hook. The default does nothing, so calling dispatchEvent on a constant
     * sends something to the page only for CACHE_START, SUBGAME_ENTER_START and
     * SUBGAME_EXIT_START, which override it.
     */
    default void dispatchEvent(IBridge jsInterface) {

    }

    /**
     * Origin codes stored in Params.whereFrom. isFromLive treats every value other than gameHall
     * as live, and GAME_INITED uses player to decide whether the game is cached before it is
     * entered.
     */
    @interface WhereFrom {
        int liver = 0;
        int player = 1;
        int gameHall = 2;
    }

    interface Constants {
        String PARAMS_GAME = "game.params";
        String SP_KEY_GAME_HEIGHT = "game.height";
    }

    /**
     * Pretty-prints bridge JSON for the debug log with a two-space indent. The text is trimmed
     * first, and a leading '{' or '[' picks object or array parsing. If parsing fails, or the text
     * starts with anything else, the trimmed text comes back unchanged, so plain text and
     * malformed JSON pass through as they are. Null or empty input gives an empty string. Example:
     * ' {"a":1}' comes back as three lines, with "a": 1 indented by two spaces.
     */
    static String format(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        text = text.trim();
        if (text.startsWith("{")) {
            try {
                JSONObject jsonObject = new JSONObject(text);
                String message = jsonObject.toString(2);
                return message;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (text.startsWith("[")) {
            try {
                JSONArray jsonArray = new JSONArray(text);
                String message = jsonArray.toString(2);
                return message;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    /**
     * Resolves a game's launch URL on the server and hands it to iActionSkiper, or starts login
     * when nobody is signed in. The callback runs only on success, with the ids cut out of
     * gameInside, and a null iActionSkiper means the request runs but its result is discarded.
     */
    static void skip(final Context context, final String gameInside, final IActionSkiper iActionSkiper) {
        if (MemberInfoLiveData.isLogin()) {
            try {
                // gameInside must hold 'gameId=' and, after it, 'vendorId=', with exactly one
                // separator character between the gameId value and 'vendorId=' (the -1). Example:
                // 'gameId=12&vendorId=3' gives substring(7, 9) = '12' and substring(19) = '3'. If
                // 'vendorId=' is absent, the end index becomes -2 and substring throws; the outer
                // catch only prints the trace.
                final String gameId = gameInside.substring(gameInside.indexOf("gameId=") + "gameId=".length(), gameInside.indexOf("vendorId=") - 1);
                final String vendorId = gameInside.substring(gameInside.indexOf("vendorId=") + "vendorId=".length());

                FindGameRepository mRepository = FindGameRepository.getInstance(FindGameRemoteDataSource.getInstance(), FindGameLocalDataSource.getInstance());
                // The loading transformer wraps the request. singleOrError then takes the one
                // emitted model, and an empty stream or one with several items becomes an error.
                mRepository.getOpenUrl(new GameOpenUrlParams(vendorId, gameId, MemberInfoLiveData.getId()))
                        .compose(new LoadingFlowableTransformer<>())
                        .singleOrError().subscribe(new DisposableSingleObserver<GameOpenUrlModel>() {
                    @Override
                    public void onSuccess(GameOpenUrlModel urlModel) {
                        if (iActionSkiper != null) {
                            iActionSkiper.skipTo(context, urlModel.url, gameId, vendorId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only server-reported errors get a response: state 403 sends the user to
                        // login, and any other state shows the server's error text as a toast.
                        // Other throwables, such as network failures, are dropped without any user
                        // feedback.
                        if (e instanceof ResponseErrorException) {
                            if (((ResponseErrorException) e).state() == 403) {
                                MemberBehavior.create().login();
                            } else {
                                ToastUtils.showShort(context, ((ResponseErrorException) e).error());
                            }
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            MemberBehavior.create().login();
        }
    }

    /**
     * True only while GameState holds a non-empty transfer token.
     */
    static boolean transferSucceed() {
        return GameCenter.transferStatus() == 1;
    }

    /**
     * 0 未转账 1已转账
     */
    static long transferStatus() {
        // The status is derived, not stored: a null state or an empty transToken gives 0, and any
        // non-empty token gives 1. The token is set by the transfer started in
        // SUBGAME_ENTER_FINISH and emptied again by GameState.inited and clearFinish.
        GameState value = GameStateLiveData.INSTANCE.getLiveData().getValue();
        return value != null && !TextUtils.isEmpty(value.transToken) ? 1 : 0;
    }

    /**
     * Resets the session holders. The four holders defined here post a fresh default object, and
     * postValue applies on a later main-thread pass, so a getValue call straight after exit can
     * still return the old object.
     */
    static void exit() {
        GameBaseLiveData.INSTANCE.exit();
        PlayInfoLiveData.INSTANCE.exit();
        GameStateLiveData.INSTANCE.exit();
        UserStatusLiveData.INSTANCE.exit();
        GameStatusLiveData.INSTANCE.exit();
        GamePlayerListLiveData.INSTANCE.exit();
    }

    /**
     * Writes a debug log line under the tag 'D/chromium' and shows nothing on screen. It is silent
     * unless GameState.isDebugModel is set.
     */
    static void toast(String msg) {
        if (GameState.isDebugModel) {
            Log.d("D/chromium", msg);
        }
    }

    /**
     * Used for bridge traffic in both directions, labelled h5->app and app->h5. It is silent
     * unless GameState.isDebugModel is set.
     */
    static void log(String loginfo) {
        if (GameState.isDebugModel) {
            Log.d("I/chromium", loginfo);
        }
    }

    /**
     * Opens an external browser, for http and https URLs only. FLAG_ACTIVITY_NEW_TASK lets a
     * non-Activity context start the intent. If no handler can be started, it retries with the
     * stock Android browser component, and if that fails too it shows the no-browser toast.
     */
    static void openBrowser(Context context, String url) {
        final Uri uri = Uri.parse(url);
        final String scheme = uri.getScheme();
        // equalsIgnoreCase against a null scheme returns false, so relative or schemeless strings
        // also return here without any feedback.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return;
        }
        final Intent intent = new Intent();
        intent.setData(uri);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
                context.startActivity(intent);
            } catch (Exception ex) {
                ToastUtils.showShort(context, com.obronia.repository.R.string.app_base_no_browser);
                e.printStackTrace();
            }
        }
    }

    <T> JsEventMessage<T> getJsEventMessage(T data);

    <T> T processMessage(IBridge js, H5Message<String> message);


    /**
     * Named game error codes, with the wire value in code. 0 is success, the 1xx values cover
     * maintenance, entry, login and connection failures, and the 2xx values cover sub-game and
     * table lookups. GameError.error carries a plain int, so it has to be compared against code.
     */
    enum ERROR {
        SUCCESS(0),
        /**
         * 服务器正在维护升级
         */
        SERVER_UNDER_MAINTENANCE(101),
        IN_GAME_FAILE_TIMEOUT(102),
        IN_LOGIN_FAILE(103),
        IN_GAME_FAILE_CHECK(104),
        IN_GAME_LOGIN_FAILE(105),
        ACCOUNT_LOGON_REPEAT(106),
        KICK_OUT_FROM_ROOM(107),
        CONNECT_TIME_OUT(108),
        GET_LANGUAGE_ERROR(109),
        SUBGAME_NOT_EXITS(201),
        TABLE_ID_CAN_NOT_BE_NULL(202);

        public final int code;

        ERROR(int code) {
            this.code = code;
        }

    }


    /**
     * Payload of GAME_ACTION_UPDATE_GAME_STATUS. Only the exact string 'playing' counts as
     * playing, so null, a fresh default object and any other text all read as not playing.
     */
    class GameStatus {

        /**
         * playing=开始
         */
        @JSONField(name = "status")
        public String status;

        public boolean isPlaying() {
            return "playing".equals(status);
        }
    }

    class MicVolume {

        @JSONField(name = "userid")
        public String userid;
        @JSONField(name = "volume")
        public int volume;

        /**
         * Two readings are equal when both volume and userid match, and two null userids count as
         * a match.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MicVolume volume1 = (MicVolume) o;

            if (volume != volume1.volume) return false;
            return userid != null ? userid.equals(volume1.userid) : volume1.userid == null;
        }
    }

    /**
     * Parsed from GAME_ACTION_TOGGLE_RED_DOT. processAction shows the gift dot only for the exact
     * string '1' in giftBox.
     */
    class RedPotStatus {

        /**
         * 赠送礼物红点，当0=不显示，1=显示
         */
        @JSONField(name = "gift_box")
        public String giftBox;
    }

    /**
     * Identifies the user the page points at in the reward and user-info actions. It is handed to
     * the Processor exactly as parsed.
     */
    class GameUserInfo {

        @JSONField(name = "userid")
        public String userid;

        @JSONField(name = "username")
        public String username;
    }

    class AppGameMember {

        /**
         * 抢改变的游戏人数
         */
        @JSONField(name = "number")
        public int number;
    }

    /**
     * Settings the page sends with GAME_ACTION_SET_APP_CONFIG. The on/off flags are kept as
     * strings and are not checked here.
     */
    class AppGameConfig {

        /**
         * 游戏中游戏音效 ，保持线上一致（0=关闭，1=开启）
         */
        @JSONField(name = "gift_effect")
        public String gift_effect;

        /**
         * 游戏中自动开麦功能，保持线上一致（0=关闭，1=开启）
         */
        @JSONField(name = "mic")
        public String mic;

        /**
         * 游戏中房间语音，保持线上（0=关闭，1=开启）
         */
        @JSONField(name = "room_voice")
        public String room_voice;

        /**
         * 游戏中系统音效，保持线上（0=关闭，1=开启）
         */
        @JSONField(name = "system_voice")
        public String system_voice;
    }

    /**
     * Payload of SUBGAME_ENTER_FINISH. Its width, height and isPortrait go to
     * GameStateLiveData.size, which also marks the enter as finished.
     */
    class EnterFinish {

        /**
         * 错误代码：0正常开启
         */
        @JSONField(name = "error")
        public int error;

        /**
         * 游戏id
         */
        @JSONField(name = "gameid")
        public String gameid;

        /**
         * 显示高度
         */
        @JSONField(name = "height")
        public int height;

        /**
         * 是否是竖屏：1是
         */
        @JSONField(name = "isPortrait")
        public int isPortrait;

        /**
         * 显示宽度
         */
        @JSONField(name = "width")
        public int width;
    }

    /**
     * Table-switch request from the page. anchorId starts as "0" unless a constructor or the JSON
     * sets it. onTableChanged forwards only tableId and liveId to the server, and drops the
     * request when tableId is empty.
     */
    class TableChanged {

        @JSONField(name = "liveid")
        public int liveId;

        @JSONField(name = "tableid")
        public String tableId;

        @JSONField(name = "anchorid")
        public String anchorId = "0";

        public TableChanged() {

        }

        public TableChanged(String anchorId) {
            this.anchorId = anchorId;
        }

        public TableChanged(String anchorId, String tableId) {
            this.tableId = tableId;
            this.anchorId = anchorId;
        }

        /**
         * Mind the argument order: tableId comes first here, but second in the two-String
         * constructor.
         */
        public TableChanged(String tableId, String anchorId, int liveId) {
            this.tableId = tableId;
            this.anchorId = anchorId;
            this.liveId = liveId;
        }
    }

    /**
     * 游戏错误对象
     */
    class GameError {

        /**
         * Error code reported by the page. GAME_ERROR stores the parsed object in GameState.error,
         * and on a parse failure it stores an empty GameError whose error is 0.
         */
        @JSONField(name = "error")
        public int error;

        @JSONField(name = "value")
        public GameInfo value;

        /**
         * Table and game the error refers to.
         */
        public class GameInfo {

            @JSONField(name = "tableid")
            public String tableid;

            @JSONField(name = "gameid")
            public int gameid;
        }
    }

    /**
     * 游戏币金额用于记录游戏局号
     */
    class PlayInfo {
        @JSONField(name = "gold")
        public String gold;

        /**
         * Copies all four fields from otr in place, so holders of this object see the new round
         * data without a new LiveData value. otr must not be null.
         */
        public void update(PlayInfo otr) {
            this.gold = otr.gold;
            this.playSerial = otr.playSerial;
            this.tableSerial = otr.tableSerial;
            this.content = otr.content;
        }

        /**
         * 游戏局号
         */
        @JSONField(name = "play_serial")
        public String playSerial = "";

        /**
         * 游戏桌号
         */
        @JSONField(name = "table_serial")
        public String tableSerial = "";

        /**
         * 游戏玩法
         */
        @JSONField(name = "content")
        public String content = "";

        /**
         * Emptiness is judged by content alone, so a PlayInfo with gold and serial numbers but no
         * content still counts as empty.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(content);
        }
    }

    /**
     * 游戏里需要用到的宽高坐标
     * <p>
     * top：顶部工具栏的高度
     * bottom：底部工具栏的高度
     */
    class ViewInfo implements Serializable {

        @JSONField(name = "top")
        public int top;

        @JSONField(name = "bottom")
        public int bottom;

        /**
         * 显示宽度
         */
        @JSONField(name = "width")
        public int width;

        /**
         * 显示高度
         */
        @JSONField(name = "height")
        public int height;

        @JSONField(name = "bottom_left_offset")
        public int bottom_left_offset;

        @JSONField(name = "bottom_right_offset")
        public int bottom_right_offset;


        /**
         * 沉浸式状态栏高度
         */
        @JSONField(name = "status_bar_height")
        public int status_bar_height;

        public ViewInfo() {

        }

        /**
         * status_bar_height is the first argument, unlike the field order. SUBGAME_ENTER_START
         * passes 0 for both bottom offsets.
         */
        public ViewInfo(int status_bar_height, int top, int bottom,
                        int width,
                        int height,
                        int bottom_left_offset,
                        int bottom_right_offset) {
            this.status_bar_height = status_bar_height;
            this.top = top;
            this.bottom = bottom;
            this.width = width;
            this.height = height;
            this.bottom_left_offset = bottom_left_offset;
            this.bottom_right_offset = bottom_right_offset;
        }
    }

    /**
     * A fastjson map sent as the data of the SUBGAME_ENTER_START message. Its keys come from the
     * game URL's query string plus the Field entries that SUBGAME_ENTER_START.create adds.
     */
    class GameEnterParams extends com.alibaba.fastjson.JSONObject implements Parcelable {

        /**
         * Wire keys of the enter payload. Query keys are lower-cased before they are stored, so
         * they line up with these names, except compatibleVersion, which has an upper-case letter
         * and can never be set from the query.
         */
        interface Field {
            String GameId = "gameid";
            String UserArea = "area";
            String Skin = "skin";
            String From = "from";
            String LiveGamingTry = "live_gaming_try";
            String CompatibleVersion = "compatibleVersion";
            String PasswordRoom = "passwordroom";
            String AdminUser = "adminuser";
            String CATEGORY = "category";
            String ViewInfo = "viewinfo";
            String VipPrivilege = "vipprivilege";
            String TableSwitch = "tableswitch";
        }

        public GameEnterParams() {
            // A new map is empty, so this check always passes and area is always set to the
            // configured user area.
            if (!containsKey(Field.UserArea)) {
                put(Field.UserArea, AppConfigManager.get().userArea);
            }
        }

        /**
         * Adds skin only when it is non-empty, so a skin taken from the query string survives an
         * empty Params.skin. Returns this so getEnter can chain the call.
         */
        @JSONField(deserialize = false, serialize = false)
        public GameEnterParams updateSkin(String skin) {
            if (!TextUtils.isEmpty(skin)) {
                put(GameEnterParams.Field.Skin, skin);
            }
            return this;
        }

        /**
         * Builds the enter map from a query string. An empty query string returns at once, with no
         * defaults at all, not even area.
         */
        public GameEnterParams(String gameCode, String queryString) {
            if (TextUtils.isEmpty(queryString)) {
                return;
            }
            // Everything up to and including the first '?' is dropped, so a full URL or a bare
            // query both work.
            if (queryString.contains("?")) {
                queryString = queryString.substring(queryString.indexOf("?") + 1);
            }
            String require_queryString = queryString;
            String[] q1 = require_queryString.split("&");
            if (q1.length == 0) {
                return;
            }
            for (String params : q1) {
                if (TextUtils.isEmpty(params)) {
                    continue;
                }
                // split drops trailing empty parts, so 'a=' and a bare 'a' are skipped, and for
                // 'a=b=c' only 'b' is kept. Keys are lower-cased: 'GameId=7' is stored as gameid
                // '7'.
                String[] q2 = params.split("=");
                if (q2.length >= 2) {
                    String key = q2[0].toLowerCase();
                    String val = q2[1];
                    if (TextUtils.isEmpty(val)) {
                        val = "";
                    }
                    put(key, val);
                }
            }
            // Defaults apply only when the query lacks the key: gameid from gameCode, area from
            // config, from = 'live'. Example: 'x?skin=red' gives skin 'red', gameid = gameCode,
            // area and from 'live'.
            if (!containsKey(Field.GameId)) {
                put(Field.GameId, gameCode);
            }
            if (!containsKey(Field.UserArea)) {
                put(Field.UserArea, AppConfigManager.get().userArea);
            }
            if (!containsKey(Field.From)) {
                put(Field.From, "live");
            }
            Log.d("GameFragment", "url返回的参数=" + queryString);
        }


        /**
         * Stores the ViewInfo under viewinfo, and it becomes JSON only when the whole message is
         * serialized. A null argument is ignored, so an earlier viewinfo stays in place.
         */
        @JSONField(deserialize = false, serialize = false)
        public void put(ViewInfo viewInfo) {
            if (viewInfo == null) {
                return;
            }
            put(Field.ViewInfo, viewInfo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        protected GameEnterParams(Parcel in) {

        }

        public static final Creator<GameEnterParams> CREATOR = new Creator<GameEnterParams>() {
            @Override
            public GameEnterParams createFromParcel(Parcel source) {
                return new GameEnterParams(source);
            }

            @Override
            public GameEnterParams[] newArray(int size) {
                return new GameEnterParams[size];
            }
        };
    }

    /**
     * Optional enter option. SUBGAME_ENTER_START.create copies it into the payload under
     * vipprivilege only when Params.vipprivilege is non-null.
     */
    class VipPrivilege implements Parcelable {

        /**
         * 主播端进入观看玩家, 默认 0   1为低倍场
         */
        @JSONField(name = "lowmode")
        public int lowmode;

        public VipPrivilege(int lowmode) {
            this.lowmode = lowmode;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        protected VipPrivilege(Parcel in) {

        }

        public static final Creator<VipPrivilege> CREATOR = new Creator<VipPrivilege>() {
            @Override
            public VipPrivilege createFromParcel(Parcel source) {
                return new VipPrivilege(source);
            }

            @Override
            public VipPrivilege[] newArray(int size) {
                return new VipPrivilege[size];
            }
        };
    }

    /**
     * Launch configuration for one game session. It is passed between screens as a Parcelable and
     * read by the bridge through IBridge.getParams. Some JSON names differ from the field names,
     * for example loadUrl is 'gameUrl' and isCash is 'isCache'.
     */
    class Params implements Parcelable {

        @JSONField(name = "gameId")
        public String gameId;

        @JSONField(name = "gameCode")
        public String gameCode;

        @JSONField(name = "gameUrl")
        public String loadUrl;

        @JSONField(name = "vendorId")
        public int vendorId;

        @JSONField(name = "top")
        public int top;

        @JSONField(name = "bottom")
        public int bottom;

        @JSONField(name = "status_bar_height")
        public int status_bar_height;

        /**
         * Starts at 1 and is always sent as tableswitch in the enter payload.
         */
        @JSONField(name = "tableswitch")
        public int tableswitch = 1;

        @JSONField(name = "queryString")
        public String queryString;

        @JSONField(name = "whereFrom")
        public int whereFrom;

        /**
         * 是否缓存游戏
         */
        @JSONField(name = "isCache")
        public boolean isCash = true;

        @JSONField(name = "isMatch")
        public boolean isMatch = false;

        /**
         * 是否是网页游戏
         */
        @JSONField(name = "isWebGame")
        public boolean isWebGame;

        /**
         * 是否要旋转屏幕
         */
        @JSONField(name = "isRotate")
        public boolean isRotate;

        @JSONField(name = "isShowDialog")
        public boolean isShowDialog;

        /**
         * 游戏大类
         */
        @JSONField(name = "category")
        public String category;

        /**
         * Built by updateEnter from the game URL and null until then, in which case getEnter uses
         * a fresh map instead.
         */
        @JSONField(name = "enterParams")
        public GameEnterParams enterParams;

        @JSONField(name = "skin")
        public String skin = "";

        /**
         * 房间加密码
         */
        @JSONField(name = "passwordRoom")
        public int passwordRoom;

        /**
         * 是否管理员
         */
        @JSONField(name = "adminuser")
        public int adminuser;

        @JSONField(name = "isNotExit")
        public boolean isNotExit = false;

        @JSONField(name = "vipprivilege")
        public VipPrivilege vipprivilege;

        public Params() {

        }

        /**
         * Sets only the ids and the origin. loadUrl stays null here, so loadUrl() and loadGame
         * must not run until it has been set.
         */
        public Params(com.obronia.repository.data.model.response.repository.mallwin.live.GameInfo playerGame, @WhereFrom int whereFrom) {
            gameId = playerGame.gameId;
            gameCode = playerGame.gameCode;
            this.whereFrom = whereFrom;
        }

        /**
         * Fills the id, code, initial URL and origin before calling updateEnter. gameCode must
         * already be set, because updateEnter uses it as the default gameid.
         */
        public Params(LiverGame liverGame, @WhereFrom int whereFrom) {
            gameId = String.valueOf(liverGame.gameId);
            gameCode = liverGame.gameCode;
            this.whereFrom = whereFrom;

            loadUrl = liverGame.gameInitUrl;

            updateEnter(liverGame);

        }

        public Params(String loadUrl, @WhereFrom int whereFrom) {
            this.whereFrom = WhereFrom.gameHall;
            this.loadUrl = loadUrl;
        }

        /**
         * An empty or non-numeric vendorId leaves vendorId at 0, and gameId stays null with this
         * constructor.
         */
        public Params(String loadUrl, GameItemModel gameInside) {
            this.gameCode = gameInside.gamecode;
            if (!TextUtils.isEmpty(gameInside.vendorId) && TextUtils.isDigitsOnly(gameInside.vendorId)) {
                this.vendorId = Integer.parseInt(gameInside.vendorId);
            }
            this.whereFrom = WhereFrom.gameHall;
            this.loadUrl = loadUrl;
        }

        public Params(String loadUrl, GameItemModel gameInside, @WhereFrom int whereFrom) {
            this.gameId = String.valueOf(gameInside.id);
            this.gameCode = gameInside.gamecode;
            if (!TextUtils.isEmpty(gameInside.vendorId) && TextUtils.isDigitsOnly(gameInside.vendorId)) {
                this.vendorId = Integer.parseInt(gameInside.vendorId);
            }
            this.whereFrom = whereFrom;
            this.loadUrl = loadUrl;
        }


        /**
         * from网址返回参数
         */
        public void updateEnter(LiverGame liverGame) {
            // vendorId is replaced only when the source is all digits, so a bad value keeps the
            // earlier one.
            if (!TextUtils.isEmpty(liverGame.vendorId) && TextUtils.isDigitsOnly(liverGame.vendorId)) {
                this.vendorId = Integer.parseInt(liverGame.vendorId);
            }
            boolean hasQuery = liverGame.gameUrl != null && liverGame.gameUrl.contains("?");
            if (hasQuery) {
                String[] urls = liverGame.gameUrl.split("\\?", -1);
                this.queryString = urls[1];
                this.enterParams = new GameEnterParams(this.gameCode, this.queryString);
            } else {
                this.queryString = "";
                this.enterParams = new GameEnterParams();
            }
        }

        /**
         * 获取要加载的url地址，拼接area，console
         */
        @JSONField(deserialize = false, serialize = false)
        public String loadUrl() {
            if (!loadUrl.contains("area")) {
                loadUrl += (loadUrl.indexOf("?") > 0 ? "&" : "?") + "area=" + AppConfigManager.get().userArea;
            }

            // In the dev flavor '&console=1' is added to the returned string on each call, but not
            // to the stored field.
            if ("dev".equals(ApiEnv.flavor().name)) {
                return loadUrl.concat("&console=1");
            }

            return loadUrl;
        }

        /**
         * 是否来自直播间
         */
        @JSONField(deserialize = false, serialize = false)
        public boolean isFromLive() {
            // Both liver and player count as live; only gameHall does not.
            return whereFrom != WhereFrom.gameHall;
        }

        @JSONField(deserialize = false, serialize = false)
        public boolean isFromGameHall() {
            return whereFrom == WhereFrom.gameHall;
        }

        @JSONField(deserialize = false, serialize = false)
        public GameEnterParams getEnter() {

            // Returns the stored map itself when there is one, not a copy, so the keys create()
            // puts stay in enterParams across repeated enters. Skin is re-applied each time it is
            // non-empty.
            return (enterParams == null ? new GameEnterParams() : enterParams).updateSkin(skin);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The Parcel constructor must read the fields in exactly this order and with the same
            // types, so a new field has to be added at the same position in both. enterParams and
            // vipprivilege travel as nested Parcelables.
            dest.writeString(this.gameId);
            dest.writeString(this.gameCode);
            dest.writeString(this.loadUrl);
            dest.writeInt(this.vendorId);
            dest.writeString(this.queryString);
            dest.writeInt(this.whereFrom);
            dest.writeByte(this.isCash ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isMatch ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.enterParams, flags);
            dest.writeString(this.skin);
            dest.writeInt(this.passwordRoom);
            dest.writeInt(this.adminuser);
            dest.writeParcelable(this.vipprivilege, flags);

            dest.writeInt(this.top);
            dest.writeInt(this.bottom);
            dest.writeInt(this.status_bar_height);
            dest.writeByte(this.isShowDialog ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isWebGame ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isNotExit ? (byte) 1 : (byte) 0);
            dest.writeInt(this.tableswitch);
            dest.writeByte(this.isRotate ? (byte) 1 : (byte) 0);
            dest.writeString(this.category);
        }

        /**
         * Mirrors writeToParcel field by field, and booleans come back from one byte, where any
         * non-zero value means true.
         */
        protected Params(Parcel in) {
            this.gameId = in.readString();
            this.gameCode = in.readString();
            this.loadUrl = in.readString();
            this.vendorId = in.readInt();
            this.queryString = in.readString();
            this.whereFrom = in.readInt();
            this.isCash = in.readByte() != 0;
            this.isMatch = in.readByte() != 0;
            this.enterParams = in.readParcelable(GameEnterParams.class.getClassLoader());
            this.skin = in.readString();
            this.passwordRoom = in.readInt();
            this.adminuser = in.readInt();
            this.vipprivilege = in.readParcelable(VipPrivilege.class.getClassLoader());

            this.top = in.readInt();
            this.bottom = in.readInt();
            this.status_bar_height = in.readInt();
            this.isShowDialog = in.readByte() != 0;
            this.isWebGame = in.readByte() != 0;
            this.isNotExit = in.readByte() != 0;
            this.tableswitch = in.readInt();
            this.isRotate = in.readByte() != 0;
            this.category = in.readString();
        }

        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel source) {
                return new Params(source);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }

    /**
     * Envelope for app-to-page messages, holding one H5Message under data. getJsEventMessage fills
     * it with the event name, the platform key and the payload.
     */
    class JsEventMessage<T> {

        @JSONField(name = "data")
        public H5Message<T> data;
    }

    /**
     * Each constant is one bridge message name. Page messages reach processMessage through
     * process, and app messages leave through the dispatchEvent overrides. Constants without an
     * override fall back to the base processMessage, which does nothing and returns null, and to
     * the no-op dispatchEvent.
     */
    enum EVENT implements GameCenter {
        /**
         * 游戏错误
         */
        GAME_ERROR() {
            @Override
            public <T> T processMessage(IBridge js, H5Message<String> message) {
                // The error is written into the shared GameState object in place and then reposted
                // so observers are told. A parse failure stores an empty GameError, replacing any
                // earlier one.
                final GameState value = GameStateLiveData.INSTANCE.getValue();
                GameError error;
                try {
                    error = JSON.parseObject(message.data, new TypeReference<GameError>() {
                    });
                } catch (Throwable throwable) {
                    error = new GameError();
                    throwable.printStackTrace();
                }
                value.error = error;
                GameStateLiveData.INSTANCE.postValue(value);
                return super.processMessage(js, message);
            }
        },
        /**
         * 游戏内部出现的行为
         */
        GAME_ACTION() {
            @Override
            public <T> T processMessage(IBridge js, H5Message<String> message) {
                // The real work happens in processAction, which reads the inner action key from
                // message.data.
                Action.GAME.processAction(js, message);
                return super.processMessage(js, message);
            }
        },
        /**
         * 实际没有这事，而是为了APP_ACTION 抽的父类
         */
        APP_ACTION,
        /**
         * H5->App 游戏初始化完成
         */
        GAME_INITED() {
            @Override
            public <T> T processMessage(IBridge js, H5Message<String> message) {

                // Picks the key for the load-time metrics: the current game id when GameActivity
                // is on top, otherwise the current anchor's member id. If neither is available, no
                // timing is recorded.
                String anchorId = "";
                final Activity activity = ActivityManager.getInstance().topOfStackActivity();
                if (activity instanceof GameActivity) {
                    anchorId = GameBaseLiveData.INSTANCE.getGameId();
                } else {
                    AnchorData anchorData = CurrentAnchorDataLiveData.INSTANCE.getAnchorData();
                    if (anchorData != null) {
                        anchorId = anchorData.memberId;
                    }
                }
                if (!TextUtils.isEmpty(anchorId)) {
                    //设置播放质量监测 游戏加载时间信息
                    PlayQuality qualityModel = PlayQualityLiveData.get(anchorId);
                    qualityModel.gameLoadTimeModel.gameInitTime = System.currentTimeMillis();
                    PlayQualityLiveData.update(anchorId, qualityModel);
                }
                Log.d("GameFragment", "GAME_INITED() SUBGAME_ENTER_START");
                // inited(true) also clears transToken, isTransferring and isEntering, so a
                // re-initialised page starts a fresh enter and transfer cycle. The shared object
                // is changed before it is posted, so the dispatch below already sees isGameInited
                // as true.
                GameStateLiveData.INSTANCE.inited(true);
                if (js.getParams() != null) {
                    // Player sessions first ask the page to cache the game, and CACHE_FINISH then
                    // starts the enter; every other origin enters directly. Without Params nothing
                    // is sent.
                    if (js.getParams().whereFrom == WhereFrom.player) {
                        CACHE_START.dispatchEvent(js);
                    } else {
                        SUBGAME_ENTER_START.dispatchEvent(js);
                    }
                }
                return super.processMessage(js, message);
            }
        },
        /**
         * App->H5 开始缓存游戏
         */
        CACHE_START() {
            @Override
            public void dispatchEvent(GameCenter.IBridge js) {
                if (js.getParams() != null) {
                    // Sends {list: [gameCode]}, so the page caches exactly this one game.
                    com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                    object.put("list", Collections.singletonList(js.getParams().gameCode));
                    js.dispatchEvent(JSON.toJSONString(getJsEventMessage(object)));
                }
            }
        },
        /**
         * 缓存完成后进入游戏
         */
        CACHE_FINISH() {
            @Override
            public <T> T processMessage(IBridge js, H5Message<String> message) {
                // Caching done: send the enter, which still passes through SUBGAME_ENTER_START's
                // guards.
                SUBGAME_ENTER_START.dispatchEvent(js);
                return super.processMessage(js, message);
            }
        },
        /**
         * App->H5 进入游戏
         */
        SUBGAME_ENTER_START() {

            // One-shot observer waiting for the game to initialise. A non-null value means a wait
            // is already registered, so repeated calls do not stack observers. It is a field of an
            // enum constant and so lives as long as the process.
            private Observer<GameState> enterGameObserver;

            // Builds the enter payload from Params. Without Params or without any context, an
            // empty GameEnterParams is returned.
            public GameEnterParams create(GameCenter.IBridge js) {
                final WebView webView = js.getWebView();
                final Params params = js.getParams();
                final Context context = webView != null ? webView.getContext() : RepositoryComponent.getInstance();
                if (context == null || params == null) {
                    return new GameEnterParams();
                } else {
                    // getEnter returns the stored map, so every key put below also stays in
                    // Params.enterParams afterwards.
                    GameEnterParams gameInfo = params.getEnter();
                    gameInfo.put(GameEnterParams.Field.LiveGamingTry, PrivateModelLiveData.isHasPermission(Authority.LIVE_GAMING_TRY));
                    gameInfo.put(GameEnterParams.Field.CompatibleVersion, AppConfigManager.get().apiVersion);
                    gameInfo.put(GameEnterParams.Field.PasswordRoom, params.passwordRoom);
                    gameInfo.put(GameEnterParams.Field.AdminUser, params.adminuser);
                    gameInfo.put(GameEnterParams.Field.TableSwitch, params.tableswitch);
                    if (params.vipprivilege != null) {
                        gameInfo.put(GameEnterParams.Field.VipPrivilege, params.vipprivilege);
                    }
                    if (!TextUtils.isEmpty(params.category)) {
                        gameInfo.put(GameEnterParams.Field.CATEGORY, params.category);
                    }

                    // Uses the WebView's laid-out size when there is a WebView, otherwise the
                    // display width and nine tenths of the display height. Because of integer
                    // division, a 2340-pixel height gives 2340 / 10 * 9 = 2106. A WebView that has
                    // not been laid out yet reports 0 by 0.
                    ViewInfo info = new ViewInfo(params.status_bar_height, params.top, params.bottom, webView != null ? webView.getWidth() : context.getResources().getDisplayMetrics().widthPixels, webView != null ? webView.getHeight() : context.getResources().getDisplayMetrics().heightPixels / 10 * 9, 0, 0);

                    gameInfo.put(info);

                    return gameInfo;
                }
            }

            // Entering needs the page to have reported GAME_INITED first.
            boolean allowDispatchEvent(GameState state) {
                return state.isGameInited;
            }

            @Override
            public void dispatchEvent(GameCenter.IBridge js) {
                // Nothing is sent before the URL has loaded or while an enter is in flight.
                // isEntering is cleared again by size (at SUBGAME_ENTER_FINISH), inited and
                // clearFinish.
                GameState state = GameStateLiveData.INSTANCE.getValue();
                Log.d("GameFragment", "GameEnterParams" + state.isUrlLoaded + "--" + state.isEntering);
                if (!state.isUrlLoaded || state.isEntering) {
                    //地址未加载或正在进入时不处理
                    return;
                }
                if (allowDispatchEvent(state)) {
                    GameEnterParams gameInfo = create(js);
                    // Set on the shared object without posting, so a second call before the finish
                    // message is stopped by the guard above, while observers are not notified.
                    state.isEntering = true;


                    String anchorId = "";
                    final Activity activity = ActivityManager.getInstance().topOfStackActivity();
                    if (activity instanceof GameActivity) {
                        anchorId = GameBaseLiveData.INSTANCE.getGameId();
                    } else {
                        AnchorData anchorData = CurrentAnchorDataLiveData.INSTANCE.getAnchorData();
                        if (anchorData != null) {
                            anchorId = anchorData.memberId;
                        }
                    }
                    // Records when the enter was sent, under the same metrics key GAME_INITED
                    // used.
                    if (!TextUtils.isEmpty(anchorId)) {
                        //设置播放质量监测 游戏加载时间信息
                        PlayQuality qualityModel = PlayQualityLiveData.get(anchorId);
                        qualityModel.gameLoadTimeModel.gameEnterStartTime = System.currentTimeMillis();
                        PlayQualityLiveData.update(anchorId, qualityModel);
                    }

                    js.dispatchEvent(JSON.toJSONString(getJsEventMessage(gameInfo)));
                    Log.d("GameFragment", "GameEnterParams" + JSON.toJSONString(getJsEventMessage(gameInfo)));
                } else {
                    // Until the page is initialised, a single observer is registered instead of
                    // sending; the null check keeps a second one from being added.
                    if (enterGameObserver == null) {
                        Log.d("GameFragment", "enterGameObserver");
                        GameStateLiveData.INSTANCE.getLiveData().observeForever(enterGameObserver = new Observer<GameState>() {
                            @Override
                            public void onChanged(GameState gameState) {
                                if (gameState == null || js == null || js.getWebView() == null) {
                                    return;
                                }
                                // Re-sends only when the game is initialised and no enter is in
                                // flight. Either way the observer then removes itself and clears
                                // the field, so each registration handles exactly one change.
                                if (!gameState.isEntering && allowDispatchEvent(gameState)) {
                                    SUBGAME_ENTER_START.dispatchEvent(js);
                                }
                                GameStateLiveData.INSTANCE.getLiveData().removeObserver(enterGameObserver);
                                enterGameObserver = null;
                            }
                        });
                    }
                }
            }
        },
        /**
         * H5->App 游戏进入完成
         */
        SUBGAME_ENTER_FINISH() {
            @Override
            public <T> T processMessage(IBridge js, H5Message<String> message) {

                String anchorId = "";
                final Activity activity = ActivityManager.getInstance().topOfStackActivity();
                if (activity instanceof GameActivity) {
                    anchorId = GameBaseLiveData.INSTANCE.getGameId();
                } else {
                    AnchorData anchorData = CurrentAnchorDataLiveData.INSTANCE.getAnchorData();
                    if (anchorData != null) {
                        anchorId = anchorData.memberId;
                    }
                }
                if (!TextUtils.isEmpty(anchorId)) {
                    //设置播放质量监测 游戏加载时间信息
                    PlayQuality qualityModel = PlayQualityLiveData.get(anchorId);
                    // Only the first finish per metrics key is timed, and later finishes for the
                    // same key keep the original time.
                    if (qualityModel.gameLoadTimeModel.gameEnterFinishTime == 0) {
                        qualityModel.gameLoadTimeModel.gameEnterFinishTime = System.currentTimeMillis();
                        PlayQualityLiveData.update(anchorId, qualityModel);
                    }
                }

                Log.d("GameFragment", "SUBGAME_ENTER_FINISH");
                // size stores the page's dimensions, sets isEnterFinish and clears isEntering,
                // which lets later SUBGAME_ENTER_START calls through again.
                EnterFinish enterFinish = JSON.parseObject(message.data, EnterFinish.class);
                GameStateLiveData.INSTANCE.size(enterFinish.width, enterFinish.height, enterFinish.isPortrait);

                if (MemberInfoLiveData.isLogin()) {
                    String current = GameStateLiveData.INSTANCE.getValue().transToken;
                    // Starts at most one wallet transfer at a time: only for a signed-in user,
                    // with Params present, no token yet and no transfer in flight. isTransferring
                    // is set before subscribing, so a second finish message during the request is
                    // skipped.
                    if (TextUtils.isEmpty(current) && js.getParams() != null && !GameStateLiveData.INSTANCE.getValue().isTransferring) {
                        GameStateLiveData.INSTANCE.getValue().isTransferring = true;
                        FindGameRepository.getInstance(FindGameRemoteDataSource.getInstance(), FindGameLocalDataSource.getInstance()).transfer(new GameTransferParams(js.getParams().vendorId, js.getParams().gameCode)).subscribe(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                // On success the member's login token is stored as transToken,
                                // which transferStatus reads as transferred, and setTransToken
                                // also clears isTransferring.
                                GameStateLiveData.INSTANCE.getValue().setTransToken(MemberInfoLiveData.getToken());
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (e instanceof ResponseErrorException) {
                                    ((ResponseErrorException) e).getMessage().contains(String.valueOf(403));
                                }
                                // Every failure leaves the token empty and clears isTransferring,
                                // so the next finish message can try the transfer again.
                                GameStateLiveData.INSTANCE.getValue().setTransToken("");
                            }
                        });
                    }
                }
                return super.processMessage(js, message);
            }
        },
        /**
         * H5->App 隐藏游戏
         */
        GAME_HIDE() {
            @Override
            public <T> T processMessage(IBridge js, H5Message<String> message) {
                // The int overload ends up in GameState.update(Integer visible), so this sets
                // visible to INVISIBLE and posts the state.
                GameStateLiveData.INSTANCE.update(View.INVISIBLE);
                return super.processMessage(js, message);
            }
        },
        /**
         * App->H5 退出游戏
         */
        SUBGAME_EXIT_START() {
            @Override
            public void dispatchEvent(GameCenter.IBridge js) {
                GameState state = GameStateLiveData.INSTANCE.getValue();
                // Sent only when the page can act on it: Params present, URL loaded, game
                // initialised and a positive height. Height becomes positive only through size at
                // SUBGAME_ENTER_FINISH. The payload is {gameid: gameCode}.
                if (js.getParams() == null || !state.isUrlLoaded || !state.isGameInited || state.height <= 0) {
                    return;
                }
                Log.d("GameFragment", "SUBGAME_EXIT_START");
                com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                jsonObject.put(GameEnterParams.Field.GameId, js.getParams().gameCode);
                js.dispatchEvent(JSON.toJSONString(getJsEventMessage(jsonObject)));

            }
        },
        /**
         * H5->App 退出游戏
         */
        SUBGAME_EXIT_FINISH() {
            @Override
            public <T> T processMessage(IBridge js, H5Message<String> message) {
                // Passes 2, while GAME_ACTION_TOGGLE_SUBGAME_EXIT passes 1, so a Processor can
                // tell the two exit paths apart.
                Action.GAME.Processor processor = js.getGameActionProcessor();
                if (processor != null) {
                    processor.doExitSubGame(2);
                }
                return super.processMessage(js, message);
            }
        },
        /**
         * 直播已关闭
         */
        ROOM_CLOSE;

        /**
         * Dispatches an H5 message by its msg name. A null or unknown name is ignored, so only
         * names declared in EVENT are accepted.
         */
        public static void process(IBridge.Impl impl, H5Message<String> message) {
            if (message == null || message.msg == null) {
                return;
            }
            GameCenter.EVENT event;
            try {
                // valueOf is exact and case-sensitive, so 'game_error' is rejected while
                // 'GAME_ERROR' matches.
                event = valueOf(message.msg);
            } catch (IllegalArgumentException e) {
                return;
            }
            // Reached from the Runnable posted in Impl.postMessage, so every handler runs on the
            // WebView's UI thread.
            event.processMessage(impl, message);
        }

        @Override
        public <T> JsEventMessage<T> getJsEventMessage(final T _data) {
            // Double-brace initialisation builds anonymous subclasses. msg is the constant's name
            // and key is the configured platform. For APP_ACTION the payload is an Action.Data, so
            // the page gets msg 'APP_ACTION' with data {key: action name, value}.
            return new JsEventMessage<T>() {{
                data = new H5Message<T>() {{
                    msg = EVENT.this.name();
                    key = AppConfigManager.get().platform;
                    data = _data;
                }};
            }};
        }

        @Override
        public <T> T processMessage(IBridge js, H5Message<String> message) {
            return null;
        }
    }

    /**
     * Action names carried inside GAME_ACTION messages (page to app) and APP_ACTION messages (app
     * to page) as Data key/value pairs.
     */
    interface Action {

        enum APP {

            /**
             * 锁定房间，解锁房间
             */
            APP_ACTION_ROOM_LOCK,
            APP_ACTION_TOGGLE_FULLSCREEN,
            APP_ACTION_APP_CONFIG,
            APP_ACTION_CHAT_INFO,
            APP_ACTION_ONLINE_PLAYER_INFO,
            APP_ACTION_GET_GAME_STATUS,
            APP_ACTION_MIC_VOLUME,
            APP_ACTION_MIC_STATUS,
            APP_ACTION_ENTER_FOREGROUND,
            APP_ACTION_ENTER_BACKGROUND,
            APP_ACTION_NETWORK_MODE,
            APP_ACTION_APPLY_LIST_NEWS,
            APP_ACTION_MENU_EVENT,
            APP_ACTION_MIC_USER_LIST,
            APP_ACTION_GAME_SHOW,
            APP_ACTION_GAME_HIDE,
            APP_ACTION_SHOW_EXIT_DIALOG,
            APP_ACTION_OPEN_ANCHOR_BET,
            APP_ACTION_NEW_ANCHOR_BET,
            APP_ACTION_CLOSE_LT_URL,
            APP_ACTION_LT_SETTLEMENT,
            APP_ACTION_MIC_NOTICE;

            /**
             * Pairs this action's name with a payload, ready for IBridge.appAction.
             */
            public <T> Data<T> getAction(T value) {
                return new Data<>(name(), value);
            }
        }

        enum GAME {

            /**
             * H5->App 请求登录游戏
             */
            GAME_ACTION_LOGIN,

            /**
             * H5->App 打开关闭直播视频
             */
            GAME_ACTION_TOGGLE_VIDEO,

            /**
             * H5->App 打开关闭聊天
             */
            GAME_ACTION_TOGGLE_CHAT,

            /**
             * H5->App 打开聊天输入框
             */
            GAME_ACTION_OPEN_CHAT,

            /**
             * H5->App 游戏局号和玩法
             */
            GAME_ACTION_PLAY_INFO,

            /**
             * H5->App 换桌申请
             */
            GAME_ACTION_CHANGE_TABLE,

            /**
             * H5->App 脚本触发 APP 关闭游戏子程序(退出房间)
             */
            GAME_ACTION_TOGGLE_SUBGAME_EXIT,

            /**
             * H5->App 打开兑换
             */
            GAME_ACTION_TOGGLE_EXCHANGE,

            /**
             * H5->App 打开在线玩家面板
             */
            GAME_ACTION_TOGGLE_ONLINE_PLAYER,

            /**
             * H5->App 打开打赏面板
             */
            GAME_ACTION_TOGGLE_REWARD,

            /**
             * H5->App 打开在线客服
             */
            GAME_ACTION_TOGGLE_ONLINE_SERVICE,

            /**
             * H5->App 打开功献榜面板
             */
            GAME_ACTION_TOGGLE_GONG_XIAN_BANG,

            /**
             * H5->App 打开个人信息面板
             */
            GAME_ACTION_TOGGLE_USER_INFO,

            /**
             * H5->App 赠礼红点显示
             */
            GAME_ACTION_TOGGLE_RED_DOT,

            /**
             * 获取游戏配置
             */
            GAME_ACTION_GET_APP_CONFIG,

            /**
             * H5->App 设置游戏配置
             */
            GAME_ACTION_SET_APP_CONFIG,

            /**
             * H5->App 参与游戏（如坐下）
             */
            GAME_ACTION_TABLE_USER_SITDOWN,

            /**
             * H5->App 停止游戏（如站起）
             */
            GAME_ACTION_TABLE_USER_STANDUP,

            /**
             * 获取游戏麦克风状态（true=开麦，false=闭麦）
             */
            GAME_ACTION_GET_MIC_STATUS,

            /**
             * 设置游戏麦克风状态（true=开麦，false=闭麦）
             */
            GAME_ACTION_SET_MIC_STATUS,

            /**
             * H5->App 更新用户状态
             */
            GAME_ACTION_UPDATE_USER_STATUS,

            /**
             * H5->App 游戏开始或结束的状态
             */
            GAME_ACTION_UPDATE_GAME_STATUS,

            /**
             * H5 跳转到指定html
             */
            GAME_ACTION_OPEN_URL,

            /**
             * 打开分享弹层
             */
            GAME_ACTION_SHARE,

            /**
             * 邀请好友
             */
            GAME_ACTION_INVITE_FRIENDS,

            /**
             * 开启申请列表，卸任
             */
            GAME_ACTION_APPLY_LIST,

            /**
             * h5游戏=屏蔽礼物消息
             */
            GAME_ACTION_SHIELD_REWARD_MESSAGE,

            /**
             * 打开管理员列表
             */
            GAME_ACTION_MANAGE_LIST,

            /**
             * 打开玩法规则
             */
            GAME_ACTION_MANAGE_RULE,


            /**
             * 管理功能dialog
             */
            GAME_ACTION_MANAGE_FUNCTION,

            /**
             * 游戏里停止滑动
             */
            GAME_ACTION_APP_SLIDEABLE,

            /**
             * 游戏打开顶部popwindow
             */
            GAME_ACTION_TOP_PANEL_OPEN,

            /**
             * 游戏关闭顶部popwindow
             */
            GAME_ACTION_TOP_PANEL_CLOSE,

            /**
             * 设置游戏菜单列表
             */
            GAME_ACTION_APP_MENU_LIST,

            /**
             * 赠金购买充值弹窗(打开充值)
             */
            GAME_ACTION_RECHARGE,

            /**
             * 我的消耗(打开钻石明细)
             */
            GAME_ACTION_GOLD_COST,

            /**
             * 我的获得(打开钻石明细)
             */
            GAME_ACTION_GOLD_WIN,

            /**
             * 我的持有(打开钻石明细)
             */
            GAME_ACTION_GOLD_TICKET,

            /**
             * APP打开幸运抽奖网页
             */
            GAME_ACTION_OPEN_LT_URL,

            /**
             * 开奖完成
             */
            GAME_ACTION_AWARD_FINISH,

            /**
             * 大厅里打开赠送礼物列表
             */
            GAME_ACTION_TOGGLE_GIFT_LIST,
            /**
             * 某些游戏要求app端打开麦位列表
             */
            GAME_ACTION_TOGGLE_MIC_LIST

            ;


            /**
             * Parses message.data twice: first as Data<String>, only to read the key, then inside
             * the matching case again with the payload type that action needs. A missing WebView,
             * context or processor, or an unknown key, ends processing without any effect.
             */
            public static void processAction(IBridge iBridge, H5Message<String> message) {

                if (iBridge.getWebView() == null || iBridge.getWebView().getContext() == null) {
                    return;
                }
                final Processor processor = iBridge.getGameActionProcessor();
                if (processor == null) {
                    return;
                }
                // The String value read here is ignored except in the toggle cases; only key
                // matters for routing.
                Data<String> keyData = JSON.parseObject(message.data, new TypeReference<Data<String>>() {
                });
                GAME action = keyData.parseGameAction();
                if (action == null) {
                    return;
                }

                switch (action) {
                    case GAME_ACTION_LOGIN:
                        processor.doLogin(iBridge.getWebView().getContext());
                        break;
                    case GAME_ACTION_PLAY_INFO:
                        Data<PlayInfo> responseData = JSON.parseObject(message.data, new TypeReference<Data<PlayInfo>>() {
                        });
                        // Posts the parsed PlayInfo as a new object instead of copying it into the
                        // current one with update.
                        PlayInfoLiveData.INSTANCE.postValue(responseData.value);
                        break;
                    case GAME_ACTION_TOGGLE_VIDEO:
                        Data<String> vData = JSON.parseObject(message.data, new TypeReference<Data<String>>() {
                        });
                        // Only the exact string 'on' opens; any other value, including null, means
                        // off.
                        processor.onVideoToggleChanged("on".equals(vData.value));
                        break;
                    case GAME_ACTION_TOGGLE_CHAT:
                        Data<String> cData = JSON.parseObject(message.data, new TypeReference<Data<String>>() {
                        });
                        processor.onChatToggleChanged("on".equals(cData.value));
                        break;
                    case GAME_ACTION_OPEN_CHAT:
                        processor.doOpenChat();
                        break;
                    case GAME_ACTION_TOGGLE_SUBGAME_EXIT:
                        processor.doExitSubGame(1);
                        break;
                    case GAME_ACTION_TABLE_USER_SITDOWN:
                        Data<UserStatus> userSitdown = JSON.parseObject(message.data, new TypeReference<Data<UserStatus>>() {
                        });
                        processor.doSendUserSitDown(userSitdown.value);
                        break;
                    case GAME_ACTION_TABLE_USER_STANDUP:
                        Data<UserStatus> userStandup = JSON.parseObject(message.data, new TypeReference<Data<UserStatus>>() {
                        });
                        processor.doSendUserStandUp(userStandup.value);
                        break;
                    case GAME_ACTION_TOGGLE_EXCHANGE:
                        processor.doOpenExchange();
                        break;
                    case GAME_ACTION_CHANGE_TABLE:
                        Data<TableChanged> tData = JSON.parseObject(message.data, new TypeReference<Data<TableChanged>>() {
                        });
                        // Table changes need Params for the vendorId, and without Params the
                        // request is dropped.
                        if (iBridge.getParams() != null) {
                            processor.onTableChanged(iBridge.getParams(), tData.value);
                        }
                        break;
                    case GAME_ACTION_TOGGLE_ONLINE_PLAYER:
                        processor.doOpenOnlinePlayer();
                        break;
                    case GAME_ACTION_TOGGLE_REWARD:
                        Data<GameUserInfo> giftInfoData = JSON.parseObject(message.data, new TypeReference<Data<GameUserInfo>>() {
                        });
                        processor.doOpenRewardDialog(giftInfoData.value);
                        break;
                    case GAME_ACTION_TOGGLE_ONLINE_SERVICE:
                        processor.doOpenOnlineService();
                        break;
                    //打开功献榜面板
                    case GAME_ACTION_TOGGLE_GONG_XIAN_BANG:
                        processor.doOpenGiveRewardBand();
                        break;
                    case GAME_ACTION_TOGGLE_USER_INFO:
                        Data<GameUserInfo> userInfo = JSON.parseObject(message.data, new TypeReference<Data<GameUserInfo>>() {
                        });
                        processor.doOpenUserInfoDetails(userInfo.value);
                        break;
                    case GAME_ACTION_TOGGLE_RED_DOT:
                        Data<RedPotStatus> redPotData = JSON.parseObject(message.data, new TypeReference<Data<RedPotStatus>>() {
                        });

                        // RoomPoint is changed in place and then re-set through
                        // RoomPointLiveData.update. A '0', null or any other giftBox hides the
                        // dot.
                        if (redPotData != null && redPotData.value != null) {
                            //赠送礼物红点，当1=显示
                            RoomPoint roomPoint = RoomPointLiveData.get();
                            roomPoint.hasBackpackPot = "1".equals(redPotData.value.giftBox);
                            RoomPointLiveData.update(roomPoint);
                        }
                        break;
                    case GAME_ACTION_GET_APP_CONFIG:
                        processor.getAppGameConfig();
                        break;
                    case GAME_ACTION_SET_APP_CONFIG:
                        Data<AppGameConfig> configData = JSON.parseObject(message.data, new TypeReference<Data<AppGameConfig>>() {
                        });
                        processor.setAppGameConfig(configData.value);
                        break;
                    case GAME_ACTION_UPDATE_USER_STATUS:
                        Data<UserStatus> gameStatus = JSON.parseObject(message.data, new TypeReference<Data<UserStatus>>() {
                        });
                        processor.updateUserStatus(gameStatus.value);
                        break;
                    case GAME_ACTION_UPDATE_GAME_STATUS:
                        Data<GameStatus> gameStatus2 = JSON.parseObject(message.data, new TypeReference<Data<GameStatus>>() {
                        });
                        processor.updateGameStatus(gameStatus2.value);
                        break;
                    case GAME_ACTION_SHARE:
                        processor.doOpenShare();
                        break;
                    case GAME_ACTION_INVITE_FRIENDS:
                        processor.doOpenInviteFriends();
                        break;
                    //开启申请列表，卸任
                    case GAME_ACTION_APPLY_LIST:
                        processor.doOpenApplyList();
                        break;
                    //游戏里关闭所有的礼物消息
                    case GAME_ACTION_SHIELD_REWARD_MESSAGE:
                        processor.doHideRewardMessage();
                        break;
                    //打开管理员列表
                    case GAME_ACTION_MANAGE_LIST:
                        processor.doOpenManagerList();
                        break;
                    //电子游戏那块管理功能
                    case GAME_ACTION_MANAGE_FUNCTION:
                        processor.doOpenManagerFunction();
                        break;
                    //玩法规则
                    case GAME_ACTION_MANAGE_RULE:
                        processor.doOpenManagerRule();
                        break;
                    //游戏里停止下滑功能
                    case GAME_ACTION_APP_SLIDEABLE:
                        Data<AppSlideAble> appSlideAble = JSON.parseObject(message.data, new TypeReference<Data<AppSlideAble>>() {
                        });
                        processor.isAppSlideAble(appSlideAble.value);
                        break;
                    //游戏里点击切换摄像头面板打开
                    case GAME_ACTION_TOP_PANEL_OPEN:
                        // Posts only on a real transition, so repeated open messages cause no
                        // extra notifications. The flag changes on the shared object at once.
                        GameState gameState = GameStateLiveData.INSTANCE.getValue();
                        if (!gameState.showPanel) {
                            gameState.showPanel = true;
                            GameStateLiveData.INSTANCE.postValue(gameState);
                        }
                        break;
                    //游戏里点击切换摄像头面板关闭
                    case GAME_ACTION_TOP_PANEL_CLOSE:
                        GameState gameState2 = GameStateLiveData.INSTANCE.getValue();
                        if (gameState2.showPanel) {
                            gameState2.showPanel = false;
                            GameStateLiveData.INSTANCE.postValue(gameState2);
                        }
                        break;
                    case GAME_ACTION_APP_MENU_LIST:
                        //设置游戏菜单列表
                        Data<List<String>> menuListData = JSON.parseObject(message.data, new TypeReference<Data<List<String>>>() {
                        });
                        GameMenuListLiveData.INSTANCE.update(menuListData.value);
                        break;
                    case GAME_ACTION_RECHARGE:
                        //打开充值
                        Data<GameAmount> amountData = JSON.parseObject(message.data, new TypeReference<Data<GameAmount>>() {
                        });
                        processor.doOpenAppRecharge(amountData.value);
                        break;
                    case GAME_ACTION_GOLD_COST:
                        //钻石明细的消耗
                        Data<GameGold> gameGoldData = JSON.parseObject(message.data, new TypeReference<Data<GameGold>>() {
                        });
                        processor.doOpenGoldCost(gameGoldData.value);
                        break;
                    case GAME_ACTION_GOLD_TICKET:
                        //钻石明细的持有
                        Data<GameGold> gameTicketData = JSON.parseObject(message.data, new TypeReference<Data<GameGold>>() {
                        });
                        processor.doOpenGoldTicket(gameTicketData.value);
                        break;
                    case GAME_ACTION_OPEN_URL:
                        //打开网页
                        Data<GameUrl> gameUrlData = JSON.parseObject(message.data, new TypeReference<Data<GameUrl>>() {
                        });
                        // Returning here ends processAction just as break would, since nothing
                        // follows the switch.
                        if (gameUrlData == null || gameUrlData.value == null) {
                            return;
                        }
                        Context context1 = iBridge.getWebView().getContext();
                        GameUrl gameUrl1 = gameUrlData.value;
                        if (context1 != null && !TextUtils.isEmpty(gameUrl1.url)) {
                            // openBrowser accepts only http and https, so URLs from the page with
                            // any other scheme are ignored.
                            openBrowser(context1, gameUrl1.url);
                        }
                        break;
                    case GAME_ACTION_OPEN_LT_URL:
                        Data<GameUrl> data = JSON.parseObject(message.data, new TypeReference<Data<GameUrl>>() {
                        });
                        if (data == null || data.value == null) {
                            return;
                        }
                        Context context2 = iBridge.getWebView().getContext();
                        GameUrl gameUrl = data.value;
                        if (context2 != null) {
                            GameUrlLiveData.INSTANCE.postValue(gameUrl);
                            AppSlideAble appSlideAble2 = AppSlideAbleLiveData.INSTANCE.getAppSlideAble();
                            // When the page marks the URL as closed (isClose), scrollHeight
                            // becomes the 16:9 height for the screen width in integer maths, e.g.
                            // 1080 * 9 / 16 = 607. Otherwise it is set to 1.
                            appSlideAble2.scrollHeight = gameUrl.isClose ? ScreenUtils.getScreenWidth(context2) * 9 / 16 : 1;
                            AppSlideAbleLiveData.INSTANCE.updateAppSlideAble(appSlideAble2);
                        }
                        break;
                    case GAME_ACTION_AWARD_FINISH:
                        AnchorData anchorData = CurrentAnchorDataLiveData.INSTANCE.getAnchorData();
                        if (anchorData != null) {
                            final String anchorId = anchorData.memberId;
                            MutableLiveData<LiveStatus> liveStatus = LivePlayStatusLiveData.INSTANCE.getLiveData(anchorId);
                            // Posts true to H5LiveStatusLiveData only when the current anchor's
                            // live status is known and its liveStatus is non-zero. Without a
                            // current anchor nothing happens.
                            if (liveStatus.getValue() != null && liveStatus.getValue().liveStatus != 0) {
                                H5LiveStatusLiveData.INSTANCE.getLiveData().postValue(true);
                            }
                        }
                        break;
                    case GAME_ACTION_TOGGLE_GIFT_LIST:
                        processor.doOpenRewardGiftList();
                        break;
                    case GAME_ACTION_TOGGLE_MIC_LIST:
                        processor.doOpenAppMicList();
                        break;
                    default:
                        break;
                }

            }

            /**
             * Callbacks for page actions, obtained through IBridge.getGameActionProcessor. Most
             * defaults do nothing. The defaults with bodies update shared LiveData or call the
             * server, so an override that skips them loses that work.
             */
            public interface Processor {

                /**
                 * 获取游戏配置信息
                 */
                default void getAppGameConfig() {

                }

                /**
                 * 设置游戏配置信息
                 */
                default void setAppGameConfig(AppGameConfig gameConfig) {

                }

                /**
                 * The context is only checked for null; login itself starts without it.
                 */
                default void doLogin(Context context) {
                    if (context == null) {
                        return;
                    }
                    MemberBehavior.create().login();
                }

                default void onVideoToggleChanged(boolean isOpen) {
                }

                default void onChatToggleChanged(boolean isOpen) {

                }

                default void doOpenChat() {
                }

                /**
                 * Reports the new table for this vendor to the server when someone is signed in.
                 * Completion is ignored and errors are only printed, so no caller learns the
                 * outcome.
                 */
                default void onTableChanged(Params params, TableChanged tableInfo) {
                    if (tableInfo == null || TextUtils.isEmpty(tableInfo.tableId)) {
                        return;
                    }
                    if (MemberInfoLiveData.isLogin()) {
                        FindGameRepository.getInstance(FindGameRemoteDataSource.getInstance(), FindGameLocalDataSource.getInstance()).updateVendorUser(new GameUpdateVendorUserParams(params.vendorId, tableInfo.tableId, tableInfo.liveId)).subscribe(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        });
                    }
                }

                default void doExitSubGame(int type) {
                }

                default void doOpenGoldCost(GameGold gameAmount) {
                }

                default void doOpenGoldTicket(GameGold gameAmount) {
                }

                default void doOpenExchange() {
                }

                //大厅里打开礼物列表
                default void doOpenRewardGiftList() {

                }

                default void doOpenOnlinePlayer() {
                }

                default void doOpenRewardDialog(GameUserInfo giftInfo) {
                }

                default void doOpenUserInfoDetails(GameUserInfo userInfo) {
                }

                default void doOpenOnlineService() {
                }


                default void doOpenGiveRewardBand() {
                }

                /**
                 * Changes the passed object to the sit-down state and publishes it. Null is
                 * ignored.
                 */
                default void doSendUserSitDown(UserStatus userStatus) {
                    if (userStatus != null) {
                        userStatus.status = "sitdown";
                        userStatus.isStandUp = false;
                        UserStatusLiveData.INSTANCE.update(userStatus);
                    }
                }

                /**
                 * Counterpart of sit-down: status 'idle' with isStandUp set to true.
                 */
                default void doSendUserStandUp(UserStatus userStatus) {
                    if (userStatus != null) {
                        userStatus.status = "idle";
                        userStatus.isStandUp = true;
                        UserStatusLiveData.INSTANCE.update(userStatus);
                    }
                }

                /**
                 * 更新用户状态
                 */
                default void updateUserStatus(UserStatus userStatus) {
                    // Merges the update into the stored status for that user instead of replacing
                    // it. 'idle' updates are ignored, so a stand-up reaches UserStatusLiveData
                    // only through doSendUserStandUp. A missing userid falls back to the signed-in
                    // member's id, and isStandUp is the inverse of the incoming isSitDown.
                    if (userStatus != null) {
                        if ("idle".equals(userStatus.status)) {//空闲状态不处理
                            return;
                        }
                        String userId = userStatus.userid;
                        if (TextUtils.isEmpty(userId)) {
                            userId = MemberInfoLiveData.getId();
                        }
                        UserStatus status = UserStatusLiveData.INSTANCE.getUserStatus(userId);
                        status.status = userStatus.status;
                        status.isStandUp = !userStatus.isSitDown();
                        UserStatusLiveData.INSTANCE.update(status);
                    }
                }

                default void updateGameStatus(GameStatus status) {
                    // Posts the whole object, replacing the stored game status. Null is ignored.
                    if (status != null) {
                        GameStatusLiveData.INSTANCE.postValue(status);
                    }
                }

                /**
                 * App端打开分享弹层
                 */
                default void doOpenShare() {

                }

                /**
                 * 邀请好友
                 */
                default void doOpenInviteFriends() {
                }

                //开启管理列表
                default void doOpenManagerList() {
                }

                //玩法规则
                default void doOpenManagerRule() {

                }

                //管理员管理功能
                default void doOpenManagerFunction() {

                }

                //开启申请列表卸任
                default void doOpenApplyList() {
                }

                //游戏里屏蔽下打赏消息
                default void doHideRewardMessage() {

                }

                //游戏里停止下滑推荐页功能
                default void isAppSlideAble(AppSlideAble appSlideAble) {
                    // Replaces the shared slide setting with the page's value. Null is ignored.
                    if (appSlideAble != null) {
                        AppSlideAbleLiveData.INSTANCE.updateAppSlideAble(appSlideAble);
                    }
                }

                /**
                 * Turns a recharge request into an app event. For amount -1 outside GameActivity
                 * it always sends a plain recharge. Inside GameActivity it sends a recharge when
                 * Setting's stored time is non-zero and today, otherwise a bankrupt event with
                 * screen type and amount. For amount -2, only inside GameActivity and only when
                 * that time is zero or not today, it sends a bankrupt event without the amount.
                 * Any other amount does nothing.
                 */
                default void doOpenAppRecharge(GameAmount gameAmount) {
                    if (gameAmount != null) {
                        Activity topActivityName = ActivityManager.getInstance().topOfStackActivity();
                        if (topActivityName != null) {
                            LogUtil.e("gameAmount.amount: " + gameAmount.amount + ", 当前是否是游戏大厅界面: " + (topActivityName instanceof GameActivity));
                            if (gameAmount.amount == -1) {
                                if (topActivityName instanceof GameActivity) {
                                    long currentTime = Setting.getCurrentTime();
                                    if (currentTime != 0 && MessageTimeUtils.isToday(currentTime)) {
                                        Intent intent = new Intent("event_money_recharge");
                                        intent.putExtra("hall_game_screen_type", gameAmount.isPortrait);
                                        EventIntentLiveData.send(new EventWrapper<>("event_money_recharge", intent));
                                    } else {
                                        Intent intent = new Intent("event_bankrupt");
                                        intent.putExtra("hall_game_screen_type", gameAmount.isPortrait);
                                        intent.putExtra("game_amount_type", gameAmount.amount);
                                        EventIntentLiveData.send(new EventWrapper<>("event_bankrupt", intent));
                                    }
                                } else {
                                    Intent intent = new Intent("event_money_recharge");
                                    EventIntentLiveData.send(new EventWrapper<>("event_money_recharge", intent));
                                }
                            } else if (gameAmount.amount == -2) {
                                if (topActivityName instanceof GameActivity) {
                                    long currentTime = Setting.getCurrentTime();
                                    if (currentTime != 0 && MessageTimeUtils.isToday(currentTime)) {
                                        return;
                                    }
                                    Intent intent = new Intent("event_bankrupt");
                                    intent.putExtra("hall_game_screen_type", gameAmount.isPortrait);
                                    EventIntentLiveData.send(new EventWrapper<>("event_bankrupt", intent));
                                }
                            }
                        }
                    }
                }

                /**
                 * 打开麦位列表
                 */
                default void doOpenAppMicList() {

                }
            }
        }

        /**
         * Key/value pair used both for incoming GAME actions and outgoing APP actions. The type of
         * value is chosen by the TypeReference at each parse.
         */
        class Data<T> {

            @JSONField(name = "key")
            public String key;

            @JSONField(name = "value")
            public T value;

            public Data() {
            }

            public Data(String key, T value) {
                super();
                this.key = key;
                this.value = value;
            }

            /**
             * Exact, case-sensitive linear lookup that returns null for an empty or unknown key,
             * where Enum.valueOf would throw.
             */
            public GAME parseGameAction() {

                if (TextUtils.isEmpty(key)) {
                    return null;
                }
                for (GAME action : GAME.values()) {
                    if (action.name().equals(key)) {
                        return action;
                    }
                }
                return null;
            }
        }
    }

    /**
     * Holder created on first use and seeded with an empty PlayInfo, so getValue does not start
     * out null. Creation uses setValue, so the first call has to run on the main thread.
     */
    enum PlayInfoLiveData implements ILiveData<PlayInfo> {

        INSTANCE;

        MutableLiveData<PlayInfo> mutableLiveData;

        @Override
        public MutableLiveData<PlayInfo> getLiveData() {
            if (mutableLiveData == null) {
                mutableLiveData = new MutableLiveData<>();
                mutableLiveData.setValue(new PlayInfo());
            }
            return mutableLiveData;
        }

        @Override
        public void exit() {
            // Posts a fresh empty PlayInfo, which observers receive on a later main-thread pass.
            postValue(new PlayInfo());
        }

        @Override
        public PlayInfo getValue() {
            // If null was posted, a new PlayInfo is set so callers always get an object; this path
            // also uses setValue and needs the main thread.
            PlayInfo playInfo = getLiveData().getValue();
            if (playInfo == null) {
                playInfo = new PlayInfo();
                getLiveData().setValue(playInfo);
            }
            return playInfo;
        }

        @Override
        public void postValue(PlayInfo playInfo) {
            getLiveData().postValue(playInfo);
        }

        @Override
        public void update(PlayInfo playInfo) {
            // Copies into the current object in place without posting, so observers are not told.
            getValue().update(playInfo);
        }

        public PlayInfo playInfo() {
            return getValue();
        }
    }

    /**
     * Holder for the page's game status, created on first use with an empty GameStatus, which
     * reads as not playing.
     */
    enum GameStatusLiveData implements ILiveData<GameStatus> {

        INSTANCE;

        MutableLiveData<GameStatus> mutableLiveData;

        @Override
        public MutableLiveData<GameStatus> getLiveData() {
            if (mutableLiveData == null) {
                mutableLiveData = new MutableLiveData<>();
                mutableLiveData.setValue(new GameStatus());
            }
            return mutableLiveData;
        }

        public boolean isPlaying() {
            // False for a fresh or reset status, since only 'playing' counts.
            return getValue() != null && getValue().isPlaying();
        }

        @Override
        public void exit() {
            postValue(new GameStatus());
        }

        @Override
        public GameStatus getValue() {
            GameStatus gameStatus = getLiveData().getValue();
            if (gameStatus == null) {
                gameStatus = new GameStatus();
                getLiveData().setValue(gameStatus);
            }
            return gameStatus;
        }

        @Override
        public void postValue(GameStatus dat) {
            getLiveData().postValue(dat);
        }

    }

    /**
     * Holder for the current game's base data. getGameId supplies the metrics key that the EVENT
     * handlers use while GameActivity is on top.
     */
    enum GameBaseLiveData implements ILiveData<BaseGame> {

        INSTANCE;

        MutableLiveData<BaseGame> mutableLiveData;

        @Override
        public MutableLiveData<BaseGame> getLiveData() {
            if (mutableLiveData == null) {
                mutableLiveData = new MutableLiveData<>();
                mutableLiveData.setValue(new BaseGame());
            }
            return mutableLiveData;
        }

        @Override
        public BaseGame getValue() {
            BaseGame baseGame = getLiveData().getValue();
            if (baseGame == null) {
                baseGame = new BaseGame();
                getLiveData().setValue(baseGame);
            }
            return baseGame;
        }

        @Override
        public void postValue(BaseGame gameState) {
            getLiveData().postValue(gameState);
        }

        @Override
        public void exit() {
            postValue(new BaseGame());
        }

        /**
         * Both update overloads change the current BaseGame in place without posting, so observers
         * are not told.
         */
        public void update(String anchorId, LiverGame liverGame) {
            getValue().update(anchorId, liverGame);
        }

        public void update(com.obronia.repository.data.model.response.repository.mallwin.live.GameInfo gameInfo) {
            getValue().update(gameInfo);
        }

        public String getGameId() {
            return getValue().gameId;
        }
    }

    /**
     * Central session state. Most helpers change the current GameState object and then post that
     * same object, so getValue sees the change at once while observers are told later on the main
     * thread.
     */
    enum GameStateLiveData {

        INSTANCE;

        MutableLiveData<GameState> mutableLiveData;

        public MutableLiveData<GameState> getLiveData() {
            if (mutableLiveData == null) {
                mutableLiveData = new MutableLiveData<>();
                mutableLiveData.setValue(new GameState());
            }
            return mutableLiveData;
        }

        public GameState getValue() {
            GameState gameState = getLiveData().getValue();
            if (gameState == null) {
                gameState = new GameState();
                getLiveData().setValue(gameState);
            }
            return gameState;
        }

        public boolean isEntering() {
            GameState gameState = getLiveData().getValue();
            return gameState.isEnterFinish == false;
        }

        public void postValue(GameState gameState) {
            getLiveData().postValue(gameState);
        }

        public void exit() {
            postValue(new GameState());
        }

        public void size(int width, int height, int isPortrait) {
            postValue(getValue().size(width, height, isPortrait));
        }

        public void inited(boolean inited) {
            postValue(getValue().inited(inited));
        }

        /**
         * Resets the finish, entering and transfer fields for the next enter, and keeps
         * isGameInited and isUrlLoaded.
         */
        public void clearFinish() {
            postValue(getValue().clearFinish());
        }


        /**
         * Sets the loading-cover visibility together with the just-downloaded flag, then posts.
         */
        public void update(int visible, boolean isJustNowDownload) {
            postValue(getValue().update(visible, isJustNowDownload));
        }

        public void update(int borderType) {
            postValue(getValue().update(borderType));
        }

        /**
         * Unlike the other helpers this does not post, so setting isUrlLoaded notifies nobody;
         * SUBGAME_ENTER_START reads the flag directly.
         */
        public void update(boolean isLoaded) {
            getValue().update(isLoaded);
        }
    }

    /**
     * Mutable flags for one game session, shared through GameStateLiveData. isUrlLoaded is set by
     * update(boolean), isGameInited by GAME_INITED, isEntering while an enter message is out,
     * isEnterFinish and the size at SUBGAME_ENTER_FINISH, and transToken after the transfer.
     */
    class GameState {

        /**
         * Static and not final, so it can be changed at runtime; toast and log read it on every
         * call.
         */
        public static boolean isDebugModel = BuildConfig.DEBUG;


        public GameState() {
        }

        @JSONField(name = "error")
        public GameCenter.GameError error;

        /**
         * 控制是否要显示切换摄像头面板
         */
        @JSONField(name = "showPanel")
        public boolean showPanel;

        /**
         * 游戏地址是否加载
         */
        @JSONField(name = "isUrlLoaded")
        public boolean isUrlLoaded;

        /**
         * 游戏是否初始化完成
         */
        @JSONField(name = "isGameInited")
        public boolean isGameInited;

        /**
         * 是否正在进入游戏
         */
        @JSONField(name = "isEntering")
        public boolean isEntering;

        /**
         * 游戏是否进入完成
         */
        @JSONField(name = "isEnterFinish")
        public boolean isEnterFinish;

        /**
         * 转账码
         */
        @JSONField(name = "transToken")
        public String transToken = "";

        /**
         * 是否正在转账
         */
        @JSONField(name = "isTransferring")
        public boolean isTransferring;

        /**
         * 是否要隐藏加载图
         */
        @JSONField(name = "visible")
        public Integer visible = View.INVISIBLE;

        /**
         * 游戏显示高度
         */
        @JSONField(name = "height")
        public Integer height = 0;

        /**
         * 游戏显示宽度
         */
        @JSONField(name = "width")
        public Integer width = 0;

        /**
         * 游戏是否是刚下载完
         */
        @JSONField(name = "isJustNowDownload")
        public boolean isJustNowDownload = false;

        /**
         * 游戏是不是竖屏
         */
        @JSONField(name = "isPortrait")
        public int isPortrait = 1;

        /**
         * Does not touch isEnterFinish or the size; clearFinish and size handle those.
         */
        @JSONField(deserialize = false, serialize = false)
        public GameState inited(boolean inited) {
            this.isGameInited = inited;
            this.transToken = "";
            this.isTransferring = false;
            this.isEntering = false;
            return this;
        }

        /**
         * The only place height becomes positive, which SUBGAME_EXIT_START requires before it
         * sends anything.
         */
        @JSONField(deserialize = false, serialize = false)
        public GameState size(int width, int height, int isPortrait) {
            this.width = width;
            this.height = height;
            this.isPortrait = isPortrait;
            this.isEntering = false;
            this.isEnterFinish = true;
            return this;
        }

        public GameState clearFinish() {
            this.isEnterFinish = false;
            this.transToken = "";
            this.isTransferring = false;
            this.isEntering = false;
            return this;
        }

        @JSONField(deserialize = false, serialize = false)
        public GameState update(Integer visible) {
            this.visible = visible;
            return this;
        }

        @JSONField(deserialize = false, serialize = false)
        public GameState update(Integer visible, boolean isJustNowDownload) {
            this.visible = visible;
            this.isJustNowDownload = isJustNowDownload;
            return this;
        }

        @JSONField(deserialize = false, serialize = false)
        public GameState update(boolean isUrlLoaded) {
            this.isUrlLoaded = isUrlLoaded;
            return this;
        }

        /**
         * Storing a token always clears the in-flight flag, on success and failure alike.
         */
        @JSONField(deserialize = false, serialize = false)
        public GameState setTransToken(String transToken) {
            this.transToken = transToken;
            this.isTransferring = false;
            return this;
        }

    }

    /**
     * Contract between one WebView and the bridge. An implementer supplies the WebView, and
     * optionally Params and a Processor. The defaults handle sending, entering and loading.
     */
    interface IBridge {

        /**
         * Name under which the page sees the bridge object, as window.mwgame in its JavaScript.
         */
        String JsName = "mwgame";


        abstract class Impl implements GameCenter.IBridge {

            @JavascriptInterface
            public void postMessage(String jsonStr) {
                GameCenter.log("h5->app:\n" + format(jsonStr));
                if (getWebView() != null) {
                    getWebView().post(() -> {
                        GameCenter.EVENT.process(this, JSON.parseObject(jsonStr, new TypeReference<H5Message<String>>() {
                        }));
                    });
                }
            }

            /**
             * 提供给h5的返回事件，关闭当前页面
             */
            @JavascriptInterface
            public void back() {
                // Finishes the Activity behind the WebView's context, when one can be found.
                if (getWebView() != null) {
                    Activity activity = X5WebView.getActivity(getWebView().getContext());
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }
        }



        /**
         * Fires the JSON as the init argument of new MessageEvent('message', ...), so the page
         * gets a 'message' event on document whose event.data is the envelope's data field.
         * jsonStr must therefore be an object literal. Empty input is ignored.
         */
        default void dispatchEvent(String jsonStr) {
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            String jsCode = String.format("javascript:window.document.dispatchEvent(new MessageEvent('message', %s));", jsonStr);
            GameCenter.log("app->h5:\n" + GameCenter.format(jsonStr));
            evaluateJavascript(jsCode, null);
        }

        /**
         * Each call returns a new Processor with only the default behaviour; implementers override
         * this to supply their own.
         */
        default Action.GAME.Processor getGameActionProcessor() {
            return new Action.GAME.Processor() {
            };
        }

        default Params getParams() {
            return null;
        }

        WebView getWebView();

        /**
         * Sends an APP_ACTION envelope; build the argument with Action.APP.getAction.
         */
        default <T> void appAction(Action.Data<T> appAction) {
            dispatchEvent(JSON.toJSONString(GameCenter.EVENT.APP_ACTION.getJsEventMessage(appAction)));
        }

        /**
         * Rebuilds vendorId and the enter parameters from a new LiverGame and sends the enter,
         * still subject to SUBGAME_ENTER_START's load and entering guards. Without Params nothing
         * happens.
         */
        default void enterGame(LiverGame liverGame) {
            if (getParams() != null) {
                getParams().updateEnter(liverGame);
                EVENT.SUBGAME_ENTER_START.dispatchEvent(this);
                Log.d("GameFragment", "enterGame() SUBGAME_ENTER_START");
            }
        }

        default void loadGame() {
            if (getParams() != null) {
                // loadUrl() adds area on its first call and changes Params.loadUrl, which must be
                // non-null.
                final String url = getParams().loadUrl();
                if (getWebView() != null) {
                    getWebView().loadUrl(url);
                }
            }
        }

        /**
         * Exposes object to the page under JsName; unRegister removes the same name.
         */
        static void register(WebView webView, Object object) {
            if (webView == null) {
                return;
            }
            webView.addJavascriptInterface(object, IBridge.JsName);

        }

        static void unRegister(WebView webView) {
            if (webView == null) {
                return;
            }
            webView.removeJavascriptInterface(IBridge.JsName);
        }

        /**
         * Always posts to the WebView's thread and checks the WebView again inside, because
         * getWebView may return null by the time the Runnable runs.
         */
        default void evaluateJavascript(String jsCode, ValueCallback<String> resultCallback) {
            if (getWebView() != null) {
                getWebView().post(() -> {
                    if (getWebView() != null) {
                        getWebView().evaluateJavascript(jsCode, resultCallback);
                    }
                });
            }
        }

    }

    /**
     * Receives the launch URL resolved by GameCenter.skip, together with the ids parsed from the
     * source string.
     */
    interface IActionSkiper {
        void skipTo(Context context, String url, String gameId, String vendorId);
    }


}
