/*
 * Per-device record of the oldest, oldest-available and newest log dates and the oldest and
 * current log file paths, tied to an id fixed at construction. Each date setter turns a positive
 * millisecond timestamp into a new Date and anything else into null, so a zero timestamp reads
 * back as an unknown date. Setters lock on the element, while getters read without locking.
 */
package com.hp.PanDevice.PerfDB;

import java.util.Date;

/** 
 * Holds an element for each unique device identifier associated with performance
 * logging files for that device.
 */
public class PerfDevListElem {

    /*******************************************************************************
    * constructor 
    * constructor sets the unique id for tracking the performance for the device
    * everything else is set later through the setters.
    *******************************************************************************/

    public PerfDevListElem(String uid) {
        // The id has no setter, so it is the one field fixed for the element's lifetime. findUID
        // matches against it with equals.
        this.uid = uid;
    }

    /*******************************************************************************
     * oldestDate, setOldDate
     ******************************************************************************/
    
    public Date oldestDate() {
        // Returns the stored Date object itself, so a caller that changes it changes this element.
        return oldDate;
    }
    synchronized public void setOldDate(long timeStamp) {
        // Example: 0 stores null, while 1000 stores a Date one second after the epoch.
        if (timeStamp > 0) {
            oldDate = new Date(timeStamp);
        } else {
            oldDate = null;
        }
    }

    /*******************************************************************************
     * oldestAvailableDate, setOldAvailableDate
     ******************************************************************************/
    
    public Date oldestAvailableDate() {
        return oldAvailableDate;
    }
    /**
     * Same positive-or-null rule as setOldDate.
     */
    synchronized public void setOldAvailableDate(long timeStamp) {
        if (timeStamp > 0) {
            oldAvailableDate = new Date(timeStamp);
        } else {
            oldAvailableDate = null;
        }
    }
    
    /*******************************************************************************
     * newestDate, setNewDate
     ******************************************************************************/
    
    public Date newestDate() {
        return newDate;
    }
    /**
     * Same positive-or-null rule. refreshDevList skips this call when no newest file exists, so
     * the previous date stays in place.
     */
    synchronized public void setNewDate(long timeStamp) {
        if (timeStamp > 0) {
            newDate = new Date(timeStamp);
        } else {
            newDate = null;
        }
    }
    /*******************************************************************************
     * oldestFile, setOldFile
     ******************************************************************************/
    
    public String oldestFile() {
        return oldFilePath;
    }
    /**
     * Stored as given. refreshDevList passes an empty string when no oldest file was found.
     */
    synchronized public void setOldFile(String filePath) {
        oldFilePath = filePath;
    }

    /*******************************************************************************
     * currentFile, setCurrentFile
     ******************************************************************************/
    
    public String  currentFile() {
        return currentFilePath;
    }
    /**
     * Overwritten on every refresh, including with an empty string when no newest file exists.
     */
    synchronized public void setCurrentFile(String filePath) {
        currentFilePath = filePath;
    }
    /*******************************************************************************
     * getUniqueID
     ******************************************************************************/
    
    public String  getUniqueID() {
        return uid;
    }

    /*******************************************************************************
     * 
     * private device list element data
     * 
     ******************************************************************************/
    
    private Date oldDate = null;
    /**
     * Together with the fields below, these defaults mean a newly added element reports null dates
     * and empty paths until refreshDevList updates it.
     */
    private Date oldAvailableDate = null;
    private Date newDate = null;
    private String currentFilePath = "";
    private String oldFilePath = "";
    private String uid = "";
}
