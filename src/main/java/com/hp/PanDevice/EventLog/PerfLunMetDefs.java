/*
 * Maps each LUN metric of a perf.log LUN set to its row in one log revision's name table, and
 * gives each metric's byte offset in the set. The constructor fills lunMet once from the revision
 * number and nothing changes it later. Revisions 1 and 2 keep the metrics up to L_FUAS at their
 * own rows. Revisions 3 and 4 move whole blocks of rows by fixed amounts. Any other revision
 * leaves every entry at -1. The accessors all use one helper, so a metric's INDEX and OFFSET come
 * from its L_ index alone, while lunMet alone carries the revision.
 */
package com.hp.PanDevice.EventLog;

import com.hp.PanDevice.PerfDB.MetricConstants;

/**
 * Definitions of a LUN set of a perf.log record for one log revision. lunMet[k] is the row of
 * LUN metric L_k in that revision's LUN metric name table, or -1 where the revision has no such
 * row. Each accessor x(which) gives the metric's L_ index for INDEX and its offset in the LUN set
 * for OFFSET.
 */
public class PerfLunMetDefs implements MetricConstants {

    /** The counters follow the set length, the LUN number and the LUN unique id. */
    private static final int COUNTERS_OFFSET = 12;

    /**
     * Fixed at 70 entries whatever the revision, so every L_ index below 70 can be looked up. An
     * entry left at -1 means the revision has no row for that metric.
     */
    public int[] lunMet = new int[70];

    public PerfLunMetDefs(int rev) {
        // Each entry is first set to -1, so an index that no branch below matches stays absent.
        for (int k = 0; k < lunMet.length; k++) {
            lunMet[k] = -1;
            // Revisions 1 and 2 have no rows past L_FUAS, so those indexes keep -1.
            if ((rev == 1 || rev == 2) && k <= L_FUAS) {
                lunMet[k] = k;
            } else if (rev == 3 || rev == 4) {
                // The longer latency scale moves the rows after the write latency buckets.
                if (k <= L_WRTLATCY32768_65536) {
                    // The branches are tried in order and the first match wins. Every index up to
                    // the last write latency bucket keeps its own row.
                    lunMet[k] = k;
                } else if (k >= L_RDLATCY0_256 && k <= L_RDLATCY32768_65536) {
                    // Read latency buckets move up eight rows: L_RDLATCY0_256 is read from row
                    // L_RDLATCY0_256 + 8.
                    lunMet[k] = k + 8;
                } else if (k >= L_XFRLEN0_2048 && k <= L_FUAS) {
                    // Transfer length buckets and L_FUAS move up sixteen rows, past the read
                    // latency block.
                    lunMet[k] = k + 16;
                } else if (k >= L_RDLATCY65536_130S && k <= L_RDLATCYGT16768S) {
                    // The longer read latency scale moves three rows down, to the rows freed by
                    // the transfer length shift.
                    lunMet[k] = k - 3;
                } else if (k >= L_WRTLATCY65536_130S) {
                    // Every index from L_WRTLATCY65536_130S up to 69 maps 30 rows lower. An index
                    // that falls between the ranges above stays -1.
                    lunMet[k] = k - 30;
                }
            }
        }
    }

    /**
     * Any value of which other than INDEX is treated as OFFSET. The offset uses the L_ index, not
     * lunMet, so it is the same in every revision: index 0 is at byte 12, and each further index
     * is BYTE4 bytes on.
     */
    private int metDef(int which, int index) {
        return (which == INDEX) ? index : COUNTERS_OFFSET + BYTE4 * index;
    }

    /** The LUN unique id, new when the LUN is made again: 8 bytes at offset 4. */
    public int timeBasis(int which) { return (which == INDEX) ? -1 : 4; }
    /**
     * The unique id has no L_ index, which is why timeBasis(INDEX) is -1. Callers read this many
     * bytes at timeBasis(OFFSET).
     */
    public int timeBasisLength() { return BYTE8; }

    /**
     * Each accessor passes its own L_ constant to metDef. A metric whose lunMet entry is -1 still
     * gets an index and an offset here, so callers check lunMet first.
     */
    public int hostReads(int which) { return metDef(which, L_HOSTREADS); }
    public int hostWrites(int which) { return metDef(which, L_HOSTWRITES); }
    public int lgicBlksRead(int which) { return metDef(which, L_LGICBLKSREAD); }
    public int lgicBlksWrit(int which) { return metDef(which, L_LGICBLKSWRIT); }
    public int readCacheHit(int which) { return metDef(which, L_READCACHEHIT); }
    public int writCacheHit(int which) { return metDef(which, L_WRITCACHEHIT); }
    public int cachPgsRead(int which) { return metDef(which, L_CACHPGSREAD); }
    public int cachPgsWritten(int which) { return metDef(which, L_CACHPGSWRITTEN); }
    public int raid1Cap(int which) { return metDef(which, L_RAID1ALLOC); }
    public int raid6Cap(int which) { return metDef(which, L_RAID6ALLOC); }
    public int wrtLatcy0_256(int which) { return metDef(which, L_WRTLATCY0_256); }
    public int wrtLatcy256_512(int which) { return metDef(which, L_WRTLATCY256_512); }
    public int wrtLatcy512_1024(int which) { return metDef(which, L_WRTLATCY512_1024); }
    public int wrtLatcy1024_2048(int which) { return metDef(which, L_WRTLATCY1024_2048); }
    public int wrtLatcy2048_4096(int which) { return metDef(which, L_WRTLATCY2048_4096); }
    public int wrtLatcy4096_8192(int which) { return metDef(which, L_WRTLATCY4096_8192); }
    public int wrtLatcy8192_16384(int which) { return metDef(which, L_WRTLATCY8192_16384); }
    public int wrtLatcy16384_32768(int which) { return metDef(which, L_WRTLATCY16384_32768); }
    public int wrtLatcy32768_65536(int which) { return metDef(which, L_WRTLATCY32768_65536); }
    /**
     * The bucket above the top of the short latency scale.
     */
    public int wrtLatcyGt65536(int which) { return metDef(which, L_WRTLATCY_GT65536); }
    public int rdLatcy0_256(int which) { return metDef(which, L_RDLATCY0_256); }
    public int rdLatcy256_512(int which) { return metDef(which, L_RDLATCY256_512); }
    public int rdLatcy512_1024(int which) { return metDef(which, L_RDLATCY512_1024); }
    public int rdLatcy1024_2048(int which) { return metDef(which, L_RDLATCY1024_2048); }
    public int rdLatcy2048_4096(int which) { return metDef(which, L_RDLATCY2048_4096); }
    public int rdLatcy4096_8192(int which) { return metDef(which, L_RDLATCY4096_8192); }
    public int rdLatcy8192_16384(int which) { return metDef(which, L_RDLATCY8192_16384); }
    public int rdLatcy16384_32768(int which) { return metDef(which, L_RDLATCY16384_32768); }
    public int rdLatcy32768_65536(int which) { return metDef(which, L_RDLATCY32768_65536); }
    public int rdLatcyGt65536(int which) { return metDef(which, L_RDLATCY_GT65536); }
    public int xfrLen0_2048(int which) { return metDef(which, L_XFRLEN0_2048); }
    public int xfrLen2048_4096(int which) { return metDef(which, L_XFRLEN2048_4096); }
    public int xfrLen4096_8192(int which) { return metDef(which, L_XFRLEN4096_8192); }
    public int xfrLen8192_16384(int which) { return metDef(which, L_XFRLEN8192_16384); }
    public int xfrLen16384_32768(int which) { return metDef(which, L_XFRLEN16384_32768); }
    public int xfrLen32768_65536(int which) { return metDef(which, L_XFRLEN32768_65536); }
    public int xfrLen65536_131072(int which) { return metDef(which, L_XFRLEN65536_131072); }
    public int xfrLen131072_262144(int which) { return metDef(which, L_XFRLEN131072_262144); }
    public int xfrLenGt262144(int which) { return metDef(which, L_XFRLEN_GT262144); }
    public int fuas(int which) { return metDef(which, L_FUAS); }
    /**
     * From here on are the longer latency scales, whose rows exist only in revisions 3 and 4.
     */
    public int rdLatcy65536_130S(int which) { return metDef(which, L_RDLATCY65536_130S); }
    public int rdLatcy131_261S(int which) { return metDef(which, L_RDLATCY131S_261S); }
    public int rdLatcy262_523S(int which) { return metDef(which, L_RDLATCY262S_523S); }
    public int rdLatcy524_1047S(int which) { return metDef(which, L_RDLATCY524S_1047S); }
    public int rdLatcy1048_2095S(int which) { return metDef(which, L_RDLATCY1048S_2095S); }
    public int rdLatcy2096_4191S(int which) { return metDef(which, L_RDLATCY2096S_4191S); }
    public int rdLatcy4192_8383S(int which) { return metDef(which, L_RDLATCY4192S_8383S); }
    public int rdLatcy8384_16767S(int which) { return metDef(which, L_RDLATCY8384S_16767S); }
    public int rdLatcyGt16768S(int which) { return metDef(which, L_RDLATCYGT16768S); }
    public int wrtLatcy65536_130S(int which) { return metDef(which, L_WRTLATCY65536_130S); }
    public int wrtLatcy131_261S(int which) { return metDef(which, L_WRTLATCY131S_261S); }
    public int wrtLatcy262_523S(int which) { return metDef(which, L_WRTLATCY262S_523S); }
    public int wrtLatcy524_1047S(int which) { return metDef(which, L_WRTLATCY524S_1047S); }
    public int wrtLatcy1048_2095S(int which) { return metDef(which, L_WRTLATCY1048S_2095S); }
    public int wrtLatcy2096_4191S(int which) { return metDef(which, L_WRTLATCY2096S_4191S); }
    public int wrtLatcy4192_8383S(int which) { return metDef(which, L_WRTLATCY4192S_8383S); }
    public int wrtLatcy8384_16767S(int which) { return metDef(which, L_WRTLATCY8384S_16767S); }
    /**
     * Last write bucket. Its L_ index must stay below 70 to fit lunMet.
     */
    public int wrtLatcyGt16768S(int which) { return metDef(which, L_WRTLATCYGT16768S); }
}
