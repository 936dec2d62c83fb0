/*
 * Binds a pick_current_location_item tree whose root is a CardView, exposing an ImageView, a
 * TextView and the root itself as layoutBackground. Only the two children are looked up by ID in
 * bind; the background needs no search. A missing child throws with its resource name, so every
 * returned instance has all fields set.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.selsavio.onyxattendance.R;

public final class PickCurrentLocationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Refers to the same object as rootView, so changes made through this field also apply to
   * getRoot().
   */
  @NonNull
  public final CardView layoutBackground;

  @NonNull
  public final TextView locationName;

  private PickCurrentLocationItemBinding(@NonNull CardView rootView, @NonNull ImageView icon,
      @NonNull CardView layoutBackground, @NonNull TextView locationName) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutBackground = layoutBackground;
    this.locationName = locationName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickCurrentLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item with no container layout params, to be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickCurrentLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pick_current_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickCurrentLocationItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root serves as the background, so this step cannot break out. It still throws
      // ClassCastException if the root is not a CardView. id stays at R.id.icon, which is harmless
      // because no break happens before it is reassigned.
      CardView layoutBackground = (CardView) rootView;

      id = R.id.location_name;
      TextView locationName = rootView.findViewById(id);
      if (locationName == null) {
        break missingId;
      }

      return new PickCurrentLocationItemBinding((CardView) rootView, icon, layoutBackground,
          locationName);
    }
    // Names the absent child, either icon or location_name, by resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
