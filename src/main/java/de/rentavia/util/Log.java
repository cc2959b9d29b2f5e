package de.rentavia.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;

/** Very easy logging class with Log Levels. 
 *  IMPORTANT: "CRITICAL" does not abort the application magically.
 *             The application itself decides if it will continue or
 *             abort, Log.error() does not jump out.
 */
public class Log {

	public static final int CRITICAL = 00;
	public static final int ERROR = 10;
	public static final int WARN = 20;
	public static final int DEBUG = 30;
	public static final int DDEBUG = 40;

	/** Current log level: all logs with a level value up to this one
	 * are written out */
	private static int logLevel = DEBUG;

	/** default PrintWriter for log output */
	private static PrintWriter logOut = new PrintWriter(System.out,true);
	private static PrintWriter logOut2 = null;

	private static SimpleDateFormat fmt =
		new SimpleDateFormat( "[yyMMdd HH:mm:ss]" );

	private static StringBuffer line = new StringBuffer( 200 );

	public static final String CRITICAL_STR = "CRIT";
	public static final String ERROR_STR = "ERR ";
	public static final String WARN_STR = "WARN";
	public static final String DEBUG_STR = "DBG ";
	public static final String DDEBUG_STR = "DDBG";
	public static final String UNKNOWN_STR = "UNKN";
	
	//---------------------------------------------------------------------
	/** write debug-level log entry */
	public static final void debug( String className, String message ){
		log( DEBUG, className, message );
	}

	/** write detailed debug-level log entry */
	public static final void debug( String className, String message, 
			Throwable e ){
		log( DEBUG, className, message, e );
	}

	/** write error-level log entry */
	public static final void error( String className, String message ){
		log( ERROR, className, message );
	}

	/** write error-level log entry */
	public static final void error( String className, String message, 
			Throwable e ){
		log( ERROR, className, message, e );
	}

	public static void exception(Throwable e) {
		if (logOut != null) {
			e.printStackTrace(logOut );
			logOut.flush();
		}
		if (logOut2 != null) {
			e.printStackTrace(logOut2);
			logOut2.flush();
		}
	}
	
	/** Get current log level */
	public static int getLogLevel() {
		return logLevel;
	}
	
	/** Get log level as a 4-character text string */
	public static String getTypeString( int type ) {
		switch( type ){
		case CRITICAL:	return CRITICAL_STR;
		case ERROR:	return ERROR_STR;
		case WARN:	return WARN_STR;
		case DEBUG:	return DEBUG_STR;
		case DDEBUG:	return DDEBUG_STR;
		default:	return UNKNOWN_STR;
		}
	}

	//---------------------------------------------------------------------
	/** Write to log entry with specific log level */
	public static synchronized void log( int type, String className, 
			String message ) {
		// Lower numbers are more severe; an entry is kept when its level is at or below logLevel,
		// so the default DEBUG (30) drops DDEBUG (40).
		if( type <= logLevel )
		{
			// The shared buffer is reused for every entry, which is why this method is
			// synchronized.
			line.setLength( 0 );

			//-- write log type --
			line.append( getTypeString( type ) );

			//-- write class name (without package path) --
			int pos = className.lastIndexOf( '.' );
			// lastIndexOf returns -1 without a dot, so the whole name is kept; ".StringUtil"
			// becomes "StringUtil".
			String shortName = className.substring( pos+1 );
			line.append( " (" ).append( shortName ).append( ") " );

			line.append( message );

			// Standard output only receives CRITICAL, ERROR and WARN; DEBUG and DDEBUG go only to
			// the log file, if one is set.
			if( type < DEBUG && logOut != null ){
				logOut.println( line.toString() );
				logOut.flush();
			}
			if( logOut2 != null ){
				logOut2.println( line.toString() );
				logOut2.flush();
			}
		}
	} 

	/** Write to log entry with specific log level and exception */
	public static void log( int type, String className, String message, 
			Throwable e ) {
		if( type <= logLevel )
			log( type, className, message );
		// The stack trace is printed whatever the level, and throws if e is null.
		exception( e );
	}

	/** Set the name of the logfile (in addition to standard output) */
	public static void setLogFile(String str) {
		try {
			// Replaces any earlier log file and closes it; on failure the previous writer stays
			// in use.
			PrintWriter old = logOut2;
			logOut2 = new PrintWriter(new FileWriter(str));
			if (old != null) old.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	//-- misc. --------------------------------------------------------------

	/** Set new log level */
	public static int setLogLevel(int logLevel) 
	{
		int old = Log.logLevel;
		Log.logLevel = logLevel;
		return old;
	}

	/** write warning-level log entry */
	public static final void warn(String className, String message) {
		log( WARN, className, message );
	}

	/** write warning-level log entry */
	public static final void warn(String className, String message, 
			Throwable e)
	{
		log( WARN, className, message, e );
	}

} // end of class Log
