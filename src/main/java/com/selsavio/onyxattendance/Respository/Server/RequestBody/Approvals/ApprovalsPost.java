/*
 * Request body for GetApprovalsDataList, which Gson serializes as a JSON object with the
 * ApprovalsValue nested under "Value".
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.Approvals;

import com.google.gson.annotations.SerializedName;

public class ApprovalsPost
{
    @SerializedName("Value")
    ApprovalsValue Value;

    public void setValue(ApprovalsValue value) {
        this.Value = value;
    }

}
