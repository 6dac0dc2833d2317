package com.example.picselectlib;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_in_top = 2130772015;
        public static final int slide_out_top = 2130772017;

        private anim() {
        }
    }

    public static final class color {
        public static final int E9F1FE = 2131034112;
        public static final int bg_color = 2131034147;
        public static final int bg_color2 = 2131034148;
        public static final int black = 2131034149;
        public static final int black_33 = 2131034150;
        public static final int black_edit = 2131034151;
        public static final int cccccc = 2131034164;
        public static final int color_00000000 = 2131034180;
        public static final int color_00E5FF = 2131034181;
        public static final int color_05C291 = 2131034182;
        public static final int color_102649 = 2131034183;
        public static final int color_1890FF = 2131034184;
        public static final int color_19AAAC = 2131034185;
        public static final int color_2381FD = 2131034187;
        public static final int color_2799FE = 2131034189;
        public static final int color_29BFC1 = 2131034190;
        public static final int color_333333 = 2131034191;
        public static final int color_33D4C1 = 2131034192;
        public static final int color_39DCB3 = 2131034193;
        public static final int color_3A6EFF = 2131034194;
        public static final int color_4B7AFF = 2131034195;
        public static final int color_4F43C7 = 2131034196;
        public static final int color_5BDA6B = 2131034197;
        public static final int color_5C4DBA = 2131034198;
        public static final int color_5D71FF = 2131034199;
        public static final int color_666666 = 2131034200;
        public static final int color_697895 = 2131034201;
        public static final int color_888888 = 2131034202;
        public static final int color_969696 = 2131034203;
        public static final int color_999999 = 2131034204;
        public static final int color_B27427 = 2131034205;
        public static final int color_D3EAFF = 2131034206;
        public static final int color_E3ECFE = 2131034207;
        public static final int color_E4E4EE = 2131034208;
        public static final int color_EC625E = 2131034209;
        public static final int color_ECECEC = 2131034210;
        public static final int color_EE1F2A = 2131034211;
        public static final int color_EEEEEE = 2131034212;
        public static final int color_EEFAFA = 2131034213;
        public static final int color_F13E23 = 2131034214;
        public static final int color_F27E35 = 2131034215;
        public static final int color_F2F7FA = 2131034216;
        public static final int color_F35D57 = 2131034217;
        public static final int color_F3F6FE = 2131034218;
        public static final int color_F6F6F6 = 2131034219;
        public static final int color_F6FFFF = 2131034220;
        public static final int color_F79B47 = 2131034221;
        public static final int color_F8B551 = 2131034222;
        public static final int color_F8F9FE = 2131034223;
        public static final int color_F9733D = 2131034224;
        public static final int color_F9DFB3 = 2131034225;
        public static final int color_FBC525 = 2131034226;
        public static final int color_FC656C = 2131034227;
        public static final int color_FCEEB8 = 2131034228;
        public static final int color_FCF46A = 2131034229;
        public static final int color_FF5624 = 2131034230;
        public static final int color_FFA986 = 2131034231;
        public static final int color_FFCC00 = 2131034232;
        public static final int color_FFEDE8 = 2131034233;
        public static final int color_FFF3F3 = 2131034234;
        public static final int color_d2d2d2 = 2131034236;
        public static final int color_d31000 = 2131034237;
        public static final int color_e3e3e3 = 2131034238;
        public static final int color_e7e7e7 = 2131034239;
        public static final int color_eeeeee = 2131034240;
        public static final int color_f4f4f4 = 2131034242;
        public static final int color_f9fafe = 2131034243;
        public static final int color_fb0f0f = 2131034244;
        public static final int line_DCDCDC = 2131034323;
        public static final int line_color = 2131034324;
        public static final int pickerview_bgColor_default = 2131034418;
        public static final int pickerview_bgColor_overlay = 2131034419;
        public static final int pickerview_bg_topbar = 2131034420;
        public static final int pickerview_timebtn_nor = 2131034421;
        public static final int pickerview_timebtn_pre = 2131034422;
        public static final int pickerview_topbar_title = 2131034423;
        public static final int pickerview_wheelview_textcolor_center = 2131034424;
        public static final int pickerview_wheelview_textcolor_divider = 2131034425;
        public static final int pickerview_wheelview_textcolor_out = 2131034426;
        public static final int purple_200 = 2131034437;
        public static final int purple_500 = 2131034438;
        public static final int purple_700 = 2131034439;
        public static final int teal_200 = 2131034456;
        public static final int teal_700 = 2131034457;
        public static final int text_color = 2131034460;
        public static final int text_gray = 2131034462;
        public static final int text_h2_color = 2131034463;
        public static final int themeColor = 2131034464;
        public static final int transparent = 2131034468;
        public static final int white = 2131034470;

        private color() {
        }
    }

    public static final class drawable {
        public static final int pic_select = 2131165495;
        public static final int popup_background = 2131165496;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int back_black = 2131558404;
        public static final int ic_launcher = 2131558500;
        public static final int ic_launcher_round = 2131558501;
        public static final int ic_rb_select = 2131558550;
        public static final int ic_rb_unselect = 2131558551;
        public static final int play = 2131558635;

        private mipmap() {
        }
    }

    public static final class id {
        public static final int explanation_text;
        public static final int iv_back;
        public static final int iv_media;
        public static final int iv_select;
        public static final int iv_video;
        public static final int ll_permissions_container;
        public static final int media_base_right;
        public static final int photoView;
        public static final int recyclerView;
        public static final int tv_duration;
        public static final int tv_main_title;
        public static final int tv_permission_desc;
        public static final int tv_permission_title;

        static {
            explanation_text = 2131231106;
            iv_back = 2131231331;
            iv_media = 2131231351;
            iv_select = 2131231355;
            iv_video = 2131231359;
            ll_permissions_container = 2131231401;
            media_base_right = 2131231450;
            photoView = 2131231614;
            recyclerView = 2131231684;
            tv_duration = 2131232038;
            tv_main_title = 2131232050;
            tv_permission_desc = 2131232053;
            tv_permission_title = 2131232054;
        }

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_media_select;
        public static final int item_media;
        public static final int item_permission_description;
        public static final int item_preview;
        public static final int popup_multi_permission_description;
        public static final int popup_permission_explanation;

        static {
            activity_media_select = 2131427391;
            item_media = 2131427548;
            item_permission_description = 2131427552;
            item_preview = 2131427555;
            popup_multi_permission_description = 2131427670;
            popup_permission_explanation = 2131427671;
        }

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755167;

        private string() {
        }
    }

    public static final class style {
        public static final int PopupAnimation;

        static {
            PopupAnimation = 2131820817;
        }

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951617;
        public static final int data_extraction_rules = 2131951618;
        public static final int file_paths = 2131951619;

        private xml() {
        }
    }
}
