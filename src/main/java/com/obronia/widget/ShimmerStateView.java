/*
 * Provides skeleton state views. State 0 inflates the configured layout and wraps it in an
 * inflated shimmer container FrameLayout. Every other state is delegated to the global state view
 * from Skeleton. The static helpers wrap either a layout resource or an existing view in the same
 * way.
 */
package com.obronia.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obronia.weight.skeleton.Skeleton;
import com.ethanhua.skeleton.R;

public class ShimmerStateView implements Skeleton.IStateView {

    private final int layoutRes;

    public ShimmerStateView(final int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public View onCreateView(Context context, ViewGroup viewGroup, int state) {
        // state 0: shimmer loading view, other states use the global state view
        if (state == 0) {
            return createShimmerLoadingView(context, viewGroup, layoutRes);
        }
        // Non-zero states are not handled here, so the result is whatever the global Skeleton
        // state view returns for that state.
        return Skeleton.getStateView().onCreateView(context, viewGroup, state);
    }

    public static View createShimmerLoadingView(final Context context, final ViewGroup viewGroup, final int childViewLayoutRes) {
        return createShimmerLoadingView(context, viewGroup, LayoutInflater.from(context).inflate(childViewLayoutRes, null, false));
    }

    public static View createShimmerLoadingView(final Context context, final ViewGroup viewGroup, final View childView) {
        // The container takes layout params from viewGroup but is not attached to it, and
        // childView is appended after any children the container layout already has.
        final FrameLayout shimmerFrameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.layout_shimmer_container, viewGroup, false);
        shimmerFrameLayout.addView(childView);
        return shimmerFrameLayout;
    }
}
