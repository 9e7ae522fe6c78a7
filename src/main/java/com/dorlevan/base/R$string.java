/*
 * Maps each string resource name to a fixed int so code can refer to a string by number. The class
 * has no methods and no state beyond its 96 constants, each public, static and final. Because each
 * is a compile-time constant, javac copies the number into any class that reads it. A changed
 * value here therefore reaches callers only once they are recompiled. Every value shares the upper
 * half 0x7f12, and the values rise strictly from the first field to the last, so no two fields
 * share a number.
 */
package com.dorlevan.base;

/**
 * String fields for resources in {@code res/values/}.
 */
public final class R$string {
  /**
   * Worked number: the shared upper half 0x7f12 is 32530, and 32530 × 65536 gives 2131886080; the
   * low half 0x000e adds 14, so this constant is 2131886094, the smallest in the class.
   */
  public static final int abc_action_bar_home_description = 0x7f12000e;

  public static final int abc_action_bar_up_description = 0x7f12000f;

  public static final int abc_action_menu_overflow_description = 0x7f120010;

  public static final int abc_action_mode_done = 0x7f120011;

  public static final int abc_activity_chooser_view_see_all = 0x7f120012;

  public static final int abc_activitychooserview_choose_application = 0x7f120013;

  /**
   * The top byte 0x7f is below 0x80, so the sign bit of a 32-bit int is never set, and every
   * constant here is a positive int.
   */
  public static final int abc_capital_off = 0x7f120014;

  public static final int abc_capital_on = 0x7f120015;

  public static final int abc_menu_alt_shortcut_label = 0x7f120016;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f120017;

  public static final int abc_menu_delete_shortcut_label = 0x7f120018;

  public static final int abc_menu_enter_shortcut_label = 0x7f120019;

  public static final int abc_menu_function_shortcut_label = 0x7f12001a;

  public static final int abc_menu_meta_shortcut_label = 0x7f12001b;

  public static final int abc_menu_shift_shortcut_label = 0x7f12001c;

  public static final int abc_menu_space_shortcut_label = 0x7f12001d;

  public static final int abc_menu_sym_shortcut_label = 0x7f12001e;

  public static final int abc_prepend_shortcut_label = 0x7f12001f;

  /**
   * Field names ascend in plain character order in step with the values. For example,
   * "abc_search_" sorts before "abc_searchview" because '_' comes before 'v', and 0x20 likewise
   * comes before 0x21.
   */
  public static final int abc_search_hint = 0x7f120020;

  public static final int abc_searchview_description_clear = 0x7f120021;

  public static final int abc_searchview_description_query = 0x7f120022;

  public static final int abc_searchview_description_search = 0x7f120023;

  public static final int abc_searchview_description_submit = 0x7f120024;

  public static final int abc_searchview_description_voice = 0x7f120025;

  public static final int abc_shareactionprovider_share_with = 0x7f120026;

  public static final int abc_shareactionprovider_share_with_application = 0x7f120027;

  public static final int abc_toolbar_collapse_description = 0x7f120028;

  public static final int appbar_scrolling_view_behavior = 0x7f120030;

  public static final int bottom_sheet_behavior = 0x7f120031;

  /**
   * 0x32 is 50, so this constant is 2131886080 + 50 = 2131886130.
   */
  public static final int cancel = 0x7f120032;

  public static final int character_counter_content_description = 0x7f120035;

  public static final int character_counter_overflowed_content_description = 0x7f120036;

  public static final int character_counter_pattern = 0x7f120037;

  public static final int chip_text = 0x7f120038;

  public static final int clear_text_end_icon_content_description = 0x7f120039;

  public static final int copy_toast_msg = 0x7f12004e;

  /**
   * Each field is a constant variable, so Java code compiled against this class may use it as a
   * switch case label. Two labels in one switch could not collide, since every value differs.
   */
  public static final int english = 0x7f120055;

  public static final int error_icon_content_description = 0x7f120056;

  public static final int exposed_dropdown_menu_content_description = 0x7f120057;

  public static final int fab_transformation_scrim_behavior = 0x7f120058;

  public static final int fab_transformation_sheet_behavior = 0x7f120059;

  public static final int fallback_menu_item_copy_link = 0x7f12005a;

  public static final int fallback_menu_item_open_in_browser = 0x7f12005b;

  public static final int fallback_menu_item_share_link = 0x7f12005c;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120067;

  public static final int icon_content_description = 0x7f12006a;

  public static final int item_view_role_description = 0x7f12006b;

  public static final int material_slider_range_end = 0x7f120072;

  public static final int material_slider_range_start = 0x7f120073;

  /**
   * 0x93 is 147, giving 2131886227. Only the low 16 bits vary across the class, so comparing two
   * of these ids by their low half orders them the same way as comparing the full ints.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f120093;

  public static final int mtrl_chip_close_icon_content_description = 0x7f120094;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120095;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120096;

  public static final int mtrl_picker_a11y_next_month = 0x7f120097;

  public static final int mtrl_picker_a11y_prev_month = 0x7f120098;

  public static final int mtrl_picker_announce_current_selection = 0x7f120099;

  public static final int mtrl_picker_cancel = 0x7f12009a;

  public static final int mtrl_picker_confirm = 0x7f12009b;

  public static final int mtrl_picker_date_header_selected = 0x7f12009c;

  public static final int mtrl_picker_date_header_title = 0x7f12009d;

  public static final int mtrl_picker_date_header_unselected = 0x7f12009e;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f12009f;

  /**
   * The three invalid_format entries sit in name order, with the bare name first because a shorter
   * prefix sorts before its extensions. Their values 0xa0, 0xa1 and 0xa2 follow the same order.
   */
  public static final int mtrl_picker_invalid_format = 0x7f1200a0;

  public static final int mtrl_picker_invalid_format_example = 0x7f1200a1;

  public static final int mtrl_picker_invalid_format_use = 0x7f1200a2;

  public static final int mtrl_picker_invalid_range = 0x7f1200a3;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1200a4;

  public static final int mtrl_picker_out_of_range = 0x7f1200a5;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1200a6;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1200a7;

  public static final int mtrl_picker_range_header_selected = 0x7f1200a8;

  public static final int mtrl_picker_range_header_title = 0x7f1200a9;

  public static final int mtrl_picker_range_header_unselected = 0x7f1200aa;

  public static final int mtrl_picker_save = 0x7f1200ab;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1200ac;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1200ad;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1200ae;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1200af;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1200b0;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1200b1;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1200b2;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1200b3;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1200b4;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1200b5;

  /**
   * 0xb9 is 185, giving 2131886265.
   */
  public static final int ok = 0x7f1200b9;

  public static final int password_toggle_content_description = 0x7f1200ba;

  public static final int path_password_eye = 0x7f1200bb;

  /**
   * In "path_password_eye_mask_strike_through" before "..._visible", 's' sorts before 'v', and
   * 0xbc precedes 0xbd to match.
   */
  public static final int path_password_eye_mask_strike_through = 0x7f1200bc;

  public static final int path_password_eye_mask_visible = 0x7f1200bd;

  public static final int path_password_strike_through = 0x7f1200be;

  public static final int search = 0x7f1200cc;

  public static final int search_menu_title = 0x7f1200cd;

  public static final int share = 0x7f1200d2;

  public static final int speech_recognition_is_not_supported = 0x7f1200dd;

  public static final int status_bar_notification_info_overflow = 0x7f1200de;

  /**
   * 0xe0 is 224, giving 2131886304, the largest value here. All 96 distinct constants therefore
   * fall between 2131886094 and 2131886304, a span of 210.
   */
  public static final int turkish = 0x7f1200e0;
}
