/*
 * Pairs a display label with the numeric approval flag it stands for. toString returns the label,
 * so adapters that render items through toString show it.
 */
package com.selsavio.onyxattendance.Utilities.Dialogs.ApprovalFilter;

public class ApprovalStatusType {
    String name;
    int approved_flag;

    public ApprovalStatusType(String name, int approved_flag) {
        this.name = name;
        this.approved_flag = approved_flag;
    }

    public String getName() {
        return name;
    }

    public int getApproved_flag() {
        return approved_flag;
    }

    @Override
    public String toString() {
        return name;
    }
}
