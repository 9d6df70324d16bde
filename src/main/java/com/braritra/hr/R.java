package com.braritra.hr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
    }
    public static final class color {
        public static final int black_overlay=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050003;
        public static final int activity_vertical_margin=0x7f050004;
        public static final int first_page_button_layout_margin_right=0x7f050001;
        public static final int first_page_button_layout_margin_top=0x7f050002;
        public static final int first_page_button_margin=0x7f050000;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int button=0x7f020001;
        public static final int button_glass=0x7f020002;
        public static final int buttonzoomin=0x7f020003;
        public static final int buttonzoomout=0x7f020004;
        public static final int compas=0x7f020005;
        public static final int glass_button=0x7f020006;
        public static final int glass_button_hover=0x7f020007;
        public static final int glass_button_press=0x7f020008;
        public static final int glassdefault=0x7f020009;
        public static final int glasshover=0x7f02000a;
        public static final int glasspress=0x7f02000b;
        public static final int go=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int logo256=0x7f02000e;
        public static final int marker=0x7f02000f;
        public static final int prayer_background=0x7f020010;
        public static final int t0=0x7f020011;
        public static final int t1=0x7f020012;
        public static final int t2=0x7f020013;
        public static final int t3=0x7f020014;
        public static final int t4=0x7f020015;
        public static final int toggle_glass=0x7f020016;
        public static final int toggle_on_button=0x7f020017;
        public static final int zoom_in=0x7f020018;
        public static final int zoom_in_hover=0x7f020019;
        public static final int zoom_in_press=0x7f02001a;
        public static final int zoom_out=0x7f02001b;
        public static final int zoom_out_hover=0x7f02001c;
        public static final int zoom_out_press=0x7f02001d;
    }
    public static final class id {
        public static final int about_full_screen_content=0x7f080000;
        public static final int backbutton=0x7f080015;
        public static final int bio_full_screen_content=0x7f080002;
        public static final int btnAbout=0x7f08000d;
        public static final int btnDoa=0x7f080010;
        public static final int btnEmamLife=0x7f08000f;
        public static final int btnLoc=0x7f08000c;
        public static final int btnMap=0x7f08000e;
        public static final int check_font_full_screen_content=0x7f080004;
        public static final int custom_font_button=0x7f080007;
        public static final int default_font_button=0x7f080006;
        public static final int feature_full_screen_content=0x7f080008;
        public static final int feature_header=0x7f080009;
        public static final int fullscreen_content=0x7f08000b;
        public static final int header_activity_title=0x7f080020;
        public static final int header_container=0x7f08001f;
        public static final int hl_imgv_icon=0x7f080021;
        public static final int iv_compas=0x7f080018;
        public static final int layer_icon=0x7f080023;
        public static final int layer_name=0x7f080022;
        public static final int lsItems=0x7f08001c;
        public static final int ls_features=0x7f08000a;
        public static final int ls_tels=0x7f08001e;
        public static final int lst_prayers=0x7f080025;
        public static final int map=0x7f080012;
        public static final int map_full_screen_contetnt=0x7f080011;
        public static final int prayer_full_screen_content=0x7f080019;
        public static final int search=0x7f080017;
        public static final int search_full_screen_content=0x7f08001b;
        public static final int tel_full_screen_content=0x7f08001d;
        public static final int tv_about_content=0x7f080001;
        public static final int tv_adab=0x7f080003;
        public static final int tv_prayer=0x7f080024;
        public static final int tv_prayer_details=0x7f08001a;
        public static final int tv_select_first_true_font=0x7f080005;
        public static final int whereiam=0x7f080016;
        public static final int zoomin=0x7f080013;
        public static final int zoomout=0x7f080014;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_biography=0x7f030001;
        public static final int activity_check_font=0x7f030002;
        public static final int activity_feature=0x7f030003;
        public static final int activity_main=0x7f030004;
        public static final int activity_map=0x7f030005;
        public static final int activity_prayer=0x7f030006;
        public static final int activity_search=0x7f030007;
        public static final int activity_tels=0x7f030008;
        public static final int check_font_compatibility=0x7f030009;
        public static final int header_layout=0x7f03000a;
        public static final int layer_details=0x7f03000b;
        public static final int prayer_details=0x7f03000c;
        public static final int select_prayer_view=0x7f03000d;
    }
    public static final class string {
        public static final int about_content=0x7f06001e;
        public static final int about_label=0x7f06000d;
        public static final int adab=0x7f060005;
        public static final int app_name=0x7f060009;
        public static final int back=0x7f060013;
        public static final int doa_label=0x7f06000b;
        public static final int emam_life=0x7f060015;
        public static final int first_font=0x7f060017;
        public static final int legend_label=0x7f060018;
        public static final int location_label=0x7f06000c;
        public static final int map_label=0x7f06000a;
        public static final int p_amin_detail=0x7f060006;
        public static final int p_amin_name=0x7f060001;
        public static final int p_ashora_detail=0x7f060007;
        public static final int p_ashora_name=0x7f060002;
        public static final int p_tavasol_detail=0x7f060008;
        public static final int p_tavasol_name=0x7f060003;
        public static final int p_ziarat_detail=0x7f060004;
        public static final int p_ziarat_name=0x7f060000;
        public static final int please_enter_string=0x7f060010;
        public static final int please_wait=0x7f060022;
        public static final int poi_icon=0x7f060011;
        public static final int second_font=0x7f060019;
        public static final int select_first_true_font=0x7f06001a;
        public static final int title_activity_about=0x7f06001c;
        public static final int title_activity_biography=0x7f06001b;
        public static final int title_activity_check_font=0x7f060016;
        public static final int title_activity_check_font_compatibility=0x7f060021;
        public static final int title_activity_feature=0x7f06001f;
        public static final int title_activity_map=0x7f06000e;
        public static final int title_activity_prayer=0x7f06001d;
        public static final int title_activity_prayers=0x7f060014;
        public static final int title_activity_search=0x7f06000f;
        public static final int title_activity_tels=0x7f060020;
        public static final int whereiam=0x7f060012;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int ButtonBar=0x7f070003;
        public static final int ButtonBarButton=0x7f070004;
        public static final int FullscreenActionBarStyle=0x7f070005;
        public static final int FullscreenTheme=0x7f070002;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme={
            0x7f010000, 0x7f010001
        };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle=1;
        public static final int ButtonBarContainerTheme_buttonBarStyle=0;
    }
}
