/*
 * Holds one formula for a statement and supplies the checks and dependencies that formula-based
 * statements share. checkStatement rejects a formula whose result type is "ERROR", and
 * getDependencies adds the formula's dependencies to those of the superclass. Subclasses may swap
 * the formula through setFormula, for example after wrapping it in a cast.
 */
package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.Entity;
import de.rentavia.rpdl.entity.RpdlFormula;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.util.Log;

import java.io.Serializable;
import java.util.Set;

public abstract class Stmt_Formula
extends Stmt implements Serializable
{

	static final long serialVersionUID = -4076193935957920544L;
	
	private RpdlFormula formula;

	/**
	 * Constructor for Stmt_Formula.
	 * @param formular the formula of the statement
	 */
	public Stmt_Formula(RpdlFormula formular) 
	{
		formula = formular;
	}

	/**
	 * @see de.rentavia.rpdl.statement.Stmt#checkStatement(de.rentavia.rpdl.RpdlBase, de.rentavia.rpdl.entity.Entity)
	 */
	public void checkStatement(RpdlBase base, Entity context)
		throws RpdlException 
	{
		super.checkStatement(base, context);
		try {
			// A result type of "ERROR" is thrown as an RpdlException, which the catch below also
			// takes, logs and rewraps with the "Error in formula" prefix.
			if (getFormula().getResultType(base, context).equals("ERROR")) {
				throw new RpdlException("Formula is incorrect! Statement: '"+toString()+"'",getOrigin());
			}
		}
		catch (Exception e) {
			Log.exception(e);
			throw new RpdlException("Error in formula "+toString()+": "+e.getMessage(),getOrigin());
		}
	}
	
	/**
	 * @see de.rentavia.rpdl.statement.Stmt#getDependencies(de.rentavia.rpdl.RpdlBase, de.rentavia.rpdl.entity.RpdlObject)
	 */
	public Set getDependencies(RpdlBase base, RpdlObject object) throws RpdlException 
	{
		Set ret = super.getDependencies(base, object);
		// The formula's dependencies are added to the set the superclass returned.
		ret.addAll(getFormula().getDependencies(base, object));
		return ret;
	}

	/**
	 * Gets the formula.
	 * @return Returns a RpdlFormula
	 */
	public final RpdlFormula getFormula() {
		return formula;
	}
	
	/**
	 * Sets the formula.
	 * @param formula The formula to set
	 */
	protected void setFormula(RpdlFormula formula) {
		this.formula = formula;
	}


}
