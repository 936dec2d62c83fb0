/*
 * Performs the server lookup of the device's user for the status screen and exposes the outcome as
 * LiveData. The request is built from the device serials plus the inherited unit, year and
 * language values, then sent to the user data provider. The callback turns the loading flag off
 * and publishes either the response or the error Result.
 */
package com.selsavio.onyxattendance.Activities.UserStatus.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.DeviceData.DeviceDataValue;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.DeviceData.DeviceRequestData;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.DeviceData.UserInfoResponse;

public class UserStatusViewModel extends BaseViewModel {

    //region Data Members
    private MutableLiveData<UserInfoResponse> userInfoResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Result> responseErrorMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    //endregion

    //region Constructor
    public UserStatusViewModel(@NonNull Application application) {
        super(application);
    }
    //endregion

    //region Getters

    /**
     * Get User Info From Server
     */
    public void getUserInfoFrmServer(String oldSerial, String newSerial) {
        // Loading is set before the request and cleared in both callbacks, so observers see
        // exactly one true-then-false cycle per completed request.
        isLoading.setValue(true);

        // The serial being sent is recorded so it can be read once approval arrives and the
        // fragment saves it to file.
        this.newSerial = newSerial;

        // Create Request Object
        DeviceRequestData requestData = new DeviceRequestData();
        DeviceDataValue dataValue = new DeviceDataValue();

        dataValue.setP_MOBILE_SRL(newSerial);
        // The old serial may be null when none was stored, because the fragment maps a stored
        // "null" or empty value to null before calling.
        dataValue.setP_OLD_MOBILE_SRL(oldSerial);
        dataValue.setUNT_NO(getUntNo());
        dataValue.setYR_NO(getYear());
        dataValue.setP_LNG_NO(getDeviceLanguage());

        requestData.setValue(dataValue);

        // Send Data Through UserDataProvider To Get User Info
        getUserDataProvider().getUserInfoFrmServer(requestData, new OnDataProviderResponseListener<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse userInfoResponse) {
                isLoading.setValue(false);
                userInfoResponseMutableLiveData.setValue(userInfoResponse);
            }

            @Override
            public void onError(Result result) {
                isLoading.setValue(false);
                responseErrorMutableLiveData.setValue(result);
            }
        });
    }

    public MutableLiveData<UserInfoResponse> getUserInfoResponseMutableLiveData() {
        return userInfoResponseMutableLiveData;
    }

    public MutableLiveData<Result> getResponseErrorMutableLiveData() {
        return responseErrorMutableLiveData;
    }
    //endregion
}
