/*
 * Handles the user's account data: three server calls (device user info, manual login,
 * registration) and reads and writes of the stored user row. In demo mode each server call returns
 * a fixed JSON response. Otherwise it reports an invalid-URL error if the API client is null, and
 * if not, relays the server result unchanged to the caller's listener. The local methods queue
 * their work on the inherited executor and return at once. saveUser creates or refreshes the row
 * from server info, and updateUser and updateUserPassword then modify that row, so they expect
 * saveUser to have run first.
 */
package com.selsavio.onyxattendance.Respository.DataProviders.User;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.selsavio.onyxattendance.Activities.Base.View.BaseActivity;
import com.selsavio.onyxattendance.Application.App;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.DataProviders.Base.BaseDataProvider;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.User;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.UserDao;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.DeviceData.DeviceRequestData;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.LoginManual.LoginManualPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.Registration.RegisterPost;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.DeviceData.UserInfoModel;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.DeviceData.UserInfoResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Login.LoginModel;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Login.LoginResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Registration.RegistrationResponse;

public class UserDataProvider extends BaseDataProvider<UserDao> {

    public void getUserInfoFrmServer(DeviceRequestData requestData, final OnDataProviderResponseListener<UserInfoResponse> responseListener) {
        // The demo branch answers synchronously and returns, so neither the API check nor the
        // request below runs.
        if (BaseActivity.isDemo()){
            // Canned reply with CNFRM_FLG "0" and ErrNo 0.
            UserInfoResponse data = new Gson().fromJson("{\"Data\":{\"CNFRM_FLG\":\"0\"},\"Result\":{\"ErrMsg\":\"The operation accomplished successfully.\",\"ErrNo\":0}}"
                    ,UserInfoResponse.class);

            responseListener.onSuccess(data);
            return;
        }

        // A null API client is reported through onError with the invalid_url string rather than
        // dereferenced below, keeping the caller on the normal error path.
        if (webServiceConsumer.getOnyxAttendAPI() == null) {
            Result result = new Result();
            result.setErrorMessage(App.getAppContext().getString(R.string.invalid_url));
            responseListener.onError(result);
            return;
        }

        webServiceConsumer.callService(webServiceConsumer.getOnyxAttendAPI().getUserInfo(requestData), new OnDataProviderResponseListener<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse object) {
                responseListener.onSuccess(object);
            }
            @Override
            public void onError(Result result) {
                responseListener.onError(result);
            }
        });
    }

    public void loginManual(LoginManualPost loginManualPost, final OnDataProviderResponseListener<LoginResponse> responseListener) {
        if (BaseActivity.isDemo()) {
            // Canned login: an EMP_CONFIG block and four LOC_CONFIG entries, LOC1 to LOC4; LOC3
            // has null ALLW_DSTNC_GPS and LOC_NETWRK_IP, so demo callers see those nulls.
            LoginResponse data = new Gson().fromJson("{\"Data\":{\"EMP_CONFIG\":{\"ATTNDNC_TIMEZONE\":\"2\",\"MOBILE_ATTNDNC_SYNC\":\"1\",\"MOBILE_CPTR_IMG_TYP\":\"2\",\"USE_ATTNDC_LOC\":\"1\"},\"LOC_CONFIG\":[{\"ALLW_DSTNC_GPS\":\"50\",\"CONN_TYP\":\"3\",\"GPS_LATITD_Y\":\"27.236373065063948\",\"GPS_LNGITD_X\":\"31.99229294437169\",\"LOC_NETWRK_IP\":\"192.168.1.1\",\"LOC_NM\":\"LOC1\",\"LOC_NO\":\"1\"},{\"ALLW_DSTNC_GPS\":\"500\",\"CONN_TYP\":\"3\",\"GPS_LATITD_Y\":\"30.0360433\",\"GPS_LNGITD_X\":\"31.0009838\",\"LOC_NETWRK_IP\":\"192.168.1.1\",\"LOC_NM\":\"LOC2\",\"LOC_NO\":\"2\"},{\"ALLW_DSTNC_GPS\":null,\"CONN_TYP\":\"1\",\"GPS_LATITD_Y\":\"32.522545545\",\"GPS_LNGITD_X\":\"21.222233\",\"LOC_NETWRK_IP\":null,\"LOC_NM\":\"LOC3\",\"LOC_NO\":\"3\"},{\"ALLW_DSTNC_GPS\":\"500\",\"CONN_TYP\":\"1\",\"GPS_LATITD_Y\":\"30.0360841\",\"GPS_LNGITD_X\":\"30.9272116\",\"LOC_NETWRK_IP\":\"192.168.100.10\",\"LOC_NM\":\"LOC4\",\"LOC_NO\":\"4\"}]},\"Result\":{\"ErrMsg\":\"The operation accomplished successfully.\",\"ErrNo\":0}}"
                    , LoginResponse.class);

            responseListener.onSuccess(data);
            return;
        }

        // Same null-client guard as getUserInfoFrmServer.
        if (webServiceConsumer.getOnyxAttendAPI() == null) {
            Result result = new Result();
            result.setErrorMessage(App.getAppContext().getString(R.string.invalid_url));
            responseListener.onError(result);
            return;
        }

        webServiceConsumer.callService(webServiceConsumer.getOnyxAttendAPI().loginManual(loginManualPost), new OnDataProviderResponseListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse object) {
                responseListener.onSuccess(object);
            }
            @Override
            public void onError(Result result) {
                responseListener.onError(result);
            }
        });
    }

    public void registerUser(RegisterPost registerPost, final OnDataProviderResponseListener<RegistrationResponse> responseListener) {
        if (BaseActivity.isDemo()){
            // Canned reply holds only a Result with ErrNo 0 and no Data.
            RegistrationResponse data = new Gson().fromJson("{\"Result\":{\"ErrMsg\":\"The operation accomplished successfully.\",\"ErrNo\":0}}"
                    ,RegistrationResponse.class);

            responseListener.onSuccess(data);
            return;
        }

        if (webServiceConsumer.getOnyxAttendAPI() == null) {
            Result result = new Result();
            result.setErrorMessage(App.getAppContext().getString(R.string.invalid_url));
            responseListener.onError(result);
            return;
        }

        webServiceConsumer.callService(webServiceConsumer.getOnyxAttendAPI().registerUser(registerPost), new OnDataProviderResponseListener<RegistrationResponse>() {
            @Override
            public void onSuccess(RegistrationResponse object) {
                responseListener.onSuccess(object);
            }
            @Override
            public void onError(Result result) {
                responseListener.onError(result);
            }
        });
    }

    @Override
    public UserDao getDao() {
        // Backed by userDao from the inherited mDb; every local method below reaches the table
        // through this getter.
        return mDb.userDao();
    }

    /**
     * Delivers the stored user on the executor thread; the null check in saveUser shows getUser
     * can return null, and that null is passed straight to onSuccess.
     */
    public void getUser(OnDataProviderResponseListener<User> responseListener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                responseListener.onSuccess(getDao().getUser());
            }
        });
    }

    /**
     * Creates or refreshes the stored user from server info on the executor; nothing reports
     * completion to the caller.
     */
    public void saveUser(UserInfoModel userInfoModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                User user = getDao().getUser();

                if (user == null) {
                    user = new User();
                }else{
                    // Employee numbers are compared ignoring case: stored "e12" and incoming "E12"
                    // keep the existing row and its other fields, while "E13" deletes all user
                    // rows and starts a blank User, dropping any saved password and configuration.
                    if (!user.getEmployeeNo().equalsIgnoreCase(userInfoModel.getEmployeeNumber())){
                        getDao().deleteAll();
                        user = new User();
                    }
                }

                // Only these four fields come from userInfoModel; values set by updateUser and
                // updateUserPassword survive when the same employee is saved again.
                user.setEmployeeJobName(userInfoModel.getEmployeeJobName());
                user.setEmployeeName(userInfoModel.getEmployeeName());
                user.setEmployeeNo(userInfoModel.getEmployeeNumber());
                user.setATTNDNC_MOBILE_TYP(userInfoModel.getATTNDNC_MOBILE_TYP());

                // Insert is used for both a new and an existing row, so overwriting the existing
                // row depends on the DAO's conflict handling.
                getDao().insert(user);
            }
        });
    }

    /**
     * Same save as the overload above, then publishes the saved User.
     */
    public void saveUser(UserInfoModel userInfoModel, MutableLiveData<User> userFrmDbMutableLiveData) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                User user = getDao().getUser();

                if (user == null) {
                    user = new User();
                }else{
                    if (!user.getEmployeeNo().equalsIgnoreCase(userInfoModel.getEmployeeNumber())){
                        getDao().deleteAll();
                        user = new User();
                    }
                }

                user.setEmployeeJobName(userInfoModel.getEmployeeJobName());
                user.setEmployeeName(userInfoModel.getEmployeeName());
                user.setEmployeeNo(userInfoModel.getEmployeeNumber());
                user.setATTNDNC_MOBILE_TYP(userInfoModel.getATTNDNC_MOBILE_TYP());

                getDao().insert(user);

                // postValue is used because this runs on the executor thread; LiveData delivers
                // the value to observers later on the main thread, and if several posts occur
                // before delivery, only the last is seen.
                userFrmDbMutableLiveData.postValue(user);
            }
        });
    }

    /**
     * Applies login-time settings to the stored row: the four EMP_CONFIG values, the user number
     * and shw_apprv_scr. It reads the row first and never creates one, so saveUser must have
     * stored a user before this task runs.
     */
    public void updateUser(LoginModel.EmployeeConfiguration employeeConfiguration, String userNo, String shw_apprv_scr) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                User user = getDao().getUser();
                user.setMOBILE_ATTNDNC_SYNC(employeeConfiguration.getMOBILE_ATTNDNC_SYNC());
                user.setMOBILE_CPTR_IMG_TYP(employeeConfiguration.getMOBILE_CPTR_IMG_TYP());
                user.setATTNDNC_TIMEZONE(employeeConfiguration.getATTNDNC_TIMEZONE());
                user.setUSE_ATTNDC_LOC(employeeConfiguration.getUSE_ATTNDC_LOC());
                user.setUSR_NO(userNo);
                user.setSHW_APPRV_SCR(shw_apprv_scr);

                getDao().insert(user);
            }
        });
    }

    /**
     * Sets only the password on the stored row and writes it back; like updateUser it needs an
     * existing row, and it returns before the write happens.
     */
    public void updateUserPassword(String password) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                User user = getDao().getUser();
                user.setEmployeePassword(password);
                getDao().insert(user);
            }
        });
    }
}
