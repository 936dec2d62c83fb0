/*
 * Gson target for the user info Data object, mapping EMP_JOB_NM, EMP_NM and EMP_NO to readable
 * field names while CNFRM_FLG and ATTNDNC_MOBILE_TYP keep their JSON names.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.DeviceData;

import com.google.gson.annotations.SerializedName;

public class UserInfoModel {

    @SerializedName("EMP_JOB_NM")
    String employeeJobName;

    @SerializedName("EMP_NM")
    String employeeName;

    @SerializedName("EMP_NO")
    String employeeNumber;

    /**
     * Kept as the raw string from the JSON; nothing here converts it to a boolean.
     */
    @SerializedName("CNFRM_FLG")
    String CNFRM_FLG;

    @SerializedName("ATTNDNC_MOBILE_TYP")
    String ATTNDNC_MOBILE_TYP;


    //region Getters

    public String getCNFRM_FLG() {
        return CNFRM_FLG;
    }

    public String getEmployeeJobName() {
        return employeeJobName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public String getATTNDNC_MOBILE_TYP() {
        return ATTNDNC_MOBILE_TYP;
    }

    //endregion
}
