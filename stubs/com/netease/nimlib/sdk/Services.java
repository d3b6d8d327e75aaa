// Part of the NetEase NIM stand-in: the in-process services behind NIMClient.getService. Answers are given
// on the calling thread as soon as a callback is set.
package com.netease.nimlib.sdk;

import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.ChatRoomModeEnum;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Services {

    static final Auth AUTH = new Auth();
    static final ChatRoom CHAT_ROOM = new ChatRoom();
    static final ChatRoomObserver CHAT_ROOM_OBSERVER = new ChatRoomObserver();

    private Services() {
    }

    static Object get(Class<?> clazz) {
        if (clazz == AuthService.class) return AUTH;
        if (clazz == ChatRoomService.class) return CHAT_ROOM;
        if (clazz == ChatRoomServiceObserver.class) return CHAT_ROOM_OBSERVER;
        return null;
    }

    /** A future whose outcome is known when it is made. */
    static final class Done<T> implements AbortableFuture<T> {
        private final T result;
        private final int code;

        Done(T result, int code) {
            this.result = result;
            this.code = code;
        }

        @Override
        public void setCallback(RequestCallback<? super T> callback) {
            if (callback == null) return;
            if (code == ResponseCode.RES_SUCCESS) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        }

        @Override
        public boolean abort() {
            return false;
        }
    }

    static final class Auth implements AuthService {
        private LoginInfo current;

        @Override
        public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                return new Done<>(null, ResponseCode.RES_EUNAUTHORIZED);
            }
            current = info;
            return new Done<>(info, ResponseCode.RES_SUCCESS);
        }

        @Override
        public synchronized void logout() {
            current = null;
        }

        synchronized LoginInfo current() {
            return current;
        }
    }

    static final class ChatRoom implements ChatRoomService {
        // Each room this client is in, with the account it entered as.
        private final Map<String, String> entered = new ConcurrentHashMap<>();

        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            if (data == null || TextUtils.isEmpty(data.getRoomId())) {
                return new Done<>(null, ResponseCode.RES_ENONEXIST);
            }
            LoginInfo login = AUTH.current();
            String account = data.isIndependentMode() || login == null ? data.getNick() : login.getAccount();
            entered.put(data.getRoomId(), String.valueOf(account));
            return new Done<>(new EnterChatRoomResultData(data.getRoomId(), account), ResponseCode.RES_SUCCESS);
        }

        @Override
        public void exitChatRoom(String roomId) {
            entered.remove(roomId);
        }

        @Override
        public void exitChatRooms(ChatRoomModeEnum mode) {
            entered.clear();
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            String member = message == null ? null : entered.get(message.getSessionId());
            if (member == null) {
                return new Done<>(null, ResponseCode.RES_ENONEXIST);
            }
            // The sender is the account logged in now; the message goes to the room's other members only.
            LoginInfo login = AUTH.current();
            if (login != null && !login.getAccount().equals(member)) {
                CHAT_ROOM_OBSERVER.deliver(Collections.singletonList(message));
            }
            return new Done<>(null, ResponseCode.RES_SUCCESS);
        }
    }

    /** The receive observers of the member this client entered as. */
    static final class ChatRoomObserver implements ChatRoomServiceObserver {
        private final List<Observer<List<ChatRoomMessage>>> observers = new CopyOnWriteArrayList<>();

        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            if (register) {
                observers.add(observer);
            } else {
                observers.remove(observer);
            }
        }

        void deliver(List<ChatRoomMessage> messages) {
            for (Observer<List<ChatRoomMessage>> observer : observers) {
                observer.onEvent(messages);
            }
        }
    }
}
