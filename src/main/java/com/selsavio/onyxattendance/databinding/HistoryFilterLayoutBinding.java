/*
 * Binds the history_filter_layout tree, a LinearLayout root holding two MaterialButtons, a
 * RelativeLayout, an UltimateSpinner and a TextView, to final fields. inflate builds the tree and
 * hands it to bind, and bind resolves each child by ID in a fixed order. A bound instance is
 * complete: every field is non-null, or construction fails with an exception naming the first
 * missing view.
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

public final class HistoryFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final UltimateSpinner spActionType;

  @NonNull
  public final TextView tvDate;

  private HistoryFilterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnFilter,
      @NonNull RelativeLayout dateLayout, @NonNull UltimateSpinner spActionType,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFilter = btnFilter;
    this.dateLayout = dateLayout;
    this.spActionType = spActionType;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. If attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.history_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so the same ID elsewhere in the app
      // does not interfere.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      MaterialButton btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.sp_action_type;
      // The lookup result is cast to UltimateSpinner on assignment, so a view of another class
      // under this ID throws ClassCastException here rather than being treated as missing.
      UltimateSpinner spActionType = rootView.findViewById(id);
      if (spActionType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root of the bound tree is not a LinearLayout.
      return new HistoryFilterLayoutBinding((LinearLayout) rootView, btnCancel, btnFilter,
          dateLayout, spActionType, tvDate);
    }
    // Reached only through a break, with id still naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
