/*
 * Hosts a MainHomeFollowViewHolder on the root view and passes it the skip handler. The tab and
 * skip handler are set through chained setters called from newInstance, not through the arguments
 * bundle.
 */
package com.kx.mallwin.ui.fragment.home;

import android.os.Bundle;

import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.kx.mallwin.R;

public class MainHomeFollowFragment extends BaseSupportFragment {
    MainHomeFollowViewHolder mHolder;
    MainHomeTab mainHomeTab;
    MainHomeISkipHandler mSkipHandler;

    public MainHomeFollowFragment() {

    }

    public MainHomeFollowFragment setSkipHandler(MainHomeISkipHandler skipHandler) {
        this.mSkipHandler = skipHandler;
        return this;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        this.mHolder = new MainHomeFollowViewHolder(root);
        // The handler has to be set before init runs, because it is passed to the holder only
        // here.
        mHolder.setSkipHandler(this.mSkipHandler);
    }

    @Override
    public void initData() {
        // Relies on init having created the holder first.
        this.mHolder.init(this.root);
    }


    @Override
    public int layoutRes() {
        return R.layout.fragment_main_home_item;
    }

    public MainHomeFollowFragment setMainHomeTab(MainHomeTab tab) {
        this.mainHomeTab = tab;
        return this;
    }

    public static MainHomeFollowFragment newInstance(MainHomeTab tab, MainHomeISkipHandler skipHandler) {
        Bundle args = new Bundle();
        MainHomeFollowFragment fragment = new MainHomeFollowFragment();
        fragment.setArguments(args);
        fragment.setMainHomeTab(tab);
        fragment.setSkipHandler(skipHandler);
        return fragment;
    }
}
