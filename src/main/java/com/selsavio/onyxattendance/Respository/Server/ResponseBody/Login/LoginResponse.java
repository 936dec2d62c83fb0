/*
 * Adds the Data object, parsed as LoginModel, to the inherited Result; getData returns null when
 * Data is absent.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.Login;

import com.google.gson.annotations.SerializedName;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ResponseObject;

public class LoginResponse extends ResponseObject {

    @SerializedName("Data")
    LoginModel data;

    public LoginModel getData() {
        return data;
    }
}
