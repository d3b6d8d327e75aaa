package com.obronia.im.view.drop;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide registry of the listeners that hear when an unread badge drag ends.
 */
public class DropManager {

    private static final DropManager INSTANCE = new DropManager();

    /**
     * Listeners are held strongly until removed, so one that is never removed stays reachable.
     */
    private final List<DropCover.IDropCompletedListener> listeners = new ArrayList<>();

    public static DropManager getInstance() {
        return INSTANCE;
    }

    public void addDropCompletedListener(DropCover.IDropCompletedListener listener) {
        // Null is ignored and duplicates are held once, so a single remove unregisters a listener.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public void removeDropCompletedListener(DropCover.IDropCompletedListener listener) {
        listeners.remove(listener);
    }
}
