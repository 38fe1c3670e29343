/*
 * Maps each array metric index of a perf.log device set to its row for a given log revision, and
 * gives each metric's index or byte offset within the set. The constructor fills devMet once for
 * its revision. The accessors ignore the revision: each passes its A_ constant to metDef, which
 * returns it unchanged for INDEX and turns it into a byte offset for any other selector.
 */
package com.hp.PanDevice.EventLog;

import com.hp.PanDevice.PerfDB.MetricConstants;

/**
 * Definitions of the device (array-wide) set of a perf.log record for one log revision.
 * devMet[k] is the row of array metric A_k in that revision's array metric name table, or -1
 * where the revision has no such row. Each accessor x(which) gives the metric's A_ index for
 * INDEX and its offset in the device set for OFFSET.
 */
public class PerfDevMetDefs implements MetricConstants {

    /** The counters follow the set length, the time basis and the controller clock. */
    private static final int COUNTERS_OFFSET = 16;

    /**
     * Indexed by the A_ constant; an entry stays -1 for revisions other than 1 to 4 and for
     * indexes a revision leaves out.
     */
    public int[] devMet = new int[77];

    public PerfDevMetDefs(int rev) {
        for (int k = 0; k < devMet.length; k++) {
            devMet[k] = -1;
            // && binds tighter than ||, so this reads (rev 1 and k up to A_FUAS) or (rev 2 and k
            // up to A_RBUILDSCOMPLETE); there the row equals the index, and later indexes stay -1.
            if (rev == 1 && k <= A_FUAS || rev == 2 && k <= A_RBUILDSCOMPLETE) {
                devMet[k] = k;
            } else if (rev == 3 || rev == 4) {
                // The longer latency scale moves the rows after the write latency buckets.
                if (k <= A_WRTLATCY32768_65536) {
                    devMet[k] = k;
                } else if (k >= A_RDLATCY0_256 && k <= A_RDLATCY32768_65536) {
                    // Short-scale read latency buckets sit eight rows later, so A_RDLATCY0_256
                    // takes row A_RDLATCY0_256 + 8.
                    devMet[k] = k + 8;
                } else if (k >= A_XFRLEN0_2048 && k <= A_FUAS) {
                    // Transfer lengths through A_FUAS move sixteen rows later.
                    devMet[k] = k + 16;
                } else if (k >= A_RDLATCY65536_130S && k <= A_RDLATCYGT16768S) {
                    // Long-scale read buckets move seven rows earlier; an index that matches none
                    // of these branches stays -1.
                    devMet[k] = k - 7;
                } else if (k >= A_WRTLATCY65536_130S) {
                    // Covers every index from A_WRTLATCY65536_130S through 76, each 34 rows
                    // earlier.
                    devMet[k] = k - 34;
                }
            }
        }
    }

    /**
     * Shared by all metric accessors: only a which equal to INDEX selects the index form, and
     * every other value gives the byte offset.
     */
    private int metDef(int which, int index) {
        // Counter k starts at COUNTERS_OFFSET + BYTE4 * k, so index 0 lands exactly on
        // COUNTERS_OFFSET; the A_ index is used as is, not its devMet row.
        return (which == INDEX) ? index : COUNTERS_OFFSET + BYTE4 * index;
    }

    /** Tick count at which the controller counters started: 8 bytes at offset 2. */
    public int timeBasis(int which) { return (which == INDEX) ? -1 : 2; }
    /**
     * Width of the tick count read at timeBasis(OFFSET); timeBasis has no metric index, hence its
     * -1 for INDEX.
     */
    public int timeCounterBytes() { return BYTE8; }
    /** Controller clock at the poll, 6 packed bytes at offset 10 (revision 3 and later). */
    public int curCntlRtcTime(int which) { return (which == INDEX) ? -1 : 10; }
    /**
     * Width of the packed clock read at curCntlRtcTime(OFFSET), which likewise has no metric
     * index.
     */
    public int rtcBytes() { return BYTE6; }

    /**
     * hostReads(INDEX) is A_HOSTREADS and hostReads(OFFSET) is COUNTERS_OFFSET + BYTE4 *
     * A_HOSTREADS; the accessors below follow the same pattern with their own constant.
     */
    public int hostReads(int which) { return metDef(which, A_HOSTREADS); }
    public int hostWrites(int which) { return metDef(which, A_HOSTWRITES); }
    public int lgicBlksRead(int which) { return metDef(which, A_LGICBLKSREAD); }
    public int lgicBlksWrit(int which) { return metDef(which, A_LGICBLKSWRIT); }
    public int totLgicBlks(int which) { return metDef(which, A_TOTLGICBLKS); }
    public int rdCacheSize(int which) { return metDef(which, A_READCACHESIZE); }
    public int wrtCacheSize(int which) { return metDef(which, A_WRITCACHESIZE); }
    public int readCacheHit(int which) { return metDef(which, A_READCACHEHIT); }
    public int writCacheHit(int which) { return metDef(which, A_WRITCACHEHIT); }
    public int cachPgsRead(int which) { return metDef(which, A_CACHPGSREAD); }
    public int cachPgsWritten(int which) { return metDef(which, A_CACHPGSWRITTEN); }
    public int clustrsRLocated(int which) { return metDef(which, A_CLUSTRSRLOCATED); }
    public int raid1Cap(int which) { return metDef(which, A_RAID1CAP); }
    public int raid6Cap(int which) { return metDef(which, A_RAID6CAP); }
    /**
     * Short-scale write latency buckets; in revisions 3 and 4 these keep rows equal to their
     * index.
     */
    public int wrtLatcy0_256(int which) { return metDef(which, A_WRTLATCY0_256); }
    public int wrtLatcy256_512(int which) { return metDef(which, A_WRTLATCY256_512); }
    public int wrtLatcy512_1024(int which) { return metDef(which, A_WRTLATCY512_1024); }
    public int wrtLatcy1024_2048(int which) { return metDef(which, A_WRTLATCY1024_2048); }
    public int wrtLatcy2048_4096(int which) { return metDef(which, A_WRTLATCY2048_4096); }
    public int wrtLatcy4096_8192(int which) { return metDef(which, A_WRTLATCY4096_8192); }
    public int wrtLatcy8192_16384(int which) { return metDef(which, A_WRTLATCY8192_16384); }
    public int wrtLatcy16384_32768(int which) { return metDef(which, A_WRTLATCY16384_32768); }
    public int wrtLatcy32768_65536(int which) { return metDef(which, A_WRTLATCY32768_65536); }
    public int wrtLatcyGt65536(int which) { return metDef(which, A_WRTLATCY_GT65536); }
    /**
     * Short-scale read latency buckets; revisions 3 and 4 place their rows eight later, but the
     * offset returned here still comes from the A_ index.
     */
    public int rdLatcy0_256(int which) { return metDef(which, A_RDLATCY0_256); }
    public int rdLatcy256_512(int which) { return metDef(which, A_RDLATCY256_512); }
    public int rdLatcy512_1024(int which) { return metDef(which, A_RDLATCY512_1024); }
    public int rdLatcy1024_2048(int which) { return metDef(which, A_RDLATCY1024_2048); }
    public int rdLatcy2048_4096(int which) { return metDef(which, A_RDLATCY2048_4096); }
    public int rdLatcy4096_8192(int which) { return metDef(which, A_RDLATCY4096_8192); }
    public int rdLatcy8192_16384(int which) { return metDef(which, A_RDLATCY8192_16384); }
    public int rdLatcy16384_32768(int which) { return metDef(which, A_RDLATCY16384_32768); }
    public int rdLatcy32768_65536(int which) { return metDef(which, A_RDLATCY32768_65536); }
    public int rdLatcyGt65536(int which) { return metDef(which, A_RDLATCY_GT65536); }
    /**
     * Transfer length buckets, whose rows shift by sixteen in revisions 3 and 4.
     */
    public int xfrLen0_2048(int which) { return metDef(which, A_XFRLEN0_2048); }
    public int xfrLen2048_4096(int which) { return metDef(which, A_XFRLEN2048_4096); }
    public int xfrLen4096_8192(int which) { return metDef(which, A_XFRLEN4096_8192); }
    public int xfrLen8192_16384(int which) { return metDef(which, A_XFRLEN8192_16384); }
    public int xfrLen16384_32768(int which) { return metDef(which, A_XFRLEN16384_32768); }
    public int xfrLen32768_65536(int which) { return metDef(which, A_XFRLEN32768_65536); }
    public int xfrLen65536_131072(int which) { return metDef(which, A_XFRLEN65536_131072); }
    public int xfrLen131072_262144(int which) { return metDef(which, A_XFRLEN131072_262144); }
    public int xfrLenGt262144(int which) { return metDef(which, A_XFRLEN_GT262144); }
    public int oneHrWws(int which) { return metDef(which, A_ONEHRWWS); }
    public int elevenHrWws(int which) { return metDef(which, A_ELEVENHRWWS); }
    public int twenty4HrWws(int which) { return metDef(which, A_TWENTY4HRWWS); }
    public int fuas(int which) { return metDef(which, A_FUAS); }
    public int rbldsCompletd(int which) { return metDef(which, A_RBUILDSCOMPLETE); }
    /**
     * Long-scale read latency buckets, whose rows in revisions 3 and 4 sit seven before the index.
     */
    public int rdLatcy65536_130S(int which) { return metDef(which, A_RDLATCY65536_130S); }
    public int rdLatcy131_261S(int which) { return metDef(which, A_RDLATCY131S_261S); }
    public int rdLatcy262_523S(int which) { return metDef(which, A_RDLATCY262S_523S); }
    public int rdLatcy524_1047S(int which) { return metDef(which, A_RDLATCY524S_1047S); }
    public int rdLatcy1048_2095S(int which) { return metDef(which, A_RDLATCY1048S_2095S); }
    public int rdLatcy2096_4191S(int which) { return metDef(which, A_RDLATCY2096S_4191S); }
    public int rdLatcy4192_8383S(int which) { return metDef(which, A_RDLATCY4192S_8383S); }
    public int rdLatcy8384_16767S(int which) { return metDef(which, A_RDLATCY8384S_16767S); }
    public int rdLatcyGt16768S(int which) { return metDef(which, A_RDLATCYGT16768S); }
    /**
     * Long-scale write latency buckets, whose rows in revisions 3 and 4 sit 34 before the index.
     */
    public int wrtLatcy65536_130S(int which) { return metDef(which, A_WRTLATCY65536_130S); }
    public int wrtLatcy131_261S(int which) { return metDef(which, A_WRTLATCY131S_261S); }
    public int wrtLatcy262_523S(int which) { return metDef(which, A_WRTLATCY262S_523S); }
    public int wrtLatcy524_1047S(int which) { return metDef(which, A_WRTLATCY524S_1047S); }
    public int wrtLatcy1048_2095S(int which) { return metDef(which, A_WRTLATCY1048S_2095S); }
    public int wrtLatcy2096_4191S(int which) { return metDef(which, A_WRTLATCY2096S_4191S); }
    public int wrtLatcy4192_8383S(int which) { return metDef(which, A_WRTLATCY4192S_8383S); }
    public int wrtLatcy8384_16767S(int which) { return metDef(which, A_WRTLATCY8384S_16767S); }
    /**
     * devMet has rows for indexes 0 to 76 only, so an A_ constant beyond that gets no revision
     * mapping.
     */
    public int wrtLatcyGt16768S(int which) { return metDef(which, A_WRTLATCYGT16768S); }
}
