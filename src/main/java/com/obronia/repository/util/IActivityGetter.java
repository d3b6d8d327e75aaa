/*
 * Lets an implementer hand its host FragmentActivity to callers.
 */
package com.obronia.repository.util;

import androidx.fragment.app.FragmentActivity;

public interface IActivityGetter {

    FragmentActivity requireActivity();

}
