/*
 * Html.ImageGetter that lets HTML images appear once they download. Each img source gets an empty
 * LevelListDrawable, returned at once, while Glide fetches the bitmap asynchronously. When the
 * bitmap arrives it becomes that drawable's level 1, and the TextView's text is set again so
 * layout picks up the new size.
 */
package com.obronia.worker.dialog.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class IGetter<T extends TextView> implements Html.ImageGetter {
    private LevelListDrawable drawable;
    private final T textView;

    public IGetter(T textView) {
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Each call makes a new placeholder; the field only tracks the latest, and each callback
        // captures its own instance.
        final LevelListDrawable levelDrawable = new LevelListDrawable();
        drawable = levelDrawable;
        Glide.with(textView.getContext())
                .asBitmap()
                .load(source)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap result, @Nullable Transition<? super Bitmap> transition) {
                        if (textView == null || textView.getContext() == null) {
                            return;
                        }

                        BitmapDrawable bitmapDrawable = new BitmapDrawable(result);
                        // Level 1 holds the picture, and the bounds grow from the placeholder's
                        // 0x0 to the bitmap's pixel size; a 300x200 bitmap gives 0,0,300,200.
                        levelDrawable.addLevel(1, 1, bitmapDrawable);
                        levelDrawable.setBounds(0, 0, result.getWidth(), result.getHeight());
                        levelDrawable.setLevel(1);

                        // 重新设置文本以刷新已加载的图片
                        CharSequence text = textView.getText();
                        // Setting the already-parsed Spanned again keeps the same span objects and
                        // does not call getDrawable again. It only makes the TextView measure and
                        // draw with the updated bounds.
                        textView.setText(text);
                        textView.refreshDrawableState();

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        return drawable;
    }
}
