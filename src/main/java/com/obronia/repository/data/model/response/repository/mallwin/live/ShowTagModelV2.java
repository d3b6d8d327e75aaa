/*
 * Holds role tags as RoleTagV2 and level tags from JSON, and passes both lists between components
 * as a Parcelable.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ShowTagModelV2 implements Parcelable {

    @JSONField(name = "roleTag")
    public List<RoleTagV2> roleTag;
    @JSONField(name = "levelTag")
    public List<LevelTag> levelTag;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its type so readList can rebuild it; roleTag goes first
        // because the readers take the lists in this order.
        dest.writeList(this.roleTag);
        dest.writeList(this.levelTag);
    }

    public void readFromParcel(Parcel source) {
        // Each read starts from a fresh ArrayList that readList appends into, so a list written as
        // null comes back empty rather than null.
        this.roleTag = new ArrayList<>();
        source.readList(this.roleTag, RoleTagV2.class.getClassLoader());
        this.levelTag = new ArrayList<>();
        source.readList(this.levelTag, LevelTag.class.getClassLoader());
    }

    public ShowTagModelV2() {
    }

    protected ShowTagModelV2(Parcel in) {
        this.roleTag = new ArrayList<>();
        in.readList(this.roleTag, RoleTagV2.class.getClassLoader());
        this.levelTag = new ArrayList<>();
        in.readList(this.levelTag, LevelTag.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShowTagModelV2> CREATOR = new Parcelable.Creator<ShowTagModelV2>() {
        @Override
        public ShowTagModelV2 createFromParcel(Parcel source) {
            return new ShowTagModelV2(source);
        }

        @Override
        public ShowTagModelV2[] newArray(int size) {
            return new ShowTagModelV2[size];
        }
    };
}
