/*
 * Binds the ultimatespinner layout: a LinearLayout root with a title, a Spinner inside a
 * RelativeLayout container, an arrow ImageView and an error message TextView. inflate creates the
 * layout and passes the root to bind. bind resolves all five children in one pass and fails on the
 * first missing one, in lookup order, so a returned binding always has every field set.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsavio.onyxattendance.R;

public final class UltimatespinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RelativeLayout spinnerContainer;

  @NonNull
  public final TextView spinnerTitle;

  private UltimatespinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMsg,
      @NonNull ImageView ivArrow, @NonNull Spinner spinner,
      @NonNull RelativeLayout spinnerContainer, @NonNull TextView spinnerTitle) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.ivArrow = ivArrow;
    this.spinner = spinner;
    this.spinnerContainer = spinnerContainer;
    this.spinnerTitle = spinnerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UltimatespinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UltimatespinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned detached, and the parent only contributes layout params.
    // Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.ultimatespinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UltimatespinnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id left at the failed view. The order is error message, arrow,
    // spinner, container, then title, so if both the arrow and the title are missing, the arrow is
    // the one reported.
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // findViewById returns the first view with this id among the root and its descendants, so
      // the id must be unique in this layout for the intended Spinner to be bound.
      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_container;
      RelativeLayout spinnerContainer = rootView.findViewById(id);
      if (spinnerContainer == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      TextView spinnerTitle = rootView.findViewById(id);
      if (spinnerTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, even though
      // all children were found.
      return new UltimatespinnerBinding((LinearLayout) rootView, errorMsg, ivArrow, spinner,
          spinnerContainer, spinnerTitle);
    }
    // The message carries the full resource name of the missing view, for example one ending in
    // id/spinner_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
