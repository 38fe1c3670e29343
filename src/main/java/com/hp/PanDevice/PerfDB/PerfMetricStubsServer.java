/*
 * Exposes PerfMetricStubs over Java RMI. The constructor exports this object through
 * UnicastRemoteObject and creates one PerfMetricStubs for the given id. Each remote method
 * forwards its arguments unchanged to that instance and returns its result, except getVersion,
 * which answers locally.
 */
package com.hp.PanDevice.PerfDB;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;
import java.util.Vector;

public class PerfMetricStubsServer extends UnicastRemoteObject implements PerfMetric_IF{
    private static final String MyName = "PerfMetricStubsServer";

    PerfMetricStubs perfMetricAPI = null;

    public PerfMetricStubsServer(String uniqueId) throws RemoteException {

        super();
        // There is one simulator per server object, so every remote client of this object reads
        // the same metric tables.
        perfMetricAPI = new PerfMetricStubs(uniqueId);
    } // end constructor()

    public String getVersion() throws RemoteException {
        // The version string is a constant, not derived from the data or the loaded definitions.
        return "<1010330.1620>";
    } // end getVersion()


    public String[] getCategoryNames(int names) throws RemoteException {
        return perfMetricAPI.getCategoryNames(names);
    } // end getCategoryNames()

    public Vector getMetricNames(int categoryNameIndex) throws RemoteException {
        return perfMetricAPI.getMetricNames(categoryNameIndex);
    }

    public Vector getComponentList(Date[] range, int componentType) throws RemoteException {
        return perfMetricAPI.getComponentList(range, componentType);
    }

    public Vector getLunList(Date[] range) throws RemoteException {
        return perfMetricAPI.getLunList(range);
    }

    public Vector getControllerList(Date[] range) throws RemoteException {
        return perfMetricAPI.getControllerList(range);
    }

    public Date[] getDateRange() throws RemoteException {
        return perfMetricAPI.getDateRange();
    }

    public Date[] getDateRange(String fileName) throws RemoteException {
        return perfMetricAPI.getDateRange(fileName);
    }

    public Vector getMetricSeries(int categoryNameIndex, Vector metricNameIndex,
                                  Date[] range, int requestedInterval, Vector categoryOptions)
        throws RemoteException {

        return perfMetricAPI.getMetricSeries(categoryNameIndex, metricNameIndex, range,
                                            requestedInterval, categoryOptions);
    } // end getMetricSeries

}
