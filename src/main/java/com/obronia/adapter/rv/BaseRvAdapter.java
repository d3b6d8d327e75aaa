/*
 * Wraps MultiTypeAdapter's item list with edit methods that each change the list and then send the
 * matching notify call, so RecyclerView animates single changes and redraws everything only on
 * setData. Every edit goes through mutableItems, which replaces a list that is not an ArrayList,
 * such as one passed to the list constructor, with an ArrayList copy before changing it.
 */
package com.obronia.adapter.rv;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * MultiType adapter with list helpers that edit the items and notify the change. setData and
 * addAll copy the given list, so the adapter owns a list it can change.
 */
public class BaseRvAdapter extends MultiTypeAdapter {

    public BaseRvAdapter() {
        super(new ArrayList<>());
    }

    public BaseRvAdapter(List<?> items) {
        super(items);
    }

    public List<?> getData() {
        return getItems();
    }

    public void setData(List<?> data) {
        setItems(data == null ? new ArrayList<>() : new ArrayList<>(data));
        notifyDataSetChanged();
    }

    public void addAll(List<?> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        List<Object> items = mutableItems();
        // start is taken before the add, so 3 items plus 2 new ones notify positions 3 and 4.
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void add(Object item) {
        List<Object> items = mutableItems();
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void add(int position, Object item) {
        mutableItems().add(position, item);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        List<Object> items = mutableItems();
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void remove(Object item) {
        // indexOf gives -1 for an item that is not in the list, which remove ignores; only the
        // first equal item is removed.
        remove(getItems().indexOf(item));
    }

    private List<Object> mutableItems() {
        // Copies only once; later calls find an ArrayList and change it in place.
        if (!(getItems() instanceof ArrayList)) {
            setItems(new ArrayList<>(getItems()));
        }
        return getItems();
    }
}
