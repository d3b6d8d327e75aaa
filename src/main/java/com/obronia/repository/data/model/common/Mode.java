/*
 * Two mode constants, APP and SDK, with no attached data.
 */
package com.obronia.repository.data.model.common;

public enum Mode {
    APP,
    SDK;

}
