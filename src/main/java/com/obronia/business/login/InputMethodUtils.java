package com.obronia.business.login;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * 输入法工具类
 */
public class InputMethodUtils {

    /*
     * 切换软键盘显示和隐藏 显示则隐藏，隐藏则显示
     */
    public static void showOrHide(Context context) {
        // Toggles the keyboard. HIDE_NOT_ALWAYS means a keyboard that was opened explicitly is not
        // hidden.
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /*
     * 隐藏软键盘
     */
    public static void showOrHide(Context context, View view) {
        // Despite the name, this overload only hides the keyboard. The view must be attached to a
        // window to give a token.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /*
     * 隐藏软键盘
     */
    public static void showOrHide(Context context, Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when nothing has focus, so the decor view gives the token then.
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 隐藏键盘
    }

    /*
     * 判断软键盘是否显示
     */
    public static boolean isShowing(Context context) {
    	// An activity's window insets tell whether the keyboard is on screen. Another context
    	// only tells whether an input method is active, which is not proof that it is visible.
    	if (context instanceof Activity) {
    		WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(((Activity) context).getWindow().getDecorView());
    		return insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
    	}
    	InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    	return inputMethodManager.isActive();
    }
}
