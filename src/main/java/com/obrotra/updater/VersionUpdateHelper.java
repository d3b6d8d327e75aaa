/*
 * Drives one app update from prompt to result. A factory posts the ready state to the main thread,
 * and then the caller or the update dialog picks a way through doHasVersionModel. That way either
 * ends with Cancel, opens the update page, or downloads the APK on an OkHttp thread and hands it
 * to the package installer. Progress and results come back to the main thread through mainHandler,
 * where dialogs, toasts and the listener are touched. The finished flag lets the listener hear at
 * most one result, and destroy clears the listener and activity so that posted work which still
 * arrives returns early.
 */
package com.obrotra.updater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.kx.mallwin.base.R;
import com.obrotra.updater.interfaces.DownloadWay;
import com.obrotra.updater.interfaces.IUpgradeModel;
import com.obrotra.updater.model.UpdateResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本升级：展示升级弹框（强制 / 可选），应用内下载 APK（OkHttp，存到应用的外部文件目录）后通过
 * UpdateFileProvider 调起安装，或打开网页更新地址。
 * <p>
 * {@link #create(Activity, VersionHelperListener)} 就绪后回调 sConnectState(1)，调用方再调用
 * {@link #doHasVersionModel(IUpgradeModel, int)}；{@link #create(Activity, VersionHelperListener, IUpgradeModel)}
 * 直接弹出升级弹框。结果通过 vHelperCallBack 回调一次。
 */
public class VersionUpdateHelper {

    /**
     * 升级结果与就绪状态回调
     */
    public interface VersionHelperListener {
        /**
         * 升级结束，只回调一次
         */
        void vHelperCallBack(UpdateResult result);

        /**
         * 就绪状态：1 可以升级，其他值不可用
         */
        void sConnectState(int code);

        /**
         * 弹框中“立即升级”是否走另一种方式（网页更新），默认应用内下载
         */
        default boolean isAnotherWay() {
            return false;
        }
    }

    /**
     * Value sent to sConnectState when the helper is ready; both factories send only this value.
     */
    private static final int STATE_CONNECTED = 1;
    /**
     * MIME type put on the install intent so the system routes the file to the package installer.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * Nulled by destroy; the public entry point and every posted main-thread step that uses it
     * check for null first.
     */
    private Activity activity;
    private VersionHelperListener listener;
    /**
     * Results from OkHttp's worker thread are posted here, and destroy drops whatever is still
     * queued.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One reference shared by the update prompt and the download progress dialog, whichever is
     * current.
     */
    private AlertDialog dialog;
    /**
     * The running download, kept so the Cancel button and destroy can cancel it.
     */
    private Call call;
    /**
     * Set by the first finish call; later calls are ignored, so only the first result reaches the
     * listener.
     */
    private boolean finished;
    /**
     * The update came through {@link #showUpdateDialog}: a forced update then stays on that dialog
     * instead of ending.
     */
    private boolean fromDialog;

    private VersionUpdateHelper(Activity activity, VersionHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The ready state is posted, so the caller has stored the returned helper before it arrives.
     */
    public static VersionUpdateHelper create(Activity activity, VersionHelperListener listener) {
        VersionUpdateHelper helper = new VersionUpdateHelper(activity, listener);
        helper.mainHandler.post(() -> {
            if (helper.listener != null) helper.listener.sConnectState(STATE_CONNECTED);
        });
        return helper;
    }

    public static VersionUpdateHelper create(Activity activity, VersionHelperListener listener, IUpgradeModel model) {
        VersionUpdateHelper helper = new VersionUpdateHelper(activity, listener);
        // The ready state goes out before the dialog, so the caller sees state 1 and then the
        // prompt; with no listener, nothing is shown at all.
        helper.mainHandler.post(() -> {
            if (helper.listener == null) return;
            helper.listener.sConnectState(STATE_CONNECTED);
            helper.showUpdateDialog(model);
        });
        return helper;
    }

    /**
     * Null-safe: cancels a running download, closes the dialogs and reports Destroy if the update
     * had not ended yet.
     */
    public static void destroy(VersionUpdateHelper helper) {
        if (helper != null) helper.destroy();
    }

    /**
     * @param way {@link DownloadWay}: cancel ends with Cancel, defaultWay downloads and installs
     *            the APK, anotherWay opens the update page in the browser
     */
    public void doHasVersionModel(IUpgradeModel model, @DownloadWay int way) {
        // Does nothing, not even report a result, once the helper is destroyed or when the model
        // is null.
        if (activity == null || model == null) return;
        // For example, the dialog's optional-update button passes DownloadWay.cancel, which falls
        // to default and reports Cancel; any unknown value ends the same way.
        switch (way) {
            case DownloadWay.defaultWay:
                download(model);
                break;
            case DownloadWay.anotherWay:
                openBrowser(model);
                break;
            default:
                finish(UpdateResult.Cancel);
                break;
        }
    }

    /**
     * fromDialog is set before the prompt is built, so a forced update's later success or failure
     * returns to this dialog; setCancelable(false) leaves only the two buttons as a way on.
     */
    private void showUpdateDialog(IUpgradeModel model) {
        if (activity == null || activity.isFinishing()) return;
        fromDialog = true;
        boolean force = model.isForceUpdate();
        // The title string takes the new version name as its format argument; the positive button
        // asks the listener's isAnotherWay to choose between the update page and the in-app
        // download.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.launch_update_title, model.getNewVersionName()))
                .setMessage(model.getUpdateInfo())
                .setCancelable(false)
                .setPositiveButton(R.string.launch_update_now, (d, w) -> doHasVersionModel(model,
                        listener != null && listener.isAnotherWay() ? DownloadWay.anotherWay : DownloadWay.defaultWay))
                .setNegativeButton(force ? R.string.launch_update_exit : R.string.launch_update_later, (d, w) -> {
                    if (force) {
                        // A forced update that is refused closes the app.
                        Activity host = activity;
                        // A local copy of the activity is used, so the app can still be closed if
                        // the listener reacts to Destroy by destroying the helper and clearing the
                        // field.
                        finish(UpdateResult.Destroy);
                        if (host != null) host.finishAffinity();
                    } else {
                        // An optional update declined in the dialog ends as Cancel through
                        // doHasVersionModel.
                        doHasVersionModel(model, DownloadWay.cancel);
                    }
                })
                .show();
    }

    private void openBrowser(IUpgradeModel model) {
        // The store address is preferred, and the download URL is the fallback; with no store URL
        // set, the browser receives the APK link itself.
        String url = TextUtils.isEmpty(model.getAppStoreUrl()) ? model.getDownloadUrl() : model.getAppStoreUrl();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            afterUpdateStarted(model);
        } catch (Exception e) {
            // A URL that no app can open is handled like a failed download: a toast, then the
            // prompt again or Error.
            e.printStackTrace();
            onDownloadFailed(model);
        }
    }

    private void download(IUpgradeModel model) {
        String url = model.getDownloadUrl();
        // With no download URL there is nothing to fetch, so the update page is opened instead.
        if (TextUtils.isEmpty(url)) {
            openBrowser(model);
            return;
        }
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback to the internal cache directory.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = activity.getCacheDir();
        // Characters other than word characters and dots become underscores; for example, version
        // "2.1 beta/3" gives update_2.1_beta_3.apk.
        String name = TextUtils.isEmpty(model.getNewVersionName()) ? "update"
                : "update_" + model.getNewVersionName().replaceAll("[^\\w.]", "_");
        final File apk = new File(dir, name + ".apk");
        // Bytes go into the .part file and are renamed only when complete, so a half-written
        // download is never taken as the APK.
        final File part = new File(dir, name + ".apk.part");

        // The range 0–100 matches the whole percentages computed in onResponse.
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 24dp converted to pixels; at density 2.0 this gives 48px of padding on each side.
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.launch_update_downloading)
                .setView(progressBar)
                .setCancelable(false);
        // A forced update gets no Cancel button, so the user cannot dismiss the progress dialog.
        if (!model.isForceUpdate()) {
            builder.setNegativeButton(R.string.launch_update_cancel, (d, w) -> {
                // Cancelling marks the call as canceled, so the failure paths below post no error
                // after the user's own Cancel.
                if (call != null) call.cancel();
                finish(UpdateResult.Cancel);
            });
        }
        // Any dialog still held is closed before the progress dialog takes its place in the field.
        dismissDialog();
        dialog = builder.show();

        // Each download uses a new client; enqueue runs the request and these callbacks on OkHttp
        // worker threads, not the main thread.
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                // A failure caused by a cancel, from the button or from destroy, is not reported.
                if (!c.isCanceled()) mainHandler.post(() -> onDownloadFailed(model));
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                // try-with-resources closes the body, and with it the connection, on every path
                // out.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes an IOException, so it takes the same cleanup and
                    // error path as a network error.
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    // contentLength is -1 when the server sends no length; the percent step is
                    // then skipped and the bar stays at 0.
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // The product is computed in long before dividing; for example,
                                // 5,242,880 of 20,971,520 bytes gives 25.
                                int percent = (int) (done * 100 / total);
                                // Posting only when the whole percent changes sends about one post
                                // per percent instead of one per 8 KB buffer.
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    mainHandler.post(() -> progressBar.setProgress(percent));
                                }
                            }
                        }
                    }
                    // An old APK of the same name is deleted first so the rename has a free
                    // target; if that delete fails, the download ends as an error.
                    if (apk.exists() && !apk.delete()) throw new IOException("cannot replace " + apk);
                    if (!part.renameTo(apk)) throw new IOException("cannot rename " + part);
                    // The main thread gets the file only after the rename has succeeded.
                    mainHandler.post(() -> onDownloaded(model, apk));
                } catch (IOException e) {
                    e.printStackTrace();
                    // The partial file is removed after any read, write or rename failure.
                    part.delete();
                    // A cancel that interrupts the stream also lands here and reports nothing.
                    if (!c.isCanceled()) mainHandler.post(() -> onDownloadFailed(model));
                }
            }
        });
    }

    private void onDownloaded(IUpgradeModel model, File apk) {
        // Returns when destroy ran while the download was finishing.
        if (activity == null) return;
        dismissDialog();
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".updateFileProvider", apk);
            } else {
                uri = Uri.fromFile(apk);
            }
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI.
            activity.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, APK_TYPE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            afterUpdateStarted(model);
        } catch (Exception e) {
            // A missing provider or a missing installer activity falls back to the failure
            // handling.
            e.printStackTrace();
            onDownloadFailed(model);
        }
    }

    /**
     * The installer or the update page is open. A forced update shown through the dialog keeps
     * the dialog up, so the app cannot be used without updating.
     */
    private void afterUpdateStarted(IUpgradeModel model) {
        if (fromDialog && model.isForceUpdate()) {
            showUpdateDialog(model);
        } else {
            finish(UpdateResult.Success);
        }
    }

    private void onDownloadFailed(IUpgradeModel model) {
        if (activity == null) return;
        dismissDialog();
        // After the toast, a forced update that came through the dialog shows the prompt again so
        // the user can retry; otherwise Error is the single result.
        Toast.makeText(activity, R.string.launch_update_download_fail, Toast.LENGTH_SHORT).show();
        if (fromDialog && model.isForceUpdate()) {
            showUpdateDialog(model);
        } else {
            finish(UpdateResult.Error);
        }
    }

    /**
     * The only place the listener's result is sent.
     */
    private void finish(UpdateResult result) {
        if (finished) return;
        finished = true;
        if (listener != null) listener.vHelperCallBack(result);
    }

    /**
     * The reference is cleared even when the dialog is already gone, and errors from dismiss, such
     * as a detached window, are swallowed.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        dialog = null;
    }

    /**
     * Cancel and dismiss come first, then queued posts are cleared so no progress or result runs
     * later. Destroy is reported while the listener is still set, unless a result already went
     * out, and only then are listener and activity dropped.
     */
    private void destroy() {
        if (call != null) call.cancel();
        dismissDialog();
        mainHandler.removeCallbacksAndMessages(null);
        finish(UpdateResult.Destroy);
        listener = null;
        activity = null;
    }
}
