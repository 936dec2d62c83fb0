/*
 * Room entity holding a user's record in the `User` table, keyed by a non-null employeeNo. Every
 * other column is a nullable string exposed through plain getters and setters. The one exception
 * is the ATTNDNC_TIMEZONE getter, which reports an unset value as an empty string rather than
 * null.
 */
package com.selsavio.onyxattendance.Respository.LocalDatabase.Models.User;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class User {
    @PrimaryKey
    @NonNull
    String employeeNo;

    /**
     * Each field here is a nullable text column named exactly as the field; package-private, so
     * other classes in this package can read them directly.
     */
    String USR_NO,
            employeeName,
            employeePassword,
            employeeJobName,
            ATTNDNC_TIMEZONE,
            SHW_APPRV_SCR,
            ATTNDNC_MOBILE_TYP,
            MOBILE_ATTNDNC_SYNC,
            MOBILE_CPTR_IMG_TYP,
            USE_ATTNDC_LOC;

    public String getUSR_NO() {
        return USR_NO;
    }

    public void setUSR_NO(String USR_NO) {
        this.USR_NO = USR_NO;
    }

    public String getUSE_ATTNDC_LOC() {
        return USE_ATTNDC_LOC;
    }

    public void setUSE_ATTNDC_LOC(String USE_ATTNDC_LOC) {
        this.USE_ATTNDC_LOC = USE_ATTNDC_LOC;
    }

    public String getEmployeeJobName() {
        return employeeJobName;
    }

    public void setEmployeeJobName(String employeeJobName) {
        this.employeeJobName = employeeJobName;
    }

    public String getATTNDNC_MOBILE_TYP() {
        return ATTNDNC_MOBILE_TYP;
    }

    public void setATTNDNC_MOBILE_TYP(String ATTNDNC_MOBILE_TYP) {
        this.ATTNDNC_MOBILE_TYP = ATTNDNC_MOBILE_TYP;
    }

    public String getMOBILE_ATTNDNC_SYNC() {
        return MOBILE_ATTNDNC_SYNC;
    }

    public void setMOBILE_ATTNDNC_SYNC(String MOBILE_ATTNDNC_SYNC) {
        this.MOBILE_ATTNDNC_SYNC = MOBILE_ATTNDNC_SYNC;
    }

    public String getMOBILE_CPTR_IMG_TYP() {
        return MOBILE_CPTR_IMG_TYP;
    }

    public void setMOBILE_CPTR_IMG_TYP(String MOBILE_CPTR_IMG_TYP) {
        this.MOBILE_CPTR_IMG_TYP = MOBILE_CPTR_IMG_TYP;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeePassword() {
        return employeePassword;
    }

    public void setEmployeePassword(String employeePassword) {
        this.employeePassword = employeePassword;
    }

    public String getATTNDNC_TIMEZONE() {
        // Returns "" in place of null so callers can call string methods on the result without a
        // null check; other getters return null as stored.
        return ATTNDNC_TIMEZONE == null ? "" : ATTNDNC_TIMEZONE;
    }

    public void setATTNDNC_TIMEZONE(String ATTNDNC_TIMEZONE) {
        this.ATTNDNC_TIMEZONE = ATTNDNC_TIMEZONE;
    }

    public String getSHW_APPRV_SCR() {
        return SHW_APPRV_SCR;
    }

    public void setSHW_APPRV_SCR(String SHW_APPRV_SCR) {
        this.SHW_APPRV_SCR = SHW_APPRV_SCR;
    }
}
