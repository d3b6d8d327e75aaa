package com.obronia.repository.util.behavior.live;

/**
 * 直播行为
 */
public interface ILiveBehavior {

    /**
     * 是否有开直播
     */
    boolean isOpenLive();

    /**
     * 是否已经在房间
     */
    boolean isInRoom();

}
