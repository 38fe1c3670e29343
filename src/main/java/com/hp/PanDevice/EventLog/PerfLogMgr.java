package com.hp.PanDevice.EventLog;

import com.hp.PanDevice.PerfDB.PerfMechMetric;
import com.hp.PanDevice.PerfDB.PerfVersionDefs;
import com.hp.PanUtils.ConfigParams.PanConfigParams;
import com.hp.PanUtils.GTrace;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Finds the log files of the monitored devices. Each device has a folder, named by its unique
 * id, under the performance folder; it holds one file a day and kind, named
 * <yyyyMMdd>_<kind>, whose records are in poll time order. An instance works on the files whose
 * name ends with the name it was given (".log" matches every kind).
 */
public class PerfLogMgr {

    private static final int START = 0;
    private static final int END = 1;

    private String fileName;

    public PerfLogMgr() {
        this("perf.log");
    }

    public PerfLogMgr(String fileName) {
        this.fileName = fileName;
    }

    /** The configured log folder, PERFORMANCE_LOG_PATH, ending with the file separator. */
    public String basePathname() {
        PanConfigParams pcp = new PanConfigParams();
        String base = pcp.getKeyValue("PERFORMANCE_LOG_PATH", "logs");

        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return base;
    }

    /** The folder that holds one folder per device. */
    public String basePerfPathname() {
        return basePathname() + "perf";
    }

    /** The device's file of this kind for the local day of time. */
    public String buildFullPathname(String uid, long time, boolean createDir) {
        File uidDir = new File(basePerfPathname(), uid);

        if (createDir) {
            uidDir.mkdirs();
        }
        return new File(uidDir, logDay(time) + "_" + fileName).getPath();
    }

    /** The sorted names of the folders in path; empty when there are none. */
    public String[] directoryList(String path) {
        String[] names = new File(path).list((dir, name) -> new File(dir, name).isDirectory());

        if (names == null) {
            return new String[0];
        }
        Arrays.sort(names);
        return names;
    }

    /** The full path of the oldest or newest matching file in uidDir; "" when there is none. */
    public String logSearch(File uidDir, boolean oldest) {
        String[] logs = logFiles(uidDir);

        if (logs.length == 0) {
            return "";
        }
        return new File(uidDir, logs[oldest ? 0 : logs.length - 1]).getPath();
    }

    /** The poll time of the file's first (oldest) or last record; 0 when it has none. */
    public long logTime(File file, boolean oldest) {
        long pollTime = 0;
        PerfLogAccess pla = new PerfLogAccess(file);

        if (pla.logOpen("r")) {
            byte[] record = oldest ? pla.readRecord(0) : pla.lastRecord();

            if (record != null && record.length != 0) {
                pollTime = CBitOps.getLong(record, 1, 8);
            }
            pla.logClose();
        }
        return pollTime;
    }

    /** The poll time of the first record of the device's oldest matching file; 0 when none. */
    public long oldestAvailableLogTime(String uid) {
        String oldestLog = logSearch(new File(basePerfPathname(), uid), true);

        if (oldestLog.equals("")) {
            return 0;
        }
        return logTime(new File(oldestLog), true);
    }

    /**
     * [0] the earliest first poll time among the matching files of the oldest day, [1] the latest
     * last poll time among those of the newest day; both null when the device has no record.
     */
    public Date[] fileDateRange(String uid) {
        Date[] range = new Date[2];
        File uidDir = new File(basePerfPathname(), uid);
        String[] logs = logFiles(uidDir);
        String day = null;

        for (int i = 0; i < logs.length && (day == null || fileDay(logs[i]).equals(day)); i++) {
            long pollTime = logTime(new File(uidDir, logs[i]), true);

            if (pollTime != 0 && (range[START] == null || pollTime < range[START].getTime())) {
                range[START] = new Date(pollTime);
                day = fileDay(logs[i]);
            }
        }
        day = null;
        for (int i = logs.length - 1; i >= 0 && (day == null || fileDay(logs[i]).equals(day)); i--) {
            long pollTime = logTime(new File(uidDir, logs[i]), false);

            if (pollTime != 0 && (range[END] == null || pollTime > range[END].getTime())) {
                range[END] = new Date(pollTime);
                day = fileDay(logs[i]);
            }
        }
        return range;
    }

    /**
     * Byte 9 of the first record of the device's file for the day of date: the revision of the
     * software that wrote it. -1 when there is none or revType is not "sw".
     */
    public int perfRev(String uid, Date date, String revType) {
        int rev = -1;

        if (!revType.equals("sw")) {
            return rev;
        }
        PerfLogAccess pla = new PerfLogAccess(buildFullPathname(uid, date.getTime(), false));

        if (pla.logOpen("r")) {
            byte[] record = pla.readRecord(0);

            if (record.length != 0) {
                rev = CBitOps.getInt(record, 9, 7, 9, 0);
            }
            pla.logClose();
        }
        return rev;
    }

    /** The full paths of the matching files from the day of range[0] to that of range[1]. */
    public String[] dateRangeFileList(String uid, Date[] range) {
        File uidDir = new File(basePerfPathname(), uid);
        String firstDay = logDay(range[START].getTime());
        String lastDay = logDay(range[END].getTime());
        Vector files = new Vector();
        String[] logs = logFiles(uidDir);

        for (int i = 0; i < logs.length; i++) {
            if (fileDay(logs[i]).compareTo(firstDay) >= 0 && fileDay(logs[i]).compareTo(lastDay) <= 0) {
                files.addElement(new File(uidDir, logs[i]).getPath());
            }
        }
        return (String[]) files.toArray(new String[0]);
    }

    /**
     * The controller numbers, LUN numbers and disk names in the last record of the newest file
     * in the range, stepping back a day at a time from range[1] to the day of range[0]. The
     * vectors are empty when nothing is found.
     */
    public Vector[] currentComponents(String uid, Date[] range) {
        Vector[] components = {new Vector(), new Vector(), new Vector()};
        Date latestDate = range[END];
        Calendar cal = Calendar.getInstance();

        do {
            PerfLogAccess pla = new PerfLogAccess(buildFullPathname(uid, latestDate.getTime(), false));

            if (pla.logOpen("r")) {
                byte[] lastRec = pla.lastRecord();
                pla.logClose();

                if (lastRec != null) {
                    recordComponents(lastRec, components);
                    return components;
                }
            }
            cal.setTime(latestDate);
            cal.add(Calendar.HOUR, -24);
            latestDate = cal.getTime();
        } while (logDay(latestDate.getTime()).compareTo(logDay(range[START].getTime())) >= 0);

        return components;
    }

    /** Walks a perf.log record: the device set, each controller's opaque and disk sets, the LUN sets. */
    private void recordComponents(byte[] record, Vector[] components) {
        PerfVersionDefs pvd = new PerfVersionDefs(CBitOps.getInt(record, 9, 7, 9, 0));

        if (!pvd.validLogHeaderDefs()) {
            return;
        }
        try {
            int totCntls = CBitOps.getInt(record, pvd.plNumCntrlOffset(), 7, pvd.plNumCntrlOffset(), 0);
            int totLuns = CBitOps.getInt(record, pvd.plNumLunsOffset(), 7, pvd.plNumLunsOffset() + 1, 0);
            int offset = CBitOps.getInt(record, 0, 7, 0, 0);
            PerfMechMetric pmm = new PerfMechMetric(pvd);

            offset += CBitOps.getInt(record, offset, 7, offset + 1, 0);
            for (int i = 0; i < totCntls; i++) {
                components[0].addElement(String.valueOf(CBitOps.getInt(record, offset + 2, 7, offset + 2, 0)));
                offset += CBitOps.getInt(record, offset, 7, offset + 1, 0);
                pmm.diskID(record, offset, components[2]);
                offset += CBitOps.getInt(record, offset, 7, offset + 3, 0) + 4;
            }
            for (int i = 0; i < totLuns; i++) {
                components[1].addElement(String.valueOf(CBitOps.getInt(record, offset + 2, 7, offset + 3, 0)));
                offset += CBitOps.getInt(record, offset, 7, offset + 1, 0);
            }
        } catch (RuntimeException e) {
            GTrace.trace(this, 0x20000008, "PerfLogMgr:currentComponents:premature end of record " + e);
        }
    }

    /** The sorted names of the matching files in uidDir. */
    private String[] logFiles(File uidDir) {
        String[] names = uidDir.list((dir, name) -> name.endsWith(fileName) && new File(dir, name).isFile());

        if (names == null) {
            return new String[0];
        }
        Arrays.sort(names);
        return names;
    }

    /** The day a file holds, from its name: the part before the first '_'. */
    private String fileDay(String logName) {
        return logName.substring(0, Math.max(logName.indexOf('_'), 0));
    }

    private String logDay(long time) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(time));
    }
}
