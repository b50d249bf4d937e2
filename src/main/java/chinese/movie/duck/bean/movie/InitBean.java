/*
 * Holds two int settings, vod_utb and white_screen, each 0 until its setter is called.
 */
package chinese.movie.duck.bean.movie;

/**
 * 获取参数
 */
public class InitBean {

    private int vod_utb;
    private int white_screen;

    public int getVod_utb() {
        return vod_utb;
    }

    public int getWhite_screen() {
        return white_screen;
    }

    public void setVod_utb(int vod_utb) {
        this.vod_utb = vod_utb;
    }

    public void setWhite_screen(int white_screen) {
        this.white_screen = white_screen;
    }


}
