/*
 * Maps one anchor's live room entry through fastjson and derives display values from it: a
 * truncated name, a live flag and a category type. Equality rests on memberId alone. getDefaults
 * fills a page of entries whose ids come from the shared static lastId counter.
 */
package com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.repository.data.model.common.GameRecordModel;
import com.obronia.repository.data.model.common.PageResult;
import com.obronia.repository.data.model.params.common.Page;
import com.obronia.repository.data.model.params.repository.mallwin.live.CategoryType;
import com.obronia.repository.data.model.response.repository.mallwin.member.FamilyInfo;
import com.obronia.repository.util.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnchorModel implements Serializable {

    /**
     * Each entry built by getDefaults takes this value as its memberId and then increments it, so
     * ids keep rising across calls instead of restarting.
     */
    static int lastId = 170427;

    @JSONField(name = "liveStatus")
    public int liveStatus;

    /**
     * The wire keys typeName, typeCode and roomImg fill roomName, roomCode and coverImage.
     */
    @JSONField(name = "typeName")
    public String roomName;

    @JSONField(name = "typeCode")
    public String roomCode;

    @JSONField(name = "roomImg")
    public String coverImage;

    @JSONField(name = "category")
    public int category;

    @JSONField(name = "categoryCode")
    public String categoryCode;

    @JSONField(name = "charged")
    public boolean charged;

    @JSONField(name = "ticket")
    public int ticket;

    @JSONField(name = "switchState")
    public int switchState;

    @JSONField(name = "onlineNumber")
    public String onlineNumber;

    @JSONField(name = "heat")
    public String heat;

    @JSONField(name = "rankingList")
    public List<GameRecordModel> rankingList;

    @JSONField(name = "memberId")
    public String memberId;

    @JSONField(name = "nickname")
    public String nickname;

    @JSONField(name = "gameImg")
    public String gameImg;

    /**
     * The key "switch" is a Java keyword, hence the field name mSwitch.
     */
    @JSONField(name = "switch")
    public int mSwitch;

    @JSONField(name = "family")
    public FamilyInfo family;

    @JSONField(name = "signedAnchor")
    public boolean signedAnchor;


    public AnchorModel(){

    }

    public String getShowName(){
        if(TextUtils.isEmpty(nickname)){
            return "";
        }
        // Signed anchors keep 8 code points and others keep 10. An unsigned 12 code point nickname
        // becomes its first 10 plus "...", while one of exactly 10 stays whole; offsetByCodePoints
        // keeps surrogate pairs intact.
        int isShowN = signedAnchor ? 8 : 10;
        int len = nickname.codePointCount(0, nickname.length());
        return  len > isShowN  ? nickname.substring(0, nickname.offsetByCodePoints(0, isShowN)) + "..." : nickname;
    }

    public boolean isLiving(){
        return liveStatus == 1;
    }

    /**
     * Excluded from fastjson mapping; a null or unknown categoryCode falls back to VIDEO_AUDIO.
     */
    @JSONField(deserialize = false, serialize = false)
    public CategoryType getCategoryType(){
        if(CategoryType.SINGLE_AUDIO.value().equals(categoryCode)){
            //单人语音直播间
            return CategoryType.SINGLE_AUDIO;
        } else if(CategoryType.SCREEN_RECORD.value().equals(categoryCode)){
            //投屏直播间
            return CategoryType.SCREEN_RECORD;
        }
        return CategoryType.VIDEO_AUDIO;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because of the getClass check, the anonymous subclasses built in getDefaults never equal
        // a plain AnchorModel with the same memberId.
        if (o == null || getClass() != o.getClass()) return false;
        AnchorModel that = (AnchorModel) o;
        return Objects.equals(memberId, that.memberId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(memberId);
    }

    /**
     * Sets the one liveStatus value that isLiving accepts.
     */
    @JSONField(deserialize = false, serialize = false)
    public void toDefaults(){
        liveStatus = 1;
    }

    public static PageResult<AnchorModel> getDefaults(Page mPage){
        PageResult<AnchorModel> pageResult = new PageResult<>();
        pageResult.list = new ArrayList<>();
        // Page 3 or lower yields 20 entries and a pageTotal of 5; higher pages return an empty
        // list with pageTotal untouched here.
        if(mPage.page <= 3){
            pageResult.pageTotal = 5;
            for(int i = 0; i < 20; i++){
                final int index = i;
                pageResult.list.add(new AnchorModel(){{
                    //TODO 测试数据
                    memberId = String.valueOf(lastId++);
                    nickname = "牛" + memberId;
                    // Indexes 0 and 1 get 99 and the rest get 3, so none of these entries passes
                    // isLiving; only index 0 gets a ticket of 88.
                    liveStatus = (index == 0 || index == 1) ? 99 : 3;
                    coverImage = "https://cdn.example/mcmem/zb/19/12/06/1575617098319.png";
                    roomCode = "HT_" + memberId;
                    roomName = "牛逼ing";
                    ticket = index == 0 ? 88 : 0;
                }});
            }
        }
        return pageResult;
    }

}
