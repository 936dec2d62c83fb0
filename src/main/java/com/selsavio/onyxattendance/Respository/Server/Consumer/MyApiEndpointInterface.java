/*
 * Declares the attendance web service endpoints as a Retrofit interface. WebServiceConsumer turns
 * it into a proxy bound to its base URL, so each method returns an unstarted Call that callService
 * later enqueues. Every POST sends its argument as a Gson-serialized JSON body and parses the
 * reply into the declared response type. getGmtTime is the only GET and the only method that takes
 * its address at call time.
 */
package com.selsavio.onyxattendance.Respository.Server.Consumer;

import com.selsavio.onyxattendance.Respository.Server.RequestBody.Approvals.ApprovalsPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.ApprovalsCount.ApprovalsCountPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.ChangeApprovalStatus.ChangeApprovalStatusPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.DeviceData.DeviceRequestData;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeAttendance.EmployeeAttendancePost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeLogs.EmployeeLogsPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.LoginManual.LoginManualPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.Registration.RegisterPost;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ApprovalsCount.ApprovalsCountResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ResponseObject;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ChangeApproval.ChangeApprovalResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.DeviceData.UserInfoResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs.EmployeeLogsResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.GmtTimeResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Login.LoginResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Registration.RegistrationResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ReqApproval.ApprovalsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MyApiEndpointInterface
{
    // Request method and URL specified in the annotation

    @GET
    Call<GmtTimeResponse> getGmtTime(@Url String urlString);

    /**
     * The POST paths have no leading slash, so Retrofit appends them after the service path; for
     * example, a base ending in "/Service.svc/" gives ".../Service.svc/SaveDeviceRequest". A
     * leading slash would instead drop the service path and resolve from the host root.
     */
    @Headers("Content-Type: application/json")
    @POST("SaveDeviceRequest")
    Call<RegistrationResponse> registerUser(@Body RegisterPost registerPost);

    @Headers("Content-Type: application/json")
    @POST("SaveEmpAttendance")
    Call<ResponseObject> saveEmpAttendance(@Body EmployeeAttendancePost employeeAttendancePost);

    @Headers("Content-Type: application/json")
    @POST("GetEmployeeLogs")
    Call<EmployeeLogsResponse> getEmployeeLogs(@Body EmployeeLogsPost employeeLogsPost);

    @Headers("Content-Type: application/json")
    @POST("GetDeviceRequestData")
    Call<UserInfoResponse> getUserInfo(@Body DeviceRequestData deviceRequestData);

    @Headers("Content-Type: application/json")
    @POST("CheckLogin")
    Call<LoginResponse> loginManual(@Body LoginManualPost loginManualPost);

    @Headers("Content-Type: application/json")
    @POST("GetApprovalsCount")
    Call<ApprovalsCountResponse> GetApprovalsCount(@Body ApprovalsCountPost approvalsCountPost);

    /**
     * ApprovalsPost wraps the filter fields of an ApprovalsValue under the JSON key "Value".
     */
    @Headers("Content-Type: application/json")
    @POST("GetApprovalsDataList")
    Call<ApprovalsResponse> GetApprovalsDataList(@Body ApprovalsPost approvalsPost);

    @Headers("Content-Type: application/json")
    @POST("ChangeApprovalStatus")
    Call<ChangeApprovalResponse> ChangeApprovalStatus(@Body ChangeApprovalStatusPost changeApprovalStatusPost);

}
