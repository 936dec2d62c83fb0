/*
 * Records an employee attendance movement and loads the data the registration screen shows. The
 * screen marks three steps done, then calls getEmployeeLatLng. That method needs a non-mock fix
 * already stored in currentLocation, so getLocation must have delivered one first. It copies the
 * coordinates and hands off to saveMovementAccordingToConnectionType, which applies GPS-distance
 * and/or Wi-Fi checks chosen by the location's CONN_TYP. saveNewMovement then fetches server UTC
 * time, shifts it by the user's timezone hours and posts the attendance record. Outcomes go to
 * separate LiveData fields, and every failure path resets the shared isLoading flag.
 */
package com.selsavio.onyxattendance.Activities.RegisterMovement.ViewModel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.selsavio.onyxattendance.Activities.Base.View.BaseFragment;
import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.DataProviders.DashBoard.DashBoardProvider;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations.Locations;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User.User;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeAttendance.EmployeeAttendancePost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeAttendance.EmployeeAttendanceValue;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeLogs.EmployeeLogsPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeLogs.EmployeeLogsValue;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ResponseObject;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs.EmployeeLogEvents;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs.EmployeeLogsResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.GmtTimeResponse;
import com.selsavio.onyxattendance.Utilities.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * context, isLoading and the unit, year, language, current-date and locations-provider helpers
 * used below are not declared in this class and come from BaseViewModel.
 */
public class RegisterMovementViewModel extends BaseViewModel {

    public final static int CAMERA_REQUEST = 2001;
    /**
     * registerMovementMutableLiveData receives the reply of a successful save and
     * errorMutableLiveData the failure of that same save. timeErrorMsg carries failures of the
     * time fetch or the date parsing, so observers can tell which stage stopped the registration.
     */
    private MutableLiveData<ResponseObject> registerMovementMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Result> errorMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Locations>> locationsMutableLiveData = new MutableLiveData<>();
    /**
     * Today's log events and their own progress flag, kept apart from isLoading so that loading
     * the list never interferes with the save spinner.
     */
    private MutableLiveData<List<EmployeeLogEvents>> todaySignsMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> timeErrorMsg = new MutableLiveData<>();
    private MutableLiveData<Boolean> signsProgressLoading = new MutableLiveData<>();
    /**
     * The three wizard steps; areAllStepsCompleted is true only when all of them have been set by
     * the screen.
     */
    private boolean isPickLocationStepCompleted, isActionTypesStepCompleted, isCaptureImageStepCompleted;
    /**
     * Only stored and returned by this class; it is never consulted by the save flow shown here.
     */
    private int isUsrPicRequired;
    private Bitmap imgInserted;
    /**
     * actionType is sent as P_FP_FUNC_BTN in the attendance post; useAttendanceLoc is only stored
     * and returned.
     */
    private String actionType, useAttendanceLoc;
    /**
     * Written by the location callback and by the last-location listener in getLocation, and read
     * by getEmployeeLatLng; null means no fix yet.
     */
    private Location currentLocation;
    /**
     * Text copies of currentLocation taken in getEmployeeLatLng just before the connection checks.
     * They are parsed back to doubles for the distance check and sent unchanged in the post.
     */
    private String employeeLat, employeeLng;
    int retryCount = 2;
    private DashBoardProvider dashBoardProvider;
    /**
     * Refreshed each time a Wi-Fi check runs: the MAC holds the access point's BSSID and the IP
     * holds the DHCP gateway, formatted as dotted text.
     */
    private String wifiMacAddress, wifiIpAddress;
    /**
     * One callback for every getLocation call, so a new request replaces the last one; removed
     * when the view model is cleared.
     */
    private LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            // A batch can hold several fixes; the last element is the newest one, and an empty
            // batch leaves the stored fix unchanged.
            List<Location> locationList = locationResult.getLocations();
            if (locationList.size() > 0) {
                setCurrentLocation(locationList.get(locationList.size() - 1));

            }
        }
    };

    public RegisterMovementViewModel(@NonNull Application application) {
        super(application);
        // Each view model gets its own provider, used for the time fetch, the save and the daily
        // log request.
        dashBoardProvider = new DashBoardProvider();
    }

    /**
     * Reads the saved locations from the local database. It uses postValue, so delivery works
     * whichever thread the provider answers on; an error is ignored and the LiveData keeps its
     * previous value.
     */
    public void getLocationsList() {
        getLocationsDataProvider().
                getLocationsFrmDb(new OnDataProviderResponseListener<List<Locations>>() {
                    @Override
                    public void onSuccess(List<Locations> response) {
                        locationsMutableLiveData.postValue(response);
                    }

                    @Override
                    public void onError(Result error) {
                    }
                });
    }

    public MutableLiveData<List<Locations>> getLocationsMutableLiveData() {
        return locationsMutableLiveData;
    }

    public int getIsUsrPicRequired() {
        return isUsrPicRequired;
    }

    public void setIsUsrPicRequired(int isUsrPicRequired) {
        this.isUsrPicRequired = isUsrPicRequired;
    }

    /**
     * Encodes the captured photo as JPEG at quality 50 and then as Base64. DEFAULT mode inserts
     * line breaks into the text. A null bitmap, or any ordinary exception during encoding, returns
     * null. That null becomes the post's imageValue.
     */
    private String bitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] byte_arr = null;
        String image_str = null;

        if (bitmap != null) {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
            byte_arr = byteArrayOutputStream.toByteArray();
            try {
                // Requests a collection first, because the Base64 string is about four thirds the
                // size of the JPEG bytes.
                System.gc();
                image_str = Base64.encodeToString(byte_arr, Base64.DEFAULT);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 25, byteArrayOutputStream);
                image_str = Base64.encodeToString(byteArrayOutputStream.toByteArray(),
                        Base64.DEFAULT);
                Log.e("EWN", "Out of memory error catched");
            }
        }
        return image_str;
    }

    /**
     * Returns the first entry whose selected flag is set, or null when none is. A null result
     * makes the save skip every connection check and send an empty location number.
     */
    public Locations getSelectedLocation(List<Locations> data) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                return data.get(i);
            }
        }
        return null;
    }

    /**
     * Counts location as on when either the GPS or the network provider is enabled.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

    }

    private String getIpAddressString(int ipAddress) {
        String hostAddress = null;

        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            ipAddress = Integer.reverseBytes(ipAddress);
        }

        // getByAddress accepts only 4 or 16 bytes; any other array length throws
        // UnknownHostException, and the method then logs it and returns null.
        byte[] bytes = BigInteger.valueOf(ipAddress).toByteArray();

        try {
            hostAddress = InetAddress.getByAddress(bytes).getHostAddress();
        } catch (UnknownHostException ex) {
            Log.e("WIFIIP", "Unable to get host address.");
            hostAddress = null;
        }
        return hostAddress;
    }

    /**
     * Shifts the server UTC time by the user's timezone, a whole number of hours as text, and
     * returns it as HH:mm:ss. Parsing stops after the minutes, so seconds always come out as :00.
     * Example: 22:30 with timezone "3" gives "01:30:00". An empty timezone or "0" returns an empty
     * string instead.
     */
    private String getAttendanceTime(User user, String dateString) throws ParseException {
        if (!user.getATTNDNC_TIMEZONE().equalsIgnoreCase("") &&
                !user.getATTNDNC_TIMEZONE().equalsIgnoreCase("0")) {
            Locale locale = Locale.ENGLISH;
            // Hours become milliseconds: "3" gives 10,800,000, added to the parsed instant below.
            double h = TimeUnit.HOURS.toMillis(Long.parseLong(user.getATTNDNC_TIMEZONE()));
            // Parse and format both use the device's default zone, so the text simply moves by the
            // offset hours.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", locale).
                    parse(dateString);
            long dateTime = date.getTime();
            dateTime += h;
            date.setTime(dateTime);
            return new SimpleDateFormat("HH:mm:ss", locale).format(date);
        } else {
            return "";
        }

    }

    /**
     * Applies the same hour shift as getAttendanceTime but formats the day as dd/MM/yyyy, so a
     * shift past midnight moves the date. Example: 22:30 with timezone "3" lands on the following
     * day. An empty timezone or "0" gives an empty string.
     */
    private String getAttendanceDate(User user, String dateString) throws ParseException {
        if (!user.getATTNDNC_TIMEZONE().equalsIgnoreCase("") &&
                !user.getATTNDNC_TIMEZONE().equalsIgnoreCase("0")) {
            Locale locale = Locale.ENGLISH;
            double h = TimeUnit.HOURS.toMillis(Long.parseLong(user.getATTNDNC_TIMEZONE()));
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", locale).parse(dateString);
            long dateTime = date.getTime();
            dateTime = (long) (dateTime + h);
            date.setTime(dateTime);
            return new SimpleDateFormat("dd/MM/yyyy", locale).format(date);
        } else {
            return "";
        }
    }

    /**
     * Final step of a registration. With no network it shows a toast and stops. Otherwise it asks
     * the server for UTC time rather than trusting the device clock, then builds and sends the
     * post. setValue is used on the LiveData, which requires the provider callbacks to arrive on
     * the main thread.
     */
    private void saveNewMovement(Locations selctedLocation, User user) {
        if (!NetworkUtil.isConnectionAvaiable(context)) {
            Toast.makeText(context, context.getString(R.string.no_internet_connection),
                    Toast.LENGTH_SHORT).show();
            isLoading.setValue(false);
        } else {
            isLoading.setValue(true);
            dashBoardProvider.getGmtTime(new OnDataProviderResponseListener<GmtTimeResponse>() {
                @Override
                public void onSuccess(GmtTimeResponse response) {
                    try {
                        // Removes the UTC designator before the string reaches the two date
                        // helpers.
                        String dateTime = response.getUtcDateTime().replace("Z", "");
                        EmployeeAttendancePost employeeAttendancePost = new EmployeeAttendancePost();
                        EmployeeAttendanceValue employeeAttendanceValue = new EmployeeAttendanceValue();
                        // The employee coordinates were set by getEmployeeLatLng; the image and
                        // action type come from the screen through the public setters.
                        employeeAttendanceValue.setP_LNG_NO(getDeviceLanguage());
                        employeeAttendanceValue.setUNT_NO(getUntNo());
                        employeeAttendanceValue.setYR_NO(getYear());
                        employeeAttendanceValue.setP_EMP_NO(user.getEmployeeNo());
                        employeeAttendanceValue.setP_ATTNDNC_DATE(
                                getAttendanceDate(user, dateTime));
                        employeeAttendanceValue.setP_ATTNDNC_TIME(
                                getAttendanceTime(user, dateTime));
                        employeeAttendanceValue.setP_GPS_LATTUD(getEmployeeLat());
                        employeeAttendanceValue.setP_GPS_LNGTUD(getEmployeeLng());
                        employeeAttendanceValue.setP_FP_FUNC_BTN(getActionType());
                        employeeAttendanceValue.setImageValue(bitMapToString(getImgInserted()));
                        // selctedLocation is null only when no location was selected, and then the
                        // post carries an empty location number.
                        if (selctedLocation != null) {
                            employeeAttendanceValue.setP_LOC_NO(selctedLocation.getLOC_NO());
                        } else {
                            employeeAttendanceValue.setP_LOC_NO("");
                        }
                        employeeAttendancePost.setValue(employeeAttendanceValue);
                        dashBoardProvider.saveEmpAttendance(employeeAttendancePost,
                                new OnDataProviderResponseListener<ResponseObject>() {
                                    @Override
                                    public void onSuccess(ResponseObject response) {
                                        isLoading.setValue(false);
                                        registerMovementMutableLiveData.setValue(response);
                                    }

                                    @Override
                                    public void onError(Result error) {
                                        isLoading.setValue(false);
                                        errorMutableLiveData.setValue(error);
                                    }
                                });
                    } catch (ParseException e) {
                        isLoading.setValue(false);
                        timeErrorMsg.setValue(e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Result error) {
                    isLoading.setValue(false);
                    timeErrorMsg.setValue(error.getErrorMessage());
                }
            });
        }
    }

    /**
     * Picks the checks by CONN_TYP: "0" none, "1" GPS distance, "2" Wi-Fi, and "3" GPS then Wi-Fi.
     * With "3", the Wi-Fi check, which may open settings, runs only after the distance check
     * passes. Each check shows its own toast when it fails. Any other CONN_TYP saves nothing and
     * leaves isLoading unchanged, and a null location saves with no checks.
     */
    private void saveMovementAccordingToConnectionType(User user, Locations selectedLocation) {
        if (selectedLocation != null) {
            if (selectedLocation.getCONN_TYP().equalsIgnoreCase("0")) {
                saveNewMovement(selectedLocation, user);
            } else if (selectedLocation.getCONN_TYP().equalsIgnoreCase("1")) {
                if (checkLocationValidation(selectedLocation)) {
                    saveNewMovement(selectedLocation, user);
                }
            } else if (selectedLocation.getCONN_TYP().equalsIgnoreCase("2")) {
                if (checkWifiAddress(selectedLocation)) {
                    saveNewMovement(selectedLocation, user);
                }
            } else if (selectedLocation.getCONN_TYP().equalsIgnoreCase("3")) {
                if (checkLocationValidation(selectedLocation)) {
                    if (checkWifiAddress(selectedLocation)) {
                        saveNewMovement(selectedLocation, user);
                    }
                }
            }
        } else {
            saveNewMovement(selectedLocation, user);
        }
    }

    /**
     * Compares the Wi-Fi gateway IP with the whole LOC_NETWRK_IP text as a single value.
     * checkWifiAddress instead splits that text into a list. Each failure shows a toast and clears
     * isLoading.
     */
    private boolean checkWifiIpAddress(Locations selectedLocation) {
        if (NetworkUtil.getConnectivityStatus(context) == NetworkUtil.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            setWifiIpAddress(getIpAddressString(wifiManager != null ?
                    wifiManager.getDhcpInfo().gateway : 0));
            if (selectedLocation.getLOC_NETWRK_IP() != null) {
                if (getWifiIpAddress().
                        equalsIgnoreCase(selectedLocation.getLOC_NETWRK_IP())) {
                    return true;
                } else {
                    Toast.makeText(context,
                            context.getString(R.string.connect_to_department_wifi),
                            Toast.LENGTH_SHORT).show();
                    isLoading.setValue(false);
                    return false;
                }
            } else {
                Toast.makeText(context, R.string.not_network_setting, Toast.LENGTH_SHORT).show();
                isLoading.setValue(false);
                return false;
            }
        } else {
            Toast.makeText(context,
                    context.getString(R.string.connect_to_wifi), Toast.LENGTH_SHORT).show();
            isLoading.setValue(false);
            return false;
        }
    }

    private boolean checkWifiAddress(Locations selectedLocation) {
        if (NetworkUtil.getConnectivityStatus(context) == NetworkUtil.TYPE_WIFI) {
            if (isLocationEnabled()) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                setWifiMacAddress(wifiManager.getConnectionInfo().getBSSID());
                setWifiIpAddress(getIpAddressString(wifiManager.getDhcpInfo().gateway));
                if (selectedLocation.getLOC_NETWRK_IP() != null) {
                    List<String> textList = getWifiAddresses(selectedLocation);
                    for (int i = 0; i < textList.size(); i++) {
                        if (getWifiMacAddress().
                                equalsIgnoreCase(textList.get(i).trim()) ||
                                getWifiIpAddress().
                                        equalsIgnoreCase(textList.get(i).trim())) {
                            return true;
                        }
                    }
                    Toast.makeText(context,
                            context.getString(R.string.connect_to_department_wifi),
                            Toast.LENGTH_SHORT).show();
                    isLoading.setValue(false);
                    return false;
                } else {
                    // The location has no network setting at all, so the check cannot pass.
                    Toast.makeText(context, R.string.not_network_setting, Toast.LENGTH_SHORT).show();
                    isLoading.setValue(false);
                    return false;
                }
            } else {
                Toast.makeText(context,
                        context.getString(R.string.turn_ou_location), Toast.LENGTH_SHORT).show();
                isLoading.setValue(false);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity open the settings screen from a
                // context that is not an activity.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return false;
            }
        } else {
            Toast.makeText(context,
                    context.getString(R.string.connect_to_wifi),
                    Toast.LENGTH_SHORT).show();
            isLoading.setValue(false);
            Intent intent1 = new Intent(Settings.ACTION_WIFI_SETTINGS);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
            return false;
        }
    }

    private List<String> getWifiAddresses(Locations selectedLocation) {
        List<String> temp = Arrays.asList(selectedLocation.getLOC_NETWRK_IP().split(","));
        List<String> textList = new ArrayList<>();

        for (int i = 0; i < temp.size(); i++) {
            String textD = temp.get(i);
            textD = textD.replaceAll("(\r\n|\n\r|\r|\n)", "");
            textList.add(textD);
        }

        return textList;
    }

    /**
     * Compares only the access point's BSSID with the whole LOC_NETWRK_IP text. It shows the same
     * prompts and opens the same settings screens as checkWifiAddress.
     */
    private boolean checkWifiMacAddress(Locations selectedLocation) {
        if (NetworkUtil.getConnectivityStatus(context) == NetworkUtil.TYPE_WIFI) {
            if (isLocationEnabled()) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                setWifiMacAddress(wifiManager.getConnectionInfo().getBSSID());
                if (selectedLocation.getLOC_NETWRK_IP() != null) {
                    if (getWifiMacAddress().
                            equalsIgnoreCase(selectedLocation.getLOC_NETWRK_IP())) {
                        return true;
                    } else {
                        Toast.makeText(context,
                                context.getString(R.string.connect_to_department_wifi),
                                Toast.LENGTH_SHORT).show();
                        isLoading.setValue(false);
                        return false;
                    }
                } else {
                    Toast.makeText(context, R.string.not_network_setting, Toast.LENGTH_SHORT).show();
                    isLoading.setValue(false);
                    return false;
                }
            } else {
                Toast.makeText(context,
                        context.getString(R.string.turn_ou_location), Toast.LENGTH_SHORT).show();
                isLoading.setValue(false);
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return false;
            }
        } else {
            Toast.makeText(context,
                    context.getString(R.string.connect_to_wifi),
                    Toast.LENGTH_SHORT).show();
            isLoading.setValue(false);
            Intent intent1 = new Intent(Settings.ACTION_WIFI_SETTINGS);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);
            return false;
        }
    }

    /**
     * Passes when the employee is within the location's allowed distance. The check needs non-null
     * location coordinates, employee coordinates and allowed distance, and shows a different toast
     * for each missing value.
     */
    private boolean checkLocationValidation(Locations selectedLocation) {
        if (selectedLocation.getGPS_LATITD_Y() != null && selectedLocation.getGPS_LNGITD_X() != null) {
            if (getEmployeeLat() != null && getEmployeeLng() != null) {
                if (selectedLocation.getALLW_DSTNC_GPS() != null) {
                    Location currentLocation = new Location("Employee");
                    currentLocation.setLatitude(Double.parseDouble(getEmployeeLat()));
                    currentLocation.setLongitude(Double.parseDouble(getEmployeeLng()));
                    Location requiredLocation = new Location("Required");
                    requiredLocation.setLatitude(Double.parseDouble(selectedLocation.getGPS_LATITD_Y()));
                    requiredLocation.setLongitude(Double.parseDouble(selectedLocation.getGPS_LNGITD_X()));
                    // distanceTo returns metres, so the allowed distance is compared as metres.
                    // The boundary is inclusive: with "100" allowed, 100 m passes and 120 m shows
                    // the away-from-distance toast.
                    double distance = currentLocation.distanceTo(requiredLocation);
                    double allowedDistance = selectedLocation.getALLW_DSTNC_GPS() != null ?
                            Double.parseDouble(selectedLocation.getALLW_DSTNC_GPS()) : 0;
                    if (distance <= allowedDistance) {
                        return true;
                    } else {
                        Toast.makeText(context, context.getString(R.string.away_from_allowed_distance),
                                Toast.LENGTH_SHORT).show();
                        isLoading.setValue(false);
                        return false;
                    }
                } else {
                    Toast.makeText(context, R.string.null_allowed_distance_error,
                            Toast.LENGTH_SHORT).show();
                    isLoading.setValue(false);
                    return false;
                }
            } else {
                Toast.makeText(context, context.getString(R.string.connect_to_department_wifi),
                        Toast.LENGTH_SHORT).show();
                isLoading.setValue(false);
                return false;
            }
        } else {
            Toast.makeText(context, R.string.returned_gps_is_null_error
                    , Toast.LENGTH_SHORT).show();
            isLoading.setValue(false);
            return false;
        }
    }

    /**
     * Entry point of a registration. With location off, it prompts and opens the location
     * settings. With no stored fix, it asks the user to retry, starts getLocation and returns
     * without saving, so the screen must call again once a fix has arrived. A mock fix is refused,
     * and otherwise the coordinates are copied and the connection checks run.
     */
    public void getEmployeeLatLng(User user, Locations selectedLocation) {
        if (isLocationEnabled()) {
            if (getCurrentLocation() == null) {
                BaseFragment.HideProgress();
                Toast.makeText(context, R.string.try_location,
                        Toast.LENGTH_SHORT).show();
                getLocation();
            } else {
                if (isMockLocationEnabled(getCurrentLocation())) {
                    BaseFragment.HideProgress();
                    Toast.makeText(context, R.string.location_is_fake, Toast.LENGTH_SHORT).show();
                } else {
                    // String.valueOf gives plain decimal text such as "24.7136", which
                    // checkLocationValidation parses back with Double.parseDouble.
                    setEmployeeLat(String.valueOf(getCurrentLocation().getLatitude()));
                    setEmployeeLng(String.valueOf(getCurrentLocation().getLongitude()));
                    saveMovementAccordingToConnectionType(user, selectedLocation);
                }
            }
        } else {
            BaseFragment.HideProgress();
            Toast.makeText(context, context.getString(R.string.turn_ou_location),
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    /**
     * Takes the last known fix at once, and also registers for updates at 60 s intervals so
     * currentLocation keeps refreshing. Every registration uses the one mLocationCallback, which
     * onCleared removes.
     */
    public void getLocation() {
        if (isLocationEnabled()) {
            // Both intervals are 60 s, so the callback fires at most once a minute; balanced
            // priority trades accuracy for power.
            LocationRequest mLocationRequest = new LocationRequest();
            //set all properties of LocationRequest
            mLocationRequest.setInterval(1000 * 60);
            mLocationRequest.setFastestInterval(1000 * 60);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

            FusedLocationProviderClient locationProvider =
                    LocationServices.getFusedLocationProviderClient(context);
            locationProvider.getLastLocation().addOnCompleteListener(task -> {
                // A failed task counts as no fix; a null result clears any fix already stored in
                // currentLocation.
                setCurrentLocation(task.isSuccessful() ? task.getResult() : null);
                if (getCurrentLocation() == null) {
                    locationProvider.requestLocationUpdates(mLocationRequest,
                            mLocationCallback, Looper.myLooper());
                }
            });
            // This registration runs at once, whatever the last-location task returns, and fixes
            // are delivered on the looper of the calling thread.
            locationProvider.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, Looper.myLooper());
        } else {
            BaseFragment.HideProgress();
            Toast.makeText(context, context.getString(R.string.turn_ou_location),
                    Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The anonymous callback holds a reference to this view model; removing it stops fixes
        // from arriving after the model is cleared.
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(mLocationCallback);
    }

    /**
     * Requests the employee's log events with the same current date as both the from and to dates,
     * so only today's entries return. Errors only stop signsProgressLoading and leave the list
     * unchanged. Both callbacks use setValue, so they must run on the main thread.
     */
    public void getTodaySigns(User user) {
        signsProgressLoading.setValue(true);
        EmployeeLogsPost employeeLogsPost = new EmployeeLogsPost();
        EmployeeLogsValue employeeLogsValue = new EmployeeLogsValue();
        employeeLogsValue.setUNT_NO(getUntNo());
        employeeLogsValue.setYR_NO(getYear());
        employeeLogsValue.setP_EMP_NO(user.getEmployeeNo());
        employeeLogsValue.setP_F_DATE(getCurrentDate());
        employeeLogsValue.setP_T_DATE(getCurrentDate());
        employeeLogsPost.setValue(employeeLogsValue);
        dashBoardProvider.getEmployeeLogs(employeeLogsPost, new OnDataProviderResponseListener<EmployeeLogsResponse>() {
            @Override
            public void onSuccess(EmployeeLogsResponse response) {
                signsProgressLoading.setValue(false);
                // Assumes the response always includes a data object, whose events become the list
                // shown on screen.
                todaySignsMutableLiveData.setValue(response.getData().getEvents());
            }

            @Override
            public void onError(Result error) {
                signsProgressLoading.setValue(false);

            }
        });
    }

    /**
     * From API 18 on, each fix reports its own mock flag. Older devices fall back to the global
     * ALLOW_MOCK_LOCATION setting, where any value other than "0" treats every fix as fake.
     */
    private boolean isMockLocationEnabled(Location location) {
        boolean isMockLocation;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            isMockLocation = location.isFromMockProvider();
        } else {
            String mockLocation = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ALLOW_MOCK_LOCATION);
            isMockLocation = !mockLocation.equalsIgnoreCase("0");
        }
        return isMockLocation;
    }

    public Location getCurrentLocation() {
        return currentLocation;
    }

    /**
     * Public, so the screen can also replace the fix; passing null makes the next
     * getEmployeeLatLng call fetch a new location before saving.
     */
    public void setCurrentLocation(Location currentLocation) {
        this.currentLocation = currentLocation;
    }

    private String getEmployeeLat() {
        return employeeLat;
    }

    private void setEmployeeLat(String employeeLat) {
        this.employeeLat = employeeLat;
    }

    private String getEmployeeLng() {
        return employeeLng;
    }

    private void setEmployeeLng(String employeeLng) {
        this.employeeLng = employeeLng;
    }

    private String getWifiIpAddress() {
        return wifiIpAddress;
    }

    private void setWifiIpAddress(String wifiIpAddress) {
        this.wifiIpAddress = wifiIpAddress;
    }

    private String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    private Bitmap getImgInserted() {
        return imgInserted;
    }

    /**
     * The photo stays here until saveNewMovement encodes it, and a null bitmap sends a null image
     * value.
     */
    public void setImgInserted(Bitmap imgInserted) {
        this.imgInserted = imgInserted;
    }

    public boolean isPickLocationStepCompleted() {
        return isPickLocationStepCompleted;
    }

    public void setPickLocationStepCompleted(boolean pickLocationStepCompleted) {
        isPickLocationStepCompleted = pickLocationStepCompleted;
    }

    public boolean isActionTypesStepCompleted() {
        return isActionTypesStepCompleted;
    }

    public void setActionTypesStepCompleted(boolean actionTypesStepCompleted) {
        isActionTypesStepCompleted = actionTypesStepCompleted;
    }

    public boolean isCaptureImageStepCompleted() {
        return isCaptureImageStepCompleted;
    }

    public void setCaptureImageStepCompleted(boolean captureImageStepCompleted) {
        isCaptureImageStepCompleted = captureImageStepCompleted;
    }

    public MutableLiveData<String> getTimeErrorMsg() {
        return timeErrorMsg;
    }

    public MutableLiveData<ResponseObject> getRegisterMovementMutableLiveData() {
        return registerMovementMutableLiveData;
    }

    public MutableLiveData<Result> getErrorMutableLiveData() {
        return errorMutableLiveData;
    }

    /**
     * The screen flips the three flags through their setters; the result is false until every one
     * is true.
     */
    public boolean areAllStepsCompleted() {
        return isPickLocationStepCompleted() && isActionTypesStepCompleted() && isCaptureImageStepCompleted();

    }

    public String getUseAttendanceLoc() {
        return useAttendanceLoc;
    }

    public void setUseAttendanceLoc(String useAttendanceLoc) {
        this.useAttendanceLoc = useAttendanceLoc;
    }

    private String getWifiMacAddress() {
        return wifiMacAddress;
    }

    private void setWifiMacAddress(String wifiMacAddress) {
        this.wifiMacAddress = wifiMacAddress;
    }

    public MutableLiveData<List<EmployeeLogEvents>> getTodaySignsMutableLiveData() {
        return todaySignsMutableLiveData;
    }

    public MutableLiveData<Boolean> getSignsProgressLoading() {
        return signsProgressLoading;
    }
}
