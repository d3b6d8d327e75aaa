package com.obronia.lifecycle.data;

/**
 * The app-wide loading indicator. The app installs the real indicator with
 * {@link #init(Factory)}; each {@link #create()} returns a state that builds its own indicator
 * from that factory when loading starts, so states created before init still work. Without a
 * factory nothing is shown.
 */
public class LoadingDialogState implements ILoadingState {

    public interface Factory {
        ILoadingState create();
    }

    /**
     * Null until init is called. States created earlier read it only when loading starts, so a
     * later init still reaches them.
     */
    private static Factory factory;

    private ILoadingState delegate;

    private LoadingDialogState() {
    }

    public static void init(Factory loadingFactory) {
        factory = loadingFactory;
    }

    public static ILoadingState create() {
        return new LoadingDialogState();
    }

    @Override
    public void onLoading() {
        // The indicator is built once, on the first onLoading. Later calls reuse the same
        // delegate.
        if (delegate == null && factory != null) {
            delegate = factory.create();
        }
        if (delegate != null) {
            delegate.onLoading();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // With no delegate yet, errors and completion are dropped. This happens before any
        // onLoading, or when there was no factory.
        if (delegate != null) {
            delegate.onError(throwable);
        }
    }

    @Override
    public void onComplete() {
        if (delegate != null) {
            delegate.onComplete();
        }
    }
}
