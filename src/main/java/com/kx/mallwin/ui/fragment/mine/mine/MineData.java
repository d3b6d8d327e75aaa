/*
 * Defines the rows of the personal-center menu as enum constants, each carrying a label, an icon,
 * a page path, a login requirement and an int value, and most supplying their own click handler or
 * binding. The static builders getAll, getAll450 and getFlashAppMy assemble the row list for a
 * screen variant, filtering by module visibility, permissions and login or anchor state. Rows are
 * bound through MineHolder, which resets recycled fan-avatar and refresh views before the base
 * binding runs. Many taps go through a fast-click guard, a login check and a module availability
 * check whose doAvailable callback opens an H5 page. The wallet row can also reload the balance
 * into UserBalanceLiveData while spinning its refresh icon.
 */
package com.kx.mallwin.ui.fragment.mine.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.aouter.Router;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.app.view.ISettings;
import com.obronia.app.view.span.MineLevelISpan;
import com.obronia.app.view.span.VipLevelISpan;
import com.obronia.business.analytics.Analytics;
import com.obronia.business.h5.x5.H5;
import com.obronia.business.level.LevelTagSpan;
import com.obronia.business.vip.util.span.VipLevelTagSpan;
import com.obronia.business.zxing.activity.QRCodeActivity;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.PrivateModelLiveData;
import com.obronia.repository.data.livedata.ShowTagModelLiveData;
import com.obronia.repository.data.livedata.UserBalanceLiveData;
import com.obronia.repository.data.livedata.VipGradeLiveData;
import com.obronia.repository.data.livedata.VipMemberInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.LoginClient;
import com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking.RankType;
import com.obronia.repository.data.model.params.repository.mallwin.live.ShowTagTheme;
import com.obronia.repository.data.model.params.repository.mallwin.member.MemberBalanceParams;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.repository.mallwin.live.Authority;
import com.obronia.repository.data.model.response.repository.mallwin.live.LevelTag;
import com.obronia.repository.data.model.response.repository.mallwin.member.MemberBalance;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppSettingsModel;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipGrade;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipMemberInfo;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.repository.util.Local;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.kx.mallwin.R;
import com.kx.mallwin.data.model.MainCache;
import com.kx.mallwin.ui.activity.SettingsActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Each constant is one menu row and a singleton, so any state stored on a constant (extras, the
 * wallet's disposable) is shared by every row that binds it.
 */
public enum MineData implements ISettings.IData<MineData.MineHolder> {

    /**
     * Wallet row: shows the cached balance on the right and, when logged in, a refresh button that
     * reloads the balance.
     */
    myWallet(0, R.string.main_mine_my_wallet, R.drawable.icon_mine_wallet, "wallet", true) {

        @Override
        public int rightDrawLeft() {
            // Shows the gold icon beside the balance only for a logged-in member and returns 0
            // otherwise.
            return MemberInfoLiveData.isLogin() ? R.drawable.icon_gold_big : 0;
        }

        @Override
        public View.OnClickListener itemClickListener() {
            ActivityManager.getInstance().topOfStackActivity();
            return super.itemClickListener();
        }

        // In-flight balance request; because the enum constant is a singleton, this blocks a
        // second refresh from any bound row until doFinally clears it.
        Disposable disposable;

        // Calls the inherited bind first, then adds the refresh button and the balance text on top
        // of it.
        @Override
        public void bind(MineHolder holder) {
            super.bind(holder);
            // MineHolder.bind has already hidden the refresh icon and cleared its listener, so a
            // logged-out member leaves this row with no refresh action.
            if (holder.refresh_box != null) {
                if (MemberInfoLiveData.isLogin()) {
                    holder.refresh_center.setVisibility(View.VISIBLE);
                    holder.refresh_box.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (ViewClickUtils.isFastClick(v))
                                return;

                            // The click lands on the refresh container; the spinning icon is taken
                            // as its first child, and nothing happens if that child is not an
                            // ImageView.
                            if (v instanceof ViewGroup) {
                                View view = ((ViewGroup) v).getChildAt(0);

                                if (view instanceof ImageView)
                                    doRefresh((ImageView) view);
                            }
                        }

                        // Runs at most one reload: it stops if the icon is already spinning, if a
                        // request is still live, or if the member logged out since the row was
                        // bound.
                        private void doRefresh(ImageView imageView) {
                            // beginBalanceAnim sets the activated flag and endBalanceAnim clears
                            // it, so the flag marks a reload in progress.
                            if (imageView.isActivated())
                                return;

                            // A second guard on the request itself, in case the icon was rebound
                            // or its flag reset while the request was still running.
                            if (disposable != null && !disposable.isDisposed())
                                return;

                            if (!MemberInfoLiveData.isLogin())
                                return;

                            MemberBalanceParams memberBalanceParams = new MemberBalanceParams("0");

                            MemberCenterRepository memberCenterRepository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(), MemberCenterLocalDataSource.getInstance());
                            // Takes a single result from the balance stream; doFinally runs on
                            // success, error or dispose, so the disposable is always released and
                            // the spin always stopped.
                            disposable = memberCenterRepository.getBalance(memberBalanceParams).singleOrError().doFinally(() -> {
                                disposable = null;
                                endBalanceAnim(imageView);
                            }).subscribeWith(new DisposableSingleObserver<MemberBalance>() {
                                @Override
                                protected void onStart() {
                                    super.onStart();
                                    // The spin starts on subscription, before any result arrives,
                                    // so it covers the whole request.
                                    beginBalanceAnim(imageView);
                                }

                                @Override
                                public void onSuccess(MemberBalance data) {
                                    // postValue publishes the new balance to observers of
                                    // UserBalanceLiveData; the row text updates only when the row
                                    // is bound again, because bind reads the value.
                                    UserBalanceLiveData.INSTANCE.getLiveData().postValue(data);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Errors are only printed; the previous balance stays on
                                    // screen and doFinally still ends the spin.
                                    e.printStackTrace();
                                }
                            });
                        }
                    });
                }
            }
            // The balance is drawn on the right-hand text in a fixed amber color.
            if (holder.settings_right != null) {
                holder.settings_right.setTextColor(Color.parseColor("#FFB400"));
                MemberBalance memberBalance = UserBalanceLiveData.INSTANCE.getLiveData().getValue();
                // The balance is blank both when no balance has been loaded yet and while a
                // transfer is in progress; for example a value with transfering true shows as an
                // empty string.
                boolean isTransferEnd = memberBalance != null && !memberBalance.transfering;
                String balance = isTransferEnd ? memberBalance.balance : "";
                // A NORMAL style span over the whole text keeps the balance unbolded; on an empty
                // balance the span covers the range 0 to 0.
                SpannableStringBuilder span = new SpannableStringBuilder(balance);
                span.setSpan(new StyleSpan(Typeface.NORMAL), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.settings_right.setText(span);
            }
        }
    },
    /**
     * officialShop and myBag keep the default click handler, which opens their pager path after
     * the login and module checks.
     */
    officialShop(1, R.string.main_mine_official_shop, R.drawable.icon_mine_shopping, "mall", true),
    myBag(2, R.string.main_mine_my_bag, R.drawable.icon_mine_bag, "myPackage", true),
    myCommunity(1, R.string.community_my_community, R.drawable.icon_mine_community) {
        @Override
        public View.OnClickListener itemClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewClickUtils.isFastClick(v))
                        return;
                    if (!MemberInfoLiveData.isLogin())
                        MemberBehavior.create().login();
                }
            };
        }
    },
    /**
     * Game row: after login and module checks it opens the game page; when no module is registered
     * under this row's name, the tap does nothing.
     */
    myGame(3, R.string.chat_lib_game_record, R.drawable.icon_me_game_selector, "game", true) {
        @Override
        public View.OnClickListener itemClickListener() {
            return (v) -> {
                if (ViewClickUtils.isFastClick(v))
                    return;
                if (needLogin() && !MemberInfoLiveData.isLogin()) {
                    MemberBehavior.create().login();
                } else {
                    // Modules are looked up by the enum constant's name, so renaming a constant
                    // changes which module gates it.
                    Modules module = Modules.get(name());
                    if (module != null)
                        module.isAvailable(new Modules.IGetter() {
                            @Override
                            public void doAvailable() {
                                H5.Pager.skip(v.getContext(), 0, "game", true);
                            }

                            @Override
                            public FragmentActivity requireActivity() {
                                return AllowingStateLossUtils.getFragmentActivity(v.getContext());
                            }
                        });
                }
            };
        }
    },
    /**
     * Level row: replaces the inherited bind and draws the member's level tag on the right-hand
     * text.
     */
    myLevel(4, R.string.main_mine_my_level, R.drawable.icon_mine_grade, "grade", true) {
        @Override
        public void bind(MineHolder holder) {
            // With no cached personal info the builder stays empty, so the right-hand text is
            // cleared but still made visible.
            MyInfoModel model = PersonInfoLiveData.INSTANCE.getPersonInfo();
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            if (model != null) {
                // The level tag is resolved from the show-tag data for the light theme using the
                // model's level.
                LevelTag levelTag = ShowTagModelLiveData.getLevelTag(ShowTagTheme.LIGHT, String.valueOf(1), model.level);
                LevelTagSpan levelTagSpan = new LevelTagSpan(holder.settings_right, levelTag, new MineLevelISpan());
                // ViewCommonUtils.append is given placeholder text plus the tag span, which draws
                // the tag in place of that text.
                ViewCommonUtils.append(ssb, "level", levelTagSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.settings_right.setText(ssb);
            holder.settings_right.setVisibility(View.VISIBLE);
        }
    },
    /**
     * VIP row: shows the member's VIP medal on the right and opens the VIP page after the vip
     * module check, with no login check in its click handler.
     */
    vipLevel(3, R.string.main_mine_vip_privilege, R.drawable.icon_mine_vip, "vip", true) {
        @Override
        public void bind(MineHolder holder) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            VipMemberInfo vipMemberInfo = VipMemberInfoLiveData.INSTANCE.getLiveData().getValue();
            // The medal is drawn only when member info exists and reports the medal should show;
            // otherwise the right-hand text is set empty.
            boolean isShow = vipMemberInfo != null && vipMemberInfo.isShowMedal();
            if (isShow) {
                // The grade is looked up by the member's VIP id from the cached grade list.
                VipGrade vipGrade = VipGradeLiveData.INSTANCE.getVipGradeById(vipMemberInfo.vip.id);
                VipLevelTagSpan span = new VipLevelTagSpan(holder.settings_right, vipGrade, new VipLevelISpan(), 0.625f);
                ViewCommonUtils.append(ssb, "vipLevel", span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.settings_right.setText(ssb);
            holder.settings_right.setVisibility(View.VISIBLE);
        }

        @Override
        public View.OnClickListener itemClickListener() {
            return (v) -> {
                if (ViewClickUtils.isFastClick(v))
                    return;
                Modules.vip.isAvailable(new Modules.IGetter() {
                    @Override
                    public void doAvailable() {
                        H5.Pager.skip(v.getContext(), 0, "vip", true);
                    }

                    @Override
                    public FragmentActivity requireActivity() {
                        return AllowingStateLossUtils.getFragmentActivity(v.getContext());
                    }
                });
            };
        }
    },
    /**
     * Ranking row: opens the rank list through the router with no login or module check.
     */
    sysRank(5, R.string.chat_lib_ranking_list_my, R.drawable.icon_mine_ranks) {
        @Override
        public View.OnClickListener itemClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewClickUtils.isFastClick(v))
                        return;
                    Router.Companion.getInstance().navigateActivity(v.getContext(), "rank_list");
                }
            };
        }
    },
    /**
     * Fan-contribution row: shows up to three fan avatars in place of the right-hand text and
     * opens the contribution ranking.
     */
    fansRank(6, R.string.chat_lib_user_rank_fans_contribute, R.drawable.icon_fans_rank) {
        @Override
        public void bind(MineHolder holder) {
            // Only a List in extras switches the row to avatar mode; with anything else the reset
            // done by MineHolder.bind stays, leaving the avatar list hidden.
            if (extras != null && extras instanceof List) {
                List<String> imgRs = (List<String>) extras;
                holder.settings_right.setVisibility(View.GONE);
                holder.rv_fans.setVisibility(View.VISIBLE);

                List<String> tmp;
                // subList keeps the first three entries; for example [a, b, c, d] becomes [a, b,
                // c].
                if (imgRs.size() > 3) {
                    tmp = imgRs.subList(0, 3);
                } else {
                    tmp = imgRs;
                }

                List<Object> objectList = new ArrayList<>();
                // The kept entries are copied in reverse order, so [a, b, c] reaches the adapter
                // as [c, b, a].
                for (int i = tmp.size() - 1; i >= 0; i--) {
                    objectList.add(tmp.get(i));
                }
                // This assumes holder.adapter was set up for this row; MineHolder's constructor
                // does not create it.
                holder.adapter.setData(objectList);
            }
        }

        @Override
        public View.OnClickListener itemClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewClickUtils.isFastClick(v))
                        return;
                    Context context = v.getContext();
                    Intent intent = new Intent();
                    // Opens the contribution ranking for the current member's id.
                    intent.putExtra("rank_type", RankType.CONTRIBUTE);
                    intent.putExtra("key_app_member_id", MemberInfoLiveData.getId());
                    Router.Companion.getInstance().navigateActivity(context, "rank", intent);
                }
            };
        }
    },
    /**
     * Anchor-center row: same login and module flow as the game row, but navigates only when
     * personal info is already cached.
     */
    anchorCenter(7, R.string.main_mine_anchor_center, R.drawable.icon_me_host_center_selector, "anchor/index", true) {
        @Override
        public View.OnClickListener itemClickListener() {
            return (v) -> {
                if (ViewClickUtils.isFastClick(v))
                    return;
                if (needLogin() && !MemberInfoLiveData.isLogin()) {
                    MemberBehavior.create().login();
                } else {
                    Modules module = Modules.get(name());
                    if (module != null)
                        module.isAvailable(new Modules.IGetter() {
                            @Override
                            public void doAvailable() {
                                // Without cached personal info the tap ends silently after the
                                // availability check.
                                MyInfoModel myInfoModel = PersonInfoLiveData.INSTANCE.getPersonInfo();
                                if (myInfoModel != null)
                                    H5.Pager.skip(v.getContext(), 0, "anchor/index", true);
                            }

                            @Override
                            public FragmentActivity requireActivity() {
                                return AllowingStateLossUtils.getFragmentActivity(v.getContext());
                            }
                        });
                }
            };
        }
    },
    /**
     * Family row: unlike the game row, it opens the family page directly when no module is
     * registered under its name.
     */
    anchorFamily(8, R.string.main_mine_family_center, R.drawable.icon_me_family_selector, "family", true) {

        @Override
        public View.OnClickListener itemClickListener() {
            return (v) -> {
                if (ViewClickUtils.isFastClick(v))
                    return;
                if (needLogin() && !MemberInfoLiveData.isLogin()) {
                    MemberBehavior.create().login();
                } else {
                    Modules module = Modules.get(name());
                    if (module == null) {
                        H5.Pager.skip(v.getContext(), 0, "family", true);
                    } else {
                        module.isAvailable(new Modules.IGetter() {
                            @Override
                            public void doAvailable() {
                                H5.Pager.skip(v.getContext(), 0, "family", true);
                            }

                            @Override
                            public FragmentActivity requireActivity() {
                                return AllowingStateLossUtils.getFragmentActivity(v.getContext());
                            }
                        });
                    }
                }
            };
        }
    },
    /**
     * Contact row: builds the support link from app settings by filling in the member's nickname,
     * language and id.
     */
    contactUs(9, R.string.main_mine_contact_us, R.drawable.icon_me_contact_us_selector, "contact", true) {

        @Override
        public View.OnClickListener itemClickListener() {
            // For the MOREWIN login client the contact row falls back to the default handler,
            // which opens the pager path "contact".
            if (LoginClient.getCurrent() != LoginClient.MOREWIN)
                return (v) -> {
                    if (ViewClickUtils.isFastClick(v))
                        return;
                    if (needLogin() && !MemberInfoLiveData.isLogin()) {
                        MemberBehavior.create().login();
                    } else {
                        Context context = v.getContext();
                        Local.Language language = Local.getCurrent(context);
                        // Keeps only the language part of the locale code; for example "zh-CN"
                        // gives "zh".
                        String[] cs = language.code.split("-");
                        String code;
                        // split drops trailing empty strings, so a code such as "-" yields an
                        // empty array and the whole code is used instead.
                        if (cs.length > 0)
                            code = cs[0];
                        else
                            code = language.code;

                        Modules module = Modules.get(name());
                        if (module != null)
                            module.isAvailable(new Modules.IGetter() {
                                @Override
                                public void doAvailable() {
                                    AppSettingsModel appSettingsModel = AppConstants.getAppSettings();
                                    // Nothing opens when settings are missing or the link is
                                    // empty.
                                    if (appSettingsModel != null && !TextUtils.isEmpty(appSettingsModel.contactTeamLink)) {
                                        String contactTeamLink = appSettingsModel.contactTeamLink;
                                        MemberInfo memberInfo = MemberInfoLiveData.getInfo();
                                        // String.replace substitutes every occurrence of each
                                        // placeholder, so a link can repeat a placeholder.
                                        contactTeamLink = contactTeamLink.replace("{nickname}", memberInfo.nickname);
                                        contactTeamLink = contactTeamLink.replace("{landCode}", code);
                                        contactTeamLink = contactTeamLink.replace("{memberId}", memberInfo.id);
                                        // The page is opened with the localized contact-us title
                                        // rather than a title from the link.
                                        H5.openH5(v.getContext(), v.getContext().getString(R.string.main_mine_contact_us), contactTeamLink);
                                    }
                                }

                                @Override
                                public FragmentActivity requireActivity() {
                                    return AllowingStateLossUtils.getFragmentActivity(v.getContext());
                                }
                            });
                    }
                };
            return super.itemClickListener();
        }
    },
    /**
     * Feedback row: login not required by default; like the family row, it opens the page directly
     * when no module exists.
     */
    feedBack(10, R.string.main_mine_feedback, R.drawable.icon_me_feedback_selector, "feedback") {
        @Override
        public View.OnClickListener itemClickListener() {
            return (v) -> {
                if (ViewClickUtils.isFastClick(v))
                    return;
                if (needLogin() && !MemberInfoLiveData.isLogin()) {
                    MemberBehavior.create().login();
                } else {
                    Modules module = Modules.get(name());
                    if (module == null) {
                        H5.Pager.skip(v.getContext(), 0, "feedback", true);
                    } else {
                        module.isAvailable(new Modules.IGetter() {
                            @Override
                            public void doAvailable() {
                                H5.Pager.skip(v.getContext(), 0, "feedback", true);
                            }

                            @Override
                            public FragmentActivity requireActivity() {
                                return AllowingStateLossUtils.getFragmentActivity(v.getContext());
                            }
                        });
                    }
                }
            };
        }

    },
    /**
     * Scan row: opens the QR scanner for a logged-in member, asking for camera permission first
     * when it is missing.
     */
    scan(15, R.string.qrc_code_title, R.drawable.icon_me_scan_selector) {

        @Override
        public View.OnClickListener itemClickListener() {
            // Request codes used for the scanner result and the permission request.
            final int SAO_YI_SAO_CODE = 1980;
            final int CAMERA_PERMISSION_CODE = 100;

            final String[] cameraPermissions = {
                    Manifest.permission.CAMERA
            };

            // The activity is captured when the listener is built, not when the row is tapped, and
            // both the scanner and the permission dialog use it.
            Activity activity = ActivityManager.getInstance().topOfStackActivity();
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    // The network check runs before the fast-click guard, so offline taps show the
                    // toast and stop there.
                    if (!NetworkUtils.isConnected(context)) {
                        ToastUtils.showShort(context, R.string.network_unavailable);
                        return;
                    }
                    if (ViewClickUtils.isFastClick(v))
                        return;
                    if (MemberInfoLiveData.isLogin()) {
                        // With permission already granted the scanner starts at once; otherwise
                        // the permission request is shown, and the scanner does not start from
                        // this tap.
                        if (EasyPermissions.hasPermissions(context, cameraPermissions)) {
                            QRCodeActivity.start(activity, SAO_YI_SAO_CODE);
                        } else {
                            // The rationale text is shown when the system decides an explanation
                            // is needed before asking again.
                            EasyPermissions.requestPermissions(new PermissionRequest.Builder(activity, CAMERA_PERMISSION_CODE, cameraPermissions)
                                    .setRationale(context.getString(R.string.warning_imagepicker_permission_camera_denied))
                                    .setPositiveButtonText(android.R.string.ok)
                                    .setNegativeButtonText(android.R.string.cancel)
                                    .build());
                        }
                    } else {
                        MemberBehavior.create().login();
                    }

                }
            };
        }
    },
    /**
     * Settings row: opens SettingsActivity directly, with no login or module check.
     */
    setting(11, R.string.main_mine_setting, R.drawable.icon_me_set_selector) {
        @Override
        public View.OnClickListener itemClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewClickUtils.isFastClick(v))
                        return;
                    v.getContext().startActivity(new Intent(v.getContext(), SettingsActivity.class));
                }
            };
        }
    },
    /**
     * Sign-in row: opens the daily bonus page for a result, or starts login when logged out.
     */
    signin(12, R.string.main_mine_signin, R.drawable.icon_mine_signin) {
        @Override
        public View.OnClickListener itemClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    if (ViewClickUtils.isFastClick(v))
                        return;
                    // The constant's val is passed as the request value for the bonus page.
                    if (MemberInfoLiveData.isLogin())
                        H5.Pager.skipForResult(v.getContext(), "", "dailyBonus", val);
                    else
                        MemberBehavior.create().login();
                    // The analytics event is sent on every tap past the fast-click guard, whether
                    // the member is logged in or not.
                    Map<String, String> map = new HashMap<>();
                    map.put("选择", "个人中心点击进入签到页面");
                    Analytics.getInstance().onEvent(context, "签到", map);
                }
            };
        }
    };

    /**
     * Row holder that adds the fan-avatar list and the balance refresh views to the base settings
     * holder; any of these is null when the row layout lacks it.
     */
    public static class MineHolder extends ISettings.Holder {

        /**
         * The views are looked up once here; layouts without them leave the fields null, which is
         * why every use checks for null first.
         */
        public MineHolder(View itemView) {
            super(itemView);
            rv_fans = itemView.findViewById(R.id.rv_fans);
            refresh_box = itemView.findViewById(R.id.refresh_box);
            refresh_center = itemView.findViewById(R.id.refresh_center);
        }

        public LinearLayout refresh_box;
        public ImageView refresh_center;
        public RecyclerView rv_fans;
        /**
         * Set from outside this holder; when it is null the fan row cannot show avatars.
         */
        public BaseRvAdapter adapter;

        /**
         * Every bind first undoes what row-specific binds may have set, because recycled holders
         * can move between different constants.
         */
        @Override
        public void bind(ISettings.IData item) {
            if (rv_fans != null) {
                // Clearing the adapter stops a recycled row from showing another row's fan
                // avatars.
                if (adapter != null) {
                    adapter.setData(new ArrayList<>());
                }
                rv_fans.setVisibility(View.GONE);
            }
            // The refresh listener is cleared together with hiding the icon, so only the wallet
            // row, which sets them again, keeps a working refresh button.
            if (refresh_center != null) {
                refresh_box.setOnClickListener(null);
                refresh_center.setVisibility(View.GONE);
            }
            // The reset runs before the base bind so that what the base bind sets up is not undone
            // afterwards.
            super.bind(item);
        }


    }

    /**
     * Row-specific value set from outside: a String is shown as the right-hand text by rightTxt,
     * and a List of image strings drives the fan avatars.
     */
    public Object extras;
    private final int txtRes;
    private final int iconRes;
    private final boolean needLogin;
    /**
     * Page path opened by the default click handler; it is empty for rows built with the
     * three-argument constructor.
     */
    private final String pager;
    /**
     * Per-row int value; it is not unique (officialShop and myCommunity share 1, myGame and
     * vipLevel share 3) and signin uses it as its request value.
     */
    public final int val;

    /**
     * Stops the refresh spin and clears the activated flag that doRefresh treats as a reload in
     * progress.
     */
    public static void endBalanceAnim(ImageView imageView) {
        // A view without a context is left as it is.
        if (imageView == null || imageView.getContext() == null)
            return;

        imageView.setActivated(false);
        if (imageView.getAnimation() != null)
            imageView.clearAnimation();
    }

    // Spins the refresh icon endlessly while the balance is being reloaded
    public static void beginBalanceAnim(ImageView imageView) {
        // A view without a context is left as it is.
        if (imageView == null || imageView.getContext() == null)
            return;

        // Setting the flag before the animation lets doRefresh reject taps made while the spin is
        // running.
        imageView.setActivated(true);
        // An icon that already has an animation is not restarted, so repeated calls keep the
        // current spin.
        if (imageView.getAnimation() == null) {
            // Rotates from 0 to 359 degrees about the icon's center, one turn every 500 ms at
            // constant speed, repeating until endBalanceAnim clears it.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setDuration(500);
            imageView.startAnimation(rotateAnimation);
        }
    }

    @Override
    public boolean needLogin() {
        return needLogin;
    }

    /**
     * Default tap: fast-click guard, login when required, then the pager path opened directly or
     * through the module's availability check.
     */
    @Override
    public View.OnClickListener itemClickListener() {
        return (v) -> {
            if (ViewClickUtils.isFastClick(v))
                return;
            if (needLogin() && !MemberInfoLiveData.isLogin()) {
                MemberBehavior.create().login();
            } else {
                Modules module = Modules.get(name());
                // Without a registered module the path is opened directly; with one, opening
                // depends on doAvailable being called.
                if (module == null) {
                    H5.Pager.skip(v.getContext(), 0, pager);
                } else {
                    module.isAvailable(new Modules.IGetter() {
                        @Override
                        public void doAvailable() {
                            H5.Pager.skip(v.getContext(), 0, pager);
                        }

                        @Override
                        public FragmentActivity requireActivity() {
                            return AllowingStateLossUtils.getFragmentActivity(v.getContext());
                        }
                    });
                }
            }
        };
    }

    @Override
    public int leftDrawLeft() {
        return iconRes;
    }

    @Override
    public String leftTxt(Context context) {
        return context.getString(txtRes);
    }

    /**
     * Any non-String extras, including the fan list, give empty right-hand text.
     */
    @Override
    public String rightTxt(Context context) {
        return extras instanceof String ? (String) extras : "";
    }


    /**
     * Rows built this way have an empty pager path and do not require login.
     */
    MineData(int val, int txtRes, int iconRes) {
        this(val, txtRes, iconRes, "");
    }

    /**
     * Rows built this way do not require login.
     */
    MineData(int val, int txtRes, int iconRes, String pager) {
        this(val, txtRes, iconRes, pager, false);
    }

    MineData(int val, int txtRes, int iconRes, String pager, boolean needLogin) {
        this.val = val;
        this.txtRes = txtRes;
        this.iconRes = iconRes;
        this.pager = pager;
        this.needLogin = needLogin;
    }

    /**
     * Builds the full menu in a fixed order; myWallet, myCommunity, feedBack and setting are
     * always included, the rest depend on permissions, module visibility and state.
     */
    public static List<ISettings.IData> getAll(boolean isLogin, boolean isAnchor) {
        List<ISettings.IData> dataAll = new ArrayList<>();
        dataAll.add(myWallet);
        // Shop and bag rows depend on the private-model permissions rather than on module
        // visibility.
        if (PrivateModelLiveData.isHasPermission(Authority.MALL)) {
            dataAll.add(officialShop);
        }
        if (PrivateModelLiveData.isHasPermission(Authority.BACK_PACK)) {
            dataAll.add(myBag);
        }
        dataAll.add(myCommunity);
        if (Modules.myGame.isShow()) {
            dataAll.add(myGame);
        }
        if (Modules.memberLevel.isShow()) {
            dataAll.add(myLevel);
        }
        if (Modules.vip.isShow()) {
            dataAll.add(vipLevel);
        }

        // The fan-contribution row is added only for a logged-in anchor.
        if (isLogin) {
            if (isAnchor)
                dataAll.add(fansRank);
        }

        if (Modules.anchorCenter.isShow()) {
            dataAll.add(anchorCenter);
        }
        if (Modules.anchorFamily.isShow()) {
            dataAll.add(anchorFamily);
        }
        // Sign-in needs both the module to be shown and a sign-in activity recorded in MainCache.
        if (Modules.signin.isShow() && MainCache.getHasSignActivity()) {
            dataAll.add(signin);
        }
        if (Modules.contactUs.isShow()) {
            dataAll.add(contactUs);
        }
        // feedBack and setting always close the list.
        dataAll.add(feedBack);
        dataAll.add(setting);
        return dataAll;
    }

    /**
     * Shorter menu of ranking, anchor, family, feedback and contact rows; feedBack is the only row
     * added without a module check.
     */
    public static List<ISettings.IData> getAll450(boolean isLogin, boolean isAnchor) {
        List<ISettings.IData> dataAll = new ArrayList<>();
        if (Modules.rank.isShow()) {
            dataAll.add(sysRank);
        }
        if (Modules.anchorCenter.isShow()) {
            dataAll.add(anchorCenter);
        }
        if (Modules.anchorFamily.isShow()) {
            dataAll.add(anchorFamily);
        }
        dataAll.add(feedBack);
        if (Modules.contactUs.isShow()) {
            dataAll.add(contactUs);
        }

        return dataAll;
    }

    /**
     * Minimal menu: the game row when its module is shown, then feedback, contact and settings.
     */
    public static List<ISettings.IData> getFlashAppMy(boolean isLogin, boolean isAnchor) {
        List<ISettings.IData> dataAll = new ArrayList<>();
        if (Modules.myGame.isShow()) {
            dataAll.add(myGame);
        }
        dataAll.add(feedBack);
        // contactUs is added here without checking the contactUs module's visibility, unlike in
        // the other builders.
        dataAll.add(contactUs);
        dataAll.add(setting);
        return dataAll;
    }
}
