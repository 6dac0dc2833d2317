/*
 * Top-level helpers for device facts, unit conversion, images, navigation and payment-app checks.
 * Many come in pairs: a plain function taking a Context for Java callers, and a Kotlin extension
 * of the same name. The extension is renamed with JvmName because both would otherwise compile to
 * the same static signature. compressFile wraps the suspend compressFileSync. getTianDiTuAddress
 * writes its result into Tools before calling back on the main thread.
 */
package com.syvolin.goods.train.client.tools

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.text.method.ReplacementTransformationMethod
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.syvolin.goods.train.client.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The device maker as the system reports it ("HUAWEI", "HONOR", "vivo", "OPPO", "Xiaomi", "Redmi"...). */
fun phoneBrand(): String = Build.BRAND

/** True on HarmonyOS, whose build class reports the OS brand "harmony". */
fun isHarmonyOS(): Boolean = try {
    // Loaded by reflection. On devices without this class, Class.forName throws and the catch
    // returns false.
    val buildEx = Class.forName("com.huawei.system.BuildEx")
    "harmony" == buildEx.getMethod("getOsBrand").invoke(buildEx)?.toString()?.lowercase(Locale.ROOT)
} catch (e: Exception) {
    false
}

/** The installed package's info, or null when it can't be read. */
fun getVersionCode(context: Context): PackageInfo? = try {
    // Flags 0 asks for the basic PackageInfo fields, which include the version name and code.
    context.packageManager.getPackageInfo(context.packageName, 0)
} catch (e: PackageManager.NameNotFoundException) {
    null
}

/** What a permission gives access to, for the title of the dialog that asks for it. */
fun permissionTitle(context: Context, permission: String): String = when (permission) {
    Manifest.permission.CAMERA -> "相机"
    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> "位置信息"
    Manifest.permission.CALL_PHONE -> "电话"
    Manifest.permission.RECORD_AUDIO -> "麦克风"
    else -> "存储空间"
}

/** Why the app asks for a permission. */
fun permissionMessage(context: Context, permission: String): String = when (permission) {
    Manifest.permission.CAMERA -> "用于拍摄照片和视频，上传车辆、单据和证件图片"
    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> "用于获取您所在的城市，展示附近的车源和服务"
    Manifest.permission.CALL_PHONE -> "用于直接拨打卖家和客服电话"
    Manifest.permission.RECORD_AUDIO -> "用于录制视频时的声音"
    else -> "用于选择和保存图片、视频和文件"
}

/** A builder of the app's plain "loading" dialog. */
fun showProgressDialog() = ProgressDialogBuilder()

/**
 * The dialog cannot be cancelled with the back key or by touch, so the caller must dismiss it.
 */
class ProgressDialogBuilder {
    fun createDialog(context: Context): AlertDialog = AlertDialog.Builder(context)
        .setMessage("加载中...")
        .setCancelable(false)
        .create()
}

fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

/**
 * Without JvmName this extension and dpToPx(Context, Int) would both compile to static
 * dpToPx(Context, int) and clash.
 */
@JvmName("dpToPxExt")
fun Context.dpToPx(dp: Int): Int = dp2px(dp).toInt()

/**
 * Uses the display density. For example, 30 dp at density 2.0 gives 60f; dpToPx then truncates the
 * Float to an Int.
 */
fun Context.dp2px(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

fun getStatusBarHeight(context: Context): Int = context.getStatusBarHeight()

@JvmName("getStatusBarHeightExt")
fun Context.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when the system resource does not exist, and this function then
    // returns 0.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

@JvmName("hideKeyboardExt")
fun Activity.hideKeyboard() {
    // With no focused view, the decor view still gives a window token, so the keyboard is hidden
    // either way.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** Glide options for pictures with rounded corners. */
fun imgRound(context: Context, radius: Int = 5): RequestOptions = context.imgRound(radius)

/**
 * radius is in dp and is converted to px here. CenterCrop runs first, so the corners are rounded
 * on the cropped picture.
 */
@JvmName("imgRoundExt")
fun Context.imgRound(radius: Int = 5): RequestOptions =
    RequestOptions().transform(CenterCrop(), RoundedCorners(dpToPx(radius)))

/** Loads a URL or a drawable into iv, cut to a circle when asked. */
fun showImage(context: Context?, src: Any?, iv: ImageView, circle: Boolean, @DrawableRes error: Int, @DrawableRes placeholder: Int) {
    // A null context skips loading, leaving iv unchanged.
    if (context == null) return
    var options = RequestOptions().error(error).placeholder(placeholder)
    // circleCrop is applied after the error and placeholder settings, so all three are kept.
    if (circle) options = options.circleCrop()
    Glide.with(context).load(src).apply(options).into(iv)
}

/** Opens the WeChat mini program of the given id. */
fun showWXApplet(miniProgramId: String, context: Context) {
    val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
    val req = WXLaunchMiniProgram.Req()
    req.userName = miniProgramId
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
    api.sendReq(req)
}

/** Opens the dialer with the number filled in. */
fun callMobile(context: Context, phone: String) {
    // NEW_TASK lets a non-Activity context start the dialer. ACTION_DIAL only fills in the number;
    // it does not place the call.
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun isLocServiceEnable(context: Context): Boolean {
    val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // True when either the GPS or the network provider is on.
    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

fun startBaidu(context: Context, lat: String, lng: String) = context.startBaidu(lat, lng)

/** Navigation to the point in the Baidu map app. */
@JvmName("startBaiduExt")
fun Context.startBaidu(lat: String, lng: String) {
    // The destination is given as lat,lng in GCJ-02 coordinates, with a driving route.
    openMapApp(this, "baidumap://map/direction?destination=$lat,$lng&coord_type=gcj02&mode=driving")
}

fun launchGaodeMapNavigation(context: Context, lat: String, lng: String, distance: String) =
    context.launchGaodeMapNavigation(lat, lng, distance)

/** Navigation to the point in the Gaode (AMap) app. */
@JvmName("launchGaodeMapNavigationExt")
fun Context.launchGaodeMapNavigation(lat: String, lng: String, distance: String) {
    // Only lat and lng reach the URI; distance is not part of it.
    openMapApp(this, "amapuri://route/plan/?dlat=$lat&dlon=$lng&dev=0&t=0")
}

/**
 * When no map app handles the URI, the user sees a toast instead of a crash.
 */
private fun openMapApp(context: Context, uri: String) {
    try {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        android.widget.Toast.makeText(context, "请先安装地图应用", android.widget.Toast.LENGTH_SHORT).show()
    }
}

/** Scales the picture at path down to at most 1280 px a side and writes it as a JPEG in the cache. */
suspend fun compressFileSync(context: Context, path: String): File = withContext(Dispatchers.IO) {
    // The first decode reads only the size, so no pixels are loaded.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    var sample = 1
    // inSampleSize is doubled until the longest side fits. A 4000x3000 photo goes 1, 2, 4, because
    // 4000/4 = 1000 ≤ 1280, and is decoded at about 1000x750. If the size cannot be read, outWidth
    // is -1 and sample stays 1.
    while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) sample *= 2
    val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
        ?: return@withContext File(path)
    // Each call writes a new temp file in the cache dir, at JPEG quality 80.
    val out = File.createTempFile("compress_", ".jpg", context.cacheDir)
    FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
    out
}

/** compressFileSync for callers without a coroutine: onSuccess gets the compressed file, onError the original. */
fun compressFile(context: Context, path: String, onSuccess: (File) -> Unit, onError: (File) -> Unit) {
    // Runs on the main coroutine dispatcher, so both callbacks run on the main thread. Any
    // exception during compression hands the original file to onError.
    GlobalScope.launch(Dispatchers.Main) {
        try {
            onSuccess(compressFileSync(context, path))
        } catch (e: Exception) {
            onError(File(path))
        }
    }
}

/** File extensions that are shown and uploaded as videos. */
val VIDEO_EXTENSIONS = listOf("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "m4v", "webm")

/** Appended to a video's URL gives the URL of its cover picture (the first frame). */
const val picCoverAppend = "?vframe=1"

fun getExtension(path: String): String = path.getExtension()

@JvmName("getExtensionExt")
fun String.getExtension(): String = substringAfterLast('.', "").substringBefore('?').lowercase(Locale.ROOT)

/**
 * Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
 */
fun getMonth(): Int = Calendar.getInstance().get(Calendar.MONTH) + 1

fun getDay(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

/** Shows typed lower-case letters in upper case, as plates are written. */
@JvmName("getReplacementTransformationMethodFun")
fun getReplacementTransformationMethod(): TransformationMethod = replacementTransformationMethod

/**
 * Only the displayed text is upper-cased; the EditText's content keeps the letters as they were
 * typed.
 */
@get:JvmName("replacementTransformationMethod")
val replacementTransformationMethod: TransformationMethod = object : ReplacementTransformationMethod() {
    override fun getOriginal() = "abcdefghijklmnopqrstuvwxyz".toCharArray()
    override fun getReplacement() = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
}

/** The text colour of a service order's status: 0 to pay, 1 in service, 2 done, else cancelled. */
fun getOrderStatusColor(status: Int): String = when (status) {
    0 -> "#FF6A00"
    1 -> "#2381FD"
    2 -> "#05C291"
    else -> "#999999"
}

/** The colour of an insurance status: 0 not yet in force, 1 in force, 4 lapsed (on its red badge). */
fun Int.getInsStatusColor(): Int = when (this) {
    0 -> R.color.color_F79B47
    1 -> R.color.color_05C291
    4 -> R.color.white
    else -> R.color.color_999999
}

fun isAliPayInstalled(context: Context): Boolean = isInstalled(context, "com.eg.android.AlipayGphone")

fun isWeixinAvilible(context: Context): Boolean = isInstalled(context, "com.tencent.mm")

/**
 * getPackageInfo throws NameNotFoundException when the package is not installed, which maps to
 * false.
 */
private fun isInstalled(context: Context, pkg: String): Boolean = try {
    context.packageManager.getPackageInfo(pkg, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

/**
 * Looks up the province and city of a point with the TianDiTu reverse geocoder (at BASE_URL when
 * that property is set), keeps them in Tools, then calls onDone on the main thread. A failed
 * lookup keeps what Tools had.
 */
fun getTianDiTuAddress(context: Context, lat: String, lng: String, onDone: () -> Unit) {
    // System property BASE_URL overrides the TianDiTu host here too. It must end with a slash,
    // because "geocoder" is appended directly.
    val base = System.getProperty("BASE_URL") ?: "http://api.tianditu.gov.cn/"
    // The query is a JSON-like object with single quotes, longitude first; it is URL-encoded as a
    // whole when the URL is built.
    val postStr = "{'lon':$lng,'lat':$lat,'ver':1}"
    val request = okhttp3.Request.Builder()
        .url("${base}geocoder?postStr=${Uri.encode(postStr)}&type=geocode&tk=YOUR_TIANDITU_KEY")
        .build()
    // A new client is made for each call. enqueue runs both callbacks on OkHttp's worker thread.
    okhttp3.OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
        override fun onFailure(call: okhttp3.Call, e: java.io.IOException) {
            // Network failure still calls onDone, so the caller always gets control back.
            android.os.Handler(android.os.Looper.getMainLooper()).post { onDone() }
        }

        override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
            val body = response.body?.string()
            try {
                // A blank body, a null result or a missing field throws here (NullPointerException
                // or a Gson error). The catch then leaves Tools untouched.
                val bean = com.google.gson.Gson().fromJson(body, com.syvolin.goods.train.client.bean.TianDiTuAddressBean::class.java)
                Tools.setScreenAddress(bean.result.addressComponent.province, bean.result.addressComponent.city)
            } catch (e: Exception) {
                // not an address: keep the last one
            }
            // Posted to the main looper because onDone usually updates views.
            android.os.Handler(android.os.Looper.getMainLooper()).post { onDone() }
        }
    })
}
