package com.obronia.repository.data.model.common;

import android.graphics.drawable.Drawable;

/**
 * A title with an optional icon (the top row of the "mine" page).
 */
public class IconText {

    public String title;

    /**
     * May be null when the row has no icon.
     */
    public Drawable icon;

    public IconText(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }
}
