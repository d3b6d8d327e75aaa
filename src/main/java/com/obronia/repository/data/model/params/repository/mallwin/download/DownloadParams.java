/*
 * Plain holder for a download's url and range strings, with no serialization annotations.
 */
package com.obronia.repository.data.model.params.repository.mallwin.download;

public class DownloadParams {

    public String range;
    public String url;
}
