/*
 * Describes a maintenance window parsed by fastjson, with start and end times in epoch
 * milliseconds and remarks. It reports whether no window is set, builds display text, and checks
 * whether the current time falls inside the window.
 */
package com.obronia.repository.data.model.response.repository.mallwin.resource;

import com.alibaba.fastjson.annotation.JSONField;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ModuleRepairModel {

    @JSONField(name = "startTime")
    public long startTime;
    @JSONField(name = "endTime")
    public long endTime;
    @JSONField(name = "remarks")
    public String remarks;


    /**
     * True only when both times are zero; a window with one time set is not empty.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean isEmpty() {
        return (startTime == 0 && endTime == 0);
    }

    /**
     * The date range line is added only when both times are positive and end is after start. The
     * text then starts with a newline, the two dates as "yyyy.MM.dd HH:mm" joined by " - " and
     * another newline, then remarks; otherwise it is a newline and remarks alone.
     */
    @JSONField(deserialize = false, serialize = false)
    public CharSequence getFormatInfo() {
        String time = "";
        if (startTime > 0 && endTime > 0 && endTime > startTime) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(startTime);
            Date start = calendar.getTime();
            calendar.setTimeInMillis(endTime);
            Date end = calendar.getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            time = String.format("%s - %s\n", format.format(start), format.format(end));
        }
        return String.format("\n%s%s", time, remarks);
    }

    /**
     * Both bounds are exclusive, so at exactly startTime or endTime, or for an invalid window,
     * this returns false.
     */
    @JSONField(deserialize = false, serialize = false)
    public boolean inRepairTime() {
        long time = System.currentTimeMillis();
        if (startTime > 0 && endTime > 0 && endTime > startTime
                && time > startTime && time < endTime) {
            return true;
        }

        return false;
    }
}
