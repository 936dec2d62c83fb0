package com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base;

import com.google.gson.annotations.SerializedName;

/**
 * The "Result" object of every reply: ErrNo 0 is success. Results made on the device (network or
 * parse errors) carry only a message, so their number stays 0.
 */
public class Result {

    /**
     * Gson leaves it 0 when ErrNo is missing, so such a reply counts as success.
     */
    @SerializedName("ErrNo")
    int errorNumber;

    @SerializedName("ErrMsg")
    String errorMessage;

    public int getErrorNumber() {
        return errorNumber;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * There is no setter for the number, so a result built on the device keeps 0.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
