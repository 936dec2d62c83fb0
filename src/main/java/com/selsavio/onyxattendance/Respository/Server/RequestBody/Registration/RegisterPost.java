/*
 * Holds one RegisterValue in a field named Value, with a getter and setter.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.Registration;

public class RegisterPost {

    RegisterValue Value;

    public RegisterValue getValue() {
        return Value;
    }

    public void setValue(RegisterValue value) {
        Value = value;
    }
}
