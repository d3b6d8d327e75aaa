/*
 * Describes one player's state in a game, parsed by fastjson. Identity is the userid alone, so
 * lists can find a player's entry by building a probe with just that id.
 */
package com.kx.mallwin.game.data.game;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

/**
 游戏内玩家状态
 */
public class UserStatus {

    /**
     用户id
     */
    @JSONField(name = "userid")
    public String userid;

    /**
     游戏内用户状态: idle / sitdown / playing
     */
    @JSONField(name = "status")
    public String status;

    /**
     是否站起
     */
    @JSONField(name = "isStandUp")
    public boolean isStandUp = true;

    /**
     是否游戏中
     */
    public boolean isPlaying() {
        return "playing".equals(status);
    }

    /**
     是否坐下
     */
    public boolean isSitDown() {
        // Playing counts as seated, so a playing user returns true from both isPlaying and
        // isSitDown; a null status is false for both.
        return "sitdown".equals(status)
                || "playing".equals(status);
    }

    /**
     动作属于自己
     */
    public boolean actionMine(String id) {
        return id != null && id.equals(userid);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserStatus that = (UserStatus) o;
        return Objects.equals(userid, that.userid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userid);
    }

}
