/*
 * Checks whether a Context or Activity can still be used for UI work, treating null, finishing or
 * destroyed activities as gone.
 */
package app.helpers

import android.app.Activity
import android.content.Context

object ActivityUtil {

    fun isContextGone(activityOrContext: Context?): Boolean {
        if (activityOrContext == null) return true
        if (activityOrContext is Activity) {
            return activityOrContext.isFinishing || activityOrContext.isDestroyed
        }
        // Non-Activity contexts, such as the application context, are never reported gone.
        return false
    }

    fun isActivityGone(activity: Activity?): Boolean {
        if (activity == null) return true
        if (activity.isFinishing) return true
        // An activity restarting for a configuration change counts as gone; otherwise only a
        // destroyed one does.
        if (!activity.isChangingConfigurations) return activity.isDestroyed
        return true
    }
}
