/*
 * Builds a logs request from the stored unit, year and language, the employee number and the date
 * range, and sends it through the dashboard provider. Replies go to one of two LiveData: the event
 * list, which is never null, or the error result, with the loading flag cleared either way. The
 * from-date and movement type are filter state kept here between requests, and resetFilter
 * restores both.
 */
package com.selsavio.onyxattendance.Activities.HistoryLogs.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selsavio.onyxattendance.Activities.Base.ViewModel.BaseViewModel;
import com.selsavio.onyxattendance.Respository.DataProviders.DashBoard.DashBoardProvider;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeLogs.EmployeeLogsPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeLogs.EmployeeLogsValue;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs.EmployeeLogEvents;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs.EmployeeLogsResponse;
import com.selsavio.onyxattendance.Utilities.Dialogs.HistoryFilter.HistoryFilterDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the employee's logs from the filter's from-date (today by default) to today.
 */
public class HistoryLogsViewModel extends BaseViewModel {
    private MutableLiveData<List<EmployeeLogEvents>> eventsMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Result> logsErrorMutableLiveData = new MutableLiveData<>();
    private DashBoardProvider dashBoardProvider;
    /**
     * Null means no type is chosen; getEmployeeLogs does not send it.
     */
    private HistoryFilterDialog.MovementType movementType;
    /**
     * A dd/MM/yyyy string as produced by getCurrentDate, so the from-date and to-date share one
     * format.
     */
    private String fromDate;
    /**
     * Must be set before getEmployeeLogs; otherwise P_EMP_NO is sent as null.
     */
    private String employeeNo;

    public HistoryLogsViewModel(@NonNull Application application) {
        super(application);
        dashBoardProvider = new DashBoardProvider();
        fromDate = getCurrentDate();
    }

    public void getEmployeeLogs() {
        // setValue requires the main thread, so getEmployeeLogs must be called from it.
        isLoading.setValue(true);
        EmployeeLogsPost employeeLogsPost = new EmployeeLogsPost();
        EmployeeLogsValue employeeLogsValue = new EmployeeLogsValue();
        employeeLogsValue.setUNT_NO(getUntNo());
        employeeLogsValue.setYR_NO(getYear());
        employeeLogsValue.setP_LNG_NO(getDeviceLanguage());
        employeeLogsValue.setP_EMP_NO(employeeNo);
        employeeLogsValue.setP_F_DATE(fromDate);
        // The end of the range is recomputed on every call, so the default from-date gives a
        // one-day range, today to today.
        employeeLogsValue.setP_T_DATE(getCurrentDate());
        employeeLogsPost.setValue(employeeLogsValue);
        dashBoardProvider.getEmployeeLogs(employeeLogsPost, new OnDataProviderResponseListener<EmployeeLogsResponse>() {
            @Override
            public void onSuccess(EmployeeLogsResponse response) {
                isLoading.setValue(false);
                // A reply without data or without events becomes an empty list, so observers can
                // iterate without null checks.
                List<EmployeeLogEvents> events = response.getData() != null ? response.getData().getEvents() : null;
                eventsMutableLiveData.setValue(events != null ? events : new ArrayList<>());
            }

            @Override
            public void onError(Result error) {
                isLoading.setValue(false);
                // Errors use their own LiveData, so a failed reload leaves the last list in place.
                logsErrorMutableLiveData.setValue(error);
            }
        });
    }

    /**
     * Back to the defaults: every movement type, from today.
     */
    public void resetFilter() {
        movementType = null;
        fromDate = getCurrentDate();
    }

    public MutableLiveData<List<EmployeeLogEvents>> getEventsMutableLiveData() {
        return eventsMutableLiveData;
    }

    public MutableLiveData<Result> getLogsErrorMutableLiveData() {
        return logsErrorMutableLiveData;
    }

    public HistoryFilterDialog.MovementType getMovementType() {
        return movementType;
    }

    public void setMovementType(HistoryFilterDialog.MovementType movementType) {
        this.movementType = movementType;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }
}
