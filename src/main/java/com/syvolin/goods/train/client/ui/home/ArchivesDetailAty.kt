/*
 * Shows the files attached to one record, identified by the "id" extra, and lets the user open,
 * delete or upload them. The "isIns" extra picks one of two modes. The mode sets the title and
 * button text, which files the picker offers, and which query and upload calls go to
 * PersonalCenterViewModel. Uploading runs in two stages: each picked file is compressed and sent
 * on its own through uploadFile, and each result is collected in upLoadList. When the count of
 * results equals the number picked, the whole list is attached to the record in one call and the
 * list is reloaded.
 */
package com.syvolin.goods.train.client.ui.home

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.syvolin.goods.train.client.R
import com.syvolin.goods.train.client.adapter.ArchivesDetailAdapter
import com.syvolin.goods.train.client.base.BaseActivity
import com.syvolin.goods.train.client.bean.ArchivesDetailBeanItem
import com.syvolin.goods.train.client.bean.ArchivesDetailListBean
import com.syvolin.goods.train.client.bean.VideoOrImgBean
import com.syvolin.goods.train.client.bean.uploadFileBean
import com.syvolin.goods.train.client.databinding.AtyArchivesDetailBinding
import com.syvolin.goods.train.client.dialog.OkCancelDialog
import com.syvolin.goods.train.client.tools.FileTools
import com.syvolin.goods.train.client.tools.FileType
import com.syvolin.goods.train.client.tools.GridSpaceItemDecoration
import com.syvolin.goods.train.client.tools.IStateObserver
import com.syvolin.goods.train.client.tools.compressFile
import com.syvolin.goods.train.client.ui.personalCenter.PersonalCenterViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ArchivesDetailAty : BaseActivity<AtyArchivesDetailBinding>() {
    lateinit var adapter: ArchivesDetailAdapter
    /**
     * Number of paths in the last picker result; the batch attach starts when fileSuccessCount
     * reaches it.
     */
    private var fileSize = 0
    private var fileSuccessCount = 0
    /**
     * Index in mList of the item whose delete was confirmed; while it is -1 the delete observer
     * leaves the list alone.
     */
    var deletePostion = -1
    var isIns = true
    private var mId = ""
    val model by viewModel<PersonalCenterViewModel>()
    var mList = arrayListOf<ArchivesDetailBeanItem>()
    /**
     * Results of single-file uploads waiting to be attached together; cleared on each new pick and
     * after the batch call succeeds or fails.
     */
    private var upLoadList = arrayListOf<uploadFileBean>()
    override fun initData() {
        // The !! makes the activity throw at start if it was opened without an "id" string extra.
        mId = intent.getStringExtra("id")!!
        isIns = intent.getBooleanExtra("isIns", true)

        if (isIns) {
            binding.baseTitle.baseTitle.text = getString(R.string.C_K_B_D)
            binding.subBtn.text = getString(R.string.S_C_B_D)
        } else {
            binding.baseTitle.baseTitle.text = getString(R.string.C_K_Z_J)
            binding.subBtn.text = getString(R.string.S_C_Z_J)

        }

        binding.archivesRv.addItemDecoration(GridSpaceItemDecoration(3, 30, 30))
        // The delete lambda gets the tapped position and calls the server only after the dialog is
        // confirmed; the trailing lambda handles a tap that opens the item.
        adapter = ArchivesDetailAdapter(this, mList, delete = {
            OkCancelDialog(this, "您确定要删除此信息吗？", click = {
                deletePostion = it
                model.deleteInsure(mList[it].id.toString())
            },);

        }) {
            val u = mList[it]
            // Only items whose auditStatus is 0 can be opened; any other value shows a toast and
            // stops here.
            if (u.auditStatus != 0){
                Toast.makeText(this@ArchivesDetailAty, "该资料尚未通过审核", Toast.LENGTH_SHORT).show()
                return@ArchivesDetailAdapter
            }
            // Any suffix other than pdf or PDF is treated as an image and opened in
            // ShowImagesActivity as a one-item list starting at index 0.
            if (u.suffix != "pdf" && u.suffix != "PDF") {
                val imgList = arrayListOf<VideoOrImgBean>()
                imgList.add(VideoOrImgBean(false, "", u.url))
                val intent = Intent(this, ShowImagesActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("imgList", imgList)
                bundle.putInt("imgIndex", 0)

                intent.putExtras(bundle)
                startActivity(intent)
            } else {
               val intent = Intent(this,ShowPDFActivity::class.java)
                intent.putExtra("pdfURL",u.url)
                intent.putExtra("pdfName",u.fileName+"."+u.suffix)
                startActivity(intent)
            }
        }
        binding.archivesRv.adapter = adapter
        binding.subBtn.setOnClickListener {
            requestMultiPermissions(
                // From Android 13 on the storage pair is never granted; the picker reads pictures.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                else arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) { granted, _, _, _ ->
                if (!granted)return@requestMultiPermissions
                // Insurance mode lets the picker return any file under SELECT_FILE_CODE, the other
                // mode only images under SELECT_IMG_CODE; onActivityResult maps these codes to the
                // upload type.
                if (isIns){
                    FileTools().getFileData(this@ArchivesDetailAty, FileType.ALL, FileTools.SELECT_FILE_CODE)
                }else{
                    FileTools().getFileData(this@ArchivesDetailAty, FileType.IMG, FileTools.SELECT_IMG_CODE)

                }
            }
        }
        // Observers are attached with this activity as lifecycle owner, so LiveData stops calling
        // them once it is destroyed.
        getService()

    }

    /**
     * Also called after each successful batch upload and each delete to refresh the list.
     */
    override fun requestData() {
        if (isIns) {
            model.queryInsure(mId)
        } else {
            model.queryOperation(mId)

        }
    }

    /**
     * Sends every collected upload result to the record in one call; it runs only once the success
     * count matches the number of files picked.
     */
    fun upLoadFile() {
        if (isIns) {
            model.uploadInsure(mId, upLoadList)
        } else {
            model.uploadOperation(mId, upLoadList)

        }
    }

    fun getService() {
        model.queryInsureLiveData.observe(this, object : IStateObserver<ArchivesDetailListBean>(binding.detailRl) {
            override fun onDataChange(data: ArchivesDetailListBean?, desc: String) {
                super.onDataChange(data, desc)
                data ?: return
                // Replaces the whole list with the server result rather than merging it, so
                // adapter positions match the data.
                mList.clear()
                mList.addAll(data)
                adapter.notifyDataSetChanged()
            }

            override fun onReload(v: View?) {

            }

        })

        model.uploadFileLiveData.observe(this, object : IStateObserver<uploadFileBean>(null) {
            override fun onDataChange(data: uploadFileBean?, desc: String) {
                super.onDataChange(data, desc)
                data ?: return
                // Example: with three files picked, fileSize is 3 and the batch call happens on
                // the third success; after a failure the count stays below 3, so no batch call is
                // made and only the dialog is closed.
                fileSuccessCount++
                upLoadList.add(data)
                if (fileSize == fileSuccessCount) {
                    upLoadFile()
                }

            }

            override fun onReload(v: View?) {
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                dissmissProDialog()
                Toast.makeText(this@ArchivesDetailAty, msg, Toast.LENGTH_SHORT).show()
            }

            override fun onError(throwable: Throwable?) {
                super.onError(throwable)
                dissmissProDialog()
            }

        })
        model.uploadInsureLiveData.observe(this, object : IStateObserver<Any>(null) {
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                dissmissProDialog()
                // Emptied so the next batch starts fresh, before requestData reloads the list with
                // the new files.
                upLoadList.clear()
                Toast.makeText(this@ArchivesDetailAty, "上传成功", Toast.LENGTH_SHORT).show()
                requestData()

            }

            override fun onReload(v: View?) {
                TODO("Not yet implemented")
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                dissmissProDialog()
                upLoadList.clear()
                Toast.makeText(this@ArchivesDetailAty, msg, Toast.LENGTH_SHORT).show()
            }

        })

        model.deleteInsureLiveData.observe(this, object : IStateObserver<Any>(null) {
            override fun onDataChange(data: Any?, desc: String) {
                super.onDataChange(data, desc)
                if (deletePostion==-1)return
                // Removes the item locally so the screen changes at once, then requestData reloads
                // the full list from the server.
                mList.removeAt(deletePostion)
                adapter.notifyDataSetChanged()
                Toast.makeText(this@ArchivesDetailAty, "删除成功", Toast.LENGTH_SHORT).show()
                requestData()
            }

            override fun onFailed(code: Int, msg: String) {
                super.onFailed(code, msg)
                Toast.makeText(this@ArchivesDetailAty, msg, Toast.LENGTH_SHORT).show()
            }

            override fun onReload(v: View?) {

            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the counters and upLoadList untouched.
        if (resultCode != RESULT_OK) return
        val fileStrList = data?.getStringArrayListExtra(FileTools.GET_FILE_DATA)!!
        // Counters are reset before any upload starts, because the upload observer compares
        // against them.
        fileSize = fileStrList.size
        fileSuccessCount = 0
        upLoadList.clear()
        var type =""
        // Image picks upload as "cardata" and file picks as "insurance"; any other request code
        // leaves type empty.
        if (requestCode == FileTools.SELECT_IMG_CODE) {
            type = "cardata"
        } else if (requestCode == FileTools.SELECT_FILE_CODE) {
            type = "insurance"
        }
        showProDialog()
        fileStrList.forEach {
            // Both callbacks of compressFile pass their file on to uploadFile, so each picked path
            // leads to one upload request whichever callback runs.
            compressFile(this, it, { file ->
                model.uploadFile(file,type)
            }, { file ->
                model.uploadFile(file,type)
            });
        }
    }
}
