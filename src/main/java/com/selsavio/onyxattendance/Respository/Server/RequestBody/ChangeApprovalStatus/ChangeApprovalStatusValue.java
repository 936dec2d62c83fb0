/*
 * Pairs a P_USR_NO with a list of ChangeApprovals entries, plus the inherited Value fields. The
 * list serializes as a JSON array under "ChangeApprovals", in list order.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.ChangeApprovalStatus;

import com.google.gson.annotations.SerializedName;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.Base.Value;

import java.util.List;

public class ChangeApprovalStatusValue extends Value {

    @SerializedName("P_USR_NO")
    String P_USR_NO;

    /**
     * Under Gson defaults a null list drops this key, while an empty list sends [].
     */
    @SerializedName("ChangeApprovals")
    List<ChangeApprovals> ChangeApprovals;

    public String getP_USR_NO() {
        return P_USR_NO;
    }

    public void setP_USR_NO(String p_USR_NO) {
        this.P_USR_NO = p_USR_NO;
    }

    public List<ChangeApprovals> getChangeApprovals() {
        return ChangeApprovals;
    }

    public void setChangeApprovals(List<ChangeApprovals> changeApprovals) {
        ChangeApprovals = changeApprovals;
    }
}
