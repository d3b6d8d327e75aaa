// Stand-in for lwkandroid ImagePicker: shows picker images with Glide.
package com.lwkandroid.imagepicker.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lwkandroid.imagepicker.listener.IImagePickerDisplayListener;

public class GlideImagePickerDisplay implements IImagePickerDisplayListener {

    @Override
    public void display(Context context, String imagePath, ImageView imageView, int defaultPlaceholderResId, int errorPlaceholderResId) {
        Glide.with(context).load(imagePath)
                .placeholder(defaultPlaceholderResId)
                .error(errorPlaceholderResId)
                .into(imageView);
    }

    @Override
    public void display(Context context, String imagePath, ImageView imageView, int defaultPlaceholderResId, int errorPlaceholderResId, int width, int height) {
        Glide.with(context).load(imagePath)
                .placeholder(defaultPlaceholderResId)
                .error(errorPlaceholderResId)
                .override(width, height)
                .into(imageView);
    }
}
