package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.RpdlFormula;
import de.rentavia.rpdl.entity.RpdlObject;

import java.io.Serializable;

/**
 * Assert-statement that checks a boolean formula.
 * If the formula returns false, it will result in an assertion-error.
 */
public class Stmt_Assert extends Stmt_BoolFormula  implements Serializable {
	/**
	 * Pinned so cached assert statements stay readable while the class keeps the same serial form.
	 */
	static final long serialVersionUID = -5116874584574633038L;
	public static final int ERROR = 0;
	public static final int WARN = 1;

	/**
	 * type of the assertion, warn or error.
	 */
	private int type;

	/**
	 * formula for evaluating the information to show when the assertion get's violated.
	 */
	private RpdlFormula errorMessage;

	public Stmt_Assert(RpdlFormula formula, int type, RpdlFormula errorMessage) {
		super(formula);
		this.type = type;
		this.errorMessage = errorMessage;
	}

	public void execute(RpdlBase base, RpdlObject rpdlObj)
			throws RpdlException {
		super.execute(base, rpdlObj);
		// Only a false result raises; the message formula is calculated only then.
		if (!calcFormula(base, rpdlObj)) {
			// the assertion failed, throw accordingly
			throw new RpdlAssertionException("ASSERT "
					+ getAssertTypeName(getAssertType()) + ": "
					+ getMessageFormula().calc(base, rpdlObj).getStringValue());
		}
	}

	public int getAssertType() {
		return type;
	}

	/**
	 * Resturns the name of the assert type.
	 * @param type assert-type, like ERROR or WARN
	 * @return converted name of the type.
	 */
	public static String getAssertTypeName(int type) {
		switch (type) {
		case ERROR:
			return "ERROR";
		case WARN:
			return "WARN";
		default:
			// Any value other than ERROR or WARN is shown as UNKNOWN.
			return "UNKNOWN";
		}
	}

	public RpdlFormula getMessageFormula() {
		return errorMessage;
	}

	public int getPriority() {
		// Low priority, so asserts run after the statements that set values.
		return PRI_LOW;
	}

	public String toString() {
		return "ASSERT "
				+ getAssertTypeName(getAssertType())
				+ " ("
				+ getFormula() + ") "
				+ getMessageFormula()
				+ ";";
	}
}
