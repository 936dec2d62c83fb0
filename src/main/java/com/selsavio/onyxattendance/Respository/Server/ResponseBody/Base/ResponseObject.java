/*
 * Base for server responses: Gson fills result from the JSON key Result.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base;

import com.google.gson.annotations.SerializedName;

public class ResponseObject {

    @SerializedName("Result")
    Result result;

    public Result getResult() {
        return result;
    }
}
