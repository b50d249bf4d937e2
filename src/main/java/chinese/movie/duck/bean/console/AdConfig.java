/*
 * Holds the app's ad settings as a tree of public fields: AdConfig wraps one AdDTO, which carries
 * an enable value and an IdentityDTO of string ids, one per ad slot. There are no accessors, so
 * callers read and assign the fields directly.
 */
package chinese.movie.duck.bean.console;

import decoder.StringDecoder;

/**
 * 应用广告配置
 */
public class AdConfig {


    public AdDTO ad;

    public static class AdDTO {
        public int enable;

        /**
         * 具体的广告唯一标识
         */
        public IdentityDTO identity;

        public static class IdentityDTO {

            public String history_id;
            public String open_id;
            public String download_id;
            public String download_id_interstitial;
            public String detail_id;
            public String detail_mrec_id;
            public String switch_episode;
            public String cast_screen_id;

            /**
             * ad_mode is the only field with an initializer; it takes the result of a
             * StringDecoder.decode call each time an IdentityDTO is created, while every other
             * field here starts null.
             */
            public String ad_mode = StringDecoder.decode("", "");
            public String splash_id;
            public String app_key_ir;
            public String favorite_banner_id;
            public String record_banner_id;

            public String search_banner_id;
            public String rank_banner_id;
            public String download_banner_id;


        }
    }
}
