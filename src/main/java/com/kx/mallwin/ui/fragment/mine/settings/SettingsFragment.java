/*
 * Shows the settings screen as a RecyclerView of SettingData rows, rebuilt by notifyData whenever
 * login info, member settings or the version check result changes. init first gives the shared
 * checkVersion row a handler that reads the latest VersionUpdateModel and decides what a tap does.
 * It then builds the adapter, starts one version check and subscribes to MemberInfoLiveData and
 * PersonSettingsLiveData. The friend-chat row sends the opposite of its current switch state
 * through PersonSettingsLiveData. It ignores further taps until the settings observer reports back
 * and sets updateFinish again.
 */
package com.kx.mallwin.ui.fragment.mine.settings;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.app.view.ISettings;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.PersonSettingsLiveData;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.data.model.response.MemberInfo;
import com.obronia.repository.data.model.response.repository.mallwin.member.MemberSettingsModel;
import com.obronia.util.AppUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.worker.dialog.MainDialogWorker;
import com.obronia.worker.dialog.model.VersionUpdateModel;
import com.obronia.worker.dialog.params.CheckVersionHelper;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.activity.NewVersionActivity;
import com.obrotra.updater.interfaces.IUpgradeModel;

import java.util.List;

/**
 * 设置
 */
public class SettingsFragment extends BaseSupportFragment {

    /**
     * @return a new instance of fragment SettingsFragment.
     */
    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onceLoadData() {
        return false;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_mine_settings;
    }

    /**
     * Result of the last successful version check. It stays null until a check succeeds, and a tap
     * on the version row uses it to choose between checking again and opening NewVersionActivity.
     */
    VersionUpdateModel model;
    /**
     * Keeps the "already latest" toast quiet for the first check after init. The first success or
     * the first ResponseErrorException clears it, so later checks started by a tap do show the
     * toast.
     */
    boolean isFirstCheck = true;

    /**
     * Builds a CheckVersionHelper tied to context. On success it stores the model and rebuilds the
     * list. On a ResponseErrorException it toasts the server's error text, or the fallback string
     * when that text is empty, unless this is the first check. Any other error is only printed.
     */
    CheckVersionHelper getDisable(Context context) {
        return new CheckVersionHelper() {
            @Override
            public void onSuccess(VersionUpdateModel versionUpdateModel) {
                model = versionUpdateModel;
                notifyData();
                if (isFirstCheck) {
                    isFirstCheck = false;
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (e instanceof ResponseErrorException) {
                    // 代表当前版本已经为最新版本的提醒
                    if (isFirstCheck) {// 进入应用之后第一次检查更新，此时无需提醒
                        isFirstCheck = false;
                    } else {
                        ToastUtils.showShort(context, TextUtils.isEmpty(((ResponseErrorException) e).error())
                                ? context.getString(R.string.main_settings_app_is_news)
                                : ((ResponseErrorException) e).error());
                    }
                }
            }

        }.setBaseUrl("https://www.baidu.com/")
                .setPackageName(context.getPackageName())
                .setVersion(AppUtils.getAppVersionName(context));
    }

    BaseRvAdapter adapter;

    MemberSettingsModel memberSettingsModel;

    @Override
    public void init(Bundle savedInstanceState) {
        // checkVersion is a static item shared across instances, so its extras are cleared first.
        // This keeps no entry from an earlier handler alongside the new one, whose getModel reads
        // this fragment's model.
        SettingData.checkVersion.extras.clear();
        SettingData.checkVersion.extras.putAll(SettingData.getVersionExtras(new SettingData.ICheckVersionHandler() {
            @Override
            public IUpgradeModel getModel() {
                return model;
            }

            @Override
            public View.OnClickListener itemClickListener() {
                return v -> {
                    if (ViewClickUtils.isFastClick(v)) {
                        return;
                    }
                    // No model yet means no check has succeeded, so the tap starts a new check.
                    // Once the first check has finished, an up-to-date answer to this one shows a
                    // toast.
                    if (model == null) {
                        if (v.getContext() != null) {
                            final CheckVersionHelper disable = getDisable(v.getContext());
                            MainDialogWorker.doCheckVersion(disable, true);
                        }
                    } else {
                        // With a model, NewVersionActivity opens with the model under
                        // "update.info" only when it reports an upgrade. Otherwise the "already
                        // latest" toast is shown.
                        if (model.isNeedUpgrade()) {
                            v.getContext().startActivity(new Intent()
                                    .setClass(v.getContext(),
                                            NewVersionActivity.class)
                                    .putExtra("update.info",
                                            model));
                        } else {
                            ToastUtils.showShort(v.getContext(), R.string.main_settings_app_is_news);
                        }
                    }
                };
            }
        }));

        settings_rv = root.findViewById(R.id.settings_rv);

        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        settings_rv.setLayoutManager(layoutManager);

        adapter = new BaseRvAdapter();

        adapter.register(SettingData.class, new ISettings.Binder() {
            @Override
            public ISettings.Holder onCreateViewHolder(Context context, ViewGroup parent) {
                return new ISettings.Holder(LayoutInflater.from(context).inflate(R.layout.rv_item_settings, parent, false));
            }


            @Override
            public void onBindViewHolder(ISettings.Holder holder, ISettings.IData item) {
                super.onBindViewHolder(holder, item);
                // SettingData rows are static instances, so identity comparison picks out the
                // specific row.
                if (item == SettingData.checkVersion) {
                    holder.itemView.setOnClickListener(item.itemClickListener());
                    if (holder.settings_right != null) {
                        holder.settings_right.setOnClickListener(item.itemClickListener());
                    }
                    if (holder.settings_arrow != null) {
                        holder.settings_arrow.setOnClickListener(item.itemClickListener());
                    }
                }

                // Text color is set on every bind because holders are recycled. The videoQuality
                // and checkVersion rows get the lighter grey.
                if (item != SettingData.videoQuality && item != SettingData.checkVersion) {
                    holder.settings_right.setTextColor(Color.parseColor("#333333"));
                } else {
                    holder.settings_right.setTextColor(Color.parseColor("#999999"));
                }

                // The friend-chat row is not clickable as a whole. Its arrow acts as a switch
                // whose selected state mirrors isOpenFriendChat, and a tap requests the inverse.
                if (item == SettingData.chatOnlyFriends) {
                    holder.itemView.setOnClickListener(null);
                    if (memberSettingsModel != null) {
                        holder.settings_arrow.setSelected(memberSettingsModel.isOpenFriendChat);
                    }
                    holder.settings_arrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // updateFinish starts false, so the switch does nothing until the
                            // settings observer has fired at least once. After a tap it stays
                            // blocked until the next emission.
                            if (!updateFinish) {
                                return;
                            }
                            updateFinish = false;
                            PersonSettingsLiveData.INSTANCE.setFriendChat(!holder.settings_arrow.isSelected());
                        }
                    });
                }
            }
        });

        adapter.register(ISettings.IData.class, new ISettings.IData.EmptyBinder());

        settings_rv.setAdapter(adapter);

        MemberInfoLiveData.INSTANCE.getLiveData().observe(this, new Observer<MemberInfo>() {
            @Override
            public void onChanged(MemberInfo memberInfo) {
                notifyData();
            }
        });

        // Initial check. Because isFirstCheck is still true, an up-to-date response here shows no
        // toast.
        if (getContext() != null) {
            final CheckVersionHelper disable = getDisable(getContext());
            MainDialogWorker.doCheckVersion(disable, true);
        }

        // Reads the current value before observing, so the notifyData call at the end of init can
        // already include the friend-chat row.
        memberSettingsModel = PersonSettingsLiveData.INSTANCE.getLiveData().getValue();

        PersonSettingsLiveData.INSTANCE.getLiveData().observe(this, new Observer<MemberSettingsModel>() {
            @Override
            public void onChanged(MemberSettingsModel model) {
                updateFinish = true;
                memberSettingsModel = model;
                notifyData();
                // Rebinds every row so the switch's selected state follows the new model.
                adapter.notifyDataSetChanged();
            }
        });

        notifyData();
    }

    private boolean updateFinish;

    /**
     * Rebuilds the row list for the current login state and leaves out chatOnlyFriends while no
     * member settings are loaded. It uses adapter, so it must not run before init has created it.
     */
    void notifyData() {
        List<ISettings.IData> allList = SettingData.getFlashAppAll(MemberInfoLiveData.isLogin());
        if (memberSettingsModel == null) {
            allList.remove(SettingData.chatOnlyFriends);
        }
        adapter.setData(allList);
    }

    RecyclerView settings_rv;

    @Override
    public void initData() {
        // adapter is null until init has run.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
