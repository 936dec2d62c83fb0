/*
 * Holds the Events array of a logs reply as a list of EmployeeLogEvents; getEvents returns null
 * when the key is missing.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.EmployeeLogs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeLogsData {


    public EmployeeLogsData() {
    }

    @SerializedName("Events")
    List<EmployeeLogEvents> Events;

    public List<EmployeeLogEvents> getEvents() {
        return Events;
    }

    public void setEvents(List<EmployeeLogEvents> events) {
        Events = events;
    }
}
