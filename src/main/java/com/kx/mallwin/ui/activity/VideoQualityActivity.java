/*
 * Lists every LiveUrlType as a selectable video quality row and marks the one stored in Setting
 * with a check icon. Tapping another row saves it, shows a toast naming the new quality, and
 * rebinds the whole list so the check icon moves. The rows are filled by initData, which the
 * skeleton's click handler also calls to reload.
 */
package com.kx.mallwin.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.component.ui.activity.BaseToolbarActivity;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.repository.data.model.response.repository.mallwin.live.LiveUrlType;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.util.ToastUtils;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.kx.mallwin.R;
import com.kx.mallwin.adapter.binder.VideoQualityBinder;

import java.util.Arrays;

public class VideoQualityActivity extends BaseToolbarActivity {

    private ViewSkeleton skeleton;
    private BaseRvAdapter adapter;

    @Override
    public int layoutRes() {
        return R.layout.activity_video_quality;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView rv = findViewById(R.id.rv);
        // The skeleton wraps the list to show its loading and error states.
        skeleton = Skeleton.create(rv);
        adapter = new BaseRvAdapter();
        adapter.register(LiveUrlType.class, new VideoQualityBinder() {

            @Override
            public void onBindViewHolder(@NonNull VideoQualityBinder.ViewHolder holder, @NonNull LiveUrlType item) {
                super.onBindViewHolder(holder, item);
                // The stored type is read on every bind, so a rebind always reflects the latest
                // saved choice.
                LiveUrlType liveUrlType = Setting.getLiveUrlType();

                // Enum constants are singletons, so an identity comparison is enough.
                boolean isSelected = (item == liveUrlType);
                holder.checkIv.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                holder.itemView.setSelected(isSelected);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already selected quality does nothing.
                        if (Setting.getLiveUrlType().equals(item)) {
                            return;
                        }
                        // The toast is shown on whatever activity tops the stack; if there is
                        // none, the choice is still saved, just without a toast.
                        Activity currentTopActivity = ActivityManager.getInstance().topOfStackActivity();

                        if (currentTopActivity != null) {
                            String settingKey = "";
                            // SD, HIGH and HD have their own labels; any other type shows the
                            // origin label.
                            switch (item) {
                                case SD:
                                    settingKey = currentTopActivity.getString(R.string.chat_lib_video_sd);
                                    break;
                                case HIGH:
                                    settingKey = currentTopActivity.getString(R.string.chat_lib_video_high);
                                    break;
                                case HD:
                                    settingKey = currentTopActivity.getString(R.string.chat_lib_video_hd);
                                    break;
                                default:
                                    settingKey = currentTopActivity.getString(R.string.chat_lib_video_origin);
                                    break;
                            }

                            if (!TextUtils.isEmpty(settingKey)) {
                                // The format template comes from this activity, while the label
                                // comes from the top activity.
                                ToastUtils.showShort(currentTopActivity, String.format(getString(R.string.tips_video_quality_setting), settingKey));
                            }
                        }
                        Setting.saveLiveUrlType(item);

                        // Rebinding every row moves the check icon from the old selection to the
                        // new one.
                        getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
        rv.setAdapter(adapter);
        skeleton.setOnClickListener((view, viewState) -> {
            // Only view state 2 triggers a reload through initData.
            if (viewState == 2) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Adds one row per LiveUrlType constant, in declaration order.
        adapter.addAll(Arrays.asList(LiveUrlType.values()));
    }
}
