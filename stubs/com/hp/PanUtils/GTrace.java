// Stand-in for the host program's trace utility; written from its callers in this repo.
package com.hp.PanUtils;

/**
 * Writes trace lines to standard error. System property GTrace.levels is a mask (read with
 * Long.decode, e.g. 0x20000000); a line is written when (level & mask) != 0. The default mask
 * 0x20000000 writes only the error levels.
 */
public class GTrace {

    public static void trace(Object source, int level, String text) {
        long mask;
        try {
            mask = Long.decode(System.getProperty("GTrace.levels", "0x20000000"));
        }
        catch (NumberFormatException e) {
            mask = 0x20000000L;
        }
        if ((level & mask) != 0) {
            String name = (source == null) ? "-" : source.getClass().getSimpleName();
            System.err.println(name + " 0x" + Integer.toHexString(level) + " " + text);
        }
    }
}
