package com.obronia.app.view.drawable;

import android.graphics.drawable.StateListDrawable;

/**
 * Rounded rectangle background that shows pressedColor while pressed and normalColor otherwise.
 */
public class StateRoundRectDrawable extends StateListDrawable {

    private final RoundRectShapeDrawable normal = new RoundRectShapeDrawable();
    private final RoundRectShapeDrawable pressed = new RoundRectShapeDrawable();

    public StateRoundRectDrawable(int normalColor, int pressedColor) {
        normal.setColor(normalColor);
        pressed.setColor(pressedColor);
        // The first matching state set wins and the empty set matches every state, so pressed must
        // be added before normal.
        addState(new int[]{android.R.attr.state_pressed}, pressed);
        addState(new int[]{}, normal);
    }

    /** Corner radii in px, clockwise from the top left corner, for both states. */
    public StateRoundRectDrawable setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        normal.setRadius(topLeft, topRight, bottomRight, bottomLeft);
        pressed.setRadius(topLeft, topRight, bottomRight, bottomLeft);
        // Redraws with the new radii.
        invalidateSelf();
        return this;
    }
}
