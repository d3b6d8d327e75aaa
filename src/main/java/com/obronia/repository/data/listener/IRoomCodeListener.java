/*
 * Callback that is handed an FxqRoomCodeModel through getRoomCode.
 */
package com.obronia.repository.data.listener;

import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqRoomCodeModel;

public interface IRoomCodeListener {

    void getRoomCode(FxqRoomCodeModel codeModel);

}
