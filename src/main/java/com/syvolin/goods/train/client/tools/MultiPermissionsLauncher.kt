/*
 * Specialises BaseActivityResultLauncher to request several permissions at once; the result maps
 * each permission name to whether it was granted.
 */
package com.syvolin.goods.train.client.tools

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

class MultiPermissionsLauncher constructor(
  caller: ActivityResultCaller
) :
    BaseActivityResultLauncher<Array<String>, Map<String, Boolean>>(
        caller, ActivityResultContracts.RequestMultiplePermissions()
    )
