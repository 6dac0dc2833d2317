package com.syvolin.mall.tools

/**
 * Log tag shared by every file in this package, being internal and top-level.
 */
internal const val TAG = "IStateObserver"
