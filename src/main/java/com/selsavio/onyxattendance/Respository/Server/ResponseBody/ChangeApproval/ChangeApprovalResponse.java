/*
 * Pairs the inherited Result with the Data object, parsed as ChangeApprovalsData, which holds
 * per-document change results.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.ChangeApproval;

import com.google.gson.annotations.SerializedName;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ResponseObject;

public class ChangeApprovalResponse extends ResponseObject {
    @SerializedName("Data")
    ChangeApprovalsData data;

    public ChangeApprovalsData getData() {
        return data;
    }
}
