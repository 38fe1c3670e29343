/*
 * Front-end remote object. As a UnicastRemoteObject it is exported when constructed. It reports
 * the interface's SERVER_VERSION and creates a new PerfMetricServer for each getPerfMetricAPI
 * call, passing the caller's string through.
 */
package com.hp.PanDevice.PerfDB;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class PerfMetric_FE_Server extends UnicastRemoteObject implements PerfMetric_FE_IF
{
   //-----------------------------------------------------------------------------
   // FUNCTION: Constructor
   //-----------------------------------------------------------------------------
   public PerfMetric_FE_Server() throws RemoteException
   {
   }
  
   //-----------------------------------------------------------------------------
   // FUNCTION: getVersion()
   //-----------------------------------------------------------------------------
   public String getVersion() throws RemoteException
   {
      return SERVER_VERSION;
   }
   
   //-----------------------------------------------------------------------------
   // FUNCTION: getPerfMetricAPI()
   //-----------------------------------------------------------------------------
   public Remote getPerfMetricAPI(String in_unique) throws RemoteException
   {
      // Nothing is cached: each call, even with the same string, constructs a separate
      // PerfMetricServer and returns it as a Remote.
      return new PerfMetricServer(in_unique);
   }

   private final String versionString = "<1010531.0933>";
   private static final String MyName = "PerfMetric_FE_Server";
}
