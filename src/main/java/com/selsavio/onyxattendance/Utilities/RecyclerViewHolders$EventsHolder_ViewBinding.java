/*
 * Connects an EventsHolder to the views in its row. The constructor looks up five views by id in
 * source and stores them in the holder's public fields, and unbind clears them again.
 * ButterKnife.bind finds this class by the holder's binary name plus _ViewBinding, which is why
 * the name carries a $.
 */
package com.selsavio.onyxattendance.Utilities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavio.onyxattendance.R;

public class RecyclerViewHolders$EventsHolder_ViewBinding implements Unbinder {
  private RecyclerViewHolders.EventsHolder target;

  public RecyclerViewHolders$EventsHolder_ViewBinding(RecyclerViewHolders.EventsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // the row or the view has another type.
    target.txtEventDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtEventDescription'", TextView.class);
    target.imgActionType = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imgActionType'", ImageView.class);
    target.txtEventTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtEventTime'", TextView.class);
    target.txtEventDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtEventDate'", TextView.class);
    target.vColorStatus = Utils.findRequiredView(source, R.id.v_color_type, "field 'vColorStatus'");
  }

  @Override
  public void unbind() {
    RecyclerViewHolders.EventsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEventDescription = null;
    target.imgActionType = null;
    target.txtEventTime = null;
    target.txtEventDate = null;
    target.vColorStatus = null;
  }
}
