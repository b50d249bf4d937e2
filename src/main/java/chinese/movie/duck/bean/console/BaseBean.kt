/*
 * Generic envelope pairing a code, message and time string with a nullable payload of type T.
 */
package chinese.movie.duck.bean.console

class BaseBean<T> {
    var code: Int = 0
    var msg: String = ""
    var data: T? = null
    var time: String = ""
}
