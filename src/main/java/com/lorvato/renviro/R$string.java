/*
 * Maps 445 string resource names to fixed int identifiers, so other code can name a text with a
 * compile-time constant instead of looking it up by name at run time. Each value follows the
 * Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte 0x13 (shared by all fields
 * here) and a 16-bit entry index in the low half. Fields are declared in ASCII order of their
 * names, and the entry index goes up by one per field, from 0x0000 at the first constant to 0x01bc
 * at the last. There is no state and no behaviour, only static constants to read.
 */
package com.lorvato.renviro;

/**
 * Every field is a static final int set from a literal, which makes it a constant variable in
 * Java. The compiler copies the value into any class that reads it, so a change here reaches those
 * classes only when they are recompiled as well.
 */
public final class R$string {
  /**
   * First in the table with entry index 0x0000. Its name starts with capital 'T' (0x54), which
   * sorts before every lowercase first letter such as 'a' (0x61), so plain ASCII order, not
   * case-insensitive order, decides where a name lands.
   */
  public static final int Ten_more = 0x7f130000;

  /**
   * Index 0x0001 follows directly. Because the index steps by one per field, adding a name that
   * sorts here would push every later constant up by one. Any ID stored or cached outside this
   * build would then point at a different entry.
   */
  public static final int a_letter_from_developers_to_users = 0x7f130001;

  /**
   * Names that share a prefix sit together here only because sorting puts them together. This run
   * of shared-prefix names ends at index 0x001c, and the next name takes 0x001d with no gap.
   */
  public static final int abc_action_bar_home_description = 0x7f130002;

  public static final int abc_action_bar_up_description = 0x7f130003;

  public static final int abc_action_menu_overflow_description = 0x7f130004;

  public static final int abc_action_mode_done = 0x7f130005;

  public static final int abc_activity_chooser_view_see_all = 0x7f130006;

  public static final int abc_activitychooserview_choose_application = 0x7f130007;

  public static final int abc_capital_off = 0x7f130008;

  public static final int abc_capital_on = 0x7f130009;

  public static final int abc_menu_alt_shortcut_label = 0x7f13000a;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f13000b;

  public static final int abc_menu_delete_shortcut_label = 0x7f13000c;

  public static final int abc_menu_enter_shortcut_label = 0x7f13000d;

  public static final int abc_menu_function_shortcut_label = 0x7f13000e;

  public static final int abc_menu_meta_shortcut_label = 0x7f13000f;

  public static final int abc_menu_shift_shortcut_label = 0x7f130010;

  public static final int abc_menu_space_shortcut_label = 0x7f130011;

  public static final int abc_menu_sym_shortcut_label = 0x7f130012;

  public static final int abc_prepend_shortcut_label = 0x7f130013;

  public static final int abc_search_hint = 0x7f130014;

  public static final int abc_searchview_description_clear = 0x7f130015;

  public static final int abc_searchview_description_query = 0x7f130016;

  public static final int abc_searchview_description_search = 0x7f130017;

  public static final int abc_searchview_description_submit = 0x7f130018;

  public static final int abc_searchview_description_voice = 0x7f130019;

  public static final int abc_shareactionprovider_share_with = 0x7f13001a;

  public static final int abc_shareactionprovider_share_with_application = 0x7f13001b;

  public static final int abc_toolbar_collapse_description = 0x7f13001c;

  /**
   * Index 0x001d = 29. Counting from 0 at Ten_more, this is the thirtieth constant, which shows
   * the rule used throughout: a field's position in declaration order is its entry index plus one.
   */
  public static final int account = 0x7f13001d;

  public static final int androidx_startup = 0x7f13001e;

  public static final int app_info = 0x7f13001f;

  public static final int app_name = 0x7f130020;

  public static final int appbar_scrolling_view_behavior = 0x7f130021;

  /**
   * This name sorts between the app-prefixed names and authsdk_app_name by its second letter.
   * Since 'p' < 's' < 'u', "ap…" comes before "as…", which comes before "au…".
   */
  public static final int as_simple_words_learning_review_and_other_stages_no_longer_appear = 0x7f130022;

  public static final int authsdk_app_name = 0x7f130023;

  public static final int backups = 0x7f130024;

  public static final int book_select_title = 0x7f130025;

  public static final int book_shelf_empty = 0x7f130026;

  /**
   * bottomNav_data comes before bottom_sheet_behavior because, after the shared "bottom", the next
   * characters are 'N' (0x4e) and '_' (0x5f). Uppercase letters sort below the underscore, which
   * in turn sorts below lowercase letters.
   */
  public static final int bottomNav_data = 0x7f130027;

  public static final int bottomNav_home = 0x7f130028;

  public static final int bottomNav_review = 0x7f130029;

  public static final int bottomNav_treeview = 0x7f13002a;

  public static final int bottomNav_wordlist = 0x7f13002b;

  /**
   * bottom_sheet_behavior comes before bottomsheet_action_collapse because '_' (0x5f) sorts below
   * 's' (0x73). Names that differ only in where an underscore falls can therefore end up apart.
   */
  public static final int bottom_sheet_behavior = 0x7f13002c;

  public static final int bottomsheet_action_collapse = 0x7f13002d;

  public static final int bottomsheet_action_expand = 0x7f13002e;

  public static final int bottomsheet_action_expand_halfway = 0x7f13002f;

  public static final int bottomsheet_drag_handle_clicked = 0x7f130030;

  public static final int bottomsheet_drag_handle_content_description = 0x7f130031;

  public static final int buy_button_text_s = 0x7f130032;

  public static final int call_notification_answer_action = 0x7f130033;

  public static final int call_notification_answer_video_action = 0x7f130034;

  public static final int call_notification_decline_action = 0x7f130035;

  public static final int call_notification_hang_up_action = 0x7f130036;

  public static final int call_notification_incoming_text = 0x7f130037;

  public static final int call_notification_ongoing_text = 0x7f130038;

  public static final int call_notification_screening_text = 0x7f130039;

  /**
   * cancel comes before cancellation because a name that is a prefix of another sorts first. The
   * same rule puts remember before remember2, and setting_panel's shared "setting" stem before
   * settings once '_' beats 's'.
   */
  public static final int cancel = 0x7f13003a;

  public static final int cancellation = 0x7f13003b;

  public static final int character_counter_content_description = 0x7f13003c;

  public static final int character_counter_overflowed_content_description = 0x7f13003d;

  public static final int character_counter_pattern = 0x7f13003e;

  public static final int classified_as_simple = 0x7f13003f;

  public static final int classified_as_simple_cancel = 0x7f130040;

  public static final int classified_as_simple_done = 0x7f130041;

  public static final int clear_data = 0x7f130042;

  public static final int clear_text_end_icon_content_description = 0x7f130043;

  public static final int click_to_login_register = 0x7f130044;

  public static final int close_drawer = 0x7f130045;

  public static final int close_sheet = 0x7f130046;

  public static final int closed = 0x7f130047;

  public static final int collect = 0x7f130048;

  public static final int collect_cancel = 0x7f130049;

  public static final int collect_done = 0x7f13004a;

  public static final int common_problems_and_solutions = 0x7f13004b;

  /**
   * Because these are constant variables, they can be used as case labels in a switch statement. A
   * static field that is only assigned at run time, or that is not final, could not be used that
   * way.
   */
  public static final int confirm = 0x7f13004c;

  public static final int contact_us = 0x7f13004d;

  public static final int continue_today = 0x7f13004e;

  public static final int copyright = 0x7f13004f;

  public static final int customized_practice = 0x7f130050;

  public static final int customized_practice_info = 0x7f130051;

  public static final int customized_practice_intro = 0x7f130052;

  public static final int customized_practice_item_browse = 0x7f130053;

  public static final int customized_practice_item_chosen = 0x7f130054;

  public static final int customized_practice_item_find = 0x7f130055;

  public static final int customized_practice_item_intro = 0x7f130056;

  public static final int customized_practice_item_intro_content = 0x7f130057;

  public static final int customized_practice_item_learn = 0x7f130058;

  public static final int customized_practice_item_progress = 0x7f130059;

  /**
   * The five numbered constants from 0x5a to 0x5e are ordered by their digit characters '1'
   * through '5'. That matches numeric order only while the numbers stay single digits: a name
   * ending "_10" would sort between "_1" and "_2" and shift the later ones.
   */
  public static final int customized_practice_item_review_1 = 0x7f13005a;

  public static final int customized_practice_item_review_2 = 0x7f13005b;

  public static final int customized_practice_item_review_3 = 0x7f13005c;

  public static final int customized_practice_item_review_4 = 0x7f13005d;

  public static final int customized_practice_item_review_5 = 0x7f13005e;

  public static final int customized_practice_item_select_all = 0x7f13005f;

  public static final int customized_practice_mode = 0x7f130060;

  /**
   * customized_practice_mode_MP3 sorts first among the mode names because 'M' (0x4d) is below
   * every lowercase letter, even though the names starting 'r', 's' and 'v' follow it
   * alphabetically.
   */
  public static final int customized_practice_mode_MP3 = 0x7f130061;

  public static final int customized_practice_mode_recollect = 0x7f130062;

  public static final int customized_practice_mode_select_cn = 0x7f130063;

  public static final int customized_practice_mode_select_en = 0x7f130064;

  public static final int customized_practice_mode_speller = 0x7f130065;

  public static final int customized_practice_mode_voice = 0x7f130066;

  public static final int customized_practice_start = 0x7f130067;

  /**
   * data_chart_title at 0x68 = 104 follows the last customized_practice_ name at 0x67 because 'd'
   * follows 'c'. Moving from one prefix block to the next costs no index, so block boundaries
   * leave no holes.
   */
  public static final int data_chart_title = 0x7f130068;

  public static final int data_check_detail = 0x7f130069;

  public static final int data_dialog_title = 0x7f13006a;

  public static final int default_error_message = 0x7f13006b;

  public static final int default_popup_window_title = 0x7f13006c;

  public static final int dropdown_menu = 0x7f13006d;

  /**
   * Index 0x6e = 110. The int itself holds no text, so nothing in this class says what string an
   * ID resolves to; that comes only from the resource table built along with these constants.
   */
  public static final int empty = 0x7f13006e;

  public static final int enter_the_pie_word_you_want_to_find = 0x7f13006f;

  public static final int enter_the_root_word_you_want_to_search_for = 0x7f130070;

  public static final int enter_the_word_you_want_to_search = 0x7f130071;

  public static final int error_a11y_label = 0x7f130072;

  public static final int error_icon_content_description = 0x7f130073;

  public static final int exo_controls_cc_disabled_description = 0x7f130074;

  public static final int exo_controls_cc_enabled_description = 0x7f130075;

  public static final int exo_controls_custom_playback_speed = 0x7f130076;

  public static final int exo_controls_fastforward_description = 0x7f130077;

  public static final int exo_controls_fullscreen_enter_description = 0x7f130078;

  public static final int exo_controls_fullscreen_exit_description = 0x7f130079;

  public static final int exo_controls_hide = 0x7f13007a;

  public static final int exo_controls_next_description = 0x7f13007b;

  public static final int exo_controls_overflow_hide_description = 0x7f13007c;

  public static final int exo_controls_overflow_show_description = 0x7f13007d;

  public static final int exo_controls_pause_description = 0x7f13007e;

  public static final int exo_controls_play_description = 0x7f13007f;

  public static final int exo_controls_playback_speed = 0x7f130080;

  public static final int exo_controls_previous_description = 0x7f130081;

  public static final int exo_controls_repeat_all_description = 0x7f130082;

  public static final int exo_controls_repeat_off_description = 0x7f130083;

  public static final int exo_controls_repeat_one_description = 0x7f130084;

  public static final int exo_controls_rewind_description = 0x7f130085;

  public static final int exo_controls_seek_bar_description = 0x7f130086;

  public static final int exo_controls_settings_description = 0x7f130087;

  public static final int exo_controls_show = 0x7f130088;

  public static final int exo_controls_shuffle_off_description = 0x7f130089;

  public static final int exo_controls_shuffle_on_description = 0x7f13008a;

  public static final int exo_controls_stop_description = 0x7f13008b;

  /**
   * Index 0x8c = 140. Like every value here, it is positive as a signed int because the top byte
   * 0x7f is below 0x80, so a check for zero or negative values cannot mistake one of these IDs for
   * "none".
   */
  public static final int exo_controls_time_placeholder = 0x7f13008c;

  public static final int exo_controls_vr_description = 0x7f13008d;

  public static final int exo_download_completed = 0x7f13008e;

  public static final int exo_download_description = 0x7f13008f;

  public static final int exo_download_downloading = 0x7f130090;

  public static final int exo_download_failed = 0x7f130091;

  public static final int exo_download_notification_channel_name = 0x7f130092;

  public static final int exo_download_paused = 0x7f130093;

  public static final int exo_download_paused_for_network = 0x7f130094;

  public static final int exo_download_paused_for_wifi = 0x7f130095;

  public static final int exo_download_removing = 0x7f130096;

  public static final int exo_item_list = 0x7f130097;

  public static final int exo_track_bitrate = 0x7f130098;

  public static final int exo_track_mono = 0x7f130099;

  public static final int exo_track_resolution = 0x7f13009a;

  public static final int exo_track_role_alternate = 0x7f13009b;

  public static final int exo_track_role_closed_captions = 0x7f13009c;

  public static final int exo_track_role_commentary = 0x7f13009d;

  public static final int exo_track_role_supplementary = 0x7f13009e;

  public static final int exo_track_selection_auto = 0x7f13009f;

  public static final int exo_track_selection_none = 0x7f1300a0;

  public static final int exo_track_selection_title_audio = 0x7f1300a1;

  public static final int exo_track_stereo = 0x7f1300a2;

  /**
   * exo_track_surround takes 0xa3, and its two suffixed forms follow at 0xa4 and 0xa5. The shorter
   * name is a prefix of both, and "_5…" sorts before "_7…" by its digit.
   */
  public static final int exo_track_surround = 0x7f1300a3;

  public static final int exo_track_surround_5_point_1 = 0x7f1300a4;

  public static final int exo_track_surround_7_point_1 = 0x7f1300a5;

  public static final int exo_track_unknown = 0x7f1300a6;

  public static final int exo_track_unknown_name = 0x7f1300a7;

  public static final int exposed_dropdown_menu_content_description = 0x7f1300a8;

  public static final int fab_transformation_scrim_behavior = 0x7f1300a9;

  public static final int fab_transformation_sheet_behavior = 0x7f1300aa;

  public static final int feedback = 0x7f1300ab;

  public static final int forget = 0x7f1300ac;

  public static final int forget_password = 0x7f1300ad;

  public static final int function = 0x7f1300ae;

  public static final int function_setting = 0x7f1300af;

  public static final int get_data = 0x7f1300b0;

  public static final int get_verification = 0x7f1300b1;

  public static final int go_on = 0x7f1300b2;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f1300b3;

  public static final int historical_search_history = 0x7f1300b4;

  public static final int home_search_input_hint = 0x7f1300b5;

  public static final int icon_content_description = 0x7f1300b6;

  public static final int in_progress = 0x7f1300b7;

  public static final int indeterminate = 0x7f1300b8;

  public static final int input_password = 0x7f1300b9;

  public static final int input_password_again = 0x7f1300ba;

  public static final int input_phone_num = 0x7f1300bb;

  public static final int is_it_add_to_simple_word = 0x7f1300bc;

  public static final int is_it_cancel_to_simple_word = 0x7f1300bd;

  public static final int item_view_role_description = 0x7f1300be;

  public static final int last_one = 0x7f1300bf;

  public static final int learning_algorithm_settings = 0x7f1300c0;

  /**
   * log_out (0xc1) comes first, then the two logic_ names, then logout (0xc4). After "log", '_'
   * (0x5f) is below 'i' (0x69), and "logi" is below "logo", so the underscore form and the joined
   * form end up two entries apart.
   */
  public static final int log_out = 0x7f1300c1;

  public static final int logic_review_type_empty = 0x7f1300c2;

  public static final int logic_study_type_empty = 0x7f1300c3;

  public static final int logout = 0x7f1300c4;

  /**
   * Index 0xc5 = 197. The digit '3' (0x33) sorts below every letter, which is why the m3_ names
   * come before material_ even though both start with 'm'.
   */
  public static final int m3_exceed_max_badge_text_suffix = 0x7f1300c5;

  public static final int m3_ref_typeface_brand_medium = 0x7f1300c6;

  public static final int m3_ref_typeface_brand_regular = 0x7f1300c7;

  public static final int m3_ref_typeface_plain_medium = 0x7f1300c8;

  public static final int m3_ref_typeface_plain_regular = 0x7f1300c9;

  public static final int m3_sys_motion_easing_emphasized = 0x7f1300ca;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1300cb;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1300cc;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1300cd;

  public static final int m3_sys_motion_easing_legacy = 0x7f1300ce;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1300cf;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1300d0;

  public static final int m3_sys_motion_easing_linear = 0x7f1300d1;

  public static final int m3_sys_motion_easing_standard = 0x7f1300d2;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1300d3;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1300d4;

  public static final int material_clock_display_divider = 0x7f1300d5;

  public static final int material_clock_toggle_content_description = 0x7f1300d6;

  public static final int material_hour_24h_suffix = 0x7f1300d7;

  public static final int material_hour_selection = 0x7f1300d8;

  public static final int material_hour_suffix = 0x7f1300d9;

  public static final int material_minute_selection = 0x7f1300da;

  public static final int material_minute_suffix = 0x7f1300db;

  public static final int material_motion_easing_accelerated = 0x7f1300dc;

  public static final int material_motion_easing_decelerated = 0x7f1300dd;

  public static final int material_motion_easing_emphasized = 0x7f1300de;

  public static final int material_motion_easing_linear = 0x7f1300df;

  public static final int material_motion_easing_standard = 0x7f1300e0;

  /**
   * range_end (0xe1) sorts before range_start (0xe2) because 'e' < 's'. The bare range_end and
   * range_start pair further down keeps the same order, at 0x14d and 0x14e.
   */
  public static final int material_slider_range_end = 0x7f1300e1;

  public static final int material_slider_range_start = 0x7f1300e2;

  public static final int material_slider_value = 0x7f1300e3;

  public static final int material_timepicker_am = 0x7f1300e4;

  public static final int material_timepicker_clock_mode_description = 0x7f1300e5;

  public static final int material_timepicker_hour = 0x7f1300e6;

  public static final int material_timepicker_minute = 0x7f1300e7;

  public static final int material_timepicker_pm = 0x7f1300e8;

  public static final int material_timepicker_select_time = 0x7f1300e9;

  public static final int material_timepicker_text_input_mode_description = 0x7f1300ea;

  /**
   * member_services_ad_free follows the material_ block because, at the second character, 'e'
   * (0x65) is above 'a' (0x61). more_settings follows it because 'o' is above 'e', and mtrl_
   * follows that because 't' is above 'o'.
   */
  public static final int member_services_ad_free = 0x7f1300eb;

  public static final int more_settings = 0x7f1300ec;

  public static final int mtrl_badge_numberless_content_description = 0x7f1300ed;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1300ee;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1300ef;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1300f0;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f1300f1;

  public static final int mtrl_checkbox_button_path_checked = 0x7f1300f2;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f1300f3;

  public static final int mtrl_checkbox_button_path_name = 0x7f1300f4;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f1300f5;

  public static final int mtrl_checkbox_state_description_checked = 0x7f1300f6;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1300f7;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f1300f8;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1300f9;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1300fa;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1300fb;

  public static final int mtrl_picker_a11y_next_month = 0x7f1300fc;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1300fd;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f1300fe;

  /**
   * Index 0xff = 255 is the last value that fits in one byte. The next constant takes 0x0100 =
   * 256, carrying into the third hex digit but staying inside the 16-bit entry field, so the
   * package and type bytes do not change.
   */
  public static final int mtrl_picker_announce_current_selection = 0x7f1300ff;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f130100;

  public static final int mtrl_picker_cancel = 0x7f130101;

  public static final int mtrl_picker_confirm = 0x7f130102;

  public static final int mtrl_picker_date_header_selected = 0x7f130103;

  public static final int mtrl_picker_date_header_title = 0x7f130104;

  public static final int mtrl_picker_date_header_unselected = 0x7f130105;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f130106;

  public static final int mtrl_picker_end_date_description = 0x7f130107;

  public static final int mtrl_picker_invalid_format = 0x7f130108;

  public static final int mtrl_picker_invalid_format_example = 0x7f130109;

  public static final int mtrl_picker_invalid_format_use = 0x7f13010a;

  public static final int mtrl_picker_invalid_range = 0x7f13010b;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f13010c;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f13010d;

  public static final int mtrl_picker_out_of_range = 0x7f13010e;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f13010f;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f130110;

  public static final int mtrl_picker_range_header_selected = 0x7f130111;

  public static final int mtrl_picker_range_header_title = 0x7f130112;

  public static final int mtrl_picker_range_header_unselected = 0x7f130113;

  public static final int mtrl_picker_save = 0x7f130114;

  public static final int mtrl_picker_start_date_description = 0x7f130115;

  public static final int mtrl_picker_text_input_date_hint = 0x7f130116;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f130117;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f130118;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f130119;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f13011a;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f13011b;

  public static final int mtrl_picker_today_description = 0x7f13011c;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f13011d;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f13011e;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f13011f;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f130120;

  public static final int mtrl_switch_thumb_group_name = 0x7f130121;

  public static final int mtrl_switch_thumb_path_checked = 0x7f130122;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f130123;

  public static final int mtrl_switch_thumb_path_name = 0x7f130124;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f130125;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f130126;

  public static final int mtrl_switch_track_decoration_path = 0x7f130127;

  public static final int mtrl_switch_track_path = 0x7f130128;

  public static final int mtrl_timepicker_cancel = 0x7f130129;

  public static final int mtrl_timepicker_confirm = 0x7f13012a;

  public static final int nav_app_bar_navigate_up_description = 0x7f13012b;

  public static final int nav_app_bar_open_drawer_description = 0x7f13012c;

  /**
   * nav_home is 0x7f13012d, which splits into package 0x7f, type 0x13 and entry 0x012d = 301. That
   * makes it the 302nd constant counting from Ten_more.
   */
  public static final int nav_home = 0x7f13012d;

  public static final int nav_listening = 0x7f13012e;

  public static final int nav_settings = 0x7f13012f;

  public static final int nav_word_root_tree = 0x7f130130;

  public static final int navigation_menu = 0x7f130131;

  public static final int need_to_sync_please_check_network = 0x7f130132;

  public static final int network_not_available = 0x7f130133;

  public static final int next_one = 0x7f130134;

  public static final int next_word = 0x7f130135;

  public static final int night_mode = 0x7f130136;

  public static final int no_data_yet = 0x7f130137;

  public static final int not_selected = 0x7f130138;

  public static final int ok = 0x7f130139;

  public static final int opened = 0x7f13013a;

  public static final int password_toggle_content_description = 0x7f13013b;

  public static final int path_password_eye = 0x7f13013c;

  public static final int path_password_eye_mask_strike_through = 0x7f13013d;

  public static final int path_password_eye_mask_visible = 0x7f13013e;

  public static final int path_password_strike_through = 0x7f13013f;

  public static final int pdf = 0x7f130140;

  public static final int please_check_the_network_connection = 0x7f130141;

  public static final int please_check_the_network_connection_click_refresh = 0x7f130142;

  public static final int please_log_in_to_operate = 0x7f130143;

  public static final int pre_word = 0x7f130144;

  public static final int press_to_login = 0x7f130145;

  public static final int primary_classification = 0x7f130146;

  public static final int privacy_center = 0x7f130147;

  public static final int privacy_policy = 0x7f130148;

  public static final int pronounce = 0x7f130149;

  public static final int pronounce_cancel = 0x7f13014a;

  public static final int pronounce_done = 0x7f13014b;

  public static final int purchase_material = 0x7f13014c;

  public static final int range_end = 0x7f13014d;

  public static final int range_start = 0x7f13014e;

  public static final int readme = 0x7f13014f;

  public static final int recommend_us = 0x7f130150;

  public static final int remark_in_store = 0x7f130151;

  /**
   * Within this type, no two fields may hold the same value. A lookup by ID returns exactly one
   * entry, so a duplicate would make one name resolve to the other's text.
   */
  public static final int remember = 0x7f130152;

  public static final int remember2 = 0x7f130153;

  public static final int request_timeout = 0x7f130154;

  /**
   * These numbered names have consecutive IDs only because no other name sorts between them. A new
   * name ending "_1a" would land after "_1" and before "_2", pushing the rest up by one.
   */
  public static final int review_1_interval = 0x7f130155;

  public static final int review_2_interval = 0x7f130156;

  public static final int review_3_interval = 0x7f130157;

  public static final int review_4_interval = 0x7f130158;

  public static final int review_5_interval = 0x7f130159;

  public static final int review_list_field_date = 0x7f13015a;

  public static final int review_list_field_order = 0x7f13015b;

  public static final int review_times = 0x7f13015c;

  public static final int review_wordlist_date = 0x7f13015d;

  public static final int review_wordlist_default = 0x7f13015e;

  public static final int review_wordlist_list = 0x7f13015f;

  public static final int search_menu_title = 0x7f130160;

  public static final int search_results = 0x7f130161;

  public static final int search_type_pie_etymology = 0x7f130162;

  public static final int search_type_roots_and_affixes = 0x7f130163;

  public static final int search_type_word = 0x7f130164;

  public static final int searchbar_scrolling_view_behavior = 0x7f130165;

  public static final int searchview_clear_text_content_description = 0x7f130166;

  public static final int searchview_navigation_content_description = 0x7f130167;

  public static final int secondary_classification = 0x7f130168;

  public static final int select_by_voice = 0x7f130169;

  public static final int select_by_voice_more = 0x7f13016a;

  public static final int select_chinese = 0x7f13016b;

  public static final int select_chinese_more = 0x7f13016c;

  public static final int select_mode_to_review = 0x7f13016d;

  public static final int select_word = 0x7f13016e;

  public static final int select_word_more = 0x7f13016f;

  public static final int select_word_to_review = 0x7f130170;

  public static final int selected = 0x7f130171;

  public static final int setting_panel = 0x7f130172;

  public static final int settings = 0x7f130173;

  public static final int side_sheet_accessibility_pane_title = 0x7f130174;

  public static final int side_sheet_behavior = 0x7f130175;

  public static final int sound = 0x7f130176;

  public static final int sound_cancel = 0x7f130177;

  public static final int sound_done = 0x7f130178;

  public static final int splash_copy_right = 0x7f130179;

  /**
   * Seventeen constants sharing one prefix run from 0x17a to 0x18a. They carry the same package
   * and type bytes as every other constant here, so only the name prefix sets them apart within
   * the table.
   */
  public static final int srl_component_falsify = 0x7f13017a;

  public static final int srl_content_empty = 0x7f13017b;

  public static final int srl_footer_failed = 0x7f13017c;

  public static final int srl_footer_finish = 0x7f13017d;

  public static final int srl_footer_loading = 0x7f13017e;

  public static final int srl_footer_nothing = 0x7f13017f;

  public static final int srl_footer_pulling = 0x7f130180;

  public static final int srl_footer_refreshing = 0x7f130181;

  public static final int srl_footer_release = 0x7f130182;

  public static final int srl_header_failed = 0x7f130183;

  public static final int srl_header_finish = 0x7f130184;

  public static final int srl_header_loading = 0x7f130185;

  public static final int srl_header_pulling = 0x7f130186;

  public static final int srl_header_refreshing = 0x7f130187;

  public static final int srl_header_release = 0x7f130188;

  public static final int srl_header_secondary = 0x7f130189;

  public static final int srl_header_update = 0x7f13018a;

  public static final int start_to_review = 0x7f13018b;

  public static final int start_today = 0x7f13018c;

  /**
   * state_empty sorts first because 'e' < 'o'. state_off comes before state_on because 'f' (0x66)
   * is below 'n' (0x6e), so the shorter name is not automatically first when the names are not
   * prefixes of each other.
   */
  public static final int state_empty = 0x7f13018d;

  public static final int state_off = 0x7f13018e;

  public static final int state_on = 0x7f13018f;

  public static final int status_bar_notification_info_overflow = 0x7f130190;

  public static final int study_settings = 0x7f130191;

  public static final int switch_role = 0x7f130192;

  public static final int tab = 0x7f130193;

  public static final int tab_type_high_rise = 0x7f130194;

  public static final int template_percent = 0x7f130195;

  public static final int terms_of_service = 0x7f130196;

  public static final int this_function_is_only_available_to_members = 0x7f130197;

  public static final int today_progress_text = 0x7f130198;

  public static final int today_study_plan = 0x7f130199;

  public static final int today_task_list = 0x7f13019a;

  public static final int tooltip_description = 0x7f13019b;

  public static final int tooltip_label = 0x7f13019c;

  public static final int total_progress_text = 0x7f13019d;

  public static final int tree_word_list_etymology_pie_s = 0x7f13019e;

  public static final int tree_word_list_word_root_s = 0x7f13019f;

  public static final int turn_off_personalized_ad = 0x7f1301a0;

  /**
   * The six type_tab_ names run from 0x1a1 to 0x1a6 in ASCII order (all, collect, danger, learned,
   * simple, unlearned). Their IDs therefore follow the alphabet, not any display order.
   */
  public static final int type_tab_all = 0x7f1301a1;

  public static final int type_tab_collect = 0x7f1301a2;

  public static final int type_tab_danger = 0x7f1301a3;

  public static final int type_tab_learned = 0x7f1301a4;

  public static final int type_tab_simple = 0x7f1301a5;

  public static final int type_tab_unlearned = 0x7f1301a6;

  public static final int update = 0x7f1301a7;

  public static final int vague = 0x7f1301a8;

  public static final int verification = 0x7f1301a9;

  public static final int vibrate = 0x7f1301aa;

  public static final int vibrate_cancel = 0x7f1301ab;

  public static final int vibrate_done = 0x7f1301ac;

  public static final int view_answer = 0x7f1301ad;

  public static final int vip = 0x7f1301ae;

  /**
   * word_all at 0x1af starts the last block. Names sharing a prefix leave no gap between them, so
   * any ID in the block can be checked by counting fields from its start.
   */
  public static final int word_all = 0x7f1301af;

  public static final int word_collect = 0x7f1301b0;

  public static final int word_dangerous = 0x7f1301b1;

  public static final int word_fatal = 0x7f1301b2;

  public static final int word_learn = 0x7f1301b3;

  public static final int word_list = 0x7f1301b4;

  public static final int word_mp3 = 0x7f1301b5;

  public static final int word_mp3_more = 0x7f1301b6;

  public static final int word_recall = 0x7f1301b7;

  public static final int word_recall_more = 0x7f1301b8;

  public static final int word_root_tree = 0x7f1301b9;

  public static final int word_simple = 0x7f1301ba;

  public static final int word_spell = 0x7f1301bb;

  /**
   * Last constant, with entry 0x01bc = 444, so this type holds 445 entries numbered 0 through 444.
   * The 16-bit entry field allows 65536, far more than this count.
   */
  public static final int word_spell_more = 0x7f1301bc;

  /**
   * The private constructor stops other classes from creating an instance with new. With no
   * instance fields or methods, such an object would hold nothing anyway.
   */
  private R$string() {}
}
