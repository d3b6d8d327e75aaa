/*
 * Contract for the object that owns a web view: it exposes the host and activity, runs JavaScript,
 * and takes activity and permission results. The default launch goes through the host when one
 * exists and otherwise through the activity. The default result handlers just report true.
 */
package com.obronia.widget.camera;

import android.app.Activity;
import android.content.Intent;

import com.obronia.widget.X5Host;
import com.obronia.widget.x5.IActivityResultCallback;
import com.tencent.smtt.sdk.ValueCallback;

public interface IX5ProxyHandler {

    default void startActivityForResult(IActivityResultCallback target, Intent intent, int requestCode) {
        if (getHost() != null) {
            getHost().startActivityForResult(intent, requestCode);
        } else {
            getActivity().startActivityForResult(intent, requestCode);
        }
    }


    default boolean onActivityResult_2(int requestCode, int resultCode, Intent intent){
        return true;
    }

    default boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        return true;
    }

    X5Host getHost();
    Activity getActivity();

    void evaluateJavascript(String script, ValueCallback<String> callback);

}
