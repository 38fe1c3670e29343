package com.hp.PanDevice.EventLog;

/**
 * Page 0x2 of a disk entry: six 4-byte write error counters, each returned
 * as an unsigned value (0 to 2^32-1).
 */
public class DiskLogsPage0x2 extends LogCounters {

    /** Wraps the page at <code>base</code>. */
    DiskLogsPage0x2(byte[] record, int base) {
        super(record, base);
    }

    /** Corrected write errors with delay, counter 0. */
    public long getCorrectedWriteErrorsWithDelay() {
        return counter(0);
    }

    /** Corrected write errors with retry, counter 1. */
    public long getCorrectedWriteErrorsWithRetry() {
        return counter(1);
    }

    /** Total corrected write errors, counter 2. */
    public long getTotalCorrectedWriteErrors() {
        return counter(2);
    }

    /** Total times write ECC used, counter 3. */
    public long getTotalTimesWriteECCUsed() {
        return counter(3);
    }

    /** Total MBytes written, counter 4. */
    public long getTotalMBytesWritten() {
        return counter(4);
    }

    /** Total uncorrected write errors, counter 5. */
    public long getTotalUncorrectedWriteErrors() {
        return counter(5);
    }
}
