/*
 * Maps one match entry through fastjson. It holds a string id and a numeric matchId, display
 * fields such as game image, type and match name, and the anchor id with its online number and
 * heat. It also holds the turn and its name, bo, and a teamList. Each Team carries its id, name,
 * integer score and a memberList of Member entries.
 */
package com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class MatchModel {

    @JSONField(name = "id")
    public String id;

    @JSONField(name = "matchId")
    public int matchId;

    @JSONField(name = "teamList")
    public List<Team> teamList;

    @JSONField(name = "gameImg")
    public String gameImg;

    @JSONField(name = "typeName")
    public String typeName;

    @JSONField(name = "matchName")
    public String matchName;

    @JSONField(name = "matchType")
    public int matchType;

    @JSONField(name = "anchorId")
    public String anchorId;

    @JSONField(name = "onlineNumber")
    public String onlineNumber;

    @JSONField(name = "heat")
    public String heat;

    @JSONField(name = "turn")
    public int turn;

    @JSONField(name = "turnName")
    public String turnName;

    @JSONField(name = "bo")
    public int bo;

    public static class Team{

        @JSONField(name = "teamId")
        public String teamId;

        @JSONField(name = "teamName")
        public String teamName;

        @JSONField(name = "score")
        public int score;

        @JSONField(name = "memberList")
        public List<Member> memberList;

        /**
         * Holds only identity and display fields for each player; scores are kept at team level.
         */
        public static class Member{

            @JSONField(name = "memberId")
            public String memberId;

            @JSONField(name = "nickname")
            public String nickname;

            @JSONField(name = "avatar")
            public String avatar;
        }



    }

}
