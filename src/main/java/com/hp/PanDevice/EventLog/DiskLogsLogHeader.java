package com.hp.PanDevice.EventLog;

/**
 * The 18-byte header of a <code>diskPortLogs.log</code> record. Fields are
 * read from the record on demand.
 */
public class DiskLogsLogHeader {

    /** The record, at least 18 bytes long. */
    private byte[] record;

    /** Wraps a record of at least 18 bytes. */
    DiskLogsLogHeader(byte[] record) {
        this.record = record;
    }

    /** Log (software) revision, byte 9. */
    public int getSoftwareRevision() {
        return (int)PortStatistics.unsigned(record, 9, 1);
    }

    /** Poll time in milliseconds since 1970-01-01 UTC, bytes 1-8. */
    public long getPollTimeStamp() {
        return PortStatistics.unsigned(record, 1, 8);
    }

    /** Poll interval in seconds, bytes 10-11. */
    public int getPollingInterval() {
        return (int)PortStatistics.unsigned(record, 10, 2);
    }

    /** Record length in bytes, header included, bytes 12-15. */
    public long getOverallRecordLength() {
        return PortStatistics.unsigned(record, 12, 4);
    }

    /** Number of disk entries, bytes 16-17. */
    public int getNumberOfDisks() {
        return (int)PortStatistics.unsigned(record, 16, 2);
    }
}
