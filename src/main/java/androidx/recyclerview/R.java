package androidx.recyclerview;

import com.ixnofen.sdk.JZSDK;
import com.ixnofen.sdk.utils.DynamicResource;

public final class R {
    public static final class attr {
        public static final int fastScrollEnabled = DynamicResource.attr(JZSDK.getInstance().getContext(), "fastScrollEnabled");
        public static final int fastScrollHorizontalThumbDrawable = DynamicResource.attr(JZSDK.getInstance().getContext(), "fastScrollHorizontalThumbDrawable");
        public static final int fastScrollHorizontalTrackDrawable = DynamicResource.attr(JZSDK.getInstance().getContext(), "fastScrollHorizontalTrackDrawable");
        public static final int fastScrollVerticalThumbDrawable = DynamicResource.attr(JZSDK.getInstance().getContext(), "fastScrollVerticalThumbDrawable");
        public static final int fastScrollVerticalTrackDrawable = DynamicResource.attr(JZSDK.getInstance().getContext(), "fastScrollVerticalTrackDrawable");
        public static final int font = DynamicResource.attr(JZSDK.getInstance().getContext(), "font");
        public static final int fontProviderAuthority = DynamicResource.attr(JZSDK.getInstance().getContext(), "fontProviderAuthority");
        public static final int fontProviderCerts = DynamicResource.attr(JZSDK.getInstance().getContext(), "fontProviderCerts");
        public static final int fontProviderFetchStrategy = DynamicResource.attr(JZSDK.getInstance().getContext(), "fontProviderFetchStrategy");
        public static final int fontProviderFetchTimeout = DynamicResource.attr(JZSDK.getInstance().getContext(), "fontProviderFetchTimeout");
        public static final int fontProviderPackage = DynamicResource.attr(JZSDK.getInstance().getContext(), "fontProviderPackage");
        public static final int fontProviderQuery = DynamicResource.attr(JZSDK.getInstance().getContext(), "fontProviderQuery");
        public static final int fontStyle = DynamicResource.attr(JZSDK.getInstance().getContext(), "fontStyle");
        public static final int fontVariationSettings = DynamicResource.attr(JZSDK.getInstance().getContext(), "fontVariationSettings");
        public static final int fontWeight = DynamicResource.attr(JZSDK.getInstance().getContext(), "fontWeight");
        public static final int layoutManager = DynamicResource.attr(JZSDK.getInstance().getContext(), "layoutManager");
        public static final int recyclerViewStyle = DynamicResource.attr(JZSDK.getInstance().getContext(), "recyclerViewStyle");
        public static final int reverseLayout = DynamicResource.attr(JZSDK.getInstance().getContext(), "reverseLayout");
        public static final int spanCount = DynamicResource.attr(JZSDK.getInstance().getContext(), "spanCount");
        public static final int stackFromEnd = DynamicResource.attr(JZSDK.getInstance().getContext(), "stackFromEnd");
        public static final int ttcIndex = DynamicResource.attr(JZSDK.getInstance().getContext(), "ttcIndex");
    }

    public static final class color {
        public static final int notification_action_color_filter = DynamicResource.color(JZSDK.getInstance().getContext(), "notification_action_color_filter");
        public static final int notification_icon_bg_color = DynamicResource.color(JZSDK.getInstance().getContext(), "notification_icon_bg_color");
        public static final int ripple_material_light = DynamicResource.color(JZSDK.getInstance().getContext(), "ripple_material_light");
        public static final int secondary_text_default_material_light = DynamicResource.color(JZSDK.getInstance().getContext(), "secondary_text_default_material_light");
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_button_inset_horizontal_material");
        public static final int compat_button_inset_vertical_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_button_inset_vertical_material");
        public static final int compat_button_padding_horizontal_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_button_padding_horizontal_material");
        public static final int compat_button_padding_vertical_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_button_padding_vertical_material");
        public static final int compat_control_corner_material = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_control_corner_material");
        public static final int compat_notification_large_icon_max_height = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_notification_large_icon_max_height");
        public static final int compat_notification_large_icon_max_width = DynamicResource.dimen(JZSDK.getInstance().getContext(), "compat_notification_large_icon_max_width");
        public static final int fastscroll_default_thickness = DynamicResource.dimen(JZSDK.getInstance().getContext(), "fastscroll_default_thickness");
        public static final int fastscroll_margin = DynamicResource.dimen(JZSDK.getInstance().getContext(), "fastscroll_margin");
        public static final int fastscroll_minimum_range = DynamicResource.dimen(JZSDK.getInstance().getContext(), "fastscroll_minimum_range");
        public static final int item_touch_helper_max_drag_scroll_per_frame = DynamicResource.dimen(JZSDK.getInstance().getContext(), "item_touch_helper_max_drag_scroll_per_frame");
        public static final int item_touch_helper_swipe_escape_max_velocity = DynamicResource.dimen(JZSDK.getInstance().getContext(), "item_touch_helper_swipe_escape_max_velocity");
        public static final int item_touch_helper_swipe_escape_velocity = DynamicResource.dimen(JZSDK.getInstance().getContext(), "item_touch_helper_swipe_escape_velocity");
        public static final int notification_action_icon_size = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_action_icon_size");
        public static final int notification_action_text_size = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_action_text_size");
        public static final int notification_big_circle_margin = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_big_circle_margin");
        public static final int notification_content_margin_start = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_content_margin_start");
        public static final int notification_large_icon_height = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_large_icon_height");
        public static final int notification_large_icon_width = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_large_icon_width");
        public static final int notification_main_column_padding_top = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_main_column_padding_top");
        public static final int notification_media_narrow_margin = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_media_narrow_margin");
        public static final int notification_right_icon_size = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_right_icon_size");
        public static final int notification_right_side_padding_top = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_right_side_padding_top");
        public static final int notification_small_icon_background_padding = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_small_icon_background_padding");
        public static final int notification_small_icon_size_as_large = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_small_icon_size_as_large");
        public static final int notification_subtext_size = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_subtext_size");
        public static final int notification_top_pad = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_top_pad");
        public static final int notification_top_pad_large_text = DynamicResource.dimen(JZSDK.getInstance().getContext(), "notification_top_pad_large_text");
    }

    public static final class drawable {
        public static final int notification_action_background = DynamicResource.drawable(JZSDK.getInstance().getContext(), "notification_action_background");
        public static final int notification_bg = DynamicResource.drawable(JZSDK.getInstance().getContext(), "notification_bg");
        public static final int notification_bg_low = DynamicResource.drawable(JZSDK.getInstance().getContext(), "notification_bg_low");
        public static final int notification_bg_low_normal = DynamicResource.drawable(JZSDK.getInstance().getContext(), "notification_bg_low_normal");
        public static final int notification_bg_low_pressed = DynamicResource.drawable(JZSDK.getInstance().getContext(), "notification_bg_low_pressed");
        public static final int notification_bg_normal = DynamicResource.drawable(JZSDK.getInstance().getContext(), "notification_bg_normal");
        public static final int notification_bg_normal_pressed = DynamicResource.drawable(JZSDK.getInstance().getContext(), "notification_bg_normal_pressed");
        public static final int notification_icon_background = DynamicResource.drawable(JZSDK.getInstance().getContext(), "notification_icon_background");
        public static final int notification_template_icon_bg = DynamicResource.drawable(JZSDK.getInstance().getContext(), "notification_template_icon_bg");
        public static final int notification_template_icon_low_bg = DynamicResource.drawable(JZSDK.getInstance().getContext(), "notification_template_icon_low_bg");
        public static final int notification_tile_bg = DynamicResource.drawable(JZSDK.getInstance().getContext(), "notification_tile_bg");
        public static final int notify_panel_notification_icon_bg = DynamicResource.drawable(JZSDK.getInstance().getContext(), "notify_panel_notification_icon_bg");
    }

    public static final class id {
        public static final int accessibility_action_clickable_span = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_action_clickable_span");
        public static final int accessibility_custom_action_0 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_0");
        public static final int accessibility_custom_action_1 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_1");
        public static final int accessibility_custom_action_10 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_10");
        public static final int accessibility_custom_action_11 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_11");
        public static final int accessibility_custom_action_12 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_12");
        public static final int accessibility_custom_action_13 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_13");
        public static final int accessibility_custom_action_14 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_14");
        public static final int accessibility_custom_action_15 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_15");
        public static final int accessibility_custom_action_16 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_16");
        public static final int accessibility_custom_action_17 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_17");
        public static final int accessibility_custom_action_18 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_18");
        public static final int accessibility_custom_action_19 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_19");
        public static final int accessibility_custom_action_2 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_2");
        public static final int accessibility_custom_action_20 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_20");
        public static final int accessibility_custom_action_21 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_21");
        public static final int accessibility_custom_action_22 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_22");
        public static final int accessibility_custom_action_23 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_23");
        public static final int accessibility_custom_action_24 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_24");
        public static final int accessibility_custom_action_25 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_25");
        public static final int accessibility_custom_action_26 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_26");
        public static final int accessibility_custom_action_27 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_27");
        public static final int accessibility_custom_action_28 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_28");
        public static final int accessibility_custom_action_29 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_29");
        public static final int accessibility_custom_action_3 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_3");
        public static final int accessibility_custom_action_30 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_30");
        public static final int accessibility_custom_action_31 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_31");
        public static final int accessibility_custom_action_4 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_4");
        public static final int accessibility_custom_action_5 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_5");
        public static final int accessibility_custom_action_6 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_6");
        public static final int accessibility_custom_action_7 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_7");
        public static final int accessibility_custom_action_8 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_8");
        public static final int accessibility_custom_action_9 = DynamicResource.id(JZSDK.getInstance().getContext(), "accessibility_custom_action_9");
        public static final int action_container = DynamicResource.id(JZSDK.getInstance().getContext(), "action_container");
        public static final int action_divider = DynamicResource.id(JZSDK.getInstance().getContext(), "action_divider");
        public static final int action_image = DynamicResource.id(JZSDK.getInstance().getContext(), "action_image");
        public static final int action_text = DynamicResource.id(JZSDK.getInstance().getContext(), "action_text");
        public static final int actions = DynamicResource.id(JZSDK.getInstance().getContext(), "actions");
        public static final int async = DynamicResource.id(JZSDK.getInstance().getContext(), "async");
        public static final int blocking = DynamicResource.id(JZSDK.getInstance().getContext(), "blocking");
        public static final int chronometer = DynamicResource.id(JZSDK.getInstance().getContext(), "chronometer");
        public static final int dialog_button = DynamicResource.id(JZSDK.getInstance().getContext(), "dialog_button");
        public static final int forever = DynamicResource.id(JZSDK.getInstance().getContext(), "forever");
        public static final int icon = DynamicResource.id(JZSDK.getInstance().getContext(), "icon");
        public static final int icon_group = DynamicResource.id(JZSDK.getInstance().getContext(), "icon_group");
        public static final int info = DynamicResource.id(JZSDK.getInstance().getContext(), "info");
        public static final int italic = DynamicResource.id(JZSDK.getInstance().getContext(), "italic");
        public static final int item_touch_helper_previous_elevation = DynamicResource.id(JZSDK.getInstance().getContext(), "item_touch_helper_previous_elevation");
        public static final int line1 = DynamicResource.id(JZSDK.getInstance().getContext(), "line1");
        public static final int line3 = DynamicResource.id(JZSDK.getInstance().getContext(), "line3");
        public static final int normal = DynamicResource.id(JZSDK.getInstance().getContext(), "normal");
        public static final int notification_background = DynamicResource.id(JZSDK.getInstance().getContext(), "notification_background");
        public static final int notification_main_column = DynamicResource.id(JZSDK.getInstance().getContext(), "notification_main_column");
        public static final int notification_main_column_container = DynamicResource.id(JZSDK.getInstance().getContext(), "notification_main_column_container");
        public static final int right_icon = DynamicResource.id(JZSDK.getInstance().getContext(), "right_icon");
        public static final int right_side = DynamicResource.id(JZSDK.getInstance().getContext(), "right_side");
        public static final int tag_accessibility_actions = DynamicResource.id(JZSDK.getInstance().getContext(), "tag_accessibility_actions");
        public static final int tag_accessibility_clickable_spans = DynamicResource.id(JZSDK.getInstance().getContext(), "tag_accessibility_clickable_spans");
        public static final int tag_accessibility_heading = DynamicResource.id(JZSDK.getInstance().getContext(), "tag_accessibility_heading");
        public static final int tag_accessibility_pane_title = DynamicResource.id(JZSDK.getInstance().getContext(), "tag_accessibility_pane_title");
        public static final int tag_screen_reader_focusable = DynamicResource.id(JZSDK.getInstance().getContext(), "tag_screen_reader_focusable");
        public static final int tag_transition_group = DynamicResource.id(JZSDK.getInstance().getContext(), "tag_transition_group");
        public static final int tag_unhandled_key_event_manager = DynamicResource.id(JZSDK.getInstance().getContext(), "tag_unhandled_key_event_manager");
        public static final int tag_unhandled_key_listeners = DynamicResource.id(JZSDK.getInstance().getContext(), "tag_unhandled_key_listeners");
        public static final int text = DynamicResource.id(JZSDK.getInstance().getContext(), "text");
        public static final int text2 = DynamicResource.id(JZSDK.getInstance().getContext(), "text2");
        public static final int time = DynamicResource.id(JZSDK.getInstance().getContext(), "time");
        public static final int title = DynamicResource.id(JZSDK.getInstance().getContext(), "title");
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = DynamicResource.integer(JZSDK.getInstance().getContext(), "status_bar_notification_info_maxnum");
    }

    public static final class layout {
        public static final int custom_dialog = DynamicResource.layout(JZSDK.getInstance().getContext(), "custom_dialog");
        public static final int notification_action = DynamicResource.layout(JZSDK.getInstance().getContext(), "notification_action");
        public static final int notification_action_tombstone = DynamicResource.layout(JZSDK.getInstance().getContext(), "notification_action_tombstone");
        public static final int notification_template_custom_big = DynamicResource.layout(JZSDK.getInstance().getContext(), "notification_template_custom_big");
        public static final int notification_template_icon_group = DynamicResource.layout(JZSDK.getInstance().getContext(), "notification_template_icon_group");
        public static final int notification_template_part_chronometer = DynamicResource.layout(JZSDK.getInstance().getContext(), "notification_template_part_chronometer");
        public static final int notification_template_part_time = DynamicResource.layout(JZSDK.getInstance().getContext(), "notification_template_part_time");
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = DynamicResource.string(JZSDK.getInstance().getContext(), "status_bar_notification_info_overflow");
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = DynamicResource.style(JZSDK.getInstance().getContext(), "TextAppearance_Compat_Notification");
        public static final int TextAppearance_Compat_Notification_Info = DynamicResource.style(JZSDK.getInstance().getContext(), "TextAppearance_Compat_Notification_Info");
        public static final int TextAppearance_Compat_Notification_Line2 = DynamicResource.style(JZSDK.getInstance().getContext(), "TextAppearance_Compat_Notification_Line2");
        public static final int TextAppearance_Compat_Notification_Time = DynamicResource.style(JZSDK.getInstance().getContext(), "TextAppearance_Compat_Notification_Time");
        public static final int TextAppearance_Compat_Notification_Title = DynamicResource.style(JZSDK.getInstance().getContext(), "TextAppearance_Compat_Notification_Title");
        public static final int Widget_Compat_NotificationActionContainer = DynamicResource.style(JZSDK.getInstance().getContext(), "Widget_Compat_NotificationActionContainer");
        public static final int Widget_Compat_NotificationActionText = DynamicResource.style(JZSDK.getInstance().getContext(), "Widget_Compat_NotificationActionText");
    }

    public static final class styleable {
        public static final int[] ColorStateListItem = DynamicResource.getResourceDeclareStyleableIntArray(JZSDK.getInstance().getContext(), "ColorStateListItem");
        public static final int ColorStateListItem_alpha = 0;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 2;
        public static final int[] FontFamily = DynamicResource.getResourceDeclareStyleableIntArray(JZSDK.getInstance().getContext(), "FontFamily");
        public static final int[] FontFamilyFont = DynamicResource.getResourceDeclareStyleableIntArray(JZSDK.getInstance().getContext(), "FontFamilyFont");
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 1;
        public static final int FontFamilyFont_android_fontVariationSettings = 2;
        public static final int FontFamilyFont_android_fontWeight = 3;
        public static final int FontFamilyFont_android_ttcIndex = 4;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] GradientColor = DynamicResource.getResourceDeclareStyleableIntArray(JZSDK.getInstance().getContext(), "GradientColor");
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int[] GradientColorItem = DynamicResource.getResourceDeclareStyleableIntArray(JZSDK.getInstance().getContext(), "GradientColorItem");
        public static final int GradientColor_android_centerColor = 0;
        public static final int GradientColor_android_centerX = 1;
        public static final int GradientColor_android_centerY = 2;
        public static final int GradientColor_android_endColor = 3;
        public static final int GradientColor_android_endX = 4;
        public static final int GradientColor_android_endY = 5;
        public static final int GradientColor_android_gradientRadius = 6;
        public static final int GradientColor_android_startColor = 7;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 10;
        public static final int GradientColor_android_type = 11;
        public static final int[] RecyclerView = DynamicResource.getResourceDeclareStyleableIntArray(JZSDK.getInstance().getContext(), "RecyclerView");
        public static final int RecyclerView_android_clipToPadding = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 2;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
    }
}
