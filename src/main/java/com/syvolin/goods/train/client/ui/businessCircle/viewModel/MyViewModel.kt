/*
 * Two LiveData signals let observers sharing this ViewModel trigger each other. Each call method
 * assigns value, so it must run on the main thread.
 */
package com.syvolin.goods.train.client.ui.businessCircle.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MyViewModel : ViewModel() {

    val  triggerParentMethod= MutableLiveData<Boolean>()
    val  triggerChildMethod= MutableLiveData<SendChildBean>()
    fun callParentMethod(isCallParent:Boolean) {
        // 更新ViewModel的状态
        triggerParentMethod.value =isCallParent
    }

    fun callChildMethod(bean: SendChildBean) {
        // 更新ViewModel的状态
        triggerChildMethod.value =bean
    }
}
