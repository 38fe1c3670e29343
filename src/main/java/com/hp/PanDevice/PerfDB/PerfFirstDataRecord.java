package com.hp.PanDevice.PerfDB;

import com.hp.PanDevice.EventLog.CBitOps;
import com.hp.PanDevice.EventLog.PerfLogAccess;

/** 
 * This class searches through the list of available performance log files 
 * for the first data record of a polling interval affixed to a scheduled
 * collection or report time for that polling interval.
 */

public class PerfFirstDataRecord implements MetricConstants {
    
    /** 
     * PerfFirstDataRecord() finds the first data record written to any file in 
     *                      the list of given files.
     * 
     * @param fileList array of file path names in order of at which data is available
     * @param oldestTime polling time expected by the calling routine
     */

    public PerfFirstDataRecord(String[] fileList, long oldestTime) {
        // The search runs entirely in the constructor. Results are read afterwards through the
        // getters.
        this.fileList = fileList;
        this.oldestTime = oldestTime;

        searchList(fileList, oldestTime);
    }
    /** 
     * searchList() does the actual work of searching through the file list
     *              looking for the first Timestamp not less than the given
     *              oldestTime.
     * 
     * @param fileList the file pathnames in order available 
     * @param oldestTime the last standard poll time in the collection timer
     */

    private void searchList (String[] fileList,long oldestTime) {
        byte[] currentRecord = new byte[0];
        byte[] previousRecord = new byte[0];
        boolean dataFound = false;
        int currentRecLen = 0;
        int previousRecLen = 0;
        long currentOffset = 0;
        long pollTime = 0;
        long previousOffset = 0;

        // Files are scanned in the given order. The scan stops in the first file that has a record
        // with pollTime >= oldestTime.
        for (int i=0; i<fileList.length;i++) {

            PerfLogAccess pla = new PerfLogAccess(fileList[i]);
            currentOffset = 0;

            boolean reading = true;
            // A file that fails to open is skipped, and the previous-record values carry over from
            // earlier files.
            if (pla.logOpen("r")) {

                while (reading) {
                    
                    // An empty array marks the end of the records in this file.
                    currentRecord = pla.readRecord(currentOffset);
                    
                    if (currentRecord.length != 0) {
                        
                        // The length taken from the header is the step to the next record, so it
                        // must cover the whole record.
                        pollTime = CBitOps.getLong(currentRecord, PL_POLLTIMEOFFSET, PL_POLLTIMEOFFSET + BYTEINCR8);
                        currentRecLen = CBitOps.getInt(currentRecord, PL_RECLENOFFSET, STARTBIT, PL_RECLENOFFSET + BYTEINCR4, STOPBIT);
                        
                        // The result is the record just before the first match, so the caller
                        // starts one poll earlier. For example, with polls 100, 160 and 220 and
                        // oldestTime 200, the match is 220 and the record returned is 160.
                        if (oldestTime <= pollTime) {
                            pla.logClose();
                            dataFound = true;
                            reading = false;
                            
                            // record fileList index and offset,
                            // repositioned to the previous record if one exists
                            
                            if(currentOffset == 0 && i > 0) {
                                // A match at offset 0 of a later file returns the last record read
                                // from an earlier file.
                                index = i-1;
                                offset = previousOffset;
                                length = previousRecLen;
                                dataRecord = previousRecord;
                            }
                            // A match at the very first record of the first file has no
                            // predecessor, so that record itself is returned.
                            if(currentOffset == 0 && i == 0) {
                                index = i;
                                offset = currentOffset;
                                length = currentRecLen;
                                dataRecord = currentRecord;
                            }
                            if (currentOffset > 0) {
                                index = i;
                                offset = previousOffset;
                                length = previousRecLen;
                                dataRecord = previousRecord;
                            }
                            
                        } else {
                            previousOffset = currentOffset;
                            previousRecLen = currentRecLen;
                            previousRecord = currentRecord;
                            // previousOffset and previousRecLen survive into the next file, so
                            // they can be used at its offset 0.
                            currentOffset += currentRecLen;
                            
                        }
                    } else {
                        // no more records in this file
                        
                        pla.logClose();
                        reading = false;
                    }
                }
            }
            if (dataFound) {
                break;
            }
        }
        // With no match, offset, length and record keep their defaults of 0, 0 and an empty array.
        if (dataFound == false) {
            index = NORECORD;
        }
    }

    /** 
     * getter methods for private class data
     */

    public int listIndex() { return(index); }
    public long recordOffset() { return(offset); }
    public int recordLength() { return(length); }
    public byte[] firstRecord() { return(dataRecord); }
    
    /** 
     * private class data
     */

    private byte[] dataRecord = new byte[0];
    private final int NORECORD = -1;
    /**
     * -1 after a failed search; otherwise it is an index into fileList.
     */
    private int index;
    private int length;
    private long offset;
    private long oldestTime;
    private String[] fileList;
}
