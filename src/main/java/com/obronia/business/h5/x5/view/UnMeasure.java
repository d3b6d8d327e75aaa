package com.obronia.business.h5.x5.view;

import android.content.Context;
import android.util.AttributeSet;

import com.obronia.widget.X5WebView;

/**
 * Web view that does not scroll by itself: it is measured to the full height of its page, so the
 * scrolling parent around it scrolls the whole page.
 */
public class UnMeasure extends X5WebView {

    public UnMeasure(Context context) {
        super(context);
    }

    public UnMeasure(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two
        // bits carry the mode. With AT_MOST the page takes its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
