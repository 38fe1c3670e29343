package com.hp.PanDevice.EventLog;

/**
 * The twelve 4-byte counters of a port entry, in record order. Each is
 * returned as an unsigned value (0 to 2^32-1).
 */
public class PortStatisticsSet extends LogCounters {

    /** Wraps the counters starting at <code>base</code>. */
    PortStatisticsSet(byte[] record, int base) {
        super(record, base);
    }

    /** Loss of signal count, counter 0. */
    public long getLossOfSignalCount() {
        return counter(0);
    }

    /** Loss of sync count, counter 1. */
    public long getLossOfSyncCount() {
        return counter(1);
    }

    /** Invalid transmission word count, counter 2. */
    public long getInvalidTransmissionWordCount() {
        return counter(2);
    }

    /** Invalid CRC count, counter 3. */
    public long getInvalidCRCCount() {
        return counter(3);
    }

    /** Link failure count, counter 4. */
    public long getLinkFailureCount() {
        return counter(4);
    }

    /** Primitive sequence count, counter 5. */
    public long getPrimitiveSequenceCount() {
        return counter(5);
    }

    /** Discarded frame count, counter 6. */
    public long getDiscardedFrameCount() {
        return counter(6);
    }

    /** Protocol error count, counter 7. */
    public long getProtocolErrorCount() {
        return counter(7);
    }

    /** Commands timed out, counter 8. */
    public long getCommandsTimedOut() {
        return counter(8);
    }

    /** Command frames received, counter 9. */
    public long getCommandFramesReceived() {
        return counter(9);
    }

    /** Command aborts received, counter 10. */
    public long getCommandAbortsReceived() {
        return counter(10);
    }

    /** Queue full statuses sent, counter 11. */
    public long getQueueFullStatusesSent() {
        return counter(11);
    }
}
