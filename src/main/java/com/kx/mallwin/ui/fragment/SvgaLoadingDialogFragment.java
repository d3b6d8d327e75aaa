/*
 * Shows the svga_loading layout as a frameless dialog that does not dim the screen, and stops its
 * SVGA animation view when the dialog is destroyed.
 */
package com.kx.mallwin.ui.fragment;

import android.os.Bundle;

import com.obronia.component.ui.fragment.BaseSupportDialogFragment;
import com.kx.mallwin.R;
import com.opensource.svgaplayer.SVGAImageView;

public class SvgaLoadingDialogFragment extends BaseSupportDialogFragment {
    private SVGAImageView svgaImageView;

    public static SvgaLoadingDialogFragment newInstance() {
        Bundle args = new Bundle();
        SvgaLoadingDialogFragment fragment = new SvgaLoadingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the frameless style applies to it.
        setStyle(STYLE_NO_FRAME, R.style.SvgaLoadingStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A dim amount of zero keeps the screen behind the dialog from darkening.
        getDialog().getWindow().setDimAmount(0.0f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (svgaImageView != null) {
            // Stops and clears the animation, then drops the view reference so a repeated destroy
            // does nothing.
            svgaImageView.stopAnimation();
            svgaImageView.clearAnimation();
            svgaImageView = null;
        }
    }

    @Override
    public int layoutRes() {
        return R.layout.svga_loading;
    }

    @Override
    public void init(Bundle bundle) {
        this.svgaImageView = root.findViewById(R.id.loading_view);
    }

    @Override
    public void initData() {

    }
}
