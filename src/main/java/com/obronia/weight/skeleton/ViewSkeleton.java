package com.obronia.weight.skeleton;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Covers a content view with a state view. show(state) puts a frame holding the state's view
 * in the content's place in its parent (same index, layout params and id, so layout rules that
 * point at the content still hold); hide() puts the content back. State views are built once
 * per state by the factory given to {@link Skeleton#create} (or the global one) and reused. A
 * click on a state view goes to the {@link OnClickListener} with its state, e.g. for a retry.
 */
public class ViewSkeleton implements IViewSkeleton {

    public static final int STATE_LOADING = 0;
    public static final int STATE_EMPTY = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_NO_NET = 3;

    public interface OnClickListener {
        void onClick(View view, int viewState);
    }

    private final View target;
    private final Skeleton.IStateView stateView;
    private final SparseArray<View> stateViews = new SparseArray<>();
    private FrameLayout frame;
    /**
     * -1 means no state is shown. hide() always resets it.
     */
    private int state = -1;
    private OnClickListener listener;

    ViewSkeleton(View target, Skeleton.IStateView stateView) {
        this.target = target;
        this.stateView = stateView;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(final int state) {
        // Repeating the shown state does nothing. After hide(), the same state is put back from
        // the cache.
        if (isShow() && this.state == state) {
            return;
        }
        if (frame == null) {
            frame = new FrameLayout(target.getContext());
        }
        View view = stateViews.get(state);
        if (view == null) {
            Skeleton.IStateView factory = stateView != null ? stateView : Skeleton.getStateView();
            view = factory.onCreateView(target.getContext(), frame, state);
            // A null view means the state has nothing to show, so the content is shown instead.
            // Nothing is cached, so the factory is asked again next time.
            if (view == null) {
                hide();
                return;
            }
            // The listener is read at click time, so setOnClickListener may come before or after
            // show.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(v, state);
                }
            });
            stateViews.put(state, view);
        }
        if (!isShow()) {
            ViewParent parent = target.getParent();
            // Without a ViewGroup parent there is nothing to swap. The built view stays cached and
            // the state is left unchanged.
            if (!(parent instanceof ViewGroup)) {
                return;
            }
            ViewGroup group = (ViewGroup) parent;
            int index = group.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // Index and params are read before the removal. The frame takes the content's id, so
            // lookups and layout rules by that id find the frame while it is shown.
            group.removeViewAt(index);
            frame.setId(target.getId());
            group.addView(frame, index, params);
        }
        // Only one state view sits in the frame at a time. A view still held by another parent is
        // detached first, since a view can have only one parent.
        frame.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        frame.addView(view, params != null ? params : new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.state = state;
    }

    @Override
    public void hide() {
        state = -1;
        if (!isShow()) {
            return;
        }
        ViewGroup group = (ViewGroup) frame.getParent();
        int index = group.indexOfChild(frame);
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        group.removeViewAt(index);
        frame.removeAllViews();
        // The content goes back at the frame's index with the frame's params, which are the
        // content's own.
        group.addView(target, index, params);
    }

    @Override
    public boolean isShow() {
        return frame != null && frame.getParent() != null;
    }
}
