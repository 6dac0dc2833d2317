package com.syvolin.mall.base

/**
 * The request states BaseRepository posts; IStateObserver picks its callback and state page by
 * them.
 */
enum class DataState {
    STATE_LOADING,
    STATE_SUCCESS,
    STATE_EMPTY,
    STATE_FAILED,
    STATE_ERROR
}
