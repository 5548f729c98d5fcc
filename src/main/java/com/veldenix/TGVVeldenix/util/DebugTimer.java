package com.veldenix.TGVVeldenix.util;

/**
 * A stopwatch for timing logs; duration is in milliseconds.
 */
public class DebugTimer {

    private long startTime;
    private long stopTime;

    public void start() {
        startTime = System.currentTimeMillis();
    }

    public void stop() {
        stopTime = System.currentTimeMillis();
    }

    public long duration() {
        return stopTime - startTime;
    }
}
