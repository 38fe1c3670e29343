/*
 * Exercises the log layer directly: big-endian bit fields through CBitOps, reads of whole records
 * with PerfLogAccess, the null parts that the port and disk decoders give for short records, and
 * PerfLogMgr's revision lookup. Records come from SamplePerfLogs. The last test points the
 * PanConfig system property at a settings file in a temporary folder.
 */
package com.hp.PanDevice.EventLog;

import static org.junit.Assert.*;

import com.hp.HpPanDev.Array2001Obj.SamplePerfLogs;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import org.junit.Test;

/** The rules and error paths of the log layer that the PerfDB jobs rest on. */
public class EventLogTest {

    @Test
    public void bitFieldsAreReadBigEndianFromBitSevenDown() {
        byte[] buf = {(byte) 0xC7, (byte) 0xD2, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFE};

        // Reads from byte 0 bit 7 down to byte 0 bit 4. The high nibble of 0xC7 is 1100, which is
        // 12.
        assertEquals(12, CBitOps.getInt(buf, 0, 7, 0, 4));
        // The low nibble 0111 of 0xC7 followed by 0xD2 makes 0x7D2, which is 2002.
        assertEquals(2002, CBitOps.getInt(buf, 0, 3, 1, 0));
        assertEquals(0x1F, CBitOps.getInt(buf, 2, 4, 2, 0));
        // The same four bytes 0xFFFFFFFE give -2 as an int, but 4294967294 unsigned from getLong.
        assertEquals(-2, CBitOps.getInt(buf, 2, 7, 5, 0));
        assertEquals(0xFFFFFFFEL, CBitOps.getLong(buf, 2, 5));
        try {
            // Bytes 4 to 7 run past the six-byte buffer.
            CBitOps.getLong(buf, 4, 7);
            fail("read past the buffer");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void onlyWholeRecordsAreRead() throws Exception {
        SamplePerfLogs sample = new SamplePerfLogs();
        byte[] record = sample.portRecord(0, 1);
        File log = File.createTempFile("perf", ".log");
        // one whole record, then one cut short
        Files.write(log.toPath(), Arrays.copyOf(record, 2 * record.length - 1));

        PerfLogAccess pla = new PerfLogAccess(log);
        assertTrue(pla.logOpen("r"));
        // readRecord takes a byte offset.
        assertArrayEquals(record, pla.readRecord(0));
        // Only record.length - 1 bytes remain at the second offset, so an empty array comes back
        // instead of a partial record.
        assertEquals(0, pla.readRecord(record.length).length);
        assertArrayEquals(record, pla.lastRecord());
        pla.logClose();

        // a record that claims fewer bytes than its header
        byte[] tooShort = record.clone();
        // A claimed length of 15 is below the 18-byte header.
        tooShort[14] = 0;
        tooShort[15] = 15;
        Files.write(log.toPath(), tooShort);
        assertTrue(pla.logOpen("r"));
        assertEquals(0, pla.readRecord(0).length);
        assertNull(pla.lastRecord());
        pla.logClose();

        // A file that does not exist cannot be opened.
        assertFalse(new PerfLogAccess(new File(log.getPath() + ".missing")).logOpen("r"));
    }

    @Test
    public void shortPortAndDiskRecordsGiveNullParts() {
        SamplePerfLogs sample = new SamplePerfLogs();
        byte[] ports = sample.portRecord(0, 1);
        byte[] disks = sample.diskPortRecord(0, 1);
        PortStatistics ps = new PortStatistics();
        DiskLogsStatistics dls = new DiskLogsStatistics();

        // One byte short: the header still reads 4 ports, but the record no longer holds 18 + 8 +
        // 4 × 64 = 282 bytes, so page 4 is null.
        ps.extractLogDataAndHeader(Arrays.copyOf(ports, ports.length - 1));
        assertEquals(4, ps.getPortStatisticsLogHeader().getNumberOfPorts());
        assertNull(ps.getPortStatisticsPage());
        // 17 bytes are fewer than the 18-byte header.
        ps.extractLogDataAndHeader(Arrays.copyOf(ports, 17));
        assertNull(ps.getPortStatisticsLogHeader());

        dls.extractLogDataAndHeader(Arrays.copyOf(disks, disks.length - 1));
        assertEquals(4, dls.getDiskLogsLogHeader().getNumberOfDisks());
        assertNull(dls.getDiskLogsStatisticData());
        dls.extractLogDataAndHeader(disks);
        assertEquals("E1/D5", dls.getDiskLogsStatisticData().getDiskFruID(3));
        // Disk logs accept only revision 1, port logs only 1 and 2.
        assertTrue(dls.isValidSoftwareRevision(1));
        assertFalse(dls.isValidSoftwareRevision(2));
        assertFalse(ps.isValidSoftwareRevision(3));
    }

    @Test
    public void revisionIsReadOnlyForTheSoftwareKind() throws Exception {
        File base = Files.createTempDirectory("perfdb").toFile();
        File config = new File(base, "PanConfig.properties");
        Files.write(config.toPath(), ("PERFORMANCE_LOG_PATH=" + base.getPath().replace('\\', '/')).getBytes());
        System.setProperty("PanConfig", config.getPath());
        SamplePerfLogs sample = new SamplePerfLogs();
        sample.perfRev = 3;
        sample.writePoll("dev", 0, 0);
        PerfLogMgr plm = new PerfLogMgr();

        // The revision is found only for the "sw" kind and for a day that has a log.
        assertEquals(3, plm.perfRev("dev", new Date(0), "sw"));
        assertEquals(-1, plm.perfRev("dev", new Date(0), "hw"));
        assertEquals(-1, plm.perfRev("dev", new Date(86400000L * 3), "sw"));
        assertEquals(base.getPath() + File.separator, plm.basePathname());
    }
}
