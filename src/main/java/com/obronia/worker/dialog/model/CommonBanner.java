/*
 * Banner record parsed by fastjson, with a validity check and a per-banner shown flag kept in the
 * "Banner" preferences store.
 */
package com.obronia.worker.dialog.model;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.annotation.JSONField;
import com.obronia.util.SPUtils;

public class CommonBanner {
    @JSONField(name = "id")
    public long id;
    @JSONField(name = "type")
    public int type;//类型  1：文字  2：图片
    /**
     * A text banner's "text" key and an image banner's "image" key both land here.
     */
    @JSONField(alternateNames = {"text","image"})
    public String context;//广告文本/广告图片地址
    @JSONField(name = "btnText")
    public String btnText;//按钮文本
    @JSONField(name ="startTime")
    public String startTime;
    @JSONField(name = "endTime")
    public String endTime;
    @JSONField(name = "url")
    public String url;//跳转地址
    @JSONField(name = "urlTarget")
    public int urlTarget;
    @JSONField(name = "title")
    public String title;//文字版弹窗标题


    public String getBtnText() {
        return TextUtils.isEmpty(btnText)?"参与":btnText;
    }

    /**
     * Needs type 1 or 2, non-empty content and link, and a nonzero id; type 3, or id 0, fails.
     */
    public boolean verify(){
        return (type == 1 || type ==2 )&&!TextUtils.isEmpty(context)&& !TextUtils.isEmpty(url)&&id!=0;
    }
    //是否已显示
    public void setShown(FragmentActivity context){
        // The key is "isShown" plus the id, so id 42 uses "isShown42" and each banner is tracked
        // separately.
        SPUtils spUtils = SPUtils.getInstance(context,"Banner");
        spUtils.put("isShown"+id , true);
    }

    public boolean isShown(FragmentActivity context){
        SPUtils spUtils = SPUtils.getInstance(context,"Banner");
        return spUtils.getBoolean("isShown"+id , false);
    }
}
