/*
 * Holds the integer IDs of the app's compiled style resources, one public static final int per
 * style, for Android APIs that take a style or theme resource ID. Every value has the form
 * 0x7f07xxxx. In Android's resource ID layout, the top byte 0x7f marks the app's own package, the
 * next byte 0x07 is the resource type shared by this whole class, and the low 16 bits are the
 * entry index. The indexes run without gaps from 0x0000 to 0x0072, no two constants share one, and
 * the declaration order does not follow them. Nothing is computed here; other code only reads
 * these constants.
 */
package com.mivarix.wofansclient;

/** 样式定义 **/
public final class R$style {

	// Widget
	public static final int Widget = 0x7f070004;
	/**
	 * These are compile-time constants, so javac copies the numbers into every class that
	 * references them, and a changed value only reaches callers after they are recompiled. Each
	 * number must also match the entry the packaged resource table holds under that name, or a
	 * lookup gets a different style or fails.
	 */
	public static final int Widget_Sherlock_ActionBar = 0x7f070006;
	public static final int Widget_Sherlock_ActionBar_Solid = 0x7f070007;
	public static final int Widget_Sherlock_Light_ActionBar = 0x7f070008;
	public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f070009;
	public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f07000a;
	public static final int Widget_Sherlock_ActionBar_TabView = 0x7f07000b;
	public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f07000c;
	public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f07000d;
	public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f07000e;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f07000f;
	public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f070010;
	public static final int Widget_Sherlock_ActionBar_TabText = 0x7f070011;
	public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f070012;
	public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f070013;
	public static final int Widget_Sherlock_ActionButton = 0x7f070014;
	public static final int Widget_Sherlock_Light_ActionButton = 0x7f070015;
	public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f070016;
	public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f070017;
	public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f070018;
	public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f070019;
	/**
	 * Index 0x1a, the one after the last overflow button entry 0x19, is not in this run; it is
	 * declared further down among the triple-underscore names, so the jump to 0x1b is only a gap
	 * in listing order.
	 */
	public static final int Widget_Sherlock_ActionMode = 0x7f07001b;
	public static final int Widget_Sherlock_Light_ActionMode = 0x7f07001c;
	public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f07001d;
	public static final int Widget_Sherlock_ListPopupWindow = 0x7f07001e;
	public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f07001f;
	public static final int Widget_Sherlock_PopupMenu = 0x7f070020;
	public static final int Widget_Sherlock_Light_PopupMenu = 0x7f070021;
	/**
	 * Index 0x22 between 0x21 and 0x23 is likewise declared in the later triple-underscore group.
	 */
	public static final int Widget_Sherlock_ActivityChooserView = 0x7f070023;
	public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f070024;
	public static final int Widget_Sherlock_Button_Small = 0x7f070025;
	public static final int Widget_Sherlock_Light_Button_Small = 0x7f070026;

	/**
	 * Index 0x27, skipped just before this pair, is also declared in that later group.
	 */
	public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f070028;
	public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f070029;

	/**
	 * This is 0x2c, listed ahead of 0x2b below; order in the file carries no meaning, since
	 * lookups go by value alone.
	 */
	public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f07002c;

	public static final int Widget_Sherlock_ListView_DropDown = 0x7f07002b;

	public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f070030;
	public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f070031;
	public static final int Widget_Sherlock_ProgressBar = 0x7f070032;
	public static final int Widget_Sherlock_Light_ProgressBar = 0x7f070033;
	public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f070034;
	public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f070035;

	/**
	 * Index 0x37 just before this pair is in the later group, and 0x36 appears two lines further
	 * down.
	 */
	public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f070038;
	public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f070039;

	/**
	 * 0x36, 0x2e and 0x2f are listed after higher indexes; together with the lines above they
	 * close the run from 0x2b to 0x39.
	 */
	public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f070036;
	public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f07002e;
	public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f07002f;

	// TextAppearance
	public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f07004d;

	/**
	 * The text-appearance entries span 0x3a to 0x54 out of order; 0x4a from that span is declared
	 * further down in the triple-underscore group.
	 */
	public static final int TextAppearance_Sherlock_Small = 0x7f07004b;
	public static final int TextAppearance_Sherlock_Light_Small = 0x7f07004c;
	public static final int TextAppearance_Sherlock = 0x7f07004e;

	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f070045;
	public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f070047;

	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f070044;
	public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f070046;

	public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f07003a;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f07003b;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f07003c;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f07003d;
	public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f07003e;

	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f07003f;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f070040;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f070041;
	public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f070042;

	public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f070043;

	public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f070048;
	public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f070049;

	public static final int TextAppearance_Sherlock_SearchResult_Title = 0x7f070050;
	public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f070051;

	public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f070053;
	public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f070054;
	/**
	 * 0x4f and 0x52 below fill the holes left between 0x4e and 0x50 and between 0x51 and 0x53.
	 */
	public static final int TextAppearance_Sherlock_SearchResult = 0x7f07004f;

	public static final int TextAppearance_Sherlock_Light_SearchResult = 0x7f070052;

	/**
	 * This and the next constant are entries 0x0000 and 0x0001, the lowest indexes; 0x0002 and
	 * 0x0003 are the last two lines of the class.
	 */
	public static final int AppBaseTheme = 0x7f070000;

	public static final int AppTheme = 0x7f070001;

	/**
	 * From here the triple-underscore names supply the indexes skipped in the widget and
	 * text-appearance groups: 0x05, 0x1a, 0x37, 0x22, 0x27, 0x2a, 0x2d and 0x4a.
	 */
	public static final int Sherlock___Widget_ActionBar = 0x7f070005;

	public static final int Sherlock___Widget_ActionMode = 0x7f07001a;
	public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f070037;

	public static final int Sherlock___Widget_ActivityChooserView = 0x7f070022;
	public static final int Sherlock___Widget_Holo_Spinner = 0x7f070027;
	public static final int Sherlock___Widget_Holo_ListView = 0x7f07002a;
	public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f07002d;

	public static final int Sherlock___TextAppearance_Small = 0x7f07004a;
	/**
	 * Entries 0x55 through 0x5c on this and the following seven lines form one consecutive run.
	 */
	public static final int Sherlock___Theme = 0x7f070055;
	public static final int Sherlock___Theme_Light = 0x7f070056;
	public static final int Sherlock___Theme_DarkActionBar = 0x7f070057;
	public static final int Theme_Sherlock = 0x7f070058;
	public static final int Theme_Sherlock_Light = 0x7f070059;
	public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f07005a;
	public static final int Theme_Sherlock_NoActionBar = 0x7f07005b;
	public static final int Theme_Sherlock_Light_NoActionBar = 0x7f07005c;

	/**
	 * 0x5d to 0x60 come right after the run above, with no index skipped between the two groups.
	 */
	public static final int Animation = 0x7f07005d;
	public static final int Animation_TypingFilter = 0x7f07005e;
	public static final int Animation_TypingFilterRestore = 0x7f07005f;
	public static final int ContentOverlay = 0x7f070060;

	/**
	 * From 0x61 to 0x72 every index appears in this tail, though 0x6b and 0x6c are listed in
	 * reverse.
	 */
	public static final int v1_bottom_menu_textview_style = 0x7f070061;

	public static final int v1_dynamic_bottom_menu_textview_style = 0x7f070062;

	public static final int v1_fans_text_15_style = 0x7f070063;
	public static final int v1_fans_text_16_style = 0x7f070064;

	public static final int v1_text_14_333_textview_style = 0x7f070065;
	public static final int v1_text_14_666_textview_style = 0x7f070066;
	public static final int v1_text_14_999_textview_style = 0x7f070067;
	public static final int v1_text_14_50tran333_textview_style = 0x7f070068;
	public static final int v1_text_12_70tran333_textview_style = 0x7f070069;

	public static final int common_listview = 0x7f07006a;

	/**
	 * This is 0x6c, declared before 0x6b on the next line.
	 */
	public static final int v1_star_photo_gridview = 0x7f07006c;
	public static final int common_gridview = 0x7f07006b;

	public static final int MyDialog = 0x7f07006d;
	public static final int MyDialogTransLate = 0x7f07006e;
	public static final int dialog_ani = 0x7f07006f;
	public static final int dialog_ani_slide_right = 0x7f070070;

	/**
	 * 0x71 and 0x72 on the next lines are the highest indexes in the class.
	 */
	public static final int VersionDialog = 0x7f070071;

	public static final int Dialog_Fullscreen = 0x7f070072;

	/**
	 * Entries 0x0002 and 0x0003 are placed last; with them, every index from 0x0000 to 0x0072 is
	 * used exactly once.
	 */
	public static final int com_sina_weibo_sdk_loginview_default_style = 0x7f070002;
	public static final int com_sina_weibo_sdk_loginview_silver_style = 0x7f070003;
}
