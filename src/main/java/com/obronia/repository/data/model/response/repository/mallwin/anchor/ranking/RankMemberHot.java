package com.obronia.repository.data.model.response.repository.mallwin.anchor.ranking;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class RankMemberHot {

    @JSONField(name = "sort")
    public String sort;

    @JSONField(name = "value")
    public String value;

    /**
     * Returns "" for an empty sort, "99+" above 99, otherwise the original string. A "+" is
     * stripped before parsing, so "120+" becomes "99+", while "5+" is returned unchanged. A sort
     * that is not a number, such as an unranked marker, is returned as it is.
     */
    public String getSort(){
        String result = "";
        if(!TextUtils.isEmpty(sort)){
            result = sort;
            if(sort.contains("+")){
                result = sort.replace("+", "");
            }
            try {
                result = Integer.parseInt(result) > 99 ? "99+" : sort;
            } catch (NumberFormatException e) {
                result = sort;
            }
        }
        return result;
    }

}
