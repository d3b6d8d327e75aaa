/*
 * Lists message kinds, pairing each numeric value with a tip text for sending. The text entry's
 * tip is empty, while the image entry's tip is a non-empty label.
 */
package com.obronia.im.data.model.im.p2p;

public enum MsgTypeEnum {
    text(0, ""),
    image(1, "图片"),
    ;
    private final int value;
    final String sendMessageTip;

    MsgTypeEnum(int value, String sendMessageTip) {
        this.value = value;
        this.sendMessageTip = sendMessageTip;
    }

    public final String getSendMessageTip() {
        return sendMessageTip;
    }

    public final int getValue() {
        return this.value;
    }
}
