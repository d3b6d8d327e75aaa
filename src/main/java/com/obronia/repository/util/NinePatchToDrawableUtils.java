/*
 * Turns an image at a url into a Drawable handed to a callback, first trying a file whose path was
 * stored for that url and otherwise downloading it with Glide as a raw File and storing that
 * file's path. Both routes go through getDrawable, which decodes the file and wraps it as a
 * NinePatchDrawable when the bitmap carries a valid nine-patch chunk, else as a plain
 * BitmapDrawable. On a stored hit the callback runs at once; after a download it runs later from
 * Glide. A null callback still triggers the download and stores the path.
 */
package com.obronia.repository.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.obronia.repository.mmkv.impl.VipGradeCache;
import com.obronia.util.FileUtils;
import com.obronia.util.ImageUtils;

import java.io.File;

/**
 * Loads a nine-patch image from a url as a drawable, keeping the downloaded file's path in
 * VipGradeCache (the same way LevelUtils loads level tags).
 */
public class NinePatchToDrawableUtils {

    public static void loadNinePatchDrawable(Context context, String url, INinePatchDrawable callback) {
        // A null context or empty url returns without ever calling the callback, so callers get no
        // signal for this case.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        String path = VipGradeCache.getNinePatchFilePath(url);
        if (!TextUtils.isEmpty(path)) {
            File file = FileUtils.getFileByPath(path);
            // A stored path whose file no longer exists falls through to a fresh download rather
            // than failing.
            if (file != null && file.exists()) {
                Drawable drawable = getDrawable(context, file);
                // A stored file that no longer decodes also falls through to the download below.
                if (drawable != null) {
                    if (callback != null) {
                        callback.onResourceReady(drawable);
                    }
                    return;
                }
            }
        }
        // SIZE_ORIGINAL keeps the file untouched, so the nine-patch chunk survives.
        Glide.with(context)
                .asFile()
                .load(url)
                .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        // The path is saved before decoding, so a file that fails to decode is
                        // still remembered; the next call finds it, gets null from getDrawable and
                        // downloads again.
                        VipGradeCache.saveNinePathFilePath(url, resource.getPath());
                        Drawable drawable = getDrawable(context, resource);
                        // When decoding fails the callback is simply not called.
                        if (callback != null && drawable != null) {
                            callback.onResourceReady(drawable);
                        }
                    }

                    // Empty because nothing loaded by this target is kept here; the file is only
                    // read through its path.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private static Drawable getDrawable(Context context, File file) {
        Bitmap bitmap = ImageUtils.getBitmap(file);
        if (bitmap == null) {
            return null;
        }
        // A bitmap decoded without nine-patch data yields no valid chunk here and takes the plain
        // drawable branch below.
        byte[] chunk = bitmap.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(chunk)) {
            // The empty Rect means no padding, and the null argument is the drawable's optional
            // source name.
            return new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
        }
        return ImageUtils.bitmap2Drawable(context, bitmap);
    }

    public interface INinePatchDrawable {
        void onResourceReady(Drawable drawable);
    }
}
