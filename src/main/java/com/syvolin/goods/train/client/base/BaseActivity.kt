/*
 * onCreate sets up each activity in a fixed order. It joins AppManager's stack, inflates VB by
 * reflection, and creates the progress dialog and the three launcher wrappers. Only then does it
 * call initData and requestData, so both hooks can use binding and the launchers. Two loading UIs
 * coexist: proDialog, built once, and mmLoading, rebuilt on every showLoading. The permission
 * helpers show permissionDialog first and launch the system request only from its click callback.
 */
package com.syvolin.goods.train.client.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.loading.MMLoading
import com.syvolin.goods.train.client.dialog.permissionDialog
import com.syvolin.goods.train.client.tools.AppManager
import com.syvolin.goods.train.client.tools.MultiPermissionsLauncher
import com.syvolin.goods.train.client.tools.SinglePermissionLauncher
import com.syvolin.goods.train.client.tools.StartActivityForResultLauncher
import com.syvolin.goods.train.client.tools.permissionMessage
import com.syvolin.goods.train.client.tools.permissionTitle
import com.syvolin.goods.train.client.tools.showProgressDialog
import java.lang.reflect.ParameterizedType

/**
 * The activities' counterpart of BaseFragment: inflates the binding VB, keeps the activity in
 * AppManager's stack while it lives, and offers the progress dialogs, permission requests and
 * lambda-style results.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB
    private lateinit var proDialog: AlertDialog
    private lateinit var singlePermissionLauncher: SinglePermissionLauncher
    private lateinit var multiPermissionLauncher: MultiPermissionsLauncher
    private lateinit var startForResultLauncher: StartActivityForResultLauncher
    private var mmLoading: MMLoading? = null

    abstract fun initData()

    abstract fun requestData()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.instance?.addActivity(this)
        // As in BaseFragment, the subclass must extend BaseActivity directly with a concrete binding.
        val aClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        binding = aClass.getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        proDialog = showProgressDialog().createDialog(this)
        // Registered here, before the activity is started, as registerForActivityResult requires.
        singlePermissionLauncher = SinglePermissionLauncher(this)
        multiPermissionLauncher = MultiPermissionsLauncher(this)
        startForResultLauncher = StartActivityForResultLauncher(this)
        // initData always runs before requestData.
        initData()
        requestData()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.instance?.removeActivity(this)
    }

    fun showProDialog(isCancel: Boolean = false) {
        // The last call's cancelable flag wins, and the isShowing check keeps a second call from
        // showing the dialog again.
        proDialog.setCancelable(isCancel)
        if (!proDialog.isShowing) {
            proDialog.show()
        }
    }

    fun dissmissProDialog() {
        if (proDialog.isShowing) {
            proDialog.dismiss()
        }
    }

    fun showLoading(msg: String = "加载中", showMsg: Boolean = true) {
        // Dismisses the previous loader so that only one is ever visible.
        mmLoading?.dismiss()
        mmLoading = MMLoading.Builder(this)
            .setShowMessage(showMsg)
            .setMessage(msg)
            .setCancelable(true)
            .setCancelOutside(false)
            .create()
        mmLoading!!.show()
    }

    fun hideLoading() {
        if (mmLoading != null && mmLoading!!.isShowing) {
            mmLoading!!.dismiss()
        }
    }

    fun requestSinglePermission(
        permission: String,
        callback: (granted: Boolean, shouldShowRationale: Boolean) -> Unit,
    ) {
        permissionDialog(
            context = this,
            message = permissionMessage(this, permission),
            leftContent = "不允许",
            rightContent = "好",
            title = "${getString(R.string.app_names)}想访问您的${permissionTitle(this, permission)}",
            click = {
                singlePermissionLauncher.launch(permission) {
                    // The rationale flag is read after the result; false after a denial means the
                    // system will not ask again.
                    callback(it, shouldShowRequestPermissionRationale(permission))
                }
            }
        )
    }

    fun requestMultiPermissions(
        permissions: Array<String>,
        callback: (
            allGranted: Boolean,
            grantedList: MutableList<String>,
            deniedList: MutableList<String>,
            permanentlyDenied: MutableList<String>,
        ) -> Unit,
    ) {
        permissionDialog(
            context = this,
            message = permissionMessage(this, permissions[0]),
            leftContent = "不允许",
            rightContent = "好",
            title = "${getString(R.string.app_names)}想访问您的${permissionTitle(this, permissions[0])}",
            click = {
                multiPermissionLauncher.launch(permissions) { map ->
                    val grantedList = map.filter { it.value }.keys.toList()
                    // Removing the granted keys leaves the denied ones.
                    val deniedList = map.minus(grantedList).keys.toList()
                    // Denials that may be asked again; the rest were denied for good.
                    val rejectedList = deniedList.filter { shouldShowRequestPermissionRationale(it) }
                    // The third argument gets only the denials that may be asked again, and the
                    // fourth gets the rest. For example, CAMERA granted, LOCATION denied with a
                    // rationale and MICROPHONE denied without one give false, [CAMERA], [LOCATION]
                    // and [MICROPHONE].
                    callback(grantedList.size == map.size, grantedList.toMutableList(), rejectedList.toMutableList(),
                        (deniedList - rejectedList).toMutableList())
                }
            }
        )
    }

    fun startActivityForResult(intent: Intent, callBack: (resultCode: Int, data: Intent?) -> Unit) {
        // Forwards the ActivityResult's resultCode and data to callBack.
        startForResultLauncher.launch(intent) { callBack(it.resultCode, it.data) }
    }
}
