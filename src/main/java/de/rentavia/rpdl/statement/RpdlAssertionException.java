/*
 * Thrown by Stmt_Assert.execute when its asserted formula evaluates to false.
 */
package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.RpdlException;

public class RpdlAssertionException extends RpdlException {

	public RpdlAssertionException(String msg) {
		super(msg);
	}
}
