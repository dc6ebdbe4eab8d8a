package com.dratavik.kkym;

/**
 * Each constant is a packed resource ID of the form 0xPPTTEEEE: package byte 0x7f, type byte 0x07
 * for every dimension here, and a 16-bit entry index. For example, 0x7f07007e splits into package
 * 0x7f, type 0x07 and entry 0x007e, which is 126.
 */
public final class R$dimen {
    /**
     * These are static final int compile-time constants, so Java copies their values into every
     * class that refers to them. A class built against an older value keeps that old value until
     * it is recompiled.
     */
    public static final int activity_horizontal_margin = 0x7f070018;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f07001e;
    public static final int material_text_headline = 0x7f070067;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f07001c;
    public static final int abc_control_corner_material = 0x7f070026;
    public static final int abc_dropdownitem_icon_width = 0x7f070030;
    public static final int material_text_subhead = 0x7f070068;
    public static final int share_wxmoment_height = 0x7f07007c;
    public static final int material_text_body = 0x7f070060;
    public static final int abc_dialog_padding_top_material = 0x7f07002d;
    public static final int abc_config_prefDialogWidth = 0x7f070006;
    public static final int abc_button_inset_horizontal_material = 0x7f070022;
    /**
     * Switch labels must be distinct constants, so two fields sharing a value would break any
     * switch that names both. Each ID also has to stay unique within type 0x07.
     */
    public static final int slidingmenu_offset = 0x7f07007e;
    public static final int abc_panel_menu_list_width = 0x7f070038;
    public static final int material_text_button = 0x7f070061;
    public static final int abc_action_bar_default_height_material = 0x7f070001;
    public static final int abc_text_size_headline_material = 0x7f070042;
    public static final int abc_switch_padding = 0x7f070016;
    public static final int notification_large_icon_height = 0x7f070075;
    public static final int abc_action_bar_stacked_max_height = 0x7f07001b;
    public static final int basic_text_body = 0x7f07004b;
    public static final int snackbar_text_size = 0x7f070082;
    public static final int navigation_icon_size = 0x7f070071;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07005f;
    public static final int message_item_popup_width_single_short = 0x7f07006e;
    public static final int navigation_max_width = 0x7f070072;
    public static final int abc_text_size_subhead_material = 0x7f070047;
    public static final int share_wxmoment_width = 0x7f07007d;
    public static final int abc_action_bar_default_padding_material = 0x7f070002;
    public static final int snackbar_max_width = 0x7f070012;
    public static final int snackbar_min_width = 0x7f070013;
    public static final int abc_text_size_large_material = 0x7f070043;
    public static final int abc_text_size_menu_material = 0x7f070045;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07001d;
    public static final int abc_action_button_min_height_material = 0x7f07001f;
    public static final int basic_text_body_big = 0x7f07004d;
    public static final int activity_vertical_margin = 0x7f070049;
    public static final int material_text_caption = 0x7f070062;
    public static final int abc_button_padding_horizontal_material = 0x7f070024;
    public static final int shadow_width = 0x7f07007b;
    public static final int navigation_icon_padding = 0x7f070070;
    public static final int basic_text_subhead = 0x7f070051;
    public static final int notification_subtext_size = 0x7f070077;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f07000d;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070033;
    public static final int abc_disabled_alpha_material_dark = 0x7f07002e;
    public static final int abc_action_button_min_width_material = 0x7f070020;
    public static final int navigation_padding_top_default = 0x7f070017;
    public static final int abc_edit_text_inset_top_material = 0x7f070035;
    public static final int scan_height = 0x7f070078;
    public static final int abc_text_size_title_material = 0x7f070048;
    /**
     * Passing one of these IDs to a drawable or string lookup fails. The type byte 0x07 only
     * matches dimension entries.
     */
    public static final int disabled_alpha_material_dark = 0x7f070057;
    public static final int basic_text_body_small = 0x7f07004e;
    public static final int basic_text_title = 0x7f070052;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07000e;
    public static final int message_item_popup_width_double_short = 0x7f07006c;
    public static final int abc_search_view_text_min_width = 0x7f070007;
    public static final int scan_text_size = 0x7f070079;
    public static final int navigation_separator_vertical_padding = 0x7f070074;
    public static final int disabled_alpha_material_light = 0x7f070058;
    public static final int abc_action_bar_content_inset_material = 0x7f07000c;
    public static final int cardview_default_radius = 0x7f070056;
    public static final int basic_text_caption = 0x7f070050;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070019;
    public static final int message_item_popup_height = 0x7f07006a;
    public static final int top_bar_btn_minWidth = 0x7f070084;
    public static final int basic_text_button = 0x7f07004f;
    public static final int top_bar_icon_vertical_padding = 0x7f070087;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070031;
    public static final int basic_text_body_bb = 0x7f07004c;
    public static final int abc_list_item_padding_horizontal_material = 0x7f070037;
    public static final int abc_action_bar_progress_bar_size = 0x7f070003;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070004;
    public static final int tab_min_width = 0x7f070015;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07001a;
    public static final int abc_button_padding_vertical_material = 0x7f070025;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070034;
    public static final int snackbar_padding_horizontal = 0x7f070080;
    public static final int snackbar_padding_vertical_2lines = 0x7f070014;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070032;
    public static final int scan_width = 0x7f07007a;
    public static final int dialog_fixed_width_minor = 0x7f07000b;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070021;
    public static final int dialog_fixed_width_major = 0x7f07000a;
    public static final int snackbar_padding_vertical = 0x7f070081;
    public static final int top_bar_default_height = 0x7f070086;
    /**
     * Entry index 0 is valid here because the full ID is 0x7f070000. Android reserves the whole
     * value 0 to mean "no resource", and no constant here can equal it while the package byte is
     * 0x7f.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f070000;
    public static final int material_text_display4 = 0x7f070066;
    public static final int top_bar_btn_right_margin = 0x7f070085;
    public static final int navigation_elevation = 0x7f07006f;
    public static final int abc_text_size_body_2_material = 0x7f07003b;
    public static final int snackbar_action_inline_max_width = 0x7f07000f;
    public static final int material_text_display3 = 0x7f070065;
    public static final int abc_dialog_padding_material = 0x7f07002c;
    public static final int abc_text_size_body_1_material = 0x7f07003a;
    public static final int tab_max_width = 0x7f070083;
    public static final int dialog_fixed_height_major = 0x7f070008;
    public static final int abc_button_inset_vertical_material = 0x7f070023;
    public static final int snackbar_background_corner_radius = 0x7f070010;
    public static final int abc_text_size_small_material = 0x7f070046;
    public static final int abc_text_size_title_material_toolbar = 0x7f070005;
    public static final int notification_large_icon_width = 0x7f070076;
    public static final int abc_text_size_display_2_material = 0x7f07003f;
    public static final int snackbar_elevation = 0x7f07007f;
    public static final int abc_dialog_min_width_minor = 0x7f07002b;
    public static final int abc_text_size_display_4_material = 0x7f070041;
    public static final int abc_dialog_min_width_major = 0x7f07002a;
    public static final int navigation_padding_bottom = 0x7f070073;
    public static final int snackbar_extra_spacing_horizontal = 0x7f070011;
    public static final int abc_text_size_display_3_material = 0x7f070040;
    public static final int message_item_popup_width_single_long = 0x7f07006d;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f070029;
    public static final int fab_size_mini = 0x7f07005c;
    public static final int fab_translation_z_pressed = 0x7f07005e;
    public static final int message_item_popup_width_double_long = 0x7f07006b;
    public static final int fab_size_normal = 0x7f07005d;
    public static final int appbar_elevation = 0x7f07004a;
    public static final int fab_content_size = 0x7f07005a;
    public static final int abc_text_size_caption_material = 0x7f07003d;
    public static final int abc_search_view_preferred_width = 0x7f070039;
    public static final int fab_border_width = 0x7f070059;
    public static final int fab_elevation = 0x7f07005b;
    public static final int abc_disabled_alpha_material_light = 0x7f07002f;
    public static final int abc_control_inset_material = 0x7f070027;
    public static final int abc_control_padding_material = 0x7f070028;
    public static final int abc_floating_window_z = 0x7f070036;
    public static final int abc_text_size_button_material = 0x7f07003c;
    public static final int abc_text_size_display_1_material = 0x7f07003e;
    public static final int abc_text_size_medium_material = 0x7f070044;
    public static final int bottom_bar_default_height = 0x7f070053;
    public static final int cardview_compat_inset_shadow = 0x7f070054;
    public static final int cardview_default_elevation = 0x7f070055;
    public static final int dialog_fixed_height_minor = 0x7f070009;
    public static final int material_text_display1 = 0x7f070063;
    public static final int material_text_display2 = 0x7f070064;
    public static final int material_text_title = 0x7f070069;
    /**
     * The largest entry in this class, 0x0088 (136), is this one. A new dimension takes an index
     * that fits in the 16-bit entry field.
     */
    public static final int top_title_size = 0x7f070088;
}
