/*
 * Provides the form for entering or editing one expense entry. The user picks a car plate from a
 * horizontal list, an expense type from a five-column grid, a date, an amount, a trip flag, a
 * remark and up to nine receipt pictures, and save() sends them to AccountBookViewModel as an add,
 * or as an update when setData supplied an existing entry. Types are requested in onCreate and
 * plates on every onResume, while initData collects the view model's flows to fill the adapters,
 * append uploaded pictures, toggle the progress dialog and finish the activity after an add or
 * update. The selections live in carSelectId and typeSelectId, and the adapter lists are rebuilt
 * from these ids whenever the data or the ids change. Camera or gallery pictures are compressed
 * off the main thread and uploaded, and the results gather in picList, which backs the receipt
 * grid.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.navdemo.ui.tabdemo.TwoDecimalTextWatcher
import com.example.picselectlib.selectPic.GridSpacingItemDecoration
import com.example.picselectlib.selectPic.MediaItem
import com.example.picselectlib.selectPic.PermissionUtil
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.databinding.AccountBookFragmentBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.tools.compressFileSync
import com.syvolin.goods.train.client.tools.showProgressDialog
import com.syvolin.goods.train.client.ui.businessCircle.dialog.TakePicDialog
import com.syvolin.goods.train.client.ui.businessCircle.tool.CameraHelper
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity
import com.syvolin.goods.train.client.ui.home.accountBook.CarNumManageActivity
import com.syvolin.goods.train.client.ui.home.accountBook.TypeManageActivity
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.AccountBookPicAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.ExpenseTypeAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.HorCarNumAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountAddParams
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountData
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarData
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

class ExpenseFragment : BaseFragment<AccountBookFragmentBinding>() {
    /**
     * Shared with the collectors in initData, whose flows drive list contents, uploads, the
     * progress dialog and closing the screen.
     */
    internal val accountModel: AccountBookViewModel by viewModel()
    /**
     * Upper limit of receipt pictures; onAdd compares picList.size against it before offering the
     * camera or gallery dialog.
     */
    private val totalCount = 9
    /**
     * Classification sent with classifyList and passed to TypeManageActivity, so both work on the
     * same category group.
     */
    private val classify = "1"
    private val permissionUtil = PermissionUtil.getInstance()
    /**
     * Created in onCreate, before the fragment starts, because ActivityResult launchers must be
     * registered early; checkTakePic passes it to PermissionUtil.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Entry being edited. Null makes save() create a new entry; non-null makes it an update
     * carrying this entry's id.
     */
    private var oldData: AccountData? = null
    /**
     * Built in initData and shown or dismissed by the showloadStateFlow collector.
     */
    private lateinit var proDialog: AlertDialog
    /**
     * Picture entries shown in the receipt grid, handed to AccountBookPicAdapter; every change
     * here is followed by notifyDataSetChanged.
     */
    internal val picList = mutableListOf<String>()
    lateinit var addAdapter: AccountBookPicAdapter
    private lateinit var cameraHelper: CameraHelper
    /**
     * Selected plate id, empty when none; set by setData and calcCarNumChange, read by
     * updateCarNumSelection and save.
     */
    internal var carSelectId = ""
    /**
     * Selected type id; save() stops with a toast while it is empty.
     */
    internal var typeSelectId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This callback handles results arriving through the launcher: a grant opens the camera,
        // and a permanent denial also offers the settings dialog.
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
        // 获取分类信息
        getTypeList()
    }

    override fun initData() {

        binding.etAccountBookMoney.addTextChangedListener(
            TwoDecimalTextWatcher(binding.etAccountBookMoney))

        val proBuilder = showProgressDialog()
        proDialog = proBuilder.createDialog(requireActivity())
        // Lets the user close the loading dialog with the back button.
        proDialog.setCancelable(true)

        // Needs the activity, so it is created here; launchCamera and handleCapturedImage depend
        // on it existing.
        cameraHelper = CameraHelper(requireActivity())

        binding.rvHorCarnumList.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvHorCarnumList.adapter = horCarNumAdapter
        binding.rvAccountBookExpenseType.layoutManager =
            GridLayoutManager(requireActivity(), 5)
        binding.rvAccountBookExpenseType.adapter = expenseTypeAdapter
        // The tap runs in a coroutine because changeType suspends; it rebuilds the type list with
        // only the tapped position marked.
        expenseTypeAdapter.onTypeClickListener { position ->
            lifecycleScope.launch(Dispatchers.Main) {
                changeType(position)
            }
        }
        // The type manager reports back through goTypeLauncher, where RESULT_OK reloads the types.
        expenseTypeAdapter.addTypeListener {
            val intent = Intent(requireActivity(), TypeManageActivity::class.java)
            intent.putExtra("classify", classify)
            goTypeLauncher.launch(intent)
        }
        // Same pattern for plates: the tapped index becomes the only selected car.
        horCarNumAdapter.setOnCarClickListener {
            lifecycleScope.launch {
                calcCarNumChange(it)
            }
        }

        // Plates are not reloaded on return here; onResume refetches them.
        binding.ivAccountBookEditCarnum.setOnClickListener {
            startActivity(Intent(requireActivity(), CarNumManageActivity::class.java))
        }
        binding.tvAccountBookAdd.setOnClickListener {
            save()
        }
        binding.tvExpenseDate.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // The dialog opens on today's date. Month is zero-based both in Calendar and in the
            // callback, hence the +1 below.
            val datePickerDialog = DatePickerDialog(
                requireActivity(), R.style.CustomDatePickerDialogTheme,
                { _, selectedYear, selectedMonth, selectedDay ->
                    // 小于10时补0
                    val month2Ok = if (selectedMonth < 9) {
                        "0${selectedMonth + 1}"
                    } else {
                        (selectedMonth + 1).toString()
                    }
                    val day2Ok = if (selectedDay < 10) {
                        "0${selectedDay}"
                    } else {
                        selectedDay.toString()
                    }
                    // Example: selectedMonth 2 and selectedDay 5 give month2Ok 03 and day2Ok 05,
                    // so the text reads year-03-05.
                    binding.tvExpenseDate.text = "$selectedYear-$month2Ok-$day2Ok"
                },
                year, month, day
            )
            datePickerDialog.show()
        }
        // Runs before the collectors start, because the uploadFileStateFlow collector uses
        // addAdapter, which this assigns.
        initReceiptRv()
        // Each flow gets its own child coroutine because collect suspends for as long as the scope
        // lives.
        lifecycleScope.launch {
            launch {
                accountModel.carNumListStateFlow.collect {
                    // The pick is marked once the new list is in place, as the adapter diffs it
                    // in the background.
                    horCarNumAdapter.submitList(it) { updateCarNumSelection() }
                }
            }
            launch {
                accountModel.classifyListStateFlow.collect {
                    // setData may run before the types arrive: the edited entry's type is marked
                    // once they are in place.
                    expenseTypeAdapter.submitList(it) { updateTypeSelection() }
                }
            }
            // Any emission from add or from update closes the host activity.
            launch {
                accountModel.accountAddStateFlow.collect {
                    requireActivity().finish()
                }
            }
            launch {
                accountModel.accountUpdateStateFlow.collect {
                    requireActivity().finish()
                }
            }
            // Upload results are appended, so pictures from several uploads accumulate in the
            // grid.
            launch {
                accountModel.uploadFileStateFlow.collect {
                    picList.addAll(it)
                    addAdapter.notifyDataSetChanged()
                }
            }
            // Besides this flow, the catch blocks in galleryCallBack and handleCapturedImage hide
            // the dialog when preparing a file fails.
            launch {
                accountModel.showloadStateFlow.collect { show ->
                    if (show) proDialog.show() else proDialog.dismiss()
                }
            }
        }
    }

    /**
     * Fills the form from an existing entry and switches save() to update mode. It may run before
     * the lists arrive; the two selection calls at its end then do nothing on empty lists, and the
     * submitList callbacks in initData apply the ids later.
     */
    fun setData(accountData: AccountData) {
        this.oldData = accountData
        carSelectId = accountData.userCarNumberId ?: ""
        typeSelectId = accountData.billTypeId ?: ""
        binding.tvExpenseDate.text = accountData.handleTime
        binding.etAccountBookMoney.setText(accountData.amount ?: "")
        binding.etAccountBookRemark.setText(accountData.remark ?: "")
        val isTripTemp = accountData.isTrip
        // Only the string 1 marks a trip; null, blank or any other value checks rb_not.
        if (!isTripTemp.isNullOrBlank() && isTripTemp == "1") {
            binding.locationData.check(R.id.rb_is)
        } else {
            binding.locationData.check(R.id.rb_not)
        }
        picList.clear()
        val pics = accountData.pics
        if (!pics.isNullOrEmpty()) {
            // Pictures arrive as one comma-joined string, the same form save() writes; a,,b yields
            // two entries after the empty one is filtered out.
            val urlList = pics.split(",")
            val dataList = urlList.filter { it.isNotEmpty() } // 过滤掉空字符串
            picList.addAll(dataList)
        }
        addAdapter.notifyDataSetChanged()
        updateCarNumSelection()
        updateTypeSelection()
    }

    /**
     * Rebuilds the plate list so that carSelected is true only where id equals carSelectId; with
     * an empty id nothing stays selected. Called from setData and after each plate list update.
     */
    internal fun updateCarNumSelection() {
        val currentList = horCarNumAdapter.currentList
        if (currentList.isNotEmpty()) {
            val newList = currentList.map { item ->
                item.copy(carSelected = item.id == carSelectId)
            }
            horCarNumAdapter.submitList(newList)
            // Scrolls only when editing, since a new entry has no preselected plate to bring into
            // view.
            if (oldData != null && carSelectId.isNotEmpty()) {
                val selectedIndex = newList.indexOfFirst { it.carSelected }
                if (selectedIndex >= 0) {
                    // Posted so the scroll happens after the freshly submitted list has been laid
                    // out.
                    binding.rvHorCarnumList.post {
                        scrollToCenter(selectedIndex)
                    }
                }
            }
        }
    }

    /**
     * Brings the item on screen, then on the next frame shifts by the gap between its left edge
     * and the centred position. Example: list width 1000 and item width 200 at left 700 give
     * centerOffset (800 / 2) - 700 = -300, so smoothScrollBy(300) moves the item until its left
     * edge is at 400.
     */
    private fun scrollToCenter(position: Int) {
        val layoutManager = binding.rvHorCarnumList.layoutManager as LinearLayoutManager
        layoutManager.scrollToPosition(position)
        // 延迟执行以确保布局完成
        binding.rvHorCarnumList.post {
            // If the item is still not laid out, centering is skipped.
            val view = layoutManager.findViewByPosition(position) ?: return@post
            val centerOffset =
                (binding.rvHorCarnumList.width - view.width) / 2 - view.left
            binding.rvHorCarnumList.smoothScrollBy(-centerOffset, 0)
        }
    }

    /**
     * Lazy, so requireActivity is first called when initData uses the adapter, after the fragment
     * is attached.
     */
    internal val horCarNumAdapter by lazy {
        HorCarNumAdapter(requireActivity())
    }
    internal val expenseTypeAdapter by lazy {
        ExpenseTypeAdapter(requireActivity())
    }

    /**
     * Type counterpart of updateCarNumSelection without scrolling: only the item whose id equals
     * typeSelectId is marked.
     */
    private fun updateTypeSelection() {
        val currentList = expenseTypeAdapter.currentList
        if (currentList.isNotEmpty()) {
            val newList = currentList.map { item ->
                item.copy(typeSelected = item.id == typeSelectId)
            }
            expenseTypeAdapter.submitList(newList)
        }
    }

    /**
     * Marks only the tapped index and records its id, where a null id leaves carSelectId empty.
     * position must be a valid index into the current list.
     */
    suspend fun calcCarNumChange(position: Int) {
        withContext(Dispatchers.Main) {
            val currentList = horCarNumAdapter.currentList
            // 第一步：使用mapIndexed创建新的数据列表
            val updatedList = currentList.mapIndexed { index, item ->
                CarData(
                    id = item.id,
                    carNumber = item.carNumber,
                    carSelected = index == position
                )
            }
            // 第二步：提交更新后的数据
            horCarNumAdapter.submitList(updatedList)
            // 第三步：在数据更新后获取选中的项
            val selectedItem = updatedList[position]
            carSelectId = selectedItem.id ?: ""
        }
    }

    /**
     * Type counterpart of calcCarNumChange; position must index the list as it stands when the tap
     * is handled.
     */
    suspend fun changeType(position: Int) {
        withContext(Dispatchers.Main) {
            val currentList = expenseTypeAdapter.currentList
            // 第一步：使用mapIndexed创建新的数据列表
            val updatedList: List<ClassifyData> = currentList.mapIndexed { index, item ->
                ClassifyData(
                    id = item.id,
                    name = item.name,
                    typeSelected = index == position
                )
            }
            expenseTypeAdapter.submitList(updatedList.toList())
            // 第三步：在数据更新后获取选中的项
            val selectedItem = updatedList[position]
            typeSelectId = selectedItem.id
        }
    }

    /**
     * Checks type, date and amount in that order, showing a toast and stopping at the first
     * missing one; plate and pictures may stay empty.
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
        // Add or update is decided only by whether setData has supplied an entry.
        if (oldData == null) {
            val params = AccountAddParams(
                amount = binding.etAccountBookMoney.text.toString(),
                billTypeId = typeSelectId,
                handleTime = binding.tvExpenseDate.text.toString(),
                pics = picList.joinToString(separator = ","),
                remark = binding.etAccountBookRemark.text.toString(),
                userCarNumberId = carSelectId,
                isTrip = if (binding.locationData.checkedRadioButtonId == R.id.rb_is) "1" else "0"
            )
            accountModel.accountAdd(params)
        } else {
            // The update carries the existing id and a fixed reasonRejection value; the other
            // fields match the add request.
            val params = UpdateAccountParams(
                amount = binding.etAccountBookMoney.text.toString(),
                billTypeId = typeSelectId,
                handleTime = binding.tvExpenseDate.text.toString(),
                id = oldData?.id ?: "",
                pics = picList.joinToString(separator = ","),
                reasonRejection = "无",
                remark = binding.etAccountBookRemark.text.toString(),
                userCarNumberId = carSelectId,
                isTrip = if (binding.locationData.checkedRadioButtonId == R.id.rb_is) "1" else "0"
            )
            accountModel.accountUpdate(params)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetched on every resume so plate changes made in CarNumManageActivity show up;
        // Config.userId must be non-null or this throws.
        accountModel.getCarNumList(Config.userId!!, false)
    }

    /** 添加图片相关 */

    internal val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Only result code 200 counts as a gallery selection; any other code, including
                // RESULT_OK, is ignored.
                200 -> {
                    galleryCallBack(result.data)
                }
            }
        }

    /**
     * 从相册选择回来的回调
     */
    private fun galleryCallBack(data: Intent?) {
        // 获取从相册选择的媒体列表
        @Suppress("DEPRECATION")
        val gallerySelectList = data?.getSerializableExtra("media_list")
        // Without a media_list extra nothing happens.
        if (gallerySelectList != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    // Loading is shown before compression starts; in this method only the failure
                    // path turns it off.
                    accountModel._showloadStateFlow.emit(true)
                    // Compression runs on the IO dispatcher; an extra that is not a list of
                    // MediaItem throws inside the try and hides the dialog.
                    val gallerySelectFileList = withContext(Dispatchers.IO) {
                        @Suppress("UNCHECKED_CAST")
                        getAllFile(gallerySelectList as List<MediaItem>)
                    }
                    accountModel.uploadCircleFile(gallerySelectFileList)
                } catch (e: Exception) {
                    accountModel._showloadStateFlow.emit(false)
                }
            }
        }
    }

    /**
     * 获取相册选择的图片类型文件
     */
    internal suspend fun getAllFile(galleryList: List<MediaItem>): List<File> {
        // Images pass through compressFileSync one by one, other media are wrapped unchanged, so
        // output order matches input order.
        val fileList = mutableListOf<File>()
        galleryList.forEach { mediaItem ->
            val file = if (mediaItem.type == "image") {
                compressFileSync(
                    requireActivity(),
                    mediaItem.path
                ) // 同步压缩图片
            } else {
                // 非图片直接包装原始文件，不做压缩
                File(mediaItem.path)
            }
            fileList.add(file)
        }
        return fileList
    }

    /**
     * 从摄像头拍摄返回的回调
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK is handled; a cancelled capture does nothing.
                handleCapturedImage()
            }
        }

    /**
     * Needs both a URI and a path from CameraHelper for the last capture; if either is missing
     * nothing happens.
     */
    private fun handleCapturedImage() {
        if (cameraHelper.getCurrentPhotoUri() != null) {
            val photoPath = cameraHelper.getCurrentPhotoPath() ?: return
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    accountModel._showloadStateFlow.emit(true)
                    val photoFile = withContext(Dispatchers.IO) {
                        compressFileSync(requireActivity(), photoPath)
                    }
                    // A one-file list goes through the same upload as gallery picks.
                    accountModel.uploadCircleFile(mutableListOf(photoFile))
                } catch (e: Exception) {
                    accountModel._showloadStateFlow.emit(false)
                }
            }
        }
    }

    /**
     * Reloads types only when TypeManageActivity returns RESULT_OK.
     */
    private val goTypeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> getTypeList()
            }
        }

    private fun getTypeList() {
        accountModel.classifyList(classify, false)
    }

    private fun initReceiptRv() {
        // Computed once at setup from the list size at that moment, e.g. 9 for an empty list;
        // onAdd works out the remainder again on each tap.
        val availableSpots = totalCount - picList.size
        val onDelete = { index: Int ->
            picList.removeAt(index)
            addAdapter.notifyDataSetChanged()
        }

        // With 7 pictures the remainder is 2, which is the limit handed to the gallery action; at
        // 9 only the limit toast shows.
        val onAdd: () -> Unit = {
            val currentCount = picList.size
            val remainingCount = totalCount - currentCount
            if (remainingCount > 0) {
                val takePicDialog =
                    TakePicDialog(requireActivity(),
                        {
                            checkTakePic()
                        },
                        {
                            // ReceiptGalleryAction is built and invoked at once, with this
                            // fragment and the remaining count.
                            ReceiptGalleryAction(this, remainingCount)()
                        }
                    )
                takePicDialog.show()
            } else {
                Toast.makeText(requireActivity(), "最多上传${totalCount}张图片", Toast.LENGTH_SHORT).show()
            }
        }

        // Opens the viewer on the tapped index, with every current picture wrapped as a
        // VideoOrImgBean.
        val onImageClick = { index: Int ->
            val imgBeanList: MutableList<VideoOrImgBean> = ArrayList()
            val bundle = Bundle()
            bundle.putInt("imgIndex", index)
            for (url in picList) {
                val imgBean = VideoOrImgBean(false, "", url)
                imgBeanList.add(imgBean)
            }
            bundle.putSerializable("imgList", imgBeanList as Serializable)
            val intent = Intent(requireActivity(), ShowImagesActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(intent)
        }

        // 创建适配器
        addAdapter = AccountBookPicAdapter(
            context = requireActivity(),
            list = picList,
            maxSelection = availableSpots,
            deletePic = onDelete,
            addPic = onAdd,
            bigPic = onImageClick
        )

        // 设置 RecyclerView 属性
        binding.rvAccountBookReceipt.layoutManager = GridLayoutManager(requireActivity(), 3)
        // Spacing decoration for three columns, matching the grid's span count.
        binding.rvAccountBookReceipt.addItemDecoration(
            GridSpacingItemDecoration(3, 20, false)
        )
        binding.rvAccountBookReceipt.adapter = addAdapter
    }

    /**
     * Requests CAMERA through PermissionUtil with a label and a reason text, reusing the launcher
     * made in onCreate; a grant opens the camera.
     */
    internal fun checkTakePic() {
        val permissions = listOf(
            PermissionUtil.PermissionDescription(
                Manifest.permission.CAMERA,
                "相机权限",
                "相机权限用于拍摄照片和录制视频，以丰富您的使用体验。"
            )
        )
        permissionUtil.requestPermissions(
            launcher = permissionLauncher,
            fragment = this,
            permissions = permissions,
            callback = object : PermissionUtil.PermissionCallback {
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

    /**
     * The capture result returns to takePictureLauncher, which hands it to handleCapturedImage.
     */
    private fun launchCamera() {
        cameraHelper.launchCamera(takePictureLauncher)
    }

    /**
     * Reached from the permanent-denial path of the launcher callback; the positive button opens
     * app settings through PermissionUtil while the fragment still has a context.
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

    /**
     * Opens this app's details page in system settings through a package URI.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        startActivity(intent)
    }
}
