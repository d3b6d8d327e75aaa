/*
 * Loads role and level tag sets for each ShowTagTheme, caches each one as JSON in the members
 * store and posts it to a per-theme LiveData. Lookups read the LiveData first and the cached JSON
 * second, and the list getters never return null. init fetches every theme when forced, otherwise
 * only themes whose role tag list is still empty. Role tags are matched by roleId, level tags by
 * roleId and level, and isAdmin and isAnchor consult the LIGHT theme only.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.obronia.repository.data.model.params.repository.mallwin.live.ShowTagTheme;
import com.obronia.repository.data.model.response.repository.mallwin.live.LevelTag;
import com.obronia.repository.data.model.response.repository.mallwin.live.RoleTagV2;
import com.obronia.repository.data.model.response.repository.mallwin.live.ShowTagModelV2;
import com.obronia.repository.data.resources.mallwin.LiveRepository;
import com.obronia.repository.data.source.local.mallwin.LiveLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.LiveRemoteDataSource;
import com.obronia.repository.mmkv.ICache;
import com.obronia.repository.mmkv.impl.Setting;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableCompletableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

public enum ShowTagModelLiveData {
    INSTANCE;

    /**
     * Handle of the running load; it is cleared on completion or error, so a new init only
     * disposes a load that is still running.
     */
    private Disposable disposable;
    /**
     * One LiveData per theme, created on first request and kept for the life of the process.
     */
    private final Map<ShowTagTheme, MutableLiveData<ShowTagModelV2>> map = new HashMap<>();

    public void init() {
        // Whether every theme is refetched comes from Setting.isDayForce.
        init(Setting.isDayForce());
    }

    public void init(boolean isForce) {
        // Cancels the previous load so its results can no longer be cached or posted once a newer
        // load starts.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        LiveRepository liveRepository = LiveRepository.getInstance(LiveRemoteDataSource.getInstance(), LiveLocalDataSource.getInstance());
        disposable = Flowable.fromArray(ShowTagTheme.values()).filter(new Predicate<ShowTagTheme>() {
            @Override
            public boolean test(ShowTagTheme showTagTheme) throws Exception {
                // When not forced, a theme is skipped if its role tags are already known from the
                // LiveData or the cache; e.g. a theme with three cached role tags is not
                // refetched.
                if (isForce) {
                    return true;
                }
                return getRoleTagList(showTagTheme).size() == 0;
            }
        }).flatMap(new Function<ShowTagTheme, Publisher<ShowTagModelV2>>() {
            @Override
            public Publisher<ShowTagModelV2> apply(ShowTagTheme showTagTheme) throws Exception {
                // flatMap runs the requests for all selected themes at once, so results may arrive
                // in any order; each is handled for its own theme.
                return liveRepository.showTagV2(showTagTheme).doOnNext(new Consumer<ShowTagModelV2>() {
                    @Override
                    public void accept(ShowTagModelV2 showTagModel) throws Exception {
                        // The key is ICache.getKey("member.showTag") plus the theme's value, the
                        // same key getCache reads, and it is written before the post so getCache
                        // already sees the new data.
                        ICache.members().put(ICache.getKey("member.showTag") + showTagTheme.value(), JSON.toJSONString(showTagModel));
                        //缓存信息
                        INSTANCE.getLiveData(showTagTheme).postValue(showTagModel);
                    }
                });
            }
        }).ignoreElements().subscribeWith(new DisposableCompletableObserver() {
            // Items are consumed in doOnNext, so only completion or failure reaches this observer.
            @Override
            public void onComplete() {
                disposable = null;
            }

            @Override
            public void onError(Throwable e) {
                // An error in any theme's request ends the whole load, leaving themes not yet
                // delivered as they were; nothing is logged.
                disposable = null;
            }
        });

    }

    public MutableLiveData<ShowTagModelV2> getLiveData(ShowTagTheme showTagTheme) {
        MutableLiveData<ShowTagModelV2> value = map.get(showTagTheme);
        if (value == null) {
            value = new MutableLiveData<>();
            map.put(showTagTheme, value);
        }
        return value;
    }

    public static List<RoleTagV2> getRoleTagList(ShowTagTheme showTagTheme) {
        // The posted value is preferred; only when none exists is the cached JSON parsed, and it
        // is parsed again on every such call.
        ShowTagModelV2 value = INSTANCE.getLiveData(showTagTheme).getValue();
        if (value == null) {
            value = getCache(showTagTheme);
        }
        // When present, the model's own list is returned, so a caller that modifies it changes the
        // held data; otherwise a new empty list is returned.
        if (value == null || value.roleTag == null) {
            return new ArrayList<>();
        }
        return value.roleTag;
    }

    public static List<LevelTag> getLevelTagList(ShowTagTheme showTagTheme) {
        ShowTagModelV2 value = INSTANCE.getLiveData(showTagTheme).getValue();
        if (value == null) {
            value = getCache(showTagTheme);
        }
        if (value == null || value.levelTag == null) {
            return new ArrayList<>();
        }
        return value.levelTag;
    }

    public static RoleTagV2 getRoleTag(ShowTagTheme showTagTheme, String id) {
        RoleTagV2 groupInfo = new RoleTagV2();
        groupInfo.roleId = id;
        List<RoleTagV2> roleTagList = getRoleTagList(showTagTheme);
        // Matching goes through RoleTagV2.equals on a probe holding only roleId; null when there
        // is no match.
        int index = roleTagList.indexOf(groupInfo);
        return index == -1 ? null : roleTagList.get(index);
    }

    public static LevelTag getLevelTag(ShowTagTheme showTagTheme, String roleId, int level) {
        LevelTag groupInfo = new LevelTag();
        groupInfo.level = level;
        groupInfo.roleId = roleId;
        List<LevelTag> roleTagList = getLevelTagList(showTagTheme);
        int index = roleTagList.indexOf(groupInfo);
        // With no tag for this role at this level, the same level is tried under role id "1", e.g.
        // roleId "5" at level 3 falls back to ("1", 3); null if that is missing too.
        if (index == -1) {
            groupInfo.level = level;
            groupInfo.roleId = "1";
            index = roleTagList.indexOf(groupInfo);
        }
        return index == -1 ? null : roleTagList.get(index);
    }

    public static ShowTagModelV2 getCache(ShowTagTheme showTagTheme) {
        // A missing entry reads as "{}"; parse failures are swallowed and give null, which callers
        // treat as no data.
        String cache = ICache.members().getString(ICache.getKey("member.showTag") + showTagTheme.value(), "{}");
        ShowTagModelV2 value = null;
        try {
            value = JSON.parseObject(cache, ShowTagModelV2.class);
        } catch (Exception ignored) {
        }
        return value;
    }

    /**
     * 是否是管理员
     */
    public static boolean isAdmin(String roleId) {
        // Only the LIGHT theme's role tags are checked, whichever theme the caller displays.
        RoleTagV2 roleTag = getRoleTag(ShowTagTheme.LIGHT, roleId);
        return roleTag != null && roleTag.isAdmin();
    }

    /**
     * 是否是主播
     */
    public static boolean isAnchor(String roleId) {
        RoleTagV2 roleTag = getRoleTag(ShowTagTheme.LIGHT, roleId);
        return roleTag != null && roleTag.isAnchor();
    }
}
