/*
 * Gson model for a response body: the JSON key Data becomes a RegistrationResponseModel, and every
 * other member comes from ResponseObject.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.Registration;

import com.google.gson.annotations.SerializedName;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ResponseObject;

public class RegistrationResponse extends ResponseObject {

    @SerializedName("Data")
    RegistrationResponseModel data;

    public RegistrationResponseModel getData() {
        return data;
    }
}
