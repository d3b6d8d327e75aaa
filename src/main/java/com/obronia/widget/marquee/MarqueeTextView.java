/*
 * Scrolls its own content with scrollTo, stepped by a linear ValueAnimator that moves the text
 * across the view in passes. A change of text, size, attachment or the enable flag calls
 * restart(), which stops any pass, resets the scroll and posts startPass to run after layout. Each
 * pass is started from the end callback of the pass before it, and stop() detaches the listeners
 * first so a cancel does not start another pass.
 */
package com.obronia.widget.marquee;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Single line TextView that, while marquee is enabled and its text is wider than the view,
 * scrolls the text from the right edge until it has left on the left, then starts again. Each
 * pass reports onStart and onMarqueeComplete. Text that fits is shown still.
 */
public class MarqueeTextView extends AppCompatTextView {

    /** Scroll speed in dp per second. */
    private static final float SPEED_DP = 40f;

    /**
     * Both callbacks come from the animator once per pass.
     */
    public interface OnMarqueeCompleteListener {
        void onStart();

        void onMarqueeComplete();
    }

    private boolean marqueeEnable;
    private OnMarqueeCompleteListener listener;
    private ValueAnimator animator;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        // Ellipsized while marquee is off; setMarqueeEnable removes the ellipsis so the whole text
        // is drawn and can scroll.
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setMarqueeEnable(boolean enable) {
        marqueeEnable = enable;
        setEllipsize(enable ? null : TextUtils.TruncateAt.END);
        restart();
    }

    public void setOnMarqueeCompleteListener(OnMarqueeCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        restart();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    private void stop() {
        if (animator != null) {
            // Listeners go first because cancel() also calls onAnimationEnd, which would otherwise
            // report a completed pass and start a new one.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        // Puts the text back at its normal resting position.
        scrollTo(0, 0);
    }

    private void restart() {
        stop();
        if (!marqueeEnable || !isAttachedToWindow()) {
            return;
        }
        // Posting lets layout finish, so getWidth reflects the new size. Several restarts may post
        // several calls; the animator check in startPass lets only one start a pass.
        post(this::startPass);
    }

    private void startPass() {
        if (!marqueeEnable || animator != null || getText() == null) {
            return;
        }
        // The width between the compound paddings, where the text is actually drawn.
        int viewWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float textWidth = getPaint().measureText(getText().toString());
        // A view that is not laid out yet, or text that fits, gets no pass.
        if (viewWidth <= 0 || textWidth <= viewWidth) {
            return;
        }
        float distance = viewWidth + textWidth;
        // With viewWidth 300px, textWidth 500px and density 2: the distance is 800px and the speed
        // 80px per second, so the pass lasts 10000 ms.
        long duration = (long) (distance / (SPEED_DP * getResources().getDisplayMetrics().density) * 1000);
        // The scroll runs from the text just outside the right edge to just outside the left one.
        animator = ValueAnimator.ofFloat(-viewWidth, textWidth);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            // A scroll of -viewWidth puts the start of the text at the right edge; a scroll of
            // textWidth puts its end at the left edge.
            scrollTo(Math.round((float) a.getAnimatedValue()), 0);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared before startPass, which returns at once while an animator is set.
                animator = null;
                if (listener != null) {
                    listener.onMarqueeComplete();
                }
                // The next pass starts straight away, with no pause between passes.
                if (marqueeEnable && isAttachedToWindow()) {
                    startPass();
                }
            }
        });
        animator.start();
    }
}
