/*
 * Enumerates CLOSE, SOCKET and PUSH as game status types; the constants carry no data.
 */
package com.obronia.repository.data.model.common;

public enum GetGameStatusType {
    CLOSE,
    SOCKET,
    PUSH
}
