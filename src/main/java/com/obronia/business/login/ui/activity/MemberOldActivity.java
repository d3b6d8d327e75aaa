/*
 * Hosts a two-page login and register screen, a row of third-party login entries and a user
 * agreement link. init first builds the channel entries and the agreement text, then creates a
 * pager whose first page is a login fragment and second a register fragment, and a tab strip
 * styled one of two ways depending on the vendor. Each channel getter kept in unions is bound to
 * this activity during setup, and later receives every onActivityResult and onPause the activity
 * sees. Pressing home while not logged in posts an event before the item is reported as not
 * handled here.
 */
package com.obronia.business.login.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.app.view.NoScrollViewPager;
import com.obronia.business.login.McUtils;
import com.obronia.business.login.Member;
import com.obronia.business.login.R;
import com.obronia.business.login.ui.fragment.MemberLoginFragment;
import com.obronia.business.login.ui.fragment.MemberRegisterFragment;
import com.obronia.business.login.vendor.interfaces.impl.Vendor;
import com.obronia.component.ui.activity.BaseToolbarActivity;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.constants.H5Article;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppSettingsModel;
import com.obronia.repository.util.Objects;
import com.obronia.util.SizeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MemberOldActivity extends BaseToolbarActivity {

    NoScrollViewPager mViewPager;
    /**
     * Holds string resource ids; its size of two sets the pager page count, the offscreen limit
     * and the tab count, and its order must match getItem.
     */
    List<Integer> titles;
    TextView user_agreement_tv;

    /**
     * Filled only by initOtherChannel, and every entry has already had unionHandler().init called,
     * because the lifecycle forwards below call unionHandler() without a null check.
     */
    List<MemberData.Channel.IGetter> unions = new ArrayList<>();

    @Override
    public int layoutRes() {
        // The two layouts must both contain the ids looked up in init, except member_root, which
        // is checked for null.
        if (Member.getVendor() == Vendor.MOREWIN) {
            return R.layout.activity_mcenter_morewin_login;
        }
        return R.layout.activity_mcenter_cclive_login;
    }

    MagicIndicator login_tab;

    @Override
    public void init(Bundle savedInstanceState) {
        // Lets the content draw behind the system bars; the bottom inset padding below is applied
        // only when the chosen layout defines member_root.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initOtherChannel();
        initUserAgreement();

        View root = findViewById(R.id.member_root);
        if (root != null) {
            ViewCommonUtils.setBottomInsetPadding(root, true);
        }

        titles = Arrays.asList(
                R.string.mcenter_tab_login,
                R.string.mcenter_tab_register);

        login_tab = findViewById(R.id.login_tab);
        mViewPager = findViewById(R.id.login_viewpager);
        // A limit equal to the page count keeps both fragments alive, while the adapter behaviour
        // resumes only the visible one.
        mViewPager.setOffscreenPageLimit(titles.size());
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is login and any other position is register, matching the order in
                // titles.
                if (position == 0) {
                    return MemberLoginFragment.newInstance();
                } else {
                    return MemberRegisterFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return titles.size();
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The vendor branch changes only the tab look: plain white titles with a triangle marker
        // here, and scaling, recoloured custom titles in the other branch.
        if (Member.getVendor() == Vendor.MOREWIN) {
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(final Context context, final int index) {
                    final int titleRes = titles.get(index);
                    SimplePagerTitleView simple = new SimplePagerTitleView(context);
                    simple.setNormalColor(0xffffffff);
                    simple.setSelectedColor(0xffffffff);
                    simple.setTag(R.id.login_tab, index);
                    simple.setText(titleRes);
                    // Half the screen width per title makes the two tabs span the whole width, for
                    // example 540 px each on a 1080 px wide screen.
                    simple.setMinWidth(context.getResources().getDisplayMetrics().widthPixels / 2);
                    simple.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
                    simple.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index is read back from the tag stored above, so each title
                            // moves the pager to its own page.
                            int tabIndex = (int) v.getTag(R.id.login_tab);
                            mViewPager.setCurrentItem(tabIndex);
                        }
                    });
                    return simple;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                    // A line height of zero leaves only the triangle visible under the selected
                    // tab.
                    indicator.setLineHeight(0);
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setLineColor(Color.WHITE);
                    indicator.setTriangleWidth(SizeUtils.dp2px(context, 14f));
                    indicator.setTriangleHeight(SizeUtils.dp2px(context, 6f));
                    return indicator;
                }
            });
        } else {
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return titles.size();
                }

                @Override
                public IPagerTitleView getTitleView(final Context context, final int index) {
                    CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                    View view = LayoutInflater.from(context).inflate(R.layout.item_login_tab, null);
                    final int mNormalColor = Color.parseColor("#66FFFFFF");
                    final int mSelectedColor = context.getResources().getColor(R.color.colorPrimary);
                    final float mSelectedTextSize = 18f, mNormalTextSize = 16f;

                    TextView title = view.findViewById(R.id.tab_name);
                    title.setText(titles.get(index));
                    // Text starts at the selected size of 18 and is shrunk by scaling, so a scale
                    // of 1 means selected and mMinScale yields the visual size of 16.
                    title.setTextSize(mSelectedTextSize);

                    // Clicking the inflated content view jumps the pager to this tab's captured
                    // index.
                    view.setOnClickListener(v -> mViewPager.setCurrentItem(index));

                    commonPagerTitleView.setContentView(view);
                    commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                        // Ratio of normal to selected size, 16 / 18, about 0.889, the smallest
                        // scale a title reaches.
                        private final float mMinScale = mNormalTextSize / mSelectedTextSize;

                        @Override
                        public void onSelected(int index, int totalCount) {

                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {

                        }

                        @Override
                        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                            // As the tab is left the colour fades from primary to translucent
                            // white, and the scale falls from 1 at leavePercent 0 through about
                            // 0.944 at 0.5 to about 0.889 at 1.
                            int color = ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
                            float scale = (mMinScale - 1.0f) * leavePercent + 1.0f;
                            changeTitle(index, scale, color);
                        }


                        @Override
                        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                            // The mirror of onLeave: at enterPercent 0 the title is translucent
                            // white at about 0.889 scale, and at 1 it is primary coloured at full
                            // scale.
                            int color = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
                            float scale = mMinScale + (1.0f - mMinScale) * enterPercent;
                            changeTitle(index, scale, color);
                        }

                        // Finds the title through the navigator by index rather than capturing it;
                        // if that view is missing or not a CommonPagerTitleView, nothing changes.
                        private void changeTitle(int index, float scale, int color) {
                            TextView title = null;
                            if (getBaseContext() != null && commonNavigator != null) {
                                IPagerTitleView pagerTitleView = commonNavigator.getPagerTitleView(index);
                                if (pagerTitleView != null && pagerTitleView instanceof CommonPagerTitleView) {
                                    CommonPagerTitleView self = (CommonPagerTitleView) pagerTitleView;
                                    title = ((TextView) self.findViewById(R.id.tab_name));
                                }
                            }
                            if (title != null) {
                                title.setTextColor(color);
                                title.setScaleX(scale);
                                title.setScaleY(scale);
                            }
                        }
                    });
                    return commonPagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(final Context context) {
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                    indicator.setLineHeight(SizeUtils.dp2px(context, 3f));
                    indicator.setLineWidth(SizeUtils.dp2px(context, 18f));
                    indicator.setRoundRadius(SizeUtils.dp2px(context, 1.5f));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(context.getResources().getColor(R.color.colorPrimary));
                    return indicator;
                }
            });
        }
        // The navigator must be set before binding so that pager scroll events reach the title
        // callbacks and indicator.
        login_tab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(login_tab, mViewPager);

        // The screen always opens on the login page.
        mViewPager.setCurrentItem(0);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Home returns false without calling super, so this handler does not consume it; the
        // follow-tab event is sent only when no user is logged in.
        if (itemId == android.R.id.home) {
            if (!MemberInfoLiveData.isLogin()) {
                EventIntentLiveData.send(new EventWrapper<>("event_community_follow_tab"));
            }
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initUserAgreement() {

        user_agreement_tv = findViewById(R.id.user_agreement_tv);
        //  设置 列表协议文字
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.member_user_agreement_tips));
        // McUtils.append adds the agreement title after the tips text with this span attached; a
        // tap packs the agreement page bundle into an intent and posts it as an event rather than
        // opening anything directly.
        CharSequence contentSpannable = McUtils.append(spannableStringBuilder, getString(R.string.h5_title_user_agreement), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent data = new Intent();
                data.putExtras(H5Article.userAgreement.buildH5Bundle(widget.getContext()));
                EventIntentLiveData.send(new EventWrapper<>("event_h5", data));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overrides the default link colour and keeps the underline so the span reads as a
                // link.
                ds.setColor(Color.parseColor("#488FEE"));
                ds.setUnderlineText(true);
            }
        }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        user_agreement_tv.setText(contentSpannable);
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        user_agreement_tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 初始化 第三方登陆
     */
    private void initOtherChannel() {

        List<AppSettingsModel.ChannelsModel> loginChannels = AppConstants.filterChannels(AppSettingsModel.ChannelsModel.Type.login);
        // A first visibility decision from the config alone; with an empty list the early return
        // below leaves the section hidden.
        findViewById(R.id.other_login_channels).setVisibility(!Objects.isEmpty(loginChannels) && Modules.unionLogin.isShow() ? LinearLayout.VISIBLE : LinearLayout.GONE);

        if (Objects.isEmpty(loginChannels)) {
            return;
        }

        // Clearing first keeps repeated calls from registering the same handlers twice.
        unions.clear();

        LinearLayout unionPanel = findViewById(R.id.union_login_panel);
        LayoutInflater inflater = LayoutInflater.from(this);

        boolean show = false;
        for (Iterator<AppSettingsModel.ChannelsModel> iterator = loginChannels.iterator(); iterator.hasNext(); ) {
            AppSettingsModel.ChannelsModel item = iterator.next();
            //  获得相应的 渠道信息
            MemberData.Channel.IGetter getter = Member.getLoginChannel(item.code);
            if (getter != null) {
                //  需要先与Activity 绑定
                getter.unionHandler().init(() -> this);
                unions.add(getter);

                // The parent supplies layout params only; the view is attached by addView at the
                // end of each iteration.
                View v = inflater.inflate(R.layout.tpl_mcenter_union_login_item, unionPanel, false);
                // The getter travels on the view's tag, keyed by the layout id, so the click
                // listener reads it back instead of capturing the loop variable.
                v.setTag(R.layout.tpl_mcenter_union_login_item, getter);

                ImageView icon = v.findViewById(R.id.union_icon);
                // With no icon URL the image view keeps whatever the item layout shows by default.
                if (!TextUtils.isEmpty(item.icon)) {
                    Glide.with(icon).load(item.icon).into(icon);
                }

                v.setOnClickListener(tmp -> {
                    //  登陆
                    MemberData.Channel.IGetter t = (MemberData.Channel.IGetter) tmp.getTag(R.layout.tpl_mcenter_union_login_item);
                    if (t.unionHandler() != null) {
                        t.unionHandler().startUnion();
                    }
                });

                unionPanel.addView(v);

                // Records that at least one channel produced an entry, which the final visibility
                // check needs.
                if (!show) {
                    show = true;
                }
            } else {
                // Channels with no matching getter are dropped from loginChannels and get no
                // entry.
                iterator.remove();
            }
        }

        // Recomputed after the loop, so the section shows only if at least one entry was added and
        // the union login module is enabled; channels with no getter leave it hidden.
        findViewById(R.id.other_login_channels).setVisibility(show && Modules.unionLogin.isShow() ? LinearLayout.VISIBLE : LinearLayout.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every registered handler sees every result and must ignore request codes that are not
        // its own.
        for (MemberData.Channel.IGetter getter : unions) {
            getter.unionHandler().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        for (MemberData.Channel.IGetter getter : unions) {
            // Handlers are told whether the activity is finishing so they can tell a final pause
            // from a temporary one.
            getter.unionHandler().onPause(isFinishing());
        }

        // When leaving for good, the keyboard is hidden for whichever view holds focus, so it does
        // not stay open after the screen closes.
        if (isFinishing()) {
            final View view = getCurrentFocus();
            if (view != null) {
                final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
