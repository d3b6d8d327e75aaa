package com.obronia.appsflyer

import android.app.Application
import com.appsflyer.AppsFlyerLib

/**
 * Starts the AppsFlyer SDK with the given dev key.
 */
object Appsflyer {

    fun init(application: Application, devKey: String) {
        val appsFlyerLib = AppsFlyerLib.getInstance()
        // SDK logging only in debug builds.
        appsFlyerLib.setDebugLog(BuildConfig.DEBUG)
        // null means no conversion data listener; start below begins the tracking.
        appsFlyerLib.init(devKey, null, application)
        appsFlyerLib.start(application)
    }
}
