/*
 * Turns app-wide events, each an event name plus an Intent payload, into UI work on whichever
 * activity is on top of the activity stack. The work includes dialogs, H5 pages, rank sheets and a
 * restart at the main screen. onChanged looks up the top activity once, switches on the event
 * string and reads that event's extras by fixed keys. Most dialog branches need a FragmentActivity
 * and add their dialog through a fragment transaction committed with state loss allowed. The
 * follow-success branch also registers fragment lifecycle callbacks that call checkNotifySetting
 * again when its dialog resumes, and remove themselves when that dialog is destroyed.
 */
package com.norvetra.earn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.obronia.app.util.Utils;
import com.obronia.app.util.ViewCommonUtils;
import com.obronia.business.h5.x5.H5;
import com.obronia.business.h5.x5.data.model.livedata.H5GameInfo;
import com.obronia.business.h5.x5.data.model.livedata.H5GameInfoLiveData;
import com.obronia.business.login.ui.fragment.BindPhoneDialogFragment;
import com.obronia.business.rank.ui.fragment.UserRewardRankFragment;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.dialog.content.fragment.ButtonType;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.im.R;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.constants.Modules;
import com.obronia.repository.data.livedata.CurrentAnchorDataLiveData;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.common.SimpleUserInfo;
import com.obronia.repository.data.model.params.repository.mallwin.live.AnchorData;
import com.obronia.repository.data.model.params.repository.mallwin.live.StartInitParams;
import com.obronia.repository.data.model.response.repository.mallwin.live.GetRoom;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeSocketModel;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.ParamsUtils;
import com.obronia.repository.util.behavior.member.MemberBehavior;
import com.obronia.util.ToastUtils;
import com.kx.mallwin.data.push.NoticeCenter;
import com.kx.mallwin.ui.activity.NavigationActivity;
import com.kx.mallwin.ui.fragment.BankruptSubsidyDialog;
import com.kx.mallwin.ui.fragment.RechargeContentTextFragment;
import com.kx.mallwin.ui.fragment.home.dialog.FlashNewUserWelfareDialogFragment;
import com.kx.mallwin.ui.fragment.mine.mine.RegisterActivityDialogFragment;
import com.kx.mallwin.ui.utils.NoticeActionUtils;

import java.util.List;
import java.util.Map;

/**
 * Holds no fields, so each call works only from the wrapper, the top activity and shared
 * singletons such as the activity manager and the live-data instances.
 */
public class EventObserver implements Observer<EventWrapper<Intent>> {

    /**
     * Dispatches on wrapper.event, which must be non-null because a switch on a String throws on
     * null. Names that match no case fall through with no effect, and a branch that returns early
     * shows nothing.
     */
    @Override
    public void onChanged(EventWrapper<Intent> wrapper) {
        // 理论上不会有这个问题 但是如果真有发生 兼容处理不报错
        if(wrapper==null) return;

        String event = wrapper.event;
        Intent data = wrapper.data;
        // The event acts on the activity on top of the manager's stack at the moment it arrives.
        // With no activity the event is dropped before any extras are read.
        Activity activity = ActivityManager.getInstance().topOfStackActivity();
        if (activity == null) return;
        // Taken once and captured by the click listeners and lifecycle callbacks below, which may
        // run after the activity has changed.
        final Context applicationContext = activity.getApplicationContext();
        switch (event) {
            case "event_open_live": {
                StartInitParams startInitParams = data.getParcelableExtra("live.extra.start.param");
                if (!(activity instanceof FragmentActivity)) {
                    return;
                }
                break;
            }
            // Both match reminders share one dialog. Only the 30-second reminder gets Join and
            // Cancel buttons; the 10-minute reminder keeps the single acknowledge button set here.
            case "match_10_min":
            case "match_30_sec": {
                if (!(activity instanceof FragmentActivity)) {
                    return;
                }
                String content = data.getStringExtra("content");
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                TextView contentTv = new TextView(activity);
                // The regex has doubled escapes, so it matches a literal backslash-r-backslash-n
                // in the text, not real control characters. For example, the text Start\r\nNow
                // typed with real backslashes becomes two lines, Start and Now.
                content = content.replaceAll("\\\\r\\\\n", "\r\n");

                // Adds 1 pixel of extra spacing on top of a 1.2 multiplier of the normal line
                // height.
                contentTv.setLineSpacing(1f, 1.2f);
                contentTv.setText(content);
                contentTv.setTextColor(ContextCompat.getColor(applicationContext, R.color.black));
                ContentDialogFragment.Builder builder = new ContentDialogFragment.Builder()
                        .setContent(contentTv)
                        .setCanceledOnTouchOutsize(false)
                        .setPositive(activity.getString(R.string.main_btn_i_know));
                // The notice model is optional. Without it, or with an empty action, the plain
                // acknowledge dialog is shown and none of the checks below run.
                NoticeModel model = data.getParcelableExtra("model");

                if (model != null && !TextUtils.isEmpty(model.noticeAction)) {
                    // Reads scheduleId from the action's parameters. An action without that
                    // parameter suppresses the dialog entirely, even for the 10-minute reminder.
                    Map<String, String> params = ParamsUtils.getUrlPramNameAndValue(model.noticeAction);
                    String scheduleId = params.get("scheduleId");
                    if (TextUtils.isEmpty(scheduleId)) return;
                    // No reminder is shown while the user is already in a match for the same
                    // schedule. For example, current anchor data with scheduleId 42 and a notice
                    // for 42 returns here, while a notice for 43 still shows.
                    if (CurrentAnchorDataLiveData.INSTANCE.isMatch() && CurrentAnchorDataLiveData.INSTANCE.getAnchorData() != null
                            && scheduleId.equals(CurrentAnchorDataLiveData.INSTANCE.getAnchorData().scheduleId)) {
                        return;
                    }
                    if (event.equals("match_30_sec")) {
                        builder.setPositive(activity.getString(R.string.main_join))
                                .setNegative(activity.getString(R.string.chat_lib_cancel))
                                .setOnClickListener(new ContentDialogFragment.OnClickListener() {
                                    @Override
                                    public void onClick(@NonNull ContentDialogFragment dialog, @NonNull ButtonType type) {
                                        if (type == ButtonType.POSITIVE) {
                                            // Only the positive button joins; the other button
                                            // does nothing in this listener.
                                            joinMatch(model);
                                        }
                                    }

                                    //判断是不是主播
                                    private void joinMatch(NoticeModel noticeModel) {
                                        Activity topActivity = ActivityManager.getInstance().topOfStackActivity();
                                        MyInfoModel info = PersonInfoLiveData.INSTANCE.getPersonInfo();
                                        String userId = info == null ? "" : info.id;

                                        GetRoom anchorId = null;
                                        if (TextUtils.isEmpty(userId)) {

                                        } else {
                                            // When the user id equals the room's anchor id and the
                                            // top activity is not the navigation screen, the top
                                            // activity is popped and the method calls itself
                                            // against the new top. This repeats until the
                                            // navigation screen is on top, and it returns without
                                            // navigating if a pop fails.
                                            if (userId != null && anchorId != null && userId.equals(anchorId.room.anchorId)) {
                                                if (topActivity instanceof NavigationActivity) {

                                                } else {
                                                    if (topActivity == null) return;
                                                    if (ActivityManager.getInstance().pop(topActivity)) {
                                                        joinMatch(noticeModel);
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                        NoticeCenter.Action.GameMatch.skip(applicationContext, "", noticeModel);
                                    }
                                });
                    }
                }
                // The dialog is tagged with its own toString, so each instance gets its own tag.
                // commitAllowingStateLoss lets the event show after the activity has saved state,
                // but the dialog may then be missing after a restore.
                ContentDialogFragment fragment = builder.build();
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction().add(fragment, fragment.toString());
                transaction.commitAllowingStateLoss();
                break;
            }
            // Runs only while the stored flag is unset. The flag is set before the
            // FragmentActivity check, so an event that arrives over a non-fragment activity uses
            // up the single showing.
            case "member_followed": {
                if (Setting.isFirstOpenFollowedTips()) return;
                Setting.setFirstOpenFollowedTips(true);
                boolean isChecked = checkNotifySetting(applicationContext);
                if (!(activity instanceof FragmentActivity)) {
                    return;
                }
                final ContentDialogFragment.Builder myBuilder = new ContentDialogFragment.Builder()
                        .setTitleLine(false)
                        .setTitle(activity.getString(R.string.chat_lib_follow) + activity.getString(R.string.chat_lib_success));
                // Without notification permission a second button lets the user decline turning
                // notifications on.
                if (!isChecked) {
                    myBuilder.setNegative(activity.getString(R.string.chat_lib_not_open_yet));
                }
                CharSequence followed = activity.getString(isChecked ? R.string.tips_reminder_success_can_notify : R.string.tips_reminder_success_can_not_notify);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                // The whole tip text is drawn grey with an exclusive span, so text appended later
                // does not pick up the colour.
                ViewCommonUtils.append(ssb, followed, new ForegroundColorSpan(Color.parseColor("#666666")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                AppCompatTextView contentTextView = new AppCompatTextView(activity);
                contentTextView.setText(ssb);
                contentTextView.setLineSpacing(0, 1.2f);
                // With notifications already on, any button closes the dialog. With them off, the
                // dialog stays open after the positive tap so that the resume check below can
                // close it.
                myBuilder.setTitleLine(false)
                        .setTitle(activity.getString(R.string.chat_lib_follow) + activity.getString(R.string.chat_lib_success))
                        .setContent(contentTextView)
                        .setPositive(activity.getString(isChecked ? com.telvarex.game.R.string.chat_lib_tips_understood : R.string.chat_lib_to_open))
                        .setDismissOnButton(isChecked)
                        .setOnClickListener(new ContentDialogFragment.OnClickListener() {
                            @Override
                            public void onClick(@NonNull ContentDialogFragment dialog, @NonNull ButtonType type) {
                                switch (type) {
                                    case POSITIVE:
                                        // With notifications already on, the positive button only
                                        // acknowledges the tip.
                                        if (isChecked) return;
                                        // Opens the system notification settings and flags the
                                        // dialog's arguments, so the resume callback knows the
                                        // user went to settings from this dialog.
                                        Utils.openNoticeSetting(activity);
                                        dialog.getArguments().putBoolean("isNeedShowTips", true);
                                        break;
                                    case NEGATIVE:
                                        dialog.dismissAllowingStateLoss();
                                        break;
                                }
                            }
                        });
                ContentDialogFragment followedFragment = myBuilder.build();
                FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                if (!isChecked) {
                    // Callbacks are registered only when notifications are off. Passing false
                    // limits reports to fragments of this manager, not of their child managers.
                    supportFragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                            super.onFragmentResumed(fm, f);
                            // Matches the dialog by its toString, which is the same value used as
                            // its tag when it is added below.
                            if(f.toString().equals(followedFragment.toString())) {
                                boolean isNeedshowTips = f.getArguments().getBoolean("isNeedShowTips", false);
                                // Closes the dialog with a toast only if the user went to settings
                                // and permission is now granted. Returning with notifications
                                // still off leaves the dialog open.
                                if(isNeedshowTips && checkNotifySetting(applicationContext)) {
                                    ToastUtils.showShort(applicationContext, f.getString(R.string.chat_lib_turned_on) + f.getString(R.string.remind));
                                    followedFragment.dismissAllowingStateLoss();
                                }
                            }
                        }

                        @Override
                        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                            super.onFragmentDestroyed(fm, f);
                            // Removes the callbacks once this dialog is destroyed, so they do not
                            // keep checking later fragments of the manager.
                            if(f.toString().equals(followedFragment.toString())) {
                                fm.unregisterFragmentLifecycleCallbacks(this);
                            }

                        }
                    },false);
                }
                FragmentTransaction transaction = supportFragmentManager.beginTransaction()
                        .add(followedFragment, followedFragment.toString());
                transaction.commitAllowingStateLoss();
                break;
            }
            case "event_live_room": {
                //优先获取完整的数据实体，获取不到的情况下用单独的字段构建
                AnchorData anchorData = data.getParcelableExtra("anchor_data");
                String roomPwd = data.getStringExtra("anchor_pwd");
                String schedule_id = data.getStringExtra("schedule_id");
                // Without a complete anchor entity, one is built from the separate id, avatar and
                // nickname extras, and the schedule id and room password are then set on it.
                if (anchorData == null) {
                    String anchorId = data.getStringExtra("anchor_id");
                    String anchorAvatar = data.getStringExtra("member_avatar");
                    String nickName = data.getStringExtra("member_nick_name");
                    anchorData = new AnchorData(anchorId, schedule_id, nickName, anchorAvatar);
                    anchorData.scheduleId = schedule_id;
                    anchorData.roomPwd = roomPwd;
                }

                break;
            }
            case "event_event_user_giving": {
                String userId = data.getStringExtra("key_app_member_id");
                String nickName = data.getStringExtra("member_nick_name");
                String avatar = data.getStringExtra("game_id");
                break;
            }
            case "event_live_user_detail_card": {
                String memberId = data.getStringExtra("anchor_id");
                String nickName2 = data.getStringExtra("key_app_member_id");
                break;
            }


            // When a game id is present it is recorded before the page opens; the H5 page then
            // receives all of the intent's extras.
            case "event_h5":
                if (data.hasExtra("H5.gameId")) {
                    String gameId = data.getStringExtra("H5.gameId");
                    H5GameInfoLiveData.INSTANCE.update(new H5GameInfo(gameId));
                }

                H5.openH5(applicationContext, data.getExtras());
                break;
            case "event_live_user_rank": {
                SimpleUserInfo userInfo = data.getParcelableExtra("voice_link_user_model");
                String anchorId = data.getStringExtra("anchor_id");
                // The rank sheet needs user info. The anchor id is passed as read and may be null.
                if(userInfo != null) {
                    if(activity instanceof FragmentActivity) {
                        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                        Fragment fragment = UserRewardRankFragment.Companion.newInstance(anchorId, userInfo);
                        AllowingStateLossUtils.show(manager, fragment, fragment.toString());
                    }
                }
                break;
            }
            case "event_bind_phone":
                if(activity instanceof FragmentActivity) {
                    AllowingStateLossUtils.showDialog((FragmentActivity) activity, BindPhoneDialogFragment.newInstance());
                }
                break;
            case "event_invite_look_live":

                break;
            case "event_notice.action.click": {
                String noticeTitle = data.getStringExtra("notice_title");
                String noticeId = data.getStringExtra("notice_id");
                String noticeType = data.getStringExtra("notice_type");
                String noticeActionPath = data.getStringExtra("notice_action_path");
                // Rebuilds a notice model from the id, type and action-path extras and hands it,
                // with the title, to the shared notice-action handler.
                NoticeActionUtils.noticeAction(applicationContext, noticeTitle, new NoticeModel(noticeId, noticeType, noticeActionPath));
                break;
            }
            // Shows the register-gift dialog with the model's regGiftGold; the next case has the
            // same shape but uses regSignGold.
            case "socket_reg_gift_gold_notice":
                if(activity instanceof FragmentActivity) {
                    RegisterActivityInfoModel activityInfoModel = (RegisterActivityInfoModel) data.getSerializableExtra("activityInfoModel");
                    if(activityInfoModel != null) {
                        RegisterActivityDialogFragment fragment = RegisterActivityDialogFragment.newInstance(activityInfoModel.regGiftGold);
                        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction().add(fragment, fragment.toString());
                        transaction.commitAllowingStateLoss();
                    }
                }
                break;
            case "new_user_welfare_gold_notice":
                if(activity instanceof FragmentActivity) {
                    RegisterActivityInfoModel activityInfoModel = (RegisterActivityInfoModel) data.getSerializableExtra("activityInfoModel");
                    if(activityInfoModel != null) {
                        FlashNewUserWelfareDialogFragment fragment = FlashNewUserWelfareDialogFragment.newInstance(activityInfoModel.regSignGold);
                        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction().add(fragment, fragment.toString());
                        transaction.commitAllowingStateLoss();
                    }
                }
                break;
            // Allows at most one recharge dialog: a fragment already carrying the recharge tag
            // stops this event.
            case "event_money_recharge": {
                if(!(activity instanceof FragmentActivity)) {
                    return;
                }
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                List<Fragment> fragments = fm.getFragments();
                for (Fragment fragment : fragments) {
                    String tag = fragment.getTag();
                    if("fragment_recharge_tag".equals(tag)) {
                        return;
                    }
                }
                // Defaults to 1 when the extra is missing, which leaves the dialog unrotated; only
                // 0 calls setRotation(1).
                int gameScreenType = data.getIntExtra("hall_game_screen_type", 1);
                ContentDialogFragment.Builder myContentDialog = new ContentDialogFragment.Builder();
                // The earn-coins button appears only while the task hall module is shown, so the
                // dialog may have the recharge button alone.
                if(Modules.taskHall.isShow()) {
                    myContentDialog.setPositive(activity.getString(R.string.brought_the_gold_coins))
                            .setPositiveTextColor(Color.parseColor("#EB0707"));
                }
                if(gameScreenType == 0) {
                    myContentDialog.setRotation(1);
                }
                myContentDialog.setTitleLine(false)
                        .setDismissOnButton(false)
                        .setNegative(activity.getString(R.string.chat_lib_to_recharge))
                        .setNegativeTextColor(Color.parseColor("#EB0707"))
                        .setContent(RechargeContentTextFragment.Companion.newInstance())
                        .setOnClickListener((dialog, type) -> {
                            // A user who is not logged in is sent to login. The return skips the
                            // dismiss call, and buttons do not close the dialog by themselves, so
                            // the dialog stays open.
                            if(!MemberInfoLiveData.isLogin()) {
                                MemberBehavior.create().login();
                                return;
                            }
                            switch (type) {
                                case POSITIVE:
                                    //跳转赚金币
                                    H5.Pager.skipForResult(activity, "", "makemoney", 22);
                                    break;
                                case NEGATIVE:
                                    //跳转钱包
                                    H5.Pager.skipForResult(activity, "", "wallet", 22);
                                    break;
                            }
                            dialog.dismissAllowingStateLoss();
                        });
                ContentDialogFragment mFragment = myContentDialog.build();
                FragmentTransaction mTransaction = fm.beginTransaction().add(mFragment, "fragment_recharge_tag");
                mTransaction.commitAllowingStateLoss();
                break;
            }
            // Uses the same single-instance guard as recharge, with its own tag. The amount type
            // defaults to 0 and the screen type to 1 when the extras are missing.
            case "event_bankrupt": {
                if(!(activity instanceof FragmentActivity)) {
                    return;
                }
                FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
                List<Fragment> fragmentList = manager.getFragments();
                for (Fragment fragment : fragmentList) {
                    String tag = fragment.getTag();
                    if("fragment_bankrupt_tag".equals(tag)) {
                        return;
                    }
                }
                int gameScreenTypeBR = data.getIntExtra("hall_game_screen_type", 1);
                long gameAmountType = data.getLongExtra("game_amount_type", 0);
                BankruptSubsidyDialog dialog = new BankruptSubsidyDialog(gameScreenTypeBR, gameAmountType);
                FragmentTransaction transaction = manager.beginTransaction().add(dialog, "fragment_bankrupt_tag");
                transaction.commitAllowingStateLoss();
                break;
            }
            case "event_zoom_image":
                break;
            case "event_change_language_go_main": {
                //切换语言需要返回首页
                ActivityManager.getInstance().popAll();
                Intent mainIntent = new Intent().setClassName(activity, AppConfigManager.get().mainClsName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(mainIntent);
                break;
            }
            case "event_user_warn_top_tips": {
                if(!(activity instanceof FragmentActivity)) {
                    return;
                }

                NoticeSocketModel noticeSocketModel = data.getParcelableExtra("notice_socket_model");
                if(noticeSocketModel != null && noticeSocketModel.attach != null) {
                    if("game_invite_v2".equals(noticeSocketModel.action)) {
                        // Game invitations are ignored while games are hidden, when the user is
                        // not logged in, or when the invitation's anchor is the user.
                        if(Modules.gameHide.isShow() || !MemberInfoLiveData.isLogin() || MemberInfoLiveData.getId().equals(noticeSocketModel.attach.anchorId)) {
                            return;
                        }
                    }
                    // Any warning whose anchor id equals the logged-in user's id is dropped. This
                    // check runs only when both ids are non-empty.
                    if(!TextUtils.isEmpty(noticeSocketModel.attach.anchorId) && !TextUtils.isEmpty(MemberInfoLiveData.getId())) {
                        if(MemberInfoLiveData.getId().equals(noticeSocketModel.attach.anchorId)) {
                            return;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * 检测通知的 打开关闭
     */
    private boolean checkNotifySetting(Context applicationContext) {
        //获取通知是否开启，开启为true
        NotificationManagerCompat manager = NotificationManagerCompat.from(applicationContext);
        // Reflects the app-level notification switch. It is read when the follow dialog is built
        // and read again on each resume of that dialog.
        boolean isOpened = manager.areNotificationsEnabled();
        return isOpened;
    }
}
