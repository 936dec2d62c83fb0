/*
 * Binds the map_confirm_dialog tree, with a RelativeLayout root, a LinearLayout, two
 * MaterialButtons, an ImageView, a MapView and a TextView, to final fields. Callers create it
 * through inflate, or through bind on an existing tree. bind either returns a fully populated
 * instance or throws at the first absent child. Binding only stores references and does not touch
 * any view's state.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.R;

public final class MapConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final MaterialButton btnCancelMap;

  /**
   * Typed as ImageView, so the lookup in bind casts the result to ImageView whatever class the
   * name suggests.
   */
  @NonNull
  public final ImageView btnChangeMapstyle;

  @NonNull
  public final MaterialButton btnConfirmMap;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView txtTitle;

  private MapConfirmDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actions,
      @NonNull MaterialButton btnCancelMap, @NonNull ImageView btnChangeMapstyle,
      @NonNull MaterialButton btnConfirmMap, @NonNull MapView map, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.actions = actions;
    this.btnCancelMap = btnCancelMap;
    this.btnChangeMapstyle = btnChangeMapstyle;
    this.btnConfirmMap = btnConfirmMap;
    this.map = map;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller is responsible for adding getRoot() to
    // a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so with true and a null parent the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.map_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapConfirmDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The search covers only rootView and its descendants. The same six IDs are checked in a
      // fixed order, and id records the one being checked.
      id = R.id.actions;
      LinearLayout actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.btn_cancel_map;
      MaterialButton btnCancelMap = rootView.findViewById(id);
      if (btnCancelMap == null) {
        break missingId;
      }

      id = R.id.btn_change_mapstyle;
      ImageView btnChangeMapstyle = rootView.findViewById(id);
      if (btnChangeMapstyle == null) {
        break missingId;
      }

      id = R.id.btn_confirm_map;
      MaterialButton btnConfirmMap = rootView.findViewById(id);
      if (btnConfirmMap == null) {
        break missingId;
      }

      id = R.id.map;
      // bind only stores the MapView reference and calls none of its lifecycle methods.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or ClassCastException is thrown. Both
      // MaterialButtons share a type, so their positions must match the constructor.
      return new MapConfirmDialogBinding((RelativeLayout) rootView, actions, btnCancelMap,
          btnChangeMapstyle, btnConfirmMap, map, txtTitle);
    }
    // Only reachable after a break, when id names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
