package com.obronia.weight.skeleton;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kx.mallwin.base.R;

/**
 * Entry point of the state views: the app sets the global state view factory once with
 * {@link #init(IStateView)}; {@link #create} wraps a content view in a {@link ViewSkeleton}.
 * Until init, a plain built-in factory is used.
 */
public final class Skeleton {

    /**
     * Builds the view for a state ({@link ViewSkeleton#STATE_LOADING} and the others); null
     * means the state has no view.
     */
    public interface IStateView {
        View onCreateView(Context context, ViewGroup parent, int state);
    }

    /**
     * Built-in factory: a progress bar for loading, and a text for the other states. Any state
     * value other than loading, empty or no-net gets the error text.
     */
    private static IStateView stateView = new IStateView() {
        @Override
        public View onCreateView(Context context, ViewGroup parent, int state) {
            FrameLayout layout = new FrameLayout(context);
            // ViewSkeleton keeps a state view's own layout params when it adds the view to its
            // frame, so MATCH_PARENT here makes it fill the content's place.
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            View content;
            if (state == ViewSkeleton.STATE_LOADING) {
                content = new ProgressBar(context);
            } else {
                TextView text = new TextView(context);
                text.setText(state == ViewSkeleton.STATE_EMPTY ? R.string.skeleton_empty
                        : state == ViewSkeleton.STATE_NO_NET ? R.string.skeleton_no_net
                        : R.string.skeleton_error);
                content = text;
            }
            layout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return layout;
        }
    };

    private Skeleton() {
    }

    public static void init(IStateView view) {
        // A null argument keeps the current factory, so getStateView never returns null.
        if (view != null) {
            stateView = view;
        }
    }

    public static IStateView getStateView() {
        return stateView;
    }

    public static ViewSkeleton create(View target) {
        // With no own factory, the global one is read when a state view is first built, so init
        // may come after create.
        return new ViewSkeleton(target, null);
    }

    public static ViewSkeleton create(View target, IStateView view) {
        return new ViewSkeleton(target, view);
    }
}
