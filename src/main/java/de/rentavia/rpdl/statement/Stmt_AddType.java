package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.Entity;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.rpdl.entity.RpdlType;

import java.io.Serializable;

/**
 * adds a new type to a rpdl-entity.
 */
public class Stmt_AddType extends Stmt implements Serializable {

	static final long serialVersionUID = 1868626635012490030L;

	/**
	 * name of the type to add.
	 */
	private String typeName;

	public Stmt_AddType(String typeName) {
		this.typeName = typeName;
	}

	public void checkStatement(RpdlBase base, Entity derivedEntity)
			throws RpdlException {
		super.checkStatement(base, derivedEntity);

		// Type lookup happens during checking, so the type has to be defined before this statement
		// is checked.
		RpdlType type = base.getType(typeName);
		if (type == null) {
			throw new RpdlException("Type '" + typeName + "' doesn't exist!",
					getOrigin());
		}
		if (!(derivedEntity instanceof RpdlObject)) {
			throw new RpdlException("Error: entity " + derivedEntity.getName()
					+ " is no RpdlObject!", getOrigin());
		}
		((RpdlObject) derivedEntity).addType(type);
	}

	/**
	 * High, like the attributes: the type is added while the statement is checked.
	 */
	public int getPriority() {
		return PRI_HIGH;
	}

	public String toString() {
		return "ADD TYPE " + typeName;
	}
}
