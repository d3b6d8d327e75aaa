// Stand-in for SVGAPlayer SVGAImageView: an ImageView that shows an SVGADrawable placeholder for its video
// item and keeps the playing state. It has no frame timeline, so onRepeat never comes; the callback hears
// onStep and onPause from stepToPercentage and onFinished from stopAnimation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {

    private SVGACallback mCallback;
    private int mLoops;
    private boolean mClearsAfterStop = true;
    private boolean mClearsAfterDetached = true;
    private boolean mAnimating;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** The item of the SVGADrawable shown, or null. */
    @Nullable
    public SVGAVideoEntity getVideoItem() {
        return getDrawable() instanceof SVGADrawable ? ((SVGADrawable) getDrawable()).getVideoItem() : null;
    }

    public void setVideoItem(@Nullable SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        mAnimating = true;
    }

    public void stopAnimation() {
        stopAnimation(mClearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        boolean wasAnimating = mAnimating;
        mAnimating = false;
        if (clear && getDrawable() instanceof SVGADrawable) {
            setImageDrawable(null);
        }
        if (wasAnimating && mCallback != null) {
            mCallback.onFinished();
        }
    }

    /** Moves to a point of the animation (0..1); plays from there if andPlay, else pauses there. */
    public void stepToPercentage(double percentage, boolean andPlay) {
        if (mCallback != null) {
            mCallback.onStep(0, percentage);
        }
        if (andPlay) {
            startAnimation();
        } else {
            mAnimating = false;
            if (mCallback != null) {
                mCallback.onPause();
            }
        }
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    public void setCallback(@Nullable SVGACallback callback) {
        mCallback = callback;
    }

    public int getLoops() {
        return mLoops;
    }

    public void setLoops(int loops) {
        mLoops = loops;
    }

    public boolean getClearsAfterDetached() {
        return mClearsAfterDetached;
    }

    /** Whether leaving the window stops the animation and drops the placeholder (default true). */
    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        mClearsAfterDetached = clearsAfterDetached;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mClearsAfterDetached) {
            stopAnimation(true);
        }
    }

    public boolean getClearsAfterStop() {
        return mClearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        mClearsAfterStop = clearsAfterStop;
    }
}
