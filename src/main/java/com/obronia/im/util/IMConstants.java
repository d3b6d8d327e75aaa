/*
 * Stores one SendPrivateModel per logged-in member as a JSON string in a named ICache store,
 * appending the current member id to the key. Reads use the same id, so each member only ever sees
 * their own record.
 */
package com.obronia.im.util;

import com.alibaba.fastjson.JSON;
import com.obronia.im.data.model.SendPrivateModel;
import com.obronia.repository.data.livedata.login.MemberInfoLiveData;
import com.obronia.repository.mmkv.ICache;

public class IMConstants {
    private static final String PROCESS_KV_MMAP_ID = "process_im_constants";
    private static final String KEY_PATH = "key_";
    private static final String KEY_SEND_PRIVATE_MODEL = KEY_PATH + "send_private_model";

    private static ICache getICache() {
        return ICache.create(PROCESS_KV_MMAP_ID);
    }

    public static void putSendPrivateModel(SendPrivateModel sendPrivateModel) {
        getICache().put(KEY_SEND_PRIVATE_MODEL + MemberInfoLiveData.getId(), JSON.toJSONString(sendPrivateModel));
    }

    public static SendPrivateModel getSendPrivateModel() {
        SendPrivateModel sendPrivateModel;
        // A missing entry defaults to "{}", which parses to a model with default field values.
        // Only a parse exception falls back to a freshly constructed model.
        String json = getICache().getString(KEY_SEND_PRIVATE_MODEL + MemberInfoLiveData.getId(), "{}");
        try {
            sendPrivateModel = JSON.parseObject(json, SendPrivateModel.class);
        } catch (Exception e) {
            sendPrivateModel = new SendPrivateModel();
            e.printStackTrace();
        }
        return sendPrivateModel;
    }
}
