/*
 * Hosts an H5Fragment web page in a toolbar container screen. The static start helpers put the URL
 * under "H5PagerConstants.URL", together with the caller's extras, into the intent. Those extras
 * decide whether the toolbar shows and what title or icon it has, and all of them pass on to the
 * fragment. The window draws edge to edge, so init applies the insets itself, and activity results
 * are forwarded to the fragment.
 */
package com.obronia.business.h5.x5.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.fragment.app.Fragment;

import com.obronia.app.util.ViewCommonUtils;
import com.obronia.business.analytics.IAnalyticsPage;
import com.obronia.business.h5.R;
import com.obronia.business.h5.x5.fragment.H5Fragment;
import com.obronia.business.h5.x5.view.KeyBoardListener;
import com.obronia.component.ui.activity.ToolbarContainerActivity;
import com.obronia.lifecycle.ActivityManager;

public class H5Activity extends ToolbarContainerActivity
        implements IAnalyticsPage {

    /**
     * Set in init from the intent extras and read by getToolbarTitle.
     */
    public boolean showToolbar = true;
    private H5Fragment h5Fragment;

    @Override
    public void setContentView(int layoutResID) {
        // Resizes the window for the soft keyboard so the page stays above it, and keeps the
        // keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        super.setContentView(layoutResID);
    }

    @Override
    protected String getToolbarTitle() {
        if (showToolbar) {
            String title = getIntent().getStringExtra("H5.title");
            // With no title, a drawable resource id in "H5.title.icon" is shown at the start of
            // the title view instead of text.
            if(TextUtils.isEmpty(title)){
                if(getIntent().hasExtra("H5.title.icon")){
                    toolbarTitle.setVisibility(View.VISIBLE);
                    toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(getIntent().getIntExtra("H5.title.icon",0),0,0,0);
                }
                return "";
            }
            return title;
        } else {
            return "";
        }
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to a caller that used startActivityForResult.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        KeyBoardListener.getInstance(this).init();

        // The toolbar is shown only with a title and unless the page asks to draw its own header
        showToolbar = !TextUtils.isEmpty(getIntent().getStringExtra("H5.title")) &&
                (!(getIntent().hasExtra("H5.need.header") && "1".equals(getIntent().getStringExtra("H5.need.header"))));
        // For example, "H5.title"="Help" with no "H5.need.header" gives true, while
        // "H5.need.header"="1" or an empty title gives false.
        super.init(savedInstanceState);
        View rootView = findViewById(android.R.id.content);
        if(rootView != null) rootView.setBackgroundColor(0xffffffff );
        // Content draws under the system bars, so the toolbar gets a top inset margin and the
        // container a bottom inset padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        if (getSupportActionBar() != null && !showToolbar) {
            getSupportActionBar().hide();
        } else {
            ViewCommonUtils.setTopInsetMargin(toolbar, true);
        }
        ViewCommonUtils.setBottomInsetPadding(findViewById(R.id.container), true);

    }

    @Override
    public Fragment newFragmentInstance() {
        // The fragment gets all extras, including the URL, or an empty Bundle when there are none.
        // The reference is kept for onActivityResult.
        h5Fragment = H5Fragment.newInstance(getIntent() != null && getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
        return h5Fragment;
    }

    public static void start(Context context, String url, Bundle bundle) {
        start(context, url, bundle, -1);
    }

    public static void start(Context context, String url, Bundle bundle, int requestCode) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context,
                H5Activity.class);
        intent.putExtra("H5PagerConstants.URL", url);
        intent.putExtras(bundle);
        // A requestCode of -1 means no result is wanted. Otherwise the top activity from
        // ActivityManager launches the page so that it can receive the result.
        if (requestCode != -1) {
            Activity activity =
                    ActivityManager.getInstance().topOfStackActivity();
            activity.startActivityForResult(intent, requestCode);
        } else {
            // FLAG_ACTIVITY_NEW_TASK lets the page start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent, bundle);
        }
    }

    public static void start(Fragment fragment,
                             String url,
                             Bundle bundle,
                             int requestCode) {
        if (TextUtils.isEmpty(url)) return;
        // Returns silently for an empty URL or a fragment that has no context.
        if (fragment == null || fragment.getContext() == null) return;

        Intent intent = new Intent(fragment.getContext(),
                H5Activity.class);
        intent.putExtra("H5PagerConstants.URL", url);
        intent.putExtras(bundle);
        if (requestCode != -1) {
            fragment.startActivityForResult(intent, requestCode, bundle);
        } else {
            fragment.startActivity(intent, bundle);
        }
    }

    @Override
    public String getPageName() {
        String url = getIntent().getExtras().getString("H5PagerConstants.URL");
        // Only wallet URLs get a page name; all others get null.
        if (url.contains("wallet")) {
            return "我的钱包";
        } else {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on only when the fragment has been created.
        if (h5Fragment != null) {
            h5Fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
