/*
 * Builds a registration request from the form values plus language, unit, year and device serial,
 * and sends it through the user data provider inherited from BaseViewModel. The outcome is
 * published on one of two LiveData streams: the response on success, or the Result on failure.
 * isLoading is set true before the call and false in both callbacks before the result is
 * published, so observers hide the progress dialog before reacting to the outcome. Because the
 * callbacks use setValue, the provider has to call them on the main thread.
 */
package com.selsavio.onyxattendance.Activities.Registration.ViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.Registration.RegisterPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.Registration.RegisterValue;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Registration.RegistrationResponse;
import com.selsavio.onyxattendance.Utilities.FileSerial;

public class RegistrationViewModel extends BaseViewModel {
    /**
     * Success and failure use separate streams so the fragment can observe each on its own.
     */
    private MutableLiveData<RegistrationResponse> registrationResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Result> errorMutableLiveData = new MutableLiveData<>();

    public RegistrationViewModel(Application application) {
        super(application);
    }

    public void registerUser(String employeeNumber, String password) {
        // setValue here means registerUser itself must be called on the main thread.
        isLoading.setValue(true);
        RegisterPost registerPost = new RegisterPost();
        RegisterValue registerValue = new RegisterValue();
        registerValue.setP_LNG_NO(getDeviceLanguage());
        registerValue.setUNT_NO(getUntNo());
        registerValue.setYR_NO(getYear());
        registerValue.setP_EMP_NO(employeeNumber);
        // Identifies this device in the request alongside the employee number.
        registerValue.setP_MOBILE_SRL(FileSerial.getDeviceSerial());
        registerValue.setP_EMP_PSWRD(password);
        // The OS field is always sent as the fixed string "1", whatever the device.
        registerValue.setP_MOBILE_OS("1");
        registerPost.setValue(registerValue);

        getUserDataProvider().registerUser(registerPost, new OnDataProviderResponseListener<RegistrationResponse>() {
            @Override
            public void onSuccess(RegistrationResponse data) {
                // Loading is cleared before publishing, so the response observer runs with the
                // progress dialog already hidden.
                isLoading.setValue(false);
                registrationResponseMutableLiveData.setValue(data);
            }

            @Override
            public void onError(Result error) {
                isLoading.setValue(false);
                errorMutableLiveData.setValue(error);
            }
        });
    }

    /**
     * Returns the mutable instance itself, so callers could also post values to it.
     */
    public MutableLiveData<RegistrationResponse> getRegistrationResponseMutableLiveData() {
        return registrationResponseMutableLiveData;
    }

    public MutableLiveData<Result> getErrorMutableLiveData() {
        return errorMutableLiveData;
    }
}
