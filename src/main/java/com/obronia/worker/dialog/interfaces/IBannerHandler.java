/*
 * Callback with one no-argument onClick for reacting to a banner press.
 */
package com.obronia.worker.dialog.interfaces;

public interface IBannerHandler {
    void onClick();
}
