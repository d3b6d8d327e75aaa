/*
 * Shows the user's friends, follow and fans lists as three swipeable pages of
 * SocialRelationshipFragment, each created with a type id of 1, 2 or 3. The page to open comes
 * from the params_type extra, which counts from 1. The window draws edge to edge, so the toolbar
 * and root view take the system bar insets themselves. The pager adapter also sets each fragment's
 * menu visibility when it binds, showing menus only on the follow and fans pages while they are
 * current.
 */
package com.kx.mallwin.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;
import androidx.viewpager2.widget.ViewPager2;

import com.obronia.app.util.ViewCommonUtils;
import com.obronia.component.ui.activity.BaseToolbarActivity;
import com.obronia.repository.data.model.response.repository.community.CommunityGameModel;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.fragment.mine.mine.SocialRelationshipFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SocialRelationShipActivity extends BaseToolbarActivity {

    private MagicIndicator tabMainHome;
    private ViewPager2 viewPager;
    private final List<CommunityGameModel> listTitles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Stays 1, the friends page, when the intent carries no extras.
     */
    int typePosition = 1;
    String title;

    @Override
    public int layoutRes() {
        return R.layout.activity_social_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // With edge-to-edge drawing, the toolbar gets a top inset margin and the root a bottom
        // inset padding below, so content does not sit under the system bars.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(toolbar);
        if (windowInsetsControllerCompat != null) {
            // Passing false asks for light bar icons, suited to a dark bar background.
            windowInsetsControllerCompat.setAppearanceLightStatusBars(false);
            windowInsetsControllerCompat.setAppearanceLightNavigationBars(false);
        }
        ViewCommonUtils.setTopInsetMargin(toolbar, true);
        View root = findViewById(R.id.root);
        if (root != null) {
            ViewCommonUtils.setBottomInsetPadding(root, true);
        }
        if (getIntent().getExtras() != null) {
            title = getIntent().getStringExtra("params_title");
            typePosition = getIntent().getIntExtra("params_type", 1);
        }
        findViewById(R.id.back).setOnClickListener((v) -> {
            finish();
        });
        tabMainHome = findViewById(R.id.tab_main_home);
        viewPager = findViewById(R.id.view_pager);
        // The ids 1, 2 and 3 are handed to each fragment; fragments and listTitles stay parallel
        // by index.
        listTitles.add(new CommunityGameModel(1, getString(R.string.chat_lib_friends)));
        listTitles.add(new CommunityGameModel(2, getString(R.string.chat_lib_follow)));
        listTitles.add(new CommunityGameModel(3, getString(R.string.chat_lib_fans)));
        for (CommunityGameModel listTitle : listTitles) {
            fragments.add(SocialRelationshipFragment.newInstance(listTitle.id));
        }
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter == null) {
            viewPager.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int position) {
                    // Hands out the prebuilt instances from the list instead of constructing new
                    // ones.
                    return fragments.get(position);
                }

                @Override
                public int getItemCount() {
                    return fragments.size();
                }

                @Override
                public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
                    super.onBindViewHolder(holder, position, payloads);
                    Fragment fragment = fragments.get(position);
                    CommunityGameModel communityGameModel = listTitles.get(position);
                    // Example: with the pager on position 1, the follow fragment's menu is shown;
                    // the friends page at position 0 never shows one.
                    boolean isShowMenu = communityGameModel.id == 2 || communityGameModel.id == 3;
                    fragment.setMenuVisibility(viewPager.getCurrentItem() == position && isShowMenu);
                }
            });
        } else {
            adapter.notifyItemChanged(0, listTitles.size());
            tabMainHome.getNavigator().notifyDataSetChanged();
        }
        // A limit equal to the page count keeps all three pages alive while swiping; ViewPager2
        // clamps the target index below, so a params_type of 0 still opens the first page.
        viewPager.setOffscreenPageLimit(listTitles.size());
        // typePosition 从 1 开始
        viewPager.setCurrentItem(typePosition - 1);

    }
}
