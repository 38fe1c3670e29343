/*
 * Server-side dispatcher for PerfMetric_FE_Server under the stream-based RMI call protocol.
 * dispatch turns an incoming call into an operation number, reads any arguments from the call,
 * invokes the matching server method and writes its result back. Operation 0 is getPerfMetricAPI
 * and operation 1 is getVersion, in the same order as the operations array, which getOperations
 * exposes as a copy.
 */
package com.hp.PanDevice.PerfDB;

import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;

public final class PerfMetric_FE_Server_Skel
    implements Skeleton
{
    private static final Operation[] operations = {new Operation("java.rmi.Remote getPerfMetricAPI(java.lang.String)"), new Operation("java.lang.String getVersion()")
    };
    
    private static final long interfaceHash = 2594948298783772438L;
    
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception
    {
	// A negative opnum means the caller named the method by its per-method hash instead of an
	// index. The two known hashes map to indices 0 and 1, and any other hash is rejected. A
	// non-negative opnum must instead arrive with this interface's hash.
	if (opnum < 0) {
	    if (hash == -1790849920106051989L) {
		opnum = 0;
	    }
	    else if (hash == -8081107751519807347L) {
		opnum = 1;
	    }
	    else {
		throw new java.rmi.UnmarshalException("invalid method hash");
	    }
	}
	else {
	    if (hash != interfaceHash)
		throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
	    
	}
	// If the exported object is not a PerfMetric_FE_Server, this cast throws ClassCastException
	// before any arguments are read.
	com.hp.PanDevice.PerfDB.PerfMetric_FE_Server server = (com.hp.PanDevice.PerfDB.PerfMetric_FE_Server) obj;
	switch (opnum) {
	case 0: 
	    {
		String $param_String_1;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $param_String_1 = (String) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
		}
		finally {
		    // Releases the input stream after the argument is read and before the server is
		    // called, so the call can move on to writing the result.
		    call.releaseInputStream();
		}
		java.rmi.Remote $result = server.getPerfMetricAPI($param_String_1);
		try {
		    // getResultStream(true) marks the reply as a normal return rather than an exception.
		    java.io.ObjectOutput out = call.getResultStream(true);
		    out.writeObject($result);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling return", e);
		}
		break;
	    }
	case 1:
	{
			// getVersion takes no arguments, so the input stream is released straight away.
			call.releaseInputStream();
			String $result = server.getVersion();
			try
			{
				java.io.ObjectOutput out = call.getResultStream(true);
		    	out.writeObject($result);
			}
			catch (java.io.IOException e)
			{
				throw new java.rmi.MarshalException("error marshalling return", e);
			}
			break;
		}
		default:
			throw new java.rmi.UnmarshalException("invalid method number");
		}
    }
	
    public Operation[] getOperations()
    {
	// Returns a clone so callers cannot change the shared static array.
	return ((Operation[]) operations.clone());
    }
    
}
