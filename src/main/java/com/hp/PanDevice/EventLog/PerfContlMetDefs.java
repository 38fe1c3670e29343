package com.hp.PanDevice.EventLog;

import com.hp.PanDevice.PerfDB.MetricConstants;

/**
 * Definitions of the controller (opaque) set of a perf.log record for one log revision.
 * cntlMet[k] is the row of controller metric k (MAKESPCINVOCS ... CACHPGSPOSTBYWRITECACHE) in that
 * revision's controller metric name table, or -1 where the revision has no such row.
 */
public class PerfContlMetDefs implements MetricConstants {

    public int[] cntlMet = new int[22];

    public PerfContlMetDefs(int rev) {
        for (int k = 0; k < cntlMet.length; k++) {
            cntlMet[k] = -1;
            if (rev == 1 && k <= TWENTY4HRWWS || rev == 2 && k <= JOURNALFORCEIOS) {
                cntlMet[k] = k;
            } else if (rev == 3 || rev == 4) {
                // Revisions 3 and 4 drop RBUILDSCOMPLETE and the journal counters.
                if (k <= R6NEWWRT) {
                    cntlMet[k] = k;
                } else if (k >= OPTIMIZEINVOCS && k <= R1R6RELOCBYOPTIMZ) {
                    cntlMet[k] = k - 1;
                }
            }
        }
    }
}
