package com.obronia.widget.x5;

import android.content.Intent;
import android.net.Uri;

import com.obronia.widget.x5.file.FileChooseExtraHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Base chrome client of the app's web views. With a FileChooseExtraHandler, file inputs of the
 * page open the system file picker and get its result; without one they are answered with
 * nothing.
 */
public class IWebChromeClient extends WebChromeClient {

    /**
     * Null means file inputs get the base class behaviour.
     */
    private FileChooseExtraHandler fileChooseExtraHandler;

    public IWebChromeClient() {
    }

    public IWebChromeClient(FileChooseExtraHandler fileChooseExtraHandler) {
        this.fileChooseExtraHandler = fileChooseExtraHandler;
    }

    public boolean canChooseFile() {
        return fileChooseExtraHandler != null;
    }

    public FileChooseExtraHandler getFileChooseExtraHandler() {
        return fileChooseExtraHandler;
    }

    public void setFileChooseExtraHandler(FileChooseExtraHandler fileChooseExtraHandler) {
        this.fileChooseExtraHandler = fileChooseExtraHandler;
    }

    /** Hands the picker's result to the file chooser, which ignores other request codes. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Without a handler the result is dropped.
        if (fileChooseExtraHandler != null) {
            fileChooseExtraHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (fileChooseExtraHandler != null) {
            // The handler's return value is handed back to the web view unchanged.
            return fileChooseExtraHandler.openFileChooseProcess(webView, filePathCallback, fileChooserParams);
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        if (fileChooseExtraHandler != null) {
            fileChooseExtraHandler.openFileChooseProcess(uploadFile, acceptType, capture);
        } else {
            super.openFileChooser(uploadFile, acceptType, capture);
        }
    }
}
