/*
 * Builds a Fragment for a target string from a parameter map.
 */
package com.obronia.aouter;

import androidx.fragment.app.Fragment;

import java.util.Map;

public interface IFragmentFactory {
    Fragment createFragment(String target, Map<String, Object> params);
}
