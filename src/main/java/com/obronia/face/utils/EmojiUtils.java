/*
 * Supplies emoji lists for a picker and strips emoji from typed text. The five category methods
 * each build a list of one-character strings from a fixed code-point range on first call. Each
 * list is stored in the shared static map under its category key, and later calls return that same
 * list. filter(EditText) attaches a watcher that runs filter(Editable) after each edit, which
 * deletes every match of EMOJI_FILTER_PATTERN. getEmojiTypeFace loads the bundled emoji font once
 * and keeps it in a static field.
 */
package com.obronia.face.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtils {

    /**
     * Set on the first getEmojiTypeFace call and reused after that, so the Context passed on later
     * calls is ignored.
     */
    private static Typeface iconTypeFace;
    /**
     * Cache of built category lists, keyed by the constants below. The same list instance is
     * stored and handed out, so a caller that edits a returned list changes what every later call
     * sees.
     */
    private static Map<String, List<String>> map = new HashMap<>(16);
    private static final String EMOTION = "emotion";
    private static final String DINGBATS = "dingbats";
    private static final String TRANSPORT_MAP_SYMBOLS = "transport_map_symbols";
    private static final String ENCLOSED = "enclosed";
    private static final String UN_CATEGORIZED = "un_categorized";

    /**
     * Each bracketed surrogate pair forms a range of supplementary code points, for example
     * U+1F000 to U+1F3FF for the first class. The last class covers the BMP range U+2600 to
     * U+27FF.
     */
    static final String PATTERN = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDDFF]|[\uD83D\uDE50-\uD83D\uDFFF]|[\uD83E\uDD00-\uD83E\uDFFF]|[\u2600-\u27ff]";
    static final Pattern EMOJI_FILTER_PATTERN = Pattern.compile(PATTERN, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    /**
     * 禁止EditText输入表情
     */
    public static void filter(EditText editText) {
        if (editText == null) {
            return;
        }
        // Each call adds another watcher, so filtering the same EditText twice runs the filter
        // twice per edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable);
            }
        });
    }

    public static void filter(Editable editable) {
        String str = editable.toString();
        Matcher emojiMatcher = EMOJI_FILTER_PATTERN.matcher(str);
        // Replacing the text inside afterTextChanged fires the watcher again. On that second pass
        // the text has no matches, so this check ends the recursion.
        if (emojiMatcher.find()) {
            // Rebuilds the whole content, so text "a" + U+1F600 + "b" becomes "ab".
            editable.replace(0, editable.length(), str.replaceAll(EMOJI_FILTER_PATTERN.pattern(), ""));
        }
    }

    /**
     * 表情
     */
    public static List<String> emotion() {
        if (map.containsKey(EMOTION)) {
            return map.get(EMOTION);
        }
        List<String> list = new ArrayList<>();
        // The upper bound is exclusive, so the list holds U+1F600 through U+1F64E, which is 79
        // entries.
        for (int i = 0x1F600; i < 0x1F64F; i++) {
            list.add(new String(Character.toChars(i)));
        }
        map.put(EMOTION, list);
        return list;
    }

    /**
     * dingbats
     */
    public static List<String> dingbats() {
        if (map.containsKey(DINGBATS)) {
            return map.get(DINGBATS);
        }
        List<String> list = new ArrayList<>();
        // Covers U+2702 through U+27AF, which is 174 entries.
        for (int i = 0x2702; i < 0x27B0; i++) {
            list.add(new String(Character.toChars(i)));
        }
        map.put(DINGBATS, list);
        return list;
    }

    /**
     * 交通符号
     */
    public static List<String> transportMapSymbols() {
        if (map.containsKey(TRANSPORT_MAP_SYMBOLS)) {
            return map.get(TRANSPORT_MAP_SYMBOLS);
        }
        List<String> list = new ArrayList<>();
        // Covers U+1F680 through U+1F6FE, which is 127 entries.
        for (int i = 0x1F680; i < 0x1F6FF; i++) {
            list.add(new String(Character.toChars(i)));
        }
        map.put(TRANSPORT_MAP_SYMBOLS, list);
        return list;
    }

    /**
     * 包围
     */
    public static List<String> enclosed() {
        if (map.containsKey(ENCLOSED)) {
            return map.get(ENCLOSED);
        }
        List<String> list = new ArrayList<>();
        // This loop scans every code point from U+24C2 up to U+1F250 and keeps only those in the
        // enclosed alphanumeric, enclosed CJK and enclosed ideographic blocks.
        for (int i = 0x24C2; i < 0x1F251; i++) {
            Character.UnicodeBlock block = Character.UnicodeBlock.of(i);
            if (block == Character.UnicodeBlock.ENCLOSED_ALPHANUMERICS
                    || block == Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS
                    || block == Character.UnicodeBlock.ENCLOSED_ALPHANUMERIC_SUPPLEMENT
                    || block == Character.UnicodeBlock.ENCLOSED_IDEOGRAPHIC_SUPPLEMENT) {
                list.add(new String(Character.toChars(i)));
            }
        }
        map.put(ENCLOSED, list);
        return list;
    }

    /**
     * 未分类
     */
    public static List<String> uncategorized() {
        if (map.containsKey(UN_CATEGORIZED)) {
            return map.get(UN_CATEGORIZED);
        }
        List<String> list = new ArrayList<>();
        // Unlike the other categories, this adds the lowercase hex text of each number rather than
        // a character. 0x80 gives "80" and the last value, 0xFE, gives "fe", for 127 strings.
        for (long i = 0x80; i < 0xFF; i++) {
            list.add(Long.toHexString(i));
        }
        map.put(UN_CATEGORIZED, list);
        return list;
    }

    public static Typeface getEmojiTypeFace(Context context) {
        if (iconTypeFace == null) {
            iconTypeFace = Typeface.createFromAsset(context.getAssets(), "NotoColorEmoji.ttf");
        }
        return iconTypeFace;
    }

}
