/*
 * Plain holder for a video's address, file path, thumbnail, name, size, duration and finished
 * flag.
 */
package chinese.movie.duck.bean

class VideoBean {
    var url: String = ""
    var duration: Long = 0
    var finished: Boolean = false
    var size: Long = 0
    var filePath: String = ""
    var name: String = ""
    var thumb: String = ""
}
