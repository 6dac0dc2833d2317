#!/usr/bin/env python3
"""Dev-time generator: writes src/main/res/layout/*.xml from the committed view-binding classes.

Usage (from the project root):
    python3 build-tools/gen-layouts.py [--src src/main/java] [--res src/main/res] [--check]

Each binding class (…/databinding/*Binding.java of the app, the mall and picselectlib) fixes its
layout's name, the root view type, every bound child id with its view type, and the <include>s
(fields whose type is another *Binding). The layout holds just those views; the nesting that the
binding does not fix (lists inside a SmartRefreshLayout, app bars inside a CoordinatorLayout,
drawer content, radio buttons inside their RadioGroup …) comes from the rules below and the small
per-layout table NEST. Texts: a Button, RadioButton, CheckBox or clickable TextView whose text the
code never sets gets a short word (a string written to res/values/layout_labels.xml), so that it
shows something.

--check only verifies the layouts that are there (every binding id present with the binding's view
type, root type, includes) and writes nothing.
"""
import argparse
import glob
import os
import re
import sys
from xml.sax.saxutils import escape

ANDROID = 'http://schemas.android.com/apk/res/android'
APP = 'http://schemas.android.com/apk/res-auto'
PKG_DIRS = ['com/syvolin/goods/train/client', 'com/syvolin/mall', 'com/example/picselectlib']
FRAMEWORK_PREFIXES = ('android.widget.', 'android.view.', 'android.webkit.')

# ---------------------------------------------------------------------------------------------
# Binding classes
# ---------------------------------------------------------------------------------------------


def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
    return re.sub(r'//[^\n]*', '', s)


def parse_binding(path):
    s = strip_comments(open(path, encoding='utf-8').read())
    imports = {m.group(2): m.group(1) + '.' + m.group(2)
               for m in re.finditer(r'^import\s+([\w.]+)\.(\w+);', s, re.M)}
    cls = re.search(r'public\s+final\s+class\s+(\w+)', s).group(1)
    layout = re.search(r'R\.layout\.(\w+)', s).group(1)
    root_type = re.search(r'private\s+final\s+([\w.]+)\s+rootView\s*;', s).group(1)
    fields = re.findall(r'public\s+final\s+([\w.]+)\s+(\w+)\s*;', s)
    m = re.search(r'static\s+(?:@\w+\s+)?\w+\s+bind\(\s*(?:@\w+\s+)?View\s+(\w+)\s*\)', s)
    param, body = m.group(1), s[m.end():]
    var_id, root_vars, incl, cur = {}, [], {}, None
    for st in body.split(';'):
        st = st.strip()
        a = re.search(r'\b\w+\s*=\s*R\.id\.(\w+)\s*$', st)
        if a:
            cur = a.group(1)
            continue
        a = re.search(r'([\w.]+)\s+(\w+)\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?(?:ViewBindings\.findChildViewById|'
                      + param + r'\.findViewById)\(\s*(?:' + param + r'\s*,\s*)?(?:R\.id\.(\w+)|\w+)\s*\)\s*$', st)
        if a:
            var_id[a.group(2)] = a.group(3) or cur
            continue
        a = re.search(r'[\w.]+\s+(\w+)\s*=\s*\(\s*[\w.]+\s*\)\s*' + param + r'\s*$', st)
        if a:
            root_vars.append(a.group(1))
            continue
        a = re.search(r'(\w+Binding)\s+(\w+)\s*=\s*(\w+Binding)\.bind\(\s*(\w+)\s*\)', st)
        if a:
            incl[a.group(2)] = (a.group(3), a.group(4))
    ctor = re.search(r'return\s+new\s+' + cls + r'\(([^;]*)\)\s*;', body, re.S)
    args = [re.sub(r'^\(\s*[\w.]+\s*\)\s*', '', a.strip()) for a in ctor.group(1).split(',')][1:]
    if len(args) != len(fields):
        raise SystemExit('%s: constructor arguments do not match the fields' % path)
    items, root_field = [], None
    for (ftype, fname), arg in zip(fields, args):
        if arg in incl:
            ib, var = incl[arg]
            items.append(dict(kind='include', field=fname, binding=ib, id=var_id.get(var)))
        elif arg in root_vars:
            root_field = fname
        elif arg in var_id:
            items.append(dict(kind='view', field=fname, type=ftype, id=var_id[arg]))
        else:
            raise SystemExit('%s: cannot resolve field %s' % (path, fname))
    return dict(path=path, cls=cls, layout=layout, root_type=root_type, root_field=root_field,
                imports=imports, items=items)


def qualify(simple, imports):
    """Tag for a view type: framework views by their simple name, others fully qualified."""
    if '.' in simple:
        full = simple
    else:
        full = imports.get(simple, 'android.widget.' + simple)
    if full.startswith(FRAMEWORK_PREFIXES) and full.count('.') == 2:
        return full.rsplit('.', 1)[1]
    return full


def camel(id_name):
    parts = id_name.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


def r_ids(src):
    ids = set()
    for d in PKG_DIRS:
        s = open(os.path.join(src, d, 'R.java'), encoding='utf-8').read()
        m = re.search(r'class\s+id\s*\{(.*?)\n\s*\}\s*\n', s, re.S)
        body = s[m.start():]
        body = body[:body.index('private id()')]
        ids |= set(re.findall(r'\b(\w+)\s*(?:=|;)', body)) - {'int', 'final', 'static', 'public'}
    return ids


# ---------------------------------------------------------------------------------------------
# What the code does with the views (for the label rule)
# ---------------------------------------------------------------------------------------------


class Usage:
    def __init__(self, src, bindings):
        files = [f for f in glob.glob(os.path.join(src, '**', '*.kt'), recursive=True)
                 + glob.glob(os.path.join(src, '**', '*.java'), recursive=True)
                 if '/databinding/' not in f and not f.endswith('/R.java')]
        self.text = {f: open(f, encoding='utf-8').read() for f in files}
        self.users = {}
        for b in bindings:
            # code that names the binding, or inflates the layout by R.layout and looks views up
            pat = re.compile(r'\b' + b['cls'] + r'\b|R\.layout\.' + b['layout'] + r'\b')
            self.users[b['cls']] = {f for f, t in self.text.items() if pat.search(t)}
        # code that holds an including binding reaches the included one's views too
        for b in bindings:
            for it in b['items']:
                if it['kind'] == 'include':
                    self.users.setdefault(it['binding'], set()).update(self.users[b['cls']])

    def names(self, f, field, id_name):
        """The binding field's name plus the names that findViewById(R.id.<id>) results get in f."""
        out = {field}
        if id_name:
            out |= set(re.findall(r'(\w+)\s*(?::\s*[\w.<>?]+)?\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?[\w.!?]*'
                                  r'findViewById(?:<[\w.]+>)?\(\s*R\.id\.' + id_name + r'\s*\)', self.text[f]))
        names = '|'.join(sorted(out))
        if id_name:  # findViewById<T>(R.id.<id>).x directly
            names += r'|R\.id\.' + id_name + r'\s*\)'
        return names

    def sets_text(self, cls, field, id_name=None):
        for f in self.users.get(cls, ()):
            n = self.names(f, field, id_name)
            if re.search(r'(?<!\w)(?:' + n + r')\s*(?:\?|!!)?\.\s*(?:text\s*\+?=|setText\s*\(|append\s*\(|'
                         r'apply\s*\{[^}]*\btext\s*=)', self.text[f], re.S):
                return True
        return False

    def clicked(self, cls, field, id_name):
        for f in self.users.get(cls, ()):
            n = self.names(f, field, id_name)
            if re.search(r'(?<!\w)(?:' + n + r')\s*(?:\?|!!)?\.\s*setOnClickListener|'
                         r'R\.id\.' + id_name + r'\s*(?:,\s*R\.id\.\w+\s*)*->|==\s*R\.id\.' + id_name + r'\b',
                         self.text[f]):
                return True
        return False


# ---------------------------------------------------------------------------------------------
# Words
# ---------------------------------------------------------------------------------------------

# A word for a view that must show something, by id. Values starting with @ are existing strings.
WORDS = {
    'btn_account_book_add': '记一笔', 'btn_circle_add': '发布', 'btn_carnum_submit': '提交',
    'btn_type_submit': '提交', 'btn_comment_submit': '提交', 'tv_carnum_add': '添加车牌',
    'tv_detail_agree': '同意', 'tv_detail_delete': '删除', 'tv_detail_edit': '编辑',
    'tv_detail_resuse': '拒绝', 'tv_detail_rewrite': '重新填写', 'rb_is': '是', 'rb_not': '否',
    'tv_account_book_add': '保存', 'tv_expense_type_add': '添加类型', 'getCode': '获取验证码',
    'bt_ok': '确定', 'btn_cancel': '取消', 'btn_lemoncha_report': '查看报告', 'zhuXiaoBack': '返回',
    'all_check': '全选', 'del': '删除', 'collect_cb': '收藏', 'detail_x_w_d_j': '@string/x_w_d_j',
    'look_more_btn': '查看更多', 'z_x_btn': '咨询', 'getPay': '缴费', 'xieYi': '同意协议',
    'xieYiTitle': '服务协议', 'search_trajectory_tv': '@string/trajectoryTitle', 'saleBtn': '提交',
    'getCaptcha': '获取验证码', 'login_in_tv': '登录', 'privacy_cb': '同意', 'privacy_tv': '@string/Y_S_Z_C',
    'back_home': '@string/F_H_S_Y', 'pay_btn': '@string/Q_R_Z_F', 'rb_alipay': '@string/Z_F_B_Z_F',
    'rb_wechat': '@string/W_X_Z_F', 'submitBtn': '提交', 'sure': '确定', 'reset_tv': '重置',
    'right_title': '筛选', 'submit': '提交', 'trajectory_diy_day_rb': '自定义',
    'trajectory_three_day_rb': '近三天', 'trajectory_today_rb': '今天', 'trajectory_yesterday_rb': '昨天',
    'select_tv': '确定', 'violation_describe_tv': '说明', 'btn_circle_search': '@string/S_S',
    'tv_circle_item_shielding': '屏蔽', 'tv_circle_list_item_commment': '评论',
    'tv_comment_item_shielding': '屏蔽', 'dialogLoginGetCaptcha': '获取验证码', 'dialogLoginInTv': '登录',
    'dialogLoginPrivacyCb': '同意', 'btn': '确定', 'no_tv': '不同意', 'ok_tv': '确定',
    'selectTimeTv': '确定', 'baiduMap': '地图一', 'gaodeMap': '地图二', 'cancel_tv': '取消',
    'x_j_btn': '@string/X_J', 'home_search_tv': '@string/S_S', 'more_brand_tv': '更多',
    'item_check': '选择', 'item_to_gas': '去加油', 'tv_order_pay': '支付', 'btn_back': '返回',
    'btn_clear': '清除', 'btn_confirm': '确认', 'btn_lemoncha_search': '查询', 'cb_lemoncha_privacy': '同意',
    'tv_lemoncha_privacy': '服务协议', 'tv_lemoncha_report': '示例报告', 'search_tv': '@string/S_S',
    'gc_rb': '@string/G_C', 'qy_rb': '@string/Q_Y_C', 'zh_rb': '@string/Z_H_C',
    'pop_info_screen_chongzhi_tv': '重置', 'pop_info_screen_ok_tv': '确定', 'screen_brand_tv': '@string/P_P',
    'tv_end_collapse': '收起', 'tv_end_expend': '展开', 'tv_start_collapse': '收起', 'tv_start_expend': '展开',
    'mail_open_search_tv': '@string/S_S', 'item_mall_exchange': '兑换', 'order_cancel': '取消',
    'media_base_right': '完成', 'pop_info_power_ok_tv': '确定', 'pop_info_drive_ok_tv': '确定', 'rb_kd': '快递', 'rb_zt': '自提', 'tv_guide_know': '知道了',
    'btn_camera': '拍照', 'btn_photo': '相册', 'btn_submit': '发布', 'tv_reload': '重新加载',
    'left_tv': '取消', 'right_tv': '确定', 'btn_logOut': '退出登录', 'logOut': '退出登录',
    'sub_btn': '提交', 'select_car_num_btn': '确定', 'getRating': '@string/H_Q_B_G',
    'getFenShu': '@string/H_Q_P_F', 'submit_order_tv': '提交订单', 'l_q': '领取', 'tiaoGuo': '跳过',
    'num_add_tv': '+', 'num_minus_tv': '-', 'del_tv': '删除',
    # clickable containers that hold no bound text
    'g_d_ll': '更多', 'm_l_ll': '@string/M_L', 'p_p_ll': '@string/P_P', 'q_d_ll': '@string/Q_D',
    'brand_ll': '@string/P_P', 'drive_ll': '@string/Q_D', 'more_ll': '更多', 'power_ll': '@string/M_L',
    'x_t_ll': '@string/X_T', 'y_s_ll': '@string/Y_S', 'browse_ll': '浏览记录', 'collection_ll': '我的收藏',
    'huoyunbao': '货运保', 'integralMX': '积分明细', 'integralRules': '积分规则', 'll_driverset': '司机设置',
    'll_gift': '积分商城', 'massageOrders': '我的订单', 'vehicleManagement': '@string/c_l_g_l',
    'locationLL': '@string/D_W', 'systemTongZhi': '系统通知', 'look_ll': '@string/C_K',
    'my_g_k_info_ll': '挂靠信息',
}
# hints of the inputs a person fills in first
HINTS = {'phone': '@string/S_J_H', 'codeEdit': '验证码', 'dialogLoginPhone': '@string/S_J_H',
         'dialogLoginCodeEdit': '验证码', 'search_edit': '@string/S_S', 'car_list_edit': '@string/S_S',
         'et_circle_search': '@string/S_S', 'search_service_edit': '@string/S_S', 'search_et': '@string/S_S',
         'et_account_book_money': '金额', 'et_account_book_remark': '备注', 'reviseName': '昵称',
         'mobile_edit': '@string/S_J_H', 'et_lemoncha_vin': '车架号', 'et_publish_text': '内容'}
# clickable empty containers that get their word as a child TextView
CONTAINER_WORDS = {'g_d_ll', 'm_l_ll', 'p_p_ll', 'q_d_ll', 'brand_ll', 'drive_ll', 'more_ll', 'power_ll',
                   'x_t_ll', 'y_s_ll', 'browse_ll', 'collection_ll', 'huoyunbao', 'integralMX',
                   'integralRules', 'll_driverset', 'll_gift', 'massageOrders', 'vehicleManagement',
                   'locationLL', 'systemTongZhi', 'look_ll', 'my_g_k_info_ll'}
# ImageViews that show a mipmap of their own (ids whose picture the code never sets)
IMAGES = {
    'back': 'back', 'iv_back': 'back_black', 'close': 'close', 'share': 'ic_share', 'settings': 'shezhi',
    'search_img': 'ic_search_edit', 'search_close': 'ic_search_close', 'clear_search_img': 'ic_search_close',
    'delete': 'ic_delete', 'dialog_cancel': 'close', 'iv_comment_close': 'close', 'iv_type_close': 'close',
    'iv_carnum_close': 'close', 'iv_more_locate_close': 'close', 'close_tv': 'close',
    'home_customer_img': 'kefu', 'home_collection_img': 'ic_collection', 'laba': 'lingdang',
    'iv_scroll_left': 'home_left_arrow', 'iv_scroll_right': 'home_right_arrow', 'phone': 'phone',
    'flowDel': 'ic_history_delete', 'iv_account_delete': 'ic_delete', 'iv_account_arrow': 'ic_arrow_down',
    'iv_account_book_edit_carnum': 'pen_edit_blue', 'iv_car_num_item_delete': 'shanchu',
    'iv_type_manage_item_delete': 'shanchu', 'iv_account_book_item_delete': 'pic_delete',
    'iv_circle_item_delete': 'pic_delete', 'iv_comment_item_delete': 'shanchu', 'delete_img': 'shanchu',
    'iv_video': 'bofang', 'iv_list_item_pic_video': 'bofang', 'player_img': 'bofang',
    'iv_select': 'ic_rb_unselect', 'archives_next_img': 'ic_next', 'car_detail_d_g': 'ic_nice_car_sign_detail',
}
# which styles of text
TEXT_TYPES = {'TextView', 'AppCompatTextView', 'CustomPhoneTextView'}
BUTTON_TYPES = {'Button', 'DraggableButton', 'RadioButton', 'CheckBox', 'QCheckBox'}
CONTAINER_TYPES = {'LinearLayout', 'LinearLayoutCompat', 'RelativeLayout', 'FrameLayout', 'ConstraintLayout',
                   'FlexboxLayout', 'TagFlowLayout', 'RadioGroup'}
# views that take the remaining height of a vertical LinearLayout
FILL_TYPES = {'RecyclerView', 'RecyclerViewAtViewPager2', 'AutoPollRecyclerView', 'ViewPager', 'ViewPager2',
              'WebView', 'MapView', 'PDFView', 'SmartRefreshLayout', 'CoordinatorLayout', 'DrawerLayout',
              'CalendarList', 'ClipViewLayout', 'SignatureView', 'PhotoView'}
# lists that are a row or a short strip rather than the page's content (wrap_content)
STRIP = re.compile(r'(^|_)(hor|tag|screen|num|top|menu|label|pic|img|region|type|video|receipt|'
                   r'person|locate|operation|ins|car_num|bus|auto|expense_type)|'
                   r'carnum|Carnum|screen|_hor_|auto_rv|region_recy|img_rv|car_video_rv|archives_car_num_rv')
FIXED = {  # type -> (width, height)
    'Banner': ('match_parent', '160dp'), 'JzvdPlayer': ('match_parent', '200dp'),
    'View': ('match_parent', '1dp'), 'CustomNumberView': ('120dp', '40dp'), 'SideBar': ('24dp', 'match_parent'),
    'CircleIndicator': ('wrap_content', '12dp'), 'DateTimePicker': ('match_parent', 'wrap_content'),
    'ProgressBar': ('match_parent', '4dp'), 'MaxHeightRecyclerView': ('match_parent', 'wrap_content'),
}

# ---------------------------------------------------------------------------------------------
# Nesting the binding does not fix, per layout.
#   key: a bound id (or @name of a made-up container) -> list of child ids / @names, in order;
#   '*' stands for every item not placed elsewhere. Made-up containers: SYN[layout][@name] = tag
#   (tag may end in ':h' for a horizontal LinearLayout). A layout not listed gets the default rules.
# ---------------------------------------------------------------------------------------------
TRAJECTORY_RBS = ['trajectory_today_rb', 'trajectory_yesterday_rb', 'trajectory_three_day_rb',
                  'trajectory_diy_day_rb']
NEST = {
    'activity_main': {'container': ['@nav_host', 'nav_view']},
    'base_title': {'@root': ['@row'], '@row': ['back', 'base_title', 'base_right']},
    'base_title_mall': {'@root': ['@row'], '@row': ['title_tv', 'title_right_tv']},
    'account_book_account': {'@root': ['@main', 'btn_account_book_add'], '@main': ['*'],
                             'swipeRefresh': ['rv_expense'],
                             'll_account_date': ['tv_account_date', 'iv_account_arrow']},
    'account_book_check_fgt': {'swipeRefresh': ['rv_expense'],
                               'll_account_date': ['tv_account_date', 'iv_account_arrow']},
    'account_book_statis': {'swipeRefresh': ['wv_statis']},
    'aty_car_browsing': {'swipeRefresh': ['car_collection_rv'], 'bottom': ['@bottom_row'],
                         '@bottom_row': ['all_check', 'del']},
    'aty_car_collection': {'bottom': ['@bottom_row'], '@bottom_row': ['all_check', 'del']},
    'aty_car_list': {'refresh': ['car_list_rv']},
    'aty_log_in': {'@root': ['close', 'phone', 'codeEdit', 'getCaptcha', 'privacy_cb', 'privacy_tv',
                             'login_in_tv']},
    'dialog_bottom_login': {'@root': ['@main'],
                            '@main': ['close', 'dialogLoginPhone', 'dialogLoginCodeEdit', 'dialogLoginGetCaptcha',
                                      'dialogLoginPrivacyCb', 'dialogLoginPrivacyTv', 'dialogLoginInTv']},
    'aty_search_trajectory': {'trajectory_rg': TRAJECTORY_RBS},
    'track_search_t_map_layout': {'trajectory_rg': TRAJECTORY_RBS},
    'aty_trailer_list': {'refresh': ['car_list_rv']},
    'aty_search_car_list': {'swipeRefresh': ['car_list_rv']},
    'aty_integral_details': {'swipeRefresh': ['integralRV']},
    'aty_report_list': {'report_list_srl': ['report_list_rv']},
    'aty_safe_driving': {'safe_driving_srl': ['safe_driving_rv'], 'title_rl': ['@title_row'],
                         '@title_row': ['back', 'base_title', 'right_title']},
    'aty_violation_records_list': {'record_srl': ['record_rv'],
                                   'appbarLayout': ['@head'],
                                   '@head': ['title_rl', 'totalViolation', 'totalFine', 'totalMinusPoint',
                                             'violation_describe_tv', 'car_num_rv']},
    'business_circle': {'srl_circle': ['rv_circle']},
    'business_circle_fragment': {'@root': ['@main', 'btn_circle_add'], '@main': ['*']},
    'fgt_order': {'swipeRefresh': ['order_rv']},
    'fgt_mall_order': {'order_srl': ['order_rv']},
    'fgt_car_service': {'car_service_srl': ['scrollview'],
                        'scrollview': ['id_appbarlayout', 'car_service_rv'],
                        'id_appbarlayout': ['collapsing_tool_bar_test_ctl', 'car_service_screen_tag_rv'],
                        'collapsing_tool_bar_test_ctl': ['car_service_rl'],
                        'car_service_rl': ['@search_row'],
                        '@search_row': ['search_img', 'search_tv', 'search_close']},
    'aty_mall': {'@root': ['@title_row', 'mall_srl'],
                 '@title_row': ['iv_back', 'title_tv', 'title_right_order_tv'],
                 'mall_srl': ['scrollview'],
                 'scrollview': ['appbarlayout', 'info_recy'],
                 'appbarlayout': ['collapsing_tool_bar_test_ctl', 'tabs_rl'],
                 'collapsing_tool_bar_test_ctl': ['@head'],
                 '@head': ['mall_rl', 'search_rl', 'mall_top_rv'],
                 'mall_rl': ['@value_row'],
                 '@value_row': ['mall_value_title', 'value_total_tv', 'mall_value_gz'],
                 'search_rl': ['@search_row'],
                 '@search_row': ['search_et', 'clear_search_img', 'mail_open_search_tv'],
                 'tabs_rl': ['mall_tab']},
    'fragment_home': {'@root': ['@main'], '@main': ['home_title_rl', 'swipeRefresh', 'home_bottom_login_rl'],
                      'home_title_rl': ['@title_row'],
                      '@title_row': ['select_city_tv', 'home_search_tv', 'home_collection_img',
                                     'home_customer_img'],
                      'swipeRefresh': ['@coord'],
                      '@coord': ['appbarLayout', 'home_car_rv'],
                      'appbarLayout': ['@head', 'screen_ll'],
                      '@head': ['*'],
                      'banner_cl': ['@banner_col'],
                      '@banner_col': ['banner_photos', 'banner_indicator'],
                      'gas_price_cl': ['@gas_row'],
                      '@gas_row': ['gas_num_cnv', 'gas_num_unit_tv'],
                      'home_notice_rl': ['@notice_row'],
                      '@notice_row': ['laba', 'auto_rv'],
                      'indicatorContainer': ['redIndicator'],
                      'screen_ll': ['@screen_row', 'flexbox'],
                      '@screen_row': ['brand_ll', 'power_ll', 'drive_ll', 'more_ll'],
                      'home_bottom_login_rl': ['to_login_tv']},
    'aty_select_brand': {'drawer_layout': ['@content', 'navigation_view'],
                         '@content': ['changyong', 'brand_vaule', '@list_row'],
                         '@list_row': ['brand_RV', 'brand_pinyin'],
                         'navigation_view': ['carseries_ll'],
                         'carseries_ll': ['carseries_LV']},
    'aty_select_city': {'drawer_layout': ['province_rv', 'navigation_view'],
                        'navigation_view': ['city_rv']},
}
SYN = {
    'activity_main': {'@nav_host': 'fragment'},
    'base_title': {'@row': 'LinearLayout:h'},
    'base_title_mall': {'@row': 'LinearLayout:h'},
    'aty_car_browsing': {'@bottom_row': 'LinearLayout:h'},
    'aty_car_collection': {'@bottom_row': 'LinearLayout:h'},
    'aty_safe_driving': {'@title_row': 'LinearLayout:h'},
    'aty_violation_records_list': {'@head': 'LinearLayout'},
    'fgt_car_service': {'@search_row': 'LinearLayout:h'},
    'aty_mall': {'@title_row': 'LinearLayout:h', '@head': 'LinearLayout', '@value_row': 'LinearLayout', '@search_row': 'LinearLayout:h'},
    'fragment_home': {'@title_row': 'LinearLayout:h', '@coord': 'androidx.coordinatorlayout.widget.CoordinatorLayout',
                      '@head': 'LinearLayout', '@banner_col': 'LinearLayout', '@gas_row': 'LinearLayout:h',
                      '@notice_row': 'LinearLayout:h', '@screen_row': 'LinearLayout:h'},
    'aty_select_brand': {'@content': 'LinearLayout', '@list_row': 'LinearLayout:h'},
}


# ---------------------------------------------------------------------------------------------
# Building the tree
# ---------------------------------------------------------------------------------------------


class Node:
    def __init__(self, tag, item=None, name=None, horizontal=False):
        self.tag, self.item, self.name, self.horizontal = tag, item, name, horizontal
        self.children, self.attrs = [], []

    @property
    def simple(self):
        return self.tag.rsplit('.', 1)[-1]


def default_nest(b):
    """Rules for what NEST leaves open: radio buttons into their RadioGroup, a refresh layout
    around the one list it refreshes."""
    nest = {}
    given = NEST.get(b['layout'], {})
    placed = {c for kids in given.values() for c in kids}
    views = [it for it in b['items'] if it['kind'] == 'view']
    groups = [it for it in views if it['type'] == 'RadioGroup']
    radios = [it['id'] for it in views if it['type'] == 'RadioButton']
    if len(groups) == 1 and radios and groups[0]['id'] not in given:
        nest[groups[0]['id']] = [r for r in radios if r not in placed]
    for srl in [it for it in views if it['type'] == 'SmartRefreshLayout' and it['id'] not in given]:
        lists = [it for it in views if it['type'] in ('RecyclerView', 'RecyclerViewAtViewPager2', 'WebView')]
        if len(lists) == 1:
            nest[srl['id']] = [lists[0]['id']]
        elif lists:
            raise SystemExit('%s: which list goes into %s? add it to NEST' % (b['layout'], srl['id']))
    return nest


def build(b, label):
    imports = b['imports']
    nest = dict(default_nest(b))
    nest.update(NEST.get(b['layout'], {}))
    syn = SYN.get(b['layout'], {})
    byid = {it['id']: it for it in b['items']}
    for k, kids in nest.items():
        for c in kids + ([] if k.startswith('@') else [k]):
            if c not in byid and not c.startswith('@') and c != '*' and c != b['root_id']:
                raise SystemExit('%s: NEST names %s, which the binding lacks' % (b['layout'], c))
    placed = {c for k, kids in nest.items() for c in kids if c != '*'}
    rest = [it['id'] for it in b['items'] if it['id'] not in placed]
    # titles first, tabs above their pager
    rest.sort(key=lambda i: 0 if byid[i]['kind'] == 'include' and 'title' in i.lower() else
              1 if byid[i].get('type') == 'TabLayout' else 2)

    root = Node(qualify(b['root_type'], imports), name='@root')
    if b['root_id']:
        root.item = dict(kind='root', id=b['root_id'])

    def make(key):
        if key.startswith('@'):
            tag = syn.get(key, 'LinearLayout')
            n = Node(tag.split(':')[0], name=key, horizontal=tag.endswith(':h'))
        else:
            it = byid.get(key)
            if it is None and key == b['root_id']:
                return None
            if it['kind'] == 'include':
                n = Node('include', item=it)
            else:
                n = Node(qualify(it['type'], imports), item=it)
        fill(n, key)
        return n

    def fill(n, key):
        kids = nest.get(key)
        if kids is None:
            return
        out = []
        for k in kids:
            if k == '*':
                out += [make(r) for r in rest]
            else:
                out.append(make(k))
        n.children = [c for c in out if c is not None]

    has_star = any('*' in kids for kids in nest.values())
    if b['root_type'] in ('TextView', 'ImageView', 'AppCompatTextView'):
        top = root
    elif '@root' in nest or (b['root_id'] and b['root_id'] in nest):
        fill(root, '@root' if '@root' in nest else b['root_id'])
        top = None
    else:
        top = root
    if top is not None and b['root_type'] not in ('TextView', 'ImageView', 'AppCompatTextView'):
        kids = [make(r) for r in rest] if not has_star else []
        kids = [k for k in kids if k is not None]
        simple = root.simple
        if simple not in ('LinearLayout', 'LinearLayoutCompat') and len(kids) > 1:
            wrap = Node('LinearLayout', name='@wrap')
            wrap.children = kids
            root.children = [wrap]
        else:
            root.children = kids
    return root


# ---------------------------------------------------------------------------------------------
# Attributes and writing
# ---------------------------------------------------------------------------------------------


def is_fill(node):
    s = node.simple
    idn = (node.item or {}).get('id') or ''
    return s in FILL_TYPES and not (s.endswith('RecyclerView') and STRIP.search(idn))


def lp_for(node, parent):
    s = node.simple
    it = node.item or {}
    idn = it.get('id') or ''
    p = parent.simple if parent is not None else None
    if node.tag == 'include':
        return [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content')]
    if node.tag == 'fragment':
        return [('android:layout_width', 'match_parent'), ('android:layout_height', '0dp'),
                ('android:layout_weight', '1')]
    if p == 'SmartRefreshLayout' or p == 'NavigationView':
        return [('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent')]
    if p == 'DrawerLayout':
        if parent.children and parent.children[0] is node:
            return [('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent')]
        return [('android:layout_width', '280dp'), ('android:layout_height', 'match_parent'),
                ('android:layout_gravity', 'right')]
    if p == 'CoordinatorLayout':
        if s == 'AppBarLayout':
            return [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content')]
        return [('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent'),
                ('app:layout_behavior', '@string/appbar_scrolling_view_behavior')]
    if p == 'AppBarLayout':
        out = [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content')]
        if parent.children and parent.children[0] is node:
            out.append(('app:layout_scrollFlags', 'scroll|exitUntilCollapsed' if s == 'CollapsingToolbarLayout'
                        else 'scroll'))
        return out
    if p == 'CollapsingToolbarLayout':
        return [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content')]
    if node.name and node.horizontal and any(is_fill(c) for c in node.children):
        if p in ('LinearLayout', 'LinearLayoutCompat'):
            return [('android:layout_width', 'match_parent'), ('android:layout_height', '0dp'),
                    ('android:layout_weight', '1')]
        return [('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent')]
    horizontal_parent = parent is not None and (parent.horizontal or p == 'RadioGroup')
    w, h = 'wrap_content', 'wrap_content'
    if s in FIXED:
        w, h = FIXED[s]
    elif is_fill(node) or (s == 'FrameLayout' and re.search(r'(^|_)fl(_|$)', idn)):
        w, h = 'match_parent', '0dp'
    elif s in CONTAINER_TYPES or s in ('EditText', 'TabLayout', 'BottomNavigationView', 'AppBarLayout',
                                       'CollapsingToolbarLayout', 'Spinner', 'VerificationCodeView',
                                       'NavigationView') or s.endswith('RecyclerView'):
        w = 'match_parent'
    if horizontal_parent:
        if h == '0dp' or w == 'match_parent' or idn in ROW_FILL:
            fill_row = parent.name and any(is_fill(c) for c in parent.children)
            h = 'match_parent' if fill_row and (h == '0dp' or s == 'SideBar') else (
                'wrap_content' if h == '0dp' else h)
            if s == 'SideBar':
                return [('android:layout_width', '24dp'), ('android:layout_height', h)]
            return [('android:layout_width', '0dp'), ('android:layout_height', h), ('android:layout_weight', '1')]
        return [('android:layout_width', w), ('android:layout_height', h)]
    out = [('android:layout_width', w), ('android:layout_height', h)]
    if h == '0dp':
        if p in ('LinearLayout', 'LinearLayoutCompat') or p is None:
            out.append(('android:layout_weight', '1'))
        else:
            out[1] = ('android:layout_height', 'match_parent')
    return out


SCREENS = re.compile(r'^((activity|aty|fragment|fgt)_\w+|account_book_(account|check_fgt|fragment|layout|main_layout|'
                     r'statis|locate_add|detail|carnum_manage|type_manage)|business_circle(_fragment)?|'
                     r'lemoncha_layout|lemon_signview_activity|mall_activity|publish_circle|driver_set_layout|'
                     r'car_location_vip_t_map_layout|track_search_t_map_layout|safety_edu_layout|guide_view_layout)$')


def root_size(node, b):
    if node.simple == 'ImageView':
        return [('android:layout_width', '100dp'), ('android:layout_height', '100dp')]
    if node.simple in TEXT_TYPES:
        return [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content')]
    if b['layout'] in FULL_ROOTS:
        return [('android:layout_width', 'match_parent'), ('android:layout_height', 'match_parent')]
    return [('android:layout_width', 'match_parent'),
            ('android:layout_height', 'match_parent' if SCREENS.match(b['layout']) else 'wrap_content')]


def own_attrs(node, b, usage, labels):
    s = node.simple
    it = node.item or {}
    idn = it.get('id')
    out = []
    if idn:
        out.append(('android:id', idn if idn.startswith('@') else '@+id/' + idn))
    if node.tag == 'include':
        out.append(('layout', '@layout/' + it['layout']))
        return out
    if node.tag == 'fragment':
        return [('android:id', '@+id/nav_host_fragment_activity_main'),
                ('android:name', 'androidx.navigation.fragment.NavHostFragment'),
                ('app:defaultNavHost', 'true'), ('app:navGraph', '@navigation/mobile_navigation')]
    if s in ('LinearLayout', 'LinearLayoutCompat', 'RadioGroup') or (node.name and node.tag == 'LinearLayout'):
        out.append(('android:orientation', 'horizontal' if node.horizontal or s == 'RadioGroup' else 'vertical'))
        if node.horizontal:
            out.append(('android:gravity', 'center_vertical'))
    if s == 'BottomNavigationView':
        out.append(('app:menu', '@menu/bottom_nav_menu'))
    if s == 'ProgressBar':
        out.append(('style', '?android:attr/progressBarStyleHorizontal'))
    if s == 'View':
        out.append(('android:background', '@color/line_color'))
    word = None
    if s in TEXT_TYPES or s in BUTTON_TYPES or s == 'EditText':
        out.append(('android:textSize', '14sp'))
        if s in TEXT_TYPES:
            out.append(('android:padding', '4dp'))
        field = it.get('field')
        if field and s != 'EditText' and not usage.sets_text(b['cls'], field, idn) and (
                s in BUTTON_TYPES or usage.clicked(b['cls'], field, idn)):
            word = WORDS.get(idn)
            if word is None:
                raise SystemExit('%s: %s needs a word: add it to WORDS' % (b['layout'], idn))
    if s == 'EditText' and idn in HINTS:
        out.append(('android:hint', labels.ref(HINTS[idn], idn + '_hint')))
    if word:
        out.append(('android:text', labels.ref(word, idn)))
    if s in ('ImageView', 'AppCompatImageView') and idn in IMAGES and not usage_sets_image(usage, b, it):
        out.append(('android:src', '@mipmap/' + IMAGES[idn]))
    return out


def usage_sets_image(usage, b, it):
    pat = re.compile(r'\b' + it['field'] + r'\s*(?:\?|!!)?\.\s*(?:setImage\w*\s*\(|setBackground\w*\s*\(|'
                     r'background\s*=)|\.into\(\s*(?:\w+\.)*' + it['field'] + r'\s*\)')
    return any(pat.search(usage.text[f]) for f in usage.users.get(b['cls'], ()))


class Labels:
    """Words shown by views whose text the code never sets: one string each."""

    def __init__(self):
        self.words = {}

    def ref(self, word, id_name):
        """@string for a word: an existing string (@...), or label_<first id that shows it>."""
        if word.startswith('@'):
            return word
        for name, w in self.words.items():
            if w == word:
                return '@string/' + name
        name = 'label_' + id_name
        self.words[name] = word
        return '@string/' + name

    def xml(self):
        lines = ['<?xml version="1.0" encoding="utf-8"?>',
                 '<!-- Written by build-tools/gen-layouts.py: words and hints shown by views whose text the code never sets. -->',
                 '<resources>']
        for name, w in self.words.items():
            lines.append('    <string name="%s">%s</string>' % (name, escape(w)))
        lines.append('</resources>')
        return '\n'.join(lines) + '\n'


def render(root, b, usage, labels):
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Written by build-tools/gen-layouts.py from %s. -->' % b['cls']]

    def emit(node, parent, depth):
        attrs = []
        if parent is None:
            attrs.append(('xmlns:android', ANDROID))
            attrs.append(('xmlns:app', APP))
        own = own_attrs(node, b, usage, labels)
        if parent is None:
            if own and own[0][0] == 'android:id':
                attrs.append(own.pop(0))
            attrs += root_size(node, b)
            node.h = 'wrap_content' if dict(attrs).get('android:layout_height') == 'wrap_content' else 'bounded'
        else:
            if own and own[0][0] == 'android:id':
                attrs.append(own.pop(0))
            wraps = parent.h == 'wrap_content'
            if node.name in ('@wrap', '@main'):
                lp = [('android:layout_width', 'match_parent'),
                      ('android:layout_height', 'wrap_content' if wraps else 'match_parent')]
            else:
                lp = lp_for(node, parent)
            if wraps and dict(lp).get('android:layout_height') in ('0dp', 'match_parent'):
                # nothing to share in a parent that wraps its content
                lp = [(k, 'wrap_content' if k == 'android:layout_height' else v) for k, v in lp
                      if k != 'android:layout_weight']
            attrs += lp
            h = dict(lp).get('android:layout_height')
            node.h = 'wrap_content' if h == 'wrap_content' else 'bounded'
        attrs += own
        if parent is not None and parent.simple == 'RelativeLayout' and parent.name == '@root' and \
                node.item and node.item['id'] in FLOATING:
            attrs += [('android:layout_alignParentBottom', 'true'), ('android:layout_alignParentEnd', 'true'),
                      ('android:layout_margin', '16dp')]
        pad = '    ' * depth
        head = pad + '<' + node.tag
        if len(attrs) == 1:
            head += ' %s="%s"' % attrs[0]
        else:
            head += '\n' + '\n'.join('%s    %s="%s"' % (pad, k, escape(v, {'"': '&quot;'})) for k, v in attrs)
        kids = list(node.children)
        if node.item and node.item.get('id') in CONTAINER_WORDS and not kids and \
                usage.clicked(b['cls'], node.item['field'], node.item['id']):
            kids = [('word', WORDS[node.item['id']], node.item['id'])]
        if not kids:
            lines.append(head + ' />')
            return
        lines.append(head + '>')
        for c in kids:
            if isinstance(c, tuple):
                lines.append('%s    <TextView\n%s        android:layout_width="wrap_content"\n'
                             '%s        android:layout_height="wrap_content"\n%s        android:padding="4dp"\n'
                             '%s        android:textSize="14sp"\n%s        android:text="%s" />'
                             % (pad, pad, pad, pad, pad, pad, labels.ref(c[1], c[2])))
            else:
                emit(c, node, depth + 1)
        lines.append(pad + '</' + node.tag + '>')

    emit(root, None, 0)
    return '\n'.join(lines) + '\n'


ROW_FILL = {'base_title', 'title_tv', 'home_search_tv', 'search_tv'}  # take the rest of their row
FULL_ROOTS = {'item_preview'}  # ViewPager2 pages fill the pager
FLOATING = {'btn_account_book_add', 'btn_circle_add'}


def load(src):
    bindings = []
    for d in PKG_DIRS:
        for f in sorted(glob.glob(os.path.join(src, d, 'databinding', '*.java'))):
            bindings.append(parse_binding(f))
    ids = r_ids(src)
    by_cls = {b['cls']: b for b in bindings}
    for b in bindings:
        b['root_id'] = None
        if b['root_field']:
            cands = [i for i in ids if camel(i) == b['root_field']]
            if not cands and b['root_field'] == 'text1':
                cands = ['@android:id/text1']  # an ArrayAdapter row: the platform's text1
            if len(cands) != 1:
                raise SystemExit('%s: root id for %s: %s' % (b['cls'], b['root_field'], cands))
            b['root_id'] = cands[0]
        for it in b['items']:
            if it['kind'] == 'include':
                it['layout'] = by_cls[it['binding']]['layout']
                it['id'] = it['id'] or it['field']
    return bindings


def check(res, bindings):
    """Every binding id is in its layout with the binding's view type; root type; includes."""
    import xml.etree.ElementTree as ET
    A = '{%s}' % ANDROID
    bad = 0
    for b in bindings:
        path = os.path.join(res, 'layout', b['layout'] + '.xml')
        if not os.path.exists(path):
            print('missing layout', path)
            bad += 1
            continue
        root = ET.parse(path).getroot()
        tag = lambda e: e.tag.rsplit('.', 1)[-1]
        if tag(root) != b['root_type'].rsplit('.', 1)[-1]:
            print('%s: root %s, binding wants %s' % (b['layout'], root.tag, b['root_type']))
            bad += 1
        if b['root_id'] and root.get(A + 'id') not in ('@+id/' + b['root_id'], b['root_id']):
            print('%s: root id should be %s' % (b['layout'], b['root_id']))
            bad += 1
        found = {}
        for e in root.iter():
            i = e.get(A + 'id')
            if i and e is not root:
                found.setdefault(i.split('/')[-1], []).append(e)
        for it in b['items']:
            es = found.get(it['id'], [])
            if len(es) != 1:
                print('%s: id %s found %d times' % (b['layout'], it['id'], len(es)))
                bad += 1
                continue
            e = es[0]
            if it['kind'] == 'include':
                if e.tag != 'include' or e.get('layout') != '@layout/' + it['layout']:
                    print('%s: %s should include %s' % (b['layout'], it['id'], it['layout']))
                    bad += 1
            else:
                want = qualify(it['type'], b['imports'])
                if e.tag != want:
                    print('%s: %s is %s, binding wants %s' % (b['layout'], it['id'], e.tag, want))
                    bad += 1
    print('checked %d layouts, %d problems' % (len(bindings), bad))
    return bad


def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('--src', default='src/main/java')
    ap.add_argument('--res', default='src/main/res')
    ap.add_argument('--check', action='store_true')
    a = ap.parse_args()
    bindings = load(a.src)
    if a.check:
        sys.exit(1 if check(a.res, bindings) else 0)
    usage = Usage(a.src, bindings)
    labels = Labels()
    out = {}
    for b in bindings:
        xml = render(build(b, labels), b, usage, labels)
        if b['layout'] in out and out[b['layout']] != xml:
            # the same layout bound from two modules (base_layout_*): the bindings must agree
            if re.sub(r'<!--.*?-->', '', out[b['layout']]) != re.sub(r'<!--.*?-->', '', xml):
                raise SystemExit('layout %s bound differently by two bindings' % b['layout'])
            continue
        out[b['layout']] = xml
    os.makedirs(os.path.join(a.res, 'layout'), exist_ok=True)
    for name, xml in sorted(out.items()):
        with open(os.path.join(a.res, 'layout', name + '.xml'), 'w', encoding='utf-8') as f:
            f.write(xml)
    os.makedirs(os.path.join(a.res, 'values'), exist_ok=True)
    with open(os.path.join(a.res, 'values', 'layout_labels.xml'), 'w', encoding='utf-8') as f:
        f.write(labels.xml())
    print('wrote %d layouts and %d label strings' % (len(out), len(labels.words)))
    sys.exit(1 if check(a.res, bindings) else 0)


if __name__ == '__main__':
    main()
