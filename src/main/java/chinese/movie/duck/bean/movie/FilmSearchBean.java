/*
 * Carries one page of search results: the outer object holds limit, page, total and a list of
 * ListBean hits. Each hit describes a title more fully than a library entry, adding actor, area,
 * content, hits, score, year, url_mode and web_url. Data goes in through the setters and comes out
 * through the getters with no checks or conversions. FilmLibraryBean.ListBean and this ListBean
 * are separate classes, so entries of one cannot be put in the other's list.
 */
package chinese.movie.duck.bean.movie;

import java.util.List;

/**
 * 搜索列表bean
 */
public class FilmSearchBean {


    private int limit;
    /**
     * getList returns the stored list itself, and it stays null when no list was set, which a
     * caller must handle for an empty search.
     */
    private List<ListBean> list;
    /**
     * page is text, unlike the int limit and total; to check for further pages with total 45,
     * limit 20 and page "2", a caller must first parse page to 2 and then test 2 * 20 = 40 < 45.
     */
    private String page;
    private int total;

    public int getLimit() {
        return limit;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTotal(int total) {
        this.total = total;
    }



    public static class ListBean {
        private long type_id;
        private long type_pid;
        private String url_mode;
        private String vod_actor;
        private String vod_area;
        private String vod_class;
        private String vod_content;
        private String vod_douban_score;
        /**
         * vod_hits reads 0 when unset, which looks the same as a title with no hits.
         */
        private int vod_hits;
        private long vod_id;
        private String vod_name;
        private String vod_pic;
        private String vod_play_from;
        private String vod_remarks;
        /**
         * Two scores are kept, vod_score and vod_douban_score, both as strings, so neither can be
         * compared as a number without parsing.
         */
        private String vod_score;
        private String vod_year;
        /**
         * url_mode and web_url are plain strings passed through unchanged; nothing here checks or
         * combines them.
         */
        private String web_url;

        public long getType_id() {
            return type_id;
        }

        public long getType_pid() {
            return type_pid;
        }

        public String getUrl_mode() {
            return url_mode;
        }

        public String getVod_actor() {
            return vod_actor;
        }

        public String getVod_area() {
            return vod_area;
        }

        public String getVod_class() {
            return vod_class;
        }

        public String getVod_content() {
            return vod_content;
        }

        public String getVod_douban_score() {
            return vod_douban_score;
        }

        public int getVod_hits() {
            return vod_hits;
        }

        public long getVod_id() {
            return vod_id;
        }

        public String getVod_name() {
            return vod_name;
        }

        public String getVod_pic() {
            return vod_pic;
        }

        public String getVod_play_from() {
            return vod_play_from;
        }

        public String getVod_remarks() {
            return vod_remarks;
        }

        public String getVod_score() {
            return vod_score;
        }

        public String getVod_year() {
            return vod_year;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setType_id(long type_id) {
            this.type_id = type_id;
        }

        public void setType_pid(int type_pid) {
            this.type_pid = type_pid;
        }

        public void setUrl_mode(String url_mode) {
            this.url_mode = url_mode;
        }

        public void setVod_actor(String vod_actor) {
            this.vod_actor = vod_actor;
        }

        public void setVod_area(String vod_area) {
            this.vod_area = vod_area;
        }

        public void setVod_class(String vod_class) {
            this.vod_class = vod_class;
        }

        public void setVod_content(String vod_content) {
            this.vod_content = vod_content;
        }

        public void setVod_douban_score(String vod_douban_score) {
            this.vod_douban_score = vod_douban_score;
        }

        public void setVod_hits(int vod_hits) {
            this.vod_hits = vod_hits;
        }

        public void setVod_id(long vod_id) {
            this.vod_id = vod_id;
        }

        public void setVod_name(String vod_name) {
            this.vod_name = vod_name;
        }

        public void setVod_pic(String vod_pic) {
            this.vod_pic = vod_pic;
        }

        public void setVod_play_from(String vod_play_from) {
            this.vod_play_from = vod_play_from;
        }

        public void setVod_remarks(String vod_remarks) {
            this.vod_remarks = vod_remarks;
        }

        public void setVod_score(String vod_score) {
            this.vod_score = vod_score;
        }

        public void setVod_year(String vod_year) {
            this.vod_year = vod_year;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }
    }
}
