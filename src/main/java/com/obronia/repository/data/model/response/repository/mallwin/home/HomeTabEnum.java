/*
 * Fixed home tabs, each pairing an id with an optional code, plus a nested enum of secondary tabs
 * whose titles are string resource ids.
 */
package com.obronia.repository.data.model.response.repository.mallwin.home;

import com.obronia.repository.R;

import java.util.ArrayList;
import java.util.List;

public enum HomeTabEnum {
    FOLLOW("-20", null),
    RECOMMEND("-10", "app_index_banner"),
    ALL("-1", "app_all_banner"),
    LIVE("-11", "app_live_banner"),
    MATCH("-99", "app_match_banner");

    public final String id;
    public final String code;

    HomeTabEnum(String id, String code) {
        this.id = id;
        this.code = code;
    }

    /**
     * Scans every constant with value.id.equals(id), so a null or unknown id yields null. "-20"
     * also yields null because FOLLOW has no code.
     */
    public static String getCode(String id) {
        for (HomeTabEnum value : HomeTabEnum.values()) {
            if (value.id.equals(id)) {
                return value.code;
            }
        }
        return null;
    }

    public enum More {
        ALL("-1", R.string.main_tab_all),
        HOT("-2", R.string.main_tab_hot),
        NEW("-3", R.string.main_tab_new),
        MATCH("-4", R.string.main_tab_match);

        public final String code;
        public final int title;

        More(String code, int nameRes) {
            this.code = code;
            this.title = nameRes;
        }

        /**
         * Builds a new mutable list on each call, in the order ALL, HOT, NEW, MATCH.
         */
        public static List<More> getTabs() {
            List<More> types = new ArrayList<>();
            types.add(ALL);
            types.add(HOT);
            types.add(NEW);
            types.add(MATCH);
            return types;
        }
    }
}
