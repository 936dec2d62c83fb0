/*
 * Produces a per-device identifier string and stores one in a text file on external storage.
 * getDeviceSerial tries four MediaDrm schemes in a fixed order, and falls back to telephony and
 * Android settings ids when none yields a value. saveSerialFile and readSerialFile write and read
 * the same system_serial.txt path under the external storage root. Nothing here links generation
 * to storage, so callers choose that order.
 */
package com.selsavio.onyxattendance.Utilities;

import android.content.Context;
import android.media.MediaDrm;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.selsavio.onyxattendance.Application.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.security.MessageDigest;
import java.util.UUID;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class FileSerial {

    /**
     * Returns the file's whole contents, decoded in the platform default charset, or null when
     * opening or reading throws, as it does when no file has been saved.
     */
    public static String readSerialFile(){
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "Android" + File.separator
                + "data" + File.separator
                + "system" + File.separator
                + "settings";

        File file = new File(path + File.separator + "system_serial.txt");
        StringBuilder saveID = null;
        try {
            byte[] fileBytes = new byte[(int) file.length()];
            FileInputStream in = new FileInputStream(file);
            in.read(fileBytes);
            in.close();

            saveID = new StringBuilder(new String(fileBytes));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return saveID.toString();
    }

    /**
     * FileWriter without the append flag truncates the file, so only the latest uid survives; a
     * null uid is written as the text null, and failures are only printed.
     */
    public static void saveSerialFile(String uid){
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/system/settings";
        File folder = new File(path);
        if(!folder.exists()){
            folder.mkdirs();
        }
        File file = new File(path + File.separator + "system_serial.txt");
        try {
            FileWriter fw = new FileWriter(file);
            fw.append(uid);
            fw.flush();
            fw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getDeviceSerial(){
        UUID WIDEVINE_UUID =
                new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
        UUID CLEARKEY_UUID =
                new UUID(0x1077EFECC0B24D02L, 0xACE33C1E52E2FB4BL);
        UUID COMCAST_UUID =
                new UUID(0xE2719D58A985B3C9L, 0x781AB030AF78D30EL);
        UUID PLAYREADY_UUID =
                new UUID(0x9A04F07998404286L, 0xAB92E65BE0885F95L);

        // generateUUID returns null for an unsupported scheme or any other failure, and only then
        // do the nested checks try the next scheme.
        String serialNumber = generateUUID(WIDEVINE_UUID);
        if (serialNumber == null) {
            serialNumber = generateUUID(CLEARKEY_UUID);
            if (serialNumber == null) {
                serialNumber = generateUUID(COMCAST_UUID);
                if (serialNumber == null) {
                    serialNumber = generateUUID(PLAYREADY_UUID);
                }
            }
        }
        if (serialNumber == null) {
            // fall back for getting serial number.
            serialNumber = getSerial();
        }
        return serialNumber;
    }

    /**
     * Hashes the scheme's device unique id with SHA-1, then hashes those 20 bytes with MD5, and
     * hex-encodes the 16-byte digest as 32 lower-case characters, so identical id bytes always map
     * to the same string.
     */
    private static String generateUUID(UUID uuid) {

        MediaDrm md = null;
        try {
            md = new MediaDrm(uuid);
            byte[] widevineId = md.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            MessageDigest mesDigest = MessageDigest.getInstance("SHA-1");
            mesDigest.update(widevineId);
            byte[] shaDigest = mesDigest.digest();
            return new String(Hex.encodeHex(DigestUtils.md5(shaDigest)));
        } catch (Exception e) {
            return null;
        } finally {
            // Each scheme tried opens a DRM session of its own.
            if (md != null) md.release();
        }
    }

    private static String getSerial(){
        String serial = null;

        try {
            // A SecurityException, such as the one getDeviceId throws without phone-state
            // permission, skips the ANDROID_ID step as well and leaves the result null.
            TelephonyManager telephonyMgr = (TelephonyManager) App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyMgr != null) {
                serial = telephonyMgr.getDeviceId();
            }
            if (serial == null || serial.length() == 0) {
                serial = Settings.Secure.getString(App.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);

            }
        } catch (SecurityException e) {
            Log.d("SerialNumber", e.getMessage());
        }
        return serial;
    }
}
