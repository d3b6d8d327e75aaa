/*
 * Used through compose on a Flowable; the constructors fix one ILoadingState per transformer and
 * apply only chains operators, so every subscription through the same transformer drives that one
 * state.
 */
package com.obronia.lifecycle.data.flowable;

import com.obronia.lifecycle.data.ILoadingState;
import com.obronia.lifecycle.data.LoadingDialogState;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Applies io/main-thread scheduling to a Flowable and drives an ILoadingState around it: loading
 * on subscribe, complete on every way the stream ends.
 */
public class LoadingFlowableTransformer<T> implements FlowableTransformer<T, T> {

    private final ILoadingState loadingContainer;

    public LoadingFlowableTransformer() {
        this(null);
    }

    public LoadingFlowableTransformer(final ILoadingState loadingContainer) {
        // A null state is replaced by a fresh LoadingDialogState, which shows nothing unless
        // LoadingDialogState.init has installed a factory.
        this.loadingContainer = loadingContainer == null ? LoadingDialogState.create() : loadingContainer;
    }

    @Override
    public Publisher<T> apply(final Flowable<T> upstream) {
        // An error is reported as onComplete, not onError; the complete and error hooks sit after
        // observeOn, so they run on the main thread.
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> loadingContainer.onLoading())
                .doOnComplete(loadingContainer::onComplete)
                .doOnCancel(loadingContainer::onComplete)
                .doOnError(throwable -> loadingContainer.onComplete());
    }
}
