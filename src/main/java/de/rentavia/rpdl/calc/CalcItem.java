package de.rentavia.rpdl.calc;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.util.LogObj;

/**
 * Defines a Value/Attribute/... that needs to be recalculated.
 * This class is just, to be able to store different kinds of values
 * in an List.
 */
public abstract class CalcItem extends LogObj implements Comparable {

	/**
	 * Lower numbers sort first: HIGH (1) before NORM (2) before LOW (3). NONE (-1) sorts before
	 * all of them.
	 */
	protected static final int PRI_NONE = -1;
	protected static final int PRI_HIGH = 1;
	protected static final int PRI_NORM = 2;
	protected static final int PRI_LOW = 3;

	/**
	 * executes the calculation for this item.
	 */
	protected abstract void execute(RpdlBase main) throws RpdlException;

	/**
	 * puts the Priority Constants in an order. 
	 */
	public int compareTo(Object arg) {

		// Throws ClassCastException if arg is not a CalcItem.
		CalcItem ci = (CalcItem) arg;
		int p1 = getPriority();
		int p2 = ci.getPriority();

		if (p1 < p2) {
			return -1;
		}

		if (p1 > p2) {
			return 1;
		}

		return 0;

	}

	protected int getPriority() {

		return PRI_NONE;
	}
}
