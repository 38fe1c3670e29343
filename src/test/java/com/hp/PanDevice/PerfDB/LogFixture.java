package com.hp.PanDevice.PerfDB;

import com.hp.HpPanDev.Array2001Obj.SamplePerfLogs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;

/** Test helper: a fresh log folder and settings file, and sample logs written into it. */
class LogFixture {

    /** The first poll: 2026-01-05 00:00 local time. */
    static final long T0 = new GregorianCalendar(2026, 0, 5).getTimeInMillis();
    static final long POLL = 900000L;

    static File base;

    /** A new log folder, with the given key=value settings beside PERFORMANCE_LOG_PATH. */
    static void configure(String... settings) throws IOException {
        base = Files.createTempDirectory("perfdb").toFile();
        StringBuilder text = new StringBuilder("PERFORMANCE_LOG_PATH=");
        text.append(new File(base, "logs").getPath().replace('\\', '/')).append('\n');
        for (String setting : settings) {
            text.append(setting).append('\n');
        }
        File config = new File(base, "PanConfig.properties");
        Files.write(config.toPath(), text.toString().getBytes());
        System.setProperty("PanConfig", config.getPath());
    }

    /** Polls first .. first + count - 1 of all three kinds, poll n at n steps. */
    static void polls(SamplePerfLogs sample, String uid, int first, int count) throws IOException {
        for (int n = first; n < first + count; n++) {
            sample.writePoll(uid, T0 + n * POLL, n);
        }
    }

    static Date[] range(int firstPoll, int lastPoll) {
        return new Date[] {new Date(T0 + firstPoll * POLL), new Date(T0 + lastPoll * POLL)};
    }

    static Vector vector(Object... items) {
        return new Vector(Arrays.asList(items));
    }

    static MetricHeader header(Vector result, int series) {
        return (MetricHeader) ((Vector) result.get(series)).get(0);
    }

    /** The values of one series of a getMetricSeries result. */
    static List<Double> values(Vector result, int series) {
        List<Double> values = new ArrayList<>();
        for (Object point : ((Vector) result.get(series)).subList(1, ((Vector) result.get(series)).size())) {
            values.add(((MetData) point).getPollValue());
        }
        return values;
    }

    /** The point times of one series, in whole seconds. */
    static List<Long> seconds(Vector result, int series) {
        List<Long> times = new ArrayList<>();
        for (Object point : ((Vector) result.get(series)).subList(1, ((Vector) result.get(series)).size())) {
            times.add(((MetData) point).getPollTime().getTime() / 1000);
        }
        return times;
    }

    static List<Double> list(double... values) {
        List<Double> list = new ArrayList<>();
        for (double value : values) {
            list.add(value);
        }
        return list;
    }
}
