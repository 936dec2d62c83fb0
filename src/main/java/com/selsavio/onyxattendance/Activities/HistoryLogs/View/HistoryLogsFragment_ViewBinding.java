/*
 * Connects HistoryLogsFragment's annotated view fields and click handlers to views in its inflated
 * layout, and undoes this on unbind. The constructor looks up each required view by id and
 * installs the click listeners. unbind clears those listeners and fields, and it works only once.
 */
package com.selsavio.onyxattendance.Activities.HistoryLogs.View;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavio.onyxattendance.R;

public class HistoryLogsFragment_ViewBinding implements Unbinder {
  private HistoryLogsFragment target;

  private View ivHistoryRefreshView;

  private View ivFilterView;

  public HistoryLogsFragment_ViewBinding(final HistoryLogsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field or
    // method in the message.
    target.rvHistoryLogs = Utils.findRequiredViewAsType(source, R.id.rv_history_logs, "field 'rvHistoryLogs'", RecyclerView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.eventProgress = Utils.findRequiredViewAsType(source, R.id.events_progress, "field 'eventProgress'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_history_refresh, "method 'OnRefreshClicked'");
    ivHistoryRefreshView = view;
    // Debouncing drops quick repeat taps, so a burst of taps triggers one refresh or opens one
    // filter dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRefreshClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'OnFilterClick'");
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryLogsFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryLogs = null;
    target.tvError = null;
    target.eventProgress = null;

    // Removing the listeners stops these views from holding the fragment after unbind.
    ivHistoryRefreshView.setOnClickListener(null);
    ivHistoryRefreshView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
  }
}
