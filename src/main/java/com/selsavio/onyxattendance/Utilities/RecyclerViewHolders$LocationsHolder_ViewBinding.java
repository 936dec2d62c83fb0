/*
 * Fills a LocationsHolder's three view fields from its row by id when constructed, and sets them
 * back to null in unbind; ButterKnife.bind locates this class by the holder's binary name.
 */
package com.selsavio.onyxattendance.Utilities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsavio.onyxattendance.R;

public class RecyclerViewHolders$LocationsHolder_ViewBinding implements Unbinder {
  private RecyclerViewHolders.LocationsHolder target;

  public RecyclerViewHolders$LocationsHolder_ViewBinding(RecyclerViewHolders.LocationsHolder target,
      View source) {
    this.target = target;

    // The location name, card background and icon must all exist in the row with these types, or
    // construction throws.
    target.txtLocationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'txtLocationName'", TextView.class);
    target.layoutBackground = Utils.findRequiredViewAsType(source, R.id.layout_background, "field 'layoutBackground'", CardView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewHolders.LocationsHolder target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLocationName = null;
    target.layoutBackground = null;
    target.imgIcon = null;
  }
}
