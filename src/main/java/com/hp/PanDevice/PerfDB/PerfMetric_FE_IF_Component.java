/*
 * Hosts the front-end RMI server inside the component framework: initialize builds and exports a
 * PerfMetric_FE_Server, getServerInterface hands it out, and shutdown unexports it. The single
 * field m_remoteSvr carries that server between these calls. As a result, getServerInterface
 * returns null before initialize, after a failed initialize and after shutdown. Each branch traces
 * through GTrace, tagged with MyName.
 */
package com.hp.PanDevice.PerfDB;

import com.hp.PanUtils.GTrace;
import com.hp.jcore.framework.ComponentInfo;
import com.hp.jcore.framework.ComponentMgr;
import com.hp.jcore.framework.ServerComponent;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class PerfMetric_FE_IF_Component extends ServerComponent
{
  //-----------------------------------------------------------------------------
  // IComponent implementation
  //-----------------------------------------------------------------------------
  //-----------------------------------------------------------------------------
  // FUNCTION: getName()
  //-----------------------------------------------------------------------------
	public String getName()
	{
		// Returning the interface constant keeps this component's name and PerfMetric_FE_IF.NAME
		// the same string.
		return PerfMetric_FE_IF.NAME;
	}
  
  //-----------------------------------------------------------------------------
  // FUNCTION: getServerInterface()
  // Get the remote server interface.
  //-----------------------------------------------------------------------------
	public Remote getServerInterface()
    {
        // Only traces which case holds; null is returned to the caller just the same, so callers
        // must handle it.
        if (m_remoteSvr == null)
        {
            GTrace.trace(this, 0x20000001, MyName + " .getServerInterface - m_remoteSvr: null.");
        }
        else
        {
            GTrace.trace(this, 1, MyName + " .getServerInterface - m_remoteSvr: not null.");
        }
        return m_remoteSvr;
    }
    
  //-----------------------------------------------------------------------------
  // FUNCTION: initialize()
  // Initialize the module (this allows latent creation)
  //-----------------------------------------------------------------------------
	public void initialize(ComponentInfo info, ComponentMgr mgr)
	{
    	// super.initialize runs first, whether or not creating the server below succeeds.
    	super.initialize(info,mgr);
  
		// Setup the server interface.
		try
	    {
        	GTrace.trace(this, 1, MyName + " .initialize - trying.");
		    // Constructing PerfMetric_FE_Server exports it at once through UnicastRemoteObject. A
		    // RemoteException therefore means it never became reachable, and the catch leaves the
		    // field null.
		    m_remoteSvr = new PerfMetric_FE_Server();
        	GTrace.trace(this, 1, MyName + " .initialize - trying - after new.");
	    }
    	catch (RemoteException Ex)
    	{
        	GTrace.trace(this, 0x30000001, MyName + " .initialize failed with:\n" + Ex);
        	m_remoteSvr = null;
    	}
	}
  
  //-----------------------------------------------------------------------------
  // FUNCTION: shutdown()
  // Shutdown the component.
  //-----------------------------------------------------------------------------
  public void shutdown()
  {
      // Unexports the server, which initialize makes anew, and drops the reference, so later
      // getServerInterface calls return null.
      try
      {
          // With force set to true, unexportObject removes the object even while calls are
          // pending. A NoSuchObjectException, thrown when the object is not exported, is only
          // traced, and the field is still cleared.
          if (m_remoteSvr != null)
              UnicastRemoteObject.unexportObject(m_remoteSvr, true);
      }
      catch (NoSuchObjectException Ex)
      {
          GTrace.trace(this, 0x30000001, MyName + " .shutdown - " + Ex);
      }
      m_remoteSvr = null;
  }
  
    //-----------------------------------------------------------------------------
    // Member data
    //-----------------------------------------------------------------------------
    private PerfMetric_FE_Server m_remoteSvr = null;
    
    /**
     * Prefix for every trace message from this class.
     */
    private static final String MyName = "PerfMetric_FE_IF_Component";
}
