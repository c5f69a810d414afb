/*
 * Gives fixed names to integer identifiers: the nested Id class holds only public static final int
 * fields with literal values, and callers read them as ResourceIds.Id followed by the field name.
 * There are no methods, no mutable state and no call order to respect. Each field is a
 * compile-time constant, so javac copies its number into any class that reads it, and any of them
 * can serve as a switch case label. Names are listed alphabetically by character code, so capitals
 * and underscores sort before lowercase letters; this order says nothing about the numbers, which
 * are scattered over a range just above 2131755000.
 */
package com.soltavik.common;

/**
 * Declared final and holding nothing of its own besides Id, so the outer class acts only as a
 * namespace; since Id is static, no instance of either class is needed to reach the constants.
 */
public final class ResourceIds {

    /**
     * Because every field here is a constant variable, a read such as ResourceIds.Id.toolbar in
     * another class does not trigger initialization of Id; the number 2131755256 is written into
     * the reading class when that class is compiled. Changing a value here therefore reaches other
     * classes only once they are recompiled, and until then they keep the old number.
     */
    public static final class Id {
        /**
         * All values are positive and sit near the top of the int range: action_share, 2131755819,
         * is only 15,727,828 below Integer.MAX_VALUE (2147483647). Adding two of these ids
         * overflows; for example, action0 plus action_bar, 2131755008 + 2131755009, wraps to
         * -31,457,279.
         */
        public static final int action0 = 2131755008;
        /**
         * Placed next to action0 only because of its name: its value, 2131755817, is 809 above
         * action0's. Neither the position in this list nor a shared prefix tells a reader how two
         * values relate.
         */
        public static final int action_add_favorites = 2131755817;
        public static final int action_bar = 2131755009;
        public static final int action_bar_activity_content = 2131755010;
        public static final int action_bar_container = 2131755011;
        public static final int action_bar_root = 2131755012;
        public static final int action_bar_spinner = 2131755013;
        public static final int action_bar_subtitle = 2131755014;
        public static final int action_bar_title = 2131755015;
        /**
         * action_calibration (2131755814) and action_resetcalibration (2131755815) happen to be
         * adjacent numbers, but nothing in this class enforces that. Deriving one from the other
         * by adding 1 would silently break if either value changed.
         */
        public static final int action_calibration = 2131755814;
        public static final int action_confirm_custom_category = 2131755016;
        public static final int action_confirm_custom_conversions_manager = 2131755017;
        public static final int action_confirm_custom_unit = 2131755018;
        public static final int action_container = 2131755019;
        public static final int action_context_bar = 2131755020;
        public static final int action_copy_to_clipboard = 2131755021;
        public static final int action_create_shortcut = 2131755818;
        public static final int action_delete = 2131755816;
        public static final int action_delete_custom_category = 2131755022;
        public static final int action_delete_custom_unit = 2131755023;
        public static final int action_divider = 2131755024;
        /**
         * These three action_ ids take 2131755763 to 2131755765. Numerically they sit between
         * search_layout (2131755759) and suggestion_list (2131755766), not in the 2131755008 to
         * 2131755038 run or the 2131755805 to 2131755819 run that hold the other action_ names.
         */
        public static final int action_empty_btn = 2131755765;
        public static final int action_exit = 2131755810;
        public static final int action_go_premium = 2131755025;
        public static final int action_image = 2131755026;
        public static final int action_manage_custom_conversions = 2131755027;
        public static final int action_menu_divider = 2131755028;
        public static final int action_menu_presenter = 2131755029;
        public static final int action_mode_bar = 2131755030;
        public static final int action_mode_bar_stub = 2131755031;
        public static final int action_mode_close_button = 2131755032;
        public static final int action_more_apps = 2131755033;
        public static final int action_rate_me = 2131755034;
        public static final int action_refresh_rates = 2131755035;
        public static final int action_report_bug = 2131755809;
        public static final int action_resetcalibration = 2131755815;
        public static final int action_resume = 2131755812;
        public static final int action_search = 2131755807;
        /**
         * action_setting (2131755036) and action_settings (2131755805, two lines below) differ by
         * one letter but are 769 apart. Typing the wrong one still compiles and simply matches a
         * different id.
         */
        public static final int action_setting = 2131755036;
        public static final int action_settings = 2131755805;
        public static final int action_share = 2131755819;
        public static final int action_share_app = 2131755808;
        public static final int action_text = 2131755037;
        public static final int action_translate = 2131755811;
        public static final int action_turn_on_flash_when_start = 2131755806;
        public static final int action_up_btn = 2131755763;
        public static final int action_voice_btn = 2131755764;
        public static final int actions = 2131755038;
        public static final int activity_chooser_view_content = 2131755039;
        public static final int ad_view = 2131755040;
        /**
         * add, multiply, screen, src_atop, src_in and src_over form a consecutive run, 2131755297
         * to 2131755302, even though alphabetical order scatters them across the list.
         */
        public static final int add = 2131755297;
        public static final int add_one_minute = 2131755708;
        public static final int additionalInfo = 2131755041;
        public static final int alert = 2131755305;
        public static final int alertTitle = 2131755042;
        public static final int alignBounds = 2131755334;
        public static final int alignMargins = 2131755335;
        /**
         * all, basic, chains and none take the consecutive values 2131755279 to 2131755282. In
         * this class, a run of adjacent numbers often cuts across unrelated-looking names, so
         * value order and name order must not be confused.
         */
        public static final int all = 2131755279;
        public static final int allUnitsAdView = 2131755043;
        public static final int allUnitsContainerAdView = 2131755044;
        public static final int all_results_conversion_main_list = 2131755045;
        public static final int all_results_single_source_value = 2131755046;
        public static final int all_results_single_target_value = 2131755047;
        public static final int all_units_conversion_list = 2131755048;
        public static final int all_units_conversion_main_list = 2131755049;
        public static final int all_units_line1 = 2131755050;
        public static final int all_units_single_line = 2131755051;
        public static final int all_units_single_unit_name = 2131755477;
        public static final int all_units_single_unit_value = 2131755478;
        public static final int all_units_source_name = 2131755052;
        public static final int all_units_source_value = 2131755410;
        public static final int always = 2131755307;
        /**
         * Value order in this group differs from name order. ambilwarna_dialogView holds
         * 2131755479, followed by viewContainer (480), viewSatBri (481) and viewHue (482), while
         * ambilwarna_alphaCheckered, listed first, is 2131755483. Any table of these must name
         * each constant rather than count from the first one.
         */
        public static final int ambilwarna_alphaCheckered = 2131755483;
        public static final int ambilwarna_alphaCursor = 2131755486;
        public static final int ambilwarna_cursor = 2131755485;
        public static final int ambilwarna_dialogView = 2131755479;
        public static final int ambilwarna_newColor = 2131755490;
        public static final int ambilwarna_oldColor = 2131755489;
        public static final int ambilwarna_overlay = 2131755484;
        public static final int ambilwarna_pref_widget_box = 2131755491;
        public static final int ambilwarna_state = 2131755488;
        public static final int ambilwarna_target = 2131755487;
        public static final int ambilwarna_viewContainer = 2131755480;
        public static final int ambilwarna_viewHue = 2131755482;
        public static final int ambilwarna_viewSatBri = 2131755481;
        public static final int angle_layout = 2131755442;
        public static final int angle_title = 2131755443;
        public static final int appbar = 2131755435;
        public static final int async = 2131755330;
        /**
         * auto (2131755271), dark (272) and light (273) continue into parent, spread, wrap, packed
         * and spread_inside (274 to 278). Below them, visible (267), icon_only (268), standard
         * (269) and wide (270) complete an unbroken run up to none at 282.
         */
        public static final int auto = 2131755271;
        public static final int auto_center = 2131755352;
        public static final int auto_silenced_container = 2131755401;
        public static final int auto_silenced_text = 2131755402;
        /**
         * backspace, 2131755400, is the number right after zero (2131755399), which ends the run
         * of digit-word ids. auto_silenced_container and auto_silenced_text (401, 402) and ok
         * (403) follow it.
         */
        public static final int backspace = 2131755400;
        public static final int basic = 2131755280;
        public static final int beginning = 2131755336;
        public static final int blocking = 2131755331;
        public static final int bottom = 2131755313;
        public static final int bottomSheet = 2131755306;
        public static final int bsp_am_label = 2131755599;
        public static final int bsp_ampm_hitspace = 2131755597;
        public static final int bsp_ampm_toggles = 2131755598;
        public static final int bsp_animator = 2131755526;
        public static final int bsp_backspace = 2131755549;
        public static final int bsp_cancel = 2131755515;
        public static final int bsp_center_view = 2131755591;
        public static final int bsp_date_picker_first_textview = 2131755524;
        public static final int bsp_date_picker_header = 2131755517;
        public static final int bsp_date_picker_month_day_year = 2131755523;
        public static final int bsp_date_picker_second_textview = 2131755525;
        public static final int bsp_day_picker_selected_date_layout = 2131755514;
        public static final int bsp_dec_min = 2131755588;
        public static final int bsp_divider = 2131755550;
        public static final int bsp_done = 2131755516;
        public static final int bsp_done_button = 2131755606;
        public static final int bsp_fab = 2131755532;
        public static final int bsp_half_day_toggle_1 = 2131755603;
        public static final int bsp_half_day_toggle_2 = 2131755604;
        public static final int bsp_half_day_toggles = 2131755602;
        public static final int bsp_half_days_hitspace = 2131755601;
        public static final int bsp_header = 2131755545;
        /**
         * The 12-hour ids are not in hour order: bsp_hour_3 is 2131755555 and bsp_hour_4 is
         * 2131755554. Computing hour n as bsp_hour_1 + (n - 1) gives 2131755552 + 2 = 2131755554
         * for n = 3, which is bsp_hour_4. Any mapping from hour to id has to list the constants by
         * name.
         */
        public static final int bsp_hour_0_12 = 2131755564;
        public static final int bsp_hour_1 = 2131755552;
        public static final int bsp_hour_10 = 2131755561;
        public static final int bsp_hour_10_22 = 2131755574;
        public static final int bsp_hour_11 = 2131755562;
        public static final int bsp_hour_11_23 = 2131755575;
        public static final int bsp_hour_12 = 2131755563;
        /**
         * The 24-hour pairs repeat the same swap: bsp_hour_2_14 is 2131755567 and bsp_hour_3_15 is
         * 2131755566. The run therefore goes 564 (0_12), 565 (1_13), 567, 566, then 568 through
         * 575 for 4_16 to 11_23.
         */
        public static final int bsp_hour_1_13 = 2131755565;
        public static final int bsp_hour_2 = 2131755553;
        public static final int bsp_hour_2_14 = 2131755567;
        public static final int bsp_hour_3 = 2131755555;
        public static final int bsp_hour_3_15 = 2131755566;
        public static final int bsp_hour_4 = 2131755554;
        public static final int bsp_hour_4_16 = 2131755568;
        public static final int bsp_hour_5 = 2131755556;
        public static final int bsp_hour_5_17 = 2131755569;
        public static final int bsp_hour_6 = 2131755557;
        public static final int bsp_hour_6_18 = 2131755570;
        public static final int bsp_hour_7 = 2131755558;
        public static final int bsp_hour_7_19 = 2131755571;
        public static final int bsp_hour_8 = 2131755559;
        public static final int bsp_hour_8_20 = 2131755572;
        public static final int bsp_hour_9 = 2131755560;
        public static final int bsp_hour_9_21 = 2131755573;
        public static final int bsp_hour_space = 2131755592;
        public static final int bsp_hours = 2131755594;
        public static final int bsp_inc_min = 2131755589;
        public static final int bsp_input_ampm = 2131755548;
        public static final int bsp_input_time = 2131755547;
        public static final int bsp_input_time_container = 2131755546;
        public static final int bsp_line = 2131755605;
        /**
         * The minute ids run 2131755576 to 2131755587 with one exception: bsp_minute_15 is
         * 2131755578 and bsp_minute_10 is 2131755579. Counting bsp_minute_0 + k for the k-th
         * five-minute mark is right for k = 0, 1 and 4 to 11, but k = 2 yields bsp_minute_15
         * instead of bsp_minute_10.
         */
        public static final int bsp_minute_0 = 2131755576;
        public static final int bsp_minute_10 = 2131755579;
        public static final int bsp_minute_15 = 2131755578;
        public static final int bsp_minute_20 = 2131755580;
        public static final int bsp_minute_25 = 2131755581;
        public static final int bsp_minute_30 = 2131755582;
        public static final int bsp_minute_35 = 2131755583;
        public static final int bsp_minute_40 = 2131755584;
        public static final int bsp_minute_45 = 2131755585;
        public static final int bsp_minute_5 = 2131755577;
        public static final int bsp_minute_50 = 2131755586;
        public static final int bsp_minute_55 = 2131755587;
        public static final int bsp_minutes = 2131755596;
        public static final int bsp_minutes_space = 2131755595;
        public static final int bsp_month_animator = 2131755527;
        public static final int bsp_month_picker = 2131755529;
        public static final int bsp_month_text_view = 2131755607;
        public static final int bsp_month_view = 2131755520;
        public static final int bsp_month_year_title = 2131755519;
        public static final int bsp_month_year_title_container = 2131755521;
        public static final int bsp_next = 2131755522;
        public static final int bsp_numberpad_time_picker_view = 2131755509;
        public static final int bsp_ok_button = 2131755510;
        public static final int bsp_pad_numeric = 2131755551;
        public static final int bsp_pm_label = 2131755600;
        public static final int bsp_prev = 2131755518;
        public static final int bsp_primary = 2131755512;
        public static final int bsp_secondary = 2131755513;
        public static final int bsp_separator = 2131755593;
        /**
         * Unlike the hour and minute ids, bsp_text0 to bsp_text11 are consecutive in numeric
         * order, 2131755533 to 2131755544. The listing shows text10 and text11 right after text1
         * only because names compare character by character, not by their trailing number.
         */
        public static final int bsp_text0 = 2131755533;
        public static final int bsp_text1 = 2131755534;
        public static final int bsp_text10 = 2131755543;
        public static final int bsp_text11 = 2131755544;
        public static final int bsp_text2 = 2131755535;
        public static final int bsp_text3 = 2131755536;
        public static final int bsp_text4 = 2131755537;
        public static final int bsp_text5 = 2131755538;
        public static final int bsp_text6 = 2131755539;
        public static final int bsp_text7 = 2131755540;
        public static final int bsp_text8 = 2131755541;
        public static final int bsp_text9 = 2131755542;
        public static final int bsp_time_display = 2131755590;
        public static final int bsp_time_display_background = 2131755531;
        public static final int bsp_time_picker = 2131755511;
        public static final int bsp_time_picker_dialog = 2131755530;
        public static final int bsp_viewpager = 2131755528;
        /**
         * The btn_ ids btn_clear (727), btn_percent (728), btn_div (729), btn_mul (730), btn_minus
         * (731), btn_plus (732), btn_decimal (733), btn_change_sign (734) and btn_equal (735) form
         * one unbroken run. Alphabetical order spreads them across this block.
         */
        public static final int btn_change_sign = 2131755734;
        public static final int btn_clear = 2131755727;
        public static final int btn_clear_favorites = 2131755053;
        public static final int btn_clear_history = 2131755054;
        public static final int btn_custom_conversion_details_ok = 2131755055;
        public static final int btn_decimal = 2131755733;
        public static final int btn_del = 2131755056;
        public static final int btn_div = 2131755729;
        public static final int btn_equal = 2131755735;
        public static final int btn_install = 2131755718;
        public static final int btn_left = 2131755405;
        public static final int btn_minus = 2131755731;
        public static final int btn_mul = 2131755730;
        public static final int btn_new_custom_conversion = 2131755057;
        public static final int btn_new_custom_unit = 2131755058;
        public static final int btn_ok = 2131755059;
        public static final int btn_percent = 2131755728;
        public static final int btn_plus = 2131755732;
        public static final int btn_right = 2131755407;
        /**
         * The seven btn_roman_ ids run 2131755060 to 2131755066 in letter order C, D, I, L, M, V,
         * X. That order is alphabetical, not the numerals' order of size, so any ordering by size
         * must be written out explicitly.
         */
        public static final int btn_roman_C = 2131755060;
        public static final int btn_roman_D = 2131755061;
        public static final int btn_roman_I = 2131755062;
        public static final int btn_roman_L = 2131755063;
        public static final int btn_roman_M = 2131755064;
        public static final int btn_roman_V = 2131755065;
        public static final int btn_roman_X = 2131755066;
        public static final int btn_show_all = 2131755611;
        public static final int btn_swap_unit = 2131755608;
        public static final int btn_text_left = 2131755406;
        public static final int btn_text_right = 2131755408;
        public static final int btn_unit_dtls_cancel = 2131755067;
        public static final int btn_unit_dtls_ok = 2131755068;
        public static final int buttonPanel = 2131755069;
        public static final int button_tag_touch_listener_set = 2131755070;
        public static final int buttons_container = 2131755404;
        /**
         * buttons_row_0 to buttons_row_5 are consecutive, 2131755071 to 2131755076, directly after
         * btn_roman_X. Adding a row id would need a number outside this run, because 2131755077 is
         * already cancel_action.
         */
        public static final int buttons_row_0 = 2131755071;
        public static final int buttons_row_1 = 2131755072;
        public static final int buttons_row_2 = 2131755073;
        public static final int buttons_row_3 = 2131755074;
        public static final int buttons_row_4 = 2131755075;
        public static final int buttons_row_5 = 2131755076;
        public static final int calibrate = 2131755797;
        public static final int calibrationWarning = 2131755462;
        public static final int camera_preview = 2131755437;
        public static final int cancel_action = 2131755077;
        public static final int categories_drawer_layout = 2131755434;
        public static final int categories_view = 2131755683;
        /**
         * ccm_btn_get_pro_version is 2131755411, far from the other three ccm_ constants at
         * 2131755078 to 2131755080. A shared prefix does not imply neighbouring values.
         */
        public static final int ccm_btn_get_pro_version = 2131755411;
        public static final int ccm_btn_new_category = 2131755078;
        public static final int ccm_text_view_no_free_conversions = 2131755079;
        public static final int ccm_text_view_remained_free_conversions = 2131755080;
        public static final int center = 2131755314;
        public static final int center_horizontal = 2131755315;
        public static final int center_vertical = 2131755316;
        public static final int chains = 2131755281;
        public static final int checkbox = 2131755081;
        public static final int chronometer = 2131755082;
        public static final int clip_horizontal = 2131755317;
        public static final int clip_vertical = 2131755318;
        public static final int collapseActionView = 2131755344;
        public static final int color_cancel = 2131755627;
        public static final int color_img = 2131755441;
        /**
         * color_item_0 to color_item_6 are consecutive, 2131755628 to 2131755634. color_item_check
         * follows at 635, with color_listview (626) and color_cancel (627) just before. Here value
         * order matches the trailing digit.
         */
        public static final int color_item_0 = 2131755628;
        public static final int color_item_1 = 2131755629;
        public static final int color_item_2 = 2131755630;
        public static final int color_item_3 = 2131755631;
        public static final int color_item_4 = 2131755632;
        public static final int color_item_5 = 2131755633;
        public static final int color_item_6 = 2131755634;
        public static final int color_item_check = 2131755635;
        public static final int color_layout = 2131755439;
        public static final int color_listview = 2131755626;
        public static final int color_text = 2131755440;
        public static final int colors_source = 2131755476;
        public static final int compass_view = 2131755675;
        public static final int config_image = 2131755789;
        public static final int config_save = 2131755790;
        public static final int config_widget_color = 2131755788;
        public static final int config_widget_seekbar = 2131755792;
        public static final int config_widget_seekbar_holder = 2131755791;
        public static final int confirmButton = 2131755458;
        public static final int container = 2131755083;
        public static final int containerAdView = 2131755084;
        public static final int container_ad = 2131755085;
        public static final int content = 2131755366;
        public static final int contentPanel = 2131755086;
        public static final int content_dtls_frame = 2131755087;
        public static final int converter_section = 2131755088;
        public static final int coordinator = 2131755089;
        public static final int countdown = 2131755691;
        public static final int custom = 2131755090;
        public static final int customAdView = 2131755091;
        public static final int customPanel = 2131755092;
        /**
         * The custom_ group, together with custom (2131755090), customAdView (091) and customPanel
         * (092), occupies 2131755090 to 2131755103 without gaps.
         */
        public static final int custom_category_item_code = 2131755093;
        public static final int custom_category_item_name = 2131755094;
        public static final int custom_conversion_manager_single_category_code = 2131755095;
        public static final int custom_conversion_manager_single_category_name = 2131755096;
        public static final int custom_conversion_manager_single_unit_code = 2131755097;
        public static final int custom_conversion_manager_single_unit_name = 2131755098;
        public static final int custom_conversion_manager_single_unit_value = 2131755099;
        public static final int custom_conversions_list = 2131755100;
        public static final int custom_conversions_manager_categories_single_line = 2131755101;
        public static final int custom_conversions_manager_units_single_line = 2131755102;
        public static final int custom_single_line = 2131755103;
        public static final int dark = 2131755272;
        /**
         * day0 to day6 are consecutive, 2131755695 to 2131755701, and days (694) sits just before
         * day0. recurring_days (692) and dismiss (693) precede it, so this block of numbers mixes
         * several prefixes.
         */
        public static final int day0 = 2131755695;
        public static final int day1 = 2131755696;
        public static final int day2 = 2131755697;
        public static final int day3 = 2131755698;
        public static final int day4 = 2131755699;
        public static final int day5 = 2131755700;
        public static final int day6 = 2131755701;
        public static final int days = 2131755694;
        public static final int decor_content_parent = 2131755107;
        public static final int default_activity_button = 2131755108;
        public static final int delete = 2131755639;
        public static final int design_bottom_sheet = 2131755109;
        public static final int design_menu_item_action_area = 2131755110;
        public static final int design_menu_item_action_area_stub = 2131755111;
        public static final int design_menu_item_text = 2131755112;
        public static final int design_navigation_view = 2131755113;
        public static final int disableHome = 2131755286;
        public static final int discriptionMeasure = 2131755451;
        public static final int discriptionMeasureHeading = 2131755450;
        public static final int dismiss = 2131755693;
        public static final int draw_line = 2131755438;
        public static final int drawerCategoryName = 2131755711;
        public static final int drawerCategoryUnits = 2131755712;
        public static final int drawerGroupDivider = 2131755114;
        public static final int drawerGroupHeader = 2131755714;
        public static final int drawerItem = 2131755115;
        public static final int drawerItemHeader = 2131755713;
        public static final int duration = 2131755707;
        /**
         * The four edit_custom_conversion_ ids (2131755116 to 119) and the four text_input_layout_
         * ids (2131755241 to 244) line up pair by pair with an offset of 125, for example 241 -
         * 116 = 125. Nothing here ties the two groups together, so that offset is not a rule to
         * compute with.
         */
        public static final int edit_custom_conversion_category_name = 2131755116;
        public static final int edit_custom_conversion_unit_dtls_name = 2131755117;
        public static final int edit_custom_conversion_unit_dtls_symbol = 2131755118;
        public static final int edit_custom_conversion_unit_dtls_value = 2131755119;
        public static final int edit_fields_layout = 2131755381;
        public static final int edit_input = 2131755470;
        public static final int edit_query = 2131755120;
        public static final int eight = 2131755397;
        public static final int elapsed_time = 2131755705;
        public static final int empty_view = 2131755678;
        public static final int end = 2131755319;
        public static final int end_padder = 2131755121;
        public static final int enterAlways = 2131755292;
        public static final int enterAlwaysCollapsed = 2131755293;
        public static final int exitUntilCollapsed = 2131755294;
        public static final int expand_activities_button = 2131755122;
        public static final int expanded_menu = 2131755123;
        public static final int fab = 2131755374;
        public static final int favorite_conversion_list = 2131755676;
        /**
         * favorites_category_code to favorites_target_unit_code run 2131755124 to 2131755130,
         * while the matching history_ ids run 2131755134 to 2131755141. The history group has one
         * extra member, history_source_value, so the two groups do not correspond by offset.
         */
        public static final int favorites_category_code = 2131755124;
        public static final int favorites_item_hint = 2131755125;
        public static final int favorites_item_name = 2131755126;
        public static final int favorites_single_line = 2131755127;
        public static final int favorites_source_unit_code = 2131755128;
        public static final int favorites_sub_category_code = 2131755129;
        public static final int favorites_target_unit_code = 2131755130;
        public static final int fill = 2131755320;
        public static final int fill_horizontal = 2131755321;
        public static final int fill_vertical = 2131755322;
        public static final int five = 2131755394;
        public static final int fixed = 2131755348;
        public static final int focus_grabber = 2131755388;
        public static final int footer = 2131755309;
        public static final int forever = 2131755332;
        public static final int four = 2131755393;
        public static final int from_units_spinner = 2131755131;
        public static final int ghost_view = 2131755132;
        public static final int header = 2131755310;
        public static final int headingEnter = 2131755455;
        public static final int historyAdView = 2131755133;
        public static final int history_category_code = 2131755134;
        public static final int history_conversion_list = 2131755677;
        public static final int history_item_hint = 2131755135;
        public static final int history_item_name = 2131755136;
        public static final int history_single_line = 2131755137;
        public static final int history_source_unit_code = 2131755138;
        public static final int history_source_value = 2131755139;
        public static final int history_sub_category_code = 2131755140;
        public static final int history_target_unit_code = 2131755141;
        public static final int home = 2131755142;
        public static final int homeAsUp = 2131755287;
        public static final int horizontal = 2131755311;
        public static final int horizontal_scroll_source_value = 2131755613;
        /**
         * hour, hour_label, minute, minute_label, second and second_label take 2131755382 to
         * 2131755387. focus_grabber (388) and numpad (389) follow, directly below the digit-word
         * run that starts at one.
         */
        public static final int hour = 2131755382;
        public static final int hour_label = 2131755383;
        public static final int icon = 2131755143;
        public static final int icon_frame = 2131755144;
        public static final int icon_group = 2131755145;
        public static final int icon_only = 2131755268;
        public static final int ifRoom = 2131755345;
        public static final int image = 2131755146;
        public static final int imageIcon = 2131755147;
        public static final int img_delete = 2131755716;
        public static final int img_header = 2131755726;
        public static final int img_ic_symbol = 2131755725;
        public static final int img_icon = 2131755409;
        public static final int img_select = 2131755723;
        public static final int img_wallpaper = 2131755673;
        /**
         * inchRadioButton (2131755461) and mmRadioButton (2131755460) sit in a run from input
         * (457) through calibrationWarning (462). Their mixed capitalisation has to be matched
         * exactly, because Java names are case-sensitive.
         */
        public static final int inchRadioButton = 2131755461;
        public static final int info = 2131755148;
        public static final int input = 2131755457;
        public static final int italic = 2131755333;
        public static final int item_touch_helper_previous_elevation = 2131755149;
        public static final int keypad = 2131755150;
        public static final int label = 2131755690;
        /**
         * lap_number (2131755704), elapsed_time (705), total_time (706), duration (707),
         * add_one_minute (708), start_pause (709) and menu (710) continue a block that begins at
         * label (690). ringtone (702) and vibrate (703) fall between the day ids and lap_number.
         */
        public static final int lap_number = 2131755704;
        public static final int largeLabel = 2131755151;
        public static final int layout_info_custom = 2131755153;
        public static final int layout_info_custom_conversions_in_manager = 2131755154;
        public static final int layout_info_favorites = 2131755155;
        public static final int layout_info_history = 2131755156;
        public static final int layout_no_conversions = 2131755157;
        public static final int layout_source = 2131755158;
        public static final int layout_target = 2131755159;
        public static final int layout_unit_spinners = 2131755160;
        public static final int left = 2131755323;
        public static final int legend_line1 = 2131755609;
        public static final int legend_line2 = 2131755610;
        public static final int light = 2131755273;
        /**
         * The light_ ids from light_container (412) to light_close (419) are consecutive apart
         * from te_screen_center at 418. light_warn is separate, at 2131755465.
         */
        public static final int light_bar_right = 2131755416;
        public static final int light_close = 2131755419;
        public static final int light_container = 2131755412;
        public static final int light_flick = 2131755413;
        public static final int light_sos = 2131755415;
        public static final int light_touch = 2131755414;
        public static final int light_touch_tips = 2131755417;
        public static final int light_warn = 2131755465;
        public static final int line = 2131755454;
        public static final int line1 = 2131755161;
        public static final int line3 = 2131755162;
        public static final int linear = 2131755350;
        public static final int list = 2131755163;
        public static final int listMode = 2131755283;
        public static final int list_custom_conversions_mng = 2131755164;
        public static final int list_custom_units_manager = 2131755165;
        public static final int list_item = 2131755166;
        public static final int listview_custom_conversion_details_buttons = 2131755167;
        public static final int listview_custom_conversions_in_manager_buttons = 2131755168;
        public static final int listview_unit_dtls_buttons = 2131755169;
        public static final int loadingPanel = 2131755170;
        public static final int main_about = 2131755431;
        public static final int main_container = 2131755420;
        public static final int main_content = 2131755378;
        public static final int main_mask = 2131755433;
        public static final int masked = 2131755171;
        public static final int media_actions = 2131755172;
        public static final int menu = 2131755710;
        public static final int message = 2131755173;
        public static final int middle = 2131755337;
        public static final int mini = 2131755329;
        public static final int mini_fab_layout = 2131755682;
        public static final int minute = 2131755384;
        public static final int minute_label = 2131755385;
        public static final int mmRadioButton = 2131755460;
        public static final int multiply = 2131755298;
        public static final int nav_settings = 2131755813;
        public static final int nav_view = 2131755436;
        public static final int navigation_header_container = 2131755174;
        public static final int never = 2131755346;
        public static final int new_lap = 2131755680;
        public static final int nine = 2131755398;
        /**
         * none is still a positive, non-zero number, 2131755282, like every value in this class.
         * Comparing an id against 0 can never match any of these constants.
         */
        public static final int none = 2131755282;
        public static final int normal = 2131755284;
        public static final int notification_background = 2131755175;
        public static final int notification_main_column = 2131755176;
        public static final int notification_main_column_container = 2131755177;
        public static final int numpad = 2131755389;
        public static final int ok = 2131755403;
        public static final int on_off_switch = 2131755475;
        /**
         * The digit words run one (2131755390) through nine (398), with zero last at 399. For d
         * from 1 to 9, one + (d - 1) lands on the right constant: d = 7 gives 2131755396, which is
         * seven. For d = 0, one - 1 gives 2131755389, which is numpad, not zero.
         */
        public static final int one = 2131755390;
        public static final int packed = 2131755277;
        public static final int parallax = 2131755327;
        public static final int parent = 2131755274;
        public static final int parentPanel = 2131755178;
        public static final int parent_matrix = 2131755179;
        public static final int pin = 2131755328;
        public static final int pref_anglemeasure = 2131755795;
        public static final int pref_leftruler = 2131755793;
        public static final int pref_rightruler = 2131755794;
        public static final int preferences = 2131755798;
        public static final int progress_circular = 2131755180;
        public static final int progress_horizontal = 2131755181;
        public static final int rad_degree = 2131755445;
        public static final int rad_radian = 2131755444;
        public static final int radio = 2131755183;
        public static final int radioGroup = 2131755459;
        public static final int recurring_days = 2131755692;
        public static final int right = 2131755324;
        public static final int right_icon = 2131755186;
        public static final int right_side = 2131755187;
        public static final int ringtone = 2131755702;
        public static final int ringtone_service_notification = 2131755188;
        public static final int root = 2131755717;
        public static final int root_view = 2131755672;
        public static final int save_image_matrix = 2131755189;
        public static final int save_non_transition_alpha = 2131755190;
        public static final int save_scale_type = 2131755191;
        /**
         * screen (2131755299) shares only a prefix with the screen_ ids, which run from screen_bg
         * (463) to screen_close (469). light_warn (465) sits inside that run.
         */
        public static final int screen = 2131755299;
        public static final int screen_bg = 2131755463;
        public static final int screen_close = 2131755469;
        public static final int screen_light_bar = 2131755467;
        public static final int screen_mode_container = 2131755464;
        public static final int screen_tel_tips = 2131755468;
        public static final int screen_time_bar = 2131755466;
        public static final int scroll = 2131755295;
        public static final int scrollIndicatorDown = 2131755192;
        public static final int scrollIndicatorUp = 2131755193;
        public static final int scrollView = 2131755194;
        public static final int scrollable = 2131755349;
        public static final int searchAdView = 2131755195;
        public static final int searchContainerAdView = 2131755473;
        public static final int searchTextView = 2131755762;
        public static final int search_badge = 2131755196;
        public static final int search_bar = 2131755197;
        public static final int search_button = 2131755198;
        public static final int search_close_btn = 2131755199;
        public static final int search_edit_frame = 2131755200;
        public static final int search_go_btn = 2131755201;
        public static final int search_layout = 2131755759;
        public static final int search_mag_icon = 2131755202;
        public static final int search_plate = 2131755203;
        public static final int search_results_category_icon = 2131755204;
        public static final int search_results_list = 2131755471;
        public static final int search_results_single_line = 2131755205;
        public static final int search_results_sub_category_code = 2131755206;
        public static final int search_src_text = 2131755207;
        public static final int search_top_bar = 2131755761;
        public static final int search_voice_btn = 2131755208;
        public static final int second = 2131755386;
        public static final int second_label = 2131755387;
        /**
         * seek_bar (2131755679) and seekbar (2131755209, next line) differ only by an underscore,
         * yet they are distinct constants 470 apart.
         */
        public static final int seek_bar = 2131755679;
        public static final int seekbar = 2131755209;
        public static final int seekbar_value = 2131755210;
        public static final int select_dialog_listview = 2131755211;
        public static final int select_unit_spinner = 2131755722;
        public static final int select_unit_spinner_arrow = 2131755212;
        public static final int select_unit_spinner_menu_name = 2131755213;
        public static final int select_unit_spinner_menu_symbol = 2131755214;
        public static final int separator_line_1 = 2131755215;
        public static final int seven = 2131755396;
        public static final int shortcut = 2131755216;
        public static final int showCustom = 2131755288;
        public static final int showHome = 2131755289;
        public static final int showTitle = 2131755290;
        public static final int six = 2131755395;
        public static final int smallLabel = 2131755217;
        public static final int smart = 2131755351;
        public static final int snackbar_action = 2131755218;
        public static final int snackbar_text = 2131755219;
        public static final int snap = 2131755296;
        public static final int source_value_placeholder = 2131755220;
        public static final int space1 = 2131755452;
        public static final int space2 = 2131755456;
        public static final int space3 = 2131755453;
        public static final int spacer = 2131755221;
        public static final int spinner = 2131755222;
        public static final int split_action_bar = 2131755223;
        public static final int spread = 2131755275;
        public static final int spread_inside = 2131755278;
        public static final int src_atop = 2131755300;
        public static final int src_in = 2131755301;
        public static final int src_over = 2131755302;
        public static final int standard = 2131755269;
        public static final int start = 2131755325;
        public static final int start_pause = 2131755709;
        public static final int status_bar_latest_event_content = 2131755224;
        public static final int stop = 2131755681;
        public static final int stopwatch_notification_service = 2131755225;
        public static final int sub_category_spinner = 2131755612;
        public static final int submenuarrow = 2131755226;
        public static final int submit_area = 2131755227;
        public static final int suggestion_icon = 2131755768;
        public static final int suggestion_list = 2131755766;
        public static final int suggestion_text = 2131755767;
        public static final int switchWidget = 2131755228;
        public static final int tabMode = 2131755285;
        public static final int tab_layout = 2131755379;
        public static final int tag_transition_group = 2131755229;
        public static final int target_unit_hint_text = 2131755230;
        public static final int target_value = 2131755231;
        public static final int target_value_placeholder = 2131755232;
        /**
         * The te_img_ ids go top (423), right (424), bottom (425), left (426), then left_top,
         * right_top, left_bottom and right_bottom (427 to 430). te_interface (421) and
         * te_tag_center (422) precede them, and main_about (431) separates te_img_right_bottom
         * from te_color_select (432). Alphabetical order matches none of this.
         */
        public static final int te_color_select = 2131755432;
        public static final int te_img_bottom = 2131755425;
        public static final int te_img_left = 2131755426;
        public static final int te_img_left_bottom = 2131755429;
        public static final int te_img_left_top = 2131755427;
        public static final int te_img_right = 2131755424;
        public static final int te_img_right_bottom = 2131755430;
        public static final int te_img_right_top = 2131755428;
        public static final int te_img_top = 2131755423;
        public static final int te_interface = 2131755421;
        public static final int te_screen_center = 2131755418;
        public static final int te_tag_center = 2131755422;
        /**
         * text (2131755233) and text2 (234) are adjacent. textSpacerNoButtons and
         * textSpacerNoTitle continue the run to 236, and the names must be matched with their
         * exact capitalisation.
         */
        public static final int text = 2131755233;
        public static final int text2 = 2131755234;
        public static final int textSpacerNoButtons = 2131755235;
        public static final int textSpacerNoTitle = 2131755236;
        public static final int text_hint_favorites = 2131755237;
        public static final int text_info_favorites = 2131755238;
        public static final int text_info_history = 2131755239;
        public static final int text_info_no_custom_conversions = 2131755240;
        public static final int text_input_layout_category_name = 2131755241;
        public static final int text_input_layout_unit_name = 2131755242;
        public static final int text_input_layout_unit_symbol = 2131755243;
        public static final int text_input_layout_unit_value = 2131755244;
        public static final int text_input_password_toggle = 2131755245;
        public static final int text_view_source_symbol = 2131755246;
        public static final int text_view_units_list_title = 2131755247;
        public static final int textinput_counter = 2131755248;
        public static final int textinput_error = 2131755249;
        public static final int thickness_bar = 2131755449;
        public static final int thickness_layout = 2131755446;
        public static final int thickness_text = 2131755448;
        public static final int thickness_title = 2131755447;
        public static final int three = 2131755392;
        public static final int time = 2131755250;
        public static final int time_layout = 2131755474;
        public static final int timer_notification_service = 2131755251;
        public static final int title = 2131755252;
        public static final int titleDividerNoCustom = 2131755253;
        public static final int title_template = 2131755254;
        public static final int to_units_spinner = 2131755255;
        public static final int toggle_btn = 2131755787;
        public static final int toolbar = 2131755256;
        public static final int top = 2131755326;
        public static final int topPanel = 2131755257;
        public static final int total_time = 2131755706;
        public static final int touch_outside = 2131755258;
        /**
         * transition_current_scene to transition_transform are consecutive, 2131755259 to
         * 2131755263. tag_transition_group sits just below them at 229.
         */
        public static final int transition_current_scene = 2131755259;
        public static final int transition_layout_save = 2131755260;
        public static final int transition_position = 2131755261;
        public static final int transition_scene_layoutid_cache = 2131755262;
        public static final int transition_transform = 2131755263;
        public static final int transparent_view = 2131755760;
        public static final int two = 2131755391;
        public static final int txt_category_name = 2131755720;
        public static final int txt_empty = 2131755472;
        public static final int txt_name = 2131755674;
        public static final int txt_source_value = 2131755264;
        public static final int txt_symbol = 2131755724;
        public static final int txt_unit_name = 2131755719;
        public static final int txt_unit_symbol = 2131755721;
        public static final int txt_value = 2131755715;
        public static final int uniform = 2131755303;
        public static final int up = 2131755265;
        public static final int useLogo = 2131755291;
        public static final int validTime = 2131755308;
        public static final int vertical = 2131755312;
        public static final int vibrate = 2131755703;
        public static final int view_offset_helper = 2131755266;
        public static final int view_pager = 2131755380;
        public static final int visible = 2131755267;
        public static final int wide = 2131755270;
        public static final int widget_led = 2131755636;
        public static final int widget_screen = 2131755637;
        public static final int withText = 2131755347;
        public static final int wrap = 2131755276;
        /**
         * wrap_content (2131755304) and wrap (2131755276) share a prefix but lie 28 apart; neither
         * can stand in for the other in a comparison or a switch label.
         */
        public static final int wrap_content = 2131755304;
        /**
         * zero is last in the listing and has the highest value of the digit-word ids, 2131755399,
         * one more than nine. Any new field added to Id must be a constant expression to keep the
         * copy-into-caller and switch-label behaviour shared by every field here.
         */
        public static final int zero = 2131755399;
    }
}
