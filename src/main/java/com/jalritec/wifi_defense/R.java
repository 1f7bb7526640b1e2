package com.jalritec.wifi_defense;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.BoolRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.MenuRes;
import androidx.annotation.RawRes;
import androidx.annotation.XmlRes;

public final class R {

  public static final class anim {

    @AnimRes
    public static final int abc_fade_in = 0x7f010000;

    @AnimRes
    public static final int abc_fade_out = 0x7f010001;

    @AnimRes
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

    @AnimRes
    public static final int abc_popup_enter = 0x7f010003;

    @AnimRes
    public static final int abc_popup_exit = 0x7f010004;

    @AnimRes
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

    @AnimRes
    public static final int abc_slide_in_bottom = 0x7f010006;

    @AnimRes
    public static final int abc_slide_in_top = 0x7f010007;

    @AnimRes
    public static final int abc_slide_out_bottom = 0x7f010008;

    @AnimRes
    public static final int abc_slide_out_top = 0x7f010009;

    @AnimRes
    public static final int abc_tooltip_enter = 0x7f01000a;

    @AnimRes
    public static final int abc_tooltip_exit = 0x7f01000b;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010014;

    @AnimRes
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010015;

    @AnimRes
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010016;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010017;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010018;

    @AnimRes
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010019;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001a;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001b;

    @AnimRes
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001c;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001d;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001e;

    @AnimRes
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001f;

    @AnimRes
    public static final int design_bottom_sheet_slide_in = 0x7f010021;

    @AnimRes
    public static final int design_bottom_sheet_slide_out = 0x7f010022;

    @AnimRes
    public static final int design_snackbar_in = 0x7f010023;

    @AnimRes
    public static final int design_snackbar_out = 0x7f010024;

    @AnimRes
    public static final int fragment_fast_out_extra_slow_in = 0x7f010025;

    @AnimRes
    public static final int hybrid_init = 0x7f010026;

    @AnimRes
    public static final int hybrid_no_anim = 0x7f010027;

    @AnimRes
    public static final int hybrid_slide_in = 0x7f010028;

    @AnimRes
    public static final int mbridge_anim_bottom_dialog_in = 0x7f010031;

    @AnimRes
    public static final int mbridge_anim_bottom_dialog_out = 0x7f010032;

    @AnimRes
    public static final int mbridge_reward_activity_open = 0x7f010033;

    @AnimRes
    public static final int mbridge_reward_activity_stay = 0x7f010034;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010029;

    @AnimRes
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01002a;

    @AnimRes
    public static final int mtrl_card_lowers_interpolator = 0x7f01002b;

    @AnimRes
    public static final int notification_slide_in = 0x7f01002c;

    @AnimRes
    public static final int notification_slide_out = 0x7f01002d;

    @AnimRes
    public static final int slide_right_in = 0x7f010035;

    @AnimRes
    public static final int slide_up = 0x7f010036;
  }

  public static final class animator {

    @AnimatorRes
    public static final int design_appbar_state_list_animator = 0x7f020000;

    @AnimatorRes
    public static final int design_fab_hide_motion_spec = 0x7f020001;

    @AnimatorRes
    public static final int design_fab_show_motion_spec = 0x7f020002;

    @AnimatorRes
    public static final int fragment_close_enter = 0x7f020003;

    @AnimatorRes
    public static final int fragment_close_exit = 0x7f020004;

    @AnimatorRes
    public static final int fragment_fade_enter = 0x7f020005;

    @AnimatorRes
    public static final int fragment_fade_exit = 0x7f020006;

    @AnimatorRes
    public static final int fragment_open_enter = 0x7f020007;

    @AnimatorRes
    public static final int fragment_open_exit = 0x7f020008;

    @AnimatorRes
    public static final int ksad_design_appbar_state_list_animator = 0x7f020022;

    @AnimatorRes
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f020009;

    @AnimatorRes
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f02000a;

    @AnimatorRes
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f02000b;

    @AnimatorRes
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f02000c;

    @AnimatorRes
    public static final int m3_btn_elevated_btn_state_list_anim = 0x7f02000d;

    @AnimatorRes
    public static final int m3_btn_state_list_anim = 0x7f02000e;

    @AnimatorRes
    public static final int m3_card_elevated_state_list_anim = 0x7f02000f;

    @AnimatorRes
    public static final int m3_card_state_list_anim = 0x7f020010;

    @AnimatorRes
    public static final int m3_chip_state_list_anim = 0x7f020011;

    @AnimatorRes
    public static final int m3_elevated_chip_state_list_anim = 0x7f020012;

    @AnimatorRes
    public static final int mtrl_btn_state_list_anim = 0x7f020013;

    @AnimatorRes
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020014;

    @AnimatorRes
    public static final int mtrl_card_state_list_anim = 0x7f020015;

    @AnimatorRes
    public static final int mtrl_chip_state_list_anim = 0x7f020016;

    @AnimatorRes
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020017;

    @AnimatorRes
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020018;

    @AnimatorRes
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020019;

    @AnimatorRes
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f02001a;

    @AnimatorRes
    public static final int mtrl_extended_fab_state_list_animator = 0x7f02001b;

    @AnimatorRes
    public static final int mtrl_fab_hide_motion_spec = 0x7f02001c;

    @AnimatorRes
    public static final int mtrl_fab_show_motion_spec = 0x7f02001d;

    @AnimatorRes
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f02001e;

    @AnimatorRes
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f02001f;
  }

  public static final class bool {

    @BoolRes
    public static final int abc_action_bar_embed_tabs = 0x7f050000;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

    @BoolRes
    public static final int enable_system_alarm_service_default = 0x7f050003;

    @BoolRes
    public static final int enable_system_foreground_service_default = 0x7f050004;

    @BoolRes
    public static final int enable_system_job_service_default = 0x7f050005;

    @BoolRes
    public static final int m3_sys_typescale_body_large_text_all_caps = 0x7f050006;

    @BoolRes
    public static final int m3_sys_typescale_body_medium_text_all_caps = 0x7f050007;

    @BoolRes
    public static final int m3_sys_typescale_body_small_text_all_caps = 0x7f050008;

    @BoolRes
    public static final int m3_sys_typescale_display_large_text_all_caps = 0x7f050009;

    @BoolRes
    public static final int m3_sys_typescale_display_medium_text_all_caps = 0x7f05000a;

    @BoolRes
    public static final int m3_sys_typescale_display_small_text_all_caps = 0x7f05000b;

    @BoolRes
    public static final int m3_sys_typescale_headline_large_text_all_caps = 0x7f05000c;

    @BoolRes
    public static final int m3_sys_typescale_headline_medium_text_all_caps = 0x7f05000d;

    @BoolRes
    public static final int m3_sys_typescale_headline_small_text_all_caps = 0x7f05000e;

    @BoolRes
    public static final int m3_sys_typescale_label_large_text_all_caps = 0x7f05000f;

    @BoolRes
    public static final int m3_sys_typescale_label_medium_text_all_caps = 0x7f050010;

    @BoolRes
    public static final int m3_sys_typescale_label_small_text_all_caps = 0x7f050011;

    @BoolRes
    public static final int m3_sys_typescale_title_large_text_all_caps = 0x7f050012;

    @BoolRes
    public static final int m3_sys_typescale_title_medium_text_all_caps = 0x7f050013;

    @BoolRes
    public static final int m3_sys_typescale_title_small_text_all_caps = 0x7f050014;

    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 0x7f050015;

    @BoolRes
    public static final int workmanager_test_configuration = 0x7f050016;
  }

  public static final class integer {

    @IntegerRes
    public static final int abc_config_activityDefaultDur = 0x7f0a0000;

    @IntegerRes
    public static final int abc_config_activityShortDur = 0x7f0a0001;

    @IntegerRes
    public static final int app_bar_elevation_anim_duration = 0x7f0a0002;

    @IntegerRes
    public static final int bottom_sheet_slide_duration = 0x7f0a0003;

    @IntegerRes
    public static final int cancel_button_image_alpha = 0x7f0a0004;

    @IntegerRes
    public static final int config_tooltipAnimTime = 0x7f0a0005;

    @IntegerRes
    public static final int design_snackbar_text_max_lines = 0x7f0a0009;

    @IntegerRes
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0a000a;

    @IntegerRes
    public static final int google_play_services_version = 0x7f0a000b;

    @IntegerRes
    public static final int hide_password_duration = 0x7f0a000c;

    @IntegerRes
    public static final int ksad_app_bar_elevation_anim_duration = 0x7f0a0032;

    @IntegerRes
    public static final int m3_btn_anim_delay_ms = 0x7f0a000d;

    @IntegerRes
    public static final int m3_btn_anim_duration_ms = 0x7f0a000e;

    @IntegerRes
    public static final int m3_card_anim_delay_ms = 0x7f0a000f;

    @IntegerRes
    public static final int m3_card_anim_duration_ms = 0x7f0a0010;

    @IntegerRes
    public static final int m3_chip_anim_duration = 0x7f0a0011;

    @IntegerRes
    public static final int m3_sys_motion_duration_long1 = 0x7f0a0012;

    @IntegerRes
    public static final int m3_sys_motion_duration_long2 = 0x7f0a0013;

    @IntegerRes
    public static final int m3_sys_motion_duration_medium1 = 0x7f0a0014;

    @IntegerRes
    public static final int m3_sys_motion_duration_medium2 = 0x7f0a0015;

    @IntegerRes
    public static final int m3_sys_motion_duration_short1 = 0x7f0a0016;

    @IntegerRes
    public static final int m3_sys_motion_duration_short2 = 0x7f0a0017;

    @IntegerRes
    public static final int m3_sys_motion_path = 0x7f0a0018;

    @IntegerRes
    public static final int m3_sys_shape_large_corner_family = 0x7f0a0019;

    @IntegerRes
    public static final int m3_sys_shape_medium_corner_family = 0x7f0a001a;

    @IntegerRes
    public static final int m3_sys_shape_small_corner_family = 0x7f0a001b;

    @IntegerRes
    public static final int material_motion_duration_long_1 = 0x7f0a001c;

    @IntegerRes
    public static final int material_motion_duration_long_2 = 0x7f0a001d;

    @IntegerRes
    public static final int material_motion_duration_medium_1 = 0x7f0a001e;

    @IntegerRes
    public static final int material_motion_duration_medium_2 = 0x7f0a001f;

    @IntegerRes
    public static final int material_motion_duration_short_1 = 0x7f0a0020;

    @IntegerRes
    public static final int material_motion_duration_short_2 = 0x7f0a0021;

    @IntegerRes
    public static final int material_motion_path = 0x7f0a0022;

    @IntegerRes
    public static final int mtrl_badge_max_character_count = 0x7f0a0023;

    @IntegerRes
    public static final int mtrl_btn_anim_delay_ms = 0x7f0a0024;

    @IntegerRes
    public static final int mtrl_btn_anim_duration_ms = 0x7f0a0025;

    @IntegerRes
    public static final int mtrl_calendar_header_orientation = 0x7f0a0026;

    @IntegerRes
    public static final int mtrl_calendar_selection_text_lines = 0x7f0a0027;

    @IntegerRes
    public static final int mtrl_calendar_year_selector_span = 0x7f0a0028;

    @IntegerRes
    public static final int mtrl_card_anim_delay_ms = 0x7f0a0029;

    @IntegerRes
    public static final int mtrl_card_anim_duration_ms = 0x7f0a002a;

    @IntegerRes
    public static final int mtrl_chip_anim_duration = 0x7f0a002b;

    @IntegerRes
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0a002c;

    @IntegerRes
    public static final int mtrl_view_gone = 0x7f0a002d;

    @IntegerRes
    public static final int mtrl_view_invisible = 0x7f0a002e;

    @IntegerRes
    public static final int mtrl_view_visible = 0x7f0a002f;

    @IntegerRes
    public static final int show_password_duration = 0x7f0a0030;

    @IntegerRes
    public static final int status_bar_notification_info_maxnum = 0x7f0a0031;
  }

  public static final class menu {

    @MenuRes
    public static final int example_menu = 0x7f0d0004;

    @MenuRes
    public static final int example_menu2 = 0x7f0d0005;
  }

  public static final class mipmap {

    public static final int ic_baidu_content_express_video_list_play_icon_big = 0x7f0e0003;

    public static final int ic_launcher = 0x7f0e0011;
  }

  public static final class raw {

    @RawRes
    public static final int keep = 0x7f100015;

    @RawRes
    public static final int ksad_coupon_status_2_anim = 0x7f100016;

    @RawRes
    public static final int ksad_coupon_status_5_anim = 0x7f100017;

    @RawRes
    public static final int ksad_detail_center_like_anim_new_ui = 0x7f100018;

    @RawRes
    public static final int ksad_detail_comment_like_anim_2 = 0x7f100019;

    @RawRes
    public static final int ksad_detail_comment_unlike_anim_2 = 0x7f10001a;

    @RawRes
    public static final int ksad_detail_guider_slide_left = 0x7f10001b;

    @RawRes
    public static final int ksad_detail_guider_slide_up_new = 0x7f10001c;

    @RawRes
    public static final int ksad_detail_loading_amin_bottom = 0x7f10001d;

    @RawRes
    public static final int ksad_detail_loading_amin_new = 0x7f10001e;

    @RawRes
    public static final int ksad_detail_right_button_like_anim_2 = 0x7f10001f;

    @RawRes
    public static final int ksad_detail_right_button_unlike_anim_2 = 0x7f100020;

    @RawRes
    public static final int ksad_page_loading_light_anim = 0x7f100021;

    @RawRes
    public static final int kwaiplayer_fragment_shader = 0x7f100022;

    @RawRes
    public static final int kwaiplayer_vertex_shader = 0x7f100023;
  }

  public static final class xml {

    @XmlRes
    public static final int appsflyer_backup_rules = 0x7f140000;

    @XmlRes
    public static final int bd_file_paths = 0x7f14000c;

    @XmlRes
    public static final int gdt_file_path = 0x7f14000d;

    @XmlRes
    public static final int hmov_auth = 0x7f140002;

    @XmlRes
    public static final int hmov_sync = 0x7f140003;

    @XmlRes
    public static final int hmov_widget = 0x7f140004;

    @XmlRes
    public static final int network_security_config = 0x7f140006;

    @XmlRes
    public static final int standalone_badge = 0x7f140007;

    @XmlRes
    public static final int standalone_badge_gravity_bottom_end = 0x7f140008;

    @XmlRes
    public static final int standalone_badge_gravity_bottom_start = 0x7f140009;

    @XmlRes
    public static final int standalone_badge_gravity_top_start = 0x7f14000a;

    @XmlRes
    public static final int standalone_badge_offset = 0x7f14000b;

    @XmlRes
    public static final int tt_file_paths = 0x7f140012;

    @XmlRes
    public static final int ksad_file_paths = 0x7f14000f;

    @XmlRes
    public static final int ksad_wallpaper = 0x7f140010;

    @XmlRes
    public static final int mb_provider_paths = 0x7f140011;
  }

  private R() {
  }
}
