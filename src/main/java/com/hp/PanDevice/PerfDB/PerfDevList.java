/*
 * Keeps one class-wide Vector of PerfDevListElem records, one for each entry in the performance
 * log base directory, plus status flags and timestamps shared by every caller. initList must run
 * first, because refreshDevList and addDev use the Vector without a null check. refreshDevList
 * walks the directory list and finds or appends each device with findUID and addDev. It then
 * writes file paths and dates through updateCurrent and updateOldest and marks the list valid.
 * setDeleteTime and deleteNow schedule log cleanup, and dumpDevList appends a readable snapshot of
 * all this state to a text file.
 */
package com.hp.PanDevice.PerfDB;

import com.hp.PanDevice.EventLog.PerfLogMgr;
import com.hp.PanUtils.ConfigParams.PanConfigParams;
import com.hp.PanUtils.GTrace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/** 
 * Static class (not for instantiation)
 * Tracks available log files for all monitored devices
 *            currently limited to files existing on local disk.
 *            This class will track:
 *              the oldest and newest performance data dates for each device
 *              * this includes all data in all available performance data files*
 *              oldest performance data file 
 *              current (newest) performance data file
 *
 * **** Note: This class is set up as a static data set and accessor functions.
 *             The valid, refresh pending and delete pending flags let callers
 *             avoid processing with a potentially invalid version of this data.
 * 
 */

public class PerfDevList {

    /**
     * Builds the Vector only while the created flag is false. This method does not set that flag
     * itself, so until a caller uses setCreateStatus, a second call replaces the list with an
     * empty one.
     */
    public static void initList () {
        if(!devListCreated) {
            devListV = new Vector(DEVVSIZE);
        }
    }
    /**
     * Appends without looking for an existing entry, so duplicates are possible unless the caller
     * first gets NODEV from findUID. The new element starts with empty paths and null dates.
     */
    public static void addDev(String uniqueID) {
        PerfDevListElem pdl = new PerfDevListElem(uniqueID);

        devListV.addElement(pdl);
    }
    /**
     * Looks up the element by position. A bad index, or any other lookup failure, is traced, marks
     * the whole list invalid and leaves the element untouched.
     */
    public static void updateCurrent(int vectorIndex,
                                     long timeStamp, String logPath) {

        PerfDevListElem pdl = null;

        try {
            pdl = (PerfDevListElem) devListV.elementAt(vectorIndex);
        } catch (ArrayIndexOutOfBoundsException obe) {
            GTrace.trace(null, 0x20000008,"PerfDevList:updateCurrent:elementAt("+vectorIndex+") "+obe);
            setDevListValid(false);
            return;
        } catch (Exception e) {
            GTrace.trace(null, 0x20000008,"PerfDevList:updateCurrent:elementAt("+vectorIndex+") "+e);
            setDevListValid(false);
            return;
        }

        // An empty path means no newest file was found, so the stored newest date is kept. The
        // current path and the class-wide last timestamp are still overwritten.
        if (logPath.length() > 0) {
            pdl.setNewDate(timeStamp);
        }
        pdl.setCurrentFile(logPath);
        setLastTime(timeStamp);
    }
    /**
     * Same lookup and failure handling as updateCurrent, but for the oldest file and both oldest
     * dates. It does not touch the last timestamp.
     */
    public static void updateOldest(int vectorIndex,
                                    long oldTimeStamp, 
                                    long oldAvailableTimeStamp, 
                                    String logPath) {

        PerfDevListElem pdl = null;
        
        try {
            pdl = (PerfDevListElem) devListV.elementAt(vectorIndex);
        } catch (ArrayIndexOutOfBoundsException obe) {
            GTrace.trace(null, 0x20000008,"PerfDevList:updateOldest:elementAt("+vectorIndex+") "+obe);
            setDevListValid(false);
            return;
        } catch (Exception e) {
            GTrace.trace(null, 0x20000008,"PerfDevList:updateOldest:elementAt("+vectorIndex+") "+e);
            setDevListValid(false);
            return;
        }

        // Both dates are written only when a path exists, so timestamps left over from an earlier
        // directory in refreshDevList are ignored whenever this device has no oldest file.
        if (logPath.length() > 0) {
            pdl.setOldDate(oldTimeStamp);
            pdl.setOldAvailableDate(oldAvailableTimeStamp);
        }
        pdl.setOldFile(logPath);
    }
    /**
     * Linear scan that returns the position of the first element whose id equals uniqueID, or
     * NODEV (-1) when none matches. A null Vector yields NOLIST (-2). A null element makes
     * getUniqueID throw, which also yields NODEV, the same value as not found. Example: with ids
     * a, b, c, searching for b returns 1.
     */
    public static int findUID(String uniqueID) {
        int index = -1;
        int devListSize = 0;
    
        String uid = "";

        try {
            devListSize = devListV.size();
        }catch (NullPointerException npe) {
            GTrace.trace(null, 0x20000008,"PerfDevList:findUID:devListV.size() "+npe);
            return(NOLIST);
        }

        for (int i=0;i<devListSize;i++) {
            try {
                uid = ((PerfDevListElem)devListV.elementAt(i)).getUniqueID();
            } catch (NullPointerException npe) {
                GTrace.trace(null, 0x20000008,"PerfDevList:findUID:devListV.elementAt("+i+") "+npe);
                return(NODEV);
            } catch (ArrayIndexOutOfBoundsException obe) {
                GTrace.trace(null, 0x20000008,"PerfDevList:findUID:devListV.elementAt("+i+") "+obe);
                return(NODEV);
            }
            if (uid.equals(uniqueID)) {
                index = i;
                break;
            }
        }
        return(index);
    }
    /**************************** refreshDevList *******************************
     * refreshDevList is synchronized because it rewrites the device list
     * entries for every device found in the performance log directory.
     *****************************************************************************/
    static synchronized public void  refreshDevList() {

        // These values carry over from one loop pass to the next; the update methods ignore them
        // whenever the matching path is empty.
        long newTimeStamp = 0;
        long oldTimeStamp = 0;
        long oldAvailableTimeStamp = 0;
        boolean oldest = true;
        // Holds NODEV only until the first findUID call. After the first pass the list is never
        // empty, so every later pass gets a fresh value from findUID.
        int index = NODEV;

        String newFilePath = "";
        String oldFilePath = "";
        
        // get base directory and uid list -- start refreshing list
        PerfLogMgr plm = new PerfLogMgr();
        String uidPathParent = plm.basePerfPathname();
        // Each name in this list is used as the device id, both for findUID and addDev and for
        // oldestAvailableLogTime.
        String[] uidList = plm.directoryList(uidPathParent);
        
        for (int i=0; i<uidList.length;i++) {

            String uidFilename = uidPathParent + File.separatorChar + uidList[i];
            File uidFile = new File(uidFilename);

            // search for oldest log pathname of existing file
            oldest = true;
            // The same logSearch call serves both ends of the log set, chosen by the boolean. An
            // empty result skips the date lookup below.
            oldFilePath = plm.logSearch(uidFile, oldest);

            // search for oldest log date
            if (!oldFilePath.equals("")) {
                File fileName = new File(oldFilePath);
                // A path that is no longer a regular file zeros both oldest timestamps, which the
                // element setters then store as null dates.
                if (fileName.isFile()) {
                    oldTimeStamp = plm.logTime(fileName, oldest);

                    oldAvailableTimeStamp = plm.oldestAvailableLogTime(uidList[i]);
                } else {
                    oldTimeStamp = 0;
                    oldAvailableTimeStamp = 0;
                }
            }

            // search for newest log pathname of existing file

            oldest = false;
            // Second logSearch call, with the flag false, for the newest file of the same
            // directory.
            newFilePath = plm.logSearch(uidFile, oldest);

            // search for newest log date

            if (!newFilePath.equals("")) {
                File fileName = new File(newFilePath);
                if (fileName.isFile()) {
                    // As with the oldest file, a path that is not a regular file gives 0, which
                    // setNewDate stores as a null date.
                    newTimeStamp = plm.logTime(fileName, oldest);
                } else {
                    newTimeStamp = 0;
                }
            }
            
            // get vectorIndex for uid being checked
            //  -- no search with empty Vectors

            if (!devListV.isEmpty()) {
                // Skipped on an empty list, where index still holds NODEV from its initial value,
                // so the first device of an empty list is always added below.
                index = findUID(uidList[i]);
            }
            // check for new items with each directory list

            if (index == NODEV) {
                // The new element lands at the end of the Vector and is found again by findUID
                // rather than by taking size minus one.
                addDev(uidList[i]);

                // retrieve index of the added item

                if(!devListV.isEmpty()) {
                    index = findUID(uidList[i]);
                }
                // A negative index here is only traced; this device gets no update in this pass.
                if (index < 0) {
                    GTrace.trace(null, 0x20000008,"PerfDevList:refreshDevList:index is negative for uidList["+i+"]");
                }
            }

            // update values as they change with each pass over the uid entities
            if (index >=0) {
                // Both updates use the same index. Either one can mark the list invalid on a
                // lookup failure.
                updateCurrent(index, newTimeStamp, newFilePath);
                updateOldest(index, oldTimeStamp, oldAvailableTimeStamp, oldFilePath);
            }
        }
        // Set once every directory has been processed, whatever the updates reported during the
        // loop.
        setDevListValid(true);
    }
    /**
     * Synchronized on the class, so it cannot interleave with a running refreshDevList; the
     * matching getter reads without locking.
     */
    static synchronized public void setDevListValid(boolean dlvFlag) {
        validDevList = dlvFlag;
    }
    static public boolean devListValid() {
        return validDevList;
    }
    static synchronized public void setRPStatus(boolean rpFlag) {
        refreshPending = rpFlag;
    }
    static public boolean rpStatus() {
        return refreshPending;
    }
    static synchronized public void setCreateStatus(boolean cFlag) {
        devListCreated = cFlag;
    }
    static public boolean createStatus() {
        return devListCreated;
    }
    /**
     * Unlike the three setters above, this setter and the startup and last-time setters are not
     * synchronized.
     */
    static public void setDPStatus(boolean dpFlag) {
        deletePending = dpFlag;
    }
    static public boolean dpStatus() {
        return deletePending;
    }
    static public void setStartupStatus(boolean startFlag) {
        firstTime = startFlag;
    }
    static public boolean startupStatus() {
        return firstTime;
    }
    /**
     * updateCurrent calls this with each device's newest timestamp. After a refresh it therefore
     * holds the value for the last directory processed, not necessarily the largest one.
     */
    static public void setLastTime(long timeStamp) {
        lastTimeStamp = timeStamp;
    }
    static public long getLastTime() {
        return lastTimeStamp;
    }
    /**
     * Schedules the next cleanup at now plus PERFORMANCE_LOG_CLEAN hours, with the string 24 as
     * the default. Example: at 09:30 with the value 6, delTime becomes 15:30 the same day. A
     * non-numeric value makes parseInt throw NumberFormatException and leaves delTime unchanged.
     */
    static public void setDeleteTime() {
        String DELETEHRSDEFAULT = "24";
        PanConfigParams pcp = new PanConfigParams();
        String deleteHours = pcp.getKeyValue("PERFORMANCE_LOG_CLEAN", DELETEHRSDEFAULT);
        int incrementHrs = Integer.parseInt(deleteHours);
        
        // add next deletion time
        
        Calendar cal = Calendar.getInstance();
        Date timeNow = new Date(System.currentTimeMillis());

        cal.setTime(timeNow);
        // Calendar.add carries into the day, month and year fields, so 24 hours from 23:00 lands
        // at 23:00 the next day.
        cal.add(Calendar.HOUR, incrementHrs);

        delTime = cal.getTime();
    }
    static public Date deleteTime() {
        return delTime;
    }
    /**
     * True only when pollTime is strictly later than delTime; equal times return false.
     * setDeleteTime must run first, because Date.after throws NullPointerException on a null
     * argument.
     */
    static public boolean deleteNow(long pollTime) {
        boolean timeToDel = false;
        Date currentTime = new Date(pollTime);
        
        if (currentTime.after(delTime)) {
            timeToDel = true;
        }
        return timeToDel;
    }
    /**
     * Appends to the result of basePathname with devlist.out joined directly, with no separator
     * added. A failure to open the file returns without output.
     */
    static public void dumpDevList() {

        DateFormat fullDateTime = null;
        Date oldDate = null;
        Date oldAvailableDate = null;
        Date newDate = null;
        Date dumpDate = null;
        String outDir = "";
        String outFile = "";
        String output = "";
        String uid = "";
        String currentFilePath = "";
        String oldFilePath = "";
        FileOutputStream dumpFileOut = null;

        PerfLogMgr plm = new PerfLogMgr();
        outDir = plm.basePathname();
        outFile = outDir+DUMPFILE;
        try {
            dumpFileOut = new FileOutputStream (outFile,true);
        } catch (IOException ioe) {
            return;
        }
        // The writer flushes on every println. A stream already in error ends the dump before
        // anything is written.
        PrintWriter dumpPrintWriter = new PrintWriter(dumpFileOut, true);
        if (dumpPrintWriter.checkError()) {
            return;
        }
        dumpDate = new Date();
        
        dumpPrintWriter.println("\n"+dumpDate);
        if (devListCreated) {
            output    += "\nDevice list has been created.";
        } else {
            output    += "\nDevice list has not been created.";
        }
        
        if (refreshPending) {
            output     += "\nDevice list refresh is pending";
        } else {
            output     += "\nDevice list refresh is not pending";
        }
        dumpPrintWriter.println(output);
        
        fullDateTime = DateFormat.getDateTimeInstance(DateFormat.FULL,DateFormat.FULL);
        // A zero or negative last time is printed as the raw number instead of a date.
        if (getLastTime() > 0) {
            dumpPrintWriter.println("Most recent recorded timestamp: "+ fullDateTime.format(new Date(lastTimeStamp)));
        } else {
            dumpPrintWriter.println("Most recent recorded timestamp: "+ lastTimeStamp);
        }

        // delTime stays null until setDeleteTime runs.
        if (deleteTime() != null) {
            dumpPrintWriter.println("Next scheduled time to delete files: "+ fullDateTime.format(delTime));
        } else {
            dumpPrintWriter.println("Next scheduled time to delete files: not set");
        }
        if (dpStatus()) {
            dumpPrintWriter.println("Log deletes are pending");
        } else {
            dumpPrintWriter.println("No Log deletes are pending");
        }

        // The outer catch handles a null Vector and also a null element. The inner catch covers
        // only elementAt, so a null entry makes getUniqueID throw, which closes the writer and
        // ends the dump at that device.
        try {
            
            if (devListV.isEmpty()) {
                dumpPrintWriter.println("Empty devList");
                
            } else {
                for (int i=0;i<devListV.size();i++) {
                    
                    PerfDevListElem pdl = null;
                    
                    try {
                        pdl = (PerfDevListElem) devListV.elementAt(i);
                    } catch(NullPointerException npe) {
                        GTrace.trace(null, 0x30000008,"PerfDevList:dumpDevList:devListV.elementAt("+i+") "+npe);
                    }
                    
                    uid = pdl.getUniqueID();
                    dumpPrintWriter.println("\nDevice id: "+ uid);
                
                    // Null dates come from non-positive timestamps in the element setters and are
                    // printed as the word null.
                    oldDate = pdl.oldestDate();
                    if (oldDate != null) {
                        dumpPrintWriter.println("Oldest log entry: "+ fullDateTime.format(oldDate));
                    } else {
                        dumpPrintWriter.println("Oldest log entry: null");
                    }
                
                    oldAvailableDate = pdl.oldestAvailableDate();
                    if (oldAvailableDate != null) {
                        dumpPrintWriter.println("Oldest available log entry: "+ fullDateTime.format(oldAvailableDate));
                    } else {
                        dumpPrintWriter.println("Oldest available log entry: null");
                    }
                
                    newDate = pdl.newestDate();
                    if (newDate != null) {
                        dumpPrintWriter.println("Most recent log entry: "+ fullDateTime.format(newDate));
                    } else {
                        dumpPrintWriter.println("Most recent log entry: null");
                    }
                
                    oldFilePath = pdl.oldestFile();
                    dumpPrintWriter.println("Oldest log file: "+ oldFilePath);
                
                    currentFilePath = pdl.currentFile();
                    dumpPrintWriter.println("Current log file: "+ currentFilePath);
                
                }
            }
        }catch (NullPointerException npe) {
            dumpPrintWriter.close();
            return;
        }
        dumpPrintWriter.close();
    }   
    
    /**
     * Every read casts entries to PerfDevListElem, so any other object stored here makes those
     * casts throw ClassCastException.
     */
    static public Vector devListV;

    /**
     * Only the initial capacity; the Vector grows as devices are added.
     */
    final static private int DEVVSIZE = 7;
    /**
     * Shares its value with the not-found result of findUID, which refreshDevList treats as a
     * signal to add the device.
     */
    final static private int NODEV = -1;
    final static private int NOLIST = -2;
    final static private String DUMPFILE = "devlist.out";
    private static boolean firstTime = true;
    private static boolean devListCreated = false;
    private static boolean deletePending = false;
    private static boolean refreshPending = false;
    /**
     * Stays false until a refreshDevList finishes or a caller sets it.
     */
    private static boolean validDevList = false;
    private static Date delTime;
    /**
     * Zero means no timestamp has been recorded, which dumpDevList prints as a number.
     */
    private static long lastTimeStamp = 0;
}
