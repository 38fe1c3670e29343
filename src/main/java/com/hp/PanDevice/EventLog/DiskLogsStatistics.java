package com.hp.PanDevice.EventLog;

/**
 * Decodes one <code>diskPortLogs.log</code> record: the 18-byte log header
 * and the 108-byte entries of its disks.
 */
public class DiskLogsStatistics {

    /** Length of one disk entry, in bytes. */
    static final int DISK_ENTRY_LENGTH = 108;

    /** Header of the last decoded record, or null. */
    private DiskLogsLogHeader logHeader = null;

    /** Disk entries of the last decoded record, or null. */
    private DiskLogsStatisticData statisticData = null;

    public DiskLogsStatistics() {
    }

    /**
     * Decodes the header and disk entries of <code>record</code>, replacing
     * what an earlier call decoded. The header is null when the record is
     * shorter than 18 bytes; the statistic data is null when the header is null
     * or the record is too short for the disks the header announces.
     */
    public void extractLogDataAndHeader(byte[] record) {

        logHeader = null;
        statisticData = null;

        if (record == null || record.length < PortStatistics.HEADER_LENGTH)
            return;

        // Work on a copy so that later changes to the caller's array do not
        // change what was decoded.
        byte[] rec = record.clone();

        logHeader = new DiskLogsLogHeader(rec);

        int disks = logHeader.getNumberOfDisks();
        long needed = PortStatistics.HEADER_LENGTH
            + (long)DISK_ENTRY_LENGTH * disks;
        if (rec.length >= needed)
            statisticData = new DiskLogsStatisticData(rec,
                PortStatistics.HEADER_LENGTH, disks);
    }

    /** Returns the header of the last decoded record, or null. */
    public DiskLogsLogHeader getDiskLogsLogHeader() {
        return logHeader;
    }

    /** Returns the disk entries of the last decoded record, or null. */
    public DiskLogsStatisticData getDiskLogsStatisticData() {
        return statisticData;
    }

    /** True for the log revision this class reads: 1. */
    public boolean isValidSoftwareRevision(int rev) {
        return rev == 1;
    }
}
