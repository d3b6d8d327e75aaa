/*
 * Uploads a list of local image or video paths and reports progress, failure or success through
 * callbacks. A caller wraps the paths in an ICache, calls init on a BWorker subclass, which
 * installs an MMKV-backed store into SpCache, and then calls start. start loads the upload config
 * through IUploadHandler, then doUploadImage turns each path into an ImageModel: items with a
 * cached remote URL finish at once, and the rest go to the subclass's upload, after Luban
 * compression where no compressed copy exists. The remote keys collected in mFinished and mFailed,
 * counted against mImgMaps in checkUploaded, decide when the run ends. Local-to-remote and
 * local-to-compressed mappings persist in the store under keys built from a file's path and
 * modification time.
 */
package com.obronia.uploader;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import top.zibin.luban.Luban;

public interface Uploader {
    /**
     * Every log line goes to standard output with the "ImageUploader-" prefix.
     */
    static void println(String msg) {
        System.out.println("ImageUploader-" + msg);
    }

    /**
     * Shared random source for the numeric parts of names generated by ImageModel.
     */
    Random randomInstance = new Random();

    interface Utils {
        /**
         * Takes the text after the last dot, or the whole name if there is no dot, and normalises
         * it with extName. Example: "a.b.png" gives "png" and "photo" gives "jpg". A name made
         * only of dots splits to an empty array and also gives "jpg".
         */
        static String getExtName(String localName) {
            String[] tmp = localName.split("\\.");
            if (tmp.length > 1) return extName(tmp[tmp.length - 1]);
            return tmp.length == 0 ? "jpg" : extName(tmp[0]);
        }

        static String extName(String org) {
            // This is a case-sensitive substring test on the comma list, so "PNG" or "webp"
            // becomes "jpg" while "mp4" is kept.
            if (!"jpg,jpeg,png,gif,mp4".contains(org)) return "jpg";
            return org;
        }

        /**
         * Cache key of a local file: its path and modification time, so a file of the same name in
         * another folder, or the same file replaced, is not taken for it.
         */
        static String key(File local) {
            return local.getAbsolutePath() + "@" + local.lastModified();
        }

        /**
         * Stored under "remote." plus the given key. Callers pass Utils.key of the local file, so
         * a cached URL belongs to one exact file version.
         */
        static void putRemote(String local, String remote) {
            cache().putString("remote." + local, remote);
        }

        static String getRemote(String local) {
            return cache().getString("remote." + local, "");
        }

        //压缩以后的地址
        static void putLuban(String local, String luban) {
            cache().putString("luban." + local, luban);
        }

        static String getLuban(String local) {
            return cache().getString("luban." + local, "");
        }

        /**
         * Unlike the getters and setters, this adds no prefix, so the caller must pass the full
         * stored key.
         */
        static boolean contains(String local) {
            return cache().contains(local);
        }

        /**
         * SpCache.getPreferences throws when no store is installed, so every Utils cache call
         * needs an SpCache.init first.
         */
        static IPreferences cache() {
            return SpCache.getPreferences();
        }
    }

    /**
     * Small key-value store interface, so the cache can sit on either SharedPreferences or MMKV.
     */
    interface IPreferences {
        Map<String, ?> getAll();

        boolean contains(String KEY);

        void putString(String KEY, String content);

        String getString(String KEY, String defValue);

        default String getString(String KEY) {
            return getString(KEY, "");
        }

        void remove(String key);

        void clear();

        /**
         * Writes use apply, so a value is visible in memory at once and is written to disk in the
         * background.
         */
        class Sp implements IPreferences {
            SharedPreferences preferences;

            public Sp(Context context, String spName) {
                preferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            }

            @Override
            public Map<String, ?> getAll() {
                return preferences.getAll();
            }

            @Override
            public boolean contains(String KEY) {
                return preferences.contains(KEY);
            }

            @Override
            public void putString(String KEY, String content) {
                preferences.edit().putString(KEY, content).apply();
            }

            @Override
            public String getString(String KEY, String defValue) {
                return preferences.getString(KEY, defValue);
            }

            @Override
            public void remove(String key) {
                preferences.edit().remove(key).apply();
            }

            @Override
            public void clear() {
                preferences.edit().clear().apply();
            }
        }

        /**
         * Opened in multi-process mode, so several processes of the app share the same store under
         * that ID.
         */
        class Mmkv implements IPreferences {
            MMKV mmkv;

            public Mmkv(String spName) {
                mmkv = MMKV.mmkvWithID(spName, MMKV.MULTI_PROCESS_MODE);
            }

            @Override
            public Map<String, ?> getAll() {
                return mmkv.getAll();
            }

            @Override
            public boolean contains(String KEY) {
                return mmkv.contains(KEY);
            }

            @Override
            public void putString(String KEY, String content) {
                mmkv.edit().putString(KEY, content).apply();
            }

            @Override
            public String getString(String KEY, String defValue) {
                return mmkv.getString(KEY, defValue);
            }

            @Override
            public void remove(String key) {
                mmkv.edit().remove(key).apply();
            }

            @Override
            public void clear() {
                mmkv.edit().clear().apply();
            }
        }
    }

    /**
     * Holds the single store that all Utils calls read and write.
     */
    class SpCache {
        public static String SP_NAME = "image.upload.cache";
        private static IPreferences PREFERENCES;

        /**
         * Sets the store only when none exists yet. A later call with another context or name is
         * ignored.
         */
        public static void init(Context context) {
            if (PREFERENCES == null) {
                PREFERENCES = new IPreferences.Sp(context, SP_NAME);
            }

        }

        public static void init(Context context, String spName) {
            if (PREFERENCES == null) {
                PREFERENCES = new IPreferences.Sp(context, spName);
            }

        }

        /**
         * Replaces any existing store unconditionally. BWorker.init calls this, so each worker
         * init switches the cache to MMKV under SP_NAME.
         */
        public static void init(IPreferences Preferences) {
            PREFERENCES = Preferences;
        }

        public static IPreferences getPreferences() {
            if (PREFERENCES == null) {
                throw new NullPointerException("");
            }
            return PREFERENCES;
        }


    }

    /**
     * Per-item upload state. Only uploadProgress is serialized by fastjson; every other field and
     * getter is excluded.
     */
    class ImageModel {
        @JSONField(serialize = false, deserialize = false)
        public String localPath;//本地地址
        @JSONField(serialize = false, deserialize = false)
        public File localFile;//本地地址
        @JSONField(serialize = false, deserialize = false)
        public File compressFile;//压缩地址
        @JSONField(serialize = false, deserialize = false)
        public String localName;//本地名称
        @JSONField(serialize = false, deserialize = false)
        public String remoteName;//远程名称
        @JSONField(serialize = false, deserialize = false)
        public String remoteKey;//上传远程KEY
        @JSONField(serialize = false, deserialize = false)
        public String remoteUrl;//远程地址
        @JSONField(serialize = false, deserialize = false)
        public int idx;//图片在列表位置
        /**
         * computeProgress adds this to the number of finished items, so it is read as the fraction
         * of this one item already sent.
         */
        public double uploadProgress;//上传进度
        @JSONField(serialize = false, deserialize = false)
        public boolean isVideo;//是否是视频

        public ImageModel() {
        }

        /**
         * Derives the remote name and key and looks up any earlier remote URL and compressed copy
         * from the cache. Because the file key is used, a reused local file skips both compression
         * and upload.
         */
        public ImageModel(int idx, String localPath, String prefix, boolean video) {
            this.localPath = localPath;
            this.idx = idx;
            isVideo = video;
            localFile = new File(localPath);
            localName = localFile.getName().trim();

            // currentTimeMillis plus nextInt(1000) is added as numbers before any string join.
            // Example: millis 5000 with draws 12 and 7 for "x.png" gives "5012_7.png".
            remoteName = System.currentTimeMillis() + randomInstance.nextInt(1000) + "_" + randomInstance.nextInt(50) + "." + Utils.getExtName(localName);
            remoteKey = prefix + "/" + remoteName;
            // Yields an empty string when nothing is cached, which makes hasRemote false.
            remoteUrl = Utils.getRemote(Utils.key(localFile));
            println("time = " + System.currentTimeMillis());
            println("#localName = " + localName);
            println("#remoteName = " + remoteName);
            println("#remoteKey = " + remoteKey);
            println("#remoteUrl = " + remoteUrl);
            // Videos never get a compressed copy. For images, a cached path is kept only while
            // that file still exists on disk; otherwise compressFile stays null and the image is
            // compressed again.
            if (!video) {
                String luban = Utils.getLuban(Utils.key(localFile));
                if (!TextUtils.isEmpty(luban)) {
                    compressFile = new File(luban);
                    compressFile = compressFile.exists() ? compressFile : null;
                }
            }
        }

        @JSONField(serialize = false, deserialize = false)
        public boolean hasRemote() {
            return !TextUtils.isEmpty(remoteUrl);
        }

        @JSONField(serialize = false, deserialize = false)

        public boolean hasCompress() {
            return compressFile != null;
        }

        /**
         * Compares sizes in bytes. Example: a 2,000,000-byte file with maxSize 1,048,576 and no
         * compressed copy returns true.
         */
        public boolean needCompress(int maxSize) {
            return localFile.length() > maxSize && !hasCompress();
        }

        @JSONField(serialize = false, deserialize = false)
        public File getUpload() {
            return hasCompress() ? compressFile : localFile;
        }
    }

    /**
     * Items to upload, plus the rule that turns finished models into the value to publish.
     */
    interface ICache<T> {
        @JSONField(serialize = false, deserialize = false)
        boolean isCanSave();

        @JSONField(serialize = false, deserialize = false)
        boolean hasImages();

        @Deprecated
        @JSONField(serialize = false, deserialize = false)
        default void clearCache() {
        }

        @JSONField(serialize = false, deserialize = false)
        T toPublish(Map<String, ImageModel> imgMaps);

        @JSONField(serialize = false, deserialize = false)
        List<?> getItems();

        class Impl implements ICache<String> {
            @JSONField(name = "localImg")
            public List<String> localImg;

            @JSONField(serialize = false, deserialize = false)
            public static Impl create(List<String> imgList) {
                Impl cache = new Impl();
                cache.localImg = imgList;
                return cache.isEmpty() ? null : cache;
            }

            /**
             * Behaves the same as create; the video flag is set on the worker instead.
             */
            @JSONField(serialize = false, deserialize = false)
            public static Impl createVideo(List<String> imgList) {
                Impl cache = new Impl();
                cache.localImg = imgList;
                return cache.isEmpty() ? null : cache;
            }

            @JSONField(serialize = false, deserialize = false)
            public boolean isEmpty() {
                return localImg == null || localImg.isEmpty();
            }

            @Override
            @JSONField(serialize = false, deserialize = false)
            public boolean isCanSave() {
                return !isEmpty();
            }

            @Override
            @JSONField(serialize = false, deserialize = false)
            public boolean hasImages() {
                return !(localImg == null || localImg.isEmpty());
            }

            @Override
            @JSONField(serialize = false, deserialize = false)
            public String toPublish(Map<String, ImageModel> imgMaps) {
                if (isEmpty()) return null;
                return imageToString(imgMaps.values());
            }

            @Override
            @JSONField(serialize = false, deserialize = false)
            public List<?> getItems() {
                return localImg;
            }

            @JSONField(serialize = false, deserialize = false)
            private String imageToString(Collection<ImageModel> items) {
                // Each URL is prefixed with a comma and the first comma is cut off. Example: u1
                // and u2 give ",u1,u2", then "u1,u2". Models without a URL are skipped.
                if (items != null && items.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (ImageModel image : items) {
                        if (!TextUtils.isEmpty(image.remoteUrl)) {
                            builder.append(",");
                            builder.append(image.remoteUrl);
                        }
                    }
                    return builder.substring(1);
                }
                return "";
            }

            @JSONField(serialize = false, deserialize = false)
            private String imageToString(List<String> items) {
                if (items != null && items.size() > 0) {
                    String[] strArr = items.toArray(new String[]{});
                    String _res = Arrays.toString(strArr);
                    return _res.substring(1, _res.length() - 1).replace(" ", "");
                }
                return "";
            }
        }
    }

    /**
     * Supplies the context and loads the config asynchronously. The returned Disposable is kept so
     * doStop can cancel the load.
     */
    interface IUploadHandler<T extends IConfig> {
        Context getContext();

        default Context context() {
            return getContext().getApplicationContext();
        }

        Disposable loadConfig(DisposableSingleObserver<T> disposable);

    }

    /**
     * prefix becomes the folder part of each remote key. An empty config makes start fail the run.
     */
    interface IConfig {

        String prefix();

        String token();

        String domain();

        boolean isEmpty();
    }

    interface ICallback {
        void onStart();

        void onFail(Throwable t);

        void onDestroy();

    }

    /**
     * Gives empty defaults for onStart and onDestroy, so an implementer only handles success and
     * failure.
     */
    interface IFinalCallback extends ICallback {

        @Override
        default void onStart() {
        }

        void onSuccess();

        @Override
        default void onDestroy() {
        }

    }

    /**
     * onProgress receives a percentage from 0 to 100 built by computeProgress. onSuccess receives
     * the cache and the map of models keyed by remote key.
     */
    interface IUploadCallback<T> extends ICallback {
        void onProgress(double progress);

        void onSuccess(ICache<T> mCache, Map<String, ImageModel> imgMaps);

    }

    /**
     * Call order: init, then start. stop and clear end a run.
     */
    interface IWorker<T extends IConfig, R> {
        void init(IUploadHandler<T> iUploadHandler, IUploadCallback<R> iUploadCallback);

        void init(IUploadHandler<T> iUploadHandler, IUploadCallback<R> iUploadCallback, boolean isVideo);

        void start(ICache<R> mCache);

        void stop();

        void clear();

    }

    abstract class BWorker<T extends IConfig, R> implements IWorker<T, R> {
        /**
         * Set by doStop. It is checked before the item loop, before each compress or upload, and
         * in checkUploaded.
         */
        protected volatile boolean mIsCancelled = false;
        /**
         * mFailed and mFinished hold remote keys; checkUploaded compares their combined size with
         * mImgMaps.
         */
        protected volatile List<String> mFailed = new ArrayList<>();
        protected volatile List<String> mFinished = new ArrayList<>();
        /**
         * Keyed by remoteKey, in insertion order. A second model with the same key replaces the
         * first.
         */
        protected volatile Map<String, ImageModel> mImgMaps = new LinkedHashMap<>();


        protected volatile boolean isVideo = false;
        protected IUploadHandler<T> iUploadHandler;
        protected IUploadCallback<R> iUploadCallback;
        protected ICache<R> mCache;
        protected Disposable mLoadConfigDisposable;
        protected T mConfig;


        protected void updateConfig() {
            doUploadImage();
        }

        /**
         * Example: 4 items, 1 finished, current at 0.5 gives (1 + 0.5) / 4 * 100 = 37.5.
         */
        protected void computeProgress(ImageModel currentUploadImage) {
            if (!mCache.getItems().isEmpty()) {
                int size = mCache.getItems().size();
                int finishSize = mFinished.size();
                double currentProgress = finishSize + currentUploadImage.uploadProgress;
                double showProgress = currentProgress / size * 100;
                iUploadCallback.onProgress(showProgress);
            }
        }

        @Override
        public void init(IUploadHandler<T> iUploadHandler, IUploadCallback<R> iUploadCallback) {
            this.iUploadHandler = iUploadHandler;
            this.iUploadCallback = iUploadCallback;
            // Installs the MMKV store for every worker, replacing any store set earlier through
            // SpCache.init.
            SpCache.init(new IPreferences.Mmkv(SpCache.SP_NAME));
            mIsCancelled = false;
        }

        @Override
        public void init(IUploadHandler<T> iUploadHandler, IUploadCallback<R> iUploadCallback, boolean Video) {
            init(iUploadHandler, iUploadCallback);
            isVideo = Video;
        }

        @Override
        public void start(ICache<R> iCache) {
            // Clears state from any earlier run before the null checks, so an early return leaves
            // nothing stale behind.
            this.mCache = iCache;
            mFinished.clear();
            mFailed.clear();
            mImgMaps.clear();

            if (mCache == null) return;
            if (!mCache.isCanSave()) return;

            // onStart fires only after the cache checks pass, so a null or empty cache produces no
            // callback at all.
            iUploadCallback.onStart();
            if (mCache.hasImages()) {
                mLoadConfigDisposable = iUploadHandler.loadConfig(new DisposableSingleObserver<T>() {
                    @Override
                    public void onSuccess(T config) {
                        // An empty config fails the whole run through doFailed, with an empty
                        // message.
                        if (config.isEmpty()) {
                            doFailed(new Throwable(""));
                            return;
                        }
                        mConfig = config;
                        updateConfig();
                        mLoadConfigDisposable = null;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        doFailed(e);
                        mLoadConfigDisposable = null;
                    }
                });

            } else {
                // With no images to send, success is reported at once with the empty map.
                iUploadCallback.onSuccess(mCache, mImgMaps);
            }
        }

        /**
         * Runs after the config is loaded and needs mConfig for the key prefix.
         */
        protected void doUploadImage() {
            if(mIsCancelled) return;
            List<?> items = mCache.getItems();
            if (!items.isEmpty()) {
                boolean hasCache = false;
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i);
                    //传递的是本地地址
                    String localPath = (String) item;
                    if (TextUtils.isEmpty(localPath)) continue;
                    String prefix = mConfig.prefix();
                    ImageModel image = new ImageModel(i, localPath, prefix, isVideo);


                    // A duplicate key is only logged; the put below replaces the earlier model.
                    if (mImgMaps != null && mImgMaps.containsKey(image.remoteKey)) {
                        println("#已经存在remoteKey->" + image.remoteKey);
                    }

                    mImgMaps.put(image.remoteKey, image);

                    if (image.hasRemote()) {
                        println(String.format("有远程:%s->%s", localPath, image.remoteUrl));
                        //有远程的直接完成上传
                        mFinished.add(image.remoteKey);
                        hasCache = true;
                    } else {
                        Log.d("ImageUploader", String.format("无远程:%s", image.localName));
                        if (!mIsCancelled) {
                            //无远程有压缩或者视频直接上传
                            if (image.hasCompress() || isVideo) {
                                println(String.format("有压缩:%s->%s", image.localName, isVideo ? "当前是视频无压缩:" + image.localFile : image.compressFile.getAbsolutePath()));
                                upload(image);

                            } else {//无远程没压缩的
                                println(String.format("无压缩:%s", image.localName));
                                doCompress(image);
                            }
                        }
                    }
                    // Progress is reported for each item during the loop, including items just
                    // handed to asynchronous compression.
                    computeProgress(image);
                }
                // checkUploaded runs from here only when at least one item finished from the
                // cache. doCompress calls it itself on its failure paths.
                if (hasCache) {
                    checkUploaded();
                }
            }
        }

        protected void doCompress(ImageModel orgImage) {
            // observeOn(io) puts both the map step and the observer callbacks on io threads.
            // subscribeOn only picks where the subscription starts.
            Flowable.just(orgImage).observeOn(Schedulers.io()).map(image -> {
                if (image.isVideo) return image;
                // The filter keeps paths ending in "gif" out of compression.
                List<File> files = Luban.with(iUploadHandler.context()).filter(path -> !path.endsWith("gif")).load(image.localFile).get();
                File file = null;
                if (files != null && !files.isEmpty()) file = files.get(0);
                if (file != null && file.exists()) {
                    println("压缩成功:" + image.localFile.getAbsolutePath() + ":" + image.localFile.length() + ">" + file.getAbsolutePath() + ":" + file.length() + "=" + (image.localFile.length() - file.length()));
                    // The compressed path is cached under the local file's key so later runs can
                    // reuse it.
                    Utils.putLuban(Utils.key(image.localFile), file.getAbsolutePath());
                    image.compressFile = file;
                } else {
                    println("压缩失败:" + image.localFile.getAbsolutePath());
                }
                return image;
            }).subscribeOn(AndroidSchedulers.mainThread()).singleOrError().subscribe(new DisposableSingleObserver<ImageModel>() {
                @Override
                public void onSuccess(ImageModel image) {
                    // An image that produced no compressed file is counted as failed rather than
                    // uploaded.
                    if (!image.hasCompress() && !image.isVideo) {
                        //失败
                        mFailed.add(image.remoteKey);
                        checkUploaded();
                    } else {
                        // An exception thrown directly by upload counts as a failure for this
                        // item.
                        try {
                            upload(image);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mFailed.add(image.remoteKey);
                            checkUploaded();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    println("压缩失败:" + orgImage.localFile.getAbsolutePath());
                    e.printStackTrace();
                    //异常
                    mFailed.add(orgImage.remoteKey);
                    checkUploaded();
                }
            });
        }

        /**
         * Implemented by subclasses; getUpload chooses which file of the model to send.
         */
        protected abstract void upload(ImageModel image);

        /**
         * Synchronized because it is reached from io-thread compression callbacks as well as from
         * doUploadImage.
         */
        protected synchronized void checkUploaded() {
            if (mIsCancelled) return;
            if (iUploadHandler.context() == null || mConfig == null) return;
            if (mFinished == null) return;
            if (mFailed == null) return;
            if (mImgMaps == null) return;
            println("checkUploaded finish:" + mFinished.size() + " ,fail:" + mFailed.size() + ", count" + mImgMaps.size());
            // Example: 3 models, 2 finished and 1 failed gives 3 >= 3, so the run ends, and it
            // fails because one item failed.
            if (mFinished.size() + mFailed.size() >= mImgMaps.size()) {
                if (mFailed.size() > 0) {
                    //发现失败有
                    doFailed(new Throwable("发布失败：图片上传失败！"));
                } else {
                    for (String key : mImgMaps.keySet()) {
                        println("#checkUploaded 已完成所有上传 -> key:" + key + " -> remoteUrl:" + mImgMaps.get(key).remoteUrl);
                    }
                    iUploadCallback.onSuccess(mCache, mImgMaps);
                }
            }
        }

        /**
         * Marks the run cancelled and disposes a config load that is still pending, so its
         * onSuccess cannot start uploads.
         */
        protected void doStop() {
            mIsCancelled = true;
            if (mLoadConfigDisposable != null && !mLoadConfigDisposable.isDisposed()) {
                mLoadConfigDisposable.dispose();
                mLoadConfigDisposable = null;
            }
        }

        /**
         * Stops the run first, so checkUploaded and doUploadImage do nothing after the failure is
         * reported.
         */
        protected void doFailed(Throwable e) {
            doStop();
            if (iUploadCallback != null) {
                iUploadCallback.onFail(e);
            }

        }

        @Override
        public void clear() {
            doStop();
            mCache = null;
            if (iUploadCallback != null) iUploadCallback.onDestroy();
        }
    }
}
