package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.BasicValue;
import de.rentavia.rpdl.entity.Entity;
import de.rentavia.rpdl.entity.FormulaAttribute;
import de.rentavia.rpdl.entity.FormulaMath;
import de.rentavia.rpdl.entity.RpdlAttribute;
import de.rentavia.rpdl.entity.RpdlFormula;
import de.rentavia.rpdl.entity.RpdlObject;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;

/**
 * Assigns a formula's value to every attribute the target resolves to.
 */
public class Stmt_Set 
extends Stmt_Formula 
implements Serializable 
{

	static final long serialVersionUID = -4234617827601921700L;

	public static final int SETPRI_FIRST = -1;
	public static final int SETPRI_NORM = 0;
	public static final int SETPRI_LAST = 1;
	
	/**
	 * Target entity for setting
	 */
	private FormulaAttribute target;
	/**
	 * The default PRI_NORM (6) is none of the SETPRI constants, so getSetString gives "SET???"
	 * and getPriority gives 12 until setPri is called; after it, getPriority is 5, 6 or 7.
	 */
	private int priority = PRI_NORM;
	
	/**
	 * Creates a new SET Statement. Operation OP_ADD combines the target and the
	 * formula, operation COMP_EQ uses the formula as it is.
	 **/
	public Stmt_Set(FormulaAttribute at, RpdlFormula formula, int oper) 
	{
		super(formula);
		switch (oper) {
			// OP_ADD rewrites the formula as FormulaMath(OP_ADD, target, formula), combining the
			// target with the formula. The formula passed to super is replaced right away.
			case BasicValue.OP_ADD:
				setFormula(new FormulaMath(
					oper, 
					at, 
					formula));
				break;
			case BasicValue.COMP_EQ:
				break;
			default:
				// Any other operation is reported, and the target is still assigned below.
				error("unsupported operation '"+BasicValue.getOpName(oper)+"' for formula");
		}
		target = at;
	}
	
	/**
	 * @see de.rentavia.rpdl.statement.Stmt_Formula#checkStatement(de.rentavia.rpdl.RpdlBase, de.rentavia.rpdl.entity.Entity)
	 */
	public void checkStatement(RpdlBase base, Entity context)
		throws RpdlException 
	{
		super.checkStatement(base, context);
		try {
			String tt = getTarget().getResultType(base, context);
			RpdlFormula rf = getFormula();
			// If the types differ, the formula is wrapped in a cast to the target's type, so the
			// stored formula is changed permanently.
			if (!rf.getResultType(base, context).equals(tt)) {		
				debug("adding cast to formula: "+rf);
				rf = new FormulaMath(
					BasicValue.getCastOperation(tt),
					rf,
					null);
				debug("cast to formula: "+rf);
				setFormula(rf);
			}
			// The type is checked again after the cast, since a cast need not produce the target
			// type.
			String fr = rf.getResultType(base, context);
			if (!fr.equals(tt)) {		
				throw new RpdlException(
					"Targettype ("+tt+") "
					+"doesn't match result ("+fr+")"
					+" in SET-Statement '"+toString()+"'",getOrigin());
			}
				
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new RpdlException("Error in formula "+toString()+": "+e.getMessage(),getOrigin());
		}
	}
	
	/**
	 * @see de.rentavia.rpdl.statement.Stmt#execute(de.rentavia.rpdl.RpdlBase, de.rentavia.rpdl.entity.RpdlObject)
	 */
	public void execute(RpdlBase base, RpdlObject context)
		throws RpdlException 
	{
		super.execute(base, context);

		BasicValue result = getFormula().calc(base, context);
		// The target can resolve to several attributes; each RpdlAttribute gets the same result
		// object.
		Iterator ti = getTarget().getDependencies(base, context).iterator();
		Object o;
		while (ti.hasNext()) {
			o = ti.next();
			
			if (o instanceof RpdlAttribute) {
				((RpdlAttribute)o).setValue(result);
			}
			else {
				error("unknown target "+o+" in formula "+getTarget()+", "+getTarget().getOrigin());
			}
		}
	}


	/**
	 * Gets the priority for the SET operation.
	 **/
	public int getPri() 
	{
		return priority;
	}

	/**
	 * @see de.rentavia.rpdl.statement.Stmt#getPriority()
	 */
	public int getPriority() 
	{
		// Example: SETPRI_FIRST gives 5, SETPRI_NORM 6 and SETPRI_LAST 7.
		return PRI_NORM + getPri();
	}
	
	/**
	 * Translates the SET priority into the statement keyword.
	 **/
	public String getSetString() 
	{
		switch (getPri()) {
			case SETPRI_FIRST:
				return "SETFIRST";
			case SETPRI_NORM:
				return "SET";
			case SETPRI_LAST:
				return "SETLAST";
		}
		return "SET???";
	}
	
	/**
	 * Gets the target attribute.
	 * @return Returns a FormulaAttribute
	 */
	public final FormulaAttribute getTarget() {
		return target;
	}

	/**
	 * Returns the attributes set by this statement.
	 */
	public Set getTargets(RpdlBase base, RpdlObject context) 
		throws RpdlException 
	{
		return getTarget().getDependencies(base, context);
	}


	/**
	 * Sets the priority for the SET operation.
	 * Can be:
	 * Stmt_Set.SETPRI_FIRST
	 * Stmt_Set.SETPRI_NORM
	 * Stmt_Set.SETPRI_LAST
	 *
	 **/
	public void setPri(int newPri) 
	{
		priority = newPri;
	}
	
	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() 
	{
		return "("+getID()+") "+getSetString()
			+" "+getTarget()+" = "+getFormula()+";";
	}

}
