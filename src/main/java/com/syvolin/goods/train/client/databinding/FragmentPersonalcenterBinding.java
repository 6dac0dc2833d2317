/*
 * Gives typed access to the views of the fragment_personalcenter layout, so callers need no
 * lookups of their own. Both inflate overloads end in bind, as does a caller that passes an
 * already inflated view to bind. bind looks up each of the 30 required child views by id in a
 * fixed order. When every lookup succeeds, it hands them to the private constructor, so each
 * instance holds only non-null references. Otherwise the first absent id ends in a
 * NullPointerException that names it, and the root must be a LinearLayout because bind casts it.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

/**
 * Instances exist only through bind, since the constructor is private. Each holds one final
 * reference per required view plus the root, and nothing is refreshed later, so a newly inflated
 * layout needs a new binding.
 */
public final class FragmentPersonalcenterBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to LinearLayout; getRoot returns it, and every child
   * field below was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a successful lookup in bind, so it
   * refers to a view inside rootView and is never null while the binding exists.
   */
  @NonNull
  public final LinearLayout browseLl;

  @NonNull
  public final TextView browsingNum;

  @NonNull
  public final TextView carTotalTv;

  @NonNull
  public final LinearLayout collectionLl;

  @NonNull
  public final TextView collectionNum;

  @NonNull
  public final TextView contributeNum;

  @NonNull
  public final TextView fleetRatingTv;

  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final LinearLayout huoyunbao;

  @NonNull
  public final LinearLayout huoyunbaoLl;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final LinearLayout integralMX;

  @NonNull
  public final TextView integralNum;

  @NonNull
  public final LinearLayout integralRules;

  @NonNull
  public final LinearLayout llClassify;

  @NonNull
  public final LinearLayout llDriverset;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout massageOrders;

  @NonNull
  public final TextView monthlyRatingTv;

  @NonNull
  public final LinearLayout myGKInfoLl;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView numberOfYearsOfAffiliationTv;

  @NonNull
  public final RelativeLayout personalInfo;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final TextView phoneValue;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ImageView starLevelImg;

  @NonNull
  public final LinearLayout vehicleManagement;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Only stores its arguments, which arrive in field declaration order; all checking has already
   * happened in bind.
   */
  private FragmentPersonalcenterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout browseLl, @NonNull TextView browsingNum,
      @NonNull TextView carTotalTv, @NonNull LinearLayout collectionLl,
      @NonNull TextView collectionNum, @NonNull TextView contributeNum,
      @NonNull TextView fleetRatingTv, @NonNull RelativeLayout headRl,
      @NonNull LinearLayout huoyunbao, @NonNull LinearLayout huoyunbaoLl, @NonNull ImageView img,
      @NonNull ImageView imgLevel, @NonNull LinearLayout integralMX,
      @NonNull TextView integralNum, @NonNull LinearLayout integralRules,
      @NonNull LinearLayout llClassify, @NonNull LinearLayout llDriverset,
      @NonNull LinearLayout llGift, @NonNull LinearLayout massageOrders,
      @NonNull TextView monthlyRatingTv, @NonNull LinearLayout myGKInfoLl,
      @NonNull TextView nickname, @NonNull TextView numberOfYearsOfAffiliationTv,
      @NonNull RelativeLayout personalInfo, @NonNull ImageView phone,
      @NonNull TextView phoneValue, @NonNull ImageView settings, @NonNull ImageView starLevelImg,
      @NonNull LinearLayout vehicleManagement, @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.browseLl = browseLl;
    this.browsingNum = browsingNum;
    this.carTotalTv = carTotalTv;
    this.collectionLl = collectionLl;
    this.collectionNum = collectionNum;
    this.contributeNum = contributeNum;
    this.fleetRatingTv = fleetRatingTv;
    this.headRl = headRl;
    this.huoyunbao = huoyunbao;
    this.huoyunbaoLl = huoyunbaoLl;
    this.img = img;
    this.imgLevel = imgLevel;
    this.integralMX = integralMX;
    this.integralNum = integralNum;
    this.integralRules = integralRules;
    this.llClassify = llClassify;
    this.llDriverset = llDriverset;
    this.llGift = llGift;
    this.massageOrders = massageOrders;
    this.monthlyRatingTv = monthlyRatingTv;
    this.myGKInfoLl = myGKInfoLl;
    this.nickname = nickname;
    this.numberOfYearsOfAffiliationTv = numberOfYearsOfAffiliationTv;
    this.personalInfo = personalInfo;
    this.phone = phone;
    this.phoneValue = phoneValue;
    this.settings = settings;
    this.starLevelImg = starLevelImg;
    this.vehicleManagement = vehicleManagement;
    this.vipIcon = vipIcon;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no container supplies layout params for the root
   * and the caller decides where to add it.
   */
  @NonNull
  public static FragmentPersonalcenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and then binds; a parent given here supplies layout params for the root even when
   * attachToParent is false.
   */
  @NonNull
  public static FragmentPersonalcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root; with true it
    // would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_personalcenter, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // view is added before binding, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if every required view is found under rootView; a non-LinearLayout
   * root throws ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentPersonalcenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is written just before each lookup, so at a break it still holds the id that failed, and
    // no check after the first failure runs.
    missingId: {
      // Lookup order decides which id is reported: if both browse_ll and vipIcon are absent, only
      // browse_ll appears in the message.
      id = R.id.browse_ll;
      LinearLayout browseLl = ViewBindings.findChildViewById(rootView, id);
      if (browseLl == null) {
        break missingId;
      }

      id = R.id.browsingNum;
      TextView browsingNum = ViewBindings.findChildViewById(rootView, id);
      if (browsingNum == null) {
        break missingId;
      }

      id = R.id.carTotalTv;
      TextView carTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (carTotalTv == null) {
        break missingId;
      }

      id = R.id.collection_ll;
      LinearLayout collectionLl = ViewBindings.findChildViewById(rootView, id);
      if (collectionLl == null) {
        break missingId;
      }

      id = R.id.collectionNum;
      TextView collectionNum = ViewBindings.findChildViewById(rootView, id);
      if (collectionNum == null) {
        break missingId;
      }

      id = R.id.contributeNum;
      TextView contributeNum = ViewBindings.findChildViewById(rootView, id);
      if (contributeNum == null) {
        break missingId;
      }

      id = R.id.fleetRatingTv;
      TextView fleetRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (fleetRatingTv == null) {
        break missingId;
      }

      id = R.id.headRl;
      RelativeLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.huoyunbao;
      LinearLayout huoyunbao = ViewBindings.findChildViewById(rootView, id);
      if (huoyunbao == null) {
        break missingId;
      }

      id = R.id.huoyunbaoLl;
      LinearLayout huoyunbaoLl = ViewBindings.findChildViewById(rootView, id);
      if (huoyunbaoLl == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgLevel;
      ImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.integralMX;
      LinearLayout integralMX = ViewBindings.findChildViewById(rootView, id);
      if (integralMX == null) {
        break missingId;
      }

      id = R.id.integralNum;
      TextView integralNum = ViewBindings.findChildViewById(rootView, id);
      if (integralNum == null) {
        break missingId;
      }

      id = R.id.integralRules;
      LinearLayout integralRules = ViewBindings.findChildViewById(rootView, id);
      if (integralRules == null) {
        break missingId;
      }

      id = R.id.ll_classify;
      LinearLayout llClassify = ViewBindings.findChildViewById(rootView, id);
      if (llClassify == null) {
        break missingId;
      }

      id = R.id.ll_driverset;
      LinearLayout llDriverset = ViewBindings.findChildViewById(rootView, id);
      if (llDriverset == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.massageOrders;
      LinearLayout massageOrders = ViewBindings.findChildViewById(rootView, id);
      if (massageOrders == null) {
        break missingId;
      }

      id = R.id.monthlyRatingTv;
      TextView monthlyRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRatingTv == null) {
        break missingId;
      }

      id = R.id.my_g_k_info_ll;
      LinearLayout myGKInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (myGKInfoLl == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.numberOfYearsOfAffiliationTv;
      TextView numberOfYearsOfAffiliationTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfYearsOfAffiliationTv == null) {
        break missingId;
      }

      id = R.id.personalInfo;
      RelativeLayout personalInfo = ViewBindings.findChildViewById(rootView, id);
      if (personalInfo == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneValue;
      TextView phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.starLevelImg;
      ImageView starLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (starLevelImg == null) {
        break missingId;
      }

      id = R.id.vehicleManagement;
      LinearLayout vehicleManagement = ViewBindings.findChildViewById(rootView, id);
      if (vehicleManagement == null) {
        break missingId;
      }

      // Last of the 30 lookups; passing it means every required view was found.
      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // rootView is cast rather than looked up because it is the layout root itself, not one of
      // its children.
      return new FragmentPersonalcenterBinding((LinearLayout) rootView, browseLl, browsingNum,
          carTotalTv, collectionLl, collectionNum, contributeNum, fleetRatingTv, headRl, huoyunbao,
          huoyunbaoLl, img, imgLevel, integralMX, integralNum, integralRules, llClassify,
          llDriverset, llGift, massageOrders, monthlyRatingTv, myGKInfoLl, nickname,
          numberOfYearsOfAffiliationTv, personalInfo, phone, phoneValue, settings, starLevelImg,
          vehicleManagement, vipIcon);
    }
    // Reached only after a break; getResourceName turns the int id into a package:type/entry name,
    // so a missing nickname view yields a message ending in id/nickname.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned on failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
