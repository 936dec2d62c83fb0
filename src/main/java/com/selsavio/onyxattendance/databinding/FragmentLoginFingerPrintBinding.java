/*
 * Binds the fragment_login_finger_print layout, a ScrollView root with a scan button and two
 * EditTexts for an employee name and number, to public final fields. The inflate overloads inflate
 * the layout and pass it to bind. bind looks up the button, then the name field, then the number
 * field, and builds the object only when all three exist.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.R;

public final class FragmentLoginFingerPrintBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnScanFingerprint;

  @NonNull
  public final EditText edEmployeeName;

  @NonNull
  public final EditText edEmployeeNumber;

  private FragmentLoginFingerPrintBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnScanFingerprint, @NonNull EditText edEmployeeName,
      @NonNull EditText edEmployeeNumber) {
    this.rootView = rootView;
    this.btnScanFingerprint = btnScanFingerprint;
    this.edEmployeeName = edEmployeeName;
    this.edEmployeeNumber = edEmployeeNumber;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the inflater returns the new ScrollView instead of parent, so bind receives
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_login_finger_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginFingerPrintBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.btn_scan_fingerprint;
      MaterialButton btnScanFingerprint = rootView.findViewById(id);
      if (btnScanFingerprint == null) {
        break missingId;
      }

      id = R.id.ed_employee_name;
      EditText edEmployeeName = rootView.findViewById(id);
      if (edEmployeeName == null) {
        break missingId;
      }

      id = R.id.ed_employee_number;
      EditText edEmployeeNumber = rootView.findViewById(id);
      if (edEmployeeNumber == null) {
        break missingId;
      }

      // The cast needs rootView to be a ScrollView; any other root type throws ClassCastException.
      return new FragmentLoginFingerPrintBinding((ScrollView) rootView, btnScanFingerprint,
          edEmployeeName, edEmployeeNumber);
    }
    // Resources.getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
