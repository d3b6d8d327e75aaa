/*
 * Lists the live categories. Each pairs a CategoryType with a label string, an icon drawable and
 * the Modules entry that turns it on, and getLvs returns the enabled ones in declaration order.
 */
package com.kx.mallwin.ui.fragment.live;

import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.kx.mallwin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播类型
 */
public enum Livings {
    amusement(CategoryType.VIDEO_AUDIO,R.string.main_new_amusement_live,R.drawable.icon_entertainment,Modules.amuseLive)
    ,game(CategoryType.SINGLE_AUDIO,R.string.main_new_game_live,R.drawable.icon_game,Modules.gameLive)
    ,sharing(CategoryType.SCREEN_RECORD,R.string.main_new_esports,R.drawable.icon_sharing,Modules.sharingLive)
    ;
    //直播分类类型
    public final CategoryType categoryType;
    //游戏直播 、娱乐直播、电竞直播
    public final int txtRes;
    //图标
    public final int iconRes;

    //配置对应模块
    public final Modules module;

    Livings(CategoryType categoryType,int txt, int iconRes, Modules module) {
        this.categoryType = categoryType;
        this.txtRes = txt;
        this.iconRes = iconRes;
        this.module = module;
    }

    /**
     * A new list is built on each call, so callers may change it. It is empty when no module's
     * isShow() returns true.
     */
    public static List<Livings> getLvs() {
        List<Livings> livings = new ArrayList<>();
        for (Livings l: Livings.values()) {
            if(l.module.isShow()){
                livings.add(l);
            }

        }
        return livings;
    }
}
