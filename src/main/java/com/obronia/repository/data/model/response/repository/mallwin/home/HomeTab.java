/*
 * Common view of a tab: its code, its label and its nested sub-tabs.
 */
package com.obronia.repository.data.model.response.repository.mallwin.home;

import java.util.List;

public interface HomeTab {
    String code();

    String name();

    List<? extends HomeTab> child();
}
