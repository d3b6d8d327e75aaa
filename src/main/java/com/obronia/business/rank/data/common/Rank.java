/*
 * Defines two enums for a ranking screen: Cycle, the time window a ranking covers, and Type, the
 * ranking category. Each constant carries an integer code in val plus Android resource ids for its
 * labels and, for Type, its background and icon. The static getTabs methods give ordered tab
 * lists, and Type.rankType converts a category into the RankType used by the repository layer.
 */
package com.obronia.business.rank.data.common;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.obronia.business.rank.R;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface Rank {
    enum Cycle implements Serializable {
        day(0, R.string.chat_lib_rank_by_day),
        week(1, R.string.chat_lib_rank_by_week),
        month(2, R.string.chat_lib_rank_by_month),
        _3month(3, R.string.chat_lib_rank_by_total),
        ;
        public final int val;
        @StringRes
        public final int txtRes;

        Cycle(int val, int txtRes) {
            this.val = val;
            this.txtRes = txtRes;
        }

        /**
         * Returns day, week, month in that order; Arrays.asList gives a fixed-size list, so add or
         * remove on it throws UnsupportedOperationException.
         */
        public static List<Cycle> getTabs(Type type) {
            return Arrays.asList(day, week, month);
        }

        /**
         * Returns week, month, _3month, also as a fixed-size list.
         */
        public static List<Cycle> getTabs(Context context) {
            return Arrays.asList(week, month, _3month);
        }
    }

    enum Type implements Serializable {
        /**
         * all reuses one string for txtRes and valRes and has -1 for iconRes, which is not a
         * resource id, so code reading iconRes has to check it before loading.
         */
        all(0, R.string.chat_lib_ranking_list, R.string.chat_lib_ranking_list, R.drawable.bg_main_live_rank_popular, -1),
        popular(1, R.string.chat_lib_anchor_rank_popular, R.string.chat_lib_value_popular, R.drawable.bg_main_live_rank_popular, R.drawable.icon_rank_popuplar),
        money(2, R.string.chat_lib_anchor_rank_money, R.string.chat_lib_value_money, R.drawable.bg_main_live_rank_money, R.drawable.icon_gold_big),
        contribute(3, R.string.chat_lib_anchor_rank_fans, R.string.chat_lib_value_contribute, R.drawable.bg_main_live_rank_fans_contribute, R.drawable.icon_rank_contribute),
        ;
        public final int val;
        @StringRes
        public final int txtRes;
        @StringRes
        public final int valRes;
        @DrawableRes
        public final int bgRes;
        @DrawableRes
        public final int iconRes;

        Type(int val, @StringRes int txtRes, @StringRes int valRes, @DrawableRes int bgRes, @DrawableRes int iconRes) {
            this.val = val;
            this.txtRes = txtRes;
            this.valRes = valRes;
            this.bgRes = bgRes;
            this.iconRes = iconRes;
        }

        /**
         * Builds a new mutable list in the fixed order popular, money, contribute, keeping each
         * only if its Modules flag reports isShow(); all is never added, and the list is empty
         * when no flag is on.
         */
        public static List<Type> getTabs(Context context) {
            List<Type> types = new ArrayList<Type>();
            if (Modules.popular.isShow()) {
                types.add(popular);
            }

            if (Modules.money.isShow()) {
                types.add(money);
            }

            if (Modules.contribute.isShow()) {
                types.add(contribute);
            }

            return types;
        }


        /**
         * popular, money and contribute map to the matching RankType; all matches no case and
         * keeps the RankType.ALL default.
         */
        public RankType rankType() {
            RankType rankType = RankType.ALL;
            switch (this) {
                case popular:
                    rankType = RankType.POPULAR;
                    break;
                case money:
                    rankType = RankType.MONEY;
                    break;
                case contribute:
                    rankType = RankType.CONTRIBUTE;
                    break;
            }
            return rankType;
        }
    }
}
