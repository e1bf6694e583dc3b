package com.fenlelin.shufajia;

public final class R {
    public static final class anim {
        public static final int back_in_to_left=0x7f040000;
        public static final int back_out_from_right=0x7f040001;
        public static final int goto_in_from_right=0x7f040002;
        public static final int goto_out_to_left=0x7f040003;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int background=0x7f050000;
        public static final int fontcolor=0x7f050001;
        public static final int shufa=0x7f050002;
        public static final int software_textColor_selected=0x7f050003;
        public static final int software_textColor_unselected=0x7f050004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
        public static final int gongnengzihao=0x7f060002;
        public static final int xiefa_button=0x7f060012;
        public static final int xiefa_et=0x7f06000d;
        public static final int xiefa_font1=0x7f060005;
        public static final int xiefa_font2=0x7f060006;
        public static final int xiefa_font3=0x7f060007;
        public static final int xiefa_gv=0x7f06000e;
        public static final int xiefa_img1=0x7f060003;
        public static final int xiefa_img2=0x7f060004;
        public static final int xiefa_img3_1=0x7f060008;
        public static final int xiefa_img3_2=0x7f060009;
        public static final int xiefa_img4=0x7f06000c;
        public static final int xiefa_img8_1=0x7f060010;
        public static final int xiefa_img8_2=0x7f060011;
        public static final int xiefa_img9=0x7f06000f;
        public static final int xiefa_margin1=0x7f06000a;
        public static final int xiefa_margin2=0x7f06000b;
    }
    public static final class drawable {
        public static final int android_shuban_anniuditu2x=0x7f020000;
        public static final int android_shuban_guanyutubiao2x=0x7f020001;
        public static final int android_shuban_jiaochengtubiao2x=0x7f020002;
        public static final int android_shuban_shezhi_chanpintese=0x7f020003;
        public static final int android_shuban_shezhi_erweimaxiazai=0x7f020004;
        public static final int android_shuban_shezhi_fenxiang=0x7f020005;
        public static final int android_shuban_shezhi_jianchagengxin=0x7f020006;
        public static final int android_shuban_shezhi_jiechushouquan=0x7f020007;
        public static final int android_shuban_shezhi_pingjiayixia=0x7f020008;
        public static final int android_shuban_shezhi_saomiaoerweima=0x7f020009;
        public static final int android_shuban_shezhi_yijianfankui=0x7f02000a;
        public static final int android_shuban_shezhitubiao2x=0x7f02000b;
        public static final int android_shuban_shiping_jianer2x=0x7f02000c;
        public static final int android_shuban_shiping_jiansan2x=0x7f02000d;
        public static final int android_shuban_shiping_jianyi2x=0x7f02000e;
        public static final int android_shuban_shiping_kuang2x=0x7f02000f;
        public static final int android_shuban_shiping_tiaosutiao2x=0x7f020010;
        public static final int android_shuban_shiping_yuansu2x=0x7f020011;
        public static final int android_shuban_shouyeanniuditu2x=0x7f020012;
        public static final int android_shuban_shouyeguanyu2x=0x7f020013;
        public static final int android_shuban_shouyejiaocheng2x=0x7f020014;
        public static final int android_shuban_shouyeshezhi2x=0x7f020015;
        public static final int android_shuban_shouyetuijian2x=0x7f020016;
        public static final int android_shuban_shouyexiahuaxian2x=0x7f020017;
        public static final int android_shuban_shouyexiefa2x=0x7f020018;
        public static final int android_shuban_tuijiantubiao2x=0x7f020019;
        public static final int android_shuban_xiahuaxian2x=0x7f02001a;
        public static final int android_shuban_xiefa_cebiananniu2x=0x7f02001b;
        public static final int android_shuban_xiefa_daziditu2x=0x7f02001c;
        public static final int android_shuban_xiefa_dazikuang2x=0x7f02001d;
        public static final int android_shuban_xiefa_jingzi2x=0x7f02001e;
        public static final int android_shuban_xiefa_jingzixian2x=0x7f02001f;
        public static final int android_shuban_xiefa_mizi2x=0x7f020020;
        public static final int android_shuban_xiefa_mizixian2x=0x7f020021;
        public static final int android_shuban_xiefa_shizi2x=0x7f020022;
        public static final int android_shuban_xiefa_shizixian2x=0x7f020023;
        public static final int android_shuban_xiefa_shurulan2x=0x7f020024;
        public static final int android_shuban_xiefa_xianshikuang2x=0x7f020025;
        public static final int android_shuban_xiefa_xiaozianniu2x=0x7f020026;
        public static final int android_shuban_xiefa_zitiao2x=0x7f020027;
        public static final int android_shuban_xiefatubiao2x=0x7f020028;
        public static final int anjian_bj=0x7f020029;
        public static final int bj=0x7f02002a;
        public static final int daohanglan_shang=0x7f02002b;
        public static final int dimens=0x7f02002c;
        public static final int fanhui_nor=0x7f02002d;
        public static final int fanhui_pressed=0x7f02002e;
        public static final int gengduo2x=0x7f02002f;
        public static final int gengduo_pressed=0x7f020030;
        public static final int guanyu_shufajia=0x7f020031;
        public static final int ic_launcher=0x7f020032;
        public static final int ic_preference_single_normal=0x7f020033;
        public static final int icon=0x7f020034;
        public static final int loading=0x7f020035;
        public static final int preference_back=0x7f020036;
        public static final int preference_more=0x7f020037;
        public static final int preference_sousuo=0x7f020038;
        public static final int preference_textview=0x7f020039;
        public static final int preference_yao=0x7f02003a;
        public static final int shezhi_bj=0x7f02003b;
        public static final int sousuo_anniu_normal=0x7f02003c;
        public static final int sousuo_anniu_pressed=0x7f02003d;
        public static final int yaoyiyao_normal=0x7f02003e;
        public static final int yaoyiyao_pressed=0x7f02003f;
    }
    public static final class id {
        public static final int action_settings=0x7f0a003c;
        public static final int appcost=0x7f0a000f;
        public static final int appname=0x7f0a000e;
        public static final int baidulianmeng=0x7f0a001c;
        public static final int bt_clear=0x7f0a0039;
        public static final int bt_share=0x7f0a003b;
        public static final int bt_visible=0x7f0a003a;
        public static final int dazikuang=0x7f0a0031;
        public static final int imageView1=0x7f0a0003;
        public static final int imageView2=0x7f0a0004;
        public static final int imageView4=0x7f0a0028;
        public static final int iv_list_jiaocheng=0x7f0a000b;
        public static final int iv_list_tuijian=0x7f0a000d;
        public static final int iv_xiefa_daziditu=0x7f0a002e;
        public static final int iv_xiefa_dazikuang=0x7f0a002f;
        public static final int iv_xiefa_guanyu=0x7f0a001a;
        public static final int iv_xiefa_jiaocheng=0x7f0a0011;
        public static final int iv_xiefa_mizixian=0x7f0a0030;
        public static final int iv_xiefa_tuijian=0x7f0a0017;
        public static final int iv_xiefa_xiefa=0x7f0a0014;
        public static final int jingzi=0x7f0a0033;
        public static final int layout_adview=0x7f0a0008;
        public static final int linearLayout=0x7f0a001f;
        public static final int linearLayout1=0x7f0a0001;
        public static final int linearLayout2=0x7f0a0026;
        public static final int linearLayout3=0x7f0a002c;
        public static final int ll_button=0x7f0a0038;
        public static final int ll_xiefa_guanyu=0x7f0a0019;
        public static final int ll_xiefa_jiaocheng=0x7f0a0010;
        public static final int ll_xiefa_tuijian=0x7f0a0016;
        public static final int ll_xiefa_xiefa=0x7f0a0013;
        public static final int lv_jiaocheng=0x7f0a0009;
        public static final int lv_tuijian=0x7f0a001e;
        public static final int mizi=0x7f0a0035;
        public static final int mylinear=0x7f0a0007;
        public static final int mylinearlayout=0x7f0a0025;
        public static final int nowTime=0x7f0a0022;
        public static final int relative=0x7f0a001d;
        public static final int rl_dazikuang=0x7f0a002d;
        public static final int rl_jingzi=0x7f0a0032;
        public static final int rl_list_jiaocheng=0x7f0a000a;
        public static final int rl_mizi=0x7f0a0034;
        public static final int rl_shizi=0x7f0a0036;
        public static final int rl_xianshikuang=0x7f0a0027;
        public static final int rl_xiefa_tubiao=0x7f0a0002;
        public static final int rl_xiefa_xiahuaxian=0x7f0a0006;
        public static final int seekBar=0x7f0a0023;
        public static final int shizi=0x7f0a0037;
        public static final int shurulan=0x7f0a002a;
        public static final int surfaceView1=0x7f0a0020;
        public static final int totleTime=0x7f0a0024;
        public static final int tv2_mainactivity=0x7f0a0015;
        public static final int tv4_mainactivity=0x7f0a0018;
        public static final int tv5_mainactivity=0x7f0a001b;
        public static final int tv_gridview=0x7f0a0000;
        public static final int tv_list_jiaocheng_title=0x7f0a000c;
        public static final int tv_mainactivity=0x7f0a0012;
        public static final int tv_xiefa_title=0x7f0a0005;
        public static final int videoView=0x7f0a0021;
        public static final int xianshikuang=0x7f0a0029;
        public static final int zitiao=0x7f0a002b;
    }
    public static final class layout {
        public static final int gridview_wenzi=0x7f030000;
        public static final int guanyu_activity=0x7f030001;
        public static final int jiaocheng_activity=0x7f030002;
        public static final int list_jiaocheng=0x7f030003;
        public static final int list_tuijian=0x7f030004;
        public static final int main_activity=0x7f030005;
        public static final int shezhi_activity=0x7f030006;
        public static final int tuijian_activity=0x7f030007;
        public static final int video=0x7f030008;
        public static final int xiefa_activity=0x7f030009;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int clear=0x7f07000a;
        public static final int guanyu=0x7f070009;
        public static final int hello_world=0x7f070002;
        public static final int jiaocheng=0x7f070004;
        public static final int jingpintuijian=0x7f070006;
        public static final int search=0x7f07000d;
        public static final int share=0x7f07000c;
        public static final int shezhi=0x7f070007;
        public static final int tuiguang=0x7f070005;
        public static final int tuijian=0x7f070008;
        public static final int visible=0x7f07000b;
        public static final int xiefa=0x7f070003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
    }
}
