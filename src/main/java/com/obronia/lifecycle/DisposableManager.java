package com.obronia.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Groups subscriptions by an owner key. When the key is a LifecycleOwner (an activity or a
 * fragment) its group is disposed when the owner is destroyed; any other key (a String, a plain
 * Activity) keeps its group until {@link #remove(Object, Disposable)}. Call on the main thread.
 */
public class DisposableManager {

    private static final DisposableManager INSTANCE = new DisposableManager();

    private final Map<Object, CompositeDisposable> groups = new HashMap<>();

    private DisposableManager() {
    }

    public static DisposableManager getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Object key, Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // A destroyed owner will send no more ON_DESTROY, so the subscription is disposed now
        // rather than kept forever.
        if (key instanceof LifecycleOwner
                && ((LifecycleOwner) key).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            disposable.dispose();
            return;
        }
        CompositeDisposable group = groups.get(key);
        if (group == null) {
            group = new CompositeDisposable();
            groups.put(key, group);
            // The observer is added only when a group is created, so there is one per group.
            if (key instanceof LifecycleOwner) {
                final Object owner = key;
                ((LifecycleOwner) key).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // Removed first so the observer does not stay on the owner's
                            // lifecycle.
                            source.getLifecycle().removeObserver(this);
                            dispose(owner);
                        }
                    }
                });
            }
        }
        group.add(disposable);
    }

    /**
     * Disposes the subscription and drops it from the key's group.
     */
    public synchronized void remove(Object key, Disposable disposable) {
        CompositeDisposable group = groups.get(key);
        if (group != null) {
            // CompositeDisposable.remove also disposes it. An emptied group is dropped, but its
            // lifecycle observer stays until ON_DESTROY.
            group.remove(disposable);
            if (group.size() == 0) {
                groups.remove(key);
            }
        } else if (disposable != null) {
            disposable.dispose();
        }
    }

    private synchronized void dispose(Object key) {
        // Dropping the group means a later add for the same key starts a new one.
        CompositeDisposable group = groups.remove(key);
        if (group != null) {
            group.dispose();
        }
    }
}
