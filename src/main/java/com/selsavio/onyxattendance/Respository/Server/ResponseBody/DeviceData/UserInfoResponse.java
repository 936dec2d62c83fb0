/*
 * Adds the Data object, parsed as UserInfoModel, to the inherited Result; with only a getter, code
 * outside this package cannot replace it.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.DeviceData;

import com.google.gson.annotations.SerializedName;
import com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base.ResponseObject;

public class UserInfoResponse extends ResponseObject {

    @SerializedName("Data")
    UserInfoModel userInfoModel;

    //region Getters
    public UserInfoModel getUserInfoModel() {
        return userInfoModel;
    }
    //endregion
}
