/*
 * Stages of a request that BaseRepository reports to observers through StateLiveData.
 */
package com.syvolin.goods.train.client.base

enum class DataState{
    STATE_CREATE,
    STATE_LOADING,
    STATE_SUCCESS,
    STATE_COMPLETED,
    STATE_EMPTY,
    STATE_FAILED,
    STATE_ERROR,
    STATE_UNKNOWN
}
