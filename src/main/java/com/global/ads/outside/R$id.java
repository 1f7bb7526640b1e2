/*
 * Gives each name a fixed int as a public static final field in one final class that has no
 * methods and no changing state. Other code reads the values directly by field name. The values
 * rise strictly from the first field to the last, so no two fields share a value, and any group of
 * them can be case labels in one switch. Every initializer is a constant expression, so the
 * compiler copies each value into the code that names it. A changed value therefore reaches only
 * code that is rebuilt against this class.
 */
package com.global.ads.outside;

/**
 * Because the class is final, no subclass can add or shadow fields. It declares no constructor, so
 * Java supplies a public no-argument one, but an instance holds nothing, and the constants are
 * read through the class name.
 */
public final class R$id {
  /**
   * The first run of names ends at zero_corner_chip and follows character-code order, so these
   * upper-case names come before every lower-case one. Values climb with the names from
   * 2131296257. Each value is positive, so a check such as id > 0 holds for every field, and none
   * of them equals 0 or -1.
   */
  public static final int BOTTOM_END = 2131296257;

  /**
   * Consecutive fields are not always one apart. BOTTOM_START holds 2131296258 and the next field,
   * FixedBehind, holds 2131296261, which leaves two numbers unused between them. Code must not
   * assume that a neighbour's value is this value plus one.
   */
  public static final int BOTTOM_START = 2131296258;

  public static final int FixedBehind = 2131296261;

  public static final int FixedFront = 2131296262;

  public static final int MatchLayout = 2131296264;

  public static final int NO_DEBUG = 2131296265;

  public static final int SHOW_ALL = 2131296267;

  public static final int SHOW_PATH = 2131296268;

  public static final int SHOW_PROGRESS = 2131296269;

  /**
   * Scale (2131296271) and the lower-case scale declared much further down (2131297270) are
   * separate fields, because Java names are case-sensitive. They differ by 999, so writing the
   * wrong case compiles without error but yields a different value.
   */
  public static final int Scale = 2131296271;

  public static final int TOP_END = 2131296272;

  public static final int TOP_START = 2131296273;

  /**
   * Translate, at 2131296274, ends the upper-case names. ac_device_layout follows at 2131296275,
   * so the switch from upper to lower case does not break the rising values.
   */
  public static final int Translate = 2131296274;

  public static final int ac_device_layout = 2131296275;

  public static final int accelerate = 2131296277;

  public static final int accessibility_action_clickable_span = 2131296279;

  /**
   * The 32 numbered fields from _0 to _31 follow the string order of their names, not numeric
   * order: _1 is 2131296281, _10 is 2131296282 and _2 is 2131296292. A loop that builds the value
   * for action n as _0 plus n returns _1 for n = 1, but for n = 2 it returns 2131296282, which is
   * _10. Read each one from its own field.
   */
  public static final int accessibility_custom_action_0 = 2131296280;

  public static final int accessibility_custom_action_1 = 2131296281;

  public static final int accessibility_custom_action_10 = 2131296282;

  public static final int accessibility_custom_action_11 = 2131296283;

  public static final int accessibility_custom_action_12 = 2131296284;

  public static final int accessibility_custom_action_13 = 2131296285;

  public static final int accessibility_custom_action_14 = 2131296286;

  public static final int accessibility_custom_action_15 = 2131296287;

  public static final int accessibility_custom_action_16 = 2131296288;

  public static final int accessibility_custom_action_17 = 2131296289;

  public static final int accessibility_custom_action_18 = 2131296290;

  public static final int accessibility_custom_action_19 = 2131296291;

  /**
   * _2 holds 2131296292, exactly one more than _19 at 2131296291. This is where the string order
   * jumps from the teens back to a single digit, so the number in a name cannot tell you where its
   * value falls.
   */
  public static final int accessibility_custom_action_2 = 2131296292;

  public static final int accessibility_custom_action_20 = 2131296293;

  public static final int accessibility_custom_action_21 = 2131296294;

  public static final int accessibility_custom_action_22 = 2131296295;

  public static final int accessibility_custom_action_23 = 2131296296;

  public static final int accessibility_custom_action_24 = 2131296297;

  public static final int accessibility_custom_action_25 = 2131296298;

  public static final int accessibility_custom_action_26 = 2131296299;

  public static final int accessibility_custom_action_27 = 2131296300;

  public static final int accessibility_custom_action_28 = 2131296301;

  public static final int accessibility_custom_action_29 = 2131296302;

  public static final int accessibility_custom_action_3 = 2131296303;

  public static final int accessibility_custom_action_30 = 2131296304;

  public static final int accessibility_custom_action_31 = 2131296305;

  public static final int accessibility_custom_action_4 = 2131296306;

  public static final int accessibility_custom_action_5 = 2131296307;

  public static final int accessibility_custom_action_6 = 2131296308;

  public static final int accessibility_custom_action_7 = 2131296309;

  public static final int accessibility_custom_action_8 = 2131296310;

  /**
   * _9 closes the series at 2131296311. The 32 fields fill 2131296280 through 2131296311 with no
   * number skipped. Only the order inside that range differs from the numeric suffixes.
   */
  public static final int accessibility_custom_action_9 = 2131296311;

  /**
   * action0 sorts before actionDown and action_bar because, in character codes, '0' (48) comes
   * before 'D' (68), which comes before '_' (95). The values follow the same order: 2131296312,
   * 2131296313 and then 2131296317.
   */
  public static final int action0 = 2131296312;

  public static final int actionDown = 2131296313;

  public static final int actionDownUp = 2131296314;

  public static final int actionUp = 2131296315;

  /**
   * actionUp holds 2131296315 and action_bar holds 2131296317, so 2131296316 is not used by any
   * field here.
   */
  public static final int action_bar = 2131296317;

  public static final int action_bar_activity_content = 2131296318;

  public static final int action_bar_container = 2131296319;

  public static final int action_bar_root = 2131296320;

  public static final int action_bar_spinner = 2131296321;

  public static final int action_bar_subtitle = 2131296322;

  public static final int action_bar_title = 2131296323;

  public static final int action_container = 2131296325;

  public static final int action_context_bar = 2131296326;

  public static final int action_divider = 2131296329;

  public static final int action_image = 2131296331;

  public static final int action_menu_divider = 2131296334;

  public static final int action_menu_presenter = 2131296335;

  public static final int action_mode_bar = 2131296336;

  public static final int action_mode_bar_stub = 2131296337;

  public static final int action_mode_close_button = 2131296338;

  public static final int action_text = 2131296343;

  public static final int actions = 2131296346;

  public static final int activity_chooser_view_content = 2131296347;

  /**
   * ad_container (2131296349) is separate from container (2131296547) and from the other fields
   * whose names end in container. Each holds its own value, so a lookup must use the exact full
   * name.
   */
  public static final int ad_container = 2131296349;

  public static final int add = 2131296350;

  public static final int adjust_height = 2131296353;

  public static final int adjust_width = 2131296354;

  public static final int alertTitle = 2131296358;

  public static final int aligned = 2131296359;

  public static final int all = 2131296360;

  public static final int allStates = 2131296361;

  public static final int animateToEnd = 2131296363;

  public static final int animateToStart = 2131296364;

  public static final int antiClockwise = 2131296365;

  public static final int anticipate = 2131296366;

  /**
   * app_icon (2131296369) and iv_app_icon (2131296849) are distinct fields. Names that only add or
   * drop a prefix never share a value in this class, because all values are different.
   */
  public static final int app_icon = 2131296369;

  public static final int app_minor_name = 2131296371;

  /**
   * app_name (2131296372) and tv_app_name (2131297435) are different constants more than a
   * thousand apart. Replacing one with the other still compiles.
   */
  public static final int app_name = 2131296372;

  public static final int arc = 2131296375;

  public static final int asConfigured = 2131296376;

  public static final int assets_file_pb = 2131296377;

  public static final int async = 2131296378;

  public static final int auto = 2131296380;

  public static final int autoComplete = 2131296381;

  public static final int autoCompleteToEnd = 2131296382;

  public static final int autoCompleteToStart = 2131296383;

  public static final int automatic = 2131296384;

  public static final int average_sped = 2131296385;

  /**
   * The thirteen fields that share this prefix sit on the consecutive values 2131296387 to
   * 2131296399, one per field in name order, ending with video_play.
   */
  public static final int baidu_content_express_bottom_first_text = 2131296387;

  public static final int baidu_content_express_bottom_second_text = 2131296388;

  public static final int baidu_content_express_container = 2131296389;

  public static final int baidu_content_express_dislike_icon = 2131296390;

  public static final int baidu_content_express_headers = 2131296391;

  public static final int baidu_content_express_image_big_pic = 2131296392;

  public static final int baidu_content_express_image_left = 2131296393;

  public static final int baidu_content_express_image_mid = 2131296394;

  public static final int baidu_content_express_image_right = 2131296395;

  public static final int baidu_content_express_pager = 2131296396;

  public static final int baidu_content_express_refresher = 2131296397;

  public static final int baidu_content_express_top_text_view = 2131296398;

  public static final int baidu_content_express_video_play = 2131296399;

  /**
   * barrier holds 2131296409, right after 2131296399, so the nine numbers between them are not
   * used by any field here.
   */
  public static final int barrier = 2131296409;

  public static final int baseline = 2131296410;

  public static final int battery_container = 2131296413;

  public static final int battery_percent = 2131296414;

  public static final int battery_percent_text = 2131296415;

  public static final int bestChoice = 2131296424;

  public static final int blocking = 2131296425;

  public static final int bottom = 2131296426;

  public static final int bounce = 2131296432;

  public static final int buttonPanel = 2131296449;

  public static final int callMeasure = 2131296453;

  public static final int cancel_action = 2131296454;

  public static final int cancel_button = 2131296455;

  public static final int carousel_container = 2131296461;

  public static final int carryVelocity = 2131296462;

  public static final int center = 2131296465;

  /**
   * chain2 sorts between chain and chains because '2' comes before 's' in character codes. The
   * three fields hold 2131296471, 2131296472 and 2131296473 in that order.
   */
  public static final int chain = 2131296471;

  public static final int chain2 = 2131296472;

  public static final int chains = 2131296473;

  public static final int chargePowerText = 2131296485;

  public static final int chargeTimeText = 2131296486;

  public static final int checkbox = 2131296489;

  public static final int checked = 2131296490;

  /**
   * chip1 to chip3 happen to be consecutive (2131296492 to 2131296494), so here chip1 + 2 equals
   * chip3. That holds only because no other name sorts between them. The numbered accessibility
   * fields show that such arithmetic is not a rule of this class.
   */
  public static final int chip = 2131296491;

  public static final int chip1 = 2131296492;

  public static final int chip2 = 2131296493;

  public static final int chip3 = 2131296494;

  public static final int chip_group = 2131296495;

  public static final int chronometer = 2131296496;

  public static final int circle_center = 2131296498;

  public static final int cl_top = 2131296510;

  public static final int clear_text = 2131296514;

  /**
   * clockwise (2131296517), antiClockwise (2131296365), counterclockwise (2131296560) and
   * dragAnticlockwise (2131296656) are four separate constants with different spellings and
   * values. The choice among them has to match the exact field wanted.
   */
  public static final int clockwise = 2131296517;

  public static final int closest = 2131296518;

  public static final int compress = 2131296536;

  public static final int confirm_button = 2131296537;

  public static final int constraint = 2131296546;

  public static final int container = 2131296547;

  /**
   * content (2131296551) and contentPanel (2131296552) are adjacent only because contentPanel
   * extends content's name. content_layout, content_status and content_text come much later, at
   * 2131297666 to 2131297668, because they belong to the second run of names.
   */
  public static final int content = 2131296551;

  public static final int contentPanel = 2131296552;

  public static final int contiguous = 2131296555;

  public static final int continuousVelocity = 2131296556;

  public static final int coordinator = 2131296558;

  public static final int cos = 2131296559;

  public static final int counterclockwise = 2131296560;

  public static final int currentState = 2131296563;

  public static final int current_time = 2131296564;

  public static final int custom = 2131296565;

  public static final int customPanel = 2131296566;

  public static final int cut = 2131296567;

  /**
   * dark holds 2131296603 while the field before it, cut, holds 2131296567. The 35 numbers between
   * them belong to no field, which again shows that the step between neighbours varies.
   */
  public static final int dark = 2131296603;

  public static final int dataBinding = 2131296604;

  public static final int date_picker_actions = 2131296605;

  public static final int decelerate = 2131296606;

  public static final int decelerateAndComplete = 2131296607;

  public static final int decor_content_parent = 2131296608;

  public static final int default_activity_button = 2131296609;

  public static final int deltaRelative = 2131296610;

  public static final int design_bottom_sheet = 2131296612;

  public static final int design_menu_item_action_area = 2131296613;

  public static final int design_menu_item_action_area_stub = 2131296614;

  public static final int design_menu_item_text = 2131296615;

  public static final int design_navigation_view = 2131296616;

  public static final int dialog_button = 2131296617;

  public static final int dimensions = 2131296644;

  public static final int dir_file_pb = 2131296645;

  public static final int direct = 2131296646;

  public static final int disjoint = 2131296651;

  public static final int divider_line = 2131296653;

  public static final int dp_container_id = 2131296655;

  /**
   * The eight drag fields fill 2131296656 to 2131296663 in name order: Anticlockwise, Clockwise,
   * Down, End, Left, Right, Start and Up. The order is alphabetical, not grouped by axis, so Left
   * and Right are not next to Up and Down.
   */
  public static final int dragAnticlockwise = 2131296656;

  public static final int dragClockwise = 2131296657;

  public static final int dragDown = 2131296658;

  public static final int dragEnd = 2131296659;

  public static final int dragLeft = 2131296660;

  public static final int dragRight = 2131296661;

  public static final int dragStart = 2131296662;

  public static final int dragUp = 2131296663;

  public static final int dropdown_menu = 2131296664;

  /**
   * easeIn, easeInOut and easeOut hold 2131296665, 2131296666 and 2131296667. easeIn comes first
   * because a name that is a prefix of another sorts before it, and easeInOut then comes before
   * easeOut because 'I' precedes 'O'.
   */
  public static final int easeIn = 2131296665;

  public static final int easeInOut = 2131296666;

  public static final int easeOut = 2131296667;

  /**
   * east (2131296668), north (2131297064), south (2131297322) and west (2131297624) are spread
   * across the class. Direction cannot be computed from one of them plus an offset.
   */
  public static final int east = 2131296668;

  public static final int edit_query = 2131296669;

  public static final int elastic = 2131296670;

  public static final int end = 2131296673;

  public static final int endToStart = 2131296674;

  public static final int end_padder = 2131296675;

  public static final int expand_activities_button = 2131296681;

  public static final int expanded_menu = 2131296684;

  public static final int fade = 2131296692;

  public static final int fill = 2131296709;

  public static final int filled = 2131296713;

  public static final int fixed = 2131296720;

  public static final int flip = 2131296726;

  public static final int floating = 2131296727;

  public static final int forever = 2131296731;

  public static final int fragment_container_view_tag = 2131296732;

  public static final int frost = 2131296735;

  /**
   * These seven fields take the consecutive values 2131296739 through 2131296745. The two whose
   * names contain tab2 come last, because 't' sorts after the other second words.
   */
  public static final int gads_ads_background = 2131296739;

  public static final int gads_content_fragment_container = 2131296740;

  public static final int gads_customer_fragment_container = 2131296741;

  public static final int gads_lazy_container = 2131296742;

  public static final int gads_lock_screen_container = 2131296743;

  public static final int gads_tab2_content_fragment_container = 2131296744;

  public static final int gads_tab2_customer_fragment_container = 2131296745;

  /**
   * The next eighteen fields sharing this short prefix fill 2131296746 through 2131296763 with no
   * gap. Names with 3img come before ad_info because the digit '3' sorts before any letter.
   */
  public static final int gdt_draw_express_3img_container = 2131296746;

  public static final int gdt_draw_express_3img_desc = 2131296747;

  /**
   * img1 to img3 hold 2131296748 to 2131296750, one apart. Code that steps from img1 by one
   * reaches img2 and img3 only because no name sorts between them.
   */
  public static final int gdt_draw_express_3img_img1 = 2131296748;

  public static final int gdt_draw_express_3img_img2 = 2131296749;

  public static final int gdt_draw_express_3img_img3 = 2131296750;

  public static final int gdt_draw_express_3img_title = 2131296751;

  public static final int gdt_draw_express_ad_info_container = 2131296752;

  public static final int gdt_draw_express_container = 2131296753;

  public static final int gdt_draw_express_desc = 2131296754;

  public static final int gdt_draw_express_download = 2131296755;

  public static final int gdt_draw_express_logo = 2131296756;

  public static final int gdt_draw_express_media = 2131296757;

  public static final int gdt_draw_express_poster = 2131296758;

  public static final int gdt_draw_express_title = 2131296759;

  public static final int gdt_ext_interstitial_close = 2131296760;

  public static final int gdt_ext_interstitial_container = 2131296761;

  public static final int gdt_ext_interstitial_media = 2131296762;

  public static final int gdt_ext_interstitial_poster = 2131296763;

  public static final int ghost_view = 2131296764;

  public static final int ghost_view_holder = 2131296765;

  public static final int glide_custom_view_target_tag = 2131296766;

  public static final int gone = 2131296767;

  public static final int group_divider = 2131296772;

  public static final int guideline = 2131296776;

  public static final int hardware = 2131296777;

  public static final int header_title = 2131296780;

  public static final int home = 2131296784;

  public static final int honorRequest = 2131296786;

  public static final int horizontal_only = 2131296787;

  /**
   * The four fields starting with ic_ are not consecutive. ic_close is 2131296789, ic_signal
   * 2131296792, ic_speed 2131296793 and ic_wifi 2131296795, so 2131296790, 2131296791 and
   * 2131296794 belong to no field here.
   */
  public static final int ic_close = 2131296789;

  public static final int ic_signal = 2131296792;

  public static final int ic_speed = 2131296793;

  public static final int ic_wifi = 2131296795;

  public static final int icon = 2131296796;

  public static final int icon_group = 2131296797;

  public static final int icon_only = 2131296798;

  public static final int ignore = 2131296800;

  public static final int ignoreRequest = 2131296801;

  public static final int image = 2131296802;

  public static final int img_back = 2131296806;

  public static final int immediateStop = 2131296822;

  public static final int included = 2131296824;

  public static final int info = 2131296825;

  public static final int invisible = 2131296827;

  public static final int inward = 2131296828;

  public static final int italic = 2131296829;

  /**
   * item1 to item4 run from 2131296830 to 2131296833. The next field whose name starts with item,
   * item_touch_helper_previous_elevation, sits at 2131296844, so the ten numbers between them are
   * unused.
   */
  public static final int item1 = 2131296830;

  public static final int item2 = 2131296831;

  public static final int item3 = 2131296832;

  public static final int item4 = 2131296833;

  /**
   * A longer field later in the class has this exact name with a prefix added and holds
   * 2131298086. The two are different values, so a tag stored under one cannot be read back under
   * the other.
   */
  public static final int item_touch_helper_previous_elevation = 2131296844;

  public static final int iv_app_icon = 2131296849;

  public static final int iv_bg = 2131296851;

  public static final int iv_close = 2131296856;

  public static final int iv_logo = 2131296866;

  /**
   * jumpToEnd holds 2131296893 and the field before it, iv_logo, holds 2131296866. The 26 numbers
   * between them belong to no field.
   */
  public static final int jumpToEnd = 2131296893;

  public static final int jumpToStart = 2131296894;

  public static final int ks_container_id = 2131296895;

  public static final int labeled = 2131296899;

  public static final int layout = 2131296901;

  public static final int left = 2131296905;

  public static final int leftToRight = 2131296906;

  public static final int light = 2131296912;

  public static final int line = 2131296913;

  /**
   * line1 (2131296914) and line3 (2131296915) are adjacent and there is no line2 field. The digit
   * in a name says nothing about a field's position or value.
   */
  public static final int line1 = 2131296914;

  public static final int line3 = 2131296915;

  public static final int linear = 2131296919;

  public static final int listMode = 2131296922;

  public static final int list_item = 2131296923;

  /**
   * load_assets_test_pb holds 2131296955, 32 above list_item at 2131296923.
   * load_local_server_ad_pb follows at 2131296957, skipping one more number.
   */
  public static final int load_assets_test_pb = 2131296955;

  public static final int load_local_server_ad_pb = 2131296957;

  public static final int logo = 2131296961;

  public static final int lottie_anim = 2131296962;

  public static final int lottie_layer_name = 2131296963;

  public static final int masked = 2131296967;

  public static final int match_constraint = 2131296968;

  /**
   * match_parent (2131296969), match_constraint (2131296968) and the upper-case MatchLayout
   * (2131296264) are three unrelated values. MatchLayout sits far earlier because upper-case names
   * sort first.
   */
  public static final int match_parent = 2131296969;

  /**
   * The nineteen fields starting with material_ occupy 2131296970 to 2131296988 without a gap. The
   * clock fields come first, then the hour and minute fields, then the timepicker fields, and
   * material_value_index comes last.
   */
  public static final int material_clock_display = 2131296970;

  public static final int material_clock_face = 2131296971;

  public static final int material_clock_hand = 2131296972;

  public static final int material_clock_period_am_button = 2131296973;

  public static final int material_clock_period_pm_button = 2131296974;

  public static final int material_clock_period_toggle = 2131296975;

  public static final int material_hour_text_input = 2131296976;

  public static final int material_hour_tv = 2131296977;

  public static final int material_label = 2131296978;

  public static final int material_minute_text_input = 2131296979;

  public static final int material_minute_tv = 2131296980;

  public static final int material_textinput_timepicker = 2131296981;

  public static final int material_timepicker_cancel_button = 2131296982;

  public static final int material_timepicker_container = 2131296983;

  public static final int material_timepicker_edit_text = 2131296984;

  public static final int material_timepicker_mode_button = 2131296985;

  public static final int material_timepicker_ok_button = 2131296986;

  public static final int material_timepicker_view = 2131296987;

  public static final int material_value_index = 2131296988;

  public static final int media_actions = 2131296989;

  public static final int message = 2131296992;

  public static final int middle = 2131296993;

  public static final int mini = 2131296994;

  /**
   * The six month fields hold 2131296997 to 2131297002. The three month_navigation fields sort
   * between month_grid and month_title.
   */
  public static final int month_grid = 2131296997;

  public static final int month_navigation_bar = 2131296998;

  public static final int month_navigation_fragment_toggle = 2131296999;

  public static final int month_navigation_next = 2131297000;

  public static final int month_navigation_previous = 2131297001;

  public static final int month_title = 2131297002;

  public static final int motion_base = 2131297003;

  /**
   * Fifteen fields starting at this prefix fill 2131297004 to 2131297018. The ext_interstitial
   * group ends with title at 2131297017, and the shorter split name at 2131297018 ends the group.
   */
  public static final int mtg_ext_interstitial_adchoice = 2131297004;

  public static final int mtg_ext_interstitial_close = 2131297005;

  public static final int mtg_ext_interstitial_content_container = 2131297006;

  public static final int mtg_ext_interstitial_cta = 2131297007;

  public static final int mtg_ext_interstitial_cta_container = 2131297008;

  public static final int mtg_ext_interstitial_desc = 2131297009;

  public static final int mtg_ext_interstitial_icon = 2131297010;

  public static final int mtg_ext_interstitial_media = 2131297011;

  /**
   * The five rate fields hold 2131297012 to 2131297016, so rate_k equals rate_0 + k for k from 0
   * to 4. A field numbered 10 would sort right after rate_1 and break that pattern, just as in the
   * accessibility series.
   */
  public static final int mtg_ext_interstitial_rate_0 = 2131297012;

  public static final int mtg_ext_interstitial_rate_1 = 2131297013;

  public static final int mtg_ext_interstitial_rate_2 = 2131297014;

  public static final int mtg_ext_interstitial_rate_3 = 2131297015;

  public static final int mtg_ext_interstitial_rate_4 = 2131297016;

  public static final int mtg_ext_interstitial_title = 2131297017;

  public static final int mtg_split = 2131297018;

  /**
   * The 23 fields with this prefix run without a gap from 2131297019 to 2131297041. They start at
   * anchor_parent and end at view_tag_bottom_padding.
   */
  public static final int mtrl_anchor_parent = 2131297019;

  public static final int mtrl_calendar_day_selector_frame = 2131297020;

  public static final int mtrl_calendar_days_of_week = 2131297021;

  public static final int mtrl_calendar_frame = 2131297022;

  public static final int mtrl_calendar_main_pane = 2131297023;

  public static final int mtrl_calendar_months = 2131297024;

  public static final int mtrl_calendar_selection_frame = 2131297025;

  public static final int mtrl_calendar_text_input_frame = 2131297026;

  public static final int mtrl_calendar_year_selector_frame = 2131297027;

  public static final int mtrl_card_checked_layer_id = 2131297028;

  public static final int mtrl_child_content_container = 2131297029;

  public static final int mtrl_internal_children_alpha_tag = 2131297030;

  public static final int mtrl_motion_snapshot_view = 2131297031;

  public static final int mtrl_picker_fullscreen = 2131297032;

  public static final int mtrl_picker_header = 2131297033;

  public static final int mtrl_picker_header_selection_text = 2131297034;

  public static final int mtrl_picker_header_title_and_selection = 2131297035;

  public static final int mtrl_picker_header_toggle = 2131297036;

  public static final int mtrl_picker_text_input_date = 2131297037;

  public static final int mtrl_picker_text_input_range_end = 2131297038;

  public static final int mtrl_picker_text_input_range_start = 2131297039;

  public static final int mtrl_picker_title_text = 2131297040;

  public static final int mtrl_view_tag_bottom_padding = 2131297041;

  public static final int multiply = 2131297042;

  /**
   * Six navigation_bar_item fields hold 2131297043 to 2131297048, and navigation_header_container
   * follows at 2131297049. Every name starting with navigation_ is consecutive here.
   */
  public static final int navigation_bar_item_active_indicator_view = 2131297043;

  public static final int navigation_bar_item_icon_container = 2131297044;

  public static final int navigation_bar_item_icon_view = 2131297045;

  public static final int navigation_bar_item_labels_group = 2131297046;

  public static final int navigation_bar_item_large_label_view = 2131297047;

  public static final int navigation_bar_item_small_label_view = 2131297048;

  public static final int navigation_header_container = 2131297049;

  public static final int net_speed = 2131297050;

  public static final int neverCompleteToEnd = 2131297052;

  public static final int neverCompleteToStart = 2131297053;

  public static final int noState = 2131297059;

  public static final int non_scroll_root = 2131297061;

  public static final int none = 2131297062;

  public static final int normal = 2131297063;

  public static final int north = 2131297064;

  public static final int notification_background = 2131297065;

  public static final int notification_main_column = 2131297067;

  public static final int notification_main_column_container = 2131297068;

  /**
   * off (2131297069) and on (2131297070) differ by one only because they sort next to each other.
   * Nothing else ties the two values together.
   */
  public static final int off = 2131297069;

  public static final int on = 2131297070;

  public static final int onAttachStateChangeListener = 2131297071;

  public static final int onDateChanged = 2131297072;

  public static final int opt_subtitle = 2131297077;

  public static final int opt_title = 2131297079;

  /**
   * The four fields whose names start with ots_ hold 2131297080 to 2131297083. ots_lottie comes
   * last because 'l' follows 'i' in iv.
   */
  public static final int ots_iv_bg = 2131297080;

  public static final int ots_iv_choice_device = 2131297081;

  public static final int ots_iv_choice_mac = 2131297082;

  public static final int ots_lottie = 2131297083;

  public static final int outline = 2131297084;

  public static final int outward = 2131297085;

  public static final int overshoot = 2131297087;

  public static final int packed = 2131297089;

  public static final int pager = 2131297090;

  public static final int parallax = 2131297091;

  public static final int parent = 2131297092;

  public static final int parentPanel = 2131297093;

  public static final int parentRelative = 2131297094;

  public static final int parent_matrix = 2131297095;

  public static final int password_toggle = 2131297096;

  public static final int path = 2131297097;

  public static final int pathRelative = 2131297098;

  public static final int percent = 2131297104;

  /**
   * pin holds 2131297112 and the next field, position, holds 2131297137. The 24 numbers between
   * them are unused here.
   */
  public static final int pin = 2131297112;

  public static final int position = 2131297137;

  public static final int postLayout = 2131297138;

  public static final int power_icon = 2131297140;

  public static final int power_level = 2131297141;

  /**
   * progress, progress_bar, progress_circular and progress_horizontal take 2131297147 to
   * 2131297150. progressBar and progressBar1, near the end, hold 2131298780 and 2131298781. A name
   * with an underscore and a camel-case name are different fields.
   */
  public static final int progress = 2131297147;

  public static final int progress_bar = 2131297148;

  public static final int progress_circular = 2131297149;

  public static final int progress_horizontal = 2131297150;

  /**
   * radio holds 2131297203, 53 above progress_horizontal at 2131297150. That leaves 52 unused
   * numbers between two neighbouring fields, the widest step found so far.
   */
  public static final int radio = 2131297203;

  public static final int rectangles = 2131297213;

  public static final int restart = 2131297239;

  public static final int reverse = 2131297240;

  public static final int reverseSawtooth = 2131297241;

  public static final int right = 2131297242;

  public static final int rightToLeft = 2131297243;

  public static final int right_icon = 2131297244;

  public static final int right_side = 2131297245;

  public static final int rounded = 2131297257;

  public static final int row_index_key = 2131297258;

  public static final int save_non_transition_alpha = 2131297262;

  public static final int save_overlay_view = 2131297263;

  public static final int sawtooth = 2131297265;

  /**
   * sb_all, sb_bottom, sb_left and sb_right fill 2131297266 to 2131297269. The lower-case scale
   * follows at 2131297270 and has nothing to do with the upper-case Scale declared near the top.
   */
  public static final int sb_all = 2131297266;

  public static final int sb_bottom = 2131297267;

  public static final int sb_left = 2131297268;

  public static final int sb_right = 2131297269;

  public static final int scale = 2131297270;

  public static final int screen = 2131297271;

  public static final int scroll = 2131297272;

  public static final int scrollIndicatorDown = 2131297273;

  public static final int scrollIndicatorUp = 2131297274;

  public static final int scrollView = 2131297275;

  public static final int scroll_root = 2131297276;

  public static final int scrollable = 2131297277;

  /**
   * The search fields are not packed. search_badge, search_bar and search_button hold 2131297278
   * to 2131297280, then search_close_btn jumps to 2131297282. Further gaps appear before
   * search_edit_frame, search_mag_icon, search_plate and search_src_text.
   */
  public static final int search_badge = 2131297278;

  public static final int search_bar = 2131297279;

  public static final int search_button = 2131297280;

  public static final int search_close_btn = 2131297282;

  public static final int search_edit_frame = 2131297284;

  public static final int search_go_btn = 2131297285;

  public static final int search_mag_icon = 2131297287;

  public static final int search_plate = 2131297289;

  public static final int search_src_text = 2131297293;

  public static final int search_voice_btn = 2131297294;

  public static final int select_dialog_listview = 2131297297;

  public static final int selected = 2131297299;

  public static final int selection_type = 2131297300;

  /**
   * sharedValueSet (2131297303) and sharedValueUnset (2131297304) are adjacent because 'S' sorts
   * before 'U'. Code that tests for one must name it exactly, since the two differ by one.
   */
  public static final int sharedValueSet = 2131297303;

  public static final int sharedValueUnset = 2131297304;

  public static final int shortcut = 2131297305;

  public static final int signal_level = 2131297310;

  public static final int signal_strong = 2131297311;

  /**
   * sin holds 2131297312 and cos holds 2131296559, so the two are 753 apart with no relation
   * beyond their names.
   */
  public static final int sin = 2131297312;

  public static final int skipped = 2131297314;

  public static final int slide = 2131297315;

  public static final int snackbar_action = 2131297317;

  public static final int snackbar_text = 2131297318;

  public static final int software = 2131297321;

  public static final int south = 2131297322;

  public static final int spacer = 2131297324;

  public static final int special_effects_controller_view_tag = 2131297325;

  public static final int spline = 2131297327;

  public static final int split_action_bar = 2131297328;

  public static final int spread = 2131297329;

  public static final int spread_inside = 2131297330;

  public static final int spring = 2131297331;

  public static final int square = 2131297332;

  /**
   * src_atop, src_in and src_over hold 2131297333 to 2131297335, ordered by the letters after the
   * underscore, not by meaning.
   */
  public static final int src_atop = 2131297333;

  public static final int src_in = 2131297334;

  public static final int src_over = 2131297335;

  /**
   * Five srl_classics fields take 2131297336 to 2131297340, and srl_tag takes 2131297341. The six
   * names with this prefix form one block with no gap.
   */
  public static final int srl_classics_arrow = 2131297336;

  public static final int srl_classics_center = 2131297337;

  public static final int srl_classics_progress = 2131297338;

  public static final int srl_classics_title = 2131297339;

  public static final int srl_classics_update = 2131297340;

  public static final int srl_tag = 2131297341;

  public static final int standard = 2131297342;

  public static final int start = 2131297343;

  public static final int startHorizontal = 2131297344;

  public static final int startToEnd = 2131297345;

  public static final int startVertical = 2131297346;

  public static final int state_container_layout = 2131297347;

  public static final int staticLayout = 2131297348;

  public static final int staticPostLayout = 2131297349;

  public static final int status_bar_latest_event_content = 2131297350;

  public static final int stop = 2131297351;

  public static final int stretch = 2131297353;

  public static final int submenuarrow = 2131297354;

  public static final int submit_area = 2131297355;

  public static final int swipe = 2131297357;

  public static final int swipe_hint = 2131297358;

  public static final int swipe_panel = 2131297359;

  public static final int swipe_text = 2131297360;

  public static final int tabMode = 2131297362;

  /**
   * The thirteen tag_ fields run without a break from 2131297364 to 2131297376. Each is a distinct
   * int, so storing something under one of them and reading it back under another gives a
   * different slot.
   */
  public static final int tag_accessibility_actions = 2131297364;

  public static final int tag_accessibility_clickable_spans = 2131297365;

  public static final int tag_accessibility_heading = 2131297366;

  public static final int tag_accessibility_pane_title = 2131297367;

  public static final int tag_on_apply_window_listener = 2131297368;

  public static final int tag_on_receive_content_listener = 2131297369;

  public static final int tag_on_receive_content_mime_types = 2131297370;

  public static final int tag_screen_reader_focusable = 2131297371;

  public static final int tag_state_description = 2131297372;

  public static final int tag_transition_group = 2131297373;

  public static final int tag_unhandled_key_event_manager = 2131297374;

  public static final int tag_unhandled_key_listeners = 2131297375;

  public static final int tag_window_insets_animation_callback = 2131297376;

  /**
   * The four test_ fields hold 2131297377 to 2131297380, and text follows at 2131297381.
   */
  public static final int test_checkbox_android_button_tint = 2131297377;

  public static final int test_checkbox_app_button_tint = 2131297378;

  public static final int test_radiobutton_android_button_tint = 2131297379;

  public static final int test_radiobutton_app_button_tint = 2131297380;

  /**
   * text (2131297381), text2 (2131297382), text_view (2131297395) and textView (2131298794) are
   * four different values. textView lives in the second run of names, so it is nowhere near the
   * others.
   */
  public static final int text = 2131297381;

  public static final int text2 = 2131297382;

  public static final int textSpacerNoButtons = 2131297384;

  public static final int textSpacerNoTitle = 2131297385;

  public static final int textWatcher = 2131297388;

  /**
   * Three fields spell the prefix text_input_ (2131297392 to 2131297394), while six others spell
   * it textinput_ without the underscore (2131297396 to 2131297401). The two spellings are
   * separate fields.
   */
  public static final int text_input_end_icon = 2131297392;

  public static final int text_input_error_icon = 2131297393;

  public static final int text_input_start_icon = 2131297394;

  public static final int text_view = 2131297395;

  public static final int textinput_counter = 2131297396;

  public static final int textinput_error = 2131297397;

  public static final int textinput_helper_text = 2131297398;

  public static final int textinput_placeholder = 2131297399;

  public static final int textinput_prefix_text = 2131297400;

  public static final int textinput_suffix_text = 2131297401;

  public static final int time = 2131297402;

  public static final int title = 2131297404;

  public static final int titleDividerNoCustom = 2131297406;

  public static final int title_template = 2131297407;

  public static final int top = 2131297411;

  public static final int topPanel = 2131297412;

  public static final int top_bg = 2131297413;

  public static final int touch_outside = 2131297416;

  /**
   * The five transition fields fill 2131297419 to 2131297423. transition_scene_layoutid_cache sits
   * between position and transform in plain letter order.
   */
  public static final int transition_current_scene = 2131297419;

  public static final int transition_layout_save = 2131297420;

  public static final int transition_position = 2131297421;

  public static final int transition_scene_layoutid_cache = 2131297422;

  public static final int transition_transform = 2131297423;

  public static final int triangle = 2131297424;

  /**
   * The tv_ fields in this first run are spread out. tv_app_name is 2131297435 and tv_title
   * 2131297544, with gaps such as 2131297517 to 2131297544. More tv_ fields appear again after the
   * name order restarts.
   */
  public static final int tv_app_name = 2131297435;

  public static final int tv_app_version = 2131297437;

  public static final int tv_cancel = 2131297439;

  public static final int tv_confirm = 2131297456;

  public static final int tv_content = 2131297457;

  public static final int tv_desc = 2131297471;

  public static final int tv_major_title = 2131297493;

  public static final int tv_name = 2131297496;

  public static final int tv_power_hint = 2131297516;

  public static final int tv_power_value = 2131297517;

  public static final int tv_title = 2131297544;

  public static final int tv_toast = 2131297549;

  public static final int unchecked = 2131297568;

  /**
   * The seven uniads_native fields hold 2131297569 to 2131297575, from adtag to medialayout in
   * letter order.
   */
  public static final int uniads_native_adtag = 2131297569;

  public static final int uniads_native_appname = 2131297570;

  public static final int uniads_native_close = 2131297571;

  public static final int uniads_native_desc = 2131297572;

  public static final int uniads_native_icon = 2131297573;

  public static final int uniads_native_img = 2131297574;

  public static final int uniads_native_medialayout = 2131297575;

  public static final int uniform = 2131297576;

  public static final int unlabeled = 2131297577;

  public static final int up = 2131297578;

  public static final int usb_device_layout = 2131297583;

  public static final int vertical_only = 2131297593;

  public static final int view_offset_helper = 2131297606;

  public static final int view_transition = 2131297613;

  /**
   * The three view_tree fields hold 2131297614 to 2131297616. visible follows at 2131297617
   * because 'vis' sorts after 'vie'.
   */
  public static final int view_tree_lifecycle_owner = 2131297614;

  public static final int view_tree_saved_state_registry_owner = 2131297615;

  public static final int view_tree_view_model_store_owner = 2131297616;

  public static final int visible = 2131297617;

  public static final int visible_removing_fragment_view_tag = 2131297618;

  public static final int west = 2131297624;

  public static final int wide = 2131297629;

  /**
   * wifi_link (2131297631) and wifi_link_name (2131297632) are adjacent, but wifi_title waits
   * until 2131297635, leaving two unused numbers between them.
   */
  public static final int wifi_link = 2131297631;

  public static final int wifi_link_name = 2131297632;

  public static final int wifi_title = 2131297635;

  public static final int withinBounds = 2131297637;

  /**
   * wrap, wrap_content and wrap_content_constrained hold 2131297638 to 2131297640. Each longer
   * name extends the previous one, which is why they line up one after another.
   */
  public static final int wrap = 2131297638;

  public static final int wrap_content = 2131297639;

  public static final int wrap_content_constrained = 2131297640;

  public static final int x_left = 2131297651;

  public static final int x_right = 2131297652;

  /**
   * zero_corner_chip, at 2131297653, ends the first run of names. The next field starts the
   * alphabet again but continues the values upward.
   */
  public static final int zero_corner_chip = 2131297653;

  /**
   * absolute holds 2131297654, one more than zero_corner_chip, so the values keep rising while the
   * names restart at 'a'. Names are therefore not in one sorted order across the whole class, and
   * finding a name means checking both runs.
   */
  public static final int absolute = 2131297654;

  /**
   * From here on, values mostly go up by exactly one per field. A few single numbers are skipped
   * near the end, such as 2131298660 and 2131298819.
   */
  public static final int adMarkIv = 2131297655;

  public static final int author_icon = 2131297656;

  public static final int author_name = 2131297657;

  public static final int bold = 2131297658;

  public static final int btn_action = 2131297659;

  public static final int buyView = 2131297660;

  public static final int cancel_tv = 2131297661;

  public static final int closeView = 2131297662;

  /**
   * column (2131297663) and column_reverse (2131297664) belong to this second run. row
   * (2131298786) and row_reverse (2131298787) sit near its end, so the four are not grouped
   * together.
   */
  public static final int column = 2131297663;

  public static final int column_reverse = 2131297664;

  public static final int confirm_tv = 2131297665;

  public static final int content_layout = 2131297666;

  public static final int content_status = 2131297667;

  public static final int content_text = 2131297668;

  public static final int dash_line = 2131297669;

  /**
   * flex, flex_end and flex_start hold 2131297670 to 2131297672. The later space_around and
   * space_between take 2131298792 and 2131298793.
   */
  public static final int flex = 2131297670;

  public static final int flex_end = 2131297671;

  public static final int flex_start = 2131297672;

  /**
   * The seven fields starting with good hold 2131297673 to 2131297679 in letter order.
   * goodTitleView is last, and hidden follows at 2131297682 after two unused numbers.
   */
  public static final int goodContainer = 2131297673;

  public static final int goodDiscountView = 2131297674;

  public static final int goodIv = 2131297675;

  public static final int goodOriginPriceView = 2131297676;

  public static final int goodPriceContainer = 2131297677;

  public static final int goodPriceView = 2131297678;

  public static final int goodTitleView = 2131297679;

  public static final int hidden = 2131297682;

  public static final int holder = 2131297683;

  public static final int horizontal = 2131297684;

  public static final int inherit = 2131297685;

  /**
   * iv_detail_back holds 2131297686 and iv_privacy_back holds 2131297688. The number between them
   * belongs to no field.
   */
  public static final int iv_detail_back = 2131297686;

  public static final int iv_privacy_back = 2131297688;

  /**
   * These eight fields hold 2131297690 to 2131297697. Their four-letter prefix has its letters in
   * a different order from the prefix of the long run that starts right after, so a search for one
   * spelling misses the other.
   */
  public static final int kasd_comment_bottom_ad_author_name = 2131297690;

  public static final int kasd_comment_bottom_ad_close_btn = 2131297691;

  public static final int kasd_comment_bottom_ad_close_btn_icon = 2131297692;

  public static final int kasd_comment_bottom_ad_content = 2131297693;

  public static final int kasd_comment_bottom_ad_divider = 2131297694;

  public static final int kasd_comment_bottom_ad_layout = 2131297695;

  public static final int kasd_comment_bottom_ad_link_btn = 2131297696;

  public static final int kasd_comment_bottom_ad_link_btn_layout = 2131297697;

  /**
   * A long run of fields sharing this prefix starts here at 2131297698 and ends at 2131298657 with
   * web_view_container. A field's place inside it follows the letters after the prefix.
   */
  public static final int ksad_actionbar_author_container = 2131297698;

  public static final int ksad_actionbar_author_icon = 2131297699;

  public static final int ksad_actionbar_author_name = 2131297700;

  public static final int ksad_actionbar_black_style_h5 = 2131297701;

  public static final int ksad_actionbar_container = 2131297702;

  public static final int ksad_actionbar_landscape_vertical = 2131297703;

  public static final int ksad_actionbar_logo = 2131297704;

  public static final int ksad_actionbar_portrait_horizontal = 2131297705;

  public static final int ksad_actionbar_view = 2131297706;

  public static final int ksad_actionbar_web_card = 2131297707;

  public static final int ksad_activity_apk_info_area_native = 2131297708;

  public static final int ksad_ad_author_icon = 2131297709;

  public static final int ksad_ad_author_name = 2131297710;

  public static final int ksad_ad_convert_btn = 2131297711;

  public static final int ksad_ad_convert_container = 2131297712;

  public static final int ksad_ad_convert_icon = 2131297713;

  public static final int ksad_ad_convert_text = 2131297714;

  public static final int ksad_ad_cover = 2131297715;

  public static final int ksad_ad_cover_bg = 2131297716;

  public static final int ksad_ad_cover_container = 2131297717;

  public static final int ksad_ad_cover_img = 2131297718;

  public static final int ksad_ad_desc = 2131297719;

  public static final int ksad_ad_desc_layout = 2131297720;

  public static final int ksad_ad_dislike = 2131297721;

  public static final int ksad_ad_dislike_logo = 2131297722;

  public static final int ksad_ad_download_container = 2131297723;

  public static final int ksad_ad_h5_container = 2131297724;

  public static final int ksad_ad_image = 2131297725;

  /**
   * The fields ending in image_left, image_mid and image_right hold 2131297726 to 2131297728,
   * ordered left, mid, right only because those words sort that way.
   */
  public static final int ksad_ad_image_left = 2131297726;

  public static final int ksad_ad_image_mid = 2131297727;

  public static final int ksad_ad_image_right = 2131297728;

  public static final int ksad_ad_info = 2131297729;

  public static final int ksad_ad_interstitial_logo = 2131297730;

  public static final int ksad_ad_label_play_bar = 2131297731;

  public static final int ksad_ad_land_page_native = 2131297732;

  public static final int ksad_ad_light_convert_btn = 2131297733;

  public static final int ksad_ad_logo = 2131297734;

  public static final int ksad_ad_normal_container = 2131297735;

  public static final int ksad_ad_normal_convert_btn = 2131297736;

  public static final int ksad_ad_normal_des = 2131297737;

  public static final int ksad_ad_normal_logo = 2131297738;

  public static final int ksad_ad_normal_title = 2131297739;

  public static final int ksad_ad_title = 2131297740;

  public static final int ksad_app_ad_desc = 2131297741;

  public static final int ksad_app_container = 2131297742;

  public static final int ksad_app_desc = 2131297743;

  public static final int ksad_app_download = 2131297744;

  public static final int ksad_app_download_btn = 2131297745;

  public static final int ksad_app_download_btn_cover = 2131297746;

  public static final int ksad_app_download_btn_text = 2131297747;

  public static final int ksad_app_download_count = 2131297748;

  public static final int ksad_app_icon = 2131297749;

  public static final int ksad_app_introduce = 2131297750;

  public static final int ksad_app_name = 2131297751;

  public static final int ksad_app_score = 2131297752;

  public static final int ksad_app_title = 2131297753;

  public static final int ksad_author_animator = 2131297754;

  public static final int ksad_author_animator2 = 2131297755;

  public static final int ksad_author_arrow_down = 2131297756;

  public static final int ksad_author_btn_follow = 2131297757;

  public static final int ksad_author_button_container = 2131297758;

  public static final int ksad_author_guide_icon = 2131297759;

  public static final int ksad_author_icon = 2131297760;

  public static final int ksad_author_icon_container = 2131297761;

  public static final int ksad_author_icon_frame = 2131297762;

  public static final int ksad_author_icon_outer = 2131297763;

  public static final int ksad_auto_close_btn = 2131297764;

  public static final int ksad_auto_close_text = 2131297765;

  public static final int ksad_back_btn = 2131297766;

  public static final int ksad_back_icon = 2131297767;

  public static final int ksad_blur_end_cover = 2131297768;

  public static final int ksad_blur_video_cover = 2131297769;

  public static final int ksad_bottom_adtag = 2131297770;

  public static final int ksad_bottom_author_name = 2131297771;

  public static final int ksad_bottom_author_name_container = 2131297772;

  public static final int ksad_bottom_bar_container = 2131297773;

  public static final int ksad_bottom_container = 2131297774;

  public static final int ksad_bottom_content_container = 2131297775;

  public static final int ksad_bottom_content_describe = 2131297776;

  public static final int ksad_bottom_loading_animation_view = 2131297777;

  public static final int ksad_bottom_marquee_tip = 2131297778;

  public static final int ksad_bottom_play_times = 2131297779;

  public static final int ksad_bottom_shadow = 2131297780;

  public static final int ksad_card_ad_desc = 2131297781;

  public static final int ksad_card_app_close = 2131297782;

  public static final int ksad_card_app_container = 2131297783;

  public static final int ksad_card_app_desc = 2131297784;

  public static final int ksad_card_app_download_btn = 2131297785;

  public static final int ksad_card_app_download_count = 2131297786;

  public static final int ksad_card_app_icon = 2131297787;

  public static final int ksad_card_app_name = 2131297788;

  public static final int ksad_card_app_score = 2131297789;

  public static final int ksad_card_app_score_container = 2131297790;

  public static final int ksad_card_close = 2131297791;

  public static final int ksad_card_h5_container = 2131297792;

  public static final int ksad_card_h5_open_btn = 2131297793;

  public static final int ksad_card_logo = 2131297794;

  public static final int ksad_center = 2131297795;

  public static final int ksad_center_loading_anim = 2131297796;

  public static final int ksad_center_loading_animation_view = 2131297797;

  public static final int ksad_channel_detail_back = 2131297798;

  public static final int ksad_channel_detail_divider = 2131297799;

  public static final int ksad_channel_detail_recycler_view = 2131297800;

  public static final int ksad_channel_detail_title = 2131297801;

  public static final int ksad_click_mask = 2131297802;

  public static final int ksad_close_btn = 2131297803;

  public static final int ksad_comment_list_footer_tip = 2131297804;

  public static final int ksad_comment_list_header_ad_item = 2131297805;

  public static final int ksad_comment_page_loading = 2131297806;

  public static final int ksad_compliance_view = 2131297807;

  public static final int ksad_container = 2131297808;

  public static final int ksad_content_alliance_bottom_panel_layout = 2131297809;

  public static final int ksad_content_alliance_trend_title = 2131297810;

  public static final int ksad_content_alliance_trend_type = 2131297811;

  public static final int ksad_content_alliance_tube_episode_name = 2131297812;

  public static final int ksad_content_container = 2131297813;

  public static final int ksad_content_draw_ad_forcelook_title_info = 2131297814;

  public static final int ksad_content_draw_forcelook_count_down = 2131297815;

  public static final int ksad_content_ec_bottom_red_icon = 2131297816;

  public static final int ksad_content_ec_bottom_text = 2131297817;

  public static final int ksad_content_ec_container = 2131297818;

  public static final int ksad_content_home_author_id = 2131297819;

  public static final int ksad_content_more_report_dislike_content_item = 2131297820;

  public static final int ksad_continue_btn = 2131297821;

  public static final int ksad_coupon_dialog_bg = 2131297822;

  public static final int ksad_coupon_dialog_btn_action = 2131297823;

  public static final int ksad_coupon_dialog_card = 2131297824;

  public static final int ksad_coupon_dialog_content = 2131297825;

  public static final int ksad_coupon_dialog_desc = 2131297826;

  public static final int ksad_coupon_dialog_title = 2131297827;

  public static final int ksad_coupon_entry = 2131297828;

  public static final int ksad_coupon_entry_amount_layout = 2131297829;

  public static final int ksad_coupon_entry_close_btn = 2131297830;

  public static final int ksad_coupon_entry_container = 2131297831;

  public static final int ksad_coupon_entry_coupon_play_limit = 2131297832;

  public static final int ksad_coupon_entry_current_play_count = 2131297833;

  public static final int ksad_coupon_entry_current_total_amount = 2131297834;

  public static final int ksad_coupon_entry_image = 2131297835;

  public static final int ksad_coupon_entry_image_lottie = 2131297836;

  public static final int ksad_coupon_entry_play_count_layout = 2131297837;

  public static final int ksad_cover_container = 2131297838;

  public static final int ksad_data_flow_container = 2131297839;

  public static final int ksad_data_flow_play_btn = 2131297840;

  public static final int ksad_data_flow_play_tip = 2131297841;

  public static final int ksad_detail_call_btn = 2131297842;

  public static final int ksad_detail_close_btn = 2131297843;

  public static final int ksad_detail_reward_deep_task_view = 2131297844;

  public static final int ksad_detail_reward_deep_task_view_playend = 2131297845;

  public static final int ksad_detail_reward_icon = 2131297846;

  public static final int ksad_detail_reward_icon_new = 2131297847;

  public static final int ksad_detail_reward_tip_new = 2131297848;

  public static final int ksad_dialog_close = 2131297849;

  public static final int ksad_dialog_container = 2131297850;

  public static final int ksad_dialog_negative_button = 2131297851;

  public static final int ksad_dialog_panel_content = 2131297852;

  public static final int ksad_dialog_panel_content_layout = 2131297853;

  public static final int ksad_dialog_panel_negative_button = 2131297854;

  public static final int ksad_dialog_panel_positive_button = 2131297855;

  public static final int ksad_dialog_panel_title = 2131297856;

  public static final int ksad_dialog_panel_top_image = 2131297857;

  public static final int ksad_dialog_positive_button = 2131297858;

  public static final int ksad_dialog_title = 2131297859;

  public static final int ksad_download_bar = 2131297860;

  public static final int ksad_download_bar_cover = 2131297861;

  public static final int ksad_download_container = 2131297862;

  public static final int ksad_download_control_bg_image = 2131297863;

  public static final int ksad_download_control_btn = 2131297864;

  public static final int ksad_download_control_view = 2131297865;

  public static final int ksad_download_icon = 2131297866;

  public static final int ksad_download_install = 2131297867;

  public static final int ksad_download_name = 2131297868;

  public static final int ksad_download_percent_num = 2131297869;

  public static final int ksad_download_progress = 2131297870;

  public static final int ksad_download_progress_cover = 2131297871;

  public static final int ksad_download_size = 2131297872;

  public static final int ksad_download_status = 2131297873;

  public static final int ksad_download_tips_web_card_webView = 2131297874;

  public static final int ksad_download_title_view = 2131297875;

  public static final int ksad_draw_h5_logo = 2131297876;

  public static final int ksad_draw_tailframe_logo = 2131297877;

  public static final int ksad_empty_contaienr = 2131297878;

  public static final int ksad_end_close_btn = 2131297879;

  public static final int ksad_end_left_call_btn = 2131297880;

  public static final int ksad_end_reward_icon = 2131297881;

  public static final int ksad_end_reward_icon_layout = 2131297882;

  public static final int ksad_end_right_call_btn = 2131297883;

  /**
   * The entry2 fields come before the entryitem fields because '2' sorts before 'i'. Likewise
   * entryitem4 and entryitem5 come before entryitem_, since digits sort before '_'.
   */
  public static final int ksad_entry2_photoleft = 2131297884;

  public static final int ksad_entry2_photoright = 2131297885;

  public static final int ksad_entry_viewpager = 2131297886;

  public static final int ksad_entryitem4_background = 2131297887;

  public static final int ksad_entryitem4_container = 2131297888;

  public static final int ksad_entryitem4_duration = 2131297889;

  public static final int ksad_entryitem4_loading_anim = 2131297890;

  public static final int ksad_entryitem4_playbtn = 2131297891;

  public static final int ksad_entryitem4_thumb = 2131297892;

  public static final int ksad_entryitem4_title = 2131297893;

  public static final int ksad_entryitem5_container = 2131297894;

  public static final int ksad_entryitem5_like_count = 2131297895;

  public static final int ksad_entryitem5_thumb = 2131297896;

  public static final int ksad_entryitem5_title = 2131297897;

  public static final int ksad_entryitem_ad_app_icon = 2131297898;

  public static final int ksad_entryitem_ad_bottom_viewstub = 2131297899;

  public static final int ksad_entryitem_ad_btn = 2131297900;

  public static final int ksad_entryitem_ad_btn_container = 2131297901;

  public static final int ksad_entryitem_ad_layout = 2131297902;

  public static final int ksad_entryitem_ad_mark = 2131297903;

  public static final int ksad_entryitem_ad_text = 2131297904;

  public static final int ksad_entryitem_background = 2131297905;

  public static final int ksad_entryitem_lickcount = 2131297906;

  public static final int ksad_entryitem_loading_anim = 2131297907;

  public static final int ksad_entryitem_lookmore = 2131297908;

  public static final int ksad_entryitem_photocover = 2131297909;

  public static final int ksad_entryitem_playbtn = 2131297910;

  public static final int ksad_entryitem_title = 2131297911;

  public static final int ksad_episode_choose_recycler_view = 2131297912;

  public static final int ksad_error_container = 2131297913;

  public static final int ksad_error_img = 2131297914;

  public static final int ksad_error_retry_btn = 2131297915;

  public static final int ksad_error_sub_title = 2131297916;

  public static final int ksad_error_tip = 2131297917;

  public static final int ksad_error_title = 2131297918;

  public static final int ksad_exit_intercept_content_layout = 2131297919;

  public static final int ksad_exit_intercept_dialog_layout = 2131297920;

  public static final int ksad_fans_count = 2131297921;

  public static final int ksad_feed_ad_label = 2131297922;

  public static final int ksad_feed_item_author_icon = 2131297923;

  public static final int ksad_feed_item_author_like_count = 2131297924;

  public static final int ksad_feed_item_author_name = 2131297925;

  public static final int ksad_feed_item_blur_bg = 2131297926;

  public static final int ksad_feed_item_close = 2131297927;

  public static final int ksad_feed_item_cover = 2131297928;

  public static final int ksad_feed_item_photo_desc = 2131297929;

  public static final int ksad_feed_item_root = 2131297930;

  public static final int ksad_feed_logo = 2131297931;

  public static final int ksad_feed_video_container = 2131297932;

  /**
   * The fields with feedback in their names (2131297933 to 2131297939) and the two spelled
   * feekback that follow (2131297940 and 2131297941) are separate constants. Their spelling must
   * match the field wanted exactly.
   */
  public static final int ksad_feedback_content_edit = 2131297933;

  public static final int ksad_feedback_content_edit_counter = 2131297934;

  public static final int ksad_feedback_content_label = 2131297935;

  public static final int ksad_feedback_phone_num_edit = 2131297936;

  public static final int ksad_feedback_phone_num_label = 2131297937;

  public static final int ksad_feedback_submit_btn = 2131297938;

  public static final int ksad_feedback_titlebar_line = 2131297939;

  public static final int ksad_feekback_center_loading_anim = 2131297940;

  public static final int ksad_feekback_loading_container = 2131297941;

  public static final int ksad_foreground_cover = 2131297942;

  public static final int ksad_fragment_container = 2131297943;

  public static final int ksad_glide_custom_view_target_tag = 2131297944;

  public static final int ksad_guider_left_anim = 2131297945;

  public static final int ksad_guider_left_title = 2131297946;

  public static final int ksad_guider_up_anim = 2131297947;

  public static final int ksad_guider_up_title = 2131297948;

  public static final int ksad_h5_ad_desc = 2131297949;

  public static final int ksad_h5_container = 2131297950;

  public static final int ksad_h5_desc = 2131297951;

  public static final int ksad_h5_open = 2131297952;

  public static final int ksad_h5_open_btn = 2131297953;

  public static final int ksad_h5_open_cover = 2131297954;

  public static final int ksad_hand = 2131297955;

  public static final int ksad_home_banner_ad_content = 2131297956;

  public static final int ksad_home_banner_ad_img = 2131297957;

  public static final int ksad_home_banner_ad_layout = 2131297958;

  public static final int ksad_home_banner_ad_link_btn = 2131297959;

  public static final int ksad_home_banner_ad_link_btn_layout = 2131297960;

  public static final int ksad_home_banner_close_btn = 2131297961;

  public static final int ksad_home_banner_layout = 2131297962;

  public static final int ksad_home_banner_layout_vs = 2131297963;

  public static final int ksad_home_bottom_ad_banner_web = 2131297964;

  public static final int ksad_home_bottom_banner_layout_vs = 2131297965;

  public static final int ksad_home_content_layout = 2131297966;

  public static final int ksad_home_interstitial_ad_container = 2131297967;

  public static final int ksad_home_interstitial_ad_web_view = 2131297968;

  public static final int ksad_home_interstitial_container = 2131297969;

  public static final int ksad_home_open_coupon_web_view = 2131297970;

  public static final int ksad_home_open_coupon_webview_container = 2131297971;

  public static final int ksad_home_profile_author_icon = 2131297972;

  public static final int ksad_home_profile_author_name = 2131297973;

  public static final int ksad_home_profile_author_photo_count = 2131297974;

  public static final int ksad_home_profile_bottom_layout = 2131297975;

  public static final int ksad_home_profile_layout = 2131297976;

  public static final int ksad_home_profile_recycler_view = 2131297977;

  public static final int ksad_home_profile_title = 2131297978;

  public static final int ksad_home_root_container = 2131297979;

  public static final int ksad_home_stay_ad_container = 2131297980;

  public static final int ksad_horizontal_back_btn = 2131297981;

  public static final int ksad_horizontal_detail_bottom_bg = 2131297982;

  public static final int ksad_horizontal_detail_top_bg = 2131297983;

  public static final int ksad_horizontal_detail_total_bg = 2131297984;

  public static final int ksad_horizontal_detail_video_bottom_controller = 2131297985;

  public static final int ksad_horizontal_detail_video_bottom_controller_play = 2131297986;

  public static final int ksad_horizontal_detail_video_bottom_controller_play_time = 2131297987;

  public static final int ksad_horizontal_detail_video_bottom_controller_progress = 2131297988;

  public static final int ksad_horizontal_detail_video_bottom_controller_total_time = 2131297989;

  public static final int ksad_horizontal_detail_video_bottom_progress = 2131297990;

  public static final int ksad_horizontal_detail_video_error_btn = 2131297991;

  public static final int ksad_horizontal_detail_video_error_content = 2131297992;

  public static final int ksad_horizontal_detail_video_error_layout = 2131297993;

  public static final int ksad_horizontal_detail_video_related_bg_img = 2131297994;

  public static final int ksad_horizontal_detail_video_related_header_arrow = 2131297995;

  public static final int ksad_horizontal_detail_video_related_header_date = 2131297996;

  public static final int ksad_horizontal_detail_video_related_header_desc = 2131297997;

  public static final int ksad_horizontal_detail_video_related_header_desc_layout = 2131297998;

  public static final int ksad_horizontal_detail_video_related_header_layout = 2131297999;

  public static final int ksad_horizontal_detail_video_related_header_watch_time = 2131298000;

  public static final int ksad_horizontal_detail_video_related_item_author = 2131298001;

  public static final int ksad_horizontal_detail_video_related_item_cover = 2131298002;

  public static final int ksad_horizontal_detail_video_related_item_time = 2131298003;

  public static final int ksad_horizontal_detail_video_related_item_title = 2131298004;

  public static final int ksad_horizontal_detail_video_related_item_view = 2131298005;

  public static final int ksad_horizontal_detail_video_related_item_watch_count = 2131298006;

  public static final int ksad_horizontal_detail_video_related_loading_bg = 2131298007;

  public static final int ksad_horizontal_detail_video_related_page_loading = 2131298008;

  public static final int ksad_horizontal_detail_video_related_recycler_view = 2131298009;

  public static final int ksad_horizontal_detail_video_related_suggest_log_view = 2131298010;

  public static final int ksad_horizontal_detail_video_replay_btn = 2131298011;

  public static final int ksad_horizontal_detail_video_water_mark = 2131298012;

  public static final int ksad_horizontal_feed_item_author_name = 2131298013;

  public static final int ksad_horizontal_feed_item_close = 2131298014;

  public static final int ksad_horizontal_feed_item_cover = 2131298015;

  /**
   * The three numbered cover fields hold 2131298016 to 2131298018, one apart. cover_bg follows at
   * 2131298019 because '_' sorts after the digits.
   */
  public static final int ksad_horizontal_feed_item_cover_1 = 2131298016;

  public static final int ksad_horizontal_feed_item_cover_2 = 2131298017;

  public static final int ksad_horizontal_feed_item_cover_3 = 2131298018;

  public static final int ksad_horizontal_feed_item_cover_bg = 2131298019;

  public static final int ksad_horizontal_feed_item_publish_date = 2131298020;

  public static final int ksad_horizontal_feed_item_root = 2131298021;

  public static final int ksad_horizontal_feed_item_suggest_log = 2131298022;

  public static final int ksad_horizontal_feed_item_title = 2131298023;

  public static final int ksad_horizontal_feed_item_video_author_icon = 2131298024;

  public static final int ksad_horizontal_feed_item_video_author_name = 2131298025;

  public static final int ksad_horizontal_feed_item_video_bg_img = 2131298026;

  public static final int ksad_horizontal_feed_item_video_img = 2131298027;

  public static final int ksad_horizontal_feed_item_video_like_count = 2131298028;

  public static final int ksad_horizontal_feed_item_video_time = 2131298029;

  public static final int ksad_horizontal_feed_item_video_video = 2131298030;

  public static final int ksad_horizontal_feed_item_video_watch_time = 2131298031;

  public static final int ksad_horizontal_feed_refresh_layout = 2131298032;

  public static final int ksad_horizontal_fragment_container = 2131298033;

  public static final int ksad_horizontal_play_end_web_card = 2131298034;

  public static final int ksad_horizontal_refresh_lottie = 2131298035;

  public static final int ksad_horizontal_refresh_view = 2131298036;

  public static final int ksad_horizontal_root_container = 2131298037;

  public static final int ksad_horizontal_video_center_play = 2131298038;

  public static final int ksad_horizontal_video_container = 2131298039;

  public static final int ksad_horizontal_video_desc_author_icon = 2131298040;

  public static final int ksad_horizontal_video_desc_author_name = 2131298041;

  public static final int ksad_horizontal_video_desc_content_layout = 2131298042;

  public static final int ksad_horizontal_video_desc_like_count = 2131298043;

  public static final int ksad_horizontal_video_desc_view = 2131298044;

  public static final int ksad_horizontal_video_first_frame = 2131298045;

  public static final int ksad_horizontal_video_first_frame_bg_img = 2131298046;

  public static final int ksad_horizontal_video_player = 2131298047;

  public static final int ksad_horizontal_video_player_view = 2131298048;

  public static final int ksad_horizontal_video_related_fragment_container = 2131298049;

  public static final int ksad_host_list = 2131298050;

  public static final int ksad_hot_list_item_cover_img = 2131298051;

  public static final int ksad_hot_list_item_icon = 2131298052;

  public static final int ksad_hot_list_item_rank = 2131298053;

  public static final int ksad_hot_list_item_rank_label = 2131298054;

  public static final int ksad_hot_list_item_title = 2131298055;

  public static final int ksad_hot_list_item_video_count = 2131298056;

  public static final int ksad_hot_list_item_view_count = 2131298057;

  public static final int ksad_image_container = 2131298058;

  public static final int ksad_info_container = 2131298059;

  public static final int ksad_inside_circle = 2131298060;

  public static final int ksad_install_tips_close = 2131298061;

  public static final int ksad_install_tips_content = 2131298062;

  public static final int ksad_install_tips_icon = 2131298063;

  public static final int ksad_install_tips_install = 2131298064;

  public static final int ksad_interactive_landing_page_container = 2131298065;

  public static final int ksad_interstitial_auto_close = 2131298066;

  public static final int ksad_interstitial_close = 2131298067;

  public static final int ksad_interstitial_close_outer = 2131298068;

  public static final int ksad_interstitial_container = 2131298069;

  public static final int ksad_interstitial_count_down = 2131298070;

  public static final int ksad_interstitial_desc = 2131298071;

  public static final int ksad_interstitial_download_btn = 2131298072;

  public static final int ksad_interstitial_full_bg = 2131298073;

  public static final int ksad_interstitial_logo = 2131298074;

  public static final int ksad_interstitial_mute = 2131298075;

  public static final int ksad_interstitial_name = 2131298076;

  public static final int ksad_interstitial_native = 2131298077;

  public static final int ksad_interstitial_native_container = 2131298078;

  public static final int ksad_interstitial_native_video_container = 2131298079;

  public static final int ksad_interstitial_play_end = 2131298080;

  public static final int ksad_interstitial_playable_timer = 2131298081;

  public static final int ksad_interstitial_playing = 2131298082;

  public static final int ksad_interstitial_toast_container = 2131298083;

  public static final int ksad_interstitial_video_blur = 2131298084;

  public static final int ksad_interstitial_video_container = 2131298085;

  public static final int ksad_item_touch_helper_previous_elevation = 2131298086;

  public static final int ksad_js_bottom = 2131298087;

  public static final int ksad_js_slide_black = 2131298088;

  public static final int ksad_js_top = 2131298089;

  public static final int ksad_kwad_active_webview = 2131298090;

  public static final int ksad_kwad_active_webview_container = 2131298091;

  public static final int ksad_kwad_adwebview = 2131298092;

  public static final int ksad_kwad_titlebar = 2131298093;

  public static final int ksad_kwad_titlebar_back_btn = 2131298094;

  public static final int ksad_kwad_titlebar_lefimg = 2131298095;

  public static final int ksad_kwad_titlebar_right_btn = 2131298096;

  public static final int ksad_kwad_titlebar_title = 2131298097;

  public static final int ksad_kwad_web_navi_back = 2131298098;

  public static final int ksad_kwad_web_navi_close = 2131298099;

  public static final int ksad_kwad_web_title_bar = 2131298100;

  public static final int ksad_land_page_logo = 2131298101;

  public static final int ksad_landing_page_container = 2131298102;

  public static final int ksad_landing_page_root = 2131298103;

  public static final int ksad_landing_page_webview = 2131298104;

  public static final int ksad_light_progress = 2131298105;

  public static final int ksad_live_border_anim = 2131298106;

  public static final int ksad_live_entry_icon = 2131298107;

  public static final int ksad_live_tip_icon = 2131298108;

  public static final int ksad_load_error_tip = 2131298109;

  public static final int ksad_loading_anim = 2131298110;

  public static final int ksad_loading_lottie = 2131298111;

  public static final int ksad_loading_tip = 2131298112;

  public static final int ksad_loading_view = 2131298113;

  public static final int ksad_login_back = 2131298114;

  public static final int ksad_login_webview_container = 2131298115;

  public static final int ksad_logo_container = 2131298116;

  public static final int ksad_logo_icon = 2131298117;

  public static final int ksad_logo_text = 2131298118;

  public static final int ksad_message_toast_txt = 2131298119;

  public static final int ksad_middle_end_card = 2131298120;

  public static final int ksad_middle_end_card_webview_container = 2131298121;

  public static final int ksad_more_btn = 2131298122;

  public static final int ksad_more_report_dislike_close_btn = 2131298123;

  public static final int ksad_more_report_dislike_commit_btn = 2131298124;

  public static final int ksad_more_report_dislike_content_layout = 2131298125;

  public static final int ksad_more_report_dislike_panel_layout = 2131298126;

  public static final int ksad_more_report_dislike_panel_tilte = 2131298127;

  public static final int ksad_more_report_dislike_title_layout = 2131298128;

  public static final int ksad_news_ad_container = 2131298129;

  public static final int ksad_news_expand_btn = 2131298130;

  public static final int ksad_news_expand_container = 2131298131;

  public static final int ksad_news_item_ad_label = 2131298132;

  public static final int ksad_news_item_author_name = 2131298133;

  public static final int ksad_news_item_close = 2131298134;

  public static final int ksad_news_item_convert_btn = 2131298135;

  public static final int ksad_news_item_convert_icon = 2131298136;

  public static final int ksad_news_item_cover = 2131298137;

  public static final int ksad_news_item_date = 2131298138;

  public static final int ksad_news_item_divider = 2131298139;

  public static final int ksad_news_item_root = 2131298140;

  public static final int ksad_news_item_title = 2131298141;

  public static final int ksad_news_suggest_log_view = 2131298142;

  public static final int ksad_news_web_view = 2131298143;

  public static final int ksad_no_title_common_content_layout = 2131298144;

  public static final int ksad_no_title_common_content_text = 2131298145;

  public static final int ksad_no_title_common_dialog_layout = 2131298146;

  public static final int ksad_no_title_common_negative_btn = 2131298147;

  public static final int ksad_no_title_common_positive_btn = 2131298148;

  public static final int ksad_normal_text = 2131298149;

  public static final int ksad_other_loading_anim = 2131298150;

  public static final int ksad_outside_circle = 2131298151;

  public static final int ksad_page_loading = 2131298152;

  public static final int ksad_page_shielding = 2131298153;

  public static final int ksad_patch_ad_app_status = 2131298154;

  public static final int ksad_patch_ad_close_btn = 2131298155;

  public static final int ksad_patch_ad_mark = 2131298156;

  public static final int ksad_patch_ad_mid_line = 2131298157;

  public static final int ksad_patch_ad_title = 2131298158;

  public static final int ksad_patch_ad_view_stub = 2131298159;

  public static final int ksad_patch_icon = 2131298160;

  public static final int ksad_photo_bottom_panel_buttons_layout = 2131298161;

  public static final int ksad_photo_bottom_panel_cancel_button = 2131298162;

  public static final int ksad_photo_comment_bottom_ad_panel = 2131298163;

  public static final int ksad_photo_comment_button = 2131298164;

  public static final int ksad_photo_comment_count_text = 2131298165;

  public static final int ksad_photo_comment_frame = 2131298166;

  public static final int ksad_photo_comment_item_avatar = 2131298167;

  public static final int ksad_photo_comment_item_comment = 2131298168;

  public static final int ksad_photo_comment_item_content_frame = 2131298169;

  public static final int ksad_photo_comment_item_created_time = 2131298170;

  public static final int ksad_photo_comment_item_flag_img = 2131298171;

  public static final int ksad_photo_comment_item_like_frame = 2131298172;

  public static final int ksad_photo_comment_item_name = 2131298173;

  public static final int ksad_photo_comment_item_self_img = 2131298174;

  public static final int ksad_photo_comment_like_animation_view = 2131298175;

  public static final int ksad_photo_comment_like_button_image = 2131298176;

  public static final int ksad_photo_comment_like_count_text = 2131298177;

  public static final int ksad_photo_comment_list_content = 2131298178;

  public static final int ksad_photo_comment_list_panel = 2131298179;

  public static final int ksad_photo_comment_list_panel_close = 2131298180;

  public static final int ksad_photo_comment_list_panel_layout = 2131298181;

  public static final int ksad_photo_comment_list_panel_title = 2131298182;

  public static final int ksad_photo_comment_list_space = 2131298183;

  public static final int ksad_photo_debug_view = 2131298184;

  public static final int ksad_photo_detail_bottom_toolbar = 2131298185;

  public static final int ksad_photo_detail_wallpaper_enter = 2131298186;

  public static final int ksad_photo_func_button_image = 2131298187;

  public static final int ksad_photo_func_button_text = 2131298188;

  public static final int ksad_photo_hot_enter_label = 2131298189;

  public static final int ksad_photo_hot_scroll_more_hot_label = 2131298190;

  public static final int ksad_photo_hot_up_arrow = 2131298191;

  public static final int ksad_photo_like_animation_view = 2131298192;

  public static final int ksad_photo_like_button_image = 2131298193;

  public static final int ksad_photo_like_count_text = 2131298194;

  public static final int ksad_photo_more_button = 2131298195;

  public static final int ksad_photo_more_text = 2131298196;

  public static final int ksad_photo_more_text_origin = 2131298197;

  public static final int ksad_photo_related_cover = 2131298198;

  public static final int ksad_photo_related_cover_layout = 2131298199;

  public static final int ksad_photo_related_look_layout = 2131298200;

  public static final int ksad_photo_trend_container = 2131298201;

  public static final int ksad_photo_tube_title_container = 2131298202;

  public static final int ksad_play_again_btn_action = 2131298203;

  public static final int ksad_play_again_btn_exit = 2131298204;

  public static final int ksad_play_again_card = 2131298205;

  public static final int ksad_play_again_content = 2131298206;

  public static final int ksad_play_again_end_btn_action = 2131298207;

  public static final int ksad_play_again_end_btn_download = 2131298208;

  public static final int ksad_play_again_end_card = 2131298209;

  public static final int ksad_play_again_end_count = 2131298210;

  public static final int ksad_play_again_end_desc = 2131298211;

  public static final int ksad_play_again_end_icon = 2131298212;

  public static final int ksad_play_again_end_logo = 2131298213;

  public static final int ksad_play_again_end_root = 2131298214;

  public static final int ksad_play_again_end_score = 2131298215;

  public static final int ksad_play_again_end_title = 2131298216;

  public static final int ksad_play_again_web_card_container = 2131298217;

  public static final int ksad_play_detail_top_toolbar = 2131298218;

  public static final int ksad_play_end_top_toolbar = 2131298219;

  public static final int ksad_play_end_web_card = 2131298220;

  public static final int ksad_play_end_web_card_container = 2131298221;

  public static final int ksad_play_right_area = 2131298222;

  public static final int ksad_play_right_area_bg_img = 2131298223;

  public static final int ksad_play_right_area_container = 2131298224;

  public static final int ksad_play_web_card_webView = 2131298225;

  /**
   * Three spellings, playabale, playabel and playable, each name separate fields. The first two
   * hold 2131298226 to 2131298238 and the last 2131298239 onward, so a lookup must use the
   * spelling in the target field.
   */
  public static final int ksad_playabale_end_blur_img = 2131298226;

  public static final int ksad_playabale_end_btn_action = 2131298227;

  public static final int ksad_playabale_end_btn_container = 2131298228;

  public static final int ksad_playabale_end_card = 2131298229;

  public static final int ksad_playabale_end_content = 2131298230;

  public static final int ksad_playabale_end_desc = 2131298231;

  public static final int ksad_playabale_end_icon = 2131298232;

  public static final int ksad_playabale_end_title = 2131298233;

  public static final int ksad_playabale_logo = 2131298234;

  public static final int ksad_playabale_middle_divider = 2131298235;

  public static final int ksad_playabale_try = 2131298236;

  public static final int ksad_playabel_pre_tips_icon = 2131298237;

  public static final int ksad_playabel_pre_tips_text = 2131298238;

  public static final int ksad_playable_activity_root = 2131298239;

  public static final int ksad_playable_end_stub = 2131298240;

  public static final int ksad_playable_end_tags = 2131298241;

  public static final int ksad_playable_pre_tips_root = 2131298242;

  public static final int ksad_playable_pre_tips_stub = 2131298243;

  public static final int ksad_playable_webview = 2131298244;

  public static final int ksad_playend_native_container = 2131298245;

  public static final int ksad_playend_native_jinniu = 2131298246;

  public static final int ksad_playend_native_play_again = 2131298247;

  public static final int ksad_preload_container = 2131298248;

  public static final int ksad_product_name = 2131298249;

  public static final int ksad_product_price = 2131298250;

  public static final int ksad_profile_appbar = 2131298251;

  public static final int ksad_profile_author_icon = 2131298252;

  public static final int ksad_profile_author_name = 2131298253;

  public static final int ksad_profile_back = 2131298254;

  public static final int ksad_profile_container = 2131298255;

  public static final int ksad_profile_fans = 2131298256;

  public static final int ksad_profile_fans_count = 2131298257;

  public static final int ksad_profile_follow = 2131298258;

  public static final int ksad_profile_follow_count = 2131298259;

  public static final int ksad_profile_header_bg = 2131298260;

  public static final int ksad_profile_item_rec = 2131298261;

  public static final int ksad_profile_item_root = 2131298262;

  public static final int ksad_profile_left_back = 2131298263;

  public static final int ksad_profile_left_back_normal = 2131298264;

  public static final int ksad_profile_left_back_shadow = 2131298265;

  public static final int ksad_profile_like_count = 2131298266;

  public static final int ksad_profile_like_icon = 2131298267;

  public static final int ksad_profile_net_error_tips_layout = 2131298268;

  public static final int ksad_profile_right_more = 2131298269;

  public static final int ksad_profile_right_more_normal = 2131298270;

  public static final int ksad_profile_right_more_shadow = 2131298271;

  public static final int ksad_profile_title = 2131298272;

  public static final int ksad_profile_title_bar = 2131298273;

  public static final int ksad_profile_video_img = 2131298274;

  public static final int ksad_profile_view_pager = 2131298275;

  public static final int ksad_profile_watched_tip = 2131298276;

  public static final int ksad_progress_bar = 2131298277;

  public static final int ksad_progress_bg = 2131298278;

  public static final int ksad_progress_container = 2131298279;

  public static final int ksad_progress_panel_progress = 2131298280;

  public static final int ksad_progress_panel_text = 2131298281;

  public static final int ksad_pull_to_refresh_animation_view = 2131298282;

  public static final int ksad_pull_to_refresh_text = 2131298283;

  public static final int ksad_recycler_container = 2131298284;

  public static final int ksad_recycler_view = 2131298285;

  public static final int ksad_reflux_app_desc = 2131298286;

  public static final int ksad_reflux_app_download_btn = 2131298287;

  public static final int ksad_reflux_app_icon = 2131298288;

  public static final int ksad_reflux_app_name = 2131298289;

  public static final int ksad_reflux_back = 2131298290;

  public static final int ksad_reflux_card_blur = 2131298291;

  public static final int ksad_reflux_card_divider = 2131298292;

  public static final int ksad_reflux_card_img = 2131298293;

  public static final int ksad_reflux_card_logo = 2131298294;

  public static final int ksad_reflux_card_title = 2131298295;

  public static final int ksad_reflux_card_title_compliance = 2131298296;

  public static final int ksad_reflux_close = 2131298297;

  public static final int ksad_reflux_content = 2131298298;

  public static final int ksad_reflux_native = 2131298299;

  public static final int ksad_reflux_native_list = 2131298300;

  public static final int ksad_reflux_recommend = 2131298301;

  public static final int ksad_reflux_title = 2131298302;

  public static final int ksad_reflux_title_bar = 2131298303;

  public static final int ksad_reflux_webview = 2131298304;

  public static final int ksad_refresh_layout = 2131298305;

  public static final int ksad_related_close_button = 2131298306;

  public static final int ksad_related_container = 2131298307;

  public static final int ksad_related_like_count = 2131298308;

  public static final int ksad_related_like_icon = 2131298309;

  public static final int ksad_related_panel = 2131298310;

  public static final int ksad_related_panel_view_stub = 2131298311;

  public static final int ksad_related_recycler_view = 2131298312;

  public static final int ksad_related_space = 2131298313;

  public static final int ksad_related_title = 2131298314;

  public static final int ksad_related_video_cover = 2131298315;

  public static final int ksad_related_video_item_root = 2131298316;

  public static final int ksad_retry_btn = 2131298317;

  public static final int ksad_reward_apk_info_card_h5 = 2131298318;

  public static final int ksad_reward_apk_info_card_native_container = 2131298319;

  public static final int ksad_reward_apk_info_card_root = 2131298320;

  public static final int ksad_reward_apk_info_desc = 2131298321;

  public static final int ksad_reward_apk_info_desc_2 = 2131298322;

  public static final int ksad_reward_apk_info_icon = 2131298323;

  public static final int ksad_reward_apk_info_install_action = 2131298324;

  public static final int ksad_reward_apk_info_install_container = 2131298325;

  public static final int ksad_reward_apk_info_install_start = 2131298326;

  public static final int ksad_reward_apk_info_name = 2131298327;

  public static final int ksad_reward_apk_info_score = 2131298328;

  public static final int ksad_reward_apk_info_stub = 2131298329;

  public static final int ksad_reward_apk_info_tags = 2131298330;

  public static final int ksad_reward_app_download_btn = 2131298331;

  public static final int ksad_reward_author_view = 2131298332;

  public static final int ksad_reward_btn_for_live_cover = 2131298333;

  public static final int ksad_reward_container_new = 2131298334;

  public static final int ksad_reward_deep_task_count_down = 2131298335;

  public static final int ksad_reward_deep_task_count_down_playend = 2131298336;

  public static final int ksad_reward_deep_task_sound_switch = 2131298337;

  public static final int ksad_reward_follow_btn_follow = 2131298338;

  public static final int ksad_reward_follow_card = 2131298339;

  public static final int ksad_reward_follow_desc = 2131298340;

  public static final int ksad_reward_follow_dialog_btn_close = 2131298341;

  public static final int ksad_reward_follow_dialog_btn_deny = 2131298342;

  public static final int ksad_reward_follow_dialog_btn_follow = 2131298343;

  public static final int ksad_reward_follow_dialog_icon = 2131298344;

  public static final int ksad_reward_follow_dialog_title = 2131298345;

  public static final int ksad_reward_follow_end_btn_close = 2131298346;

  public static final int ksad_reward_follow_end_btn_follow = 2131298347;

  public static final int ksad_reward_follow_end_desc = 2131298348;

  public static final int ksad_reward_follow_end_fans = 2131298349;

  public static final int ksad_reward_follow_end_icon = 2131298350;

  public static final int ksad_reward_follow_end_root = 2131298351;

  public static final int ksad_reward_follow_end_title = 2131298352;

  public static final int ksad_reward_follow_icon = 2131298353;

  public static final int ksad_reward_follow_kwai_logo = 2131298354;

  public static final int ksad_reward_follow_name = 2131298355;

  public static final int ksad_reward_follow_root = 2131298356;

  public static final int ksad_reward_followed_btn_follow = 2131298357;

  public static final int ksad_reward_followed_card = 2131298358;

  public static final int ksad_reward_followed_icon = 2131298359;

  public static final int ksad_reward_followed_kwai_logo = 2131298360;

  public static final int ksad_reward_followed_root = 2131298361;

  public static final int ksad_reward_jinniu_btn_buy = 2131298362;

  public static final int ksad_reward_jinniu_card = 2131298363;

  public static final int ksad_reward_jinniu_coupon = 2131298364;

  public static final int ksad_reward_jinniu_coupon_layout = 2131298365;

  public static final int ksad_reward_jinniu_coupon_prefix = 2131298366;

  public static final int ksad_reward_jinniu_desc = 2131298367;

  public static final int ksad_reward_jinniu_dialog_btn_close = 2131298368;

  public static final int ksad_reward_jinniu_dialog_btn_continue = 2131298369;

  public static final int ksad_reward_jinniu_dialog_btn_deny = 2131298370;

  public static final int ksad_reward_jinniu_dialog_desc = 2131298371;

  public static final int ksad_reward_jinniu_dialog_detail = 2131298372;

  public static final int ksad_reward_jinniu_dialog_icon = 2131298373;

  public static final int ksad_reward_jinniu_dialog_play_time_tips = 2131298374;

  public static final int ksad_reward_jinniu_dialog_title = 2131298375;

  public static final int ksad_reward_jinniu_end_btn_buy = 2131298376;

  public static final int ksad_reward_jinniu_end_btn_vide_detail = 2131298377;

  public static final int ksad_reward_jinniu_end_card = 2131298378;

  public static final int ksad_reward_jinniu_end_card_root = 2131298379;

  public static final int ksad_reward_jinniu_end_desc = 2131298380;

  public static final int ksad_reward_jinniu_end_icon = 2131298381;

  public static final int ksad_reward_jinniu_end_price = 2131298382;

  public static final int ksad_reward_jinniu_end_title = 2131298383;

  public static final int ksad_reward_jinniu_icon = 2131298384;

  public static final int ksad_reward_jinniu_light_sweep = 2131298385;

  public static final int ksad_reward_jinniu_price = 2131298386;

  public static final int ksad_reward_jinniu_price_layout = 2131298387;

  public static final int ksad_reward_jinniu_right_label = 2131298388;

  public static final int ksad_reward_jinniu_root = 2131298389;

  public static final int ksad_reward_jinniu_text_area = 2131298390;

  public static final int ksad_reward_jinniu_title = 2131298391;

  public static final int ksad_reward_land_page_open_colon = 2131298392;

  public static final int ksad_reward_land_page_open_desc = 2131298393;

  public static final int ksad_reward_land_page_open_minute = 2131298394;

  public static final int ksad_reward_land_page_open_second = 2131298395;

  public static final int ksad_reward_land_page_open_tip = 2131298396;

  public static final int ksad_reward_mini_card_close = 2131298397;

  public static final int ksad_reward_order_btn_buy = 2131298398;

  public static final int ksad_reward_order_card = 2131298399;

  public static final int ksad_reward_order_coupon = 2131298400;

  public static final int ksad_reward_order_coupon_list = 2131298401;

  public static final int ksad_reward_order_dialog_btn_close = 2131298402;

  public static final int ksad_reward_order_dialog_btn_deny = 2131298403;

  public static final int ksad_reward_order_dialog_btn_view_detail = 2131298404;

  public static final int ksad_reward_order_dialog_desc = 2131298405;

  public static final int ksad_reward_order_dialog_icon = 2131298406;

  public static final int ksad_reward_order_end_btn_buy = 2131298407;

  public static final int ksad_reward_order_end_btn_close = 2131298408;

  public static final int ksad_reward_order_end_card = 2131298409;

  public static final int ksad_reward_order_end_card_root = 2131298410;

  public static final int ksad_reward_order_end_desc = 2131298411;

  public static final int ksad_reward_order_end_icon = 2131298412;

  public static final int ksad_reward_order_end_price = 2131298413;

  public static final int ksad_reward_order_end_title = 2131298414;

  public static final int ksad_reward_order_icon = 2131298415;

  public static final int ksad_reward_order_kwai_logo = 2131298416;

  public static final int ksad_reward_order_price = 2131298417;

  public static final int ksad_reward_order_root = 2131298418;

  public static final int ksad_reward_order_text_area = 2131298419;

  public static final int ksad_reward_order_title = 2131298420;

  public static final int ksad_reward_playable_action = 2131298421;

  public static final int ksad_reward_playable_card_root = 2131298422;

  public static final int ksad_reward_playable_card_stub = 2131298423;

  public static final int ksad_reward_playable_desc = 2131298424;

  public static final int ksad_reward_playable_desc2 = 2131298425;

  public static final int ksad_reward_playable_icon = 2131298426;

  public static final int ksad_reward_playable_install_container = 2131298427;

  public static final int ksad_reward_playable_install_try = 2131298428;

  public static final int ksad_reward_playable_logo = 2131298429;

  public static final int ksad_reward_playable_middle_divider = 2131298430;

  public static final int ksad_reward_playable_name = 2131298431;

  public static final int ksad_reward_playable_tags = 2131298432;

  public static final int ksad_reward_preview_skip_time = 2131298433;

  public static final int ksad_reward_reflux = 2131298434;

  public static final int ksad_reward_task_dialog_abandon = 2131298435;

  public static final int ksad_reward_task_dialog_continue = 2131298436;

  public static final int ksad_reward_task_dialog_icon = 2131298437;

  public static final int ksad_reward_task_dialog_steps = 2131298438;

  public static final int ksad_reward_task_dialog_title = 2131298439;

  public static final int ksad_reward_task_step_item_icon = 2131298440;

  public static final int ksad_reward_task_step_item_icon_text = 2131298441;

  public static final int ksad_reward_task_step_item_text = 2131298442;

  public static final int ksad_reward_text_aera = 2131298443;

  public static final int ksad_right_area_webview = 2131298444;

  public static final int ksad_right_area_webview_container = 2131298445;

  public static final int ksad_right_close = 2131298446;

  public static final int ksad_root_container = 2131298447;

  public static final int ksad_rotate_action = 2131298448;

  public static final int ksad_rotate_layout = 2131298449;

  public static final int ksad_rotate_text = 2131298450;

  public static final int ksad_rotate_view = 2131298451;

  /**
   * The field ending in score_fifth (2131298452) comes before score_fourth (2131298453) because
   * "fi" sorts before "fo". The order therefore does not follow counting order.
   */
  public static final int ksad_score_fifth = 2131298452;

  public static final int ksad_score_fourth = 2131298453;

  public static final int ksad_shake_action = 2131298454;

  public static final int ksad_shake_layout = 2131298455;

  public static final int ksad_shake_text = 2131298456;

  public static final int ksad_shake_view = 2131298457;

  public static final int ksad_shield_img = 2131298458;

  public static final int ksad_shield_relief_btn = 2131298459;

  public static final int ksad_shield_title = 2131298460;

  public static final int ksad_shoot_refresh_view = 2131298461;

  public static final int ksad_simulated_click_view = 2131298462;

  public static final int ksad_simulated_click_view_for_desc = 2131298463;

  public static final int ksad_simulated_click_view_for_product = 2131298464;

  public static final int ksad_skip_icon = 2131298465;

  public static final int ksad_skip_view_area = 2131298466;

  public static final int ksad_skip_view_divider = 2131298467;

  public static final int ksad_skip_view_skip = 2131298468;

  public static final int ksad_skip_view_timer = 2131298469;

  public static final int ksad_slide_layout = 2131298470;

  public static final int ksad_slide_left_guide = 2131298471;

  public static final int ksad_slide_left_guide_view_stub = 2131298472;

  public static final int ksad_slide_play_like_image = 2131298473;

  public static final int ksad_slide_play_view_pager = 2131298474;

  public static final int ksad_slide_profile_container = 2131298475;

  public static final int ksad_slide_profile_cover = 2131298476;

  public static final int ksad_slide_profile_selected = 2131298477;

  public static final int ksad_slide_profile_video_play_btn = 2131298478;

  public static final int ksad_slide_shoot_refresh_view = 2131298479;

  public static final int ksad_slide_up_guide = 2131298480;

  public static final int ksad_slide_up_guide_view_stub = 2131298481;

  public static final int ksad_space = 2131298482;

  public static final int ksad_splash_actionbar_full_screen = 2131298483;

  public static final int ksad_splash_actionbar_native = 2131298484;

  public static final int ksad_splash_actionbar_native_root = 2131298485;

  public static final int ksad_splash_actionbar_native_stub = 2131298486;

  public static final int ksad_splash_actionbar_text = 2131298487;

  public static final int ksad_splash_background = 2131298488;

  public static final int ksad_splash_close_btn = 2131298489;

  public static final int ksad_splash_foreground = 2131298490;

  public static final int ksad_splash_frame = 2131298491;

  public static final int ksad_splash_logo_container = 2131298492;

  public static final int ksad_splash_preload_tips = 2131298493;

  public static final int ksad_splash_root_container = 2131298494;

  public static final int ksad_splash_skip_view = 2131298495;

  public static final int ksad_splash_slideTouchView = 2131298496;

  public static final int ksad_splash_slideView = 2131298497;

  public static final int ksad_splash_slide_actiontext = 2131298498;

  public static final int ksad_splash_slide_title = 2131298499;

  public static final int ksad_splash_sound = 2131298500;

  public static final int ksad_splash_texture = 2131298501;

  public static final int ksad_splash_v_plus = 2131298502;

  public static final int ksad_splash_video_player = 2131298503;

  public static final int ksad_splash_web_card_webView = 2131298504;

  public static final int ksad_status_tv = 2131298505;

  public static final int ksad_swipe = 2131298506;

  public static final int ksad_tab_strip = 2131298507;

  public static final int ksad_tab_text = 2131298508;

  public static final int ksad_tachikoma_layout = 2131298509;

  public static final int ksad_tf_h5_ad_desc = 2131298510;

  public static final int ksad_tf_h5_open_btn = 2131298511;

  public static final int ksad_title = 2131298512;

  public static final int ksad_title_bar = 2131298513;

  public static final int ksad_title_look_related = 2131298514;

  public static final int ksad_titlebar_back_btn = 2131298515;

  public static final int ksad_toast_view = 2131298516;

  public static final int ksad_top_container = 2131298517;

  public static final int ksad_top_container_product = 2131298518;

  public static final int ksad_top_left = 2131298519;

  public static final int ksad_top_outer = 2131298520;

  public static final int ksad_top_toolbar_close_tip = 2131298521;

  public static final int ksad_total_count_down_text = 2131298522;

  public static final int ksad_translate_progress = 2131298523;

  public static final int ksad_trend_feed_margin = 2131298524;

  public static final int ksad_trend_list_panel = 2131298525;

  public static final int ksad_trend_list_panel_close_button = 2131298526;

  public static final int ksad_trend_list_panel_layout = 2131298527;

  public static final int ksad_trend_list_panel_space = 2131298528;

  public static final int ksad_trend_panel_title = 2131298529;

  public static final int ksad_trends_feed_info_text = 2131298530;

  public static final int ksad_trends_feed_title = 2131298531;

  public static final int ksad_trends_feed_title_info = 2131298532;

  public static final int ksad_trends_rolling_container = 2131298533;

  public static final int ksad_trends_rolling_trend_name1 = 2131298534;

  public static final int ksad_trends_rolling_trend_name2 = 2131298535;

  public static final int ksad_trends_rolling_trend_name_layout = 2131298536;

  public static final int ksad_tube_cover = 2131298537;

  public static final int ksad_tube_desc = 2131298538;

  public static final int ksad_tube_detail_title_bar = 2131298539;

  public static final int ksad_tube_enter_arrow = 2131298540;

  public static final int ksad_tube_enter_container = 2131298541;

  public static final int ksad_tube_enter_dot = 2131298542;

  public static final int ksad_tube_enter_episode_num = 2131298543;

  public static final int ksad_tube_enter_tube_name = 2131298544;

  public static final int ksad_tube_episode_back = 2131298545;

  public static final int ksad_tube_item_root = 2131298546;

  public static final int ksad_tube_name = 2131298547;

  public static final int ksad_tube_pannel = 2131298548;

  public static final int ksad_tube_pannel_bottom = 2131298549;

  public static final int ksad_tube_pannel_bottom_text = 2131298550;

  public static final int ksad_tube_pannel_collapse_arrow = 2131298551;

  public static final int ksad_tube_pannel_container = 2131298552;

  public static final int ksad_tube_pannel_divider_bottom = 2131298553;

  public static final int ksad_tube_pannel_divider_top = 2131298554;

  public static final int ksad_tube_pannel_episode_cover = 2131298555;

  public static final int ksad_tube_pannel_episode_desc = 2131298556;

  public static final int ksad_tube_pannel_episode_duration = 2131298557;

  public static final int ksad_tube_pannel_episode_view_count = 2131298558;

  public static final int ksad_tube_pannel_episode_view_count_icon = 2131298559;

  public static final int ksad_tube_pannel_item_root = 2131298560;

  public static final int ksad_tube_pannel_root_view = 2131298561;

  public static final int ksad_tube_pannel_tab_strip = 2131298562;

  public static final int ksad_tube_pannel_title_dot = 2131298563;

  public static final int ksad_tube_pannel_title_episode_num = 2131298564;

  public static final int ksad_tube_pannel_title_name = 2131298565;

  public static final int ksad_tube_pannel_view_pager = 2131298566;

  public static final int ksad_tube_play_count = 2131298567;

  public static final int ksad_tube_profile_back = 2131298568;

  public static final int ksad_tube_profile_divider = 2131298569;

  public static final int ksad_tube_profile_item_enter = 2131298570;

  public static final int ksad_tube_profile_item_enter_icon = 2131298571;

  public static final int ksad_tube_profile_item_root = 2131298572;

  public static final int ksad_tube_profile_item_title = 2131298573;

  public static final int ksad_tube_profile_item_title_bar = 2131298574;

  public static final int ksad_tube_profile_recycler_view = 2131298575;

  public static final int ksad_tube_profile_refresh_layout = 2131298576;

  public static final int ksad_tube_profile_title = 2131298577;

  public static final int ksad_tube_profile_title_bar = 2131298578;

  public static final int ksad_tube_refresh_lottie = 2131298579;

  public static final int ksad_tube_refresh_view = 2131298580;

  public static final int ksad_video_app_tail_frame = 2131298581;

  public static final int ksad_video_blur_bg = 2131298582;

  public static final int ksad_video_bottom_container = 2131298583;

  public static final int ksad_video_complete_app_container = 2131298584;

  public static final int ksad_video_complete_app_icon = 2131298585;

  public static final int ksad_video_complete_h5_container = 2131298586;

  public static final int ksad_video_container = 2131298587;

  public static final int ksad_video_control_button = 2131298588;

  public static final int ksad_video_control_container = 2131298589;

  public static final int ksad_video_control_fullscreen = 2131298590;

  public static final int ksad_video_control_fullscreen_container = 2131298591;

  public static final int ksad_video_control_fullscreen_title = 2131298592;

  public static final int ksad_video_control_play_button = 2131298593;

  public static final int ksad_video_control_play_duration = 2131298594;

  public static final int ksad_video_control_play_status = 2131298595;

  public static final int ksad_video_control_play_total = 2131298596;

  public static final int ksad_video_count_down = 2131298597;

  public static final int ksad_video_count_down_new = 2131298598;

  public static final int ksad_video_cover = 2131298599;

  public static final int ksad_video_cover_image = 2131298600;

  public static final int ksad_video_duration = 2131298601;

  public static final int ksad_video_error_container = 2131298602;

  public static final int ksad_video_fail_tip = 2131298603;

  public static final int ksad_video_first_frame = 2131298604;

  public static final int ksad_video_first_frame_container = 2131298605;

  public static final int ksad_video_h5_tail_frame = 2131298606;

  public static final int ksad_video_landscape_horizontal = 2131298607;

  public static final int ksad_video_landscape_vertical = 2131298608;

  public static final int ksad_video_layout = 2131298609;

  public static final int ksad_video_network_unavailable = 2131298610;

  public static final int ksad_video_place_holder = 2131298611;

  public static final int ksad_video_play_bar_app_landscape = 2131298612;

  public static final int ksad_video_play_bar_app_portrait = 2131298613;

  public static final int ksad_video_play_bar_app_portrait_for_live = 2131298614;

  public static final int ksad_video_play_bar_h5 = 2131298615;

  public static final int ksad_video_play_btn = 2131298616;

  public static final int ksad_video_player = 2131298617;

  public static final int ksad_video_portrait_horizontal = 2131298618;

  public static final int ksad_video_portrait_vertical = 2131298619;

  public static final int ksad_video_progress = 2131298620;

  public static final int ksad_video_root_container = 2131298621;

  public static final int ksad_video_seek_bar = 2131298622;

  public static final int ksad_video_seek_duration = 2131298623;

  public static final int ksad_video_seek_progress = 2131298624;

  public static final int ksad_video_seek_tip_layout = 2131298625;

  public static final int ksad_video_sound_switch = 2131298626;

  public static final int ksad_video_tail_frame = 2131298627;

  public static final int ksad_video_tail_frame_container = 2131298628;

  public static final int ksad_video_text_below = 2131298629;

  public static final int ksad_video_tf_logo = 2131298630;

  public static final int ksad_video_thumb_container = 2131298631;

  public static final int ksad_video_thumb_image = 2131298632;

  public static final int ksad_video_thumb_img = 2131298633;

  public static final int ksad_video_thumb_left = 2131298634;

  public static final int ksad_video_thumb_mid = 2131298635;

  public static final int ksad_video_thumb_right = 2131298636;

  public static final int ksad_video_top_container = 2131298637;

  public static final int ksad_video_water_mark = 2131298638;

  public static final int ksad_video_water_mark_logo = 2131298639;

  public static final int ksad_video_water_mark_text = 2131298640;

  /**
   * This field and the next (2131298641 and 2131298642) differ only in the case of the letter V.
   * Java treats them as two names with two values, and choosing the wrong case still compiles.
   */
  public static final int ksad_video_webView = 2131298641;

  public static final int ksad_video_webview = 2131298642;

  public static final int ksad_view_pager = 2131298643;

  public static final int ksad_wallpaper_dismiss_layout = 2131298644;

  public static final int ksad_web_card_container = 2131298645;

  public static final int ksad_web_card_frame = 2131298646;

  public static final int ksad_web_card_webView = 2131298647;

  public static final int ksad_web_close_btn = 2131298648;

  public static final int ksad_web_download_container = 2131298649;

  public static final int ksad_web_download_progress = 2131298650;

  public static final int ksad_web_exit_intercept_negative_btn = 2131298651;

  public static final int ksad_web_exit_intercept_positive_btn = 2131298652;

  public static final int ksad_web_tip_bar = 2131298653;

  public static final int ksad_web_tip_bar_textview = 2131298654;

  public static final int ksad_web_tip_close_btn = 2131298655;

  public static final int ksad_web_video_seek_bar = 2131298656;

  public static final int ksad_web_view_container = 2131298657;

  /**
   * These two fields hold 2131298658 and 2131298659. left_icon follows at 2131298661, the first
   * skipped number in this second run.
   */
  public static final int kwai_default_loading_text_view = 2131298658;

  public static final int kwai_default_loading_view = 2131298659;

  public static final int left_icon = 2131298661;

  public static final int linescroll = 2131298662;

  public static final int ll_download = 2131298663;

  public static final int loading_view = 2131298664;

  public static final int ltr = 2131298665;

  /**
   * The fields with this prefix fill 2131298666 through 2131298764, and message_tv follows at
   * 2131298765. Inside the block, the download_notify, full_ and iv_ groups each appear in letter
   * order.
   */
  public static final int mbridge_bt_container = 2131298666;

  public static final int mbridge_bt_container_root = 2131298667;

  public static final int mbridge_center_view = 2131298668;

  public static final int mbridge_cta_layout = 2131298669;

  public static final int mbridge_download_notify_continue = 2131298670;

  public static final int mbridge_download_notify_download_icon = 2131298671;

  public static final int mbridge_download_notify_parent_view = 2131298672;

  public static final int mbridge_download_notify_pause = 2131298673;

  public static final int mbridge_download_notify_progress = 2131298674;

  public static final int mbridge_download_notify_progress_progess = 2131298675;

  public static final int mbridge_download_notify_progress_status = 2131298676;

  public static final int mbridge_download_notify_target_icon = 2131298677;

  public static final int mbridge_download_notify_target_name = 2131298678;

  public static final int mbridge_fb_mediaview_layout = 2131298679;

  public static final int mbridge_full_animation_content = 2131298680;

  public static final int mbridge_full_animation_player = 2131298681;

  public static final int mbridge_full_iv_close = 2131298682;

  public static final int mbridge_full_pb_loading = 2131298683;

  public static final int mbridge_full_player_parent = 2131298684;

  public static final int mbridge_full_rl_close = 2131298685;

  public static final int mbridge_full_rl_playcontainer = 2131298686;

  public static final int mbridge_full_tv_display_content = 2131298687;

  public static final int mbridge_full_tv_display_description = 2131298688;

  public static final int mbridge_full_tv_display_icon = 2131298689;

  public static final int mbridge_full_tv_display_title = 2131298690;

  public static final int mbridge_full_tv_feeds_star = 2131298691;

  public static final int mbridge_full_tv_install = 2131298692;

  public static final int mbridge_iv_adbanner = 2131298693;

  public static final int mbridge_iv_adbanner_bg = 2131298694;

  public static final int mbridge_iv_appicon = 2131298695;

  public static final int mbridge_iv_close = 2131298696;

  public static final int mbridge_iv_flag = 2131298697;

  public static final int mbridge_iv_icon = 2131298698;

  public static final int mbridge_iv_iconbg = 2131298699;

  public static final int mbridge_iv_link = 2131298700;

  public static final int mbridge_iv_logo = 2131298701;

  public static final int mbridge_iv_pause = 2131298702;

  public static final int mbridge_iv_play = 2131298703;

  public static final int mbridge_iv_playend_pic = 2131298704;

  public static final int mbridge_iv_sound = 2131298705;

  public static final int mbridge_iv_sound_animation = 2131298706;

  public static final int mbridge_iv_vastclose = 2131298707;

  public static final int mbridge_iv_vastok = 2131298708;

  public static final int mbridge_jscommon_checkBox = 2131298709;

  public static final int mbridge_jscommon_okbutton = 2131298710;

  public static final int mbridge_jscommon_webcontent = 2131298711;

  public static final int mbridge_ll_loading = 2131298712;

  public static final int mbridge_ll_playerview_container = 2131298713;

  public static final int mbridge_my_big_img = 2131298714;

  public static final int mbridge_native_ec_controller = 2131298715;

  public static final int mbridge_native_ec_layout = 2131298716;

  public static final int mbridge_native_endcard_feed_btn = 2131298717;

  public static final int mbridge_native_pb = 2131298718;

  public static final int mbridge_native_rl_root = 2131298719;

  public static final int mbridge_nativex_webview_layout = 2131298720;

  public static final int mbridge_nativex_webview_layout_webview = 2131298721;

  public static final int mbridge_playercommon_ll_loading = 2131298722;

  public static final int mbridge_playercommon_ll_sur_container = 2131298723;

  public static final int mbridge_playercommon_rl_root = 2131298724;

  public static final int mbridge_progress = 2131298725;

  public static final int mbridge_rl_content = 2131298726;

  public static final int mbridge_rl_mediaview_root = 2131298727;

  public static final int mbridge_rl_playing_close = 2131298728;

  public static final int mbridge_same_download_mbprogress_progress = 2131298729;

  public static final int mbridge_same_download_mbprogress_status_desc = 2131298730;

  public static final int mbridge_same_download_mbprogress_status_icon = 2131298731;

  public static final int mbridge_same_download_mbprogress_status_layout = 2131298732;

  public static final int mbridge_sound_switch = 2131298733;

  public static final int mbridge_sv_starlevel = 2131298734;

  public static final int mbridge_temp_container = 2131298735;

  public static final int mbridge_textureview = 2131298736;

  public static final int mbridge_title_layout = 2131298737;

  public static final int mbridge_top_control = 2131298738;

  public static final int mbridge_tv_appdesc = 2131298739;

  public static final int mbridge_tv_apptitle = 2131298740;

  public static final int mbridge_tv_count = 2131298741;

  public static final int mbridge_tv_cta = 2131298742;

  public static final int mbridge_tv_desc = 2131298743;

  public static final int mbridge_tv_install = 2131298744;

  public static final int mbridge_tv_number = 2131298745;

  public static final int mbridge_tv_number_layout = 2131298746;

  public static final int mbridge_tv_vasttag = 2131298747;

  public static final int mbridge_tv_vasttitle = 2131298748;

  public static final int mbridge_vfpv = 2131298749;

  public static final int mbridge_video_common_alertview_cancel_button = 2131298750;

  public static final int mbridge_video_common_alertview_confirm_button = 2131298751;

  public static final int mbridge_video_common_alertview_contentview = 2131298752;

  public static final int mbridge_video_common_alertview_contentview_scrollview = 2131298753;

  public static final int mbridge_video_common_alertview_line = 2131298754;

  public static final int mbridge_video_common_alertview_titleview = 2131298755;

  public static final int mbridge_video_progress_bar = 2131298756;

  public static final int mbridge_video_templete_container = 2131298757;

  public static final int mbridge_video_templete_progressbar = 2131298758;

  public static final int mbridge_video_templete_videoview = 2131298759;

  public static final int mbridge_video_templete_webview_parent = 2131298760;

  public static final int mbridge_view_cover = 2131298761;

  public static final int mbridge_viewgroup_ctaroot = 2131298762;

  public static final int mbridge_windwv_close = 2131298763;

  public static final int mbridge_windwv_content_rl = 2131298764;

  /**
   * message_tv (2131298765) differs from message (2131296992), which sits in the first run. Both
   * exist, so the exact name decides which value a caller gets.
   */
  public static final int message_tv = 2131298765;

  public static final int monospace = 2131298766;

  /**
   * The five native_insert fields hold 2131298767 to 2131298771, the ad fields first and then
   * close_icon_img and dislike_text.
   */
  public static final int native_insert_ad_img = 2131298767;

  public static final int native_insert_ad_logo = 2131298768;

  public static final int native_insert_ad_root = 2131298769;

  public static final int native_insert_close_icon_img = 2131298770;

  public static final int native_insert_dislike_text = 2131298771;

  public static final int news_source = 2131298772;

  public static final int news_title = 2131298773;

  public static final int no_wrap = 2131298774;

  public static final int notification_bar_image = 2131298775;

  public static final int notification_container = 2131298776;

  public static final int notification_title = 2131298777;

  public static final int permission_list = 2131298778;

  public static final int privacy_webview = 2131298779;

  /**
   * progressBar (2131298780) and progressBar1 (2131298781) are adjacent. They are unrelated to
   * progress_bar at 2131297148 and to the other progress fields.
   */
  public static final int progressBar = 2131298780;

  public static final int progressBar1 = 2131298781;

  public static final int publish_time = 2131298782;

  public static final int pull_to_refresh_loading = 2131298783;

  public static final int relative = 2131298784;

  public static final int root = 2131298785;

  public static final int row = 2131298786;

  public static final int row_reverse = 2131298787;

  /**
   * rtl (2131298788) and ltr (2131298665) are 123 apart, because each sits where its own name
   * sorts in the second run.
   */
  public static final int rtl = 2131298788;

  /**
   * sans and serif hold 2131298789 and 2131298790, while monospace holds 2131298766. Related names
   * are placed by spelling, not grouped.
   */
  public static final int sans = 2131298789;

  public static final int serif = 2131298790;

  public static final int shoot_refresh_view = 2131298791;

  public static final int space_around = 2131298792;

  public static final int space_between = 2131298793;

  public static final int textView = 2131298794;

  public static final int title_bar = 2131298795;

  public static final int tk_animation = 2131298796;

  public static final int tk_node = 2131298797;

  /**
   * The twelve fields with this appdownloader prefix hold 2131298798 to 2131298809. Four more with
   * a shorter bu_ suffix follow at 2131298810 to 2131298813, and the next field, whose name has a
   * longer prefix, sits at 2131298814.
   */
  public static final int tt_appdownloader_action = 2131298798;

  public static final int tt_appdownloader_desc = 2131298799;

  public static final int tt_appdownloader_download_progress = 2131298800;

  public static final int tt_appdownloader_download_progress_new = 2131298801;

  public static final int tt_appdownloader_download_size = 2131298802;

  public static final int tt_appdownloader_download_status = 2131298803;

  public static final int tt_appdownloader_download_success = 2131298804;

  public static final int tt_appdownloader_download_success_size = 2131298805;

  public static final int tt_appdownloader_download_success_status = 2131298806;

  public static final int tt_appdownloader_download_text = 2131298807;

  public static final int tt_appdownloader_icon = 2131298808;

  public static final int tt_appdownloader_root = 2131298809;

  public static final int tt_bu_desc = 2131298810;

  public static final int tt_bu_download = 2131298811;

  public static final int tt_bu_icon = 2131298812;

  public static final int tt_bu_title = 2131298813;

  public static final int ttad_content_layout = 2131298814;

  /**
   * The tv_ fields of the second run start here at 2131298815. tv_empty (2131298818) and
   * tv_give_up (2131298820) skip one number. They sit far from the first run's tv_ fields, such as
   * tv_title at 2131297544.
   */
  public static final int tv_app_detail = 2131298815;

  public static final int tv_app_developer = 2131298816;

  public static final int tv_app_privacy = 2131298817;

  public static final int tv_empty = 2131298818;

  public static final int tv_give_up = 2131298820;

  public static final int tv_permission_description = 2131298821;

  public static final int tv_permission_title = 2131298822;

  /**
   * The five u_push_notification fields hold 2131298823 to 2131298827 in letter order, from
   * banner_image to top.
   */
  public static final int u_push_notification_banner_image = 2131298823;

  public static final int u_push_notification_content = 2131298824;

  public static final int u_push_notification_icon = 2131298825;

  public static final int u_push_notification_title = 2131298826;

  public static final int u_push_notification_top = 2131298827;

  /**
   * vertical (2131298828) and vertical_only (2131297593) lie in different runs, as do horizontal
   * (2131297684) and horizontal_only (2131296787). Adding or removing _only never gives a nearby
   * value.
   */
  public static final int vertical = 2131298828;

  /**
   * video_cover holds 2131298829, the largest value in the class. Keeping all values distinct is
   * what lets any group of fields share one switch. Because callers get these values copied in
   * when they compile, changing any number here only affects code that is rebuilt afterwards.
   */
  public static final int video_cover = 2131298829;
}
