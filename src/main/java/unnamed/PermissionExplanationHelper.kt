/*
 * Drives the runtime request for one permission at a time and explains why it is needed.
 * checkAndRequestPermission stores the callbacks in fields. It then reports a grant at once, opens
 * a rationale dialog, or shows a top popup while the system request runs. The host must forward
 * its result to onRequestPermissionsResult, which reads those stored callbacks. A grant closes the
 * popup and calls the grant callback, a denial that still allows a rationale reopens the dialog,
 * and any other denial closes the popup and calls the permanently-denied callback.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.example.picselectlib.R

/**
 * Every system request carries requestCode, and results with any other code are ignored.
 */
class PermissionExplanationHelper(private val activity: Activity, private val requestCode: Int) {

    /**
     * Kept so a later popup or a permission result can close this one; it is null when no popup is
     * open.
     */
    private var popupWindow: PopupWindow? = null
    private var currentPermission: String? = null
    /**
     * These are stored rather than passed along because the system result arrives later in
     * onRequestPermissionsResult, and each new check replaces them.
     */
    private var onPermissionGranted: (() -> Unit)? = null
    private var onPermissionDenied: (() -> Unit)? = null
    private var onPermissionPermanentlyDenied: (() -> Unit)? = null

    /**
     * 检查并请求权限。
     *
     * 流程如下：
     * 1. 首先检查权限状态
     * 2. 如果已授予该权限，则执行回调
     * 3. 如果权限未被授予，显示相应的说明
     * 4. 根据权限状态，显示不同的界面：
     *    - 如果应该显示请求权限的解释，显示带有详细说明的对话框
     *    - 否则，显示一个弹窗来向用户说明为何需要该权限
     *
     * @param permission 要检查/请求的权限
     * @param onGranted 权限被授予时的回调
     * @param onDenied 权限被拒绝时的回调
     * @param onPermanentlyDenied 权限被永久拒绝时的回调
     */
    fun checkAndRequestPermission(
        permission: String,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null,
        onPermanentlyDenied: (() -> Unit)? = null
    ) {
        currentPermission = permission
        onPermissionGranted = onGranted
        onPermissionDenied = onDenied
        onPermissionPermanentlyDenied = onPermanentlyDenied

        if (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // When the permission is already granted, the callback runs inside this call and no
            // popup or request appears.
            onPermissionGranted?.invoke()
        } else {
            // The rationale check is false both on first request and after permanent denial, so
            // both cases go to the popup and system request, or straight to the system request
            // for a permission the popup has no text for.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                showPermissionRationaleDialog(permission)
            } else if (getPermissionExplanation(permission).isEmpty()) {
                requestPermission(permission)
            } else {
                showPermissionExplanationPopup(permission)
            }
        }
    }

    /**
     * 展示权限说明弹窗，用于向用户解释为何需要某个权限。
     */
    fun showPermissionExplanationPopup(permission: String) {
        // A window cannot be shown for a finishing or destroyed activity, so neither the popup nor
        // the request happens then.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        // Closing the earlier popup first keeps repeated calls, such as from the rationale dialog,
        // from stacking windows.
        dismissPermissionExplanationPopup()

        val explanation = getPermissionExplanation(permission)
        // An unmapped permission returns here before requestPermission; checkAndRequestPermission
        // requests such a permission directly instead.
        if (explanation.isEmpty()) {
            return
        }

        val view = LayoutInflater.from(activity).inflate(R.layout.popup_permission_explanation, null)
        val explanationText = view.findViewById<TextView>(R.id.explanation_text)
        explanationText.text = explanation

        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        popupWindow?.animationStyle = R.style.PopupAnimation

        // Showing is posted to the decor view so it runs after pending view work; a failure shows
        // a toast instead of propagating.
        activity.window.decorView.post {
            try {
                popupWindow?.showAtLocation(activity.findViewById<ViewGroup>(android.R.id.content), Gravity.TOP, 0, 0)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "无法显示权限说明", Toast.LENGTH_SHORT).show()
            }
        }

        // The request does not wait for the posted show, so the explanation stays up while the
        // prompt is answered and is closed from onRequestPermissionsResult.
        requestPermission(permission)
    }

    /**
     * 关闭权限说明弹窗。
     */
    fun dismissPermissionExplanationPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * 请求指定权限。
     *
     * @param permission 要请求的权限
     */
    private fun requestPermission(permission: String) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    /**
     * 展示权限请求理由对话框。
     */
    private fun showPermissionRationaleDialog(permission: String) {
        val message = getPermissionRationale(permission)
        // The dialog is not cancelable, so the user must pick one of the two buttons.
        AlertDialog.Builder(activity)
            .setTitle("需要权限")
            .setMessage(message)
            .setPositiveButton("确定") { _, _ ->
                showPermissionExplanationPopup(permission)
                requestPermission(permission)
            }
            .setNegativeButton("取消") { _, _ ->
                dismissPermissionExplanationPopup()
                // This is the only place the denied callback runs; denials from the system prompt
                // take the rationale or permanent paths.
                onPermissionDenied?.invoke()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * 处理权限申请结果。
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first permission and result are read, matching the single-element array that
        // requestPermission sends.
        if (requestCode == this.requestCode && permissions.isNotEmpty()) {
            val permission = permissions[0]

            // An empty result array takes the denial branch.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dismissPermissionExplanationPopup()
                onPermissionGranted?.invoke()
            } else {
                // For example, after a first denial the rationale flag is true and the dialog
                // reappears; once it is false, the denial is treated as permanent.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    showPermissionRationaleDialog(permission)
                } else {
                    dismissPermissionExplanationPopup()
                    onPermissionPermanentlyDenied?.invoke()
                }
            }
        }
    }

    /**
     * 根据权限字符串返回简要的权限说明文案。
     */
    private fun getPermissionExplanation(permission: String): String {
        return when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> "位置权限用于为您提供基于位置的服务，如附近的商店和导航功能。"
            Manifest.permission.READ_EXTERNAL_STORAGE -> "我们需要读取存储权限来访问您的照片和文件，以便获取媒体资料。"
            Manifest.permission.CAMERA -> "相机权限用于拍摄照片和录制视频，以丰富您的使用体验。"
            else -> ""
        }
    }

    /**
     * 根据权限字符串返回详细的权限理由文案。
     */
    private fun getPermissionRationale(permission: String): String {
        // Unlike the popup text, an unmapped permission gets a generic message, so the rationale
        // dialog always has a body.
        return when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> "位置权限用于为您提供基于位置的服务。此权限对于应用的正常功能至关重要。请授予此权限以继续使用该功能。"
            Manifest.permission.READ_EXTERNAL_STORAGE -> "我们需要读取存储权限来访问您的照片和文件。此权限对于应用的正常功能至关重要。请授予此权限以继续使用该功能。"
            Manifest.permission.CAMERA -> "相机权限用于拍摄照片和录制视频。此权限对于应用的正常功能至关重要。请授予此权限以继续使用该功能。"
            else -> "此应用需要该权限才能正常工作。"
        }
    }
}
