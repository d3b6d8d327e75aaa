/*
 * Wraps a Completable so its work subscribes on the RxJava io scheduler and its results arrive on
 * the Android main thread, while an ILoadingState follows the run. The loading state gets
 * onLoading at subscription and onComplete on success, on disposal and on error alike. The error
 * itself still reaches the downstream subscriber unchanged.
 */
package com.obronia.lifecycle.data.completable;

import com.obronia.lifecycle.data.ILoadingState;
import com.obronia.lifecycle.data.LoadingDialogState;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LoadingFlowableTransformer implements CompletableTransformer {

    private ILoadingState loadingContainer;

    public LoadingFlowableTransformer() {
        this.loadingContainer = LoadingDialogState.create();
    }

    public LoadingFlowableTransformer(final ILoadingState loadingContainer) {
        // A null argument falls back to the same LoadingDialogState default as the no-argument
        // constructor, so the field is set either way.
        this.loadingContainer = loadingContainer == null ? LoadingDialogState.create() : loadingContainer;
    }

    @Override
    public CompletableSource apply(final Completable upstream) {
        // doOnSubscribe runs when subscribe is called, on the caller's thread, while doOnComplete
        // and doOnError sit after observeOn and so run on the main thread.
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                        if (loadingContainer != null) {
                            loadingContainer.onLoading();
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (loadingContainer != null) {
                            loadingContainer.onComplete();
                        }
                    }
                })
                .doOnDispose(new Action() {
                    // Disposing before the work ends fires neither completion nor error, so
                    // without this hook the indicator would stay showing.
                    @Override
                    public void run() throws Exception {
                        if (loadingContainer != null) {
                            loadingContainer.onComplete();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(final Throwable throwable) throws Exception {
                        if (loadingContainer != null) {
                            loadingContainer.onComplete();
                        }
                    }
                });
    }
}
