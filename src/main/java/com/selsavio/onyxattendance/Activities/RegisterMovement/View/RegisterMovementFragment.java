/*
 * Runs a screen where an employee registers a sign-in or sign-out movement in up to three steps:
 * pick a work location, choose the action type, and capture a photo. Settings on the stored user
 * decide whether the location and photo steps are shown, hidden or optional. Lists and responses
 * arrive from the view model through LiveData, and a LocationPickedEvent on the default EventBus
 * marks the location step done. Each step change goes through refreshStepsAvailability, which
 * enables the later steps and recolours the register button. With every step done, the button
 * opens a location confirmation dialog, then a biometric prompt or the location request, and a
 * register response shows a success dialog and resets the steps.
 */
package com.selsavio.onyxattendance.Activities.RegisterMovement.View;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.biometrics.BiometricManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.cardview.widget.CardView;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.selsavio.onyxattendance.Activities.Base.View.BaseActivity;
import com.selsavio.onyxattendance.Activities.Base.View.BaseFragment;
import com.selsavio.onyxattendance.Activities.EventBus.OpenHistoryLogEvent;
import com.selsavio.onyxattendance.Activities.RegisterMovement.ViewModel.RegisterMovementViewModel;
import com.selsavio.onyxattendance.EventBus.LocationPickedEvent;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations.Locations;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.User;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ErrorMessages;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ResponseObject;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs.EmployeeLogEvents;
import com.selsavio.onyxattendance.Utilities.Dialogs.Base.OnDialogActionResponse;
import com.selsavio.onyxattendance.Utilities.Dialogs.Map.ConfirmLocationDialog;
import com.selsavio.onyxattendance.Utilities.Dialogs.Success.SuccessDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterMovementFragment extends BaseFragment {

    @BindView(R.id.ll_pick_ur_location)
    LinearLayout llPickUrLocation;
    @BindView(R.id.ll_action_type)
    LinearLayout llActionType;
    @BindView(R.id.rd_sign_in)
    RadioButton rdSignIn;
    @BindView(R.id.rd_sign_out)
    RadioButton rdSignOut;
    @BindView(R.id.ll_capture_image)
    LinearLayout llCaptureImage;
    @BindView(R.id.cv_capture_image)
    CardView cvCaptureImage;
    @BindView(R.id.rv_current_location)
    RecyclerView rvCurrentLocation;
    /**
     * Created anew each time the locations observer delivers a list, and redrawn when a location
     * is picked.
     */
    AdapterPickLocation adapterPickLocation;
    @BindView(R.id.iv_employee_pic)
    ImageView ivEmployeePic;
    @BindView(R.id.btn_register_movement)
    MaterialButton btnRegisterMovement;
    @BindView(R.id.txt_action_type_error)
    LinearLayout txtActionTypeError;
    @BindView(R.id.txt_pick_location_error)
    LinearLayout txtPickLocationError;
    @BindView(R.id.txt_capture_image)
    TextView txtCaptureImage;
    @BindView(R.id.txt_capture_image_error)
    LinearLayout txtCaptureImageError;
    private RegisterMovementViewModel viewModel;
    /**
     * Starts empty so the selected-location lookup always has a list, even before the locations
     * observer has delivered one.
     */
    private List<Locations> locationsList = new ArrayList<Locations>();
    /**
     * While true, a radio listener skips the branch that relabels the button and unchecks the
     * other radio button.
     */
    private boolean onBind;
    private Bitmap imageBitmap;
    @BindView(R.id.ll_sign_record)
    LinearLayout llSignRecord;
    @BindView(R.id.rv_day_signs)
    RecyclerView rvDaySigns;
    @BindView(R.id.progress_signs_loading)
    ProgressBar progressLoadingSigns;
    /**
     * Null until the user observer delivers the stored user; saveMovementRequest and the success
     * dialog's OK button both read it.
     */
    private User mUser;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_register_movement, container, false);
        // Binding must come before initMainScreen, which touches the bound views straight away.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // viewModel is dereferenced inside, so it must already be set when this runs.
        initMainScreen();

        // In demo mode no current location is requested; saveMovementRequest also goes straight to
        // the success dialog there.
        if (!BaseActivity.isDemo())
            viewModel.getLocation(); // get current location

        return view;
    }

    /**
     * Also runs after each successful registration through showSuccessDialog, so it resets the
     * screen: it reloads the locations, unchecks both radio buttons and restores the generic
     * button label.
     */
    private void initMainScreen() {
        initRecyclerViews();
        // The locations observer answers this by rebuilding the adapter and calling initSteps, so
        // the step flags are set only after the list arrives.
        viewModel.getLocationsList();
        initRadioGroup();
        btnRegisterMovement.setText(context.getString(R.string.sign));
    }

    private void initRecyclerViews() {
        // Locations show as a two-column grid, while today's signs scroll in a single horizontal
        // row.
        rvCurrentLocation.setLayoutManager(new GridLayoutManager(context, 2));

        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDaySigns.setLayoutManager(linearLayoutManager);
    }

    /**
     * Maps the radio state to the action code stored in the view model: "1" for sign in, "2" for
     * sign out, and an empty string when neither is checked, as after initRadioGroup has cleared
     * both.
     */
    private String getSelectedActionType() {
        if (rdSignIn.isChecked())
            return "1"; // Enter
        else if (rdSignOut.isChecked()) return "2"; // Exit
        return "";
    }

    /**
     * Sets the step flags from the stored user settings. A picture setting of 0 hides the photo
     * step and counts it done, 1 shows it and counts it done, 2 shows it and leaves it to be done.
     * Any other nonzero value shows it and leaves its flag as it was. A location setting of "0"
     * hides the location step and counts it done, and any other value shows it and requires a
     * pick.
     */
    private void initSteps() {
        if (viewModel.getIsUsrPicRequired() != 0) {
            if (viewModel.getUseAttendanceLoc().equalsIgnoreCase("0")) {
                llPickUrLocation.setVisibility(View.GONE);
                viewModel.setPickLocationStepCompleted(true);
            } else {
                llPickUrLocation.setVisibility(View.VISIBLE);
                viewModel.setPickLocationStepCompleted(false);
            }
            llActionType.setVisibility(View.VISIBLE);
            llCaptureImage.setVisibility(View.VISIBLE);
            if (viewModel.getIsUsrPicRequired() == 1) /*image is optional*/ viewModel.setCaptureImageStepCompleted(true);
            else if (viewModel.getIsUsrPicRequired() == 2) viewModel.setCaptureImageStepCompleted(false); // image required
        } else {
            if (viewModel.getUseAttendanceLoc().equalsIgnoreCase("0")) {
                llPickUrLocation.setVisibility(View.GONE);
                viewModel.setPickLocationStepCompleted(true);
            } else {
                llPickUrLocation.setVisibility(View.VISIBLE);
                viewModel.setPickLocationStepCompleted(false);
            }
            viewModel.setCaptureImageStepCompleted(true);
            llCaptureImage.setVisibility(View.GONE);
            llActionType.setVisibility(View.VISIBLE);
        }
        // Reset on every call, so after the list reloads following a registration the user must
        // choose sign in or sign out again.
        viewModel.setActionTypesStepCompleted(false);
        refreshStepsAvailability();
    }

    /**
     * Enables steps in order: once the location is done the radio buttons become usable, and once
     * the action type is also done the photo card becomes usable. With no location both are
     * disabled. When the location is done but the action type is not, the photo card keeps
     * whatever state it had.
     */
    private void refreshStepsAvailability() {
        if (viewModel.isPickLocationStepCompleted() && !viewModel.isActionTypesStepCompleted())
            visibleActionType();
        else if (viewModel.isPickLocationStepCompleted() && viewModel.isActionTypesStepCompleted()) {
            visibleActionType();
            visibleCaptureImageStep();
        } else if (!viewModel.isPickLocationStepCompleted()) {
            invisibleActionType();
            invisibleCaptureImageStep();
        }
        checkRegisterBtn();
    }

    /**
     * Enabling and disabling only toggle clickability and text colour; the views stay visible.
     */
    private void visibleActionType() {
        rdSignIn.setClickable(true);
        rdSignOut.setClickable(true);
        rdSignIn.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        rdSignOut.setTextColor(context.getResources().getColor(R.color.colorPrimary));
    }

    private void invisibleActionType() {
        rdSignIn.setClickable(false);
        rdSignOut.setClickable(false);
        rdSignIn.setTextColor(context.getResources().getColor(R.color.colorAccent));
        rdSignOut.setTextColor(context.getResources().getColor(R.color.colorAccent));
    }

    private void visibleCaptureImageStep() {
        cvCaptureImage.setClickable(true);
        txtCaptureImage.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        // While the photo step is not done, the card shows a placeholder that differs from the one
        // set while the step is disabled; once a photo is taken, the image is left alone.
        if (!viewModel.isCaptureImageStepCompleted()) ivEmployeePic.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_photo_placeholder_not_required));
    }

    private void invisibleCaptureImageStep() {
        cvCaptureImage.setClickable(false);
        txtCaptureImage.setTextColor(context.getResources().getColor(R.color.colorAccent));
        if (!viewModel.isCaptureImageStepCompleted()) ivEmployeePic.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_photo_placeholder_required));
    }

    /**
     * Only the colour changes; the button stays clickable, and its click handler checks the steps
     * again before doing anything.
     */
    private void checkRegisterBtn() {
        if (viewModel.areAllStepsCompleted())
            btnRegisterMovement.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        else
            btnRegisterMovement.setBackgroundColor(context.getResources().getColor(R.color.gray_caca));
    }

    @Override
    public void initViewModel() {
        // Scoped to this fragment's own ViewModelStore; the same instance is handed to the
        // location adapter and the dialogs.
        viewModel = new ViewModelProvider(this).get(RegisterMovementViewModel.class);
        setViewModel(viewModel);
    }

    @Override
    public void initObservers() {
        // Every observer uses the view lifecycle owner, so the observers stop with the view and a
        // recreated view attaches fresh ones instead of adding duplicates.
        viewModel.getLocationsMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<Locations>>() {
            @Override
            public void onChanged(List<Locations> locations) {
                locationsList = locations;
                adapterPickLocation = new AdapterPickLocation(context, locationsList, viewModel);
                rvCurrentLocation.setAdapter(adapterPickLocation);
                // initSteps reads the picture and location settings that the user observer stores,
                // so the steps follow whichever user settings have been set when this list
                // arrives.
                initSteps();
            }
        });

        viewModel.getUserFrmDbMutableLiveData().observe(getViewLifecycleOwner(), new Observer<User>() {
            @Override
            public void onChanged(User user) {
                mUser = user;
                // The capture type is held as a string on the user; Integer.parseInt throws
                // NumberFormatException if it is not a whole number.
                viewModel.setIsUsrPicRequired(Integer.parseInt(user.getMOBILE_CPTR_IMG_TYP()));
                viewModel.setUseAttendanceLoc(user.getUSE_ATTNDC_LOC());
                // Today's signs are requested as soon as the user is known, because the request
                // takes the user.
                getDaySigns(user);
            }
        });

        viewModel.getRegisterMovementMutableLiveData().observe(getViewLifecycleOwner(), new Observer<ResponseObject>() {
            @Override
            public void onChanged(ResponseObject responseObject) {
                // Any register response reaches here regardless of its content, and each one is
                // shown as a success.
                showSuccessDialog();
            }
        });

        viewModel.getTodaySignsMutableLiveData().observe(getViewLifecycleOwner(), new Observer<List<EmployeeLogEvents>>() {
            @Override
            public void onChanged(List<EmployeeLogEvents> employeeLogEvents) {
                // An empty list hides the whole record section instead of showing an empty row.
                if (employeeLogEvents.size() == 0) hideTodaysSigns();
                else showTodaysSigns(employeeLogEvents);
            }
        });

    }

    private void showTodaysSigns(List<EmployeeLogEvents> list) {
        llSignRecord.setVisibility(View.VISIBLE);
        // A new adapter replaces the previous one on each delivery.
        AdapterDaySigns adapter = new AdapterDaySigns(context, list);
        rvDaySigns.setAdapter(adapter);
    }

    private void hideTodaysSigns() {
        llSignRecord.setVisibility(View.GONE);
    }

    private void getDaySigns(User mUser) {
        viewModel.getTodaySigns(mUser);
    }

    /**
     * On the first call no listeners are attached yet, so clearing both buttons here fires
     * nothing.
     */
    private void initRadioGroup() {
        onBind = true; //to prevent any go to fired methods
        rdSignIn.setChecked(false);
        rdSignOut.setChecked(false);
        onBind = false;

        rdSignIn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: tapping sign out while sign in is checked runs the sign-out listener
                // with isChecked true. It relabels the button, sets onBind, and unchecks sign in,
                // whose listener then runs with isChecked false and skips its branch. Both
                // listeners store action "2".
                if (isChecked && !onBind) {
                    btnRegisterMovement.setText(context.getString(R.string.sign_in_event));
                    // to prevent recursion fire check listener
                    onBind = true;
                    rdSignOut.setChecked(false);
                    onBind = false;
                }
                // Runs on both checked and unchecked changes, including the one caused by
                // unchecking the other button, so the action code is re-read from the current
                // radio state each time.
                viewModel.setActionTypesStepCompleted(true);
                txtActionTypeError.setVisibility(View.GONE);
                viewModel.setActionType(getSelectedActionType());
                refreshStepsAvailability();
            }
        });
        rdSignOut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked && !onBind) {
                    btnRegisterMovement.setText(context.getString(R.string.sign_out_event));
                    // to prevent recursion fire check listener
                    onBind = true;
                    rdSignIn.setChecked(false);
                    onBind = false;
                }
                viewModel.setActionTypesStepCompleted(true);
                viewModel.setActionType(getSelectedActionType());
                txtActionTypeError.setVisibility(View.GONE);
                refreshStepsAvailability();
            }
        });
    }

    @Override
    public void initLoading() {
        // Drives the blocking progress dialog for the register request; loading today's signs uses
        // the inline bar below instead.
        viewModel.isLoading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading)
                    BaseFragment.ShowProgress(context.getString(R.string.loading), context.getString(R.string.wait_while_register_movement), context);
                else
                    BaseFragment.HideProgress();
            }
        });

        viewModel.getSignsProgressLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (isLoading)
                    progressLoadingSigns.setVisibility(View.VISIBLE);
                else
                    progressLoadingSigns.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initOnErrorObserver() {
        viewModel.getErrorMutableLiveData().observe(getViewLifecycleOwner(), new Observer<Result>() {
            @Override
            public void onChanged(Result result) {
                // Hides the blocking progress dialog so a failed request does not leave it on
                // screen.
                BaseFragment.HideProgress();
                Toast.makeText(context, ErrorMessages.getDefaultMessage(context, result), Toast.LENGTH_SHORT).show();
            }
        });
        // time error messages
        viewModel.getTimeErrorMsg().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorMsg) {
                BaseFragment.HideProgress();
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.cv_capture_image)
    void onCaptureImageClicked() {
        openCamera();
    }

    @OnClick(R.id.btn_register_movement)
    void OnBtnRegisterMovementClicked() {
        // To check all steps full
        if (viewModel.areAllStepsCompleted())
            showConfirmLocationDialog();
        else
            showUnCompletedError();
    }

    private void showConfirmLocationDialog() {
        // The current location is passed in for the user to confirm, and the fragment itself is
        // passed as well.
        new ConfirmLocationDialog(context, viewModel, viewModel.getCurrentLocation(), this, new OnDialogActionResponse<Location>() {
            @Override
            public void onPositiveButton(Location v) {
                // The location from the dialog replaces the current one before the request path
                // runs, so the confirmed position is the one used.
                viewModel.setCurrentLocation(v);
                saveMovementRequest();
            }

            // The no-argument positive and negative callbacks do nothing, so the user stays on the
            // filled-in screen.
            @Override
            public void onPositiveButton() {
            }

            @Override
            public void onNegativeButton() {
            }
        });
    }

    /**
     * Only shows markers for steps still missing; the handler that completes each step hides its
     * marker again.
     */
    private void showUnCompletedError() {
        if (!viewModel.isPickLocationStepCompleted()) txtPickLocationError.setVisibility(View.VISIBLE);
        if (!viewModel.isActionTypesStepCompleted()) txtActionTypeError.setVisibility(View.VISIBLE);
        if (!viewModel.isCaptureImageStepCompleted()) txtCaptureImageError.setVisibility(View.VISIBLE);
    }

    private void showSuccessDialog() {
        // The reset runs before the dialog appears, so the screen behind it is already cleared.
        initMainScreen();
        // Disables the photo card and, if the photo step is still owed, restores the placeholder
        // used while the step is disabled.
        invisibleCaptureImageStep(); //reset image step
        new SuccessDialog(context, viewModel, new OnDialogActionResponse<String>() {
            @Override
            public void onPositiveButton(String v) {
            }

            @Override
            public void onPositiveButton() { //for ok button
                // Reloads today's signs so the new movement appears, then posts an event on the
                // EventBus to open the history log.
                getDaySigns(mUser);
                EventBus.getDefault().post(new OpenHistoryLogEvent());
            }

            @Override
            public void onNegativeButton() {
            }
        });
    }

    /**
     * Demo mode skips both biometrics and the location request and shows the success dialog
     * directly; otherwise mUser must already be set.
     */
    private void saveMovementRequest() {
        if (BaseActivity.isDemo())
            showSuccessDialog();
        else {
            // An ATTNDNC_MOBILE_TYP of "1" puts the request behind a biometric check; any other
            // value runs it at once with the selected location.
            if (mUser.getATTNDNC_MOBILE_TYP().equalsIgnoreCase("1"))
                registerBiometrics();
            else { // GPS Location
                Locations selectedLocation = viewModel.getSelectedLocation(locationsList);
                viewModel.getEmployeeLatLng(mUser, selectedLocation);
            }
        }
    }

    private void openCamera() {
        // Dexter asks for the CAMERA permission at runtime if it is not already granted.
        Dexter.withActivity(getActivity()).withPermission(Manifest.permission.CAMERA).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                // No EXTRA_OUTPUT is set, so the camera app returns only a small thumbnail Bitmap
                // in the result's "data" extra, which onActivityResult reads.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The same request code is checked in onActivityResult.
                startActivityForResult(takePictureIntent, RegisterMovementViewModel.CAMERA_REQUEST);
            }

            // A denial leaves the photo step as it was and shows no message.
            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                // Goes on to the system permission dialog without showing any explanation first.
                token.continuePermissionRequest();
            }
        }).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures and other request codes are ignored, so the photo step stays
        // incomplete.
        if (requestCode == RegisterMovementViewModel.CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            Bitmap imageBitmap = (Bitmap) extras.get("data");
            // The view model keeps this bitmap for the movement request.
            viewModel.setImgInserted(imageBitmap);

            ivEmployeePic.setImageBitmap(imageBitmap);

            //to enable register btn
            viewModel.setCaptureImageStepCompleted(true);

            // to hide error
            txtCaptureImageError.setVisibility(View.GONE);
            // Only the button colour needs refreshing, because the photo is the last step and
            // enables nothing further.
            checkRegisterBtn();
        }
    }

    /**
     * Uses EventBus's default thread mode, so this runs on the thread that posted the event.
     */
    @Subscribe
    public void onLocationPickedEvent(LocationPickedEvent event) {
        viewModel.setPickLocationStepCompleted(true);
        // Redraws the location grid so it shows the pick now held in the view model.
        adapterPickLocation.notifyDataSetChanged();
        txtPickLocationError.setVisibility(View.GONE);
        refreshStepsAvailability();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so a new view of this fragment registers
        // again without EventBus throwing, and no event reaches a destroyed view.
        EventBus.getDefault().unregister(this);
    }

    //region Biometrics
    private void registerBiometrics() {
        if (canAuthenticateWithBiometrics())
            showBiometricPrompt();
    }

    /**
     * Chooses the API by platform level. Below Android 10 it uses FingerprintManagerCompat, which
     * checks fingerprints only; from Android 10 on it uses the platform BiometricManager. Each
     * handled failure shows a toast naming the cause, while a null manager or an unhandled result
     * code returns false without a message.
     */
    private boolean canAuthenticateWithBiometrics() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            FingerprintManagerCompat managerCompat = FingerprintManagerCompat.from(getContext());
            if (managerCompat.isHardwareDetected()) {
                if (managerCompat.hasEnrolledFingerprints()) {
                    return true;
                } else {
                    Toast.makeText(context, R.string.define_fingerprint, Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(context, R.string.device_no_support_fingerprint, Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            BiometricManager biometricManager = context.getSystemService(BiometricManager.class);
            if (biometricManager != null) {
                switch (biometricManager.canAuthenticate()) {
                    case BiometricManager.BIOMETRIC_SUCCESS:
                        return true;
                    case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                    case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                        Toast.makeText(context, R.string.device_no_support_fingerprint, Toast.LENGTH_SHORT).show();
                        return false;
                    case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                        Toast.makeText(context, R.string.define_fingerprint, Toast.LENGTH_SHORT).show();
                        return false;
                }
            }
            return false;
        }
    }

    private void showBiometricPrompt() {
        // The executor delivers callbacks on the main thread, where the view model and view calls
        // inside them run.
        BiometricPrompt biometricPrompt = new BiometricPrompt(this, new MainThreadExecutor(), getAuthenticationCallback());
        // The device PIN or pattern is not accepted, so negative button text must be given or
        // build() throws; with confirmation off, a passive biometric match succeeds without an
        // extra tap.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setDescription(getString(R.string.scan_your_fingerprint))
                .setTitle(getString(R.string.check_identity))
                .setNegativeButtonText(getString(R.string.cancel))
                .setDeviceCredentialAllowed(false)
                .setConfirmationRequired(false)
                .build();

        biometricPrompt.authenticate(promptInfo);
    }

    private BiometricPrompt.AuthenticationCallback getAuthenticationCallback() {
        return new BiometricPrompt.AuthenticationCallback() {
            // Errors, including cancellation, only end the prompt: no request is made and no
            // message is shown.
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Only a successful match continues, through the same location request as the
                // non-biometric path.
                Locations selectedLocation = viewModel.getSelectedLocation(locationsList);
                viewModel.getEmployeeLatLng(mUser, selectedLocation);
            }

            // A non-matching attempt does nothing here, and the prompt stays open for another try.
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        };
    }

    // posts biometric callbacks to the main thread
    private static class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, whichever thread creates the executor.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
    //endregion
}
