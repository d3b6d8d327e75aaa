/*
 * Makes a view draggable with a finger inside a rectangle, while letting gestures meant for
 * scrollable children pass through. Helper holds the state: it watches the host's layout so it can
 * pull the host back inside the border when its size changes. It decides in onInterceptTouchEvent
 * whether a move is a drag, then moves the host in onTouchEvent, and can snap it to the nearer
 * side edge on release. The static methods test whether a screen point lies on a view and whether
 * a view under that point can scroll. DragView is a LinearLayout that creates a Helper and
 * forwards its touch and configuration events to it.
 */
package com.kx.mallwin.game.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public interface Drager {


    /**
     * One Helper serves one host view. Its onInterceptTouchEvent must see a gesture's ACTION_DOWN
     * before onTouchEvent runs, since the down sets the start and last points that later moves are
     * measured from.
     */
    class Helper implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * 边距
         */
        protected Rect border;
        /**
         * Last measured width and height of the host; null until the first global layout, which
         * only records it.
         */
        protected Point size;

        protected static void print(String msg) {
            System.out.println("DVs." + msg);
        }

        public interface IViewer {
            View host();
        }

        public Helper(IViewer iViewer) {
            this(iViewer, null);
        }

        /**
         * iViewer must be non-null and its host already available, because the constructor reads
         * the host's context and registers this object as a global layout listener on it; a null
         * rect makes the border the whole display.
         */
        public Helper(IViewer iViewer, Rect rect) {
            if (iViewer == null) {
                throw new IllegalArgumentException("");
            }
            this.iViewer = iViewer;
            // Uses the paging touch slop, which is larger than the plain touch slop, as the
            // distance a move must exceed before it counts.
            touchSlop = ViewConfiguration.get(iViewer.host().getContext()).getScaledPagingTouchSlop();
            this.iViewer.host().getViewTreeObserver().addOnGlobalLayoutListener(this);
            setBorder(rect);
        }

        @Override
        public void onGlobalLayout() {
            if (iViewer == null) return;
            View host = iViewer.host();
            View view = host;
            if (view == null) return;
            // The first layout only stores the size; the position is corrected only when a later
            // layout changes the size.
            if (size == null) {
                size = new Point(view.getMeasuredWidth(), view.getMeasuredHeight());
                return;
            }
            // Layouts that keep the same measured size change nothing.
            if (size.x == view.getMeasuredWidth() && size.y == view.getMeasuredHeight()) return;
            size.set(view.getMeasuredWidth(), view.getMeasuredHeight());
            Point to = null;
            // Only the right and bottom edges are checked. Example with border right 1080: a host
            // at x 1000 that grows to width 120 now ends at 1120, so it moves to x 960 and y
            // stays.
            if (view.getX() + view.getMeasuredWidth() > border.right && view.getY() + view.getMeasuredHeight() > border.bottom) {
                to = new Point(border.right - view.getMeasuredWidth(), border.bottom - view.getMeasuredHeight());
            } else if (view.getX() + view.getMeasuredWidth() > border.right) {
                to = new Point(border.right - view.getMeasuredWidth(), (int) view.getY());
            } else if (view.getY() + view.getMeasuredHeight() > border.bottom) {
                to = new Point((int) view.getX(), border.bottom - view.getMeasuredHeight());
            }
            if (to != null) {
                moveTo(view, to);
            }
        }

        /**
         * 移动到
         */
        protected void moveTo(View view, Point to) {
            xTo(view, to.x);
            yTo(view, to.y);
        }

        protected void yTo(View view, int y) {
            view.setY(y);
        }

        protected void xTo(View view, int x) {
            view.setX(x);
        }

        protected int realX(View view) {
            return (int) view.getX();
        }

        protected int realY(View view) {
            return (int) view.getY();
        }

        /**
         * When true, lifting the finger snaps the host to the left or right edge of the border.
         */
        protected boolean autoAdsorb = false;
        protected IViewer iViewer;
        /**
         * Set once a vertical move has been handed to a scrollable child; while true, later moves
         * are neither intercepted nor used to drag, until the next down, up or cancel.
         */
        private boolean allowChildScroll = false;

        /**
         * Distance in pixels a move must exceed on an axis before it is treated as a drag or a
         * scroll.
         */
        protected int touchSlop;

        /**
         * Unregisters the layout listener and drops the border and viewer, so this Helper cannot
         * serve again; DragView builds a new one when it is attached again.
         */
        public void detach() {
            if (iViewer != null) {
                iViewer.host().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            border = null;
            iViewer = null;
        }


        public void setBorder(Rect rect) {
            if (rect != null) {
                border = rect;
            } else {
                // The default border is the display size in pixels taken from the resources, with
                // its origin at 0,0.
                border = new Rect(0, 0, iViewer.host().getResources().getDisplayMetrics().widthPixels, iViewer.host().getResources().getDisplayMetrics().heightPixels);
            }
        }


        public void setAutoAdsorb(boolean autoAdsorb) {
            this.autoAdsorb = autoAdsorb;
        }


        /**
         * Raw screen coordinates: Down is where the gesture started, Last is the point the
         * previous drag step ended at, and Move is the newest point.
         */
        protected float xDown;
        protected float xMove;
        protected float xLast;
        protected float yDown;
        protected float yMove;
        protected float yLast;

        /**
         * 移动
         */
        protected void actionMove(View view, MotionEvent event) {
            // Raw coordinates are used so the finger delta is not affected by the host moving
            // under it.
            xMove = event.getRawX();
            yMove = event.getRawY();
            int scrolledX = (int) (xMove - xLast);
            int scrolledY = (int) (yMove - yLast);
            Point to = new Point((int) (view.getX() + scrolledX), (int) (view.getY() + scrolledY));
            // Clamps to the border. Example with border 0 to 1080 and width 50: a target x of 1050
            // would end at 1100, so x becomes 1030, and a target of -20 becomes 0.
            if (to.x < border.left) {
                to.x = border.left;
            } else if (view.getWidth() + to.x > border.right) {
                to.x = border.right - view.getWidth();
            }

            if (to.y < border.top) {
                to.y = border.top;
            } else if (view.getHeight() + to.y > border.bottom) {
                to.y = border.bottom - view.getHeight();
            }
            moveTo(view, to);
            // Advancing the last point makes each step move the host by only the newest finger
            // delta.
            xLast = xMove;
            yLast = yMove;
        }

        /**
         * 抬起
         */
        protected void actionUp(View view) {
            // Example with border right 1080: a host released at x 500 is left of 540 and snaps to
            // border.left, while one at x 600 snaps to 1080 minus its width. Only x changes.
            if (realX(view) < border.right / 2) {
                xTo(view, border.left);
            } else {
                xTo(view, border.right - view.getWidth());
            }
        }

        /**
         * A new gesture clears any earlier hand-off to a child and sets both the start and the
         * last points.
         */
        private void actionDown(MotionEvent ev) {
            allowChildScroll = false;
            xLast = xDown = ev.getRawX();
            yLast = yDown = ev.getRawY();
        }

        private boolean moveIntercept(View view, MotionEvent ev) {
            // Last follows the finger here too, so a drag that begins after this check starts from
            // the current point rather than jumping by the distance already covered.
            xLast = xMove = ev.getRawX();
            yLast = yMove = ev.getRawY();
            float dx = xMove - xDown;
            float dy = yMove - yDown;
            float xDiff = Math.abs(dx);
            float yDiff = Math.abs(dy);
            // A mostly horizontal move starts a drag and stops the parent from taking the gesture.
            // Example with slop 16: dx 30 and dy 10 passes, because 30 > 16 and 15 > 10. With dy
            // 20 instead, the vertical test below decides.
            if (xDiff > touchSlop && xDiff * 0.5f > yDiff) {
                ViewParent parent = view.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                return true;
            }
            // A vertical move goes to a child under the finger if it can scroll that way;
            // otherwise the host takes it as a drag.
            if (yDiff > touchSlop) {
                if (Drager.canScrollVertically(view, false, (int) dy, (int) xMove, (int) yMove)) {
                    allowChildScroll = true;
                    return false;
                }
                allowChildScroll = false;
                return true;
            }
            return false;
        }




        /**
         * Returns true only when the host should take over the gesture; up and cancel end any
         * hand-off to a child.
         */
        public boolean onInterceptTouchEvent(View view, MotionEvent ev) {
            final int action = ev.getAction() & MotionEvent.ACTION_MASK;
            if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
                allowChildScroll = false;
                return false;
            }
            // Once a child owns the gesture, moves are left to it.
            if (action != MotionEvent.ACTION_DOWN) {
                if (allowChildScroll) {
                    return false;
                }
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    actionDown(ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    return moveIntercept(view, ev);
            }
            return false;
        }


        /**
         * On up, clears the child hand-off and, if autoAdsorb is set, snaps the host to a side; on
         * move, drags the host unless a child owns the gesture.
         */
        public void onTouchEvent(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    allowChildScroll = false;
                    if (autoAdsorb) {
                        actionUp(view);
                    }
                    return;
                case MotionEvent.ACTION_MOVE:
                    if (allowChildScroll) return;
                    actionMove(view, event);
                    break;
            }
        }
    }

    /**
     * 是否触摸到View
     */
    static boolean isTouchView(final View view, final int x, final int y) {
        // Only visible views count, and the comparisons are strict, so a point on the view's edge
        // is outside; x and y are screen coordinates matched against the view's location on
        // screen.
        if (view != null && view.getVisibility() == ViewGroup.VISIBLE) {
            int[] xy = new int[]{0, 0};
            view.getLocationOnScreen(xy);
            int viewX = xy[0];
            int viewY = xy[1];
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            if (x > viewX && x < viewX + viewWidth && y > viewY && y < viewY + viewHeight) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike isTouchView, this shifts the drawing rectangle by the view's screen location and does
     * not check visibility; Rect.contains includes the left and top edges.
     */
    static boolean isViewInBounds(MotionEvent ev, View view) {
        Rect bounds = new Rect();
        int[] xy = new int[]{0, 0};
        view.getDrawingRect(bounds);
        view.getLocationOnScreen(xy);
        bounds.offset(xy[0], xy[1]);
        return bounds.contains((int) ev.getRawX(), (int) ev.getRawY());
    }


    /**
     * 判断父布局是否可以垂直滑动
     */
    static boolean canScrollVertically(View view, boolean checkV, int direction, final int origX, final int origY) {
        // Walks children from last to first, entering only those under the point, and returns true
        // as soon as any such descendant can scroll. The top-level call passes checkV false, so
        // the view itself is not tested, only what lies under the finger inside it. The test uses
        // -direction: a finger moving down (positive dy) asks whether content can scroll toward
        // its top.
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int childPos = count - 1; childPos >= 0; childPos--) {
                final View child = group.getChildAt(childPos);
                if (isTouchView(child, origX, origY) && canScrollVertically(child, true, direction, origX, origY)) {
                    return true;
                }
            }
        }
        return checkV && view.canScrollVertically(-direction);
    }

    /**
     * 判断父布局是否可以水平滑动
     */
    static boolean canScrollHorizontally(View view, boolean checkV, int direction, final int origX, final int origY) {
        // Same walk as canScrollVertically, for the horizontal axis.
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int childPos = count - 1; childPos >= 0; childPos--) {
                final View child = group.getChildAt(childPos);
                if (isTouchView(child, origX, origY) && canScrollHorizontally(child, true, direction, origX, origY)) {
                    return true;
                }
            }
        }
        return checkV && view.canScrollHorizontally(-direction);
    }


    /**
     * LinearLayout kept inside the display by its Helper; autoAdsorb stays off unless
     * setAutoAdsorb is called on helper.
     */
    class DragView extends LinearLayout {

        Helper helper;

        public DragView(Context context) {
            this(context, null);
        }

        public DragView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public DragView(Context context, AttributeSet attrs, int defStyleAttr) {
            this(context, attrs, defStyleAttr, 0);
        }

        public DragView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            init();
        }

        protected void init() {
            // The lambda gives the Helper this view as its host.
            helper = new Helper(()-> DragView.this);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            // A view that is detached and then attached again gets a fresh Helper, since detach
            // leaves the old one without a viewer or border.
            if (helper == null) {
                init();
            }
        }

        @Override
        protected void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            if (helper != null) {
                helper.detach();
                helper = null;
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // helper is dropped on detach from window and rebuilt when the view is attached
            // again.
            if (helper.onInterceptTouchEvent(this, ev)) {
                return true;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        protected void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            // After a configuration change such as rotation, the border is reset to the current
            // display size.
            helper.setBorder(null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The Helper moves the view first; the returned value still comes from LinearLayout's
            // own handling.
            helper.onTouchEvent(this, event);
            return super.onTouchEvent(event);

        }
    }

}
