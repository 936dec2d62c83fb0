package com.selsavio.onyxattendance.Respository.LocalDatabase.Models.Locations;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One allowed attendance location: a LOC_CONFIG row of the login reply and a row of the Locations
 * table. Every value is kept as text; isSelected is the screen's pick and is not sent by the server.
 */
@Entity
public class Locations {

    /**
     * The primary key; writing a location with a stored LOC_NO replaces that row, since BaseDao
     * inserts replace.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("LOC_NO")
    String LOC_NO;

    /**
     * The allowed distance as the server sends it; it is stored as text and readers parse it.
     */
    @SerializedName("ALLW_DSTNC_GPS")
    String ALLW_DSTNC_GPS;

    /**
     * "0" no check, "1" GPS distance, "2" Wi-Fi, "3" GPS and Wi-Fi.
     */
    @SerializedName("CONN_TYP")
    String CONN_TYP;

    /**
     * Latitude (Y) and longitude (X) arrive and are stored as text; readers must parse them.
     */
    @SerializedName("GPS_LATITD_Y")
    String GPS_LATITD_Y;

    @SerializedName("GPS_LNGITD_X")
    String GPS_LNGITD_X;

    @SerializedName("LOC_NETWRK_IP")
    String LOC_NETWRK_IP;

    @SerializedName("LOC_NM")
    String LOC_NM;

    /**
     * Room stores it as a column like the other fields; Gson leaves it false when a reply is
     * parsed.
     */
    boolean isSelected;

    public String getLOC_NO() {
        return LOC_NO;
    }

    public void setLOC_NO(String LOC_NO) {
        this.LOC_NO = LOC_NO;
    }

    public String getALLW_DSTNC_GPS() {
        return ALLW_DSTNC_GPS;
    }

    public void setALLW_DSTNC_GPS(String ALLW_DSTNC_GPS) {
        this.ALLW_DSTNC_GPS = ALLW_DSTNC_GPS;
    }

    public String getCONN_TYP() {
        return CONN_TYP;
    }

    public void setCONN_TYP(String CONN_TYP) {
        this.CONN_TYP = CONN_TYP;
    }

    public String getGPS_LATITD_Y() {
        return GPS_LATITD_Y;
    }

    public void setGPS_LATITD_Y(String GPS_LATITD_Y) {
        this.GPS_LATITD_Y = GPS_LATITD_Y;
    }

    public String getGPS_LNGITD_X() {
        return GPS_LNGITD_X;
    }

    public void setGPS_LNGITD_X(String GPS_LNGITD_X) {
        this.GPS_LNGITD_X = GPS_LNGITD_X;
    }

    public String getLOC_NETWRK_IP() {
        return LOC_NETWRK_IP;
    }

    public void setLOC_NETWRK_IP(String LOC_NETWRK_IP) {
        this.LOC_NETWRK_IP = LOC_NETWRK_IP;
    }

    public String getLOC_NM() {
        return LOC_NM;
    }

    public void setLOC_NM(String LOC_NM) {
        this.LOC_NM = LOC_NM;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
