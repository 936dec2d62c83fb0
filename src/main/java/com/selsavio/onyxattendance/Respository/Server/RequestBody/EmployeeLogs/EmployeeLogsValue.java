/*
 * Adds P_EMP_NO, P_F_DATE and P_T_DATE to the inherited Value fields. All three are plain strings
 * set and read without parsing, so the date pair is not checked for format or order.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeLogs;

import com.selsavio.onyxattendance.Respository.Server.RequestBody.Base.Value;

public class EmployeeLogsValue extends Value {
    String P_EMP_NO;

    String P_F_DATE;

    String P_T_DATE;

    public String getP_EMP_NO() {
        return P_EMP_NO;
    }

    public void setP_EMP_NO( String p_emp_no ) {
        this.P_EMP_NO= p_emp_no;
    }

    public String getP_F_DATE() {
        return P_F_DATE;
    }

    public void setP_F_DATE( String p_f_date ) {
        this.P_F_DATE= p_f_date;
    }

    public String getP_T_DATE() {
        return P_T_DATE;
    }

    public void setP_T_DATE( String p_t_date ) {
        this.P_T_DATE= p_t_date;
    }
}
