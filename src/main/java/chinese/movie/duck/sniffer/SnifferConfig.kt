/*
 * Holds a five-megabyte threshold; its comment marks it for filtering out advertisement videos.
 */
package chinese.movie.duck.sniffer

import com.blankj.utilcode.constant.MemoryConstants

object SnifferConfig {
    /**
     * 过滤广告视频
     */
    const val FilterAdVideoSize: Int = 5 * MemoryConstants.MB
}
