// Stand-in for SVGAPlayer SVGAParser: reads the named asset or the URL's body on a worker thread and calls
// back on the main thread with an SVGAVideoEntity holding the bytes, or onError() if it cannot be read.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(@NonNull SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told about the audio files of an animation; the stand-in has none and never calls it. */
    public interface PlayCallback {
        void onPlay(@NonNull List<File> files);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "SVGAParser");
        thread.setDaemon(true);
        return thread;
    });

    private final Context mContext;

    public SVGAParser(@NonNull Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void decodeFromAssets(@NonNull String name, @Nullable ParseCompletion callback) {
        decodeFromAssets(name, callback, null);
    }

    public void decodeFromAssets(@NonNull final String name, @Nullable ParseCompletion callback,
                                 @Nullable PlayCallback playCallback) {
        decode(() -> mContext.getAssets().open(name), callback);
    }

    public void decodeFromURL(@NonNull URL url, @Nullable ParseCompletion callback) {
        decode(url::openStream, callback);
    }

    private void decode(Source source, @Nullable ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity = null;
            try (InputStream in = source.open()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                entity = new SVGAVideoEntity(out.toByteArray());
            } catch (IOException | RuntimeException ignored) {
                // reported through onError below
            }
            if (callback == null) {
                return;
            }
            final SVGAVideoEntity result = entity;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        });
    }
}
