/*
 * Wraps the day_signs_item layout, whose root is a CardView, with final fields for a body
 * LinearLayout and three TextViews for date, time and event name. A caller gets an instance either
 * from inflate, which inflates the layout and then calls bind, or from bind on a view it already
 * has. bind checks all four ids in order and throws before any object exists if one is absent.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selsavio.onyxattendance.R;

public final class DaySignsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final TextView signDate;

  @NonNull
  public final TextView signTime;

  @NonNull
  public final TextView txtEventName;

  private DaySignsItemBinding(@NonNull CardView rootView, @NonNull LinearLayout llBody,
      @NonNull TextView signDate, @NonNull TextView signTime, @NonNull TextView txtEventName) {
    this.rootView = rootView;
    this.llBody = llBody;
    this.signDate = signDate;
    this.signTime = signTime;
    this.txtEventName = txtEventName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The CardView returned here is the same view bind received, cast once.
    return rootView;
  }

  @NonNull
  public static DaySignsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaySignsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent, when given, only supplies layout params, since the inflater is
    // told not to attach; addView below attaches when asked.
    View root = inflater.inflate(R.layout.day_signs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaySignsItemBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.ll_body;
      LinearLayout llBody = rootView.findViewById(id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.sign_date;
      TextView signDate = rootView.findViewById(id);
      if (signDate == null) {
        break missingId;
      }

      id = R.id.sign_time;
      TextView signTime = rootView.findViewById(id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.txt_event_name;
      TextView txtEventName = rootView.findViewById(id);
      if (txtEventName == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; a root that is not a CardView fails
      // here with ClassCastException.
      return new DaySignsItemBinding((CardView) rootView, llBody, signDate, signTime,
          txtEventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
