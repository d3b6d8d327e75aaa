/*
 * Receives the request code, result code and data of a finished activity launch.
 */
package com.obronia.widget.x5;

import android.content.Intent;

public interface IActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
