package com.obronia.lifecycle.net;

/**
 * Kind of the active network, passed to {@link NetStateChangeObserver#onNetConnected}.
 */
public enum NetworkType {
    /**
     * Declaration order fixes each ordinal(). Add new kinds at the end rather than reorder.
     */
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_ETHERNET,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
