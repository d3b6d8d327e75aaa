/*
 * Adapts a host object, supplied by the subclass through getHost, to three operations: getting the
 * application context, requesting runtime permissions and starting an activity for a result. Each
 * method calls getHost again for every check and dispatches on whether it is an Activity or a
 * Fragment. Any other non-null host type raises IllegalArgumentException.
 */
package com.obronia.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

public abstract class X5Host {
    public Context getContext() {
        // A missing host is an error here, while the other two methods simply return.
        if (getHost() == null) {
            throw new NullPointerException("Host 为空");
        }
        if (getHost() instanceof Activity) {
            return ((Context) getHost()).getApplicationContext();
        }
        if (getHost() instanceof Fragment) {
            // The fragment must be attached, because its context is dereferenced directly.
            return ((Fragment) getHost()).getContext().getApplicationContext();
        }
        throw new IllegalArgumentException("Host 必须是Activity或者Fragment");
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        if (getHost() == null) {
            // With no host the request is dropped, and nothing is called.
            return;
        }
        if (getHost() instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) getHost(), permissions, requestCode);
            return;
        }
        if (getHost() instanceof Fragment) {
            ((Fragment) getHost()).requestPermissions(permissions, requestCode);
            return;
        }
        throw new IllegalArgumentException("Host 必须是Activity或者Fragment");
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (getHost() == null) {
            return;
        }
        if (getHost() instanceof Activity) {
            ((Activity) getHost()).startActivityForResult(intent, requestCode);
            return;
        }
        if (getHost() instanceof Fragment) {
            ((Fragment) getHost()).startActivityForResult(intent, requestCode);
            return;
        }
        throw new IllegalArgumentException("Host 必须是Activity或者Fragment");
    }

    public abstract Object getHost();
}
