/*
 * Entry screen that sends the launch to the guide activity or the main activity, both named by
 * AppConfigManager, and then finishes itself.
 */
package com.obronia.worker.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.obronia.component.ui.activity.BaseAppCompatActivity;
import com.obronia.repository.mmkv.impl.Setting;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.PushUtils;
import com.kx.mallwin.base.R;

public class EnterActivity extends BaseAppCompatActivity {

    @Override
    public int layoutRes() {
        return R.layout.activity_default_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // When the task is only being brought to the front, this activity closes without routing
        // and leaves the existing screens as they are.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // 如果程序已在栈顶或已在后台，则不处理intent
            finish();
            return;
        }
        skipNext();
    }

    /**
     * 注意。检查逻辑任重而道远，请按需重写
     */
    protected void skipNext() {

        boolean isShowGUI = AppConfigManager.get().getGuiImageList().size() > 0;
        // The first-open flag is cleared before the target starts, so later launches go straight
        // to main even if the guide is left unfinished. The guide is used only when its image list
        // is non-empty.
        if (Setting.firstOpen()) {
            Setting.firstOpen(false);
            if (isShowGUI) {
                startActivity(PushUtils.getIntent(this,
                        AppConfigManager.get().guiClsName));
            } else {
                startActivity(PushUtils.getIntent(this,
                        AppConfigManager.get().mainClsName));
            }
        } else {
            startActivity(PushUtils.getIntent(this,
                    AppConfigManager.get().mainClsName));
        }

        finish();
    }
}
