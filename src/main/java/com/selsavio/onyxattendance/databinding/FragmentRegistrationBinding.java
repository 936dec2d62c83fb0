/*
 * Binds the fragment_registration layout, a ScrollView root with a register button and EditTexts
 * for an employee number and a password, to public final fields. It has the same flow as the
 * manual login binding: inflate, then bind. bind resolves the ids in order and either returns a
 * complete object or throws, naming the first missing view.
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

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final EditText edRegistrationEmployeeNumber;

  @NonNull
  public final EditText edRegistrationPassword;

  /**
   * Every argument comes straight from bind's lookups, so the fields are never null once an
   * instance exists.
   */
  private FragmentRegistrationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnRegister, @NonNull EditText edRegistrationEmployeeNumber,
      @NonNull EditText edRegistrationPassword) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.edRegistrationEmployeeNumber = edRegistrationEmployeeNumber;
    this.edRegistrationPassword = edRegistrationPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the result is unattached, and the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the ScrollView itself; the
    // optional addView below is the only attach step.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.btn_register;
      MaterialButton btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.ed_registration_employee_number;
      EditText edRegistrationEmployeeNumber = rootView.findViewById(id);
      if (edRegistrationEmployeeNumber == null) {
        break missingId;
      }

      id = R.id.ed_registration_password;
      EditText edRegistrationPassword = rootView.findViewById(id);
      if (edRegistrationPassword == null) {
        break missingId;
      }

      return new FragmentRegistrationBinding((ScrollView) rootView, btnRegister,
          edRegistrationEmployeeNumber, edRegistrationPassword);
    }
    // Example: if btn_register is found but no view carries ed_registration_employee_number, the
    // message names that id and the password lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
