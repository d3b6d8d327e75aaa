// Stand-in for lwkandroid ImagePicker: the folder that picked (and "cropped") images are written to.
package com.lwkandroid.imagepicker.widget.crop;

import android.content.Context;

import java.io.File;

public class CropUtil {

    public static String getDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "ImagePicker");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
