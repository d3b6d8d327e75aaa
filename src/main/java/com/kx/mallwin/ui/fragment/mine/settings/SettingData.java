/*
 * The settings list rows, as enum constants that each implement ISettings.IData. The left text
 * comes from each constant's string resource, and arrowDrawRight chooses a checkbox or an arrow
 * drawable. Constants override itemClickListener, bind, rightTxt or showSpacer to add their own
 * behaviour. getAll and getFlashAppAll build the visible rows for a given login state, prepending
 * the conditional rows one by one. Because enum constants are singletons, extras and
 * checkVersion's handler field are shared by every list that holds them; checkVersion.bind expects
 * a handler stored in extras under SETTINGS_VERSION_HANDLER.
 */
package com.kx.mallwin.ui.fragment.mine.settings;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obronia.aouter.Router;
import com.obronia.app.view.ISettings;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.dialog.content.fragment.ButtonType;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.im.ui.activity.ShieldListActivity;
import com.obronia.repository.constants.AppConstants;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.livedata.AppGameFileLiveData;
import com.obronia.repository.data.livedata.VipMemberInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipMemberInfo;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.CacheGameEnter;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.util.AppUtils;
import com.obronia.util.SizeUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.widget.X5WebView;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.activity.AboutUsActivity;
import com.kx.mallwin.ui.activity.LanguageSettingActivity;
import com.kx.mallwin.ui.activity.SettingLowKeyActivity;
import com.kx.mallwin.ui.activity.VideoQualityActivity;
import com.kx.mallwin.ui.utils.CacheDialog;
import com.kx.mallwin.ui.utils.DataClearUtil;
import com.obrotra.updater.interfaces.IUpgradeModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 设置列表内容
 */
public enum SettingData implements ISettings.IData {

    /**
     * Does nothing when the user is not logged in.
     */
    modifyPwd(R.string.settings_modify_pwd) {
        @Override
        public View.OnClickListener itemClickListener() {
            return view -> {
                Context context = view.getContext();
                if (MemberInfoLiveData.isLogin()) {
                    // A member with no phone is sent to phone binding rather than to the password
                    // change screen.
                    if (TextUtils.isEmpty(MemberInfoLiveData.getInfo().phone)) {
                        //跳转绑定手机界面
                        Router.Companion.getInstance().navigateActivity(context, "member_bind_phone");
                    } else {
                        //跳转修改登录密码界面
                        Router.Companion.getInstance().navigateActivity(context, "member_update_password");
                    }
                }
            };
        }
    },
    reminderManagement(R.string.settings_reminder_management) {
        @Override
        public View.OnClickListener itemClickListener() {
            return view -> {
                Context context = view.getContext();
                Router.Companion.getInstance().navigateActivity(context, "reminder_management");
            };
        }
    },
    languageChange(R.string.settings_language_change) {
        @Override
        public View.OnClickListener itemClickListener() {
            return view -> {
                // The activity is started only from the doAvailable callback, so
                // Modules.languageSettings decides whether it opens.
                Modules.languageSettings.isAvailable(new Modules.IGetter() {
                    @Override
                    public void doAvailable() {
                        view.getContext().startActivity(new Intent(view.getContext(), LanguageSettingActivity.class));
                    }

                    @Override
                    public FragmentActivity requireActivity() {
                        // Supplies the FragmentActivity resolved from the clicked view's context
                        // to the module check.
                        return AllowingStateLossUtils.getFragmentActivity(view.getContext());
                    }
                });
            };
        }
    },
    blockList(R.string.settings_chat_block_list) {
        @Override
        public View.OnClickListener itemClickListener() {
            return (View view) -> {
                Modules.blockList.isAvailable(new Modules.IGetter() {
                    @Override
                    public void doAvailable() {
                        view.getContext().startActivity(new Intent(view.getContext(), ShieldListActivity.class));
                    }

                    @Override
                    public FragmentActivity requireActivity() {
                        return AllowingStateLossUtils.getFragmentActivity(view.getContext());
                    }
                });
            };
        }

        @Override
        public boolean showSpacer() {
            return false;
        }
    },
    /**
     * A toggle row: the arrow view acts as the checkbox, and its selected state mirrors the stored
     * setting.
     */
    screenKeepLight(R.string.settings_screen_keep_light, R.drawable.default_bg_setting_check_box) {
        @Override
        public void bind(ISettings.Holder holder) {
            holder.settings_arrow.setSelected(Setting.isKeepScreenLongLight());
            holder.settings_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the selection first and then persists the new state, so the view and
                    // the setting stay equal.
                    v.setSelected(!v.isSelected());
                    Setting.setKeepScreenLongLight(v.isSelected());
                }
            });
            // Clears the row click, so that only the checkbox toggles the setting.
            holder.itemView.setOnClickListener(null);
        }
    },

    /**
     * 视频 清晰度
     */
    videoQuality(R.string.settings_video_quality) {
        @Override
        public String rightTxt(Context context) {
            String str;
            // SD, HIGH and HD map to their own labels. Any other stream type shows the
            // original-quality label.
            switch (Setting.getLiveUrlType()) {
                case SD:
                    str = context.getString(R.string.chat_lib_video_sd);
                    break;
                case HIGH:
                    str = context.getString(R.string.chat_lib_video_high);
                    break;
                case HD:
                    str = context.getString(R.string.chat_lib_video_hd);
                    break;
                default:
                    str = context.getString(R.string.chat_lib_video_origin);
                    break;
            }
            return str;
        }

        @Override
        public View.OnClickListener itemClickListener() {
            return view -> {
                if (ViewClickUtils.isFastClick(view)) return;
                view.getContext().startActivity(new Intent(view.getContext(), VideoQualityActivity.class));
            };
        }
    },

    /**
     * true 默认显示投注开关
     */
    defaultShowGame(R.string.settings_default_show_game, R.drawable.default_bg_setting_check_box) {
        @Override
        public void bind(ISettings.Holder holder) {
            // Despite its name, this local holds the background-show-game flag, not the
            // keep-screen-light setting.
            boolean keepScreenLongLight = Setting.isBackgroundShowGame();
            //App打开游戏功能的开关状态
            boolean isGameOpen = false;
            // isGameOpen stays false when app settings are absent. On a mismatch, both the
            // background flag and the default flag are overwritten with isGameOpen; when they
            // already match, the default flag is left as it is.
            if (AppConstants.getAppSettings() != null) {
                isGameOpen = AppConstants.getAppSettings().gameAutoOpen;
            }
            //核对“App打开游戏功能”和“APP运行时投注开关是否打开”的开关状态是否一致
            if (keepScreenLongLight != isGameOpen) {
                //以“App打开游戏功能的开关状态”为准
                Setting.setBackgroundShowGame(isGameOpen);
                Setting.setDefaultShowGame(isGameOpen);
            }
            // The checkbox reflects the default flag after the reconciliation above.
            holder.settings_arrow.setSelected(Setting.isDefaultShowGame());
            holder.settings_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                    Setting.setDefaultShowGame(v.isSelected());
                }
            });
            holder.itemView.setOnClickListener(null);
        }
    },
    /**
     * true 只接收朋友的私聊信息
     */
    chatOnlyFriends(R.string.settings_chat_only_friend, R.drawable.default_bg_setting_check_box),

    /**
     * true 移动网络非Wi-Fi状态下播放视频是否需要流量提示
     */
    playFlowByGPRS(R.string.settings_play_flow_by_gprs, R.drawable.default_bg_setting_check_box) {
        @Override
        public boolean showSpacer() {
            return false;
        }

        @Override
        public void bind(ISettings.Holder holder) {
            holder.settings_arrow.setSelected(Setting.isPlayFlowByGPRS());
            holder.settings_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setSelected(!v.isSelected());
                    Setting.setPlayFlowByGPRS(v.isSelected());
                }
            });
            holder.itemView.setOnClickListener(null);
        }
    },
    clearCache(R.string.settings_clear_cache) {
        @Override
        public View.OnClickListener itemClickListener() {
            return new View.OnClickListener() {
                // The dialog is created on the first click and reused by later clicks of the same
                // listener instance.
                CacheDialog cacheDialog = null;

                @Override
                public void onClick(View v) {
                    if (ViewClickUtils.isFastClick(v)) return;
                    Context context = v.getContext();
                    if (cacheDialog == null) {
                        cacheDialog = new CacheDialog(context,
                                SizeUtils.dp2px(context, 100),
                                SizeUtils.dp2px(context, 100),
                                context.getResources().getColor(R.color.white),
                                context.getResources().getDrawable(R.drawable.default_dialog_text_background));
                    }
                    // The cache is cleared synchronously, before the progress dialog is shown.
                    DataClearUtil.cleanAllCache(context);
                    cacheDialog.showDialog(context.getString(R.string.main_settings_clearing_cache));
                    //清除游戏列表缓存，稍后重新获取
                    CacheGameEnter.clearGameCodeList();
                    // After 2500 ms the dialog is dismissed, a success toast appears and
                    // AppGameFileLiveData is initialised again, so that the game list cleared
                    // above is fetched afresh.
                    v.postDelayed(() -> {
                        cacheDialog.dismissDialog();
                        ToastUtils.showShort(context, context.getString(R.string.main_settings_clear_cache_success));
                        AppGameFileLiveData.INSTANCE.init();
                    }, 2500);
                }
            };
        }
    },
    aboutUs(R.string.settings_about_us) {
        @Override
        public View.OnClickListener itemClickListener() {
            return view -> {
                if (ViewClickUtils.isFastClick(view)) return;
                view.getContext().startActivity(new Intent(view.getContext(), AboutUsActivity.class));
            };
        }
    },
    checkVersion(R.string.settings_check_version) {
        // Set only by bind. Until then, the click listener and the "new" badge fall back to their
        // defaults.
        ICheckVersionHandler handler;

        @Override
        public String rightTxt(Context context) {
            return context.getString(R.string.settings_current_version, AppUtils.getAppVersionName(context));
        }

        @Override
        public View.OnClickListener itemClickListener() {
            // Without a handler, the default listener from ISettings.IData is used.
            return handler != null ? handler.itemClickListener() : super.itemClickListener();
        }

        @Override
        public int leftDrawRight() {
            // The "new" icon appears only when the handler has a model that reports isNeedUpgrade.
            // In every other case it returns 0, meaning no drawable.
            return handler != null && handler.getModel() != null && handler.getModel().isNeedUpgrade() ? R.drawable.icon_new : 0;
        }

        @Override
        public void bind(ISettings.Holder holder) {
            // Reads the handler from this constant's shared extras. A value of any other type
            // under this key would fail the cast.
            handler = (ICheckVersionHandler) extras.get(SETTINGS_VERSION_HANDLER);
            // Puts the badge on the right side of the left label; 0 removes it.
            holder.settings_left.setCompoundDrawablesWithIntrinsicBounds(0, 0, leftDrawRight(), 0);
        }
    },
    logout(R.string.settings_logout) {
        @Override
        public View.OnClickListener itemClickListener() {
            return view -> {
                if (ViewClickUtils.isFastClick(view)) return;
                Context context = view.getContext();
                ContentDialogFragment.Builder builder = new ContentDialogFragment.Builder();
                builder.setContent(context.getString(R.string.main_mine_setting_logout_tips));
                builder.setOnClickListener(new ContentDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(ContentDialogFragment dialog, ButtonType type) {
                        // Only the positive button logs out; other buttons just close the dialog.
                        if (type == ButtonType.POSITIVE) {
                            MemberBehavior.create().logout();
                        }
                    }
                });
                // The built dialog is handed to AllowingStateLossUtils.showDialog together with
                // the FragmentActivity that X5WebView.getFragmentActivity returns for the view's
                // context.
                AllowingStateLossUtils.showDialog(X5WebView.getFragmentActivity(view.getContext()), builder.build());
            };
        }
    },
    lowKey(R.string.settings_lowkey) {
        @Override
        public View.OnClickListener itemClickListener() {
            return view -> {
                if (ViewClickUtils.isFastClick(view)) return;
                Context context = view.getContext();
                context.startActivity(new Intent(view.getContext(), SettingLowKeyActivity.class));
            };
        }
    };

    /**
     * Key under which checkVersion looks up its ICheckVersionHandler in extras.
     */
    static final String SETTINGS_VERSION_HANDLER = "settings.version.handler";
    private final int txtRes;
    private final int iconRes;
    private final int drawRes;
    /**
     * A per-constant mutable map. Because it belongs to an enum singleton, anything stored in it
     * is seen by every list and holder that uses the constant.
     */
    public final Map<String, Object> extras;

    /**
     * The one-argument form gives a row with the detail-arrow drawable.
     */
    SettingData(int txt) {
        this.txtRes = txt;
        this.iconRes = 0;
        this.drawRes = R.drawable.icon_me_detail_more;
        this.extras = new HashMap<>();
    }

    /**
     * The two-argument form is used by the toggle rows to pass the checkbox drawable.
     */
    SettingData(int txt, int drawRes) {
        this.txtRes = txt;
        this.iconRes = 0;
        this.drawRes = drawRes;
        this.extras = new HashMap<>();
    }

    @Override
    public String leftTxt(Context context) {
        return context.getString(txtRes);
    }

    @Override
    public int arrowDrawRight() {
        // Returns the checkbox drawable for exactly the four toggle constants and the detail arrow
        // for all others. A new toggle must be added here as well as in its constructor call.
        switch (this) {
            case screenKeepLight:
            case defaultShowGame:
            case chatOnlyFriends:
            case playFlowByGPRS:
                return R.drawable.default_bg_setting_check_box;
            default:
                return R.drawable.icon_me_detail_more;
        }
    }

    /**
     * Supplies checkVersion with the upgrade model that drives its badge and the click listener
     * that replaces its default one.
     */
    interface ICheckVersionHandler {

        IUpgradeModel getModel();

        View.OnClickListener itemClickListener();
    }

    /**
     * Starts with the common rows, then adds the conditional ones at index 0, so the last one
     * inserted ends up first. For a logged-in user with every condition true, the order is
     * modifyPwd, reminderManagement, languageChange, blockList, EMPTY, lowKey, the common rows,
     * then logout.
     */
    public static List<ISettings.IData> getAll(boolean isLogin) {
        List<ISettings.IData> datas = new ArrayList<>();

        // 通用
        datas.addAll(Arrays.asList(screenKeepLight, videoQuality, defaultShowGame, chatOnlyFriends,
                ISettings.IData.Empty.EMPTY, clearCache,
                aboutUs,
                checkVersion));

        // 登录后新增
        if (isLogin) {
            //低调模式
            VipMemberInfo vipMemberInfo = VipMemberInfoLiveData.INSTANCE.getLiveData().getValue();
            // Low-key mode needs loaded VIP info whose vip grants low-key authority. A null value
            // at either level omits the row.
            if (vipMemberInfo != null && vipMemberInfo.vip != null && vipMemberInfo.vip.hasLowKeyAuthority()) {
                datas.add(0, lowKey);
            }
            // The spacer is added whether or not lowKey was, separating the account rows from the
            // common ones.
            datas.add(0, ISettings.IData.Empty.EMPTY);
            // 黑名单列表
            if (Modules.blockList.isShow()) {
                datas.add(0, blockList);
            }

            // The language row appears only when the module is shown and more than one local
            // language is configured.
            if (Modules.languageSettings.isShow() && AppConfigManager.get().getLocalLanguageList().size() > 1)
            {
                datas.add(0, languageChange);
            }
            datas.add(0, reminderManagement);
            // Password change is offered only to non-vendor accounts that have a phone number.
            if (!MemberInfoLiveData.getInfo().isVendorAccount && !TextUtils.isEmpty(MemberInfoLiveData.getInfo().phone)) {
                datas.add(0, modifyPwd);
            }
            // logout is appended, so it always stays the last row.
            datas.add(logout);
        } else {
            if (Modules.languageSettings.isShow() && AppConfigManager.get().getLocalLanguageList().size() > 1)
            {
                datas.add(0, languageChange);
            }
        }
        return datas;
    }

    /**
     * A shorter list: spacer, clearCache and checkVersion, with languageChange, modifyPwd and
     * logout added by the same rules as getAll. For a logged-in user the order is modifyPwd,
     * languageChange, EMPTY, clearCache, checkVersion, logout.
     */
    public static List<ISettings.IData> getFlashAppAll(boolean isLogin) {
        List<ISettings.IData> datas = new ArrayList<>();
        // 通用
        datas.addAll(Arrays.asList(ISettings.IData.Empty.EMPTY, clearCache, checkVersion));

        // 登录后新增
        if (isLogin) {
            if (Modules.languageSettings.isShow() && AppConfigManager.get().getLocalLanguageList().size() > 1)
            {
                datas.add(0, languageChange);
            }

            // The empty branch skips modifyPwd for vendor accounts or a missing phone, the same
            // rule as in getAll.
            if (MemberInfoLiveData.getInfo().isVendorAccount || TextUtils.isEmpty(MemberInfoLiveData.getInfo().phone)) {
            } else {
                datas.add(0, modifyPwd);
            }
            datas.add(logout);
        } else {
            if (Modules.languageSettings.isShow() && AppConfigManager.get().getLocalLanguageList().size() > 1)
            {
                datas.add(0, languageChange);
            }
        }
        return datas;
    }


    /**
     * Builds an anonymous HashMap subclass holding a single entry that maps
     * SETTINGS_VERSION_HANDLER to the given handler, in the shape that checkVersion.bind reads.
     */
    public static Map<String, Object> getVersionExtras(final ICheckVersionHandler versionHandler) {
        return new HashMap<String, Object>() {
            {
                put(SETTINGS_VERSION_HANDLER, versionHandler);
            }
        };
    }


}
