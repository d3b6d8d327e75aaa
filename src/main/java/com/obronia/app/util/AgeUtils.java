/*
 * Derives a whole-year age from a birth timestamp in seconds and shows it on a gender badge.
 * setShowHideGender picks visibility, background and icon from the gender code, then sets the
 * badge text to the result of getAge.
 */
package com.obronia.app.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obronia.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AgeUtils {

    /**
     * 根据出生时间戳 计算年龄
     *
     * @param birthDay 出生时间戳
     * @return 年龄
     */
    public static String getAge(String birthDay) {
        // 用Calendar 进行日期比较判断

        if (TextUtils.isEmpty(birthDay) || birthDay.equals("0")) {
            // An empty string or "0" means no birthday is recorded, and it yields "0" rather than
            // an age.
            return "0";
        }
        Calendar cal = Calendar.getInstance();

        if (cal.before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        int nowYear = cal.get(Calendar.YEAR);
        int nowMonth = cal.get(Calendar.MONTH) + 1;
        int nowDay = cal.get(Calendar.DAY_OF_MONTH);


        // The value is in seconds, hence times 1000. Formatting to yyyy-MM-dd and parsing it back
        // drops the time of day. A non-numeric string throws NumberFormatException here.
        String getBirthdayStr = TimeUtils.millis2String(Long.parseLong(birthDay) * 1000, new SimpleDateFormat("yyyy-MM-dd"));
        Date getBirthday = TimeUtils.string2Date(getBirthdayStr, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        cal.setTime(getBirthday);
        int getYear = cal.get(Calendar.YEAR);
        int getMonth = cal.get(Calendar.MONTH) + 1;
        int getDay = cal.get(Calendar.DAY_OF_MONTH);

        // Start from the difference in years, then subtract one if the birthday has not yet come
        // this year. For birth month 6 day 15 and today month 6 day 14, a difference of 24 becomes
        // 23. The +1 on both months does not change these comparisons.
        int age = nowYear - getYear;
        if (nowMonth <= getMonth) {
            if (nowMonth == getMonth) {
                if (nowDay < getDay) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return "" + age;
    }

    /**
     * 设置用户性别与年龄
     */
    public static void setShowHideGender(TextView tvGender, String gender, String birthday) {
        // The badge is hidden only when both values are "0" or both are empty. One empty and one
        // set still shows it.
        tvGender.setVisibility(("0".equals(gender) && "0".equals(birthday))
                || (TextUtils.isEmpty(gender)
                && TextUtils.isEmpty(birthday)) ? View.GONE : View.VISIBLE);
        // Gender "0" picks the middle style and "2" the woman style. Any other value, null
        // included, picks the man style. The icon below follows the same mapping.
        tvGender.setBackgroundResource("0".equals(gender)
                ? R.drawable.chat_lib_bg_gender_middle
                : "2".equals(gender) ? R.drawable.chat_lib_bg_gender_woman : R.drawable.chat_lib_bg_gender_man);
        tvGender.setCompoundDrawablesWithIntrinsicBounds("0".equals(gender)
                        ? R.drawable.chat_lib_smail
                        : "2".equals(gender) ? R.drawable.chat_lib_user_girl : R.drawable.chat_lib_user_boy,
                0,
                0,
                0);
        // The birthday must be empty, "0" or numeric seconds, since getAge parses it.
        tvGender.setText(getAge(birthday));

    }
}
