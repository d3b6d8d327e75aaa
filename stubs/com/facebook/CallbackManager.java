// Stand-in for the Facebook SDK com.facebook.CallbackManager: the activity results of a Facebook login.
// Sign-in is not rebuilt here, so no result is ever Facebook's own (onActivityResult answers false).
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
