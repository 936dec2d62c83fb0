/*
 * Wraps one row of the req_approval_item layout, giving direct access to its check box and to four
 * text views for date, employee name, movement type and time. A row is either inflated here or
 * passed to bind, which resolves the views once. The row root is a LinearLayout that is exposed
 * both by getRoot and as llParentApproval.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsavio.onyxattendance.R;

public final class ReqApprovalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chbxDocNo;

  /**
   * This is always the same object as rootView, because bind assigns the cast root to both, so a
   * change made through either affects the whole row.
   */
  @NonNull
  public final LinearLayout llParentApproval;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtEmployeeName;

  @NonNull
  public final TextView txtMovementType;

  @NonNull
  public final TextView txtTime;

  private ReqApprovalItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chbxDocNo,
      @NonNull LinearLayout llParentApproval, @NonNull TextView txtDate,
      @NonNull TextView txtEmployeeName, @NonNull TextView txtMovementType,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.chbxDocNo = chbxDocNo;
    this.llParentApproval = llParentApproval;
    this.txtDate = txtDate;
    this.txtEmployeeName = txtEmployeeName;
    this.txtMovementType = txtMovementType;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReqApprovalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReqApprovalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the parent's layout params on the row without adding the
    // row to it. The row is added below only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.req_approval_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReqApprovalItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw below with id still set to that view. The check box is
    // looked up first, then the text views, so the first missing view in that order is the one
    // named.
    missingId: {
      id = R.id.chbx_doc_no;
      CheckBox chbxDocNo = rootView.findViewById(id);
      if (chbxDocNo == null) {
        break missingId;
      }

      // No lookup is done for this field, since the root itself is cast. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining text views are checked.
      LinearLayout llParentApproval = (LinearLayout) rootView;

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_employee_name;
      TextView txtEmployeeName = rootView.findViewById(id);
      if (txtEmployeeName == null) {
        break missingId;
      }

      id = R.id.txt_movement_type;
      TextView txtMovementType = rootView.findViewById(id);
      if (txtMovementType == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      return new ReqApprovalItemBinding((LinearLayout) rootView, chbxDocNo, llParentApproval,
          txtDate, txtEmployeeName, txtMovementType, txtTime);
    }
    // The id is resolved to its resource name for the message. The exception type is
    // NullPointerException even though nothing was dereferenced, so callers catching the failure
    // must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
