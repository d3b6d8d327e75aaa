/*
 * Turns a notice action string such as "LiveRoom?roomId=9" into navigation inside the app.
 * getAction maps the text before '?' to an Action constant by exact, case-sensitive name, and that
 * constant's skip reads its parameters from noticeModel.noticeAction. Depending on the constant,
 * skip starts an activity, switches a NavigationActivity tab, posts an Intent as the
 * "event_live_room" event, opens an H5 page or the browser, or starts login. Constants built with
 * a pager string share the default skip, which opens that H5 pager path and checks login for some
 * paths. The LiveRoom, GameLive and CommunityDetail constants first try to bring the app's task to
 * the front; LiveRoom and GameLive then post their event after a 250 ms delay.
 */
package com.kx.mallwin.data.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.obronia.aouter.Router;
import com.obronia.business.h5.x5.H5;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.constants.UrlConstants;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;
import com.obronia.repository.data.model.response.repository.mallwin.game.GameItemModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeModel;
import com.obronia.repository.util.ParamsUtils;
import com.obronia.repository.util.XCode;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;
import com.kx.mallwin.R;
import com.kx.mallwin.game.GameCenter;
import com.kx.mallwin.game.ui.GameActivity;
import com.kx.mallwin.ui.activity.MatchTabActivity;
import com.kx.mallwin.ui.activity.NavConfig;
import com.kx.mallwin.ui.activity.NavigationActivity;

import io.reactivex.Flowable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public interface NoticeCenter {

    /**
     * Writes msg at error level under the tag "Nc".
     */
    static void Log(String msg) {
        Log.e("Nc", msg);
    }

    /**
     * Only the text before the first '?' is matched, so "Chat?toId=3" gives Action.Chat. An
     * unknown name makes valueOf throw IllegalArgumentException, which is printed, and the method
     * returns null. An empty key, as in "?x=1", returns null early. The split runs before the try,
     * so action must not be null.
     */
    static Action getAction(String action) {
        // The '?' is escaped because split takes a regular expression, where a bare '?' is a
        // quantifier.
        String key = action.split("\\?")[0];
        Action ret = null;
        try {
            if (TextUtils.isEmpty(key)) return null;
            ret = Action.valueOf(key);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The constants built without arguments all override skip, so only the constants built with a
     * pager path reach the default skip below.
     */
    enum Action {

        GameMatch {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                // When offline, only a toast is shown and the notice is dropped.
                if (!NetworkUtils.isConnected(context)) {
                    ToastUtils.showShort(context, R.string.network_unavailable);
                    return;
                }
                Activity topActivity = ActivityManager.getInstance().topOfStackActivity();
                String action = noticeModel.noticeAction;
                // Missing keys come back null and are stored as is, so AnchorData can carry null
                // scheduleId or memberId.
                Map<String, String> paramsMap = ParamsUtils.getUrlPramNameAndValue(action);
                String scheduleId = paramsMap.get("scheduleId");
                String anchorId = paramsMap.get("anchorId");
                AnchorData data = new AnchorData();
                data.scheduleId = scheduleId;
                // The anchorId parameter is stored in the memberId field.
                data.memberId = anchorId;
                Intent intent = new Intent();
                intent.putExtra("anchor_data", data);
                // The live room is not started directly here. An Intent carrying the AnchorData is
                // posted as "event_live_room" for whatever observes that event.
                EventIntentLiveData.send(new EventWrapper<>("event_live_room", intent));
            }
        },
        GameMatchList {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                if (!NetworkUtils.isConnected(context)) {
                    ToastUtils.showShort(context, R.string.network_unavailable);
                    return;
                }
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity.
                // The title argument travels as the "title" extra.
                context.startActivity(new Intent(context, MatchTabActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("title", title));
            }
        },
        Chat {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                Activity topActivity = ActivityManager.getInstance().topOfStackActivity();
                String action = noticeModel.noticeAction;
                Map<String, String> paramsMap = ParamsUtils.getUrlPramNameAndValue(action);
                String toId = paramsMap.get("toId");
                String toNickname = paramsMap.get("nickname");
                // The tab switch happens only when the top activity really is a
                // NavigationActivity. A different class whose name merely contains that text
                // passes the first check but fails instanceof, so nothing happens.
                if (topActivity.getClass().getName().contains("NavigationActivity")) {
                    if (topActivity instanceof NavigationActivity) {
                        ((NavigationActivity) topActivity).skip(NavConfig.Tab.chat);
                    }
                } else {
                    // Otherwise a fresh NavigationActivity is started from the top activity, with
                    // a boolean extra that asks it to show chat.
                    Intent navActivity = new Intent(context, NavigationActivity.class);
                    navActivity.putExtra("启动首页展示聊天", true);//首页跳转
                    navActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    topActivity.startActivity(navActivity);
                }
                // This runs after either branch: when toId is present, the p2p_message route also
                // opens with the peer's id and nickname. The nickname may be null.
                if (!TextUtils.isEmpty(toId)) {
                    Intent intent = new Intent();
                    intent.putExtra("member_nick_name", toNickname);
                    intent.putExtra("key_app_member_id", toId);
                    Router.Companion.getInstance().navigateActivity(context, "p2p_message", intent);
                }
            }
        },
        MemberCenter {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                Activity topActivity = ActivityManager.getInstance().topOfStackActivity();
                // Same pattern as Chat, but the tab is mine and the launch extra carries
                // NavConfig.Tab.mine.val.
                if (topActivity.getClass().getName().contains("NavigationActivity")) {
                    if (topActivity instanceof NavigationActivity) {
                        ((NavigationActivity) topActivity).skip(NavConfig.Tab.mine);
                    }
                } else {
                    Intent intent = new Intent(context, NavigationActivity.class);
                    intent.putExtra("首页导航tab展示", NavConfig.Tab.mine.val);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    topActivity.startActivity(intent);
                }
            }
        },
        LiveRoom {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                // Any failure while raising the task is only printed, so routing still goes on.
                try {
                    if (!isForeground(context)) {
                        bring2Front(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String action = noticeModel.noticeAction;
                Map<String, String> paramsMap = ParamsUtils.getUrlPramNameAndValue(action);
                String roomId = paramsMap.get("roomId");
                String enStr = paramsMap.get("enStr");
                // A missing roomId becomes "", so the later contains and split calls never see
                // null.
                roomId = TextUtils.isEmpty(roomId) ? "" : roomId;
                // When enStr is present, it is decoded with the configured key and parsed as JSON.
                // Its anchorId replaces roomId, and a non-empty pwd is appended after '_'. For
                // example, anchorId "88" with pwd "abc" gives "88_abc". If "pwd" is missing, the
                // JSONException leaves roomId as the anchorId alone.
                if (!TextUtils.isEmpty(enStr)) {
                    String pwdDecode = new String(XCode.getB64StrOrg(enStr, UrlConstants.getUrlConfig().getPdk()));
                    try {
                        JSONObject obj = new JSONObject(pwdDecode);
                        roomId = obj.getString("anchorId");
                        pwdDecode = obj.getString("pwd");
                        if (!TextUtils.isEmpty(pwdDecode)) {
                            roomId += "_" + pwdDecode;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The value is emitted 250 ms later on RxJava's default computation scheduler for
                // delay, so onSuccess runs off the main thread. singleOrError turns the one-item
                // Flowable into a Single.
                Flowable.just(roomId)
                        .delay(250, TimeUnit.MILLISECONDS)
                        .singleOrError()
                        .subscribe(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String roomId) {
                                Intent intent = new Intent();
                                // With no '_', the whole value, even "", becomes anchor_id. With
                                // "88_abc", anchor_id is "88" and anchor_pwd is "abc". With
                                // "a_b_c", only "a" and "b" are used.
                                if (!roomId.contains("_")) {
                                    intent.putExtra("anchor_id", roomId);
                                } else if (!TextUtils.isEmpty(roomId)) {
                                    String[] ret = roomId.split("_");
                                    intent.putExtra("anchor_id", ret[0]);
                                    if (ret.length > 1) {
                                        intent.putExtra("anchor_pwd", ret[1]);
                                    }
                                }
                                // The event is posted in every success case, even when roomId is
                                // empty.
                                EventIntentLiveData.send(new EventWrapper<>("event_live_room", intent));
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
            }
        },
        GameLive {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                try {
                    if (!isForeground(context)) {
                        bring2Front(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String action = noticeModel.noticeAction;
                Map<String, String> paramsMap = ParamsUtils.getUrlPramNameAndValue(action);
                String gameId = paramsMap.get("gameId");
                // No delay is scheduled when gameId is missing or empty.
                if (!TextUtils.isEmpty(gameId)) {
                    Flowable.just(gameId)
                            .delay(250, TimeUnit.MILLISECONDS)
                            .singleOrError()
                            .subscribe(new DisposableSingleObserver<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    try {
                                        // A non-numeric gameId throws NumberFormatException, which
                                        // the catch prints. A value of zero or below sends
                                        // nothing.
                                        int gameId = Integer.parseInt(s);
                                        if (gameId > 0) {
                                            AnchorData data = new AnchorData(gameId, 1);
                                            Intent intent = new Intent();
                                            intent.putExtra("anchor_data", data);
                                            EventIntentLiveData.send(new EventWrapper<>("event_live_room", intent));
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                }
                            });
                }
            }
        },
        CommunityDetail {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                // Same foreground step as LiveRoom.
                try {
                    if (!isForeground(context)) {
                        bring2Front(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String action = noticeModel.noticeAction;
                Map<String, String> paramsMap = ParamsUtils.getUrlPramNameAndValue(action);
            }
        },
        GameInside {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                // When logged out, only login is started. The notice is not replayed after login.
                if (!MemberInfoLiveData.isLogin()) {
                    MemberBehavior.create().login();
                    return;
                }
                String action = noticeModel.noticeAction;
                // GameCenter.skip resolves the action and calls back with a context, url, game id
                // and second id. Here the callback starts GameActivity with those values packed
                // into GameCenter.Params.
                GameCenter.skip(context,
                        action,
                        (con, url, gId, vId) -> {
                            GameCenter.Params params = new GameCenter.Params(url, new GameItemModel(gId, vId, "1"));
                            // gameId is also set on params directly, in addition to the
                            // GameItemModel inside it.
                            params.gameId = gId;
                            con.startActivity(new Intent(con, GameActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("game.params", params));
                        });
            }
        },
        GameOuter {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                String action = noticeModel.noticeAction;
                // Resolved through the same GameCenter path as GameInside, but with no login
                // check; the url opens in the external browser.
                GameCenter.skip(context,
                        action,
                        (con, url, gId, vId) -> H5.openBrowser(con, url));
            }
        },
        LinkInside {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                String action = noticeModel.noticeAction;
                Map<String, String> paramsMap = ParamsUtils.getUrlPramNameAndValue(action);
                String url = paramsMap.get("route");
                String linkPath;
                // A route of "Home" only switches to the home tab when the top activity is a
                // NavigationActivity. In any other case it does nothing. Every other route,
                // including none, opens the "live" parameter as an H5 page.
                if (!TextUtils.isEmpty(url) && "Home".equals(url)) {
                    Activity topActivity = ActivityManager.getInstance().topOfStackActivity();
                    if (topActivity.getClass().getName().contains("NavigationActivity")) {
                        if (topActivity instanceof NavigationActivity) {
                            ((NavigationActivity) topActivity).skip(NavConfig.Tab.home);
                        }
                    }
                } else {
                    linkPath = paramsMap.get("live");
                    // A missing "live" parameter becomes "", and the page is still opened with
                    // that.
                    linkPath = TextUtils.isEmpty(linkPath) ? "" : linkPath;
                    H5.openH5(context, title, linkPath);
                }
            }
        },
        LinkInsideNoTitle {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                String action = noticeModel.noticeAction;
                Map<String, String> paramsMap = ParamsUtils.getUrlPramNameAndValue(action);
                String linkPath = paramsMap.get("live");
                linkPath = TextUtils.isEmpty(linkPath) ? "" : linkPath;
                // Same as the non-Home branch of LinkInside, but a null title is passed instead of
                // the notice title.
                H5.openH5(context, null, linkPath);
            }
        },
        LinkOuter {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                String action = noticeModel.noticeAction;
                Map<String, String> paramsMap = ParamsUtils.getUrlPramNameAndValue(action);
                String linkPath = paramsMap.get("live");
                linkPath = TextUtils.isEmpty(linkPath) ? "" : linkPath;
                // Same parameter handling as LinkInsideNoTitle, but the link opens in the external
                // browser.
                H5.openBrowser(context, linkPath);
            }
        },

        /**
         * These constants keep an H5 path in pager and use the default skip. MemberCenterFamily
         * and FamilyCreate share the path "family", so they behave the same.
         */
        MemberCenterWallet("wallet"),
        MemberCenterFamily("family"),
        MemberCenterAnchor("anchor/index"),
        MemberCenterAnchorAuth("anchor/authguide"),
        MemberCenterGrade("grade"),
        MemberCenterContact("contact"),
        AnchorAuth("anchor/auth"),
        FamilyApply("family/familyAdd"),
        FamilyCreate("family"),
        /**
         * "vip" is not in the default skip's login list, so it opens without a login check.
         */
        Vip("vip"),

        //游戏比赛
        GameMatchDetail {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                // Login is required; when logged out, the notice is dropped after starting login.
                if (!MemberInfoLiveData.isLogin()) {
                    MemberBehavior.create().login();
                    return;
                }
                String action = noticeModel.noticeAction;
                Map<String, String> paramsMap = ParamsUtils.getUrlPramNameAndValue(action);
                String matchId = paramsMap.get("matchId");
                // The page title comes from the action's "title" parameter, not from the title
                // argument.
                String dataTitle = paramsMap.get("title");
                H5.Pager.skip(context, dataTitle, "match/" + matchId);
            }
        },
        //社区列表
        CommunityList {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                // After one second on the computation scheduler, NavigationActivity is started
                // with the found tab. This happens whatever the top activity is. setFlags replaces
                // any existing flags on the intent.
                Flowable.just("")
                        .delay(1, TimeUnit.SECONDS)
                        .singleOrError()
                        .subscribe(new DisposableSingleObserver<String>() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                    Intent intent = new Intent(context, NavigationActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("首页导航tab展示", NavConfig.Tab.found.val);
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }
                        });
            }
        },
        TopicDetail {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                String action = noticeModel.noticeAction;
                Map<String, String> paramsMap = ParamsUtils.getUrlPramNameAndValue(action);
                String topicId = paramsMap.get("id");
                if (!TextUtils.isEmpty(topicId)) {
                }
            }
        },
        MemberLogin {
            @Override
            public void skip(Context context, String title, NoticeModel noticeModel) {
                // A no-op when the member is already logged in.
                if (!MemberInfoLiveData.isLogin()) {
                    MemberBehavior.create().login();
                }
            }
        };

        /**
         * Scans up to 10 running tasks and moves the first one whose base activity belongs to this
         * package to the front, together with the home task. It returns false when no such task is
         * found. Callers wrap it in try/catch, and recent Android versions return only the
         * caller's own tasks here.
         */
        protected static boolean bring2Front(Context context) {
            android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<android.app.ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(10);
            for (android.app.ActivityManager.RunningTaskInfo taskInfo : runningTasks) {
                if (taskInfo != null) {
                    ComponentName componentName = taskInfo.baseActivity;
                    if (componentName != null) {
                        if (context.getPackageName() != null && context.getPackageName().equals(componentName.getPackageName())) {
                            am.moveTaskToFront(taskInfo.id, android.app.ActivityManager.MOVE_TASK_WITH_HOME);
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        /**
         * The H5 path that the default skip opens. For constants built without arguments, it is
         * the constant's name.
         */
        public final String pager;

        Action(String pager) {
            this.pager = pager;
        }

        /**
         * For example, Chat gets pager "Chat", so pager is never empty for these constants.
         */
        Action() {
            this.pager = this.name();
        }


        /**
         * Looks only at the most recent task and checks whether its top activity belongs to this
         * package.
         */
        protected static boolean isForeground(Context context) {
            android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<android.app.ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ComponentName topActivity = tasks.get(0).topActivity;
                return topActivity.getPackageName().equals(context.getPackageName());
            }
            return false;
        }

        /**
         * Default routing for the pager constants; the title argument is ignored. Any '?' in the
         * action stops it, so "Vip" opens but "Vip?x=1" does nothing.
         */
        public void skip(Context context, String title, NoticeModel noticeModel) {
            String action = noticeModel.noticeAction;
            if (action.contains("?") || TextUtils.isEmpty(pager)) return;

            // The login check compares path strings rather than constants. A new constant that
            // reuses a listed path, such as "family", gets the same check.
            if (
                //需要登录
                    pager.equals("wallet") ||
                            pager.equals("anchor/auth") ||
                            pager.equals("family/familyAdd") ||
                            pager.equals("family") ||
                            pager.equals("anchor/index") ||
                            pager.equals("anchor/authguide") ||
                            pager.equals("grade") ||
                            pager.equals("contact")) {
                if (!MemberInfoLiveData.isLogin()) {
                    MemberBehavior.create().login();
                    return;
                }
            }
            // Reached when no login is needed or the member is logged in; -1 is passed as the
            // second argument.
            H5.Pager.skip(context, -1, pager);
        }
    }
}
