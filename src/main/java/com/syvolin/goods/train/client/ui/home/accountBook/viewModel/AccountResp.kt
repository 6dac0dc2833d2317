/*
 * Wraps the account book network service in suspend functions that callers run from coroutines,
 * one function per endpoint. Every function except the upload passes its argument straight to the
 * service and returns the service's parsed result. Nothing here catches exceptions, so a failed
 * call surfaces in the caller. The upload first builds a multipart part from a local file. The
 * service comes in through the constructor, and the Koin module in this package supplies one
 * shared instance.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import com.syvolin.goods.train.client.base.BaseRepository
import com.syvolin.goods.train.client.tools.VIDEO_EXTENSIONS
import com.syvolin.goods.train.client.tools.getExtension
import com.syvolin.goods.train.client.ui.businessCircle.ProgressRequestBody
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountAddParams
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountListBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AddClassifyBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AddLocateParams
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumManageBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.ClassifyManageBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.LocateBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.StatisBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.TeamListBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.UpdateAccountParams
import com.syvolin.goods.train.client.ui.home.accountBook.bean.UploadPicBean
import okhttp3.MultipartBody
import java.io.File
import java.util.HashMap

/**
 * The injected service is the only state. Each method is a single suspending call on it.
 */
class AccountResp(private var accountService: AccountBookService) : BaseRepository() {

    /**
     * Sends the file under the form field "file", using the file's own name as the filename. The
     * type tag given to ProgressRequestBody is chosen from the path's extension.
     */
    suspend fun uploadCircleFile(file: File): UploadPicBean {
        val path = file.absolutePath
        val extension = path.getExtension()
        // The file is classified by its extension only, not by its content. A path whose extension
        // is in VIDEO_EXTENSIONS is tagged video, and every other path is tagged image.
        val type = if (extension in VIDEO_EXTENSIONS) "video" else {
            "image"
        }
        // Upload progress is not reported
        val fileBody = MultipartBody.Part.createFormData(
            "file", file.name,
            ProgressRequestBody(file, type) { _, _ -> })
        // Returns whatever the service parses from the upload response. No success check is made
        // here.
        return accountService.uploadCircleFile(fileBody)
    }

    /**
     * The map is forwarded unchanged, so its keys must already match what the endpoint expects.
     */
    suspend fun addCarNumResp(map: HashMap<String, String>): CarNumBean {
        return accountService.carNumAddApi(map)
    }

    suspend fun carNumListResp(clientUserId: String): CarNumManageBean {
        return accountService.carNumListApi(clientUserId)
    }

    suspend fun carNumDeleteResp(id: String): CarNumBean {
        return accountService.carNumDeleteApi(id)
    }

    suspend fun locateAddResp(map: AddLocateParams): CarNumBean {
        return accountService.locateAddApi(map)
    }

    /**
     * Takes the same AddLocateParams as the add call. Only the endpoint differs.
     */
    suspend fun locateEditResp(map: AddLocateParams): CarNumBean {
        return accountService.locateEditApi(map)
    }

    suspend fun locateListResp(clientUserId: String): LocateBean {
        return accountService.locateListApi(clientUserId)
    }

    suspend fun locateDeleteResp(tripTimesId: String): CarNumBean {
        return accountService.locateDeleteApi(tripTimesId)
    }

    suspend fun classifyAddResp(bean: AddClassifyBean): CarNumBean {
        return accountService.classifyAddApi(bean)
    }

    suspend fun classifyListResp(classify: String): ClassifyManageBean {
        return accountService.classifyListApi(classify)
    }

    suspend fun classifyDeleteResp(tripTimesId: String): CarNumBean {
        return accountService.classifyDeleteApi(tripTimesId)
    }

    suspend fun AccountAddResp(params: AccountAddParams): CarNumBean {
        return accountService.accountingAddApi(params)
    }

    /**
     * Query keys travel in the map unchanged, and an empty map is forwarded as it is.
     */
    suspend fun accountListResp(map: HashMap<String, String>): AccountListBean {
        return accountService.accountListApi(map)
    }

    suspend fun accountUpdateResp(params: UpdateAccountParams): CarNumBean {
        return accountService.accountUpdateApi(params)
    }

    suspend fun accountDeleteResp(accountingId: String): CarNumBean {
        return accountService.accountDeleteApi(accountingId)
    }

    suspend fun getTeamMemberResp(): TeamListBean {
        return accountService.teamMemberApi()
    }

    suspend fun statisticsResp(map: HashMap<String, String>): StatisBean {
        return accountService.statisticsApi(map)
    }
}
