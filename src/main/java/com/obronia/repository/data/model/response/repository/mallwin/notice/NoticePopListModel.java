/*
 * Decodes a list of pop-up notices from JSON. Each NoticePopModel carries rich text or an image,
 * button text, a target URL and timing and cache values. getType turns its raw int type into
 * NoticePopType. NoticePopModel can also travel in a Parcel, where all eleven fields are written
 * and read in one fixed order.
 */
package com.obronia.repository.data.model.response.repository.mallwin.notice;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class NoticePopListModel {

    /**
     * Decoded from the JSON key "items".
     */
    @JSONField(name = "items")
    public List<NoticePopModel> items;

    /**
     * TEXT and IMAGE come from type codes 1 and 2; INVALID stands for every other code.
     */
    public static enum NoticePopType {
        /**
         * 富文本
         */
        TEXT,
        /**
         * 图片
         */
        IMAGE,
        /**
         * 无效
         */
        INVALID
    }

    /**
     * Most JSON keys here start with a capital letter ("Title", "Type", "Content", "BtnText",
     * "Url", "UrlTarget"), while id, expTime, cacheTime, actionPath and hasInstallFirst do not, so
     * renaming keys must keep each exact spelling.
     */
    public static class NoticePopModel implements Parcelable {
        @JSONField(name = "Title")
        public String title;

        /**
         * 1 为富文本，2为图片
         */
        @JSONField(name = "Type")
        public int type;

        /**
         * 富文本
         */
        @JSONField(name = "Content")
        public String content;

        /**
         * 内容的button按钮
         */
        @JSONField(name = "BtnText")
        public String btnText;

        /**
         * 跳转的URL
         */
        @JSONField(name = "Url")
        public String url;

        /**
         * Kept as a raw int; nothing here interprets it.
         */
        @JSONField(name = "UrlTarget")
        public int urlTarget;
        /**
         * Id
         */
        @JSONField(name = "id")
        public String id;
        /**
         * expTime
         */
        @JSONField(name = "expTime")
        public int expTime;
        /**
         * cacheTime
         */
        @JSONField(name = "cacheTime")
        public long cacheTime;
        /**
         * actionPath
         */

        @JSONField(name = "actionPath")
        public String actionPath;

        @JSONField(name = "hasInstallFirst")
        public boolean hasInstallFirst;

        public NoticePopModel() {
        }

        /**
         * Maps the raw code so that 1 gives TEXT, 2 gives IMAGE, and 0, 3 or any other value gives
         * INVALID.
         */
        @JSONField(serialize = false, deserialize = true)
        public NoticePopType getType() {
            switch (type) {
                case 1:
                    return NoticePopType.TEXT;
                case 2:
                    return NoticePopType.IMAGE;
                default:
                    return NoticePopType.INVALID;
            }
        }

        /**
         * Stores the raw code without checking it; a value out of range shows up later as INVALID.
         */
        @JSONField(serialize = true, deserialize = false)
        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order is the Parcel layout, and readFromParcel and the Parcel constructor must read
         * in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeInt(this.type);
            dest.writeString(this.content);
            dest.writeString(this.btnText);
            dest.writeString(this.url);
            dest.writeInt(this.urlTarget);
            dest.writeString(this.id);
            dest.writeInt(this.expTime);
            dest.writeLong(this.cacheTime);
            dest.writeString(this.actionPath);
            // The flag is stored as byte 1 or 0 and read back as true for any nonzero byte.
            dest.writeByte(this.hasInstallFirst ? (byte) 1 : (byte) 0);
        }

        /**
         * Refills an existing instance and matches the Parcel constructor field by field.
         */
        public void readFromParcel(Parcel source) {
            this.title = source.readString();
            this.type = source.readInt();
            this.content = source.readString();
            this.btnText = source.readString();
            this.url = source.readString();
            this.urlTarget = source.readInt();
            this.id = source.readString();
            this.expTime = source.readInt();
            this.cacheTime = source.readLong();
            this.actionPath = source.readString();
            this.hasInstallFirst = source.readByte() != 0;
        }

        protected NoticePopModel(Parcel in) {
            this.title = in.readString();
            this.type = in.readInt();
            this.content = in.readString();
            this.btnText = in.readString();
            this.url = in.readString();
            this.urlTarget = in.readInt();
            this.id = in.readString();
            this.expTime = in.readInt();
            this.cacheTime = in.readLong();
            this.actionPath = in.readString();
            this.hasInstallFirst = in.readByte() != 0;
        }

        /**
         * Lets Android rebuild single instances and arrays of this type from a Parcel.
         */
        public static final Creator<NoticePopModel> CREATOR = new Creator<NoticePopModel>() {
            @Override
            public NoticePopModel createFromParcel(Parcel source) {
                return new NoticePopModel(source);
            }

            @Override
            public NoticePopModel[] newArray(int size) {
                return new NoticePopModel[size];
            }
        };
    }
}
