/*
 * Loads an image path into an ImageView, with separate loading and error placeholder resources;
 * the second form also gives a target width and height.
 */
package com.lwkandroid.imagepicker.listener;

import android.content.Context;
import android.widget.ImageView;

/**
 * 描述：图片显示器接口
 */

public interface IImagePickerDisplayListener
{

    void display(Context context, String imagePath, ImageView imageView, int defaultPlaceholderResId, int errorPlaceholderResId);

    void display(Context context, String imagePath, ImageView imageView, int defaultPlaceholderResId, int errorPlaceholderResId, int width, int height);
}
