/*
 * Measures wall-clock time that can be paused and resumed. It keeps a start timestamp plus an
 * accumulated duration stored in stopTime.
 */
package com.evtetec.datg.groot.telemetry;

public final class StopWatch {
    private long startTime;
    private long stopTime;
    private boolean isRunning;

    public final long getElapsedMillis() {
        long elapsed;

        if (startTime > 0) {
            if (isRunning) {
                elapsed = System.currentTimeMillis() - startTime;
            } else {
                elapsed = stopTime;
            }
        } else {
            elapsed = 0;
        }

        return elapsed;
    }

    public final int getElapsedSeconds() {
        long elapsedSeconds = getElapsedMillis() / 1000;

        // Clamps very large values to Integer.MAX_VALUE instead of letting the cast wrap.
        return (elapsedSeconds <= Integer.MAX_VALUE) ? (int)elapsedSeconds : Integer.MAX_VALUE;
    }

    public final void reset() {
        startTime = 0;
        stopTime = 0;
        isRunning = false;
    }

    public final void start() {
        // Subtracting the accumulated stopTime moves the start back in time. For example, after
        // running 3000 ms, stopping, and starting again, the elapsed time continues from 3000.
        startTime = System.currentTimeMillis() - stopTime;
        isRunning = true;
    }

    public final void stop() {
        if (isRunning && startTime > 0) {
            stopTime = System.currentTimeMillis() - startTime;
        }

        isRunning = false;
    }
}
