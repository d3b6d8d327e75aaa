/*
 * Names four risk-control categories, each with a fixed int code from 0 to 3 that value() returns.
 */
package com.obronia.repository.data.model.response.repository.mallwin.live;

public enum RiskControlType {

    IP              (0),
    SPECIAL_WORDS   (1),
    OFFENSE_WORDS   (2),
    BLOCK_WORDS     (3);

    private RiskControlType(int value) {
        this.value = value;
    }

    private int value;

    public int value() {
        return value;
    }
}
