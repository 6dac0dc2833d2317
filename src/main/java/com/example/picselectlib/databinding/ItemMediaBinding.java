/*
 * Binds the four required children of one media cell, the thumbnail, the selection marker, the
 * video marker and the duration text, all under a LinearLayout root. inflate builds the item
 * layout and then delegates to bind, which checks the children in a fixed order and builds the
 * instance only when all four were found.
 */
package com.example.picselectlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.picselectlib.R;

public final class ItemMediaBinding implements ViewBinding {
    public final ImageView ivMedia;
    public final ImageView ivSelect;
    public final ImageView ivVideo;
    private final LinearLayout rootView;
    public final TextView tvDuration;

    private ItemMediaBinding(LinearLayout rootView, ImageView ivMedia, ImageView ivSelect, ImageView ivVideo, TextView tvDuration) {
        this.rootView = rootView;
        this.ivMedia = ivMedia;
        this.ivSelect = ivSelect;
        this.ivVideo = ivVideo;
        this.tvDuration = tvDuration;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemMediaBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing the parent while forcing attach to false lets the parent supply layout parameters
     * without adding the cell; when attachToParent is true the parent must be non-null.
     */
    public static ItemMediaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_media, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ItemMediaBinding bind(View view) {
        // Lookups run iv_media, iv_select, iv_video, tv_duration; id keeps the last one tried, so
        // if iv_video is absent the message names iv_video even though tv_duration was never
        // searched.
        int id = R.id.iv_media;
        ImageView ivMedia = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivMedia != null) {
            id = R.id.iv_select;
            ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivSelect != null) {
                id = R.id.iv_video;
                ImageView ivVideo = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ivVideo != null) {
                    id = R.id.tv_duration;
                    TextView tvDuration = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvDuration != null) {
                        // The cast requires the root of the item layout to be a LinearLayout; any
                        // other root type fails here with a ClassCastException rather than the
                        // missing-view message.
                        return new ItemMediaBinding((LinearLayout) view, ivMedia, ivSelect, ivVideo, tvDuration);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
