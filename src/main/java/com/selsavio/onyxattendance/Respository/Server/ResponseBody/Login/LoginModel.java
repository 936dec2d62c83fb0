/*
 * Gson target for the login Data payload: employee configuration, a list of Locations, the
 * SHW_APPRV_SCR flag and the user number. The location list deserializes straight into the
 * local-database Locations model, so changing that model's fields changes how login JSON is read.
 * Fields have only getters, and every value stays a string with no conversion.
 */
package com.selsavio.onyxattendance.Respository.Server.ResponseBody.Login;

import com.google.gson.annotations.SerializedName;
import com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations.Locations;

import java.util.List;

public class LoginModel {

    /**
     * Null when the EMP_CONFIG key is absent from the reply.
     */
    @SerializedName("EMP_CONFIG")
    EmployeeConfiguration employeeConfiguration;

    @SerializedName("LOC_CONFIG")
    List<Locations> locationConfigurationList;

    @SerializedName("SHW_APPRV_SCR")
    String SHW_APPRV_SCR;

    @SerializedName("USR_NO")
    String userNo;

    //region Getters
    public List<Locations> getLocationConfigurationList() {
        return locationConfigurationList;
    }

    public EmployeeConfiguration getEmployeeConfiguration() {
        return employeeConfiguration;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getSHW_APPRV_SCR() {
        return SHW_APPRV_SCR;
    }

    //endregion


    public class EmployeeConfiguration {

        //region Response Wrapper Keys
        private static final String _ATTNDNC_TIMEZONE = "ATTNDNC_TIMEZONE";
        /**
         * Annotation values must be compile-time constants, so the keys live in these static final
         * strings; note that _LOCATION_FLG holds the key USE_ATTNDC_LOC despite its name.
         */
        private static final String _LOCATION_FLG = "USE_ATTNDC_LOC";
        private static final String _MOBILE_ATTNDNC_SYNC = "MOBILE_ATTNDNC_SYNC";
        private static final String _MOBILE_CPTR_IMG_TYP = "MOBILE_CPTR_IMG_TYP";
        //endregion

        @SerializedName(_ATTNDNC_TIMEZONE)
        String ATTNDNC_TIMEZONE;

        /**
         * Matches the JSON key USE_ATTNDC_LOC, so search by that key rather than by the constant's
         * name.
         */
        @SerializedName(_LOCATION_FLG)
        String USE_ATTNDC_LOC;

        @SerializedName(_MOBILE_ATTNDNC_SYNC)
        String MOBILE_ATTNDNC_SYNC;

        @SerializedName(_MOBILE_CPTR_IMG_TYP)
        String MOBILE_CPTR_IMG_TYP;


        //region Getters
        public String getUSE_ATTNDC_LOC() {
            return USE_ATTNDC_LOC;
        }

        public String getATTNDNC_TIMEZONE() {
            return ATTNDNC_TIMEZONE;
        }

        public String getMOBILE_ATTNDNC_SYNC() {
            return MOBILE_ATTNDNC_SYNC;
        }

        public String getMOBILE_CPTR_IMG_TYP() {
            return MOBILE_CPTR_IMG_TYP;
        }
        //endregion
    }
}
