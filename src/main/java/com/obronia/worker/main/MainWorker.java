/*
 * Drives a main screen's start-up and lifetime. It wires a ViewFlipperMainHolder to the activity's
 * view_flipper and runs static setup. Network loading then runs at once, or on the first reconnect
 * if the device starts offline. Most work is delegated to a SimpleMainWorkerHandler, which
 * supplies the activity and main container. The activity must forward onResume, onBackPressed and
 * onDestroy so the observer and version dialog are released.
 */
package com.obronia.worker.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ViewFlipper;

import androidx.fragment.app.FragmentActivity;

import com.obronia.lifecycle.NetworkStateManager;
import com.obronia.lifecycle.net.NetStateChangeObserver;
import com.obronia.lifecycle.net.NetworkType;
import com.obronia.repository.data.model.response.repository.mallwin.resource.AdvertModel;
import com.obronia.repository.util.loader.AdvertLoader;
import com.obronia.util.AppUtils;
import com.obronia.util.NetworkUtils;
import com.obronia.util.ToastUtils;
import com.obronia.worker.dialog.MainDialogWorker;
import com.obronia.worker.dialog.params.CheckVersionHelper;
import com.obronia.worker.main.handler.IMainWorkerFlowHandler;
import com.obronia.worker.main.handler.IViewFlipperMainHandler;
import com.obronia.worker.main.holder.ViewFlipperMainHolder;
import com.kx.mallwin.base.R;

public class MainWorker implements IViewFlipperMainHandler, IMainWorkerFlowHandler {

    /**
     * Supplies the activity and main container; every getActivity call here goes through it.
     */
    private final SimpleMainWorkerHandler mainHandler;
    private final ViewFlipperMainHolder viewFlipperMainHolder;
    /**
     * 网络监听
     */
    NetStateChangeObserver netStateChangeObserver;
    //初始化时，是否无网络
    private boolean isNoNewByInit = false;
    private final static long exitInTime = 1000;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * while the main page is shown gives the toast.
     */
    private long exitTimeMills;
    //版本升级的
    private MainDialogWorker dialogWorker;

    public MainWorker(SimpleMainWorkerHandler mainHandler) {
        this.mainHandler = mainHandler;
        // The handler's activity must already have its content view set, because view_flipper is
        // looked up here; this worker is passed in as the flipper handler.
        viewFlipperMainHolder = new ViewFlipperMainHolder((ViewFlipper) getActivity().findViewById(R.id.view_flipper), this);
    }

    public void initMain() {

        initStaticData();
        if (NetworkUtils.isConnected(getActivity())) {
            initNetworkData(false);
        } else {
            // Marks that loading was skipped, so the observer below loads network data once when a
            // connection arrives.
            isNoNewByInit = true;

            netStateChangeObserver = new NetStateChangeObserver() {
                @Override
                public void onNetDisconnected() {

                }

                @Override
                public void onNetConnected(NetworkType networkType) {
                    // The flag is cleared here, so only the first reconnect calls
                    // initNetworkData(true).
                    if (isNoNewByInit) {
                        isNoNewByInit = false;
                        initNetworkData(true);
                    }
                }
            };
            // Registered only on the offline path, and it stays registered after the reload until
            // onDestroy.
            NetworkStateManager.registerObserver(netStateChangeObserver);

        }

    }

    @Override
    public Activity getActivity() {
        return mainHandler.getActivity();
    }

    public void onDestroy() {

        if (netStateChangeObserver != null) {
            NetworkStateManager.unregisterObserver(netStateChangeObserver);
        }

        // Only the most recent MainDialogWorker created by checkVersion is held, so only that one
        // is destroyed here.
        if (dialogWorker != null) {
            dialogWorker.destroy();
        }
    }

    public void onResume() {
        viewFlipperMainHolder.isMainAdded();
    }

    public void onBackPressed() {
        // Example: the main page is shown and the last toast came at 5000 ms. A press at 5600 ms
        // is only 600 ms later, not above 1000, so the second branch finishes the activity. A
        // press at 6200 ms shows the toast again and resets the time. Presses while the main page
        // is not shown do nothing.
        if (viewFlipperMainHolder.isMainShown() && System.currentTimeMillis() - exitTimeMills > exitInTime) {
            Context context = getActivity();
            exitTimeMills = System.currentTimeMillis();
            ToastUtils.showShort(context, R.string.main_tap_one_more_time);
        } else if (viewFlipperMainHolder.isMainShown()) {
            getActivity().finish();
        }
    }

    @Override
    public void initStaticData() {
        mainHandler.initStaticData();
    }

    String getBaseUrl() {
        return "";
    }

    @Override
    public void initNetworkData(boolean isReload) {
        // The handler's own loading runs first, which by default calls its checkVersion and
        // loadAdverts hooks; this worker then starts its own version check and advert load.
        mainHandler.initNetworkData(isReload);
        checkVersion();
        loadAdverts();
    }

    /**
     * 广告页
     */
    @Override
    public void loadAdverts() {
    }

    /**
     * 新的版本
     */
    @Override
    public void checkVersion() {
        // Each call creates a new worker and replaces the previous reference; start casts the
        // activity, so it must be a FragmentActivity.
        dialogWorker = new MainDialogWorker();
        dialogWorker.checkVersion(new CheckVersionHelper()
                        .setBaseUrl("https://www.baidu.com/")
                        .setPackageName(getActivity().getPackageName())
                        .setVersion(AppUtils.getAppVersionName(getActivity())))
                .start((FragmentActivity) getActivity());

    }

    @Override
    public Window getWindowToken() {
        return getActivity().getWindow();
    }

    @Override
    public AdvertModel getCacheAdvert() {
        return AdvertLoader.splashAdvert();
    }

    @Override
    public View getMainContainer(ViewFlipper viewFlipper) {
        return mainHandler.getMainContainer(viewFlipper);
    }


    /**
     * Gives empty defaults for three hooks and keeps initNetworkData from the interface, so
     * subclasses must supply getActivity and getMainContainer.
     */
    public abstract static class SimpleMainWorkerHandler implements IMainWorkerFlowHandler {

        @Override
        public void initStaticData() {

        }

        @Override
        public void loadAdverts() {

        }

        @Override
        public void checkVersion() {

        }

        public abstract View getMainContainer(ViewFlipper viewFlipper);
    }
}
