/*
 * Top of the approvals response: the Data key maps to ApprovalsData, so callers reach entries
 * through getApprovalsData().getApprovals(), and either step may return null.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.ReqApproval;

import com.google.gson.annotations.SerializedName;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ResponseObject;

public class ApprovalsResponse extends ResponseObject {

    @SerializedName("Data")
    ApprovalsData approvalsData;

    public ApprovalsData getApprovalsData() {
        return approvalsData;
    }
}
