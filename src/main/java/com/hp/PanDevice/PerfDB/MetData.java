package com.hp.PanDevice.PerfDB;

import java.io.Serializable;
import java.util.Date;

/**
 * MetData is a simple class that saves the poll value and the poll time.
 */
public class MetData implements Serializable
{


	private Date timeStamp;

	private double value;

	/**
	 * Keeps the given Date reference, so later changes to that Date show through getPollTime.
	 */
	public MetData(Date timeStamp, double value)
	{
		this.timeStamp = timeStamp;

		this.value = value;
	}

	public Date getPollTime()
	{
		return this.timeStamp;
	}

	public double getPollValue()
	{
		return this.value;
	}
}
