/*
 * Callbacks for a loading indicator: start, failure and finish of work.
 */
package com.obronia.lifecycle.data;

public interface ILoadingState {

    void onLoading();

    void onError(final Throwable throwable);

    void onComplete();
}
