/*
 * Adds P_MOBILE_SRL and P_OLD_MOBILE_SRL to the inherited Value fields. With no @SerializedName,
 * their JSON keys come from the serializer's naming policy, so renaming a field can rename its
 * key.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.DeviceData;

import com.selsavio.onyxattendance.Respository.Server.RequestBody.Base.Value;

public class DeviceDataValue extends Value {
    String P_MOBILE_SRL;

    String P_OLD_MOBILE_SRL;


    public String getP_OLD_MOBILE_SRL() {
        return P_OLD_MOBILE_SRL;
    }

    public void setP_OLD_MOBILE_SRL( String p_old_mobile_srl ) {
        this.P_OLD_MOBILE_SRL= p_old_mobile_srl;
    }

    public String getP_MOBILE_SRL() {
        return P_MOBILE_SRL;
    }

    public void setP_MOBILE_SRL( String p_mobile_srl ) {
        this.P_MOBILE_SRL= p_mobile_srl;
    }
}
