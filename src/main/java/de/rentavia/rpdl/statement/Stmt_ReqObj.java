package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.calc.CalcStmt;
import de.rentavia.rpdl.entity.FormulaObject;
import de.rentavia.rpdl.entity.RpdlFormula;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.rpdl.entity.StmtHandle;

import java.io.Serializable;

/**
 * Asserts at execution time that a named object exists in the base.
 */
public class Stmt_ReqObj 
extends Stmt implements Serializable 
{
	static final long serialVersionUID = 7949603718890729316L;
	
	private RpdlFormula errorMessage;
	private String objectName;

	/**
	 * Constructor for Stmt_ReqObj.
	 * @param object the required object
	 * @param message the formula of the error message
	 */
	public Stmt_ReqObj(FormulaObject object, RpdlFormula message) 
	{
		// Only the name is stored, so the object is looked up again on every execute.
		objectName = object.getName();
		errorMessage = message;
	}
	
	/**
	 * @see de.rentavia.rpdl.statement.Stmt#execute(de.rentavia.rpdl.RpdlBase, de.rentavia.rpdl.entity.RpdlObject)
	 */
	public void execute(RpdlBase base, RpdlObject context)
		throws RpdlException 
	{
		super.execute(base, context);
		RpdlObject o = base.getObject(getObjectName());
		// An object that is found but no longer in the base counts as missing too.
		if ((o == null)||(!o.inBase())) {
			// The message formula is evaluated only on failure, in the context of the executing
			// object.
			RpdlException e = new RpdlAssertionException("Required object '"+getObjectName()+"' not found: "+getMessageFormula().calc(base, context).getStringValue());
			e.fillOrigin(getOrigin());
			throw e;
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
	 * Gets the objectName.
	 * @return Returns a String
	 */
	public String getObjectName() {
		return objectName;
	}

	/**
	 * Returns the Priority.
	 * @return int
	 */
	public int getPriority() 
	{
		// Same priority as REQUIRE.
		return PRI_HIGH;
	}

	/**
	 * @see de.rentavia.rpdl.statement.Stmt#onBaseLink(de.rentavia.rpdl.RpdlBase, de.rentavia.rpdl.entity.RpdlObject, de.rentavia.rpdl.entity.StmtHandle, boolean)
	 */
	public void onBaseLink(
		RpdlBase base, 
		RpdlObject object, 
		StmtHandle handle,
		boolean add)
		throws RpdlException 
	{
		// Only linking queues the check; unlinking (add is false) registers nothing.
		if (add) {
			base.addCalcItem(new CalcStmt(handle));
		}
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() 
	{
		return "REQUIRE OBJECT ("+getObjectName()+") "+getMessageFormula()+";";
	}

}
