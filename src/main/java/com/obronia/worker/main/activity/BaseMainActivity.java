/*
 * Base activity for a main page with an advert flipper. It inflates activity_default_main and
 * makes onCreate, init and initData final. In init it builds a ViewFlipperMainHolder from the
 * handler that subclasses return.
 */
package com.obronia.worker.main.activity;

import android.os.Bundle;
import android.widget.ViewFlipper;

import com.obronia.component.ui.activity.BaseAppCompatActivity;
import com.obronia.worker.main.handler.IViewFlipperMainHandler;
import com.obronia.worker.main.holder.ViewFlipperMainHolder;
import com.kx.mallwin.base.R;

/**
 * 此父类专门处理 展示主页时，加广告页。其他的请继承实现 {@link BaseAppCompatActivity}
 *
 * 请重写  {@link BaseMainActivity#getViewFlipperMainHandler()} 或者 其中子类
 */
public class BaseMainActivity extends BaseAppCompatActivity {

    //主页广告
    protected ViewFlipperMainHolder viewFlipperMainHolder;

    @Override
    public int layoutRes() {
        return R.layout.activity_default_main;
    }

    @Override
    final protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    final public void init(Bundle savedInstanceState) {
        viewFlipperMainHolder = new ViewFlipperMainHolder((ViewFlipper) findViewById(R.id.view_flipper),
                getViewFlipperMainHandler());
    }

    @Override
    final public void initData() {
        super.initData();
    }

    /**
     * Returns null unless overridden, and that null goes straight to the holder in init.
     */
    protected IViewFlipperMainHandler getViewFlipperMainHandler() {
        return null;
    }
}
