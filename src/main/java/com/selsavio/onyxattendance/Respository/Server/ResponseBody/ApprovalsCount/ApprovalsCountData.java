/*
 * Gson fills approvalCount from the JSON key ApprovalCount; the count stays a string and is never
 * parsed here.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.ApprovalsCount;

import com.google.gson.annotations.SerializedName;

public class ApprovalsCountData {

    @SerializedName("ApprovalCount")
    String approvalCount ;

    public String getApprovalCount() {
        return approvalCount;
    }

}
