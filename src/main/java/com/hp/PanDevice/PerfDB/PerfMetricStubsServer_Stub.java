/*
 * Client-side proxy for PerfMetric_IF: each interface call is forwarded over the stub's RemoteRef
 * to the remote object, and the reply is cast back to the declared return type. The static
 * initializer decides once, for the whole class, which of two call protocols every method uses,
 * and it caches the reflective Method objects that the first protocol needs. With the first
 * protocol, a method hands ref.invoke the boxed arguments and a per-method long hash. With the
 * second, it opens a RemoteCall by index into operations, writes the arguments in declaration
 * order, invokes the call, reads the result and then releases the call with ref.done. Every method
 * maps failures the same way: runtime and remote exceptions pass through, and other checked
 * exceptions become UnexpectedException.
 */
package com.hp.PanDevice.PerfDB;

import java.rmi.Remote;
import java.rmi.server.Operation;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class PerfMetricStubsServer_Stub
    extends RemoteStub
    implements PerfMetric_IF, Remote
{
    /**
     * Operation descriptors for the fallback protocol. Each entry's position is the opnum a method
     * passes to newCall, from getCategoryNames at 0 through getVersion at 8, so reordering or
     * inserting an entry changes which remote method a call reaches.
     */
    private static final Operation[] operations = {new Operation("java.lang.String getCategoryNames(int)[]"), new Operation("java.util.Vector getComponentList(java.util.Date[], int)"), new Operation("java.util.Vector getControllerList(java.util.Date[])"), new Operation("java.util.Date getDateRange()[]"), new Operation("java.util.Date getDateRange(java.lang.String)[]"), new Operation("java.util.Vector getLunList(java.util.Date[])"), new Operation("java.util.Vector getMetricNames(int)"), new Operation("java.util.Vector getMetricSeries(int, java.util.Vector, java.util.Date[], int, java.util.Vector)"), new Operation("java.lang.String getVersion()")

};
    
    /**
     * Sent with every fallback call so the receiving side can check that both sides use the same
     * interface; the per-method protocol sends a method hash instead.
     */
    private static final long interfaceHash = -4721849845772765695L;
    
    /**
     * Fixes the serialized form of this stub class, since RemoteStub is Serializable and stubs
     * travel by serialization.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Written only by the static initializer. It ends up true only if the invoke probe and all
     * nine Method lookups succeed; otherwise every call uses newCall, invoke(call) and done.
     */
    private static boolean useNewInvoke;
    /**
     * Reflective handles for PerfMetric_IF's methods, passed to ref.invoke to name the remote
     * method; they are read only when useNewInvoke is true.
     */
    private static java.lang.reflect.Method $method_getCategoryNames_0;
    private static java.lang.reflect.Method $method_getComponentList_1;
    private static java.lang.reflect.Method $method_getControllerList_2;
    private static java.lang.reflect.Method $method_getDateRange_3;
    private static java.lang.reflect.Method $method_getDateRange_4;
    private static java.lang.reflect.Method $method_getLunList_5;
    private static java.lang.reflect.Method $method_getMetricNames_6;
    private static java.lang.reflect.Method $method_getMetricSeries_7;
    private static java.lang.reflect.Method $method_getVersion_8;
    
    static {
	try {
	    // Probes for the four-argument RemoteRef.invoke. If the runtime lacks it,
	    // NoSuchMethodException skips the remaining lookups and the catch selects the fallback.
	    java.rmi.server.RemoteRef.class.getMethod("invoke", new java.lang.Class[] {    java.rmi.Remote.class,java.lang.reflect.Method.class,java.lang.Object[].class,long.class});
	    useNewInvoke = true;
	    // Each lookup must match the interface's exact parameter types (Integer.TYPE for int).
	    // Otherwise getMethod throws, and the catch resets useNewInvoke even though it was already
	    // set true.
	    $method_getCategoryNames_0 = com.hp.PanDevice.PerfDB.PerfMetric_IF.class.getMethod("getCategoryNames", new java.lang.Class[] {    java.lang.Integer.TYPE});
	    $method_getComponentList_1 = com.hp.PanDevice.PerfDB.PerfMetric_IF.class.getMethod("getComponentList", new java.lang.Class[] {    java.util.Date[].class,java.lang.Integer.TYPE});
	    $method_getControllerList_2 = com.hp.PanDevice.PerfDB.PerfMetric_IF.class.getMethod("getControllerList", new java.lang.Class[] {    java.util.Date[].class});
	    $method_getDateRange_3 = com.hp.PanDevice.PerfDB.PerfMetric_IF.class.getMethod("getDateRange", new java.lang.Class[] {    });
	    // The two getDateRange overloads are told apart only by their parameter arrays: an empty
	    // array for one versus a single String for the other.
	    $method_getDateRange_4 = com.hp.PanDevice.PerfDB.PerfMetric_IF.class.getMethod("getDateRange", new java.lang.Class[] {    java.lang.String.class});
	    $method_getLunList_5 = com.hp.PanDevice.PerfDB.PerfMetric_IF.class.getMethod("getLunList", new java.lang.Class[] {    java.util.Date[].class});
	    $method_getMetricNames_6 = com.hp.PanDevice.PerfDB.PerfMetric_IF.class.getMethod("getMetricNames", new java.lang.Class[] {    java.lang.Integer.TYPE});
	    $method_getMetricSeries_7 = com.hp.PanDevice.PerfDB.PerfMetric_IF.class.getMethod("getMetricSeries", new java.lang.Class[] {    java.lang.Integer.TYPE,java.util.Vector.class,java.util.Date[].class,java.lang.Integer.TYPE,java.util.Vector.class});
	    $method_getVersion_8 = com.hp.PanDevice.PerfDB.PerfMetric_IF.class.getMethod("getVersion", new java.lang.Class[] {});
	    
	}
	catch (java.lang.NoSuchMethodException e1) {
	    useNewInvoke = false;
	}
    }
    
    /**
     * Leaves ref unset, so ref must be supplied, for example by deserialization, before any remote
     * method is called.
     */
    public PerfMetricStubsServer_Stub() {}
    
    /**
     * Binds the stub to the remote reference that carries every call in both protocols.
     */
    public PerfMetricStubsServer_Stub(RemoteRef ref) {
	super(ref);
    }
    
    /**
     * The int is boxed for the per-method path and written raw with writeInt for the fallback, so
     * the receiver must read it as a primitive int in the same position.
     */
    public String[] getCategoryNames(int $param_int_1)
	 throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// The long literal is the method hash for getCategoryNames(int) and must match what the
		// remote side expects; it is separate from interfaceHash.
		Object $result = ref.invoke(this, $method_getCategoryNames_0, new java.lang.Object[] {new java.lang.Integer($param_int_1)}, 9210726224351343258L);
		return ((String[]) $result);
	    }
	    else {
		// Opens a call for operations[0]. Arguments must be written to its stream before
		// ref.invoke(call) sends them.
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeInt($param_int_1);
		}
		catch (java.io.IOException e) {
		    // Write failures surface as MarshalException, which is a RemoteException, so the outer
		    // catch rethrows them unchanged.
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		// Sends the written arguments and blocks until the reply arrives; the result stream is
		// read only after this returns.
		ref.invoke(call);
		String[] $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    // A reply of any other type throws ClassCastException here, and it passes through the
		    // RuntimeException catch unwrapped.
		    $result = (String[]) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		finally {
		    // Lets the reference clean up or reuse the connection, whether or not reading the
		    // result succeeded.
		    ref.done(call);
		}
		return $result;
	    }
	}
	catch (RuntimeException e) {
	    // RuntimeException and RemoteException are caught first, so the Exception catch below
	    // wraps only the remaining checked exceptions.
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception   ex) {
	    // ref.invoke is declared to throw Exception, while the interface method declares only
	    // RemoteException, so anything else is wrapped as UnexpectedException.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Uses the same two paths as getCategoryNames. The fallback writes the Date array as an object
     * and then the int, and the remote side must read them in that order.
     */
    public java.util.Vector getComponentList(java.util.Date[] $param_arrayOf_Date_1, int $param_int_2)
	 throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getComponentList_1, new java.lang.Object[] {$param_arrayOf_Date_1, new java.lang.Integer($param_int_2)}, 1400162114566507157L);
		return ((java.util.Vector) $result);
	    }
	    else {
		// Index 1 in operations is the getComponentList descriptor.
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_arrayOf_Date_1);
		    out.writeInt($param_int_2);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		java.util.Vector $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (java.util.Vector) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		finally {
		    ref.done(call);
		}
		return $result;
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception   ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Sends only the date array. The returned Vector is whatever the remote side built, cast
     * without any check of its element types.
     */
    public java.util.Vector getControllerList(java.util.Date[] $param_arrayOf_Date_1)
	 throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getControllerList_2, new java.lang.Object[] {$param_arrayOf_Date_1}, 3333965839806547267L);
		return ((java.util.Vector) $result);
	    }
	    else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_arrayOf_Date_1);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		java.util.Vector $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (java.util.Vector) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		finally {
		    ref.done(call);
		}
		return $result;
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception   ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * With no arguments, the per-method path passes null instead of an argument array. The
     * fallback skips the output stream entirely and invokes right after newCall.
     */
    public java.util.Date[] getDateRange()
	 throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getDateRange_3, null, 4169907568073323340L);
		return ((java.util.Date[]) $result);
	    }
	    else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
		ref.invoke(call);
		java.util.Date[] $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (java.util.Date[]) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		finally {
		    ref.done(call);
		}
		return $result;
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception   ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * This overload uses operations[4]. The String goes out with writeObject, so a null name is
     * sent as a null reference rather than rejected here.
     */
    public java.util.Date[] getDateRange(String $param_String_1)
	 throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getDateRange_4, new java.lang.Object[] {$param_String_1}, -4754614720314254514L);
		return ((java.util.Date[]) $result);
	    }
	    else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_String_1);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		java.util.Date[] $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (java.util.Date[]) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		finally {
		    ref.done(call);
		}
		return $result;
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception   ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Mirrors getControllerList but targets operations[5] and uses its own method hash.
     */
    public java.util.Vector getLunList(java.util.Date[] $param_arrayOf_Date_1)
	 throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getLunList_5, new java.lang.Object[] {$param_arrayOf_Date_1}, -3680982725170517113L);
		return ((java.util.Vector) $result);
	    }
	    else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeObject($param_arrayOf_Date_1);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		java.util.Vector $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (java.util.Vector) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		finally {
		    ref.done(call);
		}
		return $result;
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception   ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Like getCategoryNames, the int is boxed for one path and written with writeInt for the
     * other, but the reply is read as a Vector.
     */
    public java.util.Vector getMetricNames(int $param_int_1)
	 throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getMetricNames_6, new java.lang.Object[] {new java.lang.Integer($param_int_1)}, 7035497922054407173L);
		return ((java.util.Vector) $result);
	    }
	    else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeInt($param_int_1);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		java.util.Vector $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (java.util.Vector) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		finally {
		    ref.done(call);
		}
		return $result;
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception   ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * Five arguments go out in declaration order: int, Vector, Date array, int, Vector. In the
     * fallback the ints use writeInt and the rest use writeObject, so swapping any two writes
     * misaligns what the receiver reads.
     */
    public java.util.Vector getMetricSeries(int $param_int_1, java.util.Vector $param_Vector_2, java.util.Date[] $param_arrayOf_Date_3, int $param_int_4, java.util.Vector $param_Vector_5)
	 throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		// Both ints are boxed as Integer so they fit in the Object array handed to the reflective
		// path.
		Object $result = ref.invoke(this, $method_getMetricSeries_7, new java.lang.Object[] {new java.lang.Integer($param_int_1), $param_Vector_2, $param_arrayOf_Date_3, new java.lang.Integer($param_int_4), $param_Vector_5}, 215240147532552409L);
		return ((java.util.Vector) $result);
	    }
	    else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 7, interfaceHash);
		try {
		    java.io.ObjectOutput out = call.getOutputStream();
		    out.writeInt($param_int_1);
		    out.writeObject($param_Vector_2);
		    out.writeObject($param_arrayOf_Date_3);
		    out.writeInt($param_int_4);
		    out.writeObject($param_Vector_5);
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.MarshalException("error marshalling arguments", e);
		}
		ref.invoke(call);
		java.util.Vector $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (java.util.Vector) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		finally {
		    ref.done(call);
		}
		return $result;
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception   ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
    /**
     * A no-argument call like getDateRange(). Its per-method hash equals the value
     * PerfMetric_FE_Server_Skel maps to its own getVersion, and both methods share the signature
     * String getVersion().
     */
    public String getVersion()
	 throws java.rmi.RemoteException
    {
	try {
	    if (useNewInvoke) {
		Object $result = ref.invoke(this, $method_getVersion_8, null, -8081107751519807347L);
		return ((String) $result);
	    }
	    else {
		java.rmi.server.RemoteCall call = ref.newCall(this, operations, 8, interfaceHash);
		ref.invoke(call);
		String $result;
		try {
		    java.io.ObjectInput in = call.getInputStream();
		    $result = (String) in.readObject();
		}
		catch (java.io.IOException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		catch (java.lang.ClassNotFoundException e) {
		    throw new java.rmi.UnmarshalException("error unmarshalling return", e);
		}
		finally {
		    ref.done(call);
		}
		return $result;
	    }
	}
	catch (RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (Exception   ex) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", ex);
	}
    }
    
}
