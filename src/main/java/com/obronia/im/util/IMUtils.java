/*
 * Starts the NIM SDK and, in the main process only, keeps the stored daily private-send count in
 * step with server data pushed through PrivateModelLiveData. The SDK options come from options()
 * and getAppCacheDir(). bindChatRoom copies room and account fields from a GetRoom response into
 * IMRoomConfigLiveData and YxUserLiveData before it asks to bind ChatRoomModeService. It also
 * offers a connectivity check.
 */
package com.obronia.im.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.obronia.im.component.service.ChatRoomModeService;
import com.obronia.im.data.livedata.IMRoomConfigLiveData;
import com.obronia.im.data.livedata.YxUserLiveData;
import com.obronia.im.data.model.SendPrivateModel;
import com.obronia.im.data.model.im.IMRoomConfig;
import com.obronia.repository.data.livedata.PrivateModelLiveData;
import com.obronia.repository.data.model.response.repository.mallwin.live.GetRoom;
import com.obronia.repository.data.model.response.repository.mallwin.live.ImConfig;
import com.obronia.repository.data.model.response.repository.mallwin.live.PrivateModel;
import com.obronia.repository.data.model.response.repository.mallwin.live.YxUser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;

import java.io.IOException;

public class IMUtils {
    /**
     * Holds the single observer that init registers, so a later init call can find it and remove
     * it.
     */
    public static Observer<PrivateModel> PRIVATE_OBSERVER;

    public static void init(Application application) {
        // SDK initialisation runs in every process that calls init; only the observer setup below
        // is limited to the main process.
        NIMClient.init(application, null, options(application, ""));

        if (NIMUtil.isMainProcess(application)) {
            // Removing the earlier observer first stops repeated init calls from stacking
            // duplicate observers that would each rewrite the stored model.
            if (PRIVATE_OBSERVER != null) {
                PrivateModelLiveData.INSTANCE.getLiveData().removeObserver(PRIVATE_OBSERVER);
                PRIVATE_OBSERVER = null;
            }

            PRIVATE_OBSERVER = new Observer<PrivateModel>() {
                @Override
                public void onChanged(PrivateModel serverModel) {
                    if (serverModel != null) {
                        // Read-modify-write keeps every other field of the stored model and
                        // replaces only daySendCount with the server's dayChatCount.
                        SendPrivateModel sendPrivateModel = IMConstants.getSendPrivateModel();
                        sendPrivateModel.daySendCount = serverModel.dayChatCount;
                        IMConstants.putSendPrivateModel(sendPrivateModel);
                    }
                }
            };
            // observeForever has no lifecycle owner, so the observer stays active until a later
            // init removes it.
            PrivateModelLiveData.INSTANCE.getLiveData().observeForever(PRIVATE_OBSERVER);
        }
    }

    private static SDKOptions options(Context context, String appKey) {
        SDKOptions options = new SDKOptions();
        // The SDK's files go in a "nim" subfolder of the path chosen by getAppCacheDir.
        String sdkPath = getAppCacheDir(context) + "/nim";
        options.sdkStorageRootPath = sdkPath;
        options.preloadAttach = true;
        options.disableAwake = true;
        options.appKey = appKey;

        // Every lookup returns null, so the app supplies no user info, notifier display name or
        // avatar to the SDK.
        options.userInfoProvider = new UserInfoProvider() {
            public UserInfo getUserInfo(String account) {
                return null;
            }

            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
                return null;
            }

            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
                return null;
            }
        };
        return options;
    }

    /**
     * Prefers the canonical path of the external cache directory. If that directory is unavailable
     * or resolving it throws IOException, it falls back to the external storage root plus "/" and
     * the package name.
     */
    private static String getAppCacheDir(Context context) {
        String storageRootPath = null;

        try {
            if (context.getExternalCacheDir() != null) {
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(storageRootPath)) {
            storageRootPath = Environment.getExternalStorageDirectory() + "/" + context.getPackageName();
        }

        return storageRootPath;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Reports true only when an active network exists and says it is connected. A missing
        // ConnectivityManager counts as not connected.
        return info != null && info.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }


    public static void bindChatRoom(Context context, GetRoom getData, ServiceConnection connection) {
        try {
            Intent intent = new Intent(context, ChatRoomModeService.class);
            ImConfig imConfig = getData.im;
            // Without an im config, neither live data value is updated, but the service is still
            // bound.
            if (imConfig != null) {
                IMRoomConfig imRoomConfig = new IMRoomConfig();
                // The room fields are read from getData.room. If room is null, this throws and the
                // flow goes to the catch block, so no bind is requested.
                imRoomConfig.memberId = getData.room.anchorId;
                imRoomConfig.nickname = getData.room.nickname;
                imRoomConfig.avatar = getData.room.avatar;
                imRoomConfig.yxChatroomId = imConfig.yxChatroomId;
                imRoomConfig.addr = imConfig.addr;
                imRoomConfig.appKey = imConfig.appKey;
                IMRoomConfigLiveData.update(IMRoomConfigLiveData.Type.CURRENT, imRoomConfig);

                // Credentials are published only when accid is non-empty; otherwise YxUserLiveData
                // keeps whatever it held before.
                if (!TextUtils.isEmpty(imConfig.accid)) {
                    YxUser yxUser = new YxUser();
                    yxUser.accId = imConfig.accid;
                    yxUser.token = imConfig.token;
                    yxUser.appKey = imConfig.appKey;
                    YxUserLiveData.update(yxUser);
                }
            }
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            // After any failure it tries to unbind the connection. This call is wrapped separately
            // because unbinding a connection that was never bound throws.
            try {
                context.unbindService(connection);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }
}
