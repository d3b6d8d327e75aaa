// Stand-in for NetEase NIM com.netease.nimlib.sdk.msg.attachment.MsgAttachment: a message payload.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
}
