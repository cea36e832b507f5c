/*
 * Maps the names of dimension entries to int identifiers, and holds nothing else beyond these
 * fields and an empty constructor. Every field is public static final int with a literal
 * initializer, so each is a compile-time constant that the Java compiler copies into any class
 * that reads it. Fields are listed in name order, not value order, and their values run from
 * 2131034112 to 2131034285.
 */
package com.mivarix.wofansclient;

/**
 * Being final, the class cannot be subclassed. Every member is static, so the constants are read
 * through the class name, and because they are constant expressions they can also serve as case
 * labels in a switch.
 */
public final class R$dimen
{
    /**
     * Fields with the abs__ prefix take values 2131034121 through 2131034135, and those values do
     * not follow the listing order: abs__action_bar_default_height is 2131034122, yet
     * abs__action_bar_subtitle_bottom_margin, two lines below, is 2131034127, while the subtitle
     * text size between them is 2131034125.
     */
    public static final int abs__action_bar_default_height = 2131034122;
    public static final int abs__action_bar_icon_vertical_padding = 2131034123;
    public static final int abs__action_bar_subtitle_bottom_margin = 2131034127;
    public static final int abs__action_bar_subtitle_text_size = 2131034125;
    public static final int abs__action_bar_subtitle_top_margin = 2131034126;
    public static final int abs__action_bar_title_text_size = 2131034124;
    public static final int abs__action_button_min_width = 2131034128;
    /**
     * abs__config_prefDialogWidth holds the lowest value of its prefix group, 2131034121, even
     * though it sorts after every action-bar entry. So neither position nor name predicts a value
     * inside a group.
     */
    public static final int abs__config_prefDialogWidth = 2131034121;
    public static final int abs__dialog_min_width_major = 2131034134;
    public static final int abs__dialog_min_width_minor = 2131034135;
    public static final int abs__dropdownitem_icon_width = 2131034131;
    public static final int abs__dropdownitem_text_padding_left = 2131034129;
    public static final int abs__dropdownitem_text_padding_right = 2131034130;
    public static final int abs__search_view_preferred_width = 2131034133;
    public static final int abs__search_view_text_min_width = 2131034132;
    /**
     * activity_horizontal_margin is 2131034112, the smallest value in the class, and
     * activity_vertical_margin follows at 2131034113. The first field listed,
     * abs__action_bar_default_height, is 2131034122, so code that ranges over these numbers should
     * not take the listing order as the value order.
     */
    public static final int activity_horizontal_margin = 2131034112;
    public static final int activity_vertical_margin = 2131034113;
    /**
     * The seven loginview entries hold 2131034114 through 2131034120. text_size takes 2131034114
     * and the padding entries take 2131034115 to 2131034119 in the order plain, left, right, top,
     * bottom. That is not their alphabetical order, because bottom is listed first but holds
     * 2131034119.
     */
    public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding = 2131034120;
    public static final int com_sina_weibo_sdk_loginview_padding = 2131034115;
    public static final int com_sina_weibo_sdk_loginview_padding_bottom = 2131034119;
    public static final int com_sina_weibo_sdk_loginview_padding_left = 2131034116;
    public static final int com_sina_weibo_sdk_loginview_padding_right = 2131034117;
    public static final int com_sina_weibo_sdk_loginview_padding_top = 2131034118;
    public static final int com_sina_weibo_sdk_loginview_text_size = 2131034114;
    /**
     * In the fastscroll entries, overlay_size is 2131034136, thumb_width is 2131034137 and
     * thumb_height is 2131034138. Width therefore sits one below height in value even though it is
     * listed after it.
     */
    public static final int fastscroll_overlay_size = 2131034136;
    public static final int fastscroll_thumb_height = 2131034138;
    public static final int fastscroll_thumb_width = 2131034137;
    /**
     * The header_footer pair, 2131034142 and 2131034143, comes just after the three indicator
     * entries in value, which take 2131034139 to 2131034141, though it is listed before them.
     */
    public static final int header_footer_left_right_padding = 2131034142;
    public static final int header_footer_top_bottom_padding = 2131034143;
    public static final int indicator_corner_radius = 2131034140;
    public static final int indicator_internal_padding = 2131034141;
    public static final int indicator_right_padding = 2131034139;
    /**
     * Entries with the v1_ prefix occupy 2131034144 up to 2131034285. This one comes first among
     * them because a digit sorts before any letter in the name ordering used here.
     */
    public static final int v1_2_columns_grid_item_margin = 2131034235;
    /**
     * The v1_AddCommentImgGVAdapter pair is listed before v1_activities because uppercase letters
     * sort before lowercase ones. It holds the two highest values in the class: 2131034284 for
     * width and 2131034285 for height.
     */
    public static final int v1_AddCommentImgGVAdapter_item_height = 2131034285;
    public static final int v1_AddCommentImgGVAdapter_item_width = 2131034284;
    public static final int v1_activities_item_height = 2131034265;
    public static final int v1_activities_item_image_marginbottom = 2131034268;
    public static final int v1_activities_item_state_height = 2131034267;
    public static final int v1_activities_item_state_width = 2131034266;
    public static final int v1_add_topic_et_height = 2131034250;
    public static final int v1_add_userinfo_tip_dlg_margin = 2131034172;
    public static final int v1_bind_mailbox_item_height = 2131034248;
    public static final int v1_bind_mailbox_item_margin = 2131034249;
    public static final int v1_convenientBanner_height = 2131034219;
    public static final int v1_custom_toast_ison_size = 2131034180;
    public static final int v1_danmu_view_height = 2131034261;
    public static final int v1_dialog_button_height = 2131034170;
    public static final int v1_dialog_commit_button_height = 2131034168;
    public static final int v1_dialog_commit_button_margin = 2131034169;
    public static final int v1_dialog_commit_button_width = 2131034167;
    public static final int v1_dialog_content_margin_left_right = 2131034166;
    public static final int v1_dialog_content_margin_top = 2131034165;
    public static final int v1_dialog_head_height = 2131034171;
    public static final int v1_discover_bannar_height = 2131034228;
    public static final int v1_discover_star_sort_height = 2131034229;
    public static final int v1_discover_star_sort_img_size = 2131034230;
    /**
     * The drag-star values rise in the order item_width 2131034209, item_height 2131034210,
     * pic_width 2131034211, pic_height 2131034212. Each width is one below its height, which
     * reverses the listing order.
     */
    public static final int v1_drag_star_item_height = 2131034210;
    public static final int v1_drag_star_item_width = 2131034209;
    public static final int v1_drag_star_pic_height = 2131034212;
    public static final int v1_drag_star_pic_width = 2131034211;
    public static final int v1_dynamic_bottom_layout_height = 2131034225;
    public static final int v1_dynamic_bottom_layout_margin = 2131034227;
    public static final int v1_dynamic_image_size = 2131034224;
    public static final int v1_fanmeng_margin = 2131034204;
    public static final int v1_fans_rank_item_1_size = 2131034184;
    public static final int v1_fans_rank_item_2_size = 2131034188;
    public static final int v1_fans_sort_1_size = 2131034232;
    public static final int v1_fans_sort_2_size = 2131034233;
    public static final int v1_fans_star_current_count_btn_width = 2131034239;
    public static final int v1_fans_star_current_count_width = 2131034238;
    public static final int v1_fans_star_info_height = 2131034237;
    public static final int v1_fans_this_week_1_height = 2131034234;
    public static final int v1_fottview_Nodata_height = 2131034217;
    public static final int v1_fottview_loading_height = 2131034216;
    public static final int v1_gridview_default_height = 2131034208;
    public static final int v1_header_height = 2131034198;
    public static final int v1_header_logo_size = 2131034206;
    public static final int v1_home_bottom_menu_height = 2131034190;
    public static final int v1_home_bottom_menu_icon_size = 2131034192;
    public static final int v1_home_bottom_menu_star_icon_size = 2131034191;
    public static final int v1_login_btn_height = 2131034175;
    public static final int v1_login_item_height = 2131034173;
    public static final int v1_login_item_width = 2131034174;
    public static final int v1_login_margin_top = 2131034176;
    public static final int v1_login_other_icon_margin = 2131034179;
    public static final int v1_login_other_icon_size = 2131034178;
    public static final int v1_login_other_margin_top = 2131034177;
    public static final int v1_login_tip_dlg_margin = 2131034269;
    public static final int v1_margin_40 = 2131034253;
    public static final int v1_min_header_height = 2131034203;
    public static final int v1_more_dlg_right_margin = 2131034278;
    public static final int v1_more_dlg_width = 2131034279;
    public static final int v1_mv_quality_width = 2131034263;
    public static final int v1_my_collection_list_image_size = 2131034264;
    public static final int v1_my_dynamic_comment_image_size = 2131034262;
    public static final int v1_my_head_height = 2131034218;
    public static final int v1_my_head_pic_size = 2131034254;
    public static final int v1_my_item_height = 2131034259;
    public static final int v1_my_item_icon_size = 2131034260;
    public static final int v1_my_item_line_layout_margin = 2131034226;
    public static final int v1_my_level_height = 2131034256;
    public static final int v1_my_level_name_height = 2131034258;
    public static final int v1_my_level_name_width = 2131034257;
    public static final int v1_my_level_width = 2131034255;
    public static final int v1_picture_detail_item_height = 2131034222;
    public static final int v1_picture_item_bottom_height = 2131034220;
    public static final int v1_picture_item_height = 2131034221;
    public static final int v1_profile_head_pic_ll_height = 2131034245;
    public static final int v1_profile_head_pic_side = 2131034246;
    public static final int v1_profile_item_height = 2131034247;
    public static final int v1_report_edittext_hight = 2131034283;
    public static final int v1_report_item_hight = 2131034280;
    public static final int v1_report_item_radiobutton_hight = 2131034282;
    public static final int v1_report_item_radiobutton_width = 2131034281;
    public static final int v1_select_image_item_margin = 2131034231;
    public static final int v1_select_star_bottom_height = 2131034215;
    public static final int v1_select_star_bottom_menu_height = 2131034213;
    public static final int v1_select_star_bottom_menu_margin = 2131034214;
    public static final int v1_setting_about_us_icon_size = 2131034252;
    public static final int v1_setting_about_us_top_height = 2131034251;
    public static final int v1_setting_feedback_edit_height = 2131034244;
    public static final int v1_setting_item_24_margin = 2131034243;
    public static final int v1_setting_item_height = 2131034240;
    public static final int v1_setting_item_left_margin = 2131034241;
    public static final int v1_setting_item_right_margin = 2131034242;
    public static final int v1_share_content_height = 2131034273;
    public static final int v1_share_icon_height = 2131034274;
    public static final int v1_share_text_margin = 2131034275;
    public static final int v1_star_hor_listview_height = 2131034207;
    public static final int v1_star_rank_item_1_icon_size = 2131034185;
    public static final int v1_star_rank_item_2_icon_size = 2131034189;
    public static final int v1_star_rank_item_height = 2131034182;
    public static final int v1_star_rank_item_icon_size = 2131034183;
    public static final int v1_star_rank_item_rank_height = 2131034187;
    public static final int v1_star_rank_item_rank_width = 2131034186;
    public static final int v1_tab_height = 2131034205;
    /**
     * Text-size entries run from v1_text_size_6 at 2131034144 to v1_text_size_38 at 2131034164,
     * and their values rise with the number in the name. For example, v1_text_size_10 is
     * 2131034147, so the 10 belongs to the name only and never appears in the value.
     */
    public static final int v1_text_size_10 = 2131034147;
    public static final int v1_text_size_11 = 2131034148;
    public static final int v1_text_size_12 = 2131034149;
    public static final int v1_text_size_13 = 2131034150;
    public static final int v1_text_size_14 = 2131034151;
    public static final int v1_text_size_15 = 2131034152;
    public static final int v1_text_size_16 = 2131034153;
    public static final int v1_text_size_17 = 2131034154;
    public static final int v1_text_size_18 = 2131034155;
    public static final int v1_text_size_19 = 2131034156;
    public static final int v1_text_size_20 = 2131034157;
    public static final int v1_text_size_21 = 2131034158;
    public static final int v1_text_size_22 = 2131034159;
    public static final int v1_text_size_24 = 2131034160;
    public static final int v1_text_size_25 = 2131034161;
    public static final int v1_text_size_27 = 2131034162;
    public static final int v1_text_size_30 = 2131034163;
    public static final int v1_text_size_38 = 2131034164;
    /**
     * v1_text_size_6, 7 and 9 come after v1_text_size_38 because names compare character by
     * character, and '6' sorts after '3'. Even so, 6 holds 2131034144, the lowest text-size value,
     * then 7 holds 2131034145 and 9 holds 2131034146.
     */
    public static final int v1_text_size_6 = 2131034144;
    public static final int v1_text_size_7 = 2131034145;
    public static final int v1_text_size_9 = 2131034146;
    public static final int v1_top_menu_height = 2131034199;
    public static final int v1_top_menu_image_size = 2131034200;
    public static final int v1_top_tab_height = 2131034201;
    public static final int v1_top_tab_width = 2131034202;
    public static final int v1_topic_item_head_pic_size = 2131034236;
    public static final int v1_update_addr_info_edit1_leftmargin = 2131034276;
    public static final int v1_update_addr_info_edit2_leftmargin = 2131034277;
    public static final int v1_video_control_big_play_size = 2131034272;
    public static final int v1_video_control_small_full_size = 2131034271;
    public static final int v1_video_control_small_play_size = 2131034270;
    public static final int v1_video_detail_item_height = 2131034223;
    public static final int v1_way_points_size = 2131034181;
    public static final int v1_webview_bottom_comment_height = 2131034197;
    public static final int v1_webview_bottom_comment_width = 2131034196;
    public static final int v1_webview_bottom_edit_img_size = 2131034195;
    public static final int v1_webview_bottom_height = 2131034193;
    /**
     * Each value here is a constant expression, so a class that reads one keeps the number it was
     * compiled with. If an entry is renumbered, every class that reads it must be recompiled, or
     * it goes on using the old number.
     */
    public static final int v1_webview_bottom_img_button_size = 2131034194;

    /**
     * The public no-argument constructor has an empty body. Since every field is static, an
     * instance adds no state, and no field needs an instance in order to be read.
     */
    public R$dimen()
    {
    }
}
