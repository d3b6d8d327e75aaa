/*
 * Maps each reminder kind to the integer that MasterRemindParams writes into its type field: CHAT
 * to 1, FOLLOWED to 2.
 */
package com.obronia.repository.data.model.params.repository.mallwin.notice;

public enum RemindType {
    CHAT(1),
    FOLLOWED(2)
    ;

    public int value;

    RemindType(int val) {
        this.value = val;
    }

    public int value() {
        return value;
    }
}
