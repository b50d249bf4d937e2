/*
 * Holds a single access token string, empty until assigned.
 */
package chinese.movie.duck.bean

class IpBean {
    var accesstoken: String = ""
}
