package de.rentavia.rpdl.calc;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.util.LogObj;

import java.util.LinkedList;
import java.util.List;

/**
 * Queue of calculations run in priority and dependency order. It reports an item that is queued
 * again after it has already run in the same pass.
 */
public class CalcHandler extends LogObj {

	private RpdlBase rpdlMain;

	/**
	 * the List of Items that should be calculated.
	 */
	private List queuedCalculations = new LinkedList();

	public int ignoreCnt = 0;
	public int calcCnt = 0;
	public int calcTime = 0;
	
	/**
	 * if true execution of calculations is suspended until suspend is set to
	 * false again.
	 */
	private boolean suspend = false;

	/**
	 * all calculations that have already been performed.
	 * this is used to be able to discover cycle dependencies.
	 */
	private List performedCalculations = new LinkedList();

	/**
	 * creates a new CalcHandler on a given object.
	 */
	public CalcHandler(RpdlBase main) {
		rpdlMain = main;
	}

	/**
	 * registers a new item to be calculated on the CalcHandler.
	 */
	public void addCalcItem(CalcItem item) throws RpdlException {
		synchronized (queuedCalculations) {
			// Items are matched with equals. A duplicate is not queued and only increments
			// ignoreCnt.
			if (!queuedCalculations.contains(item)) {
				calcCnt++;
				debug("adding calc '" + item + "'");
				// performedCalculations holds only items run in the current execute pass, so this
				// catches a calculation that re-triggers one already done. calcCnt has already
				// been incremented when this throws.
				if (performedCalculations.contains(item)) {
					throw new RpdlException(
						"calculation "
							+ item
							+ " has already been performed. possible cycle."
							+ CR
							+ "the other calculation is "
							+ performedCalculations.get(
								performedCalculations.indexOf(item)));
				}
				queuedCalculations.add(item);
			} else {
				debug("didn't add '" + item + "' it already exists.");
				ignoreCnt++;
			}
		}
	}

	/**
	 * perform all calculations that are registered
	 * for this object. Depending on the priority of the CalcItem
	 * the calculation order might be different.
	 */
	public synchronized void execute() throws RpdlException {
		// While suspended, items only accumulate. suspend(false) runs them. The flag is checked
		// only at the start of a pass.
		if (suspend) {
			return;
		}
		debug(
			"performing # "
				+ queuedCalculations.size()
				+ " calculations ....");
		if (queuedCalculations.isEmpty()) {
			return;
		}
		long st = System.currentTimeMillis();

		// The queue is read again on every round, so items added by running calculations are
		// handled in this same pass.
		while (!queuedCalculations.isEmpty()) {

			//search the first calcItem in the list and return it
			CalcItem currentCalc;
			synchronized (queuedCalculations) {

				//this one is a simple sort method. it gets the first item and
				//compares all subsequent items to it.
				//we can do this as all objects we sort are in the list and thus having
				//a comparable value. (LOW_PRI,NORM_PRI,HIGH_PRI)
				currentCalc = (CalcItem) queuedCalculations.get(0);
				// Linear scan for the smallest item, O(n) per pick. Ties keep the earlier item
				// because only a result > 0 switches. With priorities [2, 1, 3] the item with
				// priority 1 is picked.
				for (int i = 1; i < queuedCalculations.size(); i++) {
					CalcItem cItem = (CalcItem) queuedCalculations.get(i);
					if (currentCalc.compareTo(cItem) > 0) {
						debug(
							"using '"
								+ cItem
								+ "' before of '"
								+ currentCalc
								+ "'");
						currentCalc = cItem;
					}
				}
				// Removed and marked as performed before it runs, so a re-add during its own
				// execution hits the cycle check.
				queuedCalculations.remove(currentCalc);
				performedCalculations.add(currentCalc);
			}
			//currentCalc now is CalcItem top of the list

			try {
				currentCalc.execute(getMain());

			} catch (Exception e) {
				error(
					"Failed execution on calculation '"
						+ currentCalc
						+ "':",
					e);
				getMain().addError(e);
			}
		}
		// Cleared only after the queue is empty, so cycle detection spans the whole pass.
		synchronized (queuedCalculations) {
			performedCalculations.clear();
		}

		long end = System.currentTimeMillis();
		calcTime += (end - st);
	}
	
	/**
	 * returns the RPDL-Main used by this Calc-Handler.
	 */
	private RpdlBase getMain() {
		return rpdlMain;
	}

	/**
	 * removes a Calculation from the Calculationlist.
	 */
	public void removeCalcItem(CalcItem ci) {
		// List.remove removes only the first equal item. A missing item is only logged.
		boolean ok;
		synchronized (queuedCalculations) {
			ok = queuedCalculations.remove(ci);
		}
		debug(
			"removing calculation "
				+ ci
				+ ": "
				+ (ok ? "removed" : "none found"));
	}

	/**
	 * sets the suspension status.
	 */
	public void suspend(boolean suspend) throws RpdlException {
		this.suspend = suspend;
		if (!suspend) {
			execute();
		}
	}
}
