package com.obronia.repository.data.model.response.repository.mallwin.notice;

/**
 * Send state of a private chat message.
 */
public enum MsgStatusEnum {
    /**
     * Declaration order fixes each ordinal(). Add states at the end.
     */
    sending,
    success,
    fail
}
