/*
 * Bit-flag options whose availability depends on the current VIP member info and whose on/off
 * state comes from the _switch bitmask in the current user's info, both read from LiveData
 * singletons. getAll filters the constants by VIP rights, getOpenStatusList keeps those whose bit
 * is set in _switch, and isOpen checks one constant against that list.
 */
package com.obronia.repository.data.model.common;

import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.VipMemberInfoLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipMemberInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum LowKey {

    /**
     * Each constant owns one distinct bit (1, 2, 4), so any combination fits in one int mask.
     */
    GAME_RECORD_BROADCAST(0b000_0001),
    ENTRY_NEWS(0b000_0010),
    NEW_REGISTER(0b000_0100);

    private final int value;

    LowKey(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static List<LowKey> getAll() {
        VipMemberInfo vipMemberInfo = VipMemberInfoLiveData.INSTANCE.getLiveData().getValue();
        List<LowKey> list = new ArrayList<>(Arrays.asList(values()));

        // Without VIP data or the overall low-key right, only NEW_REGISTER remains; NEW_REGISTER
        // is never removed in either branch.
        if (vipMemberInfo == null
                || vipMemberInfo.vip == null
                || !vipMemberInfo.vip.hasLowKeyAuthority()) {
            list.removeAll(Arrays.asList(GAME_RECORD_BROADCAST, ENTRY_NEWS));
        } else {
            // With the overall right, each of the two other constants still needs its own right;
            // the game broadcast right alone leaves GAME_RECORD_BROADCAST and NEW_REGISTER.
            for (LowKey key : values()) {
                if (key == GAME_RECORD_BROADCAST) {
                    if (!vipMemberInfo.vip.hasLowKeyGameBroadcastAuthority()) {
                        list.remove(key);
                    }
                } else if (key == ENTRY_NEWS) {
                    if (!vipMemberInfo.vip.hasLowKeyVipEntryAuthority()) {
                        list.remove(key);
                    }
                }
            }
        }

        return list;
    }

    public static List<LowKey> getOpenStatusList() {
        MyInfoModel myInfo = PersonInfoLiveData.INSTANCE.getLiveData().getValue();
        List<LowKey> result = new ArrayList<>();
        // Missing user info or a mask of 0 yields an empty list without consulting the VIP data.
        if (myInfo == null || myInfo._switch == 0) return result;
        for (LowKey it : getAll()) {
            // Keeps a constant when its bit is set in the mask; with _switch 5 (binary 101),
            // GAME_RECORD_BROADCAST (1) and NEW_REGISTER (4) pass if getAll allowed them.
            if (it.value() == (myInfo._switch & it.value())) {
                result.add(it);
            }
        }
        return result;
    }

    public static boolean isOpen(LowKey it) {
        return getOpenStatusList().contains(it);
    }
}
