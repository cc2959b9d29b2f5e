package de.rentavia.rpdl.basicvalue;

import de.rentavia.rpdl.RpdlException;

/** This exception is thrown, when a conversion of datatypes
 *  is imposible.
 */
public class RpdlConversionException extends RpdlException
{
	/**
	 * Thrown for unsupported operations and assignments between value types.
	 */
	public RpdlConversionException(String s)
	{
		super(s);
	}
}
