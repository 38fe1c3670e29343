/*
 * Routes incoming RMI calls to a PerfMetricStubsServer. dispatch first resolves the operation: by
 * matching a method hash when no operation number is given, or by checking the interface hash when
 * one is. It then casts the target, reads that operation's arguments from the call's input stream
 * in signature order and releases the stream. Finally it invokes the server method and writes the
 * return value to the result stream. The order of the operations array defines the operation
 * numbers, so its entries, the hash mapping and the switch cases must stay aligned. Read failures
 * become UnmarshalException and write failures MarshalException.
 */
package com.hp.PanDevice.PerfDB;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.util.Date;
import java.util.Vector;

/**
 * This class implements the skeleton for the PerfMetric_IF interface.
 */
public final class PerfMetricStubsServer_Skel implements Skeleton
{
    /** interface hash checked when an operation number is given */
    private static final long interfaceHash = -4721849845772765695L;

    /** array of skeleton methods for remote calls */
    private static final Operation[] operations =  {
        new Operation("java.lang.String getCategoryNames(int)[]"),
        new Operation("java.util.Vector getComponentList(java.util.Date[], int)"),
        new Operation("java.util.Vector getControllerList(java.util.Date[])"),
        new Operation("java.util.Date getDateRange()[]"),
        new Operation("java.util.Date getDateRange(java.lang.String)[]"),
        new Operation("java.util.Vector getLunList(java.util.Date[])"),
        new Operation("java.util.Vector getMetricNames(int)"),
        new Operation("java.util.Vector getMetricSeries(int, java.util.Vector, java.util.Date[], int, java.util.Vector)"),
        new Operation("java.lang.String getVersion()")
    };

    /**
     * Constructor for Skeleton
     */
    public PerfMetricStubsServer_Skel() {
    }

    /**
     * return skeleton operations for remote calls
     * @return operations array
     */
    public Operation[] getOperations() {
	// A copy of the array is returned, so a caller that replaces entries cannot change the shared
	// static table.
	return (Operation[]) operations.clone();
    }

    /**
     * skeleton dispatch to actual object implementation for remote calls
     * @param obj object implementation instance
     * @param call remote call
     * @param opnum operation number
     * @param hash method hash, or interface hash when opnum is given
     */
    public void dispatch(Remote obj, RemoteCall call, int opnum, long hash)
	throws Exception
    {
        // A negative opnum means the caller identifies the method by its hash. Each constant below
        // maps to one index of operations, and an unknown hash is rejected before any argument is
        // read.
        if (opnum < 0) {
            if (hash == 9210726224351343258L)
                opnum = 0;
            else if (hash == 1400162114566507157L)
                opnum = 1;
            else if (hash == 3333965839806547267L)
                opnum = 2;
            else if (hash == 4169907568073323340L)
                opnum = 3;
            else if (hash == -4754614720314254514L)
                opnum = 4;
            else if (hash == -3680982725170517113L)
                opnum = 5;
            else if (hash == 7035497922054407173L)
                opnum = 6;
            else if (hash == 215240147532552409L)
                opnum = 7;
            else if (hash == -8081107751519807347L)
                opnum = 8;
            else
                throw new UnmarshalException("invalid method hash");
        } else {
	// With an explicit operation number, only the interface hash is checked, so a client built
	// against a different interface fails here instead of being routed to the wrong method.
	if (hash != interfaceHash)
            throw new SkeletonMismatchException("interface hash mismatch");
        }

        // The cast throws ClassCastException if the exported object is not a
        // PerfMetricStubsServer.
        PerfMetricStubsServer server = (PerfMetricStubsServer) obj;

	switch (opnum) {
        // Case numbers follow the order of the operations array, which lists the methods sorted by
        // name.
        case 0: // getCategoryNames(int)
        {
            // Read the parameters, then execute the call
            String[] $result;
            int $param_int_1;

            try {
                ObjectInput in = call.getInputStream();

                // int arguments are read with readInt to match how they are written by the sender.
                // Reading one as an object would put the rest of the stream out of step.
                $param_int_1 = in.readInt();
            }
            catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
         finally {
            // The input stream is released in finally, so it is freed whether or not reading
            // succeeded, and always before the server method runs.
            call.releaseInputStream();
         }

            // Arguments are fully read before this call, so an exception thrown inside the server
            // method is not reported as an unmarshalling error.
            $result = server.getCategoryNames($param_int_1);

            // Send the return value
            ObjectOutput out;
            try {
                // Passing true marks the result as a normal return rather than an exception, and
                // writeObject then serializes the returned value.
                out = call.getResultStream(true);
                out.writeObject($result);
            }
         catch (java.io.IOException e) {
            throw new MarshalException("error marshalling return", e);
         }

        break;
    }

        case 1: // getComponentList(java.util.Date[], int)
        {
            // Read the parameters, then execute the call
            Vector $result;
            java.util.Date[] $param_arrayOf_Date_1;
            int $param_int_2;

            try {
                ObjectInput in = call.getInputStream();

                // The Date array is read before the int because arguments must be consumed in the
                // order they appear in the method signature.
                $param_arrayOf_Date_1 = (java.util.Date[])in.readObject();

                $param_int_2 = in.readInt();
            }
            catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                // A class that cannot be resolved on this side surfaces as ClassNotFoundException
                // and is reported the same way as a stream error.
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally {
                call.releaseInputStream();
            }

            // For an unknown component type the server returns an empty Vector, and that empty
            // Vector is what gets written back.
            $result = server.getComponentList($param_arrayOf_Date_1, $param_int_2);

            // Send the return value
            ObjectOutput out;
            try {
                out = call.getResultStream(true);
                out.writeObject($result);
            }
            catch (java.io.IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            break;
    }

        case 2: // getControllerList(java.util.Date[])
        {
            // Read the parameters, then execute the call
            Vector $result;
            java.util.Date[] $param_arrayOf_Date_1;

            try {
                ObjectInput in = call.getInputStream();

                $param_arrayOf_Date_1 = (java.util.Date[])in.readObject();
            }
            catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
            finally {
                call.releaseInputStream();
            }

            $result = server.getControllerList($param_arrayOf_Date_1);

            // Send the return value
            ObjectOutput out;
            try {
                out = call.getResultStream(true);
                out.writeObject($result);
            }
         catch (java.io.IOException e) {
            throw new MarshalException("error marshalling return", e);
         }

            break;
    }

        case 3: // getDateRange()
        {
            // Execute the call
            Date[] $result;

             // getDateRange takes no arguments, so the input stream is released without reading
             // anything.
             call.releaseInputStream();
            $result = server.getDateRange();

            // Send the return value
            ObjectOutput out;
            try {
                out = call.getResultStream(true);
                out.writeObject($result);
            }
            catch (java.io.IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            break;
    }

        case 4: // getDateRange(java.lang.String)
        {
            // Read the parameters, then execute the call
            Date[] $result;
            String $param_String_1;

            try {
                ObjectInput in = call.getInputStream();

                // The file name is unmarshalled and forwarded, though the simulator's
                // getDateRange(String) does not use it.
                $param_String_1 = (String)in.readObject();
            }
            catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
         finally {
            call.releaseInputStream();
         }

            $result = server.getDateRange($param_String_1);

            // Send the return value
            ObjectOutput out;
            try {
                out = call.getResultStream(true);
                out.writeObject($result);
            }
         catch (java.io.IOException e) {
            throw new MarshalException("error marshalling return", e);
         }

        break;
    }

        case 5: // getLunList(java.util.Date[])
        {
            // Read the parameters, then execute the call
            Vector $result;
            java.util.Date[] $param_arrayOf_Date_1;

            try {
                ObjectInput in = call.getInputStream();

                $param_arrayOf_Date_1 = (java.util.Date[])in.readObject();
            }
            catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
         finally {
            call.releaseInputStream();
         }

            $result = server.getLunList($param_arrayOf_Date_1);

            // Send the return value
            ObjectOutput out;
            try {
                out = call.getResultStream(true);
                out.writeObject($result);
            }
         catch (java.io.IOException e) {
            throw new MarshalException("error marshalling return", e);
         }

        break;
    }

        case 6: // getMetricNames(int)
        {
            // Read the parameters, then execute the call
            Vector $result;
            int $param_int_1;

            try {
                ObjectInput in = call.getInputStream();

                $param_int_1 = in.readInt();
            }
            catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } finally {
            call.releaseInputStream();
            }

            // For an unknown category getMetricNames returns null, and that null is written back
            // like any other value.
            $result = server.getMetricNames($param_int_1);

            // Send the return value
            ObjectOutput out;
            try {
                out = call.getResultStream(true);
                out.writeObject($result);
            }
         catch (java.io.IOException e) {
            throw new MarshalException("error marshalling return", e);
         }

            break;
    }

        case 7: // getMetricSeries(int, java.util.Vector, java.util.Date[], int, java.util.Vector)
        {
            // Read the parameters, then execute the call
            Vector $result;
            int $param_int_1;
            java.util.Vector $param_Vector_2;
            java.util.Date[] $param_arrayOf_Date_3;
            int $param_int_4;
            java.util.Vector $param_Vector_5;

            try {
                ObjectInput in = call.getInputStream();

                // Five arguments are consumed in signature order: int, Vector, Date array, int,
                // Vector. The element types inside the Vectors are not checked here, so a wrong
                // element type fails later in the server's casts.
                $param_int_1 = in.readInt();

                $param_Vector_2 = (java.util.Vector)in.readObject();

                $param_arrayOf_Date_3 = (java.util.Date[])in.readObject();

                $param_int_4 = in.readInt();

                $param_Vector_5 = (java.util.Vector)in.readObject();
            }
            catch (java.io.IOException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            } catch (java.lang.ClassNotFoundException e) {
                throw new UnmarshalException("error unmarshalling arguments", e);
            }
         finally {
            call.releaseInputStream();
         }

            // This call generates every point of every requested series before anything is
            // written, so its cost grows with the range length divided by the interval, times the
            // number of series.
            $result = server.getMetricSeries($param_int_1, $param_Vector_2,
                                            $param_arrayOf_Date_3, $param_int_4,
                                            $param_Vector_5);

            // Send the return value
            ObjectOutput out;
            try {
                out = call.getResultStream(true);
                out.writeObject($result);
            }
         catch (java.io.IOException e) {
            throw new MarshalException("error marshalling return", e);
         }

        break;
    }

        case 8: // getVersion()
        {
            // Execute the call
            String $result;

            // getVersion reads no arguments either, so the stream is released straight away.
            call.releaseInputStream();
            $result = server.getVersion();

            // Send the return value
            ObjectOutput out;
            try {
                out = call.getResultStream(true);
                out.writeObject($result);
            }
            catch (java.io.IOException e) {
                throw new MarshalException("error marshalling return", e);
            }

            break;
    }

        // Hash resolution only yields 0 to 8, so this is reached only when a client supplies an
        // out-of-range operation number together with the matching interface hash.
        default:
            throw new UnmarshalException("invalid method number");
        }
    }
}
