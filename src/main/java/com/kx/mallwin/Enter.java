package com.kx.mallwin;

import com.obronia.worker.main.activity.EnterActivity;

/**
 * The app's launcher activity (named in AndroidManifest.xml and by AppConfig.enterClsName).
 */
public class Enter extends EnterActivity {
}
