/*
 * One entry of a change-approval reply, pairing the DOC_SRL and EXP_MSG strings; both are
 * read-only once Gson fills them.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.ChangeApproval;

import com.google.gson.annotations.SerializedName;

public class ChangeResults {

    @SerializedName("DOC_SRL")
    private String DOC_SRL;

    @SerializedName("EXP_MSG")
    private String EXP_MSG;


    public String getDOC_SRL() {
        return DOC_SRL;
    }

    public String getEXP_MSG() {
        return EXP_MSG;
    }
}
