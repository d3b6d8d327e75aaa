/*
 * Holds the shared list of player states in one enum instance behind a lazily created
 * MutableLiveData. Reads go through getUserStatus, which returns a copy. Writes go through update,
 * which replaces or appends the entry for a user id and posts the list, and exit posts an empty
 * list.
 */
package com.kx.mallwin.game.data.livedata;

import androidx.lifecycle.MutableLiveData;

import com.kx.mallwin.game.data.game.UserStatus;

import java.util.ArrayList;
import java.util.List;

public enum UserStatusLiveData {
    INSTANCE;

    MutableLiveData<List<UserStatus>> mutableLiveData;

    public MutableLiveData<List<UserStatus>> getLiveData() {
        if (mutableLiveData == null) {
            mutableLiveData = new MutableLiveData<>();
            mutableLiveData.setValue(new ArrayList<>());
        }
        return mutableLiveData;
    }

    public List<UserStatus> getList() {
        List<UserStatus> list = getLiveData().getValue();
        if (list == null) {
            list = new ArrayList<>();
            mutableLiveData.setValue(list);
        }
        return list;
    }

    /**
     * The probe relies on UserStatus equality by userid; an unknown user comes back as idle, with
     * isStandUp left at its default of true.
     */
    public UserStatus getUserStatus(String userId) {
        List<UserStatus> list = getList();
        UserStatus userStatus = new UserStatus();
        userStatus.userid = userId;
        int index = list.indexOf(userStatus);
        if (index != -1) {
            UserStatus temp = list.get(index);
            userStatus.status = temp.status;
            userStatus.isStandUp = temp.isStandUp;
        } else {
            userStatus.status = "idle";
        }
        return userStatus;
    }

    public void update(UserStatus userStatus) {
        UserStatus current = getUserStatus(userStatus.userid);
        current.status = userStatus.status;
        current.isStandUp = userStatus.isStandUp;
        List<UserStatus> list = getList();
        int index = list.indexOf(current);
        // If user u1 is already at index 2, the copy replaces index 2; a user not yet listed is
        // appended at the end.
        if (index != -1) {
            list.set(index, current);
        } else {
            list.add(current);
        }
        getLiveData().postValue(list);
    }

    public void exit() {
        getLiveData().postValue(new ArrayList<>());
    }

}
