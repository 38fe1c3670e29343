/*
 * Server-side Java RMI dispatcher for PerfMetricServer. The RMI runtime passes in the remote
 * object, the call, an operation number and a method hash, and dispatch routes them to one of nine
 * methods. Each case reads the arguments from the call's input stream in declared order, releases
 * that stream, invokes the server method and writes its return value to a normal result stream.
 * The operations table lists the same nine signatures in the order of the case numbers.
 */
package com.hp.PanDevice.PerfDB;

import java.util.Date;
import java.util.Vector;

public final class PerfMetricServer_Skel implements java.rmi.server.Skeleton {
   /**
    * The array index is the operation number used by callers that name methods by position, so
    * entries must stay in the same order as the switch cases.
    */
   private static final java.rmi.server.Operation[] operations = {
      new java.rmi.server.Operation("java.lang.String getCategoryNames(int)[]" ),
      new java.rmi.server.Operation("java.util.Vector getComponentList(" +
   "java.util.Date[], int)" ),
      new java.rmi.server.Operation("java.util.Vector getControllerList(" +
   "java.util.Date[])" ),
      new java.rmi.server.Operation("java.util.Date getDateRange()[]" ),
      new java.rmi.server.Operation("java.util.Date getDateRange(" +
   "java.lang.String)[]" ),
      new java.rmi.server.Operation("java.util.Vector getLunList(java.util." +
   "Date[])" ),
      new java.rmi.server.Operation("java.util.Vector getMetricNames(int)" ),
      new java.rmi.server.Operation("java.util.Vector getMetricSeries(int" +
   ", java.util.Vector, java.util.Date[], int, java.util.Vector)" ),
      new java.rmi.server.Operation("java.lang.String getVersion()" )
   };

   /**
    * Checked against the caller's hash whenever an operation number is given, so a position in
    * this table is honoured only for a matching interface.
    */
   private static final long interfaceHash = -4721849845772765695L;

   public PerfMetricServer_Skel() {
   }

   /**
    * A copy is returned so callers cannot alter the shared static table.
    */
   public java.rmi.server.Operation[] getOperations() {
      try {
         return (java.rmi.server.Operation[]) operations.clone();
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public void dispatch(java.rmi.Remote obj, java.rmi.server.RemoteCall theCall,
                        int opnum, long hash)
         throws Exception {
      // A negative operation number means the caller names the method by its per-method hash
      // instead; each known hash is mapped to its case number, and an unknown one is rejected.
      if (opnum < 0) {
         if (hash == 9210726224351343258L) {
            opnum = 0;
         } else if (hash == 1400162114566507157L) {
            opnum = 1;
         } else if (hash == 3333965839806547267L) {
            opnum = 2;
         } else if (hash == 4169907568073323340L) {
            opnum = 3;
         } else if (hash == -4754614720314254514L) {
            opnum = 4;
         } else if (hash == -3680982725170517113L) {
            opnum = 5;
         } else if (hash == 7035497922054407173L) {
            opnum = 6;
         } else if (hash == 215240147532552409L) {
            opnum = 7;
         } else if (hash == -8081107751519807347L) {
            opnum = 8;
         } else {
            throw new java.rmi.UnmarshalException("invalid method hash");
         }
      } else {
         // With a non-negative operation number, the interface hash must match instead.
         if (hash != interfaceHash)
            throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
      }

      // The cast throws ClassCastException if the dispatched object is not a PerfMetricServer.
      PerfMetricServer server = (PerfMetricServer) obj;
      switch (opnum) {
      case 0: // getCategoryNames(int)
      {
         int $param_int_1;
         try {
            java.io.ObjectInput in = theCall.getInputStream();
            // Arguments must be read in exactly the order and types the calling side wrote them;
            // any other order would misalign the stream.
            $param_int_1 = in.readInt();
         } catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
         } finally {
            // Releasing in finally frees the input stream even when unmarshalling fails, and in
            // every case before the server method runs.
            theCall.releaseInputStream();
         }
         // Exceptions from the server method, including RemoteException, are not caught here and
         // propagate out of dispatch to the runtime.
         String[] $result = server.getCategoryNames($param_int_1);
         try {
            // Passing true requests a result stream for a normal return rather than an exceptional
            // one.
            java.io.ObjectOutput out = theCall.getResultStream(true);
            out.writeObject($result);
         } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
         }
         break;
      }

      case 1: // getComponentList(java.util.Date[], int)
      {
         Date[] $param_arrayOf_java$util$Date_1;
         int $param_int_2;
         try {
            java.io.ObjectInput in = theCall.getInputStream();
            // Object arguments can also fail with ClassNotFoundException when the sent object's
            // class is unavailable; both kinds of failure become UnmarshalException.
            $param_arrayOf_java$util$Date_1 = (Date[]) in.readObject();
            $param_int_2 = in.readInt();
         } catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
         } finally {
            theCall.releaseInputStream();
         }
         Vector $result = server.getComponentList($param_arrayOf_java$util$Date_1, $param_int_2);
         try {
            java.io.ObjectOutput out = theCall.getResultStream(true);
            out.writeObject($result);
         } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
         }
         break;
      }

      case 2: // getControllerList(java.util.Date[])
      {
         Date[] $param_arrayOf_java$util$Date_1;
         try {
            java.io.ObjectInput in = theCall.getInputStream();
            $param_arrayOf_java$util$Date_1 = (Date[]) in.readObject();
         } catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
         } finally {
            theCall.releaseInputStream();
         }
         Vector $result = server.getControllerList($param_arrayOf_java$util$Date_1);
         try {
            java.io.ObjectOutput out = theCall.getResultStream(true);
            out.writeObject($result);
         } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
         }
         break;
      }

      case 3: // getDateRange()
      {
         // There are no arguments to read, so the stream is released at once.
         theCall.releaseInputStream();
         Date[] $result = server.getDateRange();
         try {
            java.io.ObjectOutput out = theCall.getResultStream(true);
            out.writeObject($result);
         } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
         }
         break;
      }

      case 4: // getDateRange(java.lang.String)
      {
         String $param_String_1;
         try {
            java.io.ObjectInput in = theCall.getInputStream();
            $param_String_1 = (java.lang.String) in.readObject();
         } catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
         } finally {
            theCall.releaseInputStream();
         }
         Date[] $result = server.getDateRange($param_String_1);
         try {
            java.io.ObjectOutput out = theCall.getResultStream(true);
            out.writeObject($result);
         } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
         }
         break;
      }

      case 5: // getLunList(java.util.Date[])
      {
         Date[] $param_arrayOf_java$util$Date_1;
         try {
            java.io.ObjectInput in = theCall.getInputStream();
            $param_arrayOf_java$util$Date_1 = (Date[]) in.readObject();
         } catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
         } finally {
            theCall.releaseInputStream();
         }
         Vector $result = server.getLunList($param_arrayOf_java$util$Date_1);
         try {
            java.io.ObjectOutput out = theCall.getResultStream(true);
            out.writeObject($result);
         } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
         }
         break;
      }

      case 6: // getMetricNames(int)
      {
         int $param_int_1;
         try {
            java.io.ObjectInput in = theCall.getInputStream();
            $param_int_1 = in.readInt();
         } catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
         } finally {
            theCall.releaseInputStream();
         }
         Vector $result = server.getMetricNames($param_int_1);
         try {
            java.io.ObjectOutput out = theCall.getResultStream(true);
            out.writeObject($result);
         } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
         }
         break;
      }

      case 7: // getMetricSeries(int, java.util.Vector, java.util.Date[], int, java.util.Vector)
      {
         int $param_int_1;
         Vector $param_java$util$Vector_2;
         Date[] $param_arrayOf_java$util$Date_3;
         int $param_int_4;
         Vector $param_java$util$Vector_5;
         try {
            java.io.ObjectInput in = theCall.getInputStream();
            $param_int_1 = in.readInt();
            // The Vector and array arrive as deserialized objects, and their element types are not
            // checked here.
            $param_java$util$Vector_2 = (Vector) in.readObject();
            $param_arrayOf_java$util$Date_3 = (Date[]) in.readObject();
            $param_int_4 = in.readInt();
            $param_java$util$Vector_5 = (Vector) in.readObject();
         } catch (java.io.IOException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
         } catch (ClassNotFoundException e) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
         } finally {
            theCall.releaseInputStream();
         }
         Vector $result = server.getMetricSeries($param_int_1, $param_java$util$Vector_2, $param_arrayOf_java$util$Date_3, $param_int_4, $param_java$util$Vector_5);
         try {
            java.io.ObjectOutput out = theCall.getResultStream(true);
            out.writeObject($result);
         } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
         }
         break;
      }

      case 8: // getVersion()
      {
         theCall.releaseInputStream();
         String $result = server.getVersion();
         try {
            java.io.ObjectOutput out = theCall.getResultStream(true);
            out.writeObject($result);
         } catch (java.io.IOException e) {
            throw new java.rmi.MarshalException("error marshalling return", e);
         }
         break;
      }

      default:
         // Operation numbers outside 0 to 8 are rejected.
         throw new java.rmi.UnmarshalException("invalid method number");
      }

   }

   /**
    * Throws any Throwable without declaring it: the cast to T is unchecked and erased at run time,
    * so the original exception propagates unchanged, and the RuntimeException return type lets
    * callers write throw rethrow(e) so the call site still ends in a throw.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
      throw (T) th;
   }
}
