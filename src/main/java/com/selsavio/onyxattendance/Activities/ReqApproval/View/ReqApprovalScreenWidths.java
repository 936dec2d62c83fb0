/*
 * Carries one pixel width per approval-list column. The adapter fills it and sends it through the
 * view model's LiveData to the activity, which sizes the header columns from it. The constructor
 * seeds fixed defaults, and the setters replace them.
 */
package com.selsavio.onyxattendance.Activities.ReqApproval.View;

public class ReqApprovalScreenWidths {
    private int chkbxDocNoWidth;
    private int txtEmployeeWidth;
    private int txtDateWidth;
    private int txtTimeWidth;
    private int txtStatusWidth;

    /**
     * Default widths in pixels. Together with getTotalWidths they sum to 90 + 120 + 80 + 80 + 80 =
     * 450.
     */
    public ReqApprovalScreenWidths() {
        this.chkbxDocNoWidth = 90;
        this.txtEmployeeWidth = 120;
        this.txtDateWidth = 80;
        this.txtTimeWidth = 80;
        this.txtStatusWidth = 80;
    }

    public int getChkbxDocNoWidth() {
        return chkbxDocNoWidth;
    }

    public void setChkbxDocNoWidth(int chkbxDocNoWidth) {
        this.chkbxDocNoWidth = chkbxDocNoWidth;
    }

    public int getTxtEmployeeWidth() {
        return txtEmployeeWidth;
    }

    public void setTxtEmployeeWidth(int txtEmployeeWidth) {
        this.txtEmployeeWidth = txtEmployeeWidth;
    }

    public int getTxtDateWidth() {
        return txtDateWidth;
    }

    public void setTxtDateWidth(int txtDateWidth) {
        this.txtDateWidth = txtDateWidth;
    }

    public int getTxtTimeWidth() {
        return txtTimeWidth;
    }

    public void setTxtTimeWidth(int txtTimeWidth) {
        this.txtTimeWidth = txtTimeWidth;
    }

    public int getTxtStatusWidth() {
        return txtStatusWidth;
    }

    public void setTxtStatusWidth(int txtStatusWidth) {
        this.txtStatusWidth = txtStatusWidth;
    }

    public int getTotalWidths() {
        // Adds the five column widths; with the defaults untouched it returns 450.
        return this.chkbxDocNoWidth + this.txtEmployeeWidth + this.txtDateWidth + this.txtTimeWidth + this.txtStatusWidth;
    }
}
