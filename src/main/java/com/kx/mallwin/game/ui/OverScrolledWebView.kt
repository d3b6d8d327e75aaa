/*
 * Extends X5WebView so that dragging inside the page is not taken over by an enclosing scrollable
 * container. On the first touch or overscroll it walks up the view hierarchy once to find the
 * nearest ancestor that is a pager, list, scroll view or scrolling/nested-scrolling view, and
 * caches it behind a flag. While a move is in progress it tells that ancestor not to intercept
 * events. On finger up, or when the content hits a scroll edge, it lets the ancestor intercept
 * again so the outer container can take over.
 */
package com.kx.mallwin.game.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.ScrollingView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.obronia.widget.X5WebView

class OverScrolledWebView : X5WebView {


    /**
     * Nearest scrollable ancestor found by takeScrollParent; stays null when no ancestor matches.
     */
    private var scrollParent: ViewParent? = null
    /**
     * Set after the first lookup so the hierarchy walk runs at most once, even when it found
     * nothing; a later change of parent is not picked up.
     */
    private var isTakeParent = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (!isTakeParent) {
            scrollParent = takeScrollParent(this)
            isTakeParent = true
        }

        // Setting the disallow flag on each move keeps the parent from intercepting for the rest
        // of the gesture; clearing it on up restores normal interception.
        if (event?.action == MotionEvent.ACTION_MOVE)
            scrollParent?.requestDisallowInterceptTouchEvent(true)
        else if (event?.action == MotionEvent.ACTION_UP)
            scrollParent?.requestDisallowInterceptTouchEvent(false)
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isTakeParent) {
            scrollParent = takeScrollParent(this)
            isTakeParent = true
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            scrollParent?.requestDisallowInterceptTouchEvent(true)
        } else if (event.action == MotionEvent.ACTION_UP) scrollParent?.requestDisallowInterceptTouchEvent(
            false
        )
        return super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        if (!isTakeParent) {
            scrollParent = takeScrollParent(this)
            isTakeParent = true
        }
        // Clearing the flag at a clamped edge gives the parent's onInterceptTouchEvent a chance on
        // the next event before this view sets the flag again on that move, so a drag past the
        // edge can pass to the outer container.
        if (clampedY || clampedX) scrollParent?.requestDisallowInterceptTouchEvent(false)
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    private fun takeScrollParent(child: View?): ViewParent? {
        val parent = child?.parent
        // Checks start at the direct parent and go upward, and the first match wins; e.g. a
        // WebView in a FrameLayout in a ViewPager returns the ViewPager. The recursion ends with
        // null at a parent that is not a View, such as the window root.
        return if (parent is ViewPager
            || parent is ViewPager2
            || parent is AbsListView
            || parent is ScrollView
            || parent is HorizontalScrollView
            || parent is ScrollingView
            || parent is NestedScrollingChild
        ) {
            parent
        } else if (parent is View) {
            takeScrollParent(parent)
        } else null
    }
}
