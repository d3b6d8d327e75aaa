/*
 * Lets the user choose an app language from the locally configured list and save it. The language
 * field starts as the saved current language, and tapping a row only changes that field and
 * redraws the list. Save sends the code to the server. Only after the server completes is the
 * choice stored locally, applied as the locale and announced to the main screen before the
 * activity closes.
 */
package com.kx.mallwin.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.component.ui.activity.BaseToolbarActivity;
import com.obronia.lifecycle.DisposableManager;
import com.obronia.liveevent.data.EventIntentLiveData;
import com.obronia.liveevent.data.EventWrapper;
import com.obronia.repository.data.exception.ResponseErrorException;
import com.obronia.repository.data.livedata.PKRuleTextLiveData;
import com.obronia.repository.data.model.params.repository.mallwin.member.LanguageParams;
import com.obronia.repository.data.resources.mallwin.MemberCenterRepository;
import com.obronia.repository.data.source.local.mallwin.MemberCenterLocalDataSource;
import com.obronia.repository.data.source.remote.mallwin.MemberCenterRemoteDataSource;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.Local;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.weight.skeleton.Skeleton;
import com.obronia.weight.skeleton.ViewSkeleton;
import com.kx.mallwin.R;
import com.kx.mallwin.adapter.binder.LanguageSettingBinder;

import io.reactivex.observers.DisposableCompletableObserver;

public class LanguageSettingActivity extends BaseToolbarActivity {

    private BaseRvAdapter adapter;
    private ViewSkeleton skeleton;

    /**
     * The pending choice. It is compared with == against list items, so a row shows its check only
     * when it holds the same instance as this field.
     */
    private Local.Language language;

    @Override
    public int layoutRes() {
        return R.layout.activity_language_setting;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        getWindow().setStatusBarColor(Color.WHITE);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv);
        skeleton = Skeleton.create(recyclerView);
        adapter = new BaseRvAdapter();
         language = Local.getCurrent(this);
        adapter.register(Local.Language.class, new LanguageSettingBinder(){
            @Override
            public void onBindViewHolder(ViewHolder holder, final Local.Language item) {
                super.onBindViewHolder(holder, item);

                // Exactly one row shows the check icon: the one matching the pending choice.
                if(item == language){
                    holder.checkIv.setVisibility(View.VISIBLE);
                }else{
                    holder.checkIv.setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        language = item;
                        // Rebinding every row hides the previous check mark and shows the new one;
                        // nothing is saved until Save is pressed.
                        getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });
        recyclerView.setAdapter(adapter);

        skeleton.setOnClickListener(new ViewSkeleton.OnClickListener() {
            @Override
            public void onClick(View view, int viewState) {
                // 2: loading failed, retry
                if (viewState == 2) {
                    // Retry reloads the list through initData after a failed load.
                    initData();
                }
            }
        });

        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeat taps so one choice is not sent twice.
                if(ViewClickUtils.isFastClick(view)) return;
                // Without a network the save stops here, showing a toast, and the choice is kept.
                if (!NetworkUtils.isConnected(view.getContext())) {
                    ToastUtils.showShort(view.getContext(), getString(R.string.chat_lib_tips_not_net));
                    return;
                }
                MemberCenterRepository repository = MemberCenterRepository.getInstance(MemberCenterRemoteDataSource.getInstance(),MemberCenterLocalDataSource.getInstance());
                // Registering the subscription with DisposableManager under this activity links
                // the request to the activity.
                DisposableManager.getInstance().add(LanguageSettingActivity.this, repository.setLangCode(new LanguageParams(language.code))
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                // The order is deliberate. Rule text is refreshed, the choice is
                                // saved, the locale is applied, and the main screen is told to
                                // restart in the new language before this screen finishes.
                                PKRuleTextLiveData.INSTANCE.init();
                                Local.saveCurrent(LanguageSettingActivity.this, language);
                                Local.checkLanguage(LanguageSettingActivity.this,language.locale);
                                EventIntentLiveData.send(new EventWrapper<>("event_change_language_go_main"));
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure nothing is saved and the screen stays open; only a
                                // ResponseErrorException shows its server message.
                                e.printStackTrace();
                                if (e instanceof ResponseErrorException) {
                                    ToastUtils.showShort(view.getContext(), ((ResponseErrorException) e).error());
                                }
                            }
                        }));
            }
        });




    }

    @Override
    public void initData() {
        super.initData();
        // Fills the adapter from the locally configured language list, not from the server.
        adapter.addAll(AppConfigManager.get().getLocalLanguageList());
    }
}
