/*
 * Fetches approval data from the server: a count, a list, and a status change, each sent as one
 * request body. Every method hands the API call to the inherited webServiceConsumer. Each relays
 * the success object or error Result unchanged to the caller's listener, so results arrive through
 * the listener rather than as return values. Nothing is stored locally, and there is no demo
 * branch, so every call goes to the server. A single shared instance is exposed for callers.
 */
package com.selsavio.onyxattendance.Respository.DataProviders.Approvals;

import com.selsavio.onyxattendance.Respository.DataProviders.Base.BaseDataProvider;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.BaseDao.BaseDao;
import com.selsavio.onyxattendance.Respository.Server.Consumer.OnDataProviderResponseListener;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.Approvals.ApprovalsPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.ApprovalsCount.ApprovalsCountPost;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.ChangeApprovalStatus.ChangeApprovalStatusPost;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ApprovalsCount.ApprovalsCountResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.Result;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ChangeApproval.ChangeApprovalResponse;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.ReqApproval.ApprovalsResponse;

public class ApprovalsDataProvider extends BaseDataProvider<BaseDao> {
    /**
     * Created eagerly when the class loads; the field is public and not final, so any caller can
     * replace it.
     */
    public static ApprovalsDataProvider sharedInstance = new ApprovalsDataProvider();

    /**
     * Builds the count request from the given body and forwards the outcome; the wrapper listener
     * adds nothing, so success and error reach the caller exactly as callService reports them.
     */
    public void getApprovalsCount(ApprovalsCountPost approvalsCountPost, final OnDataProviderResponseListener<ApprovalsCountResponse> approvalsCountDataOnDataProviderResponseListener) {
        webServiceConsumer.callService(webServiceConsumer.getOnyxAttendAPI().GetApprovalsCount(approvalsCountPost), new OnDataProviderResponseListener<ApprovalsCountResponse>() {
            @Override
            public void onSuccess(ApprovalsCountResponse object) {
                approvalsCountDataOnDataProviderResponseListener.onSuccess(object);
            }
            @Override
            public void onError(Result result) {
                approvalsCountDataOnDataProviderResponseListener.onError(result);
            }
        });
    }

    /**
     * Same relay as getApprovalsCount, for the list request; the response object is passed through
     * without filtering or conversion.
     */
    public void getApprovalsDataList(ApprovalsPost approvalsPost, final OnDataProviderResponseListener<ApprovalsResponse> approvalsResponseOnDataProviderResponseListener) {
        webServiceConsumer.callService(webServiceConsumer.getOnyxAttendAPI().GetApprovalsDataList(approvalsPost), new OnDataProviderResponseListener<ApprovalsResponse>() {
            @Override
            public void onSuccess(ApprovalsResponse object) {
                approvalsResponseOnDataProviderResponseListener.onSuccess(object);
            }
            @Override
            public void onError(Result result) {
                approvalsResponseOnDataProviderResponseListener.onError(result);
            }
        });
    }

    /**
     * Sends the status change and relays the server's ChangeApprovalResponse or error Result to
     * the caller's listener unchanged.
     */
    public void changeApprovalsStatus(ChangeApprovalStatusPost changeApprovalStatusPost, final OnDataProviderResponseListener<ChangeApprovalResponse> changeApprovalResponseOnDataProviderResponseListener) {
        webServiceConsumer.callService(webServiceConsumer.getOnyxAttendAPI().ChangeApprovalStatus(changeApprovalStatusPost), new OnDataProviderResponseListener<ChangeApprovalResponse>() {
            @Override
            public void onSuccess(ChangeApprovalResponse object) {
                changeApprovalResponseOnDataProviderResponseListener.onSuccess(object);
            }
            @Override
            public void onError(Result result) {
                changeApprovalResponseOnDataProviderResponseListener.onError(result);
            }
        });
    }
    /**
     * None of this class's methods use a DAO, and this returns null, so callers must not
     * dereference the result.
     */
    @Override
    public BaseDao getDao() {
        return null;
    }
}
