package com.hp.PanDevice.EventLog;

/**
 * Reads big-endian unsigned bit fields out of a log record. Bit 7 is the most significant bit of
 * a byte. A field outside the buffer throws an unchecked exception.
 */
public class CBitOps {

    /**
     * The field from bit startBit of buf[startByte] down to bit endBit of buf[endByte], keeping
     * its low 32 bits. For example, getInt(r, 12, 7, 15, 0) is the 4-byte number in bytes 12-15.
     */
    public static int getInt(byte[] buf, int startByte, int startBit, int endByte, int endBit) {
        long field = getLong(buf, startByte, endByte) >>> endBit;
        int width = (endByte - startByte) * 8 + startBit - endBit + 1;

        if (width < 64) {
            field &= (1L << width) - 1;
        }
        return (int) field;
    }

    /** The number in bytes startByte to endByte. */
    public static long getLong(byte[] buf, int startByte, int endByte) {
        if (endByte < startByte) {
            throw new IllegalArgumentException("CBitOps: byte " + endByte + " is before byte " + startByte);
        }
        long value = 0;

        for (int i = startByte; i <= endByte; i++) {
            value = (value << 8) | (buf[i] & 0xFF);
        }
        return value;
    }
}
