package com.lorralor.mg;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        /**  confirm_logout: Indicates whether the user is asked for confirmation before logging out. */
        public static final int confirm_logout=0x7f01000c;
        /**  fetch_user_info: A value indicating what information is fetched for the user when the
        <code>LoginView</code> is displayed. */
		public static final int fetch_user_info=0x7f01000d;
		/**  login_text: The text to display on the button used to log the user in when he is not currently logged in. */
		public static final int login_text=0x7f01000e;
		/**  logout_text: The text to display on the button used to log the user out when he is currently logged in. */
		public static final int logout_text=0x7f01000f;
		/**  done_button_text: Text to display on the done button. */
		public static final int done_button_text=0x7f010004;
		/**  title_bar_background: The background to use for the title bar, typically a color. */
		public static final int title_bar_background=0x7f010005;
		/**  done_button_background: The background to use for the done button, typically a drawable. */
		public static final int done_button_background=0x7f010006;
		/**  multi_select: Indicates whether to allow multiple selection. */
		public static final int multi_select=0x7f010007;
		/**  radius_in_meters: Specifies the radius around the location to search. */
		public static final int radius_in_meters=0x7f010008;
		/**  results_limit: Specifies the maximum number of places to display. */
		public static final int results_limit=0x7f010009;
		/**  search_text: Specifies the text to use for a search. */
		public static final int search_text=0x7f01000a;
		/**  show_search_box: A value indicating whether a search box should be displayed. */
		public static final int show_search_box=0x7f01000b;
		/**  is_cropped: Whether or not the profile picture will be cropped. */
		public static final int is_cropped=0x7f010011;
		/**  preset_size: The size of the profile picture to show. */
		public static final int preset_size=0x7f010010;
		/**  show_pictures: A value indicating whether pictures should be displayed. */
		public static final int show_pictures=0x7f010000;
		/**  extra_fields: Specifies extra fields required for a user to be selected. */
		public static final int extra_fields=0x7f010001;
		/**  show_title_bar: A value indicating whether the title bar should be displayed. */
		public static final int show_title_bar=0x7f010002;
		/**  title_text: Text to display as the title. */
		public static final int title_text=0x7f010003;
	};
	public static final class color {
		public static final int com_facebook_blue=0x7f060002;
		public static final int com_facebook_loginview_text_color=0x7f060006;
		public static final int com_facebook_picker_search_bar_background=0x7f060000;
		public static final int com_facebook_picker_search_bar_text=0x7f060001;
		public static final int com_facebook_usersettingsfragment_connected_shadow_color=0x7f060004;
		public static final int com_facebook_usersettingsfragment_connected_text_color=0x7f060003;
		public static final int com_facebook_usersettingsfragment_not_connected_text_color=0x7f060005;
		public static final int white=0x7f060007;
		public static final int frameColor = 0x7f060008;
		public static final int maskColor = 0x7f060009;
	};
	public static final class dimen {
		/**  The padding to use between the image and text of the default LoginView. */
		public static final int com_facebook_loginview_compound_drawable_padding=0x7f050008;
		/**  The bottom padding for the LoginView. */
		public static final int com_facebook_loginview_padding_bottom=0x7f050007;
		/**  The left padding for the LoginView. */
		public static final int com_facebook_loginview_padding_left=0x7f050004;
		/**  The right padding for the LoginView. */
		public static final int com_facebook_loginview_padding_right=0x7f050005;
		/**  The top padding for the LoginView. */
		public static final int com_facebook_loginview_padding_top=0x7f050006;
		/**  The text size to use for the LoginView. */
		public static final int com_facebook_loginview_text_size=0x7f050009;
		/**  The width to use for list view dividers. */
		public static final int com_facebook_picker_divider_width=0x7f050001;
		/**  The height and width to use for each place image. */
		public static final int com_facebook_picker_place_image_size=0x7f050000;
		public static final int com_facebook_usersettingsfragment_profile_picture_height=0x7f050003;
		public static final int com_facebook_usersettingsfragment_profile_picture_width=0x7f050002;
		public static final int com_facebook_profilepictureview_preset_size_large = 0x7f05000c;
		public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f05000b;
		public static final int com_facebook_profilepictureview_preset_size_small = 0x7f05000a;
		public static final int com_facebook_tooltip_horizontal_padding = 0x7f05000d;
	};
	public static final class drawable {
		public static final int announce_tab=0x7f020000;
		public static final int bottom_bar=0x7f020001;
		public static final int close_button=0x7f020002;
		public static final int com_facebook_button_blue=0x7f020003;
		public static final int com_facebook_button_blue_focused=0x7f020004;
		public static final int com_facebook_button_blue_normal=0x7f020005;
		public static final int com_facebook_button_blue_pressed=0x7f020006;
		public static final int com_facebook_button_check=0x7f020007;
		public static final int com_facebook_button_check_off=0x7f020008;
		public static final int com_facebook_button_check_on=0x7f020009;
		public static final int com_facebook_button_grey_focused=0x7f02000a;
		public static final int com_facebook_button_grey_normal=0x7f02000b;
		public static final int com_facebook_button_grey_pressed=0x7f02000c;
		public static final int com_facebook_close=0x7f02000d;
		public static final int com_facebook_inverse_icon=0x7f02000e;
		public static final int com_facebook_list_divider=0x7f02000f;
		public static final int com_facebook_list_section_header_background=0x7f020010;
		public static final int com_facebook_loginbutton_silver=0x7f020011;
		public static final int com_facebook_logo=0x7f020012;
		public static final int com_facebook_picker_default_separator_color=0x7f020032;
		public static final int com_facebook_picker_item_background=0x7f020013;
		public static final int com_facebook_picker_list_focused=0x7f020014;
		public static final int com_facebook_picker_list_longpressed=0x7f020015;
		public static final int com_facebook_picker_list_pressed=0x7f020016;
		public static final int com_facebook_picker_list_selector=0x7f020017;
		public static final int com_facebook_picker_list_selector_background_transition=0x7f020018;
		public static final int com_facebook_picker_list_selector_disabled=0x7f020019;
		public static final int com_facebook_picker_magnifier=0x7f02001a;
		public static final int com_facebook_picker_top_button=0x7f02001b;
		/**  Default icon to display for places */
		public static final int com_facebook_place_default_icon=0x7f02001c;
		/**  Placeholder picture for usersettingsfragment */
		public static final int com_facebook_profile_default_icon=0x7f02001d;
		public static final int com_facebook_profile_picture_blank_portrait = 0x7f02001e;
		public static final int com_facebook_profile_picture_blank_square = 0x7f02001f;
		public static final int com_facebook_tooltip_black_background = 0x7f020020;
		public static final int com_facebook_tooltip_black_bottomnub = 0x7f020021;
		public static final int com_facebook_tooltip_black_topnub = 0x7f020022;
		public static final int com_facebook_tooltip_black_xout = 0x7f020023;
		public static final int com_facebook_tooltip_blue_background = 0x7f020024;
		public static final int com_facebook_tooltip_blue_bottomnub = 0x7f020025;
		public static final int com_facebook_tooltip_blue_topnub = 0x7f020026;
		public static final int com_facebook_tooltip_blue_xout = 0x7f020027;
		public static final int com_facebook_top_background = 0x7f020028;
		public static final int com_facebook_top_button = 0x7f020029;
		public static final int com_facebook_usersettingsfragment_background_gradient=0x7f02002a;
		public static final int event_tab = 0x7f02002b;
		public static final int hint_tab = 0x7f02002c;
		public static final int icon = 0x7f02002d;
		public static final int launch_image = 0x7f02002e;
		public static final int left_bar = 0x7f02002f;
		public static final int right_bar = 0x7f020030;
		public static final int top_bar = 0x7f020031;
	};
	public static final class id {
		public static final int closeButton = 0x7f040021;
		public static final int com_facebook_body_frame=0x7f040016;
		public static final int com_facebook_button_xout=0x7f040018;
		public static final int com_facebook_login_activity_progress_bar=0x7f040006;
		public static final int com_facebook_picker_activity_circle=0x7f040005;
		public static final int com_facebook_picker_checkbox=0x7f040008;
		public static final int com_facebook_picker_checkbox_stub=0x7f04000c;
		public static final int com_facebook_picker_divider=0x7f040010;
		public static final int com_facebook_picker_done_button=0x7f04000f;
		public static final int com_facebook_picker_image=0x7f040009;
		public static final int com_facebook_picker_list_section_header=0x7f04000d;
		public static final int com_facebook_picker_list_view=0x7f040004;
		public static final int com_facebook_picker_profile_pic_stub=0x7f04000a;
		public static final int com_facebook_picker_row_activity_circle=0x7f040007;
		public static final int com_facebook_picker_search_text=0x7f040015;
		public static final int com_facebook_picker_title=0x7f04000b;
		public static final int com_facebook_picker_title_bar=0x7f040012;
		public static final int com_facebook_picker_title_bar_stub=0x7f040011;
		public static final int com_facebook_picker_top_bar=0x7f04000e;
		public static final int com_facebook_search_bar_view=0x7f040014;
		public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f04001a;
		public static final int com_facebook_tooltip_bubble_view_text_body=0x7f040019;
		public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f040017;
		public static final int com_facebook_usersettingsfragment_login_button=0x7f04001d;
		public static final int com_facebook_usersettingsfragment_logo_image=0x7f04001b;
		public static final int com_facebook_usersettingsfragment_profile_name=0x7f04001c;
		public static final int large=0x7f040002;
		public static final int myImageView1 = 0x7f040003;
		public static final int myMaskView1 = 0x7f04001e;
		public static final int normal=0x7f040001;
		public static final int small=0x7f040000;
		public static final int tabImage = 0x7f040022;
		public static final int picker_subtitle=0x7f040013;
		public static final int webBoxFrame = 0x7f04001f;
		public static final int webView = 0x7f040020;
	};
	public static final class layout {
		public static final int bar_layout=0x7f030000;
		public static final int com_facebook_friendpickerfragment=0x7f030001;
		public static final int com_facebook_login_activity_layout=0x7f030002;
		public static final int com_facebook_picker_activity_circle_row=0x7f030003;
		public static final int com_facebook_picker_checkbox=0x7f030004;
		public static final int com_facebook_picker_image=0x7f030005;
		public static final int com_facebook_picker_list_row=0x7f030006;
		public static final int com_facebook_picker_list_section_header=0x7f030007;
		public static final int com_facebook_picker_search_box=0x7f030008;
		public static final int com_facebook_picker_title_bar=0x7f030009;
		public static final int com_facebook_picker_title_bar_stub=0x7f03000a;
		public static final int com_facebook_placepickerfragment=0x7f03000b;
		public static final int com_facebook_placepickerfragment_list_row=0x7f03000c;
		public static final int com_facebook_search_bar_layout=0x7f03000d;
		public static final int com_facebook_tooltip_bubble=0x7f03000e;
		public static final int com_facebook_usersettingsfragment=0x7f03000f;
		public static final int splash=0x7f030010;
		public static final int webbox_layout = 0x7f030011;
	};
	public static final class string {
		public static final int app_name=0x7f07001a;
		public static final int close = 0x7f07001b;
		public static final int com_facebook_choose_friends=0x7f07000f;
		public static final int com_facebook_dialogloginactivity_ok_button=0x7f070000;
		/**  Error message that shows in a dialog box when INTERNET permission is not granted in the Android Manifest. */
		public static final int com_facebook_internet_permission_error_message=0x7f070013;
		/**  Title of error dialog that shows when the INTERNET permission is not granted in Android Manifest. */
		public static final int com_facebook_internet_permission_error_title=0x7f070012;
		public static final int com_facebook_loading=0x7f070011;
		/**  Text of the action cancelling a log out. */
		public static final int com_facebook_loginview_cancel_action=0x7f070006;
		public static final int com_facebook_loginview_log_in_button=0x7f070002;
		/**  Text of the "Log out" button. */
		public static final int com_facebook_loginview_log_out_button=0x7f070001;
		/**  Format of the "logged in as" message when the name is known. */
		public static final int com_facebook_loginview_logged_in_as=0x7f070003;
		/**  Format of the "logged in using Facebook" message when the name is unknown. */
		public static final int com_facebook_loginview_logged_in_using_facebook=0x7f070004;
		public static final int com_facebook_loginview_log_out_action = 0x7f070005;
		public static final int com_facebook_logo_content_description = 0x7f070007;
		public static final int com_facebook_nearby=0x7f070010;
		/**  Text for the done button for current friend selection */
		public static final int com_facebook_picker_done_button_text=0x7f07000e;
		public static final int com_facebook_placepicker_subtitle_catetory_only_format=0x7f07000c;
		public static final int com_facebook_placepicker_subtitle_format=0x7f07000b;
		public static final int com_facebook_placepicker_subtitle_were_here_only_format=0x7f07000d;
		public static final int com_facebook_requesterror_password_changed=0x7f070016;
		public static final int com_facebook_requesterror_permissions=0x7f070018;
		public static final int com_facebook_requesterror_reconnect=0x7f070017;
		public static final int com_facebook_requesterror_relogin=0x7f070015;
		public static final int com_facebook_requesterror_web_login=0x7f070014;
		public static final int com_facebook_tooltip_default=0x7f070019;
		public static final int com_facebook_usersettingsfragment_log_in_button=0x7f070008;
		public static final int com_facebook_usersettingsfragment_logged_in=0x7f070009;
		public static final int com_facebook_usersettingsfragment_not_logged_in=0x7f07000a;
		public static final int app_id = 0x7f07001c;
	};
	public static final class style {
		public static final int com_facebook_loginview_default_style=0x7f080000;
		public static final int com_facebook_loginview_silver_style=0x7f080001;
		public static final int tooltip_bubble_text=0x7f080002;
	};
	public static final class styleable {
		public static final int com_facebook_friend_picker_fragment_multi_select=0;
		public static final int com_facebook_login_view_confirm_logout=0;
		public static final int com_facebook_login_view_fetch_user_info=1;
		public static final int com_facebook_login_view_login_text=2;
		public static final int com_facebook_login_view_logout_text=3;
		public static final int com_facebook_picker_fragment_done_button_text=4;
		public static final int com_facebook_picker_fragment_extra_fields=1;
		public static final int com_facebook_picker_fragment_show_pictures=0;
		public static final int com_facebook_picker_fragment_show_title_bar=2;
		public static final int com_facebook_picker_fragment_title_bar_background=5;
		public static final int com_facebook_picker_fragment_title_text=3;
		public static final int com_facebook_place_picker_fragment_radius_in_meters=0;
		public static final int com_facebook_place_picker_fragment_results_limit=1;
		public static final int com_facebook_place_picker_fragment_search_text=2;
		public static final int com_facebook_place_picker_fragment_show_search_box=3;
		public static final int com_facebook_profile_picture_view_is_cropped=1;
		public static final int com_facebook_profile_picture_view_preset_size=0;
		public static final int com_facebook_picker_fragment_done_button_background=6;
		/**  Attributes of com_facebook_friend_picker_fragment: multi_select */
		public static final int[] com_facebook_friend_picker_fragment={
			0x7f010007
		};
		/**  Attributes of com_facebook_login_view: confirm_logout, fetch_user_info, login_text, logout_text */
		public static final int[] com_facebook_login_view={
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f
		};
		/**  Attributes of com_facebook_picker_fragment: show_pictures, extra_fields, show_title_bar,
		title_text, done_button_text, title_bar_background, done_button_background */
		public static final int[] com_facebook_picker_fragment={
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006
		};
		/**  Attributes of com_facebook_place_picker_fragment: radius_in_meters, results_limit,
		search_text, show_search_box */
		public static final int[] com_facebook_place_picker_fragment={
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b
		};
		/**  Attributes of com_facebook_profile_picture_view: preset_size, is_cropped */
		public static final int[] com_facebook_profile_picture_view={
			0x7f010010, 0x7f010011
		};
	};
}
