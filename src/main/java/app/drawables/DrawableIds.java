/*
 * Holds a flat table of named int ids for drawables, as public static final fields of one final
 * class that has no methods and no state besides these fields. Each field except the last is a
 * compile-time constant, so the Java compiler copies its number into every class that reads it.
 * The last field is assigned in a static initializer, so it is read from this class at run time,
 * and that read loads and initializes DrawableIds. Across the whole class the values are distinct
 * and rise in declaration order, in runs of consecutive numbers broken by gaps.
 */
package app.drawables;

/**
 * Resource ids of drawables.
 */
public final class DrawableIds {
    /**
     * Each field from here through tooltip_frame_light has a literal initializer, which makes it a
     * constant variable: it can be used as a switch case label or an annotation value, and its
     * number is built into each class that reads it. Changing a value here therefore needs those
     * classes recompiled, or they keep the old number. The largest id, 2131231848, is below
     * Integer.MAX_VALUE (2147483647), and the spread from the smallest id, 2131230763, is 1085, so
     * subtracting one id from another cannot overflow.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230763;
    public static final int abc_action_bar_item_background_material = 2131230764;
    public static final int abc_btn_borderless_material = 2131230765;
    public static final int abc_btn_check_material = 2131230766;
    public static final int abc_btn_check_material_anim = 2131230767;
    /**
     * The suffixes 000 and 015 differ by 15, but the two ids, 2131230768 and 2131230769, differ by
     * 1. The same holds for the radio pair below (2131230774 and 2131230775), the 00001 and 00012
     * pair (2131230776 and 2131230777), and the 000 and 005 pair (2131230817 and 2131230818). A
     * name's numeric suffix is therefore not an offset from a base id, and an id cannot be
     * computed from it.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230768;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230769;
    public static final int abc_btn_colored_material = 2131230770;
    public static final int abc_btn_default_mtrl_shape = 2131230771;
    public static final int abc_btn_radio_material = 2131230772;
    public static final int abc_btn_radio_material_anim = 2131230773;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230774;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230775;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230776;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230777;
    public static final int abc_cab_background_internal_bg = 2131230778;
    public static final int abc_cab_background_top_material = 2131230779;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230780;
    public static final int abc_control_background_material = 2131230781;
    public static final int abc_dialog_material_background = 2131230782;
    public static final int abc_edit_text_material = 2131230783;
    public static final int abc_ic_ab_back_material = 2131230784;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230785;
    public static final int abc_ic_clear_material = 2131230786;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230787;
    public static final int abc_ic_go_search_api_material = 2131230788;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230789;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230790;
    public static final int abc_ic_menu_overflow_material = 2131230791;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230792;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230793;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230794;
    public static final int abc_ic_search_api_material = 2131230795;
    public static final int abc_ic_voice_search_api_material = 2131230796;
    public static final int abc_item_background_holo_dark = 2131230797;
    public static final int abc_item_background_holo_light = 2131230798;
    public static final int abc_list_divider_material = 2131230799;
    public static final int abc_list_divider_mtrl_alpha = 2131230800;
    public static final int abc_list_focused_holo = 2131230801;
    public static final int abc_list_longpressed_holo = 2131230802;
    public static final int abc_list_pressed_holo_dark = 2131230803;
    public static final int abc_list_pressed_holo_light = 2131230804;
    /**
     * These two names share their long prefix and differ only in the _dark and _light ending, yet
     * they still take adjacent ids, 2131230805 and 2131230806. Throughout the class, names sort
     * alphabetically in the same order as their numbers, so inserting a field out of that order
     * would break the rising sequence.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230805;
    public static final int abc_list_selector_background_transition_holo_light = 2131230806;
    public static final int abc_list_selector_disabled_holo_dark = 2131230807;
    public static final int abc_list_selector_disabled_holo_light = 2131230808;
    public static final int abc_list_selector_holo_dark = 2131230809;
    public static final int abc_list_selector_holo_light = 2131230810;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230811;
    public static final int abc_popup_background_mtrl_mult = 2131230812;
    public static final int abc_ratingbar_indicator_material = 2131230813;
    public static final int abc_ratingbar_material = 2131230814;
    public static final int abc_ratingbar_small_material = 2131230815;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230816;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230817;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230818;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230819;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230820;
    public static final int abc_seekbar_thumb_material = 2131230821;
    public static final int abc_seekbar_tick_mark_material = 2131230822;
    public static final int abc_seekbar_track_material = 2131230823;
    public static final int abc_spinner_mtrl_am_alpha = 2131230824;
    public static final int abc_spinner_textfield_background_material = 2131230825;
    public static final int abc_star_black_48dp = 2131230826;
    public static final int abc_star_half_black_48dp = 2131230827;
    public static final int abc_switch_thumb_material = 2131230828;
    public static final int abc_switch_track_mtrl_alpha = 2131230829;
    public static final int abc_tab_indicator_material = 2131230830;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230831;
    public static final int abc_text_cursor_material = 2131230832;
    public static final int abc_text_select_handle_left_mtrl = 2131230833;
    public static final int abc_text_select_handle_middle_mtrl = 2131230834;
    public static final int abc_text_select_handle_right_mtrl = 2131230835;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230836;
    public static final int abc_textfield_default_mtrl_alpha = 2131230837;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230838;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230839;
    public static final int abc_textfield_search_material = 2131230840;
    /**
     * abc_vector_test closes the first unbroken run. From 2131230763 up to 2131230841, every
     * number has a field, which gives 79 ids for the 79 declarations starting at
     * abc_ab_share_pack_mtrl_alpha.
     */
    public static final int abc_vector_test = 2131230841;
    /**
     * The id 2131231073 is 232 above the previous one, 2131230841. No field in this class holds a
     * number inside that gap, so a lookup from a number back to a name over these fields finds
     * nothing there. The same applies to every later gap.
     */
    public static final int avd_hide_password = 2131231073;
    public static final int avd_show_password = 2131231074;
    /**
     * broken_drawable is 14 above avd_show_password (2131231074), and it is directly followed by
     * the next run starting at 2131231089.
     */
    public static final int broken_drawable = 2131231088;
    /**
     * These eight btn_ fields hold the consecutive ids 2131231089 to 2131231096. Their order by
     * name matches their order by number, as it does everywhere else in the class.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231089;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231090;
    public static final int btn_checkbox_unchecked_mtrl = 2131231091;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231092;
    public static final int btn_radio_off_mtrl = 2131231093;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231094;
    public static final int btn_radio_on_mtrl = 2131231095;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231096;
    /**
     * The five design_ ids run without a break from 2131231202 to 2131231206, after a gap of 106
     * above btn_radio_on_to_off_mtrl_animation.
     */
    public static final int design_fab_background = 2131231202;
    public static final int design_ic_visibility = 2131231203;
    public static final int design_ic_visibility_off = 2131231204;
    public static final int design_password_eye = 2131231205;
    public static final int design_snackbar_background = 2131231206;
    /**
     * fast_forward (2131231324) and rewind (2131231817) are far apart in value because each sits
     * at its alphabetical place among the other names, not beside each other. How far apart two
     * fields are in the list is a closer guide to their numeric distance than what their names
     * mean.
     */
    public static final int fast_forward = 2131231324;
    /**
     * The ic_ run has small gaps. For example, ic_audiotrack_light is 2131231344 and
     * ic_call_answer is 2131231346, and further down 2131231351 is followed by 2131231354, then
     * 2131231356, then 2131231358.
     */
    public static final int ic_audiotrack_dark = 2131231343;
    public static final int ic_audiotrack_light = 2131231344;
    public static final int ic_call_answer = 2131231346;
    public static final int ic_call_answer_low = 2131231347;
    public static final int ic_call_answer_video = 2131231348;
    public static final int ic_call_answer_video_low = 2131231349;
    public static final int ic_call_decline = 2131231350;
    public static final int ic_call_decline_low = 2131231351;
    public static final int ic_checked_checkbox = 2131231354;
    public static final int ic_clock_black_24dp = 2131231356;
    public static final int ic_dialog_close_dark = 2131231358;
    public static final int ic_dialog_close_light = 2131231359;
    /**
     * Within this run, ic_group_collapse_NN equals 2131231365 plus NN for NN from 00 to 15. For
     * example, _07 is 2131231365 + 7 = 2131231372, and _15 is 2131231380. This pattern holds only
     * for these sixteen values, and nothing in the class enforces it.
     */
    public static final int ic_group_collapse_00 = 2131231365;
    public static final int ic_group_collapse_01 = 2131231366;
    public static final int ic_group_collapse_02 = 2131231367;
    public static final int ic_group_collapse_03 = 2131231368;
    public static final int ic_group_collapse_04 = 2131231369;
    public static final int ic_group_collapse_05 = 2131231370;
    public static final int ic_group_collapse_06 = 2131231371;
    public static final int ic_group_collapse_07 = 2131231372;
    public static final int ic_group_collapse_08 = 2131231373;
    public static final int ic_group_collapse_09 = 2131231374;
    public static final int ic_group_collapse_10 = 2131231375;
    public static final int ic_group_collapse_11 = 2131231376;
    public static final int ic_group_collapse_12 = 2131231377;
    public static final int ic_group_collapse_13 = 2131231378;
    public static final int ic_group_collapse_14 = 2131231379;
    public static final int ic_group_collapse_15 = 2131231380;
    /**
     * ic_group_expand_NN equals 2131231381 plus NN, so _15 is 2131231396. Because expand_00
     * directly follows collapse_15, the 32 collapse and expand ids together fill 2131231365 to
     * 2131231396 with no gap.
     */
    public static final int ic_group_expand_00 = 2131231381;
    public static final int ic_group_expand_01 = 2131231382;
    public static final int ic_group_expand_02 = 2131231383;
    public static final int ic_group_expand_03 = 2131231384;
    public static final int ic_group_expand_04 = 2131231385;
    public static final int ic_group_expand_05 = 2131231386;
    public static final int ic_group_expand_06 = 2131231387;
    public static final int ic_group_expand_07 = 2131231388;
    public static final int ic_group_expand_08 = 2131231389;
    public static final int ic_group_expand_09 = 2131231390;
    public static final int ic_group_expand_10 = 2131231391;
    public static final int ic_group_expand_11 = 2131231392;
    public static final int ic_group_expand_12 = 2131231393;
    public static final int ic_group_expand_13 = 2131231394;
    public static final int ic_group_expand_14 = 2131231395;
    public static final int ic_group_expand_15 = 2131231396;
    /**
     * ic_keyboard_black_24dp (2131231399) is 3 above ic_group_expand_15, and the ic_media_ ids
     * that follow start 7 higher, at 2131231406, and run through 2131231411.
     */
    public static final int ic_keyboard_black_24dp = 2131231399;
    public static final int ic_media_pause_dark = 2131231406;
    public static final int ic_media_pause_light = 2131231407;
    public static final int ic_media_play_dark = 2131231408;
    public static final int ic_media_play_light = 2131231409;
    public static final int ic_media_stop_dark = 2131231410;
    public static final int ic_media_stop_light = 2131231411;
    /**
     * The ids alternate _dark and _light for each NN. The _dark id is 2131231412 + 2 × NN and the
     * _light id is one more. For example, _12_dark is 2131231412 + 24 = 2131231436 and _12_light
     * is 2131231437. NN goes from 00 to 30, which gives 62 ids ending at 2131231473.
     */
    public static final int ic_mr_button_connected_00_dark = 2131231412;
    public static final int ic_mr_button_connected_00_light = 2131231413;
    public static final int ic_mr_button_connected_01_dark = 2131231414;
    public static final int ic_mr_button_connected_01_light = 2131231415;
    public static final int ic_mr_button_connected_02_dark = 2131231416;
    public static final int ic_mr_button_connected_02_light = 2131231417;
    public static final int ic_mr_button_connected_03_dark = 2131231418;
    public static final int ic_mr_button_connected_03_light = 2131231419;
    public static final int ic_mr_button_connected_04_dark = 2131231420;
    public static final int ic_mr_button_connected_04_light = 2131231421;
    public static final int ic_mr_button_connected_05_dark = 2131231422;
    public static final int ic_mr_button_connected_05_light = 2131231423;
    public static final int ic_mr_button_connected_06_dark = 2131231424;
    public static final int ic_mr_button_connected_06_light = 2131231425;
    public static final int ic_mr_button_connected_07_dark = 2131231426;
    public static final int ic_mr_button_connected_07_light = 2131231427;
    public static final int ic_mr_button_connected_08_dark = 2131231428;
    public static final int ic_mr_button_connected_08_light = 2131231429;
    public static final int ic_mr_button_connected_09_dark = 2131231430;
    public static final int ic_mr_button_connected_09_light = 2131231431;
    public static final int ic_mr_button_connected_10_dark = 2131231432;
    public static final int ic_mr_button_connected_10_light = 2131231433;
    public static final int ic_mr_button_connected_11_dark = 2131231434;
    public static final int ic_mr_button_connected_11_light = 2131231435;
    public static final int ic_mr_button_connected_12_dark = 2131231436;
    public static final int ic_mr_button_connected_12_light = 2131231437;
    public static final int ic_mr_button_connected_13_dark = 2131231438;
    public static final int ic_mr_button_connected_13_light = 2131231439;
    public static final int ic_mr_button_connected_14_dark = 2131231440;
    public static final int ic_mr_button_connected_14_light = 2131231441;
    public static final int ic_mr_button_connected_15_dark = 2131231442;
    public static final int ic_mr_button_connected_15_light = 2131231443;
    public static final int ic_mr_button_connected_16_dark = 2131231444;
    public static final int ic_mr_button_connected_16_light = 2131231445;
    public static final int ic_mr_button_connected_17_dark = 2131231446;
    public static final int ic_mr_button_connected_17_light = 2131231447;
    public static final int ic_mr_button_connected_18_dark = 2131231448;
    public static final int ic_mr_button_connected_18_light = 2131231449;
    public static final int ic_mr_button_connected_19_dark = 2131231450;
    public static final int ic_mr_button_connected_19_light = 2131231451;
    public static final int ic_mr_button_connected_20_dark = 2131231452;
    public static final int ic_mr_button_connected_20_light = 2131231453;
    public static final int ic_mr_button_connected_21_dark = 2131231454;
    public static final int ic_mr_button_connected_21_light = 2131231455;
    public static final int ic_mr_button_connected_22_dark = 2131231456;
    public static final int ic_mr_button_connected_22_light = 2131231457;
    public static final int ic_mr_button_connected_23_dark = 2131231458;
    public static final int ic_mr_button_connected_23_light = 2131231459;
    public static final int ic_mr_button_connected_24_dark = 2131231460;
    public static final int ic_mr_button_connected_24_light = 2131231461;
    public static final int ic_mr_button_connected_25_dark = 2131231462;
    public static final int ic_mr_button_connected_25_light = 2131231463;
    public static final int ic_mr_button_connected_26_dark = 2131231464;
    public static final int ic_mr_button_connected_26_light = 2131231465;
    public static final int ic_mr_button_connected_27_dark = 2131231466;
    public static final int ic_mr_button_connected_27_light = 2131231467;
    public static final int ic_mr_button_connected_28_dark = 2131231468;
    public static final int ic_mr_button_connected_28_light = 2131231469;
    public static final int ic_mr_button_connected_29_dark = 2131231470;
    public static final int ic_mr_button_connected_29_light = 2131231471;
    public static final int ic_mr_button_connected_30_dark = 2131231472;
    public static final int ic_mr_button_connected_30_light = 2131231473;
    /**
     * The connecting run continues straight on from connected_30_light with the same layout: _dark
     * is 2131231474 + 2 × NN and _light is one more. For example, _30_light is 2131231474 + 60 + 1
     * = 2131231535. Together with the connected run, that makes 124 unbroken ids from 2131231412.
     */
    public static final int ic_mr_button_connecting_00_dark = 2131231474;
    public static final int ic_mr_button_connecting_00_light = 2131231475;
    public static final int ic_mr_button_connecting_01_dark = 2131231476;
    public static final int ic_mr_button_connecting_01_light = 2131231477;
    public static final int ic_mr_button_connecting_02_dark = 2131231478;
    public static final int ic_mr_button_connecting_02_light = 2131231479;
    public static final int ic_mr_button_connecting_03_dark = 2131231480;
    public static final int ic_mr_button_connecting_03_light = 2131231481;
    public static final int ic_mr_button_connecting_04_dark = 2131231482;
    public static final int ic_mr_button_connecting_04_light = 2131231483;
    public static final int ic_mr_button_connecting_05_dark = 2131231484;
    public static final int ic_mr_button_connecting_05_light = 2131231485;
    public static final int ic_mr_button_connecting_06_dark = 2131231486;
    public static final int ic_mr_button_connecting_06_light = 2131231487;
    public static final int ic_mr_button_connecting_07_dark = 2131231488;
    public static final int ic_mr_button_connecting_07_light = 2131231489;
    public static final int ic_mr_button_connecting_08_dark = 2131231490;
    public static final int ic_mr_button_connecting_08_light = 2131231491;
    public static final int ic_mr_button_connecting_09_dark = 2131231492;
    public static final int ic_mr_button_connecting_09_light = 2131231493;
    public static final int ic_mr_button_connecting_10_dark = 2131231494;
    public static final int ic_mr_button_connecting_10_light = 2131231495;
    public static final int ic_mr_button_connecting_11_dark = 2131231496;
    public static final int ic_mr_button_connecting_11_light = 2131231497;
    public static final int ic_mr_button_connecting_12_dark = 2131231498;
    public static final int ic_mr_button_connecting_12_light = 2131231499;
    public static final int ic_mr_button_connecting_13_dark = 2131231500;
    public static final int ic_mr_button_connecting_13_light = 2131231501;
    public static final int ic_mr_button_connecting_14_dark = 2131231502;
    public static final int ic_mr_button_connecting_14_light = 2131231503;
    public static final int ic_mr_button_connecting_15_dark = 2131231504;
    public static final int ic_mr_button_connecting_15_light = 2131231505;
    public static final int ic_mr_button_connecting_16_dark = 2131231506;
    public static final int ic_mr_button_connecting_16_light = 2131231507;
    public static final int ic_mr_button_connecting_17_dark = 2131231508;
    public static final int ic_mr_button_connecting_17_light = 2131231509;
    public static final int ic_mr_button_connecting_18_dark = 2131231510;
    public static final int ic_mr_button_connecting_18_light = 2131231511;
    public static final int ic_mr_button_connecting_19_dark = 2131231512;
    public static final int ic_mr_button_connecting_19_light = 2131231513;
    public static final int ic_mr_button_connecting_20_dark = 2131231514;
    public static final int ic_mr_button_connecting_20_light = 2131231515;
    public static final int ic_mr_button_connecting_21_dark = 2131231516;
    public static final int ic_mr_button_connecting_21_light = 2131231517;
    public static final int ic_mr_button_connecting_22_dark = 2131231518;
    public static final int ic_mr_button_connecting_22_light = 2131231519;
    public static final int ic_mr_button_connecting_23_dark = 2131231520;
    public static final int ic_mr_button_connecting_23_light = 2131231521;
    public static final int ic_mr_button_connecting_24_dark = 2131231522;
    public static final int ic_mr_button_connecting_24_light = 2131231523;
    public static final int ic_mr_button_connecting_25_dark = 2131231524;
    public static final int ic_mr_button_connecting_25_light = 2131231525;
    public static final int ic_mr_button_connecting_26_dark = 2131231526;
    public static final int ic_mr_button_connecting_26_light = 2131231527;
    public static final int ic_mr_button_connecting_27_dark = 2131231528;
    public static final int ic_mr_button_connecting_27_light = 2131231529;
    public static final int ic_mr_button_connecting_28_dark = 2131231530;
    public static final int ic_mr_button_connecting_28_light = 2131231531;
    public static final int ic_mr_button_connecting_29_dark = 2131231532;
    public static final int ic_mr_button_connecting_29_light = 2131231533;
    public static final int ic_mr_button_connecting_30_dark = 2131231534;
    public static final int ic_mr_button_connecting_30_light = 2131231535;
    /**
     * The numbering stays unbroken from the connecting run through ic_mtrl_chip_close_circle
     * (2131231544). It then jumps 7 to ic_unchecked_checkbox, at 2131231551.
     */
    public static final int ic_mr_button_disabled_dark = 2131231536;
    public static final int ic_mr_button_disabled_light = 2131231537;
    public static final int ic_mr_button_disconnected_dark = 2131231538;
    public static final int ic_mr_button_disconnected_light = 2131231539;
    public static final int ic_mr_button_grey = 2131231540;
    public static final int ic_mtrl_checked_circle = 2131231541;
    public static final int ic_mtrl_chip_checked_black = 2131231542;
    public static final int ic_mtrl_chip_checked_circle = 2131231543;
    public static final int ic_mtrl_chip_close_circle = 2131231544;
    public static final int ic_unchecked_checkbox = 2131231551;
    /**
     * The ic_vol_ names run from 2131231552 to 2131231559 with no gap, in alphabetical order. That
     * order puts the _dark and _light variants of speaker and tv next to each other, but not in
     * strict dark-then-light pairs.
     */
    public static final int ic_vol_mute = 2131231552;
    public static final int ic_vol_type_speaker_dark = 2131231553;
    public static final int ic_vol_type_speaker_group_dark = 2131231554;
    public static final int ic_vol_type_speaker_group_light = 2131231555;
    public static final int ic_vol_type_speaker_light = 2131231556;
    public static final int ic_vol_type_tv_dark = 2131231557;
    public static final int ic_vol_type_tv_light = 2131231558;
    public static final int ic_vol_unmute = 2131231559;
    /**
     * The ten material_ ids fill 2131231632 to 2131231641 without a break, after a gap of 73 above
     * ic_vol_unmute.
     */
    public static final int material_cursor_drawable = 2131231632;
    public static final int material_ic_calendar_black_24dp = 2131231633;
    public static final int material_ic_clear_black_24dp = 2131231634;
    public static final int material_ic_edit_black_24dp = 2131231635;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231636;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231637;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231638;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231639;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231640;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231641;
    /**
     * The mr_ run covers 28 fields with the consecutive ids 2131231651 to 2131231678. Several
     * names in it differ only in a _dark or _light ending and sit next to each other.
     */
    public static final int mr_button_connected_dark = 2131231651;
    public static final int mr_button_connected_light = 2131231652;
    public static final int mr_button_connecting_dark = 2131231653;
    public static final int mr_button_connecting_light = 2131231654;
    public static final int mr_button_dark = 2131231655;
    public static final int mr_button_dark_static = 2131231656;
    public static final int mr_button_light = 2131231657;
    public static final int mr_button_light_static = 2131231658;
    public static final int mr_cast_checkbox = 2131231659;
    public static final int mr_cast_group_seekbar_track = 2131231660;
    public static final int mr_cast_mute_button = 2131231661;
    public static final int mr_cast_route_seekbar_track = 2131231662;
    public static final int mr_cast_stop = 2131231663;
    public static final int mr_cast_thumb = 2131231664;
    public static final int mr_dialog_close_dark = 2131231665;
    public static final int mr_dialog_close_light = 2131231666;
    public static final int mr_dialog_material_background_dark = 2131231667;
    public static final int mr_dialog_material_background_light = 2131231668;
    public static final int mr_group_collapse = 2131231669;
    public static final int mr_group_expand = 2131231670;
    public static final int mr_media_pause_dark = 2131231671;
    public static final int mr_media_pause_light = 2131231672;
    public static final int mr_media_play_dark = 2131231673;
    public static final int mr_media_play_light = 2131231674;
    public static final int mr_media_stop_dark = 2131231675;
    public static final int mr_media_stop_light = 2131231676;
    public static final int mr_vol_type_audiotrack_dark = 2131231677;
    public static final int mr_vol_type_audiotrack_light = 2131231678;
    /**
     * The mtrl_ ids have gaps inside the run. 2131231694 is followed by 2131231698, then
     * 2131231700, and mtrl_popupmenu_background (2131231701) is followed by
     * mtrl_tabs_default_indicator at 2131231715.
     */
    public static final int mtrl_dialog_background = 2131231690;
    public static final int mtrl_dropdown_arrow = 2131231691;
    public static final int mtrl_ic_arrow_drop_down = 2131231692;
    public static final int mtrl_ic_arrow_drop_up = 2131231693;
    public static final int mtrl_ic_cancel = 2131231694;
    public static final int mtrl_ic_error = 2131231698;
    public static final int mtrl_navigation_bar_item_background = 2131231700;
    public static final int mtrl_popupmenu_background = 2131231701;
    public static final int mtrl_tabs_default_indicator = 2131231715;
    public static final int navigation_empty_icon = 2131231717;
    /**
     * The thirteen ids from notification_action_background through
     * notify_panel_notification_icon_bg run without a break from 2131231720 to 2131231732, after
     * navigation_empty_icon at 2131231717.
     */
    public static final int notification_action_background = 2131231720;
    public static final int notification_bg = 2131231721;
    public static final int notification_bg_low = 2131231722;
    public static final int notification_bg_low_normal = 2131231723;
    public static final int notification_bg_low_pressed = 2131231724;
    public static final int notification_bg_normal = 2131231725;
    public static final int notification_bg_normal_pressed = 2131231726;
    public static final int notification_icon_background = 2131231727;
    public static final int notification_oversize_large_icon_bg = 2131231728;
    public static final int notification_template_icon_bg = 2131231729;
    public static final int notification_template_icon_low_bg = 2131231730;
    public static final int notification_tile_bg = 2131231731;
    public static final int notify_panel_notification_icon_bg = 2131231732;
    public static final int rewind = 2131231817;
    /**
     * The tooltip pair takes the adjacent ids 2131231836 and 2131231837, with _dark below _light
     * as in the other pairs that differ only in that ending.
     */
    public static final int tooltip_frame_dark = 2131231836;
    public static final int tooltip_frame_light = 2131231837;
    /**
     * This field is a blank final, so unlike the constants above it is not a constant variable.
     * Classes that read it fetch the current value from DrawableIds at run time, and that read
     * triggers the class's initialization. For the same reason, it cannot be used as a switch case
     * label or an annotation value, even though its type and modifiers match the others.
     */
    public static final int widgets_small_notification_icon;

    static {
        // Java requires a blank static final to be assigned exactly once in the class's static
        // initialization, so deleting this statement or adding a second assignment is a compile
        // error. The value 2131231848 keeps the rising order of the table, 11 above
        // tooltip_frame_light (2131231837).
        widgets_small_notification_icon = 2131231848;
    }
}
