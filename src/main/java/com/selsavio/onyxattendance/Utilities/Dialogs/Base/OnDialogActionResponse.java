/*
 * Callback a dialog uses to report its button choice, optionally with data.
 */
package com.selsavio.onyxattendance.Utilities.Dialogs.Base;

public interface OnDialogActionResponse<T> {
    void onPositiveButton(T data);
    void onPositiveButton();
    void onNegativeButton();
}
