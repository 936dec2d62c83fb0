/*
 * Wraps an ApprovalsCountValue under the JSON key "Value", so the body serializes as {"Value":
 * {...}}.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.ApprovalsCount;

import com.google.gson.annotations.SerializedName;

public class ApprovalsCountPost {
    @SerializedName("Value")
    ApprovalsCountValue Value;

    public void setValue(ApprovalsCountValue value) {
        Value = value;
    }
}
