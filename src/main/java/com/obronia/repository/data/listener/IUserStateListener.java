/*
 * Callback that is handed an FxqCheckStateModel through getUserState.
 */
package com.obronia.repository.data.listener;

import com.obronia.repository.data.model.response.repository.mallwin.fxq.FxqCheckStateModel;

public interface IUserStateListener {

    void getUserState(FxqCheckStateModel stateModel);

}
