/*
 * Chooses and builds a PerfMetric_IF for a unique id according to the PMSERVER configuration
 * value. NOJCORE creates a local PerfMetricServer; otherwise an id beginning with "ThSim:" gets a
 * PerfMetricStubsServer, and anything else is looked up through JCoreLogon, version-checked and
 * asked for its API. Each failure is traced, stores a text in the static statusMessage that
 * getStatusMessage returns, and yields null.
 */
package com.hp.PanDevice.PerfDB;

import com.hp.PanUtils.ConfigParams.PanConfigParams;
import com.hp.PanUtils.GTrace;
import com.hp.PanUtils.JCoreLogon;
import com.hp.PanUtils.Message.Message;

import java.rmi.RemoteException;

public class PerfMetricServerFactory {

   /**
    * Uses "localhost" as the JCore host.
    */
   public static PerfMetric_IF getPerfMetricServer(String uniqueId){
      return getPerfMetricServer(uniqueId,"localhost");
   }
   // Returns the performance metric server for the configured mode.

   public static PerfMetric_IF getPerfMetricServer(String uniqueId,
                                                   String jcore){
      PerfMetric_IF pmServer = null;
      PerfMetric_FE_IF pmFEServer = null;
      String       jcoreStatus = null;
      String       jcoreServiceName = null;

      PanConfigParams pParams = new PanConfigParams();
      // Only the exact value NOJCORE selects local creation; the "ThSim:" prefix is tested only
      // when NOJCORE is not selected.
      jcoreStatus = (pParams.getKeyValue("PMSERVER",
                                         "default"));

      // if jcoreStatus is equal to NOJCORE then create the perfclient in PANGUI
      // if not then the perfclient will be created in PanJCore
      if (jcoreStatus.equals("NOJCORE")) {

         // create the UI in NoJCore Mode
         try {
            // If construction fails, pmServer stays null and is returned after the status text is
            // set.
            pmServer = new PerfMetricServer(uniqueId);
         }
         catch (RemoteException re){
            GTrace.trace(null, 0x20000001,
                         "(" + myName + ") " +
                         "Can't get PerfMetricServer in NoJcore mode: "+ re);
            statusMessage = getMessage("nullpmServer");
         }
      }
      else if ( uniqueId.startsWith("ThSim:")) {
        // for running performance stubs
        try {
           pmServer = new PerfMetricStubsServer(uniqueId);
        }
        catch (RemoteException re){
           GTrace.trace(null, 0x20000001,
                        "(" + myName + ") " +
                        "Can't get PerfMetricStubsServer : "+ re);
           statusMessage = getMessage("nullpmServer");
        }
      }
      else {
         // Jcore mode, forst get a pointer to the registry server. Then get a
         // pointer to the PerfMetric Service
         pmFEServer = (PerfMetric_FE_IF)
            JCoreLogon.getJCoreComponent(jcore,"PerfMetric_FE_IfServer");
         // A null component means the lookup failed, and JCoreLogon's own status text is passed
         // on.
         if (pmFEServer == null){
            statusMessage = JCoreLogon.getStatusMessage();
            GTrace.trace(null, 0x20000001,
                         "(" + myName + ") " + statusMessage);
            return null;
         }
         // Check the version number ,for this client to use the API.
         try {
            serverVersion = pmFEServer.getVersion();
         }
         catch (RemoteException re){
            GTrace.trace(null, 0x20000001,
                         "(" + myName + ") " +
                         "Can't get PerfMetricServer version : "+ re);
            // When the version cannot be fetched, a different literal is substituted so the
            // exact-match check below fails and null is returned.
            serverVersion ="<1010531.0931>";
         }
         // The server's version string must equal this literal exactly; otherwise the status text
         // names both the found and the needed version.
         if (!serverVersion.equals("<1010531.0932>")){
            GTrace.trace(null, 0x20000001,
                         "(" + myName + ") " +
                         "Bad server version: " + serverVersion);
            statusMessage = getMessage("badVersion") + serverVersion +
               getMessage("needsVersion") +
               "<1010531.0932>";
            return null;
         }
         // Get a pointer to the API.
         try {
            // A RemoteException here is only traced; the null check below then sets the status
            // text and returns null.
            pmServer = (PerfMetric_IF) pmFEServer.getPerfMetricAPI(uniqueId);
         }
         catch (RemoteException re){
            GTrace.trace(null, 0x20000001,
                         "(" + myName + ") " +
                         "Can't get PerfMetricAPI in Jcore mode: "+ re);
         }
         if ( pmServer == null ) {
            GTrace.trace(null, 0x20000001,
                         "(" + myName + ") " +
                         "Failed to get PerfMetricAPI in Jcore mode");
            statusMessage = getMessage("nullpmServer");
            return null;
         }
      }

      return pmServer;
   }

  public static String getStatusMessage(){
     return statusMessage;
  }
  private static String getMessage(String strKey){
      return(message.getStr(strKey));

  }
  private static String myName = "PerfMetricServerFactory";
  /**
   * Shared by all callers and holds the text of the latest failure.
   */
  private static String statusMessage = null;
  private static String serverVersion = null;
  private static Message message =
     new Message("com.hp.PanDevice.PerfDB.perfMetResource");
}
