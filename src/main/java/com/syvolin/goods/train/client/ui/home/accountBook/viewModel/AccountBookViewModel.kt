/*
 * Backs the account book screens by running every server request through accountResp and handing
 * the answers to the views. Each public method launches a coroutine in viewModelScope, may set the
 * shared loading flag, runs one AccountResp call on Dispatchers.IO, and returns to the main thread
 * to publish the answer. Every answer goes to its LiveData, and some also go to a SharedFlow,
 * usually only when the code is 200. Each method catches its exceptions, clears the flag if it set
 * one, and otherwise publishes nothing. All requests write the same loading flag, so its value is
 * whatever the most recent write left there.
 */
package com.syvolin.goods.train.client.ui.home.accountBook.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountAddParams
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AccountListBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AddClassifyBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.AddLocateParams
import com.syvolin.goods.train.client.ui.home.accountBook.bean.BeanData
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarData
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.CarNumManageBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.ClassifyData
import com.syvolin.goods.train.client.ui.home.accountBook.bean.ClassifyManageBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.LocateBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.LocateBeanData
import com.syvolin.goods.train.client.ui.home.accountBook.bean.StatisBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.TeamListBean
import com.syvolin.goods.train.client.ui.home.accountBook.bean.UpdateAccountParams
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * accountResp is a public var, so a replacement is used only by requests launched after it is
 * assigned.
 */
class AccountBookViewModel(var accountResp: AccountResp) : ViewModel() {

    private val _messageEvent = MutableSharedFlow<String>()
    val messageEvent: Flow<String> = _messageEvent.asSharedFlow()
    /**
     * Every request method writes this one flag. Because StateFlow ignores a value equal to the
     * current one, emitting false when it is already false gives collectors nothing new.
     */
    var _showloadStateFlow = MutableStateFlow(false)
    val showloadStateFlow: StateFlow<Boolean> = _showloadStateFlow.asStateFlow()

    private var _addCarLiveData = MutableLiveData<CarNumBean>()
    val addCarLiveData: LiveData<CarNumBean> = _addCarLiveData
    /**
     * Being internal, this LiveData can also be set by other code in the same module, not only by
     * getCarNumList.
     */
    internal var _carNumManageLiveData = MutableLiveData<CarNumManageBean>()
    val carNumManageLiveData: LiveData<CarNumManageBean> = _carNumManageLiveData
    private var _deleteCarLiveData = MutableLiveData<CarNumBean>()
    val deleteCarLiveData: LiveData<CarNumBean> = _deleteCarLiveData
    private var _addLocateLiveData = MutableLiveData<CarNumBean>()
    val addLocateLiveData: LiveData<CarNumBean> = _addLocateLiveData
    private var _editLocateLiveData = MutableLiveData<CarNumBean>()
    val editLocateLiveData: LiveData<CarNumBean> = _editLocateLiveData
    private var _locateListLiveData = MutableLiveData<LocateBean>()
    val locateListLiveData: LiveData<LocateBean> = _locateListLiveData
    private var _deleteLocateLiveData = MutableLiveData<CarNumBean>()
    val deleteLocateLiveData: LiveData<CarNumBean> = _deleteLocateLiveData
    private var _addClassifyLiveData = MutableLiveData<CarNumBean>()
    val addClassifyLiveData: LiveData<CarNumBean> = _addClassifyLiveData
    /**
     * Internal like the car list LiveData above, so code in the module can push values besides
     * classifyList.
     */
    internal var _classifyManageLiveData = MutableLiveData<ClassifyManageBean>()
    val classifyManageLiveData: LiveData<ClassifyManageBean> = _classifyManageLiveData
    private var _classifyDeleteLiveData = MutableLiveData<CarNumBean>()
    val classifyDeleteLiveData: LiveData<CarNumBean> = _classifyDeleteLiveData
    private var _accountAddLiveData = MutableLiveData<CarNumBean>()
    val accountAddLiveData: LiveData<CarNumBean> = _accountAddLiveData
    private var _accountListLiveData = MutableLiveData<AccountListBean?>()
    val accountListLiveData: LiveData<AccountListBean?> = _accountListLiveData
    /**
     * Starts as null, so an observer sees null before the first upload finishes. Afterwards it
     * holds the URL list from the latest successful upload run.
     */
    private var _fileLiveData = MutableLiveData<List<String>?>(null)
    val fileLiveData: LiveData<List<String>?> = _fileLiveData
    private var _accountUpdateLiveData = MutableLiveData<CarNumBean>()
    val accountUpdateLiveData: LiveData<CarNumBean> = _accountUpdateLiveData
    private var _accountDeleteLiveData = MutableLiveData<CarNumBean>()
    val accountDeleteLiveData: LiveData<CarNumBean> = _accountDeleteLiveData
    private var _teamMemberLiveData = MutableLiveData<TeamListBean>()
    val teamMemberLiveData: LiveData<TeamListBean> = _teamMemberLiveData
    private var _statisLiveData = MutableLiveData<StatisBean>()
    val statisLiveData: LiveData<StatisBean> = _statisLiveData

    /**
     * Flows for the screens that collect instead of observing. Each one is fed by the same call as
     * the LiveData above and emits only answers with code 200. Lists are replayed once, so a screen
     * that starts collecting after its request came back still gets it; the events are not.
     */
    private val _accountListState = MutableSharedFlow<BeanData>(replay = 1)
    /**
     * Fed only by accountList, with the data of a code 200 answer. A later failed request leaves
     * the replayed value as it was.
     */
    val accountListState: Flow<BeanData> = _accountListState.asSharedFlow()
    // The "" entry first stands for all trips, as LocateAdapter draws it.
    private val _locateListState = MutableSharedFlow<List<LocateBeanData>>(replay = 1)
    val locateListState: Flow<List<LocateBeanData>> = _locateListState.asSharedFlow()
    /**
     * Event flows have no replay and no buffer. A value emitted while nothing is collecting is
     * dropped, and the matching LiveData is then the only record.
     */
    private val _deleteLocateState = MutableSharedFlow<CarNumBean>()
    val deleteLocateState: Flow<CarNumBean> = _deleteLocateState.asSharedFlow()
    // The "我的记账" entry first, with an empty id, stands for no car.
    private val _carNumListStateFlow = MutableSharedFlow<List<CarData>>(replay = 1)
    val carNumListStateFlow: Flow<List<CarData>> = _carNumListStateFlow.asSharedFlow()
    private val _classifyListStateFlow = MutableSharedFlow<List<ClassifyData>>(replay = 1)
    val classifyListStateFlow: Flow<List<ClassifyData>> = _classifyListStateFlow.asSharedFlow()
    private val _addClassifyListStateFlow = MutableSharedFlow<CarNumBean>()
    val addClassifyListStateFlow: Flow<CarNumBean> = _addClassifyListStateFlow.asSharedFlow()
    private val _deleteTypeStateFlow = MutableSharedFlow<CarNumBean>()
    val deleteTypeStateFlow: Flow<CarNumBean> = _deleteTypeStateFlow.asSharedFlow()
    private val _accountAddStateFlow = MutableSharedFlow<Boolean>()
    val accountAddStateFlow: Flow<Boolean> = _accountAddStateFlow.asSharedFlow()
    private val _accountUpdateStateFlow = MutableSharedFlow<Boolean>()
    val accountUpdateStateFlow: Flow<Boolean> = _accountUpdateStateFlow.asSharedFlow()
    /**
     * Without replay, a URL list emitted while no screen collects is lost. fileLiveData still
     * keeps the same list.
     */
    private val _uploadFileStateFlow = MutableSharedFlow<List<String>>()
    val uploadFileStateFlow: Flow<List<String>> = _uploadFileStateFlow.asSharedFlow()
    // The statistics page shows its own hint while a request is running.
    val webToastFlow: Flow<Boolean> = showloadStateFlow


    /**
     * Turns the flag on, uploads all files on IO, then gives the URL list to both fileLiveData and
     * uploadFileStateFlow. If any upload throws, neither is updated, and URLs collected before the
     * failure are discarded.
     */
    fun uploadCircleFile(files: List<File>) {
        viewModelScope.launch {
            val list: MutableList<String> = ArrayList()
            try {
                _showloadStateFlow.emit(true)
                val uploadFile = withContext(Dispatchers.IO) {
                    uploadCircleFiles(files, list)
                }
                // Setting value is allowed here only because the coroutine has returned to
                // viewModelScope's main dispatcher after withContext.
                _fileLiveData.value = uploadFile
                _uploadFileStateFlow.emit(uploadFile)
                Log.e("result", uploadFile.toString())
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * Does not touch the loading flag. An exception is swallowed and addCarLiveData keeps its
     * previous value.
     */
    fun addCarNum(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                val carAdd = withContext(Dispatchers.IO) {
                    accountResp.addCarNumResp(map)
                }
                _addCarLiveData.value = carAdd
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The flag is set to showLoading rather than to true, so passing false clears a bar that
     * another request turned on.
     */
    fun getCarNumList(clientUserId: String, showLoading: Boolean = true) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(showLoading)
                val carAdd = withContext(Dispatchers.IO) {
                    accountResp.carNumListResp(clientUserId)
                }
                _carNumManageLiveData.value = carAdd
                if (carAdd.code == 200 && carAdd.data != null) {
                    // The leading entry shifts every car by one index. A response with 2 cars
                    // becomes a 3-item list, and the car at response index i is at list index i +
                    // 1.
                    _carNumListStateFlow.emit(listOf(CarData("我的记账", id = "")) + carAdd.data!!)
                }
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * The server gets only carNumId. position is written into the answer so the observer knows
     * which row to remove.
     */
    fun deleteCarNum(carNumId: String, position: Int) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val carDelete = withContext(Dispatchers.IO) {
                    accountResp.carNumDeleteResp(carNumId)
                }
                // The bean is changed before it is published, so observers always receive it with
                // position already filled in.
                carDelete.position = position
                _deleteCarLiveData.value = carDelete
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * Reports only through addLocateLiveData. No flow carries the result, whatever the code.
     */
    fun addLocate(map: AddLocateParams) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val locateAdd = withContext(Dispatchers.IO) {
                    accountResp.locateAddResp(map)
                }
                _addLocateLiveData.value = locateAdd
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * Same shape as addLocate, but calls locateEditResp and reports on editLocateLiveData.
     */
    fun editLocate(map: AddLocateParams) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val locateAdd = withContext(Dispatchers.IO) {
                    accountResp.locateEditResp(map)
                }
                _editLocateLiveData.value = locateAdd
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * An exception from getLocateList is caught and false is emitted, so a bar turned on by
     * showLoading does not stay up.
     */
    fun getLocateList(clientUserId: String, showLoading: Boolean = false) {
        // showLoading defaults to false here, and the flag is set to that value. A plain call
        // therefore pushes false at the start, which can hide a bar shown by another running
        // request.
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(showLoading)
                val carAdd = withContext(Dispatchers.IO) {
                    accountResp.locateListResp(clientUserId)
                }
                _locateListLiveData.value = carAdd
                publishLocateList(carAdd)
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * Kotlin picks this overload or the one above by argument types: (Boolean, String) comes here
     * and (String, Boolean) goes there. This one writes the flag only when showLoading is true, so
     * with false it leaves other requests' bars alone.
     */
    fun getLocateList(
        showLoading: Boolean,
        clientUserId: String
    ) {
        viewModelScope.launch {
            try {
                if (showLoading) {
                    _showloadStateFlow.emit(true)
                }
                val result = withContext(Dispatchers.IO) {
                    accountResp.locateListResp(clientUserId)
                }
                // Both overloads publish in the same way: the raw bean goes to the LiveData, and
                // publishLocateList feeds the replayed list flow.
                _locateListLiveData.value = result
                publishLocateList(result)
                if (showLoading) {
                    _showloadStateFlow.emit(false)
                }
            } catch (e: Exception) {
                if (showLoading) {
                    _showloadStateFlow.emit(false)
                }
            }
        }
    }

    /**
     * The position bookkeeping matches deleteCarNum. The event flow gets the bean only for code
     * 200, while the LiveData gets every answer.
     */
    fun deleteLocate(tripTimesId: String, position: Int) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val locateDelete = withContext(Dispatchers.IO) {
                    accountResp.locateDeleteResp(tripTimesId)
                }
                locateDelete.position = position
                _deleteLocateLiveData.value = locateDelete
                if (locateDelete.code == 200) _deleteLocateState.emit(locateDelete)
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * Any answer goes to addClassifyLiveData. Only a code 200 answer reaches
     * addClassifyListStateFlow.
     */
    fun classifyAdd(bean: AddClassifyBean) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val classifyAdd = withContext(Dispatchers.IO) {
                    accountResp.classifyAddResp(bean)
                }
                _addClassifyLiveData.value = classifyAdd
                if (classifyAdd.code == 200) _addClassifyListStateFlow.emit(classifyAdd)
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * A failing classifyList clears the loading flag and publishes nothing.
     */
    fun classifyList(classify: String, showLoading: Boolean = true) {
        // classify is passed unchanged to classifyListResp. As in getCarNumList, the flag is set
        // to showLoading, so false clears it.
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(showLoading)
                val classifyManage = withContext(Dispatchers.IO) {
                    accountResp.classifyListResp(classify)
                }
                _classifyManageLiveData.value = classifyManage
                if (classifyManage.code == 200 && classifyManage.data != null) {
                    // Unlike the car and trip lists, no extra leading entry is added, so list
                    // indexes match the response.
                    _classifyListStateFlow.emit(classifyManage.data!!)
                }
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * position is attached to the answer before publishing, the same way as in deleteCarNum.
     */
    fun classifyDelete(id: String, position: Int) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val classifyDelete = withContext(Dispatchers.IO) {
                    accountResp.classifyDeleteResp(id)
                }
                classifyDelete.position = position
                _classifyDeleteLiveData.value = classifyDelete
                if (classifyDelete.code == 200) _deleteTypeStateFlow.emit(classifyDelete)
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * accountAddStateFlow carries only true, so a failed add is visible only through the code in
     * accountAddLiveData.
     */
    fun accountAdd(params: AccountAddParams) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val accountAdd = withContext(Dispatchers.IO) {
                    accountResp.AccountAddResp(params)
                }
                _accountAddLiveData.value = accountAdd
                if (accountAdd.code == 200) _accountAddStateFlow.emit(true)
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * Calls accountUpdateResp like accountUpdate, but reports on the add channels,
     * accountAddLiveData and accountAddStateFlow. A screen listening for adds therefore also
     * receives this method's results. accountUpdate reports on the update channels instead.
     */
    fun accountUpdata(params: UpdateAccountParams) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val accountAdd = withContext(Dispatchers.IO) {
                    accountResp.accountUpdateResp(params)
                }
                _accountAddLiveData.value = accountAdd
                if (accountAdd.code == 200) _accountAddStateFlow.emit(true)
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * The flag is turned on unconditionally. The LiveData gets the full bean, and the replayed
     * flow gets only the data of a code 200 answer.
     */
    fun accountList(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val accountList = withContext(Dispatchers.IO) {
                    accountResp.accountListResp(map)
                }
                _accountListLiveData.value = accountList
                if (accountList.code == 200) _accountListState.emit(accountList.data)
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                // Setting null gives LiveData observers a way to tell a thrown request from an
                // answer. The flow is left unchanged.
                _accountListLiveData.value = null
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * A true value on accountUpdateStateFlow marks a code 200 answer. Other codes are visible only
     * on accountUpdateLiveData.
     */
    fun accountUpdate(params: UpdateAccountParams) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val accountUpdate = withContext(Dispatchers.IO) {
                    accountResp.accountUpdateResp(params)
                }
                _accountUpdateLiveData.value = accountUpdate
                if (accountUpdate.code == 200) _accountUpdateStateFlow.emit(true)
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * Reports only through accountDeleteLiveData. There is no flow and no position handling for
     * this delete.
     */
    fun accountDelete(accountingId: String) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val accountDelete = withContext(Dispatchers.IO) {
                    accountResp.accountDeleteResp(accountingId)
                }
                _accountDeleteLiveData.value = accountDelete
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * Takes no query. The flag is written only when showLoading is true, like the second
     * getLocateList overload.
     */
    fun getTeamMemberList(
        showLoading: Boolean = false
    ) {
        viewModelScope.launch {
            try {
                if (showLoading) {
                    _showloadStateFlow.emit(true)
                }
                val result = withContext(Dispatchers.IO) {
                    accountResp.getTeamMemberResp()
                }
                _teamMemberLiveData.value = result
                if (showLoading) {
                    _showloadStateFlow.emit(false)
                }
            } catch (e: Exception) {
                if (showLoading) {
                    _showloadStateFlow.emit(false)
                }
            }
        }
    }

    /**
     * The request runs through statisticsResult, which moves it to IO. A failure logs the
     * exception message and clears the flag, leaving statisLiveData unchanged.
     */
    fun statistics(map: HashMap<String, String>) {
        viewModelScope.launch {
            try {
                _showloadStateFlow.emit(true)
                val statistics = statisticsResult(map)
                _statisLiveData.value = statistics
                _showloadStateFlow.emit(false)
            } catch (e: Exception) {
                Log.e("eeee", e.message.toString())
                _showloadStateFlow.emit(false)
            }
        }
    }

    /**
     * Shared by both getLocateList overloads. A code 200 answer with 3 trips becomes 4 entries, so
     * trip i ends up at index i + 1.
     */
    private suspend fun publishLocateList(bean: LocateBean) {
        if (bean.code == 200 && bean.data != null) {
            _locateListState.emit(listOf(LocateBeanData(id = "")) + bean.data!!)
        }
    }

    /**
     * Suspends the caller until the IO call returns, so statistics can set the LiveData directly
     * afterwards.
     */
    private suspend fun statisticsResult(map: HashMap<String, String>): StatisBean {

        return withContext(Dispatchers.IO) {
            accountResp.statisticsResp(map)
        }
    }

    // Uploads the files one after another and appends every returned URL to urlList.
    private suspend fun uploadCircleFiles(
        files: List<File>,
        urlList: MutableList<String>
    ): List<String> = withContext(Dispatchers.IO) {
        // Files are uploaded one by one, with a 100 ms pause before each, so 3 files wait at least
        // 300 ms in total. An exception from one upload ends the loop and propagates to
        // uploadCircleFile.
        for (file in files) {
            delay(100)
            val uploadFileResp = accountResp.uploadCircleFile(file)

            // A file gets a URL only when its answer has code 200 and non-null data. Other files
            // are skipped without a gap, so the result can be shorter than files. For example, if
            // the second of 3 files fails, the result has 2 URLs, and the second one belongs to
            // the third file.
            var hasUrl = false
            val uploadResult = uploadFileResp.data
            if (uploadFileResp.code == 200 && uploadResult != null) {
                hasUrl = true
            }

            if (hasUrl) {
                // A null url inside successful data becomes an empty string, which keeps that
                // file's slot in the list.
                val url = uploadResult?.url ?: ""
                urlList += url
            }

        }
        // Returns the same list object the caller passed in, already filled. It is not a copy.
        urlList
    }

}
