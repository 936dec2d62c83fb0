/*
 * Provides typed access to the fragment_login_manual layout: a ScrollView root holding a login
 * button and EditTexts for an employee number and a password. A caller inflates through either
 * inflate overload, or binds a view it already has. Both routes run bind, which checks the three
 * ids in declaration order and throws for the first one absent, so the fields are set all at once
 * or not at all.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.R;

public final class FragmentLoginManualBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnLoginManual;

  @NonNull
  public final EditText edManualLoginEmployeeNumber;

  @NonNull
  public final EditText edManualLoginPassword;

  private FragmentLoginManualBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnLoginManual, @NonNull EditText edManualLoginEmployeeNumber,
      @NonNull EditText edManualLoginPassword) {
    this.rootView = rootView;
    this.btnLoginManual = btnLoginManual;
    this.edManualLoginEmployeeNumber = edManualLoginEmployeeNumber;
    this.edManualLoginPassword = edManualLoginPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This ScrollView is the view to display; the three fields are found within its tree.
    return rootView;
  }

  @NonNull
  public static FragmentLoginManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_manual, parent, false);
    if (attachToParent) {
      // Runs only after inflating with attach set to false, so the view is added exactly once; a
      // null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginManualBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.btn_login_manual;
      MaterialButton btnLoginManual = rootView.findViewById(id);
      if (btnLoginManual == null) {
        break missingId;
      }

      id = R.id.ed_manual_login_employee_number;
      EditText edManualLoginEmployeeNumber = rootView.findViewById(id);
      if (edManualLoginEmployeeNumber == null) {
        break missingId;
      }

      id = R.id.ed_manual_login_password;
      EditText edManualLoginPassword = rootView.findViewById(id);
      if (edManualLoginPassword == null) {
        break missingId;
      }

      return new FragmentLoginManualBinding((ScrollView) rootView, btnLoginManual,
          edManualLoginEmployeeNumber, edManualLoginPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only ed_manual_login_password is missing, the first two lookups pass and the
    // message names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
