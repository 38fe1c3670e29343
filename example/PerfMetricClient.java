/*
 * Connects to the performance server for the device named by uid and host, and prints its version,
 * date range, category names and metric names. It then prints the polled values of metric 0 for up
 * to two components of one category. The date range is read once from the server and bounds both
 * the component lookup and the series request. Each returned series has a MetricHeader at element
 * 0 and MetData points after it.
 */
import com.hp.PanDevice.PerfDB.MetData;
import com.hp.PanDevice.PerfDB.MetricHeader;
import com.hp.PanDevice.PerfDB.PerfMetricServerFactory;
import com.hp.PanDevice.PerfDB.PerfMetric_IF;

import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

/**
 * The management GUI's part, and no more: gets the performance server for a device and prints
 * what it serves for one category.
 *
 * Usage: PerfMetricClient uid host[:port] [category]
 */
public class PerfMetricClient
{
    public static void main(String args[]) throws Exception
    {
        print(args);
        // A server built in this process (NOJCORE, ThSim:) stays exported and would keep it running.
        System.exit(0);
    }

    private static void print(String args[]) throws Exception
    {
        // A third argument must parse as an int or parseInt throws; without it the category
        // defaults to C_ARRAY.
        int category = (args.length > 2) ? Integer.parseInt(args[2]) : PerfMetric_IF.C_ARRAY;
        PerfMetric_IF server = PerfMetricServerFactory.getPerfMetricServer(args[0], args[1]);

        if(server == null)
        {
            System.out.println("No server: " + PerfMetricServerFactory.getStatusMessage());
            return;
        }
        Date range[] = server.getDateRange();
        System.out.println("Version: " + server.getVersion());
        System.out.println("Date range: " + range[0] + " to " + range[1]);
        System.out.println("Categories: " + Arrays.asList(server.getCategoryNames(PerfMetric_IF.ALL)));
        System.out.println("Metrics of category " + category + ": " + server.getMetricNames(category));
        // A null start date ends the run before any component or series request uses the range.
        if(range[0] == null)
            return;
        Vector components = new Vector();
        // The C_ARRAY category uses the single component name "ARRAY" instead of a server lookup.
        if(category == PerfMetric_IF.C_ARRAY)
            components.addElement("ARRAY");
        else
            components = server.getComponentList(range, category);
        System.out.println("Components: " + components);

        Vector metrics = new Vector();
        // Requests metric number 0 only.
        metrics.addElement(new Integer(0));
        // At most two components are requested; an empty component list gives an empty copy.
        Vector first = new Vector(components.subList(0, Math.min(2, components.size())));
        Vector series = server.getMetricSeries(category, metrics, range, 1, first);
        for(int i = 0; i < series.size(); i++)
        {
            Vector points = (Vector)series.elementAt(i);
            // Skips series without elements, since element 0 is cast to MetricHeader.
            if(points.isEmpty())
                continue;
            MetricHeader mh = (MetricHeader)points.elementAt(0);
            System.out.println(mh.componentNumber() + " " + mh.getName() + " (" + mh.getUnit() + "):");
            for(int j = 1; j < points.size(); j++)
            {
                MetData md = (MetData)points.elementAt(j);
                System.out.println("  " + md.getPollTime() + "  " + md.getPollValue());
            }
        }
    }
}
