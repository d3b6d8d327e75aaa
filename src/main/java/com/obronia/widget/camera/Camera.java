package com.obronia.widget.camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obronia.widget.X5Host;
import com.obronia.widget.X5WebView;

/**
 * Camera support of the app's web views.
 */
public class Camera {

    /**
     * Only results with this request code are handled by onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_CAMERA = 1002;

    /**
     * Enables the camera for one web view: asks for the camera permission when it is missing
     * (through the proxy's host, else its activity) and reloads the page once it is granted, so
     * the page can take photos. The permission result must be passed to onRequestPermissionsResult.
     */
    public static class Handler {

        private X5WebView webView;
        private IX5ProxyHandler proxyHandler;

        public Handler(X5WebView webView, IX5ProxyHandler proxyHandler) {
            this.webView = webView;
            this.proxyHandler = proxyHandler;
            // The permission is requested once on construction. Nothing is asked when it is
            // already granted or either argument is null.
            requestPermission();
        }

        private void requestPermission() {
            if (webView == null || proxyHandler == null || isGranted()) {
                return;
            }
            String[] permissions = {Manifest.permission.CAMERA};
            X5Host host = proxyHandler.getHost();
            // The host is used only when it wraps something, that is, when getHost() is not null.
            // Otherwise the activity asks.
            if (host != null && host.getHost() != null) {
                host.requestPermissions(permissions, REQUEST_CODE_CAMERA);
                return;
            }
            Activity activity = proxyHandler.getActivity();
            if (activity != null) {
                // With ActivityCompat the result arrives in that activity's
                // onRequestPermissionsResult, which must pass it on here.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE_CAMERA);
            }
        }

        private boolean isGranted() {
            return ContextCompat.checkSelfPermission(webView.getContext(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED;
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE_CAMERA || webView == null) {
                return;
            }
            // Only camera is requested, so the first result is the camera's. A denial leaves the
            // page as it is.
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Reloading lets the page ask for the camera again, now that access is granted.
                webView.reload();
            }
        }

        /** Drops the web view and proxy; later results are ignored. */
        public void destroy() {
            webView = null;
            proxyHandler = null;
        }
    }
}
