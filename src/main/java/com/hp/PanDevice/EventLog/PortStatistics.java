package com.hp.PanDevice.EventLog;

/**
 * <p>Decodes one <code>portStatistics.log</code> record: the 18-byte log
 * header and page 4 (time basis and port entries).</p>
 * <p>Also holds the FRU id reader that the disk log classes share.</p>
 */
public class PortStatistics {

    /** Length of the record header, in bytes. */
    static final int HEADER_LENGTH = 18;

    /** Length of the page 4 time basis, in bytes. */
    static final int TIME_BASIS_LENGTH = 8;

    /** Length of one port entry of page 4, in bytes. */
    static final int PORT_ENTRY_LENGTH = 64;

    /** Length of a FRU id field, in bytes. */
    static final int FRU_ID_LENGTH = 16;

    /** Header of the last decoded record, or null. */
    private PortStatisticsLogHeader logHeader = null;

    /** Page 4 of the last decoded record, or null. */
    private PortStatisticsPage4 page4 = null;

    public PortStatistics() {
    }

    /**
     * Decodes the header and page 4 of <code>record</code>, replacing what an
     * earlier call decoded. The header is null when the record is shorter than
     * 18 bytes; page 4 is null when the header is null or the record is too
     * short for the time basis and the ports the header announces.
     */
    public void extractLogDataAndHeader(byte[] record) {

        logHeader = null;
        page4 = null;

        if (record == null || record.length < HEADER_LENGTH)
            return;

        // Work on a copy so that later changes to the caller's array do not
        // change what was decoded.
        byte[] rec = record.clone();

        logHeader = new PortStatisticsLogHeader(rec);

        int ports = logHeader.getNumberOfPorts();
        long needed = HEADER_LENGTH + TIME_BASIS_LENGTH
            + (long)PORT_ENTRY_LENGTH * ports;
        if (rec.length >= needed)
            page4 = new PortStatisticsPage4(rec, HEADER_LENGTH, ports);
    }

    /** Returns the header of the last decoded record, or null. */
    public PortStatisticsLogHeader getPortStatisticsLogHeader() {
        return logHeader;
    }

    /** Returns page 4 of the last decoded record, or null. */
    public PortStatisticsPage4 getPortStatisticsPage() {
        return page4;
    }

    /** True for the log revisions this class reads: 1 and 2. */
    public boolean isValidSoftwareRevision(int rev) {
        return rev == 1 || rev == 2;
    }

    /**
     * Returns the 16-byte ASCII FRU id at <code>start</code> of
     * <code>b</code>, with its trailing NUL padding removed.
     */
    static String fruId(byte[] b, int start) {
        int end = start + FRU_ID_LENGTH;
        while (end > start && b[end - 1] == 0) {
            end--;
        }
        char[] chars = new char[end - start];
        for (int i = start; i < end; i++) {
            chars[i - start] = (char)(b[i] & 0xFF);
        }
        return new String(chars);
    }
}
