/**
 * Prints the build banner in stdMsg to standard output, and then verboseMsg only when the first
 * argument is exactly "-v"; revMsg holds a shorter revision string.
 */
public class WriteVersion
{

    public static String stdMsg = "Copyright (c) 2000-2005 Acme Storage Ltd.\nCommand View VA  Date: 060113\nVersion 1.09.02 - 0191  \nBuild Info: cvsdm1.09.02 CVSDM_1.09.02_RC1\n\n";
	
    static String verboseMsg = "Main Build Started: ${main_start}\nComponent: Performance Database\nComponent Build Started: Fri January 13 16:50:43 GMT+05:30 2006\nHost Info: Windows 2003 x86 5.2 buildhost.example\n\n";

    public static String revMsg = "1.09.02 - 0191  - 060113";

    public static void main(String args[])
    {
        System.out.println(stdMsg);
        // The length test runs first, so an empty argument array never reaches args[0].
        if(args.length >= 1 && args[0].equals("-v"))
            System.out.println(verboseMsg);
    }
}
