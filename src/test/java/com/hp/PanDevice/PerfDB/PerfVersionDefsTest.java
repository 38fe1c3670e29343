/*
 * Writes sample polls and checks the names PerfMetric reports, which follow the revision stamped
 * in the perf.log records. One test stamps revision 5 and expects a single empty name. The other
 * loads PerfMetric through a class loader that hides its resource bundle, then calls it by
 * reflection.
 */
package com.hp.PanDevice.PerfDB;

import static com.hp.PanDevice.PerfDB.LogFixture.*;
import static org.junit.Assert.*;

import com.hp.HpPanDev.Array2001Obj.SamplePerfLogs;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

/** The perf.log metric and category names, which PerfVersionDefs gives by revision. */
public class PerfVersionDefsTest {

    private SamplePerfLogs sample = new SamplePerfLogs();

    @Before
    public void setUp() throws Exception {
        configure();
    }

    @Test
    public void revisionOutsideOneToFourGivesOneEmptyName() throws Exception {
        sample.perfRev = 5;
        polls(sample, "dev", 0, 2);

        PerfMetric pm = new PerfMetric("dev");

        assertEquals(vector(""), pm.getMetricNames(PerfMetric_IF.C_ARRAY));
        assertEquals(Arrays.asList(""), Arrays.asList(pm.getCategoryNames(PerfMetric_IF.DEFAULT)));
    }

    @Test
    public void missingResourceBundleGivesTheDefaultNames() throws Exception {
        polls(sample, "dev", 0, 2);
        URL classes = PerfMetric.class.getProtectionDomain().getCodeSource().getLocation();
        // The parent is the platform loader, so PerfMetric and its package load again from the
        // classes location through this loader. Any resource whose name contains perfMetResource
        // is hidden.
        ClassLoader noBundle = new URLClassLoader(new URL[] {classes}, ClassLoader.getPlatformClassLoader()) {
            @Override
            public URL findResource(String name) {
                return name.contains("perfMetResource") ? null : super.findResource(name);
            }
        };
        Class<?> perfMetric = noBundle.loadClass(PerfMetric.class.getName());

        // Reflection is needed because this PerfMetric is a different class from the one the test
        // was compiled against.
        Object pm = perfMetric.getConstructor(String.class).newInstance("dev");

        assertEquals("Read Rate", ((Vector) perfMetric.getMethod("getMetricNames", int.class).invoke(pm, PerfMetric_IF.C_LUN)).get(0));
        assertEquals("DISK", ((String[]) perfMetric.getMethod("getCategoryNames", int.class).invoke(pm, PerfMetric_IF.ALL))[2]);
    }
}
