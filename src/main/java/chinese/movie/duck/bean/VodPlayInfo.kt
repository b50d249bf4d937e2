/*
 * Serializable grouping of a key and name with a PlayUrl list, empty by default.
 */
package chinese.movie.duck.bean

import java.io.Serializable
import java.util.ArrayList

class VodPlayInfo : Serializable {
    var key: String = ""

    var name: String = ""

    /**
     * PlayUrl is Serializable too, so the elements serialize with this object.
     */
    var playUrlList: List<PlayUrl> = ArrayList<PlayUrl>()
}
