/*
 * Lists the two home tabs with a numeric value and a title string resource each; getTabs returns
 * them as follow, then recommend.
 */
package com.kx.mallwin.ui.fragment.home;

import android.content.Context;

import com.kx.mallwin.R;

import java.util.Arrays;
import java.util.List;

public enum MainHomeTab {
    follow(1, R.string.main_home_follow),
    /**
     * This evaluates to 2.
     */
    recommend(1+1, R.string.main_home_recommend);
    final int val;
    public final int txtRes;

    MainHomeTab(int val, int txtRes) {
        this.val = val;
        this.txtRes = txtRes;
    }

    public static List<MainHomeTab> getTabs(Context context) {
        return Arrays.asList(follow, recommend);
    }

}
