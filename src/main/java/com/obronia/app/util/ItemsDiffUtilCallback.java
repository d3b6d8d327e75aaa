/*
 * Feeds DiffUtil two object lists, treating a null list as empty. Items are matched by equals, and
 * every matched pair is reported as changed.
 */
package com.obronia.app.util;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

public class ItemsDiffUtilCallback extends DiffUtil.Callback {

    private final ArrayList<Object> oldItems;

    private final ArrayList<Object> newItems;


    public ItemsDiffUtilCallback(ArrayList<Object> oldItems, ArrayList<Object> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems == null ? 0 : oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems == null ? 0 : newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        Object oldObject = oldItems == null ? null : oldItems.get(oldItemPosition);
        Object newObject = newItems == null ? null : newItems.get(newItemPosition);

        // A null new item never matches, even against a null old item.
        return newObject != null && newObject.equals(oldObject);
    }

    /**
     * 内容始终视为已变化
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Because this is always false, DiffUtil dispatches a change for every kept item, so the
        // adapter rebinds all of them. Inserts, removals and moves still come from
        // areItemsTheSame.
        return false;

    }
}
