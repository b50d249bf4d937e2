/*
 * Describes one home-screen category: its id and name, a list of ChildBean subcategories each with
 * its own id and name, and a TypeExtendBean with area, class, language and year strings. Fields
 * are private and reach callers only through getters and setters.
 */
package chinese.movie.duck.bean.movie;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类显示bean
 */
public class HomeCategoryBean {


    /**
     * child is null until set, and getChild returns that same list, so edits made through it
     * change this bean.
     */
    private List<ChildBean> child;
    private TypeExtendBean type_extend;
    private long type_id;
    private String type_name;

    public List<ChildBean> getChild() {
        return child;
    }

    public TypeExtendBean getType_extend() {
        return type_extend;
    }

    public long getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    public void setType_extend(TypeExtendBean type_extend) {
        this.type_extend = type_extend;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public static class TypeExtendBean {
        private String area;
        /**
         * Gson maps the JSON key "class" onto classX through this annotation, since class is a
         * Java keyword and cannot name a field.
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

    /**
     * ChildBean holds only an id and a name; its type_id is a long like the parent's, so the two
     * compare directly.
     */
    public static class ChildBean {
        private long type_id;
        private String type_name;

        public long getType_id() {
            return type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_id(long type_id) {
            this.type_id = type_id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
