/*
 * Gson fills changeResults from the ChangeResults array; the list is null, not empty, when that
 * key is missing.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.ChangeApproval;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChangeApprovalsData {

    @SerializedName("ChangeResults")
    List<ChangeResults> changeResults;

    public List<ChangeResults> getChangeResults() {
        return changeResults;
    }
}
