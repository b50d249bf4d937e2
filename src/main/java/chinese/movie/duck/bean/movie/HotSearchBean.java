/*
 * Groups hot-search terms into four fixed categories, dongman, movie, tv and zongyi, each a
 * HotBean holding a tag and a list of title strings.
 */
package chinese.movie.duck.bean.movie;

import java.io.Serializable;
import java.util.List;

/**
 * 热搜
 */
public class HotSearchBean {


    private HotBean dongman;
    private HotBean movie;
    private HotBean tv;
    private HotBean zongyi;

    public HotBean getDongman() {
        return dongman;
    }

    public HotBean getMovie() {
        return movie;
    }

    public HotBean getTv() {
        return tv;
    }

    public HotBean getZongyi() {
        return zongyi;
    }

    public void setDongman(HotBean dongman) {
        this.dongman = dongman;
    }

    public void setMovie(HotBean movie) {
        this.movie = movie;
    }

    public void setTv(HotBean tv) {
        this.tv = tv;
    }

    public void setZongyi(HotBean zongyi) {
        this.zongyi = zongyi;
    }

    /**
     * Only HotBean implements Serializable, so a single category's entry can go through Java
     * serialization while HotSearchBean itself cannot.
     */
    public static class HotBean implements Serializable {
        private String tag;
        /**
         * titles is null until set, and getTitles returns that same list.
         */
        private List<String> titles;

        public String getTag() {
            return tag;
        }

        public List<String> getTitles() {
            return titles;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTitles(List<String> titles) {
            this.titles = titles;
        }
    }
}
