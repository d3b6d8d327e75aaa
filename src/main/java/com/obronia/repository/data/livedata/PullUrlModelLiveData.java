/*
 * Keeps one LiveData of pull addresses per anchor id and picks the address for a requested quality
 * from the model held there.
 */
package com.obronia.repository.data.livedata;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.obronia.repository.data.model.response.repository.mallwin.live.LiveUrlType;
import com.obronia.repository.data.model.response.repository.mallwin.live.PullUrlModel;

import java.util.HashMap;
import java.util.Map;

public enum PullUrlModelLiveData {
    INSTANCE;

    /**
     * An entry is created on the first request for an id and never removed; a null id is allowed
     * by HashMap and gets its own entry.
     */
    private final Map<String, MutableLiveData<PullUrlModel>> map = new HashMap<>();

    public MutableLiveData<PullUrlModel> getLiveData(String anchorId) {
        MutableLiveData<PullUrlModel> value = map.get(anchorId);
        if (value == null) {
            value = new MutableLiveData<>();
            map.put(anchorId, value);
        }
        return value;
    }

    /**
     * A missing quality falls back to ORIGIN, and a missing model or a null or empty address all
     * yield "" rather than null, e.g. HD with hdPullUrl null returns "".
     */
    public String getUrl(String anchorId, LiveUrlType urlType) {
        String url = "";
        // This goes through getLiveData, so asking for an unknown anchor also registers an empty
        // LiveData for it.
        PullUrlModel pullUrlModel = getLiveData(anchorId).getValue();
        if (urlType == null) {
            urlType = LiveUrlType.ORIGIN;
        }
        if (pullUrlModel != null) {
            switch (urlType) {
                case SD:
                    url = pullUrlModel.sdPullUrl;
                    break;
                case HIGH:
                    url = pullUrlModel.highPullUrl;
                    break;
                case HD:
                    url = pullUrlModel.hdPullUrl;
                    break;
                case ORIGIN:
                    url = pullUrlModel.originPullUrl;
                    break;
                default:
                    break;
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        return url;
    }
}
