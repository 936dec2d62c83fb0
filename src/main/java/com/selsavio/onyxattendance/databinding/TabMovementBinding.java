/*
 * Binds the movement tab layout, whose RelativeLayout root holds a txt_register_movement TextView.
 * The root is returned by getRoot and also stored as tabMovementLayout, and both are the same
 * view. Either inflate or bind leads to the single text view lookup in bind, which either returns
 * a complete binding or throws with the view's resource name.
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

public final class TabMovementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tabMovementLayout;

  @NonNull
  public final TextView txtRegisterMovement;

  private TabMovementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tabMovementLayout, @NonNull TextView txtRegisterMovement) {
    this.rootView = rootView;
    this.tabMovementLayout = tabMovementLayout;
    this.txtRegisterMovement = txtRegisterMovement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMovementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the tab root itself, and the parent, if given, only shapes its
    // layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMovementBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // No id lookup is needed because the root is this view. A root of another type fails this
      // cast with ClassCastException.
      RelativeLayout tabMovementLayout = (RelativeLayout) rootView;

      id = R.id.txt_register_movement;
      TextView txtRegisterMovement = rootView.findViewById(id);
      if (txtRegisterMovement == null) {
        break missingId;
      }

      return new TabMovementBinding((RelativeLayout) rootView, tabMovementLayout,
          txtRegisterMovement);
    }
    // Only a missing txt_register_movement leads here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
