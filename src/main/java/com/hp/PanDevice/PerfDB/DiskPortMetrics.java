/*
 * Supplies display names, units and per-disk values for the disk-port performance metrics. The
 * constructor loads the perfMetResource bundle and reads the software revision of the device's
 * newest disk-port log. It then picks the key and default-name tables for that revision, resolves
 * each key through the bundle with the default as fallback, and builds the list of metric names.
 * These steps must run in that order, because each one reads the field the step before it filled.
 * Category 6 is the only category that getMetricDefinitions and getMetricNames serve.
 * getDiskPortMetric reads one value for one disk from a parsed record, choosing the log page by
 * metric index.
 */
package com.hp.PanDevice.PerfDB;

import com.hp.PanDevice.EventLog.DiskLogsPage0x2;
import com.hp.PanDevice.EventLog.DiskLogsPage0x3;
import com.hp.PanDevice.EventLog.DiskLogsPage0xd;
import com.hp.PanDevice.EventLog.DiskLogsStatisticData;
import com.hp.PanDevice.EventLog.DiskLogsStatistics;
import com.hp.PanDevice.EventLog.PerfLogMgr;
import com.hp.PanUtils.GTrace;

import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

class DiskPortMetrics
{

    /**
     * Base name of the bundle, resolved against the default locale in the constructor.
     */
    private final String resource = "com/hp/PanDevice/PerfDB/perfMetResource";
    private ResourceBundle resourceBundle;
    /**
     * Stays -1 when no log date is found; only revision 1 has metric tables.
     */
    private int swRevision;
    /**
     * Each row is {metric key, units key}. Row i here, in metricDefaultNames and in
     * metricDefinitions always describes the same metric.
     */
    private String metricPrpStringKeys[][];
    private String metricDefaultNames[][];
    /**
     * Resolved {display name, units} rows, built from the keys with the default names as fallback.
     */
    private String metricDefinitions[][];
    /**
     * Display names taken from column 0 of metricDefinitions, in the same row order.
     */
    private Vector diskPortMetricNames;

    /**
     * If the bundle cannot be loaded, the constructor returns early with every table null and
     * swRevision -1. In that case getMetricDefinitions(6) and getMetricNames(6) both return null.
     */
    DiskPortMetrics(String uid)
    {
        resourceBundle = null;
        swRevision = -1;
        metricPrpStringKeys = null;
        metricDefaultNames = null;
        metricDefinitions = null;
        diskPortMetricNames = null;
        try
        {
            resourceBundle = ResourceBundle.getBundle(resource, Locale.getDefault());
        }
        catch(MissingResourceException mre)
        {
            GTrace.trace(this, 0x30000001, "DiskPortMetrics:Unable to access the\ncom/hp/PanDevice/PerfDB/perfMetResource.properties file.");
            return;
        }
        setSoftwareRevision(uid);
        setMetricPrpStringKeys();
        setMetricDefinitions();
        setMetricNames();
    }

    /**
     * Prefers the newest log date, range[1], and falls back to range[0]. When both are null,
     * swRevision stays -1. fileDateRange must return an array of at least two entries.
     */
    private void setSoftwareRevision(String uid)
    {
        PerfLogMgr plm = new PerfLogMgr("diskPortLogs.log");
        Date range[] = plm.fileDateRange(uid);
        if(range[1] != null)
            swRevision = plm.perfRev(uid, range[1], "sw");
        else
        if(range[0] != null)
            swRevision = plm.perfRev(uid, range[0], "sw");
        else
            GTrace.trace(this, 0x20000001, "DiskPortMetrics:getSoftwareRevision():range[] is null");
        // Traced on every path, including when swRevision is still -1.
        GTrace.trace(this, 1, "DiskPortMetrics:getSoftwareRevision():swRevision: " + swRevision);
    }

    private void setMetricPrpStringKeys()
    {
        // Any revision other than 1, including -1, leaves both tables null. setMetricDefinitions
        // then returns at once, and the NullPointerException in setMetricNames is caught and
        // traced, leaving the names null.
        switch(swRevision)
        {
        case 1:
            // Twenty-three rows; the second column is a units key (NOUNITS, MEGABYTES or CELSIUS)
            // that is looked up in the bundle like the name key.
            String prpStringKeys_V1[][] = {
                {
                    "D_LOSSOFSYNC_A", "NOUNITS"
                }, {
                    "D_INVALIDTRANSMISSIONWORD_A", "NOUNITS"
                }, {
                    "D_INVALIDCRC_A", "NOUNITS"
                }, {
                    "D_LINKFAILURE_A", "NOUNITS"
                }, {
                    "D_LOSSOFSYNC_B", "NOUNITS"
                }, {
                    "D_INVALIDTRANSMISSIONWORD_B", "NOUNITS"
                }, {
                    "D_INVALIDCRC_B", "NOUNITS"
                }, {
                    "D_LINKFAILURE_B", "NOUNITS"
                }, {
                    "D_CORRECTEDWRTERRS_DELAY", "NOUNITS"
                }, {
                    "D_CORRECTEDWRTERRS_RETRY", "NOUNITS"
                }, {
                    "D_TOTCORRECTEDWRTERRS", "NOUNITS"
                }, {
                    "D_TOTWRTECCUSED", "NOUNITS"
                }, {
                    "D_TOTMBYTESWRITTEN", "MEGABYTES"
                }, {
                    "D_TOTUNCORRECTEDWRTERRS", "NOUNITS"
                }, {
                    "D_CORRECTEDREADERRS_WO_DELAY", "NOUNITS"
                }, {
                    "D_CORRECTEDREADERRS_DELAY", "NOUNITS"
                }, {
                    "D_CORRECTEDREADERRS_RETRY", "NOUNITS"
                }, {
                    "D_TOTCORRECTEDREADERRS", "NOUNITS"
                }, {
                    "D_TOTREADECCUSED", "NOUNITS"
                }, {
                    "D_TOTMBYTESREAD", "MEGABYTES"
                }, {
                    "D_TOTUNCORRECTEDREADERRS", "NOUNITS"
                }, {
                    "D_TEMPERATURE", "CELSIUS"
                }, {
                    "D_REFERENCETEMPERATURE", "CELSIUS"
                }
            };
            metricPrpStringKeys = prpStringKeys_V1;
            // Fallback texts used when the bundle lacks a key. This table must have the same
            // twenty-three rows in the same order as the key table, because setMetricDefinitions
            // indexes both with one counter; an empty unit means no unit text.
            String defaultNames_V1[][] = {
                {
                    "Port-A Loss of Sync Count", ""
                }, {
                    "Port-A Invalid Transmission Word Count", ""
                }, {
                    "Port-A Invalid CRC Count", ""
                }, {
                    "Port-A Link Failure Count", ""
                }, {
                    "Port-B Loss of Sync Count", ""
                }, {
                    "Port-B Invalid Transmission Word Count", ""
                }, {
                    "Port-B Invalid CRC Count", ""
                }, {
                    "Port-B Link Failure Count", ""
                }, {
                    "Corrected Write Errors With Delay", ""
                }, {
                    "Corrected Write Errors With Retry", ""
                }, {
                    "Total Corrected Write Errors", ""
                }, {
                    "Write ECC Usage", ""
                }, {
                    "Total MBytes Written", "MB"
                }, {
                    "Total Uncorrected Write Errors", ""
                }, {
                    "Corrected Read Errors Without Delay", ""
                }, {
                    "Corrected Read Errors With Delay", ""
                }, {
                    "Corrected Read Errors With Retry", ""
                }, {
                    "Total Corrected Read Errors", ""
                }, {
                    "Read ECC Usage", ""
                }, {
                    "Total MBytes Read", "MB"
                }, {
                    "Total Uncorrected Read Errors", ""
                }, {
                    "Actual Temperature", "Celsius"
                }, {
                    "Maximum Operating Temperature", "Celsius"
                }
            };
            metricDefaultNames = defaultNames_V1;
            break;
        }
    }

    /**
     * Returns the bundle's text for keyName, or defaultString when the key is absent. Each miss is
     * traced, so a bundle missing every key produces two traces per metric.
     */
    private String getPropertyName(String keyName, String defaultString)
    {
        try
        {
            return resourceBundle.getString(keyName);
        }
        catch(MissingResourceException mre)
        {
            GTrace.trace(this, 0x30000001, "DiskPortMetrics:getPropName:Unable to retrieve\n" + keyName + "from the" + resource + ".properties file.\nReturning " + "default string: " + defaultString);
        }
        return defaultString;
    }

    /**
     * Example: row 12, {"D_TOTMBYTESWRITTEN", "MEGABYTES"}, has the defaults {"Total MBytes
     * Written", "MB"}. If the bundle holds neither key, metricDefinitions[12] becomes {"Total
     * MBytes Written", "MB"}.
     */
    private void setMetricDefinitions()
    {
        if(metricPrpStringKeys == null)
            return;
        try
        {
            metricDefinitions = new String[metricPrpStringKeys.length][2];
            for(int i = 0; i < metricPrpStringKeys.length; i++)
            {
                metricDefinitions[i][0] = getPropertyName(metricPrpStringKeys[i][0], metricDefaultNames[i][0]);
                metricDefinitions[i][1] = getPropertyName(metricPrpStringKeys[i][1], metricDefaultNames[i][1]);
            }

        }
        catch(OutOfMemoryError ome)
        {
            GTrace.trace(this, 0x30000001, "DiskPortMetrics:setMetricDefinitions()\n" + ome);
        }
        catch(Exception e)
        {
            GTrace.trace(this, 0x30000001, "DiskPortMetrics:setMetricDefinitions()\n" + e);
        }
    }

    /**
     * Category 6 returns the field itself rather than a copy, so a caller that edits it changes
     * this object's table. Any other category returns null.
     */
    String[][] getMetricDefinitions(int categoryName)
    {
        String metricDefs[][] = null;
        switch(categoryName)
        {
        default:
            break;

        case 6:
            metricDefs = metricDefinitions;
            break;
        }
        return metricDefs;
    }

    /**
     * Requires metricDefinitions; when it is null, the length access throws and the catch below
     * leaves diskPortMetricNames null.
     */
    private void setMetricNames()
    {
        try
        {
            diskPortMetricNames = new Vector(metricDefinitions.length);
            for(int i = 0; i < metricDefinitions.length; i++)
                diskPortMetricNames.addElement(metricDefinitions[i][0]);

        }
        catch(OutOfMemoryError ome)
        {
            GTrace.trace(this, 0x30000001, "DiskPortMetrics:setMetricNames()\n" + ome);
        }
        catch(Exception e)
        {
            GTrace.trace(this, 0x30000001, "DiskPortMetrics:setMetricNames()\n" + e);
        }
    }

    /**
     * Unlike getMetricDefinitions, other categories get a new empty Vector rather than null.
     * Category 6 returns the shared Vector, which may still be null.
     */
    Vector getMetricNames(int categoryName)
    {
        Vector metricNames = null;
        switch(categoryName)
        {
        default:
            metricNames = new Vector(1);
            break;

        case 6:
            metricNames = diskPortMetricNames;
            break;
        }
        return metricNames;
    }

    /**
     * Scans the disks in record order for the first whose FRU ID equals fruId. Port-link counts
     * and temperatures come from page 0xd, write counters from page 0x2 and read counters from
     * page 0x3. The result is 0 when no disk matches or nameIndex is unsupported. The record's
     * statistic data must be non-null.
     */
    long getDiskPortMetric(DiskLogsStatistics diskLogStats, int nameIndex, String fruId, int category)
    {
        DiskLogsStatisticData dlsd = diskLogStats.getDiskLogsStatisticData();
        DiskLogsPage0xd dlp0xd = null;
        DiskLogsPage0x2 dlp0x2 = null;
        DiskLogsPage0x3 dlp0x3 = null;
        boolean found = false;
        // Stays 0 unless a matching disk and a supported index are both found.
        long metric = 0L;
        for(int i = 0; i < dlsd.getDiskCount(); i++)
        {
            if(dlsd.getDiskFruID(i).equals(fruId))
            {
                // All three pages of the matched disk are fetched, even though the switch reads
                // only one of them.
                dlp0xd = dlsd.getDiskLogsPage0xd(i);
                dlp0x2 = dlsd.getDiskLogsPage0x2(i);
                dlp0x3 = dlsd.getDiskLogsPage0x3(i);
                switch(nameIndex)
                {
                case MetricConstants.D_LOSSOFSYNC_A:
                    metric = dlp0xd.getLossOfSyncCountPortA();
                    found = true;
                    break;

                case MetricConstants.D_INVALIDTRANSMISSIONWORD_A:
                    metric = dlp0xd.getInvalidTransmissionWordCountPortA();
                    found = true;
                    break;

                case MetricConstants.D_INVALIDCRC_A:
                    metric = dlp0xd.getInvalidCRCCountPortA();
                    found = true;
                    break;

                case MetricConstants.D_LINKFAILURE_A:
                    metric = dlp0xd.getLinkFailureCountPortA();
                    found = true;
                    break;

                case MetricConstants.D_LOSSOFSYNC_B:
                    metric = dlp0xd.getLossOfSyncCountPortB();
                    found = true;
                    break;

                case MetricConstants.D_INVALIDTRANSMISSIONWORD_B:
                    metric = dlp0xd.getInvalidTransmissionWordCountPortB();
                    found = true;
                    break;

                case MetricConstants.D_INVALIDCRC_B:
                    metric = dlp0xd.getInvalidCRCCountPortB();
                    found = true;
                    break;

                case MetricConstants.D_LINKFAILURE_B:
                    metric = dlp0xd.getLinkFailureCountPortB();
                    found = true;
                    break;

                case MetricConstants.D_CORRECTEDWRTERRS_DELAY:
                    metric = dlp0x2.getCorrectedWriteErrorsWithDelay();
                    found = true;
                    break;

                case MetricConstants.D_CORRECTEDWRTERRS_RETRY:
                    metric = dlp0x2.getCorrectedWriteErrorsWithRetry();
                    found = true;
                    break;

                case MetricConstants.D_TOTCORRECTEDWRTERRS:
                    metric = dlp0x2.getTotalCorrectedWriteErrors();
                    found = true;
                    break;

                case MetricConstants.D_TOTWRTECCUSED:
                    metric = dlp0x2.getTotalTimesWriteECCUsed();
                    found = true;
                    break;

                case MetricConstants.D_TOTMBYTESWRITTEN:
                    metric = dlp0x2.getTotalMBytesWritten();
                    found = true;
                    break;

                case MetricConstants.D_TOTUNCORRECTEDWRTERRS:
                    metric = dlp0x2.getTotalUncorrectedWriteErrors();
                    found = true;
                    break;

                case MetricConstants.D_CORRECTEDREADERRS_WO_DELAY:
                    metric = dlp0x3.getCorrectedReadErrorsWithoutDelay();
                    found = true;
                    break;

                case MetricConstants.D_CORRECTEDREADERRS_DELAY:
                    metric = dlp0x3.getCorrectedReadErrorsWithDelay();
                    found = true;
                    break;

                case MetricConstants.D_CORRECTEDREADERRS_RETRY:
                    metric = dlp0x3.getCorrectedReadErrorsWithRetry();
                    found = true;
                    break;

                case MetricConstants.D_TOTCORRECTEDREADERRS:
                    metric = dlp0x3.getTotalCorrectedReadErrors();
                    found = true;
                    break;

                case MetricConstants.D_TOTREADECCUSED:
                    metric = dlp0x3.getTotalTimesReadECCUsed();
                    found = true;
                    break;

                case MetricConstants.D_TOTMBYTESREAD:
                    metric = dlp0x3.getTotalMBytesRead();
                    found = true;
                    break;

                case MetricConstants.D_TOTUNCORRECTEDREADERRS:
                    metric = dlp0x3.getTotalUncorrectedReadErrors();
                    found = true;
                    break;

                case MetricConstants.D_TEMPERATURE:
                    metric = dlp0xd.getTemperatureCelsius();
                    found = true;
                    break;

                case MetricConstants.D_REFERENCETEMPERATURE:
                    metric = dlp0xd.getReferenceTemperatureCelsius();
                    found = true;
                    break;

                // An unknown index leaves found false, so the scan goes on. A trace is written for
                // each disk whose ID matches.
                default:
                    GTrace.trace(this, 0x30000001, "DiskPortMetrics:getDiskPortMetric() unsupported nameIndex:" + nameIndex);
                    break;
                }
            }
            // The scan stops only after a value has been read; a miss on the ID simply moves to
            // the next disk.
            if(found)
                break;
        }

        return metric;
    }
}
