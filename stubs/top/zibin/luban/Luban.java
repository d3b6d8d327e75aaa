// Stand-in for Luban (top.zibin.luban): compresses the given images into the app cache dir
// "luban_disk_cache" as JPEG with Bitmap.compress, scaling large pictures down; pictures no bigger than
// 100 KB (Luban's default ignoreBy) are passed through unchanged, and paths the filter refuses are left out.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Luban {

    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";
    private static final int IGNORE_BY_KB = 100;

    private final Context context;
    private final List<File> files = new ArrayList<>();
    private CompressionPredicate predicate;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        files.add(file);
        return this;
    }

    public Luban filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    /** Compresses on the calling thread and returns the results in order. */
    public List<File> get() throws IOException {
        List<File> results = new ArrayList<>();
        for (File file : files) {
            if (predicate != null && !predicate.apply(file.getAbsolutePath())) {
                // A refused path is left out here, so the results no longer match the loaded files
                // one to one, while Luban returns that file uncompressed.
                continue;
            }
            results.add(compress(file));
        }
        return results;
    }

    private File compress(File source) throws IOException {
        if (!source.isFile()) {
            throw new IOException("Not a file: " + source);
        }
        if (source.length() <= ((long) IGNORE_BY_KB << 10)) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + source);
        }
        File target = targetFile();
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)) {
                throw new IOException("Cannot compress image: " + source);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    /** Power of two that brings the longer side near 1280 px or below. */
    private static int sampleSize(int width, int height) {
        int longer = Math.max(width, height);
        int sample = 1;
        while (longer / (sample * 2) >= 1280) {
            sample *= 2;
        }
        return sample;
    }

    private File targetFile() throws IOException {
        File dir = new File(context.getCacheDir(), DEFAULT_DISK_CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create folder " + dir);
        }
        return new File(dir, System.currentTimeMillis() + "" + new Random().nextInt(1000) + ".jpg");
    }
}
