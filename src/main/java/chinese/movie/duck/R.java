package chinese.movie.duck;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int slide_in_from_bottom = 0x7f010022;
        public static final int slide_out_from_bottom = 0x7f010023;
        public static final int translate_in = 0x7f010024;
        public static final int translate_out = 0x7f010025;
    }

    public static final class color {
        private color() {}

        public static final int bg_duration = 0x7f060040;
        public static final int bg_toast = 0x7f060041;
        public static final int black = 0x7f060042;
        public static final int btn_cancel = 0x7f06004d;
        public static final int colorAccent = 0x7f060055;
        public static final int colorPrimary = 0x7f060056;
        public static final int dkplayer_theme_color = 0x7f06008d;
        public static final int dkplayer_theme_color_translucent = 0x7f06008e;
        public static final int main_bg = 0x7f0601d3;
        public static final int notify_resume_bg = 0x7f0602ab;
        public static final int status_bar = 0x7f0602bc;
        public static final int text_hint = 0x7f0602c6;
        public static final int text_main = 0x7f0602c7;
        public static final int text_sub = 0x7f0602c8;
        public static final int theme_color = 0x7f0602c9;
        public static final int theme_color20 = 0x7f0602ca;
        public static final int transparent = 0x7f0602cd;
        public static final int transparent30 = 0x7f0602ce;
        public static final int white = 0x7f060305;
    }

    public static final class dimen {
        private dimen() {}

        public static final int banner_height = 0x7f070080;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_banner_blur = 0x7f0800df;
        public static final int bg_btn = 0x7f0800e0;
        public static final int bg_btn_cancel = 0x7f0800e1;
        public static final int bg_btn_unavailable = 0x7f0800e2;
        public static final int bg_duration = 0x7f0800e3;
        public static final int bg_item_video_normal = 0x7f0800e4;
        public static final int bg_item_video_selected = 0x7f0800e5;
        public static final int bg_pop_bottom = 0x7f0800e6;
        public static final int bg_pop_center = 0x7f0800e7;
        public static final int bg_progressbar_paused = 0x7f0800e8;
        public static final int bg_remark = 0x7f0800e9;
        public static final int bg_score = 0x7f0800ea;
        public static final int bg_setting_item = 0x7f0800eb;
        public static final int bg_splash = 0x7f0800ec;
        public static final int bg_splash_size = 0x7f0800ed;
        public static final int bg_toast = 0x7f0800ee;
        public static final int dot_line_count = 0x7f080137;
        public static final int icon_arrow_up = 0x7f080143;
        public static final int icon_back = 0x7f080144;
        public static final int icon_category = 0x7f080145;
        public static final int icon_check_normal = 0x7f080146;
        public static final int icon_check_selected = 0x7f080147;
        public static final int icon_close = 0x7f080148;
        public static final int icon_download = 0x7f080149;
        public static final int icon_download_download = 0x7f08014a;
        public static final int icon_download_edit = 0x7f08014b;
        public static final int icon_download_more = 0x7f08014c;
        public static final int icon_download_pause = 0x7f08014d;
        public static final int icon_download_retry = 0x7f08014e;
        public static final int icon_edit_close = 0x7f08014f;
        public static final int icon_edit_delete = 0x7f080150;
        public static final int icon_fold = 0x7f080153;
        public static final int icon_fresh = 0x7f080154;
        public static final int icon_home = 0x7f080155;
        public static final int icon_library = 0x7f080156;
        public static final int icon_logo = 0x7f080157;
        public static final int icon_mine = 0x7f080158;
        public static final int icon_mine_download = 0x7f080159;
        public static final int icon_mine_favorite = 0x7f08015a;
        public static final int icon_mine_record = 0x7f08015b;
        public static final int icon_more_share = 0x7f08015c;
        public static final int icon_movie_empty = 0x7f08015d;
        public static final int icon_rank = 0x7f080162;
        public static final int icon_search = 0x7f080163;
        public static final int icon_setting_enter = 0x7f080164;
        public static final int icon_settings_rate1 = 0x7f080165;
        public static final int icon_settings_rate2 = 0x7f080166;
        public static final int icon_settings_rate3 = 0x7f080167;
        public static final int icon_settings_rate4 = 0x7f080168;
        public static final int icon_settings_rate5 = 0x7f080169;
        public static final int icon_star_normal = 0x7f08016a;
        public static final int icon_star_selected = 0x7f08016b;
        public static final int img_vod_placeholder = 0x7f08016c;
        public static final int img_vod_placeholder_banner = 0x7f08016d;
        public static final int native_video_seek_progress = 0x7f080211;
        public static final int native_video_seek_thumb = 0x7f080212;
        public static final int selector_btn_bg = 0x7f080220;
        public static final int selector_nav_txt_color = 0x7f080221;
    }

    public static final class id {
        private id() {}

        public static final int banner = 0x7f0a00a7;
        public static final int btnCancel = 0x7f0a00bf;
        public static final int btnDebug = 0x7f0a00c0;
        public static final int btnFeedback = 0x7f0a00c1;
        public static final int btnRate = 0x7f0a00c2;
        public static final int btnShare = 0x7f0a00c3;
        public static final int btnSubmit = 0x7f0a00c4;
        public static final int btnUpdate = 0x7f0a00c5;
        public static final int editText = 0x7f0a0125;
        public static final int etSearch = 0x7f0a012f;
        public static final int flContainer = 0x7f0a0149;
        public static final int ivBack = 0x7f0a0180;
        public static final int ivBannerPic = 0x7f0a0181;
        public static final int ivBannerPicBg = 0x7f0a0182;
        public static final int ivCastMute = 0x7f0a0184;
        public static final int ivCastPause = 0x7f0a0185;
        public static final int ivCastPlay = 0x7f0a0186;
        public static final int ivCastStop = 0x7f0a0187;
        public static final int ivCastVoice = 0x7f0a0188;
        public static final int ivCheck = 0x7f0a0189;
        public static final int ivCheckAll = 0x7f0a018a;
        public static final int ivClear = 0x7f0a018b;
        public static final int ivClearRecentSearch = 0x7f0a018c;
        public static final int ivClose = 0x7f0a018d;
        public static final int ivCloseCast = 0x7f0a018e;
        public static final int ivCloseTip = 0x7f0a018f;
        public static final int ivDelete = 0x7f0a0190;
        public static final int ivDownload = 0x7f0a0191;
        public static final int ivDownloadMore = 0x7f0a0192;
        public static final int ivDownloadStatus = 0x7f0a0193;
        public static final int ivEdit = 0x7f0a0194;
        public static final int ivExitEdit = 0x7f0a0197;
        public static final int ivFavorite = 0x7f0a0198;
        public static final int ivFold = 0x7f0a0199;
        public static final int ivFresh = 0x7f0a019a;
        public static final int ivIcon = 0x7f0a019b;
        public static final int ivRecord = 0x7f0a019e;
        public static final int ivStar = 0x7f0a01a0;
        public static final int ivThumb = 0x7f0a01a1;
        public static final int layoutAd = 0x7f0a01ac;
        public static final int layoutAdHolder = 0x7f0a01ad;
        public static final int layoutBasicInfo = 0x7f0a01ae;
        public static final int layoutBatteryOptimization = 0x7f0a01af;
        public static final int layoutCast = 0x7f0a01b0;
        public static final int layoutDetail = 0x7f0a01b1;
        public static final int layoutEmpty = 0x7f0a01b2;
        public static final int layoutHotSearch = 0x7f0a01b3;
        public static final int layoutLines = 0x7f0a01b4;
        public static final int layoutLoading = 0x7f0a01b5;
        public static final int layoutMineDownload = 0x7f0a01b6;
        public static final int layoutMineFavorite = 0x7f0a01b7;
        public static final int layoutMineRecord = 0x7f0a01b8;
        public static final int layoutPlayer = 0x7f0a01b9;
        public static final int layoutReMarkInfo = 0x7f0a01ba;
        public static final int layoutRecentSearch = 0x7f0a01bb;
        public static final int layoutSimilar = 0x7f0a01bc;
        public static final int layoutSimilarTitle = 0x7f0a01bd;
        public static final int layoutSniffIng = 0x7f0a01be;
        public static final int layoutThumb = 0x7f0a01bf;
        public static final int layoutTipInfo = 0x7f0a01c0;
        public static final int layoutTitle = 0x7f0a01c1;
        public static final int layoutTitleEdit = 0x7f0a01c2;
        public static final int layoutTitleNormal = 0x7f0a01c3;
        public static final int lineBatteryOptimization = 0x7f0a01ca;
        public static final int magicIndicator = 0x7f0a01d9;
        public static final int materialHeader = 0x7f0a01df;
        public static final int navigation = 0x7f0a02be;
        public static final int navigation_home = 0x7f0a02c6;
        public static final int navigation_library = 0x7f0a02c7;
        public static final int navigation_mine = 0x7f0a02c8;
        public static final int navigation_rank = 0x7f0a02c9;
        public static final int pbSniff = 0x7f0a02ea;
        public static final int playerContainer = 0x7f0a02f0;
        public static final int progressBar = 0x7f0a02f6;
        public static final int progressBarMerge = 0x7f0a02f7;
        public static final int ratingBar = 0x7f0a02fb;
        public static final int recyclerView = 0x7f0a02fe;
        public static final int rlSwitchBaseUrlFilm = 0x7f0a0309;
        public static final int rlSwitchVersion = 0x7f0a030a;
        public static final int rlTitle = 0x7f0a030b;
        public static final int root = 0x7f0a030c;
        public static final int rvArea = 0x7f0a0313;
        public static final int rvClass = 0x7f0a0314;
        public static final int rvContent = 0x7f0a0315;
        public static final int rvEpisodes = 0x7f0a0316;
        public static final int rvLines = 0x7f0a0317;
        public static final int rvRecentSearch = 0x7f0a0318;
        public static final int rvSearchResult = 0x7f0a0319;
        public static final int rvSimilar = 0x7f0a031a;
        public static final int rvType = 0x7f0a031b;
        public static final int rvYear = 0x7f0a031c;
        public static final int seekBar = 0x7f0a0332;
        public static final int seekBarVolume = 0x7f0a0333;
        public static final int smartRefreshLayout = 0x7f0a0343;
        public static final int swAutoSwitchLine = 0x7f0a036e;
        public static final int swBannerBlur = 0x7f0a036f;
        public static final int swCheckVpn = 0x7f0a0370;
        public static final int swCloseAd = 0x7f0a0371;
        public static final int swDownloadEpisode = 0x7f0a0372;
        public static final int swFilmSafe = 0x7f0a0373;
        public static final int swPlayPip = 0x7f0a0374;
        public static final int swSkipAudit = 0x7f0a0375;
        public static final int topLayout = 0x7f0a03a3;
        public static final int tvActor = 0x7f0a03bc;
        public static final int tvArea = 0x7f0a03bd;
        public static final int tvBannerName = 0x7f0a03be;
        public static final int tvBaseUrlFilm = 0x7f0a03bf;
        public static final int tvBasicScore = 0x7f0a03c0;
        public static final int tvBlurb = 0x7f0a03c1;
        public static final int tvCancel = 0x7f0a03c2;
        public static final int tvCount = 0x7f0a03c3;
        public static final int tvCurrent = 0x7f0a03c4;
        public static final int tvDay = 0x7f0a03c5;
        public static final int tvDelete = 0x7f0a03c6;
        public static final int tvDes = 0x7f0a03c7;
        public static final int tvDescription = 0x7f0a03c8;
        public static final int tvDeviceNo = 0x7f0a03c9;
        public static final int tvDirector = 0x7f0a03ca;
        public static final int tvDownloadList = 0x7f0a03cb;
        public static final int tvDownloadPath = 0x7f0a03cc;
        public static final int tvDownloadProgress = 0x7f0a03cd;
        public static final int tvDuration = 0x7f0a03ce;
        public static final int tvEpisode = 0x7f0a03cf;
        public static final int tvIndex = 0x7f0a03d0;
        public static final int tvLines = 0x7f0a03d1;
        public static final int tvMakers = 0x7f0a03d2;
        public static final int tvMonth = 0x7f0a03d3;
        public static final int tvMore = 0x7f0a03d4;
        public static final int tvMsg = 0x7f0a03d5;
        public static final int tvName = 0x7f0a03d6;
        public static final int tvReDownload = 0x7f0a03d7;
        public static final int tvReMark = 0x7f0a03d8;
        public static final int tvScore = 0x7f0a03d9;
        public static final int tvSearch = 0x7f0a03da;
        public static final int tvSelectCount = 0x7f0a03db;
        public static final int tvShare = 0x7f0a03dc;
        public static final int tvSimilarActor = 0x7f0a03dd;
        public static final int tvSimilarVod = 0x7f0a03de;
        public static final int tvSize = 0x7f0a03df;
        public static final int tvSniffTip = 0x7f0a03e0;
        public static final int tvSpace = 0x7f0a03e1;
        public static final int tvStatus = 0x7f0a03e2;
        public static final int tvSubmit = 0x7f0a03e3;
        public static final int tvTime = 0x7f0a03e4;
        public static final int tvTip = 0x7f0a03e5;
        public static final int tvTitle = 0x7f0a03e6;
        public static final int tvType = 0x7f0a03e7;
        public static final int tvUpdate = 0x7f0a03e8;
        public static final int tvUpdateProgress = 0x7f0a03e9;
        public static final int tvVersion = 0x7f0a03ea;
        public static final int tvWeek = 0x7f0a03eb;
        public static final int tvWord = 0x7f0a03ec;
        public static final int tvYear = 0x7f0a03ed;
        public static final int videoPlayer = 0x7f0a0408;
        public static final int viewPager = 0x7f0a040a;
        public static final int webParent = 0x7f0a0414;
        public static final int webViewContainer = 0x7f0a0415;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_book = 0x7f0d002d;
        public static final int activity_debug = 0x7f0d002e;
        public static final int activity_download = 0x7f0d002f;
        public static final int activity_episode_download = 0x7f0d0030;
        public static final int activity_favorite = 0x7f0d0031;
        public static final int activity_launch = 0x7f0d0032;
        public static final int activity_line_play = 0x7f0d0033;
        public static final int activity_local_play = 0x7f0d0034;
        public static final int activity_main = 0x7f0d0035;
        public static final int activity_notify = 0x7f0d0036;
        public static final int activity_record = 0x7f0d0037;
        public static final int activity_search = 0x7f0d0038;
        public static final int fragment_home = 0x7f0d0064;
        public static final int fragment_home_catrgory = 0x7f0d0065;
        public static final int fragment_hot_search_category = 0x7f0d0066;
        public static final int fragment_library = 0x7f0d0067;
        public static final int fragment_mine = 0x7f0d0068;
        public static final int fragment_rank = 0x7f0d0069;
        public static final int fragment_rank_catrgory = 0x7f0d006a;
        public static final int item_banner = 0x7f0d006b;
        public static final int item_cast = 0x7f0d006c;
        public static final int item_downloaded = 0x7f0d006d;
        public static final int item_downloading = 0x7f0d006e;
        public static final int item_episode = 0x7f0d006f;
        public static final int item_episode_check = 0x7f0d0070;
        public static final int item_episode_play = 0x7f0d0071;
        public static final int item_gird_item = 0x7f0d0072;
        public static final int item_home_item = 0x7f0d0073;
        public static final int item_hot_search = 0x7f0d0074;
        public static final int item_library_search = 0x7f0d0075;
        public static final int item_line = 0x7f0d0076;
        public static final int item_play_list = 0x7f0d0077;
        public static final int item_recent_search = 0x7f0d0078;
        public static final int item_search_film = 0x7f0d0079;
        public static final int item_speed = 0x7f0d007a;
        public static final int item_vod_lies = 0x7f0d007b;
        public static final int item_watch_vod_record = 0x7f0d007c;
        public static final int layout_home_item_banner = 0x7f0d007d;
        public static final int layout_movie_empty = 0x7f0d007e;
        public static final int pop_cast_landscape = 0x7f0d00f1;
        public static final int pop_cast_portrait = 0x7f0d00f2;
        public static final int pop_check_episode = 0x7f0d00f3;
        public static final int pop_confirm = 0x7f0d00f4;
        public static final int pop_download_episode = 0x7f0d00f5;
        public static final int pop_download_more = 0x7f0d00f6;
        public static final int pop_feedback = 0x7f0d00f7;
        public static final int pop_loading = 0x7f0d00f8;
        public static final int pop_play_list_landscape = 0x7f0d00f9;
        public static final int pop_play_list_portrait = 0x7f0d00fa;
        public static final int pop_rank_type = 0x7f0d00fb;
        public static final int pop_rate = 0x7f0d00fc;
        public static final int pop_speed_landscape = 0x7f0d00fd;
        public static final int pop_speed_portrait = 0x7f0d00fe;
        public static final int pop_switch_version = 0x7f0d00ff;
        public static final int pop_update = 0x7f0d0100;
        public static final int pop_vod_lines = 0x7f0d0101;
    }

    public static final class menu {
        private menu() {}

        public static final int navigation = 0x7f0e0004;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0f0002;
        public static final int ic_launcher_background = 0x7f0f0003;
        public static final int ic_launcher_foreground = 0x7f0f0004;
        public static final int ic_launcher_round = 0x7f0f0005;
    }

    public static final class string {
        private string() {}

        public static final int all = 0x7f12006d;
        public static final int already_download = 0x7f12006e;
        public static final int app_name = 0x7f120070;
        public static final int auto_switch_line = 0x7f120075;
        public static final int banner_indicator = 0x7f120076;
        public static final int cancel = 0x7f120080;
        public static final int cancel_favorite_success = 0x7f120081;
        public static final int cast = 0x7f120082;
        public static final int check_episode = 0x7f120086;
        public static final int com_crashlytics_android_build_id = 0x7f120089;
        public static final int data_empty = 0x7f12009d;
        public static final int debug_mode = 0x7f12009e;
        public static final int delete = 0x7f1200a0;
        public static final int delete_favorite_des = 0x7f1200a1;
        public static final int delete_files = 0x7f1200a2;
        public static final int delete_files_des = 0x7f1200a3;
        public static final int delete_record_des = 0x7f1200a4;
        public static final int deleting_file = 0x7f1200a5;
        public static final int download_episode = 0x7f1200ae;
        public static final int download_error = 0x7f1200af;
        public static final int download_in_background = 0x7f1200b0;
        public static final int download_list = 0x7f1200b1;
        public static final int download_location = 0x7f1200b2;
        public static final int download_merege = 0x7f1200b3;
        public static final int download_notify = 0x7f1200b4;
        public static final int download_pause = 0x7f1200b5;
        public static final int download_pending = 0x7f1200b6;
        public static final int download_progress = 0x7f1200b7;
        public static final int download_success = 0x7f1200b8;
        public static final int download_tip = 0x7f1200b9;
        public static final int download_type = 0x7f1200ba;
        public static final int episodes = 0x7f1200cc;
        public static final int exit_tip = 0x7f1200ce;
        public static final int favorite_success = 0x7f1200de;
        public static final int feedback_hint = 0x7f1200df;
        public static final int file_not_exist = 0x7f1200e0;
        public static final int film_description = 0x7f1200e1;
        public static final int first_episode = 0x7f1200e2;
        public static final int gcm_defaultSenderId = 0x7f1200e3;
        public static final int google_api_key = 0x7f1200e4;
        public static final int google_app_id = 0x7f1200e5;
        public static final int google_crash_reporting_api_key = 0x7f1200e6;
        public static final int google_storage_bucket = 0x7f1200e7;
        public static final int help_amp_feedback = 0x7f1200e9;
        public static final int home_pager = 0x7f1200eb;
        public static final int hot_search = 0x7f1200ec;
        public static final int last_episode = 0x7f1200f0;
        public static final int latest_version = 0x7f1200f1;
        public static final int launch = 0x7f1200f2;
        public static final int library_pager = 0x7f1200f3;
        public static final int loading = 0x7f1200f4;
        public static final int mine_download = 0x7f120134;
        public static final int mine_favorite = 0x7f120135;
        public static final int mine_pager = 0x7f120136;
        public static final int mine_record = 0x7f120137;
        public static final int more = 0x7f120138;
        public static final int no_application_responed = 0x7f12015d;
        public static final int no_score = 0x7f12015e;
        public static final int nofity_download_complete = 0x7f12015f;
        public static final int not_support_download = 0x7f120160;
        public static final int notify_download_downloading = 0x7f120161;
        public static final int ok = 0x7f120162;
        public static final int play_error = 0x7f120168;
        public static final int play_fail = 0x7f120169;
        public static final int play_list = 0x7f12016a;
        public static final int project_id = 0x7f12016b;
        public static final int rank_pager = 0x7f12016c;
        public static final int rank_type_day = 0x7f12016d;
        public static final int rank_type_month = 0x7f12016e;
        public static final int rank_type_week = 0x7f12016f;
        public static final int rate_des = 0x7f120170;
        public static final int rate_des_1_4 = 0x7f120171;
        public static final int rate_des_5 = 0x7f120172;
        public static final int rate_title = 0x7f120173;
        public static final int re_download = 0x7f120174;
        public static final int recent_search = 0x7f120175;
        public static final int rename = 0x7f120176;
        public static final int search_actor = 0x7f120177;
        public static final int search_area = 0x7f120178;
        public static final int search_blurb = 0x7f120179;
        public static final int search_director = 0x7f12017a;
        public static final int search_episode = 0x7f12017b;
        public static final int search_hint = 0x7f12017c;
        public static final int search_line = 0x7f12017d;
        public static final int search_remark = 0x7f12017f;
        public static final int search_score = 0x7f120180;
        public static final int search_time = 0x7f120181;
        public static final int search_year = 0x7f120182;
        public static final int select_count = 0x7f120183;
        public static final int share = 0x7f120184;
        public static final int share_app = 0x7f120185;
        public static final int share_app_des = 0x7f120186;
        public static final int similar_actor = 0x7f120187;
        public static final int similar_vod = 0x7f120188;
        public static final int space = 0x7f120189;
        public static final int submit = 0x7f120194;
        public static final int sure_to_clear_recent_search = 0x7f120195;
        public static final int sure_to_close_video_tip = 0x7f120196;
        public static final int switch_lines = 0x7f120197;
        public static final int tag_dongman = 0x7f120198;
        public static final int tag_movie = 0x7f120199;
        public static final int tag_tv = 0x7f12019a;
        public static final int tag_zongyi = 0x7f12019b;
        public static final int thanks_feedback = 0x7f12019c;
        public static final int transition_thumb = 0x7f12019d;
        public static final int unknow = 0x7f120233;
        public static final int unlock_download = 0x7f120234;
        public static final int unlock_download_description = 0x7f120235;
        public static final int unlock_download_title = 0x7f120236;
        public static final int update = 0x7f120237;
        public static final int update_progress = 0x7f120238;
        public static final int version_update = 0x7f120239;
        public static final int video_speed = 0x7f12023a;
        public static final int video_tip = 0x7f12023b;
        public static final int vod_lines = 0x7f12023c;
    }

    public static final class style {
        private style() {}

        public static final int AppSplash = 0x7f13002b;
        public static final int TabText = 0x7f13019e;
        public static final int Theme_DuckMovie = 0x7f13023e;
        public static final int bottom_tab_title_active = 0x7f13044a;
        public static final int bottom_tab_title_inactive = 0x7f13044b;
    }

    public static final class xml {
        private xml() {}

        public static final int network_security_config = 0x7f150001;
    }
}
