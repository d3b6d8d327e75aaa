/*
 * Contract for a pluggable image loader: it creates the view that shows an image and fills that
 * view from a path object, with or without a placeholder drawable.
 */
package com.obronia.widget.banner.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.Serializable;

/**
 * 图片加载接口
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    void displayImage(Context context, Object path, T imageView, Drawable placeholder);

    T createImageView(Context context);
}
