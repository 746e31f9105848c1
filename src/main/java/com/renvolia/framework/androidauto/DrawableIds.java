/*
 * Holds a table of named int identifiers for drawables as public static final fields that other
 * code reads by name, with no methods and no instance state. All fields but one have literal
 * initializers, so they are compile-time constants that javac copies into every class reading
 * them; a changed value reaches a caller only once that caller is recompiled. The exception,
 * background_lock, is set by the static initializer at the end, so it is read at run time and its
 * first read initializes the class. Values rise with declaration order but leave gaps, so a number
 * between two fields need not belong to any field here.
 */
package com.renvolia.framework.androidauto;

/**
 * Declared final, so no subclass can add to or hide these fields. Callers never need an instance,
 * because every member is static.
 */
public final class DrawableIds {

    /**
     * Fields from here through abc_vector_test take the 79 consecutive values 2131230763 to
     * 2131230841, one per field in declaration order. Inserting a field into this run means moving
     * every later value, or the run stops being contiguous.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 2131230763;
    public final static int abc_action_bar_item_background_material = 2131230764;
    public final static int abc_btn_borderless_material = 2131230765;
    public final static int abc_btn_check_material = 2131230766;
    public final static int abc_btn_check_material_anim = 2131230767;
    /**
     * The _000 and _015 fields sit on adjacent values, 2131230768 and 2131230769, as do the radio
     * pair below. Only the two numbered names shown exist for each prefix, with nothing declared
     * for the steps between them.
     */
    public final static int abc_btn_check_to_on_mtrl_000 = 2131230768;
    public final static int abc_btn_check_to_on_mtrl_015 = 2131230769;
    public final static int abc_btn_colored_material = 2131230770;
    public final static int abc_btn_default_mtrl_shape = 2131230771;
    public final static int abc_btn_radio_material = 2131230772;
    public final static int abc_btn_radio_material_anim = 2131230773;
    public final static int abc_btn_radio_to_on_mtrl_000 = 2131230774;
    public final static int abc_btn_radio_to_on_mtrl_015 = 2131230775;
    /**
     * The two numbered switch fields take 2131230776 and 2131230777 with no field for the numbers
     * between their suffixes. A loop that builds names from 00001 to 00012 would look up names
     * this class does not declare.
     */
    public final static int abc_btn_switch_to_on_mtrl_00001 = 2131230776;
    public final static int abc_btn_switch_to_on_mtrl_00012 = 2131230777;
    public final static int abc_cab_background_internal_bg = 2131230778;
    public final static int abc_cab_background_top_material = 2131230779;
    public final static int abc_cab_background_top_mtrl_alpha = 2131230780;
    public final static int abc_control_background_material = 2131230781;
    public final static int abc_dialog_material_background = 2131230782;
    public final static int abc_edit_text_material = 2131230783;
    /**
     * Each int here is an identifier only, not a drawable. The caller turns it into an object
     * through whatever lookup it uses, so a wrong value shows up where the drawable is loaded, not
     * here.
     */
    public final static int abc_ic_ab_back_material = 2131230784;
    public final static int abc_ic_arrow_drop_right_black_24dp = 2131230785;
    public final static int abc_ic_clear_material = 2131230786;
    public final static int abc_ic_commit_search_api_mtrl_alpha = 2131230787;
    public final static int abc_ic_go_search_api_material = 2131230788;
    public final static int abc_ic_menu_copy_mtrl_am_alpha = 2131230789;
    public final static int abc_ic_menu_cut_mtrl_alpha = 2131230790;
    public final static int abc_ic_menu_overflow_material = 2131230791;
    public final static int abc_ic_menu_paste_mtrl_am_alpha = 2131230792;
    public final static int abc_ic_menu_selectall_mtrl_alpha = 2131230793;
    public final static int abc_ic_menu_share_mtrl_alpha = 2131230794;
    public final static int abc_ic_search_api_material = 2131230795;
    public final static int abc_ic_voice_search_api_material = 2131230796;
    /**
     * The holo_dark and holo_light variants are declared as neighbours, dark first, and hold
     * consecutive values, 2131230797 and 2131230798. The same dark-before-light order recurs in
     * the list_pressed, selector_transition, selector_disabled and selector pairs below.
     */
    public final static int abc_item_background_holo_dark = 2131230797;
    public final static int abc_item_background_holo_light = 2131230798;
    public final static int abc_list_divider_material = 2131230799;
    public final static int abc_list_divider_mtrl_alpha = 2131230800;
    public final static int abc_list_focused_holo = 2131230801;
    public final static int abc_list_longpressed_holo = 2131230802;
    public final static int abc_list_pressed_holo_dark = 2131230803;
    public final static int abc_list_pressed_holo_light = 2131230804;
    public final static int abc_list_selector_background_transition_holo_dark = 2131230805;
    public final static int abc_list_selector_background_transition_holo_light = 2131230806;
    public final static int abc_list_selector_disabled_holo_dark = 2131230807;
    public final static int abc_list_selector_disabled_holo_light = 2131230808;
    public final static int abc_list_selector_holo_dark = 2131230809;
    public final static int abc_list_selector_holo_light = 2131230810;
    /**
     * The value steps by one from the previous field, 2131230810 to 2131230811, which keeps the
     * contiguous run started at the top of the file.
     */
    public final static int abc_menu_hardkey_panel_mtrl_mult = 2131230811;
    public final static int abc_popup_background_mtrl_mult = 2131230812;
    public final static int abc_ratingbar_indicator_material = 2131230813;
    public final static int abc_ratingbar_material = 2131230814;
    public final static int abc_ratingbar_small_material = 2131230815;
    /**
     * The _000 and _005 fields hold 2131230817 and 2131230818. As with the other numbered pairs,
     * no fields exist for the suffixes between them.
     */
    public final static int abc_scrubber_control_off_mtrl_alpha = 2131230816;
    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230817;
    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230818;
    public final static int abc_scrubber_primary_mtrl_alpha = 2131230819;
    public final static int abc_scrubber_track_mtrl_alpha = 2131230820;
    public final static int abc_seekbar_thumb_material = 2131230821;
    public final static int abc_seekbar_tick_mark_material = 2131230822;
    public final static int abc_seekbar_track_material = 2131230823;
    public final static int abc_spinner_mtrl_am_alpha = 2131230824;
    public final static int abc_spinner_textfield_background_material = 2131230825;
    /**
     * Two separate fields with adjacent values, 2131230826 and 2131230827. Code choosing between
     * them must name each field, since nothing here maps one to the other.
     */
    public final static int abc_star_black_48dp = 2131230826;
    public final static int abc_star_half_black_48dp = 2131230827;
    public final static int abc_switch_thumb_material = 2131230828;
    public final static int abc_switch_track_mtrl_alpha = 2131230829;
    public final static int abc_tab_indicator_material = 2131230830;
    public final static int abc_tab_indicator_mtrl_alpha = 2131230831;
    public final static int abc_text_cursor_material = 2131230832;
    /**
     * The left, middle and right fields take 2131230833, 2131230834 and 2131230835 in that order.
     */
    public final static int abc_text_select_handle_left_mtrl = 2131230833;
    public final static int abc_text_select_handle_middle_mtrl = 2131230834;
    public final static int abc_text_select_handle_right_mtrl = 2131230835;
    public final static int abc_textfield_activated_mtrl_alpha = 2131230836;
    public final static int abc_textfield_default_mtrl_alpha = 2131230837;
    public final static int abc_textfield_search_activated_mtrl_alpha = 2131230838;
    public final static int abc_textfield_search_default_mtrl_alpha = 2131230839;
    public final static int abc_textfield_search_material = 2131230840;
    /**
     * Last field of the contiguous run that began at abc_ab_share_pack_mtrl_alpha. The next
     * declared value, 2131231067, is 226 higher, so no field here holds 2131230842 through
     * 2131231066.
     */
    public final static int abc_vector_test = 2131230841;
    /**
     * From here on the values leave gaps between neighbours. Callers must use the named fields
     * rather than counting forward from any one of them.
     */
    public final static int android_auto_lock_screen_icon = 2131231067;
    /**
     * The hide and show fields hold adjacent values, 2131231073 and 2131231074.
     */
    public final static int avd_hide_password = 2131231073;
    public final static int avd_show_password = 2131231074;
    // Assigned in the static initializer, so it is not a compile-time constant.
    public final static int background_lock;
    /**
     * Starts a contiguous run of nine values, 2131231088 to 2131231096, that ends with
     * btn_radio_on_to_off_mtrl_animation. The value of background_lock, 2131231077, falls below
     * this run and above avd_show_password, matching where that field is declared.
     */
    public final static int broken_drawable = 2131231088;
    /**
     * The four checkbox fields and four radio fields interleave as static state, animation, static
     * state, animation, on consecutive values.
     */
    public final static int btn_checkbox_checked_mtrl = 2131231089;
    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231090;
    public final static int btn_checkbox_unchecked_mtrl = 2131231091;
    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231092;
    public final static int btn_radio_off_mtrl = 2131231093;
    public final static int btn_radio_off_to_on_mtrl_animation = 2131231094;
    public final static int btn_radio_on_mtrl = 2131231095;
    public final static int btn_radio_on_to_off_mtrl_animation = 2131231096;
    /**
     * Five contiguous values, 2131231202 to 2131231206, a jump of 106 from
     * btn_radio_on_to_off_mtrl_animation.
     */
    public final static int design_fab_background = 2131231202;
    public final static int design_ic_visibility = 2131231203;
    public final static int design_ic_visibility_off = 2131231204;
    public final static int design_password_eye = 2131231205;
    public final static int design_snackbar_background = 2131231206;
    /**
     * 2131231324 has no neighbour within one in either direction. rewind, further down, is
     * declared far from this field and holds 2131231817.
     */
    public final static int fast_forward = 2131231324;
    /**
     * The values from here to ic_call_decline_low skip 2131231345, so the answer and decline
     * fields do not start straight after ic_audiotrack_light.
     */
    public final static int ic_arrow_down_24dp = 2131231342;
    public final static int ic_audiotrack_dark = 2131231343;
    public final static int ic_audiotrack_light = 2131231344;
    /**
     * Each call field has a _low twin on the next value: answer 2131231346 and 2131231347, video
     * 2131231348 and 2131231349, decline 2131231350 and 2131231351.
     */
    public final static int ic_call_answer = 2131231346;
    public final static int ic_call_answer_low = 2131231347;
    public final static int ic_call_answer_video = 2131231348;
    public final static int ic_call_answer_video_low = 2131231349;
    public final static int ic_call_decline = 2131231350;
    public final static int ic_call_decline_low = 2131231351;
    public final static int ic_car = 2131231352;
    /**
     * ic_checked_checkbox is 2131231354 while ic_unchecked_checkbox is 2131231551. The two are far
     * apart in both position and value, so they cannot be found from each other by offset.
     */
    public final static int ic_checked_checkbox = 2131231354;
    public final static int ic_clock_black_24dp = 2131231356;
    /**
     * The dark and light close fields are adjacent, 2131231358 then 2131231359, in the same
     * dark-first order as other pairs.
     */
    public final static int ic_dialog_close_dark = 2131231358;
    public final static int ic_dialog_close_light = 2131231359;
    /**
     * The collapse fields run _00 to _15 on 16 consecutive values, 2131231365 to 2131231380. Frame
     * n holds 2131231365 + n; for example _07 is 2131231365 + 7 = 2131231372. Code that picks a
     * frame by name is unaffected if the spacing changes, while arithmetic on these numbers would
     * break.
     */
    public final static int ic_group_collapse_00 = 2131231365;
    public final static int ic_group_collapse_01 = 2131231366;
    public final static int ic_group_collapse_02 = 2131231367;
    public final static int ic_group_collapse_03 = 2131231368;
    public final static int ic_group_collapse_04 = 2131231369;
    public final static int ic_group_collapse_05 = 2131231370;
    public final static int ic_group_collapse_06 = 2131231371;
    public final static int ic_group_collapse_07 = 2131231372;
    public final static int ic_group_collapse_08 = 2131231373;
    public final static int ic_group_collapse_09 = 2131231374;
    public final static int ic_group_collapse_10 = 2131231375;
    public final static int ic_group_collapse_11 = 2131231376;
    public final static int ic_group_collapse_12 = 2131231377;
    public final static int ic_group_collapse_13 = 2131231378;
    public final static int ic_group_collapse_14 = 2131231379;
    public final static int ic_group_collapse_15 = 2131231380;
    /**
     * The expand fields follow straight on, _00 at 2131231381 to _15 at 2131231396. Frame n holds
     * 2131231381 + n; for example _10 is 2131231391.
     */
    public final static int ic_group_expand_00 = 2131231381;
    public final static int ic_group_expand_01 = 2131231382;
    public final static int ic_group_expand_02 = 2131231383;
    public final static int ic_group_expand_03 = 2131231384;
    public final static int ic_group_expand_04 = 2131231385;
    public final static int ic_group_expand_05 = 2131231386;
    public final static int ic_group_expand_06 = 2131231387;
    public final static int ic_group_expand_07 = 2131231388;
    public final static int ic_group_expand_08 = 2131231389;
    public final static int ic_group_expand_09 = 2131231390;
    public final static int ic_group_expand_10 = 2131231391;
    public final static int ic_group_expand_11 = 2131231392;
    public final static int ic_group_expand_12 = 2131231393;
    public final static int ic_group_expand_13 = 2131231394;
    public final static int ic_group_expand_14 = 2131231395;
    public final static int ic_group_expand_15 = 2131231396;
    /**
     * The next three values skip 2131231397 and 2131231398, then 2131231400 and 2131231401, then
     * 2131231403 to 2131231405. No field here holds them.
     */
    public final static int ic_keyboard_black_24dp = 2131231399;
    /**
     * ic_lock (2131231402), android_auto_lock_screen_icon (2131231067) and background_lock
     * (2131231077) are three distinct fields with distinct values, so swapping one name for
     * another changes which value a caller gets.
     */
    public final static int ic_lock = 2131231402;
    /**
     * Pause, play and stop each come as a dark and light pair on consecutive values, 2131231406 to
     * 2131231411.
     */
    public final static int ic_media_pause_dark = 2131231406;
    public final static int ic_media_pause_light = 2131231407;
    public final static int ic_media_play_dark = 2131231408;
    public final static int ic_media_play_light = 2131231409;
    public final static int ic_media_stop_dark = 2131231410;
    public final static int ic_media_stop_light = 2131231411;
    /**
     * The connected fields cover frames _00 to _30 in dark and light, 62 values from 2131231412 to
     * 2131231473. Frame n dark is 2131231412 + 2n and light is one more. For example frame 5 dark
     * is 2131231412 + 10 = 2131231422 and light is 2131231423.
     */
    public final static int ic_mr_button_connected_00_dark = 2131231412;
    public final static int ic_mr_button_connected_00_light = 2131231413;
    public final static int ic_mr_button_connected_01_dark = 2131231414;
    public final static int ic_mr_button_connected_01_light = 2131231415;
    public final static int ic_mr_button_connected_02_dark = 2131231416;
    public final static int ic_mr_button_connected_02_light = 2131231417;
    public final static int ic_mr_button_connected_03_dark = 2131231418;
    public final static int ic_mr_button_connected_03_light = 2131231419;
    public final static int ic_mr_button_connected_04_dark = 2131231420;
    public final static int ic_mr_button_connected_04_light = 2131231421;
    public final static int ic_mr_button_connected_05_dark = 2131231422;
    public final static int ic_mr_button_connected_05_light = 2131231423;
    public final static int ic_mr_button_connected_06_dark = 2131231424;
    public final static int ic_mr_button_connected_06_light = 2131231425;
    public final static int ic_mr_button_connected_07_dark = 2131231426;
    public final static int ic_mr_button_connected_07_light = 2131231427;
    public final static int ic_mr_button_connected_08_dark = 2131231428;
    public final static int ic_mr_button_connected_08_light = 2131231429;
    public final static int ic_mr_button_connected_09_dark = 2131231430;
    public final static int ic_mr_button_connected_09_light = 2131231431;
    /**
     * Frame 10 follows the same rule: dark is 2131231412 + 20 = 2131231432 and light is
     * 2131231433.
     */
    public final static int ic_mr_button_connected_10_dark = 2131231432;
    public final static int ic_mr_button_connected_10_light = 2131231433;
    public final static int ic_mr_button_connected_11_dark = 2131231434;
    public final static int ic_mr_button_connected_11_light = 2131231435;
    public final static int ic_mr_button_connected_12_dark = 2131231436;
    public final static int ic_mr_button_connected_12_light = 2131231437;
    public final static int ic_mr_button_connected_13_dark = 2131231438;
    public final static int ic_mr_button_connected_13_light = 2131231439;
    public final static int ic_mr_button_connected_14_dark = 2131231440;
    public final static int ic_mr_button_connected_14_light = 2131231441;
    public final static int ic_mr_button_connected_15_dark = 2131231442;
    public final static int ic_mr_button_connected_15_light = 2131231443;
    public final static int ic_mr_button_connected_16_dark = 2131231444;
    public final static int ic_mr_button_connected_16_light = 2131231445;
    public final static int ic_mr_button_connected_17_dark = 2131231446;
    public final static int ic_mr_button_connected_17_light = 2131231447;
    public final static int ic_mr_button_connected_18_dark = 2131231448;
    public final static int ic_mr_button_connected_18_light = 2131231449;
    public final static int ic_mr_button_connected_19_dark = 2131231450;
    public final static int ic_mr_button_connected_19_light = 2131231451;
    public final static int ic_mr_button_connected_20_dark = 2131231452;
    public final static int ic_mr_button_connected_20_light = 2131231453;
    public final static int ic_mr_button_connected_21_dark = 2131231454;
    public final static int ic_mr_button_connected_21_light = 2131231455;
    public final static int ic_mr_button_connected_22_dark = 2131231456;
    public final static int ic_mr_button_connected_22_light = 2131231457;
    public final static int ic_mr_button_connected_23_dark = 2131231458;
    public final static int ic_mr_button_connected_23_light = 2131231459;
    public final static int ic_mr_button_connected_24_dark = 2131231460;
    public final static int ic_mr_button_connected_24_light = 2131231461;
    public final static int ic_mr_button_connected_25_dark = 2131231462;
    public final static int ic_mr_button_connected_25_light = 2131231463;
    public final static int ic_mr_button_connected_26_dark = 2131231464;
    public final static int ic_mr_button_connected_26_light = 2131231465;
    public final static int ic_mr_button_connected_27_dark = 2131231466;
    public final static int ic_mr_button_connected_27_light = 2131231467;
    public final static int ic_mr_button_connected_28_dark = 2131231468;
    public final static int ic_mr_button_connected_28_light = 2131231469;
    public final static int ic_mr_button_connected_29_dark = 2131231470;
    public final static int ic_mr_button_connected_29_light = 2131231471;
    public final static int ic_mr_button_connected_30_dark = 2131231472;
    public final static int ic_mr_button_connected_30_light = 2131231473;
    /**
     * The connecting fields use the same layout straight after the connected ones. Frame n dark is
     * 2131231474 + 2n and light is one more; for example frame 30 dark is 2131231474 + 60 =
     * 2131231534.
     */
    public final static int ic_mr_button_connecting_00_dark = 2131231474;
    public final static int ic_mr_button_connecting_00_light = 2131231475;
    public final static int ic_mr_button_connecting_01_dark = 2131231476;
    public final static int ic_mr_button_connecting_01_light = 2131231477;
    public final static int ic_mr_button_connecting_02_dark = 2131231478;
    public final static int ic_mr_button_connecting_02_light = 2131231479;
    public final static int ic_mr_button_connecting_03_dark = 2131231480;
    public final static int ic_mr_button_connecting_03_light = 2131231481;
    public final static int ic_mr_button_connecting_04_dark = 2131231482;
    public final static int ic_mr_button_connecting_04_light = 2131231483;
    public final static int ic_mr_button_connecting_05_dark = 2131231484;
    public final static int ic_mr_button_connecting_05_light = 2131231485;
    public final static int ic_mr_button_connecting_06_dark = 2131231486;
    public final static int ic_mr_button_connecting_06_light = 2131231487;
    public final static int ic_mr_button_connecting_07_dark = 2131231488;
    public final static int ic_mr_button_connecting_07_light = 2131231489;
    public final static int ic_mr_button_connecting_08_dark = 2131231490;
    public final static int ic_mr_button_connecting_08_light = 2131231491;
    public final static int ic_mr_button_connecting_09_dark = 2131231492;
    public final static int ic_mr_button_connecting_09_light = 2131231493;
    public final static int ic_mr_button_connecting_10_dark = 2131231494;
    public final static int ic_mr_button_connecting_10_light = 2131231495;
    public final static int ic_mr_button_connecting_11_dark = 2131231496;
    public final static int ic_mr_button_connecting_11_light = 2131231497;
    public final static int ic_mr_button_connecting_12_dark = 2131231498;
    public final static int ic_mr_button_connecting_12_light = 2131231499;
    public final static int ic_mr_button_connecting_13_dark = 2131231500;
    public final static int ic_mr_button_connecting_13_light = 2131231501;
    public final static int ic_mr_button_connecting_14_dark = 2131231502;
    public final static int ic_mr_button_connecting_14_light = 2131231503;
    /**
     * Frame 15 gives 2131231474 + 30 = 2131231504 for dark and 2131231505 for light, matching the
     * declarations.
     */
    public final static int ic_mr_button_connecting_15_dark = 2131231504;
    public final static int ic_mr_button_connecting_15_light = 2131231505;
    public final static int ic_mr_button_connecting_16_dark = 2131231506;
    public final static int ic_mr_button_connecting_16_light = 2131231507;
    public final static int ic_mr_button_connecting_17_dark = 2131231508;
    public final static int ic_mr_button_connecting_17_light = 2131231509;
    public final static int ic_mr_button_connecting_18_dark = 2131231510;
    public final static int ic_mr_button_connecting_18_light = 2131231511;
    public final static int ic_mr_button_connecting_19_dark = 2131231512;
    public final static int ic_mr_button_connecting_19_light = 2131231513;
    public final static int ic_mr_button_connecting_20_dark = 2131231514;
    public final static int ic_mr_button_connecting_20_light = 2131231515;
    public final static int ic_mr_button_connecting_21_dark = 2131231516;
    public final static int ic_mr_button_connecting_21_light = 2131231517;
    public final static int ic_mr_button_connecting_22_dark = 2131231518;
    public final static int ic_mr_button_connecting_22_light = 2131231519;
    public final static int ic_mr_button_connecting_23_dark = 2131231520;
    public final static int ic_mr_button_connecting_23_light = 2131231521;
    public final static int ic_mr_button_connecting_24_dark = 2131231522;
    public final static int ic_mr_button_connecting_24_light = 2131231523;
    public final static int ic_mr_button_connecting_25_dark = 2131231524;
    public final static int ic_mr_button_connecting_25_light = 2131231525;
    public final static int ic_mr_button_connecting_26_dark = 2131231526;
    public final static int ic_mr_button_connecting_26_light = 2131231527;
    public final static int ic_mr_button_connecting_27_dark = 2131231528;
    public final static int ic_mr_button_connecting_27_light = 2131231529;
    public final static int ic_mr_button_connecting_28_dark = 2131231530;
    public final static int ic_mr_button_connecting_28_light = 2131231531;
    public final static int ic_mr_button_connecting_29_dark = 2131231532;
    public final static int ic_mr_button_connecting_29_light = 2131231533;
    public final static int ic_mr_button_connecting_30_dark = 2131231534;
    public final static int ic_mr_button_connecting_30_light = 2131231535;
    /**
     * The disabled and disconnected dark/light pairs take the four values right after connecting
     * frame 30 light, 2131231536 to 2131231539.
     */
    public final static int ic_mr_button_disabled_dark = 2131231536;
    public final static int ic_mr_button_disabled_light = 2131231537;
    public final static int ic_mr_button_disconnected_dark = 2131231538;
    public final static int ic_mr_button_disconnected_light = 2131231539;
    /**
     * ic_mr_button_grey has one field with no dark or light variant, at 2131231540.
     */
    public final static int ic_mr_button_grey = 2131231540;
    /**
     * Four contiguous values, 2131231541 to 2131231544. After them six values, up to 2131231550,
     * are skipped before ic_unchecked_checkbox.
     */
    public final static int ic_mtrl_checked_circle = 2131231541;
    public final static int ic_mtrl_chip_checked_black = 2131231542;
    public final static int ic_mtrl_chip_checked_circle = 2131231543;
    public final static int ic_mtrl_chip_close_circle = 2131231544;
    public final static int ic_unchecked_checkbox = 2131231551;
    /**
     * Eight contiguous values from 2131231552 to 2131231559. ic_vol_mute and ic_vol_unmute bracket
     * the speaker and tv fields.
     */
    public final static int ic_vol_mute = 2131231552;
    /**
     * Here light does not directly follow dark: the speaker_group pair sits between
     * ic_vol_type_speaker_dark and ic_vol_type_speaker_light.
     */
    public final static int ic_vol_type_speaker_dark = 2131231553;
    public final static int ic_vol_type_speaker_group_dark = 2131231554;
    public final static int ic_vol_type_speaker_group_light = 2131231555;
    public final static int ic_vol_type_speaker_light = 2131231556;
    public final static int ic_vol_type_tv_dark = 2131231557;
    public final static int ic_vol_type_tv_light = 2131231558;
    public final static int ic_vol_unmute = 2131231559;
    /**
     * Ten contiguous values, 2131231632 to 2131231641, about 73 above ic_vol_unmute.
     */
    public final static int material_cursor_drawable = 2131231632;
    public final static int material_ic_calendar_black_24dp = 2131231633;
    public final static int material_ic_clear_black_24dp = 2131231634;
    public final static int material_ic_edit_black_24dp = 2131231635;
    public final static int material_ic_keyboard_arrow_left_black_24dp = 2131231636;
    public final static int material_ic_keyboard_arrow_next_black_24dp = 2131231637;
    public final static int material_ic_keyboard_arrow_previous_black_24dp = 2131231638;
    public final static int material_ic_keyboard_arrow_right_black_24dp = 2131231639;
    public final static int material_ic_menu_arrow_down_black_24dp = 2131231640;
    public final static int material_ic_menu_arrow_up_black_24dp = 2131231641;
    /**
     * The mr_ fields take the 28 contiguous values 2131231651 to 2131231678, in declaration order.
     */
    public final static int mr_button_connected_dark = 2131231651;
    public final static int mr_button_connected_light = 2131231652;
    public final static int mr_button_connecting_dark = 2131231653;
    public final static int mr_button_connecting_light = 2131231654;
    /**
     * The plain and _static variants are adjacent for each of dark and light, 2131231655 to
     * 2131231658.
     */
    public final static int mr_button_dark = 2131231655;
    public final static int mr_button_dark_static = 2131231656;
    public final static int mr_button_light = 2131231657;
    public final static int mr_button_light_static = 2131231658;
    /**
     * The six mr_cast fields take 2131231659 to 2131231664 with no gap.
     */
    public final static int mr_cast_checkbox = 2131231659;
    public final static int mr_cast_group_seekbar_track = 2131231660;
    public final static int mr_cast_mute_button = 2131231661;
    public final static int mr_cast_route_seekbar_track = 2131231662;
    public final static int mr_cast_stop = 2131231663;
    public final static int mr_cast_thumb = 2131231664;
    /**
     * The dialog close and material background pairs keep dark directly before light, 2131231665
     * to 2131231668.
     */
    public final static int mr_dialog_close_dark = 2131231665;
    public final static int mr_dialog_close_light = 2131231666;
    public final static int mr_dialog_material_background_dark = 2131231667;
    public final static int mr_dialog_material_background_light = 2131231668;
    public final static int mr_group_collapse = 2131231669;
    public final static int mr_group_expand = 2131231670;
    public final static int mr_media_pause_dark = 2131231671;
    public final static int mr_media_pause_light = 2131231672;
    public final static int mr_media_play_dark = 2131231673;
    public final static int mr_media_play_light = 2131231674;
    public final static int mr_media_stop_dark = 2131231675;
    public final static int mr_media_stop_light = 2131231676;
    public final static int mr_vol_type_audiotrack_dark = 2131231677;
    public final static int mr_vol_type_audiotrack_light = 2131231678;
    /**
     * The mtrl_ values are not contiguous: 2131231694 is followed by 2131231698, then 2131231700,
     * then 2131231715.
     */
    public final static int mtrl_dialog_background = 2131231690;
    public final static int mtrl_dropdown_arrow = 2131231691;
    public final static int mtrl_ic_arrow_drop_down = 2131231692;
    public final static int mtrl_ic_arrow_drop_up = 2131231693;
    public final static int mtrl_ic_cancel = 2131231694;
    /**
     * Three values, 2131231695 to 2131231697, are skipped before this field. No field here holds
     * them.
     */
    public final static int mtrl_ic_error = 2131231698;
    public final static int mtrl_navigation_bar_item_background = 2131231700;
    public final static int mtrl_popupmenu_background = 2131231701;
    /**
     * The last mtrl_ field, 2131231715, is 14 above mtrl_popupmenu_background.
     */
    public final static int mtrl_tabs_default_indicator = 2131231715;
    /**
     * The value 2131231717 leaves 2131231716 unassigned between this field and
     * mtrl_tabs_default_indicator.
     */
    public final static int navigation_empty_icon = 2131231717;
    /**
     * The notification fields take the 12 contiguous values 2131231720 to 2131231731, and
     * notify_panel_notification_icon_bg extends the run to 2131231732.
     */
    public final static int notification_action_background = 2131231720;
    public final static int notification_bg = 2131231721;
    public final static int notification_bg_low = 2131231722;
    /**
     * The _low_normal and _low_pressed fields follow notification_bg_low directly; the _normal and
     * _normal_pressed fields come after them.
     */
    public final static int notification_bg_low_normal = 2131231723;
    public final static int notification_bg_low_pressed = 2131231724;
    public final static int notification_bg_normal = 2131231725;
    public final static int notification_bg_normal_pressed = 2131231726;
    public final static int notification_icon_background = 2131231727;
    public final static int notification_oversize_large_icon_bg = 2131231728;
    public final static int notification_template_icon_bg = 2131231729;
    public final static int notification_template_icon_low_bg = 2131231730;
    public final static int notification_tile_bg = 2131231731;
    public final static int notify_panel_notification_icon_bg = 2131231732;
    /**
     * The last five fields are spread wide: 2131231771, 2131231817, 2131231836 and 2131231837.
     */
    public final static int preference_list_divider_material = 2131231771;
    /**
     * rewind and fast_forward are separate fields with unrelated values, 2131231817 and
     * 2131231324. Neither can be computed from the other.
     */
    public final static int rewind = 2131231817;
    /**
     * The tooltip fields end the list as an adjacent dark and light pair, 2131231836 and
     * 2131231837.
     */
    public final static int tooltip_frame_dark = 2131231836;
    public final static int tooltip_frame_light = 2131231837;

    static {
        // This is the only statement in the static initializer. It runs once, during class
        // initialization. The compiler requires exactly one assignment to this blank final, so
        // removing or duplicating this line stops compilation. Because the class has no other
        // static state, any code outside it reads 2131231077 rather than the default 0. Switch
        // labels and annotation values cannot use this field, as it is not a constant expression.
        background_lock = 2131231077;
    }
}
