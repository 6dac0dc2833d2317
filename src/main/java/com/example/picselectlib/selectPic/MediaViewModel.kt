/*
 * Holds the media list for the UI: loadMedia starts the query in viewModelScope and publishes the
 * result through mediaList.
 */
package com.example.picselectlib.selectPic

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.picselectlib.selectPic.tools.FileSelectType

import kotlinx.coroutines.launch

class MediaViewModel : ViewModel() {

    private val _mediaList = MutableLiveData<List<MediaItem>>()
    val mediaList: LiveData<List<MediaItem>> = _mediaList

    fun loadMedia(context: Context,fileSelectType: FileSelectType = FileSelectType.ALL) {
        viewModelScope.launch {

            val media = MediaStoreHelper.queryAllMedia(context,fileSelectType)
            // postValue may be called from any thread; each finished load replaces the previously
            // posted list.
            _mediaList.postValue(media)
        }
    }
}
