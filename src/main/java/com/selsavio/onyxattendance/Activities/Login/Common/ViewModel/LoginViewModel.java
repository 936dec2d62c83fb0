/*
 * Builds the manual login request from the stored unit, year and language, the given employee
 * number and password, and the device serial, then sends it through the user data provider. On
 * success, the employee configuration and location list are saved before the response LiveData is
 * set. On failure, the error LiveData is set instead.
 */
package com.selsavio.onyxattendance.Activities.Login.Common.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.LoginManual.LoginManualPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.LoginManual.LoginManualValue;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Login.LoginModel;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Login.LoginResponse;
import com.selsavio.onyxattendance.Utilities.FileSerial;

import java.util.ArrayList;

/**
 * Sends the login request; a successful login stores the employee configuration and the allowed
 * locations before the response is published.
 */
public class LoginViewModel extends BaseViewModel {
    private MutableLiveData<LoginResponse> loginResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Result> errorMutableLiveData = new MutableLiveData<>();

    public LoginViewModel(@NonNull Application application) {
        super(application);
    }

    public void login(String employeeNumber, String password) {
        // setValue requires the main thread, so login must be called from it.
        isLoading.setValue(true);
        LoginManualPost loginManualPost = new LoginManualPost();
        LoginManualValue loginManualValue = new LoginManualValue();
        loginManualValue.setP_LNG_NO(getDeviceLanguage());
        loginManualValue.setUNT_NO(getUntNo());
        loginManualValue.setYR_NO(getYear());
        loginManualValue.setP_EMP_NO(employeeNumber);
        loginManualValue.setP_EMP_PSWRD(password);
        loginManualValue.setP_MOBILE_SRL(FileSerial.getDeviceSerial());
        loginManualPost.setValue(loginManualValue);

        getUserDataProvider().loginManual(loginManualPost, new OnDataProviderResponseListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                isLoading.setValue(false);
                // The reply may carry no model; then nothing is stored but the response is still
                // published, and observers judge success by its error number.
                LoginModel model = data.getData();
                // Both writes go through the single executor, so they land before the next screen
                // reads the stored user.
                if (model != null) {
                    getUserDataProvider().updateUser(model.getEmployeeConfiguration(), model.getUserNo(), model.getSHW_APPRV_SCR());
                    // A missing location list is passed as an empty list rather than null.
                    getLocationsDataProvider().saveUserLocations(model.getLocationConfigurationList() != null
                            ? model.getLocationConfigurationList() : new ArrayList<>());
                }
                // Published whatever the result code; a nonzero error number inside a reply still
                // arrives here, not on the error LiveData.
                loginResponseMutableLiveData.setValue(data);
            }

            @Override
            public void onError(Result error) {
                isLoading.setValue(false);
                // Kept apart from the response LiveData, so a failure never looks like a login
                // reply.
                errorMutableLiveData.setValue(error);
            }
        });
    }

    public MutableLiveData<LoginResponse> getLoginResponseMutableLiveData() {
        return loginResponseMutableLiveData;
    }

    public MutableLiveData<Result> getErrorMutableLiveData() {
        return errorMutableLiveData;
    }
}
