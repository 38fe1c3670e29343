package com.hp.PanDevice.EventLog;

/**
 * Page 4 of a <code>portStatistics.log</code> record: an 8-byte time basis
 * followed by one 64-byte entry per port.
 */
public class PortStatisticsPage4 {

    /** The record. */
    private byte[] record;

    /** Offset of the page in the record. */
    private int base;

    /** Number of port entries. */
    private int portCount;

    /** Wraps a page at <code>base</code> that the record holds in full. */
    PortStatisticsPage4(byte[] record, int base, int portCount) {
        this.record = record;
        this.base = base;
        this.portCount = portCount;
    }

    /** Number of port entries in the page. */
    public int getPortCount() {
        return portCount;
    }

    /** Controller time basis (ticks at 200,000 a second), bytes 0-7 of the page. */
    public long getTimeBasis() {
        return CBitOps.getLong(record, base, base + PortStatistics.TIME_BASIS_LENGTH - 1);
    }

    /**
     * Returns the entry of port <code>i</code> (0 to getPortCount() - 1).
     * @throws IndexOutOfBoundsException for any other <code>i</code>.
     */
    public PortStatisticsFormat getPortStatisticsFormat(int i) {
        if (i < 0 || i >= portCount)
            throw new IndexOutOfBoundsException("port " + i + " of " + portCount);
        return new PortStatisticsFormat(record, base + PortStatistics.TIME_BASIS_LENGTH
            + i * PortStatistics.PORT_ENTRY_LENGTH);
    }
}
