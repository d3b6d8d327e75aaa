/*
 * Wraps one Android Dialog that shows a line of text in a styled container. The constructor
 * inflates the layout, applies the background and text colour and sizes the window. After that,
 * showDialog sets the text and shows the dialog, and dismissDialog hides it, reusing the same
 * dialog each time.
 */
package com.kx.mallwin.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.kx.mallwin.R;

public class CacheDialog {


    private Dialog select_dialog;

    private LinearLayout clContainal;

    private AppCompatTextView tvContent;


    //    Dialog 消失的方法
    public void dismissDialog() {
        // Calling this while the dialog is already hidden does nothing.
        if (select_dialog != null && select_dialog.isShowing()) {
            select_dialog.dismiss();
        }

    }


    //    显示方法
    public void showDialog(String content) {
        if (tvContent != null) {
            tvContent.setText(content);
        }

        // The text above is replaced even while the dialog is visible; show() runs only when it is
        // hidden, so a repeat call just updates the text.
        if (select_dialog != null && !select_dialog.isShowing()) {
            select_dialog.show();
        }
    }


    //    初始化
    public CacheDialog(Context context, int width, int height, int color, Drawable containBg) {

        select_dialog = new Dialog(context, R.style.countryDialogTvStyle);

        View mView = LayoutInflater.from(context).inflate(R.layout.fragment_cache_dialog, null);

        clContainal = mView.findViewById(R.id.cl_container);

        tvContent = mView.findViewById(R.id.tv_content);
        clContainal.setBackground(containBg);
        tvContent.setTextColor(color);

        select_dialog.getWindow().setGravity(Gravity.BOTTOM);
        select_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Window window = select_dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        // This overwrites the BOTTOM gravity that setGravity wrote into the same window attributes
        // above, so the dialog ends up centred at the given pixel width and height.
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        select_dialog.setContentView(mView);


    }


}
