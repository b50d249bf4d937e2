/*
 * Callback that receives a sniffed request together with its detected video type.
 */
package chinese.movie.duck.sniffer

interface OnSnifferListener {
    fun onSniffSuccess(waitParseBean: WaitParseBean, type: VideoType)
}
