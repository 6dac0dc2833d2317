/*
 * Lets the user enter or edit an income bill: pick a type from a grid, choose a date, type an
 * amount and a remark, attach up to nine receipt images, then submit through AccountBookViewModel.
 * initData wires the views and starts collectors on the view model's flows, so loading state,
 * uploaded image URLs, the type list and add or update results all come back there and drive the
 * UI. setData puts the screen into edit mode by storing oldData, and save later checks oldData to
 * choose between accountUpdate and accountAdd. Images come from the gallery or the camera through
 * activity-result launchers, are compressed off the main thread and uploaded, and the returned
 * URLs are appended to picList, which the receipt adapter reads directly.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.example.navdemo.ui.tabdemo.TwoDecimalTextWatcher
import com.example.picselectlib.selectPic.GridSpacingItemDecoration
import com.example.picselectlib.selectPic.MediaItem
import com.example.picselectlib.selectPic.PermissionUtil
import com.google.gson.Gson
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.databinding.AccountBookFragmentBinding
import com.syvolin.goods.train.client.tools.compressFileSync
import com.syvolin.goods.train.client.tools.showProgressDialog
import com.syvolin.goods.train.client.ui.businessCircle.dialog.TakePicDialog
import com.syvolin.goods.train.client.ui.businessCircle.tool.CameraHelper
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity
import com.syvolin.goods.train.client.ui.home.accountBook.CarNumManageActivity
import com.syvolin.goods.train.client.ui.home.accountBook.TypeManageActivity
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.AccountBookPicAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.ExpenseTypeAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountAddParams
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountData
import com.syvolin.goods.train.client.ui.home.accountBook.bean.ClassifyData
import com.syvolin.goods.train.client.ui.home.accountBook.bean.UpdateAccountParams
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel
import java.io.File
import java.io.Serializable
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class IncomeAllFragment : BaseFragment<AccountBookFragmentBinding>() {
    /**
     * URLs of the attached images. The list is handed to AccountBookPicAdapter by reference, so
     * each change here must be followed by notifyDataSetChanged. save joins it with commas.
     */
    val picList = mutableListOf<String>()
    /**
     * Assigned in initReceiptRv during initData. setData and the upload collector call
     * notifyDataSetChanged on it, so neither may run before initData.
     */
    lateinit var addAdapter: AccountBookPicAdapter
    internal val accountModel by viewModel<AccountBookViewModel>()
    /**
     * Only setData assigns this, from the bill being edited; a new bill sends an empty string.
     */
    private var carSelectId = ""
    /**
     * Id of the chosen type. Empty means nothing is chosen, and save refuses to submit.
     */
    var typeSelectId = ""
    /**
     * Upper bound on attached images. Free slots are totalCount minus picList.size, so 4 attached
     * images leave 5.
     */
    private val totalCount = 9
    /**
     * Sent both to classifyList and to TypeManageActivity, so the list and the manage screen work
     * on the same set of types.
     */
    private val classify = "2"
    /**
     * Non-null only after setData; save uses it to pick update over add and to take the bill id.
     */
    private var oldData: AccountData? = null

    /**
     * Lazy because requireActivity needs the fragment to be attached; its first use is in
     * initData.
     */
    internal val expenseTypeAdapter
            by lazy {
                ExpenseTypeAdapter(requireActivity())
            }

    /**
     * The type list is requested here, before the view exists; the reply is consumed by the
     * classify collector that initData starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission launcher is created here and kept in permissionLauncher, which
        // checkTakePic later passes to requestPermissions.
        permissionLauncher = permissionUtil.createMultiplePermissionLauncher(this,
            object : PermissionUtil.PermissionCallback {
                override fun onGranted() {
                    launchCamera()
                }

                override fun onDenied(deniedPermissions: List<String>) {
                    Toast.makeText(requireActivity(), "权限未授予", Toast.LENGTH_SHORT).show()
                }

                override fun onPermanentlyDenied(permanentlyDeniedPermissions: List<String>) {
                    Toast.makeText(requireActivity(), "请前往设置页面手动授权", Toast.LENGTH_SHORT).show()
                    // After a permanent denial, a plain request can no longer succeed, so the
                    // dialog offers a way to the app's settings page.
                    showSettingsDialog()
                }
            })
        getTypeList()
    }

    override fun initData() {
        // The car list is hidden, and the trip choice is fixed to rb_not with both buttons
        // disabled. save therefore sends isTrip "0" from this screen.
        binding.llCarList.visibility = View.GONE

        binding.locationData.check(R.id.rb_not)
        binding.rbIs.isEnabled = false
        binding.rbNot.isEnabled = false

        binding.etAccountBookMoney.addTextChangedListener(
            TwoDecimalTextWatcher(binding.etAccountBookMoney,)
        )
        // proDialog is shown and dismissed only by the collector on _showloadStateFlow below.
        proDialog = showProgressDialog().createDialog(requireActivity())
        proDialog.setCancelable(true)
        cameraHelper = CameraHelper(requireActivity())

        binding.rvAccountBookExpenseType.layoutManager = GridLayoutManager(requireActivity(), 5)
        binding.rvAccountBookExpenseType.adapter = expenseTypeAdapter
        // The listener gives a position. changeType is a suspend function, so it runs in a
        // coroutine on the lifecycle scope.
        expenseTypeAdapter.onTypeClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                changeType(it)
            }
        }
        // On RESULT_OK, goTypeLauncher fetches the list again, so types added or edited there
        // appear in the grid.
        expenseTypeAdapter.addTypeListener {
            val intent = Intent(requireActivity(), TypeManageActivity::class.java)
            intent.putExtra("classify", classify)
            goTypeLauncher.launch(intent)
        }

        binding.ivAccountBookEditCarnum.setOnClickListener {
            startActivity(Intent(requireActivity(), CarNumManageActivity::class.java))
        }

        binding.tvAccountBookAdd.setOnClickListener {
            save()
        }

        // The picker opens on today's date. monthOfYear is zero-based, so 1 is added. monthOfYear
        // 2 and dayOfMonth 5 give the text ending "-03-05", while monthOfYear 9 gives "10" with no
        // padding.
        binding.tvExpenseDate.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                R.style.CustomDatePickerDialogTheme, // 使用自定义主题
                { view, year, monthOfYear, dayOfMonth ->
                    val month = if (monthOfYear < 9) "0${monthOfYear + 1}" else "${monthOfYear + 1}"
                    val day = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
                    binding.tvExpenseDate.text = "$year-$month-$day"
                }, year, month, day
            )
            datePickerDialog.show()
        }
        // Must run before the collectors below and before setData, because both use addAdapter.
        initReceiptRv()

        // Each collector is a child coroutine of the fragment's lifecycleScope, so all of them
        // stop when that scope is cancelled.
        lifecycleScope.launch {
            launch {
                accountModel._showloadStateFlow.collect {
                    if (it) proDialog.show() else proDialog.dismiss()
                }
            }
            launch {
                // URLs from each upload batch are appended to the list, never replacing it, so
                // images from the gallery and the camera build up.
                accountModel.uploadFileStateFlow.collect { urls ->
                    picList.addAll(urls)
                    addAdapter.notifyDataSetChanged()
                }
            }
            launch {
                // Each new type list replaces the adapter contents, and the completion callback
                // then marks typeSelectId on the list that was submitted.
                accountModel.classifyListStateFlow.collect {
                    // The selection is marked once the new list is in place; remapping currentList
                    // while the new list is still being diffed would submit the old one last.
                    expenseTypeAdapter.submitList(it) { updateTypeSelection() }
                }
            }
            launch {
                // Only a true result closes the screen; false leaves the form open for another
                // try.
                accountModel.accountAddStateFlow.collect { success ->
                    if (success) requireActivity().finish()
                }
            }
            launch {
                accountModel.accountUpdateStateFlow.collect { success ->
                    if (success) requireActivity().finish()
                }
            }
        }
    }

    /**
     * Fills the form from an existing bill and switches to edit mode. The type list may arrive
     * before or after this call, and updateTypeSelection covers both orders. The trip radio is
     * forced back to rb_not.
     */
    fun setData(accountData: AccountData) {
        oldData = accountData
        Log.e("11111111111", Gson().toJson(accountData))
        carSelectId = accountData.userCarNumberId ?: ""
        typeSelectId = accountData.billTypeId ?: ""
        binding.tvExpenseDate.text = accountData.handleTime
        binding.etAccountBookMoney.setText(accountData.amount ?: "")
        binding.etAccountBookRemark.setText(accountData.remark ?: "")
        binding.locationData.check(R.id.rb_not)
        picList.clear()
        if (!accountData.pics.isNullOrEmpty()) {
            // Empty pieces are dropped, so "a,,b" becomes [a, b]. A null or empty pics field
            // leaves the list cleared.
            picList.addAll(accountData.pics!!.split(",").filter { it.isNotEmpty() })
        }
        Log.e("11111111111", "picList: $picList")
        addAdapter.notifyDataSetChanged()
        updateTypeSelection()
    }

    /**
     * Re-marks the selection after either the type list arrives or setData sets typeSelectId, so
     * whichever finishes last still shows the right item. An empty list is skipped, and the
     * classify collector's submitList callback calls this again once data arrives.
     */
    private fun updateTypeSelection() {
        // Before the type list has loaded, currentList is empty and nothing happens.
        val currentList = expenseTypeAdapter.currentList
        if (currentList.isNotEmpty()) {
            // Only the item whose id equals typeSelectId is marked. If no id matches, every item
            // ends up unmarked.
            val newList = currentList.map {
                it.copy(typeSelected = it.id == typeSelectId)
            }
            expenseTypeAdapter.submitList(newList)
        }
    }

    /**
     * This is called from the main scope and builds the list on the Main dispatcher; position must
     * be a valid index of currentList, or the lookup of newList[position] throws.
     */
    suspend fun changeType(position: Int) {
        withContext(Dispatchers.Main) {
            // Builds fresh items that carry only id, name and the flag, with just the item at
            // position marked. Position 2 marks the third item.
            val newList = expenseTypeAdapter.currentList.mapIndexed { index, option ->
                ClassifyData(id = option.id, name = option.name, typeSelected = index == position)
            }
            expenseTypeAdapter.submitList(newList.toList())
            // typeSelectId follows the tapped item, so a later type-list refresh keeps this choice
            // through updateTypeSelection.
            typeSelectId = newList[position].id
        }
    }

    private fun save() {
        // The checks run in order (type, then date, then amount); the first one that fails shows a
        // toast and stops the save.
        if (typeSelectId.isEmpty()) {
            Toast.makeText(requireActivity(), "请选择分类", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.tvExpenseDate.text.toString().isEmpty()) {
            Toast.makeText(requireActivity(), "请选择日期", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.etAccountBookMoney.text.toString().isEmpty()) {
            Toast.makeText(requireActivity(), "请输入金额", Toast.LENGTH_SHORT).show()
            return
        }
        // No oldData means a new bill. Images are sent as one comma-joined string, such as
        // "u1,u2", and isTrip is "1" only when rb_is is checked.
        if (oldData == null) {
            accountModel.accountAdd(
                AccountAddParams(
                    binding.etAccountBookMoney.text.toString(),
                    typeSelectId,
                    binding.tvExpenseDate.text.toString(),
                    picList.joinToString(","),
                    binding.etAccountBookRemark.text.toString(),
                    userCarNumberId = carSelectId,
                    isTrip = if (binding.locationData.checkedRadioButtonId == R.id.rb_is) "1" else "0"
                )
            )
        } else {
            // The edit path sends the stored bill id, falling back to an empty string if that id
            // is null.
            accountModel.accountUpdate(
                UpdateAccountParams(
                    binding.etAccountBookMoney.text.toString(),
                    typeSelectId,
                    binding.tvExpenseDate.text.toString(),
                    oldData?.id ?: "",
                    picList.joinToString(","),
                    "无",
                    binding.etAccountBookRemark.text.toString(),
                    userCarNumberId = carSelectId,
                    isTrip = if (binding.locationData.checkedRadioButtonId == R.id.rb_is) "1" else "0"
                )
            )
        }

    }

    /**
     * Only a result code of exactly 200 is handled. Any other code, including Activity.RESULT_OK,
     * is ignored.
     */
    val galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 200) {
            galleryCallBack(result.data)
        }
    }


    private fun galleryCallBack(data: Intent?) {
        // The extra is cast to List<MediaItem> without a check. The cast happens inside the try,
        // so a failure there is caught and the loader is hidden.
        data?.getSerializableExtra("media_list")?.let {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    // The loader is raised before compression starts. This method hides it again
                    // only on failure; on success the loader is left to the view model's flow.
                    accountModel._showloadStateFlow.emit(true)
                    val list = withContext(Dispatchers.IO) {
                        getAllFile(it as List<MediaItem>)
                    }
                    accountModel.uploadCircleFile(list)
                } catch (e: Exception) {
                    accountModel._showloadStateFlow.emit(false)
                }
            }
        }
    }

    /**
     * Keeps the gallery order. Items whose type is "image" are compressed with compressFileSync,
     * and every other type is used as the file at its path. Callers run this on Dispatchers.IO.
     */
    suspend fun getAllFile(galleryList: List<MediaItem>): List<File> {
        val newPics = mutableListOf<File>()
        for (bean in galleryList) {
            var file = if (bean.type == "image") {
                compressFileSync(requireActivity(), bean.path)
            } else {
                File(bean.path)
            }
            newPics.add(file)
        }
        return newPics
    }

    /**
     * The result carries no data used here; the photo's location comes from cameraHelper.
     */
    private val takePictureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            handleCapturedImage()
        }
    }

    private fun handleCapturedImage() {
        // Needs both a URI and a path from cameraHelper. If either is null, the method returns
        // without doing anything, and the URI serves only as that check.
        cameraHelper.getCurrentPhotoUri()?.let { uri ->
            val filePath = cameraHelper.getCurrentPhotoPath() ?: return
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    accountModel._showloadStateFlow.emit(true)
                    val file = withContext(Dispatchers.IO) {
                        // Compression runs on IO, then the single resulting file goes through the
                        // same upload path as gallery picks.
                        compressFileSync(requireActivity(), filePath)
                    }
                    accountModel.uploadCircleFile(mutableListOf(file))
                } catch (e: Exception) {
                    accountModel._showloadStateFlow.emit(false)
                }
            }
        }
    }

    private fun initReceiptRv() {
        // Computed once, when picList is normally still empty. The addPic handler below works out
        // the free slots again at each click.
        val maxSelect = totalCount - picList.size
        addAdapter = AccountBookPicAdapter(
            requireActivity(), picList,
            maxSelection = maxSelect,
            deletePic = { pos ->
                picList.removeAt(pos)
                addAdapter.notifyDataSetChanged()
            },
            addPic = {
                val maxSelect = totalCount - picList.size
                if (maxSelect > 0) {
                    TakePicDialog(
                        requireActivity(),
                        takePic = {
                            checkTakePic()
                        },
                        gallery = {
                            GalleryPickAction(this, maxSelect)()
                        }).show()
                } else {
                    Toast.makeText(requireActivity(), "最多上传9张图片", Toast.LENGTH_SHORT).show()
                }
            },
            bigPic = { position ->
                val bundle = Bundle()
                var photos = mutableListOf<VideoOrImgBean>()
                bundle.putInt("imgIndex", position)
                picList.forEach {
                    photos.add(VideoOrImgBean(false, "", it))
                }
                bundle.putSerializable("imgList", photos as Serializable)
                val intent = Intent(requireActivity(), ShowImagesActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        )
        // Three columns with an item spacing of 20.
        binding.rvAccountBookReceipt.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvAccountBookReceipt.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                20,
                false
            )
        )
        binding.rvAccountBookReceipt.adapter = addAdapter
    }

    /**
     * Assigned in onCreate and used by checkTakePic.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Assigned in initData; it creates the photo file for launchCamera, and handleCapturedImage
     * later reads that file's URI and path.
     */
    private lateinit var cameraHelper: CameraHelper
    private lateinit var proDialog: AlertDialog
    private val permissionUtil: PermissionUtil = PermissionUtil.getInstance()
    /**
     * Asks for the camera permission with a name and a reason for the user. The callback given
     * here acts only on a grant, and its denial handlers are empty.
     */
    fun checkTakePic() {
        val permissionList = listOf<PermissionUtil.PermissionDescription>(
            PermissionUtil.PermissionDescription(
                permission = Manifest.permission.CAMERA,
                name = "相机权限",
                description = "相机权限用于拍摄照片和录制视频，以丰富您的使用体验。"
            )
        )
        permissionUtil.requestPermissions(
            permissionLauncher,
            this,
            permissionList,
            object : PermissionUtil.PermissionCallback {
                override fun onGranted() {
                    launchCamera()
                }

                override fun onDenied(deniedPermissions: List<String>) {

                }

                override fun onPermanentlyDenied(permanentlyDeniedPermissions: List<String>) {
                }
            })
    }

    private fun launchCamera() {
        // The photo result returns through takePictureLauncher to handleCapturedImage.
        cameraHelper.launchCamera(takePictureLauncher)
    }

    private fun showSettingsDialog() {
        android.app.AlertDialog.Builder(requireActivity())
            .setTitle("权限已拒绝")
            .setMessage("请在设置->权限中手动开启存储权限")
            .setPositiveButton("去设置") { _, _ ->
                context?.let { PermissionUtil.getInstance().goToAppSettings(it) }
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        startActivity(intent)
    }

    /**
     * Refreshes the type list only when the manage screen returns RESULT_OK.
     */
    private val goTypeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getTypeList()
        }
    }

    private fun getTypeList() {
        // The reply comes back through classifyListStateFlow, not as a return value.
        accountModel.classifyList(classify, false)
    }
}
