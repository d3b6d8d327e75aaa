/*
 * Contract for dialog request parameters: a base URL, plus verify reporting whether they are
 * complete.
 */
package com.obronia.worker.dialog.interfaces;

public interface IMainDialogHelper {
    String getUrl();
    boolean verify();
}
