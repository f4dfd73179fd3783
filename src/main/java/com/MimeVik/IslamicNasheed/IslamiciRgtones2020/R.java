package com.MimeVik.IslamicNasheed.IslamiciRgtones2020;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int anim_left_to_right = 0x7f01000c;

    public static int anim_right_to_left = 0x7f01000d;

    public static int bottom_sheet_slide_down = 0x7f01000e;

    public static int bottom_sheet_slide_up = 0x7f01000f;

    public static int fadeout = 0x7f010020;
  }

  public static final class color {
    private color() {}

    public static int bg_color = 0x7f06003f;

    public static int black = 0x7f060040;

    public static int dark_90 = 0x7f06005e;

    public static int green = 0x7f06008d;

    public static int grey = 0x7f06008e;

    public static int grey2 = 0x7f06008f;

    public static int ic_launcher_background = 0x7f060092;

    public static int pink = 0x7f060323;

    public static int purple = 0x7f06032c;

    public static int purple_200 = 0x7f06032d;

    public static int purple_500 = 0x7f06032e;

    public static int purple_700 = 0x7f06032f;

    public static int shimmerColorFull = 0x7f060336;

    public static int teal_200 = 0x7f06033d;

    public static int teal_700 = 0x7f06033e;

    public static int transparent = 0x7f060341;

    public static int white = 0x7f060342;
  }

  public static final class dimen {
    private dimen() {}

    public static int actionBarSize = 0x7f070051;

    public static int activity_horizontal_margin = 0x7f070052;

    public static int activity_vertical_margin = 0x7f070053;

    public static int appbar_padding_top = 0x7f070077;

    public static int fab_margin = 0x7f0700c2;

    public static int form_height = 0x7f0700c6;

    public static int grid_space_wallpaper = 0x7f0700c7;

    public static int icon_size = 0x7f0700cf;

    public static int margin_default = 0x7f070257;

    public static int margin_large = 0x7f070258;

    public static int margin_small = 0x7f070259;

    public static int nav_header_height = 0x7f070345;

    public static int nav_header_vertical_spacing = 0x7f070346;

    public static int pageMargin = 0x7f070356;

    public static int pageMarginAndoffset = 0x7f070357;

    public static int pagerHeight = 0x7f070358;

    public static int pagerOffset = 0x7f070359;

    public static int spacing_large = 0x7f07035b;

    public static int spacing_medium = 0x7f07035c;

    public static int spacing_middle = 0x7f07035d;

    public static int spacing_mlarge = 0x7f07035e;

    public static int spacing_mxlarge = 0x7f07035f;

    public static int spacing_small = 0x7f070360;

    public static int spacing_smlarge = 0x7f070361;

    public static int spacing_xlarge = 0x7f070362;

    public static int spacing_xmedium = 0x7f070363;

    public static int spacing_xmlarge = 0x7f070364;

    public static int spacing_xsmall = 0x7f070365;

    public static int spacing_xxlarge = 0x7f070366;

    public static int spacing_xxsmall = 0x7f070367;

    public static int spacing_xxxlarge = 0x7f070368;

    public static int text_size_button = 0x7f070371;

    public static int text_size_title_1 = 0x7f070372;

    public static int text_size_title_2 = 0x7f070373;

    public static int viewpager_margin_overlap = 0x7f07037c;

    public static int viewpager_margin_overlap_payment = 0x7f07037d;

    public static int wallpaper_corner_radius = 0x7f07037e;
  }

  public static final class drawable {
    private drawable() {}

    public static int baseline_stop_24 = 0x7f080106;

    public static int bg_ad = 0x7f080107;

    public static int bg_call_to_action_ad = 0x7f080108;

    public static int bg_empty = 0x7f080109;

    public static int border_radius_10dp = 0x7f08010a;

    public static int border_radius_10dp_1 = 0x7f08010b;

    public static int border_radius_20dp = 0x7f08010c;

    public static int border_radius_top = 0x7f08010d;

    public static int circular_white_bg = 0x7f080116;

    public static int circular_white_bg_border = 0x7f080117;

    public static int clock = 0x7f080118;

    public static int contact = 0x7f08012e;

    public static int dark_gradient = 0x7f08012f;

    public static int drawer_icon = 0x7f080135;

    public static int gradient_bg_0 = 0x7f080138;

    public static int gradient_bg_1 = 0x7f080139;

    public static int gradient_bg_2 = 0x7f08013a;

    public static int gradient_bg_3 = 0x7f08013b;

    public static int gradient_bg_4 = 0x7f08013c;

    public static int gradient_bg_5 = 0x7f08013d;

    public static int gradient_bg_6 = 0x7f08013e;

    public static int ic_back = 0x7f080140;

    public static int ic_back_arrow = 0x7f080141;

    public static int ic_bar = 0x7f080142;

    public static int ic_call_circular = 0x7f080147;

    public static int ic_category = 0x7f08014a;

    public static int ic_crown = 0x7f08014d;

    public static int ic_download = 0x7f08014e;

    public static int ic_heart = 0x7f08014f;

    public static int ic_heart_fill = 0x7f080150;

    public static int ic_heart_fill_pink = 0x7f080151;

    public static int ic_home = 0x7f080152;

    public static int ic_privacy = 0x7f08015b;

    public static int ic_search = 0x7f08015c;

    public static int ic_share = 0x7f08015e;

    public static int ic_trending = 0x7f08015f;

    public static int icon_ads = 0x7f080160;

    public static int loading_bg = 0x7f080163;

    public static int notification_icon = 0x7f0801a6;

    public static int play = 0x7f0801af;

    public static int reward_ad = 0x7f0801b0;

    public static int sound = 0x7f0801b1;

    public static int splash_bg = 0x7f0801b2;

    public static int stop = 0x7f0801b3;

    public static int success = 0x7f0801b4;

    public static int x_bg = 0x7f0801b8;
  }

  public static final class font {
    private font() {}

    public static int clashgrotesk_bold = 0x7f090000;

    public static int clashgrotesk_medium = 0x7f090001;

    public static int clashgrotesk_regular = 0x7f090002;
  }

  public static final class id {
    private id() {}

    public static int action_search = 0x7f0a0040;

    public static int action_settings = 0x7f0a0041;

    public static int adView = 0x7f0a0046;

    public static int ad_advertiser = 0x7f0a0047;

    public static int ad_app_icon = 0x7f0a0048;

    public static int ad_body = 0x7f0a0049;

    public static int ad_call_to_action = 0x7f0a004a;

    public static int ad_headline = 0x7f0a004d;

    public static int ad_price = 0x7f0a004f;

    public static int ad_stars = 0x7f0a0050;

    public static int ad_store = 0x7f0a0051;

    public static int appBarLayout = 0x7f0a0087;

    public static int app_bar_layout = 0x7f0a0088;

    public static int back_arrow = 0x7f0a00a4;

    public static int btn_rate = 0x7f0a00b6;

    public static int categoryFragment = 0x7f0a00b9;

    public static int categoryFragmentID = 0x7f0a00ba;

    public static int category_drawer = 0x7f0a00bb;

    public static int circular_progress_indicator = 0x7f0a00c7;

    public static int close_dialog = 0x7f0a00cc;

    public static int collapsingToolbar = 0x7f0a00ce;

    public static int detailRingtoneFragment = 0x7f0a00e9;

    public static int detailRingtoneFragmentID = 0x7f0a00ea;

    public static int download = 0x7f0a00f2;

    public static int et_search = 0x7f0a0108;

    public static int favoriteFragment = 0x7f0a0114;

    public static int favoriteFragmentID = 0x7f0a0115;

    public static int favorite_drawer = 0x7f0a0116;

    public static int fl_adplaceholder_native = 0x7f0a0124;

    public static int full_item = 0x7f0a0129;

    public static int homeFragment = 0x7f0a0138;

    public static int homeFragmentID = 0x7f0a0139;

    public static int image = 0x7f0a0141;

    public static int indeterminate_progress_bar = 0x7f0a0145;

    public static int ivPremium = 0x7f0a014d;

    public static int iv_back = 0x7f0a014e;

    public static int iv_drawer = 0x7f0a014f;

    public static int iv_image = 0x7f0a0150;

    public static int iv_like = 0x7f0a0151;

    public static int iv_search = 0x7f0a0152;

    public static int iv_set = 0x7f0a0153;

    public static int iv_share = 0x7f0a0154;

    public static int llSuccess = 0x7f0a0164;

    public static int ll_category = 0x7f0a0165;

    public static int ll_favorite = 0x7f0a0166;

    public static int ll_main = 0x7f0a0167;

    public static int ll_set = 0x7f0a0168;

    public static int ll_set_alarm = 0x7f0a0169;

    public static int ll_set_contact = 0x7f0a016a;

    public static int ll_set_notifcation = 0x7f0a016b;

    public static int ll_set_ringtone = 0x7f0a016c;

    public static int ll_trending = 0x7f0a016d;

    public static int lyt_app_detail = 0x7f0a0170;

    public static int lyt_call_to_action = 0x7f0a0171;

    public static int main = 0x7f0a0173;

    public static int main_content = 0x7f0a0174;

    public static int nav_drawer = 0x7f0a01b8;

    public static int nav_graph = 0x7f0a01b9;

    public static int nav_host_fragment = 0x7f0a01ba;

    public static int nav_view = 0x7f0a01bc;

    public static int nested_drawer_content = 0x7f0a01c4;

    public static int nested_scroll = 0x7f0a01c5;

    public static int pbProgress = 0x7f0a01ec;

    public static int play = 0x7f0a01f0;

    public static int play_frame = 0x7f0a01f1;

    public static int privacy_policy_drawer = 0x7f0a01f6;

    public static int progressBar = 0x7f0a01f7;

    public static int ringtones_drawer = 0x7f0a020c;

    public static int rl_main = 0x7f0a020d;

    public static int rl_type = 0x7f0a020e;

    public static int rv_category = 0x7f0a0212;

    public static int rv_ringtone = 0x7f0a0213;

    public static int rv_ringtones = 0x7f0a0214;

    public static int searchFragment = 0x7f0a021f;

    public static int searchFragmentID = 0x7f0a0220;

    public static int search_icon = 0x7f0a0227;

    public static int shimmer_layout = 0x7f0a022f;

    public static int shimmer_layout_ringonte = 0x7f0a0230;

    public static int text_view_watch_ads = 0x7f0a0272;

    public static int title = 0x7f0a027b;

    public static int toolbar = 0x7f0a027f;

    public static int toolbar_title = 0x7f0a0280;

    public static int trendingFragment = 0x7f0a028f;

    public static int trendingFragmentID = 0x7f0a0290;

    public static int trending_drawer = 0x7f0a0291;

    public static int tv_count = 0x7f0a0293;

    public static int tv_empty = 0x7f0a0294;

    public static int tv_title = 0x7f0a0295;

    public static int tvste = 0x7f0a0296;

    public static int viewPager = 0x7f0a029d;

    public static int webView = 0x7f0a02a5;

    public static int webViewFragment = 0x7f0a02a6;

    public static int webViewFragmentID = 0x7f0a02a7;
  }

  public static final class layout {
    private layout() {}

    public static int activity_main = 0x7f0d001c;

    public static int activity_splash = 0x7f0d001d;

    public static int ad_unified_small = 0x7f0d001e;

    public static int ad_unified_small_horizontal = 0x7f0d001f;

    public static int app_bar_layout = 0x7f0d0021;

    public static int category_list_item = 0x7f0d0031;

    public static int category_list_item_horizontal = 0x7f0d0032;

    public static int column_list_shimmer = 0x7f0d0033;

    public static int dialog_subscribe = 0x7f0d0045;

    public static int drawer_navigation_layout = 0x7f0d0046;

    public static int fragment_category = 0x7f0d0047;

    public static int fragment_detail_ringtone = 0x7f0d0048;

    public static int fragment_favorite = 0x7f0d0049;

    public static int fragment_home = 0x7f0d004a;

    public static int fragment_search = 0x7f0d004b;

    public static int fragment_trending = 0x7f0d004c;

    public static int fragment_webview = 0x7f0d004d;

    public static int grid_list_shimmer = 0x7f0d004e;

    public static int item_admob_native_ad = 0x7f0d0051;

    public static int item_admob_native_ad_horizontal = 0x7f0d0052;

    public static int item_pager = 0x7f0d0053;

    public static int main_ringtone_list_item = 0x7f0d0059;

    public static int permission_error_dialog = 0x7f0d00a2;

    public static int set_ringtone_dialog = 0x7f0d00a6;

    public static int shimmer_layout = 0x7f0d00a7;

    public static int shimmer_layout_category = 0x7f0d00a8;

    public static int success_dialog = 0x7f0d00aa;

    public static int success_dialog_v1 = 0x7f0d00ab;
  }

  public static final class menu {
    private menu() {}

    public static int menu_trending = 0x7f0f0002;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_foreground = 0x7f100001;

    public static int ic_launcher_round = 0x7f100002;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 0x7f110000;
  }

  public static final class string {
    private string() {}

    public static int ad_unit_id_app_open = 0x7f14001b;

    public static int ad_unit_id_banner = 0x7f14001c;

    public static int ad_unit_id_interstitial = 0x7f14001d;

    public static int ad_unit_id_native = 0x7f14001e;

    public static int ad_unit_id_rewarded = 0x7f14001f;

    public static int admob_app_id = 0x7f140020;

    public static int alarm_ringtone_set_successfully = 0x7f140057;

    public static int app_name = 0x7f140059;

    public static int categories = 0x7f140073;

    public static int close = 0x7f140078;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f140079;

    public static int contact_ringtone_set_successfully = 0x7f14008c;

    public static int contact_ringtone_success = 0x7f14008d;

    public static int default_web_client_id = 0x7f14008f;

    public static int discover = 0x7f140091;

    public static int enjoying_our_app_let_us_know_in_a_review = 0x7f140092;

    public static int error_permission = 0x7f140095;

    public static int favourites = 0x7f14009c;

    public static int gcm_defaultSenderId = 0x7f14009d;

    public static int google_api_key = 0x7f14009e;

    public static int google_app_id = 0x7f14009f;

    public static int google_crash_reporting_api_key = 0x7f1400a0;

    public static int google_storage_bucket = 0x7f1400a1;

    public static int leave_us_a_review = 0x7f1400a5;

    public static int notification_ringtone_set_successfully = 0x7f14010f;

    public static int permissions = 0x7f14011f;

    public static int policy_privacy_url = 0x7f140120;

    public static int project_id = 0x7f140121;

    public static int publisher_id = 0x7f140122;

    public static int ringtone_downloaded_successfully = 0x7f140123;

    public static int ringtone_set_successfully = 0x7f140124;

    public static int save_to_media = 0x7f14012c;

    public static int search = 0x7f14012d;

    public static int set_alarm_sound = 0x7f140132;

    public static int set_contact = 0x7f140133;

    public static int set_notification = 0x7f140134;

    public static int set_ringtone = 0x7f140135;

    public static int show_loading = 0x7f140136;

    public static int trending = 0x7f14013a;

    public static int watch_video_ad = 0x7f14013b;
  }

  public static final class style {
    private style() {}

    public static int BottomSheetDialogAnimation = 0x7f150147;

    public static int CollapsedTitleTextAppearance = 0x7f15014b;

    public static int ExpandedTitleTextAppearance = 0x7f15014c;

    public static int NoBackgroundDialogTheme = 0x7f150162;

    public static int Theme_App_Starting = 0x7f150239;

    public static int Theme_MusicRingtone = 0x7f1502a4;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f170000;

    public static int data_extraction_rules = 0x7f170001;
  }
}
