/*
 * Base fragment that builds its ViewBinding by reflection from the subclass's type argument and
 * calls the subclass's initData once the view exists. It also offers helpers for a progress
 * dialog, de-duplicated toasts, permission requests preceded by an explanation dialog,
 * activity-result callbacks and a loading overlay. onCreateView creates the dialog and the three
 * launchers that later helpers use, and onAttach stores the context used by toasts, dialogs and
 * intents. Helpers that touch these lateinit fields must therefore run only after those callbacks.
 */
package com.syvolin.goods.train.client.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.kingja.loadsir.core.LoadService
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.loading.MMLoading
import com.syvolin.goods.train.client.dialog.permissionDialog
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.MultiPermissionsLauncher
import com.syvolin.goods.train.client.tools.SinglePermissionLauncher
import com.syvolin.goods.train.client.tools.StartActivityForResultLauncher
import com.syvolin.goods.train.client.tools.permissionMessage
import com.syvolin.goods.train.client.tools.permissionTitle
import com.syvolin.goods.train.client.tools.showProgressDialog
import com.syvolin.goods.train.client.ui.login.LogInActivity
import com.syvolin.goods.train.client.ui.personalCenter.phone.PhoneActivity
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding property reads it
     * with a non-null assertion.
     */
    private var _binding: VB? = null
    private lateinit var proDialog: AlertDialog
    private lateinit var singlePermissionLauncher: SinglePermissionLauncher
    private lateinit var multiPermissionLauncher: MultiPermissionsLauncher
    private lateinit var startForResultLauncher: StartActivityForResultLauncher
    private lateinit var mContext: Context
    /**
     * Time of the last toast actually shown, paired with oldMsg to suppress rapid repeats.
     */
    private var time: Long = 0
    private var oldMsg: String? = null

    /**
     * Not assigned anywhere in this class; callers set it themselves.
     */
    var loadService: LoadService<Any>? = null
    private var mmLoading: MMLoading? = null

    /**
     * Called from onViewCreated, so binding is already usable inside it.
     */
    abstract fun initData()

    /**
     * 通过反射调用泛型 VB 的 inflate 方法创建 ViewBinding
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Requires the concrete subclass to extend BaseFragment directly with a real binding
        // class, for example BaseFragment<FooBinding>. Otherwise the cast to ParameterizedType or
        // Class fails at runtime.
        val type = javaClass.genericSuperclass
        val aClass = (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        val declaredMethod =
            aClass.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
        // The receiver is null because the generated inflate method is static, and attachToRoot is
        // false because the fragment manager adds the view itself.
        _binding = declaredMethod.invoke(null, layoutInflater, container, false) as VB
        proDialog = showProgressDialog().createDialog(requireContext())
        singlePermissionLauncher = SinglePermissionLauncher(this@BaseFragment)
        multiPermissionLauncher = MultiPermissionsLauncher(this@BaseFragment)
        startForResultLauncher = StartActivityForResultLauncher(this@BaseFragment)
        return binding.root
    }

    val binding: VB
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Calling this before onCreateView throws, because proDialog is lateinit; the show check
     * avoids showing it twice.
     */
    fun showProDialog(isCancel: Boolean = false){
        proDialog.setCancelable(isCancel)
        if (!proDialog.isShowing) {
            proDialog.show()
        }
    }

    fun dissmissProDialog(){
        if (proDialog.isShowing) {
            proDialog.dismiss()
        }
    }

    fun showToast(msg: String) {
        // A new text is always shown and restarts the timer, while the same text is shown again
        // only after 2000 ms. For example, "A" at 0 ms is shown, "A" at 1500 ms is skipped and "A"
        // at 2500 ms is shown.
        if (msg != oldMsg) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
            time = java.lang.System.currentTimeMillis()
        } else {
            if (java.lang.System.currentTimeMillis() - time > 2000) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
                time = java.lang.System.currentTimeMillis()
            }
        }
        // Updated even when the toast is skipped, but time is not, so a suppressed repeat does not
        // extend the window.
        oldMsg = msg
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment no longer refers to the destroyed view; reading
        // binding after this throws.
        this._binding = null
    }


    /**
     * 请求单一权限
     *
     */
    fun requestSinglePermission(
        permission: String,
        callback: (allGranted: Boolean, shouldShowRationale: Boolean) -> Unit,
    ) {
        permissionDialog(
            context = mContext,
            message = permissionMessage(mContext, permission),
            leftContent = "不允许",
            rightContent = "好",
            title = "${mContext.getString(R.string.app_names)}想访问您的${
                permissionTitle(
                    mContext,
                    permission
                )
            }",
            click = {
                singlePermissionLauncher.launch(permission) {
                    // The rationale flag is read after the result arrives, so false together with
                    // a denial means the system will no longer prompt.
                    callback(
                        it,
                        shouldShowRequestPermissionRationale(permission)
                    )
                }
            }
        )
    }

    /**
     * 动态申请多个权限
     *
     */
    fun requestMultiPermissions(
        permissions: Array<String>,
        callback: (
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>,
            permanentlyDenied: List<String>,
        ) -> Unit,
    ) {
        // The explanation dialog describes only the first permission, so an empty array throws
        // here.
        permissionDialog(
            context = mContext,
            message = permissionMessage(mContext, permissions[0]),
            leftContent = "不允许",
            rightContent = "好",
            title = "${mContext.getString(R.string.app_names)}想访问您的${
                permissionTitle(
                    mContext,
                    permissions[0]
                )
            }",
            click = {
                multiPermissionLauncher.launch(permissions) { map ->

                    val grantedList = map.filter { it.value }.keys.toList()

                    // Removes the granted keys from the result map, leaving every permission that
                    // came back false.
                    val deniedList = map.minus(grantedList).keys.toList()

                    /**
                     * 如果用户拒绝的权限中，shouldShowRequestPermissionRationale 为 true
                     * 说明用户没有勾选【不再询问】，这种情况为普通拒绝
                     * 反之则为用户勾选了【不再询问】，这种情况为彻底拒绝，后续只能手动打开
                     */
                    val rejectedList = deniedList.filter {
                        shouldShowRequestPermissionRationale(it)
                    }

                    /**
                     * 从【被拒绝的权限】中剔除普通拒绝的，剩下彻底拒绝的权限
                     */
                    val deniedForeverList = deniedList - rejectedList

                    // Example: {CAMERA=true, LOCATION=false, STORAGE=false} with a rationale only
                    // for LOCATION gives granted [CAMERA], denied [LOCATION], permanently denied
                    // [STORAGE] and allGranted false (1 ≠ 3). An empty map yields true.
                    val allGranted = grantedList.size == map.size

                    // The third argument is the ordinary denials only, not all denied permissions.
                    callback(allGranted, grantedList, rejectedList, deniedForeverList)
                }
            }
        )
    }

    /*个人中心-个人-个人手机号*/
    fun aty_phone(view: View) {
        // Users who are not logged in are sent to login instead of the phone screen.
        if (!Config.isLogin()){
            startActivity(Intent(mContext, LogInActivity::class.java))
        } else {
            startActivity(Intent(mContext, PhoneActivity::class.java))
        }
    }

    fun startActivityForResult(intent: Intent, callback: (resultCode: Int, data: Intent?) -> Unit) {
        // Unpacks the ActivityResult so callers receive only the code and the data.
        startForResultLauncher.launch(intent) { callback(it.resultCode, it.data) }
    }

    fun showLoading(msg: String = "加载中", showMsg: Boolean = true) {
        // Any overlay already present is dismissed first, so repeated calls leave only one on
        // screen.
        if (mmLoading != null) {
            mmLoading!!.dismiss()
        }

        // requireActivity throws if the fragment is not attached. The overlay can be dismissed
        // with back but not by touching outside.
        mmLoading = MMLoading
            .Builder(requireActivity())
            .setShowMessage(showMsg)
            .setMessage(msg)
            .setCancelable(true)
            .setCancelOutside(false)
            .create()

        mmLoading!!.show()
    }

    fun hideLoading() {
        // Only dismisses; the reference is kept and is replaced on the next showLoading.
        if (mmLoading != null && mmLoading!!.isShowing) {
            mmLoading!!.dismiss()
        }
    }

}
