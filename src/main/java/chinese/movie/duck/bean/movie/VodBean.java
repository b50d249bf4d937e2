/*
 * Holds the full details of one title: ids, name, people, area, language, descriptive text,
 * scores, times, and the play source and url strings, plus two maps, header and parseInfo, carried
 * alongside them. Every field is private and reached through a plain getter and setter with no
 * checks, so whatever is set is returned unchanged.
 */
package chinese.movie.duck.bean.movie;

import java.util.HashMap;

public class VodBean {


    /**
     * header maps each string key to its own map of string pairs; getHeader returns this nested
     * map itself, so a caller's changes are seen by every other reader of the bean.
     */
    private HashMap<String, HashMap<String, String>> header;
    /**
     * parseInfo is a single-level string map and stays null until setParseInfo is called.
     */
    private HashMap<String, String> parseInfo;

    /**
     * type_id and type_id_1 are both long and read 0 when unset, so a 0 here may simply mean the
     * value was never set.
     */
    private long type_id;
    private long type_id_1;
    private String vod_actor;
    private String vod_area;
    private String vod_blurb;
    private String vod_director;
    private String vod_douban_score;
    private long vod_id;
    private String vod_lang;
    private String vod_name;
    private String vod_pic;
    /**
     * vod_play_from, vod_play_url and vod_player are kept as raw strings; nothing here splits or
     * checks them, so any parsing is left to the reader.
     */
    private String vod_play_from;
    private String vod_play_url;
    private String vod_player;
    private String vod_remarks;
    /**
     * vod_score and vod_douban_score are both text, so comparing them needs parsing first.
     */
    private String vod_score;
    /**
     * vod_time and vod_time_add are long values passed through untouched; this class applies no
     * unit or time zone to them.
     */
    private long vod_time;
    private long vod_time_add;
    /**
     * vod_year is a String here, like the other year fields in these beans.
     */
    private String vod_year;


    public HashMap<String, HashMap<String, String>> getHeader() {
        return header;
    }

    public HashMap<String, String> getParseInfo() {
        return parseInfo;
    }

    public long getType_id() {
        return type_id;
    }

    public long getType_id_1() {
        return type_id_1;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public String getVod_area() {
        return vod_area;
    }

    public String getVod_blurb() {
        return vod_blurb;
    }

    public String getVod_director() {
        return vod_director;
    }

    public String getVod_douban_score() {
        return vod_douban_score;
    }

    public long getVod_id() {
        return vod_id;
    }

    public String getVod_lang() {
        return vod_lang;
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

    public String getVod_play_url() {
        return vod_play_url;
    }

    public String getVod_player() {
        return vod_player;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public String getVod_score() {
        return vod_score;
    }

    public long getVod_time() {
        return vod_time;
    }

    public long getVod_time_add() {
        return vod_time_add;
    }

    public String getVod_year() {
        return vod_year;
    }

    public void setHeader(HashMap<String, HashMap<String, String>> header) {
        this.header = header;
    }

    public void setParseInfo(HashMap<String, String> parseInfo) {
        this.parseInfo = parseInfo;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    public void setType_id_1(long type_id_1) {
        this.type_id_1 = type_id_1;
    }

    public void setVod_actor(String vod_actor) {
        this.vod_actor = vod_actor;
    }

    public void setVod_area(String vod_area) {
        this.vod_area = vod_area;
    }

    public void setVod_blurb(String vod_blurb) {
        this.vod_blurb = vod_blurb;
    }

    public void setVod_director(String vod_director) {
        this.vod_director = vod_director;
    }

    public void setVod_douban_score(String vod_douban_score) {
        this.vod_douban_score = vod_douban_score;
    }

    public void setVod_id(long vod_id) {
        this.vod_id = vod_id;
    }

    public void setVod_lang(String vod_lang) {
        this.vod_lang = vod_lang;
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

    public void setVod_play_url(String vod_play_url) {
        this.vod_play_url = vod_play_url;
    }

    public void setVod_player(String vod_player) {
        this.vod_player = vod_player;
    }

    public void setVod_remarks(String vod_remarks) {
        this.vod_remarks = vod_remarks;
    }

    public void setVod_score(String vod_score) {
        this.vod_score = vod_score;
    }

    public void setVod_time(long vod_time) {
        this.vod_time = vod_time;
    }

    public void setVod_time_add(long vod_time_add) {
        this.vod_time_add = vod_time_add;
    }

    public void setVod_year(String vod_year) {
        this.vod_year = vod_year;
    }
}
