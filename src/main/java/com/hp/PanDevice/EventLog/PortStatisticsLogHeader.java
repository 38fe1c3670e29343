package com.hp.PanDevice.EventLog;

/** The header of a <code>portStatistics.log</code> record. */
public class PortStatisticsLogHeader extends LogRecordHeader {

    PortStatisticsLogHeader(byte[] record) {
        super(record);
    }

    /** Number of port entries in page 4, bytes 16-17. */
    public int getNumberOfPorts() {
        return CBitOps.getInt(record, 16, 7, 17, 0);
    }
}
