package com.example.xu_mvp_library;

public final class R {
    private R(){}

    public static final class anim {
        private anim() {}

        public static final int fade_in = 0x7f010032;

        public static final int fade_out = 0x7f010033;

        public static final int pop_action_sheet_enter = 0x7f010044;

        public static final int pop_action_sheet_exit = 0x7f010045;

        public static final int pop_alert_enter = 0x7f010046;

        public static final int pop_alert_exit = 0x7f010047;

        public static final int pop_alpha_enter = 0x7f010048;

        public static final int pop_alpha_exit = 0x7f010049;

    }

    public static final class attr {
        private attr() {}

        public static final int mv_backgroundColor = 0x7f040380;

        public static final int mv_cornerRadius = 0x7f040381;

        public static final int mv_isRadiusHalfHeight = 0x7f040382;

        public static final int mv_isWidthHeightEqual = 0x7f040383;

        public static final int mv_strokeColor = 0x7f040384;

        public static final int mv_strokeWidth = 0x7f040385;

        public static final int rvp_flingFactor = 0x7f0403fd;

        public static final int rvp_singlePageFling = 0x7f0403fe;

        public static final int rvp_triggerOffset = 0x7f0403ff;

        public static final int themeColor = 0x7f040533;

        public static final int tl_divider_color = 0x7f040556;

        public static final int tl_divider_padding = 0x7f040557;

        public static final int tl_divider_width = 0x7f040558;

        public static final int tl_indicator_anim_duration = 0x7f040559;

        public static final int tl_indicator_anim_enable = 0x7f04055a;

        public static final int tl_indicator_bounce_enable = 0x7f04055b;

        public static final int tl_indicator_color = 0x7f04055c;

        public static final int tl_indicator_corner_radius = 0x7f04055d;

        public static final int tl_indicator_gravity = 0x7f04055e;

        public static final int tl_indicator_height = 0x7f04055f;

        public static final int tl_indicator_margin_bottom = 0x7f040560;

        public static final int tl_indicator_margin_left = 0x7f040561;

        public static final int tl_indicator_margin_right = 0x7f040562;

        public static final int tl_indicator_margin_top = 0x7f040563;

        public static final int tl_indicator_style = 0x7f040564;

        public static final int tl_indicator_width = 0x7f040565;

        public static final int tl_indicator_width_equal_title = 0x7f040566;

        public static final int tl_tab_padding = 0x7f040567;

        public static final int tl_tab_space_equal = 0x7f040568;

        public static final int tl_tab_width = 0x7f040569;

        public static final int tl_textAllCaps = 0x7f04056a;

        public static final int tl_textBold = 0x7f04056b;

        public static final int tl_textSelectColor = 0x7f04056c;

        public static final int tl_textUnselectColor = 0x7f04056d;

        public static final int tl_textsize = 0x7f04056e;

        public static final int tl_underline_color = 0x7f04056f;

        public static final int tl_underline_gravity = 0x7f040570;

        public static final int tl_underline_height = 0x7f040571;

        public static final int widgetBackground = 0x7f0405d9;

        public static final int widgetBackgroundDark = 0x7f0405da;

        public static final int widgetBackgroundTitle = 0x7f0405db;

    }

    public static final class color {
        private color() {}

        public static final int bar_background = 0x7f060027;

        public static final int bg_gray = 0x7f06002a;

        public static final int bg_gray_pressed = 0x7f06002b;

        public static final int bg_position_bar_down = 0x7f06002c;

        public static final int bg_position_bar_up = 0x7f06002d;

        public static final int black = 0x7f06002e;

        public static final int blue = 0x7f06002f;

        public static final int brown = 0x7f060036;

        public static final int check_bg = 0x7f06003e;

        public static final int color_f6 = 0x7f060046;

        public static final int default_text_color = 0x7f060054;

        public static final int divider_gray = 0x7f06007f;

        public static final int drop_down_selected = 0x7f060080;

        public static final int drop_down_unselected = 0x7f060081;

        public static final int gray = 0x7f060089;

        public static final int list_divider_dark = 0x7f060099;

        public static final int list_divider_light = 0x7f06009a;

        public static final int mask_color = 0x7f0601d6;

        public static final int md_amber_500 = 0x7f06023b;

        public static final int md_amber_700 = 0x7f06023c;

        public static final int md_blue_500 = 0x7f06023d;

        public static final int md_blue_700 = 0x7f06023e;

        public static final int md_blue_grey_500 = 0x7f06023f;

        public static final int md_blue_grey_700 = 0x7f060240;

        public static final int md_brown_500 = 0x7f060241;

        public static final int md_brown_700 = 0x7f060242;

        public static final int md_cyan_500 = 0x7f060243;

        public static final int md_cyan_700 = 0x7f060244;

        public static final int md_deep_orange_500 = 0x7f060245;

        public static final int md_deep_orange_700 = 0x7f060246;

        public static final int md_deep_purple_500 = 0x7f060247;

        public static final int md_deep_purple_700 = 0x7f060248;

        public static final int md_green_500 = 0x7f060249;

        public static final int md_green_700 = 0x7f06024a;

        public static final int md_grey_500 = 0x7f06024b;

        public static final int md_grey_700 = 0x7f06024c;

        public static final int md_indigo_500 = 0x7f06024d;

        public static final int md_indigo_700 = 0x7f06024e;

        public static final int md_light_blue_500 = 0x7f06024f;

        public static final int md_light_blue_700 = 0x7f060250;

        public static final int md_light_green_500 = 0x7f060251;

        public static final int md_light_green_700 = 0x7f060252;

        public static final int md_lime_500 = 0x7f060253;

        public static final int md_lime_700 = 0x7f060254;

        public static final int md_orange_500 = 0x7f060255;

        public static final int md_orange_700 = 0x7f060256;

        public static final int md_pink_500 = 0x7f060257;

        public static final int md_pink_700 = 0x7f060258;

        public static final int md_purple_500 = 0x7f060259;

        public static final int md_purple_700 = 0x7f06025a;

        public static final int md_red_500 = 0x7f06025b;

        public static final int md_red_700 = 0x7f06025c;

        public static final int md_teal_500 = 0x7f06025d;

        public static final int md_teal_700 = 0x7f06025e;

        public static final int md_white = 0x7f06025f;

        public static final int md_yellow_500 = 0x7f060260;

        public static final int md_yellow_700 = 0x7f060261;

        public static final int pop_action_sheet_message = 0x7f06029d;

        public static final int pop_action_sheet_title = 0x7f06029e;

        public static final int pop_bg_content = 0x7f06029f;

        public static final int pop_bg_translucent = 0x7f0602a0;

        public static final int pop_bg_translucent_half = 0x7f0602a1;

        public static final int pop_item_bg_pressed = 0x7f0602a2;

        public static final int pop_item_text_normal_color = 0x7f0602a3;

        public static final int pop_item_text_warning_color = 0x7f0602a4;

        public static final int province_line_border = 0x7f0602ad;

        public static final int red_normal = 0x7f0602b6;

        public static final int red_pressed = 0x7f0602b7;

        public static final int selectable_item_background_general_dark_accent = 0x7f0602c6;

        public static final int selectable_item_background_general_dark_normal = 0x7f0602c7;

        public static final int selectable_item_background_general_dark_pressed = 0x7f0602c8;

        public static final int selectable_item_background_general_light_accent = 0x7f0602c9;

        public static final int selectable_item_background_general_light_normal = 0x7f0602ca;

        public static final int selectable_item_background_general_light_pressed = 0x7f0602cb;

        public static final int text_color_dark = 0x7f0602dc;

        public static final int text_color_light = 0x7f0602dd;

        public static final int theme_black_7f = 0x7f0602df;

        public static final int txt_black = 0x7f0602e8;

        public static final int txt_gray = 0x7f0602e9;

        public static final int txt_light_gray = 0x7f0602ea;

        public static final int txt_link_blue = 0x7f0602eb;

        public static final int u_crop_status_bar_color = 0x7f0602f1;

        public static final int u_crop_toolbar_color = 0x7f0602f2;

        public static final int un_press_color = 0x7f060302;

        public static final int white = 0x7f060306;

        public static final int window_background_dark = 0x7f060307;

        public static final int window_background_light = 0x7f060308;

    }

    public static final class dimen {
        private dimen() {}

        public static final int activity_horizontal_margin = 0x7f070052;

        public static final int activity_vertical_margin = 0x7f070053;

        public static final int avatarSize = 0x7f07005a;

        public static final int banner_height = 0x7f07005b;

        public static final int bar_height = 0x7f07005c;

        public static final int corner_radius = 0x7f070069;

        public static final int def_height = 0x7f07006b;

        public static final int dp_066 = 0x7f0700a0;

        public static final int dp_10 = 0x7f0700a4;

        public static final int dp_14 = 0x7f0700d0;

        public static final int dp_16 = 0x7f0700e6;

        public static final int dp_2 = 0x7f070113;

        public static final int dp_22 = 0x7f07012a;

        public static final int dp_36 = 0x7f0701c6;

        public static final int dp_4 = 0x7f0701d0;

        public static final int dp_40 = 0x7f0701d1;

        public static final int dp_60 = 0x7f0701ed;

        public static final int dp_70 = 0x7f0701fa;

        public static final int dp_72 = 0x7f0701fc;

        public static final int margin_huge = 0x7f0702ce;

        public static final int margin_large = 0x7f0702cf;

        public static final int margin_medium = 0x7f0702d0;

        public static final int margin_only_txt = 0x7f0702d1;

        public static final int margin_small = 0x7f0702d2;

        public static final int margin_tiny = 0x7f0702d3;

        public static final int pop_action_sheet_text_size_message = 0x7f0703cd;

        public static final int pop_action_sheet_text_size_title = 0x7f0703ce;

        public static final int pop_item_padding = 0x7f0703cf;

        public static final int pop_item_text_size = 0x7f0703d0;

        public static final int pop_line_height = 0x7f0703d1;

        public static final int pop_radius = 0x7f0703d2;

        public static final int smallSpace = 0x7f0703d3;

        public static final int sp_12 = 0x7f0703d6;

        public static final int sp_14 = 0x7f0703d8;

        public static final int sp_16 = 0x7f0703da;

        public static final int txtsize_body = 0x7f07040a;

        public static final int txtsize_caption = 0x7f07040b;

        public static final int txtsize_display1 = 0x7f07040c;

        public static final int txtsize_headline = 0x7f07040d;

        public static final int txtsize_subhead = 0x7f07040e;

        public static final int txtsize_title = 0x7f07040f;

    }

    public static final class drawable {
        private drawable() {}

        public static final int anim_ble_getting = 0x7f080056;

        public static final int anim_ble_getting2 = 0x7f080057;

        public static final int bg_primary2dark_sel = 0x7f080112;

        public static final int default_btn_bg = 0x7f08015a;

        public static final int delet_zhaopian_1x = 0x7f08015f;

        public static final int ic_back = 0x7f080179;

        public static final int ic_close_black = 0x7f08017f;

        public static final int ic_close_white = 0x7f080180;

        public static final int ic_default_image = 0x7f080181;

        public static final int ic_launcher = 0x7f080184;

        public static final int iv_ble_getting_00063 = 0x7f0801ae;

        public static final int iv_ble_getting_00064 = 0x7f0801af;

        public static final int iv_ble_getting_00065 = 0x7f0801b0;

        public static final int iv_ble_getting_00066 = 0x7f0801b1;

        public static final int iv_ble_getting_00067 = 0x7f0801b2;

        public static final int iv_ble_getting_00068 = 0x7f0801b3;

        public static final int iv_ble_getting_00069 = 0x7f0801b4;

        public static final int iv_ble_getting_00070 = 0x7f0801b5;

        public static final int iv_ble_getting_00071 = 0x7f0801b6;

        public static final int iv_ble_getting_00072 = 0x7f0801b7;

        public static final int iv_ble_getting_00073 = 0x7f0801b8;

        public static final int iv_ble_getting_00074 = 0x7f0801b9;

        public static final int iv_ble_getting_00075 = 0x7f0801ba;

        public static final int iv_ble_getting_00076 = 0x7f0801bb;

        public static final int iv_ble_getting_00077 = 0x7f0801bc;

        public static final int iv_ble_getting_00078 = 0x7f0801bd;

        public static final int iv_ble_getting_00079 = 0x7f0801be;

        public static final int iv_ble_getting_00080 = 0x7f0801bf;

        public static final int iv_ble_getting_00081 = 0x7f0801c0;

        public static final int iv_ble_getting_00082 = 0x7f0801c1;

        public static final int iv_ble_getting_00083 = 0x7f0801c2;

        public static final int iv_ble_getting_00084 = 0x7f0801c3;

        public static final int iv_ble_getting_00085 = 0x7f0801c4;

        public static final int iv_ble_getting_00086 = 0x7f0801c5;

        public static final int iv_ble_getting_00087 = 0x7f0801c6;

        public static final int iv_ble_getting_00088 = 0x7f0801c7;

        public static final int iv_ble_getting_00089 = 0x7f0801c8;

        public static final int iv_ble_getting_00090 = 0x7f0801c9;

        public static final int iv_ble_getting_00091 = 0x7f0801ca;

        public static final int iv_ble_getting_00092 = 0x7f0801cb;

        public static final int iv_ble_getting_00093 = 0x7f0801cc;

        public static final int iv_ble_getting_00094 = 0x7f0801cd;

        public static final int iv_ble_getting_00095 = 0x7f0801ce;

        public static final int iv_ble_getting_00096 = 0x7f0801cf;

        public static final int iv_ble_getting_00097 = 0x7f0801d0;

        public static final int iv_ble_getting_00098 = 0x7f0801d1;

        public static final int iv_ble_getting_00099 = 0x7f0801d2;

        public static final int iv_ble_getting_00100 = 0x7f0801d3;

        public static final int iv_ble_getting_00101 = 0x7f0801d4;

        public static final int iv_ble_getting_00102 = 0x7f0801d5;

        public static final int iv_ble_getting_00103 = 0x7f0801d6;

        public static final int iv_ble_getting_00104 = 0x7f0801d7;

        public static final int iv_ble_getting_00105 = 0x7f0801d8;

        public static final int iv_ble_getting_00106 = 0x7f0801d9;

        public static final int iv_ble_getting_00107 = 0x7f0801da;

        public static final int iv_ble_getting_00108 = 0x7f0801db;

        public static final int iv_ble_getting_00109 = 0x7f0801dc;

        public static final int iv_ble_getting_00110 = 0x7f0801dd;

        public static final int iv_ble_getting_00111 = 0x7f0801de;

        public static final int iv_ble_getting_00112 = 0x7f0801df;

        public static final int iv_ble_getting_00113 = 0x7f0801e0;

        public static final int iv_ble_getting_00114 = 0x7f0801e1;

        public static final int iv_ble_getting_00115 = 0x7f0801e2;

        public static final int iv_ble_getting_00116 = 0x7f0801e3;

        public static final int iv_ble_getting_00117 = 0x7f0801e4;

        public static final int iv_ble_getting_00118 = 0x7f0801e5;

        public static final int iv_ble_getting_00119 = 0x7f0801e6;

        public static final int iv_ble_getting_00120 = 0x7f0801e7;

        public static final int iv_ble_getting_00121 = 0x7f0801e8;

        public static final int iv_ble_getting_00122 = 0x7f0801e9;

        public static final int iv_ble_getting_00123 = 0x7f0801ea;

        public static final int iv_ble_getting_00124 = 0x7f0801eb;

        public static final int iv_ble_getting_00125 = 0x7f0801ec;

        public static final int iv_ble_getting_00126 = 0x7f0801ed;

        public static final int iv_ble_getting_00127 = 0x7f0801ee;

        public static final int iv_ble_getting_00128 = 0x7f0801ef;

        public static final int iv_ble_getting_00129 = 0x7f0801f0;

        public static final int iv_ble_getting_00130 = 0x7f0801f1;

        public static final int iv_ble_getting_00131 = 0x7f0801f2;

        public static final int iv_ble_getting_00132 = 0x7f0801f3;

        public static final int iv_ble_getting_00133 = 0x7f0801f4;

        public static final int loading_white = 0x7f08035d;

        public static final int pop_selector_bottom = 0x7f0803a6;

        public static final int pop_selector_cancel = 0x7f0803a7;

        public static final int pop_selector_cancel_square = 0x7f0803a8;

        public static final int pop_selector_center = 0x7f0803a9;

        public static final int pop_selector_top = 0x7f0803aa;

        public static final int pop_shape_bg = 0x7f0803ab;

        public static final int sample_footer_loading = 0x7f0803ae;

        public static final int sample_footer_loading_progress = 0x7f0803af;

        public static final int selector_red = 0x7f0803c7;

        public static final int shape_round_white = 0x7f0803c8;

        public static final int transparent_bg = 0x7f0803d5;

    }

    public static final class id {
        private id() {}

        public static final int BLOCK = 0x7f0a0001;

        public static final int BOTH = 0x7f0a0002;

        public static final int BOTTOM = 0x7f0a0003;

        public static final int BaseQuickAdapter_databinding_support = 0x7f0a0006;

        public static final int BaseQuickAdapter_dragging_support = 0x7f0a0007;

        public static final int BaseQuickAdapter_swiping_support = 0x7f0a0008;

        public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0009;

        public static final int NONE = 0x7f0a001c;

        public static final int NORMAL = 0x7f0a001d;

        public static final int SELECT = 0x7f0a0020;

        public static final int TOP = 0x7f0a0028;

        public static final int TRIANGLE = 0x7f0a002b;

        public static final int close = 0x7f0a00c1;

        public static final int container = 0x7f0a00c7;

        public static final int empty_view = 0x7f0a0104;

        public static final int iv_getting = 0x7f0a01c4;

        public static final int iv_title = 0x7f0a0223;

        public static final int ll = 0x7f0a0259;

        public static final int loading_progress = 0x7f0a02dd;

        public static final int loading_text = 0x7f0a02de;

        public static final int loading_view = 0x7f0a02e0;

        public static final int msg = 0x7f0a0312;

        public static final int ok = 0x7f0a0345;

        public static final int refreshLayout = 0x7f0a0386;

        public static final int rl = 0x7f0a0390;

        public static final int rl_titlebar = 0x7f0a03bb;

        public static final int rtv_msg_tip = 0x7f0a03c4;

        public static final int rv_list = 0x7f0a03c5;

        public static final int rv_list1 = 0x7f0a03c6;

        public static final int rvp_fragment_container = 0x7f0a03c8;

        public static final int swipeLayout = 0x7f0a0434;

        public static final int titlebar_iv_left = 0x7f0a046b;

        public static final int titlebar_iv_right = 0x7f0a046c;

        public static final int titlebar_tv = 0x7f0a046d;

        public static final int titlebar_tv_left = 0x7f0a046e;

        public static final int titlebar_tv_right = 0x7f0a046f;

        public static final int toolbar = 0x7f0a0471;

        public static final int toolbar_title = 0x7f0a0472;

        public static final int tv_camera = 0x7f0a04cb;

        public static final int tv_cancel = 0x7f0a04cc;

        public static final int tv_content = 0x7f0a04de;

        public static final int tv_explain = 0x7f0a0504;

        public static final int tv_file = 0x7f0a0506;

        public static final int tv_loading = 0x7f0a0535;

        public static final int tv_prompt = 0x7f0a0580;

        public static final int tv_sure = 0x7f0a05bb;

        public static final int tv_tab_title = 0x7f0a05bd;

        public static final int webView = 0x7f0a0638;

    }

    public static final class integer {
        private integer() {}

        public static final int pop_animation_duration = 0x7f0b002d;

    }

    public static final class layout {
        private layout() {}

        public static final int activity_web = 0x7f0d0057;

        public static final int def_load_more_failed = 0x7f0d006c;

        public static final int def_loading = 0x7f0d006d;

        public static final int dialog_camero_show = 0x7f0d0082;

        public static final int dialog_picker_pictrue = 0x7f0d0093;

        public static final int dialog_simple = 0x7f0d0099;

        public static final int dialog_transfer = 0x7f0d009e;

        public static final int empty_view = 0x7f0d00a8;

        public static final int fragment_twk_web = 0x7f0d00b9;

        public static final int include_title_bar = 0x7f0d00bb;

        public static final int layout_recyclerview = 0x7f0d00d4;

        public static final int layout_tab = 0x7f0d00d5;

        public static final int not_loading = 0x7f0d0105;

        public static final int progress_loading = 0x7f0d0128;

        public static final int progress_loading2 = 0x7f0d0129;

        public static final int rvp_fragment_container = 0x7f0d012d;

    }

    public static final class mipmap {
        private mipmap() {}

        public static final int compose = 0x7f0f00b1;

        public static final int empty_img = 0x7f0f00b2;

        public static final int ic_arrow_back_white_24dp = 0x7f0f00b3;

        public static final int ic_back = 0x7f0f00b4;

        public static final int ic_launcher = 0x7f0f00b5;

        public static final int ic_launcher_round = 0x7f0f00b6;

    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f120044;

        public static final int dialog_negative = 0x7f12006e;

        public static final int dialog_positive = 0x7f12006f;

        public static final int load_failed = 0x7f120085;

        public static final int loading = 0x7f120086;

    }

    public static final class style {
        private style() {}

        public static final int CustomDialogTheme = 0x7f130118;

        public static final int LoadingDialog = 0x7f130122;

        public static final int MyToolbar = 0x7f130137;

        public static final int PopDownWindow = 0x7f130146;

        public static final int PopWindowAnimation = 0x7f130147;

        public static final int PopWindowStyle = 0x7f130148;

        public static final int TextViewSubhead = 0x7f1301f2;

        public static final int TextViewTitle = 0x7f1301f3;

        public static final int ToolBarTitle = 0x7f1302bd;

        public static final int emotion_editview = 0x7f13042c;

        public static final int titlestyle = 0x7f130435;

        public static final int toolBar = 0x7f130436;

    }

    public static final class styleable {
        private styleable() {}

        public static final int[] MsgView = {
            0x7f040380, 0x7f040381, 0x7f040382, 0x7f040383,
            0x7f040384, 0x7f040385
        };

        public static final int MsgView_mv_backgroundColor = 0;

        public static final int MsgView_mv_cornerRadius = 1;

        public static final int MsgView_mv_isRadiusHalfHeight = 2;

        public static final int MsgView_mv_isWidthHeightEqual = 3;

        public static final int MsgView_mv_strokeColor = 4;

        public static final int MsgView_mv_strokeWidth = 5;

        public static final int[] RecyclerViewPager = {
            0x7f0403fd, 0x7f0403fe, 0x7f0403ff
        };

        public static final int RecyclerViewPager_rvp_flingFactor = 0;

        public static final int RecyclerViewPager_rvp_singlePageFling = 1;

        public static final int RecyclerViewPager_rvp_triggerOffset = 2;

        public static final int[] SlidingTabLayout = {
            0x7f040556, 0x7f040557, 0x7f040558, 0x7f04055c,
            0x7f04055d, 0x7f04055e, 0x7f04055f, 0x7f040560,
            0x7f040561, 0x7f040562, 0x7f040563, 0x7f040564,
            0x7f040565, 0x7f040566, 0x7f040567, 0x7f040568,
            0x7f040569, 0x7f04056a, 0x7f04056b, 0x7f04056c,
            0x7f04056d, 0x7f04056e, 0x7f04056f, 0x7f040570,
            0x7f040571
        };

        public static final int SlidingTabLayout_tl_divider_color = 0;

        public static final int SlidingTabLayout_tl_divider_padding = 1;

        public static final int SlidingTabLayout_tl_divider_width = 2;

        public static final int SlidingTabLayout_tl_indicator_color = 3;

        public static final int SlidingTabLayout_tl_indicator_corner_radius = 4;

        public static final int SlidingTabLayout_tl_indicator_gravity = 5;

        public static final int SlidingTabLayout_tl_indicator_height = 6;

        public static final int SlidingTabLayout_tl_indicator_margin_bottom = 7;

        public static final int SlidingTabLayout_tl_indicator_margin_left = 8;

        public static final int SlidingTabLayout_tl_indicator_margin_right = 9;

        public static final int SlidingTabLayout_tl_indicator_margin_top = 10;

        public static final int SlidingTabLayout_tl_indicator_style = 11;

        public static final int SlidingTabLayout_tl_indicator_width = 12;

        public static final int SlidingTabLayout_tl_indicator_width_equal_title = 13;

        public static final int SlidingTabLayout_tl_tab_padding = 14;

        public static final int SlidingTabLayout_tl_tab_space_equal = 15;

        public static final int SlidingTabLayout_tl_tab_width = 16;

        public static final int SlidingTabLayout_tl_textAllCaps = 17;

        public static final int SlidingTabLayout_tl_textBold = 18;

        public static final int SlidingTabLayout_tl_textSelectColor = 19;

        public static final int SlidingTabLayout_tl_textUnselectColor = 20;

        public static final int SlidingTabLayout_tl_textsize = 21;

        public static final int SlidingTabLayout_tl_underline_color = 22;

        public static final int SlidingTabLayout_tl_underline_gravity = 23;

        public static final int SlidingTabLayout_tl_underline_height = 24;

    }

}
