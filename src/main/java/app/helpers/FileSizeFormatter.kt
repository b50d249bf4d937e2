/*
 * Turns a byte count into a number scaled to bytes, kilobytes, megabytes or gigabytes, using
 * 1024-based steps and a decoded DecimalFormat pattern.
 */
package app.helpers

import com.blankj.utilcode.constant.MemoryConstants
import decoder.StringDecoder
import java.text.DecimalFormat
import java.util.Objects

object FileSizeFormatter {

    init {
        // Results are discarded
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    fun formatSize(size: Long): String {
        if (Objects.isNull(size)) return ""
        // Zero returns a fixed decoded string rather than a formatted number.
        if (size == 0L) return StringDecoder.decode("", "")
        val df = DecimalFormat(StringDecoder.decode("", ""))
        return when {
            // Each branch divides by the unit below its threshold; for example, 1536 bytes is
            // under MB, so it formats 1536 / 1024.0 = 1.5.
            size < MemoryConstants.KB -> df.format(size.toDouble()) + ""
            size < MemoryConstants.MB -> df.format(size / 1024.0) + ""
            size < MemoryConstants.GB -> df.format(size / (1024.0 * 1024.0)) + ""
            else -> df.format(size / (1024.0 * 1024.0 * 1024.0)) + ""
        }
    }
}
