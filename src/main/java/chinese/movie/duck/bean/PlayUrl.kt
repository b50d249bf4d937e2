/*
 * A Serializable named play address with a downloaded flag, false by default.
 */
package chinese.movie.duck.bean

import java.io.Serializable

class PlayUrl : Serializable {
    var downloaded = false

    var name: String = ""

    var url: String = ""
}
