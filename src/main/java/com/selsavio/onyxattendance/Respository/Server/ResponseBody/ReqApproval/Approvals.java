/*
 * Gson model for one approval entry. Each annotated String field takes the value of the upper-case
 * JSON key named in its annotation, and stays null when that key is absent. Beside the server
 * values, the object carries three unannotated fields, errorMsg, failed and selected, which are
 * read and changed only through their accessors. Every value, dates and times included, is held as
 * raw text with no parsing or checking.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.ReqApproval;

import com.google.gson.annotations.SerializedName;

public class Approvals {


    @SerializedName("APPRVD_SRL")
    String APPRVD_SRL;

    @SerializedName("DOC_NO")
    String DOC_NO;

    @SerializedName("DOC_TYP")
    String DOC_TYP;

    @SerializedName("DOC_SRL")
    String DOC_SRL;

    @SerializedName("EMP_NM")
    String EMP_NM;

    @SerializedName("ORDR_NO")
    String ORDR_NO;

    @SerializedName("ATTNDNC_DATE")
    String ATTNDNC_DATE;

    @SerializedName("FP_FUNC")
    String FP_FUNC;

    @SerializedName("DOC_TYP_NM")
    String DOC_TYP_NM;

    @SerializedName("APPRVD_NO_NM")
    String APPRVD_NO_NM;

    @SerializedName("ATTNDNC_TIME")
    String ATTNDNC_TIME;

    @SerializedName("TYP_NO_NM")
    String TYP_NO_NM;

    @SerializedName("APPRVD_FLG")
    String APPRVD_FLG;

    /**
     * This is the only field whose Java name differs from its key: P_APPRVD_DOC_DSC is read into
     * approvedReason and exposed by getApprovedReason and setApprovedReason.
     */
    @SerializedName("P_APPRVD_DOC_DSC")
    String approvedReason;

    @SerializedName("APPRVD_NO")
    String APPRVD_NO;

    /**
     * Starts as an empty string rather than null, because Gson builds this class through its
     * implicit no-argument constructor, which runs the initializer; a JSON key named errorMsg
     * would still overwrite it.
     */
    String errorMsg = "";

    /**
     * Defaults to false and has no annotation, so Gson fills it only when the body carries a key
     * literally named failed.
     */
    boolean failed;

    /**
     * Works like failed: it stays false unless set through setSelected or present under the key
     * selected.
     */
    boolean selected;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    /**
     * Like every other getter here, returns the stored text unchanged; this class never compares
     * or decodes the flag value.
     */
    public String getAPPRVD_FLG ( ) {
        return APPRVD_FLG;
    }

    public void setAPPRVD_FLG (String value) {
        this.APPRVD_FLG = value;
    }

    public String getAPPRVD_NO ( ) {
        return APPRVD_NO;
    }

    public void setAPPRVD_NO (String value) {
        this.APPRVD_NO = value;
    }

    public String getAPPRVD_NO_NM ( ) {
        return APPRVD_NO_NM;
    }

    public void setAPPRVD_NO_NM (String value) {
        this.APPRVD_NO_NM = value;
    }

    public String getAPPRVD_SRL ( ) {
        return APPRVD_SRL;
    }

    public void setAPPRVD_SRL (String value) {
        this.APPRVD_SRL = value;
    }

    public String getATTNDNC_DATE ( ) {
        return ATTNDNC_DATE;
    }

    public void setATTNDNC_DATE (String value) {
        this.ATTNDNC_DATE = value;
    }

    public String getATTNDNC_TIME ( ) {
        return ATTNDNC_TIME;
    }

    public void setATTNDNC_TIME (String value) {
        this.ATTNDNC_TIME = value;
    }

    public String getDOC_NO ( ) {
        return DOC_NO;
    }

    public String getApprovedReason() {
        return approvedReason;
    }

    public void setApprovedReason(String approvedReason) {
        this.approvedReason = approvedReason;
    }

    public void setDOC_NO (String value) {
        this.DOC_NO = value;
    }

    public String getDOC_TYP ( ) {
        return DOC_TYP;
    }

    public void setDOC_TYP (String value) {
        this.DOC_TYP = value;
    }

    public String getDOC_SRL ( ) {
        return DOC_SRL;
    }

    public void setDOC_SRL (String value) {
        this.DOC_SRL = value;
    }

    public String getDOC_TYP_NM ( ) {
        return DOC_TYP_NM;
    }

    public void setDOC_TYP_NM (String value) {
        this.DOC_TYP_NM = value;
    }

    public String getEMP_NM ( ) {
        return EMP_NM;
    }

    public void setEMP_NM (String value) {
        this.EMP_NM = value;
    }

    public String getORDR_NO ( ) {
        return ORDR_NO;
    }

    public void setORDR_NO (String value) {
        this.ORDR_NO = value;
    }

    public String getFP_FUNC ( ) {
        return FP_FUNC;
    }

    public void setFP_FUNC (String value) {
        this.FP_FUNC = value;
    }

    public String getTYP_NO_NM ( ) {
        return TYP_NO_NM;
    }

    public void setTYP_NO_NM (String value) {
        this.TYP_NO_NM = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
