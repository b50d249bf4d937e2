package chinese.movie.duck.sniffer

import java.util.concurrent.LinkedBlockingQueue

/** Holds the requests a parser page made that may be videos, in the order they were seen. */
class VideoSniffer private constructor() {

    companion object {
        val instance: VideoSniffer = VideoSniffer()
    }

    /** Filled from the WebView's request thread. */
    val mWaitParseUrlQueue = LinkedBlockingQueue<WaitParseBean>()
}
