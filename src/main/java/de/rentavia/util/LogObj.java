package de.rentavia.util;

/** Functionality for logging (error, warning, debug) */
public abstract class LogObj {
	/**
	 * Resolved per instance to the concrete subclass, so entries carry the subclass name.
	 */
	private final String	_clsName = getClass().getName();
	
	// line separator used by the system
	public static final String CR = System.getProperty("line.separator");


	
	/**
	 * DDEBUG is above the default level DEBUG, so these entries are dropped unless the level is
	 * raised.
	 */
	protected void ddebug(String msg) {
		Log.log( Log.DDEBUG, _clsName, msg );
	}

	protected void ddebug(String msg, Throwable e) {
		Log.log( Log.DDEBUG, _clsName, msg, e );
	}
	
	/** write debug-level log entry */
	protected void debug(String msg) {
		Log.log( Log.DEBUG, _clsName, msg );
	}

	/** write detailed debug-level log entry */
	protected void debug(String msg, Throwable e) {
		Log.log( Log.DEBUG, _clsName, msg, e );
	}

	/** write error-level log entry */
	protected void error(String msg) {
		Log.log( Log.ERROR, _clsName, msg );
	}

	/** write error-level log entry */
	protected void error(String msg, Throwable e) {
		Log.log( Log.ERROR, _clsName, msg, e );
	}

	/** write warning-level log entry */
	protected void warn(String msg) {
		Log.log( Log.WARN, _clsName, msg );
	}

	/** write warning-level log entry */
	protected void warn(String msg, Throwable e)
	{
		Log.log( Log.WARN, _clsName, msg, e );
	}
}
