/*
 * Carries the request parameters as flat strings. At serialization they merge with the YR_NO,
 * UNT_NO and P_LNG_NO fields inherited from Value into one JSON object. Each field has an explicit
 * @SerializedName equal to its Java name, so renaming a field in Java does not change its JSON
 * key.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.ApprovalsCount;

import com.google.gson.annotations.SerializedName;
import com.selsavio.onyxattendance.Respository.Server.RequestBody.Base.Value;

public class ApprovalsCountValue extends Value {
    @SerializedName("P_USR_NO")
    String P_USR_NO;

    /**
     * P_F_DATE and P_T_DATE are stored verbatim, with no parsing or order check, so callers must
     * supply them already in the text form the server expects.
     */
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

    public String getP_USR_NO() {
        return P_USR_NO;
    }

    public void setP_USR_NO(String p_USR_NO) {
        this.P_USR_NO = p_USR_NO;
    }

    public String getP_F_DATE() {
        return P_F_DATE;
    }

    public void setP_F_DATE(String p_F_DATE) {
        this.P_F_DATE = p_F_DATE;
    }

    public String getP_T_DATE() {
        return P_T_DATE;
    }

    public void setP_T_DATE(String p_T_DATE) {
        this.P_T_DATE = p_T_DATE;
    }

    public String getP_F_EMP_CODE() {
        return P_F_EMP_CODE;
    }

    public void setP_F_EMP_CODE(String p_F_EMP_CODE) {
        this.P_F_EMP_CODE = p_F_EMP_CODE;
    }

    public String getP_T_EMP_CODE() {
        return P_T_EMP_CODE;
    }

    public void setP_T_EMP_CODE(String p_T_EMP_CODE) {
        this.P_T_EMP_CODE = p_T_EMP_CODE;
    }

    public String getP_APPRVD_FLG() {
        return P_APPRVD_FLG;
    }

    public void setP_APPRVD_FLG(String p_APPRVD_FLG) {
        this.P_APPRVD_FLG = p_APPRVD_FLG;
    }
}
