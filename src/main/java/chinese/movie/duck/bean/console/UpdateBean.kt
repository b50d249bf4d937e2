/*
 * Wraps nullable update info: version code and name, content, download address, status, create and
 * update times, enforce flag and package size.
 */
package chinese.movie.duck.bean.console

class UpdateBean {
    var info: InfoBean? = null

    class InfoBean {
        var versioncode: Int = 0
        var newversion: String = ""
        var content: String = ""
        var downloadurl: String = ""
        var status: String = ""
        var createtime: Int = 0
        var updatetime: Int = 0
        var enforce: Int = 0
        var packagesize: String = ""
    }
}
