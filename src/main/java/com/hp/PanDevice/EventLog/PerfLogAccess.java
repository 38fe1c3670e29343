package com.hp.PanDevice.EventLog;

import com.hp.PanUtils.GTrace;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads whole records out of one log file. Every record starts with the common header: its
 * length in bytes, header included, is in bytes 12-15.
 */
public class PerfLogAccess {

    /** The header fields up to the record length. */
    private static final int MINRECLEN = 16;

    private File logFile;
    private RandomAccessFile raf = null;

    public PerfLogAccess(String path) {
        this(new File(path));
    }

    public PerfLogAccess(File file) {
        logFile = file;
    }

    /** Opens the file with the given RandomAccessFile mode and says whether it could. */
    public boolean logOpen(String mode) {
        try {
            raf = new RandomAccessFile(logFile, mode);
            return true;
        } catch (IOException ioe) {
            GTrace.trace(this, 8, "PerfLogAccess:logOpen:" + logFile + " " + ioe);
            raf = null;
            return false;
        }
    }

    public void logClose() {
        try {
            if (raf != null) {
                raf.close();
            }
        } catch (IOException ioe) {
            GTrace.trace(this, 0x20000008, "PerfLogAccess:logClose:" + logFile + " " + ioe);
        }
        raf = null;
    }

    /**
     * The whole record that starts at offset; an empty array at the end of the file or where
     * fewer bytes remain than the record claims.
     */
    public byte[] readRecord(long offset) {
        byte[] header = new byte[MINRECLEN];

        try {
            if (raf == null || offset < 0 || offset + MINRECLEN > raf.length()) {
                return new byte[0];
            }
            raf.seek(offset);
            raf.readFully(header);
            long recLen = CBitOps.getLong(header, 12, 15);

            if (recLen < MINRECLEN || offset + recLen > raf.length()) {
                return new byte[0];
            }
            byte[] record = new byte[(int) recLen];
            raf.seek(offset);
            raf.readFully(record);
            return record;
        } catch (IOException ioe) {
            GTrace.trace(this, 0x20000008, "PerfLogAccess:readRecord:" + logFile + " at " + offset + " " + ioe);
            return new byte[0];
        }
    }

    /** The last whole record of the file, or null when it has none. */
    public byte[] lastRecord() {
        byte[] last = null;
        long offset = 0;
        byte[] record = readRecord(offset);

        while (record.length != 0) {
            last = record;
            offset += record.length;
            record = readRecord(offset);
        }
        return last;
    }
}
