/*
 * Adds the Data object, parsed as ApprovalsCountData, to the Result inherited from ResponseObject;
 * getApprovalsCountData returns null when Data is absent.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.ApprovalsCount;

import com.google.gson.annotations.SerializedName;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ResponseObject;

public class ApprovalsCountResponse extends ResponseObject {

    @SerializedName("Data")
    ApprovalsCountData approvalsCountData;

    public ApprovalsCountData getApprovalsCountData() {
        return approvalsCountData;
    }
}
