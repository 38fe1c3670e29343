package com.hp.PanDevice.PerfDB;

import com.hp.PanDevice.EventLog.PerfLogAccess;
import com.hp.PanDevice.EventLog.PerfLogMgr;
import com.hp.PanDevice.EventLog.PortStatistics;
import com.hp.PanDevice.EventLog.PortStatisticsFormat;
import com.hp.PanDevice.EventLog.PortStatisticsLogHeader;
import com.hp.PanDevice.EventLog.PortStatisticsPage4;
import com.hp.PanUtils.GTrace;

import java.io.File;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Finds the port FRU ids of one category in the last record of the newest readable log file inside
 * a date range, walking back one day at a time.
 */
public class PortStatisticsComponents {

  /**
   *  Retrieve device component (Front-End and/or Back-End) part numbers.
   *
   *  @param <code>UID</code> is the unique identifier for the device.
   *  <p><code>range[]</code> is a 2 element array indicating the Date
   *  range for the file retrieval process.</p>
   *  <p><code>categoryName</code> is an int specifying the category of the
   *  port component name(s) requested (FE, BE, etc.).</p>
   *  @return  Vector containing component name(s) or empty Vector if no name(s)
   *   could be found for the specified category.
   */
  public Vector currentComponents(String UID, java.util.Date[] range,
                                  int categoryName) {

    // Create a PerfLogMgr instance using the PortStatisticsLog
    // file name.
    PerfLogMgr plm = new PerfLogMgr("portStatistics.log");

    // Create a PortStatistics instance.
    PortStatistics ps = new PortStatistics();

    PortStatisticsLogHeader logHeader = null;
    PortStatisticsPage4 psp4 = null;
    PortStatisticsFormat psf = null;

    // range[0] is the oldest bound and range[1] the newest. The search starts at the newest date
    // and works backwards.
    Date oldestDate = range[0];
    Date latestDate = range[1];

    // Don't create dir if it doesn't exist.
    boolean createDir = false;

    // Search on current date before returning.
    boolean search = true;

    // For returning component names to caller.
    Vector components = new Vector(4);

    // Used for Null returns.
    Vector noComponents = new Vector();

    final int DECREMENTHRS = -24;
    Calendar cal = Calendar.getInstance();

    GTrace.trace(this, 8,
      "PortStatisticsComponents:currentComponents:entry");


    // The loop ends only through a return. The first file whose last record can be read decides
    // the result, even when that result is empty.
    while (search) {

      long latestTime = latestDate.getTime();
      String logPathName = plm.buildFullPathname(UID, latestTime,
        createDir);
      File logFile = new File(logPathName);

      if (logFile.exists() && logFile.canRead()) {
        // open file etc...
        PerfLogAccess pla = new PerfLogAccess(logFile);
        if (pla.logOpen("r")) {
          // Get the last record.
          byte[] lastRec = pla.lastRecord();
          // Only the last record is used, so the file is closed before it is parsed.
          pla.logClose();
          if (lastRec != null) {
            // Load the data for processing.
            ps.extractLogDataAndHeader(lastRec);
            logHeader = ps.getPortStatisticsLogHeader();
            psp4 = ps.getPortStatisticsPage();
            // A missing logHeader or psp4 is treated as a record that was
            // cut off prematurely.  Return 'no records' to caller.
            if (logHeader == null) {
              GTrace.trace(this, 0x20000008,
                "PortStatisticsComponents:currentComponents():" +
                "Premature end of record in file: "+ logFile);
              // A damaged record ends the search with an empty result. Older files are not tried.
              return noComponents;
            }

            // If the version (rev) of the software that wrote this file is
            // not supported by the software reading/processing this file,
            // return 'no records' to the caller.
            if (!ps.isValidSoftwareRevision(logHeader.getSoftwareRevision())) {
              GTrace.trace(this, 0x30000008,
                "PortStatisticsComponents:currentComponents():" +
                "The performance log version in file:\n"+ logFile
                + " is not supported by this version of the software");
              return noComponents;
            }
            if (psp4 == null) {
              GTrace.trace(this, 0x20000008,
                "PortStatisticsComponents:currentComponents():" +
                "Premature end of record while searching"+
                "\nfor port metrics in file:\n"+ logFile);
              return noComponents;
            }
            // A null FRU id on any port discards the ids already collected and returns the empty
            // vector.
            for (int i=0; i<psp4.getPortCount(); i++) {
              psf = psp4.getPortStatisticsFormat(i);
              String portFRUId = psf.getPortFRUId();
              // Check the port FRU names for existence.
              if (portFRUId == null)
                return noComponents;
              // Retrieve and validate the component name.
              switch (categoryName) {
                // Category 3 collects ids containing ".H" and category 4 collects ids containing
                // ".J". Any other category collects nothing.
                case 3:
                  // Front-end will always be this.
                  if (portFRUId.indexOf(".H") != -1) {
                    components.addElement(portFRUId);
                  }
                  break;
               case 4:
                  // Back-end will always be this.
                  if (portFRUId.indexOf(".J") != -1) {
                    components.addElement(portFRUId);
                  }
                 break;
                default:
              }
            }
          // Returned even when empty, so earlier files are never consulted once one file has been
          // parsed.
          return components;
          }
          else {
		// Only a null last record falls through to the previous day's file.
		GTrace.trace(this, 0x20000008,
		  "PortStatisticsComponents:currentComponents:lastrec returned"+
		  "null\n"+logPathName);
	  }
        }
      }
   
      // Get potential file previous to currently tested one.
      cal.setTime(latestDate);
      // Keeps the time of day. For example, with a range from the 8th at 12:00 to the 10th at
      // 09:00, the search tries the 10th, the 9th and the 8th, each at 09:00.
      cal.add(Calendar.HOUR, DECREMENTHRS);
      latestDate = cal.getTime();

      // Look only to the oldest day recorded and not before; the day files' names sort by day.
      if (plm.buildFullPathname(UID, latestDate.getTime(), createDir).compareTo(
          plm.buildFullPathname(UID, oldestDate.getTime(), createDir)) < 0) {
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.FULL,
            DateFormat.FULL);
        GTrace.trace(this, 8, 
          "PortStatisticsComponents:currentComponents():no files " +
          "exist for the requested date range or the files cannot be " +
          "read. \n"+
          "Device ID: "+ UID + "\n"+
          "Date range " + df.format(range[0]) + " to \n"
          + df.format(range[1]));
          return noComponents;
        }
      }
      
      return noComponents;
  }
}
