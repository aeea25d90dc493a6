/*
 * Declares another fixed table of named int identifiers as public static final fields, again with
 * no methods. Of the 108 fields, 63 get their value inline and are compile-time constants that
 * javac copies into every class reading them. The other 45 are blank finals set by the static
 * block during class initialization, and they are read from this class at run time. Across both
 * groups the values are distinct, rise with the alphabetical order of the names, and all share the
 * upper bits 0x7F08, apart from the 0x7F07 run in DimenRes.
 */
package app.resources;

/**
 * The class is final and every member is static and final, so the table cannot be extended and no
 * value can change once initialization finishes; callers reach the fields through the class name.
 */
public final class DrawableRes
{
	/**
	 * First of the blank finals. Its value 0x7F080008 comes from the static block, one below the
	 * inline 0x7F080009 that follows, so inline and static-block values interleave in one ordered
	 * run.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	public static final int abc_action_bar_item_background_material = 0x7F080009;
	/**
	 * Three consecutive blank finals take 0x7F08000A through 0x7F08000C. They are not constant
	 * expressions, so a switch case label or annotation value can only use the inline fields,
	 * never these.
	 */
	public static final int abc_btn_borderless_material;
	public static final int abc_btn_check_material;
	public static final int abc_btn_check_material_anim;
	/**
	 * Inline constants 0x7F08000D and 0x7F08000E fill the slot after the static-block value
	 * 0x7F08000C. Since their values are copied into readers, editing them requires recompiling
	 * every class that uses them.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000D;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08000E;
	public static final int abc_btn_colored_material;
	public static final int abc_btn_default_mtrl_shape;
	public static final int abc_btn_radio_material;
	public static final int abc_btn_radio_material_anim;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080013;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080014;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080015;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080016;
	public static final int abc_cab_background_internal_bg;
	public static final int abc_cab_background_top_material;
	public static final int abc_cab_background_top_mtrl_alpha;
	public static final int abc_control_background_material = 0x7F08001A;
	public static final int abc_dialog_material_background;
	public static final int abc_edit_text_material;
	public static final int abc_ic_ab_back_material = 0x7F08001D;
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001E;
	public static final int abc_ic_clear_material = 0x7F08001F;
	public static final int abc_ic_commit_search_api_mtrl_alpha;
	public static final int abc_ic_go_search_api_material = 0x7F080021;
	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	public static final int abc_ic_menu_cut_mtrl_alpha;
	public static final int abc_ic_menu_overflow_material = 0x7F080024;
	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	public static final int abc_ic_menu_selectall_mtrl_alpha;
	public static final int abc_ic_menu_share_mtrl_alpha;
	public static final int abc_ic_search_api_material = 0x7F080028;
	public static final int abc_ic_star_black_16dp = 0x7F080029;
	public static final int abc_ic_star_black_36dp = 0x7F08002A;
	public static final int abc_ic_star_black_48dp = 0x7F08002B;
	public static final int abc_ic_star_half_black_16dp = 0x7F08002C;
	public static final int abc_ic_star_half_black_36dp = 0x7F08002D;
	public static final int abc_ic_star_half_black_48dp = 0x7F08002E;
	public static final int abc_ic_voice_search_api_material = 0x7F08002F;
	public static final int abc_item_background_holo_dark = 0x7F080030;
	public static final int abc_item_background_holo_light = 0x7F080031;
	public static final int abc_list_divider_material = 0x7F080032;
	public static final int abc_list_divider_mtrl_alpha;
	public static final int abc_list_focused_holo = 0x7F080034;
	public static final int abc_list_longpressed_holo = 0x7F080035;
	public static final int abc_list_pressed_holo_dark = 0x7F080036;
	public static final int abc_list_pressed_holo_light = 0x7F080037;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7F080038;
	public static final int abc_list_selector_background_transition_holo_light = 0x7F080039;
	public static final int abc_list_selector_disabled_holo_dark = 0x7F08003A;
	public static final int abc_list_selector_disabled_holo_light = 0x7F08003B;
	public static final int abc_list_selector_holo_dark = 0x7F08003C;
	public static final int abc_list_selector_holo_light = 0x7F08003D;
	/**
	 * The five fields from here to abc_ratingbar_small_material take 0x7F08003E to 0x7F080042 in
	 * the static block. They sit between the inline 0x7F08003D above and 0x7F080043 below.
	 */
	public static final int abc_menu_hardkey_panel_mtrl_mult;
	public static final int abc_popup_background_mtrl_mult;
	public static final int abc_ratingbar_indicator_material;
	public static final int abc_ratingbar_material;
	public static final int abc_ratingbar_small_material;
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F080043;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080044;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080045;
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080046;
	public static final int abc_scrubber_track_mtrl_alpha = 0x7F080047;
	public static final int abc_seekbar_thumb_material;
	public static final int abc_seekbar_tick_mark_material;
	public static final int abc_seekbar_track_material;
	public static final int abc_spinner_mtrl_am_alpha;
	public static final int abc_spinner_textfield_background_material;
	public static final int abc_switch_thumb_material;
	public static final int abc_switch_track_mtrl_alpha;
	public static final int abc_tab_indicator_material;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7F080050;
	/**
	 * Twelve blank finals from here to abc_textfield_search_material hold 0x7F080051 through
	 * 0x7F08005C. The static block therefore supplies every value between the inline 0x7F080050
	 * and 0x7F08005D.
	 */
	public static final int abc_text_cursor_material;
	public static final int abc_text_select_handle_left_mtrl_dark;
	public static final int abc_text_select_handle_left_mtrl_light;
	public static final int abc_text_select_handle_middle_mtrl_dark;
	public static final int abc_text_select_handle_middle_mtrl_light;
	public static final int abc_text_select_handle_right_mtrl_dark;
	public static final int abc_text_select_handle_right_mtrl_light;
	public static final int abc_textfield_activated_mtrl_alpha;
	public static final int abc_textfield_default_mtrl_alpha;
	public static final int abc_textfield_search_activated_mtrl_alpha;
	public static final int abc_textfield_search_default_mtrl_alpha;
	public static final int abc_textfield_search_material;
	public static final int abc_vector_test = 0x7F08005D;
	/**
	 * After 0x7F08005D the run skips to 0x7F080094, then again from 0x7F080097 to 0x7F08009A and
	 * from 0x7F08009D to 0x7F080133. Identifiers are not contiguous, so none can be derived from a
	 * neighbour by an offset.
	 */
	public static final int btn_checkbox_checked_mtrl = 0x7F080094;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080095;
	public static final int btn_checkbox_unchecked_mtrl = 0x7F080096;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080097;
	public static final int btn_radio_off_mtrl = 0x7F08009A;
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7F08009B;
	public static final int btn_radio_on_mtrl = 0x7F08009C;
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7F08009D;
	public static final int notification_action_background = 0x7F080133;
	public static final int notification_bg = 0x7F080134;
	public static final int notification_bg_low = 0x7F080135;
	public static final int notification_bg_low_normal = 0x7F080136;
	public static final int notification_bg_low_pressed = 0x7F080137;
	public static final int notification_bg_normal = 0x7F080138;
	public static final int notification_bg_normal_pressed = 0x7F080139;
	public static final int notification_icon_background = 0x7F08013A;
	public static final int notification_template_icon_bg = 0x7F08013B;
	public static final int notification_template_icon_low_bg = 0x7F08013C;
	public static final int notification_tile_bg = 0x7F08013D;
	public static final int notify_panel_notification_icon_bg = 0x7F08013E;
	/**
	 * The last gap, from 0x7F08013E to 0x7F080146; the two tooltip frames sit on adjacent values.
	 */
	public static final int tooltip_frame_dark = 0x7F080146;
	public static final int tooltip_frame_light = 0x7F080147;

	/**
	 * Runs once at class initialization and assigns each of the 45 blank finals exactly once, in
	 * declaration order. A new field declared without an initializer must be assigned here, or the
	 * class fails to compile, and a duplicate assignment fails the same way. No assignment reads
	 * another field, so reordering these lines would not change any value.
	 */
	static
	{
		abc_ab_share_pack_mtrl_alpha = 0x7F080008;
		abc_btn_borderless_material = 0x7F08000A;
		abc_btn_check_material = 0x7F08000B;
		abc_btn_check_material_anim = 0x7F08000C;
		abc_btn_colored_material = 0x7F08000F;
		abc_btn_default_mtrl_shape = 0x7F080010;
		abc_btn_radio_material = 0x7F080011;
		abc_btn_radio_material_anim = 0x7F080012;
		abc_cab_background_internal_bg = 0x7F080017;
		abc_cab_background_top_material = 0x7F080018;
		abc_cab_background_top_mtrl_alpha = 0x7F080019;
		abc_dialog_material_background = 0x7F08001B;
		abc_edit_text_material = 0x7F08001C;
		abc_ic_commit_search_api_mtrl_alpha = 0x7F080020;
		abc_ic_menu_copy_mtrl_am_alpha = 0x7F080022;
		abc_ic_menu_cut_mtrl_alpha = 0x7F080023;
		abc_ic_menu_paste_mtrl_am_alpha = 0x7F080025;
		abc_ic_menu_selectall_mtrl_alpha = 0x7F080026;
		abc_ic_menu_share_mtrl_alpha = 0x7F080027;
		abc_list_divider_mtrl_alpha = 0x7F080033;
		abc_menu_hardkey_panel_mtrl_mult = 0x7F08003E;
		abc_popup_background_mtrl_mult = 0x7F08003F;
		abc_ratingbar_indicator_material = 0x7F080040;
		abc_ratingbar_material = 0x7F080041;
		abc_ratingbar_small_material = 0x7F080042;
		abc_seekbar_thumb_material = 0x7F080048;
		abc_seekbar_tick_mark_material = 0x7F080049;
		abc_seekbar_track_material = 0x7F08004A;
		abc_spinner_mtrl_am_alpha = 0x7F08004B;
		abc_spinner_textfield_background_material = 0x7F08004C;
		abc_switch_thumb_material = 0x7F08004D;
		abc_switch_track_mtrl_alpha = 0x7F08004E;
		abc_tab_indicator_material = 0x7F08004F;
		abc_text_cursor_material = 0x7F080051;
		abc_text_select_handle_left_mtrl_dark = 0x7F080052;
		abc_text_select_handle_left_mtrl_light = 0x7F080053;
		abc_text_select_handle_middle_mtrl_dark = 0x7F080054;
		abc_text_select_handle_middle_mtrl_light = 0x7F080055;
		abc_text_select_handle_right_mtrl_dark = 0x7F080056;
		abc_text_select_handle_right_mtrl_light = 0x7F080057;
		abc_textfield_activated_mtrl_alpha = 0x7F080058;
		abc_textfield_default_mtrl_alpha = 0x7F080059;
		abc_textfield_search_activated_mtrl_alpha = 0x7F08005A;
		abc_textfield_search_default_mtrl_alpha = 0x7F08005B;
		// The last assignment, 0x7F08005C, sits just below the inline abc_vector_test value
		// 0x7F08005D, closing the static-block range without overlap.
		abc_textfield_search_material = 0x7F08005C;
	}
}
