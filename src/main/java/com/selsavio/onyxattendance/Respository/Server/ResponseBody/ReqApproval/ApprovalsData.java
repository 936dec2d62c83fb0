/*
 * Gson model for the Data object: its Approvals array becomes a list of Approvals, which is null
 * when the key is missing.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.ReqApproval;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApprovalsData {

    @SerializedName("Approvals")
    List<Approvals> approvals;

    public List<Approvals> getApprovals() {
        return approvals;
    }
}
