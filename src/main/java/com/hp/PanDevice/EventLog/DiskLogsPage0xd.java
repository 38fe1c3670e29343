package com.hp.PanDevice.EventLog;

/**
 * Page 0xd of a disk entry: four 4-byte link counters for port A, the same
 * four for port B, then the temperature and reference temperature. Each is
 * returned as an unsigned value (0 to 2^32-1).
 */
public class DiskLogsPage0xd extends LogCounters {

    /** Wraps the page at <code>base</code>. */
    DiskLogsPage0xd(byte[] record, int base) {
        super(record, base);
    }

    /** Port A loss of sync count, value 0. */
    public long getLossOfSyncCountPortA() {
        return counter(0);
    }

    /** Port A invalid transmission word count, value 1. */
    public long getInvalidTransmissionWordCountPortA() {
        return counter(1);
    }

    /** Port A invalid CRC count, value 2. */
    public long getInvalidCRCCountPortA() {
        return counter(2);
    }

    /** Port A link failure count, value 3. */
    public long getLinkFailureCountPortA() {
        return counter(3);
    }

    /** Port B loss of sync count, value 4. */
    public long getLossOfSyncCountPortB() {
        return counter(4);
    }

    /** Port B invalid transmission word count, value 5. */
    public long getInvalidTransmissionWordCountPortB() {
        return counter(5);
    }

    /** Port B invalid CRC count, value 6. */
    public long getInvalidCRCCountPortB() {
        return counter(6);
    }

    /** Port B link failure count, value 7. */
    public long getLinkFailureCountPortB() {
        return counter(7);
    }

    /** Temperature in degrees Celsius, value 8. */
    public long getTemperatureCelsius() {
        return counter(8);
    }

    /** Reference (maximum operating) temperature in degrees Celsius, value 9. */
    public long getReferenceTemperatureCelsius() {
        return counter(9);
    }
}
