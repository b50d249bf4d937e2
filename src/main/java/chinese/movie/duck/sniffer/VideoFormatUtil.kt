package chinese.movie.duck.sniffer

object VideoFormatUtil {
    /** Markers of page resources that are not videos; requests holding one are not sniffed. */
    val typeOther: Iterable<String> = listOf(
        ".js", ".css", ".png", ".jpg", ".jpeg", ".gif", ".webp", ".svg", ".ico", ".woff", ".woff2", ".ttf"
    )
}
