/*
 * Requests runtime permissions through a shared singleton. createMultiplePermissionLauncher
 * registers a launcher while the fragment is created. Later, requestPermissions drops permissions
 * already held, shows a top PopupWindow describing the rest and launches the system request. The
 * launcher's callback dismisses that popup and routes the result to one PermissionCallback method.
 * getInstance always returns the same object, so popupWindow is shared by every fragment that uses
 * it.
 */
package com.example.picselectlib.selectPic

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.example.picselectlib.R
import com.example.picselectlib.databinding.ItemPermissionDescriptionBinding
import com.example.picselectlib.databinding.PopupMultiPermissionDescriptionBinding

/**
 * Asks for several permissions at once from a fragment, showing what each one is for while the
 * system dialog is up.
 */
class PermissionUtil private constructor() {

    /**
     * At most one popup exists at a time. It stays up during the system dialog until the result
     * arrives or the next showPopup removes it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * One permission with the name and the reason shown for it.
     */
    data class PermissionDescription(
        val permission: String,
        val name: String,
        val description: String
    )

    interface PermissionCallback {
        fun onGranted()

        fun onDenied(deniedPermissions: List<String>)

        fun onPermanentlyDenied(permanentlyDeniedPermissions: List<String>)
    }

    /**
     * Registers the launcher, so it must be called before the fragment is started (onCreate).
     * Every result of the launcher goes to callback: all granted, else the permissions the system
     * will no longer ask for, else the denied ones.
     */
    fun createMultiplePermissionLauncher(
        fragment: Fragment,
        callback: PermissionCallback
    ): ActivityResultLauncher<Array<String>> {
        return fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            dismissPopup()
            val denied = result.filter { !it.value }.keys.toList()
            // Without a rationale to show after a denial, the user chose not to be asked again.
            val permanentlyDenied = denied.filter { !fragment.shouldShowRequestPermissionRationale(it) }
            when {
                // The branch order gives permanent denials priority. If CAMERA is denied for good
                // and STORAGE is denied with a rationale, only onPermanentlyDenied([CAMERA]) is
                // called and STORAGE goes unreported.
                denied.isEmpty() -> callback.onGranted()
                permanentlyDenied.isNotEmpty() -> callback.onPermanentlyDenied(permanentlyDenied)
                else -> callback.onDenied(denied)
            }
        }
    }

    /**
     * Calls callback.onGranted at once when every permission is already held; otherwise shows the
     * descriptions of the missing ones and asks for them through launcher, whose own callback
     * gets the result.
     */
    fun requestPermissions(
        launcher: ActivityResultLauncher<Array<String>>,
        fragment: Fragment,
        permissions: List<PermissionDescription>,
        callback: PermissionCallback
    ) {
        val context = fragment.requireContext()
        // Keeps the whole descriptions, not just the permission strings, so the popup can list the
        // name and reason of each missing permission.
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it.permission) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            // Nothing is shown or launched in this case, and the launcher's callback never runs.
            callback.onGranted()
            return
        }
        showPopup(fragment, missing)
        launcher.launch(missing.map { it.permission }.toTypedArray())
    }

    /**
     * Opens this app's page in the system settings, where a permanently denied permission can
     * still be granted.
     */
    fun goToAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    private fun showPopup(fragment: Fragment, permissions: List<PermissionDescription>) {
        // Removes an earlier popup so that repeated requests never stack two of them.
        dismissPopup()
        val activity = fragment.requireActivity()
        val binding = PopupMultiPermissionDescriptionBinding.inflate(activity.layoutInflater)
        binding.tvMainTitle.text = "权限使用说明"
        for (item in permissions) {
            val itemBinding = ItemPermissionDescriptionBinding.inflate(
                activity.layoutInflater, binding.llPermissionsContainer, true
            )
            itemBinding.tvPermissionTitle.text = item.name
            itemBinding.tvPermissionDesc.text = item.description
        }
        popupWindow = PopupWindow(
            binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            animationStyle = R.style.PopupAnimation
        }
        // Posted so the popup is shown once the window can host it.
        activity.window.decorView.post {
            // The posted block runs later, so it skips a finishing or destroyed activity. It also
            // does nothing if the result has already arrived and cleared popupWindow.
            if (!activity.isFinishing && !activity.isDestroyed) {
                popupWindow?.showAtLocation(activity.window.decorView, Gravity.TOP, 0, 0)
            }
        }
    }

    private fun dismissPopup() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    companion object {
        private val instance = PermissionUtil()

        fun getInstance(): PermissionUtil = instance
    }
}
