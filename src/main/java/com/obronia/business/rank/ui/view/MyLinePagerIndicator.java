package com.obronia.business.rank.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * A LinePagerIndicator whose bar is centred on the titles' height instead of sitting at the
 * bottom, so a tall rounded bar makes a translucent pill behind the selected title, whose text
 * stays readable over it; yOffset is the inset at top and bottom.
 */
public class MyLinePagerIndicator extends LinePagerIndicator {

    public MyLinePagerIndicator(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rect keeps its left and right from the indicator. Only its top and bottom are set
        // here.
        RectF rect = getLineRect();
        // Clamped to the height minus yOffset at top and bottom, never below 0. For example,
        // height 40, yOffset 5 and lineHeight 36 give 30.
        float height = Math.max(0, Math.min(getLineHeight(), getHeight() - 2 * getYOffset()));
        rect.top = (getHeight() - height) / 2f;
        rect.bottom = rect.top + height;
        // Set on every draw because setting a colour on the paint also replaces its alpha. 0x4D is
        // about 30%.
        getPaint().setAlpha(0x4D);
        canvas.drawRoundRect(rect, getRoundRadius(), getRoundRadius(), getPaint());
    }
}
