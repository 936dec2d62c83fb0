/*
 * Holds typed references to the views of the record approval filter dialog layout: a filter button
 * and a reset button, two date rows with their text views, and three UltimateSpinner fields.
 * Callers get an instance either by inflating the layout through one of the inflate overloads or
 * by passing an existing root to bind. Both paths end in bind, which looks up every view once and
 * exposes it as a final field, while getRoot gives the top LinearLayout.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Utilities.UltimateSpinner;

/**
 * The constructor is private and only bind calls it, after every lookup has succeeded, so no field
 * of an instance is ever null.
 */
public final class RecordApprovalFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApprovesFilter;

  @NonNull
  public final MaterialButton btnApprovesReset;

  @NonNull
  public final RelativeLayout rlFrmDateLayout;

  @NonNull
  public final RelativeLayout rlToDateLayout;

  @NonNull
  public final UltimateSpinner spApprovalStatus;

  @NonNull
  public final UltimateSpinner spFromEmployee;

  @NonNull
  public final UltimateSpinner spToEmployee;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtToDate;

  private RecordApprovalFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnApprovesFilter, @NonNull MaterialButton btnApprovesReset,
      @NonNull RelativeLayout rlFrmDateLayout, @NonNull RelativeLayout rlToDateLayout,
      @NonNull UltimateSpinner spApprovalStatus, @NonNull UltimateSpinner spFromEmployee,
      @NonNull UltimateSpinner spToEmployee, @NonNull TextView txtFromDate,
      @NonNull TextView txtToDate) {
    this.rootView = rootView;
    this.btnApprovesFilter = btnApprovesFilter;
    this.btnApprovesReset = btnApprovesReset;
    this.rlFrmDateLayout = rlFrmDateLayout;
    this.rlToDateLayout = rlToDateLayout;
    this.spApprovalStatus = spApprovalStatus;
    this.spFromEmployee = spFromEmployee;
    this.spToEmployee = spToEmployee;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordApprovalFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached;
    // the caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordApprovalFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so that inflate returns the layout root rather than
    // the parent, while passing the parent still applies its layout params to the root. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.record_approval_filter_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, because a null parent fails at
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordApprovalFilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the code after this block, and id still holds the id of the
    // view that was not found. Reaching the return means all nine views exist. Lookups run in
    // field order, so if several views are missing, the first one in this order is the one
    // reported.
    missingId: {
      id = R.id.btn_approves_filter;
      MaterialButton btnApprovesFilter = rootView.findViewById(id);
      if (btnApprovesFilter == null) {
        break missingId;
      }

      id = R.id.btn_approves_reset;
      MaterialButton btnApprovesReset = rootView.findViewById(id);
      if (btnApprovesReset == null) {
        break missingId;
      }

      id = R.id.rl_frm_date_layout;
      RelativeLayout rlFrmDateLayout = rootView.findViewById(id);
      if (rlFrmDateLayout == null) {
        break missingId;
      }

      id = R.id.rl_to_date_layout;
      RelativeLayout rlToDateLayout = rootView.findViewById(id);
      if (rlToDateLayout == null) {
        break missingId;
      }

      id = R.id.sp_approval_status;
      UltimateSpinner spApprovalStatus = rootView.findViewById(id);
      if (spApprovalStatus == null) {
        break missingId;
      }

      id = R.id.sp_from_employee;
      UltimateSpinner spFromEmployee = rootView.findViewById(id);
      if (spFromEmployee == null) {
        break missingId;
      }

      id = R.id.sp_to_employee;
      UltimateSpinner spToEmployee = rootView.findViewById(id);
      if (spToEmployee == null) {
        break missingId;
      }

      id = R.id.txt_from_date;
      TextView txtFromDate = rootView.findViewById(id);
      if (txtFromDate == null) {
        break missingId;
      }

      id = R.id.txt_to_date;
      TextView txtToDate = rootView.findViewById(id);
      if (txtToDate == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error below.
      return new RecordApprovalFilterDialogBinding((LinearLayout) rootView, btnApprovesFilter,
          btnApprovesReset, rlFrmDateLayout, rlToDateLayout, spApprovalStatus, spFromEmployee,
          spToEmployee, txtFromDate, txtToDate);
    }
    // getResourceName turns the int id into its full package:id/entry name, so a missing date text
    // reads as ending in id/txt_to_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
