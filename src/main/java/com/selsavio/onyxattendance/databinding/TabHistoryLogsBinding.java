/*
 * Binds the history logs tab layout, whose RelativeLayout root contains a txt_history TextView.
 * The root is exposed twice, through getRoot and as historyLayout, and both point at the same
 * view. bind checks only the text view, so that single lookup decides between returning the
 * binding and throwing.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsavio.onyxattendance.R;

public final class TabHistoryLogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout historyLayout;

  @NonNull
  public final TextView txtHistory;

  private TabHistoryLogsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout historyLayout, @NonNull TextView txtHistory) {
    this.rootView = rootView;
    this.historyLayout = historyLayout;
    this.txtHistory = txtHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabHistoryLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabHistoryLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, so the root comes back detached. Attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_history_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabHistoryLogsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      RelativeLayout historyLayout = (RelativeLayout) rootView;

      id = R.id.txt_history;
      TextView txtHistory = rootView.findViewById(id);
      if (txtHistory == null) {
        break missingId;
      }

      return new TabHistoryLogsBinding((RelativeLayout) rootView, historyLayout, txtHistory);
    }
    // This point is reached only when txt_history is missing, so id always holds that view's id
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
