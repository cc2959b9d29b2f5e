/*
 * Base for statements run by one formula that must give a boolean. checkStatement wraps a formula
 * of another result type in a BOOL cast and rejects it if it is still not BOOL; calcFormula
 * evaluates it and unwraps the ValueBool for the subclasses' execute.
 */
package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.BasicValue;
import de.rentavia.rpdl.basicvalue.ValueBool;
import de.rentavia.rpdl.calc.CalcStmt;
import de.rentavia.rpdl.entity.Entity;
import de.rentavia.rpdl.entity.FormulaMath;
import de.rentavia.rpdl.entity.RpdlFormula;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.rpdl.entity.StmtHandle;

import java.io.Serializable;

public abstract class Stmt_BoolFormula extends Stmt_Formula implements Serializable {

	static final long serialVersionUID = -8461178540455971477L;

	public Stmt_BoolFormula(RpdlFormula formula) {
		super(formula);
	}

	/**
	 * executes the formula.
	 */
	public boolean calcFormula(RpdlBase base, RpdlObject rpdlObj)
			throws RpdlException {
		BasicValue retVal = getFormula().calc(base, rpdlObj);
		debug("result of bool formula '" + getFormula() + "' is " + retVal);
		// Only a ValueBool counts; any other value, null included, throws, so a formula that
		// skipped checkStatement fails here instead of being read as false.
		if (retVal instanceof ValueBool) {
			return ((ValueBool) retVal).getValue();
		} else {
			throw new RpdlException("Formula '" + getFormula()
					+ "' didn't return a boolean value!", getOrigin());
		}
	}

	/**
	 * cast to a boolean if nesseccary.
	 */
	public void checkStatement(RpdlBase base, Entity derivedEntity)
			throws RpdlException {
		super.checkStatement(base, derivedEntity);

		// wrap output of formula to bool if the formula returns something nonBool.
		RpdlFormula formula = getFormula();
		String resultType = formula.getResultType(base, derivedEntity);
		if (!resultType.equals("BOOL")) {
			debug("adding cast to formula: "+formula);
			formula = new FormulaMath(BasicValue.getCastOperation("BOOL"),formula,null);
			debug("cast to formula: "+formula);
			setFormula(formula);
		}
		// Checks the possibly wrapped formula again, so a cast that does not give BOOL is reported
		// rather than passed on.
		if (!"BOOL".equals(formula.getResultType(base,derivedEntity))) {
			throw new RpdlException(
					"Formula doesn't return a boolean value! Statement: '"+toString()+"'"
					,getOrigin());
		}
	}


	/**
	 * Queues the statement itself for recalculation, rather than each target attribute as
	 * Stmt.trigger does.
	 */
	public void trigger(RpdlBase base, StmtHandle handle)
			throws RpdlException {
		// create a calculator for the statement handle
		base.addCalcItem(new CalcStmt(handle));
	}
}
