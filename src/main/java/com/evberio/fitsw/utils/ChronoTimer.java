/*
 * Runs an interval workout timer that alternates work and rest countdowns and reports to an
 * ITimer_Interface callback. Each interval is a new CountDownTimer created by createTimer. On
 * every tick the remaining time is formatted as HH:MM:SS and sent to the callback, and a
 * notification sound plays in the last second. When an interval finishes, intervalIndex advances,
 * the callback's decreaseNumSetsOnRest is called, and changeTimer picks work for even indexes and
 * rest for odd ones. This continues until numSetsRemaining drops below zero; outside the
 * constructor and resetTimer, only the public setter and decrement method change that count.
 */
package com.evberio.fitsw.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;

import com.evberio.fitsw.interfaces.ITimer_Interface;

public class ChronoTimer {

    /**
     * Updated on each tick and used by resumeTimer to restart from the point where stopTimer left
     * off.
     */
    private long timeRemaining; // save time here
    private String time = "";


    private int updateInterval;
    private int resetUpdateInterval;

    private int working = 0;// 0 for a work interval, 1 for a rest interval
    private int numSets;// number of sets the timer will be run at
    private int resetNumSets;
    private int numSetsRemaining;

    private long workInterval;
    private long restInterval;

    private int intervalIndex = 0;// +1 every finished interval
    private boolean isRunning = false;// if the timer is running
    private boolean timerFinished = false;
    private CountDownTimer cdt;
    public static ITimer_Interface iTimerInterfacer;
    protected Context c;
    private SharedPreferences prefs;
    private String blankTime = "00:00:00";
    private MediaPlayer mp;


    public ChronoTimer(Context c,final ITimer_Interface iTimerInterfacer, int updateInterval, int numSets, long workInterval, long restInterval) {
        this.c = c;

        this.updateInterval = updateInterval;
        this.resetUpdateInterval = updateInterval;
        this.numSets = numSets;
        this.resetNumSets = numSets;
        // One fewer than numSets: for example, 3 sets start with 2 remaining, and the workout ends
        // once the count goes below 0.
        this.numSetsRemaining = numSets -1;
        // One second is added to each interval, so a 30000 ms work interval counts down from 31000
        // ms.
        this.workInterval = workInterval + 1000;
        this.restInterval = restInterval + 1000;
        this.iTimerInterfacer = iTimerInterfacer;
        this.prefs = c.getSharedPreferences(
                c.getPackageName(), Context.MODE_PRIVATE);



    }

    /**
     * Releases any earlier player and loads the sound from the timer_notification_sound
     * preference, falling back to the default notification tone. It then starts a new countdown of
     * work milliseconds, so the stored timer is already running.
     */
    private void createTimer(long work){

        if(work == 0){
            work = 1;// avoid a zero-length timer
        }
        if(this.mp!=null) {
            this.mp.release();
            this.mp = null;
        }
        Uri alarmSound =  Uri.parse(prefs.getString("timer_notification_sound",
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString()));

        this.mp = MediaPlayer.create(c, alarmSound);
        this.cdt = new CountDownTimer(work, this.updateInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                getTime(millisUntilFinished);

                timeRemaining = millisUntilFinished;

                // play the sound in the last second
                if(millisUntilFinished <= 1000){
                    // If the player could not be created earlier, creation is tried again on each
                    // last-second tick; mp stays null if it fails again.
                    if(mp != null){

                        mp.start();

                    }else{
                        Uri alarmSound =  Uri.parse(prefs.getString("timer_notification_sound",
                                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString()));

                        mp = MediaPlayer.create(c, alarmSound);
                        if(mp != null){
                            mp.start();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // Advancing the index before changeTimer is what switches between work and rest,
                // since changeTimer uses the index modulo 2.
                intervalIndex++;
                cdt.cancel();


                iTimerInterfacer.updateTimerText(blankTime);
                Log.d("Timer", "onFinish: ");

                // Called before changeTimer, so any change the callback makes to numSetsRemaining
                // is already in place when changeTimer tests it.
                iTimerInterfacer.decreaseNumSetsOnRest();
                changeTimer();

            }
        }.start();

    }

    /**
     * The first countdown is always a work interval; after it, intervalIndex + 1 decides the next
     * one, so a startIndex of 0 leads to rest next and a startIndex of 1 leads to work next.
     */
    public void startTimer(int startIndex) {
        intervalIndex = startIndex;
        working = 0;
        iTimerInterfacer.setIntervalText();
        isRunning = true;
        timerFinished = false;
        createTimer(workInterval);
        cdt.start();


    }

    public void stopTimer() {
        if (cdt != null) {
            cdt.cancel();
        }
        isRunning = false;
    }

    /**
     * Restarts from the timeRemaining captured by the last tick; after resetTimer this is a full
     * work interval, because reset sets timeRemaining to workInterval.
     */
    public void resumeTimer() {

        createTimer(timeRemaining);
        isRunning = true;
        cdt.start();

    }

    /**
     * Restores the constructor's update interval and set count, then redraws the display for a
     * full work interval. The countdown that createTimer starts is cancelled at once by the final
     * stopTimer, leaving the timer idle.
     */
    public void resetTimer() {

        stopTimer();

        this.updateInterval = this.resetUpdateInterval;
        this.numSets = this.resetNumSets;
        this.numSetsRemaining = this.numSets - 1;

        this.timeRemaining = this.workInterval;

        this.working = 0;
        this.intervalIndex = 0;
        iTimerInterfacer.setIntervalText();
        this.isRunning = false;
        this.timerFinished = false;

        createTimer(this.workInterval);
        getTime(this.workInterval );// reset to initial Text
        stopTimer();

    }

    private void changeTimer() {

        // An even index means work and an odd index means rest: after the first work interval the
        // index is 1, so a rest countdown follows.
        working = intervalIndex % 2;
        iTimerInterfacer.setIntervalText();
        if (numSetsRemaining >= 0) { // sets remain
            if (working == 0) {
                Log.i("dhl","Working currently at: " + working);
                this.createTimer(workInterval);
            } else {

                Log.i("dhl","Working currently at: " + working);
                this.createTimer(restInterval);

            }
        } else{ // Workout has finished
            isRunning = false;
            timerFinished = true;
            iTimerInterfacer.onTimerFinish();

        }
    }

    /**
     * Releases the sound player; a later tick in the last second creates it again.
     */
    public void onStop(){
        if(this.mp!=null) {
            this.mp.release();
            this.mp = null;
        }

    }

    /*
    getters
     */

    public int getNumSetsRemaining(){
        return Math.max(this.numSetsRemaining, 0);//sometimes -1
    }

    public int getMaxNumberOfSets(){
        return this.numSets;
    }

    /**
     * Returns intervalIndex modulo 2, the same parity changeTimer uses to choose rest (1) or work
     * (0).
     */
    public int getIsWorkInterval(){
        Log.d("Timer", "getIsWorkInterval: " + intervalIndex % 2);
        return this.intervalIndex % 2;
    }

    public boolean getIsRunning(){
        return this.isRunning;
    }

    public boolean getTimerFinished(){
        return this.timerFinished;
    }

    public long getTimeRemaining(){
        return this.timeRemaining;
    }

    public long getWorkInterval(){
        return this.workInterval;
    }

    public long getRestInterval(){
        return this.restInterval;
    }

    public int getIntervalIndex(){
        return this.intervalIndex;
    }


    /*
    setters
     */

    public void setNumSetsRemaining(int numSets){
        this.numSetsRemaining = numSets;
    }

    /**
     * Unlike the constructor, the setters store the value as given, without the extra second.
     */
    public void setWorkInterval(long workInterval){
        this.workInterval = workInterval;
    }

    public void setRestInterval(long restInterval){
        this.restInterval = restInterval;
    }



    public void decrementNumSetsRemaining(){
        this.numSetsRemaining--;
    }


    /*
    Formats "time" by dividing millis values and taking remainders for formats [HH][MM][SS]
     */

    private void getTime(long millis) {
        // Hours are not wrapped, so 3723000 ms becomes 01:02:03 and 90000000 ms becomes 25:00:00.
        int hours = (int) ((millis / (1000*60*60)));
        int minutes = (int) ((millis / (1000*60)) % 60);
        int seconds = (int) ((millis / 1000) % 60);

        time = String.format("%02d:%02d:%02d", hours, minutes, seconds);

        iTimerInterfacer.updateTimerText(time);
    }



}
