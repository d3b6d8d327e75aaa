/*
 * Tracks the player's size as TINY, SMALL or FULL in a shared LiveData that reads SMALL when
 * unset, and can be locked so that every update becomes FULL.
 */
package com.obronia.repository.data.livedata;

import androidx.lifecycle.MutableLiveData;

public enum ScreenModeLiveData {
    INSTANCE;

    /**
     * While true, updateStatus ignores its argument and forces FULL.
     */
    private boolean isFullScreenLocked = false;
    private MutableLiveData<Status> mutableLiveData;

    public MutableLiveData<Status> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<Status>() {
                @Override
                public Status getValue() {
                    return super.getValue() == null ? Status.SMALL : super.getValue();
                }
            };
        }
        return mutableLiveData;
    }

    public void updateStatus(Status status) {
        if (isFullScreenLocked) {
            status = Status.FULL;
        }
        // Posts equal to the current value are skipped; e.g. updating to SMALL while unset posts
        // nothing, since the unset value reads as SMALL. Because postValue is delivered later, two
        // quick different updates may both pass this check.
        if (status != getLiveData().getValue()) {
            getLiveData().postValue(status);
        }
    }

    /**
     * Locking posts nothing by itself; FULL takes effect on the next updateStatus call.
     */
    public void setIsFullScreenLocked(boolean isFullScreenLocked) {
        this.isFullScreenLocked = isFullScreenLocked;
    }

    public Status getStatus() {
        return getLiveData().getValue();
    }

    public boolean isTiny() {
        return getLiveData().getValue() == Status.TINY;
    }

    public boolean isSmall() {
        return getLiveData().getValue() == Status.SMALL;
    }

    public boolean isFull() {
        return getLiveData().getValue() == Status.FULL;
    }

    public enum Status {
        TINY,//小窗口
        SMALL,//小屏
        FULL;//全屏
    }
}
