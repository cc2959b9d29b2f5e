/*
 * Command-line entry point that loads one RPDL file into a fresh RpdlBase and reports the result
 * through the log. main sets debug logging to rpdl.log and the German locale on the shared config.
 * It then scans the file named by the first argument, with the base's calculations suspended
 * around the import, and logs the elapsed time and calculation counters. testtime repeats the same
 * import many times to measure timing.
 */
package de.rentavia.rpdl;

import de.rentavia.rpdl.fileimport.FileImporter;
import de.rentavia.util.Log;

import java.io.File;
import java.util.Locale;

public class RPDL
{
    /**
     * When true, the base's calculations are suspended for the whole scanfile call and resumed
     * afterwards.
     */
    static boolean suspend = true;

    public static void main(String[] args)
    {
        Log.setLogLevel(Log.DEBUG);
        Log.setLogFile("rpdl.log");

        RpdlBase base = new RpdlBase();
        base.getConfig().setLocale(Locale.GERMAN);

        // With no arguments this throws ArrayIndexOutOfBoundsException before the try block, so it
        // is not caught below.
        String filename = args[0];
        Log.debug(".RPDLmain", "reading file " + filename);

        try
        {
            if (false)
            {
                Log.setLogLevel(Log.ERROR);
                RPDL.testtime(filename);
            }
            else
            {
                FileImporter im = new FileImporter(base, new File(filename));
                long start = System.currentTimeMillis();
                
                if (suspend) base.suspend(true);
                im.scanfile();
                if (suspend) base.suspend(false);
                
                long end = System.currentTimeMillis();
                base.displayAll();
                // The calc figures read as performed / performed plus ignored / total calculation
                // milliseconds, for example "calcs: 40/55/12ms".
                Log.warn(".main", "Time to execute:  "
                    + (end - start) + "ms,"
                    + " calcs: " +base.getNumCalc() + "/" + (base.getNumIgnored() + base.getNumCalc()) + "/" + base.getCalcTime() + "ms");
                    
			}
        }
        catch (Exception se)
        {
            System.err.println("General-error" + se);
            Log.exception(se);
        }
    }

    private static void testtime(String filename)
        throws Exception
    {

        // Runs 999 times (cnt 1 to 999); a collection and a 20 ms pause before each run keep
        // earlier runs from skewing the measurement.
        for (int cnt = 1; cnt < 1000; cnt++)
        {
            System.gc();
            try
            {
                Thread.sleep(20);
            }
            catch (Exception e)
            {}
            // Each run uses a new base, so objects from the previous run cannot cause "already
            // exists" errors.
            RpdlBase base = new RpdlBase();
            FileImporter im = new FileImporter(base, new File(filename));

            long start = System.currentTimeMillis();

            if (suspend) base.suspend(true);
            im.scanfile();
            if (suspend) base.suspend(false);
            long end = System.currentTimeMillis();
            Log.error(".main", (end - start) + "");
        }
    }
}
