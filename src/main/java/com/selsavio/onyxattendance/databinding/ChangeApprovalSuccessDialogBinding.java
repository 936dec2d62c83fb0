/*
 * Holds typed references to the views of the change_approval_success_dialog layout: a LinearLayout
 * root with a done button, an image and a message text. Both inflate overloads end in bind, which
 * finds every view by id before the private constructor runs, so a returned object never has a
 * null field.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.R;

public final class ChangeApprovalSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView ivApprovalSuccess;

  @NonNull
  public final TextView txtSuccessMsg;

  /**
   * Private, so instances come only from bind once all three lookups succeed.
   */
  private ChangeApprovalSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ImageView ivApprovalSuccess,
      @NonNull TextView txtSuccessMsg) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivApprovalSuccess = ivApprovalSuccess;
    this.txtSuccessMsg = txtSuccessMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeApprovalSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeApprovalSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root rather than the parent; attaching happens
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.change_approval_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeApprovalSuccessDialogBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_approval_success;
      ImageView ivApprovalSuccess = rootView.findViewById(id);
      if (ivApprovalSuccess == null) {
        break missingId;
      }

      id = R.id.txt_success_msg;
      TextView txtSuccessMsg = rootView.findViewById(id);
      if (txtSuccessMsg == null) {
        break missingId;
      }

      return new ChangeApprovalSuccessDialogBinding((LinearLayout) rootView, btnDone,
          ivApprovalSuccess, txtSuccessMsg);
    }
    // Example: if btn_done is found but iv_approval_success is not, id holds
    // R.id.iv_approval_success and the message ends with that name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
