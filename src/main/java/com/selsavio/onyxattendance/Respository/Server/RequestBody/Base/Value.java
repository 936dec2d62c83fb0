/*
 * Holds three strings that each request value class here inherits, so Gson writes them beside the
 * subclass's own keys.
 */
package com.selsavio.onyxattendance.Respository.Server.RequestBody.Base;

public class Value {

    /**
     * If a subclass adds a field serialized under one of these names, Gson rejects the class.
     */
    String YR_NO;

    String UNT_NO;

    String P_LNG_NO;

    public String getP_LNG_NO() {
        return P_LNG_NO;
    }

    public void setP_LNG_NO( String p_LNG_NO ) {
        this.P_LNG_NO= p_LNG_NO;
    }

    public String getUNT_NO() {
        return UNT_NO;
    }

    public void setUNT_NO( String UNT_NO ) {
        this.UNT_NO= UNT_NO;
    }

    public String getYR_NO() {
        return YR_NO;
    }

    public void setYR_NO( String YR_NO ) {
        this.YR_NO= YR_NO;
    }
}
