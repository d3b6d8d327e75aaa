/*
 * Maps a member profile response through fastjson. It holds display fields such as avatar,
 * nickname, cover image and intro, the member's live room status, codes and names, an image list,
 * and a list of Rank entries.
 */
package com.obronia.repository.data.model.response.repository.local.user;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CommonMemberInfo {

    @JSONField(name = "avatar")
    public String avatar;

    @JSONField(name = "nickname")
    public String nickname;

    @JSONField(name = "isAnchor")
    public boolean isAnchor;

    @JSONField(name = "rank")
    public List<Rank> rank;

    @JSONField(name = "coverImage")
    public String coverImage;

    /**
     * Kept as a String, so the count is shown as it arrives, with no numeric parsing here.
     */
    @JSONField(name = "fansCount")
    public String fansCount;

    @JSONField(name = "liveStatus")
    public boolean liveStatus;

    @JSONField(name = "roomCode")
    public String roomCode;

    @JSONField(name = "roomName")
    public String roomName;

    @JSONField(name = "liveTrailId")
    public String liveTrailId;

    @JSONField(name = "liveTypeCode")
    public String liveTypeCode;

    @JSONField(name = "liveTypeName")
    public String liveTypeName;

    @JSONField(name = "liveRoomTheme")
    public String liveRoomTheme;

    @JSONField(name = "liveRoomCategory")
    public String liveRoomCategory;

    @JSONField(name = "imageList")
    public List<String> imageList;

    @JSONField(name = "intro")
    public String intro;

    /**
     * One ranking entry: a rankType paired with its statsValue, both left as strings.
     */
    public static class Rank{

        @JSONField(name = "rankType")
        public String rankType;

        @JSONField(name = "statsValue")
        public String statsValue;

    }

}
