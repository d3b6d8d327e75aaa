package com.obronia.app.view;

import android.content.Context;
import android.view.View;

import com.obronia.util.NetworkUtils;

import io.reactivex.disposables.Disposable;

/**
 * Parts of a page that manage their own views and data.
 */
public interface IBaseUi {

    /**
     * A section of a page held by its fragment. The views are bound in the constructor
     * (initView), so subclass fields assigned after super(...) are not yet set inside initView.
     * init fills the section from its cache and then loads; loadData loads again, online or not.
     *
     * @param <T> the subclass, returned by init for chaining
     */
    abstract class ICacheViewHolder<T extends ICacheViewHolder<T>> {

        private final View itemView;
        private boolean netError;

        /** The section's running load, if any; subclasses set, clear and dispose it. */
        protected Disposable mDisposable;

        public ICacheViewHolder(View itemView) {
            // Set before initView runs so getContext and getAnchorView already work there.
            this.itemView = itemView;
            // Called during super(...), before subclass field initializers run, so values they
            // assign are overwritten after initView.
            initView(itemView);
        }

        /** Finds and sets up the views of the section inside rootView. */
        protected abstract void initView(View rootView);

        /** Shows cached data, if any, before the first load. */
        protected void fillCache() {
        }

        /** Loads while the network is connected. */
        protected void loadConnected() {
        }

        /** Called instead of loadConnected when there is no network. */
        protected void loadUnConnected() {
        }

        /** The view the owner shows or hides for this section. */
        protected View getAnchorView() {
            return itemView;
        }

        /** True while the section has nothing to show. */
        protected boolean isEmpty() {
            // Defaults to false, so sections that do not override this always count as having
            // content.
            return false;
        }

        /**
         * The cast holds as long as each subclass passes itself as T.
         */
        @SuppressWarnings("unchecked")
        public T init(View rootView) {
            // Cached data is shown first so the section has content while loading.
            fillCache();
            loadData();
            return (T) this;
        }

        public void loadData() {
            // Recorded on every call, so isNetError reflects only the latest load.
            netError = !NetworkUtils.isConnected(getContext());
            if (netError) {
                loadUnConnected();
            } else {
                loadConnected();
            }
        }

        /** True when the last load found no network. */
        public boolean isNetError() {
            return netError;
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public void onDestroy() {
        }
    }
}
