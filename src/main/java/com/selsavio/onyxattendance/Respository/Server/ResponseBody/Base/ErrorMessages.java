/*
 * Turns a server Result into user-facing text by its error number. Known codes pick a localized
 * string resource from the given Context, while any other code returns the server's own message.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.Base;

import android.content.Context;

import com.selsavio.onyxattendance.R;

public class ErrorMessages {

    public static String getDefaultMessage(Context context, Result result) {
        // result must be non-null, since getErrorNumber is called on it directly.
        switch (result.getErrorNumber()) {
            case 1:
                return context.getString(R.string.no_data_found);
            // Codes 10 and 100 give the same text as the default branch. For example, error 67
            // yields the wrong_password string, while error 5 falls through to getErrorMessage.
            case 10:
                return result.getErrorMessage();
            case 65:
                return context.getString(R.string.employee_no_required);
            case 66:
                return context.getString(R.string.password_required);
            case 67:
                return context.getString(R.string.wrong_password);
            case 69:
                return context.getString(R.string.device_serial_required);
            case 70:
                return context.getString(R.string.employee_not_linked_with_device);
            case 72:
                return context.getString(R.string.error_device_number_employee);
            case 100:
                return result.getErrorMessage();
            default:
                return result.getErrorMessage();
        }
    }
}
