/*
 * Stores and reads app-wide flags and user values through PreferencesUtils, each under one of the
 * string key constants declared at the end of the companion. Most writers pass AppManager's top
 * activity as the context. The login, user id, token, id-card type and push token readers use
 * MyApplication.context instead. Many values appear twice: as a var property and as a paired
 * set/get function. The property's getter and setter only call that function, so both paths share
 * the same key and the same default. The first-install, login-dialog and guide-dialog flags read
 * true until something stores a value under their key.
 */
package com.syvolin.goods.train.client.tools

import android.content.Context

import com.syvolin.goods.train.client.MyApplication

/**
 * 常量类
 */
class Config {
    /**
     * Everything lives in the companion, so callers use Config.xxx without creating an instance,
     * and every value is shared process-wide through the preference store.
     */
    companion object {

        /**
         * 判断是否登录过
         * @return 是否登录状态
         */
        fun isLogin(): Boolean = PreferencesUtils.getBoolean(MyApplication.context, PREF_KEY_LOGIN_STATE)
        /**
         * 判断是否第一次安装
         * @return 是否第一次安装
         */
        val isFirst: Boolean
            get() = PreferencesUtils
                    .getBoolean(AppManager.instance?.topActivity, PREF_KEY_FIRST_STATE, true)
        /**
         * 判断是否第一次关联触宝
         * @return 是否第一次关联触宝
         */
        val isFirstShowLoginDialogFlag: Boolean
            get() = PreferencesUtils
                    .getBoolean(AppManager.instance?.topActivity, isFirstShowLoginDialog, true)

        /**
         * 记住是否第一次安装
         * @param isRemember 是否做标示
         */
        fun setFirst(isRemember: Boolean) {
            // The context is AppManager's top activity through a safe call, so when no activity is
            // on top this passes null to PreferencesUtils.
            PreferencesUtils.putBoolean(AppManager.instance?.topActivity, PREF_KEY_FIRST_STATE, isRemember)
        }

        /**
         * 记住是否第一次关联触宝
         * @param isRemember 是否做标示
         */
        var firstShowLoginDialog: Boolean
            get() = isFirstShowLoginDialogFlag
            set(value) = setFirstShowLoginDialog(value)

        /**
         * The var firstShowLoginDialog already compiles to a JVM setter named
         * setFirstShowLoginDialog(boolean), which would clash with this function; renaming the
         * function to putFirstShowLoginDialog avoids the platform declaration clash.
         */
        @JvmName("putFirstShowLoginDialog")
        fun setFirstShowLoginDialog(isRemember: Boolean) {
            // The key is the isFirstShowLoginDialog string constant, not the Boolean property
            // isFirstShowLoginDialogFlag that reads it back.
            PreferencesUtils.putBoolean(AppManager.instance?.topActivity, isFirstShowLoginDialog, isRemember)
        }

        /**
         * 记住登录状态
         * @param isLogin 是否登录
         */
        var loginState: Boolean
            get() = isLogin()
            set(value) = setLoginState(value)

        /**
         * Renamed for the same reason as putFirstShowLoginDialog: the loginState property already
         * generates setLoginState(boolean).
         */
        @JvmName("putLoginState")
        fun setLoginState(isLogin: Boolean) {
            PreferencesUtils.putBoolean(AppManager.instance?.topActivity, PREF_KEY_LOGIN_STATE, isLogin)
        }

        /**
         * 记住查询历史标示
         * @param search 搜索结果
         */
        fun setSearchHistory(search: String) {
            PreferencesUtils.putString(AppManager.instance?.topActivity, PREF_KEY_SEARCH_HISTORY, search)
        }

        /**
         * 获得查询历史标示
         * @return 查询历史结果
         */
        fun getSearchHistory(context: Context?=null): String {
            // A caller-supplied context wins; otherwise the top activity is used, and an empty
            // string comes back when nothing has been stored.
            return PreferencesUtils.getString(context?:AppManager.instance?.topActivity, PREF_KEY_SEARCH_HISTORY, "")
        }

        /**
         * 记住手机号
         * @param phone 手机号
         */
        var phone: String
            get() = getPhone()
            set(value) = setPhone(value)

        /**
         * Renamed so it does not clash with the phone property's generated setter.
         */
        @JvmName("putPhone")
        fun setPhone(phone: String) {
            PreferencesUtils.putString(AppManager.instance?.topActivity, PREF_KEY_PHONE_STATE, phone)
        }

        /**
         * 查询手机号
         * @return 手机号
         */
        fun getPhone(context: Context?=null): String {
            // Like getSearchHistory, this returns an empty string when no phone has been saved.
            return PreferencesUtils.getString(context?:AppManager.instance?.topActivity, PREF_KEY_PHONE_STATE, "")
        }

        /**
         * 记住userId
         * @param userId
         */
        @JvmName("putUserId")
        fun setUserId(userId: String?) {
            // Null and the literal text "null" are both stored as an empty string. For example,
            // setUserId("null") makes userId read back "" rather than "null", so callers can test
            // for emptiness alone.
            val tempId = if (userId == null || userId == "null") {
                ""
            } else {
                userId
            }
            // The userId getter reads through MyApplication.context while this writes through the
            // top activity, so both must resolve to the same preference store for the value to
            // round-trip.
            PreferencesUtils.putString(AppManager.instance?.topActivity, PREF_KEY_USERID, tempId)
        }

        /**
         * 获得userid号
         * @return userid
         */
        var userId: String?
            get() = PreferencesUtils.getString(MyApplication.context, PREF_KEY_USERID, "")
            set(value) = setUserId(value)

        /**
         * 记住緩存token
         * @param token
         */
        @JvmName("putToken")
        fun setToken(token: String) {
            PreferencesUtils.putString(AppManager.instance?.topActivity, PREF_KEY_TOKEN_STATE, token)
        }

        /**
         * 查询缓存token
         * @return token
         */
        var token: String
            get() = PreferencesUtils.getString(MyApplication.context, PREF_KEY_TOKEN_STATE, "")
            set(value) = setToken(value)

        /**
         * 记住緩存idcard_type
         * @param type
         */
        @JvmName("putIdCardType")
        fun setIdCardType(type: String) {
            PreferencesUtils.putString(AppManager.instance?.topActivity, PREF_KEY_IDCARD_TYPE_STATE, type)
        }

        /**
         * 查询缓存idcard_type
         * @return idcard_type
         */
        var idCardType: String
            get() = PreferencesUtils.getString(MyApplication.context, PREF_KEY_IDCARD_TYPE_STATE, "")
            set(value) = setIdCardType(value)

        /**
         * 記住緩存推送的Token
         * @param token
         */
        @JvmName("putPushToken")
        fun setPushToken(token: String) {
            PreferencesUtils.putString(AppManager.instance?.topActivity, PUSH_TOKEN, token)
        }

        /**
         * 查詢緩存推送的Token
         * @return 推送的Token
         */
        var pushToken: String?
            get() = PreferencesUtils.getString(MyApplication.context, PUSH_TOKEN, "")
            set(value) = setPushToken(value!!)

        /**
         * 记住省份
         * @param province
         */
        fun setProvince(province: String) {
            PreferencesUtils.putString(AppManager.instance?.topActivity, PREF_KEY_PROVINCE_STATE, province)
        }

        /**
         * 查询省份
         * @return province
         */
        val province: String
            get() = PreferencesUtils.getString(AppManager.instance?.topActivity, PREF_KEY_PROVINCE_STATE)

        /**
         * 记住城市
         * @param city
         */
        fun setCity(city: String) {
            PreferencesUtils.putString(AppManager.instance?.topActivity, PREF_KEY_CITY_STATE, city)
        }

        /**
         * 查询城市
         * @return city
         */
        val city: String
            get() = PreferencesUtils.getString(AppManager.instance?.topActivity, PREF_KEY_CITY_STATE)

        /**
         * The getter reads true until setFirstShowGuideDialog stores a value, so a fresh install
         * sees the guide as not yet shown.
         */
        var firstShowGuideDialog: Boolean
            get() = getIsShowGuideDialog()
            set(value) = setFirstShowGuideDialog(value)

        @JvmName("putFirstShowGuideDialog")
        fun setFirstShowGuideDialog(isFirst: Boolean) {
            PreferencesUtils.putBoolean(AppManager.instance?.topActivity, IS_SHOW_FIRST_GUIDE, isFirst)
        }

        /**
         * Reads the same IS_SHOW_FIRST_GUIDE key that setFirstShowGuideDialog writes, defaulting
         * to true.
         */
        fun getIsShowGuideDialog(): Boolean {
            return PreferencesUtils.getBoolean(AppManager.instance?.topActivity, IS_SHOW_FIRST_GUIDE, true)
        }

        /**
         * 记住车牌号是否更新
         * @param isChange
         */
        fun setCarNumOrLocateChange(isChange: Boolean) {
            // Uses the const key declared below; unlike the first-run flags, the reader defaults
            // to false when nothing is stored.
            PreferencesUtils.putBoolean(AppManager.instance?.topActivity, carNumOrLocateChange, isChange)
        }

        /**
         * 查询车牌号变化情况
         * @return 查询车牌号变化情况
         */
        fun isCarNumOrLocateChange(): Boolean =
                PreferencesUtils.getBoolean(AppManager.instance?.topActivity, carNumOrLocateChange, false)

        /**
         * 车牌号或定位变化情况的缓存标签
         */
        const val carNumOrLocateChange = "carNumOrLocateChange"

        /**
         * These are var, not const, so any code can reassign them at runtime, and later reads
         * everywhere see the new value.
         */
        var BROADCAST_ACTION_SHARE = "cheyuantong_for_payment_broadcast_share"//用于第三方支付回调,分享内容标示
        var shareUsedCarDetails = "https://www.company.example/detail/#/hcqDetail/"//分享二手车详细连接
        var shareUsedNiceCarDetails = "https://www.company.example/detail/#/hcqDetailJP/"//分享二手车详细连接
        var carLocationUrl = "http://testserver.company.example:7084/#/beidou/map?"//车辆轨迹连接
        var scoreInquiry = "13000000000"//评分查询电话
        var channelKey = "HCQ"//渠道
        var DRIVINGRATING = "DRIVINGRATING"//驾驶器行为评分
        var DRIVINGRATINGREPORT = "DRIVINGRATINGREPORT"//评分历史
        var TRUCKPOSITIONING = "TRUCKPOSITIONING"//车辆定位
        /**
         * The preference keys that follow are persisted names. Renaming one of these strings
         * leaves values saved under the old name unread, and readers fall back to their defaults.
         */
        val PREF_KEY_LOGIN_STATE = "PREF_KEY_LOGIN_STATE"//是否登录缓存标签
        /**
         * 历史搜索
         */
        val PREF_KEY_SEARCH_HISTORY = "PREF_KEY_SEARCH_HISTORY"
        /**
         * 首次启动标示key
         */
        val PREF_KEY_FIRST_STATE = "PREF_KEY_FIRST_STATE"
        /**
         * 手机号
         */
        val PREF_KEY_PHONE_STATE = "PREF_KEY_PHONE_STATE"
        /**
         * 緩存token
         */
        val PREF_KEY_TOKEN_STATE = "PREF_KEY_TOKEN_STATE"
        /**
         * 緩存idcard_type
         */
        val PREF_KEY_IDCARD_TYPE_STATE = "PREF_KEY_IDCARD_TYPE_STATE"
        /**
         * 省份
         */
        val PREF_KEY_PROVINCE_STATE = "PREF_KEY_PROVINCE_STATE"
        /**
         * 城市
         */
        val PREF_KEY_CITY_STATE = "PREF_KEY_CITY_STATE"
        /**
         * 缓存用户信息包换userid
         */
        val PREF_KEY_USERID = "PREF_KEY_USERID"
        /**
         * 第一次关联触宝标志
         */
        val isFirstShowLoginDialog = "isFirstShowLoginDialog"
        /**
         * 是否第一次显示处罚详情引导页
         */
        val IS_SHOW_FIRST_GUIDE = "isFirstShowGuide"
        /**
         * 储存推送的Token值
         */
        var PUSH_TOKEN = "PUSH_TOKEN"
    }
}
