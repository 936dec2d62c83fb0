/*
 * Carries employee number, password, mobile OS and mobile serial strings, adding them to the Value
 * base type. Each setter only stores its argument; nothing is checked, so null or empty values
 * pass through unchanged.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.Registration;

import com.selsavio.onyxattendance.Respository.Server.RequestBody.Base.Value;

public class RegisterValue extends Value {

    /**
     * Fields are package-private, so code in the same package can also set them directly and skip
     * the setters.
     */
    String P_EMP_NO;
    String P_EMP_PSWRD;
    String P_MOBILE_OS;
    String P_MOBILE_SRL;

    public String getP_EMP_NO() {
        return P_EMP_NO;
    }

    public void setP_EMP_NO(String p_EMP_NO) {
        P_EMP_NO = p_EMP_NO;
    }

    public String getP_MOBILE_SRL() {
        return P_MOBILE_SRL;
    }

    public void setP_MOBILE_SRL(String p_MOBILE_SRL) {
        P_MOBILE_SRL = p_MOBILE_SRL;
    }

    public String getP_EMP_PSWRD() {
        return P_EMP_PSWRD;
    }

    public void setP_EMP_PSWRD(String p_EMP_PSWRD) {
        P_EMP_PSWRD = p_EMP_PSWRD;
    }

    public String getP_MOBILE_OS() {
        return P_MOBILE_OS;
    }

    public void setP_MOBILE_OS(String p_MOBILE_OS) {
        P_MOBILE_OS = p_MOBILE_OS;
    }

}
