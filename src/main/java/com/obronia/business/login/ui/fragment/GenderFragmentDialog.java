/*
 * Shows a gender picker dialog anchored to the bottom of the screen. A `RecyclerView` lists the
 * localized male and woman labels through `GenderBinder`. Tapping a row passes the tapped label to
 * the optional `IGenderChangeListener` and then dismisses the dialog. The listener is set through
 * `setGenderChangeListener` rather than through arguments. Window size, position and background
 * are applied in `onStart`.
 */
package com.obronia.business.login.ui.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obronia.adapter.rv.BaseItemViewDelegate;
import com.obronia.adapter.rv.BaseRvAdapter;
import com.obronia.business.login.R;
import com.obronia.component.ui.fragment.BaseSupportDialogFragment;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.List;

/**
 * 类的作用：选择性别弹窗
 */
public class GenderFragmentDialog extends BaseSupportDialogFragment {
    private RecyclerView recyclerView;
    private BaseRvAdapter adapter;
    /**
     * Optional: when it is null, a tap only closes the dialog.
     */
    private IGenderChangeListener genderChangeListener;

    /**
     * The callback receives the displayed label text, not a code.
     */
    public interface IGenderChangeListener {
        void onChangeGender(String gender);
    }

    /**
     * Android rebuilds fragments through this public no-argument constructor, so it must stay.
     */
    public GenderFragmentDialog() {

    }


    public static GenderFragmentDialog newInstance() {
        Bundle args = new Bundle();

        GenderFragmentDialog fragment = new GenderFragmentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A frameless style with the `BottomDialog` theme removes the default dialog frame.
        setStyle(STYLE_NO_FRAME, R.style.BottomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only after the dialog is created, so layout settings are
        // applied here rather than in `onCreate`.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // These settings pin the window to the bottom at full width, and `ColorDrawable(0)`
            // makes the area around the layout transparent.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

    }

    @Override
    public int layoutRes() {
        return R.layout.fragment_gender_dialog;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        recyclerView = root.findViewById(R.id.recycler_view);
        adapter = new BaseRvAdapter();
        // String items are bound by an anonymous `GenderBinder` that adds the tap handling on top
        // of setting the text.
        adapter.register(String.class, new GenderBinder() {
            @Override
            public void onBindViewHolder(GenderBinderHolder holder, String item) {
                super.onBindViewHolder(holder, item);
                holder.tvGenderItem.setOnClickListener((v) -> {
                    if (genderChangeListener!=null){
                        // For example, tapping the first row passes the `main_mine_gender_male`
                        // string to the listener.
                        genderChangeListener.onChangeGender(item);
                    }
                    // Dismissing after the callback closes the dialog whether or not a listener
                    // was set.
                    dismiss();
                });
            }
        });
        recyclerView.setAdapter(adapter);
        // The list always holds these two labels, male first.
        List<String> datas = Arrays.asList(getString(R.string.main_mine_gender_male), getString(R.string.main_mine_gender_woman));
        adapter.setData(datas);
    }

    @Override
    public void initData() {

    }

    public void setGenderChangeListener(IGenderChangeListener genderChangeListener) {
        this.genderChangeListener = genderChangeListener;
    }

    /**
     * Builds each row from `fragment_gender_dialog_item` and shows the label string in it.
     */
    private class GenderBinder extends BaseItemViewDelegate<String, GenderBinder.GenderBinderHolder> {

        @NotNull
        @Override
        public GenderBinderHolder onCreateViewHolder(@NotNull Context context, @NotNull ViewGroup parent) {
            return new GenderBinderHolder(LayoutInflater.from(context).inflate(R.layout.fragment_gender_dialog_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NotNull GenderBinderHolder holder, @NotNull String item) {
            holder.tvGenderItem.setText(item);
        }

        /**
         * Stores the row's text view so each bind does not look it up again.
         */
        public class GenderBinderHolder extends RecyclerView.ViewHolder {
            public AppCompatTextView tvGenderItem;

            public GenderBinderHolder(@NotNull View itemView) {
                super(itemView);
                tvGenderItem = itemView.findViewById(R.id.tv_gender_item);
            }
        }
    }
}
