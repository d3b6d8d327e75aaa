/*
 * Simple cancelable notice dialog: the message passed to newInstance is shown in tv_message, the
 * im_exit view dismisses it, and onStart sizes the window width from 90% of the display. Each
 * dismissal is passed on to the optional OnDismissListener.
 */
package com.obronia.worker.dialog.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obronia.component.ui.fragment.BaseSupportDialogFragment;
import com.kx.mallwin.base.R;

public class NoticeDialogFragment extends BaseSupportDialogFragment {

    String noticeStr;
    DialogInterface.OnDismissListener onDismissListener;

    public NoticeDialogFragment setNoticeStr(String noticeStr) {
        this.noticeStr = noticeStr;
        return this;
    }

    public NoticeDialogFragment setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Called for each way the dialog closes, and forwards to the listener after the base class
        // runs.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }

    public static NoticeDialogFragment newInstance(String noticeStr, DialogInterface.OnDismissListener onDismissListener) {
        Bundle args = new Bundle();
        // The text also goes in the arguments, so a dialog recreated by the system shows it; the
        // dismiss listener is not restored.
        args.putString("notice_str", noticeStr);
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setArguments(args);
        fragment.setNoticeStr(noticeStr);
        fragment.setOnDismissListener(onDismissListener);
        // Unlike the banner dialog, back press can cancel this one.
        fragment.setCancelable(true);
        fragment.setStyle(STYLE_NORMAL, R.style.SimpleDialog);
        return fragment;
    }

    @Override
    public int layoutRes() {
        return R.layout.v1_kx_notice_dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        //在onStart方法中获取到LayoutParams并把宽度设为屏幕宽度的90%
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Uses the root view's display metrics and truncates: 1080 px gives 972, and 1081 px
            // gives (int) 972.9 = 972.
            params.width = (int) (root.getContext().getResources().getDisplayMetrics().widthPixels * 0.9);

        }
    }

    @Override
    public void init(Bundle bundle) {
        TextView tv_message = root.findViewById(R.id.tv_message);
        // A value set through setNoticeStr wins; the saved argument is used only while the field
        // is null, as after the system recreates the fragment.
        if (noticeStr == null && getArguments() != null) {
            noticeStr = getArguments().getString("notice_str");
        }
        tv_message.setText(noticeStr);
        LinearLayout ivClose = root.findViewById(R.id.im_exit);
        // dismissAllowingStateLoss does not throw if the activity's state was already saved.
        ivClose.setOnClickListener(v ->
                dismissAllowingStateLoss()
        );
    }

    @Override
    public void initData() {

    }
}
