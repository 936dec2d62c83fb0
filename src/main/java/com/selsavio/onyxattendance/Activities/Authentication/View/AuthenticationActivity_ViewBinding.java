/*
 * Connects the activity's fields and click handlers to views found under a root view, and undoes
 * that in unbind. The constructor looks up each ID, stores the cast view in the target's field and
 * attaches debouncing listeners that forward to onChangeLanguage and onSettingClick. The two
 * clickable views are also kept here so unbind can detach their listeners. unbind clears every
 * field it set and may run only once.
 */
package com.selsavio.onyxattendance.Activities.Authentication.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavio.onyxattendance.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View ivChangeLangView;

  private View ivSettingsChangeView;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method so a missing ID produces a readable error
    // instead of a null field.
    view = Utils.findRequiredView(source, R.id.iv_change_lang, "field 'ivChangeLang' and method 'onChangeLanguage'");
    target.ivChangeLang = Utils.castView(view, R.id.iv_change_lang, "field 'ivChangeLang'", ImageView.class);
    ivChangeLangView = view;
    // The debouncing listener collapses rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings_change, "field 'ivSettingsChange' and method 'onSettingClick'");
    target.ivSettingsChange = Utils.castView(view, R.id.iv_settings_change, "field 'ivSettingsChange'", ImageView.class);
    ivSettingsChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSettingClick();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // target doubles as the bound flag: a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChangeLang = null;
    target.ivSettingsChange = null;
    target.tvVersion = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    ivChangeLangView.setOnClickListener(null);
    ivChangeLangView = null;
    ivSettingsChangeView.setOnClickListener(null);
    ivSettingsChangeView = null;
  }
}
