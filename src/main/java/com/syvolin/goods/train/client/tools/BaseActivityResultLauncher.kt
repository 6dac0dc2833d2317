/*
 * Wraps one registered activity-result launcher so that each launch can pass its own callback.
 * Registration runs in the constructor, so the object must be created before the caller starts.
 */
package com.syvolin.goods.train.client.tools

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

open class BaseActivityResultLauncher<I, O>(
    caller: ActivityResultCaller,
    contract: ActivityResultContract<I, O>
) {
    private var launcher: ActivityResultLauncher<I>
    private var callback: ActivityResultCallback<O>? = null

    init {
        launcher = caller.registerForActivityResult(contract) { result -> callback?.onActivityResult(result) }
    }

    fun launch(input: I, callback: ActivityResultCallback<O>) {
        // Each launch replaces the callback, so a result goes only to the latest one.
        this.callback = callback

        launcher.launch(input)
    }
}
