/*
 * Names the states a download can report; the constants carry no values, so callers match on the
 * constant itself.
 */
package com.obronia.repository.data.model.common;

public enum DownState {
    START, DOWN, PAUSE, STOP, ERROR, FINISH
}
