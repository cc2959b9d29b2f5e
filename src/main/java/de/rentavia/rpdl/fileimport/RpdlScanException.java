/*
 * RPDL error that FileImporter.init throws when the path is not a file.
 */
package de.rentavia.rpdl.fileimport;

import de.rentavia.rpdl.RpdlException;

public class RpdlScanException extends RpdlException {

	public RpdlScanException(String msg) {
		super(msg);
	}
}
