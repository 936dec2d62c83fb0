/*
 * Connects RegistrationFragment's two input fields to the views of an inflated layout and routes
 * clicks on the register button to onRegisterBtnClicked. The button is not kept as a fragment
 * field; only its raw view is kept here so unbind can detach the listener. unbind nulls the fields
 * once and throws if called again.
 */
package com.selsavio.onyxattendance.Activities.Registration.View;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavio.onyxattendance.R;

public class RegistrationFragment_ViewBinding implements Unbinder {
    private RegistrationFragment target;

    private View btnRegisterView;

    public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
        this.target = target;

        View view;
        target.edEmployeeNumber = Utils.findRequiredViewAsType(source, R.id.ed_registration_employee_number, "field 'edEmployeeNumber'", EditText.class);
        target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_registration_password, "field 'edPassword'", EditText.class);
        // Looked up only as a click target, so it is never cast or assigned to the fragment.
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterBtnClicked'");
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRegisterBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegistrationFragment target = this.target;
        // A second unbind fails because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edEmployeeNumber = null;
        target.edPassword = null;

        // Removes the listener that captures the fragment.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
    }
}
