package chinese.movie.duck.bean.movie

/**
 * 排行榜bean
 */
class RankItemBean {
    var limit: Int = 0
    var list: List<ListBean>? = null
    var page: String = ""
    var total: Int = 0

    class ListBean {
        var vod_id: Long = 0
        var vod_name: String = ""
        var vod_douban_score: String = ""
        var vod_pic: String = ""
        var vod_actor: String = ""
        var vod_area: String = ""
        var vod_year: String = ""
        var vod_remarks: String = ""
    }
}
