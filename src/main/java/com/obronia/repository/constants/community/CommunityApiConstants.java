/*
 * Relative endpoint paths for the community, topic, game and resource services, consumed as
 * Retrofit annotation values by CommunityApi and TopicApi. Every value is a compile-time constant,
 * since it is a literal or a concatenation of other constants, and that is what lets it appear
 * inside an annotation such as @GET. None starts with a slash, so Retrofit resolves each against
 * the configured base URL rather than replacing the base path. Most paths join a prefix below with
 * an action name, but the ad-list, article-search and user-search paths are written out in full
 * instead.
 */
package com.obronia.repository.constants.community;

/**
 * Description: 社区接口Api地址key
 */
public class CommunityApiConstants {

    /**
     * Root for the article, reply, topic and game prefixes. Its trailing slash is what keeps the
     * joins well formed: "community/" + "article/" + "list" gives "community/article/list".
     */
    private static final String API_PATH = "community/";

    /**
     * Article actions hang off this prefix, and so does GET_HOT_REPLY, which resolves to
     * "community/article/getHotReply" and not to a reply path.
     */
    public static final String ARTICLE_PATH = API_PATH + "article/";

    /**
     * Gives "community/reply/", used for the reply list, publish, delete and praise endpoints.
     */
    public static final String REPLY_PATH = API_PATH + "reply/";

    /**
     * Gives "community/topic/" for the hot list, the per-game list, the topic detail and the
     * discussion endpoints.
     */
    public static final String TOPIC_PATH = API_PATH + "topic/";

    /**
     * Gives "community/game/", used only by GET_GAME_LIST.
     */
    public static final String GAME_PATH = API_PATH + "game/";

    /**
     * Not built on API_PATH, so the upload-token path resolves to "resource/FileUpload/GetToken"
     * with no "community/" segment.
     */
    public static final String RESOURCE_PATH = "resource/";

    /**
     * 上传图片获取上传token
     */
    public static final String RESOURCE_UPLOAD_TOKEN = RESOURCE_PATH + "FileUpload/GetToken";


    /**
     * 获取社区游戏列表
     */
    public static final String GET_GAME_LIST = GAME_PATH + "getGamelist";

    /**
     * 获取除游戏外的热门话题
     */
    public static final String GET_HOT_TOPIC_LIST = TOPIC_PATH + "gethot";

    /**
     * 获取相关游戏的热门话题
     */
    public static final String GET_TOPIC_LIST = TOPIC_PATH + "getlist";

    /**
     * 获取话题详情
     */
    public static final String GET_TOPIC_DETAIL = TOPIC_PATH + "getdetail";

    /**
     * 获取话题讨论数据
     */
    public static final String GET_TOPIC_DISCUSS_LIST = TOPIC_PATH + "getTopicDiscussList";

    /**
     * 获取文章列表
     */
    public static final String GET_COMMUNITY_LIST = ARTICLE_PATH + "list";

    /**
     * 获取文章详细
     */
    public static final String GET_COMMUNITY_DETAIL = ARTICLE_PATH + "details";

    /**
     * 获取对应文章回复列表
     */
    public static final String GET_REPLY_LIST = REPLY_PATH + "list";

    /**
     * 获取对应文章热门回复
     */
    public static final String GET_HOT_REPLY = ARTICLE_PATH + "getHotReply";

    /**
     * 获取社区广告列表
     */
    public static final String GET_COMMUNITY_AD_LIST = "community/activity/getAdList";


    /**
     * 获取不同权限等级下文章可以发布的文章类型
     */
    public static final String GET_PRIVS_LIST = ARTICLE_PATH + "privsList";

    /**
     * 搜索文章列表
     */
    public static final String GET_SEARCH_COMMUNITY = "community/search/article";

    /**
     * 搜索用户列表
     */
    public static final String GET_SEARCH_USER = "members/member/search";

    /**
     * 自己的发布列表
     */
    public static final String GET_SELF_COMMUNITY_LIST = ARTICLE_PATH + "selfList";

    /**
     * 获取热词
     */
    public static final String GET_HOT_SEARCH_RECOMMEND = ARTICLE_PATH + "getHotWordList";

    /**
     * 对文章点赞
     */
    public static final String POST_PRAISE = ARTICLE_PATH + "praise";

    /**
     * 删除文章
     */
    public static final String POST_DELETE_ITEM  = ARTICLE_PATH + "delete";

    /**
     * 发起收藏
     */
    public static final String POST_COLLECTION = ARTICLE_PATH + "collection";

    /**
     * 发起回复
     */
    public static final String POST_REPLY_PUBLISH = REPLY_PATH + "publish";

    /**
     * 删除回复
     */
    public static final String POST_REPLY_DELETE = REPLY_PATH + "delete";

    /**
     * 回复点赞
     */
    public static final String POST_REPLY_PRAISE = REPLY_PATH + "praise";

    /**
     * 文章发布
     */
    public static final String ARTICLE_PUBLISH = ARTICLE_PATH + "publish";



}
