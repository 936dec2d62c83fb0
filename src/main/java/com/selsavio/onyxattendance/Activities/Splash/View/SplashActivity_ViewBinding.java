/*
 * Connects SplashActivity's two image views and their click handlers to the layout, and undoes
 * that in unbind. The constructor finds each required view, casts it into the activity field and
 * installs a debouncing listener that calls the matching handler. unbind clears the fields and
 * listeners, and it may be called only once.
 */
package com.selsavio.onyxattendance.Activities.Splash.View;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavio.onyxattendance.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View ivSettingsChangeView;

  private View ivRetryView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_settings_change, "field 'ivSettingsChange' and method 'onSettingClick'");
    target.ivSettingsChange = Utils.castView(view, R.id.iv_settings_change, "field 'ivSettingsChange'", ImageView.class);
    ivSettingsChangeView = view;
    // The debouncing listener ignores rapid repeat taps, so the dialog is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_retry, "field 'ivRetry' and method 'onRetryClick'");
    target.ivRetry = Utils.castView(view, R.id.iv_retry, "field 'ivRetry'", ImageView.class);
    ivRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSettingsChange = null;
    target.ivRetry = null;

    ivSettingsChangeView.setOnClickListener(null);
    ivSettingsChangeView = null;
    ivRetryView.setOnClickListener(null);
    ivRetryView = null;
  }
}
