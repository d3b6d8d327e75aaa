/*
 * Base contract for view holders: doInit finds views, then wires them, and getString resolves
 * resources through context().
 */
package com.obronia.business.login.ui.holder;

import android.content.Context;
import android.view.View;

public interface IBaseUiHolder {
    Context context();

    default void findView(View root) {

    }

    default void initCommon(View root) {

    }

    default void doInit(View root) {
        findView(root);
        initCommon(root);
    }

    default String getString(int resId, Object... params) {
        // Returns "" when no context is available.
        if (context() == null) {
            return "";
        }
        return params != null && params.length > 0 ? context().getResources().getString(resId, params) : context().getResources().getString(resId);
    }

    default void onResume() {

    }

    default void onPause(boolean isFinishing) {

    }

    default void setVisibility(int visibility) {

    }

    abstract class AbsImpl implements IBaseUiHolder {
        public AbsImpl(View root) {
            // Calls the overridable doInit from the constructor, so subclass findView and
            // initCommon run before subclass field initializers.
            doInit(root);
        }

    }
}
