/*
 * Opens SelectFileAty to pick files, passing the file type and the maximum selection count as
 * intent extras.
 */
package com.syvolin.goods.train.client.tools

import android.app.Activity
import android.content.Intent
import com.syvolin.goods.train.client.ui.SelectFileAty

class FileTools {
    companion object{
        val GET_FILE_DATA = "get_file_data"
        val SELECT_IMG_CODE = 292
        val SELECT_PDF_CODE = 293
        val SELECT_FILE_CODE = 291
    }

    /**
     *  @param type 获取文件数据的类型
     *  @param requestCode 请求结果码
     *  @param selectSize 最大选择数量
     */
    fun getFileData(context: Activity,
                    type: FileType = FileType.ALL,
                    requestCode: Int = SELECT_FILE_CODE,
                    selectSize: Int = 20){
        val intent = Intent(context, SelectFileAty::class.java).apply {
            putExtra("fileType", type.type)
            putExtra("selectSize", selectSize)
        }
        // The chosen files come back to the calling activity's onActivityResult under requestCode,
        // which defaults to SELECT_FILE_CODE (291), so the caller can tell apart launches made
        // with different codes.
        context.startActivityForResult(intent, requestCode)
    }
}
