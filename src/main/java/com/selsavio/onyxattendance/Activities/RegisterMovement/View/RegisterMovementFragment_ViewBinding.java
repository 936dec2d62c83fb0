/*
 * Connects RegisterMovementFragment's view fields to the views of an inflated layout and sends
 * clicks on two of those views to the fragment. The constructor looks up each id in the source
 * view, casts it to the widget type the field expects and writes it into the fragment. For the
 * register button and the capture-image card it also keeps the raw View and attaches a listener.
 * unbind undoes all of this once: it nulls every field and removes both listeners, and calling it
 * a second time throws.
 */
package com.selsavio.onyxattendance.Activities.RegisterMovement.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.R;

public class RegisterMovementFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; null after unbind, and that null is what marks the bindings as
     * cleared.
     */
    private RegisterMovementFragment target;

    /**
     * Raw button view kept only so unbind can remove its click listener after the fragment's field
     * has been nulled.
     */
    private View btnRegisterMovementView;

    private View cvCaptureImageView;

    public RegisterMovementFragment_ViewBinding(final RegisterMovementFragment target, View source) {
        this.target = target;

        View view;
        target.llPickUrLocation = Utils.findRequiredViewAsType(source, R.id.ll_pick_ur_location, "field 'llPickUrLocation'", LinearLayout.class);
        target.llActionType = Utils.findRequiredViewAsType(source, R.id.ll_action_type, "field 'llActionType'", LinearLayout.class);
        target.llCaptureImage = Utils.findRequiredViewAsType(source, R.id.ll_capture_image, "field 'llCaptureImage'", LinearLayout.class);
        target.llSignRecord = Utils.findRequiredViewAsType(source, R.id.ll_sign_record, "field 'llSignRecord'", LinearLayout.class);
        target.rvDaySigns = Utils.findRequiredViewAsType(source, R.id.rv_day_signs, "field 'rvDaySigns'", RecyclerView.class);
        target.progressLoadingSigns = Utils.findRequiredViewAsType(source, R.id.progress_signs_loading, "field 'progressLoadingSigns'", ProgressBar.class);
        target.ivEmployeePic = Utils.findRequiredViewAsType(source, R.id.iv_employee_pic, "field 'ivEmployeePic'", ImageView.class);
        target.rdSignIn = Utils.findRequiredViewAsType(source, R.id.rd_sign_in, "field 'rdSignIn'", RadioButton.class);
        target.rdSignOut = Utils.findRequiredViewAsType(source, R.id.rd_sign_out, "field 'rdSignOut'", RadioButton.class);
        target.rvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.rv_current_location, "field 'rvCurrentLocation'", RecyclerView.class);
        // This view is both a field and a click target, so it is looked up once as a plain View
        // and then cast; the description string names both uses for the failure message.
        view = Utils.findRequiredView(source, R.id.btn_register_movement, "field 'btnRegisterMovement' and method 'OnBtnRegisterMovementClicked'");
        target.btnRegisterMovement = Utils.castView(view, R.id.btn_register_movement, "field 'btnRegisterMovement'", MaterialButton.class);
        btnRegisterMovementView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a double tap runs
        // OnBtnRegisterMovementClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnBtnRegisterMovementClicked();
            }
        });
        // These three error fields are bound as LinearLayout, so the views with these ids in the
        // layout must be LinearLayouts (or subclasses) or the cast fails here.
        target.txtPickLocationError = Utils.findRequiredViewAsType(source, R.id.txt_pick_location_error, "field 'txtPickLocationError'", LinearLayout.class);
        target.txtActionTypeError = Utils.findRequiredViewAsType(source, R.id.txt_action_type_error, "field 'txtActionTypeError'", LinearLayout.class);
        target.txtCaptureImageError = Utils.findRequiredViewAsType(source, R.id.txt_capture_image_error, "field 'txtCaptureImageError'", LinearLayout.class);
        target.txtCaptureImage = Utils.findRequiredViewAsType(source, R.id.txt_capture_image, "field 'txtCaptureImage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cv_capture_image, "field 'cvCaptureImage' and method 'onCaptureImageClicked'");
        target.cvCaptureImage = Utils.castView(view, R.id.cv_capture_image, "field 'cvCaptureImage'", CardView.class);
        cvCaptureImageView = view;
        // Same pattern as the register button: the card's clicks go to onCaptureImageClicked with
        // debouncing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCaptureImageClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterMovementFragment target = this.target;
        // Guard against a second unbind; the target reference has already been cleared by the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later call hits the guard above.
        this.target = null;

        target.llPickUrLocation = null;
        target.llActionType = null;
        target.llCaptureImage = null;
        target.llSignRecord = null;
        target.rvDaySigns = null;
        target.progressLoadingSigns = null;
        target.ivEmployeePic = null;
        target.rdSignIn = null;
        target.rdSignOut = null;
        target.rvCurrentLocation = null;
        target.btnRegisterMovement = null;
        target.txtPickLocationError = null;
        target.txtActionTypeError = null;
        target.txtCaptureImageError = null;
        target.txtCaptureImage = null;
        target.cvCaptureImage = null;

        // Listeners are removed because they capture the fragment; leaving them would keep it
        // reachable from the views.
        btnRegisterMovementView.setOnClickListener(null);
        btnRegisterMovementView = null;
        cvCaptureImageView.setOnClickListener(null);
        cvCaptureImageView = null;
    }
}
