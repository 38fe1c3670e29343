package com.hp.PanDevice.PerfDB;

import com.hp.PanDevice.EventLog.PerfLogMgr;
import com.hp.PanDevice.EventLog.PortStatistics;
import com.hp.PanDevice.EventLog.PortStatisticsFormat;
import com.hp.PanDevice.EventLog.PortStatisticsPage4;
import com.hp.PanDevice.EventLog.PortStatisticsSet;
import com.hp.PanUtils.GTrace;

import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * <p>Package-level PortStatistics class for encapsulating performance
 * metrics information.  The metric names are looked up once in the
 * properties file resources (property keys and string keys) via the
 * getPropertyName() method, based on the software revision of the
 * performance log.</p>
 */

class PortStatisticsMetrics {

    // Constants --------------------------------------------------------------

    /** Name of the properties file containing the performance metric names. */
    private final String perfMetResource 
      = "com/hp/PanDevice/PerfDB/perfMetResource";
    
    /** Used to access the properties file resources. */
    private ResourceBundle resourceBundle = null;

    /** Software revision of the performance log being queried. */
    private int swRevision = -1;
    
    // Front-end
    /** A 2-dimensional array holding property "key" names for the performance
      * metrics. */
    private String[][] metricPrpStringKeys_FE = null;
    /** A 2-dimensional array holding the metric's default name.  Used if the
      * lookup of a metric name from the metricPrpStringKeys_FE fails. */
    private String[][] metricDefaultNames_FE = null;
    /** A 2-dimensional array of performance metrics property names.
      * Each member array holds:<br>
      * <p> Index[n][0]: metric name.<br>
      * Index[n][1]: metric units.</p>
      * */
    private String[][] metricDefinitions_FE = null;
    /** A vector containing the string values of the performance metric names
      * from the metricDefinitions_FE table.  The ordering of the elements is
      * the same as the order of the original table. */
    private Vector metricNames_FE = null;

    // Back-end
    /** A 2-dimensional array holding property "key" names for the performance
      * metrics. */
    private String[][] metricPrpStringKeys_BE = null;
    /** A 2-dimensional array holding the metric's default name.  Used if the
      * lookup of a metric name from the metricPrpStringKeys_BE fails. */
    private String[][] metricDefaultNames_BE = null;
    /** A 2-dimensional array of performance metrics property names.
      * Each member array holds:<br>
      * <p> Index[n][0]: metric name.<br>
      * Index[n][1]: metric units.</p>
      * */
    private String[][] metricDefinitions_BE = null;
    /** A vector containing the string values of the performance metric names
      * from the metricDefinitions_BE table.  The ordering of the elements is
      * the same as the order of the original table. */
    private Vector metricNames_BE = null;

    /** PortStatisticsMetrics is a package-level class. */
    PortStatisticsMetrics(String UID) {

        // Attempt to connect to the properties file containing the performance
        // metric names.
        try {
            // If the bundle is missing, every table stays null. Both getters then return null for
            // categories 3 and 4.
            resourceBundle = ResourceBundle.getBundle(perfMetResource,
                Locale.getDefault());
        }
        catch( MissingResourceException mre ){
            GTrace.trace(this, 0x30000001,
                "PortStatisticsMetrics:Unable to access the\n"
                + perfMetResource + ".properties file." );
            // Returns before the revision is read, so swRevision stays -1.
            return;
        }

        // The order of these steps matters. The revision selects the key tables, the keys drive
        // the definitions, and the definitions drive the name vectors.
        setSoftwareRevision(UID);

        // Set the metric Property Name key strings.
        setMetricPrpStringKeys();

        // Set the access to the metric Names.
        setMetricDefinitions();

        // Create a vector of metric names.
        setMetricNames();
    }

    /** Set the software revision.
      * <p> This is <i>important</i>, as the metric tables are selected
      * based on the revision number of the performance log.
      * </p>
      * @param  UID is the unique identifier for the device whose performance
      *   log files are examined.  The revision of the newest file is used,
      *   or that of the oldest file if no newest date is known.
      */
    private void setSoftwareRevision(String UID) {

        // Create a PerfLogMgr instance using PortStatisticsLog.
        PerfLogMgr plm = new PerfLogMgr("portStatistics.log");

        // The newest date is preferred so that the tables match the most recently written log
        // format.
        Date[] range = plm.fileDateRange(UID);

         if (range[1] != null) {
            // Use the revision of the log at the END of the date range.
            swRevision = plm.perfRev(UID, range[1], "sw");
         }
         else if (range[0] != null) {
             // If we can't figure out the end of the range,
             // use the start date instead.
             swRevision = plm.perfRev(UID, range[0], "sw");
         }
         else {
             // No dates known; swRevision stays at -1.
             GTrace.trace(this, 0x20000001,
                 "PortStatisticsMetrics:getSoftwareRevision():range[] is null");
         }
        GTrace.trace(this, 1, "PortStatisticsMetrics:" +
            "getSoftwareRevision():swRevision: " +
            Integer.toString(swRevision));
    }

    /** Set the metric Property Name key string arrays for the current
      * software revision.
      * <p>These strings are the keys used to find the metric string name
      * in the properties resources.
      *
      * Example use:<br>
      *    String key = metricPrpStringKeys_FE[0][0];<br>
      *    This would be set to "P_LOSSOFSIGNAL" and<br>
      *    String key = metricPrpStringKeys_FE[0][1];<br>
      *    would be set to "NOUNITS".<br>
      *
      * These keys are then used to retrieve the metric string name from
      * the perfMetResource properties file located in the constructor.
      */
    private void setMetricPrpStringKeys() {

        String[][] prpStringKeys;
        // Only revisions 1 and 2 fill the tables. Any other value, including -1, leaves the keys
        // null. setMetricDefinitions then returns early, and setMetricNames ends in its catch with
        // the name vectors null.
        switch (swRevision) {
            // Rev 1.
            case 1:
                prpStringKeys = new String[][] {
                    {"P_LOSSOFSIGNAL", "NOUNITS"},
                    {"P_LOSSOFSYNC", "NOUNITS"},
                    {"P_INVALIDTRANSMISSIONWORD", "NOUNITS"},
                    {"P_INVALIDCRC", "NOUNITS"},
                    {"P_LINKFAILURE", "NOUNITS"},
                    {"P_PRIMITIVESEQUENCE", "NOUNITS"},
                    {"P_DISCARDEDFRAME", "NOUNITS"},
                    {"P_PROTOCOLERROR", "NOUNITS"}
                };
                // In revision 1 the front-end and back-end fields share the same 8-row array
                // instances. Changing a row through one field changes it for the other.
                metricPrpStringKeys_FE = prpStringKeys ;
                metricPrpStringKeys_BE = prpStringKeys ;

                // Default names if properties retrieval fails.
                String[][] defaultNames = new String[][] {
                    {"Loss of Signal Count", ""},
                    {"Loss of Sync Count",  ""},
                    {"Invalid Transmission Word Count", ""},
                    {"Invalid CRC Count", ""},
                    {"Link Failure Count", ""},
                    {"Primitive Sequence Count", ""},
                    {"Discarded Frame Count", ""},
                    {"Protocol Error Count", ""}
                };
                // Each default row must line up with the key row at the same index.
                // setMetricDefinitions reads both tables with one index, so a shorter default
                // table throws inside its try block and leaves the definitions partly filled.
                metricDefaultNames_FE = defaultNames ;
                metricDefaultNames_BE = defaultNames ;
                break;

            // Rev 2.
            case 2:
                // Front-end port keys.
                String[][] fe_prpStrings_rev_2 = new String[][] {
                    {"P_LOSSOFSIGNAL", "NOUNITS"},
                    {"P_LOSSOFSYNC", "NOUNITS"},
                    {"P_INVALIDTRANSMISSIONWORD", "NOUNITS"},
                    {"P_INVALIDCRC", "NOUNITS"},
                    {"P_LINKFAILURE", "NOUNITS"},
                    {"P_PRIMITIVESEQUENCE", "NOUNITS"},
                    {"P_DISCARDEDFRAME", "NOUNITS"},
                    {"P_PROTOCOLERROR", "NOUNITS"},

                    // Additional front-end metrics.
                    {"P_COMMANDFRAMESRECEIVED", "NOUNITS"},
                    {"P_COMMANDABORTSRECEIVED", "NOUNITS"},
                    {"P_QUEUEFULLSTATUSESSENT", "NOUNITS"}
                };
                // In revision 2 the front-end table has 11 rows and the back-end table has 9. Row
                // 8 differs between them: command frames received for front-end, commands timed
                // out for back-end. getPortMetric mirrors this through its category switch.
                metricPrpStringKeys_FE = fe_prpStrings_rev_2 ;

                // Back-end port keys.
                String[][] be_prpStrings_rev_2 = new String[][] {
                    {"P_LOSSOFSIGNAL", "NOUNITS"},
                    {"P_LOSSOFSYNC", "NOUNITS"},
                    {"P_INVALIDTRANSMISSIONWORD", "NOUNITS"},
                    {"P_INVALIDCRC", "NOUNITS"},
                    {"P_LINKFAILURE", "NOUNITS"},
                    {"P_PRIMITIVESEQUENCE", "NOUNITS"},
                    {"P_DISCARDEDFRAME", "NOUNITS"},
                    {"P_PROTOCOLERROR", "NOUNITS"},

                    // Additional back-end metric.
                    {"P_COMMANDSTIMEDOUT", "NOUNITS"}
                };
                // Row order here is the nameIndex order that getPortMetric expects.
                metricPrpStringKeys_BE = be_prpStrings_rev_2 ;

                // Default names if the above string lookups fail.
                String[][] fe_defaultNames_rev_2 = new String[][] {
                   {"Loss of Signal Count", ""},
                   {"Loss of Sync Count", ""},
                   {"Invalid Transmission Word Count", ""},
                   {"Invalid CRC Count", ""},
                   {"Link Failure Count", ""},
                   {"Primitive Sequence Count", ""},
                   {"Discarded Frame Count", ""},
                   {"Protocol Error Count", ""},
                   {"Command Frames Received", ""},
                   {"Command Aborts Received", ""},
                   {"Queue Full Statuses Sent", ""}
                };
                metricDefaultNames_FE = fe_defaultNames_rev_2 ;

                String[][] be_defaultNames_rev_2 = new String[][] {
                   {"Loss of Signal Count", ""},
                   {"Loss of Sync Count", ""},
                   {"Invalid Transmission Word Count", ""},
                   {"Invalid CRC Count", ""},
                   {"Link Failure Count", ""},
                   {"Primitive Sequence Count", ""},
                   {"Discarded Frame Count", ""},
                   {"Protocol Error Count", ""},
                   {"Commands Timed Out", ""}
                };
                // As with the front-end, each default row must line up with the key row at the
                // same index.
                metricDefaultNames_BE = be_defaultNames_rev_2 ;

                break;

            // Unknown revisions leave every key and default table null.
            default:
        }
    }

    /** Get the value from the properties file.
      * @param  <code>keyValue</code> is the key to the value to find in the
      *   properties file.
      * @param  <code>defaultString</code> is returned if the key is missing.
      * @return String containing the key's matching value from the locale
      * specific resource properties file located by the constructor.
      */
    private String getPropertyName(String keyValue, String defaultString) {

        String localeValue;

        try {
            // resourceBundle is non-null here, because the constructor returns before this chain
            // runs when the bundle is missing.
            localeValue = resourceBundle.getString( keyValue );
        }
        catch( MissingResourceException mre ){
            GTrace.trace( this, 0x30000001,
                "PortStatisticsMetrics:getPropName:Unable to retrieve\n"
                + keyValue + "from the" + perfMetResource + ".properties "
                + "file.\nReturning default string: " + defaultString);
            // A missing units key "NOUNITS" therefore yields the empty default, so the units
            // column is "" rather than null.
            return defaultString;
        }
        
        return localeValue;
    }

    /** Create table containing value of each metric's string property value.
      */
    private void setMetricDefinitions() {

        // Guard against incomplete string keys.
        if ((metricPrpStringKeys_FE == null) ||
            (metricPrpStringKeys_BE == null) )
            return;

        // Row i must be the metric that getPortMetric returns for nameIndex i, in two columns.
        try {
            /* The index into these tables must sequentially
             * correspond with the actual port metric sequence.
             */
            metricDefinitions_FE =
                new String[metricPrpStringKeys_FE.length][2];
            //  Member array[0] contains the name of the metric.
            //  Member array[1] contains the units of the metric.

            metricDefinitions_BE =
                new String[metricPrpStringKeys_BE.length][2];
            //  Member array[0] contains the name of the metric.
            //  Member array[1] contains the units of the metric.

            // Populate each array member with property name and units.
            // Front-end
            for (int i = 0; i < metricPrpStringKeys_FE.length; i++) {
                metricDefinitions_FE[i][0] = getPropertyName(
                    metricPrpStringKeys_FE[i][0], metricDefaultNames_FE[i][0]);
                metricDefinitions_FE[i][1] = getPropertyName(
                    metricPrpStringKeys_FE[i][1], metricDefaultNames_FE[i][1]);
            }

            // Back-end
            for (int i = 0; i < metricPrpStringKeys_BE.length; i++) {
                metricDefinitions_BE[i][0] = getPropertyName(
                    metricPrpStringKeys_BE[i][0], metricDefaultNames_BE[i][0]);
                metricDefinitions_BE[i][1] = getPropertyName(
                    metricPrpStringKeys_BE[i][1], metricDefaultNames_BE[i][1]);
            }
        }
        catch (OutOfMemoryError ome) {
            // After a caught failure the tables may be partly filled. For example, the front-end
            // table can be complete while back-end rows are still null.
            GTrace.trace( this, 0x30000001,
                "PortStatisticsMetrics:setMetricDefinitions()\n" + ome);
        }
        catch (Exception e) {
            // Another unexpected error.
            GTrace.trace( this, 0x30000001,
                "PortStatisticsMetrics:setMetricDefinitions()\n" + e);
        }
    }

    /** Returns the metric definitions (name and units) for the given
      * category, or null for an unknown category.
      */
    String[][] getMetricDefinitions(int categoryName) {

        // Null for any category other than 3 or 4, and also for 3 or 4 when the tables were not
        // built.
        String[][] metricDefs = null;

        switch (categoryName) {
            case 3:
              metricDefs = metricDefinitions_FE;
              break;
            case 4:
              metricDefs = metricDefinitions_BE;
              break;
           default:
        }

        return metricDefs;
    }

    /** Create vector containing names of each metric.
      */
    private void setMetricNames() {

        try {
            // A null definitions table throws here. The catch below then leaves the name vectors
            // null, or leaves only the back-end vector null if the front-end vector was already
            // created.
            metricNames_FE = new Vector(metricDefinitions_FE.length);
            metricNames_BE = new Vector(metricDefinitions_BE.length);

            // The integer index-form of the metrics has to correspond
            // with the correct port metric.
            // Front-end
            for (int i = 0; i < metricDefinitions_FE.length; i++) {
                // Element i is the name for nameIndex i, matching row i of the definitions.
                metricNames_FE.addElement(metricDefinitions_FE[i][0]);
            }
            // Back-end
            for (int i = 0; i < metricDefinitions_BE.length; i++) {
                metricNames_BE.addElement(metricDefinitions_BE[i][0]);
            }
        }
        catch (OutOfMemoryError ome) {
            GTrace.trace( this, 0x30000001,
                "PortStatisticsMetrics:setMetricNames()\n" + ome);
        }
        catch (Exception e) {
            GTrace.trace( this, 0x30000001,
                "PortStatisticsMetrics:setMetricNames()\n" + e);
        }
    }

    /** Returns vector containing names of each metric.
      */
    Vector getMetricNames(int categoryName) {

        Vector metricNames = null;

        switch (categoryName) {
            case 3:
              metricNames = metricNames_FE;
              break;
            case 4:
              metricNames = metricNames_BE;
              break;
           default:
              // Unlike getMetricDefinitions, an unknown category gets an empty vector rather than
              // null. Categories 3 and 4 can still return null if construction failed.
              metricNames = new Vector(1);
        }

        return metricNames;
    }

    /** Method for providing PortStatistics metrics.
      * <p> Values of <code>nameIndex</code> correspond to the matching
      * getXXXCount() method in the PortStatisticsSet object.
      * @see PortStatisticsSet
      * @param  A PortStatistics instance loaded and valid format checked.
      * @param  The <code>nameIndex</code> indicates the desired metric.
      *   This value must correspond to the metric name order of the
      *   metric definition tables.
      * @param  <code>fruId</code> is the Port FRU ID String form.  This value
      *   is typically retrieved using the PortStatisticsFormat object's
      *   getPortFRUId() method.
      * @param  <code>category</code> is the category of the device whose metric
      *   is required. (FE, BE, etc.)
      * @return  The specified (nameIndex) metric value of interest for the
      *        port passed to this method, or 0 if not found.
      *
      * @see PortStatisticsPage4
      * @see PortStatisticsFormat
      */
    long getPortMetric(PortStatistics portStatistics,
                       int nameIndex, String fruId,
                       int category) {

        // Expects a record whose page was already extracted and checked. The page is used here
        // without a null test.
        PortStatisticsPage4 psp4 = portStatistics.getPortStatisticsPage();
        PortStatisticsFormat psf = null;
        PortStatisticsSet pss = null;

        long metric = 0;
        boolean found = false;

        // The first port whose FRU id equals fruId is used. Later ports with the same id are
        // ignored.
        for (int i=0; i<psp4.getPortCount(); i++) {
            // Get a PortStatisticsFormat holding the current metric
            // information for the port specified by i.

            psf = psp4.getPortStatisticsFormat(i);

            if (psf.getPortFRUId().equals(fruId)) {
                // This is the desired port, so process as necessary.
                // Get the port statistics set from the page 4 data record.
                pss = psf.getPortStatisticsSet();

                // nameIndex values 0 to 7 exist in every revision. Value 8 depends on the
                // category. Values 9 and 10 appear only in the front-end table, but this switch
                // does not check the category for them.
                switch (nameIndex) {
                    /* The following metrics are the base group of 8
                     * metrics common to all revisions.
                     */
                    case 0:
                        metric = pss.getLossOfSignalCount();
                        found = true;
                        break;
                    case 1:
                        metric = pss.getLossOfSyncCount();
                        found = true;
                        break;
                    case 2:
                        metric = pss.getInvalidTransmissionWordCount();
                        found = true;
                        break;
                    case 3:
                        metric = pss.getInvalidCRCCount();
                        found = true;
                        break;
                    case 4:
                        metric = pss.getLinkFailureCount();
                        found = true;
                        break;
                    case 5:
                        metric = pss.getPrimitiveSequenceCount();
                        found = true;
                        break;
                    case 6:
                        metric = pss.getDiscardedFrameCount();
                        found = true;
                        break;
                    case 7:
                        metric = pss.getProtocolErrorCount();
                        found = true;
                        break;

                    /* The following metrics are the additional
                     * rev 2 metrics.
                     */
                    case 8:
                        // This metric appears at index 8 for FE and BE ports,
                        // however the getXXXX() method differs for each type.
                        // Use the category type to select the correct method.
                        switch (category) {
                            case 3:
                                metric = pss.getCommandFramesReceived();
                                found = true;
                                break;
                            case 4:
                                metric = pss.getCommandsTimedOut();
                                found = true;
                                break;
                            default:
                                GTrace.trace( this, 0x30000001,
                                "PortStatisticsMetrics:getPortMetric() " +
                                "unsupported category:" +
                                Integer.toString(category));
                        }
                        // With an unsupported category, found stays false, so the remaining ports
                        // are still scanned and the result stays 0.
                        break;
                    case 9:
                        metric = pss.getCommandAbortsReceived();
                        found = true;
                        break;
                    case 10:
                        metric = pss.getQueueFullStatusesSent();
                        found = true;
                        break;

                    default:
                        // An unknown index also leaves the result at 0.
                        GTrace.trace( this, 0x30000001,
                        "PortStatisticsMetrics:getPortMetric() " +
                        "unsupported nameIndex:" +
                        Integer.toString(nameIndex));
                }
            } // End if (psf.getPortFRUId().equals(fruId))

            // Once the desired metric has been polled, exit loop.
            if (found) break;

        } // for

        // A result of 0 means a real zero count, no matching port, or an unsupported index or
        // category. Callers cannot tell these cases apart.
        return metric;
    }
}
