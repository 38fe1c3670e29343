package com.hp.PanDevice.EventLog;

/**
 * One 64-byte port entry of page 4: the port's FRU id followed by its
 * counters.
 */
public class PortStatisticsFormat {

    /** The record. */
    private byte[] record;

    /** Offset of the entry in the record. */
    private int base;

    /** Wraps the entry at <code>base</code>. */
    PortStatisticsFormat(byte[] record, int base) {
        this.record = record;
        this.base = base;
    }

    /** Port FRU id (e.g. M/C1.H1), bytes 0-15, trailing NULs removed. */
    public String getPortFRUId() {
        return PortStatistics.fruId(record, base);
    }

    /** Counters of the port, bytes 16-63. */
    public PortStatisticsSet getPortStatisticsSet() {
        return new PortStatisticsSet(record, base + PortStatistics.FRU_ID_LENGTH);
    }
}
