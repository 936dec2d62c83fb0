/*
 * Reads the utc_datetime string from a time service reply and keeps it unparsed.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody;

import com.google.gson.annotations.SerializedName;

public class GmtTimeResponse {

    @SerializedName("utc_datetime")
    String utcDateTime;

    public String getUtcDateTime() {
        return utcDateTime;
    }
}
