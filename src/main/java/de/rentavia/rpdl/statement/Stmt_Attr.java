package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.BasicValue;
import de.rentavia.rpdl.calc.CalcAttr;
import de.rentavia.rpdl.entity.Entity;
import de.rentavia.rpdl.entity.FormulaAttribute;
import de.rentavia.rpdl.entity.FormulaConst;
import de.rentavia.rpdl.entity.RpdlAttribute;
import de.rentavia.rpdl.entity.RpdlAttributeDef;
import de.rentavia.rpdl.entity.RpdlFormula;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.rpdl.entity.StmtHandle;
import de.rentavia.util.Log;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

public class Stmt_Attr extends Stmt_Set implements Serializable {

	static final long serialVersionUID = 4897551680961931068L;

	private String name;
	private boolean required;


	public Stmt_Attr(String name, boolean required) {
		this(name,required,null);
	}


	public Stmt_Attr(String name, boolean required, RpdlFormula formula) {
		// Passes COMP_EQ to the Stmt_Set constructor; its meaning is defined there.
		super(new FormulaAttribute(name), formula, BasicValue.COMP_EQ);
		this.name = name;
		this.required = required;
	}


	public void checkStatement(RpdlBase base, Entity derivedEntity)
			throws RpdlException {
		RpdlAttributeDef attrDef = base.getAttributeDef(name);
		if (attrDef == null) {
			throw new RpdlException("Attribute '" + name + "' not defined.",
					getOrigin());
		}
		// Required attributes skip the default formula and the parent checks; a value has to come
		// from elsewhere.
		if (isRequired())
			return;
		// not required. we set a default formula if unset, then execute our code.
		if (getFormula() == null) {
			// create the const-formula with null values.
			debug("setting inital formula for attribute " + name);
			setFormula(new FormulaConst(BasicValue.createValue(attrDef
					.getType())));
		}
		super.checkStatement(base, derivedEntity);
	}


	public void execute(RpdlBase base, RpdlObject rpdlObj)
			throws RpdlException {
		// Required attributes have no formula of their own to execute.
		if (isRequired())
			return;
		super.execute(base, rpdlObj);
	}

	/**
	 * set to return empty dependencies for required attributes.
	 */
	public Set getDependencies(RpdlBase base, RpdlObject rpdlObj)
			throws RpdlException {
		if (isRequired())
			return Collections.EMPTY_SET;
		return super.getDependencies(base, rpdlObj);
	}

	/**
	 * get name of attribute to create.
	 * @return name-string of the attritute.
	 */
	public String getName() {
		return name;
	}

	/**
	 * sets the priority to HIGH.
	 */
	public int getPriority() {
		// High priority, so attributes exist before statements that read them.
		return PRI_HIGH;
	}

	/**
	 * set to return empty targets for required attributes.
	 */
	public Set getTargets(RpdlBase base, RpdlObject rpdlObj)
			throws RpdlException {
		if (isRequired())
			return Collections.EMPTY_SET;
		return super.getTargets(base, rpdlObj);
	}

	/**
	 * whether the attribute is required.
	 */
	public boolean isRequired() {
		return required;
	}

	/**
	 * on link, this will add the attribute to the object.
	 */
	public void onBaseLink(RpdlBase base, RpdlObject object, StmtHandle handle,
			boolean add) throws RpdlException {
		// The attribute is created and added before the parent link, which registers calculators
		// on targets that must already exist.
		if (add) {
			// create the attribute and add it to the object.
			debug("creating attr '" + getName() + "' for object '" + object.getName() + "'");
			RpdlAttributeDef attrDef = base.getAttributeDef(name);
			if (attrDef == null) {
				throw new RpdlException("Attribute '" + getName()
						+ " not defined.", getOrigin());
			}
			RpdlAttribute attr = new RpdlAttribute(attrDef, object);
			attr.setOrigin(getOrigin());
			object.addAttribute(attr);
			// set calculation blocks...
			// make sure we get the inital calculation.
			base.addCalcItem(new CalcAttr(attr));
			// set targets for dependencies...
			try {
				super.onBaseLink(base, object, handle, add);
			} catch (Exception ex) {
				error("while linking attr: "+toString());
				Log.exception(ex);
				throw ex;
			}
		} else {
			// remove the attribute from the object.
			debug("removing attr '" + getName() + "' from object '" + object.getName() + "'");
			// Calculators are removed before the attribute itself, mirroring the linking order.
			super.onBaseLink(base, object, handle, add);
			object.removeAttribute(name);
		}
	}


	public String toString() {
		return new StringBuffer().append("(" + getID() + ") ").append(
				isRequired() ? "REQUIRED " : "").append("ATTRIBUTE ").append(
				getName()).append(" = ").append(getFormula()).append(";")
				.toString();
	}
}
