/*
 * Holds the approval-list filter fields that ApprovalsPost nests under "Value". Each field is a
 * String serialized by Gson under a key identical to its Java name. Gson also writes any fields
 * inherited from Value into the same JSON object.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.Approvals;

import com.google.gson.annotations.SerializedName;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.Base.Value;

public class ApprovalsValue extends Value
{
    /**
     * Every value, dates and row values included, is sent as a string. Nothing here sets or checks
     * the format, so callers must supply what the server expects.
     */
    @SerializedName("P_USR_NO")
    String P_USR_NO;

    @SerializedName("P_F_DATE")
    String P_F_DATE;

    @SerializedName("P_T_DATE")
    String P_T_DATE;

    @SerializedName("P_F_EMP_CODE")
    String P_F_EMP_CODE;

    @SerializedName("P_T_EMP_CODE")
    String P_T_EMP_CODE;

    @SerializedName("P_APPRVD_FLG")
    String P_APPRVD_FLG;

    /**
     * Callers must convert numeric values to strings before setting P_S_ROW and P_E_ROW. A field
     * left null is omitted from the JSON, since the converter uses Gson's default settings.
     */
    @SerializedName("P_S_ROW")
    String P_S_ROW;

    @SerializedName("P_E_ROW")
    String P_E_ROW;

    /**
     * The getters and setters give plain field access with no validation or trimming.
     */
    public  String getP_USR_NO()
    {
        return this.P_USR_NO;
    }

    public void setP_USR_NO(String p_USR_NO)
    {
        this.P_USR_NO = p_USR_NO;
    }

    public  String getP_F_DATE()
    {
        return this.P_F_DATE;
    }

    public void setP_F_DATE(String p_F_DATE)
    {
        this.P_F_DATE = p_F_DATE;
    }

    public  String getP_T_DATE()
    {
        return this.P_T_DATE;
    }

    public void setP_T_DATE(String p_T_DATE)
    {
        this.P_T_DATE = p_T_DATE;
    }

    public  String getP_F_EMP_CODE()
    {
        return this.P_F_EMP_CODE;
    }

    public void setP_F_EMP_CODE(String p_F_EMP_CODE)
    {
        this.P_F_EMP_CODE = p_F_EMP_CODE;
    }


    public  String getP_T_EMP_CODE()
    {
        return this.P_T_EMP_CODE;
    }

    public void setP_T_EMP_CODE(String p_T_EMP_CODE)
    {
        this.P_T_EMP_CODE = p_T_EMP_CODE;
    }

    public  String getP_APPRVD_FLG()
    {
        return this.P_APPRVD_FLG;
    }

    public void setP_APPRVD_FLG(String p_APPRVD_FLG)
    {
        this.P_APPRVD_FLG = p_APPRVD_FLG;
    }

    public  String getP_S_ROW()
    {
        return this.P_S_ROW;
    }

    public void setP_S_ROW(String p_S_ROW)
    {
        this.P_S_ROW = p_S_ROW;
    }

    public  String getP_E_ROW()
    {
        return this.P_E_ROW;
    }

    public void setP_E_ROW(String p_E_ROW)
    {
        this.P_E_ROW = p_E_ROW;
    }

}
