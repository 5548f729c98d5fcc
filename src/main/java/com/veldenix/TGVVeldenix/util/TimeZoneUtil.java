/*
 * Maps a geolocation code to a time zone: codes starting with CH in any case get Europe/Zurich,
 * and every other code gets Europe/Paris.
 */
package com.veldenix.TGVVeldenix.util;

import java.util.TimeZone;

public class TimeZoneUtil {

    public static TimeZone getTimezone(String geoLocation) {
        if(geoLocation.toUpperCase().startsWith("CH")){
            return TimeZone.getTimeZone("Europe/Zurich");
        }
        return TimeZone.getTimeZone("Europe/Paris");
    }
}
