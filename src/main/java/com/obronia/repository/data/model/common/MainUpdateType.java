/*
 * Two result constants, FINISH and ERROR, with no attached data.
 */
package com.obronia.repository.data.model.common;

public enum MainUpdateType {
    FINISH, ERROR
}
