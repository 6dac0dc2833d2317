/*
 * Shows an account book screen with a horizontal strip of car numbers, a grid of trip locations
 * and a paged list of account entries; choosing a car, a location or a date filters the entries.
 * Each filter change resets pageNum to 1 and calls getList, which builds the request from the
 * shared selection fields. The view model answers through flows collected in onViewCreated, and
 * that collector replaces or appends to accountList depending on pageNum. Locations are loaded
 * into two lists that hold the same objects: one feeds the inline grid and one feeds a bottom
 * sheet showing all of them. onResume reloads both the car list and the first page.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.databinding.AccountBookAccountBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.accountBook.AccountBookActivity
import com.syvolin.goods.train.client.ui.home.accountBook.AccountBookDetailActivity
import com.syvolin.goods.train.client.ui.home.accountBook.AddLocateActivity
import com.syvolin.goods.train.client.ui.home.accountBook.CarNumManageActivity
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.AccountCheckAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.HorCarNumAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.LocateAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.LocateMoreAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountData
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarData
import com.syvolin.goods.train.client.ui.home.accountBook.bean.LocateBeanData
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class AccountBookFragment : BaseFragment<AccountBookAccountBinding>(){

    internal val accountBookViewModel: AccountBookViewModel by viewModel()
    /**
     * Entry count from the last list response; load-more compares it with pageSize * pageNum to
     * decide whether another page exists.
     */
    internal var total = 0
    /**
     * Sent as userCarNumberId in every request; it is empty when no car is selected.
     */
    internal var carSelectId = ""
    /**
     * Sent as tripTimesId; it is empty when no location is selected, and the bottom sheet compares
     * it by id to mark the selection.
     */
    internal var locateSelectId = ""
    /**
     * Sent unchanged in every request; only resetLocateSelect writes startTime and endTime, and it
     * clears both.
     */
    internal var startTime = ""
    internal var endTime = ""
    private var dateType = "0"
    /**
     * Backing list shared with checkAdapter; the accountListState collector clears it for page 1
     * and appends to it for later pages.
     */
    internal var accountList: MutableList<AccountData> = mutableListOf()
    /**
     * locateAllList and locateList receive the same element objects, so a selected flag set
     * through one list is also seen through the other.
     */
    internal var locateAllList: MutableList<LocateBeanData> = mutableListOf()
    internal var locateList: MutableList<LocateBeanData> = mutableListOf()
    /**
     * One-based page counter that is sent as pageNum; every filter change puts it back to 1.
     */
    internal var pageNum = 1
    private var pageSize = 20
    /**
     * The adapters are lazy because requireActivity throws until the fragment is attached, and
     * plain property initializers run before that.
     */
    internal val horCarNumAdapter by lazy {
        HorCarNumAdapter(requireActivity())
    }
    internal val checkAdapter by lazy {
        AccountCheckAdapter(requireActivity(),accountList,0)
    }
    internal val locateAdapter by lazy {
        LocateAdapter(requireActivity(),locateList)
    }
    internal val locateMoreAdapter by lazy {
        LocateMoreAdapter(requireActivity(),locateAllList)
    }
    /**
     * Launchers are created as property initializers so they are registered while the fragment is
     * being created, which the Activity Result API requires. Result code 2001 from
     * AddLocateActivity sets the Config change flag and reloads the locations; any other code is
     * only logged.
     */
    private val goStartLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Log.e("TAG", "onActivityResult: "+result.resultCode )
        if(result.resultCode == 2001){
            Config.setCarNumOrLocateChange(true)
            getLocateListData()
        }
    }
    /**
     * Serves edits from both location grids; only RESULT_OK reloads the location list.
     */
    private val editLocateLauncher =registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == Activity.RESULT_OK){
            getLocateListData()
        }
    }
    override fun initData() {
        val mCalendar = Calendar.getInstance()
        val mYear = mCalendar.get(Calendar.YEAR)
        val mMonth = mCalendar.get(Calendar.MONTH)
        val mDay = mCalendar.get(Calendar.DAY_OF_MONTH)
        binding.apply {
            rvHorCarnumList.layoutManager = LinearLayoutManager(requireActivity(),
                LinearLayoutManager.HORIZONTAL,false)
            rvHorCarnumList.adapter = horCarNumAdapter
            // calcCarNumChange finishes on Main before the page reset, so getList reads the new
            // carSelectId.
            horCarNumAdapter.setOnCarClickListener {
                lifecycleScope.launch {
                    calcCarNumChange(it)
                    pageNum = 1
                    getList()
                }
            }
            tvAccountDate.setOnClickListener {
                selectDate()
            }
            // Clearing the date restores the placeholder text, which getList treats as "no date",
            // so the next request omits handleTime and dateType.
            ivAccountDelete.setOnClickListener {
                tvAccountDate.text = "选择日期"
                val drawable = ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_arrow_down)
                tvAccountDate.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null )
                ivAccountDelete.visibility = View.GONE
                pageNum = 1
                getList()
            }
            btnAccountBookAdd.setOnClickListener {
                val intent = Intent(requireActivity(),AccountBookActivity::class.java)
                startActivity(intent)
            }
            ivAccountBookEditCarnum.setOnClickListener {
                val intent = Intent(requireActivity(),CarNumManageActivity::class.java)
                startActivity(intent)
            }
            rvExpense.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
            rvExpense.adapter = checkAdapter
            // The click position indexes accountList, the same list the adapter displays, so the
            // opened entry is the one that was tapped.
            checkAdapter.setOnItemClickListener {
                val intent = Intent(requireActivity(),AccountBookDetailActivity::class.java)
                intent.putExtra("accountData",accountList[it])
                startActivity(intent)
            }
            rvAccountLocate.layoutManager = GridLayoutManager(requireActivity(),3)
            rvAccountLocate.adapter = locateAdapter
            locateAdapter.addLocateListener {
                val intent = Intent(requireActivity(),AddLocateActivity::class.java)
                goStartLauncher.launch(intent)
            }
            // locateChange sets the flags and locateSelectId before the adapter refresh and the
            // page-1 request, so both see the new location.
            locateAdapter.onItemClickListener { position ->
                lifecycleScope.launch {
                    locateChange(position)
                    locateAdapter.notifyDataSetChanged()
                    pageNum = 1
                    getList()
                }
            }
            locateAdapter.onItemLongClickListener { position ->
                AlertDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setPositiveButton("删除") { _, _ ->
                        sureDelete(position)
                    }.setNegativeButton("编辑") { _, _ ->
                        val intent = Intent(requireActivity(),AddLocateActivity::class.java)
                        // The position indexes locateList, because that is the list the inline
                        // grid shows.
                        intent.putExtra("locateData",locateList[position])
                        editLocateLauncher.launch(intent)
                    }.show()
            }
            // Locations are loaded once at setup, while the car list and the first page are loaded
            // in onResume.
            getLocateListData()
            swipeRefresh.setOnRefreshListener {
                pageNum = 1
                getList()
            }
            swipeRefresh.setOnLoadMoreListener {
                // With total 45 and pageSize 20: on page 1, 45 > 20 loads page 2; on page 2, 45 >
                // 40 loads page 3; on page 3, 45 > 60 fails and ends loading.
                if(total > pageSize * pageNum){
                    pageNum++
                    getList()
                }else{
                    swipeRefresh.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors run under viewLifecycleOwner, so they stop when the view is destroyed; each
        // inner launch collects its own flow independently.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                accountBookViewModel.accountListState.collect {
                    // Both indicators are stopped because the same response answers either a
                    // refresh or a load-more.
                    binding.swipeRefresh.finishRefresh()
                    binding.swipeRefresh.finishLoadMore()
                    total = it.total ?: 0
                    // pageNum is read when the response arrives, so a page-1 response replaces the
                    // entries and any later page is appended to them.
                    if (pageNum == 1) {
                        accountList.clear()
                    }
                    accountList.addAll(it.list.orEmpty())
                    checkAdapter.notifyDataSetChanged()
                }
            }
            launch {
                accountBookViewModel.locateListState.collect {
                    // Both location lists are rebuilt from the same response, which drops any
                    // selected flags set earlier on the old objects.
                    locateAllList.clear()
                    locateAllList.addAll(it)
                    locateList.clear()
                    locateList.addAll(it)
                    locateAdapter.notifyDataSetChanged()
                }
            }
            launch {
                accountBookViewModel.deleteLocateState.collect {
                    // After a deletion the location list is reloaded, the location and time
                    // filters are cleared, and the entries are fetched again from page 1.
                    getLocateListData()
                    resetLocateSelect()
                    pageNum = 1
                    getList()
                }
            }
            launch {
                accountBookViewModel.carNumListStateFlow.collect {
                    // A fresh car list is submitted once with the car selection dropped, so the list
                    // filter can never refer to a car that is no longer shown; a list filtered by
                    // the dropped car is loaded again from page 1.
                    val hadCarSelected = carSelectId.isNotEmpty()
                    resetCarNumSelect(it)
                    if (hadCarSelected) {
                        pageNum = 1
                        getList()
                    }
                }
            }
        }
    }
    /**
     * Asks for confirmation before deleting the location at this position in locateList.
     */
    private fun sureDelete(position: Int) {
        AlertDialog.Builder(requireActivity()).setTitle("提示")
            .setMessage("确定删除此趟数据吗？")
            .setPositiveButton("确定") { _, _ ->
                deleteLocate(position)
            }.setNegativeButton("取消") { _, _ ->
            }.show()
    }
    /**
     * Same confirmation as sureDelete, but the position indexes locateAllList, the list the bottom
     * sheet shows.
     */
    private fun sureMoreDelete(position: Int) {
        AlertDialog.Builder(requireActivity()).setTitle("提示")
            .setMessage("确定删除此趟数据吗？")
            .setPositiveButton("确定") { _, _ ->
                deleteMoreLocate(position)
            }.setNegativeButton("取消") { _, _ ->
            }.show()
    }
    /**
     * Builds a new bottom sheet on every call; it expands to 90% of the screen height and lists
     * every location in a three-column grid.
     */
    internal fun showMoreLocateDialog() {
        val dialog =
            BottomSheetDialog(requireActivity(), R.style.TransparentBottomSheetDialog)
        val dialogView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.account_book_more_locate_layout, null)
        dialog.setContentView(dialogView)
        dialog.setOnShowListener {
            val bottomSheet =
                (it as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val layoutParams = bottomSheet.layoutParams
                // For a screen 2000 pixels high, the sheet is set to 1800 pixels.
                layoutParams.height = (resources.displayMetrics.heightPixels * 0.9).toInt()
                bottomSheet.layoutParams = layoutParams
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        val rvMoreLocate = dialogView.findViewById<RecyclerView>(R.id.rv_more_locate)
        val ivMoreLocateClose = dialogView.findViewById<ImageView>(R.id.iv_more_locate_close)
        val size = locateAllList.size
        // The selection is restored by id, because locateChange marks it by position in locateList
        // and the flags are reset whenever the list reloads.
        for (i in 0 until  size){
            locateAllList[i].selected = locateAllList[i].id == locateSelectId
        }
        rvMoreLocate.layoutManager = GridLayoutManager(requireActivity(),3)
        rvMoreLocate.adapter = locateMoreAdapter
        // Each call sets these listeners again, replacing the ones from any earlier dialog.
        locateMoreAdapter.onItemClickListener { position ->
            lifecycleScope.launch {
                locateMoreChange(position)
                locateMoreAdapter.notifyDataSetChanged()
                dialog.dismiss()
                pageNum = 1
                getList()
            }
        }
        locateMoreAdapter.onItemLongClickListener { position ->
            AlertDialog.Builder(requireActivity())
                .setTitle("提示")
                .setPositiveButton("删除") { _, _ ->
                    sureMoreDelete(position)
                }.setNegativeButton("编辑") { _, _ ->
                    val intent = Intent(requireActivity(),AddLocateActivity::class.java)
                    intent.putExtra("locateData",locateAllList[position])
                    editLocateLauncher.launch(intent)
                }.show()
        }
        dialog.show()
        ivMoreLocateClose.setOnClickListener{
            dialog.dismiss()
        }
    }
    /**
     * Marks only the item at position as selected and stores its id; for example, with four items
     * and position 2, only the third item is flagged.
     */
    internal suspend fun locateMoreChange(position: Int){
        withContext(Dispatchers.IO){
            val size = locateAllList.size
            for (i in 0 until  size){
                locateAllList[i].selected = i == position
            }
            locateSelectId = locateAllList[position].id
        }
    }
    /**
     * Rebuilds every CarData as a new object so that submitList receives a fresh list; carSelectId
     * is cleared before mapping, so each carSelected is compared against the empty id.
     */
    internal suspend fun resetCarNumSelect(list: List<CarData> = horCarNumAdapter.currentList){
        withContext(Dispatchers.Main){
            carSelectId = ""
            horCarNumAdapter.submitList(list.map {
                CarData(
                    it.carNumber,
                    carSelected = it.id == carSelectId,
                    id = it.id
                )
            }.toList())
        }
    }
    /**
     * Clears the location selection together with both time bounds; the flag updates and the
     * redraw run on Main because they touch the adapter.
     */
    internal suspend fun resetLocateSelect(){
        startTime = ""
        endTime = ""
        withContext(Dispatchers.Main){
            locateSelectId = ""
            locateList.forEach {
                it.selected = it.id == locateSelectId
            }
            locateAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Requires Config.userId to be set, because !! throws otherwise; the result arrives through
     * locateListState.
     */
    internal fun getLocateListData() {

        val clientUserId = Config.userId!!
        accountBookViewModel.getLocateList(clientUserId)
    }
    private fun deleteLocate(position: Int){
        // The outcome arrives through deleteLocateState, whose collector reloads locations and
        // entries.
        accountBookViewModel.deleteLocate(locateList[position].id,position)
    }
    private fun deleteMoreLocate(position: Int){
        accountBookViewModel.deleteLocate(locateAllList[position].id,position)
    }
    /**
     * Marks only the tapped car; with three cars and position 1, only the second car is selected.
     * A null id leaves carSelectId empty.
     */
    internal suspend fun calcCarNumChange(position: Int){
        withContext(Dispatchers.Main){
            val list = horCarNumAdapter.currentList.mapIndexed { index, it ->
                CarData(
                    it.carNumber,
                    carSelected = index == position,
                    id = it.id
                )
            }
            horCarNumAdapter.submitList(list)
            carSelectId = list[position].id?:""
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, so changes made in AccountBookActivity or
        // CarNumManageActivity, which are started without a result, are picked up here.
        val clientUserId = Config.userId!!
        accountBookViewModel.getCarNumList(clientUserId, false)
        pageNum = 1
        getList()
    }
    private fun selectDate() {
        val mCalendar = Calendar.getInstance()
        val date = binding.tvAccountDate.text.toString()
        var mYear = mCalendar.get(Calendar.YEAR)
        var mMonth = mCalendar.get(Calendar.MONTH)
        var mDay = mCalendar.get(Calendar.DAY_OF_MONTH)
        // The picker starts on the shown date when the text matches yyyy-MM-dd; the placeholder
        // text does not match, so the picker opens on today.
        if(date.isNotEmpty() && Regex("""\d{4}-\d{2}-\d{2}""").matches(date)){
            try {
                val dateList = date.split("-")
                mYear = dateList[0].toInt()
                // Text months run from 1 to 12, while the picker's months run from 0 to 11, so
                // "05" becomes 4.
                mMonth = dateList[1].toInt() - 1
                mDay = dateList[2].toInt()
            }catch (e:Exception){
                mYear = mCalendar.get(Calendar.YEAR)
                mMonth = mCalendar.get(Calendar.MONTH)
                mDay = mCalendar.get(Calendar.DAY_OF_MONTH)
            }
        }
        DatePickerDialog(requireActivity(),
            R.style.CustomDatePickerDialogTheme,
            { _, yearDate, monthOfYear, dayOfMonth ->
                val mm = if(monthOfYear < 9) "0${monthOfYear + 1}" else "${monthOfYear + 1}"
                val rr = if(dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                binding.tvAccountDate.text = "$yearDate-$mm-$rr"
                binding.ivAccountDelete.visibility = View.VISIBLE
                binding.tvAccountDate.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
                pageNum = 1
                getList()
            }, mYear, mMonth, mDay
        ).show()
    }
    /**
     * Same as locateMoreChange, but for the inline grid's list.
     */
    internal suspend fun locateChange(position: Int){
        withContext(Dispatchers.IO){
            val size = locateList.size
            for (i in 0 until  size){
                locateList[i].selected = i == position
            }
            locateSelectId = locateList[position].id
        }
    }
    /**
     * Keeps the text before the first space, so "d t" yields "d"; text without a space is returned
     * as it is.
     */
    internal fun getDateFormatStr(time: String): String {
        if(time.contains(" ")){
            return time.split(" ")[0]
        }
        return time
    }
    /**
     * Every request sends all filter fields, with an empty string for any unset selection.
     */
    internal fun getList(){
        val clientUserId = Config.userId!!
        val map = hashMapOf(
            "startTime" to startTime,
            "endTime" to endTime,
            "userCarNumberId" to carSelectId,
            "clientUserId" to clientUserId,
            "pageSize" to pageSize.toString(),
            "pageNum" to pageNum.toString(),
            "tripTimesId" to locateSelectId.toString()
        )
        // handleTime and dateType are added only when the date row is visible and the label holds
        // a picked date rather than the placeholder.
        if(binding.llAccountDate.visibility == View.VISIBLE &&
            binding.tvAccountDate.text.toString()!="选择日期"){
            map["handleTime"] = binding.tvAccountDate.text.toString()
            map["dateType"] = dateType
        }
        // The response arrives through accountListState, where pageNum decides whether it replaces
        // or extends the list.
        accountBookViewModel.accountList(map)
    }
}
