package com.obronia.app.view.drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * Solid rounded rectangle with its own radius per corner; the colour comes from setColor.
 */
public class RoundRectShapeDrawable extends GradientDrawable {

    public RoundRectShapeDrawable() {
        setShape(RECTANGLE);
    }

    /** Corner radii in px, clockwise from the top left corner. */
    public RoundRectShapeDrawable setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // setCornerRadii takes an x,y pair per corner in this order; equal pairs give circular
        // corners.
        setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        return this;
    }
}
