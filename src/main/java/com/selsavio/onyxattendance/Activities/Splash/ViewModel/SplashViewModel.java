/*
 * Builds the device-serial request and passes the server's answer to the activity through two
 * LiveData objects: user info on success, a Result on error. The isRequestSent flag lets only one
 * request run at a time; it is cleared in both callbacks. The callbacks use setValue, so they must
 * run on the main thread.
 */
package com.selsavio.onyxattendance.Activities.Splash.ViewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.DeviceData.DeviceDataValue;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.DeviceData.DeviceRequestData;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.DeviceData.UserInfoResponse;

public class SplashViewModel extends BaseViewModel {
    //LiveData
    private MutableLiveData<UserInfoResponse> userInfoResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Result> responseErrorMutableLiveData = new MutableLiveData<>();

    /**
     * True from sending a request until its success or error callback; calls made meanwhile are
     * ignored.
     */
    boolean isRequestSent = false;

    public SplashViewModel(Application application) {
        super(application);
    }

    public void getUserInfoFrmServer(String oldSerial, String newSerial) {
        if (!isRequestSent) {
            isRequestSent = true;
            // Keeps the new serial on the view model so it can be read back after a successful
            // response.
            this.newSerial = newSerial;
            DeviceRequestData deviceRequestData = new DeviceRequestData();
            DeviceDataValue deviceDataValue = new DeviceDataValue();
            // The request pairs the current device serial with the previously stored one (possibly
            // null), plus unit, year and device language.
            deviceDataValue.setP_MOBILE_SRL(newSerial);
            deviceDataValue.setP_OLD_MOBILE_SRL(oldSerial);
            deviceDataValue.setUNT_NO(getUntNo());
            deviceDataValue.setYR_NO(getYear());
            deviceDataValue.setP_LNG_NO(getDeviceLanguage());
            deviceRequestData.setValue(deviceDataValue);

            getUserDataProvider().getUserInfoFrmServer(deviceRequestData, new OnDataProviderResponseListener<UserInfoResponse>() {
                @Override
                public void onSuccess(UserInfoResponse userInfoResponse) {
                    userInfoResponseMutableLiveData.setValue(userInfoResponse);
                    // The flag is cleared after setValue, so the observer runs while it is still
                    // set.
                    isRequestSent = false;
                }

                @Override
                public void onError(Result result) {
                    responseErrorMutableLiveData.setValue(result);
                    isRequestSent = false;
                }
            });
        }
    }

    public MutableLiveData<Result> getResponseErrorMutableLiveData() {
        return responseErrorMutableLiveData;
    }

    public MutableLiveData<UserInfoResponse> getUserInfoResponseMutableLiveData() {
        return userInfoResponseMutableLiveData;
    }
}
