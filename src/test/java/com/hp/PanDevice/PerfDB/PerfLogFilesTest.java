/*
 * Tests the per-device view of a log folder built by configure and polls. It covers the device
 * folders that PerfDevList finds and its delete timing, PerfMetric date ranges and component
 * lists, PerfFirstDataRecord's search across daily files, and DateConverter. Polls are POLL =
 * 900000 ms apart, so a day holds 96 of them, and dev1's 100 polls fill two daily files. tearDown
 * clears the create status that one test sets on the static PerfDevList.
 */
package com.hp.PanDevice.PerfDB;

import static com.hp.PanDevice.PerfDB.LogFixture.*;
import static org.junit.Assert.*;

import com.hp.HpPanDev.Array2001Obj.SamplePerfLogs;
import com.hp.PanDevice.EventLog.CBitOps;
import com.hp.PanDevice.EventLog.PerfLogMgr;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The log files of each device: the device list, dates, components and first records. */
public class PerfLogFilesTest {

    private SamplePerfLogs sample = new SamplePerfLogs();

    @Before
    public void setUp() throws Exception {
        // A clean setting of 2 becomes a delete time two hours ahead, as
        // deleteTimeFollowsTheLogCleanSetting checks.
        configure("PERFORMANCE_LOG_CLEAN=2");
        // 100 polls run from 2026-01-05 00:00 into 2026-01-06
        polls(sample, "dev1", 0, 100);
        polls(sample, "dev2", 0, 3);
    }

    @After
    public void tearDown() {
        PerfDevList.setCreateStatus(false);
    }

    @Test
    public void deviceListHoldsEachDeviceFolder() throws Exception {
        // A device folder with no logs still counts as a device.
        new File(base, "logs/perf/empty").mkdirs();
        PerfDevList.initList();
        PerfDevList.setCreateStatus(true);
        PerfDevList.refreshDevList();

        assertTrue(PerfDevList.devListValid());
        // dev1, dev2 and the empty folder.
        assertEquals(3, PerfDevList.devListV.size());
        assertEquals(-1, PerfDevList.findUID("absent"));
        PerfDevListElem dev1 = (PerfDevListElem) PerfDevList.devListV.get(PerfDevList.findUID("dev1"));
        assertEquals(new Date(T0), dev1.oldestDate());
        assertEquals(new Date(T0), dev1.oldestAvailableDate());
        assertEquals(new Date(T0 + 99 * POLL), dev1.newestDate());
        assertTrue(dev1.oldestFile().endsWith("20260105_perf.log"));
        assertTrue(dev1.currentFile().endsWith("20260106_perf.log"));
        PerfDevListElem empty = (PerfDevListElem) PerfDevList.devListV.get(PerfDevList.findUID("empty"));
        // With no logs, the newest date is null and the current file is an empty string.
        assertNull(empty.newestDate());
        assertEquals("", empty.currentFile());

        PerfDevList.dumpDevList();
        // dumpDevList writes its text to devlist.out in the log folder.
        String dump = new String(Files.readAllBytes(new File(base, "logs/devlist.out").toPath()));
        assertTrue(dump.contains("Device id: dev2"));
        assertTrue(dump.contains("Current log file: " + dev1.currentFile()));
    }

    @Test
    public void deleteTimeFollowsTheLogCleanSetting() {
        long now = System.currentTimeMillis();
        PerfDevList.setDeleteTime();

        // The one-minute tolerance covers the time between reading now and setDeleteTime.
        assertEquals(now + 2 * 3600000L, PerfDevList.deleteTime().getTime(), 60000);
        assertFalse(PerfDevList.deleteNow(now + 3600000L));
        assertTrue(PerfDevList.deleteNow(now + 3 * 3600000L));
    }

    @Test
    public void dateRangeRunsFromTheOldestToTheNewestPoll() {
        Date[] range = new PerfMetric("dev1").getDateRange();
        assertEquals(new Date(T0), range[0]);
        assertEquals(new Date(T0 + 99 * POLL), range[1]);

        // Naming a log kind limits the range to that kind's files. dev2's last poll is 2.
        Date[] ports = new PerfMetric("dev2").getDateRange("portStatistics.log");
        assertEquals(new Date(T0 + 2 * POLL), ports[1]);

        // An unknown device gives nulls instead of throwing.
        Date[] none = new PerfMetric("absent").getDateRange();
        assertNull(none[0]);
        assertNull(none[1]);
    }

    @Test
    public void componentListsComeFromTheLastRecordOfTheNewestFileInRange() throws Exception {
        sample.luns = new int[] {0, 7};
        // Poll 100 falls at 90,000,000 ms, 25 hours after T0, so only the second day's file lists
        // LUNs 0 and 7.
        sample.writePoll("dev1", T0 + 100 * POLL, 100);
        PerfMetric pm = new PerfMetric("dev1");
        // the range ends on a day with no file: the day before is read
        Date[] range = {new Date(T0), new Date(T0 + 2 * 86400000L)};

        assertEquals(vector("0", "7"), pm.getLunList(range));
        assertEquals(vector("0", "1"), pm.getControllerList(range));
        assertEquals(vector("0", "7"), pm.getComponentList(range, PerfMetric_IF.C_LUN));
        assertEquals(vector("M/D2", "M/D3", "M/D4", "E1/D5"), pm.getComponentList(range, PerfMetric_IF.C_DISK));
        assertEquals(vector("0", "1"), pm.getComponentList(range, PerfMetric_IF.C_CONTRL));
        // a range that starts later in its first day than it ends in its last reads that first day
        assertEquals(vector("0", "7"), pm.getLunList(new Date[] {new Date(T0 + 26 * 3600000L), new Date(T0 + 2 * 86400000L)}));
        // Polls 0 to 3 lie in the first file, whose last record keeps the sample's default LUNs.
        assertEquals(vector("0", "1", "2"), pm.getLunList(range(0, 3)));
        // A range wholly before the first poll finds no file.
        assertTrue(pm.getLunList(new Date[] {new Date(T0 - 86400000L), new Date(T0 - 3600000L)}).isEmpty());
    }

    @Test
    public void firstDataRecordIsTheOneBeforeTheFirstAtOrAfterTheTime() {
        String[] files = new PerfLogMgr().dateRangeFileList("dev1", range(0, 99));
        // 100 polls at 96 a day fill two daily files.
        assertEquals(2, files.length);

        // One millisecond before poll 5: the first record at or after that time is poll 5, so poll
        // 4 is returned, four record lengths into the file.
        PerfFirstDataRecord inFile = new PerfFirstDataRecord(files, T0 + 5 * POLL - 1);
        assertEquals(0, inFile.listIndex());
        // Bytes 1 to 8 of a record hold its poll time in milliseconds.
        assertEquals(T0 + 4 * POLL, CBitOps.getLong(inFile.firstRecord(), 1, 8));
        assertEquals(4 * inFile.recordLength(), inFile.recordOffset());

        // the first poll of the second file: the last record of the first
        PerfFirstDataRecord nextFile = new PerfFirstDataRecord(files, T0 + 96 * POLL);
        assertEquals(0, nextFile.listIndex());
        assertEquals(T0 + 95 * POLL, CBitOps.getLong(nextFile.firstRecord(), 1, 8));

        // A time before every poll gives the very first record.
        assertEquals(T0, CBitOps.getLong(new PerfFirstDataRecord(files, 0).firstRecord(), 1, 8));
        // A time after the last poll gives index -1.
        assertEquals(-1, new PerfFirstDataRecord(files, T0 + 100 * POLL).listIndex());
    }

    @Test
    public void dateConverterDecodesPackedControllerClocks() throws Exception {
        DateConverter dc = new DateConverter();
        // Reads from offset 2: bits 3 to 0 of 0xC7 and then 0xD2 give the year 2002, the high
        // nibble 12 is the month, and then come day 31 and 12:13:14.
        dc.set(new byte[] {9, 9, (byte) 0xC7, (byte) 0xD2, 31, 12, 13, 14}, 2);
        Calendar cal = dc.getCalendar();
        assertEquals(2002, cal.get(Calendar.YEAR));
        assertEquals(Calendar.DECEMBER, cal.get(Calendar.MONTH));
        assertEquals(31, cal.get(Calendar.DAY_OF_MONTH));
        assertEquals(12, cal.get(Calendar.HOUR_OF_DAY));
        assertEquals(13, cal.get(Calendar.MINUTE));
        assertEquals(14, cal.get(Calendar.SECOND));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            DateConverter.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Limit -1 keeps trailing empty pieces, so the number of pieces minus one counts each
        // "Date: " that main printed.
        assertEquals(2, printed.toString().split("Date: ", -1).length - 1);
        assertTrue(printed.toString().contains("Milliseconds"));
    }
}
