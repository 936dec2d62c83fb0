/*
 * Binds the activity_register layout: a RelativeLayout root plus seven views, among them the
 * fragment container, the header and footer images and the version text. inflate delegates to
 * bind, which resolves each id in a fixed order. bind either returns a fully populated instance or
 * throws, naming the first id it could not find, so no field is ever left null.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsavio.onyxattendance.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView ivChangeLang;

  @NonNull
  public final ImageView ivSettingsChange;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so the only way to get an instance is bind, which passes views only after checking
   * each for null.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull ImageView footerImage,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView headerImage,
      @NonNull ImageView ivChangeLang, @NonNull ImageView ivSettingsChange,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.footerImage = footerImage;
    this.fragmentContainer = fragmentContainer;
    this.headerImage = headerImage;
    this.ivChangeLang = ivChangeLang;
    this.ivSettingsChange = ivSettingsChange;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the explicit addView below, so the parent only contributes
    // layout params to the inflated root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // Lookups run in declaration order from actions_layout to tv_version; if several ids are
      // absent, only the earliest in this order is reported.
      id = R.id.actions_layout;
      LinearLayout actionsLayout = rootView.findViewById(id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = rootView.findViewById(id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      // The found view is assigned to a FrameLayout; if the layout declares fragment_container as
      // another widget type, this throws ClassCastException instead of the missing-id error.
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_change_lang;
      ImageView ivChangeLang = rootView.findViewById(id);
      if (ivChangeLang == null) {
        break missingId;
      }

      id = R.id.iv_settings_change;
      ImageView ivSettingsChange = rootView.findViewById(id);
      if (ivSettingsChange == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityRegisterBinding((RelativeLayout) rootView, actionsLayout, footerImage,
          fragmentContainer, headerImage, ivChangeLang, ivSettingsChange, tvVersion);
    }
    // getResourceName gives the full package:id/name form; a missing tv_version, for example,
    // shows up with id/tv_version at its end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
