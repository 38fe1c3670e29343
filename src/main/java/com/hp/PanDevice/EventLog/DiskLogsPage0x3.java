package com.hp.PanDevice.EventLog;

/**
 * Page 0x3 of a disk entry: seven 4-byte read error counters, each returned
 * as an unsigned value (0 to 2^32-1).
 */
public class DiskLogsPage0x3 extends LogCounters {

    /** Wraps the page at <code>base</code>. */
    DiskLogsPage0x3(byte[] record, int base) {
        super(record, base);
    }

    /** Corrected read errors without delay, counter 0. */
    public long getCorrectedReadErrorsWithoutDelay() {
        return counter(0);
    }

    /** Corrected read errors with delay, counter 1. */
    public long getCorrectedReadErrorsWithDelay() {
        return counter(1);
    }

    /** Corrected read errors with retry, counter 2. */
    public long getCorrectedReadErrorsWithRetry() {
        return counter(2);
    }

    /** Total corrected read errors, counter 3. */
    public long getTotalCorrectedReadErrors() {
        return counter(3);
    }

    /** Total times read ECC used, counter 4. */
    public long getTotalTimesReadECCUsed() {
        return counter(4);
    }

    /** Total MBytes read, counter 5. */
    public long getTotalMBytesRead() {
        return counter(5);
    }

    /** Total uncorrected read errors, counter 6. */
    public long getTotalUncorrectedReadErrors() {
        return counter(6);
    }
}
