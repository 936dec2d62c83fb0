/*
 * Binds the activity_splash layout, holding its RelativeLayout root and two image views, ivRetry
 * and ivSettingsChange. Both inflate overloads delegate to bind, which looks up the two ids and
 * builds the instance only when both are present.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsavio.onyxattendance.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final ImageView ivSettingsChange;

  /**
   * Private constructor; bind is its only caller and passes views already checked for null.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRetry,
      @NonNull ImageView ivSettingsChange) {
    this.rootView = rootView;
    this.ivRetry = ivRetry;
    this.ivSettingsChange = ivSettingsChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when attachToParent is true, the root is
    // added to parent afterward, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // iv_retry is checked before iv_settings_change, so if both are absent the error names
      // iv_retry.
      id = R.id.iv_retry;
      ImageView ivRetry = rootView.findViewById(id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.iv_settings_change;
      ImageView ivSettingsChange = rootView.findViewById(id);
      if (ivSettingsChange == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, ivRetry, ivSettingsChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
