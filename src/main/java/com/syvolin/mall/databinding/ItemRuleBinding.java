/*
 * Holds typed references to the two text views of the item_rule layout, whose root is a
 * LinearLayout. Both inflate methods end in bind. bind finds each text view by id and throws on
 * the first one missing, so a returned binding always holds both.
 */
package com.syvolin.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.mall.R;

public final class ItemRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRuleIntegral;

  @NonNull
  public final TextView itemRuleName;

  private ItemRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView itemRuleIntegral,
      @NonNull TextView itemRuleName) {
    this.rootView = rootView;
    this.itemRuleIntegral = itemRuleIntegral;
    this.itemRuleName = itemRuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If item_rule_integral is missing, id holds R.id.item_rule_integral when the block ends and
    // item_rule_name is never searched. If only item_rule_name is missing, its id is reported
    // instead.
    missingId: {
      id = R.id.item_rule_integral;
      TextView itemRuleIntegral = ViewBindings.findChildViewById(rootView, id);
      if (itemRuleIntegral == null) {
        break missingId;
      }

      id = R.id.item_rule_name;
      TextView itemRuleName = ViewBindings.findChildViewById(rootView, id);
      if (itemRuleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemRuleBinding((LinearLayout) rootView, itemRuleIntegral, itemRuleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
