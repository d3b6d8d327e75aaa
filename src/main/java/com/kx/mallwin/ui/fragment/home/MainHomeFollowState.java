/*
 * Lists the follow-area states, each with a numeric code, a tip string resource, an image, and
 * visibility flags for the area's root and for its login view.
 */
package com.kx.mallwin.ui.fragment.home;

import android.view.View;

import com.kx.mallwin.R;

import java.io.Serializable;

public enum MainHomeFollowState implements Serializable {
    UnLogin(0, View.VISIBLE, -1, R.drawable.img_main_home_nologin, View.VISIBLE),
    IsLogin(1, View.VISIBLE, R.string.main_home_no_follow_tips, R.drawable.img_main_home_no_follow, View.GONE),
    NoFollow(10, View.VISIBLE, R.string.main_home_no_follow_tips, R.drawable.img_main_home_no_follow, View.GONE),
    HasFollow(20, View.GONE, R.string.main_home_no_follow_tips, R.drawable.img_main_home_no_follow, View.GONE);
    public final int val;
    public final int tips;
    public final int img;
    public final int rootVisible;
    public final int loginVisible;

    /**
     * Parameters come in the order val, rootVisible, tips, img, loginVisible, unlike the field
     * order; UnLogin passes -1 in place of a tip string resource.
     */
    MainHomeFollowState(int val, int rootVisible, int tips, int img, int loginVisible) {
        this.val = val;
        this.rootVisible = rootVisible;
        this.tips = tips;
        this.img = img;
        this.loginVisible = loginVisible;
    }

}
