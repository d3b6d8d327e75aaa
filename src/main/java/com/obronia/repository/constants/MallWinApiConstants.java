/*
 * Defines the relative request paths of a remote API as string constants, most made by joining
 * private prefixes that end in "/" with an action name. For example, MEMBER_PATH "members/" plus
 * "member/" plus "startup" gives MEMBER_STARTUP = "members/member/startup". The private prefixes
 * only build values, and the public fields are what other classes read. Every value is a
 * concatenation of literals and constant variables, so each is a compile-time constant that the
 * Java compiler copies into any class reading it, and those classes must be recompiled after a
 * value here changes. No value starts with a slash.
 */
package com.obronia.repository.constants;

/**
 * Holds no state or methods, and every field is static final. Each public field is read as
 * MallWinApiConstants.NAME and resolves to one fixed path string.
 */
public class MallWinApiConstants {

    // -----------------------------------------------------------*会员  members
    private static final String MEMBER_PATH = "members/";
    //公共区
    private static final String COMMON = "resource/common/";
    //应用程序模块
    private static final String RESOURCE_APP_PATH = "resource/app/";
    /*公告相关*/
    private static final String NOTICE_PATH = "notice/";
    /**
     * Sub-prefixes of NOTICE_PATH keep its trailing slash and add their own, so this is
     * "notice/roommessage/". A prefix must be declared above any field that uses it, because Java
     * rejects a forward reference by simple name in a field initializer.
     */
    private static final String SYSTEM_NOTICE_PATH = NOTICE_PATH + "roommessage/";
    /**
     * Gives "notice/chat/", the base of the CHAT_* routes further down, for example CHAT_SPEAK =
     * "notice/chat/Speak".
     */
    private static final String NOTICE_CHAT_PATH = NOTICE_PATH + "chat/";
    /**
     * Gives "notice/member/", the base of the NOTICE_MEMBER_* reminder routes, for example
     * "notice/member/SetChatRemind".
     */
    private static final String NOTICE_MEMBER_PATH = NOTICE_PATH + "member/";
    /**
     * Gives "notice/push/", the base of PUSH_PUSH_REMIND and the two unread-list routes.
     */
    private static final String NOTICE_PUSH_PATH = NOTICE_PATH + "push/";//消息相关
    /**
     * The segment keeps its capitals, giving "notice/AppPush/", so PUSH_GET_LIST resolves to
     * "notice/AppPush/GetPushList".
     */
    private static final String NOTICE_APP_PUSH_PATH = NOTICE_PATH + "AppPush/";//app消息
    private static final String NOTICE_PUB_PATH = NOTICE_PATH + "pub/";//消息相关
    // -----------------------------------------------------------------会员  members
    private static final String MEMBER = MEMBER_PATH + "member/";//会员相关
    /**
     * Gives "members/wallet/", the base of the balance, bills, billsDetail, transfer and
     * checkThirdTicket routes.
     */
    private static final String WALLET = MEMBER_PATH + "wallet/";
    /**
     * Gives "members/morewin/". The MORE_WIN_* routes near the end reuse action names from MEMBER
     * (register, sendSms, getbackPwd, resetPassword), but under this different parent, so the
     * strings differ.
     */
    private static final String MORE_WIN = MEMBER_PATH + "morewin/";
    /**
     * Gives "members/SocketLog/" with a capitalised segment, so MEMBER_SOCKET_LOG resolves to
     * "members/SocketLog/PostSocketLog".
     */
    private static final String SOCKET_LOG = MEMBER_PATH + "SocketLog/";
    /**
     * ANCHOR_PATH, LIVE_PATH, SPORTS and DISCOVER_PATH sit directly at the root, not under
     * MEMBER_PATH.
     */
    private static final String ANCHOR_PATH = "anchor/";
    /**
     * Most public fields build on this prefix, and each LIVE_* value has the form "live/" plus its
     * action.
     */
    private static final String LIVE_PATH = "live/";
    private static final String SPORTS = "sports/";
    /**
     * Nests two levels to give "sports/match/", so SPORTS_GET_ANCHOR_VIDEO is
     * "sports/match/getAnchorVideo".
     */
    private static final String SPORTS_MATCH = SPORTS + "match/";
    private static final String DISCOVER_PATH = "discover/";
    /**
     * Gives "discover/gameorder/", the base of the three DISCOVER_GAME_ORDER_* list routes.
     */
    private static final String GAME_ORDER = DISCOVER_PATH + "gameorder/";
    //家族相关
    private static final String FAMILY_PATH = "family/";
    /**
     * The plural segment "vips/" is the outer level and VIP_PATH adds the singular "vip/" inside
     * it, so both appear in the final path.
     */
    private static final String VIPS_PATH = "vips/";
    /**
     * Gives "vips/vip/", so VIP_GET_MEMBER_INFO resolves to "vips/vip/GetMemberVip".
     */
    private static final String VIP_PATH = VIPS_PATH + "vip/";
    //通用API--------------------------------------------------------------------------
    //启动app
    public static final String MEMBER_STARTUP = MEMBER + "startup";
    //获取国家列表
    public static final String RESOURCE_GET_COUNTRY_LIST = COMMON + "getCountrys";
    //获取区域编号
    public static final String RESOURCE_GET_AREA_CODES = COMMON + "getAreaCodes";
    //获取注册送免费提货卡活动信息
    public static final String MEMBER_GET_REG_SIGN_ACTIVITY = MEMBER + "getRegActivityInfo";
    //快速登录
    public static final String MEMBER_JOIN_LOGIN = MEMBER + "joinLogin";
    //注册送接口信息
    public static final String ACTIVITY_REG_GOLD_NOTICE = "activity/activity/regGiftGoldNotice";
    //设置注册送金弹窗是否展示
    public static final String ACTIVITY_REG_GOLD_NOTICE_SET = "activity/activity/setRegGiftGoldNotice";

    //发送短信
    public static final String MEMBER_SEND_SMS = MEMBER + "sendSms";
    //用户注册
    public static final String MEMBER_REGISTER = MEMBER + "register";
    //修改密码
    public static final String MEMBER_FORGET_PASSWORD = MEMBER + "getbackPwd";
    //重置密码
    public static final String MEMBER_RESET_PASSWORD = MEMBER + "resetPassword";
    //用户登录
    public static final String MEMBER_LOGIN_IN = MEMBER + "login";
    //用户退出登录
    public static final String MEMBER_LOGIN_OUT = MEMBER + "logout";
    //设置语言编码
    public static final String MEMBER_SET_LANGUAGE_CODE = MEMBER + "setLangCode";
    //强制下线
    public static final String MEMBER_SOCKET_LOG = SOCKET_LOG + "PostSocketLog";
    // 主播证书认证
    public static final String ANCHOR_CERTIFICATION = ANCHOR_PATH + "certification";
    // 推流Token信息
    public static final String LIVE_PUSH_STREAM = LIVE_PATH + "pushStream";
    // 直播说明
    public static final String LIVE_HANDLE_SETTINGS = LIVE_PATH + "handleSettings";
    // 查询个人信息
    public static final String MEMBER_MY_INFO = MEMBER + "myinfo";
    // 查询靓号限制情况
    public static final String MEMBER_GET_MODIFY_NICKNAME_AUTH = MEMBER + "getModifyNicknameAuth";
    // 手机绑定
    public static final String MEMBER_BIND_PHONE = MEMBER + "bindPhone";
    // 手机更换
    public static final String MEMBER_POST_CHANGE_BIND_PHONE = MEMBER + "changeBindPhone";
    // 获取主播视频列表
    public static final String SPORTS_GET_ANCHOR_VIDEO = SPORTS_MATCH + "getAnchorVideo";
    // 新增公告
    public static final String SYSTEM_ADD_NOTICE = SYSTEM_NOTICE_PATH + "sendroommessage";
    // 发送跑马灯
    public static final String SYSTEM_SEND_HORSE = SYSTEM_NOTICE_PATH + "SendHorse";
    // 用户充值
    public static final String RECHARGE_PATH = "recharge/";
    /**
     * Reads RECHARGE_PATH, declared just above, by simple name, so that public prefix must stay
     * above this line. The result is "recharge/order/", and RECHARGE_ORDER_GOTO_PAY becomes
     * "recharge/order/GotoPay".
     */
    private static final String RECHARGE_ORDER_PATH = RECHARGE_PATH + "order/";
    // 创建订单
    public static final String RECHARGE_ORDER_GOTO_PAY = RECHARGE_ORDER_PATH + "GotoPay";
    /**
     * Gives "recharge/GooglePay/", a sibling of the order prefix under RECHARGE_PATH.
     */
    private static final String RECHARGE_GOOGLE_PAY_PATH = RECHARGE_PATH + "GooglePay/";
    /**
     * Resolves to "recharge/GooglePay/Pay".
     */
    public static final String RECHARGE_GOOGLE_PAY = RECHARGE_GOOGLE_PAY_PATH + "Pay";
    //查询可用支付方式
    public static final String RECHARGE_ORDER_GET_PAYMENT_CHANNEL = RECHARGE_ORDER_PATH + "GetPaymentChannel";
    // 直播配置
    public static final String LIVE_ROOM_INIT = LIVE_PATH + "roomInit";
    // 查询价格规则
    public static final String LIVE_REWARD_LIST = LIVE_PATH + "rewardList";
    /**
     * Live routes with no comment follow the same pattern, for example "live/regularRoomInit".
     */
    public static final String LIVE_REGULAR_ROOM_INIT = LIVE_PATH + "regularRoomInit";
    public static final String LIVE_SET_ROOM_VOICE_SETTING = LIVE_PATH + "setRoomVoiceSetting";
    public static final String LIVE_START_INIT = LIVE_PATH + "startInit";
    public static final String LIVE_START = LIVE_PATH + "start";
    /**
     * Resolves to "live/interactiveDetailApply". The action string, not the field name, makes up
     * the route.
     */
    public static final String LIVE_INTERACTIVE_PK_APPLY = LIVE_PATH + "interactiveDetailApply";
    /**
     * Resolves to "live/interactiveDetailHandle", the handling partner of the apply route above.
     */
    public static final String LIVE_INTERACTIVE_PK_HANDLE = LIVE_PATH + "interactiveDetailHandle";
    /**
     * Resolves to "live/end", the counterpart of LIVE_START "live/start".
     */
    public static final String LIVE_END = LIVE_PATH + "end";
    // 主播心跳发送
    public static final String LIVE_ANCHOR_HEART_BEAT = LIVE_PATH + "anchorHeartbeat";
    // 查询主播认证信息
    public static final String ANCHOR_CERTIFICATION_INFO = ANCHOR_PATH + "certificationInfo";
    /**
     * Adds a nested segment inline rather than through a prefix constant, giving
     * "anchor/notice/GetPopList".
     */
    public static final String ANCHOR_NOTICE_GET_POP_LIST = ANCHOR_PATH + "notice/GetPopList";

    // 收益管理
    public static final String MEMBER_MY_LEVEL = MEMBER + "myLevel";
    // 搜索用户
    public static final String MEMBER_SEARCH_USER = MEMBER + "search";
    // 发送直播弹幕
    public static final String LIVE_BARRAGE = LIVE_PATH + "barrage";
    // 离开房间
    public static final String LIVE_OUT_ROOM = LIVE_PATH + "outRoom";
    // 查询主播标签
    public static final String LIVE_SHOW_TAG_V2 = LIVE_PATH + "showTag_v2";
    // 查询主播标签
    public static final String LIVE_SHOW_TAG = LIVE_PATH + "showTag";
    //设置/修改房间密码
    public static final String LIVE_SET_LOCK = LIVE_PATH + "setLock";
    //直播房间管理设置
    public static final String LIVE_ROOM_OFFICIAL_SETTING = LIVE_PATH + "roomOfficialSetting";
    //查询用户信息
    public static final String LIVE_ROOM_MEMBER_INFO = LIVE_PATH + "memberInfo";
    //头部打赏
    public static final String LIVE_REWARD = LIVE_PATH + "reward";
    //打赏时间
    public static final String LIVE_REWARD_TIME = LIVE_PATH + "rewardTime";
    //保持直播心跳
    public static final String LIVE_HEART_BEAT = LIVE_PATH + "heartbeat";
    //获取历史消息
    public static final String LIVE_HISTORY_MESSAGE = LIVE_PATH + "historyMessage";
    //获取直播房间数据
    public static final String LIVE_GET_ROOM = LIVE_PATH + "getRoom";
    //上下麦申请
    public static final String LIVE_VOICE_APPLY = LIVE_PATH + "voiceApply";
    //取消上麦申请
    public static final String LIVE_VOICE_APPLY_CANCEL = LIVE_PATH + "voiceApplyCancel";
    //打开/关闭直播间
    public static final String LIVE_SET_ANCHOR_SWITCH = LIVE_PATH + "setAnchorSwitch";
    //踢出房间
    public static final String LIVE_KICK_OUT = LIVE_PATH + "kickOut";
    //禁言/取消禁言
    public static final String LIVE_MUTE = LIVE_PATH + "mute";
    //消息撤回
    public static final String LIVE_MSG_REVOKE = LIVE_PATH + "msgRevoke";
    //获取踢出用户列表
    public static final String LIVE_KICK_OUT_LIST = LIVE_PATH + "kickOutList";
    //获取禁言用户列表
    public static final String LIVE_NO_TALKING = LIVE_PATH + "noTalking";
    //获取房间管理列表
    public static final String LIVE_ROOM_MANAGE_LIST = LIVE_PATH + "roomManageList";
    //上下麦(主播)
    public static final String LIVE_VOICE_HANGUP = LIVE_PATH + "voiceHangup";
    //定时打赏
    public static final String LIVE_REBROADCAST = LIVE_PATH + "rebroadcast";
    /**
     * The "_v2" suffix is part of the literal, so "live/rebroadcast_v2" and "live/rebroadcast" are
     * separate strings. LIVE_SHOW_TAG_V2 and LIVE_SHOW_TAG follow the same pattern.
     */
    public static final String LIVE_REBROADCAST_V2 = LIVE_PATH + "rebroadcast_v2";
    //获取在线用户数
    public static final String LIVE_ONLINE_MEMBER_LIST = LIVE_PATH + "onlineMemberList";
    //获取邀请PK连麦列表
    public static final String LIVE_INVITE_MEMBER_LIST = LIVE_PATH + "pkMemberList";
    //开通机器人
    public static final String LIVE_YX_USER = LIVE_PATH + "yxUser";
    //查询是否禁言
    public static final String LIVE_FORBID_STATUS = LIVE_PATH + "forbidStatus";
    //上麦申请列表
    public static final String LIVE_VOICE_APPLY_LIST = LIVE_PATH + "voiceApplyList";
    //上麦申请处理
    public static final String LIVE_VOICE_APPLY_HANDLE = LIVE_PATH + "voiceApplyHandle";
    //密码验证
    public static final String LIVE_PWD_VERIFICATION = LIVE_PATH + "pwdVerification";
    //风险管控记录
    public static final String LIVE_RISK_CONTROL_LIST = LIVE_PATH + "riskControlList";
    //查询聊天室连麦状态
    public static final String LIVE_VOICE_LIST = LIVE_PATH + "voiceList";
    //设置/取消房间管理权限
    public static final String LIVE_SET_ROOM_MANAGE = LIVE_PATH + "setRoomManage";
    //查询房间管理权限
    public static final String LIVE_ROOM_MANAGE_PRIVS = LIVE_PATH + "roomManagePrivs";
    //查询禁麦权限
    public static final String LIVE_PRIVS_LIST = LIVE_PATH + "privsList";
    //获取拉流地址
    public static final String LIVE_PULL_URL = LIVE_PATH + "pullUrl";
    /**
     * Resolves to "live/setLiveScreen".
     */
    public static final String LIVE_SET_LIVE_SCREEN = LIVE_PATH + "setLiveScreen";


    /**
     * This run of live routes has no comments. Each value is exactly "live/" plus the literal, for
     * example "live/getRoomDetails".
     */
    public static final String LIVE_GET_ROOM_DETAILS = LIVE_PATH + "getRoomDetails";
    public static final String LIVE_PAY_ROOM_TICKET = LIVE_PATH + "payRoomTicket";
    public static final String LIVE_SET_NOTICE_TOP = LIVE_PATH + "setTopMsg";
    /**
     * "live/forbid" is a different string from LIVE_FORBID_STATUS "live/forbidStatus", though they
     * share a stem.
     */
    public static final String LIVE_FORBID = LIVE_PATH + "forbid";
    public static final String LIVE_FORCED_END = LIVE_PATH + "forcedEnd";
    public static final String LIVE_INTERACTIVE_HANDLE = LIVE_PATH + "interactiveHandle";
    public static final String LIVE_INTERACTIVE_APPLY = LIVE_PATH + "interactiveApply";
    public static final String LIVE_ROOM_MUTE = LIVE_PATH + "roomMute";
    public static final String LIVE_ROOM_MUTE_LIST = LIVE_PATH + "roomMuteList";
    public static final String LIVE_VERIFY_LOCK = LIVE_PATH + "verifyLock";
    public static final String LIVE_VERIFY_JOIN = LIVE_PATH + "verifyJoin";
    public static final String LIVE_PWD_ROOM_INVITE = LIVE_PATH + "pwdRoomInvite";
    public static final String LIVE_PASS_LOCK_APPLY = LIVE_PATH + "passLockApply";
    public static final String LIVE_PASS_LOCK_APPLY_HANDLE = LIVE_PATH + "passLockApplyHandle";
    public static final String LIVE_PASS_LOCK_APPLY_LIST = LIVE_PATH + "passLockApplyList";
    /**
     * Resolves to "live/agora". The lowercase literal is the whole action segment.
     */
    public static final String LIVE_AGORA = LIVE_PATH + "agora";
    /**
     * Resolves to "live/jocloud".
     */
    public static final String LIVE_JOCLOUD = LIVE_PATH + "jocloud";
    public static final String LIVE_GAME_URL = LIVE_PATH + "gameUrl";
    public static final String LIVE_FEATURE_MESSAGE = LIVE_PATH + "featureMessage";
    /**
     * Switches to the wallet prefix, giving "members/wallet/balance".
     */
    public static final String MEMBER_WALLET_BALANCE = WALLET + "balance";
    public static final String MEMBER_CHAT_BLOCK_LIST = MEMBER + "chatBlockList";
    /**
     * Resolves to "members/member/getlblocklist", with the action spelled exactly as written.
     */
    public static final String MEMBER_GET_BLACK_LIST = MEMBER + "getlblocklist";
    public static final String MEMBER_FANS_CONTRIBUTE_RANK = MEMBER + "fansValues";
    public static final String MEMBER_SET_SWITCH = MEMBER + "setSwitch";
    /**
     * Builds on NOTICE_PATH with an inline "pub/" segment, giving "notice/pub/Remind". The three
     * PUB_* routes below use the same form.
     */
    public static final String PUB_REMIND = NOTICE_PATH + "pub/Remind";//获取公告信息
    public static final String PUB_SEND_PUSH_TOKEN = NOTICE_PATH + "pub/SetMessageToken";//设置推送token
    public static final String PUB_SET_CHAT_BLOCK = NOTICE_PATH + "pub/SetChatBlock";//屏蔽聊天室
    public static final String PUB_READ = NOTICE_PATH + "pub/Read";//设置已读
    /**
     * Resolves to "members/wallet/bills". The next field adds "billsDetail" under the same prefix.
     */
    public static final String MEMBER_WALLET_BILLS = WALLET + "bills";//获取账单
    public static final String MEMBER_DETAIL_BILLS = WALLET + "billsDetail";
    public static final String MEMBER_SHOW_USER_INFO = MEMBER + "showinfo";
    /**
     * The follow routes spell out "follow/" inline after MEMBER_PATH, giving
     * "members/follow/setfollow".
     */
    public static final String MEMBER_SET_FOLLOW = MEMBER_PATH + "follow/setfollow";
    public static final String MEMBER_FOLLOW_IS_FOLLOW = MEMBER_PATH + "follow/isfollow";
    public static final String MEMBER_MY_FOLLOW_LIST = MEMBER_PATH + "follow/followList";
    public static final String MEMBER_MY_FANS_LIST = MEMBER_PATH + "follow/fansList";
    /**
     * Resolves to "members/follow/friendList".
     */
    public static final String MEMBER_MY_FRIEND_LIST = MEMBER_PATH + "follow/friendList";
    private static final String TIP_OFF = MEMBER_PATH + "tipoff/";//举报相关
    /**
     * Resolves to "members/tipoff/typelist". MEMBER_INFORM below gives "members/tipoff/add".
     */
    public static final String MEMBER_INFORM_TYPE_LIST = MEMBER_PATH + "tipoff/typelist"; // 举报类型列表
    public static final String MEMBER_INFORM = MEMBER_PATH + "tipoff/add"; // 举报接口
    /**
     * Declares "resource/" here, below COMMON, which spells "resource/common/" as its own literal.
     * Any field built from RESOURCE_PATH must come after this line.
     */
    private static final String RESOURCE_PATH = "resource/";
    /**
     * The capitalised segments give "resource/Content/Ad/".
     */
    private static final String RESOURCE_AD_PATH = RESOURCE_PATH + "Content/Ad/";
    /**
     * Resolves to "resource/Content/Ad/GetAdList".
     */
    public static final String AD_GET_AD_LIST = RESOURCE_AD_PATH + "GetAdList";
    public static final String MEMBER_SEARCH_RECOMMEND = MEMBER + "searchGrateful";
    /**
     * Gives "resource/Content/Article/". The mixed-case field name is referenced exactly as
     * written by the ARTICLE_* fields.
     */
    private static final String RESOURCE_Article_PATH = RESOURCE_PATH + "Content/Article/";
    public static final String ANCHOR_PROTOCOL = ANCHOR_PATH + "protocol";//主播协议
    /**
     * Resolves to "resource/Content/Article/GetList".
     */
    public static final String ARTICLE_GET_LIST = RESOURCE_Article_PATH + "GetList";
    public static final String ANCHOR_EXPERTISE_LIST = ANCHOR_PATH + "expertises";
    private static final String FOLLOW = MEMBER_PATH + "follow/";
    /**
     * Resolves to "resource/Content/Ad/SaveAdStat", the companion of GetAdList under the same
     * prefix.
     */
    public static final String AD_SAVE_AD_STAT = RESOURCE_AD_PATH + "SaveAdStat";
    public static final String MEMBER_DISABLE_ACCOUNT = MEMBER + "disable";//注销账户
    /**
     * Gives "resource/language/", the base of the three LANGUAGE_* lookups.
     */
    private static final String LANGUAGE_PATH = RESOURCE_PATH + "language/";
    /**
     * Resolves to "resource/language/GetList".
     */
    public static final String LANGUAGE_GET_LIST = LANGUAGE_PATH + "GetList";
    //根据语言代码获取多语言配置
    public static final String LANGUAGE_GET_BY_LANG_CODE = LANGUAGE_PATH + "GetByLangCode";
    //根据分组代码获取多语言配置
    public static final String LANGUAGE_GET_BY_CATEGORY_LIST = LANGUAGE_PATH + "GetByCategorys";

    /**
     * Adds "app/" inline after RESOURCE_PATH, giving "resource/app/getVersion".
     */
    public static final String APP_VERSION = RESOURCE_PATH + "app/getVersion";
    /**
     * Resolves to "anchor/internalMatch/getlist". Note the capital M, unlike the lowercase
     * "internalmatch/" root used further down.
     */
    public static final String ANCHOR_MATCH_LIST = ANCHOR_PATH + "internalMatch/getlist";
    /**
     * Resolves to "anchor/ranking/classificationLive".
     */
    public static final String ANCHOR_RANKING_CLASSIFICATION_LIVE = ANCHOR_PATH + "ranking/classificationLive";
    /**
     * Resolves to "anchor/liveTutorial".
     */
    public static final String ANCHOR_LIVE_TUTORIAL = ANCHOR_PATH + "liveTutorial";

    private static final String ANCHOR_INTERNAL_PATH = ANCHOR_PATH + "internalMatch/";

    private static final String ANCHOR_RANK_PATH = ANCHOR_PATH + "ranking/";

    /**
     * Resolves to "anchor/liveHistoryList".
     */
    public static final String ANCHOR_LIVE_HISTORY_LIST = ANCHOR_PATH + "liveHistoryList";

    /**
     * Resolves to "anchor/ranking/classification".
     */
    public static final String ANCHOR_RANKING_CLASSIFICATION = ANCHOR_PATH + "ranking/classification";

    /**
     * Resolves to "anchor/ranking/getlist".
     */
    public static final String ANCHOR_RANK_LIST = ANCHOR_PATH + "ranking/getlist";

    /**
     * Resolves to "anchor/ranking/getRecordRanking". The two record-list routes below add "List"
     * and "ByLiveId" to the same stem.
     */
    public static final String ANCHOR_RANK_GAME_RECORD = ANCHOR_PATH + "ranking/getRecordRanking";//游戏战绩排行
    public static final String ANCHOR_RANK_FOLLOW_LIST = ANCHOR_PATH + "ranking/followers";//粉丝贡献排行
    public static final String ANCHOR_RANK_MEMBER_HOT = ANCHOR_PATH + "ranking/getMemberHot";//主播热度排行
    public static final String ANCHOR_RANK_RECOMMEND_LIST = ANCHOR_PATH + "ranking/recommendList";//主播推荐列表

    /**
     * Resolves to "anchor/ranking/getRecordRankingList".
     */
    public static final String ANCHOR_RANK_GAME_RECORD_LIST = ANCHOR_PATH + "ranking/getRecordRankingList";
    /**
     * Resolves to "anchor/ranking/getRecordRankingByLiveId".
     */
    public static final String ANCHOR_RANK_GAME_RECORD_LIST_BY_LIVE_ID = ANCHOR_PATH + "ranking/getRecordRankingByLiveId";
    //游戏相关
    public static final String GAME_RANKING = ANCHOR_PATH + "gameRanking/";
    /**
     * Resolves to "anchor/gameRanking/classification".
     */
    public static final String GAME_RANK_CLASSIFICATION = GAME_RANKING + "classification";
    /**
     * Resolves to "anchor/gameRanking/getRankingList".
     */
    public static final String GAME_RANK_LIST = GAME_RANKING + "getRankingList";
    /**
     * Gives "recharge/promotions/". It reads RECHARGE_PATH, so it must stay below that
     * declaration.
     */
    private static final String RECHARGE_PROMOTIONS = RECHARGE_PATH + "promotions/";
    /**
     * Resolves to "recharge/promotions/getGiveMaxAmount".
     */
    public static final String GET_GIVE_MAX_AMOUNT = RECHARGE_PROMOTIONS + "getGiveMaxAmount";
    /**
     * Resolves to "resource/app/GetModules".
     */
    public static final String APP_MODULES = RESOURCE_PATH + "app/GetModules";
    /**
     * A lowercase root prefix, "internalmatch/match/", separate from the anchor prefix.
     */
    private static final String INTERNAL_MATCH = "internalmatch/match/";
    /**
     * Resolves to "internalmatch/match/matchDetails".
     */
    public static final String MATCH_DETAILS = INTERNAL_MATCH + "matchDetails";
    /**
     * Resolves to "internalmatch/match/gameUrl", a different string from LIVE_GAME_URL
     * "live/gameUrl".
     */
    public static final String MATCH_GAME_URL = INTERNAL_MATCH + "gameUrl";
    /**
     * Resolves to "resource/app/GetAppSettings".
     */
    public static final String APP_SETTINGS = RESOURCE_PATH + "app/GetAppSettings";
    private static final String RESOURCE_PAGE_PATH = RESOURCE_PATH + "page/";
    /**
     * Spells "page/" inline, giving "resource/page/GetContent".
     */
    public static final String PAGE_GET_CONTENT = RESOURCE_PATH + "page/GetContent";
    /**
     * Gives "resource/setting/".
     */
    private static final String RESOURCE_SETTING_PATH = RESOURCE_PATH + "setting/";
    /**
     * Resolves to "resource/setting/GetSetting".
     */
    public static final String RESOURCE_SETTING_GET_SETTING = RESOURCE_SETTING_PATH + "GetSetting";

    /**
     * Resolves to "notice/push/GetPushRemind".
     */
    public static final String PUSH_PUSH_REMIND = NOTICE_PUSH_PATH + "GetPushRemind";//获取新消息提醒信息
    public static final String PUSH_UNREAD_WEBSITE_LIST = NOTICE_PUSH_PATH + "GetUnreadWebsiteList";//获取未读站内消息列表
    public static final String PUSH_UNREAD_MESSAGE_LIST = NOTICE_PUSH_PATH + "GetUnreadMessageList";//获取未读消息列表
    /**
     * Resolves to "resource/app/GetRepairInfo".
     */
    public static final String APP_REPAIR_INFO = RESOURCE_PATH + "app/GetRepairInfo";//获取修复信息
    public static final String PUSH_GET_LIST = NOTICE_APP_PUSH_PATH + "GetPushList";//获取用户消息列表
    /**
     * Resolves to "notice/AppPush/GetPush".
     */
    public static final String PUSH_GET_PUSH = NOTICE_APP_PUSH_PATH + "GetPush";//获取用户消息详情列表
    //消息提醒设置
    public static final String NOTICE_MEMBER_FRIEND_CHAT_SELECT = NOTICE_MEMBER_PATH + "FriendChatSelect";
    /**
     * Resolves to "notice/member/FriendChatSet", the write partner of FriendChatSelect above.
     */
    public static final String NOTICE_MEMBER_FRIEND_CHAT_SET = NOTICE_MEMBER_PATH + "FriendChatSet";
    /**
     * Resolves to "notice/member/GetChatRemindList".
     */
    public static final String NOTICE_MEMBER_GET_CHAT_REMIND_LIST = NOTICE_MEMBER_PATH + "GetChatRemindList";
    /**
     * Resolves to "notice/member/GetFollowRemindList".
     */
    public static final String NOTICE_MEMBER_GET_FOLLOW_REMIND_LIST = NOTICE_MEMBER_PATH + "GetFollowRemindList";
    /**
     * Resolves to "notice/member/SetChatRemind".
     */
    public static final String NOTICE_MEMBER_SET_CHAT_REMIND = NOTICE_MEMBER_PATH + "SetChatRemind";
    /**
     * Resolves to "notice/member/SetMasterRemind".
     */
    public static final String NOTICE_MEMBER_SET_MASTER_REMIND = NOTICE_MEMBER_PATH + "SetMasterRemind";
    /**
     * Resolves to "notice/member/SetMemberLiveRemind".
     */
    public static final String NOTICE_MEMBER_SET_MEMBER_LIVE_REMIND = NOTICE_MEMBER_PATH + "SetMemberLiveRemind";
    /**
     * The FXQ_* values use no prefix from this class, so each value is exactly its literal, here
     * "chat/getFxqRoomCode".
     */
    public static final String FXQ_GET_ROOM_CODE = "chat/getFxqRoomCode";//获取房间code
    /**
     * Resolves to "chat/exchange".
     */
    public static final String FXQ_MONEY_EXCHANGE = "chat/exchange";//转换钱包
    /**
     * Resolves to "user/balance", which differs from MEMBER_WALLET_BALANCE
     * "members/wallet/balance".
     */
    public static final String FXQ_USER_BALANCE = "user/balance";//获取余额信息
    public static final String FXQ_SWITCH_AUDIO = "chat/switchAudio";
    /**
     * Resolves to "user/checkState".
     */
    public static final String FXQ_USER_CHECK_STATE = "user/checkState";//检查用户状态
    /**
     * A public prefix with a trailing slash. The FXQ routes above write "chat/" inline instead of
     * building on it.
     */
    public static final String FXQ_CHAT = "chat/";
    /**
     * A public prefix "user/", with the same text as the inline start of FXQ_USER_BALANCE and
     * FXQ_USER_CHECK_STATE.
     */
    public static final String FXQ_USER = "user/";
    /**
     * Written as a full literal, yet it equals FAMILY_PATH + "familyList".
     */
    public static final String FAMILY_LIST = "family/familyList";//家族列表
    /**
     * The string equals MEMBER + "removeAvatar", which is "members/member/removeAvatar".
     */
    public static final String MEMBER_DELETE_HEADER = MEMBER_PATH + "member/removeAvatar";//删除头像
    /**
     * Resolves to "members/member/removeNickname".
     */
    public static final String MEMBER_DELETE_NICKNAME = MEMBER_PATH + "member/removeNickname";//删除昵称
    /**
     * Gives "discover/game/", the base of every DISCOVER_GAME_* route (except the order lists),
     * GAME_SUD_GET_TOKEN and LOTTERY_PLAY_TYPE.
     */
    private static final String GAME = DISCOVER_PATH + "game/";
    /**
     * Resolves to "discover/game/getJwtToken".
     */
    public static final String GAME_SUD_GET_TOKEN = GAME + "getJwtToken";
    public static final String DISCOVER_GAME_LIST = GAME + "getlist";//获取游戏列表
    /**
     * Resolves to "discover/game/transfer", distinct from MEMBER_GIVING_MONEY
     * "members/wallet/transfer".
     */
    public static final String DISCOVER_GAME_TRANSFER = GAME + "transfer";//游戏转账
    public static final String DISCOVER_GAME_LOGOUT = GAME + "logout";//游戏推出登陆
    public static final String DISCOVER_GAME_UPDATE_GAME_INVITE = GAME + "updateGameInvite";//更新游戏code
    /**
     * Resolves to "discover/game/getopenurl".
     */
    public static final String DISCOVER_GAME_OPEN_URL = GAME + "getopenurl";//获取游戏
    public static final String DISCOVER_GAME_UPDATE_VENDOR_USER = GAME + "updateVendorUser";//更新游戏信息
    public static final String DISCOVER_GAME_PRE_GAME_URL = GAME + "getPreGameUrl";//获取游戏试玩链接
    public static final String DISCOVER_GAME_RECOMMEND_LIST = GAME + "getRecommendList";//游戏推荐列表
    public static final String DISCOVER_GAME_CLEAN_UP_USER = GAME + "cleanUpUser";//清理不活跃的厂商游戏账户
    /**
     * Resolves to "discover/game/lotteryPlayType".
     */
    public static final String LOTTERY_PLAY_TYPE = GAME + "lotteryPlayType";
    /**
     * Spells "fileresource/" inline, giving "resource/fileresource/getFileResourceList".
     */
    public static final String APP_DOWNLOAD_GAME_FILE = RESOURCE_PATH + "fileresource/getFileResourceList";//app_game_file
    public static final String CHAT_GET_CHAT_LIST = NOTICE_CHAT_PATH + "GetChatList";//聊天列表
    /**
     * Resolves to "notice/chat/GetChatContentList".
     */
    public static final String CHAT_GET_CHAT_CONTENT = NOTICE_CHAT_PATH + "GetChatContentList";//聊天内容
    public static final String CHAT_GET_UN_READ_LIST = NOTICE_CHAT_PATH + "GetUnreadChatContentList";//未读消息列表
    /**
     * Resolves to "notice/chat/DeleteChat".
     */
    public static final String CHAT_DELETE_SPEAK = NOTICE_CHAT_PATH + "DeleteChat";//删除聊天列表某条发言
    public static final String CHAT_SPEAK = NOTICE_CHAT_PATH + "Speak";//发送聊天
    /**
     * Resolves to "notice/chat/SpeakNew", a separate string from "notice/chat/Speak".
     */
    public static final String CHAT_SPEAK_NEW = NOTICE_CHAT_PATH + "SpeakNew";//发送新的接口聊天
    /**
     * Gives "resource/chat/", distinct from the "notice/chat/" prefix used by the chat list
     * routes.
     */
    private static final String RESOURCE_CHAT_PATH = RESOURCE_PATH + "chat/";//聊天资源相关
    /**
     * Resolves to "resource/chat/GetGiftList". This differs from CHAT_GET_GIFT_LIST below, which
     * resolves to "resource/chat/GetGifts".
     */
    public static final String CHAT_GET_GIFT_TAB_LIST = RESOURCE_CHAT_PATH + "GetGiftList";//获取礼物记录
    public static final String CHAT_GET_GIFT_LIST = RESOURCE_CHAT_PATH + "GetGifts";//获取礼物列表
    /**
     * Resolves to "resource/chat/GetStickers".
     */
    public static final String CHAT_GET_STICKERS = RESOURCE_CHAT_PATH + "GetStickers";//氛围表情
    /**
     * Resolves to "discover/gameorder/getdatelist". The next two routes share the prefix.
     */
    public static final String DISCOVER_GAME_ORDER_DATE_LIST = GAME_ORDER + "getdatelist";
    public static final String DISCOVER_GAME_ORDER_STAT_LIST = GAME_ORDER + "getstatlist";
    public static final String DISCOVER_GAME_ORDER_DETAIL_LIST = GAME_ORDER + "getdetaillist";
    /**
     * Resolves to "members/wallet/checkThirdTicket".
     */
    public static final String MEMBER_WALLET_THIRD_TICKET = WALLET + "checkThirdTicket";
    /**
     * Resolves to "members/member/getRegisterActivityInfo", a different string from
     * MEMBER_GET_REG_SIGN_ACTIVITY "members/member/getRegActivityInfo".
     */
    public static final String MEMBER_GET_REGISTER_ACTIVITY_INFO = MEMBER + "getRegisterActivityInfo";//获取注册活动信息
    /**
     * Resolves to "members/member/setProperty".
     */
    public static final String MEMBER_UPDATE_ONESELF_INFO = MEMBER + "setProperty";//主播配置自我介绍接口
    /**
     * A full literal, "activity/activity/ReceiveGrant". It has the same shape as ACTIVITY +
     * "activity/...", which the fields below use.
     */
    public static final String RECEIVE_GRANT = "activity/activity/ReceiveGrant";
    /**
     * Resolves to "activity/activity/BankruptcyGrant".
     */
    public static final String BANKRUPTCY_GRANT = "activity/activity/BankruptcyGrant";

    //活动相关
    private static final String ACTIVITY = "activity/";
    //获取活动任务列表
    public static final String GET_REWARDS = ACTIVITY + "activity/getRewards";
    //完成任务接口
    public static final String SET_TASK_STATE = ACTIVITY + "activity/setTaskState";
    //获取房间任务列表
    public static final String GET_ROOM_TASK_LIST = ACTIVITY + "activity/getRoomTaskList";

    //红包接口
    //发送红包
    public static final String SEND_RED_ENVELOPE = "red_envelope/redEnvelopeRain/send";
    //获取中奖红包列表
    public static final String RED_ENVELOPE_LIST_WINNING = "red_envelope/redEnvelopeRain/listWinning";
    //抢红包
    public static final String VIE_FOR_RED_ENVELOPE = "red_envelope/redEnvelopeRain/getWinning";

    //分享提交通知
    private static final String ACT_INVITE = "invite/";
    //分享通知
    public static final String SHARE_NOTIFY = ACTIVITY + ACT_INVITE + "shareNotify";
    //验证邀请码
    public static final String VERIFY_INVITE_CODE = ACTIVITY + ACT_INVITE + "verfiyInviteCode";

    /**
     * Resolves to "members/wallet/transfer".
     */
    public static final String MEMBER_GIVING_MONEY = WALLET + "transfer";//给关注的主播赠送亲密度
    /**
     * Resolves to "family/familyMemberList". Every family route below is FAMILY_PATH plus its
     * literal.
     */
    public static final String FAMILY_MEMBER_LIST = FAMILY_PATH + "familyMemberList";//个人家族列表
    public static final String CREATE_FAMILY_APPLY = FAMILY_PATH + "createFamilyApply";//创建家族申请
    public static final String JOIN_FAMILY_APPLY = FAMILY_PATH + "familyJoinApply";//申请加入家族
    /**
     * Resolves to "family/myFamily".
     */
    public static final String GO_IN_FAMILY = FAMILY_PATH + "myFamily";//跳转至我的家族接口（进到我的家族home页）
    public static final String FAMILY_MONTH_LIVE_STATS = FAMILY_PATH + "familyMonthLiveStatsList";//家族月直播概况列表
    /**
     * Resolves to "family/familyMonthLiveStatsSum", the total that goes with the monthly list
     * above.
     */
    public static final String FAMILY_MONTH_LIVE_STATE_SUM = FAMILY_PATH + "familyMonthLiveStatsSum";//获取家族某月直播概况合计
    public static final String JOIN_FAMILY_APPLY_LIST = FAMILY_PATH + "joinFamilyApplyList";//家族加入请申请列表
    /**
     * Resolves to "family/approveJoinFamily", the handling side of JOIN_FAMILY_APPLY
     * "family/familyJoinApply".
     */
    public static final String APPROVE_JOIN_FAMILY = FAMILY_PATH + "approveJoinFamily";//审批加入家族申请
    public static final String FAMILY_DAY_LIVE_STATS = FAMILY_PATH + "familyDayLiveStatsList";//获取家族某天直播概况列表
    /**
     * Resolves to "family/familyIncome".
     */
    public static final String FAMILY_IN_COME = FAMILY_PATH + "familyIncome";//家族收入列表 / 直播管理
    public static final String GET_PROFIT_SHARING = FAMILY_PATH + "getProfitSharing";//收益分成列表 / 直播管理
    public static final String GET_INCENTIVE_SHARING = FAMILY_PATH + "getIncentiveSharing";//激励分成列表 / 直播管理
    /**
     * Resolves to "family/giftRoyaltyConfigList".
     */
    public static final String GIFT_ROYALTY_CONFIG_LIST = FAMILY_PATH + "giftRoyaltyConfigList";//礼物分成配置列表
    /**
     * Resolves to "family/unbindMember".
     */
    public static final String UN_BIND_MEMBER = FAMILY_PATH + "unbindMember";//解绑成员接口




    /**
     * Resolves to "members/morewin/register". Compare MEMBER_REGISTER "members/member/register".
     */
    public static final String MORE_WIN_REGISTER = MORE_WIN + "register";//多赢注册
    public static final String MORE_WIN_BIND_PHONE = MORE_WIN + "bindPhone";//多赢注册绑定手机号码
    public static final String MORE_WIN_LOGIN = MORE_WIN + "login";//多赢登录
    public static final String MORE_WIN_SEND_SMS = MORE_WIN + "sendSms";//多赢发送短信
    /**
     * Resolves to "members/morewin/accountLimit". Unlike the other MORE_WIN_* routes, this one has
     * no MEMBER counterpart.
     */
    public static final String MORE_WIN_ACCOUNT_LIMIT = MORE_WIN + "accountLimit";//查询限制账号
    /**
     * Resolves to "members/morewin/getbackPwd".
     */
    public static final String MORE_WIN_FORGET_PASSWORD = MORE_WIN + "getbackPwd";//多多赢忘记密码
    public static final String MORE_WIN_RESET_PASSWORD = MORE_WIN + "resetPassword";//多多赢重置密码

    //.........红包雨
    private static final String RED_ENVELOPE = "red_envelope/";//红包雨
    private static final String RED_ENVELOPE_RAIN = RED_ENVELOPE + "redEnvelopeRain/";//红包雨接口

    private static final String RESOURCE_FILE_PATH = RESOURCE_PATH + "fileresource/";//文件下载相关
    /**
     * Resolves to "vips/vip/GetMemberVip".
     */
    public static final String VIP_GET_MEMBER_INFO = VIP_PATH + "GetMemberVip";
    /**
     * Resolves to "vips/vip/GetVipGradeList".
     */
    public static final String VIP_GET_GRADE_LIST = VIP_PATH + "GetVipGradeList";
    /**
     * Resolves to "resource/Content/Article/GetDetail".
     */
    public static final String ARTICLE_GET_DETAIL = RESOURCE_Article_PATH + "GetDetail";
    /**
     * Resolves to "resource/Content/Article/GetCategorys".
     */
    public static final String ARTICLE_GET_CATEGORY_LIST = RESOURCE_Article_PATH + "GetCategorys";
    /**
     * Spells "FileUpload/" inline, giving "resource/FileUpload/GetToken".
     */
    public static final String RESOURCE_GET_FILE_UPLOAD_TOKEN = RESOURCE_PATH + "FileUpload/GetToken";
    private static final String FILE_UPLOAD = RESOURCE_PATH + "FileUpload/";
}
