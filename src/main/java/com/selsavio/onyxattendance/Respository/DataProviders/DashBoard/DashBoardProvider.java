/*
 * Fetches the employee's attendance logs, posts a new attendance record, and reads the current
 * time from a public time service. Log requests return a fixed two-event response in demo mode
 * instead of calling the server, while the attendance post always goes to the server. The log and
 * attendance calls go through the inherited webServiceConsumer and relay its result unchanged. The
 * time request is enqueued directly with Retrofit and turns HTTP or network failures into a Result
 * itself. Nothing is kept locally.
 */
package com.selsavio.onyxattendance.Respository.DataProviders.DashBoard;

import com.google.gson.Gson;
import com.selsavio.onyxattendance.Activities.Base.View.BaseActivity;
import com.selsavio.onyxattendance.Activities.Base.View.BaseFragment;
import com.selsavio.onyxattendance.R;
import com.selsavio.onyxattendance.Respository.DataProviders.Base.BaseDataProvider;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.BaseDao.BaseDao;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeAttendance.EmployeeAttendancePost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeLogs.EmployeeLogsPost;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ResponseObject;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs.EmployeeLogsResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.GmtTimeResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardProvider extends BaseDataProvider<BaseDao> {

    public void getEmployeeLogs(EmployeeLogsPost employeeLogsPost, final OnDataProviderResponseListener<EmployeeLogsResponse> responseListener) {
        // In demo mode the listener is called synchronously on the calling thread, before this
        // method returns, and no request is made.
        if (BaseActivity.isDemo()){
            // Canned response parsed with Gson: two events on the same date, one with FP_FUNC_BTN
            // "1" at 9:00:00 and one with "2" at 17:30:00, plus ErrNo 0.
            EmployeeLogsResponse data = new Gson().fromJson("{ \"Data\": { \"Events\": [ { \"ATTNDNC_DATE\": \"31/03/2020\", \"ATTNDNC_TIME\": \"9:00:00\", \"FP_FUNC_BTN\": \"1\" }, { \"ATTNDNC_DATE\": \"31/03/2020\", \"ATTNDNC_TIME\": \"17:30:00\", \"FP_FUNC_BTN\": \"2\" } ] }, \"Result\": { \"ErrMsg\": \"The operation accomplished successfully.\", \"ErrNo\": 0 } }"
                    ,EmployeeLogsResponse.class);

            responseListener.onSuccess(data);
          // Returning here keeps the real request below from also being sent and the listener from
          // being called twice.
          return;
        }
        webServiceConsumer.callService(webServiceConsumer.getOnyxAttendAPI().getEmployeeLogs(employeeLogsPost), new OnDataProviderResponseListener<EmployeeLogsResponse>() {
            @Override
            public void onSuccess(EmployeeLogsResponse object) {
                responseListener.onSuccess(object);
            }
            @Override
            public void onError(Result result) {
                responseListener.onError(result);
            }
        });
    }

    /**
     * Returns null; no method here reads or writes local data.
     */
    @Override
    public BaseDao getDao() {
        return null;
    }

    /**
     * Has no demo branch, so it contacts the server in demo mode as well.
     */
    public void saveEmpAttendance(EmployeeAttendancePost employeeAttendancePost, final OnDataProviderResponseListener<ResponseObject> empAttendanceResponseOnDataProviderResponseListener) {
        webServiceConsumer.callService(webServiceConsumer.getOnyxAttendAPI().saveEmpAttendance(employeeAttendancePost), new OnDataProviderResponseListener<ResponseObject>() {
            @Override
            public void onSuccess(ResponseObject object) {
                empAttendanceResponseOnDataProviderResponseListener.onSuccess(object);
            }
            @Override
            public void onError(Result result) {
                empAttendanceResponseOnDataProviderResponseListener.onError(result);
            }
        });
    }

    public void getGmtTime(final OnDataProviderResponseListener<GmtTimeResponse> onDataProviderResponseListener) {
        // Skips callService and enqueues the Retrofit call itself, passing a full URL to the API
        // method, so failures must be converted into a Result here.
        webServiceConsumer.getOnyxAttendAPI().getGmtTime("http://worldtimeapi.org/api/ip").enqueue(new Callback<GmtTimeResponse>() {
            @Override
            public void onResponse(Call<GmtTimeResponse> call, Response<GmtTimeResponse> response) {
                // isSuccessful covers HTTP 2xx only; the body is passed on as-is and can be null
                // for a 2xx reply with no content.
                if (response.isSuccessful()){
                    GmtTimeResponse result = response.body();
                    onDataProviderResponseListener.onSuccess(result);
                }
                else {
                    // For a non-2xx status the server's body is ignored and a localized message
                    // from the inherited context is used instead.
                    Result result = new Result();
                    result.setErrorMessage(context.getString(R.string.error_in_gmt));
                    onDataProviderResponseListener.onError(result);
                }
                // The progress indicator is hidden after the listener runs, on both the success
                // and error branches.
                BaseFragment.HideProgress();
            }

            @Override
            public void onFailure(Call<GmtTimeResponse> call, Throwable t) {
                Result result = new Result();
                // Network or conversion failures land here; getLocalizedMessage may return null,
                // so the Result message can be null.
                result.setErrorMessage(t.getLocalizedMessage());
                onDataProviderResponseListener.onError(result);
                BaseFragment.HideProgress();
            }
        });
    }
}
