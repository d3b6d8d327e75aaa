// Stand-in for SVGAPlayer SVGAImageView: an ImageView that shows an SVGADrawable placeholder for its video
// item. It has no frames, so a loop lasts LOOP_MS of real time (the main looper hears of its end): after each
// loop comes onRepeat, and after `loops` loops (0: endless) the animation stops with onFinished, as SVGAPlayer
// does. stepToPercentage calls onStep and then plays from there or pauses there with onPause.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SVGAImageView extends AppCompatImageView {

    private static final long LOOP_MS = 1000;

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "SVGAImageView");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private SVGACallback mCallback;
    private int mLoops;
    private boolean mClearsAfterStop = true;
    private boolean mClearsAfterDetached = true;
    private boolean mAnimating;
    // Counts the starts and stops, so a loop end of an earlier play is ignored.
    private int mPlay;
    private int mLoopsPlayed;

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
        mLoopsPlayed = 0;
        showFirstFrame(false);
        scheduleLoopEnd(++mPlay);
    }

    private void scheduleLoopEnd(int play) {
        TIMER.schedule(() -> mMain.post(() -> {
            if (play == mPlay) {
                onLoopEnd(play);
            }
        }), LOOP_MS, TimeUnit.MILLISECONDS);
    }

    private void onLoopEnd(int play) {
        if (mLoops > 0 && ++mLoopsPlayed >= mLoops) {
            stopAnimation(mClearsAfterStop);
            return;
        }
        if (mCallback != null) {
            mCallback.onRepeat();
        }
        if (play == mPlay) {
            scheduleLoopEnd(play);
        }
    }

    public void stopAnimation() {
        stopAnimation(mClearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        boolean wasAnimating = mAnimating;
        mAnimating = false;
        mPlay++;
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
            mPlay++;
            showFirstFrame(percentage == 0);
            if (mCallback != null) {
                mCallback.onPause();
            }
        }
    }

    private void showFirstFrame(boolean first) {
        if (getDrawable() instanceof SVGADrawable) {
            ((SVGADrawable) getDrawable()).showFirstFrame(first);
        }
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
