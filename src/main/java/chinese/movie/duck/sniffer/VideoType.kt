package chinese.movie.duck.sniffer

/** Kind of a sniffed video stream. */
enum class VideoType { M3U8, MP4 }
