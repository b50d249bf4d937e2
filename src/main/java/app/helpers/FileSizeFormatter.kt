package app.helpers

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
        if (size == 0L) return StringDecoder.decode("", "")
        val df = DecimalFormat(StringDecoder.decode("", ""))
        return when {
            size < 1024L -> df.format(size.toDouble()) + ""
            size < 1024L * 1024L -> df.format(size / 1024.0.toDouble()) + ""
            size < 1024L * 1024L * 1024L -> df.format(size / (1024.0.toDouble() * 1024.0.toDouble())) + ""
            else -> df.format(size / (1024.0.toDouble() * 1024.0.toDouble() * 1024.0.toDouble())) + ""
        }
    }
}
