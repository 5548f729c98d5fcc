/*
 * Formats a double without a trailing .0 when whole: 3.0 gives 3, 2.5 gives 2.5.
 */
package com.veldenix.TGVVeldenix.util;

/**
 * String Tools
 */

public class StringUtil {
    public static String fmt(double d)
    {
        if(d == (long) d)
            return String.format("%d",(long)d);
        else
            return String.format("%s",d);
    }
}
