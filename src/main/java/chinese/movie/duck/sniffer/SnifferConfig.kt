package chinese.movie.duck.sniffer

object SnifferConfig {
    /**
     * 过滤广告视频
     */
    const val FilterAdVideoSize: Int = 1024 * 1024 * 5
}
