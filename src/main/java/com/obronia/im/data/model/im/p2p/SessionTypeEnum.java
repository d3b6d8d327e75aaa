/*
 * Enumerates session kinds, each holding an integer value that has no getter in this enum.
 */
package com.obronia.im.data.model.im.p2p;

public enum SessionTypeEnum {
    /**
     * 点对点聊天
     */
    P2P(0),

    ROOM(1),

    ACTIIVY(2),
    ;

    private int value;

    private SessionTypeEnum(int value){
        this.value = value;
    }
}
