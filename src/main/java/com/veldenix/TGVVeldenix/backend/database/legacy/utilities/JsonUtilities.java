/*
 * Static helpers that read typed values out of an org.json JSONObject, each with its own rule for
 * a missing or bad key. A missing string gives null and a missing boolean gives false with a log
 * line. Double and long failures give null after a stack trace, while int lets the JSONException
 * reach the caller. The three date readers fetch the text through extractStringValue and parse it
 * with a SimpleDateFormat in the default locale. They return null when the key is absent or the
 * text does not match the pattern.
 */
package com.veldenix.TGVVeldenix.backend.database.legacy.utilities;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtilities {

    private static final String TAG = "JSONUtilities";

    public static boolean hasKey(JSONObject jsonObject, String key) {
        return jsonObject.has(key);
    }

    /**
     * Returns null when the key is absent, so callers must tell "missing" from a real value by a
     * null check.
     */
    public static String extractStringValue(JSONObject jsonObject, String key) throws JSONException {
        if(hasKey(jsonObject, key)) {
            try {
                // The value is turned into bytes and back into a String. If the encoding lookup
                // throws, the catch only prints the stack and the method falls through to return
                // null.
                return new String(jsonObject.getString(key).getBytes("UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * No key check here: a missing or non-numeric value throws JSONException to the caller, unlike
     * the string and boolean readers.
     */
    public static int extractIntValue(JSONObject jsonObject, String key) throws JSONException {
        return jsonObject.getInt(key);
    }

    /**
     * An absent key is logged and reported as false, so the caller sees the same result for a
     * missing key and a stored false.
     */
    public static boolean extractBooleanValue(JSONObject jsonObject, String key) throws JSONException {
        if( hasKey(jsonObject, key) )
            return jsonObject.getBoolean(key);
        else
            Log.e(TAG, "Error : jsonObject doesn't contains property " + key);

        return false;
    }

    /**
     * A missing key or a non-numeric value is caught and yields null, so callers unboxing to a
     * primitive double must check for null first.
     */
    public static Double extractDoubleValue(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getDouble(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Long extractLongValue(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Uses the caller's pattern. A null result means the key was absent, the value was JSON
     * null-free but unparsable, or a JSON error was logged.
     */
    public static Date extractDateValue(JSONObject jsonObject, String key, String format) {

        SimpleDateFormat sdf;

        Date retDate = null;

        try {
            String s = extractStringValue(jsonObject, key);
            if (s == null) return null;

            sdf = new SimpleDateFormat(format, Locale.getDefault());
            retDate = sdf.parse(s);

        } catch (ParseException e) {
            Log.e(TAG, "Error while parsing date : ");
            Log.e(TAG, e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "Error while parsing date : ");
            Log.e(TAG, e.getMessage());
        }

        return retDate;
    }

    /**
     * Picks one of two fixed patterns from the text itself, so only these two layouts can parse
     * here.
     */
    public static Date extractDateValue(JSONObject jsonObject, String key) {

        SimpleDateFormat sdf;

        Date retDate = null;

        try {
            String s = extractStringValue(jsonObject, key);
            if (s == null) return null;

            // Backslash separators are normalised to slashes first, so text written with either
            // separator takes the slash pattern below.
            s = s.replace("\\", "/");

            // Any slash selects the minute-precision pattern. Text without one must carry seconds
            // and dash separators, or parse fails and null is returned.
            if (s.contains("/")) {
                sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
            } else {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            }

            retDate = sdf.parse(s);

        } catch (ParseException e) {
            Log.e(TAG, "Error while parsing date : ");
            Log.e(TAG, e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "Error while parsing date : ");
            Log.e(TAG, e.getMessage());
        }

        return retDate;
    }

    public static Date extractDateValueGMT(JSONObject jsonObject, String key) {

        SimpleDateFormat sdf;

        Date retDate = null;

        try {
            String s = extractStringValue(jsonObject, key);
            if (s == null) return null;

            // The literal 'T' sits between date and time, and Z expects a numeric offset such as
            // +0100, so text ending in a bare letter offset fails to parse.
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());

            retDate = sdf.parse(s);

        } catch (ParseException e) {
            Log.e(TAG, "Error while parsing date : ");
            Log.e(TAG, e.getMessage());
        } catch (JSONException e) {
            Log.e(TAG, "Error while parsing date : ");
            Log.e(TAG, e.getMessage());
        }

        return retDate;
    }

}
