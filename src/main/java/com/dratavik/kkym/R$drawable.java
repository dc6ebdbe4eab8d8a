package com.dratavik.kkym;

/**
 * These IDs use the same packed layout as the dimension IDs, but with type byte 0x02. For example,
 * 0x7f020046 splits into package 0x7f, type 0x02 and entry 0x0046, which is 70.
 */
public final class R$drawable {

    /**
     * Compile-time constants like these are inlined into referencing classes. A value edited here
     * does not reach code that was compiled against the old value.
     */
    public static final int fab_background = 0x7f020046;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;

    public static final int guide_image_1 = 0x7f020049;

    public static final int tb_munion_item_selector = 0x7f0200a2;

    public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;

    public static final int menu_ic_about = 0x7f020053;

    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;

    public static final int ic_back = 0x7f02004f;

    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;

    public static final int abc_tab_indicator_material = 0x7f020033;

    public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;

    public static final int common_bg = 0x7f020040;

    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
    /**
     * The numeric suffixes are part of the resource names only. The IDs themselves are the
     * consecutive entries 0x000b and 0x000c, not 1 and 12.
     */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;

    public static final int abc_ratingbar_full_material = 0x7f02002e;

    public static final int menu_ic_delete = 0x7f020055;

    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;

    public static final int ssdk_logo = 0x7f020073;

    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;

    public static final int abc_popup_background_mtrl_mult = 0x7f02002d;

    public static final int error_view = 0x7f020044;

    public static final int abc_edit_text_material = 0x7f020012;

    /**
     * Entry 0x00c0 sits above white_dot's 0x00bf, and the two ssdk_oks_classic_platfrom_cell_back
     * entries take 0x00c1 and 0x00c2. Nothing in a name predicts its index.
     */
    public static final int notification_template_icon_bg = 0x7f0200c0;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
    public static final int share_icon_qzone = 0x7f020066;

    public static final int abc_spinner_textfield_background_material = 0x7f020030;

    public static final int about_logo = 0x7f02003b;

    public static final int abc_dialog_material_background_light = 0x7f020011;

    public static final int hhlogo = 0x7f02004c;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;

    public static final int flash_open = 0x7f020048;

    public static final int abc_cab_background_top_material = 0x7f02000e;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;

    public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;

    public static final int abc_item_background_holo_dark = 0x7f02001f;

    public static final int ssdk_back_arr = 0x7f020072;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;

    public static final int share_sina = 0x7f02006c;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;

    public static final int ptr_rotate_arrow = 0x7f02005b;

    public static final int guide_image_3 = 0x7f02004b;

    public static final int abc_btn_default_mtrl_shape = 0x7f020005;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;

    public static final int abc_textfield_search_material = 0x7f02003a;

    public static final int shadow = 0x7f020061;

    public static final int abc_btn_check_material = 0x7f020002;

    public static final int page_icon_network = 0x7f020059;

    public static final int ic_launcher = 0x7f020050;

    public static final int ssdk_oks_ptr_ptr = 0x7f02009f;

    /**
     * Entry index 0 is a real resource, because the full value is 0x7f020000. Only an ID of 0
     * means "no drawable" in Android calls, and the 0x7f package byte rules that out for every
     * constant here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;

    public static final int share_icon_sina = 0x7f020067;

    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;

    public static final int ssdk_auth_title_back = 0x7f020071;

    public static final int menu_ic_checkversion = 0x7f020054;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;

    public static final int abc_btn_radio_material = 0x7f020006;

    public static final int abc_list_divider_mtrl_alpha = 0x7f020021;

    public static final int abc_dialog_material_background_dark = 0x7f020010;

    public static final int qr_capture = 0x7f02005d;

    public static final int tb_munion_icon = 0x7f0200a1;

    public static final int img_copy_finished = 0x7f020052;

    public static final int snackbar_background = 0x7f02006f;

    public static final int abc_list_longpressed_holo = 0x7f020023;

    public static final int qr_scan_mask = 0x7f02005f;

    public static final int share_cancel_bg = 0x7f020063;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;

    public static final int ssdk_oks_classic_progressbar = 0x7f02008e;

    public static final int timeline_share_multiple_pic = 0x7f0200a4;

    public static final int share_bg = 0x7f020062;

    public static final int qr_scan_line = 0x7f02005e;

    public static final int ssdk_oks_classic_check_default = 0x7f020077;

    public static final int share_qq = 0x7f02006b;

    public static final int abc_item_background_holo_light = 0x7f020020;

    public static final int ssdk_title_div = 0x7f0200a0;

    public static final int share_wechat = 0x7f02006d;

    public static final int ssdk_oks_classic_laiwang = 0x7f020086;

    public static final int menu_ic_share = 0x7f020058;

    public static final int umeng_common_gradient_red = 0x7f0200a9;

    public static final int umeng_common_gradient_green = 0x7f0200a7;

    public static final int ic_arrow_back_nor = 0x7f02004d;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;

    public static final int ssdk_oks_classic_check_checked = 0x7f020076;

    public static final int share_wechat_moments = 0x7f02006e;

    public static final int share_icon_wechat = 0x7f020069;

    public static final int abc_list_focused_holo = 0x7f020022;

    public static final int ssdk_oks_classic_sinaweibo = 0x7f020093;

    public static final int ic_right = 0x7f020051;

    public static final int umeng_common_gradient_orange = 0x7f0200a8;

    public static final int share_icon_qq_selector = 0x7f020065;

    public static final int guide_image_2 = 0x7f02004a;

    public static final int share_icon_qq = 0x7f020064;

    /**
     * "platfrom" is spelled this way in both of these names, while the entry 0x008c uses
     * "platform". These are separate resources, so a reference must use the exact spelling to
     * reach the intended one.
     */
    public static final int ssdk_oks_classic_platfrom_cell_back_nor = 0x7f0200c1;
    public static final int ssdk_oks_classic_platfrom_cell_back_sel = 0x7f0200c2;

    public static final int timeline_share_single_pic = 0x7f0200a5;

    /**
     * This entry (0x008c) has a different ID from the 0x00c1/0x00c2 pair. Swapping one name for
     * the other picks a different image.
     */
    public static final int ssdk_oks_classic_platform_cell_back = 0x7f02008c;

    public static final int dark_dot = 0x7f020041;

    public static final int divider = 0x7f020042;

    public static final int title_ba = 0x7f0200a6;

    public static final int dot = 0x7f020043;

    public static final int btn_common_bg_over = 0x7f02003e;

    public static final int ic_arrow_back_over = 0x7f02004e;

    public static final int abc_list_pressed_holo_dark = 0x7f020024;

    public static final int timeline_share_card_link = 0x7f0200a3;

    public static final int share_icon_wxcircle = 0x7f02006a;

    public static final int flash_default = 0x7f020047;

    public static final int abc_switch_thumb_material = 0x7f020031;

    public static final int pagefailed_bg = 0x7f02005a;

    public static final int ssdk_oks_classic_pocket = 0x7f02008d;

    public static final int btn_experience_bg = 0x7f02003f;

    public static final int experience = 0x7f020045;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;

    public static final int qrcode_scan_line = 0x7f020060;

    public static final int umeng_update_button_check_selector = 0x7f0200b4;

    public static final int umeng_update_dialog_bg = 0x7f0200bc;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;

    public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f0200ac;

    public static final int ssdk_oks_classic_alipay = 0x7f020074;

    public static final int ssdk_oks_classic_mingdao = 0x7f02008a;

    public static final int ssdk_oks_classic_renren = 0x7f020091;

    public static final int ssdk_oks_classic_email = 0x7f02007a;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;

    public static final int ssdk_oks_classic_facebook = 0x7f02007c;

    public static final int abc_list_pressed_holo_light = 0x7f020025;

    public static final int umeng_update_button_cancel_bg_tap = 0x7f0200b3;

    public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f0200ad;

    public static final int abc_cab_background_internal_bg = 0x7f02000d;

    public static final int ssdk_oks_classic_yixin = 0x7f02009c;

    public static final int umeng_update_button_ok_bg_focused = 0x7f0200b6;

    public static final int umeng_update_close_bg_tap = 0x7f0200bb;

    public static final int ssdk_oks_classic_linkedin = 0x7f020089;

    public static final int ssdk_oks_classic_foursquare = 0x7f02007f;

    public static final int abc_list_selector_holo_dark = 0x7f02002a;

    public static final int abc_btn_borderless_material = 0x7f020001;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;

    public static final int abc_list_selector_disabled_holo_light = 0x7f020029;

    public static final int abc_list_selector_holo_light = 0x7f02002b;

    public static final int abc_switch_track_mtrl_alpha = 0x7f020032;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;

    public static final int btn_common_bg = 0x7f02003c;

    public static final int btn_common_bg_nor = 0x7f02003d;

    public static final int menu_ic_exit = 0x7f020056;

    public static final int menu_ic_scan = 0x7f020057;

    public static final int push = 0x7f02005c;

    public static final int share_icon_sms = 0x7f020068;

    public static final int splash = 0x7f020070;

    public static final int ssdk_oks_classic_bluetooth = 0x7f020075;

    public static final int ssdk_oks_classic_douban = 0x7f020078;

    public static final int ssdk_oks_classic_dropbox = 0x7f020079;

    public static final int ssdk_oks_classic_evernote = 0x7f02007b;

    public static final int ssdk_oks_classic_facebookmessenger = 0x7f02007d;

    public static final int ssdk_oks_classic_flickr = 0x7f02007e;

    public static final int ssdk_oks_classic_googleplus = 0x7f020080;

    public static final int ssdk_oks_classic_instagram = 0x7f020081;

    public static final int ssdk_oks_classic_instapaper = 0x7f020082;

    public static final int ssdk_oks_classic_kaixin = 0x7f020083;

    public static final int ssdk_oks_classic_kakaostory = 0x7f020084;

    public static final int ssdk_oks_classic_kakaotalk = 0x7f020085;

    public static final int ssdk_oks_classic_laiwangmoments = 0x7f020087;

    public static final int ssdk_oks_classic_line = 0x7f020088;

    public static final int ssdk_oks_classic_pinterest = 0x7f02008b;

    public static final int ssdk_oks_classic_qq = 0x7f02008f;

    public static final int ssdk_oks_classic_qzone = 0x7f020090;

    public static final int ssdk_oks_classic_shortmessage = 0x7f020092;

    public static final int ssdk_oks_classic_tencentweibo = 0x7f020094;

    public static final int ssdk_oks_classic_tumblr = 0x7f020095;

    public static final int ssdk_oks_classic_twitter = 0x7f020096;

    public static final int ssdk_oks_classic_vkontakte = 0x7f020097;

    public static final int ssdk_oks_classic_wechat = 0x7f020098;

    public static final int ssdk_oks_classic_wechatfavorite = 0x7f020099;

    public static final int ssdk_oks_classic_wechatmoments = 0x7f02009a;

    public static final int ssdk_oks_classic_whatsapp = 0x7f02009b;

    public static final int ssdk_oks_classic_yixinmoments = 0x7f02009d;

    public static final int ssdk_oks_classic_youdao = 0x7f02009e;

    public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f0200aa;

    public static final int umeng_update_btn_check_off_holo_light = 0x7f0200ab;

    public static final int umeng_update_btn_check_on_holo_light = 0x7f0200ae;

    public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f0200af;

    public static final int umeng_update_button_cancel_bg_focused = 0x7f0200b0;

    public static final int umeng_update_button_cancel_bg_normal = 0x7f0200b1;

    public static final int umeng_update_button_cancel_bg_selector = 0x7f0200b2;

    public static final int umeng_update_button_close_bg_selector = 0x7f0200b5;

    public static final int umeng_update_button_ok_bg_normal = 0x7f0200b7;

    public static final int umeng_update_button_ok_bg_selector = 0x7f0200b8;

    public static final int umeng_update_button_ok_bg_tap = 0x7f0200b9;

    public static final int umeng_update_close_bg_normal = 0x7f0200ba;

    public static final int umeng_update_title_bg = 0x7f0200bd;

    public static final int umeng_update_wifi_disable = 0x7f0200be;

    /**
     * Switch labels over these IDs must be distinct compile-time constants. Two names with the
     * same value would make such a switch fail to compile, and the two names would resolve to one
     * image.
     */
    public static final int white_dot = 0x7f0200bf;
}
