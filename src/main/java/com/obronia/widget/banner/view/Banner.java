/*
 * Setters only store values and start() applies them: it rebuilds the dots, installs a fresh
 * adapter and, when there are two or more images, moves to adapter item 1, which holds image 0.
 * The adapter and the page-change listener both turn adapter positions into image positions
 * through toRealPosition, so copies and real pages show the same image and select the same dot.
 * Auto play is one self-reposting Runnable on the main-thread handler; touches, detaching and
 * releaseBanner remove it, and startAutoPlay posts it again. The images list is shared by the
 * adapter, the dots and the auto play checks.
 */
package com.obronia.widget.banner.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obronia.widget.banner.listener.OnBannerListener;
import com.obronia.widget.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel over a ViewPager. Configure with the setters, then call start(). With two or
 * more images the pages loop endlessly (an extra copy of the last image sits before the first
 * and of the first after the last), auto play moves on every delay while not touched, and dots
 * at the bottom show the current image. A click on a page reports its image position (0-based)
 * to the OnBannerListener.
 */
public class Banner extends FrameLayout {

    /**
     * Also the fallback when setDelayTime gets zero or a negative value.
     */
    private static final int DEFAULT_DELAY = 2000;

    private final BannerViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Bound to the main looper, so autoPlayTask always runs on the UI thread, where the ViewPager
     * may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The adapter, the dots and realCount read this list directly, so call start() again after
     * setImages or the pages and dots will not match the list.
     */
    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private Drawable defaultImage;
    private int delayTime = DEFAULT_DELAY;
    private boolean autoPlay = true;
    private OnBannerListener bannerListener;

    /**
     * The task posts itself again after each step, so a single post keeps it going until
     * removeCallbacks. It checks the count and autoPlay on every run, so isAutoPlay(false) ends
     * the chain at its next run.
     */
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (realCount() > 1 && autoPlay) {
                // With 3 images the adapter has items 0 to 4. From item 3 (the last image) this
                // step goes to item 4, the copy of the first, and the idle handler below then
                // jumps to item 1.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new BannerViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        // The indicator is added after the pager, so the FrameLayout draws the dots on top of the
        // pages.
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Also fires for the copy items; toRealPosition maps them, so the dot is right
                // before the jump back to the real page.
                updateIndicator(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // At rest on one of the two copies, jump without animation to the real page.
                int count = realCount();
                // With one or no image there are no copies, so there is nothing to jump from.
                if (state != ViewPager.SCROLL_STATE_IDLE || count <= 1) {
                    return;
                }
                int current = viewPager.getCurrentItem();
                // With 3 images, resting on item 0 (the copy of image 2) jumps to item 3, and
                // resting on item 4 (the copy of image 0) jumps to item 1. Without animation the
                // user sees no change.
                if (current == 0) {
                    viewPager.setCurrentItem(count, false);
                } else if (current == count + 1) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    /** The items to show; each is handed to the image loader as its path. */
    public Banner setImages(List<?> imageUrls) {
        // Clearing first means null leaves the banner with no images.
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    /** Auto play interval in ms. */
    public Banner setDelayTime(int delayTime) {
        // For example 0 or -500 becomes 2000. The task reads delayTime when it reposts, so a new
        // value applies from the next step.
        this.delayTime = delayTime > 0 ? delayTime : DEFAULT_DELAY;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Whether the user may swipe between pages. */
    public Banner setViewPagerIsScroll(boolean scrollable) {
        // Read on every touch event by BannerViewPager; auto play still moves the pages through
        // setCurrentItem.
        viewPager.scrollable = scrollable;
        return this;
    }

    /** Page transition; a class that cannot be instantiated leaves the default slide. */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // newInstance needs a public no-argument constructor. If it throws, the stack trace is
            // printed and the transformer already set stays in place.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Placeholder shown while, or instead of, loading each image, and while there are no pages. */
    public Banner setBannerDefaultImage(Drawable defaultImage) {
        this.defaultImage = defaultImage;
        // Only reflects whether the list is empty right now; start() works the background out
        // again.
        setBackground(images.isEmpty() ? defaultImage : null);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    /** Builds the pages from the current settings and starts auto play. */
    public Banner start() {
        // Removing first keeps a repeated start() from running two chains of auto play posts.
        handler.removeCallbacks(autoPlayTask);
        setBackground(realCount() == 0 ? defaultImage : null);
        buildIndicator();
        viewPager.setAdapter(new BannerPagerAdapter());
        int count = realCount();
        // When looping, item 1 holds image 0; with 0 or 1 image there are no copies, so item 0.
        viewPager.setCurrentItem(count > 1 ? 1 : 0, false);
        updateIndicator(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        // Removing before posting means calls in a row never leave two chains running.
        handler.removeCallbacks(autoPlayTask);
        if (autoPlay && realCount() > 1) {
            handler.postDelayed(autoPlayTask, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Stops auto play and drops pending callbacks; call when the owner is destroyed. */
    public void releaseBanner() {
        // Clears every pending message on this handler, auto play included. The autoPlay flag is
        // left as it is, so start() or the end of a touch posts the task again.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down pauses auto play; up, cancel or outside restarts it with a full delay. The event
        // always goes on to super, so the pager still gets it.
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing restarts auto play on attach; it only comes back through start(), startAutoPlay
        // or the end of a touch.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private int realCount() {
        return images.size();
    }

    /** Adapter position to image position: 0 and count+1 are copies of the last and the first. */
    private int toRealPosition(int position) {
        int count = realCount();
        if (count <= 1) {
            return 0;
        }
        // With count 3: item 0 gives -1 % 3 = -1, so 2; item 4 gives 3 % 3 = 0; item 2 gives 1.
        // Java's remainder keeps the sign of the left operand, so negatives get count added.
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        int count = realCount();
        // A single image gets no dots.
        indicator.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            // 6dp dots with 3dp on each side, so 12dp from one dot to the next; updateIndicator
            // gives them their colour.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A new oval for each dot on every call: opaque white for the selected one,
            // half-transparent white for the rest.
            dot.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(float value) {
        // With a density of 2.75, 6dp is 16.5, which Math.round turns into 17 pixels.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = realCount();
            // With 3 images there are 5 items; with 1 there is 1; with none there are 0.
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Captured for the click listener, so both items showing image 0 report position 0.
            final int real = toRealPosition(position);
            Object path = images.get(real);
            // With no loader, or a loader that returns null, the page is a plain View with the
            // placeholder as its background.
            View page = imageLoader != null ? imageLoader.createImageView(getContext()) : null;
            if (page == null) {
                page = new View(getContext());
                if (defaultImage != null) {
                    page.setBackground(defaultImage);
                }
            }
            // The page itself is returned as the key object, which isViewFromObject compares by
            // identity.
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (bannerListener != null) {
                page.setOnClickListener(v -> bannerListener.OnBannerClick(real, v));
            }
            if (imageLoader != null) {
                // The placeholder overload is used only when a default image is set.
                if (defaultImage != null) {
                    imageLoader.displayImage(getContext(), path, page, defaultImage);
                } else {
                    imageLoader.displayImage(getContext(), path, page);
                }
            }
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** ViewPager whose swiping can be switched off. */
    private static class BannerViewPager extends ViewPager {

        /**
         * Read on every touch event, so changing it takes effect on the next gesture.
         */
        boolean scrollable = true;

        BannerViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // When false the pager never intercepts, so its children get the touches, and
            // onTouchEvent returns false, so the pager ignores the drag.
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
