/*
 * Builds the dialog content in code as a vertical LinearLayout of two gray text lines. Each line
 * is a label from a string resource followed by a value read from the model's tips. A null model
 * or null tips leaves labels and values empty rather than failing.
 */
package com.obronia.app.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obronia.repository.data.model.response.common.CommonTips;
import com.obronia.repository.data.model.response.common.ForbidTipsModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Content of the "account banned" dialog: the reason line and the line with the ban's end.
 */
public class ForbidUI {

    public static View forbidView(Context context, ForbidTipsModel model) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding / 2, padding, padding / 2);

        CommonTips tips = model == null ? null : model.getTips();
        String reason = tips == null ? "" : tips.getMsg();
        root.addView(line(context, label(context, model == null ? 0 : model.reasonTips) + reason));

        String end;
        if (tips == null) {
            end = "";
        } else if (tips.isForever()) {
            // A ban marked forever shows the fixed string instead of a date; otherwise the expiry
            // millis are formatted as local "yyyy-MM-dd HH:mm".
            end = context.getString(R.string.uiview_forbid_forever);
        } else {
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(tips.getFormatExpireTimeLong()));
        }
        root.addView(line(context, label(context, model == null ? 0 : model.timeTips) + end));
        return root;
    }

    private static String label(Context context, int res) {
        // A resource id of 0 means no label; otherwise one space separates the label from the
        // value.
        return res == 0 ? "" : context.getString(res) + " ";
    }

    private static TextView line(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setLineSpacing(0, 1.2f);
        return tv;
    }
}
