/*
 * Gives a view holder access to the Fragment that should host it.
 */
package com.obronia.business.login.ui.holder;

import androidx.fragment.app.Fragment;

public interface IGetParentFragment {
    Fragment getParentFragment();
}
