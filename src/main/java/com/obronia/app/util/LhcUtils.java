/*
 * Checks numbers against comma-separated templates, formats them as two-digit strings, and tests
 * neighbouring pairs for being consecutive. It also sizes a 16:9 playback area from the screen
 * width. All isContains and isContainsNo0 variants end in the private contains method; they differ
 * only in whether the number is zero-padded first.
 */
package com.obronia.app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obronia.util.ScreenUtils;
import com.obronia.util.SizeUtils;

import java.util.Locale;

public class LhcUtils {

    private static boolean isNotEmpty(CharSequence num1, CharSequence num2) {
        return !TextUtils.isEmpty(num1)
                && !TextUtils.isEmpty(num2);
    }

    /**
     * Two numbers count as sequential when they differ by 1 or by exactly base, in either order.
     */
    private static boolean isSequence(int num1, int num2, int base) {
        // 计算差值
        int diff = Math.abs(num1 - num2);
        // 返回是否连号
        return diff == 1 || diff == base;
    }

    /**
     * An empty value makes the pair false. Non-empty values must parse as integers, or
     * Integer.valueOf throws.
     */
    private static boolean isNumberSequence(CharSequence num1, CharSequence num2) {
        return isNotEmpty(num1, num2) && isSequence(Integer.valueOf(num1.toString()),
                Integer.valueOf(num2.toString()),
                48);
    }

    /**
     * Only neighbouring pairs are tested, num1 with num2 and num2 with num3, never num1 with num3.
     */
    public static boolean isNumberSequence(CharSequence num1, CharSequence num2, CharSequence num3) {
        return isNumberSequence(num1, num2) || isNumberSequence(num2, num3);
    }

    public static CharSequence num2String(int num) {
        // The sign is dropped and single digits are padded: -5 and 5 both give "05", while 123
        // stays "123".
        return String.format(Locale.CHINA, "%02d", Math.abs(num));
    }

    public static CharSequence num2String(CharSequence num) {
        // Text that is not all digits is returned unchanged.
        return TextUtils.isDigitsOnly(num)
                ? num2String(Integer.valueOf(TextUtils.isEmpty(num) ? "" : (num.toString())))
                : num;
    }

    public static boolean isContains(CharSequence tpl, CharSequence txt) {
        if (isNotEmpty(tpl, txt)) {
            // The text is padded first, so "5" matches a template entry "05" but not an entry "5".
            return contains(tpl, num2String(txt));
        } else {
            return false;
        }
    }

    public static boolean isContains(CharSequence tpl, int num) {
        if (!TextUtils.isEmpty(tpl)) {
            return contains(tpl, num2String(num));
        } else {
            return false;
        }
    }

    public static boolean isContainsNo0(CharSequence tpl, int num) {
        if (!TextUtils.isEmpty(tpl)) {
            // This is the unpadded form: 5 matches an entry "5" but not "05".
            return contains(tpl, String.format(Locale.CHINA, "%d", Math.abs(num)));
        } else {
            return false;
        }
    }

    public static boolean isContainsNo0(CharSequence tpl, CharSequence num) {
        if (isNotEmpty(tpl, num) && TextUtils.isDigitsOnly(num)) {
            // Text that is not all digits returns false before parsing. "05" is parsed to 5 and
            // looked up as "5".
            return contains(tpl, String.format(Locale.CHINA, "%d", Math.abs(Integer.valueOf(num.toString()))));
        } else {
            return false;
        }
    }

    private static boolean contains(CharSequence tpl, CharSequence txt) {
        // Wrapping both sides in commas limits the match to whole entries: ",01,12,23," contains
        // ",12," but not ",2,".
        return String.format(",%s,", tpl).contains(String.format(",%s,", txt));
    }

    /**
     * 获取播放区域高度
     *
     * @return 宽度 * 9 / 16
     */
    public static int getLiveAreaHeight(Context context) {
        // Dividing before multiplying truncates: a width of 1080 gives 67 * 9 = 603, not 607.
        return ScreenUtils.widthPixels(context) / 16 * 9;
    }

    /**
     * 获取 菜单 等占位后的高度
     */
    public static int getLiveBottomDialogHeight(Activity activity){
        if(activity == null){
            return SizeUtils.dp2px(activity, 480);
        }
        // The result is the content view height minus the playback area. The content view reports
        // 0 before layout, which makes the result negative.
        return activity.findViewById(android.R.id.content).getHeight() - LhcUtils.getLiveAreaHeight(activity);
    }
}
