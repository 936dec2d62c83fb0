/*
 * Binds the record_approval_confirm_dialog tree, a LinearLayout root with two MaterialButtons and
 * an EditText, to final fields. inflate builds the tree and defers to bind, which resolves the
 * three children in order. It returns an instance only when all three exist; otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.R;

public final class RecordApprovalConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnApproveDialog;

  @NonNull
  public final MaterialButton btnRejectDialog;

  @NonNull
  public final EditText edReason;

  private RecordApprovalConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnApproveDialog, @NonNull MaterialButton btnRejectDialog,
      @NonNull EditText edReason) {
    this.rootView = rootView;
    this.btnApproveDialog = btnApproveDialog;
    this.btnRejectDialog = btnRejectDialog;
    this.edReason = edReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordApprovalConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so getRoot() has to be placed
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordApprovalConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params. addView is called
    // afterwards only if attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.record_approval_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordApprovalConfirmDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the failed ID. For example, if both
      // buttons exist but the reason field does not, id equals R.id.ed_reason.
      id = R.id.btn_approve_dialog;
      MaterialButton btnApproveDialog = rootView.findViewById(id);
      if (btnApproveDialog == null) {
        break missingId;
      }

      id = R.id.btn_reject_dialog;
      MaterialButton btnRejectDialog = rootView.findViewById(id);
      if (btnRejectDialog == null) {
        break missingId;
      }

      id = R.id.ed_reason;
      EditText edReason = rootView.findViewById(id);
      if (edReason == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The two MaterialButtons share a type, so the approve and
      // reject arguments must stay in constructor order.
      return new RecordApprovalConfirmDialogBinding((LinearLayout) rootView, btnApproveDialog,
          btnRejectDialog, edReason);
    }
    // Reached only by a break; the resource name of id makes the message point at the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
