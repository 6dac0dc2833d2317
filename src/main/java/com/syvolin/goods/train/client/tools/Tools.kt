/*
 * The state lives only in memory, so it is empty again after the process restarts.
 * setScreenAddress fills the region and the getters read it back; the toast counter is read and
 * written directly by its users.
 */
package com.syvolin.goods.train.client.tools

/**
 * App-wide state of the used-truck filters: the region the list screens filter by, and the filter
 * groups of the screening panels.
 */
object Tools {
    /** How many "logged out" toasts were shown; IStateObserver shows only the first. */
    var TOAST_LOGIN_OUT_NUM = 0

    private var screenCity = ""
    private var screenProvince = ""

    /** The city found for the user's location, "" until one is found. */
    fun getScreenCity(): String = screenCity

    fun getScreenProvince(): String = screenProvince

    /** Keeps the region found for the user's location. */
    fun setScreenAddress(province: String?, city: String?) {
        // Null parts become "", so the getters never return null.
        screenProvince = province ?: ""
        screenCity = city ?: ""
    }

    /** The filter groups, each named by the pinyin initials of its label (string resources of the same names). */
    enum class ScreenType { P_P, M_L, Q_D, C_L_L_X, N_X, J_G, Y_S, X_T, C_X_L_X, C_D, P_F }
}
