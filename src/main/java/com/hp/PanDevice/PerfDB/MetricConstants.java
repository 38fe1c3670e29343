/*
 * Holds only integer constants: byte widths and bit positions, byte offsets into a polled record,
 * and zero-based position indexes for several metric sets told apart by prefix (A_, L_, M_, none,
 * P_, D_). Because each set numbers from zero, one metric name can sit at different indexes in
 * different sets. The names ending in OFFSET form a separate scheme whose order differs from the
 * unprefixed indexes, so an offset and an index have to be paired by name, not by position.
 */
package com.hp.PanDevice.PerfDB;

/**
 * Fields declared in an interface are implicitly public static final, so any class that implements
 * it can use these names unqualified; it declares no methods.
 */
public interface MetricConstants {
    int DEFAULTINTERVAL = 900;
    int INDEX = 0;
    int OFFSET = 1;
    int BYTE1 = 1;
    int BYTE2 = 2;
    int BYTE4 = 4;
    int BYTE6 = 6;
    int BYTE8 = 8;
    /**
     * Each BYTEINCR value is the matching BYTE width minus one, the distance from a field's first
     * byte to its last; a 4-byte field starting at offset 3 ends at 3 + 3 = 6.
     */
    int BYTEINCR2 = 1;
    int BYTEINCR4 = 3;
    int BYTEINCR6 = 5;
    int BYTEINCR8 = 7;
    /**
     * STARTBIT and STOPBIT run from the high bit 7 down to bit 0 of a byte.
     */
    int STARTBIT = 7;
    int STOPBIT = 0;
    /* Polling layout */
    int PL_HEADERLENOFFSET = 0;
    int PL_POLLTIMEOFFSET = 1;/*8 bytes*/
    /**
     * The poll time fills bytes 1 through 8, so this field starts at 9; the interval at 10 has two
     * bytes before the record length at 12.
     */
    int PL_SWVEROFFSET = 9;
    int PL_INTERVALOFFSET = 10;
    int PL_RECLENOFFSET = 12;
    /**
     * From 3 up to 87 the offsets rise in steps of 4, leaving room for BYTE4 fields, so inserting
     * a field means shifting every later offset.
     */
    int CONTRLNUMOFFSET = 2;
    int CACHPGSPOSTBYWRITECACHEOFFSET = 3;
    int OPTIMIZEINVOCSOFFSET = 7;
    int R6R6RELOCBYOPTIMZOFFSET = 11;
    int R1R1RELOCBYOPTIMZOFFSET = 15;
    int R6R1RELOCBYOPTIMZOFFSET = 19;
    int R1R6RELOCBYOPTIMZOFFSET = 23;
    int MAKESPCINVOCSOFFSET = 27;
    int R6R6RELOCBYMAKESPCOFFSET = 31;
    int R1R1RELOCBYMAKESPCOFFSET = 35;
    int R6R1RELOCBYMAKESPCOFFSET = 39;
    int R1R6RELOCBYMAKESPCOFFSET = 43;
    int R1NEWWRTOFFSET = 47;
    int R6NEWWRTOFFSET = 51;
    int R1WRTINPLACEOFFSET = 55;
    int R6WRTINPLACEOFFSET = 59;
    int JOURNALFORCESOFFSET = 63;
    int JOURNALFORCEIOSOFFSET = 67;
    int RBUILDSCOMPLETEOFFSET = 71;
    int ONEHRWWSOFFSET = 75;
    int ELEVENHRWWSOFFSET = 79;
    int TWENTY4HRWWSOFFSET = 83;
    int CLUSTRSRLOCATEDOFFSET = 87;
    /**
     * A_ indexes run without gaps from 0 to 76, so a table for the whole set needs 77 slots; the
     * buckets with S in their names are appended at 59 to 76, after A_RBUILDSCOMPLETE, rather than
     * next to the GT65536 buckets.
     */
    int A_READTHPUT = 0;
    int A_WRITETHPUT = 1;
    int A_TOTALTHPUT = 2;
    int A_HOSTREADS = 3;
    int A_HOSTWRITES = 4;
    int A_TOTALIO = 5;
    int A_LGICBLKSREAD = 6;
    int A_LGICBLKSWRIT = 7;
    int A_TOTLGICBLKS = 8;
    int A_LGICBLKSRDTHPUT = 9;
    int A_LGICBLKSWRTHPUT = 10;
    int A_LGICBLKSTOTTHPUT = 11;
    int A_MBYTESRDTHPUT = 12;
    int A_MBYTESWRTHPUT = 13;
    int A_MBYTESTOTTHPUT = 14;
    int A_READCACHESIZE = 15;
    int A_WRITCACHESIZE = 16;
    int A_READCACHEHIT = 17;
    int A_WRITCACHEHIT = 18;
    int A_CACHPGSREAD = 19;
    int A_CACHPGSWRITTEN = 20;
    int A_CACHPGSACCESSED = 21;
    int A_CLUSTRSRLOCATED = 22;
    int A_RAID1CAP = 23;
    int A_RAID6CAP = 24;
    int A_WRTLATCY0_256 = 25;
    int A_WRTLATCY256_512 = 26;
    int A_WRTLATCY512_1024 = 27;
    int A_WRTLATCY1024_2048 = 28;
    int A_WRTLATCY2048_4096 = 29;
    int A_WRTLATCY4096_8192 = 30;
    int A_WRTLATCY8192_16384 = 31;
    int A_WRTLATCY16384_32768 = 32;
    int A_WRTLATCY32768_65536 = 33;
    int A_WRTLATCY_GT65536 = 34;
    int A_RDLATCY0_256 = 35;
    int A_RDLATCY256_512 = 36;
    int A_RDLATCY512_1024 = 37;
    int A_RDLATCY1024_2048 = 38;
    int A_RDLATCY2048_4096 = 39;
    int A_RDLATCY4096_8192 = 40;
    int A_RDLATCY8192_16384 = 41;
    int A_RDLATCY16384_32768 = 42;
    int A_RDLATCY32768_65536 = 43;
    int A_RDLATCY_GT65536 = 44;
    int A_XFRLEN0_2048 = 45;
    int A_XFRLEN2048_4096 = 46;
    int A_XFRLEN4096_8192 = 47;
    int A_XFRLEN8192_16384 = 48;
    int A_XFRLEN16384_32768 = 49;
    int A_XFRLEN32768_65536 = 50;
    int A_XFRLEN65536_131072 = 51;
    int A_XFRLEN131072_262144 = 52;
    int A_XFRLEN_GT262144 = 53;
    int A_ONEHRWWS = 54;
    int A_ELEVENHRWWS = 55;
    int A_TWENTY4HRWWS = 56;
    int A_FUAS = 57;
    int A_RBUILDSCOMPLETE = 58;
    int A_RDLATCY65536_130S = 59;
    int A_RDLATCY131S_261S = 60;
    int A_RDLATCY262S_523S = 61;
    int A_RDLATCY524S_1047S = 62;
    int A_RDLATCY1048S_2095S = 63;
    int A_RDLATCY2096S_4191S = 64;
    int A_RDLATCY4192S_8383S = 65;
    int A_RDLATCY8384S_16767S = 66;
    int A_RDLATCYGT16768S = 67;
    int A_WRTLATCY65536_130S = 68;
    int A_WRTLATCY131S_261S = 69;
    int A_WRTLATCY262S_523S = 70;
    int A_WRTLATCY524S_1047S = 71;
    int A_WRTLATCY1048S_2095S = 72;
    int A_WRTLATCY2096S_4191S = 73;
    int A_WRTLATCY4192S_8383S = 74;
    int A_WRTLATCY8384S_16767S = 75;
    int A_WRTLATCYGT16768S = 76;
    /**
     * L_ indexes run from 0 to 69 (70 slots) and leave out the A_ cache-size, located-cluster, WWS
     * and rebuild entries, so shared names shift: L_READCACHEHIT is 15 while A_READCACHEHIT is 17,
     * and the S buckets start at 52 instead of 59.
     */
    int L_READTHPUT = 0;
    int L_WRITETHPUT = 1;
    int L_TOTALTHPUT = 2;
    int L_HOSTREADS = 3;
    int L_HOSTWRITES = 4;
    int L_TOTALIO = 5;
    int L_LGICBLKSREAD = 6;
    int L_LGICBLKSWRIT = 7;
    int L_TOTLGICBLKS = 8;
    int L_LGICBLKSRDTHPUT = 9;
    int L_LGICBLKSWRTHPUT = 10;
    int L_LGICBLKSTOTTHPUT = 11;
    int L_MBYTESRDTHPUT = 12;
    int L_MBYTESWRTHPUT = 13;
    int L_MBYTESTOTTHPUT = 14;
    int L_READCACHEHIT = 15;
    int L_WRITCACHEHIT = 16;
    int L_CACHPGSREAD = 17;
    int L_CACHPGSWRITTEN = 18;
    int L_CACHPGSACCESSED = 19;
    int L_RAID1ALLOC = 20;
    int L_RAID6ALLOC = 21;
    int L_WRTLATCY0_256 = 22;
    int L_WRTLATCY256_512 = 23;
    int L_WRTLATCY512_1024 = 24;
    int L_WRTLATCY1024_2048 = 25;
    int L_WRTLATCY2048_4096 = 26;
    int L_WRTLATCY4096_8192 = 27;
    int L_WRTLATCY8192_16384 = 28;
    int L_WRTLATCY16384_32768 = 29;
    int L_WRTLATCY32768_65536 = 30;
    int L_WRTLATCY_GT65536 = 31;
    int L_RDLATCY0_256 = 32;
    int L_RDLATCY256_512 = 33;
    int L_RDLATCY512_1024 = 34;
    int L_RDLATCY1024_2048 = 35;
    int L_RDLATCY2048_4096 = 36;
    int L_RDLATCY4096_8192 = 37;
    int L_RDLATCY8192_16384 = 38;
    int L_RDLATCY16384_32768 = 39;
    int L_RDLATCY32768_65536 = 40;
    int L_RDLATCY_GT65536 = 41;
    int L_XFRLEN0_2048 = 42;
    int L_XFRLEN2048_4096 = 43;
    int L_XFRLEN4096_8192 = 44;
    int L_XFRLEN8192_16384 = 45;
    int L_XFRLEN16384_32768 = 46;
    int L_XFRLEN32768_65536 = 47;
    int L_XFRLEN65536_131072 = 48;
    int L_XFRLEN131072_262144 = 49;
    int L_XFRLEN_GT262144 = 50;
    int L_FUAS = 51;
    int L_RDLATCY65536_130S = 52;
    int L_RDLATCY131S_261S = 53;
    int L_RDLATCY262S_523S = 54;
    int L_RDLATCY524S_1047S = 55;
    int L_RDLATCY1048S_2095S = 56;
    int L_RDLATCY2096S_4191S = 57;
    int L_RDLATCY4192S_8383S = 58;
    int L_RDLATCY8384S_16767S = 59;
    int L_RDLATCYGT16768S = 60;
    int L_WRTLATCY65536_130S = 61;
    int L_WRTLATCY131S_261S = 62;
    int L_WRTLATCY262S_523S = 63;
    int L_WRTLATCY524S_1047S = 64;
    int L_WRTLATCY1048S_2095S = 65;
    int L_WRTLATCY2096S_4191S = 66;
    int L_WRTLATCY4192S_8383S = 67;
    int L_WRTLATCY8384S_16767S = 68;
    int L_WRTLATCYGT16768S = 69;


    /**
     * M_ has only the values 0 and 1, which the unprefixed indexes below reuse, so a number alone
     * does not show which set it belongs to.
     */
    int M_READCMDS = 0;
    int M_WRITECMDS = 1;
    /**
     * The unprefixed indexes 0 to 21 follow another order than the polling offsets: OPTIMIZEINVOCS
     * is index 14 but OPTIMIZEINVOCSOFFSET is 7, and CLUSTRSRLOCATED is 8 here while
     * A_CLUSTRSRLOCATED is 22.
     */
    int MAKESPCINVOCS = 0;
    int R6R6RELOCBYMAKESPC = 1;
    int R1R1RELOCBYMAKESPC = 2;
    int R6R1RELOCBYMAKESPC = 3;
    int R1R6RELOCBYMAKESPC = 4;
    int R1NEWWRT = 5;
    int R1WRTINPLACE = 6;
    int R6WRTINPLACE = 7;
    int CLUSTRSRLOCATED = 8;
    int ONEHRWWS = 9;
    int ELEVENHRWWS = 10;
    int TWENTY4HRWWS = 11;
    int R6NEWWRT = 12;
    int RBUILDSCOMPLETE = 13;
    int OPTIMIZEINVOCS = 14;
    int R6R6RELOCBYOPTIMZ = 15;
    int R1R1RELOCBYOPTIMZ = 16;
    int R6R1RELOCBYOPTIMZ = 17;
    int R1R6RELOCBYOPTIMZ = 18;
    int JOURNALFORCES = 19;
    int JOURNALFORCEIOS = 20;
    int CACHPGSPOSTBYWRITECACHE = 21;

    int P_LOSSOFSIGNAL = 0;
    int P_LOSSOFSYNC = 1;
    int P_INVALIDTRANSMISSIONWORD = 2;
    int P_INVALIDCRC = 3;
    int P_LINKFAILURE = 4;
    int P_PRIMITIVESEQUENCE = 5;
    int P_DISCARDEDFRAME = 6;
    int P_PROTOCOLERROR = 7;
    int P_COMMANDSTIMEDOUT = 8;
    int P_COMMANDFRAMESRECEIVED = 8;
    int P_COMMANDABORTSRECEIVED = 9;
    int P_QUEUEFULLSTATUSESSENT = 10;
    int P_COMMANDQUEUEHIGHWATERMARK = 11;

    /**
     * The D_ link counters come in two blocks of four in the same order, so a B index is its A
     * index plus 4, for example D_INVALIDCRC_B = 2 + 4 = 6.
     */
    int D_LOSSOFSYNC_A = 0;
    int D_INVALIDTRANSMISSIONWORD_A = 1;
    int D_INVALIDCRC_A = 2;
    int D_LINKFAILURE_A = 3;
    int D_LOSSOFSYNC_B = 4;
    int D_INVALIDTRANSMISSIONWORD_B = 5;
    int D_INVALIDCRC_B = 6;
    int D_LINKFAILURE_B = 7;
    int D_CORRECTEDWRTERRS_DELAY = 8;
    int D_CORRECTEDWRTERRS_RETRY = 9;
    int D_TOTCORRECTEDWRTERRS = 10;
    int D_TOTWRTECCUSED = 11;
    int D_TOTMBYTESWRITTEN = 12;
    int D_TOTUNCORRECTEDWRTERRS = 13;
    int D_CORRECTEDREADERRS_WO_DELAY = 14;
    int D_CORRECTEDREADERRS_DELAY = 15;
    int D_CORRECTEDREADERRS_RETRY = 16;
    int D_TOTCORRECTEDREADERRS = 17;
    int D_TOTREADECCUSED = 18;
    int D_TOTMBYTESREAD = 19;
    int D_TOTUNCORRECTEDREADERRS = 20;
    /**
     * The D_ set ends at 22, giving 23 slots, so a new D_ entry would take 23.
     */
    int D_TEMPERATURE = 21;
    int D_REFERENCETEMPERATURE = 22;
}
