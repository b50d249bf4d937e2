/*
 * Date, duration and size helpers for media lists. Suffix checks and size text are passed on to
 * app.helpers.
 */
package helpers

import app.helpers.ContentUriHelper
import app.helpers.FileSizeFormatter
import java.util.Calendar
import java.util.Locale

object MediaHelper {

    /**
     * Compares calendar year and day of year in the default time zone. Two instants a minute apart
     * across midnight count as different days.
     */
    fun isSameDay(millis1: Long, millis2: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = millis1 }
        val b = Calendar.getInstance().apply { timeInMillis = millis2 }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    fun isSupportedSuffix(suffix: String): Boolean = ContentUriHelper.isVideoSuffix(suffix)

    /** A duration in seconds as m:ss, or h:mm:ss from an hour on. */
    fun formatDuration(seconds: Long): String {
        // Example: 3725 seconds gives h=1, m=2, s=5 and prints 1:02:05, while 125 gives h=0 and
        // prints 2:05. Locale.US keeps the digits ASCII.
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
        else String.format(Locale.US, "%d:%02d", m, s)
    }

    fun formatSize(size: Long): String = FileSizeFormatter.formatSize(size)
}
