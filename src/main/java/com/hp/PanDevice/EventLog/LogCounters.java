package com.hp.PanDevice.EventLog;

/**
 * 4-byte unsigned counters that follow one another in a record, from
 * <code>base</code> on.
 */
class LogCounters {

    /** The record. */
    private byte[] record;

    /** Offset of the first counter in the record. */
    private int base;

    LogCounters(byte[] record, int base) {
        this.record = record;
        this.base = base;
    }

    /** Returns counter <code>k</code>, 0 to 2^32-1. */
    long counter(int k) {
        return CBitOps.getLong(record, base + 4 * k, base + 4 * k + 3);
    }
}
