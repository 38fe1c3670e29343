package com.hp.PanDevice.EventLog;

/**
 * The 18-byte header of a <code>portStatistics.log</code> or
 * <code>diskPortLogs.log</code> record. Fields are read from the record on
 * demand.
 */
class LogRecordHeader {

    /** The record, at least 18 bytes long. */
    byte[] record;

    /** Wraps a record of at least 18 bytes. */
    LogRecordHeader(byte[] record) {
        this.record = record;
    }

    /** Log (software) revision, byte 9. */
    public int getSoftwareRevision() {
        return CBitOps.getInt(record, 9, 7, 9, 0);
    }

    /** Poll time in milliseconds since 1970-01-01 UTC, bytes 1-8. */
    public long getPollTimeStamp() {
        return CBitOps.getLong(record, 1, 8);
    }

    /** Poll interval in seconds, bytes 10-11. */
    public int getPollingInterval() {
        return CBitOps.getInt(record, 10, 7, 11, 0);
    }

    /** Record length in bytes, header included, bytes 12-15. */
    public long getOverallRecordLength() {
        return CBitOps.getLong(record, 12, 15);
    }
}
