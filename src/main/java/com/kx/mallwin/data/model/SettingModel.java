/*
 * Holds the display data for one settings row: its main text, an optional description, trailing
 * text, and icons for the main text and the trailing text.
 */
package com.kx.mallwin.data.model;

import android.graphics.drawable.Drawable;

import java.util.Objects;

public class SettingModel {
    public CharSequence text;
    public CharSequence endText;
    public Drawable endTextIcon;
    public Drawable textIcon;

    public SettingModel(CharSequence text) {
        this.text = text;
    }
    public CharSequence description;

    public SettingModel(CharSequence text, CharSequence description) {
        this.text = text;
        this.description = description;
    }

    /**
     * Equality compares only text, textIcon and description, so rows that differ only in endText
     * or endTextIcon are equal. Drawables are compared by identity.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SettingModel that = (SettingModel) o;
        return Objects.equals(text, that.text) &&
                Objects.equals(textIcon, that.textIcon)
                && Objects.equals(description, that.description);
    }

    /**
     * Uses the same three fields as equals, so equal rows have equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(text, textIcon, description);
    }
}
