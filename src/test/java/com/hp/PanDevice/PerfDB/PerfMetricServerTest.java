/*
 * Runs the component host in this JVM on a free port and waits until the front end is bound in its
 * RMI registry. Tests then get servers through PerfMetricServerFactory and check what each kind
 * answers. setUp writes device dev's polls before each test, and the framework-mode tests read
 * them over RMI. Settings passed to configure select a local, simulated or stub server instead. A
 * failure comes back as a null server with the reason in getStatusMessage, which the tests read
 * right after the call.
 */
package com.hp.PanDevice.PerfDB;

import static com.hp.PanDevice.PerfDB.LogFixture.*;
import static org.junit.Assert.*;

import com.hp.HpPanDev.Array2001Obj.SamplePerfLogs;
import com.hp.jcore.framework.ComponentInfo;
import com.hp.jcore.framework.ComponentMgr;

import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The server in its host, reached through PerfMetricServerFactory as the GUI does. */
public class PerfMetricServerTest {

    /**
     * Picked once for the host and shared by every test.
     */
    private static int port;

    /** Starts the host stand-in with the front-end component, as the README does. */
    @BeforeClass
    public static void startHost() throws Exception {
        // Binding port 0 lets the system choose a free port; the socket closes before the host
        // binds it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // A daemon thread, so the host does not keep the JVM alive after the tests.
        Thread host = new Thread(() -> {
            try {
                ComponentMgr.main(new String[] {String.valueOf(port), PerfMetric_FE_IF_Component.class.getName()});
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        host.setDaemon(true);
        host.start();
        // Polls the registry every 100 ms for up to 20 seconds, since lookup throws until the
        // component has bound its name.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (true) {
            try {
                LocateRegistry.getRegistry("localhost", port).lookup(PerfMetric_FE_IF.NAME);
                return;
            } catch (Exception notYet) {
                assertTrue("host did not publish the front end", System.nanoTime() < end);
                Thread.sleep(100);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        configure();
        polls(new SamplePerfLogs(), "dev", 0, 5);
    }

    @Test
    public void frameworkModeServesSeriesOverRmi() throws Exception {
        PerfMetric_IF server = PerfMetricServerFactory.getPerfMetricServer("dev", "localhost:" + port);

        assertNotNull(PerfMetricServerFactory.getStatusMessage(), server);
        // Framework mode returns a remote stub, not the local server class.
        assertFalse(server instanceof PerfMetricServer);
        assertEquals("<1010531.0932>", server.getVersion());
        Date[] range = server.getDateRange();
        // The range ends at the last poll written in setUp.
        assertEquals(new Date(T0 + 4 * POLL), range[1]);
        assertEquals("FRONT_END_PORT", server.getCategoryNames(PerfMetric_IF.ALL)[3]);
        assertEquals("Read Rate", server.getMetricNames(PerfMetric_IF.C_ARRAY).get(0));
        // LUNs 0 to 2 are the ones the sample writes by default.
        assertEquals(vector("0", "1", "2"), server.getComponentList(range, PerfMetric_IF.C_LUN));
        Vector result = server.getMetricSeries(PerfMetric_IF.C_ARRAY, vector(0), range, 1, vector("ARRAY"));
        assertEquals(list(4, 4, 4, 4), values(result, 0));
    }

    /** A front end of another version. */
    public static class OtherFrontEnd extends UnicastRemoteObject implements PerfMetric_FE_IF {
        public OtherFrontEnd() throws java.rmi.RemoteException {
        }

        public String getVersion() {
            return "<1010531.0931>";
        }

        public Remote getPerfMetricAPI(String uid) {
            return null;
        }
    }

    @Test
    public void frameworkModeFailuresGiveNullAndAStatusMessage() throws Exception {
        int unusedPort;
        // A port just freed, so nothing listens there.
        try (ServerSocket socket = new ServerSocket(0)) {
            unusedPort = socket.getLocalPort();
        }
        assertNull(PerfMetricServerFactory.getPerfMetricServer("dev", "localhost:" + unusedPort));
        // The status message names the address that failed.
        assertTrue(PerfMetricServerFactory.getStatusMessage().contains("localhost:" + unusedPort));

        Registry registry = LocateRegistry.getRegistry("localhost", port);
        Remote frontEnd = registry.lookup(PerfMetric_FE_IF.NAME);
        OtherFrontEnd other = new OtherFrontEnd();
        registry.rebind(PerfMetric_FE_IF.NAME, other);
        try {
            assertNull(PerfMetricServerFactory.getPerfMetricServer("dev", "localhost:" + port));
            assertEquals("The performance server has version <1010531.0931> but this client needs version <1010531.0932>",
                         PerfMetricServerFactory.getStatusMessage());
        } finally {
            registry.rebind(PerfMetric_FE_IF.NAME, frontEnd);
            UnicastRemoteObject.unexportObject(other, true);
        }
    }

    @Test
    public void noJcoreSettingBuildsALocalServer() throws Exception {
        // PMSERVER=NOJCORE makes the factory build the server in this JVM, so the address is never
        // used; the polls are written after this configure.
        configure("PMSERVER=NOJCORE");
        polls(new SamplePerfLogs(), "dev", 0, 3);

        PerfMetric_IF server = PerfMetricServerFactory.getPerfMetricServer("dev", "localhost:1");

        assertTrue(server instanceof PerfMetricServer);
        // The sample always has controllers 0 and 1.
        assertEquals(vector("0", "1"), server.getControllerList(server.getDateRange()));
    }

    @Test
    public void thSimUidGetsTheStubsServer() throws Exception {
        // A ThSim: uid gets the stubs server whatever the address.
        PerfMetric_IF server = PerfMetricServerFactory.getPerfMetricServer("ThSim:array1", "localhost:1");

        assertTrue(server instanceof PerfMetricStubsServer);
        assertEquals(3, server.getCategoryNames(PerfMetric_IF.DEFAULT).length);
        assertEquals("Read Rate", server.getMetricNames(PerfMetric_IF.C_ARRAY).get(0));
        assertEquals(24, server.getLunList(null).size());
        Date[] range = server.getDateRange();
        Vector result = server.getMetricSeries(PerfMetric_IF.C_LUN, vector(0, 1), range, 900, vector("0"));
        assertEquals(2, result.size());
        // With interval 900 the stubs give one point per 900 seconds of the range, plus one.
        assertEquals((range[1].getTime() - range[0].getTime()) / 900000 + 1, values(result, 0).size());
    }

    @Test
    public void simulationSettingAnswersSimulatedData() throws Exception {
        // PERFORMANCE_IF=SIM makes PerfMetric answer simulated data whose range is 20 hours,
        // checked to within a second.
        configure("PERFORMANCE_IF=SIM");
        polls(new SamplePerfLogs(), "dev", 0, 2);
        PerfMetric pm = new PerfMetric("dev");

        Date[] range = pm.getDateRange();
        assertEquals(20 * 3600000L, range[1].getTime() - range[0].getTime(), 1000);
        assertEquals(24, pm.getLunList(range).size());
        assertEquals(vector("M/D2", "M/D4", "M/D5", "M/D6", "M/D7", "M/D8", "M/D14"), pm.getComponentList(range, PerfMetric_IF.C_DISK));
        Vector result = pm.getMetricSeries(PerfMetric_IF.C_ARRAY, vector(2), range, 4, vector("ARRAY"));
        assertEquals("Total I/O Rate", header(result, 0).getName());
        // Interval 4 over that range gives 21 points.
        assertEquals(21, values(result, 0).size());
        assertEquals(300d, values(result, 0).get(0), 0);
    }

    @Test
    public void categorySettingAllListsEveryCategoryAsTheDefault() throws Exception {
        // Six categories by default, seven with PERFORMANCE_CATEGORY=ALL.
        assertEquals(6, new PerfMetric("dev").getCategoryNames(PerfMetric_IF.DEFAULT).length);

        configure("PERFORMANCE_CATEGORY=ALL");
        polls(new SamplePerfLogs(), "dev", 0, 2);
        assertEquals(7, new PerfMetric("dev").getCategoryNames(PerfMetric_IF.DEFAULT).length);
    }

    @Test
    public void shutdownDropsTheServerInterface() {
        PerfMetric_FE_IF_Component component = new PerfMetric_FE_IF_Component();
        // initialize builds the server interface that shutdown must drop.
        component.initialize(new ComponentInfo(PerfMetric_FE_IF_Component.class.getName()), null);
        assertNotNull(component.getServerInterface());

        component.shutdown();

        assertNull(component.getServerInterface());
    }
}
