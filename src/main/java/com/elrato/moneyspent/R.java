package com.elrato.moneyspent;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int anim_recycler_home_page = 0x7f01000c;
        public static int layout_fall_down = 0x7f01001e;
        public static int slide_in_left = 0x7f010032;
        public static int slide_in_right = 0x7f010033;
        public static int slide_out_left = 0x7f010034;
        public static int slide_out_right = 0x7f010035;

        private anim() {
        }
    }

    public static final class color {
        public static int baby_blue = 0x7f05001d;
        public static int baby_blue_for_background = 0x7f05001e;
        public static int black = 0x7f050023;
        public static int black_trans = 0x7f050024;
        public static int blue = 0x7f050025;
        public static int blue_baby_dark = 0x7f050026;
        public static int blue_dark = 0x7f050027;
        public static int blue_little_dark = 0x7f050028;
        public static int gray = 0x7f050065;
        public static int gray_dark = 0x7f050066;
        public static int gray_for_click = 0x7f050067;
        public static int gray_light = 0x7f050068;
        public static int gray_to_dark = 0x7f050069;
        public static int green = 0x7f05006a;
        public static int green_light = 0x7f05006b;
        public static int green_trans = 0x7f05006c;
        public static int ic_launcher_background = 0x7f05006f;
        public static int orange = 0x7f050300;
        public static int orange_little_light = 0x7f050301;
        public static int pink = 0x7f050302;
        public static int purple_dark = 0x7f05030b;
        public static int red = 0x7f05030c;
        public static int white = 0x7f05031b;
        public static int white_trans = 0x7f05031c;
        public static int yellow_dark = 0x7f05031d;

        private color() {
        }
    }

    public static final class dimen {
        public static int anim_clear_all_data = 0x7f060051;
        public static int bottom_shadow_background_btns = 0x7f060053;
        public static int btn_size_add_money_spent = 0x7f060054;
        public static int btn_size_back = 0x7f060055;
        public static int btn_size_show_all_data = 0x7f060056;
        public static int corenerRadiusBackgrounds = 0x7f060062;
        public static int im_add_money_btn = 0x7f0600a0;
        public static int im_date_wrap = 0x7f0600a1;
        public static int im_date_wrap_height = 0x7f0600a2;
        public static int im_money_spent_default = 0x7f0600a3;
        public static int loading_anim = 0x7f0600a7;
        public static int margin_10dp = 0x7f06022c;
        public static int margin_20dp = 0x7f06022d;
        public static int margin_5dp = 0x7f06022e;
        public static int margin_btn_main = 0x7f06022f;
        public static int paddin_20dp = 0x7f06032a;
        public static int paddin_8 = 0x7f06032b;
        public static int padding_10dp = 0x7f06032c;
        public static int padding_15dp = 0x7f06032d;
        public static int padding_3dp = 0x7f06032e;
        public static int padding_5dp = 0x7f06032f;
        public static int radius_btn_long = 0x7f060330;
        public static int radius_btn_main = 0x7f060331;
        public static int radius_edit_text = 0x7f060332;
        public static int tv_btn_add_money = 0x7f06033c;
        public static int tv_clock = 0x7f06033d;
        public static int tv_size_budget_main = 0x7f06033e;
        public static int tv_size_go_all_list_spent = 0x7f06033f;
        public static int tv_size_money_spent_one_item = 0x7f060340;
        public static int tv_size_sub_tit_setting = 0x7f060341;
        public static int tv_size_tit_one_money_spent = 0x7f060342;
        public static int tv_size_tit_one_qut_spent = 0x7f060343;
        public static int tv_size_tit_setting = 0x7f060344;
        public static int tv_size_total_money_spent = 0x7f060345;
        public static int tv_titles_more_detail = 0x7f060346;
        public static int width_height_btn_setting = 0x7f060347;
        public static int width_height_cd_more_detail_spent = 0x7f060348;
        public static int width_stork_btn = 0x7f060349;
        public static int width_stork_ed = 0x7f06034a;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int add_money_icon = 0x7f070078;
        public static int app_icon = 0x7f070079;
        public static int back_icon = 0x7f07007c;
        public static int background_card_more_detail_spent = 0x7f07007d;
        public static int background_main_fragment = 0x7f07007e;
        public static int background_menu_setting = 0x7f07007f;
        public static int bg_add_money_fragment = 0x7f070080;
        public static int bg_all_data_fragment = 0x7f070081;
        public static int bg_btn_main = 0x7f070082;
        public static int bg_button_add_spent = 0x7f070083;
        public static int bg_duolingo_button = 0x7f070084;
        public static int bg_edit_text = 0x7f070085;
        public static int bg_edit_text_disabled = 0x7f070086;
        public static int bg_floats_buttons = 0x7f070087;
        public static int bg_one_item_spent = 0x7f070088;
        public static int bg_setting_fragment = 0x7f070089;
        public static int bg_show_budget_main = 0x7f07008a;
        public static int bg_tv_date = 0x7f07008b;
        public static int bracket_l = 0x7f07008c;
        public static int bracket_r = 0x7f07008d;
        public static int budget_icon = 0x7f070096;
        public static int cleardata_icon = 0x7f070097;
        public static int currency_icon = 0x7f070098;
        public static int exit_icon = 0x7f07009e;
        public static int ic_launcher_background = 0x7f0700a9;
        public static int ic_launcher_foreground = 0x7f0700aa;
        public static int money_icon_default = 0x7f0700c9;
        public static int more_info_about_spent_icon = 0x7f0700ca;
        public static int setting_icon = 0x7f0700fe;
        public static int show_all_spent_list_icon = 0x7f0700ff;
        public static int sound_off_icon = 0x7f070100;
        public static int sound_on_icon = 0x7f070101;
        public static int switch_off_icon = 0x7f070102;
        public static int switch_on_icon = 0x7f070103;

        private drawable() {
        }
    }

    public static final class font {
        public static int font_01 = 0x7f080000;

        private font() {
        }
    }

    public static final class id {
        public static int AddFragment = 0x7f090001;
        public static int MainFragment = 0x7f090007;
        public static int SettingFragment = 0x7f09000e;
        public static int action_MainFragment_to_listAllSpentFragment = 0x7f090037;
        public static int action_addFragment_to_mainFrafment = 0x7f090038;
        public static int action_listAllSpentFragment_to_MainFragment = 0x7f090044;
        public static int action_mainFragment_to_addFragment = 0x7f090045;
        public static int action_mainFragment_to_settingFrafment = 0x7f090046;
        public static int action_settingFragment_to_mainFrafment = 0x7f09004c;
        public static int animation_view_loading = 0x7f090059;
        public static int animation_view_waiting_clear_data = 0x7f09005a;
        public static int animation_view_waiting_first_add_money = 0x7f09005b;
        public static int btn_add_money_spent = 0x7f090073;
        public static int btn_add_spent_money_to_db = 0x7f090074;
        public static int btn_enabled_quantity = 0x7f090075;
        public static int btn_more_about_spent = 0x7f090076;
        public static int btn_return_add_to_main = 0x7f090077;
        public static int btn_return_all_spent_to_main = 0x7f090078;
        public static int btn_return_setting_to_main = 0x7f090079;
        public static int btn_setting_main = 0x7f09007a;
        public static int btn_setting_main_go_all_list_fragment = 0x7f09007b;
        public static int btn_show_all_spent_list = 0x7f09007c;
        public static int btn_update_item_enabled_quantity = 0x7f09007d;
        public static int cc_add = 0x7f090083;
        public static int cd_more_detail_spent = 0x7f090084;
        public static int cd_one_item_all_spent = 0x7f090085;
        public static int cl_one_setting = 0x7f090092;
        public static int ed_amount_spent = 0x7f0900cb;
        public static int ed_name_amount_spent = 0x7f0900cc;
        public static int ed_quantity_amount_spent = 0x7f0900cd;
        public static int ed_set_budget = 0x7f0900ce;
        public static int ed_update_item_amount_spent = 0x7f0900cf;
        public static int ed_update_item_name_amount_spent = 0x7f0900d0;
        public static int ed_update_quantity_amount_spent = 0x7f0900d1;
        public static int fragment_main_container = 0x7f0900ef;
        public static int item_date_all_spent = 0x7f090111;
        public static int iv_one_setting = 0x7f090113;
        public static int last_mont_spent_amount = 0x7f090117;
        public static int last_month_spent_date = 0x7f090118;
        public static int last_mounth_stable = 0x7f090119;
        public static int last_week_spent_amount = 0x7f09011a;
        public static int last_week_spent_date = 0x7f09011b;
        public static int last_week_stable = 0x7f09011c;
        public static int listAllSpentFragment = 0x7f090124;
        public static int ll_budget_main = 0x7f090127;
        public static int ll_money_spent = 0x7f090128;
        public static int ll_one_item_all_spent = 0x7f090129;
        public static int ll_your_budget = 0x7f09012a;
        public static int main = 0x7f09012f;
        public static int nav_graph = 0x7f09016c;
        public static int rv_all_setting = 0x7f0901b3;
        public static int rv_all_spent = 0x7f0901b4;
        public static int rv_all_spent_today = 0x7f0901b5;
        public static int today_spent_amount = 0x7f09021a;
        public static int today_spent_date = 0x7f09021b;
        public static int today_stable = 0x7f09021c;
        public static int tv_amount_more_detail = 0x7f09022c;
        public static int tv_budget_main = 0x7f09022d;
        public static int tv_budget_main_left_time = 0x7f09022e;
        public static int tv_budget_notice = 0x7f09022f;
        public static int tv_budget_remaining = 0x7f090230;
        public static int tv_budget_remaining_num = 0x7f090231;
        public static int tv_clock = 0x7f090232;
        public static int tv_money_spent_one_item = 0x7f090233;
        public static int tv_qty_more_detail = 0x7f090234;
        public static int tv_sub_tit_one_setting = 0x7f090235;
        public static int tv_time_more_detail = 0x7f090236;
        public static int tv_time_spent = 0x7f090237;
        public static int tv_tit_money_spent_one_item = 0x7f090238;
        public static int tv_tit_more_detail = 0x7f090239;
        public static int tv_tit_quantity_spent_one_item = 0x7f09023a;
        public static int tv_title_one_setting = 0x7f09023b;
        public static int tv_total_spent = 0x7f09023c;
        public static int tv_total_spent_today = 0x7f09023d;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 0x7f0c001c;
        public static int clear_all_data_pending = 0x7f0c001d;
        public static int date_of_spent_for_all_sp = 0x7f0c001f;
        public static int edt_set_budget = 0x7f0c002f;
        public static int fragment_add = 0x7f0c0030;
        public static int fragment_list_all_spent = 0x7f0c0031;
        public static int fragment_main = 0x7f0c0032;
        public static int fragment_setting = 0x7f0c0033;
        public static int more_info_about_spent = 0x7f0c0049;
        public static int one_item_all_spent = 0x7f0c0070;
        public static int setting_item = 0x7f0c0074;
        public static int update_item_spent = 0x7f0c0076;
        public static int view_more_detail_one_spent = 0x7f0c0077;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_foreground = 0x7f0e0001;
        public static int ic_launcher_round = 0x7f0e0002;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 0x7f0f0000;

        private navigation() {
        }
    }

    public static final class raw {
        public static int click02 = 0x7f110000;
        public static int click03 = 0x7f110001;
        public static int click_number_sound = 0x7f110002;
        public static int click_on_rv = 0x7f110003;
        public static int click_sound2 = 0x7f110004;
        public static int click_sound3 = 0x7f110005;
        public static int click_turn_page = 0x7f110006;
        public static int delete_all_anim = 0x7f110007;
        public static int error_sound = 0x7f110008;
        public static int loading = 0x7f110009;
        public static int scroll_sound4 = 0x7f11000a;
        public static int scroll_sound_1 = 0x7f11000b;
        public static int scroll_sound_3 = 0x7f11000c;
        public static int switch_sound = 0x7f11000d;
        public static int wait_first_money_spent_anim = 0x7f11000e;

        private raw() {
        }
    }

    public static final class string {
        public static int add_money_spent = 0x7f12001b;
        public static int all_your_spent_list = 0x7f12001c;
        public static int amount_here = 0x7f12001d;
        public static int app_name = 0x7f12001f;
        public static int budget_finished = 0x7f120027;
        public static int budget_notice = 0x7f120028;
        public static int cancel = 0x7f120030;
        public static int choose_duration_budget = 0x7f120034;
        public static int clear_budget = 0x7f120035;
        public static int clear_data = 0x7f120036;
        public static int click_twice_to_exit = 0x7f120038;
        public static int currency_default = 0x7f120039;
        public static int delete = 0x7f12003a;
        public static int details = 0x7f12003c;
        public static int do_want_clear_all = 0x7f12003d;
        public static int do_want_exit = 0x7f12003e;
        public static int do_want_remove_item = 0x7f12003f;
        public static int do_want_remove_item_message = 0x7f120040;
        public static int exit = 0x7f120043;
        public static int hello_blank_fragment = 0x7f120047;
        public static int last_month_spent = 0x7f12004b;
        public static int last_spent = 0x7f12004c;
        public static int last_week_spent = 0x7f12004d;
        public static int modify = 0x7f120074;
        public static int more_about = 0x7f120075;
        public static int more_details = 0x7f120076;
        public static int more_info_about_spent = 0x7f120077;
        public static int name_amount_here = 0x7f1200b6;
        public static int notice = 0x7f1200b9;
        public static int off = 0x7f1200ba;
        public static int ok = 0x7f1200bb;
        public static int on = 0x7f1200bc;
        public static int one_day = 0x7f1200bd;
        public static int one_month = 0x7f1200be;
        public static int one_week = 0x7f1200bf;
        public static int one_year = 0x7f1200c0;
        public static int points = 0x7f1200c6;
        public static int quantity_default = 0x7f1200c7;
        public static int save = 0x7f1200c8;
        public static int select_your_currency = 0x7f1200cd;
        public static int set_your_budget_here = 0x7f1200ce;
        public static int sounds = 0x7f1200d1;
        public static int three_months = 0x7f1200d3;
        public static int today_spent = 0x7f1200d4;
        public static int update_this_item = 0x7f1200d5;
        public static int you_almost_finish_your_budget = 0x7f1200d6;
        public static int you_almost_spent_the_half = 0x7f1200d7;
        public static int you_have_to_fill_your_input = 0x7f1200d8;
        public static int you_must_calculate_spent = 0x7f1200d9;
        public static int you_spent_25_first = 0x7f1200da;
        public static int you_spent_more_than_half = 0x7f1200db;
        public static int you_spent_the_half = 0x7f1200dc;
        public static int your_budget = 0x7f1200dd;
        public static int your_budget_fine = 0x7f1200de;
        public static int your_budget_main = 0x7f1200df;
        public static int your_reamaining_budget = 0x7f1200e0;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_MoneySpent = 0x7f130078;
        public static int Theme_MoneySpent = 0x7f130275;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;

        private xml() {
        }
    }
}
