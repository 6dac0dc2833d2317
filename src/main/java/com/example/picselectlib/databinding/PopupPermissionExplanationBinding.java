/*
 * Binds a popup holding one explanation text under a LinearLayout root; inflate builds the layout
 * and bind checks for the text view before returning the binding.
 */
package com.example.picselectlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.picselectlib.R;

public final class PopupPermissionExplanationBinding implements ViewBinding {
    public final TextView explanationText;
    private final LinearLayout rootView;

    private PopupPermissionExplanationBinding(LinearLayout rootView, TextView explanationText) {
        this.rootView = rootView;
        this.explanationText = explanationText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopupPermissionExplanationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing false to the inflater keeps the returned view as the popup root so bind can cast it;
     * attachToParent true then adds it to viewGroup, which must be non-null.
     */
    public static PopupPermissionExplanationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.popup_permission_explanation, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * explanation_text is the only required child; if it is missing, the exception message uses
     * its resource name resolved through the view's resources.
     */
    public static PopupPermissionExplanationBinding bind(View view) {
        int id = R.id.explanation_text;
        TextView explanationText = (TextView) ViewBindings.findChildViewById(view, id);
        if (explanationText != null) {
            return new PopupPermissionExplanationBinding((LinearLayout) view, explanationText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
