/*
 * Collects eight strings for one submitted record on top of the inherited Value fields, in a flat
 * object. Its unannotated fields take their JSON keys from the serializer's naming policy. Every
 * value, including the date, time and coordinates, is stored as text, so callers must format
 * numbers and dates before setting them.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeAttendance;

import com.selsavio.onyxattendance.Respository.Server.RequestBody.Base.Value;

public class EmployeeAttendanceValue extends Value {
    String P_EMP_NO ;

    String P_ATTNDNC_DATE;

    String P_ATTNDNC_TIME;

    /**
     * P_GPS_LNGTUD and P_GPS_LATTUD are independent strings with no range check, so a swapped pair
     * goes unnoticed here.
     */
    String P_GPS_LNGTUD;

    String P_GPS_LATTUD;

    String P_LOC_NO;

    String P_FP_FUNC_BTN;

    /**
     * ImageValue is the only field without the P_ prefix. It holds one string of any length, which
     * goes into the body unchanged.
     */
    String ImageValue;

    public String getP_EMP_NO() {
        return P_EMP_NO;
    }

    public void setP_EMP_NO( String p_emp_no ) {
        this.P_EMP_NO= p_emp_no;
    }

    public String getP_ATTNDNC_DATE() {
        return P_ATTNDNC_DATE;
    }

    public void setP_ATTNDNC_DATE( String p_attndnc_date ) {
        this.P_ATTNDNC_DATE= p_attndnc_date;
    }

    public String getP_ATTNDNC_TIME() {
        return P_ATTNDNC_TIME;
    }

    public void setP_ATTNDNC_TIME( String p_attndnc_time ) {
        this.P_ATTNDNC_TIME= p_attndnc_time;
    }

    public String getP_GPS_LNGTUD() {
        return P_GPS_LNGTUD;
    }

    public void setP_GPS_LNGTUD( String p_gps_lngtud ) {
        this.P_GPS_LNGTUD= p_gps_lngtud;
    }

    public String getP_GPS_LATTUD() {
        return P_GPS_LATTUD;
    }

    public void setP_GPS_LATTUD( String p_gps_lattud ) {
        this.P_GPS_LATTUD= p_gps_lattud;
    }

    public String getP_LOC_NO() {
        return P_LOC_NO;
    }

    public void setP_LOC_NO( String p_loc_no ) {
        this.P_LOC_NO= p_loc_no;
    }

    public String getP_FP_FUNC_BTN() {
        return P_FP_FUNC_BTN;
    }

    public void setP_FP_FUNC_BTN( String p_fp_func_btn ) {
        this.P_FP_FUNC_BTN= p_fp_func_btn;
    }

    public String getImageValue() {
        return ImageValue;
    }

    public void setImageValue( String imageValue ) {
        this.ImageValue= imageValue;
    }
}
