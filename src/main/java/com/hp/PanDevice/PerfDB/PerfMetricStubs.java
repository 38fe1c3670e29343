/*
 * Simulates a performance-metrics source: the constructor loads metric tables and category names
 * from PerfVersionDefs, and every query answers from those tables or from fixed lists rather than
 * from stored measurements. A caller lists categories and the metric names of a category, then
 * components and a date range, and passes indexes from those answers back into getMetricSeries.
 * getMetricSeries turns each requested metric, or each component and metric pair, into one series
 * built by genSeries. genSeries reads the same tables for the series header and generates the
 * values arithmetically. The tables are filled once in the constructor and only read afterwards.
 */
package com.hp.PanDevice.PerfDB;

import com.hp.PanUtils.GTrace;

import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

public class PerfMetricStubs implements MetricConstants {

    /**
     * The id is stored before initialize runs and is used later only in trace and console
     * messages.
     */
    public PerfMetricStubs(String uniqueId) {
        uid = uniqueId;
        GTrace.trace(this, 1, " Setting uid to: " + uid);

        initialize();
    }

    private void initialize() {
        // Every table below comes from one PerfVersionDefs built for this fixed revision value, so
        // all categories share one definition set.
        int revToTest = 1;

        PerfVersionDefs pvd = new PerfVersionDefs(revToTest);

        // get the 2D metric names arrays
        arrayMetrics = pvd.metricNames(0);
        // The table indexes 0, 1, 2 and 5 are the same numbers that getMetricNames,
        // getMetricSeries and genSeries switch on. A new category therefore needs a table here and
        // a case in each of those switches.
        lunMetrics = pvd.metricNames(1);
        diskMetrics = pvd.metricNames(2);
        opaqueMetrics = pvd.metricNames(5);

        // get category names
        defaultCategoryNames = pvd.categoryNames(0);
        // getCategoryNames maps its argument 0 to the default list, 1 to this full list and 2 to
        // the other list.
        allCategoryNames = pvd.categoryNames(1);
        otherCategoryNames = pvd.categoryNames(2);
    } // end initialize()

    public String[] getCategoryNames(int names) {
        // assume failure.
        String[] cNames = {""};

        // These checks are independent, but at most one can match. Any value other than 0, 1 or 2
        // returns the one-element array holding an empty string, not null.
        if (names == 0) {
            cNames = defaultCategoryNames;
        }
        if (names == 2){
            cNames = otherCategoryNames;
        }
        if (names == 1) {
            cNames = allCategoryNames;
        }
        return cNames;
    } // end getCategoryNames()

    // which Metrics applicable to the given Category
    public Vector getMetricNames(int categoryNameIndex) {
        // The list is built from column 0 of the chosen metric table, so position i in the
        // returned Vector is the metric index getMetricSeries expects in metricNameIndex. For
        // example, the third name is requested as Integer 2.
        int category = categoryNameIndex;
        Vector metNames = null;

        switch(category){

          case 0:
            {
                metNames= new Vector(arrayMetrics.length);
                for(int i=0; i<arrayMetrics.length; i++){
                    metNames.addElement(arrayMetrics[i][0]);
                }
            }
            break;
          case 1:
            {
                metNames= new Vector(lunMetrics.length);
                for(int i=0; i<lunMetrics.length; i++){
                    metNames.addElement(lunMetrics[i][0]);
                }
            }
            break;
          case 2:
            {
                metNames= new Vector(diskMetrics.length);
                 for(int i=0; i<diskMetrics.length; i++){
                    metNames.addElement(diskMetrics[i][0]);
                }
            }
                break;
          case 5:
            {
                metNames= new Vector(opaqueMetrics.length);
                for(int i=0; i<opaqueMetrics.length; i++){
                    metNames.addElement(opaqueMetrics[i][0]);
                 }
            }
            break;
          default:
            {
                // Any category other than 0, 1, 2 or 5 prints this message and returns null, so
                // callers must check the result.
                System.out.println("getMetricNames() error\n");
            }
        } // end switch

        GTrace.trace(this, 1, " getMetricNames: ");
        return metNames;
    } // end getMetricNames()

    public Vector getLunList(Date[] range)  {

        Vector lunV = null;
        // The LUN ids are fixed strings and the date range is not consulted. These strings become
        // the component labels that getMetricSeries passes into each series header.
        String[] lunList = {"0","1","2","7","8","9","10","11","12","13","14","15","16","18","20","21","24","27","31","32","33","304","1000","1023"};

        lunV = new Vector(lunList.length);
        for (int i=0; i<lunList.length; i++) {
            lunV.addElement(lunList[i]);
        }
        return lunV;
    } // end getLunList

    public Vector getControllerList(Date[] range)  {
        Vector cntrlV = null;
        // Two fixed controller ids are returned whatever the range.
        String[] cntrlList = {"0","1"};

        cntrlV = new Vector(cntrlList.length);
        for (int i=0; i<cntrlList.length; i++) {
            cntrlV.addElement(cntrlList[i]);
        }
        return cntrlV;
    } // end getController

    private Vector getDiskList(Date[] range) {
        Vector diskListV = null;

        // These are fixed disk labels, reachable from outside only through getComponentList with
        // type 2.
        String[] diskList = {"M/D2","M/D4","M/D5","M/D6","M/D7","M/D8","M/D14"};

        diskListV = new Vector(diskList.length);
        for (int i=0; i<diskList.length; i++) {
            diskListV.addElement(diskList[i]);
        }
        return diskListV;
    } // end getDiskList

     public Vector getComponentList(Date[] range, int componentType) {
        // Unknown component types fall through the switch and return this empty Vector, not null.
        // Type 5 yields the controller list.
        Vector listV = new Vector(0);

        switch(componentType) {
          case 1:
            listV = getLunList(range);
            break;
          case 2:
            listV = getDiskList(range);
            break;
          case 5:
            listV = getControllerList(range);
            break;
        }

        return listV;
    } // end getComponentList


    // Returns a Date array, the first and last dates encountered in the period covered.
    public Date[] getDateRange(String fileName) {

        // The file name is ignored, so both overloads return the same simulated range.
        return getDateRange();
    } // end getDateRange

    public Date[] getDateRange() {

        Date[] firstLast = new Date[2];
        int devListIndex = -1;

        GTrace.trace(null, 1, "PerfMetric:getDateRange: simulated dates for " + uid);
        System.out.println("PerfMetric:getDateRange: simulated dates for " + uid);

            // Two fixed moments are built from one Calendar by calling set again before the second
            // getTime. The older moment goes into slot 0 and the newer into slot 1, which is the
            // order getMetricSeries reads as START and END.
            Calendar cal = Calendar.getInstance();
            cal.set(2000,6,11,2,0,0);
            Date currentDate = cal.getTime();
            cal.set(2000,6,10,6,0,0);
            Date oldestDate = cal.getTime();
            firstLast[0] = oldestDate; // oldest
            firstLast[1] = currentDate; // newest

            return firstLast;


    } // end getDateRange



    /* Returns simulated metric series for the given category, metric indices and
       components over dateRange[0] .. dateRange[1]. The first element of each
       series is its MetricHeader, followed by one MetData point per interval.
    */

    public Vector getMetricSeries(int categoryNameIndex, Vector metricNameIndex,
                                  Date[] dateRange, int requestedInterval,
                                  Vector component) {

        // dateRange must hold at least two non-null Dates, metricNameIndex must hold Integer
        // elements and component must hold String elements. Otherwise the casts or the getTime
        // calls throw.
        final int START = 0; /* daterange[0] is start time */
        final int END = 1;   /* daterange[1] is end time */

        int category = categoryNameIndex;
        Vector metNamIndxV = metricNameIndex;
        Vector compList = component;

        Vector mainV = new Vector(1); // return value, possibly nested Vectors

        int interval = requestedInterval;
        // Intervals are in seconds. Any value below 900, including zero or a negative value, is
        // raised to 900, which also keeps intervalMs positive for the divisions below.
        if (interval < 900) {
            interval = 900; // 15 min 900 sec minimum interval
        }

        int msec = 1000;

        long startTimeMs =  dateRange[START].getTime();
        long endTimeMs =  dateRange[END].getTime();

        int metNamIndxLen = metNamIndxV.size();
        int compListLen = compList.size();
        mainV = new Vector(metNamIndxLen);

        // The long cast stops the product from overflowing int for large intervals.
        long intervalMs = (long) interval * msec;
        long seriesPoints = 0;
        if (endTimeMs >= startTimeMs) {
            // This counts interval boundaries from start to end and serves only as a capacity
            // hint. For example, start 0 ms, end 3,600,000 ms and interval 900 s give
            // 3,600,000/900,000 - 0 + 1 = 5, and genSeries then produces 5 MetData after the
            // header. If end precedes start, the count stays 0.
            seriesPoints = endTimeMs / intervalMs - startTimeMs / intervalMs + 1;
        }
        // Three slots are added for the header and slack, and the result is clamped so the int
        // capacity cannot overflow. genSeries trims the Vector afterwards.
        int metSeriesCap = (int) Math.min(3 + seriesPoints, (long) Integer.MAX_VALUE);

        int startTimeM = (int) (startTimeMs/msec);
        int endTimeM = (int) (endTimeMs/msec);

        switch(category){
          case 0:
            {
                // The array category ignores the component vector and labels every series ARRAY,
                // giving one series per metric index.
                String arrayS = "ARRAY";
                for(int i=0; i<metNamIndxLen; i++){
                    Integer mnindx = (Integer) metNamIndxV.elementAt(i);
                    int metNameIndx = (int) mnindx;
                    Vector metSeriesV =  genSeries(category, metNameIndx, metSeriesCap,
                         startTimeMs, endTimeMs, interval, arrayS);
                    mainV.addElement(metSeriesV);
                }
            }
            break;
          case 1:
            {
                // Components form the outer loop and metrics the inner one, so the result is
                // grouped by component. For example, 2 LUNs with 3 metrics yield 6 series, the
                // first three for the first LUN. Any category without a case returns the empty
                // mainV.
                for(int i=0; i<compListLen; i++){
                    String lunS = (String) compList.elementAt(i);
                    for(int j=0; j<metNamIndxLen; j++){
                        Integer mnindx = (Integer) metNamIndxV.elementAt(j);
                        int metNameIndx = (int) mnindx;
                        Vector metSeriesV =  genSeries(category, metNameIndx, metSeriesCap,
                            startTimeMs, endTimeMs, interval, lunS);
                        mainV.addElement(metSeriesV);
                    }
                }
            }
            break;
          case 2:
            {
                for(int i=0; i<compListLen; i++){
                    String diskS = (String) compList.elementAt(i);
                    for(int j=0; j<metNamIndxLen; j++){
                        Integer mnindx = (Integer) metNamIndxV.elementAt(j);
                        int metNameIndx = (int) mnindx;
                        Vector metSeriesV =  genSeries(category, metNameIndx, metSeriesCap,
                             startTimeMs, endTimeMs, interval, diskS);
                        mainV.addElement(metSeriesV);
                    }
                }
            }
                break;
        case 5:
            {
                for(int i=0; i<compListLen; i++){
                    String cntrlS = (String) compList.elementAt(i);
                    for(int j=0; j<metNamIndxLen; j++){
                        Integer mnindx = (Integer) metNamIndxV.elementAt(j);
                        int metNameIndx = (int) mnindx;
                        Vector metSeriesV =  genSeries(category, metNameIndx, metSeriesCap,
                              startTimeMs, endTimeMs, interval, cntrlS);
                        mainV.addElement(metSeriesV);
                    }
                }
            }
               break;
        } // end switch

        return mainV;
    } // end getMetricSeries


    /* genSeries: do the graph, actually fill the simulated data points in.
       The series starts with a MetricHeader, then one MetData per interval from
       startTime up to endTime; the value pattern is chosen by nameIndex % 3 and
       the slope direction flips every 12 points.
    */

    public Vector genSeries(int catIndex, int nameIndex, int mVectCap,
                                  long startTime, long endTime, int interval,
                                  String lunStr)
    {
        // Builds one series: a MetricHeader from the metric table row and the component label,
        // then MetData points starting at startTime in steps of interval seconds while the time
        // does not pass endTime. nameIndex must be a valid row of the category's table or the
        // array access throws. An unknown category gets a NONE header.
        final int ZERO = 0;
        final int ONE = 1;
        final int MILLISEC = 1000;
        final int TEN = 10;

        int catIndx = catIndex;
        int nameIndx = nameIndex;
        int seriesInterval = interval; // an int number of seconds
        // mVectCap is only a starting capacity: the Vector grows if needed and is trimmed at the
        // end.
        int vCapacity = mVectCap;

        long beginTime = startTime;
        long finalTime = endTime;
        final int ms_perDay = 86400000; // 1000*60*60*24;

        String nameS = null;
        String umeasS = null;

        Vector seriesV =  new Vector(vCapacity);
        MetricHeader headerV = null;

        String lunS = lunStr;
        int componentType;

        switch(catIndx){
            case 0:
                {
                    nameS = arrayMetrics[nameIndx][0];
                    umeasS = arrayMetrics[nameIndx][1];
                    componentType = 0;
                }
                break;
            case 1:
                {
                    nameS = lunMetrics[nameIndx][0];
                    umeasS = lunMetrics[nameIndx][1];
                    componentType = 1;
                }
                break;
              case 2:
                {
                    nameS = diskMetrics[nameIndx][0];
                    umeasS = diskMetrics[nameIndx][1];
                    componentType = 2;
                }
                break;
              case 5:
                {
                    nameS = opaqueMetrics[nameIndx][0];
                    umeasS = opaqueMetrics[nameIndx][1];
                    componentType = 5;
                }
                break;
              default:
                {
                    nameS = "NONE";
                    umeasS = "";
                    componentType = 0;
                }
            } // end switch initial headers

        // The header is always element 0, so consumers read data points from index 1 onward.
        headerV = new MetricHeader(lunS, nameS, umeasS, componentType);
        seriesV.addElement(headerV);

        boolean slopeUp;
        slopeUp = true;

        int count=0;  /* for 3 state machine */
        // The pattern and the starting level come from the metric index. For example, index 4
        // gives type 1 and a start value of 500.
        int type = nameIndx%3; // 3 pattern machine
        int startValue = (nameIndx+1)*100;

        long timePoint = beginTime;
        MetData md = new MetData(new Date(timePoint), startValue);
        // The first point is always added at startTime, even when endTime precedes it. Such a
        // series holds only the header and this point.
        seriesV.addElement(md); // the first data point.
        int lastValue = startValue;
        long intervalMs = (long) seriesInterval * MILLISEC;
        // This check stops the loop before timePoint + intervalMs would overflow long, so time
        // cannot wrap to a negative value and keep the loop running.
        boolean more = timePoint <= Long.MAX_VALUE - intervalMs;
        timePoint += intervalMs; // one interval has elapsed.
        int currentValue;


        while(more && timePoint <= finalTime) {

            // count is 0 on the first pass, so slopeUp flips to false at once. Every series
            // therefore starts with a falling segment and then alternates every 12 points, besides
            // the flips forced when a value would drop below zero.
            if(count%12 ==0){
                if(slopeUp){
                    slopeUp = false;
                }else {
                    slopeUp = true;
                }
            }
            switch(type){
            // Example for metric 0 in category 1, starting at 100 with steps of 10*2 = 20: the
            // points after the first are 100, 80, 60, 60, 40, 20, 20, 0 and then 0. At that last
            // point -20 was clamped and the slope turned upward.
            case 0: // rising, steady, or falling in steps scaled by metric and category
                if(slopeUp){
                    if(count%3 == 0){
                        currentValue = lastValue + (nameIndx+1)*TEN;
                    } else {
                        currentValue  = lastValue + (nameIndx+1)*TEN*(catIndx+1);
                    }
                }else{
                    if(count%3 == 0){
                        currentValue = lastValue;
                    }else {
                        currentValue  = lastValue - (nameIndx+1) *TEN *(catIndx+1);
                        if(currentValue < 0){
                            currentValue = ZERO;
                            slopeUp = true;
                        }
                    }
                } // end else
                break;
            // This uses the same steady-every-third-step rhythm as type 0, but with a fixed step
            // of 50 that does not scale with metric or category.
            case 1: // linear up, steady, or down
                if(slopeUp){
                    if(count%3 == 0){
                        currentValue = lastValue; // steady
                    } else {
                        currentValue = lastValue + 50;
                    }
                } else {
                    if(count%3 == 0){
                        currentValue = lastValue;
                    }else {
                        currentValue = lastValue -50;
                        if(currentValue < 0){
                            currentValue = ZERO;
                            slopeUp = true;
                        }
                    }
                } // end else
                break;


            // The value moves 100 at every point with no steady steps. For metric 2 starting at
            // 300, the values run 200, 100, 0, then the would-be -100 becomes 0 and the slope
            // turns up.
            case 2: /* Step up triangle */
                if(slopeUp){
                    currentValue = lastValue + 100;
                } else {
                    currentValue = lastValue - 100;
                    if(currentValue < 0){
                        currentValue = ZERO;
                        slopeUp = true;
                    }
                }
                break;
            case 3:
                if(slopeUp){
                    currentValue = lastValue + 10;
                } else {
                    currentValue = lastValue - 10;
                }

                if(currentValue >= 100){
                    currentValue = 100;
                    slopeUp = false;
                }
                if(currentValue < 0){
                    currentValue = ZERO;
                    slopeUp = true;
                }
                break;
            default:
                currentValue = lastValue + 100;
            } // end switch

                md = new MetData(new Date(timePoint), currentValue);
                seriesV.addElement(md);
                // Each later point gets the same overflow check before time advances.
                more = timePoint <= Long.MAX_VALUE - intervalMs;
                timePoint += intervalMs;
                // Every value is computed relative to the previous one, so this carries the level
                // into the next step.
                lastValue = currentValue;
                count++;
        } // end while.

        // This drops the unused capacity left by the estimate from getMetricSeries.
        seriesV.trimToSize();
        return seriesV;

    } // end genSeries

    private final String perfPropUrl = "com/hp/PanDevice/PerfDB/perfMetResource";
    private ResourceBundle perfRBundle = null;

    /**
     * uid is the identifier given at construction and appears only in trace and console messages.
     */
    private String uid;

    // metric 2D arrays
    private String[][] arrayMetrics;
    /**
     * In each metric table row, column 0 holds the metric name and column 1 the string passed to
     * MetricHeader. The tables correspond to categories 0, 2, 1 and 5 in the order declared here.
     */
    private String[][] diskMetrics;
    private String[][] lunMetrics;
    private String[][] opaqueMetrics;

    // array of category names
    private String[] allCategoryNames;
    /**
     * These are the category name lists that getCategoryNames selects between.
     */
    private String[] defaultCategoryNames;
    private String[] otherCategoryNames;


} // end class PerfMetricStubs
