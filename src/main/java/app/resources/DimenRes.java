/*
 * Declares a fixed table of named int identifiers as public static final fields and has no
 * methods. Most fields get their value in the declaration, which makes them compile-time constants
 * that javac copies into any class that reads them. The rest are blank finals that the static
 * block assigns when the class is initialized, so readers fetch them from this class at run time.
 * Across both groups the values are distinct, rise in the alphabetical order of the field names,
 * and all share the upper bits 0x7F07.
 */
package app.resources;

/**
 * Final, so no subclass can extend the table; every member is static, so callers use the fields
 * through the class name and never need an instance.
 */
public final class DimenRes
{
	/**
	 * A field initialized here is a compile-time constant: javac copies 0x7F070294 into each class
	 * that reads it, so changing this value has no effect on those classes until they are
	 * recompiled too.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7F070294;
	public static final int abc_action_bar_content_inset_with_nav = 0x7F070295;
	public static final int abc_action_bar_default_height_material = 0x7F070296;
	public static final int abc_action_bar_default_padding_end_material = 0x7F070297;
	public static final int abc_action_bar_default_padding_start_material = 0x7F070298;
	public static final int abc_action_bar_elevation_material = 0x7F070299;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7F07029A;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7F07029B;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7F07029C;
	/**
	 * No initializer here, because the static block supplies 0x7F07029D, so this is not a constant
	 * expression. Reads go through the field at run time and first trigger initialization of this
	 * class. The field also cannot serve as a switch case label or an annotation value, which an
	 * inline constant such as the one above can.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	/**
	 * Resumes the sequence at 0x7F07029F, right after the two static-block values 0x7F07029D and
	 * 0x7F07029E, so each identifier stays unique whichever way it is assigned.
	 */
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F07029F;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7F0702A0;
	public static final int abc_action_button_min_height_material = 0x7F0702A1;
	public static final int abc_action_button_min_width_material = 0x7F0702A2;
	public static final int abc_action_button_min_width_overflow_material = 0x7F0702A3;
	public static final int abc_alert_dialog_button_bar_height = 0x7F0702A4;
	public static final int abc_alert_dialog_button_dimen = 0x7F0702A5;
	public static final int abc_button_inset_horizontal_material = 0x7F0702A6;
	public static final int abc_button_inset_vertical_material = 0x7F0702A7;
	public static final int abc_button_padding_horizontal_material = 0x7F0702A8;
	public static final int abc_button_padding_vertical_material = 0x7F0702A9;
	/**
	 * Like the two stacked fields, these get 0x7F0702AA and 0x7F0702AB in the static block,
	 * filling the slot between the inline 0x7F0702A9 above and 0x7F0702AC below.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
	public static final int abc_control_corner_material = 0x7F0702AC;
	public static final int abc_control_inset_material = 0x7F0702AD;
	public static final int abc_control_padding_material = 0x7F0702AE;
	public static final int abc_dialog_corner_radius_material = 0x7F0702AF;
	public static final int abc_dialog_fixed_height_major = 0x7F0702B0;
	public static final int abc_dialog_fixed_height_minor = 0x7F0702B1;
	public static final int abc_dialog_fixed_width_major = 0x7F0702B2;
	public static final int abc_dialog_fixed_width_minor = 0x7F0702B3;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7F0702B4;
	public static final int abc_dialog_list_padding_top_no_title = 0x7F0702B5;
	public static final int abc_dialog_min_width_major = 0x7F0702B6;
	public static final int abc_dialog_min_width_minor = 0x7F0702B7;
	public static final int abc_dialog_padding_material = 0x7F0702B8;
	public static final int abc_dialog_padding_top_material = 0x7F0702B9;
	public static final int abc_dialog_title_divider_material = 0x7F0702BA;
	public static final int abc_disabled_alpha_material_dark = 0x7F0702BB;
	public static final int abc_disabled_alpha_material_light = 0x7F0702BC;
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
	public static final int abc_dropdownitem_text_padding_right = 0x7F0702BF;
	public static final int abc_edit_text_inset_bottom_material = 0x7F0702C0;
	public static final int abc_edit_text_inset_horizontal_material = 0x7F0702C1;
	public static final int abc_edit_text_inset_top_material = 0x7F0702C2;
	public static final int abc_floating_window_z = 0x7F0702C3;
	public static final int abc_list_item_height_large_material = 0x7F0702C4;
	public static final int abc_list_item_height_material = 0x7F0702C5;
	public static final int abc_list_item_height_small_material = 0x7F0702C6;
	public static final int abc_list_item_padding_horizontal_material = 0x7F0702C7;
	public static final int abc_panel_menu_list_width = 0x7F0702C8;
	public static final int abc_progress_bar_height_material = 0x7F0702C9;
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
	public static final int abc_seekbar_track_background_height_material = 0x7F0702CC;
	public static final int abc_seekbar_track_progress_height_material = 0x7F0702CD;
	public static final int abc_select_dialog_padding_start_material = 0x7F0702CE;
	public static final int abc_switch_padding = 0x7F0702CF;
	public static final int abc_text_size_body_1_material = 0x7F0702D0;
	public static final int abc_text_size_body_2_material = 0x7F0702D1;
	public static final int abc_text_size_button_material = 0x7F0702D2;
	public static final int abc_text_size_caption_material = 0x7F0702D3;
	public static final int abc_text_size_display_1_material = 0x7F0702D4;
	public static final int abc_text_size_display_2_material = 0x7F0702D5;
	public static final int abc_text_size_display_3_material = 0x7F0702D6;
	public static final int abc_text_size_display_4_material = 0x7F0702D7;
	public static final int abc_text_size_headline_material = 0x7F0702D8;
	public static final int abc_text_size_large_material = 0x7F0702D9;
	public static final int abc_text_size_medium_material = 0x7F0702DA;
	public static final int abc_text_size_menu_header_material = 0x7F0702DB;
	public static final int abc_text_size_menu_material = 0x7F0702DC;
	public static final int abc_text_size_small_material = 0x7F0702DD;
	public static final int abc_text_size_subhead_material = 0x7F0702DE;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7F0702DF;
	public static final int abc_text_size_title_material = 0x7F0702E0;
	public static final int abc_text_size_title_material_toolbar = 0x7F0702E1;
	/**
	 * The sequence jumps here from 0x7F0702E1 to 0x7F0702E9, and later from 0x7F0702EF to
	 * 0x7F07031F, so identifiers are not contiguous and none can be computed by adding an offset
	 * to another.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7F0702E9;
	public static final int compat_button_inset_vertical_material = 0x7F0702EA;
	public static final int compat_button_padding_horizontal_material = 0x7F0702EB;
	public static final int compat_button_padding_vertical_material = 0x7F0702EC;
	public static final int compat_control_corner_material = 0x7F0702ED;
	public static final int compat_notification_large_icon_max_height = 0x7F0702EE;
	public static final int compat_notification_large_icon_max_width = 0x7F0702EF;
	public static final int disabled_alpha_material_dark = 0x7F07031F;
	public static final int disabled_alpha_material_light = 0x7F070320;
	public static final int highlight_alpha_material_colored = 0x7F070325;
	public static final int highlight_alpha_material_dark = 0x7F070326;
	public static final int highlight_alpha_material_light = 0x7F070327;
	public static final int hint_alpha_material_dark = 0x7F070328;
	public static final int hint_alpha_material_light = 0x7F070329;
	public static final int hint_pressed_alpha_material_dark = 0x7F07032A;
	public static final int hint_pressed_alpha_material_light = 0x7F07032B;
	/**
	 * Another gap, from 0x7F07032B to 0x7F0703D8; these identifiers still rise with the
	 * alphabetical order of their names.
	 */
	public static final int notification_action_icon_size = 0x7F0703D8;
	public static final int notification_action_text_size = 0x7F0703D9;
	public static final int notification_big_circle_margin = 0x7F0703DA;
	public static final int notification_content_margin_start = 0x7F0703DB;
	public static final int notification_large_icon_height = 0x7F0703DC;
	public static final int notification_large_icon_width = 0x7F0703DD;
	public static final int notification_main_column_padding_top = 0x7F0703DE;
	public static final int notification_media_narrow_margin = 0x7F0703DF;
	public static final int notification_right_icon_size = 0x7F0703E0;
	public static final int notification_right_side_padding_top = 0x7F0703E1;
	public static final int notification_small_icon_background_padding = 0x7F0703E2;
	public static final int notification_small_icon_size_as_large = 0x7F0703E3;
	public static final int notification_subtext_size = 0x7F0703E4;
	public static final int notification_top_pad = 0x7F0703E5;
	public static final int notification_top_pad_large_text = 0x7F0703E6;
	public static final int tooltip_corner_radius = 0x7F0703EB;
	public static final int tooltip_horizontal_padding = 0x7F0703EC;
	public static final int tooltip_margin = 0x7F0703ED;
	/**
	 * Two more blank finals, set to 0x7F0703EE and 0x7F0703EF in the static block. With the inline
	 * 0x7F0703ED above and 0x7F0703F0 below, they keep this stretch free of holes.
	 */
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 0x7F0703F0;
	/**
	 * Declared non_touch before touch, matching their values 0x7F0703F1 and 0x7F0703F2, even
	 * though the static block assigns them in the other order.
	 */
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;
	
	/**
	 * Runs once, when the class is first initialized, and must assign every blank final above
	 * exactly once; leaving one out or assigning one twice is a compile error. The order of the
	 * assignments does not matter, because no line here reads another field.
	 */
	static
	{
		abc_action_bar_stacked_max_height = 0x7F07029D;
		abc_action_bar_stacked_tab_max_width = 0x7F07029E;
		abc_cascading_menus_min_smallest_width = 0x7F0702AA;
		abc_config_prefDialogWidth = 0x7F0702AB;
		abc_dropdownitem_icon_width = 0x7F0702BD;
		abc_dropdownitem_text_padding_left = 0x7F0702BE;
		abc_search_view_preferred_height = 0x7F0702CA;
		abc_search_view_preferred_width = 0x7F0702CB;
		tooltip_precise_anchor_extra_offset = 0x7F0703EE;
		tooltip_precise_anchor_threshold = 0x7F0703EF;
		// Assigned before tooltip_y_offset_non_touch, the reverse of the declaration order; this
		// makes no difference, as the two assignments are independent.
		tooltip_y_offset_touch = 0x7F0703F2;
		tooltip_y_offset_non_touch = 0x7F0703F1;
	}
}
