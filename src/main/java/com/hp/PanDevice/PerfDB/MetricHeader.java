package com.hp.PanDevice.PerfDB;

import java.io.Serializable;

/**
 * Describes one metric column: its name, unit, component number and component type.
 */
public class MetricHeader implements Serializable {
    private String name;
    private String umeas;
    private String compNum;
    private int compType;

    /**
     * Constructor for a metric header.
     *
     * @param compNum String component number.
     * @param nm      String metric name.
     * @param um      String unit of measure.
     */
    public MetricHeader(String compNum, String nm, String um) {
        this.compNum = compNum;
        this.name = nm;
        // With a null unit the field keeps its default, so getUnit returns null.
        if (um != null) {
            this.umeas = um;
        }
    }

    /**
     * Unlike the three-argument constructor, which leaves compType at 0, this one sets the
     * component type.
     */
    public MetricHeader(String compNum, String nm, String um, int compType) {
        this.compNum = compNum;
        this.name = nm;
        if (um != null) {
            this.umeas = um;
        }
        this.compType = compType;
    }

    /**
     * utility accessor to get the name
     *
     * @return String metric name in the header
     */
    public String getName() {
        return name;
    }

    /**
     * utility accessor to get the UOM
     *
     * @return String unit of measure in the header
     */
    public String getUnit() {
        return umeas;
    }

    /**
     * utility accessor to get the unit id for a unit metric
     *
     * @return String id for the unit in the header
     */
    public String getLUN() {
        // Returns the same value as componentNumber.
        return compNum;
    }

    /**
     * utility accessor to get the unit id for a unit metric
     *
     * @return String id for the unit in the header
     */
    public String componentNumber() {
        return compNum;
    }

    public int componentType() {
        return compType;
    }

}
