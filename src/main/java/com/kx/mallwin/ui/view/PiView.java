/*
 * A floating switcher for API environments. A round toggle in the bottom-right shows the current
 * flavor, and tapping it fans the other flavors out on a quarter circle or folds them back.
 * Tapping a flavor asks ApiEnv to switch to it, and on success schedules the entry activity
 * through AlarmManager and kills the process so the app restarts. init adds the toggle last, and
 * the animations rely on that order.
 */
package com.kx.mallwin.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Process;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.obronia.app.view.drawable.StateRoundRectDrawable;
import com.obronia.repository.data.model.common.Flavor;
import com.obronia.repository.util.http.ApiEnv;
import com.obronia.util.ViewClickUtils;
import com.kx.mallwin.Enter;
import com.kx.mallwin.R;

public class PiView extends FrameLayout {
    public PiView(Context context) {
        super(context);
        init();
    }

    public PiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PiView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Pixel sizes are cached before init(OnClickListener) runs, since createItem reads dp15 for
     * the corner radius.
     */
    int dp15, dp30;

    void init() {
        dp15 = dp2px(15);
        dp30 = dp2px(30);
        // Field initializers run before the constructor body, so onClickListener is already set
        // here.
        init(onClickListener);
    }

    int dp2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 15dp at density 2.75 is 41.25 + 0.5, truncated to 41.
        return (int) (dpValue * scale + 0.5f);

    }

    private TextView createItem() {
        TextView textView = new AppCompatTextView(getContext());
        // Every item is a 30dp square pinned bottom-right, and the 15dp corner radius makes it a
        // circle. All items start stacked under the toggle.
        textView.setLayoutParams(new LayoutParams(dp2px(30), dp2px(30), Gravity.RIGHT | Gravity.BOTTOM));
        StateRoundRectDrawable drawable = new StateRoundRectDrawable(Color.parseColor("#bcbcbc"), ContextCompat.getColor(getContext(), R.color.colorPrimary));
        textView.setBackground(drawable.setRadius(dp15, dp15, dp15, dp15));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xffffffff);
        return textView;
    }

    View.OnClickListener onClickListener = v -> {
        if (ViewClickUtils.isFastClick(v)) {
            return;
        }
        Context context = v.getContext();
        Context applicationContext = context.getApplicationContext();
        if (null == applicationContext) {
            return;
        }
        Flavor data = (Flavor) v.getTag(R.id.pi_view);
        // The tag is set only on the flavor items in init, so this listener must not be attached
        // to other views.
        if (ApiEnv.update(data.name)) {
            Toast.makeText(applicationContext, applicationContext.getString(R.string.module_app_name) + ":正在重启...", Toast.LENGTH_LONG).show();
            Intent intent = new Intent().setClass(applicationContext, Enter.class);
            // The alarm fires 50ms ahead on the wall clock and is set before the process is
            // killed, so Enter is launched again after the kill.
            PendingIntent restartIntent = PendingIntent.getActivity(applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);//稍后重新开启app
            AlarmManager mgr = (AlarmManager) applicationContext.getSystemService(Context.ALARM_SERVICE);
            if (null != mgr) {
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 50, restartIntent);
            }
            //关闭当前进程
            v.postDelayed(() -> Process.killProcess(Process.myPid()), 15);
        }

    };

    public void init(OnClickListener onClickListener) {
        for (Flavor env : ApiEnv.flavorList()) {
            // Flavors for which ApiEnv.contains returns true get no item.
            if (ApiEnv.contains(env)){
                continue;
            }
            TextView textView = createItem();
            textView.setText(env.text);
            textView.setTag(R.id.pi_view, env);
            textView.setOnClickListener(onClickListener);
            addView(textView);
        }
        TextView textView = createItem();
        // The toggle uses the items' two colours in reverse order. It is added last, so it draws
        // above the stacked items and is the child the animations skip.
        StateRoundRectDrawable drawable = new StateRoundRectDrawable(ContextCompat.getColor(getContext(), R.color.colorPrimary), Color.parseColor("#bcbcbc"));
        textView.setBackground(drawable.setRadius(dp15, dp15, dp15, dp15));
        textView.setText(ApiEnv.flavor().text);
        textView.setOnClickListener(v -> {
            if (isOpen) {
                showExitAnim(50);
            } else {
                showEnterAnim(50);
            }
        });
        addView(textView);
    }

    private void showEnterAnim(int dp) {
        for (int i = 0; i < getChildCount() - 1; i++) {
            AnimatorSet set = new AnimatorSet();
            //求角度，三角函数
            double x = -Math.cos(0.5 / Math.max(1, getChildCount() - 2) * i * Math.PI) * dp2px(dp);
            double y = -Math.sin(0.5 / Math.max(1, getChildCount() - 2) * i * Math.PI) * dp2px(dp);
            View aView = getChildAt(i);
            set.playTogether(
                    ObjectAnimator.ofFloat(aView, "translationX", (float) (x * 0.25), (float) x),
                    ObjectAnimator.ofFloat(aView, "translationY", (float) (y * 0.25), (float) y),
                    ObjectAnimator.ofFloat(aView, "alpha", 0, 1).setDuration(2000)
            );
            set.setInterpolator(new BounceInterpolator());
            // AnimatorSet.setDuration(500) applies to every child, so it replaces the 2000ms alpha
            // duration; items start 100ms apart.
            set.setDuration(500).setStartDelay((i + 1) * 100);
            set.start();
        }
        // isOpen flips as soon as the animations start, not when they end.
        isOpen = true;
    }

    private void showExitAnim(int dp) {
        for (int i = 0; i < getChildCount() - 1; i++) {
            AnimatorSet set = new AnimatorSet();
            //求角度，三角函数
            double x = -Math.cos(0.5 / Math.max(1, getChildCount() - 2) * i * Math.PI) * dp2px(dp);
            double y = -Math.sin(0.5 / Math.max(1, getChildCount() - 2) * i * Math.PI) * dp2px(dp);
            View aView = getChildAt(i);
            set.playTogether(
                    ObjectAnimator.ofFloat(aView, "translationX", (float) x, (float) (x * 0.25)),
                    ObjectAnimator.ofFloat(aView, "translationY", (float) y, (float) (y * 0.25)),
                    ObjectAnimator.ofFloat(aView, "alpha", 1, 0).setDuration(2000)
            );
            set.setInterpolator(new BounceInterpolator());
            set.setDuration(500).setStartDelay((i + 1) * 100);
            set.start();
        }
        isOpen = false;

    }

    private boolean isOpen = false;

}
