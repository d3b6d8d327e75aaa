/*
 * Turns level tags into inline text spans and loads the tag background images they use.
 * loadLevelTagPatchDrawable first looks for a file path cached for the URL and decodes that file
 * on the spot. Otherwise it downloads the file with Glide, caches its path and then decodes it.
 * Decoding goes through getDrawable, which keeps the nine-patch stretch data when the image
 * carries it, so a tag background can stretch to fit its text.
 */
package com.obronia.business.level;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.obronia.repository.data.model.response.repository.mallwin.live.LevelTag;
import com.obronia.repository.mmkv.impl.LevelTagCache;
import com.obronia.business.vip.util.Utils;
import com.obronia.util.FileUtils;
import com.obronia.util.ImageUtils;

import java.io.File;

/**
 * 等级工具类
 */
public class LevelUtils {

    public static void appendLevelTagSpan(final TextView textView, final SpannableStringBuilder textBuilder, final LevelTag levelTag, final LevelTagSpan.ISpan span) {
        // A null tag returns at once and leaves the builder as it was.
        if(levelTag == null) return;

        //添加图文混排
        Utils.append(textBuilder, "level", new LevelTagSpan(textView, levelTag, span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    // 加载文件（9-patch）
    public static void loadLevelTagPatchDrawable(Context context, String url, LevelTagPatchDrawable levelTagPatchDrawable) {
        // 从缓存中取出path转成Drawable
        Drawable drawable = null;
        // A cached path counts only if the file is still on disk and decodes; a missing file or a
        // failed decode both fall through to a fresh download.
        String path = LevelTagCache.getLevelTagFilePath(url);
        if (!TextUtils.isEmpty(path)) {
            File file = FileUtils.getFileByPath(path);
            if (file.exists()) {
                drawable = getDrawable(context, file);
            }
        }
        // drawable存在则直接返回
        if (drawable != null) {
            // The callback may be null; then a cached hit does nothing, and a download still
            // stores the path for next time.
            if (levelTagPatchDrawable != null) {
                levelTagPatchDrawable.onResourceReady(drawable);
            }
        }
        // path不存在或drawable为null，则下载出来
        else {
            // Asking for SIZE_ORIGINAL keeps Glide from resizing, and loading as a File hands back
            // the downloaded file itself, so the nine-patch chunk in the image survives for
            // getDrawable.
            Glide.with(context)
                    .asFile()
                    .load(url)
                    .apply(RequestOptions.overrideOf(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            // The path is cached before decoding, so a later call reads the file
                            // directly; if decoding fails here the callback receives null.
                            LevelTagCache.saveLevelTagFilePath(url, resource.getPath());
                            if (levelTagPatchDrawable != null) {
                                levelTagPatchDrawable.onResourceReady(getDrawable(context, resource));
                            }
                        }
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    public interface LevelTagPatchDrawable {
        void onResourceReady(Drawable drawable);
    }


    /**
     * Decodes the file and returns a NinePatchDrawable when the bitmap carries a valid nine-patch
     * chunk, a plain bitmap drawable otherwise, and null when the file cannot be decoded.
     */
    private static Drawable getDrawable(Context context, File resource) {
        Bitmap bitmap = ImageUtils.getBitmap(resource);
        if (bitmap == null) return null;
        //区分是 .9
        byte[] chunk = bitmap.getNinePatchChunk();
        Drawable drawable;
        if (NinePatch.isNinePatchChunk(chunk)){
            // The empty Rect gives zero padding, and the null source name is only a label.
            drawable = new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
        }else {
            drawable = ImageUtils.bitmap2Drawable(context, bitmap);
        }
        return drawable;
    }
}
