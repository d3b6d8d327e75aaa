/*
 * Sets input rules on EditText fields. The filters strip whitespace, spaces or line breaks from
 * typed or pasted text, and some setters add a length limit after them. The nickname setup also
 * keeps a "length/max" label in step with the text. Each setter replaces the field's whole filter
 * array, so a later call drops filters set by an earlier one.
 */
package com.obronia.app.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class EditTxtUtils {

    /** Longest nickname, also shown as the denominator of the counter, e.g. "3/15". */
    public static final int NICK_NAME_MAX_LENGTH = 15;

    /** Drops every whitespace character typed or pasted. */
    private static final InputFilter NO_WHITESPACE = (source, start, end, dest, dstart, dend) -> {
        // sb stays null while every character is kept, so the lambda returns null and the input is
        // accepted unchanged. At the first whitespace it copies the characters before it, then
        // appends only non-whitespace ones, so "a b" becomes "ab".
        StringBuilder sb = null;
        for (int i = start; i < end; i++) {
            if (Character.isWhitespace(source.charAt(i))) {
                if (sb == null) {
                    sb = new StringBuilder(source.subSequence(start, i));
                }
            } else if (sb != null) {
                sb.append(source.charAt(i));
            }
        }
        return sb == null ? null : sb.toString();
    };

    /** Drops only the space character. */
    private static final InputFilter NO_SPACE = (source, start, end, dest, dstart, dend) -> {
        String text = source.subSequence(start, end).toString();
        // Returns null when there is no space, which keeps the input as it is.
        return text.indexOf(' ') < 0 ? null : text.replace(" ", "");
    };

    public static void filterEmpty(EditText editText) {
        editText.setFilters(new InputFilter[]{NO_WHITESPACE});
    }

    public static void filterEmptyAndMaxLength(EditText editText, int maxLength) {
        // The whitespace filter runs before the length filter, so the limit counts only the
        // characters left after stripping.
        editText.setFilters(new InputFilter[]{NO_WHITESPACE, new InputFilter.LengthFilter(maxLength)});
    }

    /** Password style input: no whitespace, at most maxLength characters. */
    public static void setEditTextFilter(EditText editText, int maxLength) {
        filterEmptyAndMaxLength(editText, maxLength);
    }

    public static void setEditTextInputSpaceFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{NO_SPACE});
    }

    /**
     * Limits a nickname to NICK_NAME_MAX_LENGTH characters without line breaks, and keeps
     * countView (may be null) showing "length/max" as the text changes.
     */
    public static void setNickNameTextWatch(EditText editText, TextView countView) {
        InputFilter noLineBreak = (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            return text.indexOf('\n') < 0 ? null : text.replace("\n", "");
        };
        editText.setFilters(new InputFilter[]{noLineBreak, new InputFilter.LengthFilter(NICK_NAME_MAX_LENGTH)});
        if (countView == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only after a change, so countView shows no count until the first edit.
                countView.setText(s.length() + "/" + NICK_NAME_MAX_LENGTH);
            }
        });
    }
}
