/*
 * Fallback that LiveBehavior.create uses when no builder was set; both queries answer false.
 */
package com.obronia.repository.util.behavior.live;

/**
 * 默认的直播行为
 */
public class EmptyLiveBehavior implements ILiveBehavior {
    @Override
    public boolean isOpenLive() {
        return false;
    }

    @Override
    public boolean isInRoom() {
        return false;
    }
}
