/*
 * Drives a screen for adding or editing a single expense entry: the user picks an expense category
 * loaded for classify "3", a date, an amount, a remark and up to nine receipt pictures, and save
 * sends an add or an update request to AccountBookViewModel. Gallery or camera results are
 * compressed on the IO dispatcher and passed to uploadCircleFile, and the strings emitted on
 * uploadFileStateFlow are appended to picList, which the picture adapter shares. Calling setData
 * switches the screen to edit mode by storing oldData. initData must run before setData, because
 * setData touches binding and the lateinit addAdapter. Either success flow finishes the hosting
 * activity.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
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

/**
 * - 支出记账页：新增或编辑一条支出记录
 */
class ExpenseAllFragment : BaseFragment<AccountBookFragmentBinding>() {
    /**
     * The picture adapter receives this same list instance and save joins it with ",", so every
     * add or remove must go through this list and be followed by a notify call.
     */
    internal val picList = mutableListOf<String>()
    internal val accountModel: AccountBookViewModel by viewModel()
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var cameraHelper: CameraHelper
    internal lateinit var addAdapter: AccountBookPicAdapter
    /**
     * A non-null value means edit mode: save then builds UpdateAccountParams using this record's
     * id instead of creating a new entry.
     */
    private var oldData: AccountData? = null
    private lateinit var proDialog: AlertDialog
    /**
     * Only setData assigns this, so a new entry is saved with an empty car id.
     */
    private var carSelectId: String = ""
    internal var typeSelectId: String = ""
    /**
     * The cap on receipt pictures; the add button and the gallery picker both use what remains
     * after subtracting picList.size.
     */
    private val totalCount = 9
    /**
     * The category group passed both to classifyList and to TypeManageActivity, so the list shown
     * here matches the one being managed.
     */
    private val classify = "3"
    private val permissionUtil: PermissionUtil = PermissionUtil.getInstance()

    /**
     * Only result code 200 is handled, not RESULT_OK; the picker must return that code together
     * with a "media_list" extra, and any other code is ignored.
     */
    internal val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 200) {
            galleryCallBack(result.data)
        }
    }

    /**
     * A cancelled capture returns a code other than RESULT_OK and does nothing.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                handleCapturedImage()
            }
        }
    }

    /**
     * Reloads the categories when type management returns RESULT_OK, so types added or changed
     * there show up in the grid.
     */
    private val goTypeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                getTypeList()
            }
        }
    }

    /**
     * Lazy so that requireActivity is called on first use, once the fragment is attached, not
     * while the fragment is being constructed.
     */
    internal val expenseTypeAdapter by lazy { ExpenseTypeAdapter(requireActivity()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers have to be registered before the fragment is started, which is
        // why this is done in onCreate rather than in initData.
        permissionLauncher = permissionUtil.createMultiplePermissionLauncher(
            fragment = this,
            callback = object : PermissionUtil.PermissionCallback {
                override fun onGranted() {
                    launchCamera()
                }

                override fun onDenied(deniedPermissions: List<String>) {
                    Toast.makeText(requireActivity(), "权限未授予", Toast.LENGTH_SHORT).show()
                }

                override fun onPermanentlyDenied(permanentlyDeniedPermissions: List<String>) {
                    Toast.makeText(requireActivity(), "请前往设置页面手动授权", Toast.LENGTH_SHORT).show()
                    showSettingsDialog()
                }
            }
        )
        // Requests the categories before the view exists; the classifyListStateFlow collector in
        // initData later puts the result into the adapter.
        getTypeList()
    }

    override fun initData() {
        binding.apply {
            llCarList.visibility = View.GONE
            // The trip choice is fixed to "not" and both buttons are disabled, so in this fragment
            // save always sends isTrip "0".
            locationData.check(R.id.rb_not)
            rbIs.isEnabled = false
            rbNot.isEnabled = false
            etAccountBookMoney.addTextChangedListener(TwoDecimalTextWatcher(etAccountBookMoney))
            // A single dialog is created here and is shown or dismissed solely by the
            // showloadStateFlow collector below.
            proDialog = showProgressDialog().createDialog(requireActivity())
            proDialog.setCancelable(true)

            cameraHelper = CameraHelper(requireActivity())

            // Five category cells per row.
            rvAccountBookExpenseType.layoutManager = GridLayoutManager(requireActivity(), 5)
            rvAccountBookExpenseType.adapter = expenseTypeAdapter
            expenseTypeAdapter.onTypeClickListener {
                // changeType switches to Main itself, so this only supplies a coroutine to suspend
                // in.
                lifecycleScope.launch(Dispatchers.Main) {
                    changeType(it)
                }
            }
            expenseTypeAdapter.addTypeListener {
                val intent = Intent(requireActivity(), TypeManageActivity::class.java)
                intent.putExtra("classify", classify)
                goTypeLauncher.launch(intent)
            }

            ivAccountBookEditCarnum.setOnClickListener {
                startActivity(Intent(requireActivity(), CarNumManageActivity::class.java))
            }
            tvAccountBookAdd.setOnClickListener {
                save()
            }
            tvExpenseDate.setOnClickListener {
                val calendar: Calendar = Calendar.getInstance()
                val year: Int = calendar.get(Calendar.YEAR)
                val month: Int = calendar.get(Calendar.MONTH)
                val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
                // The picker always opens at today, not at the date already in the field, and
                // writes back a zero-padded yyyy-MM-dd string.
                val datePickerDialog = DatePickerDialog(
                    requireActivity(),
                    R.style.CustomDatePickerDialogTheme,
                    { view, selectedYear, selectedMonth, selectedDay ->
                        // selectedMonth 从 0 开始
                        val monthString = if (selectedMonth < 9) {
                            "0${selectedMonth + 1}"
                        } else {
                            "${selectedMonth + 1}"
                        }
                        // This shadows the outer day; for example, selectedDay 5 becomes "05" and
                        // selectedMonth 2 becomes "03", while selectedMonth 9 becomes "10".
                        val day = if (selectedDay < 10) {
                            "0$selectedDay"
                        } else {
                            "$selectedDay"
                        }
                        tvExpenseDate.setText("$selectedYear-$monthString-$day")
                    },
                    year,
                    month,
                    day
                )
                datePickerDialog.show()
            }
        }

        initReceiptRv()

        // Each collector runs in its own child coroutine, because collect suspends indefinitely
        // and would block any collector placed after it.
        lifecycleScope.launch {
            launch {
                accountModel.showloadStateFlow.collect {
                    if (it) proDialog.show() else proDialog.dismiss()
                }
            }
            launch {
                accountModel.classifyListStateFlow.collect {
                    // Once the new list is committed, the selection is reapplied, because a
                    // freshly loaded list carries no selection and setData may have set
                    // typeSelectId earlier.
                    expenseTypeAdapter.submitList(it) { updateTypeSelection() }
                }
            }
            launch {
                accountModel.uploadFileStateFlow.collect {
                    // Upload results are appended, not replaced, so repeated uploads add to the
                    // existing pictures.
                    picList.addAll(it)
                    addAdapter.notifyDataSetChanged()
                }
            }
            launch {
                accountModel.accountAddStateFlow.collect {
                    if (it) requireActivity().finish()
                }
            }
            launch {
                accountModel.accountUpdateStateFlow.collect {
                    if (it) requireActivity().finish()
                }
            }
        }
    }

    /**
     * Puts an existing record into the form. Pics are split on "," and empty parts are dropped, so
     * "a,,b," becomes [a, b].
     */
    fun setData(accountData: AccountData) {
        oldData = accountData
        accountData.let {
            carSelectId = it.userCarNumberId ?: ""
            typeSelectId = it.billTypeId ?: ""
            binding.tvExpenseDate.setText(it.handleTime)
            binding.etAccountBookMoney.setText(it.amount ?: "")
            binding.etAccountBookRemark.setText(it.remark ?: "")
            // Trip is reset to "not" whatever the record holds, which matches the disabled buttons
            // set up in initData.
            binding.locationData.check(R.id.rb_not)
            picList.clear()
            it.pics?.let { picList.addAll(it.split(",").filter { it.isNotEmpty() }.toMutableList()) }
            addAdapter.notifyDataSetChanged()
            // Has an effect only if the categories are already loaded; if not, the classify
            // collector applies typeSelectId once the list arrives.
            updateTypeSelection()
        }
    }

    /**
     * Marks exactly the item whose id equals typeSelectId using copy, which keeps every other
     * field; an empty list is left untouched, and when no id matches, every item ends up
     * unselected.
     */
    private fun updateTypeSelection() {
        val currentList = expenseTypeAdapter.currentList
        if (currentList.isNotEmpty()) {
            val updatedList = currentList.map { item ->
                item.copy(typeSelected = item.id == typeSelectId)
            }
            expenseTypeAdapter.submitList(updatedList)
        }
    }

    /**
     * Unlike updateTypeSelection, this rebuilds the items from id and name only. Position must be
     * an index in currentList, otherwise list[position] throws.
     */
    suspend internal fun changeType(position: Int) {
        withContext(Dispatchers.Main) {
            // 只保留 id 和名称，其余字段取默认值
            val list = expenseTypeAdapter.currentList.mapIndexed { index, oldItem ->
                ClassifyData(id = oldItem.id, name = oldItem.name, typeSelected = index == position)
            }

            expenseTypeAdapter.submitList(list.toList())
            typeSelectId = list[position].id
        }
    }

    /**
     * Checks run in the order category, date, amount, and the first one that fails shows a toast
     * and stops. The amount is only tested for being empty.
     */
    private fun save() {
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
        if (oldData == null) {
            val params = AccountAddParams(
                binding.etAccountBookMoney.text.toString(),
                typeSelectId,
                binding.tvExpenseDate.text.toString(),
                picList.joinToString(","),
                binding.etAccountBookRemark.text.toString(),
                carSelectId,
                isTrip = if (binding.locationData.checkedRadioButtonId == R.id.rb_is) "1" else "0"
            )
            accountModel.accountAdd(params)
        } else {
            // Besides the fields also used for adding, the update passes oldData's id (or "" if
            // missing) and the fixed string "无".
            val params = UpdateAccountParams(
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
            accountModel.accountUpdate(params)
        }
    }

    /**
     * The "media_list" extra is cast to List<MediaItem> without a check. If compression or
     * starting the upload throws, the loading flag is turned off; on success, hiding it is left to
     * the view model.
     */
    private fun galleryCallBack(data: Intent?) {
        val serializableExtra = data?.getSerializableExtra("media_list")
        if (serializableExtra != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    accountModel._showloadStateFlow.emit(true)
                    val files = withContext(Dispatchers.IO) {
                        getAllFile(serializableExtra as List<MediaItem>)
                    }
                    accountModel.uploadCircleFile(files)
                } catch (exception: Exception) {
                    accountModel._showloadStateFlow.emit(false)
                }
            }
        }
    }

    /**
     * Items are handled one at a time in list order: images go through compressFileSync and
     * anything else is used from its path unchanged. It is called on the IO dispatcher and needs
     * the fragment to be attached.
     */
    internal suspend fun getAllFile(galleryList: List<MediaItem>): List<File> {
        val allFile = mutableListOf<File>()
        galleryList.forEach {
            val file = if (it.type == "image") {
                compressFileSync(requireActivity(), it.path)
            } else {
                File(it.path)
            }
            allFile.add(file)
        }
        return allFile
    }

    private fun handleCapturedImage() {
        // The URI only serves as a presence check; it is the file path that gets compressed and
        // uploaded.
        cameraHelper.getCurrentPhotoUri()?.let {
            val file = cameraHelper.getCurrentPhotoPath()
            if (null != file) {
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        accountModel._showloadStateFlow.emit(true)
                        val allFile = withContext(Dispatchers.IO) {
                            compressFileSync(requireActivity(), file)
                        }
                        accountModel.uploadCircleFile(mutableListOf(allFile))
                    } catch (exception: Exception) {
                        accountModel._showloadStateFlow.emit(false)
                    }
                }
            }
        }
    }

    private fun initReceiptRv() {
        // This local shadows the field, and maxSelection is fixed once here from picList.size at
        // creation, while addPic below recomputes the remaining count on every tap. For example,
        // with 7 pictures the gallery is opened with a limit of 2, and with 9 pictures a toast is
        // shown instead.
        val totalCount = totalCount - picList.size
        addAdapter = AccountBookPicAdapter(requireActivity(),
            picList,
            maxSelection = totalCount,
            deletePic = { position ->
                picList.removeAt(position)
                addAdapter.notifyDataSetChanged()
            },
            addPic = {
                var maxTotalCount = this.totalCount - picList.size
                if (maxTotalCount > 0) {
                    // The dialog offers the camera, which goes through the permission check, or
                    // the gallery, limited to the count remaining at the moment of the tap.
                    TakePicDialog(
                        requireActivity(),
                        takePic = {
                            checkTakePic()
                        },
                        gallery = {
                            SelectPicAction(this, maxTotalCount)()
                        }
                    ).show()
                } else {
                    Toast.makeText(requireActivity(), "最多上传${this.totalCount}张图片", Toast.LENGTH_SHORT).show()
                }
            },
            bigPic = {
                val videoImgList = ArrayList<VideoOrImgBean>()
                val b = Bundle()
                b.putInt("imgIndex", it)
                for (i in picList) {
                    // Every picture is passed as a non-video entry, and "imgIndex" tells the
                    // viewer which one was tapped.
                    videoImgList.add(VideoOrImgBean(false, "", i))
                }
                b.putSerializable("imgList", videoImgList)
                val intent = Intent(
                    requireActivity(),
                    ShowImagesActivity::class.java
                )
                intent.putExtras(b)
                startActivity(intent)
            }
        )

        binding.rvAccountBookReceipt.apply {
            layoutManager = GridLayoutManager(requireActivity(), 3)
            // Three pictures per row with a spacing of 20; this decoration is added every time
            // initReceiptRv runs.
            addItemDecoration(GridSpacingItemDecoration(3, 20, false))
            adapter = addAdapter
        }
    }

    /**
     * Asks for the camera permission, with texts explaining why, through the launcher registered
     * in onCreate; this callback does nothing on denial.
     */
    internal fun checkTakePic() {
        val permissionList = listOf(PermissionUtil.PermissionDescription(
            Manifest.permission.CAMERA,
            "相机权限",
            "相机权限用于拍摄照片和录制视频，以丰富您的使用体验。"
        ))
        permissionUtil.requestPermissions(
            permissionLauncher, this,
            permissionList,
            object : PermissionUtil.PermissionCallback {
                override fun onGranted() {
                    launchCamera()
                }

                override fun onDenied(deniedPermissions: List<String>) {
                }

                override fun onPermanentlyDenied(permanentlyDeniedPermissions: List<String>) {
                }
            }
        )
    }

    private fun launchCamera() {
        // The camera result comes back to takePictureLauncher, which then calls
        // handleCapturedImage.
        cameraHelper.launchCamera(takePictureLauncher)
    }

    /**
     * Opened when the permission is permanently denied. context?.let skips opening settings if the
     * fragment has already been detached when the button is pressed.
     */
    private fun showSettingsDialog() {
        android.app.AlertDialog.Builder(requireActivity())
            .setTitle("权限已拒绝")
            .setMessage("请在设置->权限中手动开启存储权限")
            .setPositiveButton("去设置") { _, _ ->
                context?.let { PermissionUtil.getInstance().goToAppSettings(it) }
            }
            .setNegativeButton("取消") { _, _ -> }
            .show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        startActivity(intent)
    }

    /**
     * Called from onCreate and after type management returns; the result arrives through
     * classifyListStateFlow.
     */
    private fun getTypeList() {
        accountModel.classifyList(classify,false)
    }

}
