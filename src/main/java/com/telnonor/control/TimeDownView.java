/*
 * Shows a days/hours/minutes/seconds countdown in four TextViews inflated from a layout. The
 * caller sets the start values with setTimes, then calls or posts run. Each run reschedules itself
 * one second later until finished is set, subtracts one second with borrowing across units, and
 * writes the four values zero-padded to two digits. When the count passes zero, every field is
 * pinned at 0 and finished is set; the next run calls the listener's onFinished and schedules no
 * further tick.
 */
package com.telnonor.control;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivarix.wofansclient.R;

import unnamed.TimeDownListener;

public class TimeDownView extends RelativeLayout implements Runnable{
    private long days;
    private long hours;
    private long minutes;
    private long seconds;
    /**
     * Holds the array passed to setTimes; the countdown decrements only the four long fields.
     */
    private int[] times;
    private boolean finished = false;
    private TimeDownListener listener = null;
    private TextView dayText;
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;

    public TimeDownView(Context context){
        super(context);
        initViews(context);
    }

    public TimeDownView(Context context, AttributeSet attrs){
        super(context, attrs);
        initViews(context);
    }

    public TimeDownView(Context context, AttributeSet attrs, int flag){
        super(context, attrs, flag);
        initViews(context);
    }

    private void  initViews(Context context){
        // Inflates the layout into this RelativeLayout; the four TextView ids must exist in it.
        View.inflate(context, R.layout.timedown,this);
        dayText = (TextView) findViewById(R.id.text_day);
        hourText = (TextView) findViewById(R.id.text_hour);
        minuteText = (TextView) findViewById(R.id.text_minute);
        secondText = (TextView) findViewById(R.id.text_second);
        Paint p = new Paint();

    }

    public TimeDownListener getListener() {
        return listener;
    }

    public int[] getTimes() {
        return times;
    }

    @Override
    public void run() {
        if(!finished) {
            // Removing pending callbacks first leaves at most one scheduled tick, even if run is
            // called again from outside.
            removeCallbacks(this);
            postDelayed(this, 1000);
        }else{

            if(listener!=null){
                listener.onFinished();
            }
        }

        // One second is subtracted with borrowing across units. For example, 1 day 00:00:00
        // becomes 0 days 23:59:59.
        seconds--;
        if(seconds<0) {
            minutes--;
            seconds = 59;
            if(minutes<0) {
                minutes = 59;
                hours--;
                if(hours<0) {
                    hours=23;
                    days--;
                    // Going below zero days means the count has ended; all fields are pinned to
                    // zero, so the display stays at 00 and later ticks cannot go negative.
                    if(days<0){
                        seconds = 0;
                        minutes = 0;
                        hours=0;
                        days=0;
                        finished = true;
                    }
                }
            }
        }

        // Values under ten get a leading zero; values of 100 days or more are shown in full.
        if(days>=10){
            dayText.setText(""+days);
        }else{
            dayText.setText("0"+days);
        }
        if(hours>=10){
            hourText.setText("" + hours);
        }else{
            hourText.setText("0"+hours);
        }
        if(minutes>=10){
            minuteText.setText(""+minutes);
        }else{
            minuteText.setText("0"+minutes);
        }
        if(seconds>=10){
            secondText.setText("" + seconds);
        }else{
            secondText.setText("0"+seconds);
        }
    }

    public void setListener(TimeDownListener listener) {
        this.listener = listener;
    }

    public void setRun(boolean run) {
    }

    /**
     * The array needs at least four entries in the order days, hours, minutes, seconds.
     */
    public void setTimes(int[] times) {
        this.times = times;
        days = times[0];
        hours = times[1];
        minutes = times[2];
        seconds = times[3];
    }
}
