package helpers

object NetworkUtils {
    /** True when the device has no connected network. */
    fun isBlocked(): Boolean = !com.blankj.utilcode.util.NetworkUtils.isConnected()
}
