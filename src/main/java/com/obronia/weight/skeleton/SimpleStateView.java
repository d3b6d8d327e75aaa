package com.obronia.weight.skeleton;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * State view factory that falls back to the global one ({@link Skeleton#getStateView()});
 * subclasses override onCreateView for the states they draw themselves.
 */
public class SimpleStateView implements Skeleton.IStateView {

    @Override
    public View onCreateView(Context context, ViewGroup parent, int state) {
        // The global factory is looked up on every call, so a later Skeleton.init still applies.
        // Passing a SimpleStateView to init would make this call itself without end.
        return Skeleton.getStateView().onCreateView(context, parent, state);
    }
}
