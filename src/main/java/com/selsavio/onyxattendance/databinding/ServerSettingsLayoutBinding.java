/*
 * Binds the server settings layout, whose root is a ScrollView, to typed fields: save and cancel
 * buttons, edit texts for server URL, unit and year, and two LinearLayout sections. Code gets an
 * instance from inflate, which inflates the layout and passes the root to bind, or from bind
 * directly on an existing view. bind checks all seven child views before it builds the instance,
 * so callers never receive a partly filled binding.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.R;

public final class ServerSettingsLayoutBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the cast in bind, so getRoot can return it without a further
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText edServerUrl;

  @NonNull
  public final EditText edUnit;

  @NonNull
  public final EditText edYear;

  @NonNull
  public final LinearLayout serverUrlLayout;

  @NonNull
  public final LinearLayout yearLayout;

  private ServerSettingsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull EditText edServerUrl, @NonNull EditText edUnit, @NonNull EditText edYear,
      @NonNull LinearLayout serverUrlLayout, @NonNull LinearLayout yearLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edServerUrl = edServerUrl;
    this.edUnit = edUnit;
    this.edYear = edYear;
    this.serverUrlLayout = serverUrlLayout;
    this.yearLayout = yearLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServerSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has default layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServerSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, a null parent throws at
    // addView below.
    View root = inflater.inflate(R.layout.server_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServerSettingsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null lookup jumps past the return to the throw, carrying the id of the failed view.
    // Buttons are checked first, then the edit texts, then the two sections, and this order
    // decides which view is named when several are missing.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ed_server_url;
      EditText edServerUrl = rootView.findViewById(id);
      if (edServerUrl == null) {
        break missingId;
      }

      id = R.id.ed_unit;
      EditText edUnit = rootView.findViewById(id);
      if (edUnit == null) {
        break missingId;
      }

      id = R.id.ed_year;
      EditText edYear = rootView.findViewById(id);
      if (edYear == null) {
        break missingId;
      }

      id = R.id.server_url_layout;
      LinearLayout serverUrlLayout = rootView.findViewById(id);
      if (serverUrlLayout == null) {
        break missingId;
      }

      id = R.id.year_layout;
      LinearLayout yearLayout = rootView.findViewById(id);
      if (yearLayout == null) {
        break missingId;
      }

      // Casting the root to ScrollView fails with ClassCastException if the layout's root is
      // changed to another type, even when all child views are present.
      return new ServerSettingsLayoutBinding((ScrollView) rootView, btnCancel, btnSave, edServerUrl,
          edUnit, edYear, serverUrlLayout, yearLayout);
    }
    // For example, if ed_year is absent, the message ends in the resource name for id/ed_year
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
