/*
 * Keeps the vendor "public" main packages on disk in step with the server file list and unzips
 * downloaded archives. updateAppGameFiles handles only entries coded as vendorCode_public. The
 * "hybird" package is first unpacked from bundled assets through setUnZipMainFileInfo and
 * unZipMainFile, and is re-downloaded when the server version is newer. Other vendors are
 * downloaded whenever their package is missing or outdated. Downloads go through FileDownloader
 * with one handler per call, which unzips the finished archive and marks the vendor finished, and
 * extraction runs on new background threads inside DOWNLOAD_FILE_PATH plus the vendor code.
 */
package com.obronia.download.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.obronia.download.dowload.DownloadProgressHandler;
import com.obronia.download.dowload.FileDownloader;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.repository.constants.UrlConstants;
import com.obronia.repository.data.livedata.WritePermissionLiveData;
import com.obronia.repository.data.model.common.DownloadInfo;
import com.obronia.repository.data.model.common.MainUpdateType;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AppGameFileModel;
import com.obronia.repository.mmkv.impl.DownLoadFileCache;
import com.obronia.repository.util.XCode;
import com.obronia.util.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;

public class GameFileUtils {

    /**
     * Version recorded for the hybird package bundled in assets. After unpacking, it is the
     * baseline compared with the server version.
     */
    public static final String HYBIRD_VERSION = "1.1.1";

    public static void updateAppGameFiles(List<AppGameFileModel> appGameFileModelList) {

        // Handler shared by every download started in this call. It uses the top activity's
        // application context and does nothing if no activity is on the stack.
        DownloadProgressHandler progressHandler = new DownloadProgressHandler() {

            @Override
            public void onStart(int currentGameId) {

            }

            @Override
            public void onProgress(DownloadInfo info) {

            }

            @Override
            public void onCompleted(DownloadInfo info) {
                Activity activity = ActivityManager.getInstance().topOfStackActivity();
                if (activity == null) return;
                Context activityContext = activity.getApplicationContext();
                // Follows the same password rule as the service's handler. A non-empty unzip code
                // becomes a password through the pdk key, and an empty result skips extraction. No
                // code means an empty password.
                if (!TextUtils.isEmpty(info.getUnzipCode())) {
                    String pdk = UrlConstants.getUrlConfig().getPdk();
                    String unzipPass = new String(XCode.getB64StrOrg(info.getUnzipCode(), pdk));
                    if (!TextUtils.isEmpty(unzipPass)) {
                        GameFileUtils.unZipFile(activityContext, info, unzipPass, this);
                    }
                } else {
                    GameFileUtils.unZipFile(activityContext, info, "", this);
                }
            }

            @Override
            public void onCompletedBefore(DownloadInfo info) {

            }

            @Override
            public void onUnZipFinish(DownloadInfo info) {
                Log.e("download", "主包解压完成" + info.vendorCode);
                Activity activity = ActivityManager.getInstance().topOfStackActivity();
                if (activity == null) return;
                Context activityContext = activity.getApplicationContext();
                // Marks the vendor's package as finished in the downloader's loading status.
                FileDownloader.getInstance(activityContext).updateLoadingGameStatus(info.getVendorCode(), MainUpdateType.FINISH);
            }

            @Override
            public void onDownloadStop(DownloadInfo info) {

            }

            @Override
            public void onDownloadWaiting(DownloadInfo info) {

            }

            @Override
            public void onError(DownloadInfo info) {

            }
        };

        if (appGameFileModelList != null && appGameFileModelList.size() > 0) {
            for (AppGameFileModel appGameFileModel : appGameFileModelList) {
                if (appGameFileModel == null) continue;
                if (TextUtils.isEmpty(appGameFileModel.address)) continue;
                if (TextUtils.isEmpty(appGameFileModel.code)) continue;
                // For example, "hybird_public" splits into "hybird" and "public" and is handled,
                // while "abc_public_x" or "abc_game" is skipped below.
                String[] strings = appGameFileModel.code.split("_");

                Activity activity = ActivityManager.getInstance().topOfStackActivity();
                // With no activity on the stack the method returns, so the remaining entries are
                // not processed in this call.
                if (activity == null || strings == null) return;
                Context activityContext = activity.getApplicationContext();
                String appVersionName = AppUtils.getAppVersionName(activityContext);
                //code格式为 vendorCode_public，只处理公共主包
                if (strings.length != 2) continue;
                if (!strings[1].equals("public")) continue;

                // The record is looked up by download address, so it is tied to that URL.
                DownloadInfo downloadInfo = DownLoadFileCache.getDownloadFileInfo(appGameFileModel.address);
                // For hybird, a package never recorded as downloaded is unpacked from the bundled
                // copy. A package recorded under a different app version name is unpacked again.
                // Otherwise, a newer server version clears the record and starts a download.
                if (strings[0].equals("hybird")) {
                    //为新主包，判断是否下载，
                    if (!downloadInfo.isDownLoad()) {
                        setUnZipMainFileInfo(activityContext, downloadInfo, appGameFileModel, strings,
                                appVersionName, progressHandler);
                    } else {
                        //已下载，App版本变化时重新解压内置主包
                        if (!TextUtils.isEmpty(appVersionName) && !appVersionName.equals(downloadInfo.getAppVersionName())) {
                            setUnZipMainFileInfo(activityContext, downloadInfo, appGameFileModel, strings,
                                    appVersionName, progressHandler);
                        } else {
                            //有新版本时重新下载
                            String version = downloadInfo.getVersion();
                            if (DownLoadUtils.isNewVersion(version, appGameFileModel.version)) {
                                // 需要重新下载
                                DownLoadFileCache.clearDownloadFileInfo(downloadInfo);
                                FileDownloader.getInstance(activityContext).downloadFile(appGameFileModel,
                                        progressHandler, true);
                            }
                        }
                    }
                } else {
                    // Other vendors are skipped only when already downloaded and not older than
                    // the server version, for example a record of 2.0 against a server 2.0.
                    if (downloadInfo.isDownLoad() && !DownLoadUtils.isNewVersion(downloadInfo.getVersion(), appGameFileModel.version)) {
                        continue;
                    }
                    //其他主包
                    if (!FileDownloader.getInstance(activityContext).isMainDownLoading(strings[0])) {
                        Log.e("download", "开始下载主包=" + strings[0]);
                        // 清除旧的下载记录
                        DownLoadFileCache.clearDownloadFileInfo(downloadInfo);
                        FileDownloader.getInstance(activityContext).downloadFile(appGameFileModel, progressHandler, true);
                    }
                    continue;
                }
            }
        }

    }

    /**
     * Fills the cached record as if the bundled package had been fully downloaded, saves it, then
     * unpacks. Progress is set to 100, and both current and total size take the model's size,
     * which must be a decimal long if present. For hybird the version is forced to HYBIRD_VERSION.
     * The app version name is stored so that a later app update triggers a re-unpack.
     */
    private static void setUnZipMainFileInfo(
            Context context,
            DownloadInfo downloadInfo,
            AppGameFileModel appGameFileModel,
            String[] strings,
            String appVersionName,
            DownloadProgressHandler progressHandler
    ) {
        String fileName = FileUtils.getFileNameFromUrl(appGameFileModel.address);
        downloadInfo.setGameIds(appGameFileModel.gameIds);
        downloadInfo.setUnzipCode(appGameFileModel.unzipCode);
        downloadInfo.setFileName(fileName);
        downloadInfo.setProgress(100);
        downloadInfo.setVendorCode(strings[0]);
        downloadInfo.setAppVersionName(appVersionName);
        if (strings[0].equals("hybird")) {
            downloadInfo.setVersion(HYBIRD_VERSION);
        }

        if (!TextUtils.isEmpty(appGameFileModel.size)) {
            downloadInfo.setCurrentSize(Long.parseLong(appGameFileModel.size));
            downloadInfo.setFileSize(Long.parseLong(appGameFileModel.size));
        }
        String unzipPass = "";
        if (!TextUtils.isEmpty(appGameFileModel.unzipCode)) {
            String pdk = UrlConstants.getUrlConfig().getPdk();
            unzipPass = new String(XCode.getB64StrOrg(appGameFileModel.unzipCode, pdk));
        }
        // The record is saved before unpacking, so it already says downloaded while the background
        // copy is still running.
        DownLoadFileCache.saveDownloadFileInfo(downloadInfo);
        unZipMainFile(context, downloadInfo, unzipPass, appGameFileModel, progressHandler);
    }

    /**
     * 从assets解压内置hybird主包，有新版本时重新下载
     */
    public static void unZipMainFile(Context context, DownloadInfo info, String unzipPass,
                                     AppGameFileModel appGameFileModel, DownloadProgressHandler targetVersionProgressHandler) {
        ZipUtil zipUtil = new ZipUtil();
        // The target directory is created with mkdir, which makes only the last path level.
        String filePath = FileDownloader.getInstance(context).DOWNLOAD_FILE_PATH + info.getVendorCode();
        File f = new File(filePath);
        if (!f.exists()) {
            f.mkdir();
        }

        // Copying and extraction run on a new thread, so this method returns before the files
        // exist.
        new Thread(() -> {
            try {
                String fileName = "";
                // Only the hybird vendor maps to an asset name.
                if (info.getVendorCode().equals("hybird")) {
                    fileName = "main_hybird_1.1.1.zip";
                }
                InputStream open = context.getAssets().open(fileName);

                byte[] buffer = new byte[8192];
                int len;
                File zp = new File(filePath, fileName);
                // Mode "rwd" writes each update of the file content synchronously to storage.
                RandomAccessFile fos = new RandomAccessFile(zp, "rwd");
                while ((len = (open.read(buffer))) != -1) {
                    fos.write(buffer, 0, len);
                }
                open.close();
                fos.close();
                // ZipUtil deletes the copied archive after extraction.
                File[] files = zipUtil.unzip(
                        filePath + File.separator + fileName, filePath,
                        unzipPass);
                if (files != null) {
                    String version = info.getVersion();
                    // For example, a bundled version "1.1.1" against a server version "1.2" gives
                    // true, so the record is cleared and the server package is downloaded over the
                    // bundled one.
                    if (DownLoadUtils.isNewVersion(version, appGameFileModel.version)) {
                        // 需要重新下载
                        DownLoadFileCache.clearDownloadFileInfo(info);
                        FileDownloader.getInstance(context).downloadFile(appGameFileModel,
                                targetVersionProgressHandler, true);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                // A FileNotFoundException posts true to WritePermissionLiveData, while other
                // failures are only printed.
                if (e instanceof FileNotFoundException) {
                    WritePermissionLiveData.INSTANCE.getLiveData().postValue(true);
                }
            }
        }).start();
    }

    /**
     * 文件解压
     */
    public static void unZipFile(Context context, DownloadInfo info, String unzipPass,
                                 DownloadProgressHandler downloadProgressHandler) {
        ZipUtil zipUtil = new ZipUtil();
        String filePath = FileDownloader.getInstance(context).DOWNLOAD_FILE_PATH + info.getVendorCode();
        File f = new File(filePath);
        // Extraction runs only if the vendor directory exists. Otherwise the method logs and the
        // handler is never notified.
        if (f.exists()) {
            new Thread(() -> {
                try {
                    // Expects the downloaded archive named by info.getFileName() to be inside the
                    // vendor directory.
                    File[] files = zipUtil.unzip(filePath + File.separator + info.getFileName(), filePath, unzipPass);
                    if (files != null && downloadProgressHandler != null) {
                        // Sends message 3 with the record to the handler after a successful
                        // extraction. Failures are logged and send nothing.
                        downloadProgressHandler.sendMessage(3, info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("-------", "解压失败" + e.getMessage());
                }
            }).start();

        } else {
            Log.e("-------", "解压失败,文件夹不存在");
        }
    }
}
