/*
 * Displays how long ago an epoch-millisecond timestamp was as short relative text, updating itself
 * only when the text changes. setTime compares the timestamp with the current time in Joda-Time
 * units from largest to smallest and stops at the first unit with a positive whole count.
 */
package com.telnonor.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Seconds;
import org.joda.time.Years;

public class TimeTextView extends TextView {
 	public TimeTextView(Context context) {
		super(context);
	}

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


    /**
     * A difference of a year or more, a month or more, or more than two days shows the date as
     * "MM-dd HH:mm". Exactly two or one whole days show the Chinese words for "the day before
     * yesterday" and "yesterday". Below that it shows whole hours, minutes or seconds ago, and a
     * future time or one under a second old shows "just now". A time 90 minutes ago yields 1 hour
     * ago.
     */
    public void setTime(long ticks) {
        String time = "";

        DateTime dateTime = new DateTime(ticks);
        DateTime now = new DateTime(System.currentTimeMillis());
        int y;
        y = Years.yearsBetween(dateTime,now).getYears();
        if(y>0) {
            time = new DateTime(ticks).toString("MM-dd HH:mm");
        }else {
            y = Months.monthsBetween(dateTime, now).getMonths();
            if (y > 0) {
                time = new DateTime(ticks).toString("MM-dd HH:mm");
            } else {
                y = Days.daysBetween(dateTime, now).getDays();
                if (y > 0) {
                    if(y>7) {
                        time = new DateTime(ticks).toString("MM-dd HH:mm");
                    }else if(y>2){
                        time = new DateTime(ticks).toString("MM-dd HH:mm");
                    }else if(y>1){
                        time = "前天";
                    }else{
                        time = "昨天";
                    }
                } else {
                    y = Hours.hoursBetween(dateTime, now).getHours();
                    if (y > 0) {
                        time = y + "小时前";
                    } else {
                        y = Minutes.minutesBetween(dateTime, now).getMinutes();
                        if (y > 0) {
                            time = y + "分钟前";
                        } else {
                            y = Seconds.secondsBetween(dateTime, now).getSeconds();
                            if (y > 0) {
                                time = y + "秒前";
                            } else {
                                time = "刚刚";
                            }
                        }
                    }
                }
            }


        }
        // Leaves the text unchanged when it is identical, so periodic refreshes do not set the
        // same text again.
        if(!getText().toString().equals(time)) {
            setText(time);
        }
    }
}
