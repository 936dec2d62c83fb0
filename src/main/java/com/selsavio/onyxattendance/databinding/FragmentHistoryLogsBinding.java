/*
 * Gives typed access to the fragment_history_logs layout: a RelativeLayout root, a ProgressBar, a
 * filter and a refresh ImageView, a LinearLayout, a RecyclerView and an error TextView. inflate
 * creates the view tree and hands it to bind. bind resolves the six ids in a fixed order and
 * either builds the object with all of them or throws, so no field is ever null.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selsavio.onyxattendance.R;

public final class FragmentHistoryLogsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar eventsProgress;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivHistoryRefresh;

  @NonNull
  public final LinearLayout llHistoryActions;

  @NonNull
  public final RecyclerView rvHistoryLogs;

  @NonNull
  public final TextView tvError;

  /**
   * Takes the root and the six views exactly as bind found them; it does no checks of its own.
   */
  private FragmentHistoryLogsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar eventsProgress, @NonNull ImageView ivFilter,
      @NonNull ImageView ivHistoryRefresh, @NonNull LinearLayout llHistoryActions,
      @NonNull RecyclerView rvHistoryLogs, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.eventsProgress = eventsProgress;
    this.ivFilter = ivFilter;
    this.ivHistoryRefresh = ivHistoryRefresh;
    this.llHistoryActions = llHistoryActions;
    this.rvHistoryLogs = rvHistoryLogs;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes LayoutInflater return the new root, which bind needs; if
    // attachToParent is true, parent must not be null or addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_history_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryLogsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // findViewById searches rootView itself and all its descendants, so these views may sit at
      // any depth.
      id = R.id.events_progress;
      ProgressBar eventsProgress = rootView.findViewById(id);
      if (eventsProgress == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_history_refresh;
      ImageView ivHistoryRefresh = rootView.findViewById(id);
      if (ivHistoryRefresh == null) {
        break missingId;
      }

      id = R.id.ll_history_actions;
      LinearLayout llHistoryActions = rootView.findViewById(id);
      if (llHistoryActions == null) {
        break missingId;
      }

      id = R.id.rv_history_logs;
      RecyclerView rvHistoryLogs = rootView.findViewById(id);
      if (rvHistoryLogs == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new FragmentHistoryLogsBinding((RelativeLayout) rootView, eventsProgress, ivFilter,
          ivHistoryRefresh, llHistoryActions, rvHistoryLogs, tvError);
    }
    // Example: with events_progress and iv_filter present but iv_history_refresh absent, this
    // names iv_history_refresh, the third id, and the last three ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
