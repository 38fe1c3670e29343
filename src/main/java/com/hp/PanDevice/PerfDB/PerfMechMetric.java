/*
 * Extracts per-disk mechanical metrics from a raw performance record byte array. Every offset and
 * field position comes from the PerfVersionDefs supplied at construction. Both public walkers,
 * diskID and diskCmds, first bound the disk-metrics block by setting the shared endOfDiskMetrics
 * field. They then step through raid groups and, within each group, through fixed-length disk
 * entries, using the private readers getNumRGs, getNumDisks, getDiskMetLen and mechData, all four
 * of which reject addresses past that field. diskID collects the FRU location strings it finds;
 * diskCmds returns the read or write count for one matching location and records a miss in
 * validDiskFRU for diskFRUFound to report.
 */
package com.hp.PanDevice.PerfDB;

import com.hp.HpPanDev.Array2001Obj.CArrayFruLocation;
import com.hp.PanDevice.EventLog.CBitOps;
import com.hp.PanUtils.GTrace;

import java.util.Vector;

// This class contains methods that are used in the API for Array
// performance to access data in the performance records.
// This class is specific to the mechanical metrics performance data.
//
//
////////////////////////////////////////////////////////////////////////////////

public class PerfMechMetric
   implements MetricConstants
{


   ////////////////////////////////////////////////////////////////////////////

   // Constructor for deriving the correct version.

   public PerfMechMetric( PerfVersionDefs pvd ) {

      // Every offset used below, and the validDiskMetDefs gate, come from this object.
      this.pvd = pvd;
   }


   ////////////////////////////////////////////////////////////////////////////

   // Disk FRU location
   public Vector diskID( byte[] record, int diskSetOffset, Vector diskV) {

      String module = "diskID";
      // A log without disk metric definitions gets trace code 2, and the vector is returned
      // unchanged; every early return in this method likewise hands back diskV as passed in,
      // possibly already partly filled.
      if(! pvd.validDiskMetDefs() ) {
         traceMsg(0,0,module,2,pvd.logVersion());
         return diskV;
      }
      int iaddr = diskSetOffset;
      int nBytes = 3;
      int nElements = nBytes + 1;
      // The block length is read from the span iaddr to iaddr + 3, so that span must lie inside
      // the record before it is read.
      if((iaddr + nBytes) > record.length) {
         traceMsg(iaddr + nBytes, record.length, module, 1, pvd.logVersion());
         return diskV;
      }
      // The block end is its start plus the stored length plus 4 for the length field itself, e.g.
      // offset 100 with a stored length of 50 gives 154; it must be set before any private reader
      // runs, because they all compare against it.
      endOfDiskMetrics = diskSetOffset + CBitOps.getInt(record, iaddr, STARTBIT,
         iaddr + nBytes, STOPBIT) + nElements;
      // A block claiming to run past the array, e.g. an end of 154 against a 150-byte record, is
      // traced with code 3 and abandoned.
      if( endOfDiskMetrics > record.length ) {
         traceMsg(endOfDiskMetrics, record.length, module,
            3, pvd.logVersion());
         return diskV;
      }
      int nrgs = getNumRGs(record, diskSetOffset);
      if( nrgs == ERROR) {
         return diskV;
      }
      // Raid-group entries start at a version-defined offset into the block, and the one disk
      // entry length read here is used to step over every disk in every raid group.
      int rgsOffset = diskSetOffset + pvd.dmRgsOffset();
      int diskMetricLength = getDiskMetLen(record, rgsOffset);
      if( diskMetricLength == ERROR) {
         return diskV;
      }
      for(int i=0; i<nrgs; i++) {
         // Each raid group carries its own disk count, read relative to the current raid-group
         // start.
         int ndisks = getNumDisks(record, rgsOffset);
         if( ndisks == ERROR) {
            return diskV;
         }
         int diskMetricsOffset = rgsOffset + pvd.dmDiskMetricsOffset();
         for(int j=0; j<ndisks; j++) {
            int loopID = mechData(LOOP, record, diskMetricsOffset);
            int enclosureID = mechData(EID, record, diskMetricsOffset);
            int slotID = mechData(SLOT, record, diskMetricsOffset);

            // calculated addresses should be in range, otherwise the data
            // is bad
            if(enclosureID == ERROR || slotID == ERROR ) {
               return diskV;
            }
            // A FRU location that cannot be built or rendered is traced and recorded as an empty
            // string, so the walk continues over the remaining disks.
            String diskID = null;
            try {
               CArrayFruLocation diskLoc =
                  new CArrayFruLocation(loopID, enclosureID,slotID);
               try {
                  diskID = diskLoc.getString();
              } catch (Exception ex)   {
                  traceMsg(loopID, enclosureID, slotID, ex, module,
                     pvd.logVersion());
                  diskID = "";
               }
            } catch (Exception ex) {
               traceMsg(loopID, enclosureID, slotID, ex, module,
                  pvd.logVersion());
               diskID = "";
            }

            // Duplicates are skipped, so a disk seen in several raid groups, or several failed
            // lookups that all give the empty string, appears only once.
            if (! diskV.contains(diskID) )   {
               diskV.addElement(diskID);
            }
            diskMetricsOffset += diskMetricLength; // next disk FRU
         }
         // The next raid group begins right after the last disk entry of this one, so groups are
         // read back to back with no separate group length.
         rgsOffset = diskMetricsOffset; // next RG
      }
      return diskV;
   }


   ////////////////////////////////////////////////////////////////////////////


   // This method returns the requested mechanical disk metrics
   // corrisponding to the input disk ID.
   public int diskCmds(byte record[], int opaqOffset, String diskID, int nameIndx,
      int genInstances)
   {

      // Returns the requested count for the disk whose FRU string equals diskID; every failure and
      // a not-found result return GOOD (0), the same as a zero count, and only the not-found path
      // clears the flag that diskFRUFound reports.
      boolean error = false;
      int paramID = 0;
      String module = "diskCmds";
      // if this log does not support multiple data instances then report an
      // error. Can just check for the disk metrics here.
      if(! pvd.validDiskMetDefs() ) {
         traceMsg(0, 0, module, 2, pvd.logVersion());
         return GOOD;
      }
      // Only M_READCMDS and M_WRITECMDS map to a mechData selector; any other nameIndx returns 0
      // without tracing.
      switch (nameIndx) {
         case M_READCMDS :
            paramID = READS;
            break;
         case M_WRITECMDS :
            paramID = WRITES;
            break;
         default :
            error = true;
      }
      if(error) {
         return GOOD;
      }
      if((opaqOffset + 1) > record.length) {
         traceMsg(opaqOffset, record.length, module, 1,
            pvd.logVersion());
         return GOOD;
      }
      // The opaque section's length is read from the span opaqOffset to opaqOffset + 1, and the
      // mechanical metrics follow directly after that section.
      int opaqueMetricLength = CBitOps.getInt(record, opaqOffset, STARTBIT,
         opaqOffset + 1, STOPBIT);

      // Each of genInstances data instances is searched in turn, and the first matching disk in
      // any instance ends the search; afterwards opaqOffset moves to where the last raid group
      // ended, and the same opaqueMetricLength read above is added again, e.g. opaqOffset 10 and
      // length 6 put the first base at 16.
      for(int gen=0; gen < genInstances; gen++)  {

         // After adding each metric instance check to see if it is valid
         int mechMetricsBase = opaqOffset + opaqueMetricLength;
         int iaddr = mechMetricsBase;

         int nBytes = 3;
         int nElements = nBytes + 1;
         if ( (iaddr + nBytes ) > record.length ) {
            traceMsg(iaddr + nBytes, record.length, module, 1, pvd.logVersion());
            return GOOD;
         } else {
            // The block end is recomputed for each instance, so the private readers are bounded by
            // the current instance's block.
            endOfDiskMetrics = mechMetricsBase +
               CBitOps.getInt( record, iaddr, STARTBIT, iaddr + nBytes, STOPBIT) + nElements;

            if ( endOfDiskMetrics > record.length ) {
               traceMsg(endOfDiskMetrics, record.length, module,
                  3, pvd.logVersion());
               return GOOD;
            }
         }
         // Metrics are stored per raid group, then per disk
         int nrgs = getNumRGs(record, mechMetricsBase);
         if( nrgs == ERROR) {
            return GOOD;
         }
         int rgsOffset = mechMetricsBase + pvd.dmRgsOffset();
         int diskMetricLength = getDiskMetLen(record, rgsOffset);
         if( diskMetricLength == ERROR) {
            return GOOD;
         }
         // Loop through each rg. The loop itterates NumRgs times.
         for(int rgIndx=0; rgIndx < nrgs; rgIndx++) {
            int pdms = getNumDisks(record, rgsOffset);
            if( pdms == ERROR) {
               return GOOD;
            }
            int diskMetricsOffset = rgsOffset + pvd.dmDiskMetricsOffset();
            // loop thrrough each disk within an rg
            for(int pdmsIndx=0; pdmsIndx < pdms; pdmsIndx++) {
               int loopID = mechData(LOOP, record, diskMetricsOffset);
               int enclosureID = mechData(EID, record, diskMetricsOffset);

               int slotID = mechData(SLOT, record, diskMetricsOffset);

               // calculated addresses should be in range, otherwise the data
               // is bad
               if(enclosureID == ERROR || slotID == ERROR ) {
                  return GOOD;
               }
               String arrayFruLocid = null;
               try {
                  CArrayFruLocation diskLoc = new CArrayFruLocation(loopID,
                     enclosureID,slotID);
                  try {
                     arrayFruLocid = diskLoc.getString();
                  } catch (Exception ex)   {
                     traceMsg(loopID, enclosureID, slotID, ex, module,
                        pvd.logVersion());
                     arrayFruLocid = "";
                  }
               } catch (Exception ex) {
                  traceMsg(loopID, enclosureID, slotID, ex, module,
                     pvd.logVersion());
                  arrayFruLocid = "";
               }

               // We found a match so get the correct data.
               if ( diskID.equals(arrayFruLocid) ) {
                  // The matching entry's start is passed on, and mechData adds the version-defined
                  // read or write offset within that entry.
                  return mechData(paramID,record,diskMetricsOffset);
               }
               diskMetricsOffset += diskMetricLength;
            }
            rgsOffset = diskMetricsOffset;
         }
         opaqOffset = rgsOffset;
      }
      // if the disk was not found set the private flag validDiskFRU to false.
      validDiskFRU = false;
      return GOOD;
   }


   ////////////////////////////////////////////////////////////////////////////
   // Given a data instance and which parameter access the corresponding
   // disk metric and return it.
   private int mechData(int param, byte[] record, int inputOffset) {

      String module = "mechData";
      int nextAddr = 0;
      int nBytes = 0;
      boolean error = false;
      // Entries starting past the block end set by diskID or diskCmds are rejected with trace code
      // 1 and ERROR (-1).
      if (inputOffset > endOfDiskMetrics ) {
         traceMsg(inputOffset, endOfDiskMetrics, module, 1,
            pvd.logVersion());
         return ERROR;
      }
      // READS and WRITES read from the field offset to that offset + 3; LOOP, EID and SLOT pass
      // the same start and end address.
      switch (param) {
         case READS :
            nextAddr = inputOffset + pvd.dmReadCmdOffset();
            nBytes = 3;
            break;
         case WRITES :
            nextAddr = inputOffset + pvd.dmWriteCmdOffset();
            nBytes = 3;
            break;
         case LOOP :
            nextAddr = inputOffset + pvd.dmLoopIdOffset();
            nBytes = 0;
            break;
         case EID :
            nextAddr = inputOffset + pvd.dmEnclIdOffset();
            nBytes = 0;
            break;
         case SLOT :
            nextAddr = inputOffset + pvd.dmSlotIdOffset();
            nBytes = 0;
            break;
         default :
            error = true;
      }
      if(! error)  {
         return (CBitOps.getInt(record, nextAddr, STARTBIT, nextAddr + nBytes, STOPBIT));
      } else {
         return ERROR;
      }
   }
   ////////////////////////////////////////////////////////////////////////////

   // returns the number of raid groups in the "mechMetric" sub-object.
   private int getNumRGs( byte[] record, int offset) {
      String module = "getNumRGs";
      int inAddr = offset + pvd.dmNumRGOffset();
      int nullBytes = 0;
      // The count is read from inAddr to inAddr + 1, and that end address must not exceed
      // endOfDiskMetrics.
      int outAddr = inAddr + nullBytes + 1;
      if ( outAddr > endOfDiskMetrics ) {
         traceMsg( outAddr, endOfDiskMetrics, module, 1,
            pvd.logVersion());
         return ERROR;
      } else {
         int numRgs = CBitOps.getInt( record, inAddr, STARTBIT,
           inAddr + nullBytes + 1, STOPBIT);
         return numRgs;
      }
   }

   ////////////////////////////////////////////////////////////////////////////

   // returns the number of disks in a given raid group, used to get the disk
   // metrics.
   private int getNumDisks( byte[] record, int offset) {
      String module = "getNumDisks";
      int inAddr = offset + pvd.dmNumDisksOffset();
      int nullBytes = 0;
      int outAddr = inAddr + nullBytes + 1;
      // Same bounds rule as getNumRGs, applied at the version-defined disk-count offset within the
      // current raid group.
      if ( outAddr > endOfDiskMetrics ) {
         traceMsg( outAddr, endOfDiskMetrics, module, 1,
            pvd.logVersion());
         return ERROR;
      } else {
         int numDisks = CBitOps.getInt( record, inAddr, STARTBIT, outAddr, STOPBIT);
         return numDisks;
      }
   }

   ////////////////////////////////////////////////////////////////////////////

   // Returns the length of each disk metrics entry, used to step from one
   // disk to the next.
   private int getDiskMetLen( byte[] record, int offset) {

      String module = "getDiskMetLen";
      int inAddr = offset + pvd.dmSetLenOffset();
      int nullBytes = 0;
      int outAddr = inAddr + nullBytes + 1;
      // Read at the version-defined set-length offset from the first raid group's start, under the
      // same bounds rule.
      if ( outAddr > endOfDiskMetrics ) {
         traceMsg( outAddr, endOfDiskMetrics, module, 1,
            pvd.logVersion());
         return ERROR;
      } else {
         int diskMetricsLength = CBitOps.getInt( record, inAddr, STARTBIT, outAddr, STOPBIT);
         return diskMetricsLength;
      }
   }

   ////////////////////////////////////////////////////////////////////////////

   private void traceMsg(int requestAddr, int endOfData, String module,
      int errorCode, int version) {

      // Code 1 reports a requested address past the data end, 2 an unsupported log version (the
      // addresses are ignored), and 3 a computed block end past the record; any other code logs a
      // generic message.
      switch ( errorCode) {
      case 1 :
         GTrace.trace(this, 0x20000008,
            "PerfMechMetric" + ":" + module + "():" + "Rev:" + version
            + "\nRequested " + "address(" + requestAddr
            + ") was past the end of the " + "data(" + endOfData + ")");
         break;
      case 2 :
         GTrace.trace(this, 0x20000008,
            "PerfMechMetric" + ":" + module + "(): Version " + version
            + " of the " + "performance log file is not\n supported with this "
            + "version of the software.");
         break;
      case 3 :
         GTrace.trace(this, 0x20000008,
            "PerfMechMetric" + ":" + module + "():" + "Rev:" + version
            + "\nCalculated " + "address(" + requestAddr
            + ") was past the end of the " + "data(" + endOfData + ")");
         break;
      default :
         GTrace.trace(this, 0x20000008,
            "PerfMechMetric" + ":" + module + "():" + "Rev:" + version
            + ":Unknown error");
         break;
      }
   }

   // Tracing for Array2001 FRU creation
   private void traceMsg(int loopID, int enclosureID, int slotID, Exception ex,
      String module, int ver) {
      // Used when a CArrayFruLocation cannot be built from the loop, enclosure and slot values or
      // cannot render its string.
      GTrace.trace(this,0x20000008,
         "PerfMechMetric" + ":" + module + "():" + "Rev:" + ver +
         "\nUnable to " + "get a valid FRU for " + "loop: " + loopID  +
         ",enclosure: " + enclosureID + "slot: " + slotID + "\nError: " + ex);
   }

   // return false if the diskFRU was not found in the method diskCmds above,
   // which sets the private field validDiskFRU to false.
   public boolean diskFRUFound() {
      return(this.validDiskFRU);
   }

   /**
    * Starts true and is only ever cleared, by diskCmds on a miss.
    */
   private boolean validDiskFRU = true; // this will be negatated


   ////////////////////////////////////////////////////////////////////////////

   private final int   GOOD             =   0;
   private final int   ZERO             =   0;
   /**
    * Sentinel returned by the private readers when an address is out of bounds or a selector is
    * unknown.
    */
   private final int   ERROR            =   -1;
   /**
    * Selectors for mechData: LOOP, EID and SLOT locate a disk entry, while READS and WRITES pick
    * the metric.
    */
   private final int   LOOP             =   0;
   private final int   EID              =   1;
   private final int   SLOT             =   2;
   private final int   READS            =   3;
   private final int   WRITES           =   4;

   private PerfVersionDefs pvd;

   /**
    * Written by diskID and diskCmds and read by every private reader; it stays 0 until one of
    * those public methods computes it, so a reader called earlier rejects any positive address.
    */
   private int endOfDiskMetrics;

}
