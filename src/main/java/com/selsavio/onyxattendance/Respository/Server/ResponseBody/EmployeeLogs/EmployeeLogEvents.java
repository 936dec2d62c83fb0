/*
 * One attendance log event with date, time and FP_FUNC_BTN strings, filled by Gson from keys that
 * match the field names.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs;

import com.google.gson.annotations.SerializedName;

public class EmployeeLogEvents {


    /**
     * The explicit no-argument constructor lets Gson and callers create an empty event and fill it
     * through the setters.
     */
    public EmployeeLogEvents() {
    }

    /**
     * Date and time arrive as separate strings and are stored unparsed.
     */
    @SerializedName("ATTNDNC_DATE")
    String ATTNDNC_DATE;
    @SerializedName("ATTNDNC_TIME")
    String ATTNDNC_TIME;
    @SerializedName("FP_FUNC_BTN")
    String FP_FUNC_BTN;

    public String getATTNDNC_DATE() {
        return ATTNDNC_DATE;
    }

    public void setATTNDNC_DATE(String ATTNDNC_DATE) {
        this.ATTNDNC_DATE = ATTNDNC_DATE;
    }

    public String getATTNDNC_TIME() {
        return ATTNDNC_TIME;
    }

    public void setATTNDNC_TIME(String ATTNDNC_TIME) {
        this.ATTNDNC_TIME = ATTNDNC_TIME;
    }

    public String getFP_FUNC_BTN() {
        return FP_FUNC_BTN;
    }

    public void setFP_FUNC_BTN(String FP_FUNC_BTN) {
        this.FP_FUNC_BTN = FP_FUNC_BTN;
    }
}
