/*
 * Enumerates ranking kinds, each carrying a fixed int code.
 */
package com.obronia.repository.data.model.params.repository.mallwin.anchor.ranking;

public enum RankType {

    ALL(0),
    POPULAR(1),
    MONEY(2),
    CONTRIBUTE(3);

    private final int value;

    private RankType(int val) {
        this.value = val;
    }

    /**
     * Returns the stored code, so MONEY yields 2.
     */
    public int value() {
        return value;
    }

}
