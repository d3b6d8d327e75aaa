/*
 * Runs a code-scanning screen in which the ZXingView previews and decodes whenever the fragment is
 * started and releases the camera when it stops. Each decoded string is checked with
 * OtherOpenLive.get. A non-null result vibrates the device and finishes the host activity with
 * RESULT_OK and the raw text. A null result stops the camera and shows an error panel whose retry
 * button restarts preview and decoding. A network observer registered in init shows a dialog on
 * disconnect and is removed in onDestroy.
 */
package com.obronia.business.zxing.fragment;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.obronia.business.zxing.R;
import com.obronia.component.ui.fragment.BaseSupportFragment;
import com.obronia.component.util.AllowingStateLossUtils;
import com.obronia.dialog.content.fragment.ContentDialogFragment;
import com.obronia.lifecycle.NetworkStateManager;
import com.obronia.lifecycle.net.NetStateChangeObserver;
import com.obronia.lifecycle.net.NetworkType;
import com.obronia.repository.data.model.params.repository.mallwin.live.OtherOpenLive;

/**
 * 二维码/条形码 扫描界面
 */

public class QRCodeFragment extends BaseSupportFragment implements QRCodeView.Delegate {
    /**
     * Intent extra key under which the raw scanned text is handed back to the calling activity.
     */
    public static final String OTHER_OPEN_LIVE = "obs_open_live";

    private ZXingView zXingView;

    private ImageView icBackView;
    private ImageView flashLightIv;
    private ConstraintLayout errorView;

    private TextView scanAgainTv;

    /**
     * Starts false, so the first tap on the flashlight icon turns the torch on.
     */
    private boolean isOpenFlashlight;
    /**
     * Kept so onDestroy can unregister the same observer instance; it stays null if init never
     * ran, which is why onDestroy checks it.
     */
    private NetStateChangeObserver mNetObserver;


    public static QRCodeFragment newInstance() {
        Bundle bundle = new Bundle();
        QRCodeFragment fragment = new QRCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_qrc_code;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        zXingView = root.findViewById(R.id.qr_code_zxv);
        icBackView = root.findViewById(R.id.iv_back);
        flashLightIv = root.findViewById(R.id.iv_top_flash_light);
        errorView = root.findViewById(R.id.qr_code_error);
        scanAgainTv = root.findViewById(R.id.qr_code_again);

        // Fills the app name into the tip format string before it is shown inside the scan box.
        String tipTitle = String.format(getString(R.string.qrc_code_hit), getString(R.string.module_app_name));
        zXingView.getScanBoxView().setTipText(tipTitle);
        zXingView.setDelegate(this);

        icBackView.setOnClickListener(view -> getActivity().finish());

        flashLightIv.setOnClickListener(view -> {
            if (isOpenFlashlight) {
                zXingView.closeFlashlight();
                flashLightIv.setImageResource(R.drawable.ic_qr_code_flashlight_close);
            } else {
                zXingView.openFlashlight();
                flashLightIv.setImageResource(R.drawable.ic_qr_code_flashlight_open);
            }
            // Flipped after the branch so the branch reads the old state, e.g. false calls
            // openFlashlight and shows the open icon, then becomes true.
            isOpenFlashlight = !isOpenFlashlight;
        });

        // The failed scan stopped the camera, so retry must restart both preview and decoding, not
        // just hide the panel.
        scanAgainTv.setOnClickListener(view -> {
            errorView.setVisibility(View.GONE);
            zXingView.startCamera();
            zXingView.startSpotAndShowRect();
        });
        // The assignment inside the call keeps the observer for later unregistration.
        NetworkStateManager.registerObserver(mNetObserver = new NetStateChangeObserver() {
            @Override
            public void onNetDisconnected() {
                showDisConnectDialog();
            }

            @Override
            public void onNetConnected(NetworkType networkType) {

            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        zXingView.startCamera(); // 打开摄像头开始预览，但是并未开始识别
        zXingView.startSpotAndShowRect(); // 显示扫描框，并且开始识别
    }

    @Override
    public void onStop() {
        // Stopping the camera here pairs with onStart, so preview and decoding restart each time
        // the fragment becomes visible again.
        zXingView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        zXingView.onDestroy();
        super.onDestroy();
        if (mNetObserver != null) {
            NetworkStateManager.unregisterObserver(mNetObserver);
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // A null result means the text is rejected; any non-null result is accepted and returned
        // unchanged.
        OtherOpenLive otherOpenLive = OtherOpenLive.get(result);
        if (otherOpenLive != null) {
            vibrate();
            Intent intent = new Intent();
            intent.putExtra(OTHER_OPEN_LIVE, result);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // Stops the camera so no further scan callbacks arrive while the error panel is
            // visible.
            zXingView.stopCamera();
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    /**
     * 震动200ms提示用户
     */
    private void vibrate() {
        // getSystemService can return null, so the vibration is skipped rather than failing.
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(200);
        }
    }

    /**
     * 显示网络断开提示框
     */
    private void showDisConnectDialog() {
        // A message-only dialog with a single confirm button; nothing else happens when it is
        // dismissed.
        ContentDialogFragment.Builder cBuilder = new ContentDialogFragment.Builder();
        cBuilder.setContent(getString(R.string.qrc_code_disconnect_network));
        cBuilder.setPositive(getString(R.string.chat_lib_determine));
        AllowingStateLossUtils.showDialog(getActivity(), cBuilder.build());
    }

}
