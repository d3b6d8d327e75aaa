/*
 * Callback through which the face picker reports a chosen face and asks whether to list only emoji
 * groups; isOnlyEmoji defaults to true.
 */
package com.obronia.face.ui;

import com.obronia.repository.data.model.response.common.FaceResult;

public interface IFaceHandler {
    /**
     * 选择表情
     *
     * @param faceResult 选择的表情内容
     */
    public void onFaceSelected(FaceResult faceResult);

    default public boolean isOnlyEmoji(){
        return true;
    }
}
