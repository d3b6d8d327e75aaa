/*
 * Defines the bottom-navigation tabs as enum constants that each build their page fragment and
 * carry a label resource, an ordinal value and an SVGA animation file name. Each tab also reports
 * whether it needs login or shows an empty selection. Callers can filter tabs by module
 * visibility, or take the fixed three-tab flash list and compare a shown list against it with
 * isChanged. getSvgaRes rewrites the shared svgaRes field on the constant according to the
 * new-year skin module and the scroll flag, so the name a tab holds depends on the last call made
 * on it.
 */
package com.kx.mallwin.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obronia.im.ui.fragment.MainSessionListFragment;
import com.obronia.repository.constants.Modules;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.fragment.flash.FlashAppHomeFragment;
import com.kx.mallwin.ui.fragment.flash.FlashAppMyFragment;
import com.kx.mallwin.ui.fragment.flash.FlashAppWelfareFragment;

import java.util.ArrayList;
import java.util.List;

public interface NavConfig {

    /**
     * Only live overrides this to true; all other tabs use false.
     */
    default boolean emptySelected() {
        return false;
    }

    /**
     * Overridden to true by chat and live only.
     */
    default boolean needLogin() {
        return false;
    }

    /**
     * Indexes Tab.values(), which follows declaration order rather than val, so position 4 gives
     * welfare (val 5) and position 5 gives mine (val 4); a position outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    static Fragment getItem(int position, FragmentActivity host) {
        return Tab.values()[position].getItem(host);
    }

    Fragment getItem(FragmentActivity host);

    enum Tab implements NavConfig {
        home(0, R.string.main_new_game_live, "flash_main_tab_game.svga") {
            @Override
            public Fragment getItem(FragmentActivity host) {
              return FlashAppHomeFragment.Companion.newInstance();
            }
        },
        chat(1, R.string.chat_lib_tab_chat, "main_tab_chat.svga") {
            @Override
            public boolean needLogin() {
                return true;
            }

            @Override
            public Fragment getItem(FragmentActivity host) {
                return MainSessionListFragment.newInstance(true);
            }
        },
        live(2, R.string.main_module_rank, "") {
            @Override
            public boolean emptySelected() {
                return true;
            }

            @Override
            public boolean needLogin() {
                return true;
            }

            @Override
            public Fragment getItem(FragmentActivity host) {
                // Returns a bare Fragment with no view, so this tab shows no content of its own.
                return new Fragment();
            }
        },
        found(3, R.string.community_tab_search_title, "main_tab_community.svga") {
            @Override
            public Fragment getItem(FragmentActivity host) {
                return FlashAppWelfareFragment.Companion.newInstance();
            }
        },

        welfare(5, R.string.flash_tab_welfare, "flash_main_tab_welfare.svga"){
            @Override
            public Fragment getItem(FragmentActivity host) {
                return FlashAppWelfareFragment.Companion.newInstance();
            }
        },

        mine(4, R.string.main_module_mine, "flash_main_tab_mine.svga"){
            @Override
            public Fragment getItem(FragmentActivity host) {
                return FlashAppMyFragment.Companion.newInstance();
            }
        };

        /**
         * Not final: getSvgaRes overwrites it, and since each constant is a single shared
         * instance, every holder of the tab sees the new name.
         */
        public String svgaRes;
        public final int txtRes;
        public final int val;

        Tab(int val, int txtRes, String svgaRes) {
            this.val = val;
            this.txtRes = txtRes;
            this.svgaRes = svgaRes;
        }

        /**
         * Linear scan over the constants; any val without a match falls back to home, for example
         * matchTab(5) gives welfare and matchTab(9) gives home.
         */
        public static Tab matchTab(int val) {
            for (Tab opCode : Tab.values()) {
                if (opCode.val == val) {
                    return opCode;
                }
            }
            return home;
        }

        /**
         * Remembers the last flag passed to getSvgaRes so the no-argument overload can reuse it.
         */
        public boolean scroll = false;

        public String getSvgaRes(Boolean scroll) {
            this.scroll = scroll;
            if (Modules.newYearSkin.isShow()) {
                // Because the val values are distinct, matchTab(val) resolves to this constant
                // itself. The new-year branch has no welfare case, so welfare reaches the default
                // and gets an empty name.
                switch (matchTab(val)) {
                    case home:
                        svgaRes = "main_tab_home_new_year.svga";
                        break;
                    case chat:
                        svgaRes = "main_tab_chat_new_year.svga";
                        break;

                    case live:
                        svgaRes = "";
                        break;

                    case found:
                        // The scroll flag only changes found, picking the stick animation instead
                        // of the tab one.
                        if (scroll) {
                            svgaRes = "community_stick_new_year.svga";
                            break;
                        }
                        svgaRes = "main_tab_community_new_year.svga";
                        break;

                    case mine:
                        svgaRes = "main_tab_mine_new_year.svga";
                        break;
                    default:
                        svgaRes = "";
                        break;
                }
            }else {
                switch (matchTab(val)) {
                    case home:
                        svgaRes = "flash_main_tab_game.svga";
                        break;
                    case chat:
                        svgaRes = "main_tab_chat_normal.svga";
                        break;

                    case live:
                        svgaRes = "";
                        break;

                    case found:
                        if (scroll) {
                            svgaRes = "community_stick_normal.svga";
                            break;
                        }
                        svgaRes = "main_tab_community_normal.svga";
                        break;

                    case mine:
                        svgaRes = "flash_main_tab_mine.svga";
                        break;

                    case welfare:
                        svgaRes = "flash_main_tab_welfare.svga";
                        break;

                    default:
                        svgaRes = "";
                        break;
                }
            }
            if (svgaRes == null) {
                svgaRes = "";
            }
            return svgaRes;
        }

        public String getSvgaRes() {
            return getSvgaRes(scroll);
        }

        /**
         * Keeps declaration order; a tab is dropped only when Modules has an entry with the tab's
         * name and that entry is hidden, while a missing entry keeps the tab.
         */
        public static List<Tab> getItems() {
            List<Tab> tabs = new ArrayList<>();
            for (Tab tab : Tab.values()) {
                Modules modules = Modules.get(tab.name());
                if (modules == null || modules.isShow()) {
                    tabs.add(tab);
                }
            }
            return tabs;
        }

        /**
         * flash app 主页只显示首页、福利页、我的页
         */
        public static List<Tab> getFlashAppItems() {
            List<Tab> tabs = new ArrayList<>();
            for (Tab tab : Tab.values()) {
                // Matches on val, yielding home, welfare and mine in declaration order.
                if (tab.val == 0 || tab.val == 5 || tab.val == 4) {
                    tabs.add(tab);
                }
            }
            return tabs;
        }

        /**
         * Order is ignored: [mine, home, welfare] gives false, while [home, welfare] fails on size
         * and [home, home, welfare] fails because mine is absent, both giving true.
         */
        public static boolean isChanged(List<Tab> titles) {
            List<Tab> tabs = getFlashAppItems();
            if (tabs.size() != titles.size()) {
                return true;
            }
            for (Tab tab : tabs) {
                if (titles.indexOf(tab) == -1) {
                    return true;
                }
            }
            return false;
        }

    }

}
