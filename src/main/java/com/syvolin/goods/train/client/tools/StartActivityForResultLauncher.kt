package com.syvolin.goods.train.client.tools

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Starts an activity from an Intent and returns its ActivityResult, with result code and data.
 */
class StartActivityForResultLauncher constructor(
  caller: ActivityResultCaller
) :
    BaseActivityResultLauncher<Intent, ActivityResult>(
        caller, ActivityResultContracts.StartActivityForResult()
    )
