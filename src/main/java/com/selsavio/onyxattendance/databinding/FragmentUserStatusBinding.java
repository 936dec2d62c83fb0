/*
 * Holds typed references to the views of the fragment_user_status layout: a ScrollView root, two
 * EditTexts, two ImageViews, a LinearLayout and a TextView. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up each child by ID and throws if one is absent, and it can
 * also be called on a tree inflated elsewhere. The object only stores references, so callers read
 * the public fields and place getRoot() on screen themselves.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selsavio.onyxattendance.R;

public final class FragmentUserStatusBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edUserStatusEmployeeNumber;

  @NonNull
  public final EditText edUserStatusName;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llNotApproved;

  @NonNull
  public final TextView txtReturnedMessage;

  private FragmentUserStatusBinding(@NonNull ScrollView rootView,
      @NonNull EditText edUserStatusEmployeeNumber, @NonNull EditText edUserStatusName,
      @NonNull ImageView ivExit, @NonNull ImageView ivRefresh, @NonNull LinearLayout llNotApproved,
      @NonNull TextView txtReturnedMessage) {
    this.rootView = rootView;
    this.edUserStatusEmployeeNumber = edUserStatusEmployeeNumber;
    this.edUserStatusName = edUserStatusName;
    this.ivExit = ivExit;
    this.ivRefresh = ivRefresh;
    this.llNotApproved = llNotApproved;
    this.txtReturnedMessage = txtReturnedMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Attaching is always left false and done by hand below, so attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_user_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each one, so after a break it holds
      // exactly the ID that was not found.
      id = R.id.ed_user_status_employee_number;
      EditText edUserStatusEmployeeNumber = rootView.findViewById(id);
      if (edUserStatusEmployeeNumber == null) {
        break missingId;
      }

      id = R.id.ed_user_status_name;
      EditText edUserStatusName = rootView.findViewById(id);
      if (edUserStatusName == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_not_approved;
      LinearLayout llNotApproved = rootView.findViewById(id);
      if (llNotApproved == null) {
        break missingId;
      }

      id = R.id.txt_returned_message;
      TextView txtReturnedMessage = rootView.findViewById(id);
      if (txtReturnedMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView. Both EditTexts and
      // both ImageViews share a type, so swapping arguments would still compile but wire the wrong
      // fields.
      return new FragmentUserStatusBinding((ScrollView) rootView, edUserStatusEmployeeNumber,
          edUserStatusName, ivExit, ivRefresh, llNotApproved, txtReturnedMessage);
    }
    // Turns the numeric ID into its resource name, for example one ending in
    // ed_user_status_employee_number, so the message names the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
