/*
 * Live category node, bound from JSON and parcelable, with child categories nested in childs to
 * any depth. Helper methods derive values from the raw fields: showType is parsed to an int,
 * streamCategory is mapped to an SDK through LiveSDKFactory.get, the template code is looked up
 * through RoomTemplate, and gameId decides whether the category is a game. Identity rests on code
 * alone. Parcel writing and both read paths share one field order.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.params.repository.mallwin.live.RoomTemplate;

import java.util.List;
import java.util.Objects;

public class LiveCategory implements Parcelable {

    @JSONField(name = "code")
    public String code;//分类编码
    @JSONField(name = "name")
    public String name;//分类名称
    //房间显示的类型;1=用户个人房间；2=分类房间
    @JSONField(name = "showType")
    public String showType;
    @JSONField(name = "weight")
    public boolean weight;//标识是否在个人首页显示，只有showType=2的数据有
    @JSONField(name = "template")
    public String template;//房间模板 颜值展示房/热舞房;房间模板编码
    @JSONField(name = "_switch")
    public int mSwitch;//1=当前分类启用;2=当前分类禁用;
    @JSONField(name = "childs")
    public List<LiveCategory> childs;
    /**
     * 直播分类图，指向jpg或者png格式图片，如果分类是游戏，则图片是游戏所对应直播分类的静态图片地址
     */
    @JSONField(name = "gvImg")
    public String gvImg;
    /**
     * 直播分类图，指向gif格式图片，如果分类是游戏，则图片是游戏所对应直播分类的动态图地址
     */
    @JSONField(name = "ghImg")
    public String ghImg;
    /**
     * 游戏Id
     */
    @JSONField(name = "gameId")
    public int gameId;
    @JSONField(name = "streamCategory")
    public int streamCategory;//云服务类型,传空、-1、0、1（ 1：rtc），默认赋值0（ZEGO）

    public LiveCategory() {
    }

    @JSONField(deserialize = false, serialize = false)
    public LiveSDKFactory getLiveSDKFactory() {
        return LiveSDKFactory.get(streamCategory);
    }

    @JSONField(deserialize = false, serialize = false)
    public int currentShowType() {
        int temp = -1;
        try {
            temp = Integer.parseInt(showType);
        } catch (Exception e) {
        }
        return temp;
    }

    @JSONField(deserialize = false, serialize = false)
    public RoomTemplate getRoomTemplate() {
        return RoomTemplate.getSupportRoomTemplateInfo(template).getRoomTemplate();
    }


    /**
     * Any positive gameId counts as a game, and 0 or a negative value does not.
     */
    public boolean isGame() {
        return gameId > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveCategory that = (LiveCategory) o;
        return Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.showType);
        dest.writeByte(this.weight ? (byte) 1 : (byte) 0);
        dest.writeString(this.template);
        dest.writeInt(this.mSwitch);
        // Children are written recursively through this class's own writeToParcel, so the parcel
        // grows with every node in the tree.
        dest.writeTypedList(this.childs);
        dest.writeString(this.gvImg);
        dest.writeString(this.ghImg);
        dest.writeInt(this.gameId);
        dest.writeInt(this.streamCategory);
    }

    /**
     * Refills an existing instance in the writeToParcel order; it must stay identical to the
     * Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.code = source.readString();
        this.name = source.readString();
        this.showType = source.readString();
        this.weight = source.readByte() != 0;
        this.template = source.readString();
        this.mSwitch = source.readInt();
        this.childs = source.createTypedArrayList(LiveCategory.CREATOR);
        this.gvImg = source.readString();
        this.ghImg = source.readString();
        this.gameId = source.readInt();
        this.streamCategory = source.readInt();
    }

    protected LiveCategory(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.showType = in.readString();
        this.weight = in.readByte() != 0;
        this.template = in.readString();
        this.mSwitch = in.readInt();
        // Rebuilds the child list recursively through CREATOR; a list written as null reads back
        // as null.
        this.childs = in.createTypedArrayList(LiveCategory.CREATOR);
        this.gvImg = in.readString();
        this.ghImg = in.readString();
        this.gameId = in.readInt();
        this.streamCategory = in.readInt();
    }

    public static final Parcelable.Creator<LiveCategory> CREATOR = new Parcelable.Creator<LiveCategory>() {
        @Override
        public LiveCategory createFromParcel(Parcel source) {
            return new LiveCategory(source);
        }

        @Override
        public LiveCategory[] newArray(int size) {
            return new LiveCategory[size];
        }
    };
}
