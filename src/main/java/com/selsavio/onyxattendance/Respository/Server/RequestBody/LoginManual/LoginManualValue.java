/*
 * Adds P_EMP_NO, P_EMP_PSWRD and P_MOBILE_SRL to the inherited Value fields as plain strings, with
 * no trimming or validation.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.LoginManual;

import com.selsavio.onyxattendance.Respository.Server.RequestBody.Base.Value;

public class LoginManualValue extends Value  {

   String P_EMP_NO;

   String P_EMP_PSWRD;

   /**
    * P_MOBILE_SRL is also declared in DeviceDataValue, but the two classes are unrelated siblings,
    * so each copy must be set on its own.
    */
   String P_MOBILE_SRL;

    public String getP_MOBILE_SRL() {
        return P_MOBILE_SRL;
    }

    public void setP_MOBILE_SRL( String p_mobile_srl ) {
        this.P_MOBILE_SRL= p_mobile_srl;
    }

    public String getP_EMP_NO() {
        return P_EMP_NO;
    }

    public void setP_EMP_NO( String p_emp_no ) {
        this.P_EMP_NO= p_emp_no;
    }

    public String getP_EMP_PSWRD() {
        return P_EMP_PSWRD;
    }

    public void setP_EMP_PSWRD( String p_emp_pswrd ) {
        this.P_EMP_PSWRD= p_emp_pswrd;
    }

}
