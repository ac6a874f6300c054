package valrarix._engine;

public final class R {
    public static final class array {
        public static final int array_012=0x7f070004;
        public static final int array_10=0x7f070007;
        public static final int array_210=0x7f070003;
        public static final int array_5210=0x7f070002;
        public static final int array_colors=0x7f070009;
        public static final int array_colors_desc=0x7f070008;
        public static final int array_enabledisable=0x7f070005;
        public static final int array_highmedlow=0x7f070000;
        public static final int array_rightleft=0x7f070006;
        public static final int array_veryhighmedlow=0x7f070001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int bamboo=0x7f020000;
        public static final int color_picker_frame=0x7f020001;
        public static final int color_picker_hues=0x7f020002;
        public static final int fifty_percent_black=0x7f020003;
        public static final int fluff=0x7f020004;
        public static final int godray=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int preferencecolor_swatch=0x7f020007;
        public static final int thumbnail=0x7f020008;
        public static final int twentyfive_percent_black=0x7f020009;
        public static final int white=0x7f02000a;
    }
    public static final class id {
        public static final int ButtonLayoutBottom=0x7f08001a;
        public static final int LinearLayout01=0x7f08002f;
        public static final int SliderBar=0x7f080031;
        public static final int SliderLabelCenter=0x7f08002e;
        public static final int SliderLabelLeft=0x7f080030;
        public static final int SliderLabelRight=0x7f080032;
        public static final int TextView01=0x7f080013;
        public static final int TextView02=0x7f080008;
        public static final int TextView03=0x7f080009;
        public static final int TextView04=0x7f08000a;
        public static final int TextView05=0x7f08000b;
        public static final int TextView06=0x7f080006;
        public static final int alpha=0x7f080004;
        public static final int button_1=0x7f08001b;
        public static final int button_2=0x7f08001c;
        public static final int button_3=0x7f08001d;
        public static final int button_4=0x7f08001e;
        public static final int button_5=0x7f08001f;
        public static final int button_close=0x7f08000d;
        public static final int button_settings=0x7f080012;
        public static final int button_takeme=0x7f08000c;
        public static final int button_upgrade=0x7f080028;
        public static final int button_web=0x7f080029;
        public static final int buttons_linearlayout=0x7f080027;
        public static final int gamesurfaceview=0x7f080019;
        public static final int horizlayout=0x7f08002b;
        public static final int horizlayout2=0x7f08002c;
        public static final int horizlayout3=0x7f08002d;
        public static final int howto_description=0x7f080007;
        public static final int howto_landscape_column1=0x7f080010;
        public static final int howto_landscape_column2=0x7f080011;
        public static final int howto_landscape_columncontainer=0x7f08000f;
        public static final int howto_linearlayout=0x7f080005;
        public static final int hue=0x7f080001;
        public static final int label_main=0x7f080016;
        public static final int label_summary=0x7f080017;
        public static final int main_summary_layout=0x7f080015;
        public static final int preview=0x7f080000;
        public static final int saturation=0x7f080002;
        public static final int swatch=0x7f080018;
        public static final int upgrade_link=0x7f08000e;
        public static final int upsell_bullet1=0x7f080022;
        public static final int upsell_bullet2=0x7f080023;
        public static final int upsell_bullet3=0x7f080024;
        public static final int upsell_bullet4=0x7f080025;
        public static final int upsell_bullet5=0x7f080026;
        public static final int upsell_desc=0x7f080021;
        public static final int upsell_header=0x7f080020;
        public static final int upsell_title=0x7f08002a;
        public static final int value=0x7f080003;
        public static final int widget_frame=0x7f080014;
    }
    public static final class layout {
        public static final int color_picker=0x7f030000;
        public static final int howto=0x7f030001;
        public static final int howto_landscape=0x7f030002;
        public static final int howto_nook=0x7f030003;
        public static final int howto_nosupport=0x7f030004;
        public static final int preferencecolor_layout=0x7f030005;
        public static final int testactivitylayout=0x7f030006;
        public static final int upsell=0x7f030007;
        public static final int upsell_landscape=0x7f030008;
        public static final int value_slider=0x7f030009;
    }
    public static final class raw {
        public static final int ab_back_c1=0x7f050000;
        public static final int ab_back_c2=0x7f050001;
        public static final int ab_for1=0x7f050002;
        public static final int ab_for2=0x7f050003;
        public static final int ab_mid1=0x7f050004;
        public static final int ab_mid2=0x7f050005;
        public static final int bg_arc=0x7f050006;
        public static final int godray=0x7f050007;
        public static final int plane_16x16=0x7f050008;
        public static final int plane_debug=0x7f050009;
    }
    public static final class string {
        public static final int DEFAULT_FOG_COLOR=0x7f060020;
        public static final int DEFAULT_LIGHT_COLOR=0x7f060021;
        public static final int DEFAULT_PARTICLE_COLOR=0x7f060022;
        public static final int DEFAULT_TOD1_COLOR=0x7f060023;
        public static final int DEFAULT_TOD2_COLOR=0x7f060024;
        public static final int DEFAULT_TOD3_COLOR=0x7f060025;
        public static final int DEFAULT_TOD4_COLOR=0x7f060026;
        public static final int app_name=0x7f06001d;
        public static final int app_name_paid=0x7f06001e;
        public static final int color_a=0x7f060004;
        public static final int color_dialog_title=0x7f060000;
        public static final int color_h=0x7f060001;
        public static final int color_s=0x7f060002;
        public static final int color_v=0x7f060003;
        public static final int description=0x7f06001f;
        public static final int howto_close=0x7f06000e;
        public static final int howto_getdonation=0x7f06000c;
        public static final int howto_nook_close=0x7f060018;
        public static final int howto_nook_description=0x7f060012;
        public static final int howto_nook_how1=0x7f060013;
        public static final int howto_nook_how2=0x7f060014;
        public static final int howto_nook_how3=0x7f060015;
        public static final int howto_nook_settings=0x7f060017;
        public static final int howto_nook_takeme=0x7f060016;
        public static final int howto_nook_title=0x7f060011;
        public static final int howto_nosupport=0x7f06000f;
        public static final int howto_nosupport_title=0x7f060010;
        public static final int howto_takeme=0x7f06000d;
        public static final int howto_text1=0x7f060006;
        public static final int howto_text1_paid=0x7f060007;
        public static final int howto_text2=0x7f060008;
        public static final int howto_text3=0x7f060009;
        public static final int howto_text4=0x7f06000a;
        public static final int howto_text5=0x7f06000b;
        public static final int howto_title=0x7f060005;
        public static final int pref_cameraspeed=0x7f06003b;
        public static final int pref_cameraspeed_desc=0x7f06003c;
        public static final int pref_defaultcolors=0x7f060038;
        public static final int pref_fogcolor=0x7f06003f;
        public static final int pref_fogcolor_desc=0x7f060040;
        public static final int pref_fogdepth=0x7f060041;
        public static final int pref_fogdepth_desc=0x7f060042;
        public static final int pref_fogstart=0x7f060043;
        public static final int pref_fogstart_desc=0x7f060044;
        public static final int pref_lightcolor=0x7f06003d;
        public static final int pref_lightcolor1=0x7f060030;
        public static final int pref_lightcolor1_desc=0x7f060031;
        public static final int pref_lightcolor2=0x7f060032;
        public static final int pref_lightcolor2_desc=0x7f060033;
        public static final int pref_lightcolor3=0x7f060034;
        public static final int pref_lightcolor3_desc=0x7f060035;
        public static final int pref_lightcolor4=0x7f060036;
        public static final int pref_lightcolor4_desc=0x7f060037;
        public static final int pref_lightcolor_desc=0x7f06003e;
        public static final int pref_particlecolor=0x7f060047;
        public static final int pref_particlecolor_desc=0x7f060048;
        public static final int pref_scenecomplexity=0x7f060039;
        public static final int pref_scenecomplexity_desc=0x7f06003a;
        public static final int pref_superfastday=0x7f06002e;
        public static final int pref_superfastday_desc=0x7f06002f;
        public static final int pref_usegodray=0x7f060049;
        public static final int pref_usegodray_desc=0x7f06004a;
        public static final int pref_usemipmaps=0x7f06004b;
        public static final int pref_usemipmaps_desc=0x7f06004c;
        public static final int pref_useparticles=0x7f060045;
        public static final int pref_useparticles_desc=0x7f060046;
        public static final int pref_usetimeofday=0x7f06002b;
        public static final int pref_usetimeofday_desc=0x7f06002c;
        public static final int title_colorPreferences=0x7f060027;
        public static final int title_fogPreferences=0x7f060028;
        public static final int title_otherPreferences=0x7f060029;
        public static final int title_timeofdaysettings=0x7f06002d;
        public static final int title_todPreferences=0x7f06002a;
        public static final int upsell_close=0x7f06001c;
        public static final int upsell_getfull=0x7f06001a;
        public static final int upsell_text1=0x7f06004d;
        public static final int upsell_text2=0x7f06004e;
        public static final int upsell_text3=0x7f06004f;
        public static final int upsell_text4=0x7f060050;
        public static final int upsell_text5=0x7f060051;
        public static final int upsell_text6=0x7f060052;
        public static final int upsell_title=0x7f060019;
        public static final int upsell_visitwebpage=0x7f06001b;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
