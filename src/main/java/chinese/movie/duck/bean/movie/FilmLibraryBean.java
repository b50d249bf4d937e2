/*
 * Describes one page of a film listing: limit, page and total frame a list of ListBean entries,
 * and each entry is a short summary of one title with ids, name, picture, class, score, level and
 * remarks. Every member is a private field behind a plain getter and setter with no checks, so the
 * class only carries data between whatever fills it and whatever reads it.
 */
package chinese.movie.duck.bean.movie;

import java.util.List;

public class FilmLibraryBean {


    private int limit;
    /**
     * list is null until setList is called, and getList hands back that same list rather than a
     * copy, so a caller that may see an empty response must check for null.
     */
    private List<ListBean> list;
    /**
     * page is held as a String while limit and total are ints, so any paging arithmetic must parse
     * page first.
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



    /**
     * ListBean keeps its ids as long, so values beyond the int range survive; vod_douban_score
     * stays text and must be parsed before it can be compared.
     */
    public static class ListBean {
        private long type_id;
        private long type_pid;
        private String vod_class;
        private String vod_douban_score;
        private long vod_id;
        /**
         * vod_levels reads 0 when it was never set.
         */
        private int vod_levels;
        private String vod_name;
        private String vod_pic;
        private String vod_play_from;
        private String vod_remarks;

        public long getType_id() {
            return type_id;
        }

        public long getType_pid() {
            return type_pid;
        }

        public String getVod_class() {
            return vod_class;
        }

        public String getVod_douban_score() {
            return vod_douban_score;
        }

        public long getVod_id() {
            return vod_id;
        }

        public int getVod_levels() {
            return vod_levels;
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

        public void setType_id(long type_id) {
            this.type_id = type_id;
        }

        public void setType_pid(long type_pid) {
            this.type_pid = type_pid;
        }

        public void setVod_class(String vod_class) {
            this.vod_class = vod_class;
        }

        public void setVod_douban_score(String vod_douban_score) {
            this.vod_douban_score = vod_douban_score;
        }

        public void setVod_id(long vod_id) {
            this.vod_id = vod_id;
        }

        public void setVod_levels(int vod_levels) {
            this.vod_levels = vod_levels;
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
    }
}
