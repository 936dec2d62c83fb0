/*
 * Describes one entry of the ChangeApprovals array as seven strings, each written under a JSON key
 * identical to its field name via @SerializedName. It does not extend Value, so YR_NO, UNT_NO and
 * P_LNG_NO appear only on the enclosing object, not on each entry.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.ChangeApprovalStatus;

import com.google.gson.annotations.SerializedName;

public class ChangeApprovals {

    /**
     * No field is checked for null or format. Under Gson defaults, unset fields are simply left
     * out of the entry.
     */
    @SerializedName("P_DOC_TYP")
    String P_DOC_TYP;

    @SerializedName("P_DOC_SRL")
    String P_DOC_SRL;

    /**
     * P_APPRVD_FLG uses the same key as the field of that name in ApprovalsCountValue, but the two
     * are separate strings set independently.
     */
    @SerializedName("P_APPRVD_FLG")
    String P_APPRVD_FLG;

    @SerializedName("P_APPRVD_NO")
    String P_APPRVD_NO;

    @SerializedName("P_APPRVD_SRL")
    String P_APPRVD_SRL;

    @SerializedName("P_APPRVD_DOC_DSC")
    String P_APPRVD_DOC_DSC;

    @SerializedName("P_ORDR_NO")
    String P_ORDR_NO;

    public String getP_DOC_TYP() {
        return P_DOC_TYP;
    }

    public void setP_DOC_TYP(String p_DOC_TYP) {
        this.P_DOC_TYP = p_DOC_TYP;
    }

    public String getP_DOC_SRL() {
        return P_DOC_SRL;
    }

    public void setP_DOC_SRL(String p_DOC_SRL) {
        this.P_DOC_SRL = p_DOC_SRL;
    }

    public String getP_APPRVD_FLG() {
        return P_APPRVD_FLG;
    }

    public void setP_APPRVD_FLG(String p_APPRVD_FLG) {
        this.P_APPRVD_FLG = p_APPRVD_FLG;
    }

    public String getP_APPRVD_NO() {
        return P_APPRVD_NO;
    }

    public void setP_APPRVD_NO(String p_APPRVD_NO) {
        this.P_APPRVD_NO = p_APPRVD_NO;
    }

    public String getP_APPRVD_SRL() {
        return P_APPRVD_SRL;
    }

    public void setP_APPRVD_SRL(String p_APPRVD_SRL) {
        this.P_APPRVD_SRL = p_APPRVD_SRL;
    }

    public String getP_APPRVD_DOC_DSC() {
        return P_APPRVD_DOC_DSC;
    }

    public void setP_APPRVD_DOC_DSC(String p_APPRVD_DOC_DSC) {
        this.P_APPRVD_DOC_DSC = p_APPRVD_DOC_DSC;
    }

    public String getP_ORDR_NO() {
        return P_ORDR_NO;
    }

    public void setP_ORDR_NO(String p_ORDR_NO) {
        this.P_ORDR_NO = p_ORDR_NO;
    }
}
