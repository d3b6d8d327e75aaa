/*
 * Drives member login and logout and the new-member gold notices that follow a login. doLoginApi
 * chains the login request, publishes the member info, then fetches the personal profile, and
 * reports the outcome through the caller's ILoginApiHandler. A successful login also schedules
 * getRegisterActivityInfo, which after a short delay either emits the notice events itself or
 * hands off to regGiftGoldNotice. Skip opens the member screen and runs logout, and getVendor
 * picks the data back end from the configured service id.
 */
package com.obronia.business.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.obronia.business.analytics.Analytics;
import com.obronia.business.login.ui.activity.MemberActivity;
import com.obronia.business.login.vendor.CCLive;
import com.obronia.business.login.vendor.MoreWin;
import com.obronia.business.login.vendor.interfaces.IVendorRepo;
import com.obronia.business.login.vendor.interfaces.impl.Vendor;
import com.obronia.http.data.flowable.ResultFlowableTransformer;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.exception.ResponseTipsException;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.login.M40xAutoSkipObserver;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.member.MemberData;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.common.CommonTips;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegActivity;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegGoldNoticeModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.RegisterActivityInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.member.UserLoginModel;
import com.obronia.repository.data.resources.MemberCoreRepository;
import com.obronia.repository.data.source.local.MemberCoreLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCoreRemoteDataSource;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

// 会员登录相关的业务数据逻辑
public interface Member {

    //region 'vendor'

    static IVendorRepo getVendor() {
        // The vendor is looked up from the current app config on each call.
        return Vendor.getVendor(AppConfigManager.get().serviceId);
    }

    /**
     * Any vendor other than MOREWIN gets the CCLive channel.
     */
    static MemberData.Channel.IGetter getLoginChannel(String app) {
        return getVendor() == Vendor.MOREWIN ?
                MoreWin.LoginChannel.get(app) :
                CCLive.LoginChannel.get(app);
    }

    //endregion 'vendor'

    // region '登录'

    /**
     * 登录处理
     */
    interface ILoginApiHandler {

        /// 'M11x 登录 API'

        Flowable<UserLoginModel> getLoginApi();

        /// 'M12x 获取个人信息 API'

        Flowable<MyInfoModel> getPersonApi();

        /// 'Action'

        default boolean isFormVendorAccount() {
            // Defaults: not a vendor account, no extra work on member info, and tips objects
            // ignored; only the string doResult must be implemented.
            return false;
        }

        default void doUpdateMemberInfo(MemberInfo info) {

        }
        default void doResult(CommonTips tips) {

        }
        /**
         * Called with "" on success and with an error text on failure, so an empty string means
         * the login went through.
         */
        void doResult(String tips);
    }

    /**
     * 登录
     */
    static Disposable doLoginApi(ILoginApiHandler handler) {
        // Each login emission runs in order: convert and publish member info, fetch the profile,
        // then map to a boolean. singleOrError then demands exactly one emission overall, so an
        // empty stream or a second emission ends in onError.
        return handler.getLoginApi()
                      // 获取 M11x 异常 key 过滤
                      .compose(new ResultFlowableTransformer<>())
                      .doOnNext(m11xLoginModel -> {
                          MemberInfo memberInfo = UserLoginModel.toMemberInfo(m11xLoginModel);
                          // A login response that cannot be converted is turned into an error
                          // here, so it reaches onError and clears the member info instead of
                          // publishing nothing.
                          if (memberInfo == null) {
                              throw new ResponseErrorException(0, "msg");
                          }
                          // The vendor flag is set before handler.doUpdateMemberInfo and the
                          // live-data update, so both see the final value.
                          memberInfo.isVendorAccount = handler.isFormVendorAccount();
                          handler.doUpdateMemberInfo(memberInfo);
                          //更新个人注册送金币活动数据
                          getRegisterActivityInfo(memberInfo.regActivity);

                          ///更新信息
                          MemberInfoLiveData.updateMemberInfo(memberInfo);
                      })
                      .doOnError(throwable -> {
                      })
                      // 获取个人信息 M12x
                      .concatMap(m11xLoginModel -> handler.getPersonApi()
                                 .doOnNext(myInfoModel -> {
                                     if (myInfoModel != null) {
                                         // 注册埋点统计
                                         if (m11xLoginModel.loginType != null) {
                                             String loginSource = "";
                                             // Only phone, Google and Facebook logins map to a
                                             // registration source; any other login type leaves it
                                             // empty and no event is sent.
                                             switch (m11xLoginModel.loginType) {
                                                 case PHONE_PASSWORD:
                                                 case PHONE_SMS:
                                                     loginSource = "手机号注册";
                                                     break;
                                                 case GOOGLE:
                                                     loginSource = "Google注册";
                                                     break;
                                                 case FACEBOOK:
                                                     loginSource = "Facebook注册";
                                                     break;
                                             }
                                             if (!TextUtils.isEmpty(loginSource)) {
                                                 // regTime is in seconds; a registration less than 60
                                                 // s before now is taken as a fresh sign-up. For
                                                 // example, a regTime 30 s ago gives 30000 ms, under
                                                 // 60000, so the event fires; an older account
                                                 // logging in sends nothing.
                                                 long regMilliseconds = myInfoModel.regTime * 1000L;
                                                 long currentMilliseconds = System.currentTimeMillis();
                                                 long divisor = currentMilliseconds - regMilliseconds;
                                                 if (divisor < 60000) {
                                                     Activity topActivity = ActivityManager.getInstance().topOfStackActivity();
                                                     Map<String, String> stringStringMap = new HashMap<>();
                                                     stringStringMap.put("选择", loginSource);
                                                     Analytics.getInstance().onEvent(topActivity, "注册", stringStringMap);
                                                 }
                                             }
                                         }
                                         // Published only for a non-null profile; the map below
                                         // turns that same check into the success flag.
                                         PersonInfoLiveData.INSTANCE.update(myInfoModel);
                                     }
                                 })
                                 .doOnError(throwable -> {
                                 })
                                 .map(myInfoModel -> myInfoModel != null))
                      .singleOrError()
                      .subscribeWith(new DisposableSingleObserver<Boolean>() {

                          @Override
                          public void onSuccess(Boolean result) {
                              // True attaches the auto-skip observer and reports ""; false clears
                              // the member info that was published earlier in the chain.
                              if (result) {
                                  M40xAutoSkipObserver.attach();
                                  handler.doResult("");
                              } else {
                                  MemberInfoLiveData.updateMemberInfo(null);
                              }
                          }

                          @Override
                          public void onError(Throwable e) {
                              // Any failure, including one from the profile request after login
                              // succeeded, clears the member info published earlier.
                              MemberInfoLiveData.updateMemberInfo(null);
                              e.printStackTrace();
                              // 'Action-NotOp 提示'
                              String tip = "msg";
                              // Tips errors whose login data carries a CommonTips go to the tips
                              // overload and stop there; otherwise the exception's error text
                              // replaces the default tip, which is kept only when that text is
                              // empty.
                              if (e instanceof ResponseTipsException) {
                                  UserLoginModel data = (UserLoginModel) ((ResponseTipsException) e).getData();
                                  if (data != null && data.tips != null) {
                                      // 'CommonTips'
                                      handler.doResult(data.tips);
                                      return;
                                  }
                                  String ety = ((ResponseErrorException) e).error();
                                  tip = TextUtils.isEmpty(ety) ? tip : ety;
                              } else if (e instanceof ResponseErrorException) {
                                  String ety = ((ResponseErrorException) e).error();
                                  tip = TextUtils.isEmpty(ety) ? tip : ety;
                              }
                              handler.doResult(tip);
                          }
                      });
    }

    /**
     * Waits 1.5 s on RxJava's computation scheduler, then fetches the registration activity info.
     * A nonzero regActivity decides which notice events go out directly; zero defers to
     * regGiftGoldNotice, which makes a further request.
     */
    static void getRegisterActivityInfo(int regActivity) {
        MemberCoreRepository repository = MemberCoreRepository.getInstance(
                MemberCoreRemoteDataSource.getInstance(),
                MemberCoreLocalDataSource.getInstance()
        );
        //设置延迟获取数据
        Flowable.just("")
            .delay(1500L, TimeUnit.MILLISECONDS)
            .subscribe(s -> {
                repository.getRegisterActivityInfo()
                        .singleOrError().subscribe(new DisposableSingleObserver<RegisterActivityInfoModel>() {
                    @Override
                    public void onSuccess(RegisterActivityInfoModel activityInfoModel) {
                        if (activityInfoModel == null) return;
                        /*
                         * 登录接口返回的 regActivity 不为 0 时，由它决定要发出的弹框通知；
                         * 为 0 时直接请求新人金币通知接口。
                         */
                        if (regActivity != 0) {
                            // getRegActivity turns the code into a list; SIGN_IN and REGISTER each
                            // emit their own event, so a code holding both sends two, each
                            // carrying the same model under "activityInfoModel".
                            List<RegActivity> regActivityList = RegActivity.getRegActivity(regActivity);
                            if (regActivityList.contains(RegActivity.SIGN_IN)) {
                                //走socket处理，这里判断
                                Intent intent = new Intent("new_user_welfare_gold_notice");
                                intent.putExtra("activityInfoModel", activityInfoModel);
                                EventIntentLiveData.send(new EventWrapper<>("new_user_welfare_gold_notice", intent));
                            }
                            if (regActivityList.contains(RegActivity.REGISTER)) {
                                //走socket处理，这里判断
                                Intent intent = new Intent("socket_reg_gift_gold_notice");
                                intent.putExtra("activityInfoModel", activityInfoModel);
                                EventIntentLiveData.send(new EventWrapper<>("socket_reg_gift_gold_notice", intent));
                            }
                        } else {
                            //直接调用接口
                            regGiftGoldNotice(activityInfoModel);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
            });
    }

    // 登录与退出
    interface Skip {
        // 登录注册
        static void login(Activity activity, int requestCode) {
            if (activity == null) {
                return;
            }
            // A requestCode of 0 or more starts MemberActivity for a result; any negative code
            // falls back to a plain start through login(Context), which adds NEW_TASK and
            // CLEAR_TOP.
            if (requestCode > -1) {
                activity.startActivityForResult(new Intent().setClass(activity, MemberActivity.class), requestCode);
            } else {
                login(activity);
            }
        }
        static void login(Fragment fragment, int requestCode) {
            Context context = fragment.getContext();
            if(context == null) return;
            if (requestCode > -1) {
                // Started through the fragment so the result comes back to the fragment's
                // onActivityResult.
                fragment.startActivityForResult(new Intent().setClass(context, MemberActivity.class), requestCode);
            } else {
                login(context);
            }
        }
        static void login(Context context) {
            if(context == null) return;
            // NEW_TASK lets a non-activity context start the screen, and CLEAR_TOP brings back an
            // existing MemberActivity in the task by closing the screens above it.
            context.startActivity(new Intent().setClass(context, MemberActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }

        static void doLogout(Context context) {
            // Does nothing when no one is logged in; the auto-skip observer is detached before the
            // request is sent, whether or not the request later succeeds.
            if(!MemberInfoLiveData.isLogin()) return;

            M40xAutoSkipObserver.detach();

            getVendor().getCoreRepository().loginOut()
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // 'Action-Op 退出'
                        ToastUtils.showShort(context, context.getString(R.string.member_exit_success));
                        MemberInfoLiveData.getId();
                        Setting.getPushToken();

                        ///更新信息
                        MemberInfoLiveData.updateMemberInfo(null);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // A failed request still clears the local member info, so local state is
                        // logged out either way; only success shows the exit toast.
                        MemberInfoLiveData.updateMemberInfo(null);

                        e.printStackTrace();
                    }
                });
        }
    }

    // endregion '登录'

    // region '新人活动弹出'

    static void regGiftGoldNotice(RegisterActivityInfoModel activityInfoModel) {
        MemberCoreRepository repository = MemberCoreRepository.getInstance(
                MemberCoreRemoteDataSource.getInstance(),
                MemberCoreLocalDataSource.getInstance()
        );
        // Sign-in and registration notices are decided independently from one response, so both
        // events can be sent.
        repository.regGiftGoldNotice().singleOrError()
                .subscribe(new DisposableSingleObserver<RegGoldNoticeModel>() {
                    @Override
                    public void onSuccess(RegGoldNoticeModel model) {
                        // 签到送
                        if(model.regSigGold != null && model.regSigGold.isShow) {
                            // The server's gold, times and day values are written into the model's
                            // own payload map before the event, so receivers see them inside
                            // activityInfoModel.
                            if (activityInfoModel.regSignGold != null
                                    && activityInfoModel.regSignGold.payload != null) {
                                Map<String, String> payload = activityInfoModel.regSignGold.payload;
                                payload.put("gold", String.valueOf(model.regSigGold.gold));
                                payload.put("times", String.valueOf(model.regSigGold.times));
                                payload.put("day", String.valueOf(model.regSigGold.day));
                            }

                            // 弹窗
                            Intent intent1 = new Intent("new_user_welfare_gold_notice");
                            intent1.putExtra("activityInfoModel", activityInfoModel);
                            EventIntentLiveData.send(new EventWrapper<>("new_user_welfare_gold_notice", intent1));
                        }
                        // 注册送
                        if(model.memberId != 0) {
                            // A nonzero memberId triggers the registration-gift event; its text
                            // becomes the accept string, a space and the gold, e.g. gold 100 gives
                            // "<accept text> 100".
                            if (activityInfoModel.regGiftGold != null) {
                                activityInfoModel.regGiftGold.other = RepositoryComponent.getInstance().getString(R.string.member_reg_activity_accept) + " " + model.gold;
                                activityInfoModel.regGiftGold.times = model.times;
                            }
                            // 弹窗
                            Intent intent2 = new Intent("socket_reg_gift_gold_notice");
                            intent2.putExtra("activityInfoModel", activityInfoModel);
                            EventIntentLiveData.send(new EventWrapper<>("socket_reg_gift_gold_notice", intent2));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    // endregion '新人活动弹出'
}
