/*
 * Shows an available app update and starts it. init reads a VersionUpdateModel from the host
 * activity's intent, falling back to saved state; if none is found it shows a network-unavailable
 * toast and finishes the activity. The model is written back in onSaveInstanceState so that a
 * recreated fragment can restore it without the intent extra. initView fills the labels and shows
 * one of two update buttons, chosen by whether the model has a download URL. Both buttons share
 * updateListener, which creates a VersionUpdateHelper and passes it the model and the button's tag
 * once the helper reports connect state 1.
 */
package com.kx.mallwin.ui.fragment.mine.settings;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.obronia.worker.dialog.model.VersionUpdateModel;
import com.kx.mallwin.R;
import com.obrotra.updater.SimpleVersionHelperListener;
import com.obrotra.updater.VersionUpdateHelper;

import java.io.Serializable;

public class NewVersionFragment extends BaseSupportFragment {

    public static final String UPDATE_INFO = "update.info";

    /**
     * The arguments bundle stays empty; the update data comes from the activity intent or from
     * saved state instead.
     */
    public static NewVersionFragment newInstance() {
        Bundle args = new Bundle();
        NewVersionFragment fragment = new NewVersionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_settings_new_version_info;
    }

    /**
     * Stays null when neither the intent nor the saved state carries UPDATE_INFO, and init then
     * finishes the activity instead of building the view.
     */
    private VersionUpdateModel updateModel;

    @Override
    public void init(Bundle savedInstanceState) {
        initUpdateModel(savedInstanceState);
        if (updateModel != null) {
            initView();
        } else {
            ToastUtils.showShort(root.getContext(),root.getResources().getString(R.string.network_unavailable));
            getActivity().finish();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * The intent extra takes priority. Saved state is read only when the activity or its intent is
     * missing, or when the intent has no UPDATE_INFO extra.
     */
    void initUpdateModel(Bundle savedInstanceState) {
        Serializable serializable = null;
        if (getActivity() != null && getActivity().getIntent() != null &&
                getActivity().getIntent().hasExtra(UPDATE_INFO))
            serializable = getActivity().getIntent().getSerializableExtra(UPDATE_INFO);
        else if (savedInstanceState != null)
            serializable = savedInstanceState.getSerializable(UPDATE_INFO);
        // The cast assumes that whatever is stored under UPDATE_INFO is a VersionUpdateModel.
        if(serializable != null)
        updateModel = (VersionUpdateModel) serializable;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the model under the same key that initUpdateModel reads from savedInstanceState.
        outState.putSerializable(UPDATE_INFO, updateModel);
    }

    private void initView() {
        AppCompatTextView version_text = root.findViewById(R.id.version_text);
        // Joins the app name and the new version name with two spaces and a "V". For example,
        // version name 2.0 gives "<app name>  V2.0".
        version_text.setText(String.format("%s  V%s", getString(R.string.module_app_name), updateModel.getNewVersionName()));
        AppCompatTextView version_size = root.findViewById(R.id.version_size);
        version_size.setText(getString(R.string.settings_update_version_size, updateModel.packageSize));
        AppCompatTextView tv_content_tips = root.findViewById(R.id.tv_content_tips);
        tv_content_tips.setText(getString(R.string.settings_update_content));
        AppCompatTextView update_content = root.findViewById(R.id.update_content);
        update_content.setText(updateModel.updateInfo);
        // Lets long update notes scroll inside the text view.
        update_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        AppCompatTextView local_update = root.findViewById(R.id.local_update);
        AppCompatTextView web_update = root.findViewById(R.id.web_update);
        // A non-empty download URL shows only the in-app (local) button; otherwise only the web
        // button is shown.
        if (!TextUtils.isEmpty(updateModel.getDownloadUrl())) {
            local_update.setVisibility(View.VISIBLE);
            web_update.setVisibility(View.GONE);
        } else {
            local_update.setVisibility(View.GONE);
            web_update.setVisibility(View.VISIBLE);
        }
        // tag 2: web update, tag 1: in-app update
        web_update.setTag(2);
        web_update.setOnClickListener(updateListener);
        local_update.setTag(1);
        local_update.setOnClickListener(updateListener);

    }

    /**
     * Holds the helper between clicks so that a later click can destroy it before creating a new
     * one.
     */
    private VersionUpdateHelper vHelper;

    private final View.OnClickListener updateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores rapid repeat taps on the same view.
            if (ViewClickUtils.isFastClick(v)) return;
            if (NetworkUtils.isConnected(root.getContext())) {
                if (updateModel != null) {
                    // vHelper is not cleared after destroy, so the delay check below still sees it
                    // as non-null.
                    if (vHelper != null) {
                        VersionUpdateHelper.destroy(vHelper);
                    }
                    // On the first click the helper is created at once (0 ms). When an earlier
                    // helper existed, it is destroyed and the new one is created 100 ms later. The
                    // host context is cast to Activity.
                    v.postDelayed(() -> vHelper = VersionUpdateHelper.create((Activity) root.getContext(), new SimpleVersionHelperListener() {
                        @Override
                        public void sConnectState(int connectState) {
                            // Only connect state 1 starts the update, passing the clicked button's
                            // tag (1 for in-app, 2 for web). Any other state drops the helper so
                            // that the next click starts with no delay.
                            if (connectState == 1) {
                                vHelper.doHasVersionModel(updateModel, (Integer) v.getTag());
                            } else {
                                vHelper = null;
                            }
                        }
                    }), vHelper == null ? 0 : 100);
                } else {
                    ToastUtils.showShort(root.getContext(),root.getResources().getString(R.string.network_unavailable));
                }
            } else {
                ToastUtils.showShort(root.getContext(),root.getResources().getString(R.string.network_unavailable));
            }
        }
    };


}
