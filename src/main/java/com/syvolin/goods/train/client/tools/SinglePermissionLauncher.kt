/*
 * Asks for one runtime permission by name; the result is whether it was granted.
 */
package com.syvolin.goods.train.client.tools

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

class SinglePermissionLauncher constructor(
  caller: ActivityResultCaller
) :
    BaseActivityResultLauncher<String, Boolean>(
        caller, ActivityResultContracts.RequestPermission()
    )
