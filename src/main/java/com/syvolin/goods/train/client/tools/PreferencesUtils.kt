/*
 * Every helper opens the private "config" file through prefs(), and a null context makes prefs()
 * null. Writes go through apply(), which updates the in-memory values at once and saves to disk in
 * the background.
 */
package com.syvolin.goods.train.client.tools

import android.content.Context

/**
 * The app's SharedPreferences file. Any context reaches the same file; with no context a read
 * gives the default and a write is dropped.
 */
object PreferencesUtils {
    private const val NAME = "config"

    private fun prefs(context: Context?) = context?.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getBoolean(context: Context?, key: String, default: Boolean = false): Boolean =
        prefs(context)?.getBoolean(key, default) ?: default

    fun putBoolean(context: Context?, key: String, value: Boolean) {
        prefs(context)?.edit()?.putBoolean(key, value)?.apply()
    }

    /**
     * The elvis covers both a null context and a null stored value, so callers always get a
     * non-null String.
     */
    fun getString(context: Context?, key: String, default: String = ""): String =
        prefs(context)?.getString(key, default) ?: default

    fun putString(context: Context?, key: String, value: String) {
        prefs(context)?.edit()?.putString(key, value)?.apply()
    }

    /**
     * Unlike the other getters, getLong has no default value, so callers must pass one.
     */
    fun getLong(context: Context?, key: String, default: Long): Long =
        prefs(context)?.getLong(key, default) ?: default

    fun putLong(context: Context?, key: String, value: Long) {
        prefs(context)?.edit()?.putLong(key, value)?.apply()
    }
}
