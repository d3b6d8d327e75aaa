/*
 * Fills {{key}} placeholders in a template from a string map, after resolving both the template
 * and each value to the entry for the current language code when they parse as a KeyValue list.
 * The String and JSON overloads both end in the Map overload; the JSON one first parses the
 * payload into Map<String, String>. Values for time and silence are second timestamps rendered as
 * yyyy-MM-dd HH:mm, and keys listed in keyColorMap get their value wrapped in a font tag.
 */
package com.obronia.repository.util;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.repository.R;
import com.obronia.repository.RepositoryComponent;
import com.obronia.repository.data.model.response.common.KeyValue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 模板格式化工具(结构化助手)
 *
 */
public class TemplateUtils {

    /**
     * 格式化
     *
     * @param template       模板字符串
     * @param payloadMapJson 数据类型: Map<String, String>, 例如: {"userName":"someone", "time":"1600000000"}
     */
    public static String getTemplate(String template, String payloadMapJson) {
        return getTemplate(template, payloadMapJson, null);
    }

    /**
     * 格式化
     *
     * @param template       模板字符串
     * @param payloadMapJson 数据类型: Map<String, String>, 例如: {"userName":"someone", "time":"1600000000"}
     * @param keyColorMap    Key=Value中的Key, Value=标记颜色
     */
    public static String getTemplate(String template, String payloadMapJson, Map<String, String> keyColorMap) {
        String str = template;
        try {
            // A malformed payload throws and is caught, leaving str as the raw template.
            Map<String, String> payloadMap = JSON.parseObject(payloadMapJson, new TypeReference<Map<String, String>>() {

            });
            str = getTemplate(template, payloadMap, keyColorMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 格式化
     *
     * @param template    模板字符串, 占位符格式为 {{key}}
     * @param playloadMap 数据: 值支持多语言json字符串, time与silence为秒级时间戳, 例如: {"username": "someone", "amount": "1000", "time": 时间戳}
     * @param keyColorMap Key=Value中的Key, Value=标记颜色
     */
    public static String getTemplate(String template, Map<String, String> playloadMap, Map<String, String> keyColorMap) {

        // The Activity supplies the silence string resource; without one the raw template comes
        // back with no substitution at all.
        Activity activity = ActivityManager.getInstance().topOfStackActivity();
        if (activity == null) {
            return template;
        }

        // 时间格式化
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // Language code matched against each KeyValue key below.
        String defCode = Local.getCurrentCode(RepositoryComponent.getInstance());

        String returnS = template;
        try {
            List<KeyValue> valueList = JSON.parseObject(template, new TypeReference<List<KeyValue>>() {
            });
            KeyValue kv = new KeyValue();
            kv.key = defCode;
            // A probe holding only the language code is found with indexOf, so matching depends on
            // KeyValue.equals; with no match, get(-1) throws, and a non-JSON template also fails
            // to parse, both keeping the template as given.
            int index = valueList.indexOf(kv);
            kv = valueList.get(index);
            returnS = kv.value;
        } catch (Exception e) {
            returnS = template;
            e.printStackTrace();
        }

        // 模板语法判断处理
        try {
            final Map<String, String> finalMap = playloadMap;
            for (String key : finalMap.keySet()) {
                String value = finalMap.get(key);
                if (value == null) {
                    continue;
                }
                // 切换时间戳
                if (key.equals("time")) {
                    // Seconds are multiplied by 1000 for Date, e.g. "1600000000" becomes
                    // 1600000000000 ms in local time; a non-numeric value throws and the outer
                    // catch returns the raw template.
                    value = formatter.format(new Date(Long.parseLong(value) * 1000));
                }
                // 处理silence
                if (key.equals("silence")) {
                    // -1 is shown with the tips_message_forever string instead of a date.
                    if ("-1".equals(value)) {
                        value = activity.getString(R.string.tips_message_forever);
                    } else {
                        value = formatter.format(new Date(Long.parseLong(value) * 1000));
                    }
                }
                // 尝试json解析
                try {
                    // 先要解析为List
                    List<KeyValue> valueList = JSON.parseObject(value, new TypeReference<List<KeyValue>>() {
                    });
                    // 解析成功
                    KeyValue kv = new KeyValue();
                    kv.key = defCode;
                    int index = valueList.indexOf(kv);
                    kv = valueList.get(index);
                    value = kv.value;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // 是否需要设置字体颜色
                if (keyColorMap != null && keyColorMap.containsKey(key)) {
                    final String colorValue = keyColorMap.get(key);
                    // The value is padded with spaces inside the tag, e.g. key amount, color #f00,
                    // value 1000 gives <font color='#f00'> 1000 </font>.
                    value = "<font color=" + "'" + colorValue + "'" + ">" + " " + value + " " + "</font>";
                }

                // 替换之
                returnS = returnS.replace("{{" + key + "}}", value);
            }
        } catch (Throwable throwable) {
            // Any failure during substitution discards all work, including the language
            // resolution, and returns the raw template.
            returnS = template;
            throwable.printStackTrace();
        }

        // 最后处理特殊符号
        returnS = returnS.replaceAll("\\\\r\\\\n", "\r\n");

        // 返回结果
        return returnS;
    }

}
