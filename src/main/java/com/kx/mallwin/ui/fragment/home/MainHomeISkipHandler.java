/*
 * Callback contract for sending a navigation URL to the host.
 */
package com.kx.mallwin.ui.fragment.home;

public interface MainHomeISkipHandler {
    void skip(String url);
}
