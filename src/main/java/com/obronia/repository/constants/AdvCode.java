/*
 * Ad placement codes as string constants, each a literal equal to its own field name. getAll turns
 * the nine codes listed in AllCode into one comma-separated string, in array order; constants left
 * out of AllCode are never part of that string.
 */
package com.obronia.repository.constants;

import java.util.Arrays;

public class AdvCode {

    public final static String app_index_banner = "app_index_banner";// 首页顶部banner

    public final static String app_live_index_no_live = "app_live_index_no_live";// 直播未开播几秒自动跳别的直播间广告

    public final static String app_index_middle = "app_index_middle";// 首页中部广告

    public final static String app_entertainment_banner = "app_entertainment_banner";// 主播直播主界面广告

    public final static String app_gameing_banner = "app_gameing_banner";// 参与游戏广告

    public final static String app_live_banner = "app_live_banner";// 直播间banner

    public final static String app_live_index_foreshow = "app_live_index_foreshow";// 预告直播

    public final static String app_guess_index_top = "app_guess_index_top";// 竞猜大厅任意彩种list顶部广告位

    public final static String app_guess_index_middle = "app_guess_index_middle";// 竞猜大厅任意彩种list中部广告位

    public final static String app_lottery_list_top = "app_lottery_list_top";// 彩种海景广告位顶部广告位

    public final static String app_lottery_action = "app_lottery_action";// 足彩活动顶部广告

    public final static String app_lottery_suspend = "app_lottery_suspend";// 彩种快捷悬浮广告

    public final static String app_lottery_betgame_middle = "app_lottery_betgame_middle";// 投注站底部广告位

    public final static String app_lottery_top_banner = "app_lottery_top_banner";// 彩种海量首页顶部banner

    public final static String app_game_banner = "app_game_banner";// 娱乐广告

    public final static String app_game_center_bannel = "app_game_center_bannel";// 游戏大厅广告

    public final static String app_game_live_banner = "app_game_live_banner";// 游戏直播

    public final static String app_guess_kx49x7 ="app_guess_kx49x7";//快乐49和腾讯分分七彩等广告位

    public final static String app_lottery_menu = "app_lottery_menu";//六合彩头部顶部快捷操作栏

    public final static String app_index_room_banner = "app_index_room_banner";//房间公屏banner

    public final static String app_index_mdxb = "app_index_mdxb";//美蛋星播
    public final static String app_index_war = "app_index_war";//对战
    public final static String app_index_game_live_banner = "app_index_game_live_banner";//游戏直播间

    public final static String app_match_banner = "app_match_banner";//竞猜顶部轮播
    public final static String app_live_ranking_bottom = "app_live_ranking_bottom";//直播内部排行榜跳转
    public final static String app_live_index_foreshow_bottom = "app_live_index_foreshow_bottom";//预告内部向下一个轮播
    public final static String app_mine_mid_banner = "app_mine_mid_banner";//“我的”页面中部轮播
    public final static String app_start_live = "app_start_live";//“我的”页面底部主播中心进入
    public final static String app_community_banner = "app_community_banner";//主播详情社区top
    /**
     * One of the nine codes sent by getAll; most others, such as the room and community banners
     * above, are not.
     */
    public final static String app_all_banner = "app_all_banner";//全站轮播

    /**
     * Order here sets the order of getAll's output; adding a placement to the combined string
     * means adding it here as well as declaring the constant.
     */
    private final static String[] AllCode = {
            app_index_banner,
            app_live_banner,
            app_gameing_banner,
            app_entertainment_banner,
            app_game_banner,
            app_game_center_bannel,
            app_mine_mid_banner,
            app_all_banner,
            app_match_banner
    };

    public static String getAll(){
        // Arrays.toString gives the form [a, b, c]; removing every space turns it into [a,b,c],
        // and the substring below drops the first and last character. With only the first two
        // entries this yields app_index_banner,app_live_banner. Because all spaces are removed, a
        // code containing a space would lose it.
        String strAll = Arrays.toString(AllCode).trim().replaceAll(" ","");
        strAll = strAll.substring(1, strAll.length() -1);//去掉前后的[ ]
        return strAll;
    }

}
