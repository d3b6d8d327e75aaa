package com.obronia.aouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Opens activities by string key. The keys are registered once at start-up
 * (ConfigConstants.ROUTER_MAP); a key registered again replaces the earlier class.
 */
class Router private constructor() {

    /**
     * Every access locks this map, so registration and lookup may run on different threads.
     */
    private val activities = HashMap<String, Class<out Activity>>()

    fun registerActivity(map: Map<String, Class<out Activity>>) {
        synchronized(activities) {
            activities.putAll(map)
        }
    }

    /**
     * Starts the activity registered for key with the extras and flags of intent. A context that
     * is not an activity gets FLAG_ACTIVITY_NEW_TASK. An unregistered key, or a null context, is
     * only logged and returns false: callers fire and forget.
     */
    @JvmOverloads
    fun navigateActivity(context: Context?, key: String, intent: Intent? = null): Boolean {
        // Only the lookup is locked; the activity starts outside the lock.
        val target = synchronized(activities) { activities[key] }
        if (context == null || target == null) {
            Log.w(TAG, "no activity for key \"$key\"")
            return false
        }
        val launch = Intent(context, target)
        if (intent != null) {
            // putExtras(Intent) copies only the extras; the given intent's action, data and
            // component are not used.
            launch.putExtras(intent)
            launch.addFlags(intent.flags)
        }
        if (context !is Activity) {
            // startActivity from a context that is not an activity needs FLAG_ACTIVITY_NEW_TASK,
            // or it throws AndroidRuntimeException.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(launch)
        return true
    }

    companion object {
        private const val TAG = "Router"
        /**
         * by lazy is synchronized by default, so only one Router is ever built.
         */
        private val INSTANCE by lazy { Router() }

        fun getInstance(): Router = INSTANCE
    }
}
