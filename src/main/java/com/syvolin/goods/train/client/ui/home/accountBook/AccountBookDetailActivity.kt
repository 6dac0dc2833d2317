/*
 * Shows one account-book entry passed in the launching Intent and offers review, delete and edit
 * actions on it. initData reads the "accountData" and "fromCheck" extras, fills the text fields
 * and picture grid, picks which button bar is visible and wires the clicks. requestData subscribes
 * to the view model's loading flag and to its update and delete results. Approve and reject both
 * build UpdateAccountParams in submitData for accountUpdate, while delete sends only the id. A
 * result with code 200 toasts and closes the screen; any other code toasts its msg.
 */
package com.syvolin.goods.train.client.ui.home.accountBook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.databinding.AccountBookDetailBinding
import com.syvolin.goods.train.client.tools.Config
import com.syvolin.goods.train.client.ui.home.ShowImagesActivity
import com.syvolin.goods.train.client.ui.home.accountBook.adapter.PicAdapter
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountData
import com.syvolin.goods.train.client.ui.home.accountBook.bean.UpdateAccountParams
import com.syvolin.goods.train.client.ui.home.accountBook.dialog.RefuseDialog
import com.syvolin.goods.train.client.ui.home.accountBook.viewModel.AccountBookViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountBookDetailActivity : BaseActivity<AccountBookDetailBinding>() {
    /**
     * Stays null when the extra is missing; then no field is filled and the bars keep their layout
     * defaults, but the click listeners are still wired and would submit null fields.
     */
    private var accountData: AccountData? = null
    private var fromCheck: Boolean = false
    private val accountBookViewModel by viewModel<AccountBookViewModel>()
    /**
     * The picture URLs shared by picAdapter and showBig; picAdapter holds this same list, so
     * entries added in initData appear after notifyDataSetChanged.
     */
    private val list = ArrayList<String>()
    private val picAdapter: PicAdapter by lazy {
        PicAdapter(this, list, 2, 5)
    }

    override fun initData() {
        accountData = intent.getParcelableExtra("accountData")
        fromCheck = intent.getBooleanExtra("fromCheck", false)
        binding.baseTitle.baseTitle.text = "账单详情"
        binding.rvPic.apply {
            layoutManager = GridLayoutManager(this@AccountBookDetailActivity, 3)
            adapter = picAdapter
        }

        if (accountData != null) {
            // Classify "0" and "2" count as income with "+", as in the book's list; every other
            // value, including null, gets "-".
            val ticket = if (accountData?.classify.equals("0") || accountData?.classify.equals("2")) "+" else "-"
            binding.tvDetailMoney.text = if (accountData?.amount != null) ("${ticket}${accountData?.amount}") else ""
            binding.tvDetailName.text = accountData?.billTypeName ?: ""
            // Badge text is the first character of the type name, e.g. a name of "油费" gives "油";
            // an empty name gives "".
            binding.tvCheckItemShort.text = accountData?.billTypeName?.run { this.take(1) } ?: ""
            binding.tvDetailTime.text = accountData?.handleTime ?: ""
            binding.tvDetailPersonname.text = accountData?.clientUserName ?: ""
            binding.tvCarnum.text = accountData?.userCarNumber ?: ""
            binding.tvDetailRemark.text = accountData?.remark ?: ""
            // "是" is shown only when isTrip is exactly "1"; any other value, or null, shows "否".
            binding.tvDetailTang.text = accountData?.isTrip?.run { if (this.isNotBlank() && (this == "1")) "是" else "否" }
                ?: "否"


            // Only status "2" shows the rejection marker and the reason row; every other status
            // hides both.
            if (accountData?.status.equals("2")) {
                binding.ivDetailRefuse.visibility = View.VISIBLE
                binding.llRefuse.visibility = View.VISIBLE
                binding.tvDetailRefuse.text = accountData?.reasonRejection ?: ""
            } else {
                binding.ivDetailRefuse.visibility = View.GONE
                binding.llRefuse.visibility = View.GONE
            }
            accountData?.pics?.apply {
                // Empty segments are dropped, so "a.jpg,,b.jpg," yields two pictures.
                val tempList = this.split(",")
                list.addAll(tempList.filter { !it.isBlank() })
                picAdapter.notifyDataSetChanged()
            }
            // Outside review mode fblCheck is hidden and fblCheckAgree shown; in review mode
            // fblCheckAgree is hidden and fblCheck appears only while status is "0".
            if (!fromCheck) {
                binding.fblCheck.visibility = View.GONE
                binding.fblCheckAgree.visibility = View.VISIBLE
            } else {
                binding.fblCheckAgree.visibility = View.GONE
                if (accountData?.status.equals("0")) {
                    binding.fblCheck.visibility = View.VISIBLE
                } else {
                    binding.fblCheck.visibility = View.GONE
                }
            }

        }
        binding.tvDetailAgree.setOnClickListener {
            AlertDialog.Builder(this).apply {
                setTitle("提示")
                setMessage("确定通过审核吗？")
                // Approval is sent as status "1" with no reason.
                setPositiveButton("确定") { dialogInterface, i ->  //响应事件
                    submitData("1")
                }
                setNegativeButton("取消") { dialogInterface, i ->  //响应事件
                    dialogInterface.dismiss()
                }
                show()
            }
        }

        binding.tvDetailResuse.setOnClickListener {
            // The text entered in the dialog becomes the rejection reason sent with status "2".
            RefuseDialog(this) { _, content ->
                submitData("2", content)
            }.show()
        }

        binding.tvDetailDelete.setOnClickListener {
            AlertDialog.Builder(this).apply {
                setTitle("提示")
                setMessage("确定删除吗？")
                setPositiveButton("确定") { dialogInterface, i ->  //响应事件
                    deleteAccount()
                }
                setNegativeButton("取消") { dialogInterface, i ->  //响应事件
                    dialogInterface.dismiss()
                }
                show()
            }
        }

        binding.tvDetailEdit.setOnClickListener {
            // Edit and rewrite do the same thing: open AccountBookActivity with the entry and its
            // classify (defaulting to "0"), then finish this screen.
            startActivity(Intent(this, AccountBookActivity::class.java).apply {
                putExtra("classify", accountData?.classify ?: "0")
                putExtra("accountData", accountData)
            })
            finish()
        }

        binding.tvDetailRewrite.setOnClickListener {
            startActivity(Intent(this, AccountBookActivity::class.java).apply {
                putExtra("classify", accountData?.classify ?: "0")
                putExtra("accountData", accountData)
            })
            finish()
        }

        // position indexes into list, the same list the adapter shows, so showBig opens the tapped
        // picture.
        picAdapter.setOnItemClickListener { position ->
            showBig(this, position, list)
        }
    }

    private fun showBig(context: Context, index: Int, picList: List<String>) {
        val bundle = Bundle()
        bundle.putInt("imgIndex", index)
        // Each URL is wrapped in a VideoOrImgBean inside an ArrayList, which putSerializable can
        // store, and imgIndex selects the starting image.
        bundle.putSerializable("imgList", ArrayList(picList.map {
            VideoOrImgBean(false, "", it)
        }))
        val i = Intent(context, ShowImagesActivity::class.java)
        i.putExtras(bundle)
        context.startActivity(i)
    }


    /**
     * Every field except status and reason is copied from accountData; reason defaults to "" and
     * is applied only for status "2", so an approval never carries one.
     */
    private fun submitData(status: String, reason: String = "") {
        val params = UpdateAccountParams(
            accountData?.amount,
            accountData?.billTypeId,
            accountData?.handleTime,
            accountData?.id,
            accountData?.pics,
            remark = accountData?.remark,
            status = status,
            userCarNumberId = accountData?.userCarNumberId
        )
        if (status.equals("2"))
            params.reasonRejection = reason
        // Logs the full params at error level on each submit.
        Log.e("paras", params.toString())
        accountBookViewModel.accountUpdate(params)
    }

    private fun deleteAccount() {
        // A missing id is sent as "".
        accountBookViewModel.accountDelete(accountData?.id ?: "")
    }

    override fun requestData() {
        // All three subscriptions start together here; the flow collection is cancelled with
        // lifecycleScope and the LiveData observers are tied to this activity's lifecycle.
        lifecycleScope.launch {
            launch {
                accountBookViewModel.showloadStateFlow.collectLatest {
                    // true shows the progress dialog and false dismisses it.
                    if (it) showProDialog(true) else if (!it) dissmissProDialog()
                }
            }
            launch {
                accountBookViewModel.accountUpdateLiveData.observe(this@AccountBookDetailActivity) {
                    // A null result is ignored, so neither a toast nor finish happens.
                    it?.apply {
                        if (this.code == 200) {
                            Toast.makeText(this@AccountBookDetailActivity, "提交成功", Toast.LENGTH_SHORT).show()
                            finish()
                        } else {
                            Toast.makeText(this@AccountBookDetailActivity, this.msg.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            launch {
                accountBookViewModel.accountDeleteLiveData.observe(this@AccountBookDetailActivity) {
                    it?.apply {
                        if (this.code == 200) {
                            // A successful delete sets the Config change flag before the toast and
                            // finish; a successful update does not.
                            Config.setCarNumOrLocateChange(true)
                            Toast.makeText(this@AccountBookDetailActivity, "删除成功", Toast.LENGTH_SHORT).show()
                            finish()
                        } else {
                            Toast.makeText(this@AccountBookDetailActivity, this.msg.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
}
