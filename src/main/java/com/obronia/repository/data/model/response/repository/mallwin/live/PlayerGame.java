/*
 * Holds the game attached to a player, read from JSON and passed as a Parcelable. The helpers sort
 * it into the same vendor and code templates LiverGame checks, except the crazy-atom case, and
 * tell whether a game or match details are present. writeToParcel, the Parcel constructor and
 * readFromParcel share one field order, and the copy constructor copies each of the six fields.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class PlayerGame implements Parcelable {
    @JSONField(name = "vendorCode")
    public String vendorCode;
    @JSONField(name = "gameId")
    public String gameId;
    @JSONField(name = "gameCode")
    public String gameCode;
    @JSONField(name = "gameInitUrl")
    public String gameInitUrl;
    @JSONField(name = "matchTitle")
    public String matchTitle;
    @JSONField(name = "matchLogo")
    public String matchLogo;


    /**
     * Copies the six field references one by one, so a null argument throws NullPointerException.
     */
    public PlayerGame(PlayerGame player) {
        this.vendorCode = player.vendorCode;
        this.gameId = player.gameId;
        this.gameCode = player.gameCode;
        this.gameInitUrl = player.gameInitUrl;
        this.matchTitle = player.matchTitle;
        this.matchLogo = player.matchLogo;
    }
    /**
     * sud 沙巴体育
     */
    public boolean isSudTemplate() {
        return "Mgp".equals(vendorCode);
    }
    /**
     * 百家乐专属{等待，开局，开始，手动结算 }等WebSocket推送状态
     */
    public boolean isBjlGameTemplate() {
        // Same vendor "Ry" and code set 122, 121, 153 as LiverGame.isBjlGameTemplate; a change to
        // one list needs the other.
        return "Ry".equals(vendorCode) && ("122".equals(gameCode) || "121".equals(gameCode) || "153".equals(gameCode));
    }
    /**
     * 红包扫雷
     */
    public boolean isRedPacketGame() {
        return "Maya".equals(vendorCode) && "RedPacketBomb".equals(gameCode);
    }
    /**
     * 无游戏
     */
    public boolean isEmpty() {
        // Unlike LiverGame.isEmpty, gameUrl plays no part: a missing gameCode or gameInitUrl alone
        // makes it empty.
        return TextUtils.isEmpty(gameCode) || TextUtils.isEmpty(gameInitUrl);
    }
    /**
     * 赛事
     */
    public boolean isMatch() {
       // Either a title or a logo is enough to count as a match.
       return !TextUtils.isEmpty(matchTitle) || !TextUtils.isEmpty(matchLogo);
    }
    /**
     * Reads in the same order as writeToParcel and the Parcel constructor, for reusing an existing
     * instance.
     */
    public void readFromParcel(Parcel source) {
        this.vendorCode = source.readString();
        this.gameId = source.readString();
        this.gameCode = source.readString();
        this.gameInitUrl = source.readString();
        this.matchTitle = source.readString();
        this.matchLogo = source.readString();
    }
    public PlayerGame() {
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.vendorCode);
        dest.writeString(this.gameId);
        dest.writeString(this.gameCode);
        dest.writeString(this.gameInitUrl);
        dest.writeString(this.matchTitle);
        dest.writeString(this.matchLogo);
    }
    /**
     * Reads in writeToParcel's order: vendorCode, gameId, gameCode, gameInitUrl, matchTitle,
     * matchLogo.
     */
    protected PlayerGame(Parcel in) {
        this.vendorCode = in.readString();
        this.gameId = in.readString();
        this.gameCode = in.readString();
        this.gameInitUrl = in.readString();
        this.matchTitle = in.readString();
        this.matchLogo = in.readString();
    }
    public static final Parcelable.Creator<PlayerGame> CREATOR = new Parcelable.Creator<PlayerGame>() {
        @Override
        public PlayerGame createFromParcel(Parcel source) {
            return new PlayerGame(source);
        }
        @Override
        public PlayerGame[] newArray(int size) {
            return new PlayerGame[size];
        }
    };
}
