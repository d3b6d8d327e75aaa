/*
 * Shared keys and codes for community screens: string keys for passing values or events between
 * pages, such as article or topic ids, a game category, a jump to comments or to a game ranking,
 * and which list a screen shows. It also holds two int codes for the recommend and follow
 * categories. The keys are matched as plain strings, so a sender and a receiver agree only while
 * both use the same constant. The two codes are negative ints, -1001 for recommend and -1000 for
 * follow.
 */
package com.obronia.repository.constants.community;

/**
 * Description: 社区相关常量
 */
public class OtherConstants {

    /**
     * events key
     * 返回上一页并滚动到评论区
     */
    public static final String PARAMS_SKIP_TO_COMMENT = "params_skip_to_comment";

    /**
     * events key
     * 跳转到游戏排行
     */
    public static final String PARAMS_SKIP_TO_GAME_RANK = "params_skip_to_game_rank";

    /**
     * 游戏ID
     */
    public static final String PARAMS_CATEGORY = "params_category";

    /**
     * article ID
     */
    public static final String ARTICLE_ID = "article_id";


    /**
     * topic ID
     */
    public static final String TOPIC_ID = "topic_id";


    /**
     * 他人的社区
     */
    public static final String COMMUNITY_HER = "community_her";


    /**
     * 我的发布
     */
    public static final String COMMUNITY_MY_PUBLISH = "community_my_publish";


    /**
     * 我的收藏
     */
    public static final String COMMUNITY_MY_COLLECT = "community_my_collect";


    /**
     * 社区列表类型：推荐、关注、游戏、话题全部、话题热门、搜索
     */
    public static final String COMMUNITY_TYPE_RECOMMEND = "community_type_recommend";
    /**
     * These list-type values and COMMUNITY_TYPE_RECOMMEND are six distinct strings, so code that
     * branches on them tells the lists apart only while each value stays unique.
     */
    public static final String COMMUNITY_TYPE_FOLLOW = "community_type_follow";
    public static final String COMMUNITY_TYPE_GAME = "community_type_game";
    public static final String COMMUNITY_TYPE_TOPIC_ALL = "community_type_topic_all";
    public static final String COMMUNITY_TYPE_TOPIC_HOT = "community_type_topic_hot";
    /**
     * The search list type belongs to the same set, even though its article endpoint lives under a
     * separate search path.
     */
    public static final String COMMUNITY_TYPE_SEARCH = "community_type_search";

    /**
     * 判断是否是从社区模块跳转而来
     */
    public static final String FROM_COMMUNITY = "from_community";

    /**
     * 推荐Code
     */
    public static final int COMMUNITY_RECOMMEND_CODE = -1001;

    /**
     * 关注Code
     */
    public static final int COMMUNITY_FOLLOW_CODE = -1000;

}
