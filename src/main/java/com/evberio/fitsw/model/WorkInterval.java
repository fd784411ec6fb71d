package com.evberio.fitsw.model;

/**
 * The timer's last work interval, kept as JSON in the preferences.
 */
public class WorkInterval {
    private int hours;
    private int minutes;
    private int seconds;

    /**
     * Takes the three parts as given. Nothing checks their range or turns 90 seconds into minutes.
     */
    public WorkInterval(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getSeconds() {
        return seconds;
    }
}
