/*
 * Holds typed references to the five views of the activity_fingerprint_configure layout plus its
 * RelativeLayout root. Both inflate overloads funnel into bind, which looks up each view by id and
 * builds the instance through the private constructor. As a result, every public field is non-null
 * once an instance exists.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.R;

public final class ActivityFingerprintConfigureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnScanFingerprint;

  @NonNull
  public final EditText edRegistrationPassword;

  @NonNull
  public final TextView tvEmployeeNo;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvName;

  private ActivityFingerprintConfigureBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnScanFingerprint, @NonNull EditText edRegistrationPassword,
      @NonNull TextView tvEmployeeNo, @NonNull TextView tvJob, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnScanFingerprint = btnScanFingerprint;
    this.edRegistrationPassword = edRegistrationPassword;
    this.tvEmployeeNo = tvEmployeeNo;
    this.tvJob = tvJob;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFingerprintConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFingerprintConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params and attaching
    // happens by hand below; when attachToParent is true, parent must not be null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_fingerprint_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFingerprintConfigureBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that failed; a
      // layout without tv_job, for example, reports the resource name of R.id.tv_job.
      id = R.id.btn_scan_fingerprint;
      MaterialButton btnScanFingerprint = rootView.findViewById(id);
      if (btnScanFingerprint == null) {
        break missingId;
      }

      id = R.id.ed_registration_password;
      EditText edRegistrationPassword = rootView.findViewById(id);
      if (edRegistrationPassword == null) {
        break missingId;
      }

      id = R.id.tv_employee_no;
      TextView tvEmployeeNo = rootView.findViewById(id);
      if (tvEmployeeNo == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all five views are found.
      return new ActivityFingerprintConfigureBinding((RelativeLayout) rootView, btnScanFingerprint,
          edRegistrationPassword, tvEmployeeNo, tvJob, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
