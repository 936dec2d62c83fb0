/*
 * Wraps a DeviceDataValue in a field named Value, giving a {"Value": {...}} body.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.DeviceData;

public class DeviceRequestData {
    DeviceDataValue Value;

    public DeviceDataValue getValue() {
        return Value;
    }

    public void setValue( DeviceDataValue value ) {
        this.Value= value;
    }
}
