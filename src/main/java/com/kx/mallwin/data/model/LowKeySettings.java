/*
 * Defines the low-key switches a VIP member may turn on, with each switch's label, description and
 * check-box drawable for a settings screen. getAll returns the switches the current VIP record
 * allows, in declaration order. getOpenStatusList narrows that list to the switches whose bits are
 * set in the member's switch field. Both methods read the current LiveData values and return an
 * empty list when the data they need is absent.
 */
package com.kx.mallwin.data.model;

import android.content.Context;

import com.obronia.app.view.ISettings;
import com.obronia.repository.data.livedata.PersonInfoLiveData;
import com.obronia.repository.data.livedata.VipMemberInfoLiveData;
import com.obronia.repository.data.model.common.LowKey;
import com.obronia.repository.data.model.response.repository.mallwin.member.MyInfoModel;
import com.obronia.repository.data.model.response.repository.mallwin.vip.VipMemberInfo;
import com.kx.mallwin.R;

import java.util.ArrayList;
import java.util.List;

public enum LowKeySettings implements ISettings.IData {

    gameRecordBroadcast(LowKey.GAME_RECORD_BROADCAST),
    entryNews(LowKey.ENTRY_NEWS);

    /**
     * The value() of this key is used as a bit mask against the member's switch field.
     */
    public final LowKey lowKey;

    LowKeySettings(LowKey lowKey) {
        this.lowKey = lowKey;
    }

    static final String SETTINGS_VERSION_HANDLER = "settings.version.handler";

    @Override
    public String leftTxt(Context context) {
        switch (this) {
            case gameRecordBroadcast:
                return context.getString(R.string.settings_game_record_broadcast);
            case entryNews:
                return context.getString(R.string.settings_entry_news);
        }
        // No current constant reaches this line, but Java requires a return after a switch over an
        // enum.
        return "";
    }

    public String desc(Context context) {
        switch (this) {
            case gameRecordBroadcast:
                return context.getString(R.string.settings_lowkey_desc_grb);
            case entryNews:
                return context.getString(R.string.settings_lowkey_desc_entry);
        }
        return "";
    }

    @Override
    public int arrowDrawRight() {
        switch (this) {
            case gameRecordBroadcast:
            case entryNews:
                return R.drawable.default_bg_setting_check_box;
        }
        // Only a constant without a case above would get this selector drawable.
        return R.drawable.bg_my_more_selector;
    }

    public static List<LowKeySettings> getAll() {
        List<LowKeySettings> list = new ArrayList<>();
        VipMemberInfo vipMemberInfo = VipMemberInfoLiveData.INSTANCE.getLiveData().getValue();
        // No switch is offered unless the general low-key authority holds. After that, each switch
        // is added only if its own authority also holds.
        if (null != vipMemberInfo && null != vipMemberInfo.vip && vipMemberInfo.vip.hasLowKeyAuthority()) {
            if (vipMemberInfo.vip.hasLowKeyGameBroadcastAuthority()) {
                list.add(gameRecordBroadcast);
            }
            if (vipMemberInfo.vip.hasLowKeyVipEntryAuthority()) {
                list.add(entryNews);
            }
        }
        return list;
    }

    public static List<LowKeySettings> getOpenStatusList() {
        MyInfoModel myInfo = PersonInfoLiveData.INSTANCE.getLiveData().getValue();
        List<LowKeySettings> list = new ArrayList<>();
        // A switch field of 0 means no switch is on, so the empty list is returned without calling
        // getAll.
        if (null != myInfo && myInfo._switch != 0) {
            for (LowKeySettings it : getAll()) {
                // For example, with a switch field of 5, a key valued 4 is on because 5 & 4 = 4,
                // and a key valued 2 is off because 5 & 2 = 0. A key with several bits counts as
                // on only when all of its bits are set.
                if (it.lowKey.value() == (myInfo._switch & it.lowKey.value())) {
                    list.add(it);
                }
            }
        }
        return list;
    }
}
