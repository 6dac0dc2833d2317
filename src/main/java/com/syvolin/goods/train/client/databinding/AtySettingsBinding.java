/*
 * Collects the aty_settings layout's views into final public fields: a nested title binding,
 * several RelativeLayout rows, TextViews, an AppCompatImageView and a LinearLayoutCompat. inflate
 * builds the view tree and hands its root to bind, and bind can also take a root inflated
 * elsewhere. bind searches for twelve children one after another and returns only when all are
 * present. A holder of an instance can therefore use every field without null checks. Any absent
 * ID aborts binding with a NullPointerException naming that ID.
 */
package com.syvolin.goods.train.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvolin.goods.train.client.R;

public final class AtySettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTitleBinding baseTitle;

  @NonNull
  public final RelativeLayout birthday;

  @NonNull
  public final TextView birthdayValue;

  @NonNull
  public final AppCompatImageView handImg;

  @NonNull
  public final RelativeLayout handRl;

  @NonNull
  public final TextView logOut;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final RelativeLayout nicknameLL;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView privacyTv;

  @NonNull
  public final LinearLayoutCompat settingLl;

  @NonNull
  public final RelativeLayout zhuXiao;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AtySettingsBinding(@NonNull RelativeLayout rootView, @NonNull BaseTitleBinding baseTitle,
      @NonNull RelativeLayout birthday, @NonNull TextView birthdayValue,
      @NonNull AppCompatImageView handImg, @NonNull RelativeLayout handRl,
      @NonNull TextView logOut, @NonNull TextView nickname, @NonNull RelativeLayout nicknameLL,
      @NonNull TextView phone, @NonNull TextView privacyTv,
      @NonNull LinearLayoutCompat settingLl, @NonNull RelativeLayout zhuXiao) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.birthday = birthday;
    this.birthdayValue = birthdayValue;
    this.handImg = handImg;
    this.handRl = handRl;
    this.logOut = logOut;
    this.nickname = nickname;
    this.nicknameLL = nicknameLL;
    this.phone = phone;
    this.privacyTv = privacyTv;
    this.settingLl = settingLl;
    this.zhuXiao = zhuXiao;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.aty_settings, parent, false);
    // Throws at addView if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtySettingsBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup so the error path can report the first missing view.
    int id;
    // Each null lookup breaks out of this block straight to the exception; the views after it are
    // not looked up.
    missingId: {
      id = R.id.base_title;
      View baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }
      // The title's children are bound by BaseTitleBinding.bind, and the result is stored instead
      // of the raw view.
      BaseTitleBinding binding_baseTitle = BaseTitleBinding.bind(baseTitle);

      id = R.id.birthday;
      RelativeLayout birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayValue;
      TextView birthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (birthdayValue == null) {
        break missingId;
      }

      id = R.id.handImg;
      AppCompatImageView handImg = ViewBindings.findChildViewById(rootView, id);
      if (handImg == null) {
        break missingId;
      }

      id = R.id.hand_rl;
      RelativeLayout handRl = ViewBindings.findChildViewById(rootView, id);
      if (handRl == null) {
        break missingId;
      }

      id = R.id.logOut;
      TextView logOut = ViewBindings.findChildViewById(rootView, id);
      if (logOut == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameLL;
      RelativeLayout nicknameLL = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLL == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacyTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTv == null) {
        break missingId;
      }

      id = R.id.setting_ll;
      LinearLayoutCompat settingLl = ViewBindings.findChildViewById(rootView, id);
      if (settingLl == null) {
        break missingId;
      }

      id = R.id.zhuXiao;
      RelativeLayout zhuXiao = ViewBindings.findChildViewById(rootView, id);
      if (zhuXiao == null) {
        break missingId;
      }

      // Argument order must match the constructor. Neighbours share types (several TextViews and
      // RelativeLayouts), so a swapped pair would still compile and bind the wrong views.
      return new AtySettingsBinding((RelativeLayout) rootView, binding_baseTitle, birthday,
          birthdayValue, handImg, handRl, logOut, nickname, nicknameLL, phone, privacyTv,
          settingLl, zhuXiao);
    }
    // Converts the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
