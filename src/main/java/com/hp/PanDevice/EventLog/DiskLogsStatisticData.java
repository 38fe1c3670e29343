package com.hp.PanDevice.EventLog;

/**
 * The disk entries of a <code>diskPortLogs.log</code> record, 108 bytes each:
 * FRU id at 0, page 0x2 at 16, page 0x3 at 40 and page 0xd at 68.
 */
public class DiskLogsStatisticData {

    /** Offset of page 0x2 in a disk entry. */
    private static final int PAGE_0X2_OFFSET = 16;

    /** Offset of page 0x3 in a disk entry. */
    private static final int PAGE_0X3_OFFSET = 40;

    /** Offset of page 0xd in a disk entry. */
    private static final int PAGE_0XD_OFFSET = 68;

    /** The record. */
    private byte[] record;

    /** Offset of the first disk entry in the record. */
    private int base;

    /** Number of disk entries. */
    private int diskCount;

    /** Wraps disk entries at <code>base</code> that the record holds in full. */
    DiskLogsStatisticData(byte[] record, int base, int diskCount) {
        this.record = record;
        this.base = base;
        this.diskCount = diskCount;
    }

    /** Number of disk entries. */
    public int getDiskCount() {
        return diskCount;
    }

    /** FRU id (e.g. M/D2) of disk <code>i</code>, trailing NULs removed. */
    public String getDiskFruID(int i) {
        return PortStatistics.fruId(record, entryOffset(i));
    }

    /** Page 0x2 (write error counters) of disk <code>i</code>. */
    public DiskLogsPage0x2 getDiskLogsPage0x2(int i) {
        return new DiskLogsPage0x2(record, entryOffset(i) + PAGE_0X2_OFFSET);
    }

    /** Page 0x3 (read error counters) of disk <code>i</code>. */
    public DiskLogsPage0x3 getDiskLogsPage0x3(int i) {
        return new DiskLogsPage0x3(record, entryOffset(i) + PAGE_0X3_OFFSET);
    }

    /** Page 0xd (port link counters and temperatures) of disk <code>i</code>. */
    public DiskLogsPage0xd getDiskLogsPage0xd(int i) {
        return new DiskLogsPage0xd(record, entryOffset(i) + PAGE_0XD_OFFSET);
    }

    /**
     * Offset of the entry of disk <code>i</code> (0 to getDiskCount() - 1).
     * @throws IndexOutOfBoundsException for any other <code>i</code>.
     */
    private int entryOffset(int i) {
        if (i < 0 || i >= diskCount)
            throw new IndexOutOfBoundsException("disk " + i + " of " + diskCount);
        return base + i * DiskLogsStatistics.DISK_ENTRY_LENGTH;
    }
}
