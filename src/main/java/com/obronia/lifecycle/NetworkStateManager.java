/*
 * Keeps one remembered connected flag and a list of observers. init records the current state and
 * registers a receiver for connectivity broadcasts on the application context. Each broadcast
 * recomputes the network type and, only when the connected flag flips, notifies a snapshot of the
 * observers outside the lock. Switching between two connected networks, such as wifi to mobile,
 * notifies no one, because only the flag is compared.
 */
package com.obronia.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obronia.lifecycle.net.NetStateChangeObserver;
import com.obronia.lifecycle.net.NetworkType;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells registered observers when the device goes online (with the network type) or offline.
 * Connectivity broadcasts are listened to once {@link #init(Context)} has run (the first
 * BaseAppCompatActivity does it); only real changes of the connected state are passed on.
 */
public class NetworkStateManager {

    private static final List<NetStateChangeObserver> OBSERVERS = new ArrayList<>();
    /**
     * Set by the first successful init, so only one receiver is ever registered.
     */
    private static boolean registered;
    private static boolean connected;

    private NetworkStateManager() {
    }

    public static synchronized void init(Context context) {
        if (registered || context == null) {
            return;
        }
        registered = true;
        final Context app = context.getApplicationContext();
        // The flag is seeded here, so a first broadcast that only repeats the current state
        // notifies nobody.
        connected = getNetworkType(app) != NetworkType.NETWORK_NO;
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onConnectivityChanged(getNetworkType(app));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized void registerObserver(NetStateChangeObserver observer) {
        if (observer != null && !OBSERVERS.contains(observer)) {
            OBSERVERS.add(observer);
        }
    }

    public static synchronized void unregisterObserver(NetStateChangeObserver observer) {
        OBSERVERS.remove(observer);
    }

    private static void onConnectivityChanged(NetworkType type) {
        boolean nowConnected = type != NetworkType.NETWORK_NO;
        List<NetStateChangeObserver> observers;
        synchronized (NetworkStateManager.class) {
            if (nowConnected == connected) {
                return;
            }
            connected = nowConnected;
            // Copied under the lock so observers can register or unregister inside their callbacks
            // without disturbing the loop; the callbacks run on the main thread, where the
            // receiver is delivered.
            observers = new ArrayList<>(OBSERVERS);
        }
        for (NetStateChangeObserver observer : observers) {
            if (nowConnected) {
                observer.onNetConnected(type);
            } else {
                observer.onNetDisconnected();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private static NetworkType getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as offline.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.NETWORK_MOBILE;
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.NETWORK_ETHERNET;
            // Other transports report NETWORK_UNKNOWN but still count as connected.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
