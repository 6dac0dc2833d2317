/*
 * Stand-in for PhotoView (com.github.chrisbanes.photoview, not served by Maven Central): the app
 * only inflates it from item_preview and loads an image into it, so it is a plain ImageView
 * without pinch zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The preview image of the media picker.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
