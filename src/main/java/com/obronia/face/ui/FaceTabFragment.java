/*
 * Builds a tab strip from the face groups returned by FaceMgr.faceGroup(). For each tab it adds,
 * it also adds a FaceListFragment, so a tab's position indexes its fragment in the fragments list.
 * It skips null or empty groups, and it skips every group when no handler is set; when the
 * handler's isOnlyEmoji returns true, only emoji groups are kept. The first tab's fragment is
 * shown in the face_select container and its tab is greyed. Later selections show the chosen
 * fragment, hide the one left, and swap backgrounds between grey and white. setFaceHandler must
 * run before init(Bundle), as newInstance arranges.
 */
package com.obronia.face.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.component.util.FragmentUtils;
import com.obronia.face.R;
import com.obronia.repository.data.model.response.common.FaceGroup;
import com.obronia.repository.util.FaceMgr;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FaceTabFragment extends BaseSupportFragment {

    private TabLayout tabLayout;
    private IFaceHandler iFaceHandler;
    /**
     * Parallel to the tabs: entry i is the fragment for tab i.
     */
    private List<Fragment> fragments;
    private List<FaceGroup> mFaces;

    public FaceTabFragment setFaceHandler(IFaceHandler iFaceHandler) {
        this.iFaceHandler = iFaceHandler;
        return this;
    }

    public static FaceTabFragment newInstance(IFaceHandler iFaceHandler) {

        Bundle args = new Bundle();
        FaceTabFragment fragment = new FaceTabFragment();
        fragment.setArguments(args);
        fragment.setFaceHandler(iFaceHandler);
        return fragment;
    }


    @Override
    public int layoutRes() {
        return R.layout.fragment_face_tab;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Reads the groups each time the view is initialised; null or empty leaves the strip
        // blank.
        mFaces = FaceMgr.faceGroup();
        tabLayout = root.findViewById(R.id.tab_layout);
        fragments = new ArrayList<>();
        initTab();
    }

    @Override
    public void initData() {

    }

    private void initTab() {
        if (mFaces == null || mFaces.isEmpty()) {
            return;
        }

        for (FaceGroup fGroup : mFaces) {
            if (fGroup == null || fGroup.isEmpty()) {
                continue;
            }
            //只需要emoji
            if (iFaceHandler != null) {
                // isOnlyEmoji defaults to true in IFaceHandler, so non-emoji groups appear only
                // for handlers that override it.
                if (iFaceHandler.isOnlyEmoji()) {
                    if (!fGroup.isEmoji()) {
                        continue;
                    }
                }
            } else {
                // Without a handler no tab is added at all, so the strip stays empty.
                continue;
            }

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(R.layout.tpl_face_tab_text);
            ImageView iv = tab.getCustomView().findViewById(R.id.tab);
            // The icon is loaded circle-cropped, with the emoji drawable shown while loading and
            // on error.
            Glide.with(requireActivity())
                    .load(fGroup.icon)
                    .apply(RequestOptions.circleCropTransform()
                            .error(R.drawable.icon_emoji)
                            .placeholder(R.drawable.icon_emoji))
                    .into(iv);
            tabLayout.addTab(tab);

            // Added in the same iteration as its tab, which keeps tab and fragment indexes
            // aligned.
            fragments.add(FaceListFragment.newInstance(iFaceHandler, fGroup.type, fGroup.list));
        }

        // With no tabs, the method returns before the listener is registered.
        if (tabLayout.getTabCount() > 0) {
            // The listener is only added after this block, so the first fragment and highlight are
            // applied here directly.
            FragmentUtils.showFragmentToActivity(R.id.face_select,
                    getChildFragmentManager(), fragments.get(0));
            TabLayout.Tab temp = tabLayout.getTabAt(0);
            if (temp != null) {
                temp.select();
                if (temp.getCustomView() != null) {
                    temp.getCustomView().setBackgroundColor(Color.parseColor("#E5E5E5"));
                }
            }
        } else {
            return;
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentUtils.showFragmentToActivity(R.id.face_select,
                        getChildFragmentManager(), fragments.get(tab.getPosition()));
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setBackgroundColor(Color.parseColor("#E5E5E5"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselecting hides the fragment rather than removing it, so each group's fragment
                // persists between switches.
                FragmentUtils.hideFragmentToActivity(R.id.face_select,
                        getChildFragmentManager(), fragments.get(tab.getPosition()));
                if (tab.getCustomView() != null) {
                    tab.getCustomView().setBackgroundColor(Color.WHITE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
