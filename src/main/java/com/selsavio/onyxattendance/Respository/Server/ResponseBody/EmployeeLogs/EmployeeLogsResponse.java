/*
 * Adds the Data object, parsed as EmployeeLogsData, to the inherited Result; the public setter
 * also lets code build a response without Gson.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs;

import com.google.gson.annotations.SerializedName;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ResponseObject;

public class EmployeeLogsResponse extends ResponseObject {

    @SerializedName("Data")
    EmployeeLogsData data;

    public EmployeeLogsData getData() {
        return data;
    }

    public void setData(EmployeeLogsData data) {
        this.data = data;
    }
}
