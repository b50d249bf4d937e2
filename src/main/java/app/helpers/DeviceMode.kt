package app.helpers

import android.content.res.Configuration
import com.blankj.utilcode.util.Utils

/** The kind of device the app runs on, from its current configuration. */
object DeviceMode {
    private val configuration: Configuration get() = Utils.getApp().resources.configuration

    fun isTv(): Boolean =
        configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION

    fun isTablet(): Boolean = !isTv() && configuration.smallestScreenWidthDp >= 600

    fun isPhone(): Boolean = !isTv() && !isTablet()
}
