/*
 * Remote front-end interface: callers reach it under NAME, ask for its version, and pass a string
 * to getPerfMetricAPI to receive a further remote object. PerfMetric_FE_Server implements this by
 * building a new PerfMetricServer on each call.
 */
package com.hp.PanDevice.PerfDB;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Because this extends Remote, each method must declare RemoteException, and both do.
 */
public interface PerfMetric_FE_IF extends Remote
{
    //---------------------------------------------------------------------------
    // Name constant for JRM Server registry
    //---------------------------------------------------------------------------
    public static final String NAME = "PerfMetric_FE_IfServer";
  
    //---------------------------------------------------------------------------
    // String describing version of server
    //---------------------------------------------------------------------------
    public static final String SERVER_VERSION = "<1010531.0932>";
    
    //-----------------------------------------------------------------------------
    // FUNCTION: getVersion()
    //-----------------------------------------------------------------------------
    public String getVersion() throws RemoteException;
    
    //-----------------------------------------------------------------------------
    // FUNCTION: getPerfMetricAPI()
    // Get a PerfMetric API to the specified server.
    //-----------------------------------------------------------------------------
    public Remote getPerfMetricAPI( String in_unique ) throws RemoteException;
}
