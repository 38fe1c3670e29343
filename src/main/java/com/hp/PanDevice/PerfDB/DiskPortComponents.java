/*
 * Finds the disk FRU IDs recorded in the newest readable disk-port performance log for a device
 * within a date range. currentComponents asks PerfLogMgr for the log path of one day and opens
 * that file through PerfLogAccess. It reads only the last record and lets DiskLogsStatistics split
 * it into header and statistic data. A missing or unreadable file, or one with no last record,
 * moves the search back one day. The first record found decides the result: a bad header, an
 * unsupported revision or missing data ends the search with an empty Vector instead of trying
 * older files.
 */
package com.hp.PanDevice.PerfDB;

import com.hp.PanDevice.EventLog.DiskLogsLogHeader;
import com.hp.PanDevice.EventLog.DiskLogsStatisticData;
import com.hp.PanDevice.EventLog.DiskLogsStatistics;
import com.hp.PanDevice.EventLog.PerfLogAccess;
import com.hp.PanDevice.EventLog.PerfLogMgr;
import com.hp.PanUtils.GTrace;

import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

public class DiskPortComponents
{

    public DiskPortComponents()
    {
    }

    /**
     * range[0] is the oldest and range[1] the newest time to search, and both must be non-null.
     * The result is never null: it holds the FRU IDs in record order, or it is empty when nothing
     * usable was found.
     */
    public Vector currentComponents(String uid, Date range[], int categoryName)
    {
        PerfLogMgr plm = new PerfLogMgr("diskPortLogs.log");
        DiskLogsStatistics dls = new DiskLogsStatistics();
        DiskLogsLogHeader diskLogsLogHeader = null;
        DiskLogsStatisticData dlsd = null;
        Date oldestDate = range[0];
        Date latestDate = range[1];
        boolean createDir = false;
        boolean search = true;
        // Initial capacity only; the Vector is trimmed to its real size before it is returned.
        Vector components = new Vector(15);
        // This one empty Vector serves every failure return of this call.
        Vector noComponents = new Vector();
        int DECREMENTHRS = -24;
        Calendar cal = Calendar.getInstance();
        GTrace.trace(this, 8, "DiskPortComponents:currentComponents:entry");
        // step back one day at a time until a readable log is found or the range is exhausted
        while(search)
        {
            long latestTime = latestDate.getTime();
            String logPathName = plm.buildFullPathname(uid, latestTime, createDir);
            File logFile = new File(logPathName);
            if(logFile.exists() && logFile.canRead())
            {
                PerfLogAccess pla = new PerfLogAccess(logFile);
                if(pla.logOpen("r"))
                {
                    // The log is closed right after its last record is read, so the file is
                    // released before any of the early returns below.
                    byte lastRec[] = pla.lastRecord();
                    pla.logClose();
                    if(lastRec != null)
                    {
                        dls.extractLogDataAndHeader(lastRec);
                        diskLogsLogHeader = dls.getDiskLogsLogHeader();
                        dlsd = dls.getDiskLogsStatisticData();
                        // A null header means the record ended before a full header could be
                        // parsed.
                        if(diskLogsLogHeader == null)
                        {
                            GTrace.trace(this, 0x20000008, "DiskPortComponents:currentComponents():Premature end of record in file: " + logFile);
                            return noComponents;
                        }
                        if(!dls.isValidSoftwareRevision(diskLogsLogHeader.getSoftwareRevision()))
                        {
                            GTrace.trace(this, 0x30000008, "DiskPortComponents:currentComponents():The performance log version in file:\n" + logFile + " is not supported by " + "this version of the software");
                            return noComponents;
                        }
                        if(dlsd == null)
                        {
                            GTrace.trace(this, 0x20000008, "DiskPortComponents:currentComponents():Premature end of record while searching\nfor disk port metrics in file:\n" + logFile);
                            return noComponents;
                        }
                        // IDs are added in disk order and duplicates are kept. A null ID at any
                        // index discards the IDs already collected and returns the empty result.
                        for(int i = 0; i < dlsd.getDiskCount(); i++)
                        {
                            String diskFruID = dlsd.getDiskFruID(i);
                            if(diskFruID == null)
                                return noComponents;
                            components.addElement(diskFruID);
                        }

                        components.trimToSize();
                        return components;
                    }
                    // Reaching here means the file opened but gave no last record, so the search
                    // moves one day back.
                    GTrace.trace(this, 0x20000008, "DiskPortComponents:currentComponents:lastrec returnednull\n" + logPathName);
                } else
                {
                    GTrace.trace(this, 8, "DiskPortComponents:currentComponents:unable to open log file:\n" + logFile);
                }
            } else
            {
                GTrace.trace(this, 8, "DiskPortComponents:currentComponents:log file doesn't exist \n or cannot be read." + logFile);
            }
            // Example: with range[0] on a Monday and range[1] on the Wednesday after it, the
            // Wednesday, Tuesday and Monday files are tried. The next step lands on Sunday, whose
            // path sorts below Monday's, and the search ends.
            cal.setTime(latestDate);
            // Adding -24 to Calendar.HOUR moves latestDate back 24 hours, to the path of the
            // previous day.
            cal.add(Calendar.HOUR, DECREMENTHRS);
            latestDate = cal.getTime();
            // Stops once the next day to try is earlier than the day of range[0]. If range[1] is
            // already before that day, only one file is tried.
            if(plm.buildFullPathname(uid, latestDate.getTime(), createDir).compareTo(plm.buildFullPathname(uid, oldestDate.getTime(), createDir)) < 0)
            {
                // The full date-time format is used only to show the requested range in the trace
                // message.
                DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL);
                GTrace.trace(this, 8, "DiskPortComponents:currentComponents():no files exist for the requested date range or the files cannot be read. \nDevice ID: " + uid + "\nDate range " + df.format(range[0]) + " to \n" + df.format(range[1]));
                return noComponents;
            }
        }
        return noComponents;
    }
}
