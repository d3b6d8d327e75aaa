/*
 * Relative endpoint paths for chat rooms, room moderation, anchors, packets, finance and article
 * replies, each a private folder prefix joined to an action name. getImageUrl hands its argument
 * back unchanged.
 */
package com.obronia.repository.constants;

/**
 * API常量池
 */

public class ChatApiConstants {

    public static String getImageUrl(String path) {
        // No base address is added; a null path returns null and a relative path stays relative.
        return path;
    }

    private static final String APP_PATH = "app/";

    private static final String CHAT_PATH = "chat/";

    /**
     * Same string as ApiConstants.CHAT_ONLINE_MEMBER_LIST; both classes also give identical values
     * to CHAT_FOLLOW_LIST, CHAT_FOLLOW, CHAT_PUSH_LINK, CHAT_AD_LIST, CHAT_FOLLOW_ID_LIST,
     * ANCHOR_LIST, ANCHOR_RANK, ANCHOR_LIVE and ANCHOR_ID.
     */
    public static final String CHAT_ONLINE_MEMBER_LIST = CHAT_PATH + "{roomCode}/onlineMemberList";

    public static final String CHAT_FOLLOW_LIST = CHAT_PATH + "followList";

    public static final String CHAT_FOLLOW = CHAT_PATH + "follow";

    public static final String CHAT_AGORA = CHAT_PATH + "agora";

    public static final String CHAT_PUSH_LINK = CHAT_PATH + "link";

    /**
     * The room code is a literal brace segment in the middle: chat/{roomCode}/heart, like the
     * history and init paths.
     */
    public static final String CHAT_HEART = CHAT_PATH + "{roomCode}/heart";

    public static final String CHAT_REWARD = CHAT_PATH + "reward";

    public static final String CHAT_GIFT_LIST = CHAT_PATH + "giftList";

    public static final String CHAT_GAME = CHAT_PATH + "game";

    public static final String CHAT_AD_LIST = CHAT_PATH + "adList";

    public static final String CHAT_JOIN = CHAT_PATH + "join";

    public static final String CHAT_SAY = CHAT_PATH + "say";

    public static final String CHAT_HISTORY = CHAT_PATH + "{roomCode}/history";

    public static final String CHAT_PRIVILEGE_LIST = CHAT_PATH + "privsList";

    public static final String CHAT_REWARD_LIST = CHAT_PATH + "rewardList";

    public static final String CHAT_FOLLOW_ID_LIST = CHAT_PATH + "followIds";

    public static final String CHAT_INIT = CHAT_PATH + "{roomCode}/init";

    public static final String CHAT_YX_KEY = CHAT_PATH + "yxkey"; // 获取云信key

    public static final String CHAT_REWARD_TIME = CHAT_PATH + "rewardTime"; // 获取网络时间


    private static final String ROOM_PATH = "room/";

    /**
     * Moderation paths resolve under room/, e.g. room/forbid and room/hiddenMsg.
     */
    public static final String ROOM_FORBID = ROOM_PATH + "forbid";

    public static final String ROOM_BANNED = ROOM_PATH + "banned";

    public static final String ROOM_HIDDEN_MSG = ROOM_PATH + "hiddenMsg";

    public static final String ROOM_WARNING = ROOM_PATH + "warning";

    public static final String ROOM_GET_TRAIL = ROOM_PATH + "trail"; // 获取用户试用时长


    private static final String ANCHOR_PATH = "anchor/";

    public static final String ANCHOR_LIST = ANCHOR_PATH + "list";

    public static final String ANCHOR_RANK = ANCHOR_PATH + "rank";

    public static final String ANCHOR_LIVE = ANCHOR_PATH + "live";

    public static final String ANCHOR_ID = ANCHOR_PATH + "{id}";

    private static final String PACKET_PATH = "packet/";

    public static final String PACKET_DETAIL = PACKET_PATH + "detail";

    public static final String PACKET_RECEIVE = PACKET_PATH + "receive";

    public static final String PACKET_SETTING = PACKET_PATH + "setting";

    /**
     * The yb-prefixed actions resolve to packet/ybInject, packet/ybReceive and packet/ybInfo.
     */
    public static final String PACKET_INGOT_INJECT = PACKET_PATH + "ybInject";

    public static final String PACKET_INGOT_RECEIVE = PACKET_PATH + "ybReceive";

    public static final String PACKET_INGOT_INFO = PACKET_PATH + "ybInfo";


    private static final String FINANCE_PATH = "finance/";

    public static final String FINANCE_CHECK_FIRST = FINANCE_PATH + "checkFirst";

    /**
     * The extra app/ is written inline, giving finance/app/promotion.
     */
    public static final String FINANCE_APP_PROMOTION = FINANCE_PATH + "app/promotion";


    private static final String V2 = "v2/";

    private static final String ARTICLE_PATH_V2 = V2 + "article/";

    private static final String ARTICLE_PATH = "article/";

    /**
     * Both reply paths use the v2 prefix: v2/article/replyList and
     * v2/article/replyCategory/{roomCode}.
     */
    public static final String ARTICLE_REPLY_LIST = ARTICLE_PATH_V2 + "replyList";

    public static final String ARTICLE_REPLY_CATEGORY = ARTICLE_PATH_V2 + "replyCategory/{roomCode}";
}
