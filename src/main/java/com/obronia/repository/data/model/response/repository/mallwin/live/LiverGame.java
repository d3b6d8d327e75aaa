/*
 * Holds the game bound to an anchor's chat room, read from JSON through fastjson and passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the same fields in the same order, because a Parcel is read back strictly in write order. The
 * boolean helpers sort the game by vendorCode and gameCode into the templates the room handles
 * specially, and isEmpty flags a binding with no usable game.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <pre>
 *      主播的-聊天室绑定的游戏
 * </pre>
 */
public class LiverGame implements Parcelable {
    /**
     * gameId : 0
     * gameCode : 0
     * gameInitUrl :
     * gameUrl :
     * showMsg :
     * tableId : 0
     * vendorCode : LE
     * vendorId : 0
     * tableType : 0/1   0 随机  1指定
     */

    public static final Creator<LiverGame> CREATOR = new Creator<LiverGame>() {
        @Override
        public LiverGame createFromParcel(Parcel source) {
            return new LiverGame(source);
        }

        @Override
        public LiverGame[] newArray(int size) {
            return new LiverGame[size];
        }
    };
    /**
     * Defaults to "0", so isRandomDesk is true whenever the server omits tableType.
     */
    @JSONField(name = "tableType")
    public String tableType = "0";
    @JSONField(name = "gameId")
    public int gameId;
    @JSONField(name = "gameCode")
    public String gameCode;
    /**
     * Either of the two listed JSON keys fills gameInitUrl.
     */
    @JSONField(alternateNames = {"gameInitUrl", "initUrl"})
    public String gameInitUrl;
    @JSONField(name = "gameUrl")
    public String gameUrl;
    @JSONField(name = "vendorId")
    public String vendorId;
    @JSONField(name = "vendorCode")
    public String vendorCode;
    @JSONField(name = "showMsg")
    public String showMsg;
    @JSONField(name = "tableId")
    public String tableId;
    @JSONField(name = "tipMsg")
    public String tipMsg;// 0 - > 隐藏提示page.
    public LiverGame() {
    }
    /**
     * Reads in the exact order writeToParcel writes; adding a field means inserting it at the same
     * place in both.
     */
    protected LiverGame(Parcel in) {
        this.gameId = in.readInt();
        this.gameCode = in.readString();
        this.gameInitUrl = in.readString();
        this.gameUrl = in.readString();
        this.vendorId = in.readString();
        this.vendorCode = in.readString();
        this.showMsg = in.readString();
        this.tableId = in.readString();
        this.tableType = in.readString();
        this.tipMsg = in.readString();
    }
    /**
     * 随机 桌台
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isRandomDesk() {
        // Compared as a string, so any value other than "0", including null, counts as a fixed
        // table.
        return "0".equals(tableType);
    }
    public boolean isEmpty() {
        // True when any one of the three fields is null or empty; gameId and the vendor fields are
        // not checked.
        return TextUtils.isEmpty(gameCode) || TextUtils.isEmpty(gameInitUrl) || TextUtils.isEmpty(gameUrl);
    }
    /**
     * sud 模板
     */
    public boolean isSudTemplate() {
        return "Mgp".equals(vendorCode);
    }
    /**
     * 百家乐专属{等待，开局，开始，手动结算 }等WebSocket推送状态
     */
    public boolean isBjlGameTemplate() {
        // Needs vendor "Ry" and one of three game codes; for example vendor "Ry" with code "157"
        // fails here but passes isCrazyLoggingGame.
        return "Ry".equals(vendorCode) && ("122".equals(gameCode) || "121".equals(gameCode) || "153".equals(gameCode));
    }
    /**
     * 红包扫雷 gameCode
     */
    public boolean isRedPacketGame() {
        return "Maya".equals(vendorCode) && "RedPacketBomb".equals(gameCode);
    }
    /**
     * 疯狂原子 gameCode
     */
    public boolean isCrazyLoggingGame() {
        return "Ry".equals(vendorCode) && "157".equals(gameCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the contract for the Parcel constructor; tableType comes after
        // tableId on both sides.
        dest.writeInt(this.gameId);
        dest.writeString(this.gameCode);
        dest.writeString(this.gameInitUrl);
        dest.writeString(this.gameUrl);
        dest.writeString(this.vendorId);
        dest.writeString(this.vendorCode);
        dest.writeString(this.showMsg);
        dest.writeString(this.tableId);
        dest.writeString(this.tableType);
        dest.writeString(this.tipMsg);
    }
}
