/*
 * Holds the app's custom permission names as string constants, grouped under a nested class so
 * callers refer to them as Manifest.permission.
 */
package com.veldenix.TGVVeldenix;

public final class Manifest {
    public static final class permission {
        public static final String A4S_READ_DATABASE="com.veldenix.TGVVeldenix.provider.A4S_READ_DATABASE";
        public static final String A4S_SEND="com.veldenix.TGVVeldenix.permission.A4S_SEND";
        public static final String A4S_WRITE_DATABASE="com.veldenix.TGVVeldenix.provider.A4S_WRITE_DATABASE";
        public static final String C2D_MESSAGE="com.veldenix.TGVVeldenix.permission.C2D_MESSAGE";
    }
}
