/*
 * Defines the app's feature modules, each tied to a dotted code, and decides whether a module is
 * shown or usable. A module is shown only if its code is present in the "modules" key-value cache,
 * which Cache.update fills from a server list; the int stored under the code is the module's
 * state. isAvailable first trusts that cache, and only when the module is hidden or marked
 * repairing does it ask the repository for repair info, then answers through the IGetter
 * callbacks. Codes are not unique: contribute and myFans both use "rank.fans", so they are always
 * shown or hidden together. ModuleLoadedLiveData mirrors the cache's "loaded" flag so observers
 * can react when it changes.
 */
package com.obronia.repository.constants;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.R;
import com.obronia.repository.data.model.common.SDKModules;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppModulesModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.ModuleRepairModel;
import com.obronia.repository.data.resources.mallwin.MwResourceRepository;
import com.obronia.repository.data.source.local.mallwin.MwResourceLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MwResourceRemoteDataSource;
import com.obronia.repository.mmkv.ICache;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.IActivityGetter;
import com.obronia.repository.util.behavior.module.ModulesBehavior;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

public enum Modules {
    // 所有模块
    all("app.all"),
    /*
     * 大屏 模块
     */
    //聊天
    chat("nav.chat"),
    //启动功能
    live("nav.new.live"),
    //发现
    found("nav.found"),
    //大厅页
    hall("nav.game.hall"),
    liveTopGame("live.game"),
    banner("nav.live.banner"),
    //排行榜
    rank("rank.all"),
    //人气榜
    popular("rank.popular"),
    //余额榜
    money("rank.money"),
    //贡献榜
    contribute("rank.fans"),
    //游戏直播
    gameLive("new.live.game"),
    //泛娱乐直播
    amuseLive("new.live.amuse"),
    //分享屏幕直播
    sharingLive("new.live.share.screen"),
    //主播直播间上的分享按钮
    roomShare("share.button") {
        // Needs both the server-side module entry and the SDK-side ROOM_SHARE switch; if either is
        // missing, the share button stays hidden.
        public boolean isShow() {
            //当放开前台 设置SDK显示模块时 开启分享按钮显示功能
            return super.isShow() && AppConfigManager.get().getSDKModules().contains(SDKModules.ROOM_SHARE);
        }
    },
    //房间机器人
    roomRobot("room.robot"),

    /*
     * 对话模块
     * */
    //说话输入框
    speak("chat.speak"),
    //猜拳
    game("chat.game"),
    //礼物
    gifts("chat.gifts"),
    //红包
    redEnvelopeRain("chat.gifts.envelope"),
    //对某人说
    speakTo("user.speak.to"),
    //赠送金币
    goldTo("user.gold.to"),

    //统一登入面板
    unionLogin("login.union"),
    //手机号码验证码登入
    phoneSmsLogin("login.phone.sms"),
    //开播记录
    myGame("anchor.game.record"),
    //主播中心
    anchorCenter("anchor.center"),
    //会员VIP
    vip("member.vip"),
    //等级信息
    memberLevel("member.level"),
    //我的家族
    anchorFamily("anchor.family"),
    //联系我们
    contactUs("anchor.contact.us"),
    //语言设置
    languageSettings("settings.language"),
    //话题审核
    blockList("chat.audit"),
    //每日签到
    signin("member.signin"){
        @Override
        public boolean isShow() {
            return super.isShow();
        }
    },
    //我的社区
    myCommunity("user.community"),
    //我的消息
    myChat("user.notice"),
    //我的粉丝
    myFans("rank.fans"),
    //游戏攻略 规则
    gameRank("game.ranking"),
    //赛事面板
    gameMatch("game.match"),
    //我的背包
    myBag("member.myBag"),
    //助理列表
    liveAssistant("live.assistant"),
    //大屏中游戏赛事模块
    gameHide("game.hide"),
    //主播任务大厅
    taskHall("task.hall"),
    //元旦皮肤
    newYearSkin("new.year.skin")
    ;

    /**
     * Int states as the server reports them; only 2 counts as repairing, so any other stored
     * value, including 1, lets a shown module through.
     */
    @interface State {
        int available = 1;
        int repairing = 2;
    }

    //模块状态 1 可用 2 维护中
    static boolean isRepairing(@State int state) {
        return State.repairing == state;
    }

    /**
     * Key under which the module's state is stored in the cache, matched against
     * AppModulesModel.code.
     */
    public final String code;

    Modules(String code) {
        this.code = code;
    }

    public boolean isShow() {
        return Cache.isShow(code);
    }

    /**
     * The answer comes through the getter's callbacks, not a return value, and may arrive only
     * after a network round trip.
     */
    public void isAvailable(IGetter getter) {
        Cache.isAvailable(this, getter);
    }

    /**
     * Looks up by enum constant name, not by code: get("chat") returns chat but get("nav.chat")
     * returns null. An empty or unknown name yields null, and an unknown one also prints a stack
     * trace.
     */
    public static Modules get(String name) {
        Modules module = null;
        try {
            if (TextUtils.isEmpty(name)) return null;
            module = valueOf(name);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return module;
    }


    public interface Cache {
        static void clear() {
            modules().clear();
        }

        static void update(String code, @Modules.State int state) {
            modules().put(code, state);
        }

        /**
         * A null or empty list leaves the cache untouched, so the previous modules stay in effect;
         * otherwise the cache is wiped first so modules missing from the new list disappear.
         * Entries with an empty code are skipped.
         */
        static void update(List<AppModulesModel> modules) {
            if (modules != null && modules.size() > 0) {
                //先清空
                clear();
                for (AppModulesModel module : modules) {
                    if (TextUtils.isEmpty(module.code)) continue;
                    update(module.code, module.state);
                }
            }
        }


        /**
         * Opens the cache named "modules" on every call; the "loaded" flag shares this store with
         * the module codes.
         */
        static ICache modules() {
            return ICache.create("modules");
        }

        /**
         * A null getter or a null activity ends the check with no callback at all.
         */
        static void isAvailable(Modules module, IGetter getter) {
            if (getter == null || getter.requireActivity() == null)
                return;
            //本地有缓存并且是可用显示的
            if (module.isShow() && !Modules.isRepairing(modules().getInt(module.code))) {
                //可用
                getter.doAvailable();
            } else {
                // Hidden or repairing modules end up here; without a network connection the caller
                // gets doUnavailable(null) straight away.
                if (NetworkUtils.isConnected(getter.requireActivity())) {
                    //本地不可用 需要查询维护信息
                    MwResourceRepository.getInstance(MwResourceRemoteDataSource.getInstance(), MwResourceLocalDataSource.getInstance()).getRepairInfo(module.code)
                            .singleOrError().subscribe(new DisposableSingleObserver<ModuleRepairModel>() {
                        @Override
                        public void onSuccess(ModuleRepairModel repair) {
                            //处于维护时间内
                            if (!repair.isEmpty() && repair.inRepairTime()) {
                                String name = module.name();
                                // liveAssistant skips the maintenance notice but still receives
                                // doUnavailable with the repair data.
                                if (!liveAssistant.name().equals(name)) {
                                    //不可用因为维护中
                                    ModulesBehavior.create().show(getter, repair);
                                }
                                getter.doUnavailable(repair);
                            } else {
                                //签到模块显示时 将该模块记为可用
                                if (signin.isShow()) {
                                    // Records the module as available when the sign-in module is
                                    // shown, so the next check for this code passes from the cache
                                    // without a request.
                                    update(module.code, State.available);
                                }
                                getter.doAvailable();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any request failure is handled like having no network: a toast, then
                            // doUnavailable with no repair data.
                            ToastUtils.showShort(getter.requireActivity(), R.string.network_unavailable);
                            e.printStackTrace();
                            getter.doUnavailable(null);
                        }
                    });
                } else {
                    ToastUtils.showShort(getter.requireActivity(), R.string.network_unavailable);
                    getter.doUnavailable(null);
                }
            }
        }

        /*
         * 是否显示
         * */
        static boolean isShow(String code) {
            // Checks presence only, so a code stored with state 2 still counts as shown.
            return modules().contains(code);
        }

        static boolean isLoaded() {
            return modules().getBoolean("loaded", false);
        }

        /**
         * Writes the flag and posts it to the LiveData; postValue allows this call from a
         * background thread.
         */
        static void setLoaded(boolean isLoaded) {
            modules().put("loaded", isLoaded);
            ModuleLoadedLiveData.INSTANCE.liveData().postValue(isLoaded);
        }
    }

    public enum ModuleLoadedLiveData {
        INSTANCE;
        private MutableLiveData<Boolean> mutableLiveData;

        /**
         * Created on first use and seeded from the cache, so the first value matches the persisted
         * flag.
         */
        public MutableLiveData<Boolean> liveData() {
            if (mutableLiveData == null) {
                mutableLiveData = new MutableLiveData<>();
                mutableLiveData.setValue(Cache.isLoaded());
            }
            return mutableLiveData;
        }

        /**
         * Unboxes the LiveData value, which is seeded with a non-null Boolean when it is created.
         */
        public boolean isLoaded() {
            return liveData().getValue();
        }
    }

    /**
     * Callbacks for isAvailable: doAvailable must be implemented, while doUnavailable does nothing
     * by default and receives null when the failure comes from the network rather than from
     * maintenance.
     */
    public interface IGetter extends IActivityGetter {
        default boolean isCancelable() {
            return true;
        }

        default void doUnavailable(ModuleRepairModel repairModel) {

        }

        void doAvailable();
    }

}
