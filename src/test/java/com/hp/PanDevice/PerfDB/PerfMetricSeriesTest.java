/*
 * Writes sample polls through SamplePerfLogs into the log folder set up by LogFixture.configure,
 * then asks PerfMetric for series and checks each point against the counter steps the sample
 * writes. Expected values follow from the sample's 900-second interval. A counter stepping k a
 * second rises 900k a poll, so its per-poll delta is 900k and its rate is k. A result holds one
 * series per component and metric, with the components outer: LUN 1's two metrics come before LUN
 * 2's. The series helper builds a new PerfMetric per request, so only the last two tests and
 * eachRequest reuse one object across requests.
 */
package com.hp.PanDevice.PerfDB;

import static com.hp.PanDevice.PerfDB.LogFixture.*;
import static org.junit.Assert.*;

import com.hp.HpPanDev.Array2001Obj.SamplePerfLogs;

import java.util.Date;
import java.util.List;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

/** PerfMetric.getMetricSeries over perf.log files, and the edge cases of metricSeries. */
public class PerfMetricSeriesTest {

    /**
     * Tests change its revision, LUN and clock fields between writes, so one device's logs can
     * differ from another's.
     */
    private SamplePerfLogs sample = new SamplePerfLogs();

    @Before
    public void setUp() throws Exception {
        configure();
    }

    /**
     * A new PerfMetric for every call, so nothing read for one request carries into the next.
     */
    private Vector series(String uid, int category, Vector metrics, Date[] range, int interval, Vector components) {
        return new PerfMetric(uid).getMetricSeries(category, metrics, range, interval, components);
    }

    /**
     * Compares point by point within 1e-9, since rates and MB or GB figures are fractions; a
     * failing point's message shows the whole series.
     */
    private void assertValues(List<Double> expected, List<Double> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) {
            assertEquals("point " + i + " of " + actual, expected.get(i), actual.get(i), 1e-9);
        }
    }

    @Test
    public void arraySeriesGivesRatesThroughputDeltasGaugesAndCapacity() throws Exception {
        // perfRev is set before each device's polls because every record is stamped with the
        // revision the sample holds when it is written.
        polls(sample, "dev4", 0, 5);
        sample.perfRev = 3;
        polls(sample, "dev3", 0, 5);
        sample.perfRev = 2;
        polls(sample, "dev2", 0, 5);

        // read rate, host reads, read throughput, read cache size, RAID 1+0 capacity
        Vector result = series("dev4", PerfMetric_IF.C_ARRAY, vector(0, 3, 12, 15, 23), range(0, 4), 1, vector("ARRAY"));

        // Five metrics on one component give five series. A read rate of 4 a second is 3600 a
        // poll. Throughput is 7 × 512 / 1048576 = 0.00341796875 MB a second. The gauge at poll 1
        // is 14400, doubled. Capacity is 21600 × 512 / 1048576 = 10.546875 MB at poll 1, and it
        // grows by that much each poll.
        assertEquals(5, result.size());
        assertEquals("Read Rate", header(result, 0).getName());
        assertEquals("per second", header(result, 0).getUnit());
        assertValues(list(4, 4, 4, 4), values(result, 0));
        assertValues(list(3600, 3600, 3600, 3600), values(result, 1));
        // 7 logical blocks a second
        assertValues(list(0.00341796875, 0.00341796875, 0.00341796875, 0.00341796875), values(result, 2));
        // a gauge as it stands, times the two controllers
        assertValues(list(28800, 57600, 86400, 115200), values(result, 3));
        // 21600 blocks a poll: MB for revision 4, GB before it
        assertValues(list(10.546875, 21.09375, 31.640625, 42.1875), values(result, 4));
        // Revision 3 divides the same 21600 blocks a poll by 1073741824, giving GB, so poll 1 is
        // about 0.0103.
        Vector rev3 = series("dev3", PerfMetric_IF.C_ARRAY, vector(23, 34), range(0, 4), 1, vector("ARRAY"));
        assertValues(list(21600 * 512d / 1073741824d, 43200 * 512d / 1073741824d,
                          64800 * 512d / 1073741824d, 86400 * 512d / 1073741824d), values(rev3, 0));
        // rows that the revisions place differently read their own counters
        assertEquals("Write Command Latency 655.35ms-1.30S", header(rev3, 1).getName());
        // 62100 is 69 × 900, a constant per-poll delta because every sample counter grows
        // linearly.
        assertValues(list(62100, 62100, 62100, 62100), values(rev3, 1));
        Vector rev2 = series("dev2", PerfMetric_IF.C_ARRAY, vector(58), range(0, 4), 1, vector("ARRAY"));
        assertEquals("Queue Full Responses", header(rev2, 0).getName());
        // 53100 is 59 × 900, again one constant delta a poll.
        assertValues(list(53100, 53100, 53100, 53100), values(rev2, 0));
    }

    /** LUN 2 is missing from poll 2; LUN 1 is made again with a new unique id at poll 3. */
    private void lunPolls(String uid, int rev) throws Exception {
        // Set before the loop, since perfRecord stamps the revision into every record.
        sample.perfRev = rev;
        for (int n = 0; n < 5; n++) {
            // At poll 2 LUN 2 is left out. lunIds follow the order of luns, so ids 101 and 102 go
            // to LUNs 0 and 1 there.
            sample.luns = (n == 2) ? new int[] {0, 1} : new int[] {0, 1, 2};
            // From poll 3 on, LUN 1 carries id 999 instead of 102.
            sample.lunIds = (n < 3) ? new long[] {101, 102, 103} : new long[] {101, 999, 103};
            sample.writePoll(uid, T0 + n * POLL, n);
        }
    }

    @Test
    public void lunSeriesFollowMissingAndRecreatedLuns() throws Exception {
        lunPolls("dev4", 4);
        lunPolls("dev2", 2);

        // Two metrics for two LUNs give four series, with LUN 1's two first.
        Vector result = series("dev4", PerfMetric_IF.C_LUN, vector(3, 0), range(0, 4), 1, vector("1", "2"));

        assertEquals(4, result.size());
        assertEquals("1", header(result, 0).componentNumber());
        // LUN 1 reads 8 a second; its new id makes poll 3 count from zero
        assertValues(list(7200, 7200, 21600, 7200), values(result, 0));
        // Poll 3 counts from zero, so its delta is the whole 3 × 7200 = 21600 and its rate is
        // 21600 / 900 = 24.
        assertValues(list(8, 8, 24, 8), values(result, 1));
        // LUN 2 reads 12 a second; missing, it gives 0 and comes back measured from zero
        assertValues(list(10800, 0, 32400, 10800), values(result, 2));
        // LUN 2 at poll 3 is likewise the whole count, 3 × 10800 = 32400, a rate of 36; poll 4 is
        // back to one step.
        assertValues(list(12, 0, 36, 12), values(result, 3));

        // revisions 1 and 2 have no unique id: the missing LUN keeps its last real value
        Vector rev2 = series("dev2", PerfMetric_IF.C_LUN, vector(3), range(0, 4), 1, vector("1", "2"));
        // Without ids the change at poll 3 goes unseen, so LUN 1 stays at one step a poll.
        assertValues(list(7200, 7200, 7200, 7200), values(rev2, 0));
        // LUN 2 at poll 3 is measured from poll 1, its last real value: 3 × 10800 − 10800 = 21600.
        assertValues(list(10800, 0, 21600, 10800), values(rev2, 1));
    }

    @Test
    public void diskSeriesGiveCommandDeltasPerDisk() throws Exception {
        polls(sample, "dev", 0, 5);

        // Three disks and two metrics give six series. M/D9 is in no record, so its series holds
        // zeros.
        Vector result = series("dev", PerfMetric_IF.C_DISK, vector(0, 1), range(0, 4), 1, vector("M/D2", "E1/D5", "M/D9"));

        assertEquals(6, result.size());
        // Disk M/D2 steps 2 and 4 a second (the sample's s and 2s for slot 2), so 1800 and 3600 a
        // poll. E1/D5 in slot 5 gives 4500 and 9000.
        assertValues(list(1800, 1800, 1800, 1800), values(result, 0));
        assertValues(list(3600, 3600, 3600, 3600), values(result, 1));
        assertValues(list(4500, 4500, 4500, 4500), values(result, 2));
        assertValues(list(9000, 9000, 9000, 9000), values(result, 3));
        assertValues(list(0, 0, 0, 0), values(result, 4));
    }

    @Test
    public void controllerSeriesGiveDeltasAndWorkingSetsAsTheyStand() throws Exception {
        polls(sample, "dev", 0, 5);

        // make space invocations, one hour write working set
        Vector result = series("dev", PerfMetric_IF.C_CONTRL, vector(0, 9), range(0, 4), 1, vector("0", "1"));

        // Controller 1's counters step twice as fast as controller 0's, so its delta and gauge are
        // double. The gauge is read as it stands and grows 17100 a poll.
        assertValues(list(6300, 6300, 6300, 6300), values(result, 0));
        assertValues(list(17100, 34200, 51300, 68400), values(result, 1));
        assertValues(list(12600, 12600, 12600, 12600), values(result, 2));
        assertValues(list(34200, 68400, 102600, 136800), values(result, 3));
    }

    @Test
    public void controllerResetMakesTheDeltaTheWholeNewCount() throws Exception {
        polls(sample, "dev", 0, 3);
        // the time basis moves by 10 s and the counters start again
        sample.timeBasis += 10 * 200000;
        // These counters hold step 2, no more than the previous poll's. The moved time basis (10 s
        // at 200,000 ticks a second) makes the delta the whole count, 2 × 3600 = 7200; poll 4 is
        // one step again.
        sample.writePoll("dev", T0 + 3 * POLL, 2);
        sample.writePoll("dev", T0 + 4 * POLL, 3);

        Vector result = series("dev", PerfMetric_IF.C_ARRAY, vector(3), range(0, 4), 1, vector("ARRAY"));

        assertValues(list(3600, 3600, 7200, 3600), values(result, 0));
    }

    @Test
    public void compressionAveragesPointsInGroups() throws Exception {
        polls(sample, "dev", 0, 6);

        // Interval 2 groups two points: 28800, then (57600 + 86400) / 2 = 72000, then (115200 +
        // 144000) / 2 = 129600.
        Vector result = series("dev", PerfMetric_IF.C_ARRAY, vector(15), range(0, 5), 2, vector("ARRAY"));

        // the first point stays alone, then each pair becomes its average at the newer time
        assertValues(list(28800, 72000, 129600), values(result, 0));
        List<Long> times = seconds(result, 0);
        // Each grouped point takes the time of its newer poll.
        assertEquals((T0 + 3 * POLL) / 1000, (long) times.get(1));
        assertEquals((T0 + 5 * POLL) / 1000, (long) times.get(2));
    }

    @Test
    public void rangeWithNoLogsGivesOneEmptySeries() throws Exception {
        polls(sample, "dev", 0, 3);
        // A range a year before the first poll, so no daily log falls in it.
        Date[] lastYear = {new Date(T0 - 400L * 86400000), new Date(T0 - 300L * 86400000)};

        Vector result = series("dev", PerfMetric_IF.C_ARRAY, vector(0), lastYear, 1, vector("ARRAY"));

        // Even with no data the result holds one series, empty, rather than none.
        assertEquals(1, result.size());
        assertTrue(((Vector) result.get(0)).isEmpty());
    }

    @Test
    public void pointTimesComeFromThePollBeforeRevisionThreeAndTheControllerClockAfter() throws Exception {
        // In every record written after this, the controller clock runs 60 seconds ahead of the
        // poll time.
        sample.clockOffset = 60;
        sample.perfRev = 2;
        polls(sample, "dev2", 0, 3);
        sample.perfRev = 3;
        polls(sample, "dev3", 0, 3);

        Vector rev2 = series("dev2", PerfMetric_IF.C_ARRAY, vector(0), range(0, 2), 1, vector("ARRAY"));
        Vector rev3 = series("dev3", PerfMetric_IF.C_ARRAY, vector(0), range(0, 2), 1, vector("ARRAY"));

        assertValues(list(4, 4), values(rev2, 0));
        // Revision 2 points take the poll time itself and ignore the clock offset.
        assertEquals(new Date(T0 + POLL), ((MetData) ((Vector) rev2.get(0)).get(1)).getPollTime());
        // Revision 3 points take the controller clock, 60 seconds past each poll.
        assertEquals((T0 + POLL) / 1000 + 60, (long) seconds(rev3, 0).get(0));
        assertEquals((T0 + 2 * POLL) / 1000 + 60, (long) seconds(rev3, 0).get(1));
    }

    @Test
    public void eachRequestReadsTheFilesOfItsOwnKind() throws Exception {
        polls(sample, "dev", 0, 5);
        // One PerfMetric serves every request here, so a later request must not reuse another
        // category's logs.
        PerfMetric pm = new PerfMetric("dev");
        Date[] range = range(0, 4);

        // the same range again after another kind's request
        pm.getMetricSeries(PerfMetric_IF.C_ARRAY, vector(0), range, 1, vector("ARRAY"));
        pm.getMetricSeries(PerfMetric_IF.C_DISK_PORT, vector(0), range, 1, vector("M/D2"));
        Vector array = pm.getMetricSeries(PerfMetric_IF.C_ARRAY, vector(0), range, 1, vector("ARRAY"));
        // The array rate is unchanged after a disk port request for the same range.
        assertValues(list(4, 4, 4, 4), values(array, 0));

        pm.getMetricSeries(PerfMetric_IF.C_FRONT_END_PORT, vector(0), range, 1, vector("M/C1.H1"));
        pm.getMetricSeries(PerfMetric_IF.C_LUN, vector(3), range, 1, vector("0"));
        Vector ports = pm.getMetricSeries(PerfMetric_IF.C_FRONT_END_PORT, vector(0), range, 1, vector("M/C1.H1"));
        // M/C1.H1 is the first port in the record and steps 1 a poll, and it keeps that value
        // after a LUN request.
        assertValues(list(1, 1, 1, 1), values(ports, 0));
    }

    @Test
    public void pollIntervalSpansThirtyDays() throws Exception {
        long thirtyDays = 30L * 86400000;
        sample.writePoll("dev", T0, 0);
        // The second poll is written at the step count thirty days of polls would reach, so the
        // rate over the whole span stays 4 a second.
        sample.writePoll("dev", T0 + thirtyDays, thirtyDays / POLL);

        Vector result = series("dev", PerfMetric_IF.C_ARRAY, vector(0), new Date[] {new Date(T0), new Date(T0 + thirtyDays)},
                               1, vector("ARRAY"));

        assertValues(list(4), values(result, 0));
    }

    @Test
    public void missingLunOnOldLogsLeavesLaterRequestsAlone() throws Exception {
        sample.perfRev = 2;
        // Revision 2 records, which have no LUN ids, with LUNs 0 to 2 only.
        polls(sample, "dev", 0, 6);
        PerfMetric pm = new PerfMetric("dev");

        Vector lun = pm.getMetricSeries(PerfMetric_IF.C_LUN, vector(3), range(0, 5), 1, vector("5"));
        // LUN 5 is in no record, so its series is all zeros.
        assertValues(list(0, 0, 0, 0, 0), values(lun, 0));

        Vector ports = pm.getMetricSeries(PerfMetric_IF.C_FRONT_END_PORT, vector(0), range(0, 5), 1, vector("M/C1.H1"));
        // A following port request on the same object still reads its own logs.
        assertValues(list(1, 1, 1, 1, 1), values(ports, 0));
    }
}
