package com.obronia.repository.data.model.response.repository.mallwin.resource;

/**
 * 礼物类型 1 : SVGA
 * 2 : MDoll
 * 3 : VIRTUAL
 * 4 : FULL_SCREEN
 */
public enum GiftType {
    /**
     * Declaration order differs from the server numbers; map through Gift.getGiftType, never
     * ordinal.
     */
    VIRTUAL,
    SVGA,
    MDOLL,
    FULL_SCREEN,
}
