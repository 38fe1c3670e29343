package com.hp.PanDevice.EventLog;

/** The header of a <code>diskPortLogs.log</code> record. */
public class DiskLogsLogHeader extends LogRecordHeader {

    DiskLogsLogHeader(byte[] record) {
        super(record);
    }

    /** Number of disk entries, bytes 16-17. */
    public int getNumberOfDisks() {
        return CBitOps.getInt(record, 16, 7, 17, 0);
    }
}
