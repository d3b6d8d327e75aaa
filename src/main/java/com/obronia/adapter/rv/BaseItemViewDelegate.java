package com.obronia.adapter.rv;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewDelegate;

/**
 * Binder of one item type in a {@link BaseRvAdapter}: subclasses create the holder from a
 * Context and parent and bind each item.
 */
public abstract class BaseItemViewDelegate<T, VH extends RecyclerView.ViewHolder> extends ItemViewDelegate<T, VH> {
}
