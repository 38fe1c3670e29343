package com.hp.PanDevice.PerfDB;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.Vector;

/**
 * RMI server object implementing PerfMetric_IF. Every call is delegated
 * to a PerfMetric instance created for the given unique id.
 */
public class PerfMetricServer
   extends UnicastRemoteObject
   implements PerfMetric_IF {


   private static final String MyName = "PerfMetricServer";
   PerfMetric perfMetricAPI = null;

   // constructor
   public PerfMetricServer (String uniqueId) throws RemoteException {
      perfMetricAPI = new PerfMetric(uniqueId);
   }

   // Returns both the version of this interface and the
   // version of the performance data being returned.
   public String getVersion() throws RemoteException {
      return perfMetricAPI.getVersion();
   }


   // Returns the category level data
   public String[] getCategoryNames(int names)
      throws RemoteException {
      return perfMetricAPI.getCategoryNames(names);
   }


   // Returns the Metric level detailed data
   public Vector getMetricNames(int category)
      throws RemoteException {
      return perfMetricAPI.getMetricNames(category);
   }

   // Returns the list of Components being monitored as a Vector
   public Vector getComponentList(Date[] range, int category)
      throws RemoteException {
      return perfMetricAPI.getComponentList(range,category);
   }

   // this method returns the list of Lun that are being monitored in the date
   // range input
   public Vector getLunList(Date rangeVec[]) throws RemoteException {
      return perfMetricAPI.getLunList(rangeVec);
   }

   // Method returns controller list
   public Vector getControllerList(Date[] dateRange) throws RemoteException {
      return perfMetricAPI.getControllerList(dateRange);

   }


   // this method returns the list of known data ranges as an array of dates
   // (in pairs) in millisecond precision.
   public Date[] getDateRange()
      throws RemoteException {
      return perfMetricAPI.getDateRange();
   }

   // this method returns the list of known data ranges as an array of dates
   // (in pairs) in millisecond precision.
   public Date[] getDateRange(String fileName)
      throws RemoteException {
      return perfMetricAPI.getDateRange(fileName);
   }


   // this method returns a Metric Series Vector of metric series Items
   public Vector getMetricSeries(int category, Vector metricIndices,
      Date range[], int requestedInterval, Vector components)
      throws RemoteException {
      return perfMetricAPI.getMetricSeries(category,metricIndices,range,
         requestedInterval,components);
   }

} // class
