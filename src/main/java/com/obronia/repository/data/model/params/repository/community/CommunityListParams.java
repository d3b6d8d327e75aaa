/*
 * Query parameters for community list requests, built from a named list kind, from a topic time
 * range with an ordering, or by the video factories. Every field is a primitive int or long, so
 * any field a constructor does not set stays 0.
 */
package com.obronia.repository.data.model.params.repository.community;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 社区列表参数
 */
public class CommunityListParams {
    @JSONField(name = "type")
    public int type;//1.足彩动态 2.文章 3.视频 32.特定类型文章 31.特定类型视频
    @JSONField(name = "top")
    public int top;// 允许为空，无视type,0不置顶，非0置顶
    @JSONField(name = "recommend")
    public int recommend;//	1为推荐列表，允许为空
    @JSONField(name = "collection")
    public int collection;//1为我的收藏，允许为空
    @JSONField(name = "follow")
    public int follow;//1为我的关注，允许为空
    @JSONField(name = "gameId")
    public int gameId;//	要查询哪个比赛的动态 0查询全部，type必须为1，允许为空
    @JSONField(name = "matchId")
    public int matchId;//要查询的比赛的id，type为32，其余必须为空
    @JSONField(name = "startCreateTime")
    public long startCreateTime;//开始时间，type32 起此字段必填
    @JSONField(name = "endCreateTime")
    public long endCreateTime;//结束时间，type32 起此字段必填
    @JSONField(name = "orderBy")
    public int orderBy;//1时间逆序，2时间升序，3点赞数，4点击数，type32起字段必填
    @JSONField(name = "topicId")
    public int topicId;// 要查询哪个话题的内容，为0查询全部，type=2可以为0，其他必填


    public CommunityListParams() {

    }

    /**
     * 分类类型 和id获取不同数据列表
     *
     * @param requestTypeStr 类型
     * @param requestTypeId  固定id 不需要分页
     */
    public CommunityListParams(String requestTypeStr, int requestTypeId) {
        // Only the field matched by the key receives requestTypeId, and every other field, type
        // included, stays 0. An unrecognized key leaves the object all zero, and a null key throws
        // NullPointerException from the string switch. For example, ("community_type_topic_all",
        // 5) sets topicId to 5 and nothing else.
        switch (requestTypeStr) {
            case "community_type_game":
                this.gameId = requestTypeId;
                break;
            case "community_type_recommend":
                this.recommend = requestTypeId;
                break;
            case "community_type_follow":
                this.follow = requestTypeId;
                break;
            case "community_type_topic_all":
                this.topicId = requestTypeId;
                break;
            case "community_my_collect":
                this.collection = requestTypeId;
                break;
        }
    }

    /**
     * type is not set here and stays 0 unless it is assigned afterwards.
     */
    public CommunityListParams(int topicId, long startCreateTime, long endCreateTime, int orderBy) {
        this.topicId = topicId;
        this.startCreateTime = startCreateTime;
        this.endCreateTime = endCreateTime;
        this.orderBy = orderBy;
    }

    /**
     * 视频列表请求默认参数
     */
    public static CommunityListParams getVideoListParams(boolean isRecommend, boolean isFollow) {
        CommunityListParams communityListParams = new CommunityListParams();
        communityListParams.type = 3;
        // The boolean flags map to 1 or 0, so getVideoListParams(true, false) yields type 3,
        // recommend 1 and follow 0.
        communityListParams.recommend = isRecommend ? 1 : 0;
        communityListParams.follow = isFollow ? 1 : 0;
        return communityListParams;
    }


    /**
     * 视频列表请求默认参数
     */
    public static CommunityListParams getVideoListParams(int gameId) {
        CommunityListParams communityListParams = new CommunityListParams();
        communityListParams.type = 3;
        // Sets only type 3 and gameId; recommend and follow stay 0.
        communityListParams.gameId = gameId;
        return communityListParams;
    }
}
