/*
 * Wraps an EmployeeLogsValue in a field named Value, producing a {"Value": {...}} body.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.EmployeeLogs;

public class EmployeeLogsPost {
    EmployeeLogsValue Value;

    public EmployeeLogsValue getValue() {
        return Value;
    }

    public void setValue( EmployeeLogsValue value ) {
        this.Value= value;
    }
}
