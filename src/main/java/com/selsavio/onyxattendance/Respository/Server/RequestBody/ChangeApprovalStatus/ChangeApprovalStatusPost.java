/*
 * Wraps a ChangeApprovalStatusValue under the JSON key "Value". The getter lets code read or amend
 * the payload after it is set.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.ChangeApprovalStatus;

import com.google.gson.annotations.SerializedName;

public class ChangeApprovalStatusPost {
    @SerializedName("Value")
    ChangeApprovalStatusValue Value;

    public ChangeApprovalStatusValue getValue() {
        return Value;
    }

    public void setValue(ChangeApprovalStatusValue value) {
        Value = value;
    }
}
