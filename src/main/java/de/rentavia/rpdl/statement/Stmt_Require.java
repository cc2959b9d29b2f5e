package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.ValueBool;
import de.rentavia.rpdl.calc.CalcStmt;
import de.rentavia.rpdl.entity.Entity;
import de.rentavia.rpdl.entity.RpdlFormula;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.rpdl.entity.StmtHandle;
import de.rentavia.util.Log;

import java.io.Serializable;

/**
 * Asserts a boolean condition; when it is false, the message formula's value becomes the exception
 * text, or the statement itself where it has no message.
 */
public class Stmt_Require 
extends Stmt_BoolFormula implements Serializable 
{
	static final long serialVersionUID = 6091320945967474779L;
	
	private RpdlFormula errorMessage;

	/**
	 * Constructor for Stmt_Require.
	 * @param condition the condition that has to hold
	 * @param message the formula of the error message
	 */
	public Stmt_Require(RpdlFormula condition, RpdlFormula message) {
		super(condition);
		errorMessage = message;
	}
	
	/**
	 * @see de.rentavia.rpdl.statement.Stmt#checkStatement(de.rentavia.rpdl.RpdlBase, de.rentavia.rpdl.entity.Entity)
	 */
	public void checkStatement(RpdlBase base, Entity context)
		throws RpdlException {
		// The superclass checks the condition; this adds the same check for the message formula,
		// if there is one.
		super.checkStatement(base, context);
		// The "ERROR" exception thrown inside is caught and rewrapped below, like every other
		// failure here.
		try {
			if (getMessageFormula() != null && getMessageFormula().getResultType(base, context).equals("ERROR")) {
				throw new RpdlException("Formula is incorrect! Statement: '"+toString()+"'",getOrigin());
			}
		}
		catch (Exception e) {
			Log.exception(e);
			throw new RpdlException("Error in formula "+toString()+": "+e.getMessage(),getOrigin());
		}
	}

	/**
	 * @see de.rentavia.rpdl.statement.Stmt#execute(de.rentavia.rpdl.RpdlBase, de.rentavia.rpdl.entity.RpdlObject)
	 */
	public void execute(RpdlBase base, RpdlObject context)
		throws RpdlException {
		super.execute(base, context);
		// The cast assumes the condition yields a ValueBool; any other value type throws
		// ClassCastException here.
		if (!((ValueBool)getFormula().calc(base, context)).getValue()) {
			// Unlike REQUIRE OBJECT, the origin is not filled in, so the message carries only the
			// formula's value, or the statement without one.
			String message = getMessageFormula() == null ? toString()
				: getMessageFormula().calc(base, context).getStringValue();
			throw new RpdlAssertionException(message);
		}
	}

	/**
	 * Gets the errorMessage.
	 * @return Returns a RpdlFormula
	 */
	public RpdlFormula getMessageFormula() {
		return errorMessage;
	}

	/**
	 * Returns the Priority.
	 * @return int
	 */
	public int getPriority() 
	{
		return PRI_HIGH;
	}

	/**
	 * @see de.rentavia.rpdl.statement.Stmt#onBaseLink(de.rentavia.rpdl.RpdlBase, de.rentavia.rpdl.entity.RpdlObject, de.rentavia.rpdl.entity.StmtHandle, boolean)
	 */
	public void onBaseLink(
		RpdlBase base, 
		RpdlObject container, 
		StmtHandle handle,
		boolean add)
		throws RpdlException 
	{
		// When add is false (unlinking), no calc item is added and the condition is not evaluated.
		if (add) {
			base.addCalcItem(new CalcStmt(handle));
		}
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() 
	{
		return "REQUIRE ("+getFormula()+")"+(getMessageFormula() == null ? "" : " "+getMessageFormula())+";";
	}

}
