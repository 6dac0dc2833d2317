package com.syvolin.mall;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 2131755167;

        private string() {
        }
    }

    public static final class style {
        public static final int AppNoTitleTheme = 2131820553;
        public static final int AppTheme = 2131820554;
        public static final int MyDialogStyle = 2131820800;
        public static final int TabLayoutTextStyle = 2131820857;
        public static final int Theme_SyvoLinMall = 2131821035;
        public static final int selectTabLayout = 2131821303;
        public static final int unSelectTabLayout = 2131821304;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951617;
        public static final int data_extraction_rules = 2131951618;

        private xml() {
        }
    }

    public static final class drawable {
        public static final int bg_fillet_black_7r = 2131165301;
        public static final int bg_fillet_f2f2f2_20r = 2131165303;
        public static final int bg_fillet_f2f2f2_7r = 2131165304;
        public static final int bg_fillet_fff4f0_line_fe5d27_7r = 2131165307;
        public static final int bg_fillet_white_top_20r = 2131165309;
        public static final int bg_line_black_20r = 2131165327;
        public static final int bg_line_black_5r = 2131165328;
        public static final int bg_search_line_black_2r = 2131165335;
        public static final int bg_white_fill5 = 2131165343;
        public static final int bg_white_fill_10r = 2131165344;
        public static final int ic_launcher_background = 2131165392;
        public static final int ic_launcher_foreground = 2131165393;
        public static final int mall_rb_select = 2131165456;
        public static final int tab_indicatir_f2f2f2_shape = 2131165528;
        public static final int tab_indicatir_white_shape = 2131165529;
        public static final int tab_selected_orange = 2131165532;
        public static final int tab_selected_orange_white = 2131165533;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int aty_mall = 2131427420;
        public static final int aty_my_order = 2131427421;
        public static final int aty_rule = 2131427432;
        public static final int base_layout_empty = 2131427452;
        public static final int base_layout_error = 2131427453;
        public static final int base_layout_loading = 2131427454;
        public static final int base_title_mall = 2131427456;
        public static final int dialog_mall_ok_cancel = 2131427486;
        public static final int dialog_submit_order = 2131427497;
        public static final int fgt_mall_order = 2131427509;
        public static final int item_mall = 2131427545;
        public static final int item_mall_order = 2131427546;
        public static final int item_mall_top = 2131427547;
        public static final int item_rule = 2131427564;
        public static final int item_shop = 2131427579;
        public static final int item_shop_type = 2131427580;

        private layout() {
        }
    }

    public static final class id {
        public static final int addrEt = 2131230795;
        public static final int address_info_ll = 2131230798;
        public static final int appbarlayout = 2131230814;
        public static final int base_title = 2131230848;
        public static final int bottom_ll = 2131230859;
        public static final int clear_search_img = 2131230966;
        public static final int collapsing_tool_bar_test_ctl = 2131230977;
        public static final int consigneeNameEt = 2131230985;
        public static final int consigneePhoneEt = 2131230986;
        public static final int createTime = 2131230998;
        public static final int deliveryType = 2131231018;
        public static final int dialogOrderPrice = 2131231039;
        public static final int dialogOrderPriceUnit = 2131231040;
        public static final int dialogOrderUnit = 2131231041;
        public static final int dialog_content_tv = 2131231044;
        public static final int dialog_order_value = 2131231046;
        public static final int dialog_rv = 2131231048;
        public static final int dialog_title_tv = 2131231051;
        public static final int dj_ll = 2131231065;
        public static final int info_recy = 2131231205;
        public static final int itemMallUnderPrice = 2131231229;
        public static final int item_mall_cl = 2131231261;
        public static final int item_mall_exchange = 2131231262;
        public static final int item_mall_img = 2131231263;
        public static final int item_mall_ll = 2131231264;
        public static final int item_mall_price = 2131231265;
        public static final int item_mall_price_unit = 2131231266;
        public static final int item_mall_sales_volume = 2131231267;
        public static final int item_mall_spu_name = 2131231268;
        public static final int item_mall_top_img = 2131231269;
        public static final int item_mall_top_ll = 2131231270;
        public static final int item_mall_top_name = 2131231271;
        public static final int item_mall_top_price = 2131231272;
        public static final int item_mall_top_price_unit = 2131231273;
        public static final int item_mall_top_under_price = 2131231274;
        public static final int item_mall_top_unit = 2131231275;
        public static final int item_mall_top_value = 2131231276;
        public static final int item_mall_unit = 2131231277;
        public static final int item_mall_value = 2131231278;
        public static final int item_order_icon = 2131231283;
        public static final int item_order_num = 2131231284;
        public static final int item_order_rv = 2131231286;
        public static final int item_order_shop_name = 2131231287;
        public static final int item_rule_integral = 2131231301;
        public static final int item_rule_name = 2131231302;
        public static final int item_shop_type_ll = 2131231317;
        public static final int item_type_img = 2131231321;
        public static final int item_type_sku_name = 2131231322;
        public static final int iv_back = 2131231331;
        public static final int left_tv = 2131231374;
        public static final int ll_empty = 2131231393;
        public static final int ll_error = 2131231394;
        public static final int ll_loading = 2131231398;
        public static final int mail_open_search_tv = 2131231416;
        public static final int main = 2131231417;
        public static final int mall_rl = 2131231420;
        public static final int mall_srl = 2131231421;
        public static final int mall_tab = 2131231422;
        public static final int mall_top_rv = 2131231424;
        public static final int mall_value_gz = 2131231425;
        public static final int mall_value_title = 2131231426;
        public static final int num_add_tv = 2131231541;
        public static final int num_ll = 2131231542;
        public static final int num_minus_tv = 2131231543;
        public static final int num_tv = 2131231544;
        public static final int order_cancel = 2131231574;
        public static final int order_pager = 2131231578;
        public static final int order_rl = 2131231579;
        public static final int order_rv = 2131231580;
        public static final int order_srl = 2131231581;
        public static final int order_tab = 2131231582;
        public static final int order_total_price_tv = 2131231583;
        public static final int order_total_value_tv = 2131231584;
        public static final int order_total_value_unit_tv = 2131231585;
        public static final int preferential = 2131231645;
        public static final int preferentialUnit = 2131231646;
        public static final int price = 2131231647;
        public static final int priceUnit = 2131231648;
        public static final int price_ll = 2131231651;
        public static final int rb_kd = 2131231672;
        public static final int rb_zt = 2131231675;
        public static final int right_tv = 2131231711;
        public static final int rule_rv = 2131231720;
        public static final int scrollview = 2131231769;
        public static final int search_et = 2131231779;
        public static final int search_rl = 2131231784;
        public static final int shop_img = 2131231824;
        public static final int shop_title_tv = 2131231825;
        public static final int submit_order_rg = 2131231886;
        public static final int submit_order_rl = 2131231887;
        public static final int submit_order_tv = 2131231888;
        public static final int tabs_rl = 2131231898;
        public static final int title_right_order_tv = 2131231947;
        public static final int title_right_tv = 2131231948;
        public static final int title_tv = 2131231951;
        public static final int tv_empty = 2131232039;
        public static final int tv_reload = 2131232059;
        public static final int value_total_tv = 2131232083;

        private id() {
        }
    }

    public static final class color {
        public static final int bg_color = 2131034147;
        public static final int black = 2131034149;
        public static final int color_1e1e1e = 2131034186;
        public static final int color_333333 = 2131034191;
        public static final int color_666666 = 2131034200;
        public static final int color_969696 = 2131034203;
        public static final int color_999999 = 2131034204;
        public static final int color_d1d1d1 = 2131034235;
        public static final int color_e3e3e3 = 2131034238;
        public static final int color_f2f2f2 = 2131034241;
        public static final int color_fe5d27 = 2131034245;
        public static final int colorPrimary = 2131034171;
        public static final int mall_rb_color = 2131034326;
        public static final int purple_200 = 2131034437;
        public static final int purple_500 = 2131034438;
        public static final int purple_700 = 2131034439;
        public static final int teal_200 = 2131034456;
        public static final int teal_700 = 2131034457;
        public static final int tm = 2131034465;
        public static final int white = 2131034470;

        private color() {
        }
    }

    public static final class mipmap {
        public static final int back_black = 2131558404;
        public static final int ic_delete = 2131558466;
        public static final int ic_error_data = 2131558472;
        public static final int ic_launcher = 2131558500;
        public static final int ic_launcher_round = 2131558501;
        public static final int ic_no_data = 2131558526;
        public static final int ic_point_bg = 2131558547;
        public static final int ic_search_logo = 2131558574;
        public static final int tututut = 2131558650;

        private mipmap() {
        }
    }
}
