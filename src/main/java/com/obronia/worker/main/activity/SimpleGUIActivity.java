/*
 * Full-screen guide activity. GuiHolder pages through the configured images, and its enter button
 * calls goNext, which opens the main activity and finishes this one.
 */
package com.obronia.worker.main.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.obronia.app.util.ScreenAdaptation;
import com.obronia.component.ui.activity.BaseAppCompatActivity;
import com.obronia.repository.util.AppConfigManager;
import com.obronia.repository.util.PushUtils;
import com.obronia.worker.main.holder.GuiHolder;
import com.kx.mallwin.base.R;

import java.util.List;

/**
 * 实现项目的引导页 {@link EnterActivity#skipNext()} ，为引导页填入数据
 */
public class SimpleGUIActivity extends BaseAppCompatActivity {

    @Override
    public void init(Bundle savedInstanceState) {
         // With a null or empty image list GuiHolder returns early, so the enter button gets no
         // listener.
         new GuiHolder().init(findViewById(android.R.id.content),getImages(),v->{
            goNext();
        });
    }

    /**
     * 默认加载引导页图片
     */
    public List<Integer> getImages(){
        // This is the same list EnterActivity checks to decide whether to show this screen;
        // override getImages to supply other drawable ids.
        return AppConfigManager.get().getGuiImageList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Both full-screen settings are applied before super.onCreate runs.
        ScreenAdaptation.openFullScreenModel(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int layoutRes() {
        return R.layout.activity_simple_gui;
    }

    /**
     * 默认打开主页
     */
    protected void goNext() {
        startActivity(PushUtils.getIntent(SimpleGUIActivity.this,
                AppConfigManager.get().mainClsName));
        finish();
    }

}
