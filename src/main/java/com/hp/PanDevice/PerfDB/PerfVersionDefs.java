/*
 * Maps a performance-log revision number to the property keys, fallback display names and record
 * offsets that describe that revision's logs; revisions 1 to 4 are handled. The constructor stores
 * the revision and runs every per-revision setter once to fill the fields, then loads the resource
 * bundle; after that the object is only read. metricNames and categoryNames pick a key table and
 * its fallback table by category code, pair them row by row, and resolve each key through
 * getPropName. getPropName falls back to the table text when the bundle or the key is missing. The
 * offset getters return whatever the setters stored, and validLogHeaderDefs and validDiskMetDefs
 * tell callers whether the header and disk offsets were set for this revision.
 */
package com.hp.PanDevice.PerfDB;

import com.hp.PanUtils.GTrace;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Fields are assigned only while the constructor runs: the private setters are reached only
 * through setRevSpecificParms, and metricNames, categoryNames and getPropName write no field, so
 * an instance answers the same way for its whole life.
 */
public class PerfVersionDefs
{

   /**
    * Base name passed once to ResourceBundle.getBundle in the constructor and repeated in the
    * getPropName trace text; every later lookup uses the bundle resolved from it at that time.
    */
   private final String perfPropUrl =
      "com/hp/PanDevice/PerfDB/perfMetResource";
   /**
    * Null when the constructor's lookup failed; getPropName tests it before each lookup, so that
    * case yields the fallback text instead of a NullPointerException.
    */
   private ResourceBundle perfRBundle;
   /**
    * True only when setPerfLogHeaderDefs recognised the revision (1 to 4); read through
    * validLogHeaderDefs so callers can tell whether the pl_ offsets were set or are still 0.
    */
   private boolean perfLogHeaderDefs;
   /**
    * True only when setDiskMetDefs recognised the revision (1 to 4); read through
    * validDiskMetDefs, because for any other revision every dm_ offset is left at 0.
    */
   private boolean diskMetDefs;

   /**
    * Category key lists, one key per category, read by categoryNames for display codes 0, 1 and 2;
    * for revisions 1 to 4 each list is also assigned as its own fallback name list.
    */
   private String defaultCategoryPrpStringKeys[];
   private String allCategoryPrpStringKeys[];
   private String otherCategoryPrpStringKeys[];
   /**
    * Metric tables hold one row per metric: column 0 is the metric's name key and column 1 its
    * unit key, and the two are looked up separately. Each table stays null when the revision is
    * outside 1 to 4.
    */
   private String arrayMetPrpStringKeys[][];
   private String lunMetPrpStringKeys[][];
   private String diskMetPrpStringKeys[][];
   private String opaqueMetPrpStringKeys[][];
   /**
    * Fallback text tables, matched to the key tables row by row and column by column; metricNames
    * and categoryNames read them with the same index as the keys, so row order must stay in step
    * with the key tables.
    */
   private String defaultCategoryDefaultNames[];
   private String allCategoryDefaultNames[];
   private String otherCategoryDefaultNames[];
   private String arrayMetDefaultNames[][];
   private String lunMetDefaultNames[][];
   private String diskMetDefaultNames[][];
   private String opaqueMetDefaultNames[][];
   private String metNames[][];

   private int swRev;				            // used to get swRev specific values
   /**
    * 26 for revisions 1 and 2 and 38 for revisions 3 and 4; it is left at 0 for any other
    * revision, and no flag reports that case.
    */
   private int sc_NumControllerOffset;          // used to get swRev-specific offset
   /**
    * In each supported revision this is one past sc_NumControllerOffset: 27 after 26, 39 after 38.
    */
   private int sc_CntlMetSetOffset;             // used to get swRev-specific offset

   /**
    * 23 for every supported revision; the four count offsets below (16, 17, 19 and 21) all fall
    * inside it.
    */
   private int pl_HeaderLen;                    // used to get swRev-specific offset
   private int pl_NumCntrlOffset;               // used to get swRev-specific offset
   private int pl_NumLunsOffset;                // used to get swRev-specific offset
   private int pl_NumRgsOffset;                 // used to get swRev-specific offset
   private int pl_NumMechsOffset;               // used to get swRev-specific offset

   /**
    * The eleven dm_ values are the same for revisions 1 to 4 and are handed out as plain numbers;
    * this class adds no base to them, so each caller decides what position it counts from.
    */
   private int dm_lengthOffset;                 // used to get swRev-specific offset
   private int dm_numRGOffset;                  // used to get swRev-specific offset
   private int dm_rGsOffset;                    // used to get swRev-specific offset
   private int dm_SetLenOffset;                 // used to get swRev-specific offset
   private int dm_numDisksOffset;               // used to get swRev-specific offset
   private int dm_diskMetricsOffset;            // used to get swRev-specific offset
   private int dm_enclIdOffset;                 // used to get swRev-specific offset
   private int dm_loopIdOffset;                 // used to get swRev-specific offset
   private int dm_slotIdOffset;                 // used to get swRev-specific offset
   private int dm_readCmdOffset;                // used to get swRev-specific offset
   private int dm_writeCmdOffset;               // used to get swRev-specific offset


   //************************************************************
   //Constructor for PerfVersionDefs                            *
   //**+**1**+**2**+**3**+**4**+**5**+**6**+**7**+**8**+**9**+**0*
   public PerfVersionDefs (int perfLogRev)
   {
    // metricNames and categoryNames check this field to refuse revisions outside 1 to 4, and
    // logVersion returns it unchanged, even when the revision is unsupported.
    swRev=perfLogRev;
    // Runs before the bundle load; no setter reads the bundle, so if the load below fails the
    // tables and offsets are still complete and only the translated names are lost.
    setRevSpecificParms(swRev);

    //********Get the Perf Metric properties**************
    try
    {
     // The bundle is resolved once, with the locale current at construction, and later locale
     // changes have no effect on this object.
     perfRBundle =
        ResourceBundle.getBundle(perfPropUrl,
	                             Locale.getDefault());
    }
	catch (MissingResourceException mre)
	{
	  // The exception is caught here so construction still succeeds; perfRBundle stays null, and
	  // getPropName then returns the fallback text for every key without tracing each one.
	  GTrace.trace(this,0x10000001,
	     "PerfVersionDefs:Unable to access the\n" +
		 "com/hp/PanDevice/PerfDB/perfMetResource.properties file.");
    }
   }

   /**
    * Calls the ten setters, each switching on the revision on its own; none reads a field another
    * sets, so their order carries no dependency. For a revision outside 1 to 4 the seven table
    * setters assign nothing and leave their fields null, while setScsiPageDefs,
    * setPerfLogHeaderDefs and setDiskMetDefs each trace the revision, and the last two also clear
    * their flag.
    */
   private void setRevSpecificParms (int swRev)
   {
      setScsiPageDefs (swRev);
      setArrayMetPrpStringKeys (swRev);
      setLunMetPrpStringKeys (swRev);
      setDiskMetPrpStringKeys(swRev);
      setOpaqueMetPrpStringKeys(swRev);
      setDefaultCategoryPrpStringKeys(swRev);
      setAllCategoryPrpStringKeys(swRev);
      setOtherCategoryPrpStringKeys(swRev);
      setPerfLogHeaderDefs (swRev);
      setDiskMetDefs (swRev);
   }

   //*****************************************************
   // The following method returns the metric names for  *
   // a desired metric category.  The returned names    *
   // are the default names and the names retrieved from *
   // the property file.                                 *
   //**+**1**+**2**+**3**+**4**+**5**+**6**+**7**+**8**+**
   protected String[][] metricNames (int categoryType)
   {
	// Placeholder that the default branch returns as it is: one row holding two empty strings,
	// never filled from the bundle.
	String[][] defaultNames = {{"",""}};
	String[][] nameKeys = {{"",""}};
	String[][] names = {{"",""}};
	// Stays 0 on the default branch, but that branch returns before the loop, so the loop only
	// runs with a real table length.
	int prpKeysLen = 0;
	boolean  noNames = false;

	// Only codes 0, 1, 2 and 5 have tables here; 3, 4 and every other value take the default
	// branch, as does every code for a revision outside 1-4, which sets no tables.
	switch ((swRev < 1 || swRev > 4) ? -1 : categoryType)
	{
     case 0: // array metrics
	    // The row count for code 0 depends on the revision: 58 for revision 1, 59 for revision 2
	    // (QFULLSSENT appended) and 74 for revisions 3 and 4.
	    prpKeysLen = arrayMetPrpStringKeys.length;
		nameKeys = arrayMetPrpStringKeys;
		// A new result array on each call, so callers get rows of their own and the shared key and
		// default tables are never written.
		names = new String[prpKeysLen][2];
		defaultNames = arrayMetDefaultNames;
		break;
     case 1: // lun metrics
	    // 52 rows for revisions 1 and 2, and 68 for revisions 3 and 4, where the read and write
	    // latency histograms each gain eight keys.
	    prpKeysLen = lunMetPrpStringKeys.length;
		nameKeys = lunMetPrpStringKeys;
		names = new String[prpKeysLen][2];
		defaultNames = lunMetDefaultNames;
		break;
     case 2: // disk metrics
	    // Two rows, read commands and write commands, for every supported revision.
	    prpKeysLen = diskMetPrpStringKeys.length;
		nameKeys = diskMetPrpStringKeys;
		names = new String[prpKeysLen][2];
		defaultNames = diskMetDefaultNames;
		break;
     case 5: // opaque metrics
	    // 12 rows for revision 1, 21 for revision 2 and 18 for revisions 3 and 4, so the length of
	    // the result depends on the log revision.
	    prpKeysLen = opaqueMetPrpStringKeys.length;
		nameKeys = opaqueMetPrpStringKeys;
		names = new String[prpKeysLen][2];
		defaultNames = opaqueMetDefaultNames;
		break;
	 default:
		noNames = true;
		break;
	}
    if (noNames)
	{
		// Traces and hands back the placeholder, so a caller asking for an unlisted code or an
		// unsupported revision gets a one-row result rather than an exception.
		GTrace.trace(this,0x20000001,
		   "PerfVersionDefs:metricNames:unable to set up metric name list");
		return defaultNames;
	}

	// Looks up the name key and the unit key of each row separately, each through getPropName.
	// Example: the row {"READRATE","PERSECOND"}, with a bundle that has READRATE but lacks
	// PERSECOND, becomes {the bundle text for READRATE, "per second"} and causes one trace.
	// defaultNames must have at least prpKeysLen two-entry rows, or this loop throws
	// ArrayIndexOutOfBoundsException.
	for (int i = 0; i < prpKeysLen; i++)
	{
      names[i][0] = getPropName(nameKeys[i][0],defaultNames[i][0]);
      names[i][1] = getPropName(nameKeys[i][1],defaultNames[i][1]);
	}

	return (names);

   }


   //*****************************************************
   // The following method returns the category names    *
   // for a specific category.                           *
   //**+**1**+**2**+**3**+**4**+**5**+**6**+**7**+**8**+**
 	protected String[] categoryNames (int categories)
	{
		// Placeholder returned by the default branch: a single empty string.
		String[] defaultNames = {""};
		String[] nameKeys = {""};
		String[] names = {""};
		boolean  noNames = false;
		int prpKeysLen = 0;

		// A revision outside 1-4 sets no tables and takes the default branch.
		switch ((swRev < 1 || swRev > 4) ? -1 : categories)
		{
			case 0: // default display
				// 3 keys for revisions 1 and 2, and 6 for revisions 3 and 4, which add
				// FRONT_END_PORT, BACK_END_PORT and DISK_PORT.
				prpKeysLen = defaultCategoryPrpStringKeys.length;
				nameKeys = defaultCategoryPrpStringKeys;
				names = new String[prpKeysLen];
				defaultNames = defaultCategoryDefaultNames;
				break;
			case 1: // all display
				// 7 keys for every supported revision.
				prpKeysLen = allCategoryPrpStringKeys.length;
				nameKeys = allCategoryPrpStringKeys;
				names = new String[prpKeysLen];
				defaultNames = allCategoryDefaultNames;
				break;
			case 2: // other display
				// A single key, OPAQUE, for every supported revision.
				prpKeysLen = otherCategoryPrpStringKeys.length;
				nameKeys = otherCategoryPrpStringKeys;
				names = new String[prpKeysLen];
				defaultNames = otherCategoryDefaultNames;
				break;
			default:
				noNames = true;
				break;
		}

		if (noNames)
		{
			// Same fallback as metricNames: a trace and the placeholder instead of an exception,
			// for codes other than 0, 1 and 2 or for an unsupported revision.
			GTrace.trace(this,0x20000001,
			   "PerfVersionDefs:categoryNames:unable to set up category name list");
			return defaultNames;
		}

		// Each category default table is the key table itself, so a key missing from the bundle
		// comes back as its own text. For example, with no entry for FRONT_END_PORT, revision 3
		// with code 0 puts FRONT_END_PORT at index 3 of the result.
		for (int i = 0; i < prpKeysLen; i++)
		{
			names[i] = getPropName(nameKeys[i],defaultNames[i]);
		}
		return (names);
	}

	//*******************************************************
    // set up the property keys for the lun metric names.  *
    //**+**1**+**2**+**3**+**4**+**5**+**6**+**7**+**8**+***
    private void setLunMetPrpStringKeys (int swRev)
    {
     // Revisions 1 and 2 share one table and revisions 3 and 4 another; any other value matches no
     // case and leaves both lun fields null, which metricNames avoids reading through its revision
     // check.
     switch (swRev)
     {
      case 1:
      case 2:
      {
        //******Lun Metric Properties keys   For Version 1 and 2
	    String[][] lunPrpStringKeys_V1 = {
					 {"READRATE","PERSECOND"},{"WRITERATE","PERSECOND"},
					 {"TOTALIORATE","PERSECOND"},{"HOSTREADS","NOUNITS"},
					 {"HOSTWRITES","NOUNITS"},{"TOTALIO","NOUNITS"},
					 {"LOGICALBLKSREAD","NOUNITS"},{"LOGICALBLKSWRITTEN","NOUNITS"},
					 {"TOTALLOGBLKSXFERRED","NOUNITS"},{"LOGICALBLKSREADRATE","PERSECOND"},
					 {"LOGICALBLKSWRITTENRATE","PERSECOND"},{"TOTLOGICALBLKSRATE","PERSECOND"},
					 {"READTHPUT","MBSPERSECOND"},{"WRITETHPUT","MBSPERSECOND"},
					 {"TOTALIOTHPUT","MBSPERSECOND"},{"READCACHEHITS","NOUNITS"},
					 {"WRITECACHEHITS","NOUNITS"},{"CACHEPAGESREAD","NOUNITS"},
					 {"CACHEPAGESWRITTEN","NOUNITS"},{"TOTCACHEPAGESACCESSED","NOUNITS"},
					 {"RAID1ALLOC","GIGABYTES"},{"RAID5DPALLOC","GIGABYTES"},
					 {"WRTCMDLAT0_256","NOUNITS"},{"WRTCMDLAT256_512","NOUNITS"},
					 {"WRTCMDLAT512_1024","NOUNITS"},{"WRTCMDLAT1024_2048","NOUNITS"},
					 {"WRTCMDLAT2048_4096","NOUNITS"},{"WRTCMDLAT4096_8192","NOUNITS"},
					 {"WRTCMDLAT8192_16384","NOUNITS"},{"WRTCMDLAT16384_32768","NOUNITS"},
					 {"WRTCMDLAT32768_65536","NOUNITS"},{"WRTCMDLATGT65536","NOUNITS"},
					 {"READCMDLAT0_256","NOUNITS"},{"READCMDLAT256_512","NOUNITS"},
					 {"READCMDLAT512_1024","NOUNITS"},{"READCMDLAT1024_2048","NOUNITS"},
					 {"READCMDLAT2048_4096","NOUNITS"},{"READCMDLAT4096_8192","NOUNITS"},
					 {"READCMDLAT8192_16384","NOUNITS"},{"READCMDLAT16384_32768","NOUNITS"},
					 {"READCMDLAT32768_65536","NOUNITS"},{"READCMDLATGT65536","NOUNITS"},
					 {"XFERLEN0_2048","NOUNITS"},{"XFERLEN2048_4096","NOUNITS"},
					 {"XFERLEN4096_8192","NOUNITS"},{"XFERLEN8192_16384","NOUNITS"},
					 {"XFERLEN16384_32768","NOUNITS"},{"XFERLEN32768_65536","NOUNITS"},
					 {"XFERLEN65536_131072","NOUNITS"},{"XFERLEN131072_262144","NOUNITS"},
					 {"XFERLENGT262144","NOUNITS"},{"NUMFUA","NOUNITS"},
	     };
	    // The key and default tables of a case are assigned together and must keep the same row
	    // order, because metricNames pairs them by index.
	    lunMetPrpStringKeys = lunPrpStringKeys_V1;
	    //****** lunMetric Properties default names For Version 1 and 2
	    String[][] lunDefaultNames_V1 = {
					 {"Read Rate","per second"},{"Write Rate","per second"},
					 {"Total I/O Rate","per second"},{"Host Reads",""},
					 {"Host Writes",""},{"Total I/O",""},
					 {"Logical Blocks Read",""},{"Logical Blocks Written",""},
					 {"Total Logical Blocks Transferred",""},{"Logical Blocks Read Rate","per second"},
					 {"Logical Blocks Written Rate","per second"},{"Total Logical Blocks Transferred Rate","per second"},
					 {"Read Throughput","MBytes per second"},{"Write Throughput","MBytes per second"},
					 {"Total I/O Throughput","MBytes per second"},{"Read Cache Hits",""},
					 {"Write Cache Hits",""},{"Cache Pages Read",""},
					 {"Cache Pages Written",""},{"Total Cache Pages Accessed",""},
					 {"RAID 1+0 Allocation","GB"},{"RAID 5 DP Allocation","GB"},
					 {"Write Command Latency 0-2.55 ms",""},{"Write Command Latency 2.56-5.11 ms",""},
					 {"Write Command Latency 5.12-10.23 ms",""},{"Write Command Latency 10.24-20.47 ms",""},
					 {"Write Command Latency 20.48-40.95 ms",""},{"Write Command Latency 40.96-81.91 ms",""},
					 {"Write Command Latency 81.92-163.83 ms",""},{"Write Command Latency 163.84-327.67 ms",""},
					 {"Write Command Latency 327.68-655.35 ms",""},{"Write Command Latency >655.35 ms",""},
					 {"Read Command Latency 0-2.55 ms",""},{"Read Command Latency 2.56-5.11 ms",""},
					 {"Read Command Latency 5.12-10.23 ms",""},{"Read Command Latency 10.24-20.47 ms",""},
					 {"Read Command Latency 20.48-40.95 ms",""},{"Read Command Latency 40.96-81.91 ms",""},
					 {"Read Command Latency 81.92-163.83 ms",""},{"Read Command Latency 163.84-327.67 ms",""},
					 {"Read Command Latency 327.68-655.35 ms",""},{"Read Command Latency >655.35 ms",""},
					 {"Transfer Length 0-2047 Bytes",""},{"Transfer Length 2048-4095 Bytes",""},
					 {"Transfer Length 4096-8191 Bytes",""},{"Transfer Length 8192-16383 Bytes",""},
					 {"Transfer Length 16384-32767 Bytes",""},{"Transfer Length 32768-65535 Bytes",""},
					 {"Transfer Length 65536-131071 Bytes",""},{"Transfer Length 131072-262143 Bytes",""},
					 {"Transfer Length >262143 Bytes",""},{"Number of Forced Unit Accesses",""},
	     };
	    lunMetDefaultNames = lunDefaultNames_V1;
		break;
      } // end case for version 1 and 2
      // The first 31 keys, index 0 to 30, match the table for revisions 1 and 2. From index 31 the
      // new S-suffixed latency bins shift later rows: READCMDLAT0_256 moves from index 32 to 40,
      // and NUMFUA from 51 to 67.
      case 3:          
      case 4:
      {
       //******Lun Metric Properties keys   For Version 3 and 4
        String[][] lunPrpStringKeys_V3 = {
				{"READRATE","PERSECOND"},{"WRITERATE","PERSECOND"},
  				{"TOTALIORATE","PERSECOND"},{"HOSTREADS","NOUNITS"},
				{"HOSTWRITES","NOUNITS"},{"TOTALIO","NOUNITS"},
				{"LOGICALBLKSREAD","NOUNITS"},{"LOGICALBLKSWRITTEN","NOUNITS"},
				{"TOTALLOGBLKSXFERRED","NOUNITS"},{"LOGICALBLKSREADRATE","PERSECOND"},
				{"LOGICALBLKSWRITTENRATE","PERSECOND"},{"TOTLOGICALBLKSRATE","PERSECOND"},
				{"READTHPUT","MBSPERSECOND"},{"WRITETHPUT","MBSPERSECOND"},
				{"TOTALIOTHPUT","MBSPERSECOND"},{"READCACHEHITS","NOUNITS"},
				{"WRITECACHEHITS","NOUNITS"},{"CACHEPAGESREAD","NOUNITS"},
				{"CACHEPAGESWRITTEN","NOUNITS"},{"TOTCACHEPAGESACCESSED","NOUNITS"},
				{"RAID1ALLOC","GIGABYTES"},{"RAID5DPALLOC","GIGABYTES"},
				{"WRTCMDLAT0_256","NOUNITS"},{"WRTCMDLAT256_512","NOUNITS"},
				{"WRTCMDLAT512_1024","NOUNITS"},{"WRTCMDLAT1024_2048","NOUNITS"},
				{"WRTCMDLAT2048_4096","NOUNITS"},{"WRTCMDLAT4096_8192","NOUNITS"},
				{"WRTCMDLAT8192_16384","NOUNITS"},{"WRTCMDLAT16384_32768","NOUNITS"},
				{"WRTCMDLAT32768_65536","NOUNITS"},{"WRTCMDLAT65536_130S","NOUNITS"},
				{"WRTCMDLAT131S_261S","NOUNITS"},{"WRTCMDLAT262S_523S","NOUNITS"},
				{"WRTCMDLAT524S_1047S","NOUNITS"},{"WRTCMDLAT1048S_2095S","NOUNITS"},
				{"WRTCMDLAT2096S_4191S","NOUNITS"},{"WRTCMDLAT4192S_8383S","NOUNITS"},
				{"WRTCMDLAT8384S_16767S","NOUNITS"},{"WRTCMDLATGT16768S","NOUNITS"},
				{"READCMDLAT0_256","NOUNITS"},{"READCMDLAT256_512","NOUNITS"},
				{"READCMDLAT512_1024","NOUNITS"},{"READCMDLAT1024_2048","NOUNITS"},
				{"READCMDLAT2048_4096","NOUNITS"},{"READCMDLAT4096_8192","NOUNITS"},
				{"READCMDLAT8192_16384","NOUNITS"},{"READCMDLAT16384_32768","NOUNITS"},
				{"READCMDLAT32768_65536","NOUNITS"},{"READCMDLAT65536_130S","NOUNITS"},
				{"READCMDLAT131S_261S","NOUNITS"},{"READCMDLAT262S_523S","NOUNITS"},
				{"READCMDLAT524S_1047S","NOUNITS"},{"READCMDLAT1048S_2095S","NOUNITS"},
				{"READCMDLAT2096S_4191S","NOUNITS"},{"READCMDLAT4192S_8383S","NOUNITS"},
				{"READCMDLAT8384S_16767S","NOUNITS"},{"READCMDLATGT16768S","NOUNITS"},
				{"XFERLEN0_2048","NOUNITS"},{"XFERLEN2048_4096","NOUNITS"},
				{"XFERLEN4096_8192","NOUNITS"},{"XFERLEN8192_16384","NOUNITS"},
				{"XFERLEN16384_32768","NOUNITS"},{"XFERLEN32768_65536","NOUNITS"},
				{"XFERLEN65536_131072","NOUNITS"},{"XFERLEN131072_262144","NOUNITS"},
				{"XFERLENGT262144","NOUNITS"},{"NUMFUA","NOUNITS"},
         };
	    lunMetPrpStringKeys = lunPrpStringKeys_V3;
        //*****lunMetric Properties default names For Version 3 and 4
        String[][] lunDefaultNames_V3 = {
				{"Read Rate","per second"},{"Write Rate","per second"},
				{"Total I/O Rate","per second"},{"Host Reads",""},
				{"Host Writes",""},{"Total I/O",""},
				{"Logical Blocks Read",""},{"Logical Blocks Written",""},
				{"Total Logical Blocks Transferred",""},{"Logical Blocks Read Rate","per second"},
				{"Logical Blocks Written Rate","per second"},{"Total Logical Blocks Transferred Rate","per second"},
				{"Read Throughput","MBytes per second"},{"Write Throughput","MBytes per second"},
				{"Total I/O Throughput","MBytes per second"},{"Read Cache Hits",""},
				{"Write Cache Hits",""},{"Cache Pages Read",""},
				{"Cache Pages Written",""},{"Total Cache Pages Accessed",""},
				{"RAID 1+0 Allocation","GB"},{"RAID 5 DP Allocation","GB"},
				{"Write Command Latency 0-2.55 ms",""},{"Write Command Latency 2.56-5.11 ms",""},
				{"Write Command Latency 5.12-10.23 ms",""},{"Write Command Latency 10.24-20.47 ms",""},
				{"Write Command Latency 20.48-40.95 ms",""},{"Write Command Latency 40.96-81.91 ms",""},
				{"Write Command Latency 81.92-163.83 ms",""},{"Write Command Latency 163.84-327.67 ms",""},
				{"Write Command Latency 327.68-655.35 ms",""},{"Write Command Latency 655.35ms-1.30S",""},
				{"Write Command Latency 1.31-2.61S",""},{"Write Command Latency 2.62-5.23S",""},
				{"Write Command Latency 5.24-10.47S",""},{"Write Command Latency 10.48-20.95S",""},
				{"Write Command Latency 20.96-41.91S",""},{"Write Command Latency 41.92-83.83S",""},
				{"Write Command Latency 83.84-167.67S",""},{"Write Command Latency >167.68S",""},
				{"Read Command Latency 0-2.55 ms",""},{"Read Command Latency 2.56-5.11 ms",""},
				{"Read Command Latency 5.12-10.23 ms",""},{"Read Command Latency 10.24-20.47 ms",""},
				{"Read Command Latency 20.48-40.95 ms",""},{"Read Command Latency 40.96-81.91 ms",""},
				{"Read Command Latency 81.92-163.83 ms",""},{"Read Command Latency 163.84-327.67 ms",""},
				{"Read Command Latency 327.68-655.35 ms",""},{"Read Command Latency 655.35ms-1.30S",""},
				{"Read Command Latency 1.31-2.61S",""},{"Read Command Latency 2.62-5.23S",""},
				{"Read Command Latency 5.24-10.47S",""},{"Read Command Latency 10.48-20.95S",""},
				{"Read Command Latency 20.96-41.91S",""},{"Read Command Latency 41.92-83.83S",""},
				{"Read Command Latency 83.84-167.67S",""},{"Read Command Latency >167.68S",""},
				{"Transfer Length 0-2047 Bytes",""},{"Transfer Length 2048-4095 Bytes",""},
				{"Transfer Length 4096-8191 Bytes",""},{"Transfer Length 8192-16383 Bytes",""},
				{"Transfer Length 16384-32767 Bytes",""},{"Transfer Length 32768-65535 Bytes",""},
				{"Transfer Length 65536-131071 Bytes",""},{"Transfer Length 131072-262143 Bytes",""},
				{"Transfer Length >262143 Bytes",""},{"Number of Forced Unit Accesses",""},    
         };
	    lunMetDefaultNames = lunDefaultNames_V3;
	    break;
      }//end case for version 3 and 4
     }//end switch statement for setting up LUN names
    }

	private void setDiskMetPrpStringKeys(int swRev)
	{
     // All four supported revisions share the two-row disk table; other revisions leave both disk
     // fields null.
     switch (swRev)
     {
       case 1:
       case 2:
       case 3:
       case 4:
	   {
	     //***disk metric property string keys for versions 1 through 4
	      String[][] diskPrpStringKeys_V1 = {
                {"READCOMMANDS","NOUNITS"},{"WRTCOMMANDS","NOUNITS"}
		  };
		 diskMetPrpStringKeys = diskPrpStringKeys_V1;
		 //*****disk metrics default names
		  String[][] diskDefaultNames_V1 = {
				 {"Read Commands",""},{"Write Commands",""}
	     };
	    diskMetDefaultNames = diskDefaultNames_V1;
		break;
       }
     }
	}

	private void setOpaqueMetPrpStringKeys(int swRev)
	{
     // There are three tables: one for revision 1 (12 rows), one for revision 2 (21 rows) and one
     // for revisions 3 and 4 (18 rows). Rows 0 to 11 are common to all three and row 12,
     // NEWR5WRITES, to revisions 2 to 4. Revision 2 then puts QFULLSSENT at index 13, so its
     // optimize rows sit one index later than in revisions 3 and 4.
     switch (swRev)
     {
	  case 1:
	  {
	    //******opaque Metric Properties key for version 1  
		String[][] opaquePrpStringKeys_V1 = 
					{{"MAKESPCFORWRTINVOCS","NOUNITS"},{"R5TOR5RELOCSBYMKSPC","NOUNITS"},   
					 {"R1TOR1RELOCSBYMKSPC","NOUNITS"},{"R5TOR1RELOCSBYMKSPC","NOUNITS"},
					 {"R1TOR5RELOCSBYMKSPC","NOUNITS"},{"NEWR1WRTS","NOUNITS"},
					 {"R1WRTSINPLACE","NOUNITS"},{"R5WRTSINPLACE","NOUNITS"},
					 {"CLUSTERSRLOCATED","NOUNITS"},{"ONEHRWWS","UNIQUECLUSTERS"},
					 {"ELEVENHRWWS","UNIQUECLUSTERS"},{"TWENTY4HRWWS","UNIQUECLUSTERS"},
		};
		opaqueMetPrpStringKeys = opaquePrpStringKeys_V1;

		//******opaque Metric default names for version 1
		String[][] opaqueDefaultNames_V1 = {
					{"Make Space For Write Invocations",""},{"RAID 5 DP to RAID 5 DP Relocations Spawned by MakeSpace",""},
					{"RAID 1+0 to RAID 1+0 Relocations Spawned by MakeSpace",""},{"RAID 5DP Log-structured Writes",""},
					{"RAID 1+0 to RAID 5 DP Relocations Spawned by MakeSpace",""},{"New RAID 1+0 Writes",""},
					{"RAID 1+0 Writes in Place",""},{"RAID 5 DP Writes in Place",""},
					{"Rejected Log-structured Writes",""},{"1 Hour Write Working Set","unique clusters"},
					{"11 Hour Write Working Set","unique clusters"},{"24 Hour Write Working Set","unique clusters"},
		 };
		opaqueMetDefaultNames = opaqueDefaultNames_V1;
		break;
	  }
	  case 2:
	  {
		//******opaque Metric Properties key for version 2  
		String[][] opaquePrpStringKeys_V2 =
					{{"MAKESPCFORWRTINVOCS","NOUNITS"},{"R5TOR5RELOCSBYMKSPC","NOUNITS"},   
					{"R1TOR1RELOCSBYMKSPC","NOUNITS"},{"R5TOR1RELOCSBYMKSPC","NOUNITS"},
					{"R1TOR5RELOCSBYMKSPC","NOUNITS"},{"NEWR1WRTS","NOUNITS"},
					{"R1WRTSINPLACE","NOUNITS"},{"R5WRTSINPLACE","NOUNITS"},
					{"CLUSTERSRLOCATED","NOUNITS"},{"ONEHRWWS","UNIQUECLUSTERS"},
					{"ELEVENHRWWS","UNIQUECLUSTERS"},{"TWENTY4HRWWS","UNIQUECLUSTERS"},
					{"NEWR5WRITES","NOUNITS"},{"QFULLSSENT","NOUNITS"},
					{"OPTIMIZINVOCS","NOUNITS"},{"R5R5RELOCSBYOPTIMIZ","NOUNITS"},
					{"R1R1RELOCSBYOPTIMIZ","NOUNITS"},{"R5R1RELOCSBYOPTIMIZ","NOUNITS"},
					{"R1R5RELOCSBYOPTIMIZ","NOUNITS"},{"FRAMESRECEIVED","NOUNITS"},
					{"ABORTSRECEIVED","NOUNITS"},
		 };
		 opaqueMetPrpStringKeys = opaquePrpStringKeys_V2;

		 //******opaque Metric default names for version 2
		 String[][] opaqueDefaultNames_V2 = {
					{"Make Space For Write Invocations",""},{"RAID 5 DP to RAID 5 DP Relocations Spawned by MakeSpace",""},
					{"RAID 1+0 to RAID 1+0 Relocations Spawned by MakeSpace",""},{"RAID 5DP Log-structured Writes",""},
					{"RAID 1+0 to RAID 5 DP Relocations Spawned by MakeSpace",""},{"New RAID 1+0 Writes",""},
					{"RAID 1+0 Writes in Place",""},{"RAID 5 DP Writes in Place",""},
					{"Rejected Log-structured Writes",""},{"1 Hour Write Working Set","unique clusters"},
					{"11 Hour Write Working Set","unique clusters"},{"24 Hour Write Working Set","unique clusters"},
					{"New RAID 5 DP Writes",""},{"Queue Full Responses",""},
					{"Optimize Invocations",""},{"RAID 5 DP to RAID 5 DP Relocations Spawned by Optimize",""},
					{"RAID 1+0 to RAID 1+0 Relocations Spawned by Optimize",""},{"RAID 5 DP to RAID 1+0 Relocations Spawned by Optimize",""},
					{"RAID 1+0 to RAID 5 DP Relocations Spawned by Optimize",""},{"Command Frames Received",""},
					{"Abort Sequences Received",""},
		 };
		   opaqueMetDefaultNames = opaqueDefaultNames_V2;
		   break;
	   }
	   case 3:
	   case 4:
	   {
		//******opaque Metric Properties key for version 3 and 4
		String[][] opaquePrpStringKeys_V3 = 
					{{"MAKESPCFORWRTINVOCS","NOUNITS"},{"R5TOR5RELOCSBYMKSPC","NOUNITS"},   
					 {"R1TOR1RELOCSBYMKSPC","NOUNITS"},{"R5TOR1RELOCSBYMKSPC","NOUNITS"},
					 {"R1TOR5RELOCSBYMKSPC","NOUNITS"},{"NEWR1WRTS","NOUNITS"},
					 {"R1WRTSINPLACE","NOUNITS"},{"R5WRTSINPLACE","NOUNITS"},
					 {"CLUSTERSRLOCATED","NOUNITS"},{"ONEHRWWS","UNIQUECLUSTERS"},
					 {"ELEVENHRWWS","UNIQUECLUSTERS"},{"TWENTY4HRWWS","UNIQUECLUSTERS"},
					 {"NEWR5WRITES","NOUNITS"},{"OPTIMIZINVOCS","NOUNITS"},
					 {"R5R5RELOCSBYOPTIMIZ","NOUNITS"},{"R1R1RELOCSBYOPTIMIZ","NOUNITS"},
					 {"R5R1RELOCSBYOPTIMIZ","NOUNITS"},{"R1R5RELOCSBYOPTIMIZ","NOUNITS"},
		};
		opaqueMetPrpStringKeys = opaquePrpStringKeys_V3;
		//******opaque Metric default names for version 3 and 4
		String[][] opaqueDefaultNames_V3 = {
					{"Make Space For Write Invocations",""},{"RAID 5 DP to RAID 5 DP Relocations Spawned by MakeSpace",""},
					{"RAID 1+0 to RAID 1+0 Relocations Spawned by MakeSpace",""},{"RAID 5DP Log-structured Writes",""},
					{"RAID 1+0 to RAID 5 DP Relocations Spawned by MakeSpace",""},{"New RAID 1+0 Writes",""},
					{"RAID 1+0 Writes in Place",""},{"RAID 5 DP Writes in Place",""},
					{"Rejected Log-structured Writes",""},{"1 Hour Write Working Set","unique clusters"},
					{"11 Hour Write Working Set","unique clusters"},{"24 Hour Write Working Set","unique clusters"},
					{"New RAID 5 DP Writes",""},{"Optimize Invocations",""},
					{"RAID 5 DP to RAID 5 DP Relocations Spawned by Optimize",""},{"RAID 1+0 to RAID 1+0 Relocations Spawned by Optimize",""},
					{"RAID 5 DP to RAID 1+0 Relocations Spawned by Optimize",""},{"RAID 1+0 to RAID 5 DP Relocations Spawned by Optimize",""},
		};
		opaqueMetDefaultNames = opaqueDefaultNames_V3;
		break;
	  }// end case 3 and 4
	 } //end switch statement for opaque metrics
    }

   private void setArrayMetPrpStringKeys (int swRev)
   {
    // Revision 1, revision 2 and revisions 3 and 4 each get their own table. The revision 2 table
    // is the revision 1 table with QFULLSSENT appended as row 58. Revisions 3 and 4 widen the
    // latency bins as the lun tables do and have no QFULLSSENT row, so the working-set rows and
    // NUMFUA move from 54-57 to 70-73.
    switch (swRev)
    {
     case 1:
     {
       //******Array Metric Properties key for Version 1
       String[][] arrayPrpStringKeys_V1 = {
				{"READRATE","PERSECOND"},{"WRITERATE","PERSECOND"},
				{"TOTALIORATE","PERSECOND"},{"HOSTREADS","NOUNITS"},
				{"HOSTWRITES","NOUNITS"},{"TOTALIO","NOUNITS"},
				{"LOGICALBLKSREAD","NOUNITS"},{"LOGICALBLKSWRITTEN","NOUNITS"},
				{"TOTALLOGBLKSXFERRED","NOUNITS"},{"LOGICALBLKSREADRATE","PERSECOND"},
				{"LOGICALBLKSWRITTENRATE","PERSECOND"},{"TOTLOGICALBLKSRATE","PERSECOND"},
				{"READTHPUT","MBSPERSECOND"},{"WRITETHPUT","MBSPERSECOND"},
				{"TOTALIOTHPUT","MBSPERSECOND"},{"READCACHESIZE","KBYTES"},
				{"WRITECACHESIZE","KBYTES"},{"READCACHEHITS","NOUNITS"},
				{"WRITECACHEHITS","NOUNITS"},{"CACHEPAGESREAD","NOUNITS"},
				{"CACHEPAGESWRITTEN","NOUNITS"},{"TOTCACHEPAGESACCESSED","NOUNITS"},
				{"CLUSTERSRELOCATED","NOUNITS"},{"RAID1CAP","GIGABYTES"},
				{"RAID5DPCAP","GIGABYTES"},{"WRTCMDLAT0_256","NOUNITS"},
				{"WRTCMDLAT256_512","NOUNITS"},{"WRTCMDLAT512_1024","NOUNITS"},
				{"WRTCMDLAT1024_2048","NOUNITS"},{"WRTCMDLAT2048_4096","NOUNITS"},
				{"WRTCMDLAT4096_8192","NOUNITS"},{"WRTCMDLAT8192_16384","NOUNITS"},
				{"WRTCMDLAT16384_32768","NOUNITS"},{"WRTCMDLAT32768_65536","NOUNITS"},
				{"WRTCMDLATGT65536","NOUNITS"},{"READCMDLAT0_256","NOUNITS"},
				{"READCMDLAT256_512","NOUNITS"},{"READCMDLAT512_1024","NOUNITS"},
				{"READCMDLAT1024_2048","NOUNITS"},{"READCMDLAT2048_4096","NOUNITS"},
				{"READCMDLAT4096_8192","NOUNITS"},{"READCMDLAT8192_16384","NOUNITS"},
				{"READCMDLAT16384_32768","NOUNITS"},{"READCMDLAT32768_65536","NOUNITS"},
				{"READCMDLATGT65536","NOUNITS"},{"XFERLEN0_2048","NOUNITS"},
				{"XFERLEN2048_4096","NOUNITS"},{"XFERLEN4096_8192","NOUNITS"},
				{"XFERLEN8192_16384","NOUNITS"},{"XFERLEN16384_32768","NOUNITS"},
				{"XFERLEN32768_65536","NOUNITS"},{"XFERLEN65536_131072","NOUNITS"},
				{"XFERLEN131072_262144","NOUNITS"},{"XFERLENGT262144","NOUNITS"},
				{"ONEHRWWS","UNIQUECLUSTERS"},{"ELEVENHRWWS","UNIQUECLUSTERS"},
				{"TWENTY4HRWWS","UNIQUECLUSTERS"},{"NUMFUA","NOUNITS"},
	 		};
	 arrayMetPrpStringKeys = arrayPrpStringKeys_V1;
     //******Array Metric default names for Version 1
     String[][] arrayDefaultNames_V1 = {
			 {"Read Rate","per second"},{"Write Rate","per second"},
			 {"Total I/O Rate","per second"},{"Host Reads",""},
			 {"Host Writes",""},{"Total I/O",""},
			 {"Logical Blocks Read",""},{"Logical Blocks Written",""},
			 {"Total Logical Blocks Transferred",""},{"Logical Blocks Read Rate","per second"},
			 {"Logical Blocks Written Rate","per second"},{"Total Logical Blocks Transferred Rate","per second"},
			 {"Read Throughput","MBytes per second"},{"Write Throughput","MBytes per second"},
			 {"Total I/O Throughput","MBytes per second"},{"Read Cache Size","KBytes"},
			 {"Write Cache Size","KBytes"},{"Read Cache Hits",""},
			 {"Write Cache Hits",""},{"Cache Pages Read",""},
			 {"Cache Pages Written",""},{"Total Cache Pages Accessed",""},
			 {"Clusters Relocated",""},{"RAID 1+0 Allocation","GB"},
			 {"RAID 5 DP Allocation","GB"},{"Write Command Latency 0-2.55 ms",""},
			 {"Write Command Latency 2.56-5.11 ms",""},{"Write Command Latency 5.12-10.23 ms",""},
			 {"Write Command Latency 10.24-20.47 ms",""},{"Write Command Latency 20.48-40.95 ms",""},
			 {"Write Command Latency 40.96-81.91 ms",""},{"Write Command Latency 81.92-163.83 ms",""},
			 {"Write Command Latency 163.84-327.67 ms",""},{"Write Command Latency 327.68-655.35 ms",""},
			 {"Write Command Latency >655.35 ms",""},{"Read Command Latency 0-2.55 ms",""},
			 {"Read Command Latency 2.56-5.11 ms",""},{"Read Command Latency 5.12-10.23 ms",""},
			 {"Read Command Latency 10.24-20.47 ms",""},{"Read Command Latency 20.48-40.95 ms",""},
			 {"Read Command Latency 40.96-81.91 ms",""},{"Read Command Latency 81.92-163.83 ms",""},
			 {"Read Command Latency 163.84-327.67 ms",""},{"Read Command Latency 327.68-655.35 ms",""},
			 {"Read Command Latency >655.35 ms",""},{"Transfer Length 0-2047 Bytes",""},
			 {"Transfer Length 2048-4095 Bytes",""},{"Transfer Length 4096-8191 Bytes",""},
			 {"Transfer Length 8192-16383 Bytes",""},{"Transfer Length 16384-32767 Bytes",""},
			 {"Transfer Length 32768-65535 Bytes",""},{"Transfer Length 65536-131071 Bytes",""},
			 {"Transfer Length 131072-262143 Bytes",""},{"Transfer Length >262143 Bytes",""},
			 {"1 Hour Write Working Set","unique clusters"},{"11 Hour Write Working Set","unique clusters"},
			 {"24 Hour Write Working Set","unique clusters"},{"Number of Forced Unit Accesses",""},
	  };
	 arrayMetDefaultNames = arrayDefaultNames_V1;
	 break;
	 }//end case 1
	 case 2:
	 {
	   //******Array Metric Properties key for Version 2
	   String[][] arrayPrpStringKeys_V2 = {
				{"READRATE","PERSECOND"},{"WRITERATE","PERSECOND"},
				{"TOTALIORATE","PERSECOND"},{"HOSTREADS","NOUNITS"},
				{"HOSTWRITES","NOUNITS"},{"TOTALIO","NOUNITS"},
				{"LOGICALBLKSREAD","NOUNITS"},{"LOGICALBLKSWRITTEN","NOUNITS"},
				{"TOTALLOGBLKSXFERRED","NOUNITS"},{"LOGICALBLKSREADRATE","PERSECOND"},
				{"LOGICALBLKSWRITTENRATE","PERSECOND"},{"TOTLOGICALBLKSRATE","PERSECOND"},
				{"READTHPUT","MBSPERSECOND"},{"WRITETHPUT","MBSPERSECOND"},
				{"TOTALIOTHPUT","MBSPERSECOND"},{"READCACHESIZE","KBYTES"},
				{"WRITECACHESIZE","KBYTES"},{"READCACHEHITS","NOUNITS"},
				{"WRITECACHEHITS","NOUNITS"},{"CACHEPAGESREAD","NOUNITS"},
				{"CACHEPAGESWRITTEN","NOUNITS"},{"TOTCACHEPAGESACCESSED","NOUNITS"},
				{"CLUSTERSRELOCATED","NOUNITS"},{"RAID1CAP","GIGABYTES"},
				{"RAID5DPCAP","GIGABYTES"},{"WRTCMDLAT0_256","NOUNITS"},
				{"WRTCMDLAT256_512","NOUNITS"},{"WRTCMDLAT512_1024","NOUNITS"},
				{"WRTCMDLAT1024_2048","NOUNITS"},{"WRTCMDLAT2048_4096","NOUNITS"},
				{"WRTCMDLAT4096_8192","NOUNITS"},{"WRTCMDLAT8192_16384","NOUNITS"},
				{"WRTCMDLAT16384_32768","NOUNITS"},{"WRTCMDLAT32768_65536","NOUNITS"},
				{"WRTCMDLATGT65536","NOUNITS"},{"READCMDLAT0_256","NOUNITS"},
				{"READCMDLAT256_512","NOUNITS"},{"READCMDLAT512_1024","NOUNITS"},
				{"READCMDLAT1024_2048","NOUNITS"},{"READCMDLAT2048_4096","NOUNITS"},
				{"READCMDLAT4096_8192","NOUNITS"},{"READCMDLAT8192_16384","NOUNITS"},
				{"READCMDLAT16384_32768","NOUNITS"},{"READCMDLAT32768_65536","NOUNITS"},
				{"READCMDLATGT65536","NOUNITS"},{"XFERLEN0_2048","NOUNITS"},
				{"XFERLEN2048_4096","NOUNITS"},{"XFERLEN4096_8192","NOUNITS"},
				{"XFERLEN8192_16384","NOUNITS"},{"XFERLEN16384_32768","NOUNITS"},
				{"XFERLEN32768_65536","NOUNITS"},{"XFERLEN65536_131072","NOUNITS"},
				{"XFERLEN131072_262144","NOUNITS"},{"XFERLENGT262144","NOUNITS"},
				{"ONEHRWWS","UNIQUECLUSTERS"},{"ELEVENHRWWS","UNIQUECLUSTERS"},
				{"TWENTY4HRWWS","UNIQUECLUSTERS"},{"NUMFUA","NOUNITS"},
	            {"QFULLSSENT","NOUNITS"},
	    };
	   arrayMetPrpStringKeys = arrayPrpStringKeys_V2;
       //******Array Metric default names for Version 2
       String[][] arrayDefaultNames_V2 = {
			 {"Read Rate","per second"},{"Write Rate","per second"},
			 {"Total I/O Rate","per second"},{"Host Reads",""},
			 {"Host Writes",""},{"Total I/O",""},
			 {"Logical Blocks Read",""},{"Logical Blocks Written",""},
		     {"Total Logical Blocks Transferred",""},{"Logical Blocks Read Rate","per second"},
			 {"Logical Blocks Written Rate","per second"},{"Total Logical Blocks Transferred Rate","per second"},
			 {"Read Throughput","MBytes per second"},{"Write Throughput","MBytes per second"},
			 {"Total I/O Throughput","MBytes per second"},{"Read Cache Size","KBytes"},
			 {"Write Cache Size","KBytes"},{"Read Cache Hits",""},
			 {"Write Cache Hits",""},{"Cache Pages Read",""},
			 {"Cache Pages Written",""},{"Total Cache Pages Accessed",""},
		     {"Clusters Relocated",""},{"RAID 1+0 Allocation","GB"},
			 {"RAID 5 DP Allocation","GB"},{"Write Command Latency 0-2.55 ms",""},
			 {"Write Command Latency 2.56-5.11 ms",""},{"Write Command Latency 5.12-10.23 ms",""},
			 {"Write Command Latency 10.24-20.47 ms",""},{"Write Command Latency 20.48-40.95 ms",""},
			 {"Write Command Latency 40.96-81.91 ms",""},{"Write Command Latency 81.92-163.83 ms",""},
		     {"Write Command Latency 163.84-327.67 ms",""},{"Write Command Latency 327.68-655.35 ms",""},
			 {"Write Command Latency >655.35 ms",""},{"Read Command Latency 0-2.55 ms",""},
			 {"Read Command Latency 2.56-5.11 ms",""},{"Read Command Latency 5.12-10.23 ms",""},
			 {"Read Command Latency 10.24-20.47 ms",""},{"Read Command Latency 20.48-40.95 ms",""},
			 {"Read Command Latency 40.96-81.91 ms",""},{"Read Command Latency 81.92-163.83 ms",""},
		     {"Read Command Latency 163.84-327.67 ms",""},{"Read Command Latency 327.68-655.35 ms",""},
			 {"Read Command Latency >655.35 ms",""},{"Transfer Length 0-2047 Bytes",""},
			 {"Transfer Length 2048-4095 Bytes",""},{"Transfer Length 4096-8191 Bytes",""},
			 {"Transfer Length 8192-16383 Bytes",""},{"Transfer Length 16384-32767 Bytes",""},
			 {"Transfer Length 32768-65535 Bytes",""},{"Transfer Length 65536-131071 Bytes",""},
		     {"Transfer Length 131072-262143 Bytes",""},{"Transfer Length >262143 Bytes",""},
		     {"1 Hour Write Working Set","unique clusters"},{"11 Hour Write Working Set","unique clusters"},
		     {"24 Hour Write Working Set","unique clusters"},{"Number of Forced Unit Accesses",""},
		     {"Queue Full Responses",""},
	   };
	 arrayMetDefaultNames = arrayDefaultNames_V2;
	 break;
     }
     case 3:
     case 4:
     {
	   //******Array Metric Properties key for Version 3 and 4
	   String[][] arrayPrpStringKeys_V3 = {
				{"READRATE","PERSECOND"},{"WRITERATE","PERSECOND"},
				{"TOTALIORATE","PERSECOND"},{"HOSTREADS","NOUNITS"},
				{"HOSTWRITES","NOUNITS"},{"TOTALIO","NOUNITS"},
				{"LOGICALBLKSREAD","NOUNITS"},{"LOGICALBLKSWRITTEN","NOUNITS"},
				{"TOTALLOGBLKSXFERRED","NOUNITS"},{"LOGICALBLKSREADRATE","PERSECOND"},
				{"LOGICALBLKSWRITTENRATE","PERSECOND"},{"TOTLOGICALBLKSRATE","PERSECOND"},
				{"READTHPUT","MBSPERSECOND"},{"WRITETHPUT","MBSPERSECOND"},
				{"TOTALIOTHPUT","MBSPERSECOND"},{"READCACHESIZE","KBYTES"},
				{"WRITECACHESIZE","KBYTES"},{"READCACHEHITS","NOUNITS"},
				{"WRITECACHEHITS","NOUNITS"},{"CACHEPAGESREAD","NOUNITS"},
				{"CACHEPAGESWRITTEN","NOUNITS"},{"TOTCACHEPAGESACCESSED","NOUNITS"},
				{"CLUSTERSRELOCATED","NOUNITS"},{"RAID1CAP","GIGABYTES"},
				{"RAID5DPCAP","GIGABYTES"},{"WRTCMDLAT0_256","NOUNITS"},
				{"WRTCMDLAT256_512","NOUNITS"},{"WRTCMDLAT512_1024","NOUNITS"},
				{"WRTCMDLAT1024_2048","NOUNITS"},{"WRTCMDLAT2048_4096","NOUNITS"},
				{"WRTCMDLAT4096_8192","NOUNITS"},{"WRTCMDLAT8192_16384","NOUNITS"},
				{"WRTCMDLAT16384_32768","NOUNITS"},{"WRTCMDLAT32768_65536","NOUNITS"},
				{"WRTCMDLAT65536_130S","NOUNITS"},{"WRTCMDLAT131S_261S","NOUNITS"},
				{"WRTCMDLAT262S_523S","NOUNITS"},{"WRTCMDLAT524S_1047S","NOUNITS"},
				{"WRTCMDLAT1048S_2095S","NOUNITS"},{"WRTCMDLAT2096S_4191S","NOUNITS"},
				{"WRTCMDLAT4192S_8383S","NOUNITS"},{"WRTCMDLAT8384S_16767S","NOUNITS"},
				{"WRTCMDLATGT16768S","NOUNITS"},{"READCMDLAT0_256","NOUNITS"},
				{"READCMDLAT256_512","NOUNITS"},{"READCMDLAT512_1024","NOUNITS"},
				{"READCMDLAT1024_2048","NOUNITS"},{"READCMDLAT2048_4096","NOUNITS"},
				{"READCMDLAT4096_8192","NOUNITS"},{"READCMDLAT8192_16384","NOUNITS"},
				{"READCMDLAT16384_32768","NOUNITS"},{"READCMDLAT32768_65536","NOUNITS"},
				{"READCMDLAT65536_130S","NOUNITS"},{"READCMDLAT131S_261S","NOUNITS"},
				{"READCMDLAT262S_523S","NOUNITS"},{"READCMDLAT524S_1047S","NOUNITS"},
				{"READCMDLAT1048S_2095S","NOUNITS"},{"READCMDLAT2096S_4191S","NOUNITS"},
				{"READCMDLAT4192S_8383S","NOUNITS"},{"READCMDLAT8384S_16767S","NOUNITS"},
				{"READCMDLATGT16768S","NOUNITS"},{"XFERLEN0_2048","NOUNITS"},
				{"XFERLEN2048_4096","NOUNITS"},{"XFERLEN4096_8192","NOUNITS"},
				{"XFERLEN8192_16384","NOUNITS"},{"XFERLEN16384_32768","NOUNITS"},
				{"XFERLEN32768_65536","NOUNITS"},{"XFERLEN65536_131072","NOUNITS"},
				{"XFERLEN131072_262144","NOUNITS"},{"XFERLENGT262144","NOUNITS"},
				{"ONEHRWWS","UNIQUECLUSTERS"},{"ELEVENHRWWS","UNIQUECLUSTERS"},
				{"TWENTY4HRWWS","UNIQUECLUSTERS"},{"NUMFUA","NOUNITS"},                            
	     };
       arrayMetPrpStringKeys = arrayPrpStringKeys_V3;
	   //******Array Metric default names for Version 3 and 4
	   String[][] arrayDefaultNames_V3 = {
              {"Read Rate","per second"},{"Write Rate","per second"},
			  {"Total I/O Rate","per second"},{"Host Reads",""},
			  {"Host Writes",""},{"Total I/O",""},
			  {"Logical Blocks Read",""},{"Logical Blocks Written",""},
			  {"Total Logical Blocks Transferred",""},{"Logical Blocks Read Rate","per second"},
			  {"Logical Blocks Written Rate","per second"},{"Total Logical Blocks Transferred Rate","per second"},
			  {"Read Throughput","MBytes per second"},{"Written Throughput","MBytes per second"},
			  {"Total I/O Throughput","MBytes per second"},{"Read Cache Size","KBytes"},
			  {"Write Cache Size","KBytes"},{"Read Cache Hits",""},
			  {"Write Cache Hits",""},{"Cache Pages Read",""},
			  {"Cache Pages Written",""},{"Total Cache Pages Accessed",""},
			  {"Clusters Relocated",""},{"RAID 1+0 Allocation","GB"},
			  {"RAID 5 DP Allocation","GB"},{"Write Command Latency 0-2.55 ms",""},
			  {"Write Command Latency 2.56-5.11 ms",""},{"Write Command Latency 5.12-10.23 ms",""},
			  {"Write Command Latency 10.24-20.47 ms",""},{"Write Command Latency 20.48-40.95 ms",""},
			  {"Write Command Latency 40.96-81.91 ms",""},{"Write Command Latency 81.92-163.83 ms",""},
			  {"Write Command Latency 163.84-327.67 ms",""},{"Write Command Latency 327.68-655.35 ms",""},
			  {"Write Command Latency 655.35ms-1.30S",""},{"Write Command Latency 1.31-2.61S",""},
			  {"Write Command Latency 2.62-5.23S",""},{"Write Command Latency 5.24-10.47S",""},
			  {"Write Command Latency 10.48-20.95S",""},{"Write Command Latency 20.96-41.91S",""},
			  {"Write Command Latency 41.92-83.83S",""},{"Write Command Latency 83.84-167.67S",""},
			  {"Write Command Latency >167.68S",""},{"Read Command Latency 0-2.55 ms",""},
			  {"Read Command Latency 2.56-5.11 ms",""},{"Read Command Latency 5.12-10.23 ms",""},
			  {"Read Command Latency 10.24-20.47 ms",""},{"Read Command Latency 20.48-40.95 ms",""},
			  {"Read Command Latency 40.96-81.91 ms",""},{"Read Command Latency 81.92-163.83 ms",""},
			  {"Read Command Latency 163.84-327.67 ms",""},{"Read Command Latency 327.68-655.35 ms",""},
			  {"Read Command Latency 655.35ms-1.30S",""},{"Read Command Latency 1.31-2.61S",""},
			  {"Read Command Latency 2.62-5.23S",""},{"Read Command Latency 5.24-10.47S",""},
			  {"Read Command Latency 10.48-20.95S",""},{"Read Command Latency 20.96-41.91S",""},
			  {"Read Command Latency 41.92-83.83S",""},{"Read Command Latency 83.84-167.67S",""},
			  {"Read Command Latency >167.68S",""},{"Transfer Length 0-2047 Bytes",""},
			  {"Transfer Length 2048-4095 Bytes",""},{"Transfer Length 4096-8191 Bytes",""},
			  {"Transfer Length 8192-16383 Bytes",""},{"Transfer Length 16384-32767 Bytes",""},
			  {"Transfer Length 32768-65535 Bytes",""},{"Transfer Length 65536-131071 Bytes",""},
			  {"Transfer Length 131072-262143 Bytes",""},{"Transfer Length >262143 Bytes",""},
			  {"1 Hour Write Working Set","unique clusters"},{"11 Hour Write Working Set","unique clusters"},
			  {"24 Hour Write Working Set","unique clusters"},{"Number of Forced Unit Accesses",""},
	   };
     arrayMetDefaultNames = arrayDefaultNames_V3;
	 break;
     }// end case 4, & rev 3
    }//end switch for array metrics
   }

	private void setDefaultCategoryPrpStringKeys(int swRev)
	{
    // Revisions 1 and 2 list three categories, and revisions 3 and 4 add three port categories
    // after them, so the first three indexes mean the same in both; other revisions leave both
    // fields null.
    switch (swRev)
    {
     case 1:
     case 2:
     {
      //***** Default Categories Keys for versions 1 and 2
      String[] defaultCategoryPrpStringKeys_V1 = {"ARRAY","LUN","DISK"};
      // The same array object becomes the fallback list, so in categoryNames a key absent from the
      // bundle is shown as the key text.
      defaultCategoryPrpStringKeys = defaultCategoryPrpStringKeys_V1;

      //***** Default Category names for versions 1 and 2
      defaultCategoryDefaultNames = defaultCategoryPrpStringKeys_V1;
      break;
     } 
     case 3:
     case 4:
     {
      //***** Default Categories for versions 3 and 4
       String[] defaultCategoryPrpStringKeys_V3 = {"ARRAY","LUN","DISK",
       										"FRONT_END_PORT","BACK_END_PORT","DISK_PORT"};
       defaultCategoryPrpStringKeys = defaultCategoryPrpStringKeys_V3;

	   //***** Default Category Names for versions 3 and 4   
       defaultCategoryDefaultNames = defaultCategoryPrpStringKeys_V3;
       break;
     }
    } //end switch
   }

	private void setAllCategoryPrpStringKeys(int swRev)
	{
	 // Seven categories, the same for revisions 1 to 4, with the key array again doubling as the
	 // fallback names; unlike the default list, this one places OPAQUE at index 5, before
	 // DISK_PORT.
	 switch (swRev)
	 {
	  case 1: // for rev's 1 thru 4 there are the same number of fields
	  case 2:
	  case 3:
	  case 4:
	  {
     //***** All Categories Keys for versions 1 through 4
     //***** All Category names for versions 1 through 4
     String[] allCategoryPrpStringKeys_V1 = {"ARRAY","LUN","DISK","FRONT_END_PORT",
                                  			  "BACK_END_PORT","OPAQUE","DISK_PORT"};
     allCategoryPrpStringKeys = allCategoryPrpStringKeys_V1;
     allCategoryDefaultNames = allCategoryPrpStringKeys_V1;
     break;
	  }
	 }
	}

	private void setOtherCategoryPrpStringKeys(int swRev)
	{
	 // One category, OPAQUE, for revisions 1 to 4, so categoryNames code 2 returns a one-entry
	 // array.
	 switch (swRev)
	 {
	  case 1:
	  case 2:  //for rev's 1 thru 4 there are the same categories
	  case 3: 
	  case 4:
	  {
	   //***** Other Categories Keys for versions 1 through 4
	   String[] otherCategoryPrpStringKeys_V1 = {"OPAQUE"};
	   otherCategoryPrpStringKeys = otherCategoryPrpStringKeys_V1;

	   //***** Other Category names for versions 1 through 4
	   otherCategoryDefaultNames = otherCategoryPrpStringKeys_V1;
	   break;
	  }
	 }
	}


	//*****************************************************
	// The following method returns the keyword metric    *
	// names and the English names from the resource      *
	// bundle.  If there is an error, the default English *
	// words are returned.                                *
	//**+**1**+**2**+**3**+**4**+**5**+**6**+**7**+**8**+**
	private String getPropName (String keyName, String defaultStrng)
	{	
		// Without the bundle, which the constructor traced, every name is its default.
		if (perfRBundle == null)
			return (defaultStrng);
		// Returns the bundle's string for keyName, or defaultStrng when it is not found;
		// ResourceBundle.getString also searches parent bundles before it throws
		// MissingResourceException.
		try
		{
	    	return ( perfRBundle.getString(keyName) );
	    }
		catch (MissingResourceException mre)
	    {
	    	// Each missing key is traced separately, so a bundle that lacks many keys produces one
	    	// trace per missing key on every call of metricNames or categoryNames.
	    	GTrace.trace (this,0x10000001,
	       		          "PerfVersionDefs:getPropName:Unable to retrieve\n" +
                      	   keyName + "from the" + perfPropUrl +
                      	  ".properties file.\nReturning " +
	                      "default string: " + defaultStrng);
	    	return (defaultStrng);
		}
	}

	/***********************************************************
	 *
	 *    methods for obtaining version defs
	 *
	 **********************************************************/
    private void setScsiPageDefs(int swRev)
    {
      // Between revisions 2 and 3 the two values move from 26 and 27 to 38 and 39. Unlike the
      // header and disk setters, this one sets no flag for an unsupported revision, so both values
      // then stay 0 and only the trace records it.
      switch (swRev)
      {
       case 1:
       case 2: //versions 1 and 2 are currently the same
       {
        sc_NumControllerOffset = 26;
        sc_CntlMetSetOffset = 27;
        break;
       }
       case 3: //versions 3 and 4 are currently the same
       case 4:
       {
        sc_NumControllerOffset = 38;
        sc_CntlMetSetOffset = 39;
        break;
       }
       default:
       {
        GTrace.trace(this, 0x20000001,
                    "PerfVersionDefs:setScsiPageDefs:the requested log revision " +  swRev + " is not supported\n" +
                    "with this version of the software.");
       }
      }
    }

	private void setPerfLogHeaderDefs(int swRev)
	{
	 switch (swRev)
	 {
	  case 1:
	  case 2:  //all versions currently the same
	  case 3:
	  case 4:
	  {
	   // pl_HeaderLen of 23 is larger than every count offset set here, the largest being
	   // pl_NumMechsOffset at 21.
	   pl_HeaderLen = 23;
	   pl_NumCntrlOffset = 16;
	   pl_NumLunsOffset = 17;
	   pl_NumRgsOffset = 19;
	   pl_NumMechsOffset = 21;
	   perfLogHeaderDefs = true;
	   break;
	  }

	  default:
	  {
	    GTrace.trace(this, 0x20000001,
	                 "PerfVersionDefs:setPerfLogHeaderDefs:the requested log revision " +  swRev + " is not supported\n" +
	                 "with this version of the software.");
        // All pl_ offsets keep their default 0 here, so callers need validLogHeaderDefs to tell
        // that these zeros mean unset.
        perfLogHeaderDefs = false;
      }
	 }
	}

	private void setDiskMetDefs (int swRev)
	{
	switch (swRev)
	{
	 case 1: 
	 case 2:
	 case 3: //all versions currently the same
	 case 4:
	 {
	  // dm_numRGOffset and dm_numDisksOffset share the value 4, and dm_rGsOffset and
	  // dm_diskMetricsOffset share 6, so within each pair the values are told apart only by which
	  // getter a caller uses.
	  dm_lengthOffset = 0;
	  dm_numRGOffset = 4;
	  dm_rGsOffset = 6;
	  dm_SetLenOffset = 2;
	  dm_numDisksOffset = 4;
	  dm_diskMetricsOffset = 6;
	  dm_enclIdOffset = 1;
	  dm_loopIdOffset = 0;
	  dm_slotIdOffset = 2;
	  dm_readCmdOffset = 7;
	  dm_writeCmdOffset = 11;
	  diskMetDefs = true;
	  break;
	 }
	 default:
	 {
	   GTrace.trace(this, 0x20000001,
	                "PerfVersionDefs:setDiskMetDefs:the requested log revision " +  swRev + " is not supported\n" +
	                "with this version of the software.");
       // As with the header flag, the dm_ offsets stay 0 here and validDiskMetDefs returns false.
       diskMetDefs = false;
      }
	 }
	}

	/**
	 * No flag covers these two offsets; for an unsupported revision both getters return 0.
	 */
	public int scNumControllerOffset() {return sc_NumControllerOffset;}
	public int scCntlMetSetOffset() {return sc_CntlMetSetOffset;}
	/**
	 * Returns the revision passed to the constructor, even one the setters rejected.
	 */
	public int logVersion() { return swRev; }
	/**
	 * False when the revision was outside 1 to 4, in which case every dm getter below returns 0.
	 */
	public boolean validDiskMetDefs() { return diskMetDefs; }
	//*******************************************************************************
	//   Methods for obtaining defs for different log types.
	//*******************************************************************************


	//*****************************************************
	// Methods for obtaining log header defs.                    *
	//**+**1**+**2**+**3**+**4**+**5**+**6**+**7**+**8**+**
    public boolean validLogHeaderDefs() { return perfLogHeaderDefs; }

    /**
     * Meaningful only when validLogHeaderDefs is true; otherwise this and the four pl getters
     * after it return 0.
     */
    public int plHeaderLen() { return pl_HeaderLen; }
	public int plNumCntrlOffset() { return pl_NumCntrlOffset; }
	public int plNumLunsOffset() { return pl_NumLunsOffset; }
	public int plNumRgsOffset() { return pl_NumRgsOffset; }
	public int plNumMechsOffset() { return pl_NumMechsOffset; }

	/**
	 * Meaningful only when validDiskMetDefs is true; the values do not change across revisions 1
	 * to 4.
	 */
	public int dmLengthOffset() {return dm_lengthOffset;}
	public int dmNumRGOffset() {return dm_numRGOffset;}
	public int dmRgsOffset() {return dm_rGsOffset;}
	public int dmSetLenOffset() { return dm_SetLenOffset; }
	public int dmNumDisksOffset() { return dm_numDisksOffset; }
	public int dmDiskMetricsOffset() { return dm_diskMetricsOffset; }
	public int dmEnclIdOffset() { return dm_enclIdOffset; }
	public int dmLoopIdOffset() { return dm_loopIdOffset; }
	public int dmSlotIdOffset() { return dm_slotIdOffset; }
	public int dmReadCmdOffset() { return dm_readCmdOffset; }
	public int dmWriteCmdOffset() { return dm_writeCmdOffset; }
}
