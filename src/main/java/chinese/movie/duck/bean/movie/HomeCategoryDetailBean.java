/*
 * Describes the content of a category detail screen: a TypeExtendBean of filter strings and a list
 * of ClassesBean sections, each with a name, a numeric type, a banner flag and its own list of
 * VodsBean titles. Readers walk from the detail object to a section and then to its titles, each
 * level only through getters. The TypeExtendBean here is its own class, separate from
 * HomeCategoryBean.TypeExtendBean despite having the same fields, so an instance of one cannot be
 * assigned to the other.
 */
package chinese.movie.duck.bean.movie;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类详情bean
 */
public class HomeCategoryDetailBean {


    /**
     * classes is null until set; getClasses returns the stored list, not a copy.
     */
    private List<ClassesBean> classes;
    private TypeExtendBean type_extend;

    public List<ClassesBean> getClasses() {
        return classes;
    }

    public TypeExtendBean getType_extend() {
        return type_extend;
    }

    public void setClasses(List<ClassesBean> classes) {
        this.classes = classes;
    }

    public void setType_extend(TypeExtendBean type_extend) {
        this.type_extend = type_extend;
    }


    public static class TypeExtendBean {
        private String area;
        /**
         * This annotation lets Gson read the JSON key "class" into classX, because class itself
         * cannot be a field name.
         */
        @SerializedName("class")
        private String classX;
        private String lang;
        private String year;

        public String getArea() {
            return area;
        }

        public String getClassX() {
            return classX;
        }

        public String getLang() {
            return lang;
        }

        public String getYear() {
            return year;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    public static class ClassesBean {


        /**
         * banner is false when unset; its getter is isBanner, the JavaBeans form for a boolean
         * property.
         */
        private boolean banner;
        private String name;
        private long type;
        /**
         * Each section owns its own vods list, and a null list means no titles were set for that
         * section.
         */
        private List<VodsBean> vods;

        public String getName() {
            return name;
        }

        public long getType() {
            return type;
        }

        public List<VodsBean> getVods() {
            return vods;
        }

        public boolean isBanner() {
            return banner;
        }

        public void setBanner(boolean banner) {
            this.banner = banner;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(long type) {
            this.type = type;
        }

        public void setVods(List<VodsBean> vods) {
            this.vods = vods;
        }



        /**
         * VodsBean adds vod_pic_slide and vod_utb to the usual title summary fields; vod_pic_slide
         * is a second picture string kept next to vod_pic.
         */
        public static class VodsBean {
            private long type_id;
            private long type_pid;
            /**
             * The douban score stays a String, so ordering titles by score needs parsing first.
             */
            private String vod_douban_score;
            private long vod_id;
            private int vod_levels;
            private String vod_name;
            private String vod_pic;
            private String vod_pic_slide;
            private String vod_remarks;
            /**
             * vod_utb is 0 when never set; InitBean carries a field with the same name.
             */
            private int vod_utb;

            public long getType_id() {
                return type_id;
            }

            public long getType_pid() {
                return type_pid;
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

            public String getVod_pic_slide() {
                return vod_pic_slide;
            }

            public String getVod_remarks() {
                return vod_remarks;
            }

            public int getVod_utb() {
                return vod_utb;
            }

            public void setType_id(long type_id) {
                this.type_id = type_id;
            }

            public void setType_pid(int type_pid) {
                this.type_pid = type_pid;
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

            public void setVod_pic_slide(String vod_pic_slide) {
                this.vod_pic_slide = vod_pic_slide;
            }

            public void setVod_remarks(String vod_remarks) {
                this.vod_remarks = vod_remarks;
            }

            public void setVod_utb(int vod_utb) {
                this.vod_utb = vod_utb;
            }
        }
    }
}
