/*
 * Wraps a LoginManualValue in a field named Value, producing a {"Value": {...}} body.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.LoginManual;

public class LoginManualPost {
    LoginManualValue Value;

    public LoginManualValue getValue() {
        return Value;
    }

    public void setValue( LoginManualValue value ) {
        this.Value= value;
    }
}
