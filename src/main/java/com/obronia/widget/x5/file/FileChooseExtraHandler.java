/*
 * Routes a web page's file-input request to a system content picker and passes the picked Uri back
 * to the page. Each of the two public entry points stores the page's callback in its own field: a
 * single-Uri callback for the older openFileChooser path, or a Uri-array callback for
 * onShowFileChooser. Both then share a private method that builds an ACTION_GET_CONTENT chooser
 * and launches it through the proxy handler with request code 1001. onActivityResult later answers
 * whichever stored callbacks are non-null and clears them.
 */
package com.obronia.widget.x5.file;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.obronia.widget.X5WebView;
import com.obronia.widget.camera.IX5ProxyHandler;
import com.obronia.widget.x5.IActivityResultCallback;
import com.obronia.widget.x5.X5ExtraHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 文件选择处理器（页面内部调用）
 */
public class FileChooseExtraHandler extends X5ExtraHandler implements IActivityResultCallback {

    /**
     * 对应老版本 openFileChooser的处理
     */
    private ValueCallback<Uri> uploadFile;

    /**
     * 对应 onShowFileChooser 的处理
     */
    private ValueCallback<Uri[]> uploadFiles;


    public FileChooseExtraHandler(X5WebView webView, IX5ProxyHandler proxyHandler) {
        super(webView, proxyHandler);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001, the code used to launch the chooser, is handled here; other
        // results are ignored.
        if (requestCode != 1001) return;
        if (resultCode == Activity.RESULT_OK) {
            // 老版本处理
            if (uploadFile != null) {
                // Both fields may be set at once, and each is answered with the same picked Uri; a
                // null Intent gives a null result.
                Uri result = data == null ? null : data.getData();
                uploadFile.onReceiveValue(result);
                // Clearing the field after answering keeps a later result from reaching a callback
                // that has already been used.
                uploadFile = null;
            }
            // 多文件回调处理
            if (uploadFiles != null) {
                Uri result = data == null ? null : data.getData();
                // The array callback gets a one-element array holding the single picked Uri, or
                // null when the picker returned no Uri.
                uploadFiles.onReceiveValue(result == null ? null : new Uri[]{result});
                uploadFiles = null;
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            if (uploadFile != null) {
                // Passing null on cancel tells the page that no file was chosen; result codes
                // other than OK or CANCELED answer nothing and leave the fields set.
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }

    /**
     * openFileChoose 老版本调用的处理
     */
    public void openFileChooseProcess(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uploadFile = uploadMsg;
        // The single accept type is wrapped in an array, and capture is passed on as false.
        openFileChooseProcess(new String[]{acceptType}, false);
    }

    /**
     * onShowFileChooser 调用的处理
     */
    public boolean openFileChooseProcess(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        uploadFiles = filePathCallback;
        // Returning true tells the WebView that this handler has taken the request and will answer
        // filePathCallback later.
        openFileChooseProcess(fileChooserParams.getAcceptTypes(), fileChooserParams.isCaptureEnabled());
        return true;
    }


    /**
     * 拉起文件选择处理
     */
    private void openFileChooseProcess(String[] acceptTypes, boolean isCaptureEnabled) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);  //筛选,然后返回到当前界面
        if (acceptTypes != null && acceptTypes.length > 0) {
            intent.setType((TextUtils.isEmpty(acceptTypes[0]) ? "*/*" : acceptTypes[0]));
        } else {
            intent.setType("*/*");
        }
        proxyHandler.startActivityForResult(this, Intent.createChooser(intent, "文件选择"), 1001);
    }
}
