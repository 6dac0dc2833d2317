package com.syvolin.goods.train.client;

/**
 * 配置文件
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String APPLICATION_ID = "com.syvolin.goods.train.client";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "onLine";
    public static final int VERSION_CODE = 47;
    public static final String VERSION_NAME = "1.7.6";
    public static final String WEBURL = "https://bookkeepin.app.example/";
    //分享链接
    public static final String ShareUrl = "https://www.app.example/detail";
    //隐私链接
    public static final String PrivacyUrl = "https://www.app.example/detail/";
    public static final String lemonChaPrivacy = "https://www.app.example/detail/nmc.html";
    public static final String BASE_URL = "https://apiremind.app.example/";
    public static final String H5URL = "https://carinfo.app.example/";
    public static final String VIPCode = "https://oil.app.example";
    public static final String LocationUrl = "http://testserver.app.example:7084/#/beidou/map?";
    //轨迹VIP地址
    public static final String TrackMapVipUrl = "https://www.app.example/detail/#/beidou/trackMap/";
    //定位VIP地址
    public static final String LocateMapVipUrl = "https://www.app.example/detail/#/beidou/locateMap/";
    public static final String notifyUrl = "https://apiremind.app.example/carinfo/pay/notify";
}
