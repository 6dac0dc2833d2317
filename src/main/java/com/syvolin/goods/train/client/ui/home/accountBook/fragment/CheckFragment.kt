/*
 * Shows a paged list of account records for one team member, filtered by a trip or by a picked
 * date. initData wires the adapters and click handlers and asks for the team members. The
 * observers set up in onViewCreated then drive the rest: members pick a selection, which loads
 * that member's trips and the first page of records. The selection fields (person, trip, start and
 * end time, page number) are shared by every handler. Each handler updates them, resets pageNum to
 * 1 where it starts a new query, and calls getList, which turns them into the request map.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.base.BaseFragment
import com.syvolin.goods.train.client.databinding.AccountBookCheckFgtBinding
import com.syvolin.goods.train.client.ui.home.accountBook.AccountBookDetailActivity
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.AccountCheckAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.CheckLocateAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.HorPersonAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.LocateMoreAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountData
import com.syvolin.goods.train.client.ui.home.accountBook.bean.LocateBeanData
import com.syvolin.goods.train.client.ui.home.accountBook.bean.TeamMemberData
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckFragment : BaseFragment<AccountBookCheckFgtBinding>() {
    /**
     * Record count reported by the last successful list response. The load-more handler compares
     * it with the pages fetched so far.
     */
    private var total = 0
    private val accountBookViewModel by viewModel<AccountBookViewModel>()
    private var personList = mutableListOf<TeamMemberData>()
    private var startTime = ""
    private var endTime = ""
    /**
     * Never reassigned in this class. It is sent only together with handleTime.
     */
    private var dateType = "0"
    private var personSelectId = ""
    private var pageNum = 1
    private var pageSize = 20
    /**
     * These lazy adapters are built over the list fields below. The observers only clear and
     * refill those lists in place and never reassign them, so notifyDataSetChanged is enough to
     * refresh the screen.
     */
    private val horPersonAdapter by lazy {
        HorPersonAdapter(requireActivity(), personList)
    }
    /**
     * Empty means the leading "all" entry (id "") is chosen, and tripTimesId is then sent empty.
     * Otherwise it holds the id of a trip from the grid or from the dialog.
     */
    private var locateSelectId = ""
    private var locateList = mutableListOf<LocateBeanData>()
    private var locateAllList = mutableListOf<LocateBeanData>()
    private var accountList = mutableListOf<AccountData>()

    private val locateAdapter by lazy {
        CheckLocateAdapter(requireActivity(), locateList)
    }
    private val locateMoreAdapter by lazy {
        LocateMoreAdapter(requireActivity(), locateAllList)
    }
    private val checkAdapter by lazy {
        AccountCheckAdapter(requireActivity(), accountList, 1)
    }
    /**
     * Stays true until the first onResume. That first resume skips reloading, because the
     * team-member observer already starts the first load.
     */
    private var firstGetData = true

    override fun initData() {
        firstGetData = true
        binding.rvCheckPerson.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvCheckPerson.adapter = horPersonAdapter

        binding.rvAccountLocate.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.rvAccountLocate.adapter = locateAdapter

        binding.rvExpense.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rvExpense.adapter = checkAdapter

        // Opens the detail screen for the record at the clicked position and marks that it came
        // from this list.
        checkAdapter.setOnItemClickListener {
            val intent = Intent(requireActivity(), AccountBookDetailActivity::class.java).apply {
                putExtra("accountData", accountList[it])
                putExtra("fromCheck", true)
            }
            startActivity(intent)
        }
        horPersonAdapter.setOnItemClickListener {
            // Keeps exactly one member selected: the clicked index gets true and every other entry
            // gets false.
            personList.forEachIndexed { idx, data -> data.memberSelected = idx == it }
            personSelectId = personList[it].id ?: ""
            horPersonAdapter.notifyDataSetChanged()
            // A new person clears the trip choice and the time range and shows the date row again.
            // When the trip observer re-marks entries against the cleared locateSelectId, only the
            // leading id "" entry matches.
            getLocateListData(personSelectId)
            binding.llAccountDate.visibility = View.VISIBLE
            binding.tvAccountRange.visibility = View.GONE
            locateSelectId = ""
            startTime = ""
            endTime = ""
            pageNum = 1
            getList()
        }

        locateAdapter.onItemClickListener {
            lifecycleScope.launch {
                // The "-1" entry only opens the full trip dialog. It leaves the current selection
                // and the query untouched.
                if (locateList[it].id == "-1") {
                    showMoreLocateDialog()
                    return@launch
                }
                val item = locateList[it]
                // The id "" entry drops the time range. A real trip supplies its own start and end
                // times to the query.
                if (item.id == "") {
                    startTime = ""
                    endTime = ""
                } else {
                    startTime = item.startTime
                    endTime = item.endTime
                }
                // locateChange suspends until the flags and locateSelectId are updated, so the
                // notify that follows sees the new selection.
                locateChange(it)
                locateAdapter.notifyDataSetChanged()
                binding.llAccountDate.visibility = View.GONE
                binding.tvAccountRange.visibility = View.VISIBLE
                if (item.id == "") {
                    binding.llAccountDate.visibility = View.VISIBLE
                    binding.tvAccountRange.visibility = View.GONE
                } else {
                    binding.llAccountDate.visibility = View.GONE
                    binding.tvAccountRange.visibility = View.VISIBLE
                    // The label shows the route and only the date part of each time, then the
                    // tractor and trailer numbers on a second line. Null numbers show as blank.
                    binding.tvAccountRange.text = "${item.startAddr} - ${item.endAddr}   ${getDateFormatStr(item.startTime)} - ${getDateFormatStr(item.endTime)}\n牵引车:${item.tractorNum ?: ""} 挂车:${item.trailerNum ?: ""}"
                }
                pageNum = 1
                getList()

            }
        }
        binding.tvAccountDate.setOnClickListener {
            selectDate()
        }

        // Restores the placeholder text and the arrow. getList then leaves out handleTime, because
        // the text equals the placeholder again.
        binding.ivAccountDelete.setOnClickListener {
            binding.tvAccountDate.text = "选择日期"
            binding.tvAccountDate.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(requireActivity(), R.mipmap.ic_arrow_down), null)
            binding.ivAccountDelete.visibility = View.GONE
            pageNum = 1
            getList()
        }
        binding.swipeRefresh.setOnRefreshListener {
            pageNum = 1
            getList()
        }
        binding.swipeRefresh.setOnLoadMoreListener {
            // Loads the next page only while more records exist. For example, with total 45 and
            // pageSize 20: page 1 moves to 2 (45 > 20), page 2 moves to 3 (45 > 40), and on page 3
            // the check 45 > 60 fails, so no more data is signalled.
            if (total > pageSize * pageNum) {
                pageNum++
                getList()
            } else {
                binding.swipeRefresh.finishLoadMoreWithNoMoreData()
            }
        }


        getTeamMember()

    }

    override fun onResume() {
        super.onResume()
        //页面重新展示时再请求一次数据
        if (personSelectId.isNotEmpty() && !firstGetData) {
            getLocateListData(personSelectId)
            pageNum = 1
            getList()
        }
        // After this first pass, every later resume with a selected person reloads that person's
        // trips and the first page.
        if (firstGetData) firstGetData = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            launch {
                accountBookViewModel.showloadStateFlow.collectLatest {
                    if (it) {
                        showLoading()
                    } else if (it == false) {
                        hideLoading()
                    }
                }
            }
            launch {
                accountBookViewModel.locateListLiveData.observe(viewLifecycleOwner) {
                    // Builds two lists from one response. The full list feeds the dialog. The
                    // short list feeds the grid and starts with the id "" entry. For example, 10
                    // trips give 1 + 7 + 1 = 9 grid entries, while 8 trips give 1 + 8 = 9.
                    if (it?.code == 200 && it.data != null) {
                        locateAllList.clear()
                        locateAllList.addAll(it.data!!)
                        locateAllList.forEach {
                            it.selected = it.id == locateSelectId
                        }
                        locateMoreAdapter.notifyDataSetChanged()

                        locateList.clear()
                        locateList.add(LocateBeanData(id = ""))
                        // 超过8条时只显示前7条，末尾加入 id 为 "-1" 的“更多”项
                        if (it.data!!.size > 8) {
                            locateList.addAll(it.data!!.take(7))
                            locateList.add(LocateBeanData(id = "-1"))
                        } else {
                            locateList.addAll(it.data!!)
                        }
                        // If the selected trip came from the dialog and lies beyond the first
                        // seven, no grid entry is marked here.
                        locateList.forEach {
                            it.selected = it.id == locateSelectId
                        }
                        locateAdapter.notifyDataSetChanged()
                    }
                }
            }
            launch {
                accountBookViewModel.teamMemberLiveData.observe(viewLifecycleOwner) {
                    it?.let {
                        if (it.code == 200 && it.data != null) {
                            personList.clear()
                            personList.addAll(it.data!!)
                            if (personList.size > 0) {
                                // Defaults to the first member only when nothing is selected yet,
                                // so a refetch keeps the earlier choice. If that id is no longer
                                // in the list, no member is marked but the id is still used.
                                if (personSelectId.isEmpty()) personSelectId = personList[0].id ?: ""
                                personList.forEach {
                                    it.memberSelected = it.id == personSelectId
                                }
                            }
                            horPersonAdapter.notifyDataSetChanged()
                            // An empty member list leaves personSelectId empty, yet the trip and
                            // record requests still go out with an empty id.
                            getLocateListData(personSelectId)
                            pageNum = 1
                            getList()
                        }
                    }
                }
            }
            launch {
                accountBookViewModel.accountListLiveData.observe(viewLifecycleOwner) {
                    // Both refresh and load-more indicators are stopped for every response,
                    // whatever its result.
                    binding.swipeRefresh?.finishRefresh()
                    binding.swipeRefresh?.finishLoadMore()
                    it?.let {
                        if (it.code != 200) {
                            // With a failed code the list and total are left as they were, the
                            // page number steps back, and the message is shown.
                            if (pageNum > 1) pageNum--
                            Toast.makeText(requireActivity(), it.msg.toString(), Toast.LENGTH_SHORT).show()
                        } else {
                            total = it.data?.total ?: 0
                            // Page 1 replaces the records and later pages append to them. Null
                            // items are dropped before adding.
                            if (pageNum == 1) accountList.clear()
                            accountList.addAll(it.data?.list?.filterNotNull().orEmpty())
                            checkAdapter.notifyDataSetChanged()

                        }
                    } ?: run {
                        binding.swipeRefresh?.finishRefresh()
                        binding.swipeRefresh?.finishLoadMore()
                    }
                }
            }
        }
    }

    /**
     * Opens the full trip list in a bottom sheet sized to 90% of screen height and opened fully
     * expanded. For example, a 2000 px tall screen gives a 1800 px sheet.
     */
    private fun showMoreLocateDialog() {
        val moreLocateDialog = BottomSheetDialog(requireActivity(), R.style.TransparentBottomSheetDialog)
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.account_book_more_locate_layout, null)
        moreLocateDialog.setContentView(view)

        moreLocateDialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<FrameLayout>(androidx.navigation.ui.R.id.design_bottom_sheet)
            // If the sheet container is not found by that id, the sizing and expansion are skipped
            // and the sheet keeps its default layout.
            bottomSheetInternal?.let {
                val layoutParams = it.layoutParams
                layoutParams.height = (resources.displayMetrics.heightPixels * 0.9).toInt()
                it.layoutParams = layoutParams

                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED // 初始状态为展开
            }
        }

        val rvMoreLocate = view.findViewById<RecyclerView>(R.id.rv_more_locate)
        val ivMoreLocateClose = view.findViewById<ImageView>(R.id.iv_more_locate_close)
        rvMoreLocate.layoutManager = GridLayoutManager(requireActivity(), 3)
        rvMoreLocate.adapter = locateMoreAdapter
        // Re-marks the full list against the current selection before showing it, so the last pick
        // is highlighted.
        lifecycleScope.launch {
            locateAllList.forEach {
                it.selected = it.id == locateSelectId
            }
            locateMoreAdapter.notifyDataSetChanged()
        }
        // A pick here sets locateSelectId from the full list and re-marks the grid. If the trip is
        // not one of the grid's first seven, no grid entry stays selected, not even the id ""
        // entry.
        locateMoreAdapter.onItemClickListener {
            lifecycleScope.launch {
                locateMoreChange(it)
                locateMoreAdapter.notifyDataSetChanged()

                locateList.forEach {
                    it.selected = it.id == locateSelectId
                }
                locateAdapter.notifyDataSetChanged()
                // Time range and label come from the full list at the picked index, not from the
                // grid list.
                startTime = locateAllList[it].startTime
                endTime = locateAllList[it].endTime

                binding.llAccountDate.visibility = View.GONE
                binding.tvAccountRange.visibility = View.VISIBLE
                val item2 = locateAllList[it]
                binding.tvAccountRange.text = "${item2.startAddr} - ${item2.endAddr}   ${getDateFormatStr(item2.startTime)} - ${getDateFormatStr(item2.endTime)}\n牵引车:${item2.tractorNum ?: ""} 挂车:${item2.trailerNum ?: ""}"
                pageNum = 1
                getList()

                moreLocateDialog.dismiss()
            }
        }
        moreLocateDialog.show()
        ivMoreLocateClose.setOnClickListener {
            moreLocateDialog.dismiss()
        }
    }


    /**
     * Marks only the given index as selected and stores its id. The index must be valid for
     * locateList.
     */
    private suspend fun locateChange(index: Int) = withContext(Dispatchers.IO) {
        for (i in 0..<locateList.size) {
            locateList[i].selected = i == index
        }
        locateSelectId = locateList[index].id
    }

    /**
     * Same as locateChange, but applied to the full list used by the dialog.
     */
    private suspend fun locateMoreChange(index: Int) = withContext(Dispatchers.IO) {
        for (i in 0..<locateAllList.size) {
            locateAllList[i].selected = i == index
        }
        locateSelectId = locateAllList[index].id
    }

    /**
     * Keeps the text before the first space. For example, "yyyy-MM-dd HH:mm:ss" becomes
     * "yyyy-MM-dd". Text with no space is returned as is.
     */
    private fun getDateFormatStr(time: String): String {
        return if (time.contains(" ")) {
            time.split(" ")[0]
        } else {
            time
        }
    }

    private fun getLocateListData(id: String) {
        accountBookViewModel.getLocateList(id)
    }

    private fun getTeamMember() {
        accountBookViewModel.getTeamMemberList()
    }

    private fun selectDate() {
        val c = Calendar.getInstance()
        val curDateStr = binding.tvAccountDate.text.toString()
        var year = c[Calendar.YEAR]
        var month = c[Calendar.MONTH]
        var day = c[Calendar.DAY_OF_MONTH]
        // Opens the picker at the date already shown when the text has the form dddd-dd-dd;
        // otherwise it opens at today. The month is lowered by one because Calendar and
        // DatePickerDialog count months from 0, so "-03-" becomes index 2.
        if (curDateStr.isNotEmpty() && Regex("\\d{4}-\\d{2}-\\d{2}").matches(curDateStr)) {
            try {
                val curDateArr = curDateStr.split("-")
                year = curDateArr[0].toInt()
                month = curDateArr[1].toInt() - 1
                day = curDateArr[2].toInt()
            } catch (e: Exception) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            }
        }
        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            R.style.CustomDatePickerDialogTheme,
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                val monthStr = if (month < 9) "0${month + 1}" else (month + 1).toString()
                val dayStr = if (dayOfMonth < 10) "0${dayOfMonth}" else dayOfMonth.toString()
                binding.tvAccountDate.text = "${year}-${monthStr}-${dayStr}"
                binding.ivAccountDelete.visibility = View.VISIBLE
                // Removes the arrow while a date is set. The delete button puts it back.
                binding.tvAccountDate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                pageNum = 1
                getList()

            }, year, month, day
        )
        datePickerDialog.show()
    }

    /**
     * Every request carries all six keys, with empty strings for any filter that is not chosen.
     * The response arrives through the accountListLiveData observer, not as a return value.
     */
    private fun getList() {
        val map = hashMapOf(
            "startTime" to startTime,
            "endTime" to endTime,
            "clientUserId" to personSelectId,
            "pageSize" to pageSize.toString(),
            "pageNum" to pageNum.toString(),
            "tripTimesId" to locateSelectId.toString()
        )
        // The picked date is sent only while the date row is visible. When a trip is selected the
        // row is hidden, so a date still left in the text is not sent.
        if (binding.llAccountDate.visibility == View.VISIBLE && binding.tvAccountDate.text.toString() != "选择日期") {
            map["handleTime"] = binding.tvAccountDate.text.toString()
            map["dateType"] = dateType
        }
        accountBookViewModel.accountList(map)

    }
}
