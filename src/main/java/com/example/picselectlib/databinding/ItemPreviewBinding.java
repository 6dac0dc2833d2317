/*
 * Binds the single zoomable PhotoView of a preview page inside a LinearLayout root; inflate builds
 * the page layout and bind checks for the photo view before wrapping it.
 */
package com.example.picselectlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.picselectlib.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ItemPreviewBinding implements ViewBinding {
    public final PhotoView photoView;
    private final LinearLayout rootView;

    private ItemPreviewBinding(LinearLayout rootView, PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemPreviewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup only supplies layout parameters here; the view is attached through addView when
     * attachToParent is true, which then needs a non-null viewGroup.
     */
    public static ItemPreviewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_preview, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * With a single required child, a missing photoView always yields the exception naming
     * photoView; the root itself is only cast, never searched.
     */
    public static ItemPreviewBinding bind(View view) {
        int id = R.id.photoView;
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(view, id);
        if (photoView != null) {
            return new ItemPreviewBinding((LinearLayout) view, photoView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
