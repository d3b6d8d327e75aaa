// Stand-in for NetEase NIM com.netease.nimlib.sdk.ResponseCode: the codes the in-process stand-in answers with.
package com.netease.nimlib.sdk;

public interface ResponseCode {
    int RES_SUCCESS = 200;
    /** Wrong account or token. */
    int RES_EUNAUTHORIZED = 302;
    /** The object (room) does not exist or was not entered. */
    int RES_ENONEXIST = 404;
}
