/*
 * Lets the user search for users, with a text field driving a single container that shows the
 * hot-search and history fragment while the field is empty and a result fragment after a search.
 * Terms are stored through CacheSearch both from the search button and from tapping a history
 * entry, and the keyboard is hidden after closing or searching. Clearing the field, by the close
 * button or by deleting text, swaps the hot-search fragment back in through the text watcher.
 */
package com.kx.mallwin.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.obronia.app.util.EditTxtUtils;
import com.obronia.component.ui.activity.BaseToolbarActivity;
import com.obronia.component.util.FragmentUtils;
import com.obronia.util.ToastUtils;
import com.obronia.util.ViewClickUtils;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.fragment.search.IHistoryItemClickListener;
import com.kx.mallwin.ui.fragment.search.UserHotSearchFragment;
import com.kx.mallwin.ui.fragment.search.UserSearchFragment;
import com.kx.mallwin.ui.utils.CacheSearch;

/**
 * 搜索好友
 */
public class SearchUserActivity extends BaseToolbarActivity {
    private FrameLayout flContainer;
    private AppCompatTextView tvClose;
    private AppCompatEditText etvInput;
    private AppCompatTextView tvSearch;
    private InputMethodManager imm;

    @Override
    public int layoutRes() {
        return R.layout.activity_search_user;
    }




    @Override
    public void init(Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        etvInput = findViewById(R.id.etv_input);
        tvSearch = findViewById(R.id.tv_search);
        tvClose = findViewById(R.id.tv_close);
        flContainer = findViewById(R.id.fl_container);
        // Caps the input at 20 characters through the shared helper.
        EditTxtUtils.filterEmptyAndMaxLength(etvInput, 20);
        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Starts with the hot-search fragment before any text is typed.
        replaceHotSearchFrag();
        tvClose.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick(v)) {
                return;
            }
            // Clearing the text fires onTextChanged with an empty string, which hides this button
            // and restores the hot-search fragment.
            if (!TextUtils.isEmpty(etvInput.getText().toString())) {
                etvInput.getText().clear();
            }
            hideKeyboard();
        });
        etvInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each edit; any edit that leaves the field empty replaces the container
                // with a new hot-search fragment.
                if (!TextUtils.isEmpty(s.toString()) && s.length() > 0) {
                    tvClose.setVisibility(View.VISIBLE);
                } else {
                    tvClose.setVisibility(View.GONE);
                    replaceHotSearchFrag();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvSearch.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick(v)) {
                return;
            }
            // A search needs at least two characters, so a single character only shows the error
            // toast.
            if (etvInput.length() < 2) {
                ToastUtils.showShort(this, getString(R.string.search_error_tips));
                return;
            }
            // The term is saved to history before the result fragment replaces the container.
            CacheSearch.saveSearchHistoryList(etvInput.getText().toString());
            FragmentUtils.replaceFragmentToActivity(R.id.fl_container, getSupportFragmentManager(),
                    UserSearchFragment.newInstance(etvInput.getText().toString()));
            hideKeyboard();
        });

    }

    private void replaceHotSearchFrag() {
        FragmentUtils.replaceFragmentToActivity(R.id.fl_container, getSupportFragmentManager(),
                UserHotSearchFragment.newInstance().setHistoryItemListener(new IHistoryItemClickListener() {
                    @Override
                    public void onHistoryItemClick(String item) {
                        // Setting the text triggers the watcher, which shows the close button; the
                        // cursor is then moved to the end of the new text.
                        etvInput.setText(item);
                        etvInput.requestFocus();
                        etvInput.setSelection(etvInput.length());
                        CacheSearch.saveSearchHistoryList(item);
                        // Runs the search button handler, which applies the fast-click and length
                        // checks and saves the term again before showing results.
                        tvSearch.performClick();
                    }
                }));
    }

    private void hideKeyboard() {
        if (imm != null) {
            // Hides the keyboard only when the input method is active, using the field's window
            // token.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(etvInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the cached recommendation list when the screen is destroyed.
        CacheSearch.clearRecommendList();
    }
}
