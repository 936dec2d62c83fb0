/*
 * Wraps one history_logs_item tree, whose root is a CardView, and exposes its icon, date row,
 * three text fields and a plain colour View as final fields. The inflate overloads build the tree
 * and pass it to bind, which checks each child in turn. bind is also the entry point for a view
 * that has already been inflated. Any absent child ends binding with a NullPointerException that
 * carries that child's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selsavio.onyxattendance.R;

public final class HistoryLogsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout llHistoryDate;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final View vColorType;

  private HistoryLogsItemBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull LinearLayout llHistoryDate, @NonNull TextView txtDate,
      @NonNull TextView txtDescription, @NonNull TextView txtTime, @NonNull View vColorType) {
    this.rootView = rootView;
    this.icon = icon;
    this.llHistoryDate = llHistoryDate;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtTime = txtTime;
    this.vColorType = vColorType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryLogsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached item. Its layout params are not derived from any container until one
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLogsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent afterwards
    // only when it is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.history_logs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLogsItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // R.id.icon is also used by another layout, but the search is limited to this rootView, so
      // only this item's icon is returned.
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_history_date;
      LinearLayout llHistoryDate = rootView.findViewById(id);
      if (llHistoryDate == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.v_color_type;
      // Declared as a plain View, so any view class under this ID is accepted; only an absent view
      // breaks out.
      View vColorType = rootView.findViewById(id);
      if (vColorType == null) {
        break missingId;
      }

      // The cast requires the item root to be a CardView. The three TextViews share a type, so
      // their argument order must match the constructor or the fields are silently mixed up.
      return new HistoryLogsItemBinding((CardView) rootView, icon, llHistoryDate, txtDate,
          txtDescription, txtTime, vColorType);
    }
    // Reached only through a break, so id names the one view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
