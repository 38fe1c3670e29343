/*
 * Stand-in for the disk array and its log collector: writes sample
 * performance logs in the record format the PerfDB code reads. Not part of the product.
 */
package com.hp.HpPanDev.Array2001Obj;

import com.hp.PanDevice.EventLog.PerfLogMgr;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Writes polls of an array with two controllers (0 and 1), LUNs, disks and ports to the three
 * logs of one device under the configured log folder. At poll n the counter in place i of a set
 * (0 first) holds n steps of i + 1: array counters step 1 a second, controller c counters c + 1
 * a second, LUN l counters l + 1 a second, a disk in slot s s reads and 2s writes a second, port
 * and disk port p (by place in the record) counters p + 1 a poll. counterBase is added to every
 * counter, which keeps 32 bits. Disk temperatures stay at 30 + p degrees, 60 for reference.
 *
 * Usage: SamplePerfLogs uid [polls [interval-seconds [first-day yyyyMMdd]]]
 */
public class SamplePerfLogs {

    public int perfRev = 4;
    public int portRev = 2;
    public int diskPortRev = 1;
    public int interval = 900;
    /** Controller tick count (200,000 a second) at which the counters started. */
    public long timeBasis = 1000000L;
    /** Seconds the controller clock runs ahead of the poll time. */
    public int clockOffset = 0;
    public long counterBase = 0;
    public int[] luns = {0, 1, 2};
    /** The LUNs' unique ids, in the order of luns. */
    public long[] lunIds = {101, 102, 103};

    /** Loop, enclosure and slot of the disks of each controller's one RAID group. */
    private static final int[][][] DISKS = {{{0, 0, 2}, {0, 0, 3}}, {{1, 0, 4}, {1, 1, 5}}};
    private static final String[] PORTS = {"M/C1.H1", "M/C2.H1", "M/C1.J1", "M/C2.J1"};
    private static final String[] DISKPORTS = {"M/D2", "M/D3", "M/D4", "E1/D5"};

    public static void main(String[] args) throws Exception {
        SamplePerfLogs sample = new SamplePerfLogs();
        int polls = (args.length > 1) ? Integer.parseInt(args[1]) : 100;

        if (args.length > 2) {
            sample.interval = Integer.parseInt(args[2]);
        }
        long start = new SimpleDateFormat("yyyyMMdd").parse((args.length > 3) ? args[3] : "20260105").getTime();

        for (int n = 0; n < polls; n++) {
            sample.writePoll(args[0], start + n * sample.interval * 1000L, n);
        }
        System.out.println("wrote " + polls + " polls for " + args[0] + " under "
            + new PerfLogMgr().basePerfPathname());
    }

    /** Appends poll n to each of the device's three logs. */
    public void writePoll(String uid, long pollTime, long n) throws IOException {
        append(uid, "perf.log", perfRecord(pollTime, n));
        append(uid, "portStatistics.log", portRecord(pollTime, n));
        append(uid, "diskPortLogs.log", diskPortRecord(pollTime, n));
    }

    /** Appends a record to the device's log of that kind for the day of its poll time. */
    public static void append(String uid, String kind, byte[] record) throws IOException {
        long pollTime = ByteBuffer.wrap(record).getLong(1);
        FileOutputStream out = new FileOutputStream(new PerfLogMgr(kind).buildFullPathname(uid, pollTime, true), true);

        out.write(record);
        out.close();
    }

    public byte[] perfRecord(long pollTime, long n) {
        int disks = 0;
        int diskSetBytes = 0;

        for (int c = 0; c < DISKS.length; c++) {
            disks += DISKS[c].length;
            diskSetBytes += 4 + 2 + 6 + 15 * DISKS[c].length;
        }
        ByteBuffer rec = header(23, pollTime, perfRev, 23 + 324 + 91 * DISKS.length + diskSetBytes + 292 * luns.length);
        rec.put((byte) DISKS.length).putShort((short) luns.length).putShort((short) DISKS.length).putShort((short) disks);

        // device set: time basis, controller clock, then the array counters
        rec.putShort((short) 324).putLong(timeBasis);
        Calendar clock = Calendar.getInstance();
        clock.setTimeInMillis(pollTime + clockOffset * 1000L);
        int year = clock.get(Calendar.YEAR);
        rec.put((byte) ((clock.get(Calendar.MONTH) + 1) << 4 | year >> 8)).put((byte) year);
        rec.put((byte) clock.get(Calendar.DAY_OF_MONTH)).put((byte) clock.get(Calendar.HOUR_OF_DAY));
        rec.put((byte) clock.get(Calendar.MINUTE)).put((byte) clock.get(Calendar.SECOND));
        counters(rec, 77, n * interval);

        for (int c = 0; c < DISKS.length; c++) {
            // opaque set, then the disk set of the controller's one RAID group
            rec.putShort((short) 91).put((byte) c);
            counters(rec, 22, n * interval * (c + 1));
            rec.putInt(2 + 6 + 15 * DISKS[c].length).putShort((short) 1);
            rec.putShort((short) c).putShort((short) 15).putShort((short) DISKS[c].length);
            for (int d = 0; d < DISKS[c].length; d++) {
                int slot = DISKS[c][d][2];
                rec.put((byte) DISKS[c][d][0]).put((byte) DISKS[c][d][1]).put((byte) slot).putInt(0);
                counters(rec, 1, n * interval * slot);
                counters(rec, 1, n * interval * slot * 2);
            }
        }
        for (int l = 0; l < luns.length; l++) {
            rec.putShort((short) 292).putShort((short) luns[l]).putLong(lunIds[l]);
            counters(rec, 70, n * interval * (luns[l] + 1));
        }
        return rec.array();
    }

    public byte[] portRecord(long pollTime, long n) {
        ByteBuffer rec = header(18, pollTime, portRev, 18 + 8 + 64 * PORTS.length);

        rec.putShort((short) PORTS.length).putLong(timeBasis);
        for (int p = 0; p < PORTS.length; p++) {
            rec.put(fruId(PORTS[p]));
            counters(rec, 12, n * (p + 1));
        }
        return rec.array();
    }

    public byte[] diskPortRecord(long pollTime, long n) {
        ByteBuffer rec = header(18, pollTime, diskPortRev, 18 + 108 * DISKPORTS.length);

        rec.putShort((short) DISKPORTS.length);
        for (int p = 0; p < DISKPORTS.length; p++) {
            rec.put(fruId(DISKPORTS[p]));
            counters(rec, 21, n * (p + 1));
            rec.putInt(30 + p).putInt(60);
        }
        return rec.array();
    }

    /** The common header: length, poll time, revision, interval and record length. */
    private ByteBuffer header(int headerLen, long pollTime, int rev, int recLen) {
        return ByteBuffer.allocate(recLen).put((byte) headerLen).putLong(pollTime).put((byte) rev)
            .putShort((short) interval).putInt(recLen);
    }

    private void counters(ByteBuffer rec, int count, long steps) {
        for (int i = 0; i < count; i++) {
            rec.putInt((int) (counterBase + (i + 1) * steps));
        }
    }

    private static byte[] fruId(String id) {
        byte[] fru = new byte[16];

        System.arraycopy(id.getBytes(), 0, fru, 0, id.length());
        return fru;
    }
}
