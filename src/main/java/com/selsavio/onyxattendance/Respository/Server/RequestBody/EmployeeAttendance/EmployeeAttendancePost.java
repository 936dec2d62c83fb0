/*
 * Wraps an EmployeeAttendanceValue in a field named Value, so the request body takes the shape
 * {"Value": {...}}.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeAttendance;

public class EmployeeAttendancePost {
    EmployeeAttendanceValue Value;

    public EmployeeAttendanceValue getValue() {
        return Value;
    }

    public void setValue( EmployeeAttendanceValue value ) {
        this.Value= value;
    }
}
