/*
 * Carries one intercepted request waiting to be parsed: its URL, its request headers and the page
 * URL it came from. WebViewUtil leaves size, mimeType, resolution and fileSize at their defaults.
 */
package chinese.movie.duck.sniffer

import decoder.StringDecoder

/**
 * Describe: 待解析vod
 */
class WaitParseBean() {
    var url: String = ""

    var headMap: java.util.HashMap<String, String> = java.util.HashMap()

    var pageUrl: String = ""

    var size: String = ""

    var mimeType: String = ""

    var resolution: String = StringDecoder.decode("", "")

    var fileSize: Long = 0;

    override fun toString(): String {
        return StringDecoder.decode("", "") + resolution + StringDecoder.decode("", "") + url + StringDecoder.decode("", "")
    }

}
