/*
 * Remote query interface for stored performance metrics. It provides the version, category and
 * metric names, component, LUN and controller lists over a Date[] range, and the available date
 * range, either overall or for a named file. It also returns metric series for chosen metrics and
 * components. PerfMetricStubsServer_Stub implements it for clients.
 */
package com.hp.PanDevice.PerfDB;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Vector;

public interface PerfMetric_IF extends Remote
{
	/**
	 * DEFAULT, ALL and OTHER reuse the values 0 to 2 that C_ARRAY, C_LUN and C_DISK also hold, so
	 * a bare int does not show which set it came from.
	 */
	public static final int DEFAULT = 0;
	public static final int ALL = 1;
	public static final int OTHER = 2;

	/*	***** Config	Categories ****	*/
	public static final int C_ARRAY = 0;
	public static final int C_LUN = 1;
	public static final int C_DISK = 2;
	public static final int C_FRONT_END_PORT = 3;
	public static final int C_BACK_END_PORT = 4;
	public static final int C_CONTRL = 5;
	public static final int C_DISK_PORT = 6;

	public String getVersion()		throws RemoteException;

	public String[]
	getCategoryNames(int names)	throws RemoteException;

	public Vector
	getMetricNames(int catCode)		throws RemoteException;

	public Vector
	getComponentList( Date[] range,
		int componentType )				throws RemoteException;

	public Vector
	getLunList( Date[] range )
		throws RemoteException;

	public Vector
	getControllerList( Date[] range )
		throws RemoteException;

	public Date[]
	getDateRange()		throws RemoteException;
	
	public Date[]
	getDateRange(String fileName)		throws RemoteException;
	
	public Vector
	getMetricSeries( int category,
		Vector metricIndices,
		Date[] range,
		int requestedInterval,
		Vector components )
		throws RemoteException;
}
