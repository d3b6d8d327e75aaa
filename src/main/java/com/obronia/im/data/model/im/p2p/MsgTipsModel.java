/*
 * Wraps a single tip string in a public mutable field for display.
 */
package com.obronia.im.data.model.im.p2p;

public class MsgTipsModel {

    public String tips;

    public MsgTipsModel(String tips) {
        this.tips = tips;
    }
}
