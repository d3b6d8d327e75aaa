/*
 * Shortens numeric strings into k and M units for display, and inserts thousands separators. Every
 * method parses with BigDecimal and swallows failures, returning either "0" or the input depending
 * on the method. formatNumMicrometer passes its scaled value through fmtMicrometer.
 */
package com.obronia.app.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class NumberUnitUtils {

    /**
     * 将大于1000的数转为k单位,保留一位小数,如1100转为1.1k
     * @param count 数值  整型
     */
    public static String formatNum(String count)
    {
        String num="0";
        try
        {
            BigDecimal b0 = new BigDecimal("1000");//1000
            BigDecimal b3 = new BigDecimal(count);
            // Values up to and including 1000 come back as the original string, negatives
            // included.
            if (b3.compareTo(b0)<=0)
            {
                return count;
            }

            BigDecimal chushu=new BigDecimal(count);
            // Keeps one decimal, truncated: 1150 gives 1.1k and 999999 gives 999.9k. Unparseable
            // or null input leaves num at "0".
            BigDecimal chengshu = chushu.divide(b0,1,BigDecimal.ROUND_DOWN);
            num=chengshu.toString()+"k";
        }
        catch(Exception  e){

        }

        return num;
    }

    /**
     * 将1000转为1k,阈值是1000
     * 将1000000转为1M,阈值是1000000
     */
    public static String formatNum2Int(String count){

        if(TextUtils.isEmpty(count)){
            return "";
        }

        String num= count;
        // A parse failure skips to the end and returns the input unchanged.
        try
        {
            BigDecimal b0 = new BigDecimal("1000");//1000
            BigDecimal b1 = new BigDecimal("1000000");//1000000
            BigDecimal b3 = new BigDecimal(count);
            // Only the exact string "1000" becomes 1k. "1000.0" compares equal but is returned
            // unchanged.
            if (b3.compareTo(b0)<=0){
                if("1000".equals(count)){
                    return "1k";
                }
                return count;
            }else if(b3.compareTo(b1)<=0){
                BigDecimal chushu=new BigDecimal(count);
                // Uses whole thousands, truncated: 15500 gives 15k. The top value 1000000 divides
                // to 1000 and is shown as 1M instead.
                BigDecimal chengshu = chushu.divide(b0,0,BigDecimal.ROUND_DOWN);
                if("1000".equals(chengshu.toString())){
                    return "1M";
                }
                num=chengshu.toString()+"k";
            }else{
                BigDecimal chushu=new BigDecimal(count);
                // Uses whole millions, truncated: 2500000 gives 2M.
                BigDecimal chengshu = chushu.divide(b1,0,BigDecimal.ROUND_DOWN);
                num=chengshu.toString()+"M";
            }

        }
        catch(Exception  e){

        }

        return num;
    }

    /**
     * 增加金钱千米以上 逗号
     */
    public static String fmtMicrometer(String text) {
        try{
            // Reversing lets the regex group digits from the right. 1234567 reversed is 7654321,
            // which becomes 765,432,1 and reverses back to 1,234,567. For 1234.5, only the integer
            // digits gain a comma.
            StringBuffer tmp = new StringBuffer().append(text).reverse();
            String retNum = Pattern.compile("(\\d{3})(?=\\d)").matcher(tmp.toString()).replaceAll("$1,");
            return new StringBuffer().append(retNum).reverse().toString();
        }catch (Exception ex){
            return text;
        }
    }

    /**
     * 将大于1000的数转为带千分位逗号的k单位,保留一位小数
     */
    public static String formatNumMicrometer(String count) {
        String num = "0";
        try {
            BigDecimal b0 = new BigDecimal("1000");//1000
            BigDecimal b3 = new BigDecimal(count);
            if (b3.compareTo(b0) <= 0) {
                return count;
            }

            BigDecimal chushu = new BigDecimal(count);
            BigDecimal chengshu = chushu.divide(b0, 1, BigDecimal.ROUND_DOWN);
            // 1234567 scales to 1234.5, which then becomes 1,234.5k.
            num = fmtMicrometer(chengshu.toString()) + "k";
        } catch (Exception e) {

        }

        return num;
    }
}
