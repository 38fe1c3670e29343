package com.hp.PanDevice.PerfDB;

import com.hp.PanDevice.EventLog.CBitOps;
import com.hp.PanDevice.EventLog.DiskLogsLogHeader;
import com.hp.PanDevice.EventLog.DiskLogsStatistics;
import com.hp.PanDevice.EventLog.PerfContlMetDefs;
import com.hp.PanDevice.EventLog.PerfDevMetDefs;
import com.hp.PanDevice.EventLog.PerfLogAccess;
import com.hp.PanDevice.EventLog.PerfLogMgr;
import com.hp.PanDevice.EventLog.PerfLunMetDefs;
import com.hp.PanDevice.EventLog.PortStatistics;
import com.hp.PanDevice.EventLog.PortStatisticsLogHeader;
import com.hp.PanDevice.EventLog.PortStatisticsPage4;
import com.hp.PanUtils.ConfigParams.PanConfigParams;
import com.hp.PanUtils.GTrace;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/** PerfMetric class provides post-processed data and related information from the
 * performance logs files.
 */

public class PerfMetric implements MetricConstants {

    /**
     * Written by diskMetric from the PerfMechMetric result on every call, so it only describes the
     * most recent disk read; diskInterval reads it and reports a zero difference for a disk whose
     * FRU was not matched in the record.
     */
    private   boolean  diskFRUFound = true;     //Set to true if disk FRU matches payload
    /**
     * Guards the cached cntrlListV, lunListV and diskListV. When false, whichever list method runs
     * next reloads all three vectors through one currentComponents call; getDateRange clears it so
     * the first list request after a new range reloads.
     */
    private   boolean  componentsFound;         //Set to true if current lun/disks were found
    /**
     * Set per record in metricSeries when the controller time basis jumps by more than
     * CONTROLLERRESETSECONDS; the interval helpers read it and treat the previous value as zero,
     * so the point after a reset is the raw counter rather than a difference against pre-reset
     * counts.
     */
    private   boolean  controllerReset;         //Set to true if a controller reset is detected
    /**
     * Written by every lunMetric call, true when the requested LUN number was absent from the
     * record read. metricSeries checks it after lunInterval for logs of revision 2 or older, both
     * to zero the point and to decide whether the stored baseline is replaced.
     */
    private   boolean  lunNotFound;             //Set to true if the requested lun was not found in the record
    /**
     * Only used for logs newer than revision 2. metricSeries sets it once per LUN component per
     * record by comparing the LUN's unique id with the id last recorded; lunInterval reads it to
     * take zero as the previous value when the id changed.
     */
    private   boolean  lunReset;                //Set to true if a single lun is detected as reset
    /**
     * Decided once in initVersionDefs; when true, the list, date and series requests return fixed
     * or generated data and no log files are read for them.
     */
    private   boolean  simulation;              //Set to true when PERFORMANCE_IF is configured as SIM

    /**
     * Raw bytes of the record being decoded and of the record decoded before it. metricSeries
     * moves currentRecord into previousRecord after each record so PerfLunCompare can compare the
     * LUN sets of two consecutive records. Both start as empty arrays rather than null.
     */
    private   byte []  currentRecord = new byte[0];
    private   byte []  previousRecord = new byte[0];

    /**
     * Number of component vectors returned by PerfLogMgr.currentComponents, indexed 0 to 2.
     */
    private final int COMPONENTS = 3;
    private final int ZERO       = 0;
    private final int ONE        = 1;
    /**
     * START and END index both the two-element Date ranges and the [name, unit] rows of the metric
     * tables: index 0 is the oldest date or the metric name, index 1 the newest date or the unit.
     */
    private final int START      = 0;
    private final int END        = 1;
    /**
     * Milliseconds per second. Record timestamps are in milliseconds and poll intervals in
     * seconds, so two timestamps 60000 ms apart divided by MS give an interval of 60.
     */
    private final int MS         = 1000;
    /**
     * Sentinel compared against file indices from PerfFirstDataRecord and header offsets from
     * PerfVersionDefs, and written into the LUN id tables for rows that were never read.
     */
    private final int ERROR      = -1;

    /**
     * Bytes per logical block, used to turn block counts into bytes before scaling: 2048 blocks
     * per second times 512 is 1,048,576 bytes, which the MB rate code divides by 1,048,576 to
     * report 1.
     */
    private final static int LOGICAL_BLOCK_SIZE = 512;

    private final String perfPropUrl = "com/hp/PanDevice/PerfDB/perfMetResource";
    /**
     * Date objects of the most recent range seen by a list method or returned by getDateRange. The
     * list methods compare them by reference to decide whether the cached component vectors still
     * apply.
     */
    private         Date lastCurrentDate;
    private         Date lastOldestDate;
    /**
     * Last range for which uidFileList was built, one per log family: perf.log, disk port logs and
     * port statistics. metricSeries sets one and clears the START of the other two, so at most one
     * family can match and reuse the list; getDateRange clears all three.
     */
    private         Date [] previousDateRange;
    private         Date [] previousDiskPortDateRange;
    private         Date [] previousPortDateRange;
    /**
     * Scratch values passed between metricSeries and the interval helpers. previousIntervalData is
     * loaded from prevVal before each helper runs, the helper stores the newly read counter in
     * currentIntervalData, and metricSeries copies that into prevVal afterwards. Both are reset to
     * zero at the start of each request.
     */
    private         long currentIntervalData;
    private         long previousIntervalData;
    /**
     * Name index tables taken from dmd.devMet and lmd.lunMet. Metric identities are tested as
     * arrayMet[A_x] or lunMet[L_x], so these must be loaded from the current definitions before
     * array or LUN metrics are decoded; metricSeries loads them in its first-record pass.
     */
    private         int     [] arrayMet;
    private         int     [] lunMet;
    /**
     * Revision-specific layout objects that supply byte offsets for LUN, device and controller
     * metrics. metricSeries rebuilds them whenever a record's log revision differs from the last
     * one seen, and the decoding helpers read them directly.
     */
    private         PerfLunMetDefs lmd;
    private         PerfDevMetDefs dmd;
    private         PerfContlMetDefs omd;
    private         String uid;
    /**
     * Log file paths covering the last requested range of one log family. metricSeries may shorten
     * it by dropping its first entry when no usable first record is found, and reuses it when the
     * same range of the same family is requested again.
     */
    private         String [] uidFileList;
    /**
     * Metric tables indexed by name index, each row holding the display name at [START] and the
     * unit at [END]. getMetricNames returns column 0 and createHeader reads both; when no matching
     * log exists a table is a single empty row.
     */
    private         String [][] arrayMetrics;
    private         String [][] diskMetrics;
    private         String [][] diskPortMetrics;
    private         String [][] lunMetrics;
    private         String [][] opaqueMetrics;
    private         String [][] portMetrics_FE;     //position [0] is name, [1] units of measure
    private         String [][] portMetrics_BE;     //position [0] is name, [1] units of measure
    /**
     * Category name lists chosen by getCategoryNames: 0 default, 1 all, 2 other. All three become
     * a one-element array holding an empty string when no log family was found.
     */
    private         String [] allCategoryNames;
    private         String [] defaultCategoryNames;
    private         String [] otherCategoryNames;

    /**
     * Component lists shared by getLunList, getControllerList and getDiskList; one reload fills
     * all three, so one request warms the cache for the others.
     */
    private         Vector cntrlListV;
    private         Vector lunListV;
    private         Vector diskListV;

    /**
     * Created by initVersionDefs only when perf logs or the matching port statistics or disk port
     * logs exist; getMetricNames checks them for null before delegating, while metricSeries calls
     * them directly for categories 3, 4 and 6.
     */
    private         PortStatisticsMetrics psm = null;
    private         DiskPortMetrics dpm = null;

    /**
     * Rebuilt for every array series of every record in metricSeries; arrayIntervalDelta asks it
     * whether LUNs vanished or changed between the previous and the current record.
     */
    private         PerfLunCompare compare;

/**  This constructor creates an instance of this class. An instance
 * of this class is used to populate the performance graph data structure.
 * @param uniqueID - this is the unique identifier for the specific
 * system to which this object corresponds to.
 */

    public PerfMetric(String uniqueID){

        // uid must be set before initVersionDefs runs, since that method uses it to find this
        // system's log files and their revision.
        uid = uniqueID;
        GTrace.trace(this,1,"PerfMetric:setting uid to: " + uid);
        componentsFound = false;
        simulation      = false;
        // The three cached ranges start null so the first metricSeries call of any log family
        // lists its files.
        previousDateRange = new Date[2];
        previousDateRange[START] = null;
        previousDateRange[END] = null;

        previousPortDateRange = new Date[2];
        previousPortDateRange[START] = null;
        previousPortDateRange[END] = null;

        previousDiskPortDateRange = new Date[2];
        previousDiskPortDateRange[START] = null;
        previousDiskPortDateRange[END] = null;

        // Loads the metric and category tables and the simulation setting; every later request
        // depends on what it finds here.
        initVersionDefs();
    }

/** initVersionDefs retrieves the version defs for the latest performance log
 * file, initializes the data structures and reads the simulation setting.
 */

    private void initVersionDefs(){

        // perfLogsFound is cleared only when neither end of the perf log file range exists; the
        // two other flags are set only by the fallback search below.
        boolean perfLogsFound = true;		// initialize to assume performance logs are found
        boolean diskPortLogsFound = false;
        boolean portStatLogsFound = false;

        // Stays ERROR when no perf log exists; it is passed to PerfVersionDefs only after one
        // range end was found.
        int latestSwRev = ERROR;

        // One-row placeholders: metric tables get a single empty [name, unit] pair and category
        // lists a single empty string, so later lookups see an array of length one instead of
        // null.
        String [][] empty2dArray = {{"", ""}};
        String [] emptyArray = {""};

        //  Get version defs for the newest or oldest file that has perf log data

        PerfLogMgr plm = new PerfLogMgr();

        // fileDateRange returns [oldest, newest] for this uid; either end may be null.
        Date [] range = plm.fileDateRange(uid);

        // The newest file's revision is preferred so the name tables match the latest layout; the
        // oldest file is consulted only when the newest end is missing.
        if (range[END] != null){

            latestSwRev = plm.perfRev(uid,range[END],"sw");

        } else if (range[START] != null){

            latestSwRev = plm.perfRev(uid,range[START],"sw");

        } else {

            // Neither end exists, so the perf metric tables become placeholders below and the
            // other log families are searched instead.
            GTrace.trace(this,1,"Perfmetric:initVersionDefs:range[1] is null");

            perfLogsFound = false;
        }

        GTrace.trace(this,1,"PerfMetric:initVersionDefs:latestSwRev: "+ latestSwRev);

        //  Get the metric names and category names for the log file.

        if (perfLogsFound == true){

            // metricNames takes the same category numbers used by getMetricNames and createHeader:
            // 0 array, 1 LUN, 2 disk, 5 controller. categoryNames takes the group number of
            // getCategoryNames.
            PerfVersionDefs pvd = new PerfVersionDefs(latestSwRev);

            arrayMetrics = pvd.metricNames(0);
            lunMetrics   = pvd.metricNames(1);
            diskMetrics = pvd.metricNames(2);
            opaqueMetrics	= pvd.metricNames(5);

            defaultCategoryNames = pvd.categoryNames(0);
            allCategoryNames     = pvd.categoryNames(1);
            otherCategoryNames   = pvd.categoryNames(2);

            //  Initialize the portMetrics and diskPortMetrics array.
            psm = new PortStatisticsMetrics(uid);

            // Port definitions come from PortStatisticsMetrics for categories 3 and 4 and disk
            // port definitions from DiskPortMetrics for category 6; on this path they are built
            // whenever perf logs exist, without looking for their own files.
            portMetrics_FE = psm.getMetricDefinitions(3);
            portMetrics_BE = psm.getMetricDefinitions(4);

            dpm = new DiskPortMetrics(uid);

            diskPortMetrics = dpm.getMetricDefinitions(6);
        }

        if (perfLogsFound == false){

            // With no perf log, only the port statistics and disk port families can still supply
            // data, so each is checked below for files of its own.
            arrayMetrics = empty2dArray;
            lunMetrics = empty2dArray;
            diskMetrics = empty2dArray;
            opaqueMetrics = empty2dArray;

            //  Check for disk port and port statistics log data

            PerfLogMgr plmDpl = new PerfLogMgr("diskPortLogs.log");
            // Each PerfLogMgr here is bound to one log file name; a non-null oldest date means
            // that family has at least one file for the uid.
            PerfLogMgr plmPsl = new PerfLogMgr("portStatistics.log");

            Date [] diskPortRange = plmDpl.fileDateRange(uid);
            Date [] portStatsRange = plmPsl.fileDateRange(uid);

            if (diskPortRange[START] != null){

                diskPortLogsFound = true;
            }

            if (portStatsRange[START] != null){

                portStatLogsFound = true;
            }

            if (diskPortLogsFound == true || portStatLogsFound == true){

                // When either other family has files, the full category list comes from
                // PerfVersionDefs built with a fixed revision value instead of a log's revision;
                // only allCategoryNames is assigned here.
                PerfVersionDefs pvd = new PerfVersionDefs(0x00000004);
                allCategoryNames     = pvd.categoryNames(1);
            }

            if (portStatLogsFound == true){

                //  Initialize the portMetrics array.
                psm = new PortStatisticsMetrics(uid);

                // psm and dpm are created only for the families whose files were found, so the
                // other one stays null.
                portMetrics_FE = psm.getMetricDefinitions(3);
                portMetrics_BE = psm.getMetricDefinitions(4);
            }

            if (diskPortLogsFound == true){

                dpm = new DiskPortMetrics(uid);

                diskPortMetrics = dpm.getMetricDefinitions(6);
            }

            plmDpl = null;
            plmPsl = null;
        }

        if (perfLogsFound == false && diskPortLogsFound == false &&
        portStatLogsFound == false){

            // No log family at all: every category group becomes the one-element empty list.
            defaultCategoryNames = emptyArray;
            allCategoryNames     = emptyArray;
            otherCategoryNames   = emptyArray;
        }

        PanConfigParams cp = new PanConfigParams();

        // Any value other than SIM, including the NOSIM default used when the key is absent,
        // leaves simulation off.
        String simCheck = cp.getKeyValue("PERFORMANCE_IF","NOSIM");

        if (simCheck.equals("SIM")){

            simulation = true;
        }

        plm = null;
    }

/** getLocalString gets the requested string corresponding to
 * strTag from the prop file specified by rb. If the prop file does not
 * contain the requested string, getLocalString() returns strAlt (alternate string) to the
 * calling routine. This method may be used to provide customized labels.
 * @param rb - Resource bundle
 * @param strTag - String tag (identifier) into rb
 * @param strAlt - String to use if requested item not found.
 */

     private String getLocalString(ResourceBundle rb,String strTag,String strAlt){

         String tmpStr;

         try{
             tmpStr = rb.getString(strTag);
         } catch(MissingResourceException mre){
             tmpStr = strAlt;
         }

         return tmpStr;
     }

/**  getVersion returns a string containing the class version number.
 * @return String version
 */

    public String getVersion(){

        return("<1010531.0932>");
     }

/** getCategoryNames returns an array of strings containing the names
 * of categorized sets of metrics. These names may be used in a
 * graphical user interface (GUI) such that a scrollable list of categories
 * is presented showing each element in the array.
 * @param names - group of categories (0 default, 1 all, 2 other)
 * @return String array of categories
 */

    public String [] getCategoryNames(int names){

        // Returned unchanged for a group number other than 0, 1 or 2.
        String [] cNames = {""};

        GTrace.trace(this,1,"PerfMetric:getCategoryNames:entry ");

        if (names == 0){

            // Group 0 follows the PERFORMANCE_CATEGORY setting, read on every call: ALL gives the
            // full list, any other value the default list. With ALL, names 0 and names 1 return
            // the same array.
            PanConfigParams cp = new PanConfigParams();

            String categorySetting = cp.getKeyValue("PERFORMANCE_CATEGORY","DEFAULT");
                
            if (categorySetting.equals("ALL")){

                cNames = allCategoryNames;

            } else {

                cNames = defaultCategoryNames;
            }
        }
        
        // The three tests are independent ifs; a given group number matches at most one of them.
        if (names == 2){

            cNames = otherCategoryNames;
        }
        
        if (names == 1){

            cNames = allCategoryNames;
        }

        return(cNames);
    }

/** getMetricNames returns a vector of strings containing the names for each
 * metric in the named category.
 * @param categoryNameIndex - the index corresponding the named category.
 * @return Vector of Strings
 */

    public Vector getMetricNames(int categoryNameIndex){

        int category = categoryNameIndex;
        // Returned for unknown categories and for categories 3, 4 and 6 while their metrics object
        // is null.
        Vector metNames = new Vector(ONE);

        GTrace.trace(this,1,"PerfMetric:getMetricNames:entry ");

        switch (category){

            case  0:

                try{

                    // Names are column 0 of the table rows in table order, so a name's position in
                    // the vector is its name index, the value callers pass back in
                    // metricNamIndexV.
                    metNames = new Vector(arrayMetrics.length);

                    for (int i = 0; i < arrayMetrics.length; i++){

                        metNames.addElement(arrayMetrics[i][0]);
                    }
                }
                catch(OutOfMemoryError ome){

                    // An error while filling leaves metNames with the names added so far; it is
                    // traced rather than rethrown.
                    GTrace.trace(this,0x20000001,"PerfMetric:getMetricNames:category: " +
                                  category + "\n" + ome);
                }
                catch(Exception e){

                    GTrace.trace(this,0x20000001,"PerfMetric:getMetricNames:category: " +
                                  category + "\n" + e);
                }

                break;

            case  1:

                try{

                    metNames = new Vector(lunMetrics.length);

                    for (int i = 0; i < lunMetrics.length; i++){

                        metNames.addElement(lunMetrics[i][0]);
                    }
                }
                catch(OutOfMemoryError ome){

                    GTrace.trace(this,0x20000001,"PerfMetric:getMetricNames:category: " +
                                  category + "\n" + ome);
                }
                catch(Exception e){

                    GTrace.trace(this,0x20000001,"PerfMetric:getMetricNames:category: " +
                                  category + "\n" + e);
                }

                break;

            case   2:

                try{

                    metNames = new Vector(diskMetrics.length);

                    for (int i = 0; i < diskMetrics.length; i++){

                        metNames.addElement(diskMetrics[i][0]);
                    }
                }
                catch(OutOfMemoryError ome){

                    GTrace.trace(this,0x20000001,"PerfMetric:getMetricNames:category: " +
                                  category + "\n" + ome);
                }
                catch(Exception e){

                    GTrace.trace(this,0x20000001,"PerfMetric:getMetricNames:category: " +
                                  category + "\n" + e);
                }

                break;

            case   3:
            case   4:

                // Port names come from PortStatisticsMetrics, which receives the category number
                // to tell front-end from back-end ports.
                if (psm != null){

                    metNames = psm.getMetricNames(category);
                }

                break;

            case   5:

                try{

                    // Category 5 lists controller metrics from opaqueMetrics, using the same row
                    // order rule as the categories above.
                    metNames = new Vector(opaqueMetrics.length);

                    for (int i = 0; i < opaqueMetrics.length; i++){

                        metNames.addElement(opaqueMetrics[i][0]);
                    }
                }
                catch(OutOfMemoryError ome){

                    GTrace.trace(this,0x20000001,"PerfMetric:getMetricNames:category: " +
                                  category + "\n" + ome);
                }
                catch(Exception e){

                    GTrace.trace(this,0x20000001,"PerfMetric:getMetricNames:category: " +
                                  category + "\n" + e);
                }

                break;

            case   6:

                if (dpm != null){

                    // Disk port names come from DiskPortMetrics under category 6.
                    metNames = dpm.getMetricNames(category);
                }

                break;

            default:

                try{

                    // An out-of-range category yields an empty vector with capacity one.
                    metNames = new Vector(ONE);

                    GTrace.trace(this,0x20000001,"PerfMetric:getMetricNames:index out of range");
                }
                catch(OutOfMemoryError ome){

                    GTrace.trace(this,0x20000001,"PerfMetric:getMetricNames:category:unknown\n" + ome);
                }
                catch(Exception e){

                    GTrace.trace(this,0x20000001,"PerfMetric:getMetricNames:category:unknown\n" + e);
                }
        }

        return(metNames);
     }

/** getLunList returns a vector containing a list of strings where
 * each element corresponds to a actual LUN configured on the array, and
 * for which performance data is present within the date range specified.
 * @param range - Date array of [0] start, and [1] end.
 * @return Vector of Strings
 */

    public Vector getLunList(Date [] range){

        Vector [] cva = new Vector[COMPONENTS];         //Controllers, Luns, Disks
        PerfLogMgr plm;

        GTrace.trace(this,1,"PerfMetric:getLunList:entry ");

        if (simulation == true){

            // Simulation returns a fixed LUN list, rebuilt on every call, and leaves the component
            // cache and its Date references untouched.
            String [] lunList = new String [] {"0","1","2","7","8","9","10","11","12",
                                               "13","14","15","16","18","20","21","24",
                                               "27","31","32","33","304","1000","1023"};

            try{

                lunListV = new Vector(lunList.length);

                for (int i = 0; i < lunList.length ; i++){

                    lunListV.addElement(lunList[i]);
                }
            }
            catch(OutOfMemoryError ome){

                // A failure while filling returns whatever part of the list was built.
                GTrace.trace(this,0x20000001,"PerfMetric:getLunList:\n" + ome);
            }
            catch(Exception e){

                GTrace.trace(this,0x20000001,"PerfMetric:getLunList:\n" + e);
            }

            return (lunListV);
        }

        // The dates are compared by reference. The same Date objects keep the cached lists; any
        // other Date object, even for the same instant, reloads them.
        if (lastCurrentDate != range[END] || lastOldestDate != range[START]){

            // Storing the new references means a later call with these same two Date objects finds
            // the cache valid.
            componentsFound = false;
            lastOldestDate = range[START];
            lastCurrentDate = range[END];
        }

        if (componentsFound == false){

            plm = new PerfLogMgr();

            // One currentComponents call fills all three cached vectors, so getControllerList and
            // getDiskList with the same Date objects then return without reading the logs.
            cva = plm.currentComponents(uid,range);

            cntrlListV = cva[ZERO];
            lunListV   = cva[ONE];
            diskListV  = cva[2];

            componentsFound = true;
        }

        // The cached vector itself is returned, so a caller that modifies it changes what later
        // calls return until the next reload.
        return (lunListV);
    }

/** getControllerList returns a vector containing a list of strings where
 * each element corresponds to an actual controller configured on the array and
 * for which performance data is present within the date range specified.
 * @param range - Date array of [0] start, and [1] end.
 * @return Vector of Strings
 */

    public Vector getControllerList(Date [] range){

        // Same caching as getLunList: simulation returns controllers 0 and 1, otherwise the shared
        // cache is reloaded only when the range's Date references differ or getDateRange cleared
        // componentsFound.
        Vector [] cva = new Vector[COMPONENTS];
        PerfLogMgr plm;

        GTrace.trace(this,1,"PerfMetric:getControllerList:entry ");

        if (simulation == true){

            String [] cntrlList = new String [] {"0","1"};
            cntrlListV = new Vector(cntrlList.length);

            for (int i = 0; i < cntrlList.length ; i++){

                cntrlListV.addElement(cntrlList[i]);
            }

            return (cntrlListV);
        }

        // Reference comparison as in getLunList; a different Date object for the same instant
        // still forces a reload.
        if (lastCurrentDate != range[END] || lastOldestDate != range[START]){

            componentsFound = false;
            lastOldestDate = range[START];
            lastCurrentDate = range[END];
        }

        if (componentsFound == false){

            plm = new PerfLogMgr();

            cva = plm.currentComponents(uid,range);

            cntrlListV = cva[ZERO];
            lunListV   = cva[ONE];
            diskListV  = cva[2];

            componentsFound = true;
        }

        return (cntrlListV);
    }

/** getDiskList returns a vector containing the formatted disk names in the form M/DX.
 * Each element corresponds to an actual disk configured on the array and
 * for which performance data exists within the date range specified.
 * @param range - Date array of [0] start, and [1] end.
 * @return Vector of Strings
 */

    private Vector getDiskList(Date [] range){

        // Shares the cache of the other list methods. Disk names come back as strings such as
        // M/D2, which metricSeries passes unchanged to diskMetric through the series headers.
        Vector [] cva = new Vector[COMPONENTS];     //Controllers, Luns, Disks
        PerfLogMgr plm;

        GTrace.trace(this,1,"PerfMetric:getDiskList:entry ");

        if (simulation == true){

            String [] diskList = new String [] {"M/D2","M/D4","M/D5","M/D6","M/D7","M/D8","M/D14"};

            diskListV = new Vector(diskList.length);

            for (int i = 0; i < diskList.length ; i++){

                diskListV.addElement(diskList[i]);
            }

            return (diskListV);
        }

        if (lastCurrentDate != range[END] || lastOldestDate != range[START]){

            componentsFound = false;
            lastOldestDate = range[START];
            lastCurrentDate = range[END];
        }

        if (componentsFound == false){

            plm = new PerfLogMgr();

            cva = plm.currentComponents(uid,range);

            cntrlListV = cva[ZERO];
            lunListV   = cva[ONE];
            diskListV  = cva[2];

            componentsFound = true;
        }

        return (diskListV);
    }


/** getComponentList returns a vector containing a list of strings where
 * each element corresponds to an actual component of the requested type configured
 * on the array, and for which performance data exists within the date range specified.
 * @param range - Date array of [0] start, and [1] end.
 * @param componentType - the component type (1 lun, 2 disk, 3/4 port,
 * 5 controller, 6 disk port).
 * @return Vector of Strings
 */

     public Vector getComponentList(Date [] range, int componentType){

         // An unknown componentType leaves this empty vector as the result.
         Vector listV = new Vector(ZERO);

         switch (componentType){

             case 1:                    //component type is LUN

                 // Types 1, 2 and 5 use the shared component cache; types 3, 4 and 6 build a new
                 // components object and read the logs on every call.
                 listV = getLunList(range);

                 break;

             case  2:                  //component type is DISK

                 listV = getDiskList(range);

                 break;

             case 3:

                 PortStatisticsComponents psc = new PortStatisticsComponents();
                 listV = psc.currentComponents(uid, range, componentType);

                 break;

             case 4:

                 PortStatisticsComponents pscBE = new PortStatisticsComponents();
                 listV = pscBE.currentComponents(uid, range, componentType);

                 break;

             case   5:

                 listV = getControllerList(range);

                 break;

             case  6:

                 DiskPortComponents dpc = new DiskPortComponents();
                 listV = dpc.currentComponents(uid, range, componentType);

                 break;

             default:                      //component type is invalid
         }

         return (listV);
     }

/** getDateRange returns an array of two date objects representing the first and
 * last date in the performance log files (matching ".log") for the corresponding uid.
 * @return Date array where [0] oldest and [1] is most recent (current) date.
 */

    public Date [] getDateRange(){

        // Uses ".log" as the partial file name for the file search that runs when the device list
        // cannot supply the dates.
        return(getDateRange(".log"));
     }


/** getDateRange returns an array of two date objects representing the first and
 * last date in the performance log file for the corresponding uid.
 * @param fname partial name of file to search
 * @return Date array where [0] oldest and [1] is most recent (current) date.
 */

    public Date [] getDateRange(String fname){

        // Both ends start null and stay null when no source supplies dates.
        Date [] firstLast = new Date[2];
        Date oldestDate;
        Date currentDate;
        PerfDevListElem pdl = null;

        firstLast[START] = null;
        firstLast[END]   = null;
        // Stays ERROR unless the device list is usable and holds this uid; ERROR selects the file
        // search below.
        int devListIndex = ERROR;

        GTrace.trace(this,1,"PerfMetric:getDateRange:entry ");

        if (simulation == true){

            // Simulation returns the same fixed pair of dates on every call without touching any
            // cache.
            GTrace.trace(null,1,"PerfMetric:getDateRange: simulated dates for " + uid);

            Calendar cal = Calendar.getInstance();
            cal.set(2000,6,11,2,0,0);
            currentDate = cal.getTime();
            cal.set(2000,6,10,6,0,0);
            oldestDate = cal.getTime();
            firstLast[START] = oldestDate;
            firstLast[END]   = currentDate;

            return (firstLast);
        }

        // A new range forces the next component list request to reload, even if it passes the
        // returned Date objects.
        componentsFound = false;

        //  Get device list dates

        if (PerfDevList.createStatus() == true && PerfDevList.rpStatus() == false &&
            PerfDevList.devListValid() == true && !PerfDevList.devListV.isEmpty()){

            // The internal device list is used only when it exists, is not being refreshed by
            // another getDateRange call, is valid and is non-empty.
            devListIndex = PerfDevList.findUID(uid);
        }

        if (devListIndex >= ZERO){

            try {

                pdl = (PerfDevListElem)PerfDevList.devListV.elementAt(devListIndex);
            }
            catch(Exception ex){

                GTrace.trace(this,0x10000001,"PerfMetric:getDateRange: unable to retrieve dates from internal \n" +
                             "device list for " + uid + "\n" + ex);
                // A failed lookup is not fatal; the dates are then read from the files instead.
                devListIndex = ERROR;
            }
        }

        if (devListIndex >= ZERO){            	//If the array is configured...

            // A listed device without an oldest available date also falls back to the files.
            oldestDate = pdl.oldestAvailableDate();

            if (oldestDate != null){

                firstLast[START] = oldestDate;

                currentDate = pdl.newestDate();

                firstLast[END] = currentDate;

            } else {

                devListIndex = ERROR;
            }
        }

        if (devListIndex == ERROR){

            GTrace.trace(this,1,"PerfMetric:getDateRange: retrieving dates from the files for " + uid);

            PerfLogMgr plm = new PerfLogMgr(fname);

            // fileDateRange scans the log files matching fname for this uid.
            firstLast = plm.fileDateRange(uid);

            if (firstLast[START] == null || firstLast[END] == null){

                // A range missing either end is reported as no range at all.
                firstLast[START] = null;
                firstLast[END] = null;

            } else {

                //  Refresh the device list

                if (PerfDevList.createStatus() == true && PerfDevList.rpStatus() == false){

                    // setRPStatus(true) before and setRPStatus(false) after the refresh make other
                    // callers see rpStatus true and skip the device list while it is being
                    // rebuilt.
                    PerfDevList.setRPStatus(true);

                    PerfDevList.refreshDevList();

                    PerfDevList.setRPStatus(false);
                }
            }
        }

        // Clearing the START of all three cached ranges makes the next metricSeries call list its
        // files again, even for identical dates.
        previousDateRange[START] = null;
        previousPortDateRange[START] = null;
        previousDiskPortDateRange[START] = null;

        //  Save the newest date for easy comparison

        lastOldestDate = firstLast[START];
        // The returned Date objects become the cache key for the list methods, but componentsFound
        // is already false, so the next list call reloads once and later calls with these objects
        // reuse the result.
        lastCurrentDate = firstLast[END];

        return(firstLast);
    }

/** getMetricSeries retrieves the main data structure for the requested
 * category.
 * @param categoryNameIndex - The category name to retrieve
 * @param metricNamIndexV - Vector of metric names integer indices.
 * @param dateRange -  Date array of [0] start, and [1] end
 * @param requestedInterval - The requested data interval, a scalar of the base poll rate
 * @param componentV - The specified vector of strings sequentially ordered where each
 * element represents a component.
 * @return Vector of series vectors, one per component and metric. Position [0] of each
 * series is a MetricHeader, followed by one MetData entry per time series data point.
 */

     public Vector getMetricSeries(int categoryNameIndex, Vector metricNamIndexV,
                                    Date [] dateRange, int requestedInterval,
                                    Vector componentV){

         GTrace.trace(this,1,"PerfMetric:getMetricSeries:entry ");

         Vector mainV;

         // Both paths return the same structure: one series vector per component and metric,
         // component by component, each starting with a MetricHeader carrying the metric's display
         // name and unit.
         if (simulation == false){

             mainV = metricSeries(categoryNameIndex, metricNamIndexV, dateRange,
                                    componentV, requestedInterval);

         } else {

             mainV = genSeries(categoryNameIndex, metricNamIndexV, dateRange,
                                 componentV, requestedInterval);
         }

         return(mainV);
     }


/** metricSeries returns the main data structure (see above) read from the
 * performance logs. This is called by the generic getMetricSeries
 * method above which is available to the user.
 * @return main data structure.
 */

     private Vector metricSeries(int category, Vector namIndexV,
                                  Date [] dateRange,
                                  Vector componentV,
                                  int compressionFactor){

         // controllerFound, lunFound and newComponent describe the series being processed;
         // firstRec makes only the first file resume just after the record used to seed the
         // baselines.
         boolean controllerFound = true;
         boolean firstRec = true;
         boolean intervalCompressON = false;
         boolean lunFound = true;
         boolean reading = true;
         boolean newComponent = true;

         double d_intervalData = 0d;

         int componentNum = 0;
         int contrlOffset = 0;
         // Starts at -1 because the first record only seeds baselines. Each later record
         // increments it before adding points, so with factor 3 the first point stays alone and
         // every following group of 3 points is averaged into one.
         int intervalDataCount = -1;
         int mainVsize = 0;
         int perfLogRev = 0;
         int pollInterval = 0;
         int recLen = 0;
         int tmpLogRev = -1;
         int totComponents = 0;
         int totMetrics = 0;
         int totCntls = 0;
         int totLUNs = 0;
         int startOffset = 0;
         int prevCompNum;
         int compCount;
         int namIndx;
         int byteCount;

         byte [] rtcBuf;

         // One baseline per series in mainV, holding that series' counter from the previous
         // record; sized once mainV exists.
         long [] prevVal = new long[ZERO];
         // One LUN unique id per component, in component order, used by LUN series of logs newer
         // than revision 2.
         long [] prevLunIDs = new long[ZERO];

         // Time basis of the current record and of the last reset point; their difference decides
         // whether a controller reset is flagged.
         long currentControllerTimeBasis = 0L;
         long controllerTimeBasisDelta;
         long currentLunId = 0L;
         long offset = 0L;
         long pollTime = 0L;
         long previousControllerTimeBasis = 0L;
         long previousTimestamp;
         long seriesTime = 0L;

         MetricHeader mh = null;

         PerfLogAccess pla;

         PerfVersionDefs pvd = null;

         String componentStr = "";

         Vector emptyMainV = new Vector(ONE);
         Vector mainV = emptyMainV;
         Vector tempSeriesV = null;
         Vector noSeriesV = new Vector(ONE);
         Vector seriesV = noSeriesV;

         PortStatistics portStatistics = new PortStatistics();
         PortStatisticsLogHeader pslh = null;
         PortStatisticsPage4 psp4 = null;

         int totPorts = 0;

         DiskLogsStatistics diskLogsStatistics = new DiskLogsStatistics();
         DiskLogsLogHeader dllh = null;

         int totDisks = 0;

         int CONVERTTICS = 200000; 				//converts controller time basis tics to seconds
         // Resets are detected in whole seconds of time basis ticks, so differences up to 5
         // seconds are tolerated.
         int CONTROLLERRESETSECONDS = 5;

         // On an early failure the caller gets this vector holding one empty series vector, rather
         // than an empty vector.
         emptyMainV.addElement(noSeriesV); 	//Initialize main vector to null


         //   Initialize the start and end times

         long oldestTimeLong = dateRange[START].getTime();
         // Both range ends must be non-null; they bound which records are read.
         long latestTimeLong = dateRange[END].getTime();

         //   Initialize date set

         currentIntervalData = ZERO;
         // Clears the shared scratch fields and lunNotFound so nothing carries over from an
         // earlier request.
         previousIntervalData = ZERO;
         lunNotFound = false;

         //   Setup to compress data if requested

         if (compressionFactor > 1){

               // A factor of 1 or less means every record yields its own point.
               intervalCompressON = true;
         }

         //  Get the fileMgr

         PerfLogMgr plm = null;

         // Each log family keeps its own last date range. A repeated range of the family whose
         // files uidFileList holds reuses it without listing files again.
         switch (category){

            // Front-end and back-end port categories both read portStatistics.log and share one
            // cached range.
            case 3:
            case 4:

                 plm = new PerfLogMgr("portStatistics.log");

                 if (previousPortDateRange[START] != null && previousPortDateRange[START].equals(dateRange[START]) &&
                    previousPortDateRange[END].equals(dateRange[END])){

                     //do nothing - use old uidFileList
                 } else {

                     // A new range lists this family's files; clearing the other families' START
                     // stops them from reusing a list that now holds this family's files.
                     uidFileList = plm.dateRangeFileList(uid,dateRange);
                     previousDateRange[START] = null;             //uidFileList no longer holds their files
                     previousDiskPortDateRange[START] = null;
                     previousPortDateRange[START] = dateRange[START];
                     previousPortDateRange[END] = dateRange[END];
                 }

                 break;

             case 6:

                 // Category 6 reads diskPortLogs.log, with the same list caching rule.
                 plm = new PerfLogMgr("diskPortLogs.log");
                 
                 if (previousDiskPortDateRange[START] != null && previousDiskPortDateRange[START].equals(dateRange[START]) &&
                    previousDiskPortDateRange[END].equals(dateRange[END])){

                     //do nothing - use old uidFileList
                 } else {

                     uidFileList = plm.dateRangeFileList(uid,dateRange);
                     previousDateRange[START] = null;             //uidFileList no longer holds their files
                     previousPortDateRange[START] = null;
                     previousDiskPortDateRange[START] = dateRange[START];
                     previousDiskPortDateRange[END] = dateRange[END];
                 }

                 break;

         default:

            // Every other category, including 0, 1, 2 and 5, reads perf.log.
            plm = new PerfLogMgr("perf.log");

            if (previousDateRange[START] != null && previousDateRange[START].equals(dateRange[START]) &&
                    previousDateRange[END].equals(dateRange[END])){

                     //do nothing - use old uidFileList
             } else {

                     uidFileList = plm.dateRangeFileList(uid,dateRange);
                     previousPortDateRange[START] = null;         //uidFileList no longer holds their files
                     previousDiskPortDateRange[START] = null;
                     previousDateRange[START] = dateRange[START];
                     previousDateRange[END] = dateRange[END];
             }

             break;
         }

         //   Retrieve the first record after oldestTimeLong in the first file possible
         //   in order to establish a previous interval

         int firstFileIndex = ZERO;

         // Recomputed on every pass of the search loop; false leads to dropping a file and
         // searching again.
         boolean validRecord = true;

         PerfFirstDataRecord fdr = null;

         //   The following loop will retrieve a listIndex for the file with the first data
         //   record. If this record is empty or invalid, remove the file from the list
         //   and go to the next file.

         while (true){

             // Finds the file in uidFileList holding the first record after oldestTimeLong;
             // listIndex is ERROR when none is found.
             fdr      = new PerfFirstDataRecord(uidFileList,oldestTimeLong);
             firstFileIndex = fdr.listIndex();

             validRecord = true;

             if (firstFileIndex != ERROR){

                 // An empty record cannot supply baselines, so the attempt is treated as unusable.
                 currentRecord = fdr.firstRecord();
                 recLen = currentRecord.length;

                 if (recLen == ZERO){

                     validRecord = false;
                     
                     GTrace.trace(this, 0x20000001, "PerfMetric:metricSeries(): the first data record inthe date range is empty\n" + uidFileList[firstFileIndex]);
                 }

             } else {

                 validRecord = false;
                 GTrace.trace(this, 0x20000001, "PerfMetric:metricSeries(): the first data record in the date range could not be retrieved");
             }

             // Each unusable attempt drops the first entry of uidFileList and searches again; the
             // list shrinks each time, so the loop ends with a valid record or, once one file
             // remains, with the empty result.
             if (validRecord == false && uidFileList.length > 1){

                 uidFileList = truncateFileList(uidFileList);

             } else if (validRecord == false && uidFileList.length <= 1){

                 //  Return from here. There are no usable log files in the specified time range

                 GTrace.trace(this, 0x20000001, "PerfMetric:metricSeries(): the first data record in the date range could not be retrieved for any file.");

                 return(emptyMainV);
             }

             if (validRecord == true){

                 //  Test the log rev
                 startOffset = PL_SWVEROFFSET;  // the log rev is at byte 9.

                 // The revision is read only when the four bytes starting at its offset lie inside
                 // the record.
                 if (startOffset + 3 < recLen){

                     try{

                         tmpLogRev = CBitOps.getInt(currentRecord,startOffset,STARTBIT,startOffset,STOPBIT);
                     }
                     catch(Exception e){

                         GTrace.trace(this,0x20000001,"PerfMetric:metricSeries():\nlog revision error at offset " +
                                        startOffset + " in first record of " + uidFileList[firstFileIndex] + "\n" + e);
                         validRecord = false;
                     }

                 } else {

                     GTrace.trace(this,0x20000001,"PerfMetric:metricSeries():\nstart offset > recLen in first record");
                     validRecord = false;
                 }

                 //  Load the PerfMetDefs objects upon completion of the first record

                 if (validRecord == true){

                     // perfLogRev starts at 0, so the first nonzero revision loads the layout
                     // objects; later records reload them only when the revision changes.
                     if (tmpLogRev != perfLogRev){

                         perfLogRev = tmpLogRev;

                         switch (category){

                             // Controller series need dmd and omd, disk series dmd, array and LUN
                             // series dmd and lmd; pvd supplies the record header layout for all
                             // of these. Port and disk port records are decoded by their own
                             // classes.
                             case  5:

                                   pvd = new PerfVersionDefs(perfLogRev);
                                   dmd = new PerfDevMetDefs(perfLogRev);
                                   omd = new PerfContlMetDefs(perfLogRev);

                                   break;

                             case  2:

                                   pvd = new PerfVersionDefs(perfLogRev);
                                   dmd = new PerfDevMetDefs(perfLogRev);

                                   break;

                             case  0:
                             case  1:

                                   pvd = new PerfVersionDefs(perfLogRev);
                                   dmd = new PerfDevMetDefs(perfLogRev);
                                   lmd = new PerfLunMetDefs(perfLogRev);

                                   break;

                             case   3: //portStatistics file handles these internally
                             case   4:
                             case   6: //diskLogs file handles these internally

                                   break;

                             default:

                                   pvd = new PerfVersionDefs(perfLogRev);
                                   lmd = new PerfLunMetDefs(perfLogRev);
                                   dmd = new PerfDevMetDefs(perfLogRev);
                                   omd = new PerfContlMetDefs(perfLogRev);
                         }
                     }

                     //  Load the poll time, poll interval and time basis of the first record

                    if (category == 3 || category == 4){

                        // Port statistics records carry their own header, parsed here for poll
                        // time, interval and port count; page 4's time basis seeds the reset
                        // check.
                        portStatistics.extractLogDataAndHeader( currentRecord );
                        pslh = portStatistics.getPortStatisticsLogHeader();

                        if( pslh != null ){
                            pollTime = pslh.getPollTimeStamp();
                            pollInterval = pslh.getPollingInterval();
                            totPorts = pslh.getNumberOfPorts();

							psp4 = portStatistics.getPortStatisticsPage();

							if(  psp4 != null ){
								previousControllerTimeBasis = psp4.getTimeBasis();
							}else{
								GTrace.trace(this,0x10000001, "PerfMetric:metricSeries(): PortStatisticsPage4 is null after first record of file\n" + uidFileList[firstFileIndex]);
							}

                        }else{
							GTrace.trace(this,0x10000001, "PerfMetric:metricSeries(): PortStatisticsHeader is null after first record of file\n" + uidFileList[firstFileIndex]);
                        }

                        // initMainVectors divides by this interval to size the series, so zero
                        // rejects the record.
                        if (pollInterval == ZERO){

                            GTrace.trace(this, 0x10000001, "PerfMetric:metricSeries(): pollInterval is zero after first record of file\n" + uidFileList[firstFileIndex]);
                            validRecord = false;
                        }

                    } else if (category == 6){

                        //  Get the disk logs header

                        diskLogsStatistics.extractLogDataAndHeader( currentRecord );
                        // Disk port records have no controller time basis: the baseline is 0 here
                        // and every later record also uses 0, so no reset is ever flagged for
                        // category 6.
                        dllh = diskLogsStatistics.getDiskLogsLogHeader();

                        if( dllh != null ){

                            pollTime = dllh.getPollTimeStamp();
                            pollInterval = dllh.getPollingInterval();
                            totDisks = dllh.getNumberOfDisks();
                            previousControllerTimeBasis = ZERO;

                        }else{

                            GTrace.trace(this,0x10000001, "PerfMetric:metricSeries(): DiskLogsLogHeader is null after first record of file\n" + uidFileList[firstFileIndex]);
                        }

                        if (pollInterval == ZERO){

                            GTrace.trace(this, 0x10000001, "PerfMetric:metricSeries(): pollInterval is zero after first record of file\n" + uidFileList[firstFileIndex]);
                            validRecord = false;
                        }

                    } else { //category is either array, lun, disk or opaque

                         // The header fields are trusted only when the LUN count field plus four
                         // bytes lies inside the record; otherwise the record is rejected.
                         if (pvd.plNumLunsOffset() + 4 < recLen){

                             try {

                                 // Poll time is a millisecond timestamp and the interval is in
                                 // seconds, both read from fixed header offsets.
                                 pollTime = CBitOps.getLong(currentRecord,PL_POLLTIMEOFFSET,PL_POLLTIMEOFFSET + BYTEINCR8);
                                 pollInterval = CBitOps.getInt(currentRecord,PL_INTERVALOFFSET,STARTBIT,PL_INTERVALOFFSET + BYTEINCR2,STOPBIT);
                             }
                             catch(Exception e){

                                GTrace.trace(this,0x20000001,"PerfMetric:metricSeries():" +
                                                                   " pollTime/pollInterval error after first record of file\n" + uidFileList[firstFileIndex] + "\n" + e);
                                validRecord = false;
                             }

                             if (pollInterval == ZERO){

                                 GTrace.trace(this, 0x10000001, "PerfMetric:metricSeries(): pollInterval is zero after first record of file\n" + uidFileList[firstFileIndex]);
                                 validRecord = false;
                             }

                             // Controller and LUN counts are read from the header because
                             // lunStartingOffset, lunUniqueId and cntrlStartingOffset need them to
                             // walk the per-controller and per-LUN sets.
                             startOffset = pvd.plNumCntrlOffset();

                             if (startOffset == ERROR){

                                 GTrace.trace(this,0x20000001,"PerfMetric:metricSeries(): controller number offset error\n" +
                                                            "after first record of file\n" + uidFileList[firstFileIndex]);
                                validRecord = false;
                             }
                             
                             try {

                                 totCntls = CBitOps.getInt(currentRecord,startOffset,STARTBIT,startOffset,STOPBIT);
                             }
                             catch(Exception e){

                                GTrace.trace(this,0x20000001,"PerfMetric:metricSeries(): "
                                                    + "total controllers offset error\n" +
                                                      "at offset " + startOffset + " in " +
                                                      "file:" + uidFileList[firstFileIndex] +  "\n" + e );
                                validRecord = false;
                             }

                             startOffset = pvd.plNumLunsOffset();

                             if (startOffset == ERROR){

                                 GTrace.trace(this,0x20000001,"PerfMetric:metricSeries(): lun number offset error\n" +
                                                            "after first record of file\n" + uidFileList[firstFileIndex]);
                                validRecord = false;
                             }
                             
                             try {

                                 totLUNs = CBitOps.getInt(currentRecord,startOffset,STARTBIT,startOffset + BYTEINCR2,STOPBIT);
                             }
                             catch(Exception e){

                                GTrace.trace(this,0x20000001,"PerfMetric:metricSeries(): total luns offset error at offset " +
                                                                    startOffset + "\nafter " + "first record of file:\n" +
                                                                    uidFileList[firstFileIndex] + "\n" + e);
                                validRecord = false;
                             }

                             // Seeds the baseline time basis that later records are compared
                             // against.
                             previousControllerTimeBasis = controllerTimeBasis(currentRecord);

                         } else {

                             validRecord = false;
                         }
                    }

                     //   Initialize one series vector per component and metric,
                     //   ordered by component and then by metric.

                     if (validRecord == true){

                         // The number of series is totComponents times totMetrics.
                         totComponents = componentV.size();
                         totMetrics    = namIndexV.size();

                         // Builds one header-only series per component and metric, using the first
                         // record's interval to estimate capacity; null means building failed.
                         mainV = initMainVectors(category, namIndexV, dateRange, componentV,
                                                 compressionFactor, pollInterval);

                         if (mainV == null){

                             return(emptyMainV);
                         }

                         mainVsize = mainV.size();
                         // prevVal is aligned index for index with mainV, which is why series are
                         // later removed and reinserted at the same position.
                         prevVal   = new long[mainVsize];
                         prevLunIDs = new long[totComponents];

                         // -1 makes the first series count as a new component, so compCount starts
                         // at 0.
                         prevCompNum = -1;
                         compCount = -1;

                         //  Get the previous value from the first record

                         for (int i = 0; i < mainVsize; i++) {            //Outer main loop

                             // The first record's value becomes each series' baseline, so the
                             // first plotted point is a difference against it rather than a raw
                             // counter.
                             try {

                                 tempSeriesV = (Vector)mainV.get(i);
                             }
                             catch(OutOfMemoryError ome){

                                 GTrace.trace(this,0x30000001,"PerfMetric:metricSeries:retrieve vector from main\n" +
                                                              " loop count: " + i + "\n" + ome);

                                 return (emptyMainV);
                             }
                             catch(Exception e){

                                 GTrace.trace(this,0x30000001,"PerfMetric:metricSeries:retrieve vector from main\n" +
                                                              " loop count: " + i + "\n" + e);

                                 return (emptyMainV);
                             }

                             try {

                                 mh = (MetricHeader)tempSeriesV.get(0);
                             }
                             catch(OutOfMemoryError ome){

                                 GTrace.trace(this,0x30000001,"PerfMetric:metricSeries:retrieve header\n" +
                                                              "loop count: " + i + "\n" + ome);

                                 return (emptyMainV);
                             }
                             catch(Exception e){

                                 GTrace.trace(this,0x30000001,"PerfMetric:metricSeries:retrieve header\n" +
                                                              "loop count: " + i + "\n" + e);

                                 return (emptyMainV);
                             }

                             // Until convertHeaders runs, the header's name field holds the metric
                             // index as a decimal string, hence parseInt.
                             namIndx = Integer.parseInt(mh.getName());
                             componentStr = mh.componentNumber();
                             // The header carries the category given to initMainVectors, so
                             // reassigning the parameter here keeps its value.
                             category = mh.componentType();

                             //  Convert component string to numbers

                             if (category == 1 || category == 5){

                                 // Only LUN and controller components are numbers; disk and port
                                 // components stay strings.
                                 componentNum = Integer.parseInt(componentStr);
                             }

                             if (category == 0){

                                 // arrayMet and lunMet must be set before firstArrayInterval runs,
                                 // and both are needed later when PerfLunCompare is built.
                                 arrayMet = dmd.devMet;
                                 lunMet   = lmd.lunMet;

                                 previousIntervalData = firstArrayInterval(currentRecord,namIndx);
                             }

                             if (category == 1){

                                 lunMet   = lmd.lunMet;
                                 lunFound = true;

                                 // Logs newer than revision 2 carry a unique id per LUN; an id of
                                 // zero means the LUN is absent from the record, and its baseline
                                 // becomes 0.
                                 if (perfLogRev > 2){

                                     currentLunId = lunUniqueId(currentRecord,componentNum,totLUNs,totCntls);

                                     //  Record the lun id of the first series of each component

                                     if (componentNum != prevCompNum){

                                       // Series are ordered by component, so this runs once per
                                       // component. Example: LUNs 3 and 7 with two metrics give
                                       // series order 3, 3, 7, 7 and compCount 0 for LUN 3 and 1
                                       // for LUN 7, the numbering the record loop rebuilds.
                                       compCount++;
                                       prevLunIDs[compCount] = currentLunId;
                                       prevCompNum = componentNum;
                                     }

                                     if (currentLunId == ZERO){

                                       lunFound = false;
                                     }

                                     if (lunFound == true){

                                         previousIntervalData = firstLunInterval(currentRecord,namIndx,componentNum,totLUNs,totCntls);

                                     } else {

                                         previousIntervalData = ZERO;
                                     }

                                 } else { //perfLogRev <= 2

                                     previousIntervalData = firstLunInterval(currentRecord,namIndx,componentNum,totLUNs,totCntls);
                                 }
                             }

                             if (category == 2){

                                 previousIntervalData = firstDiskInterval(currentRecord,namIndx,componentStr,totCntls,pvd);
                             }

                             if (category == 5){

                                 // A zero offset means the controller number was not found in the
                                 // record, so its baseline is 0.
                                 contrlOffset = cntrlStartingOffset(currentRecord,componentNum,totCntls);

                                 if (contrlOffset == ZERO){

                                    previousIntervalData = ZERO;

                                 } else {

                                    previousIntervalData = firstOpaqueInterval(currentRecord,namIndx,contrlOffset);
                                 }
                             }

                             if (category == 3 || category == 4){

								// Port values come from the parsed PortStatistics object rather
								// than from raw record offsets.
								previousIntervalData = psm.getPortMetric( portStatistics, namIndx, componentStr, category);
                             }

                            if (category == 6){

                                previousIntervalData = dpm.getDiskPortMetric(diskLogsStatistics, namIndx, componentStr, category);
                            }

                             // Each series' first-record value becomes its baseline; the int
                             // results widen to long.
                             prevVal[i] = previousIntervalData;
                         }
                     }
                 }

                 //  If the record is invalid start over with the next in the list if possible

                 if (validRecord == false && uidFileList.length > 1){

                     // Same recovery as the earlier check: drop the first file and search again.
                     uidFileList = truncateFileList(uidFileList);

                 } else if (validRecord == false && uidFileList.length <= 1){

                     //  Return from here. There are no usable log files in the specified time range

                    GTrace.trace(this, 0x20000001, "PerfMetric:metricSeries(): the first data record in the date range was not valid for any file.\n" + uidFileList[firstFileIndex]);

                    return(emptyMainV);
                }

                if (validRecord == true){

                   // A valid first record with all baselines set ends the search loop.
                   break;

                } else {

                    continue;
                }

            } else {

                continue;
            }

        }  //  Back to file loop if there are no usable files in the list

         // Seeds previousRecord so the first PerfLunCompare compares against the seeding record.
         previousRecord = currentRecord;     //Set up for next pass on the first record

         //  Loop through each file in the file list

         for (int i = firstFileIndex; i < uidFileList.length; i++){

             // Files are read in list order, starting with the one holding the seeding record.
             pla = new PerfLogAccess(uidFileList[i]);

             // A file that fails to open contributes no records; the finally block still closes
             // it.
             if (pla.logOpen("r") == true) {

                 reading = true;

             } else {

                 reading = false;
             }

             if (firstRec == true){

                 // The first file resumes right after the seeding record; every later file is read
                 // from offset 0.
                 offset = fdr.recordOffset() + fdr.recordLength();
                 firstRec = false;

             } else {

                 offset = ZERO;
             }

             //   Loop through the records of the file till done. The file is closed however the
             //   loop ends, an exception in decoding included.

            try {
            recordLoop: while (reading == true) {                     //main data loop

                 // An empty record marks the end of the file.
                 currentRecord = pla.readRecord(offset);

                 if (currentRecord.length == ZERO){

                     reading = false;

                     break;
                 }

                 // The interval is recomputed from consecutive timestamps instead of taken from
                 // the header: stamps 30,000 ms apart give pollInterval 30.
                 previousTimestamp = pollTime;

                 try {
                     pollTime = CBitOps.getLong(currentRecord,PL_POLLTIMEOFFSET,PL_POLLTIMEOFFSET + BYTEINCR8);
                     pollInterval = (int)((pollTime - previousTimestamp) / MS);        //divide by 1000 to get interval in seconds
                 }
                 catch(Exception e){

                    GTrace.trace(this,0x20000001,"PerfMetric:metricSeries(): pollTime/pollInterval: file: " + uidFileList[i] +
                                                        ":\n" + e);
                    break;
                 }

                 // The rate calculations divide by this interval, so zero stops reading this file
                 // and moves on to the next.
                 if (pollInterval == ZERO){

                     GTrace.trace(this, 0x10000001, "PerfMetric:metricSeries(): pollInterval is zero after first record of file\n" + uidFileList[i]);
                     break;
                 }

                 //  Test the log rev
                 startOffset = PL_SWVEROFFSET;  // the log rev is at byte 9.

                 // A record too short for the revision field ends this file.
                 if (startOffset + 3 >= recLen){

                     GTrace.trace(this,0x10000001,"PerfMetric:metricSeries():\nstart offset > recLen after first record of file\n" + uidFileList[i]);
                     break;
                 }

                 try{

                     tmpLogRev = CBitOps.getInt(currentRecord,startOffset,STARTBIT,startOffset,STOPBIT);
                 }
                 catch(Exception e){

                    GTrace.trace(this,0x10000001,"PerfMetric:metricSeries(): log revision error at offset " +
                                                    startOffset + " of file:\n" + uidFileList[i] + e);
                    break;
                 }

                 //  Check for log rev change

                 if (tmpLogRev != perfLogRev){

                     // Reloads the layout objects with the same per-category choice as the seeding
                     // pass, so decoding follows a revision change inside the range.
                     perfLogRev = tmpLogRev;

                     switch (category){

                         case  5:

                             pvd = new PerfVersionDefs(perfLogRev);
                             dmd = new PerfDevMetDefs(perfLogRev);
                             omd = new PerfContlMetDefs(perfLogRev);

                             break;

                         case  2:

                             pvd = new PerfVersionDefs(perfLogRev);
                             dmd = new PerfDevMetDefs(perfLogRev);

                             break;

                         case   3: //portStatistics file handles these internally
                         case   4:
                         case   6: //diskLogs file handles these internally

                             break;

                         case  0:
                         case  1:

                             pvd = new PerfVersionDefs(perfLogRev);
                             dmd = new PerfDevMetDefs(perfLogRev);
                             lmd = new PerfLunMetDefs(perfLogRev);

                             break;

                         default:

                             pvd = new PerfVersionDefs(perfLogRev);
                             lmd = new PerfLunMetDefs(perfLogRev);
                             dmd = new PerfDevMetDefs(perfLogRev);
                             omd = new PerfContlMetDefs(perfLogRev);
                     }
                 }

                 //  Get the series time from the controller clock if the log rev supports it

				if(( category != 3 ) && ( category != 4 ) && ( category != 6 ) && perfLogRev >= 3) {

                     // Perf log records of revision 3 and later take their point time from the
                     // controller clock bytes at the header length plus dmd's offset, converted by
                     // DateConverter; other records use the poll timestamp.
                     DateConverter dc = new DateConverter();

                     byteCount = dmd.rtcBytes();

                     rtcBuf    = new byte[byteCount];

                     startOffset = pvd.plHeaderLen() + dmd.curCntlRtcTime(OFFSET);

                     System.arraycopy(currentRecord,startOffset,rtcBuf,0,byteCount);

                     dc.set(rtcBuf,0);

                     seriesTime = dc.getTime();

                 }else{

                    seriesTime = pollTime;
                 }

                 switch ( category ) {
                 
	                case  3:
 		            case  4:
                    
                        //  Reinitialize the port statistics objects

                        portStatistics.extractLogDataAndHeader( currentRecord );
                        // Each port or disk port record is parsed again; its header's overall
                        // length later advances offset, and its port or disk count is refreshed.
                        pslh = portStatistics.getPortStatisticsLogHeader();
        
                        if( pslh != null ){
                            recLen = (int)pslh.getOverallRecordLength();
                            totPorts = pslh.getNumberOfPorts();
                        }else{
                            GTrace.trace(this,0x10000001, "PerfMetric:metricSeries(): PortStatisticsHeader is null after next record of file\n" + uidFileList[i]);
                            // A record without a parsable header ends this file.
                            break recordLoop;
                        }
        
                        break;

                     case  6:

                        //  Reinitialize the disks statistics objects

                        diskLogsStatistics.extractLogDataAndHeader( currentRecord );
                        dllh = diskLogsStatistics.getDiskLogsLogHeader();
        
                        if( dllh != null ){
                            recLen = (int)dllh.getOverallRecordLength();
                            totDisks = dllh.getNumberOfDisks();
                        }else{
                            GTrace.trace(this,0x10000001, "PerfMetric:metricSeries(): DiskLogsLogHeader is null after next record of file\n" + uidFileList[i]);
                            break recordLoop;
                        }

                        break;

                    default:

						// For perf logs the record length, controller count and LUN count are
						// reread from every record, since the record is walked from them; any
						// failure ends this file.
						try{

                             //   Get the logRecLength, numCntrls, and numLuns for subsequent
                             //   data retrieving routines.

                             recLen = CBitOps.getInt(currentRecord,PL_RECLENOFFSET,STARTBIT,PL_RECLENOFFSET + BYTEINCR4,STOPBIT);
                         }
                         catch(Exception e){

                             GTrace.trace(this, 0x20000001, "PerfMetric:metricSeries(): record length in file\n" + uidFileList[i] +
                                                  "got an error:\n" + e);
                             break recordLoop;
                         }

                         startOffset = pvd.plNumCntrlOffset();

                         if (startOffset == ERROR){

                             GTrace.trace(this,0x20000001,"PerfMetric:metricSeries(): controller number offset in file\n" +
                                                                uidFileList[i] + "got an error.");
                             break recordLoop;
                         }

                         try {

                             totCntls = CBitOps.getInt(currentRecord,startOffset,STARTBIT,startOffset,STOPBIT);
                         }
                         catch(Exception e){

                             GTrace.trace(this,0x20000001,"PerfMetric:metricSeries(): total controllers offset error at offset: " +
                                                        startOffset + " in file\n" + uidFileList[i] + "\n" + e );
                             break recordLoop;
                         }
  
                         startOffset = pvd.plNumLunsOffset();

                         if (startOffset == ERROR){

                             GTrace.trace(this,0x20000001,"PerfMetric:metricSeries(): number of luns offset in file\n" +
                                                                uidFileList[i] + "got an error.");
                             break recordLoop;
                         }

                         try {

                             totLUNs = CBitOps.getInt(currentRecord,startOffset,STARTBIT,startOffset + BYTEINCR2,STOPBIT);
                         }
                         catch(Exception e){

                             GTrace.trace(this,0x20000001,"PerfMetric:metricSeries(): total luns offset error at offset " +
                                                                 startOffset + " in file\n" + uidFileList[i] + "\n" + e);
                             break recordLoop;
                         }
                 }

                 //   Test for greater that requested date range (latestTimeLong)
                 //   Used to terminate series reading loop

                 if (pollTime > latestTimeLong){

                     // The first record past the requested end stops the whole request, not just
                     // this file: the file is closed, a trailing partial group is averaged and
                     // headers are converted before returning.
                     pla.logClose();                  //close the log file
 
                      if (intervalCompressON == true){

                             // Trailing group example: factor 4 with 2 points since the last
                             // compression averages those 2 into one point; a single leftover
                             // point is left as it is.
                             if (intervalDataCount > 1 && intervalDataCount < compressionFactor){

                               compressionFactor = intervalDataCount;

                               mainV = compressMain(mainV, compressionFactor);
                             }
                      }

                      mainV = convertHeaders(mainV);

                      return(mainV);                   //The main loop is completed
                 }

                 // Cleared per record, so a reset affects only the record where the time basis
                 // jumped.
                 controllerReset = false;        //Reset controllerReset flag

                 switch ( category ) {
                 
	                case  3:
 		            case  4:
                    
						psp4 = portStatistics.getPortStatisticsPage();
						if( psp4 != null ){
							currentControllerTimeBasis = psp4.getTimeBasis();
						}else{
							GTrace.trace(this,0x10000001, "PerfMetric:metricSeries(): PortStatisticsPage4 is null after next record of file\n" + uidFileList[i]);
						}

                     break;

                     case  6:

                        currentControllerTimeBasis = ZERO;

                        break;
                 
                     default:
                 
                         // For perf logs the time basis is read from the record;
                         // controllerTimeBasis returns 0 on any read error.
                         currentControllerTimeBasis = controllerTimeBasis(currentRecord);
                 }

                 // The absolute difference is used, so a jump backward counts the same as a jump
                 // forward.
                 controllerTimeBasisDelta = currentControllerTimeBasis - previousControllerTimeBasis;

                if (controllerTimeBasisDelta < ZERO){

                    controllerTimeBasisDelta = Math.abs(controllerTimeBasisDelta);
                }

                 // Integer division by 200000 ticks per second: a difference of 1,000,000 ticks
                 // gives 5 and is no reset, while 1,200,000 gives 6 and is. The baseline time
                 // basis moves only when a reset is flagged.
                 if (controllerTimeBasisDelta/CONVERTTICS > CONTROLLERRESETSECONDS){

                     controllerReset = true;
                     previousControllerTimeBasis = currentControllerTimeBasis;        //Reset the PCTB for all metrics
                 }

                 intervalDataCount++;
                 // Restarted per record so component detection and compCount follow the numbering
                 // of the seeding pass.
                 prevCompNum = -1;
                 compCount   = -1;

                 for (int j = 0; j < mainVsize; j++) {                 //main vector loop (correlates to prevVal array)

                     try {

                         // Removing and reinserting at index j keeps every series at the index of
                         // its prevVal entry.
                         seriesV = (Vector)mainV.remove(j);

                         mh  = (MetricHeader)seriesV.elementAt(0);
                     }
                     catch(Exception e){

                         GTrace.trace(this,0x20000001,"PerfMetric:metricSeries:retrive main element: " + j + "\n" + e);
                     }

                     namIndx = Integer.parseInt(mh.getName());
                     componentStr = mh.componentNumber();
                     category = mh.componentType();

                     //  Convert component string to numbers.

                     if (category == 1 || category == 5){

                         // newComponent is true for the first series of each LUN or controller
                         // component in this record.
                         componentNum = Integer.parseInt(componentStr);

                         if (componentNum != prevCompNum){

                             newComponent = true;

                             prevCompNum = componentNum;
                             compCount++;

                         } else {

                             newComponent = false;
                         }
                     }

                     //   Get the previous interval data

                     previousIntervalData = prevVal[j];

                     //  Get the current interval data for the requested metric.

                     if (category == 0){

                         // The previous and current records' LUN sets are compared for each array
                         // series; arrayIntervalDelta uses the result to subtract data of removed
                         // or reset LUNs from the baseline.
                         compare = new PerfLunCompare(previousRecord, currentRecord,arrayMet,lunMet);
                         d_intervalData = arrayInterval(currentRecord,namIndx,pollInterval,totCntls,perfLogRev);
                     }

                     if (category == 1){

                         if (perfLogRev > 2){

                             // The unique id is read once per component and reused for that
                             // component's other series in this record.
                             if (newComponent == true || j == 0){

                                 currentLunId = lunUniqueId(currentRecord,componentNum,totLUNs,totCntls);
                             }

                             if (currentLunId == ZERO){

                                 lunFound = false;

                             } else {

                                 lunFound = true;
                             }

                             if (lunFound == true){

                                    // lunReset is decided on the component's first series and
                                    // stays set for its other series in the record, since
                                    // lunInterval reads the shared field.
                                    if (j == 0 || newComponent == true){

                                       // compCount selects the id recorded for this component
                                       // during seeding or at its last id change; a different id
                                       // marks the LUN as reset and updates the stored id.
                                       if (currentLunId != prevLunIDs[compCount]){

                                           lunReset = true;         //Delta calc will use ZERO for previous interval
                                           prevLunIDs[compCount] = currentLunId;
                                           
                                       } else {

                                           lunReset = false;        //Delta calc will use retrieved previous interval
                                       }

                                       if (newComponent == true){

                                           newComponent = false;
                                       }
                                   }

                                 d_intervalData = lunInterval(currentRecord,namIndx,pollInterval,
                                                              componentNum,totLUNs,totCntls);

                               } else {

                                 // The LUN is absent, so the point is 0; the baseline update below
                                 // takes currentIntervalData, so the baseline becomes 0 as well.
                                 currentIntervalData = ZERO;
                                 d_intervalData = (double)ZERO;
                               }

                           } else { //perfLogRev <= 2

                               // Logs of revision 2 or older carry no LUN id, so only a controller
                               // reset zeroes the previous value here.
                               d_intervalData = lunInterval(currentRecord,namIndx,pollInterval,
                                                            componentNum,totLUNs,totCntls);

                               //  If lun not found set the returned values to zero

                               if (lunNotFound == true){

                                   // lunNotFound was set by the last lunMetric call made inside
                                   // lunInterval.
                                   d_intervalData = (double)ZERO;     //Lun metric not found
                               }
                           }
                     }

                     if (category == 2){

                         // diskInterval applies the controller reset and missing FRU rules itself.
                         d_intervalData = diskInterval(currentRecord,namIndx,componentStr,totCntls,pvd);
                     }

                    if (category == 3 || category == 4){

						currentIntervalData = psm.getPortMetric( portStatistics, namIndx, componentStr, category );

						if (controllerReset == true){
                               // After a controller reset the point is the raw counter rather than
                               // a difference.
                               previousIntervalData = ZERO;
                           }

                           d_intervalData = (double) (currentIntervalData - previousIntervalData);

                           // A negative delta means the 32 bit counter wrapped; mask it back.
                           if (d_intervalData < 0.0){

                               // Worked example: previous 4,294,967,000 and current 200 differ by
                               // -4,294,966,800; masking to 32 bits gives 496, the count after the
                               // counter passed its maximum.
                               d_intervalData = (currentIntervalData - previousIntervalData) & 0x00000000FFFFFFFFl;
                           }

                           if(d_intervalData < 0.0 ){

                               d_intervalData = 0.0;
                               GTrace.trace(this, 0x20000001,
                                           "PerfMetric:metricSeries: delta calculation for port " + componentStr +
                                            "\ninterval was negative.\nname Index: " + namIndx );
                           }

                     }

                     if (category == 6){

                         currentIntervalData = dpm.getDiskPortMetric(diskLogsStatistics, namIndx, componentStr, category);

                        switch ( namIndx ){

                            // Temperatures are gauges reported as read, with no difference taken.
                            case   D_TEMPERATURE:        //reported as is, no delta
                            case   D_REFERENCETEMPERATURE:

                                 d_intervalData = (double) currentIntervalData;

                                 break;

                             default:

                                 d_intervalData = (double) (currentIntervalData - previousIntervalData);

                                 // A negative delta means the 32 bit counter wrapped; mask it back.
                                 if (d_intervalData < 0.0){

                                     d_intervalData = (currentIntervalData - previousIntervalData) & 0x00000000FFFFFFFFl;
                                 }

                                 if(d_intervalData < 0.0 ){

                                     d_intervalData = 0.0;
                                     GTrace.trace(this, 0x20000001,
                                                 "PerfMetric:metricSeries: delta calculation for disk port " + componentStr +
                                                  "\ninterval was negative.\nname Index: " + namIndx );
                                 }

                                 break;
                         }
                     }

                     if (category == 5){

                         // The controller's set is located in every record; zero means the
                         // controller is absent and the point is 0.
                         contrlOffset = cntrlStartingOffset(currentRecord,componentNum,totCntls);

                         if (contrlOffset == ZERO){

                             controllerFound = false;

                         } else {

                             controllerFound = true;
                         }

                         if (controllerFound == true){

                             d_intervalData = opaqueInterval(currentRecord,contrlOffset,namIndx);

                         } else {

                             d_intervalData = (double)ZERO;
                         }
                     }

                     try {

                         // Each series gets one point per record, all stamped with the same series
                         // time.
                         seriesV.add(new MetData(new Date(seriesTime),d_intervalData));
                     }
                     catch(OutOfMemoryError ome){

                         GTrace.trace(this,0x20000001,"PerfMetric:metricSeries:add new series data" +
                                              "to main vector for loop count: " + j + "\n" + ome);
                     }
                     catch(Exception e){

                         GTrace.trace(this,0x20000001,"PerfMetric:metricSeries:add new series data" +
                                              "to main vector for loop count: " + j + "\n" + e);
                     }

                     //  Do the compression here

                     if (intervalCompressON == true){

                           // Compression runs on each series right after its point is added, so
                           // all series compress on the same record.
                           if (intervalDataCount == compressionFactor){

                                seriesV = compressSeries(seriesV, compressionFactor);
                           }
                    }

                     try {

                           // For logs of revision 3 or later the baseline is always updated. For
                           // older logs it is kept when the last lunMetric call found no LUN, so a
                           // LUN missing from one record is measured from its last real value once
                           // it returns. lunNotFound is cleared at the start of each request, so
                           // only this request's LUN lookups can hold a baseline.
                           if (perfLogRev >= 3 || lunNotFound == false){

                               prevVal[j] = currentIntervalData;
                           }

                           // Putting the series back at j keeps it aligned with prevVal for the
                           // next record.
                           mainV.add(j, seriesV);
                     }
                     catch(OutOfMemoryError ome){

                         GTrace.trace(this,0x30000001,"PerfMetric:metricSeries:add compressed interval\n" +
                                              "to main vector for loop count: " + j + "\n" + ome);
                         // On failure the series built so far are returned after header
                         // conversion, and the file is closed first.
                         mainV.trimToSize();
                         mainV = convertHeaders(mainV);
                         pla.logClose();

                         return(mainV);
                     }
                     catch(Exception e){

                         GTrace.trace(this,0x30000001,"PerfMetric:metricSeries:add compressed interval\n" +
                                              "to main vector for loop count: " + j + "\n" + e);
                         mainV.trimToSize();
                         mainV = convertHeaders(mainV);
                         pla.logClose();

                         return(mainV);
                     }
                 }                                    //End of main vector loop

                 // recLen was set from this record's header in every category, so offset lands on
                 // the next record.
                 offset = offset + (long)recLen;
                 
                 // This record becomes the comparison base for the next record's PerfLunCompare.
                 previousRecord = currentRecord;

                 if (intervalCompressON == true){

                         if (intervalDataCount == compressionFactor){

                           // The counter restarts only after every series of this record has been
                           // compressed.
                           intervalDataCount = ZERO;
                         }
                   }
             }  // end of recordLoop
            } finally {
             // Closes each file however its record loop ended, decoding exceptions included.
             pla.logClose();
            }
         }

         //Implement final interval compression (decrease compression factor to number
         //of recs left to compress in last set)

         if (intervalCompressON == true){

               // Same trailing-group averaging as the early return, for ranges whose last record
               // lies inside the files.
               if (intervalDataCount > 1 && intervalDataCount < compressionFactor){

                   compressionFactor = intervalDataCount;
                         mainV = compressMain(mainV,compressionFactor);
                   }
             }

         // Replaces the provisional index headers with display headers before returning.
         mainV = convertHeaders(mainV);

         return(mainV);
     }

/** truncateFileList returns a new list without the first element in the
 * list.
 * @param uidFileList
 * @return String []
 */
    private String [] truncateFileList(String [] uidFileList){

        // Drops the first entry: [a, b, c] becomes [b, c]. A list of one or no entries becomes
        // empty; metricSeries calls it only with two or more entries.
        String [] emptyList = new String[ZERO];
        String [] newFileList = new String[ZERO];

         //  Remove the bad file and retry with next one in list

         if (uidFileList.length > 1){

             newFileList = new String[uidFileList.length - 1];

             // Copies the references from index 1 onward into a new array; the caller's array is
             // left unchanged.
             System.arraycopy(uidFileList, ONE, newFileList, START, uidFileList.length - 1);

             return (newFileList);   //Array with next file on list
         }

         GTrace.trace(this, 0x10000001, "PerfMetric:truncateFileList:the file list contains one or" +
                                     "less files.");

         return (emptyList);
    }

/** initMainVectors - returns the Vector for the returned data structure using the
 * name and component data passed in, with one header-only series per component and metric.
 * @param category The category of data
 * @param namIndexV Vector of metric name index values
 * @param dateRange Array of oldest and newest (current dates)
 * @param compressionFactor The number of records to compress into a single series date point.
 * @param pollInterval The default poll interval from the log rec header.
 */

    private Vector initMainVectors(int category, Vector namIndexV,
                                    Date [] dateRange, Vector componentV,
                                    int compressionFactor, int pollInterval){

         // On any allocation or cast failure the method returns null, which metricSeries turns
         // into its empty result.
         Vector mainV;

         Vector nullV = null;
         Vector seriesV = null;

         MetricHeader tmpMetHdr;

         Integer metIndex;

         boolean intervalCompressON = false;

         int totComponents = componentV.size();
         int totMetrics    = namIndexV.size();

         long latestTimeLong = dateRange[END].getTime();
         long oldestTimeLong = dateRange[START].getTime();

         mainV = new Vector(totComponents * totMetrics);

         // Estimated points per series, used only as initial capacity. Example: a one-hour range
         // of 3,600,000 ms with a 60 s interval gives 3,600,000 / 60,000 + 1 = 61, or 15 with a
         // compression factor of 4. pollInterval must be nonzero.
         int numElements = (int)((latestTimeLong - oldestTimeLong)/(pollInterval * MS)) + 1;

         //  Initialize the vectors to the number of elements based on compression

         if (compressionFactor > 1){

               intervalCompressON = true;
               numElements = numElements / compressionFactor;
         }

         //  Load vectors

         for (int i = 0; i < totComponents; i++){

             String componentNumStr;

             try {
                 // Components must be Strings and name indices Integers; other types make the cast
                 // fail and the method return null.
                 componentNumStr = (String)componentV.get(i);
             }
             catch(OutOfMemoryError ome){

                 GTrace.trace(this,0x30000001,"PerfMetric:initMainVectors:componentV\n" +
                                                "loop count: " + i + "\n" + ome);
                 return (nullV);
             }
             catch(Exception e){

                 GTrace.trace(this,0x30000001,"PerfMetric:initMainVectors:componentV\n" +
                                                "loop count: " + i + "\n" + e);
                 return (nullV);
             }

             for (int j = 0; j < totMetrics; j++){

                 try {

                     metIndex = (Integer)namIndexV.get(j);

                     seriesV = new Vector(numElements);

                     // The header is provisional: the component, the metric index as its name and
                     // an empty unit. convertHeaders later swaps it for the display name and unit.
                     tmpMetHdr = new MetricHeader(componentNumStr,metIndex.toString(),"",category);
                     seriesV.addElement(tmpMetHdr);

                 }
                 catch(OutOfMemoryError ome){

                     GTrace.trace(this,0x30000001,"PerfMetric:initMainVectors:seriesV\n" +
                                         "component count: " + i + "\n" + "metric count: " + j + "\n" + ome);

                     return (nullV);
                 }
                 catch(Exception e){

                     GTrace.trace(this,0x30000001,"PerfMetric:initMainVectors:seriesV\n" +
                                         "component count: " + i + "\n" + "metric count: " + j + "\n" + e);
                     return (nullV);
                 }

                 try{

                     // Order is component-major: for components c1, c2 and metrics m1, m2 the
                     // series are (c1,m1), (c1,m2), (c2,m1), (c2,m2).
                     mainV.addElement(seriesV);
                 }
                 catch(OutOfMemoryError ome){

                     GTrace.trace(this,0x30000001,"PerfMetric:initMainVectors:mainV\n" +
                                         "component count: " + i + "\n" + "metric count: " + j + "\n" + ome);

                     return (nullV);
                 }
                 catch(Exception e){

                     GTrace.trace(this,0x30000001,"PerfMetric:initMainVectors:mainV\n" +
                                         "component count: " + i + "\n" + "metric count: " + j + "\n" + e);
                     return (nullV);
                 }
             }
         }

         return (mainV);
     }

/** convertHeaders - returns the main array with the header converted from the format used when
 * creating the object structures to the format expected by the caller. This is only needed by
 * metricSeries and genSeries where the structure is created "on the fly".
 * @param mainV Vector passed in with each header holding the name index and component number.
 */

    private Vector convertHeaders(Vector mainV){

         int index;
         int category;

         String component;

         Vector f_seriesV;
         MetricHeader mh;

         // Each series is removed and put back at the same index with its provisional header
         // replaced; on an error the partly converted vector is returned.
         int vecSize = mainV.size();

         for (int i = 0; i < vecSize; i++){

             try {

                 f_seriesV = (Vector)mainV.remove(i);

                 mh = (MetricHeader)f_seriesV.remove(0);

                 index = Integer.parseInt(mh.getName());

                 component = mh.componentNumber();

                 category = mh.componentType();

                 // createHeader indexes the metric table with the parsed index, so an index
                 // outside the table stops the conversion at this series.
                 f_seriesV.add(0, createHeader(category, index, component));

                 mainV.add(i,f_seriesV);
             }
             catch(OutOfMemoryError ome){

                 GTrace.trace(this,0x30000001,"PerfMetric:convertHeaders:metrics completed: \n" +
                                        i + "\n" + ome);
                 return(mainV);
             }
             catch(Exception e){

                 GTrace.trace(this,0x30000001,"PerfMetric:convertHeaders:metrics completed: \n" +
                                        i + "\n" + e);
                 return(mainV);
             }
         }

         return(mainV);
    }


 /** compressMain - returns an array in which each date and value is
  * the result of averaging the values represented by the compression factor.
  * @param mainVec - The main Vector containing all the metric series
  * @param compressionLevel - The level of compression
  */

     private Vector compressMain(Vector mainVec, int compressionLevel){

         Vector seriesV;

         // Applies compressSeries with the same level to every series; used for the trailing
         // partial group.
         int vecSize = mainVec.size();

         for (int i = 0; i < vecSize; i++){

             try {

                 seriesV = (Vector)mainVec.remove(i);

                 seriesV = compressSeries(seriesV, compressionLevel);

                 mainVec.add(i,seriesV);
             }
             catch(OutOfMemoryError ome){

                 GTrace.trace(this,0x20000001,"PerfMetric:compressMain:elements completed: \n" +
                                        i + "\n" + ome);
                 return (mainVec);
             }
             catch(Exception e){

                 GTrace.trace(this,0x20000001,"PerfMetric:compressMain:elements completed: \n" +
                                        i + "\n" + e);
                 return (mainVec);
             }
         }

         return(mainVec);
     }

/** compressSeries - replaces the last compressionLevel data points of the series
 * with a single point holding their average value.
 * @param seriesV Vector containing the series data.
 * @param compressionLevel The level of compression
 */

     private Vector compressSeries(Vector seriesV, int compressionLevel){

         MetData md;
         Date holdDate = null;
         double value = 0d;

         // Removal starts at the last element, so the newest points form the group.
         int lastElement = seriesV.size() - ONE;

        for (int i = 0; i < compressionLevel; i++){

             try {

                 // Removing from the end keeps the earlier indices valid.
                 md = (MetData)seriesV.remove(lastElement);

                 lastElement--;
             }
             catch (Exception e){

                 // If removal fails partway, the series comes back without the points already
                 // removed.
                 GTrace.trace(this,0x20000001,"PerfMetric:compressSeries:count: " + i +
                                         "\nlast element: " + lastElement + "\nsize: " +
                                         seriesV.size() + "\n" + e);
                 //  Return the uncompressed series. (Newest data removed)

                 return(seriesV);
             }

             if (i == 0){     //Keep the date of the newest removed point

                 // The averaged point carries the time of the newest point in the group.
                 holdDate = md.getPollTime();
             }

             value = value + md.getPollValue();
       }

         // Example: values 10, 20 and 30 with level 3 leave one point of 20 stamped with the time
         // of the 30.
         value = value/compressionLevel;

         MetData newMd = new MetData(holdDate,value);

         try {

             seriesV.add(newMd);

             return(seriesV);
         }
         catch (Exception e){

             GTrace.trace(this,0x20000001,"PerfMetric:compressSeries:size: " + seriesV.size() + "\n" + e);

             return(seriesV);
         }
     }

/** firstArrayInterval returns the array metric value of the first record,
 *  used as the previous interval for the delta calculations.
 * @param logRecord - byte array
 * @param nameIndex - metric to be returned
 * @return metric value
 */

     private int firstArrayInterval(byte [] logRecord, int nameIndex){

         // Gauges (cache sizes, the capacity values and the working set sizes) are reported as
         // they stand, so their baseline stays 0.
         int intervalData = ZERO;

         //  Metrics that are not deltas keep zero

         if (nameIndex != arrayMet[A_READCACHESIZE] &&
             nameIndex != arrayMet[A_WRITCACHESIZE] &&
             nameIndex != arrayMet[A_ONEHRWWS] &&
             nameIndex != arrayMet[A_ELEVENHRWWS] &&
             nameIndex != arrayMet[A_TWENTY4HRWWS] &&
             nameIndex != arrayMet[A_RAID1CAP] &&
             nameIndex != arrayMet[A_RAID6CAP]){

             // Rates are seeded with their underlying counter from arrayRates, since the record
             // loop computes rates as counter differences over the interval; every other counter
             // is seeded with its own value.
             if (nameIndex != arrayMet[A_READTHPUT] &&
                 nameIndex != arrayMet[A_WRITETHPUT] &&
                 nameIndex != arrayMet[A_TOTALTHPUT] &&
                 nameIndex != arrayMet[A_LGICBLKSRDTHPUT] &&
                 nameIndex != arrayMet[A_LGICBLKSWRTHPUT] &&
                 nameIndex != arrayMet[A_LGICBLKSTOTTHPUT] &&
                 nameIndex != arrayMet[A_MBYTESRDTHPUT] &&
                 nameIndex != arrayMet[A_MBYTESWRTHPUT] &&
                 nameIndex != arrayMet[A_MBYTESTOTTHPUT]) {

                intervalData = arrayMetric(logRecord,nameIndex);

             } else {

                 intervalData = arrayRates(logRecord,nameIndex);
             }
         }

         return(intervalData);
     }

/** firstLunInterval returns the lun metric value of the first record,
 *  used as the previous interval for the delta calculations.
 * @param logRecord - byte array
 * @param nameIndex - metric to be returned
 * @param componentNum - lun number being investigated
 * @param totLUNs
 * @param totCntls
 * @return metric value
 */

     private int firstLunInterval(byte [] logRecord, int nameIndex, int componentNum, int totLUNs, int totCntls){

         // LUN capacity metrics are reported as they stand, so their baseline stays 0.
         int intervalData = ZERO;

         //  Metrics that are not deltas keep zero

         if (nameIndex != lunMet[L_RAID1ALLOC] &&
             nameIndex != lunMet[L_RAID6ALLOC]){

             // Same split as firstArrayInterval: rate metrics take their counter through lunRates,
             // other counters their own value.
             if (nameIndex != lunMet[L_READTHPUT] &&
                 nameIndex != lunMet[L_WRITETHPUT] &&
                 nameIndex != lunMet[L_TOTALTHPUT] &&
                 nameIndex != lunMet[L_LGICBLKSRDTHPUT] &&
                 nameIndex != lunMet[L_LGICBLKSWRTHPUT] &&
                 nameIndex != lunMet[L_LGICBLKSTOTTHPUT] &&
                 nameIndex != lunMet[L_MBYTESRDTHPUT] &&
                 nameIndex != lunMet[L_MBYTESWRTHPUT] &&
                 nameIndex != lunMet[L_MBYTESTOTTHPUT]) {

                 intervalData = lunMetric(logRecord,nameIndex, componentNum, totLUNs, totCntls);

              } else {

                 intervalData = lunRates(logRecord,nameIndex, componentNum, totLUNs, totCntls);
             }
         }

         return(intervalData);
     }

/** firstDiskInterval returns the disk metric value of the first record,
 *  used as the previous interval for the delta calculations.
 * @param logRecord - byte array
 * @param nameIndex - metric to be returned
 * @return metric value
 */

     private int firstDiskInterval(byte [] logRecord, int nameIndex, String componentStr, int totCntls, PerfVersionDefs pvd){

         // Disk metrics have no gauge exceptions, so every baseline is the value read.
         return(diskMetric(logRecord,nameIndex,componentStr,totCntls,pvd));
     }

/** firstOpaqueInterval returns the opaque metric value of the first record,
 *  used as the previous interval for the delta calculations.
 * @param logRecord - byte array
 * @param nameIndex - metric to be returned
 * @param contrlOffset - offset of the controller data
 * @return metric value
 */

     private int firstOpaqueInterval(byte [] logRecord, int nameIndex, int contrlOffset){

         // The working set sizes are reported as they stand by opaqueInterval, so their baseline
         // stays 0. They are compared as name indices, not through omd.cntlMet.
         int intervalData = ZERO;

         //  Get the data

         switch (nameIndex){

             case  ONEHRWWS:
             case  ELEVENHRWWS:
             case  TWENTY4HRWWS:

                  break;

             default:

                  // opaqueMetric reads at contrlOffset; metricSeries has already turned a zero
                  // offset into a zero baseline.
                  intervalData = opaqueMetric(logRecord,contrlOffset,nameIndex);
         }

         return(intervalData);
     }

/** arrayInterval returns
 *  the delta since last calculation. The delta calculated is dependent on the metric
 *  requested.
 * @param logRecord - byte array
 * @param nameIndex - metric to be returned
 * @param interval - poll interval
 * @return delta interval data
 */

     private double arrayInterval(byte [] logRecord, int nameIndex, int interval, int totCntls, int perfLogRev){

         // Gauge branches report the value as read; the counter branches set currentIntervalData,
         // which metricSeries stores as the next baseline.
         long intervalData = ZERO;

         double d_intervalData = 0d;
         double d_intervalLogBlks = 0d;

         if (nameIndex == arrayMet[A_READCACHESIZE] ||
             nameIndex == arrayMet[A_WRITCACHESIZE]){

             // Cache sizes are masked to unsigned 32 bits and multiplied by the controller count:
             // 1024 read from a two-controller record gives 2048.
             d_intervalData = (double)totCntls * (arrayMetric(logRecord,nameIndex) & 0x00000000FFFFFFFFl);

         } else if (nameIndex == arrayMet[A_ONEHRWWS] ||
                    nameIndex == arrayMet[A_ELEVENHRWWS] ||
                    nameIndex == arrayMet[A_TWENTY4HRWWS]) {

             // Working set sizes are gauges, masked to unsigned and reported as read.
             d_intervalData = (double) (arrayMetric(logRecord,nameIndex) & 0x00000000FFFFFFFFl);

         } else if (nameIndex == arrayMet[A_RAID1CAP] ||
                    nameIndex == arrayMet[A_RAID6CAP]) {

             // Capacities are logical block counts. Example: 2,097,152 blocks times 512 bytes is
             // 1,073,741,824 bytes, reported as 1 for logs before revision 4 and as 1024 for
             // revision 4 and later.
             d_intervalLogBlks = (double) (arrayMetric(logRecord,nameIndex) & 0x00000000FFFFFFFFl);

             if (perfLogRev < 4){

                   d_intervalData = d_intervalLogBlks * LOGICAL_BLOCK_SIZE / 1073741824d;

             } else {

                d_intervalData = d_intervalLogBlks * LOGICAL_BLOCK_SIZE / 1048576d;
            }

        } else if (nameIndex == arrayMet[A_READTHPUT] ||
             nameIndex == arrayMet[A_WRITETHPUT] ||
             nameIndex == arrayMet[A_TOTALTHPUT] ||
             nameIndex == arrayMet[A_LGICBLKSRDTHPUT] ||
             nameIndex == arrayMet[A_LGICBLKSWRTHPUT] ||
             nameIndex == arrayMet[A_LGICBLKSTOTTHPUT]) {

            // Operation and block rates: the counter behind the rate is read, and
            // arrayIntervalDelta turns the difference into a per-second value.
            currentIntervalData = arrayRates(logRecord,nameIndex);
            d_intervalData = arrayIntervalDelta(nameIndex, interval);

        } else if (nameIndex == arrayMet[A_MBYTESRDTHPUT] ||
             nameIndex == arrayMet[A_MBYTESWRTHPUT] ||
             nameIndex == arrayMet[A_MBYTESTOTTHPUT]) {

            //  Block rates converted to MB

            currentIntervalData = arrayRates(logRecord,nameIndex);
            d_intervalData = arrayIntervalDelta(nameIndex, interval);
            // Blocks per second to MB: 2048 blocks per second times 512 divided by 1,048,576 gives
            // 1.
            d_intervalData = (d_intervalData * LOGICAL_BLOCK_SIZE) / 1048576d;

        } else if (nameIndex == arrayMet[A_RBUILDSCOMPLETE] ||
             nameIndex == arrayMet[A_CLUSTRSRLOCATED]) {

            // These two counters are differenced here directly, so they are neither adjusted for
            // removed LUNs nor divided by the interval.
            currentIntervalData = arrayMetric(logRecord,nameIndex);

            if (controllerReset == true){

                previousIntervalData = ZERO;
            }

            intervalData = currentIntervalData - previousIntervalData;

            if (intervalData < ZERO){

                // A negative difference is masked to 32 bits as a counter wrap.
                d_intervalData = (double)(intervalData & 0x00000000FFFFFFFFl);

                if (d_intervalData < 0.0d){

                    d_intervalData = 0.0d;
                }

            } else {

                d_intervalData = (double)intervalData;
            }

         } else {

          // Remaining counters go through arrayIntervalDelta as plain differences, adjusted for
          // removed LUNs.
          currentIntervalData = arrayMetric(logRecord,nameIndex);
          d_intervalData = arrayIntervalDelta(nameIndex, interval);
         }

         return(d_intervalData);
     }

/** arrayIntervalDelta returns
 *  the delta since last calculation. The delta calculated is dependent on the metric
 *  requested.
 * @param nameIndex - metric to be returned
 * @param interval - poll interval
 * @return delta interval data
 */

     private double  arrayIntervalDelta(int nameIndex, int interval){

         long intervalData = ZERO;

         double d_intervalData = 0d;

         //  Calculate deltas unless not needed

         if (controllerReset == true){

             // A controller reset takes precedence: the point becomes the raw counter and no LUN
             // adjustment is made.
             previousIntervalData = ZERO;

         } else if (compare.lunsDeleted() == true){

             // When LUNs vanished or were reset, their values in the previous record are
             // subtracted from the baseline. Example: baseline 1000, a removed LUN held 300,
             // current 800 gives a difference of 100 instead of a negative one. A metric with no
             // LUN counterpart gets a baseline of 0.
             previousIntervalData = compare.newPreviousIntervalData(nameIndex,(int)previousIntervalData);
         }

         intervalData = currentIntervalData - previousIntervalData;

         // Three groups follow. Plain counters give the raw delta. MB rates are divided in
         // floating point. Operation and block rates are divided as integers.
         if (nameIndex != arrayMet[A_READTHPUT] &&
             nameIndex != arrayMet[A_WRITETHPUT] &&
             nameIndex != arrayMet[A_TOTALTHPUT] &&
             nameIndex != arrayMet[A_LGICBLKSRDTHPUT] &&
             nameIndex != arrayMet[A_LGICBLKSWRTHPUT] &&
             nameIndex != arrayMet[A_LGICBLKSTOTTHPUT]) {

             if (nameIndex != arrayMet[A_MBYTESRDTHPUT] &&
                 nameIndex != arrayMet[A_MBYTESWRTHPUT] &&
                 nameIndex != arrayMet[A_MBYTESTOTTHPUT]){

                 // Plain counters: the difference itself, masked to 32 bits when negative.
                 if (intervalData >= ZERO){

                     d_intervalData = (double)intervalData;

                 } else {

                     d_intervalData = (double)(intervalData & 0x00000000FFFFFFFFl);
                 }

             } else if (intervalData >= ZERO){

                 // MB rates divide in floating point: 150 blocks over 60 s gives 2.5.
                 d_intervalData = (double)intervalData / interval;

             } else {

                 d_intervalData = (intervalData & 0x00000000FFFFFFFFl) / interval;
             }

         } else if (intervalData >= ZERO){

             // Operation and block rates divide two integers, so the fraction is dropped: 150 over
             // 60 gives 2, not 2.5.
             d_intervalData = intervalData / interval;

         } else {

             intervalData = intervalData/interval; //Neg values must be converted back till
                                                         //the sign bit is moved by doing the calculation
                                                         //on a long.

             d_intervalData = (intervalData & 0x00000000FFFFFFFFl);
         }

         //Don't try to compute a negative delta. If one is found set it to
         //zero and write an error message.

         if(d_intervalData < 0.0d ){

             // Leaves a zero point and a trace entry instead of a negative value.
             d_intervalData = 0.0d;
             GTrace.trace(this, 0x20000001,
                         "PerfMetric:arrayIntervalDelta(): delta calculation for array interval was negative" +
                          "\nname Index: " + nameIndex );
         }

         return (d_intervalData);
     }

/** lunInterval returns
 *  the delta since last calculation. The delta calculated is dependent on the metric
 *  requested.
 * @param logRecord - byte array
 * @param nameIndex - metric to be returned
 * @param interval - poll interval
 * @param componentNum - lun number being investigated
 * @return delta interval data
 */

     private double lunInterval(byte [] logRecord,
                               int nameIndex,
                               int interval,
                               int componentNum,
                               int totLUNs,
                               int totCntls)
     {

         long intervalData = ZERO;

         double d_intervalData = 0d;
         double d_intervalLogBlks = 0d;

         if (nameIndex == lunMet[L_RAID1ALLOC] ||
             nameIndex == lunMet[L_RAID6ALLOC]){

             // LUN capacities are always divided by 2^30 bytes, with no revision split as in
             // arrayInterval: 2,097,152 blocks give 1.
             d_intervalLogBlks = (double) (lunMetric(logRecord,nameIndex, componentNum, totLUNs, totCntls) & 0x00000000FFFFFFFFl);

             d_intervalData = d_intervalLogBlks * LOGICAL_BLOCK_SIZE / 1073741824d;

         } else {

             if (nameIndex == lunMet[L_READTHPUT] ||
                 nameIndex == lunMet[L_WRITETHPUT] ||
                 nameIndex == lunMet[L_TOTALTHPUT] ||
                 nameIndex == lunMet[L_LGICBLKSRDTHPUT] ||
                 nameIndex == lunMet[L_LGICBLKSWRTHPUT] ||
                 nameIndex == lunMet[L_LGICBLKSTOTTHPUT] ||
                 nameIndex == lunMet[L_MBYTESRDTHPUT] ||
                 nameIndex == lunMet[L_MBYTESWRTHPUT] ||
                 nameIndex == lunMet[L_MBYTESTOTTHPUT]) {

                //  Get the data

                currentIntervalData = lunRates(logRecord,nameIndex, componentNum, totLUNs, totCntls);

                //  Calculate delta

                if (controllerReset == true || lunReset == true){
                    // Either a controller reset or a changed LUN id makes the previous value zero,
                    // so the point is the raw counter over the interval.
                    previousIntervalData = ZERO;
                }

                intervalData = currentIntervalData - previousIntervalData;

                if (nameIndex != lunMet[L_MBYTESWRTHPUT] &&
                    nameIndex != lunMet[L_MBYTESRDTHPUT] &&
                    nameIndex != lunMet[L_MBYTESTOTTHPUT]){

                    // Operation and block rates are divided as integers, dropping any fraction.
                    intervalData = intervalData / interval;

                    if (intervalData >= ZERO){
                       d_intervalData = intervalData;

                    } else {

                       d_intervalData = (double)(intervalData & 0x00000000FFFFFFFFl);    //Neg values must be converted back internally
                    }

                } else {

					if (intervalData >= ZERO){
                        // MB rates keep the fraction here and are converted from blocks to MB
                        // after the branches.
                        d_intervalData = (double)intervalData / interval;

                    } else {

                        d_intervalData = (intervalData & 0x00000000FFFFFFFFl) / interval;    //Neg values must be converted back internally
                   }
                }

                //Don't try to compute a negative delta. If one is found set it to
                //zero and write an error message.

                if(d_intervalData < 0.0d ){

                    // Leaves a zero point and a trace entry instead of a negative rate.
                    d_intervalData = 0.0d;
                    GTrace.trace(this, 0x20000001,
                                "PerfMetric:lunInterval(): delta calculation for lun rate was negative" +
                                "\nname Index:" + nameIndex);
                }

            } else {

                //  Get the data

                currentIntervalData = lunMetric(logRecord,nameIndex,componentNum,totLUNs,totCntls);

                // Non-rate counters use the same reset rule and report the plain difference.
                if (controllerReset == true || lunReset == true){

                     previousIntervalData = ZERO;
                }

                intervalData = currentIntervalData - previousIntervalData;

                if (intervalData >= ZERO){
                    d_intervalData = (double)intervalData;

                } else {

                    d_intervalData = (double)(intervalData & 0x00000000FFFFFFFFl);    //Neg values must be converted back internally
                }

                //Don't try to compute a negative delta. If one is found set it to
                //zero and write an error message.

                if(d_intervalData < 0.0d ){

                    d_intervalData = 0.0d;
                    GTrace.trace(this, 0x20000001,
                                "PerfMetric:lunInterval(): delta calculation for lun interval was negative" +
                                "\nname Index:" + nameIndex);
                }
            }
        }

         //  Convert block rates to MB

         if (nameIndex == lunMet[L_MBYTESRDTHPUT] ||
             nameIndex == lunMet[L_MBYTESWRTHPUT] ||
             nameIndex == lunMet[L_MBYTESTOTTHPUT]) {

              // Runs last because MB rates were computed above in blocks per second.
              d_intervalData = (d_intervalData * LOGICAL_BLOCK_SIZE) / 1048576d;

         }

         return(d_intervalData);

     }

/** diskInterval returns
 *  the delta since last calculation for the requested disk metric.
 * @param logRecord - byte array
 * @param nameIndex - metric to be returned
 * @param component - disk being investigated
 * @return delta interval data
 */

     private double diskInterval(byte [] logRecord,
                                int nameIndex,
                                String component,
                                int totCntls,
                                PerfVersionDefs pvd)
     {

         long intervalData;
         double d_intervalData;

         //  Get the data

         currentIntervalData = diskMetric(logRecord,nameIndex,component,totCntls,pvd);

         //  If the disk FRU wasn't found the delta is zero.

         if (diskFRUFound == false){

             // A disk whose FRU was not matched reports 0; currentIntervalData, already set above,
             // still becomes the next baseline.
             intervalData = ZERO;

         } else {

             if (controllerReset == true){

                 // After a controller reset the point is the raw counter.
                 previousIntervalData = ZERO;
             }

             intervalData = currentIntervalData - previousIntervalData;
         }

         if (intervalData >= ZERO){
             d_intervalData = (double)intervalData;

         } else {

             // A negative difference is masked to 32 bits as a counter wrap.
             d_intervalData = (double)(intervalData & 0x00000000FFFFFFFFl);    //Neg values must be converted back internally
         }

         //Don't try to compute a negative delta. If one is found set it to
         //zero and write an error message.

         if(d_intervalData < 0.0d ){

             d_intervalData = 0.0d;
             GTrace.trace(this, 0x20000001,
                          "PerfMetric:diskInterval(): delta calculation for disk interval was negative" +
                          "\nname Index: " + nameIndex);
         }

         return(d_intervalData);
     }

/** opaqueInterval returns
 *  the delta since last calculation for the requested controller metric.
 * @param logRecord - byte array
 * @param cntrlOffset - offset of the controller data
 * @param nameIndex - metric to be returned
 * @return delta interval data
 */

     private double opaqueInterval(byte [] logRecord, int cntrlOffset, int nameIndex){

         long intervalData;

         double d_intervalData;

         switch (nameIndex){

             case  ONEHRWWS:
             case  ELEVENHRWWS:
             case  TWENTY4HRWWS:

                 //  Reported as is, no delta

                   d_intervalData = (double)(opaqueMetric(logRecord,cntrlOffset,nameIndex) & 0x00000000FFFFFFFFl);

                 // Working sets are masked to unsigned and reported without a difference; name
                 // indices are matched against constants here, not through omd.cntlMet.
                 break;

             default:

                 //  Get the data

                   currentIntervalData = opaqueMetric(logRecord,cntrlOffset,nameIndex);

                 //  Calculate delta

                 if (controllerReset == true){

                     // After a controller reset the point is the raw counter.
                     previousIntervalData = ZERO;
                 }

                 intervalData = currentIntervalData - previousIntervalData;

                 if (intervalData >= ZERO){
                     d_intervalData = (double)intervalData;

                 } else {

                     // A negative difference is masked to 32 bits as a counter wrap.
                     d_intervalData = (double)(intervalData & 0x00000000FFFFFFFFl);    //Neg values must be converted back internally
                }

                //Don't try to compute a negative delta. If one is found set it to
                //zero and write an error message.

                if(d_intervalData < 0.0d ){

                    d_intervalData = 0.0d;
                    GTrace.trace(this, 0x20000001,
                              "PerfMetric:opaqueInterval(): delta calculation for opaque interval was negative" +
                              "\nname Index: " + nameIndex);
                }
         }

         return(d_intervalData);
     }

/** createHeader method returns a MetricHeader holding the component, the
 *  metric name and the units of measure for the metric.
 *  @param category - specific category.
 *  @param nameIndex - the position in the array of metric names representing
 *                the metric.
 *  @param component - the component number string
 */

     private MetricHeader createHeader(int category, int nameIndex, String component){

         // Picks the name and unit table for the category and reads row nameIndex; componentType
         // repeats the category, and an unknown category gives the name NONE with type 0.
         String nameS = "";
         String umeasS = "";
         int componentType = 0;

         switch (category){

             case  0:

                 nameS = arrayMetrics[nameIndex][START];
                 umeasS = arrayMetrics[nameIndex][END];
                 componentType = 0;

                 break;

             case  1:

                 nameS = lunMetrics[nameIndex][START];
                 umeasS = lunMetrics[nameIndex][END];
                 componentType = 1;

                 break;

             case  2:

                 nameS = diskMetrics[nameIndex][START];
                 umeasS = diskMetrics[nameIndex][END];
                 componentType = 2;

                 break;

             case  3:  //portStatistics

                 nameS = portMetrics_FE[nameIndex][START];
                 umeasS = portMetrics_FE[nameIndex][END];
                 componentType = 3;

                 break;

             case   4:     //portStatistics

                 nameS = portMetrics_BE[nameIndex][START];
                 umeasS = portMetrics_BE[nameIndex][END];
                 componentType = 4;

                 break;

             case   5:

                 nameS = opaqueMetrics[nameIndex][START];
                 umeasS = opaqueMetrics[nameIndex][END];
                 componentType = 5;

                 break;

            case   6:     //disk port statistics

                 nameS = diskPortMetrics[nameIndex][START];
                 umeasS = diskPortMetrics[nameIndex][END];
                 componentType = 6;

                 break;

             default:

                 nameS = "NONE";
                 umeasS = "";
                 componentType = 0;
         }

         return(new MetricHeader(component, nameS, umeasS, componentType));
     }

/** controllerTimeBasis method returns the current time of the on-board controller
 *  time base from the perf log record.
 */

     private long controllerTimeBasis(byte [] logRecord){

         // The time basis lies at the record header length plus dmd.timeBasis(OFFSET) and spans
         // dmd.timeCounterBytes bytes. Example: header 40, offset 8 and 8 bytes read bytes 48 to
         // 55, so the record must hold at least 56 bytes. Any failure yields 0.
         int recHeaderLen = 0;
         long cntrlTimeBasis = ZERO;

         try {
             recHeaderLen = CBitOps.getInt(logRecord,PL_HEADERLENOFFSET,STARTBIT,PL_HEADERLENOFFSET,STOPBIT);
         }
         catch(Exception e){

             GTrace.trace(this,0x20000001,"PerfMetric:controllerTimeBasis:header length got an error:" + e);
             return(ZERO);
         }

         int startByte = recHeaderLen + dmd.timeBasis(OFFSET);
         int stopByte  = startByte + dmd.timeCounterBytes() - 1;

         if (stopByte + 1 > logRecord.length){

             GTrace.trace(this,0x20000001,"PerfMetric:controllerTimeBasis:premature end of record at\n" +
                                                "offset " + stopByte);
             return(ZERO);
         }

         try {

             cntrlTimeBasis = CBitOps.getLong(logRecord, startByte, stopByte);
         }
         catch(Exception e){

             GTrace.trace(this,0x20000001,"PerfMetric:controllerTimeBasis:cntrlTimeBasis got an error at \n" +
                          "offset " + startByte + "\n" + e);
         }

         return(cntrlTimeBasis);
     }

/** lunUniqueId method returns the unique id of the lun, which changes when the
 *  lun is reconfigured. If the lun is found the unique id will be non-zero
 *  otherwise the lun was not found.
 */

     private long lunUniqueId(byte [] logRecord, int requestedLun, int totLuns, int totContrls){

         // Locates the LUN's set with lunStartingOffset and reads lmd.timeBasisLength bytes at
         // lmd.timeBasis(OFFSET) within it; a missing LUN or a short record returns 0, which
         // callers take as absent.
         long lunUID = ZERO;

         int lunSetOffset = lunStartingOffset(logRecord,requestedLun,totLuns,totContrls);

         if (lunSetOffset == ZERO){

             return(ZERO);
         }

         //   Get the unique id

         int startByte = lunSetOffset + lmd.timeBasis(OFFSET);
         int stopByte  = startByte + lmd.timeBasisLength() - 1;

         if (stopByte + 1 > logRecord.length){

             return(ZERO);
         }

         try {

             lunUID = CBitOps.getLong(logRecord, startByte, stopByte);
         }
         catch(Exception e){

             GTrace.trace(this,0x20000001,"PerfMetric:lunUniqueId:lunUID got an error at offset " +
                                                 startByte + "\n" + e);
         }

         return(lunUID);
     }

/** arrayRates returns the counter value underlying the requested array rate metric.
 * @param logRecord - pass in the entire log record.
 * @param nameIndx
 * @return metric value.
 */

     private int arrayRates(byte [] logRecord, int nameIndx){

         // The rate is mapped to the name index of its counter, which arrayMetric compares against
         // arrayMet. This reaches the right counter only while arrayMet[k] equals k for the
         // counters A_HOSTREADS to A_TOTLGICBLKS. Block and MB rates share their counter.
         int counterIndex = 0;

         if (nameIndx == arrayMet[A_READTHPUT]){

             counterIndex = A_HOSTREADS;

         } else if (nameIndx == arrayMet[A_WRITETHPUT]){

             counterIndex = A_HOSTWRITES;

         } else if (nameIndx == arrayMet[A_TOTALTHPUT]){

             counterIndex = A_TOTALIO;

         } else if (nameIndx == arrayMet[A_LGICBLKSRDTHPUT] ||
                    nameIndx == arrayMet[A_MBYTESRDTHPUT]) {

             counterIndex = A_LGICBLKSREAD;

         } else if (nameIndx == arrayMet[A_LGICBLKSWRTHPUT] ||
                    nameIndx == arrayMet[A_MBYTESWRTHPUT]) {

             counterIndex = A_LGICBLKSWRIT;

         } else if (nameIndx == arrayMet[A_LGICBLKSTOTTHPUT] ||
                    nameIndx == arrayMet[A_MBYTESTOTTHPUT]) {

             counterIndex = A_TOTLGICBLKS;
         }

         // An index matching none of the rates leaves counterIndex at 0, so arrayMetric is asked
         // for name index 0.
         return(arrayMetric(logRecord,counterIndex));
     }

/** lunRates returns the counter value underlying the requested lun rate metric.
 * @param logRecord - log record
 * @param requestedLun - lun number being investigated
 * @return metric value.
 */

     private int lunRates(byte [] logRecord, int nameIndx, int requestedLun, int totLuns, int totCntls){

         // The counter constants L_x are passed as name indices and lunMetric compares them
         // against lunMet, so the right counter is reached only while lunMet[k] equals k for these
         // counters; block and MB rates share a counter.
         int metricData = 0;
         int counterIndex = 0;

         if (nameIndx == lunMet[L_READTHPUT]){

             counterIndex = L_HOSTREADS;

         } else if (nameIndx == lunMet[L_WRITETHPUT]){

             counterIndex = L_HOSTWRITES;

         } else if (nameIndx == lunMet[L_TOTALTHPUT]){

             counterIndex = L_TOTALIO;

         } else if (nameIndx == lunMet[L_LGICBLKSRDTHPUT] ||
                    nameIndx == lunMet[L_MBYTESRDTHPUT]) {

             counterIndex = L_LGICBLKSREAD;

         } else if (nameIndx == lunMet[L_LGICBLKSWRTHPUT] ||
                    nameIndx == lunMet[L_MBYTESWRTHPUT]) {

             counterIndex = L_LGICBLKSWRIT;

         } else if (nameIndx == lunMet[L_LGICBLKSTOTTHPUT] ||
                    nameIndx == lunMet[L_MBYTESTOTTHPUT]) {

             counterIndex = L_TOTLGICBLKS;
         }

         return(lunMetric(logRecord,counterIndex, requestedLun, totLuns, totCntls));
     }

/** arrayMetric returns the value of the requested array metric from the log record.
 * @param logRecord
 * @param nameIndx
 * @return metric value.
 */

     private int arrayMetric(byte [] logRecord, int nameIndx){

         // Offsets from dmd are relative to the end of the record header, whose length is read
         // first; each value spans four bytes, and a read outside the record or a name index
         // matching no branch gives 0.
         int metricData = 0;
         int headerLength = 0;

         try {
             headerLength = CBitOps.getInt(logRecord,PL_HEADERLENOFFSET,STARTBIT,PL_HEADERLENOFFSET,STOPBIT);
         }
         catch(Exception e){

             GTrace.trace(this,0x20000001,"PerfMetric:arrayMetric:header length got an error\n" + e);
             return(ZERO);
         }

         int startByte = headerLength;
         int recLen = logRecord.length;

         // A chain of tests against arrayMet entries; the first match wins, so later duplicates of
         // an index are never reached.
         if (nameIndx == arrayMet[A_HOSTREADS]){
             startByte = startByte + dmd.hostReads(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_HOSTWRITES]){
             startByte = startByte + dmd.hostWrites(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_READCACHEHIT]){
             startByte = startByte + dmd.readCacheHit(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRITCACHEHIT]){
             startByte = startByte + dmd.writCacheHit(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_READCACHESIZE]){
             startByte = startByte + dmd.rdCacheSize(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRITCACHESIZE]){
             startByte = startByte + dmd.wrtCacheSize(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_CACHPGSREAD]){
             startByte = startByte + dmd.cachPgsRead(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_CACHPGSWRITTEN]){
             startByte = startByte + dmd.cachPgsWritten(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_CLUSTRSRLOCATED]){
             startByte = startByte + dmd.clustrsRLocated(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RAID1CAP]){
             startByte = startByte + dmd.raid1Cap(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RAID6CAP]){
             startByte = startByte + dmd.raid6Cap(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_ONEHRWWS]){
             startByte = startByte + dmd.oneHrWws(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_ELEVENHRWWS]){
             startByte = startByte + dmd.elevenHrWws(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_TWENTY4HRWWS]){
             startByte = startByte + dmd.twenty4HrWws(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_LGICBLKSREAD]){
             startByte = startByte + dmd.lgicBlksRead(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_LGICBLKSWRIT]){
             startByte = startByte + dmd.lgicBlksWrit(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_TOTLGICBLKS]){
             startByte = startByte + dmd.totLgicBlks(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY0_256]){
             startByte = startByte + dmd.wrtLatcy0_256(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY256_512]){
             startByte = startByte + dmd.wrtLatcy256_512(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY512_1024]){
             startByte = startByte + dmd.wrtLatcy512_1024(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY1024_2048]){
             startByte = startByte + dmd.wrtLatcy1024_2048(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY2048_4096]){
             startByte = startByte + dmd.wrtLatcy2048_4096(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY4096_8192]){
             startByte = startByte + dmd.wrtLatcy4096_8192(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY8192_16384]){
             startByte = startByte + dmd.wrtLatcy8192_16384(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY16384_32768]){
             startByte = startByte + dmd.wrtLatcy16384_32768(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY32768_65536]){
             startByte = startByte + dmd.wrtLatcy32768_65536(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY_GT65536]){
             startByte = startByte + dmd.wrtLatcyGt65536(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY0_256]){
             startByte = startByte + dmd.rdLatcy0_256(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY256_512]){
             startByte = startByte + dmd.rdLatcy256_512(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY512_1024]){
             startByte = startByte + dmd.rdLatcy512_1024(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY1024_2048]){
             startByte = startByte + dmd.rdLatcy1024_2048(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY2048_4096]){
             startByte = startByte + dmd.rdLatcy2048_4096(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY4096_8192]){
             startByte = startByte + dmd.rdLatcy4096_8192(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY8192_16384]){
             startByte = startByte + dmd.rdLatcy8192_16384(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY16384_32768]){
             startByte = startByte + dmd.rdLatcy16384_32768(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY32768_65536]){
             startByte = startByte + dmd.rdLatcy32768_65536(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY_GT65536]){
             startByte = startByte + dmd.rdLatcyGt65536(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_XFRLEN0_2048]){
             startByte = startByte + dmd.xfrLen0_2048(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_XFRLEN2048_4096]){
             startByte = startByte + dmd.xfrLen2048_4096(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_XFRLEN4096_8192]){
             startByte = startByte + dmd.xfrLen4096_8192(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_XFRLEN8192_16384]){
             startByte = startByte + dmd.xfrLen8192_16384(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_XFRLEN16384_32768]){
             startByte = startByte + dmd.xfrLen16384_32768(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_XFRLEN32768_65536]){
             startByte = startByte + dmd.xfrLen32768_65536(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_XFRLEN65536_131072]){
             startByte = startByte + dmd.xfrLen65536_131072(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_XFRLEN131072_262144]){
             startByte = startByte + dmd.xfrLen131072_262144(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_XFRLEN_GT262144]){
             startByte = startByte + dmd.xfrLenGt262144(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RBUILDSCOMPLETE]){
             startByte = startByte + dmd.rbldsCompletd(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_FUAS]){
             startByte = startByte + dmd.fuas(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_TOTALIO]){
             // Like arrayRates, this relies on arrayMet[k] equalling k for the counters summed here.
             metricData = arrayMetric(logRecord, A_HOSTREADS);
             metricData = metricData + arrayMetric(logRecord, A_HOSTWRITES);
         } else if (nameIndx == arrayMet[A_CACHPGSACCESSED]){
             // Cache pages accessed is pages read plus pages written, found by the same recursive
             // lookup as total IO.
             metricData = arrayMetric(logRecord, A_CACHPGSREAD);
             metricData = metricData + arrayMetric(logRecord, A_CACHPGSWRITTEN);
         } else if (nameIndx == arrayMet[A_WRTLATCY65536_130S]){
             startByte = startByte + dmd.wrtLatcy65536_130S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY131S_261S]){
             startByte = startByte + dmd.wrtLatcy131_261S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY262S_523S]){
             startByte = startByte + dmd.wrtLatcy262_523S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY524S_1047S]){
             startByte = startByte + dmd.wrtLatcy524_1047S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY1048S_2095S]){
             startByte = startByte + dmd.wrtLatcy1048_2095S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY1048S_2095S]){
             startByte = startByte + dmd.wrtLatcy1048_2095S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY2096S_4191S]){
             startByte = startByte + dmd.wrtLatcy2096_4191S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY4192S_8383S]){
             startByte = startByte + dmd.wrtLatcy4192_8383S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCY8384S_16767S]){
             startByte = startByte + dmd.wrtLatcy8384_16767S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_WRTLATCYGT16768S]){
             startByte = startByte + dmd.wrtLatcyGt16768S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY65536_130S]){
             startByte = startByte + dmd.rdLatcy65536_130S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY131S_261S]){
             startByte = startByte + dmd.rdLatcy131_261S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY262S_523S]){
             startByte = startByte + dmd.rdLatcy262_523S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY524S_1047S]){
             startByte = startByte + dmd.rdLatcy524_1047S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY1048S_2095S]){
             startByte = startByte + dmd.rdLatcy1048_2095S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY1048S_2095S]){
             startByte = startByte + dmd.rdLatcy1048_2095S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY2096S_4191S]){
             startByte = startByte + dmd.rdLatcy2096_4191S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY4192S_8383S]){
             startByte = startByte + dmd.rdLatcy4192_8383S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCY8384S_16767S]){
             startByte = startByte + dmd.rdLatcy8384_16767S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == arrayMet[A_RDLATCYGT16768S]){
             startByte = startByte + dmd.rdLatcyGt16768S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         }

         return(metricData);
     }

/** lunMetric returns the value of the requested lun metric from the log record.
 * @param requestedLun - lun number being investigated
 * @return metric value.
 */

     private int lunMetric(byte [] logRecord, int nameIndx, int requestedLun, int totLuns, int totContrls){

         // Offsets from lmd are relative to the start of the requested LUN's set.
         int metricData = 0;
         int lunSetOffset;
         int startByte;

         lunSetOffset = lunStartingOffset(logRecord,requestedLun,totLuns,totContrls);
         // lunNotFound is reset on every call, so after the recursive calls for totals it reflects
         // the last lookup, which searches the same LUN as the first.
         lunNotFound = false;

         if (lunSetOffset == ZERO){

             lunNotFound = true;
             return(ZERO);
         }

         if (nameIndx == lunMet[L_HOSTREADS]){
             startByte = lunSetOffset + lmd.hostReads(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_HOSTWRITES]){
             startByte = lunSetOffset + lmd.hostWrites(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_READCACHEHIT]){
             startByte = lunSetOffset + lmd.readCacheHit(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRITCACHEHIT]){
             startByte = lunSetOffset + lmd.writCacheHit(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_CACHPGSREAD]){
             startByte = lunSetOffset + lmd.cachPgsRead(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_CACHPGSWRITTEN]){
             startByte = lunSetOffset + lmd.cachPgsWritten(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RAID1ALLOC]){
             startByte = lunSetOffset + lmd.raid1Cap(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RAID6ALLOC]){
             startByte = lunSetOffset + lmd.raid6Cap(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_LGICBLKSREAD]){
             startByte = lunSetOffset + lmd.lgicBlksRead(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_LGICBLKSWRIT]){
             startByte = lunSetOffset + lmd.lgicBlksWrit(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY0_256]){
             startByte = lunSetOffset + lmd.wrtLatcy0_256(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY256_512]){
             startByte = lunSetOffset + lmd.wrtLatcy256_512(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY512_1024]){
             startByte = lunSetOffset + lmd.wrtLatcy512_1024(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY1024_2048]){
             startByte = lunSetOffset + lmd.wrtLatcy1024_2048(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY2048_4096]){
             startByte = lunSetOffset + lmd.wrtLatcy2048_4096(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY4096_8192]){
             startByte = lunSetOffset + lmd.wrtLatcy4096_8192(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY8192_16384]){
             startByte = lunSetOffset + lmd.wrtLatcy8192_16384(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY16384_32768]){
             startByte = lunSetOffset + lmd.wrtLatcy16384_32768(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY32768_65536]){
             startByte = lunSetOffset + lmd.wrtLatcy32768_65536(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY_GT65536]){
             startByte = lunSetOffset + lmd.wrtLatcyGt65536(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY0_256]){
             startByte = lunSetOffset + lmd.rdLatcy0_256(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY256_512]){
             startByte = lunSetOffset + lmd.rdLatcy256_512(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY512_1024]){
             startByte = lunSetOffset + lmd.rdLatcy512_1024(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY1024_2048]){
             startByte = lunSetOffset + lmd.rdLatcy1024_2048(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY2048_4096]){
             startByte = lunSetOffset + lmd.rdLatcy2048_4096(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY4096_8192]){
             startByte = lunSetOffset + lmd.rdLatcy4096_8192(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY8192_16384]){
             startByte = lunSetOffset + lmd.rdLatcy8192_16384(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY16384_32768]){
             startByte = lunSetOffset + lmd.rdLatcy16384_32768(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY32768_65536]){
             startByte = lunSetOffset + lmd.rdLatcy32768_65536(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY_GT65536]){
             startByte = lunSetOffset + lmd.rdLatcyGt65536(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_XFRLEN0_2048]){
             startByte = lunSetOffset + lmd.xfrLen0_2048(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_XFRLEN2048_4096]){
             startByte = lunSetOffset + lmd.xfrLen2048_4096(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_XFRLEN4096_8192]){
             startByte = lunSetOffset + lmd.xfrLen4096_8192(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_XFRLEN8192_16384]){
             startByte = lunSetOffset + lmd.xfrLen8192_16384(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_XFRLEN16384_32768]){
             startByte = lunSetOffset + lmd.xfrLen16384_32768(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_XFRLEN32768_65536]){
             startByte = lunSetOffset + lmd.xfrLen32768_65536(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_XFRLEN65536_131072]){
             startByte = lunSetOffset + lmd.xfrLen65536_131072(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_XFRLEN131072_262144]){
             startByte = lunSetOffset + lmd.xfrLen131072_262144(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_XFRLEN_GT262144]){
             startByte = lunSetOffset + lmd.xfrLenGt262144(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_FUAS]){
             startByte = lunSetOffset + lmd.fuas(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_TOTALIO]){
             // Totals come from two recursive reads, passing constants as name indices as lunRates
             // does.
             metricData = lunMetric(logRecord, L_HOSTREADS, requestedLun, totLuns, totContrls);
             metricData = metricData + lunMetric(logRecord, L_HOSTWRITES, requestedLun, totLuns, totContrls);
         } else if (nameIndx == lunMet[L_CACHPGSACCESSED]){
             metricData = lunMetric(logRecord, L_CACHPGSREAD, requestedLun, totLuns, totContrls);
             metricData = metricData + lunMetric(logRecord, L_CACHPGSWRITTEN, requestedLun, totLuns, totContrls);
         } else if (nameIndx == lunMet[L_TOTLGICBLKS]){
             metricData = lunMetric(logRecord, L_LGICBLKSREAD, requestedLun, totLuns, totContrls);
             metricData = metricData + lunMetric(logRecord, L_LGICBLKSWRIT, requestedLun, totLuns, totContrls);
         } else if (nameIndx == lunMet[L_WRTLATCY65536_130S]){
             startByte = lunSetOffset + lmd.wrtLatcy65536_130S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY131S_261S]){
             startByte = lunSetOffset + lmd.wrtLatcy131_261S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY262S_523S]){
             startByte = lunSetOffset + lmd.wrtLatcy262_523S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY524S_1047S]){
             startByte = lunSetOffset + lmd.wrtLatcy524_1047S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY1048S_2095S]){
             startByte = lunSetOffset + lmd.wrtLatcy1048_2095S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY1048S_2095S]){
             startByte = lunSetOffset + lmd.wrtLatcy1048_2095S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY2096S_4191S]){
             startByte = lunSetOffset + lmd.wrtLatcy2096_4191S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY4192S_8383S]){
             startByte = lunSetOffset + lmd.wrtLatcy4192_8383S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCY8384S_16767S]){
             startByte = lunSetOffset + lmd.wrtLatcy8384_16767S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_WRTLATCYGT16768S]){
             startByte = lunSetOffset + lmd.wrtLatcyGt16768S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY65536_130S]){
             startByte = lunSetOffset + lmd.rdLatcy65536_130S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY131S_261S]){
             startByte = lunSetOffset + lmd.rdLatcy131_261S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY262S_523S]){
             startByte = lunSetOffset + lmd.rdLatcy262_523S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY524S_1047S]){
             startByte = lunSetOffset + lmd.rdLatcy524_1047S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY1048S_2095S]){
             startByte = lunSetOffset + lmd.rdLatcy1048_2095S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY1048S_2095S]){
             startByte = lunSetOffset + lmd.rdLatcy1048_2095S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY2096S_4191S]){
             startByte = lunSetOffset + lmd.rdLatcy2096_4191S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY4192S_8383S]){
             startByte = lunSetOffset + lmd.rdLatcy4192_8383S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCY8384S_16767S]){
             startByte = lunSetOffset + lmd.rdLatcy8384_16767S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == lunMet[L_RDLATCYGT16768S]){
             startByte = lunSetOffset + lmd.rdLatcyGt16768S(OFFSET);
             metricData = read4Bytes(logRecord,startByte);
         }

         return(metricData);
     }

/** lunStartingOffset method returns the offset to the requested
 *  lun data, or zero if the lun was not found.
 *  @param logRecord
 *  @param requestedLun is the lun number requested
 *  @param totLuns total number of luns
 *  @param totContrls
 */

     private int lunStartingOffset(byte [] logRecord, int requestedLun, int totLuns, int totContrls){

         // Record layout walked here: header, device metric set, then per controller an opaque set
         // and a disk set, then the chain of LUN sets.
         int lunMetLen;
         int recHeaderLen = 0;

         int lunNum = ERROR;

         boolean lunFound = false;
         int recLen   = logRecord.length;                   //Get the length of currentRec array

         //
         //  Get the initial offset and record length
         //

         int devMetLen;
         int opaqMetLen;

         try {

             // The device set starts after the header with its own length field; the opaque set
             // follows and also starts with its length.
             recHeaderLen = CBitOps.getInt(logRecord,PL_HEADERLENOFFSET,STARTBIT,PL_HEADERLENOFFSET,STOPBIT);
             int devMetOffset = recHeaderLen;
             devMetLen = CBitOps.getInt(logRecord, devMetOffset, STARTBIT, devMetOffset + BYTEINCR2, STOPBIT);
             int opaqMetSetOffset = recHeaderLen + devMetLen;
             opaqMetLen = CBitOps.getInt(logRecord, opaqMetSetOffset, STARTBIT, opaqMetSetOffset + BYTEINCR2, STOPBIT);
         }
         catch(Exception e){

             GTrace.trace(this,0x20000001,"PerfMetric:lunStartingOffset:bad record length error\n" + e);
             return(ZERO);
         }

         // The disk set's stored length is increased by BYTE4 to get the full distance to the next
         // set.
         int diskMetSetOffset = recHeaderLen + devMetLen + opaqMetLen;

         if (diskMetSetOffset + 3 < recLen){

             int diskMetSetLen;
             int recOffset;

             try {
                 diskMetSetLen = CBitOps.getInt(logRecord, diskMetSetOffset, STARTBIT,
                         diskMetSetOffset + BYTEINCR4, STOPBIT) + BYTE4;
             }
             catch(Exception e) {

                 GTrace.trace(this, 0x20000001, "PerfMetric:lunStartingOffset:bad record" +
                                   " length error at offset:\n" + diskMetSetOffset + "\n" + e );
                 return (ZERO);
             }

             int lunSetOffset;

             if (totContrls == 1){

                 // With one controller the LUN sets start right after its disk set.
                 lunSetOffset = diskMetSetOffset + diskMetSetLen;

             } else {

                 recOffset = diskMetSetOffset + diskMetSetLen;

                 for (int i = 1; i < totContrls; i++) {

                     // Each further controller's opaque set is skipped using the first
                     // controller's opaque length, then its disk set using its own length field
                     // plus BYTE4.
                     diskMetSetOffset = recOffset + opaqMetLen;

                     if (diskMetSetOffset + 3 < recLen) {

                         try {
                             diskMetSetLen = CBitOps.getInt(logRecord, diskMetSetOffset, STARTBIT,
                                     diskMetSetOffset + BYTEINCR4, STOPBIT) + BYTE4;

                         }
                         catch(Exception e) {

                             GTrace.trace(this, 0x20000001, "PerfMetric:lunStartingOffset:bad record"+
                                         " length after " + i + " controllers data\n" +
                                         "diskMetSetOffset:" + diskMetSetOffset + "\n" +
                                         "record length:" + recLen + "\n" + e );
                             return (ZERO);
                         }
                     } else {

                         GTrace.trace(this, 0x20000001, "PerfMetric:lunStartingOffset:bad record" +
                                     " length after " + i + " controllers data\n" +
                                     "diskSetOffset:" + (diskMetSetOffset + 3) + "\n" +
                                     "record length:" + recLen );
                         return (ZERO);
                     }

                     recOffset = diskMetSetOffset + diskMetSetLen;
                 }

                 lunSetOffset = recOffset;
             }

             //
             //  Loop through each lun until a match is found
             //

             for (int i = 0; i < totLuns; i++) {

                 // LUN sets are chained: each starts with its length and holds the LUN number at
                 // offset 2, and a non-matching set is skipped by its length. Example: 80-byte
                 // sets at 1000 for LUNs 0, 2 and 7 put LUN 7 at 1160.
                 if (checkOffset(logRecord.length,lunSetOffset + ONE) == false){

                     return(ZERO);
                 }

                 lunMetLen = 0;

                 try {

                     lunMetLen = CBitOps.getInt(logRecord, lunSetOffset, STARTBIT, lunSetOffset + BYTEINCR2, STOPBIT);
                 }
                 catch(Exception e){

                     GTrace.trace(this,0x20000001,"PerfMetric:lunStartingOffset:bad record length at offset: " +
                                                        lunSetOffset + "\n" + e);
                     return(ZERO);
                 }

                 int lunNumOffset = lunSetOffset + 2;

                 if (checkOffset(logRecord.length, lunNumOffset + 1) == false) {

                     return (ZERO);
                 }

                 try {

                     lunNum = CBitOps.getInt(logRecord, lunNumOffset, STARTBIT, lunNumOffset + BYTEINCR2, STOPBIT);
                 }
                 catch(Exception e){

                     GTrace.trace(this,0x20000001,"PerfMetric:lunStartingOffset:bad record length at offset: " +
                                    lunNumOffset + "\n" + e);
                     return(ZERO);
                 }

                 if (lunNum == requestedLun){

                      lunFound = true;
                      break;

                 } else {

                     lunSetOffset = lunSetOffset + lunMetLen;
                 }
             }

             if (lunFound == false){

                  // Zero doubles as the not-found signal for every caller.
                  return(ZERO);
             }

             return (lunSetOffset);

         } else {

             GTrace.trace(this,0x20000001,"PerfMetric:lunStartingOffset:bad record length ");
             return(ZERO);
         }
     }

/** diskMetric returns the value of the requested disk metric.
 * @param logRecord - record to read from
 * @param nameIndx is an integer representing
 * the metric requested.
 * @param componentID - disk being investigated
 * @param totCntls
 * @param pvd
 * @return metric value.
 */

     private int diskMetric(byte [] logRecord, int nameIndx, String componentID, int totCntls, PerfVersionDefs pvd){

         // Finds the start of the first controller's opaque set, header length plus device set
         // length, and lets PerfMechMetric locate the disk by its name string across the
         // controllers; its FRU result is copied into diskFRUFound for diskInterval.
         int metricData = 0;
         int devMetLen;

         PerfMechMetric pmm = new PerfMechMetric(pvd);

         int devMetOffset;
         
         try {
             devMetOffset = CBitOps.getInt(logRecord,PL_HEADERLENOFFSET,STARTBIT,PL_HEADERLENOFFSET,STOPBIT);
         }
         catch(Exception e){

             GTrace.trace(this,0x20000001,
             "PerfMetric:diskMetric:bad record length for device metrics length at offset 0\n" + e);
             return(ZERO);
         }

         if (devMetOffset < logRecord.length){

             try {

                 devMetLen = CBitOps.getInt(logRecord, devMetOffset, STARTBIT, devMetOffset + BYTEINCR2, STOPBIT);
             }
             catch(Exception e) {

                 GTrace.trace(this, 0x20000001, "PerfMetric:diskMetric:bad record length for "+
                                    "device metrics length at offset 0\n" + e);
                 return (ZERO);
             }
         }
         else {

             GTrace.trace(this,0x20000001,
             "PerfMetric:diskMetric:bad record length for device metrics length at offset " + devMetOffset);
             return(ZERO);
         }

         int devOpaqMetOffset = devMetOffset + devMetLen;

         metricData = pmm.diskCmds(logRecord, devOpaqMetOffset, componentID, nameIndx, totCntls);

         if (pmm.diskFRUFound() == false){

           diskFRUFound = false;
         } else {

           diskFRUFound = true;
         }

         return(metricData);
     }


/** opaqueMetric returns the value of the requested controller (opaque) metric.
 * @param logRecord - log record byte array
 * @param devOpMetSetOffset - offset of the controller data
 * @param nameIndx is an integer representing
 * the metric requested.
 * @return metric value.
 */

     private int opaqueMetric(byte [] logRecord,
                                         int devOpMetSetOffset,
                                         int nameIndx)
     {

         int metricData = 0;

         int startByte = ZERO;

         // A zero offset means cntrlStartingOffset did not find the controller.
         if (devOpMetSetOffset == ZERO) {

             return(ZERO);
         }

         // The fixed offsets within the controller set do not follow index order.
         if (nameIndx == omd.cntlMet[MAKESPCINVOCS]){
             startByte = devOpMetSetOffset + MAKESPCINVOCSOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[R6R6RELOCBYMAKESPC]){
             startByte = devOpMetSetOffset + R6R6RELOCBYMAKESPCOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[R1R1RELOCBYMAKESPC]){
             startByte = devOpMetSetOffset + R1R1RELOCBYMAKESPCOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[R6R1RELOCBYMAKESPC]){
             startByte = devOpMetSetOffset + R6R1RELOCBYMAKESPCOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[R1R6RELOCBYMAKESPC]){
             startByte = devOpMetSetOffset + R1R6RELOCBYMAKESPCOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[R1NEWWRT]){
             startByte = devOpMetSetOffset + R1NEWWRTOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[R1WRTINPLACE]){
             startByte = devOpMetSetOffset + R1WRTINPLACEOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[R6WRTINPLACE]){
             startByte = devOpMetSetOffset + R6WRTINPLACEOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[CLUSTRSRLOCATED]){
             startByte = devOpMetSetOffset + CLUSTRSRLOCATEDOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[ONEHRWWS]){
             startByte = devOpMetSetOffset + ONEHRWWSOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[ELEVENHRWWS]){
             startByte = devOpMetSetOffset + ELEVENHRWWSOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[TWENTY4HRWWS]){
             startByte = devOpMetSetOffset + TWENTY4HRWWSOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[R6NEWWRT]){
             startByte = devOpMetSetOffset + R6NEWWRTOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[OPTIMIZEINVOCS]){
             startByte = devOpMetSetOffset + OPTIMIZEINVOCSOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[R6R6RELOCBYOPTIMZ]){
             startByte = devOpMetSetOffset + R6R6RELOCBYOPTIMZOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[R1R1RELOCBYOPTIMZ]){
             startByte = devOpMetSetOffset + R1R1RELOCBYOPTIMZOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[R6R1RELOCBYOPTIMZ]){
             startByte = devOpMetSetOffset + R6R1RELOCBYOPTIMZOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[R1R6RELOCBYOPTIMZ]){
             startByte = devOpMetSetOffset + R1R6RELOCBYOPTIMZOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[JOURNALFORCES]){
             startByte = devOpMetSetOffset + JOURNALFORCESOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[JOURNALFORCEIOS]){
             startByte = devOpMetSetOffset + JOURNALFORCEIOSOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[RBUILDSCOMPLETE]){
             startByte = devOpMetSetOffset + RBUILDSCOMPLETEOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         } else if (nameIndx == omd.cntlMet[CACHPGSPOSTBYWRITECACHE]){
             startByte = devOpMetSetOffset + CACHPGSPOSTBYWRITECACHEOFFSET;
             metricData = read4Bytes(logRecord,startByte);
         }

         return(metricData);
     }

/** cntrlStartingOffset method returns the starting offset in the log record
 *  for the controller data, or zero if the controller was not found.
 *  @param logRecord
 *  @param reqCntrl is the requested controller number
 *  @param totCntls total controllers.
 */

     private int cntrlStartingOffset(byte [] logRecord, int reqCntrl, int totCntls){

         // Walks controller by controller from the first opaque set; the controller number sits at
         // CONTRLNUMOFFSET within each. Returns the offset of the matching opaque set, which
         // opaqueMetric adds its fixed offsets to, or 0 when none matches.
         boolean cntrlFound = false;

         int devMetSetLen;
         int opaqMetSetLen;
         int recHeaderLen = 0;
         int cntrlNum = ERROR;
         int cntrlNumOffset = 0;
         int devOpMetSetOffset = 0;

         int recLen = logRecord.length;

         //   Skip header

         int devMetOffset;

         try{
             recHeaderLen = CBitOps.getInt(logRecord,PL_HEADERLENOFFSET,STARTBIT,PL_HEADERLENOFFSET,STOPBIT);
         }
         catch(Exception e){

             GTrace.trace(this,0x20000001,
             "PerfMetric:cntrlStartingOffset:bad record length for device metrics length at offset 0\n" + e);
             return(ZERO);
         }

         devMetOffset = recHeaderLen;

         if (devMetOffset < recLen){

             try {

                 devMetSetLen = CBitOps.getInt(logRecord, devMetOffset, STARTBIT,
                         devMetOffset + BYTEINCR2, STOPBIT);

                 devOpMetSetOffset = recHeaderLen + devMetSetLen;
             }
             catch(Exception e) {

                 GTrace.trace(this, 0x20000001, "PerfMetric:cntrlStartingOffset:bad record" +
                                   " length for device metrics length at offset " + devMetOffset + "\n" + e);
                 return (ZERO);
             }
         } else {

             GTrace.trace(this,0x20000001,
             "PerfMetric:cntrlStartingOffset:bad record length for device metrics length at offset " + devMetOffset);
             return(ZERO);
         }

         //  Loop through each controller until a match is found

         for (int i = 0; i < totCntls; i++){

             //  Get the lengths

             if (devOpMetSetOffset >= recLen){

                 GTrace.trace(this,0x20000001,
                  "PerfMetric:cntrlStartingOffset:bad record length for opaque metrics length at offset " + devOpMetSetOffset);
                 return(ZERO);
             }

             try{
                 opaqMetSetLen = CBitOps.getInt(logRecord,devOpMetSetOffset,STARTBIT,devOpMetSetOffset + BYTEINCR2,STOPBIT);
             }
             catch(Exception e){

                 GTrace.trace(this,0x20000001,
                 "PerfMetric:cntrlStartingOffset:bad record length for opaque metrics length at offset " + devOpMetSetOffset + "\n" + e);
                 return(ZERO);
             }

             cntrlNumOffset = devOpMetSetOffset + CONTRLNUMOFFSET;

             if (cntrlNumOffset >= recLen){

                 GTrace.trace(this,0x20000001,
                 "PerfMetric:cntrlStartingOffset:bad record length for controller number at offset " + cntrlNumOffset);
                 return(ZERO);
             }

             try {

                 cntrlNum = CBitOps.getInt(logRecord, cntrlNumOffset, STARTBIT, cntrlNumOffset, STOPBIT);
             }
             catch(Exception e){

                 GTrace.trace(this,0x20000001,
                 "PerfMetric:cntrlStartingOffset:bad record length for controller number at offset " + cntrlNumOffset + "\n" + e);
                 return(ZERO);
             }

            if (cntrlNum == reqCntrl){

                 cntrlFound = true;
                 
                 break;
                 
             } else {

                 // A non-matching controller is skipped using its own opaque length, then its disk
                 // set length plus BYTE4.
                 int diskMetSetOffset = devOpMetSetOffset + opaqMetSetLen;

                 if (diskMetSetOffset + 3 < recLen) {

                     try {
                         devMetSetLen = CBitOps.getInt(logRecord, diskMetSetOffset, STARTBIT,
                                 diskMetSetOffset + BYTEINCR4, STOPBIT) + BYTE4;

                         devOpMetSetOffset = diskMetSetOffset + devMetSetLen;

                     } catch (Exception e) {

                         GTrace.trace(this, 0x20000001, "PerfMetric:cntrlStartingOffset:bad record" +
                                     " length at offset " + diskMetSetOffset + "\n" + e );
                         return (ZERO);
                     }
                 } else {

                     GTrace.trace(this, 0x20000001, "PerfMetric:cntrlStartingOffset:bad record" +
                                       " length after " + i + " controllers data" );
                     return (ZERO);
                 }
             }
         }

         if (cntrlFound == false){

              return(ZERO);
         }

             return (devOpMetSetOffset);
     }

/** read4Bytes method returns the integer value of a number represented by four
 *  bytes beginning at the offset passed in.
 * @param buf - record buffer
 * @param offset - offset of the data
 */

     private int read4Bytes(byte [] buf, int offset){

         int mdata = ZERO;

         // The last of the four bytes must lie inside the buffer: with 100 bytes, offset 96 is
         // read and 97 gives 0. Zero also comes back on a read error, so a genuine 0 looks the
         // same as a failure.
         if (checkOffset(buf.length, offset + 3) == true) {

            try {
                    mdata = CBitOps.getInt(buf,offset, STARTBIT, offset + BYTEINCR4, STOPBIT);
            }
            catch(Exception e){

                 GTrace.trace(this,0x20000001,
                 "PerfMetric:read4Bytes:offset: " + offset +
                 ", is greater " + "than buffer length: " + buf.length + "\n" + e);
                 return(ZERO);
            }

         } else {

             GTrace.trace(this,0x10000001,"PerfMetric:read4Bytes:offset: " + offset +
             ", is greater than" + " buffer length: " + buf.length);
         }

         return (mdata);
     }

/** read4BytesLong method returns the long value of a number represented by four
 *  bytes beginning at the offset passed in.
 * @param buf - record buffer
 * @param offset - offset of the data
 */

     private long read4BytesLong(byte [] buf, int offset){

         long ldata = ZERO;

         if (checkOffset(buf.length, offset + 3) == true) {

             try {

                 ldata = CBitOps.getLong(buf, offset, offset + BYTEINCR4);
             }
             catch (Exception e){

                 GTrace.trace(this,0x20000001,"PerfMetric:read4BytesLong:offset: " + offset +
                 ", is " + "greater than buffer length: " + buf.length + "\n" + e);
                 return (ZERO);
             }
         }

         return (ldata);
     }

/** checkOffset method determines if the offset makes sense (i.e. exists within the buffer)
 *  true is returned if offset falls within the array, false, otherwise.
 *  @param bufLen is the record length
 *  @param offset is the offset to the data
 */

     private boolean checkOffset(int bufLen, int offset){

         // True when offset is a valid index into a buffer of bufLen bytes.
         if (offset < bufLen) {

             return(true);
         } else {

             return(false);
         }
     }

/** genSeries returns a Vector containing generated data points for the specified uid
 * @param catIndex
 * @param namIndexV
 * @param dateRange
 * @param componentV
 * @param compressionFactor
 */

     public Vector genSeries(int catIndex, Vector namIndexV, Date [] dateRange,
                       Vector componentV, int compressionFactor){

          //Build a generated series for the period between the oldest date
          //and the current date.

         int lastValue;
         // Generated points are DEFAULTINTERVAL seconds apart, multiplied by the compression
         // factor so the series shortens accordingly.
         int currentValue;
         int type;
         int pollInterval = DEFAULTINTERVAL;    //sec
         // Points are compressionFactor poll intervals apart; a factor below 1 is one interval.
         long seriesInterval = pollInterval * (long) Math.max(compressionFactor, 1);
         int nameIndx;
         int startValue;

         MetData md;

         long beginTime = dateRange[START].getTime();
         long finalTime = dateRange[END].getTime();
         long timePoint;

         // Uses the same provisional headers as log data, so the series are filled and converted
         // the same way.
         Vector mainV = initMainVectors(catIndex,namIndexV,dateRange,
                                         componentV,compressionFactor,
                                         pollInterval);

         Vector seriesV;

         boolean slopeUp = true;

         MetricHeader mh;

         // count is shared by all series and never reset, so each series continues the slope
         // pattern where the previous one stopped.
         int count = 0;

         int mainVsize = mainV.size();

         for ( int met = 0; met < mainVsize; met++){    //1st main loop

             try {

                 seriesV = (Vector)mainV.remove(met);

                 mh = (MetricHeader)seriesV.elementAt(0);

                 nameIndx = Integer.parseInt(mh.getName());

                 // Each series starts at 100 times one more than its name index: index 2 starts at
                 // 300.
                 startValue = (nameIndx + 1) * 100;

                 type = mh.componentType();

                 timePoint = beginTime;

                 md = new MetData(new Date(timePoint),startValue);

                 seriesV.addElement(md);                     //Write first data point

                 lastValue = startValue;

                 timePoint = timePoint + seriesInterval * MS;
             }
             catch(OutOfMemoryError ome){

                 GTrace.trace(this,0x20000001,"PerfMetric:genSeries:mainV loop count: " +
                                                     met + "\n" + ome);
                 return(mainV);
             }
             catch(Exception e){

                 GTrace.trace(this,0x20000001,"PerfMetric:genSeries:mainV loop count: " +
                                                     met + "\n" + e);
                 return(mainV);
             }

             while (timePoint <= finalTime) {

                 // slopeUp starts true and toggles whenever count is a multiple of 12, including
                 // 0, so the first series begins by falling.
                 if(count % 12 == 0){       //change the slope every 12 intervals

                     if (slopeUp == true){

                         slopeUp = false;
                     } else {

                         slopeUp = true;
                     }
                 }

                 switch (type) {

                     case   0:

                         // The header's type equals catIndex, so here catIndex is 0 and both
                         // rising steps add (nameIndx + 1) * 10; while falling, every third count
                         // holds the value.
                         if (slopeUp == true){

                             if (count % 3 == 0){

                                 currentValue = lastValue + (nameIndx + 1) * 10;

                             } else {

                                 currentValue = lastValue + (nameIndx + 1) * 10 * (catIndex + 1);
                             }

                         } else {

                             if (count % 3 == 0){

                                 currentValue = lastValue;

                             } else {

                                 currentValue = lastValue - (nameIndx + 1) * 10 * (catIndex + 1);

                                 //Don't use negative values

                                 if (currentValue < 0){

                                     // Values are clamped at 0 and the slope turns upward.
                                     currentValue = 0;
                                     slopeUp = true;
                                 }
                             }
                         }

                         break;

                     case   1:

                         // LUN series step by 50 and hold on every third count.
                         if (slopeUp == true){

                             if (count % 3 == 0){

                                 currentValue = lastValue;

                             } else {

                                 currentValue = lastValue + 50;
                             }

                         } else {

                             if (count % 3 == 0){

                                 currentValue = lastValue;

                             } else {

                                  currentValue = lastValue - 50;

                                 //  Don't use negative values

                                 if (currentValue < 0){

                                     currentValue = 0;
                                     slopeUp = true;
                                 }
                             }
                         }
                         
                         break;

                     case   2:

                         // Disk series step by 100 on every point.
                         if (slopeUp == true){

                               currentValue = lastValue + 100;

                         } else {

                               currentValue = lastValue - 100;

                             //Don't use negative values

                             if (currentValue < 0){

                                 currentValue = 0;
                                 slopeUp = true;
                             }
                         }

                         break;

                     case   3:

                         // Category 3 series step by 10 and are clamped between 0 and 100.
                         if (slopeUp == true){

                               currentValue = lastValue + 10;

                         } else {

                               currentValue = lastValue - 10;
                         }

                         //Don't use percentages > 100

                         if (currentValue >= 100){

                             currentValue = 100;
                             slopeUp = false;
                         }

                         //Don't use negative values

                         if (currentValue < 0){

                             currentValue = 0;
                             slopeUp = true;
                         }

                         break;

                     default:

                         // Categories 4 to 6 only rise, by 100 per point.
                         currentValue = lastValue + 100;
                 }

                 md = new MetData(new Date(timePoint),currentValue);

                 seriesV.addElement(md);                     //Write data

                 timePoint = timePoint + seriesInterval * MS;

                 lastValue = currentValue;

                 count++;
             }

             // Reinserted at its index so the component-major order is kept.
             mainV.add(met,seriesV);
         }

         mainV = convertHeaders(mainV);

         return(mainV);
     }

/** class PerfLunCompare compares the lun arrays found in
 *  each record and determines if a lun has been deleted or readded with
 *  the same number but with a different unique id.
 */

     private class PerfLunCompare implements MetricConstants {

         /**
          * Name index tables of the outer request, used to map array metrics to their LUN
          * counterparts.
          */
         private  int[] arrayMetIndex;
         private  int[] lunMetIndex;

         /**
          * Controller and LUN counts from both records; newPreviousIntervalData needs the previous
          * ones to walk the previous record.
          */
         private  int   currentCntlCount;
         private  int   currentLunCount;
         private  int   previousCntlCount;
         private  int   previousLunCount;

         /**
          * LUN numbers present in the previous record that are missing from the current one or
          * carry a different id.
          */
         private  ArrayList resetLunList;

         private  byte []  previousRecord = new byte[ZERO];
         private  byte []  currentRecord = new byte[ZERO];

         /**
          * True when the current record has fewer LUNs or any previous LUN is missing or changed
          * id.
          */
         private  boolean lunWasReset;


     /** Constructor for the PerfLunCompare class.
      *
      */

         private PerfLunCompare(byte [] previousLogRecord, byte [] currentLogRecord,
                                int [] arrayNameIndex, int [] lunNameIndex){

             // All comparison work happens in the constructor; afterwards the object is only
             // queried.
             currentRecord = currentLogRecord;
             previousRecord = previousLogRecord;
             arrayMetIndex = arrayNameIndex;
             lunMetIndex = lunNameIndex;

             //  Perform lun existance comparisons here

             checkForReset();

         }

     /** checkForReset determines if the luns found in the
      * previousRecord array are different than those found in the
      * currentRecord array.
      */

         private void checkForReset(){

             int curLogRev = 0;
             int prevLogRev = 0;
             int startOffset = 0;

             // The counts stay 0 if reading fails partway.
             lunWasReset = false;

             currentCntlCount = 0;
             currentLunCount = 0;
             previousCntlCount = 0;
             previousLunCount = 0;

             try {

                 curLogRev = CBitOps.getInt(currentRecord,PL_SWVEROFFSET,STARTBIT,PL_SWVEROFFSET,STOPBIT);
                 prevLogRev = CBitOps.getInt(previousRecord,PL_SWVEROFFSET,STARTBIT,PL_SWVEROFFSET,STOPBIT);

                 // Each record's own revision selects its header layout, so each record's counts
                 // come from its own header.
                 PerfVersionDefs pvdCur = new PerfVersionDefs(curLogRev);
                 PerfVersionDefs pvdPrev = new PerfVersionDefs(prevLogRev);

                 startOffset = pvdPrev.plNumLunsOffset();
                 previousLunCount = CBitOps.getInt(previousRecord,startOffset,STARTBIT,startOffset + BYTEINCR2,STOPBIT);

                 startOffset = pvdPrev.plNumCntrlOffset();
                 previousCntlCount = CBitOps.getInt(previousRecord,startOffset,STARTBIT,startOffset,STOPBIT);

                 startOffset = pvdCur.plNumLunsOffset();
                 currentLunCount = CBitOps.getInt(currentRecord,startOffset,STARTBIT,startOffset + BYTEINCR2,STOPBIT);

                 startOffset = pvdCur.plNumCntrlOffset();
                 currentCntlCount = CBitOps.getInt(currentRecord,startOffset,STARTBIT,startOffset,STOPBIT);
             }
             catch(Exception e){

                 GTrace.trace(this,0x20000001,"PerfMetric:checkForReset:error reading record\n" +
                                            e);
             }

             // A drop in the LUN count alone marks a reset.
             if (currentLunCount < previousLunCount){

                 //  Luns have been removed

                 lunWasReset = true;
             }

             // Builds [LUN number, unique id] tables for both records and compares them.
             long [][] currentLunList = lunsIds(currentRecord, currentLunCount, currentCntlCount, curLogRev);
             long [][] previousLunList = lunsIds(previousRecord, previousLunCount, previousCntlCount, prevLogRev);

             compareLunLists(currentLunList, previousLunList);
         }

     /** lunsIds method returns an array containing the lun numbers
      *  and lun unique ids logged in the record.
      */

         private long [][] lunsIds(byte [] logRecord, int totLuns, int totCntls, int perfVer){

             // Each row holds a LUN number and its unique id; every cell starts at ERROR, so rows
             // never reached stay -1.
             final int NUMCOLUMNS = 2;

             int lunNum = ERROR;
             int lunMetLen = 0;
             int recHeaderLen = 0;

             // Returned when the record cannot be walked at all: a single [-1, -1] row.
             long [][] emptyList = {{ERROR,ERROR}};

             long [][] lunsIdsList = new long[totLuns][NUMCOLUMNS];

             for (int i = 0; i < totLuns; i++){

                 for (int j = 0; j < NUMCOLUMNS; j++){

                     lunsIdsList[i][j] = ERROR;
                 }
             }

             int devMetLen;
             int opaqMetLen;

             try {

                 recHeaderLen = CBitOps.getInt(logRecord,PL_HEADERLENOFFSET,STARTBIT,PL_HEADERLENOFFSET,STOPBIT);
                 int devMetOffset = recHeaderLen;
                 devMetLen = CBitOps.getInt(logRecord, devMetOffset, STARTBIT, devMetOffset + BYTEINCR2, STOPBIT);
                 int opaqMetSetOffset = recHeaderLen + devMetLen;
                 opaqMetLen = CBitOps.getInt(logRecord, opaqMetSetOffset, STARTBIT, opaqMetSetOffset + BYTEINCR2, STOPBIT);
             }
             catch(Exception e){

                 GTrace.trace(this,0x20000001,"PerfMetric:lunsIds:bad record length\n" + e);
                 return(emptyList);
             }

             int diskMetSetOffset = recHeaderLen + devMetLen + opaqMetLen;

             if (diskMetSetOffset + 3 < logRecord.length){

                 int diskMetSetLen;
                 int recOffset;

                 try {
                     diskMetSetLen = CBitOps.getInt(logRecord, diskMetSetOffset, STARTBIT,
                             diskMetSetOffset + BYTEINCR4, STOPBIT) + BYTE4;
                 }
                 catch(Exception e) {

                     GTrace.trace(this, 0x20000001, "PerfMetric:lunsIds:bad record" +
                                       " length\n" + e );
                     return (emptyList);
                 }

                 int lunSetOffset;

                 if (totCntls == 1){

                     lunSetOffset = diskMetSetOffset + diskMetSetLen;

                 } else {

                     // Same controller walk as lunStartingOffset.
                     recOffset = diskMetSetOffset + diskMetSetLen;

                     for (int i = 1; i < totCntls; i++) {

                         diskMetSetOffset = recOffset + opaqMetLen;

                         if (diskMetSetOffset + 3 < logRecord.length) {

                             try {
                                 diskMetSetLen = CBitOps.getInt(logRecord, diskMetSetOffset, STARTBIT,
                                         diskMetSetOffset + BYTEINCR4, STOPBIT) + BYTE4;
                                 recOffset = diskMetSetOffset + diskMetSetLen;
                             }
                             catch(Exception e) {

                                 GTrace.trace(this, 0x20000001, "PerfMetric:lunsIds:bad record" +
                                             " length after " + i + " controllers data\n" +
                                             "diskSetOffset:" + (diskMetSetOffset + 3) + "\n" +
                                             "record length:" + logRecord.length + "\n" + e );
                                 return (emptyList);
                             }
                         } else {

                             GTrace.trace(this, 0x20000001, "PerfMetric:lunsIds:bad record" +
                                         " length after " + i + " controllers data\n" +
                                         "diskSetOffset:" + (diskMetSetOffset + 3) + "\n" +
                                         "record length:" + logRecord.length );
                             // When the record ends early, the rows read so far are returned.
                             return (lunsIdsList);

                         }
                     }

                     lunSetOffset = recOffset;
                 }

                 //
                 //  Loop through each lun
                 //

                 for (int i = 0; i < totLuns; i++) {

                     if (checkOffset(logRecord.length, lunSetOffset + ONE) == false) {

                         return (lunsIdsList);
                     }

                     lunMetLen = 0;

                     try {

                         lunMetLen = CBitOps.getInt(logRecord, lunSetOffset, STARTBIT, lunSetOffset + BYTEINCR2, STOPBIT);
                     }
                     catch(Exception e){

                         GTrace.trace(this,0x20000001,"PerfMetric:lunsIds:bad record length after " +
                                                            i + " luns\n" + e);
                         return(emptyList);
                     }
                     
                     int lunNumOffset = lunSetOffset + 2;

                     if (checkOffset(logRecord.length, lunNumOffset + 1) == false) {

                         return (lunsIdsList);
                     }

                     try {

                         lunsIdsList[i][ZERO] = CBitOps.getInt(logRecord, lunNumOffset, STARTBIT, lunNumOffset + BYTEINCR2, STOPBIT);
                     }
                     catch(Exception e){

                         GTrace.trace(this,0x20000001,"PerfMetric:lunsIds:bad record length after " +
                                                            i + " luns\n" + "at offset " + lunNumOffset + e);
                         return(lunsIdsList);
                     }

                     //  Get the unique ID if logrev > 2

                     if (perfVer > 2){

                         // The unique id is read where lunUniqueId reads it, using the outer
                         // request's lmd; logs of revision 2 or older keep -1 ids, so only missing
                         // LUNs count as reset.
                         int startByte = lunSetOffset + lmd.timeBasis(OFFSET);
                         int stopByte  = startByte + lmd.timeBasisLength() - 1;

                         if (stopByte + 1 > logRecord.length){

                             return(lunsIdsList);
                         }

                         try {

                             lunsIdsList[i][ONE] = CBitOps.getLong(logRecord, startByte, stopByte);
                         }
                         catch(Exception e){

                             GTrace.trace(this,0x20000001,"PerfMetric:lunsIds:bad record length after " +
                                              i + " luns\n" + "for lun id at offset " + lunNumOffset + e);
                             return(lunsIdsList);
                         }
                     }
                     
                     lunSetOffset = lunSetOffset + lunMetLen;
                 }
             } else {

                 GTrace.trace(this,0x20000001,"PerfMetric:lunsIds:bad record length ");
                 return(emptyList);
             }

             return(lunsIdsList);
         }

 /** compareLunLists method determines if the lun list from the previous
  *  record is different from that of the current record.
  *  @param currentLuns is the list of luns from the current perf record processed
  *  @param previousLuns is the list of luns from the previous perf record processed
  */

     private void compareLunLists(long [][] currentLuns, long [][] previousLuns){

         // Each previous LUN is looked up by number in the current list and listed if missing or
         // carrying a different id. Example: previous LUN 3 id A and LUN 5 id B against current
         // LUN 3 id A and LUN 5 id C lists 5; LUNs new in the current record are ignored.
         boolean lunExists = false;
         boolean resetFound = false;

         resetLunList = new ArrayList();

         for (int i = 0; i < previousLuns.length; i++){

             lunExists = false;

             boolean resetLun = false;

             for (int j = 0; j < currentLuns.length; j++){

                 if (previousLuns[i][ZERO] == currentLuns[j][ZERO]){

                     lunExists = true;

                     if (previousLuns[i][ONE] != currentLuns[j][ONE]){

                         resetLun = true;

                     }

                     break;
                 }
             }

             if (lunExists == false || resetLun == true){

                 resetFound = true;

                 int lunNum = (int)previousLuns[i][ZERO];

                 try {

                     resetLunList.add(new Integer(lunNum));
                 }
                 catch(OutOfMemoryError ome){

                     GTrace.trace(this,0x20000001,"PerfLunCompare:compareLunLists"
                                   + ome);
                 }
                 catch(Exception e){

                     GTrace.trace(this,0x20000001,"PerfLunCompare:compareLunLists"
                                   + e);
                 }
             }
         }

         if (resetFound == true){

             lunWasReset = true;
         }

     }

 /** lunsDeleted returns true if a lun of the previous record
  *  was removed or reset in the current record.
  */

     private boolean lunsDeleted(){

         return(lunWasReset);
     }

 /** newPreviousIntervalData returns the previous interval data reduced by the
  *  data of the removed or reset luns for the specified array metric.
  * @param nameIndex
  * @param previousInterval
  */

     private int newPreviousIntervalData(int nameIndex, int previousInterval){

         // Maps the array metric to its LUN counterpart and subtracts every listed LUN's value in
         // the previous record from the baseline. Example: baseline 1000 with listed LUNs holding
         // 200 and 150 gives 650. A metric with no counterpart yields 0.
         int lun;
         int deletedLunData = 0;

         int lunNameIndex = convertArrayNameIndex(nameIndex);

         if (lunNameIndex == ERROR){

             return(ZERO);
         }

         for (int i = 0; i < resetLunList.size(); i++){

             Integer lunNum = (Integer)resetLunList.get(i);

             lun = lunNum.intValue();

             //  Add all data for this lun to the deletedLunData variable

             if (lunNameIndex != lunMetIndex[L_READTHPUT] &&
                 lunNameIndex != lunMetIndex[L_WRITETHPUT] &&
                 lunNameIndex != lunMetIndex[L_TOTALTHPUT] &&
                 lunNameIndex != lunMetIndex[L_LGICBLKSRDTHPUT] &&
                 lunNameIndex != lunMetIndex[L_MBYTESRDTHPUT] &&
                 lunNameIndex != lunMetIndex[L_LGICBLKSWRTHPUT] &&
                 lunNameIndex != lunMetIndex[L_MBYTESWRTHPUT] &&
                 lunNameIndex != lunMetIndex[L_LGICBLKSTOTTHPUT] &&
                 lunNameIndex != lunMetIndex[L_MBYTESTOTTHPUT]){

                 // Rate metrics are summed through lunRates so their underlying counters are
                 // subtracted, matching the counter baselines stored for array rates.
                 deletedLunData = deletedLunData +
                                   lunMetric(previousRecord,lunNameIndex, lun, previousLunCount, previousCntlCount);

             } else {

                 deletedLunData = deletedLunData +
                                   lunRates(previousRecord,lunNameIndex, lun, previousLunCount, previousCntlCount);
             }
         }

         return(previousInterval - deletedLunData);
     }

 /** convertArrayNameIndex returns the lun name index for the
  *  array name index passed in, or -1 if there is none.
  * @param nameIndex
  */

     private int convertArrayNameIndex(int nameIndex){

         // One-to-one table from array name indices to LUN name indices; metrics with no LUN
         // counterpart, such as cache sizes and working sets, fall through to ERROR.
         int lunIndex;

         if (nameIndex == arrayMetIndex[A_READTHPUT]){
             lunIndex = lunMetIndex[L_READTHPUT];
         } else if (nameIndex == arrayMetIndex[A_WRITETHPUT]){
             lunIndex = lunMetIndex[L_WRITETHPUT];
         } else if (nameIndex == arrayMetIndex[A_TOTALTHPUT]){
             lunIndex = lunMetIndex[L_TOTALTHPUT];
         } else if (nameIndex == arrayMetIndex[A_HOSTREADS]){
             lunIndex = lunMetIndex[L_HOSTREADS];
         } else if (nameIndex == arrayMetIndex[A_HOSTWRITES]){
             lunIndex = lunMetIndex[L_HOSTWRITES];
         } else if (nameIndex == arrayMetIndex[A_TOTALIO]){
             lunIndex = lunMetIndex[L_TOTALIO];
         } else if (nameIndex == arrayMetIndex[A_LGICBLKSREAD]){
             lunIndex = lunMetIndex[L_LGICBLKSREAD];
         } else if (nameIndex == arrayMetIndex[A_LGICBLKSWRIT]){
             lunIndex = lunMetIndex[L_LGICBLKSWRIT];
         } else if (nameIndex == arrayMetIndex[A_TOTLGICBLKS]){
             lunIndex = lunMetIndex[L_TOTLGICBLKS];
         } else if (nameIndex == arrayMetIndex[A_LGICBLKSRDTHPUT]){
             lunIndex = lunMetIndex[L_LGICBLKSRDTHPUT];
         } else if (nameIndex == arrayMetIndex[A_LGICBLKSWRTHPUT]){
             lunIndex = lunMetIndex[L_LGICBLKSWRTHPUT];
         } else if (nameIndex == arrayMetIndex[A_LGICBLKSTOTTHPUT]){
             lunIndex = lunMetIndex[L_LGICBLKSTOTTHPUT];
         } else if (nameIndex == arrayMetIndex[A_MBYTESRDTHPUT]){
             lunIndex = lunMetIndex[L_MBYTESRDTHPUT];
         } else if (nameIndex == arrayMetIndex[A_MBYTESWRTHPUT]){
             lunIndex = lunMetIndex[L_MBYTESWRTHPUT];
         } else if (nameIndex == arrayMetIndex[A_MBYTESTOTTHPUT]){
             lunIndex = lunMetIndex[L_MBYTESTOTTHPUT];
         } else if (nameIndex == arrayMetIndex[A_READCACHEHIT]){
             lunIndex = lunMetIndex[L_READCACHEHIT];
         } else if (nameIndex == arrayMetIndex[A_WRITCACHEHIT]){
             lunIndex = lunMetIndex[L_WRITCACHEHIT];
         } else if (nameIndex == arrayMetIndex[A_CACHPGSREAD]){
             lunIndex = lunMetIndex[L_CACHPGSREAD];
         } else if (nameIndex == arrayMetIndex[A_CACHPGSWRITTEN]){
             lunIndex = lunMetIndex[L_CACHPGSWRITTEN];
         } else if (nameIndex == arrayMetIndex[A_CACHPGSACCESSED]){
             lunIndex = lunMetIndex[L_CACHPGSACCESSED];
         } else if (nameIndex == arrayMetIndex[A_RAID1CAP]){
             lunIndex = lunMetIndex[L_RAID1ALLOC];
         } else if (nameIndex == arrayMetIndex[A_RAID6CAP]){
             lunIndex = lunMetIndex[L_RAID6ALLOC];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY0_256]){
             lunIndex = lunMetIndex[L_WRTLATCY0_256];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY256_512]){
             lunIndex = lunMetIndex[L_WRTLATCY256_512];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY512_1024]){
             lunIndex = lunMetIndex[L_WRTLATCY512_1024];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY1024_2048]){
             lunIndex = lunMetIndex[L_WRTLATCY1024_2048];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY2048_4096]){
             lunIndex = lunMetIndex[L_WRTLATCY2048_4096];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY4096_8192]){
             lunIndex = lunMetIndex[L_WRTLATCY4096_8192];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY8192_16384]){
             lunIndex = lunMetIndex[L_WRTLATCY8192_16384];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY16384_32768]){
             lunIndex = lunMetIndex[L_WRTLATCY16384_32768];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY32768_65536]){
             lunIndex = lunMetIndex[L_WRTLATCY32768_65536];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY_GT65536]){
             lunIndex = lunMetIndex[L_WRTLATCY_GT65536];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY0_256]){
             lunIndex = lunMetIndex[L_RDLATCY0_256];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY256_512]){
             lunIndex = lunMetIndex[L_RDLATCY256_512];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY512_1024]){
             lunIndex = lunMetIndex[L_RDLATCY512_1024];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY1024_2048]){
             lunIndex = lunMetIndex[L_RDLATCY1024_2048];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY2048_4096]){
             lunIndex = lunMetIndex[L_RDLATCY2048_4096];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY4096_8192]){
             lunIndex = lunMetIndex[L_RDLATCY4096_8192];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY8192_16384]){
             lunIndex = lunMetIndex[L_RDLATCY8192_16384];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY16384_32768]){
             lunIndex = lunMetIndex[L_RDLATCY16384_32768];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY32768_65536]){
             lunIndex = lunMetIndex[L_RDLATCY32768_65536];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY_GT65536]){
             lunIndex = lunMetIndex[L_RDLATCY_GT65536];
         } else if (nameIndex == arrayMetIndex[A_XFRLEN0_2048]){
             lunIndex = lunMetIndex[L_XFRLEN0_2048];
         } else if (nameIndex == arrayMetIndex[A_XFRLEN2048_4096]){
             lunIndex = lunMetIndex[L_XFRLEN2048_4096];
         } else if (nameIndex == arrayMetIndex[A_XFRLEN4096_8192]){
             lunIndex = lunMetIndex[L_XFRLEN4096_8192];
         } else if (nameIndex == arrayMetIndex[A_XFRLEN8192_16384]){
             lunIndex = lunMetIndex[L_XFRLEN8192_16384];
         } else if (nameIndex == arrayMetIndex[A_XFRLEN16384_32768]){
             lunIndex = lunMetIndex[L_XFRLEN16384_32768];
         } else if (nameIndex == arrayMetIndex[A_XFRLEN32768_65536]){
             lunIndex = lunMetIndex[L_XFRLEN32768_65536];
         } else if (nameIndex == arrayMetIndex[A_XFRLEN65536_131072]){
             lunIndex = lunMetIndex[L_XFRLEN65536_131072];
         } else if (nameIndex == arrayMetIndex[A_XFRLEN131072_262144]){
             lunIndex = lunMetIndex[L_XFRLEN131072_262144];
         } else if (nameIndex == arrayMetIndex[A_XFRLEN_GT262144]){
             lunIndex = lunMetIndex[L_XFRLEN_GT262144];
         } else if (nameIndex == arrayMetIndex[A_FUAS]){
             lunIndex = lunMetIndex[L_FUAS];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY65536_130S]){
             lunIndex = lunMetIndex[L_WRTLATCY65536_130S];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY131S_261S]){
             lunIndex = lunMetIndex[L_WRTLATCY131S_261S];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY262S_523S]){
             lunIndex = lunMetIndex[L_WRTLATCY262S_523S];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY524S_1047S]){
             lunIndex = lunMetIndex[L_WRTLATCY524S_1047S];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY1048S_2095S]){
             lunIndex = lunMetIndex[L_WRTLATCY1048S_2095S];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY2096S_4191S]){
             lunIndex = lunMetIndex[L_WRTLATCY2096S_4191S];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY4192S_8383S]){
             lunIndex = lunMetIndex[L_WRTLATCY4192S_8383S];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCY8384S_16767S]){
             lunIndex = lunMetIndex[L_WRTLATCY8384S_16767S];
         } else if (nameIndex == arrayMetIndex[A_WRTLATCYGT16768S]){
             lunIndex = lunMetIndex[L_WRTLATCYGT16768S];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY65536_130S]){
             lunIndex = lunMetIndex[L_RDLATCY65536_130S];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY131S_261S]){
             lunIndex = lunMetIndex[L_RDLATCY131S_261S];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY262S_523S]){
             lunIndex = lunMetIndex[L_RDLATCY262S_523S];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY524S_1047S]){
             lunIndex = lunMetIndex[L_RDLATCY524S_1047S];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY1048S_2095S]){
             lunIndex = lunMetIndex[L_RDLATCY1048S_2095S];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY2096S_4191S]){
             lunIndex = lunMetIndex[L_RDLATCY2096S_4191S];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY4192S_8383S]){
             lunIndex = lunMetIndex[L_RDLATCY4192S_8383S];
         } else if (nameIndex == arrayMetIndex[A_RDLATCY8384S_16767S]){
             lunIndex = lunMetIndex[L_RDLATCY8384S_16767S];
         } else if (nameIndex == arrayMetIndex[A_RDLATCYGT16768S]){
             lunIndex = lunMetIndex[L_RDLATCYGT16768S];
         } else {

             lunIndex = ERROR;
         }

         return(lunIndex);
     }
 }

}
