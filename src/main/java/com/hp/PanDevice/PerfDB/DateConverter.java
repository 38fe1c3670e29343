/*
 * Decodes a six-byte packed timestamp from a byte array into a Calendar and gives it back as epoch
 * milliseconds. Each DateConverter owns one Calendar that set() overwrites in place. The object
 * returned by getCalendar() is therefore live and reflects every later set() call, which main
 * relies on when it decodes two buffers into the same calendar.
 */
package com.hp.PanDevice.PerfDB;

import com.hp.PanDevice.EventLog.CBitOps;
import com.hp.PanUtils.GTrace;

import java.text.DateFormat;
import java.util.Calendar;

class DateConverter
{

    private Calendar calendar;

    DateConverter()
    {
        calendar = null;
        calendar = Calendar.getInstance();
    }

    Calendar getCalendar()
    {
        return calendar;
    }

    void set(byte buffer[], int startByte)
    {
        try
        {
            // month and year share the first two bytes; the rest take one byte each
            int month = CBitOps.getInt(buffer, startByte, 7, startByte, 4) - 1;
            int year = CBitOps.getInt(buffer, startByte, 3, startByte + 1, 0);
            int date = CBitOps.getInt(buffer, startByte + 2, 4, startByte + 2, 0);
            int hour = CBitOps.getInt(buffer, startByte + 3, 7, startByte + 3, 0);
            int minute = CBitOps.getInt(buffer, startByte + 4, 7, startByte + 4, 0);
            int second = CBitOps.getInt(buffer, startByte + 5, 7, startByte + 5, 0);
            // This call leaves MILLISECOND untouched, so getTime() keeps whatever milliseconds the
            // calendar already held.
            calendar.set(year, month, date, hour, minute, second);
        }
        catch(Exception e)
        {
            // Every field is decoded before calendar.set runs, so an exception in any decode
            // leaves the previous date in place.
            GTrace.trace(this, 0x30000008, "DateConverter:set():Exception occured converting the buffer to a valid date." + e);
        }
    }

    long getTime()
    {
        // Epoch milliseconds, with the decoded fields read in the calendar's default time zone.
        return calendar.getTime().getTime();
    }

    public static void main(String args[])
    {
        DateConverter dc = new DateConverter();
        DateFormat df = DateFormat.getInstance();
        Calendar cal = dc.getCalendar();
        byte buff1[] = {
            23, -78, 1, 0, 0, 0
        };
        dc.set(buff1, 0);
        df.setCalendar(cal);
        System.out.println("Date: " + df.format(cal.getTime()));
        System.out.println("Milliseconds(GMT - difference of 7h from Mountain Time): " + dc.getTime());
        byte buff2[] = {
            -57, -46, 31, 12, 12, 12
        };
        dc.set(buff2, 0);
        df.setCalendar(cal);
        System.out.println("Date: " + df.format(cal.getTime()));
        System.out.println("Milliseconds(GMT - difference of 7h from Mountain Time): " + dc.getTime());
    }
}
