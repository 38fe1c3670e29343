/*
 * Writes only the port and disk port logs through SamplePerfLogs.append, then checks names,
 * component lists and series. Port records carry four ports: two front-end (H) and two back-end
 * (J). Disk port records carry four disks. Port p's counters step p + 1 a poll, so the expected
 * deltas are multiples of that step.
 */
package com.hp.PanDevice.PerfDB;

import static com.hp.PanDevice.PerfDB.LogFixture.*;
import static org.junit.Assert.*;

import com.hp.HpPanDev.Array2001Obj.SamplePerfLogs;

import java.util.Arrays;
import java.util.Date;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

/** Port (categories 3 and 4) and disk port (category 6) statistics. */
public class PortStatisticsTest {

    private SamplePerfLogs sample = new SamplePerfLogs();

    @Before
    public void setUp() throws Exception {
        configure();
    }

    /** Port and disk port logs only, no perf.log. */
    private void portPolls(String uid, int count) throws Exception {
        for (int n = 0; n < count; n++) {
            // append picks each record's daily file from the poll time held in bytes 1 to 8 of the
            // record.
            SamplePerfLogs.append(uid, "portStatistics.log", sample.portRecord(T0 + n * POLL, n));
            SamplePerfLogs.append(uid, "diskPortLogs.log", sample.diskPortRecord(T0 + n * POLL, n));
        }
    }

    @Test
    public void namesComeFromThePortLogsRevision() throws Exception {
        portPolls("rev2", 2);
        // Set after the first device, so rev1's port records carry revision 1 while rev2's carry
        // the default 2.
        sample.portRev = 1;
        portPolls("rev1", 2);

        PerfMetric pm = new PerfMetric("rev2");
        assertEquals(Arrays.asList("ARRAY", "LUN", "DISK", "FRONT_END_PORT", "BACK_END_PORT", "OPAQUE", "DISK_PORT"),
                     Arrays.asList(pm.getCategoryNames(PerfMetric_IF.ALL)));
        assertEquals(11, pm.getMetricNames(PerfMetric_IF.C_FRONT_END_PORT).size());
        assertEquals("Queue Full Statuses Sent", pm.getMetricNames(PerfMetric_IF.C_FRONT_END_PORT).get(10));
        assertEquals(9, pm.getMetricNames(PerfMetric_IF.C_BACK_END_PORT).size());
        assertEquals("Commands Timed Out", pm.getMetricNames(PerfMetric_IF.C_BACK_END_PORT).get(8));
        assertEquals(23, pm.getMetricNames(PerfMetric_IF.C_DISK_PORT).size());

        PerfMetric rev1 = new PerfMetric("rev1");
        // Revision 1 names fewer port metrics: 8 each, against 11 and 9.
        assertEquals(8, rev1.getMetricNames(PerfMetric_IF.C_FRONT_END_PORT).size());
        assertEquals(8, rev1.getMetricNames(PerfMetric_IF.C_BACK_END_PORT).size());
    }

    @Test
    public void componentListsGiveFrontEndBackEndAndDiskPorts() throws Exception {
        portPolls("dev", 2);
        // Port revision 3 and disk port revision 2, stamped only into the second device's records.
        sample.portRev = 3;
        sample.diskPortRev = 2;
        portPolls("newer", 2);
        Date[] range = range(0, 1);

        PerfMetric pm = new PerfMetric("dev");
        assertEquals(vector("M/C1.H1", "M/C2.H1"), pm.getComponentList(range, PerfMetric_IF.C_FRONT_END_PORT));
        assertEquals(vector("M/C1.J1", "M/C2.J1"), pm.getComponentList(range, PerfMetric_IF.C_BACK_END_PORT));
        assertEquals(vector("M/D2", "M/D3", "M/D4", "E1/D5"), pm.getComponentList(range, PerfMetric_IF.C_DISK_PORT));
        // a range that starts later in its first day than it ends in its last reads that first day
        Date[] lateStart = {new Date(T0 + 12 * 3600000L), new Date(T0 + 33 * 3600000L)};
        assertEquals(vector("M/C1.H1", "M/C2.H1"), pm.getComponentList(lateStart, PerfMetric_IF.C_FRONT_END_PORT));
        assertEquals(vector("M/D2", "M/D3", "M/D4", "E1/D5"), pm.getComponentList(lateStart, PerfMetric_IF.C_DISK_PORT));

        // a revision this software does not read
        PerfMetric newer = new PerfMetric("newer");
        // Unread revisions give empty lists rather than an error.
        assertTrue(newer.getComponentList(range, PerfMetric_IF.C_FRONT_END_PORT).isEmpty());
        assertTrue(newer.getComponentList(range, PerfMetric_IF.C_DISK_PORT).isEmpty());
    }

    @Test
    public void seriesGiveDeltasAcrossACounterWrapAndTemperaturesAsTheyStand() throws Exception {
        // 2^32 − 2: counters() casts to int, so every counter passes the 32-bit limit within a few
        // polls.
        sample.counterBase = 4294967294L;
        portPolls("dev", 5);
        PerfMetric pm = new PerfMetric("dev");
        Date[] range = range(0, 4);

        // loss of signal and command frames received of the first front-end port
        Vector front = pm.getMetricSeries(PerfMetric_IF.C_FRONT_END_PORT, vector(0, 8), range, 1, vector("M/C1.H1"));
        assertEquals("Loss of Signal Count", header(front, 0).getName());
        // The deltas stay at the first port's step of 1 a poll across the wrap.
        assertEquals(list(1, 1, 1, 1), values(front, 0));
        assertEquals(list(10, 10, 10, 10), values(front, 1));

        // commands timed out of the first back-end port, third port of the record
        Vector back = pm.getMetricSeries(PerfMetric_IF.C_BACK_END_PORT, vector(8), range, 1, vector("M/C1.J1"));
        // 27 is nine steps of 3 a poll, the step of the third port in the record.
        assertEquals(list(27, 27, 27, 27), values(back, 0));

        // loss of sync on port A, temperature and reference temperature of the second disk
        Vector disk = pm.getMetricSeries(PerfMetric_IF.C_DISK_PORT, vector(0, 21, 22), range, 1, vector("M/D3"));
        // M/D3 is the second disk port and steps 2 a poll, so 28 is 14 steps. The temperatures are
        // read as they stand: 30 + 1, and 60.
        assertEquals(list(28, 28, 28, 28), values(disk, 0));
        assertEquals(list(31, 31, 31, 31), values(disk, 1));
        assertEquals(list(60, 60, 60, 60), values(disk, 2));
    }
}
