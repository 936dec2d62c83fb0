/*
 * Exposes the views of the fragment_register_movement layout, a RelativeLayout root with 18
 * required child views, as public final fields: a register button, a card and images for capturing
 * a picture, several LinearLayout sections and error containers, a ProgressBar, a RadioGroup with
 * sign-in and sign-out RadioButtons, and two RecyclerViews. Both inflate overloads build the view
 * tree and hand it to bind. bind looks up all 18 ids in alphabetical order of their names, then
 * passes them in that same order to the private constructor. If any id is absent, no object is
 * created and a NullPointerException names the first missing id.
 */
package com.selsavio.onyxattendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selsavio.onyxattendance.R;

public final class FragmentRegisterMovementBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; every other field is public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRegisterMovement;

  @NonNull
  public final CardView cvCaptureImage;

  @NonNull
  public final ImageView imgCameraIcon;

  @NonNull
  public final ImageView ivEmployeePic;

  @NonNull
  public final LinearLayout llActionType;

  @NonNull
  public final LinearLayout llCaptureImage;

  @NonNull
  public final LinearLayout llPickUrLocation;

  @NonNull
  public final LinearLayout llSignRecord;

  @NonNull
  public final ProgressBar progressSignsLoading;

  /**
   * bind looks up the group and the two RadioButtons below separately from rootView; it does not
   * check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroupMain;

  @NonNull
  public final RadioButton rdSignIn;

  @NonNull
  public final RadioButton rdSignOut;

  /**
   * bind sets no adapter or layout manager on this list or on rvDaySigns; that is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvCurrentLocation;

  @NonNull
  public final RecyclerView rvDaySigns;

  /**
   * Declared as LinearLayout, like txtCaptureImageError and txtPickLocationError, so TextView
   * calls such as setText do not apply to it directly.
   */
  @NonNull
  public final LinearLayout txtActionTypeError;

  /**
   * Unlike the three error fields around it, this one is a real TextView.
   */
  @NonNull
  public final TextView txtCaptureImage;

  @NonNull
  public final LinearLayout txtCaptureImageError;

  @NonNull
  public final LinearLayout txtPickLocationError;

  /**
   * Parameter order mirrors the lookup order in bind. Swapping two same-typed arguments, such as
   * rdSignIn and rdSignOut or the two RecyclerViews, would still compile but wire the wrong views
   * to the fields.
   */
  private FragmentRegisterMovementBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnRegisterMovement, @NonNull CardView cvCaptureImage,
      @NonNull ImageView imgCameraIcon, @NonNull ImageView ivEmployeePic,
      @NonNull LinearLayout llActionType, @NonNull LinearLayout llCaptureImage,
      @NonNull LinearLayout llPickUrLocation, @NonNull LinearLayout llSignRecord,
      @NonNull ProgressBar progressSignsLoading, @NonNull RadioGroup radioGroupMain,
      @NonNull RadioButton rdSignIn, @NonNull RadioButton rdSignOut,
      @NonNull RecyclerView rvCurrentLocation, @NonNull RecyclerView rvDaySigns,
      @NonNull LinearLayout txtActionTypeError, @NonNull TextView txtCaptureImage,
      @NonNull LinearLayout txtCaptureImageError, @NonNull LinearLayout txtPickLocationError) {
    this.rootView = rootView;
    this.btnRegisterMovement = btnRegisterMovement;
    this.cvCaptureImage = cvCaptureImage;
    this.imgCameraIcon = imgCameraIcon;
    this.ivEmployeePic = ivEmployeePic;
    this.llActionType = llActionType;
    this.llCaptureImage = llCaptureImage;
    this.llPickUrLocation = llPickUrLocation;
    this.llSignRecord = llSignRecord;
    this.progressSignsLoading = progressSignsLoading;
    this.radioGroupMain = radioGroupMain;
    this.rdSignIn = rdSignIn;
    this.rdSignOut = rdSignOut;
    this.rvCurrentLocation = rvCurrentLocation;
    this.rvDaySigns = rvDaySigns;
    this.txtActionTypeError = txtActionTypeError;
    this.txtCaptureImage = txtCaptureImage;
    this.txtCaptureImageError = txtCaptureImageError;
    this.txtPickLocationError = txtPickLocationError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated RelativeLayout rather than
    // parent; attaching, when asked, is done only by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_movement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterMovementBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // The alphabetical order of these checks decides which id is reported when several views are
      // missing at once.
      id = R.id.btn_register_movement;
      MaterialButton btnRegisterMovement = rootView.findViewById(id);
      if (btnRegisterMovement == null) {
        break missingId;
      }

      id = R.id.cv_capture_image;
      CardView cvCaptureImage = rootView.findViewById(id);
      if (cvCaptureImage == null) {
        break missingId;
      }

      id = R.id.img_camera_icon;
      ImageView imgCameraIcon = rootView.findViewById(id);
      if (imgCameraIcon == null) {
        break missingId;
      }

      id = R.id.iv_employee_pic;
      ImageView ivEmployeePic = rootView.findViewById(id);
      if (ivEmployeePic == null) {
        break missingId;
      }

      id = R.id.ll_action_type;
      LinearLayout llActionType = rootView.findViewById(id);
      if (llActionType == null) {
        break missingId;
      }

      id = R.id.ll_capture_image;
      LinearLayout llCaptureImage = rootView.findViewById(id);
      if (llCaptureImage == null) {
        break missingId;
      }

      id = R.id.ll_pick_ur_location;
      LinearLayout llPickUrLocation = rootView.findViewById(id);
      if (llPickUrLocation == null) {
        break missingId;
      }

      id = R.id.ll_sign_record;
      LinearLayout llSignRecord = rootView.findViewById(id);
      if (llSignRecord == null) {
        break missingId;
      }

      id = R.id.progress_signs_loading;
      ProgressBar progressSignsLoading = rootView.findViewById(id);
      if (progressSignsLoading == null) {
        break missingId;
      }

      id = R.id.radio_group_main;
      RadioGroup radioGroupMain = rootView.findViewById(id);
      if (radioGroupMain == null) {
        break missingId;
      }

      // Both radio buttons are required; a layout with only one of them fails at this lookup or
      // the next.
      id = R.id.rd_sign_in;
      RadioButton rdSignIn = rootView.findViewById(id);
      if (rdSignIn == null) {
        break missingId;
      }

      id = R.id.rd_sign_out;
      RadioButton rdSignOut = rootView.findViewById(id);
      if (rdSignOut == null) {
        break missingId;
      }

      id = R.id.rv_current_location;
      RecyclerView rvCurrentLocation = rootView.findViewById(id);
      if (rvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.rv_day_signs;
      RecyclerView rvDaySigns = rootView.findViewById(id);
      if (rvDaySigns == null) {
        break missingId;
      }

      id = R.id.txt_action_type_error;
      LinearLayout txtActionTypeError = rootView.findViewById(id);
      if (txtActionTypeError == null) {
        break missingId;
      }

      id = R.id.txt_capture_image;
      TextView txtCaptureImage = rootView.findViewById(id);
      if (txtCaptureImage == null) {
        break missingId;
      }

      id = R.id.txt_capture_image_error;
      LinearLayout txtCaptureImageError = rootView.findViewById(id);
      if (txtCaptureImageError == null) {
        break missingId;
      }

      id = R.id.txt_pick_location_error;
      LinearLayout txtPickLocationError = rootView.findViewById(id);
      if (txtPickLocationError == null) {
        break missingId;
      }

      // All 18 lookups have succeeded by this point; the RelativeLayout cast is the only remaining
      // way to fail, with ClassCastException.
      return new FragmentRegisterMovementBinding((RelativeLayout) rootView, btnRegisterMovement,
          cvCaptureImage, imgCameraIcon, ivEmployeePic, llActionType, llCaptureImage,
          llPickUrLocation, llSignRecord, progressSignsLoading, radioGroupMain, rdSignIn, rdSignOut,
          rvCurrentLocation, rvDaySigns, txtActionTypeError, txtCaptureImage,
          txtCaptureImageError, txtPickLocationError);
    }
    // Example: if both ll_capture_image and txt_capture_image are absent, the message names
    // ll_capture_image, since it is checked sixth and the block is left there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
