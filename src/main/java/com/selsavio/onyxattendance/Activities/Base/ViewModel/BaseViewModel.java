package com.selsavio.onyxattendance.Activities.Base.ViewModel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.selsavio.onyxattendance.Respository.DataProviders.Approvals.ApprovalsDataProvider;
import com.selsavio.onyxattendance.Respository.DataProviders.Base.BaseDataProvider;
import com.selsavio.onyxattendance.Respository.DataProviders.Locations.LocationsDataProvider;
import com.selsavio.onyxattendance.Respository.DataProviders.User.UserDataProvider;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.User;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;
import com.selsavio.onyxattendance.Respository.Server.Consumer.WebServiceConsumer;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.DeviceData.UserInfoModel;
import com.selsavio.onyxattendance.Utilities.SharedPreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared state of every screen's view model: the loading flag, the stored server settings, the
 * language sent to the server and the stored user.
 */
public class BaseViewModel extends AndroidViewModel {
    protected Context context;
    /**
     * Subclasses set it true before a request and false in both callbacks; screens map it to the
     * progress dialog.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /**
     * The device serial of the last user-info request; written to the serial file once approved.
     */
    protected String newSerial;
    private UserDataProvider userDataProvider;
    private LocationsDataProvider locationsDataProvider;
    private MutableLiveData<User> userFrmDbMutableLiveData;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // The application context, since this view model can outlive any one screen.
        context = application;
        // Loaded first, so screens find the stored user's settings before other database replies.
        getUserFrmDbMutableLiveData();
    }

    public String getNewSerial() {
        return newSerial;
    }

    public UserDataProvider getUserDataProvider() {
        // Made on first use and kept for this view model's life.
        if (userDataProvider == null) userDataProvider = new UserDataProvider();
        return userDataProvider;
    }

    public LocationsDataProvider getLocationsDataProvider() {
        if (locationsDataProvider == null) locationsDataProvider = new LocationsDataProvider();
        return locationsDataProvider;
    }

    public ApprovalsDataProvider getApprovalsDataProvider() {
        // One instance shared by all view models, unlike the user and location providers made per
        // view model.
        return ApprovalsDataProvider.sharedInstance;
    }

    public String getUntNo() {
        // Unit and year read as empty strings until saved; requests then carry empty UNT_NO and
        // YR_NO.
        return SharedPreferenceHelper.getSharedPreferenceString(context, WebServiceConsumer.Keys.UNIT_KEY.value, "");
    }

    public void setUntNo(String untNo) {
        SharedPreferenceHelper.setSharedPreferenceString(context, WebServiceConsumer.Keys.UNIT_KEY.value, untNo);
    }

    public String getYear() {
        return SharedPreferenceHelper.getSharedPreferenceString(context, WebServiceConsumer.Keys.YEAR_KEY.value, "");
    }

    public void setYear(String year) {
        SharedPreferenceHelper.setSharedPreferenceString(context, WebServiceConsumer.Keys.YEAR_KEY.value, year);
    }

    /**
     * Empty when no server has been saved yet; the splash screen then asks for one.
     */
    public String getServerUrl() {
        return SharedPreferenceHelper.getSharedPreferenceString(context, WebServiceConsumer.Keys.SERVER_KEY.value, "");
    }

    public void setServerUrl(String serverUrl) {
        SharedPreferenceHelper.setSharedPreferenceString(context, WebServiceConsumer.Keys.SERVER_KEY.value, serverUrl);
    }

    /**
     * Rebuilds the one web-service consumer that every data provider uses from the stored URL.
     */
    public void redefineServerUrl() {
        BaseDataProvider.getWebServiceConsumer().redefineServerUrl();
    }

    /**
     * The language number sent as P_LNG_NO: "1" Arabic, "2" any other language (the server's
     * messages are Arabic or English).
     */
    public String getDeviceLanguage() {
        String language = SharedPreferenceHelper.getSharedPreferenceString(context, SharedPreferenceHelper.LANGUAGE_KEY, Locale.getDefault().getLanguage());
        // Matching ignores case: "ar" or "AR" give "1", while "en", "fr" or "tr" give "2".
        return language.equalsIgnoreCase("ar") ? "1" : "2";
    }

    /**
     * Today as dd/MM/yyyy with Latin digits, whatever the screen language (callers split it on "/").
     */
    public String getCurrentDate() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date());
    }

    /**
     * Stores the user from the server's device data; the stored user is posted to the LiveData.
     */
    public void saveUser(UserInfoModel userInfoModel, MutableLiveData<User> userMutableLiveData) {
        getUserDataProvider().saveUser(userInfoModel, userMutableLiveData);
    }

    /**
     * The stored user (null when none), read from the database once per view model, when it is made.
     */
    public MutableLiveData<User> getUserFrmDbMutableLiveData() {
        // Only the first call starts the read; later calls return the same LiveData without
        // reading again.
        if (userFrmDbMutableLiveData == null) {
            userFrmDbMutableLiveData = new MutableLiveData<>();
            getUserDataProvider().getUser(new OnDataProviderResponseListener<User>() {
                @Override
                public void onSuccess(User user) {
                    // postValue may be called from any thread, so this works whichever thread the
                    // provider replies on.
                    userFrmDbMutableLiveData.postValue(user);
                }

                @Override
                public void onError(Result result) {
                }
            });
        }
        return userFrmDbMutableLiveData;
    }
}
