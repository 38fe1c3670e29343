/*
 * Gathers double samples for one interval and returns their arithmetic mean. clear empties the
 * list for the next interval.
 */
package com.hp.PanDevice.PerfDB;

import java.util.ArrayList;

/** 
 * Collects data for metric interval average
 */

public class PerfIntervalData {

    protected PerfIntervalData() {
        metData.ensureCapacity(10);
    }
    
    protected void addData(double data) {
        metData.add(new Double(data));
    }
    /**
     * Example: samples 2, 4 and 9 sum to 15 and average 5. After the loop, count equals the sample
     * count, so an empty list returns 0 instead of dividing by zero.
     */
    protected double intervalAverage () {

        double d_data;
        double i_data = 0;
        Double new_data;

        int count = 0;

        for (count = 0; count<metData.size();count++) {
            new_data = (Double)metData.get(count);
            d_data = new_data.doubleValue();
            i_data += d_data;
        }
        if (count != 0) {
            return (i_data/count);
        } else {
            return 0;
        }
    }
    protected void clear() {
        metData.clear();
    }
    private ArrayList metData = new ArrayList(10);
}
