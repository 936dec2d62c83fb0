/*
 * Fills a TodayEventsHolder's event name, sign time and sign date fields from its row by id, and
 * clears them again in unbind.
 */
package com.selsavio.onyxattendance.Utilities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavio.onyxattendance.R;

public class RecyclerViewHolders$TodayEventsHolder_ViewBinding implements Unbinder {
  private RecyclerViewHolders.TodayEventsHolder target;

  public RecyclerViewHolders$TodayEventsHolder_ViewBinding(
      RecyclerViewHolders.TodayEventsHolder target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, so the row layout must
    // keep all three.
    target.txtEventName = Utils.findRequiredViewAsType(source, R.id.txt_event_name, "field 'txtEventName'", TextView.class);
    target.txtSignTime = Utils.findRequiredViewAsType(source, R.id.sign_time, "field 'txtSignTime'", TextView.class);
    target.txtSignDate = Utils.findRequiredViewAsType(source, R.id.sign_date, "field 'txtSignDate'", TextView.class);
  }

  @Override
  public void unbind() {
    // unbind works once; later calls throw because target has already been cleared.
    RecyclerViewHolders.TodayEventsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEventName = null;
    target.txtSignTime = null;
    target.txtSignDate = null;
  }
}
