/*
 * Hosts the QR code screen in a plain activity. start launches it with startActivityForResult
 * under the caller's request code, so any result comes back to the caller's onActivityResult.
 * onCreate sets a black status bar, and init puts a new QRCodeFragment into the layout's
 * container.
 */
package com.obronia.business.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.obronia.app.util.statusbar.StatusBarUtil;
import com.obronia.business.zxing.R;
import com.obronia.business.zxing.fragment.QRCodeFragment;
import com.obronia.component.ui.activity.BaseAppCompatActivity;
import com.obronia.component.util.FragmentUtils;

public class QRCodeActivity extends BaseAppCompatActivity {

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, QRCodeActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, false, Color.parseColor("#ff000000"));
    }

    @Override
    public int layoutRes() {
        return R.layout.activiyt_qrc_code;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The fragment replaces whatever the container holds and carries all of the screen's
        // content.
        FragmentUtils.replaceFragmentToActivity(R.id.container, getSupportFragmentManager(), QRCodeFragment.newInstance());
    }
}
