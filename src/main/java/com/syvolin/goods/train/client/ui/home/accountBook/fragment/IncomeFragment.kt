/*
 * Collects an account-book entry (amount, date, type, car plate, trip flag, remark and up to nine
 * receipt pictures) and submits it through AccountBookViewModel. It creates a new record, or,
 * after setData, updates an existing one. Type and car lists arrive from the view model's flows
 * collected in initData and are shown by two adapters. Items are marked selected by matching
 * carSelectId and typeSelectId, which clicks, setData and the collectors all write. Camera or
 * gallery pictures are compressed off the main thread, uploaded, and the returned strings are
 * appended to picList, which save joins with commas. initData must run before setData, since
 * setData writes into binding and addAdapter.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IncomeFragment : BaseFragment<AccountBookFragmentBinding>() {
    /**
     * Created in initReceiptRv; every path that calls notifyDataSetChanged on it, including
     * setData and the upload collector, needs initData to have run first.
     */
    lateinit var addAdapter: AccountBookPicAdapter
    private lateinit var cameraHelper: CameraHelper
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var proDialog: AlertDialog
    /**
     * Uploaded picture strings in display order; save joins them with commas and setData rebuilds
     * the list by splitting on commas and dropping empty pieces, so "a,,b" becomes [a, b].
     */
    val picList = mutableListOf<String>()

    /**
     * Non-null only after setData; it switches save to UpdateAccountParams and stops both list
     * collectors from picking a default car or type.
     */
    private var oldData: AccountData? = null
    val accountModel: AccountBookViewModel by viewModel()
    /**
     * Ids of the chosen car and type; an empty carSelectId is sent as is, while an empty
     * typeSelectId makes save stop with a toast.
     */
    var carSelectId = ""
    var typeSelectId = ""
    /**
     * Cap on receipt pictures; the add button offers the remainder, e.g. with 7 pictures present,
     * 9 - 7 = 2 more.
     */
    private val totalCount = 9
    /**
     * Passed both to classifyList and to TypeManageActivity, so the list edited there is the one
     * reloaded here.
     */
    private val classify = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The permission launcher must exist before checkTakePic uses it; its granted branch opens
        // the camera, and a permanent denial also shows showSettingsDialog.
        permissionLauncher =
            permissionUtil.createMultiplePermissionLauncher(this, object : PermissionUtil.PermissionCallback {
                override fun onGranted() {
                    launchCamera()
                }

                override fun onDenied(deniedPermissions: List<String>) {
                    Toast.makeText(requireActivity(), "权限未授予", Toast.LENGTH_SHORT).show()
                }

                override fun onPermanentlyDenied(permanentlyDeniedPermissions: List<String>) {
                    Toast.makeText(requireActivity(), "请前往设置页面手动授权", Toast.LENGTH_SHORT).show()
                    // 提供引导用户前往应用设置页面的逻辑
                    showSettingsDialog()
                }
            })
        // Starts loading the type list as soon as the fragment is created, before its view exists.
        getTypeList()
    }

    /**
     * Initialised at construction, like the launchers below, so it is already set when onCreate
     * reads it; the launchers are registered this early because the Activity Result API needs
     * registration before the fragment starts.
     */
    private val permissionUtil = PermissionUtil.getInstance()

    //相册的启动器
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { it ->
        if (it.resultCode == 200) {
            // Only a result code of 200 is handled; any other result leaves picList unchanged.
            galleryCallBack(it.data)
        }
    }

    // 拍照的启动器
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 在协程中处理图片
            handleCapturedImage()
        }
    }

    //去添加分类类型
    private val goTypeLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Returning from TypeManageActivity with RESULT_OK reloads the types so added or
            // removed entries appear.
            getTypeList()
        }
    }

    val horCarNumAdapter by lazy {
        // Lazy, so requireActivity is only called when initData first uses the adapter, after the
        // fragment is attached.
        HorCarNumAdapter(requireActivity())
    }
    val expenseTypeAdapter by lazy {
        ExpenseTypeAdapter(requireActivity())
    }

    /**
     * Wires views, adapters and listeners, then starts one collector per view-model flow in
     * lifecycleScope; these run until the fragment's lifecycle ends.
     */
    override fun initData() {
        //金额的输入过滤限制
        binding.etAccountBookMoney.addTextChangedListener(
            TwoDecimalTextWatcher
                (binding.etAccountBookMoney)
        )
        //创建加载动画dialog
        proDialog = showProgressDialog().createDialog(requireActivity())
        proDialog.setCancelable(true)

        cameraHelper = CameraHelper(requireActivity())
        binding.rvHorCarnumList.apply {
            layoutManager =
                LinearLayoutManager(
                    requireActivity(),
                    RecyclerView.HORIZONTAL,
                    false
                )
            adapter = horCarNumAdapter
        }

        binding.rvAccountBookExpenseType.apply {
            layoutManager = GridLayoutManager(requireActivity(), 5)
            adapter = expenseTypeAdapter
        }

        // Clicks go through coroutines because changeType and calcCarNumChange are suspend
        // functions; both switch to Main themselves.
        expenseTypeAdapter.onTypeClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                changeType(it)
            }
        }
        expenseTypeAdapter.addTypeListener {
            val intent = Intent(
                requireActivity(),
                TypeManageActivity::class.java
            )
            intent.putExtra("classify", classify)
            goTypeLauncher.launch(intent)
        }
        horCarNumAdapter.setOnCarClickListener {
            lifecycleScope.launch {
                calcCarNumChange(it)
            }
        }
        binding.ivAccountBookEditCarnum.setOnClickListener {
            // Opened with plain startActivity; changed plates come back through the reload in
            // onResume when this screen returns.
            startActivity(Intent(requireActivity(), CarNumManageActivity::class.java))
        }

        binding.tvAccountBookAdd.setOnClickListener {
            save()
        }
        //日期选择器
        binding.tvExpenseDate.setOnClickListener {
            // The picker opens on today's date; the chosen date is written back as year-month-day,
            // which save only checks for being non-empty.
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            DatePickerDialog(
                requireActivity(),
                R.style.CustomDatePickerDialogTheme,
                { _, selectedYear, selectedMonth, selectedDay ->
                    // 拼接选择的日期，月和日补足两位
                    val selectedMo =
                        if (selectedMonth < 9) "0${selectedMonth + 1}" else "${selectedMonth + 1}"
                    // The picker's month is zero-based, so selectedMonth 8 becomes "09" and 9
                    // becomes "10"; days below 10 get a leading zero, so 5 becomes "05".
                    val selectedDa = if (selectedDay < 10) "0$selectedDay" else "$selectedDay"
                    binding.tvExpenseDate.text = "$selectedYear-$selectedMo-$selectedDa"
                },
                year,
                month,
                day
            ).show()
        }
        //初始化
        initReceiptRv()
        // Each collector runs in its own child coroutine, since a collect suspends and would
        // otherwise block the ones after it.
        lifecycleScope.launch {

            launch {
                //上传结果
                accountModel.uploadFileStateFlow.collectLatest {
                    // Results are appended, so a second upload adds to the pictures already there
                    // rather than replacing them.
                    picList.addAll(it)
                    addAdapter.notifyDataSetChanged()
                }
            }
            launch {
                //车牌返回
                accountModel.carNumListStateFlow.collectLatest {
                    // A new record starts on index 0 unless a car in the list is already picked; an
                    // edited one keeps the car setData restored. The pick is marked once the new
                    // list is in place, as the adapter diffs it in the background.
                    if (oldData == null && it.none { car -> car.id == carSelectId }) carSelectId = it[0].id ?: ""
                    horCarNumAdapter.submitList(it) { updateCarNumSelection() }
                }
            }
            launch {
                //分类记账类型列表
                accountModel.classifyListStateFlow.collectLatest {
                    // A new record starts on index 0 unless a type in the list is already picked; an
                    // edited one keeps the type setData restored. Set here on the main thread, so a
                    // list that arrives before setData cannot overwrite the type it restores.
                    if (oldData == null && it.none { type -> type.id == typeSelectId }) typeSelectId = it.firstOrNull()?.id ?: ""
                    expenseTypeAdapter.submitList(it) { updateTypeSelection() }
                }
            }
            launch {
                //删除记账类型列表
                accountModel.deleteTypeStateFlow.collectLatest {
                    // After a type is deleted or added, the list is fetched again and the classify
                    // collector re-marks the current typeSelectId.
                    getTypeList()
                }

            }
            launch {
                //添加记账类型列表
                accountModel.addClassifyListStateFlow.collectLatest {
                    getTypeList()
                }
            }
            launch {
                //保存记账本
                accountModel.accountAddStateFlow.collectLatest {
                    // A successful add or update closes the hosting activity.
                    requireActivity().finish()
                }
            }
            launch {
                accountModel.accountUpdateStateFlow.collectLatest {
                    requireActivity().finish()
                }
            }
        }


    }

    suspend fun calcCarNumChange(position: Int) = withContext(Dispatchers.Main) {
        // Builds a fresh CarData for every item with only position marked, e.g. position 2 of four
        // items gives false, false, true, false.
        val newList = horCarNumAdapter.currentList.mapIndexed { index, data ->
            CarData(carNumber = data.carNumber, id = data.id, carSelected = (index == position))
        }
        horCarNumAdapter.submitList(newList)
        // Throws if position is outside the current list.
        carSelectId = newList[position].id ?: ""
    }

    /**
     * The list is mapped and submitted on the Main dispatcher, like calcCarNumChange. The id falls
     * back to an empty string, which save() treats as no type chosen.
     */
    suspend fun changeType(position: Int) = withContext(Dispatchers.Main) {
        val newList = expenseTypeAdapter.currentList.mapIndexed { index, data ->
            ClassifyData(id = data.id, name = data.name, typeSelected = (index == position))
        }
        expenseTypeAdapter.submitList(newList.toList())
        typeSelectId = newList[position].id ?: ""
    }

    //记账单添加
    private fun save() {

        // Checks type, date and amount in that order and stops at the first missing one with a
        // toast; nothing is sent until all three are present.
        if (typeSelectId.isEmpty() ){
            Toast.makeText(requireActivity(), "请选择分类", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.tvExpenseDate.text.toString().isEmpty()) {
            Toast.makeText(requireActivity(), "请选择日期", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.etAccountBookMoney.text.toString() .isEmpty()) {
            Toast.makeText(requireActivity(), "请输入金额", Toast.LENGTH_SHORT).show()
            return
        }
        // Edit mode is decided by oldData alone: new records go to accountAdd, edited ones to
        // accountUpdate with the old record's id.
        if (oldData == null) {
            // The trip flag is "1" when rb_is is checked and "0" otherwise, the same value setData
            // reads back from isTrip.
            val data = AccountAddParams(
                binding.etAccountBookMoney.text.toString(),
                typeSelectId,
                binding.tvExpenseDate.text.toString(),
                picList.joinToString(","),
                binding.etAccountBookRemark.text.toString(),
                carSelectId,
                null,
                null,
                if (binding.locationData.checkedRadioButtonId == R.id.rb_is) "1" else "0"
            )
            accountModel.accountAdd(data)
        } else {
            // The fields follow a different order from AccountAddParams, so each argument position
            // must match UpdateAccountParams' own constructor.
            val data = UpdateAccountParams(
                binding.etAccountBookMoney.text.toString(),
                typeSelectId,
                binding.tvExpenseDate.text.toString(),
                oldData?.id ?: "",
                picList.joinToString(","),
                "无",
                binding.etAccountBookRemark.text.toString(),
                null,
                carSelectId,
                if (binding.locationData.checkedRadioButtonId == R.id.rb_is) "1" else "0"
            )
            accountModel.accountUpdate(data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from CarNumManageActivity refreshes the plates;
        // Config.userId must be set by then.
        accountModel.getCarNumList(Config.userId!!, false)
    }

    // 方法用于传递数据并更新视图
    fun setData(accountData: AccountData) {
        // Storing oldData and both ids first lets the list collectors keep these ids instead of
        // choosing index 0.
        oldData = accountData
        carSelectId = accountData.userCarNumberId?:""
        typeSelectId = accountData.billTypeId?:""
        // 根据传入的数据更新视图
        binding.tvExpenseDate.text = accountData.handleTime
        binding.etAccountBookMoney.setText(accountData.amount ?: "")
        binding.etAccountBookRemark.setText(accountData.remark ?: "")
        // Only the exact value "1" checks rb_is; null, blank or any other value checks rb_not.
        if (!accountData.isTrip.isNullOrBlank() && accountData.isTrip == "1") {
            binding.locationData.check(R.id.rb_is)
        }else{
            binding.locationData.check(R.id.rb_not)
        }
        picList.clear()
        if (!accountData.pics.isNullOrEmpty()) {
            picList.addAll(accountData.pics!!.split(",").filter { it.isNotEmpty() })
        }
        addAdapter.notifyDataSetChanged()
        //自动选择 车牌和类型
        updateCarNumSelection()
        updateTypeSelection()
    }

    /**
     * Copies each car with carSelected true only where its id equals carSelectId; if no id
     * matches, none is marked.
     */
    fun updateCarNumSelection() {
        val currentList = horCarNumAdapter.currentList
        if (currentList.isNotEmpty()) {
            val newList = currentList.map { carData ->
                carData.copy(carSelected = carData.id == carSelectId)
            }
            horCarNumAdapter.submitList(newList)

            // 如果有选中的车牌，滚动到选中项
            if (oldData != null && carSelectId.isNotEmpty()) {
                val selectedIndex = newList.indexOfFirst { it.carSelected }
                if (selectedIndex >= 0) {
                    // 滚动到选中项，使用 post 确保在 RecyclerView 测量完成后执行
                    binding.rvHorCarnumList.post {
                        scrollToCenter(selectedIndex)
                    }
                }
            }
        }
    }

    /**
     * Puts the item at the left edge, then after the next layout shifts it by half the spare
     * width: with a 1080 px list, a 200 px item and left at 0, offset is (1080 - 200) / 2 - 0 =
     * 440 and scrollBy(-440) moves it to left 440, as far as the list can scroll.
     */
    private fun scrollToCenter(position: Int) {
        val layoutManager = binding.rvHorCarnumList.layoutManager as LinearLayoutManager
        val recyclerWidth = binding.rvHorCarnumList.width

        // 先滚动到目标位置
        layoutManager.scrollToPositionWithOffset(position, 0)

        // 计算偏移量使选中项居中
        binding.rvHorCarnumList.post {
            val targetView = layoutManager.findViewByPosition(position)
            // The view is null when the item was not laid out, and then it stays at the left edge.
            if (targetView != null) {
                val childWidth = targetView.width
                val offset = (recyclerWidth - childWidth) / 2 - targetView.left
                binding.rvHorCarnumList.scrollBy(-offset, 0)
            }
        }
    }

    /**
     * Same id matching as updateCarNumSelection, by typeSelectId and without scrolling.
     */
    private fun updateTypeSelection() {
        val currentList = expenseTypeAdapter.currentList
        if (currentList.isNotEmpty()) {
            val newList = currentList.map { typeData ->
                typeData.copy(typeSelected = typeData.id == typeSelectId)
            }
            expenseTypeAdapter.submitList(newList)
        }
    }

    //回调
    private fun galleryCallBack(data: Intent?) {
        // Reads the picked items from the media_list extra; they are cast to a List of MediaItem
        // below.
        val galleryList =
            data?.getSerializableExtra("media_list")
        if (galleryList != null) {
            // 处理选择的图片列表
            lifecycleScope.launch(Dispatchers.Main) {
                // Loading is shown before compression; any exception during compression or upload
                // switches it off again.
                try {
                    accountModel._showloadStateFlow.emit(true)
                    //压缩
                    val files = withContext(Dispatchers.IO) {
                        getAllFile(galleryList as List<MediaItem>)
                    }
                    accountModel.uploadCircleFile(files)
                } catch (e: Exception) {
                    // 压缩或上传出错时关闭加载状态
                    accountModel._showloadStateFlow.emit(false)
                }
            }

        }
    }

    /**
     * Keeps the picked order; items of type "image" are compressed, all others are used straight
     * from their path. galleryCallBack calls it on Dispatchers.IO.
     */
    suspend fun getAllFile(galleryList: List<MediaItem>): MutableList<File> {
        val files = mutableListOf<File>()
        galleryList.forEach { mediaItem ->
            val file = if (mediaItem.type == "image") {
                compressFileSync(requireActivity(), mediaItem.path)
            } else {
                File(mediaItem.path)
            }
            files.add(file)
        }
        return files
    }

    private fun handleCapturedImage() {
        // Does nothing unless the camera helper has both a URI and a path for the last photo.
        cameraHelper.getCurrentPhotoUri()?.let {
            cameraHelper.getCurrentPhotoPath()?.let { it1 ->
                lifecycleScope.launch(Dispatchers.Main) {
                    try {
                        accountModel._showloadStateFlow.emit(true)
                        val file = withContext(Dispatchers.IO) {
                            compressFileSync(requireActivity(), it1)
                        }
                        accountModel.uploadCircleFile(mutableListOf(file))
                    } catch (e: Exception) {
                        // 压缩或上传出错时关闭加载状态
                        accountModel._showloadStateFlow.emit(false)
                    }
                }
            }
        }
    }

    /**
     * 初始化图片适配器
     */
    private fun initReceiptRv() {
        // Computed once from the pictures present at init; the add-click handler recomputes its
        // own count each time.
        val canSelectCount = totalCount - picList.size
        addAdapter = AccountBookPicAdapter(
            requireActivity(),
            picList,
            0,
            0,
            canSelectCount,
            { position ->
                picList.removeAt(position)
                // Removing a picture frees a slot, so the next add click offers one more.
                addAdapter.notifyDataSetChanged()
            },
            {
                val count = totalCount - picList.size
                if (count > 0) {
                    TakePicDialog(requireActivity(), {
                        checkTakePic()
                    }, {
                        //从相册选择
                        GalleryLaunchAction(this, count)()
                    }).show()
                } else {
                    Toast.makeText(
                        requireActivity(),
                        "最多上传9张图片",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            { position ->
                //使用图片查看器
                val bList = arrayListOf<VideoOrImgBean>()
                // The viewer gets every picture wrapped in a VideoOrImgBean, plus the tapped
                // position under imgIndex.
                val data = Bundle()
                data.putInt("imgIndex", position)
                picList.forEach {
                    bList.add(
                        VideoOrImgBean(
                            false, "", it
                        )
                    )
                }
                data.putSerializable("imgList", bList)
                Intent(requireActivity(), ShowImagesActivity::class.java).apply {
                    putExtras(data)
                    startActivity(this)
                }
            }
        )
        binding.rvAccountBookReceipt.apply {
            layoutManager = GridLayoutManager(requireActivity(), 3)
            addItemDecoration(
                GridSpacingItemDecoration(3, 20, false)
            )
            adapter = addAdapter
        }
    }

    /*
    * 拍照的点击判断
  */
    fun checkTakePic() {
        // Only the camera permission is requested; PermissionUtil reports back through the
        // callback passed here.
        val permissions = listOf(
            PermissionUtil.PermissionDescription(
                android.Manifest.permission.CAMERA,
                "相机权限",
                "相机权限用于拍摄照片和录制视频，以丰富您的使用体验。"
            )
        )
        permissionUtil.requestPermissions(
            permissionLauncher,
            this,
            permissions,
            object : PermissionUtil.PermissionCallback {
                override fun onGranted() {
                    launchCamera()
                    // 调用具体的拍摄逻辑
                }

                override fun onDenied(deniedPermissions: List<String>) {
                }

                override fun onPermanentlyDenied(permanentlyDeniedPermissions: List<String>) {
                }
            })
    }

    private fun launchCamera() {
        cameraHelper.launchCamera(takePictureLauncher)
    }

    private fun showSettingsDialog() {
        // The positive button opens the app's settings page through PermissionUtil, provided the
        // fragment still has a context.
        android.app.AlertDialog.Builder(requireActivity()).setTitle("权限已拒绝")
            .setMessage("请在设置->权限中手动开启存储权限").setPositiveButton("去设置") { dialog, _ ->
                context?.let { PermissionUtil.getInstance().goToAppSettings(it) }
            }.setNegativeButton("取消") { dialog, _ ->
            }.show()
    }

    //跳转到应用的设置页面
    private fun openAppSettings() {
        val intent = Intent()
        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        startActivity(intent)
    }

    //获取类型列表
    private fun getTypeList() {
        // Also called from onCreate, goTypeLauncher and both type-change collectors, each time
        // with the same classify value.
        accountModel.classifyList(classify, false)
    }
}
