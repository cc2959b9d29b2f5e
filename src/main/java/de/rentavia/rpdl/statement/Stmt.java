package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.Origin;
import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.calc.CalcAttr;
import de.rentavia.rpdl.entity.Entity;
import de.rentavia.rpdl.entity.RpdlAttribute;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.rpdl.entity.StmtHandle;
import de.rentavia.util.LogObj;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Represents one RPDL-Statement, like "add bool fly_while_rendered" or
 * <code>RACE $race {
 *   STR = $STR+1;
 *   WIS = 10;
 *  }
 * </code>
 * A statement transmits changes from its dependencies to its targets.
 */
public abstract class Stmt  extends LogObj implements Serializable {

	/**
	 * Pinned so cached statements stay readable while the class keeps the same serial form.
	 */
	static final long serialVersionUID = -1372009172724002209L;

	/**
	 * The entity this statement belongs to. Can only be set once.
	 */
	private Entity derivedEntity = null;

	/*
	 * ID of the statement.
	 */
	private int ID;
	/**
	 * Static counter, not serialized; a statement read back from a cache takes its new ID from it,
	 * as a constructed one does.
	 */
	private static int nextID = 0;

	/*
	 * priorities of statements.
	 */
	public static final int PRI_NONE = -1;
	public static final int PRI_HIGH = 3;
	public static final int PRI_NORM = 6;
	public static final int PRI_LOW = 10;
	/**
	 * Describes from where this statement came from. May be null.
	 */
	private Origin origin = null;

	public Stmt() {
		ID = getNextID();
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		ID = getNextID();
	}

	public void checkStatement(RpdlBase base, Entity derivedEntity)
			throws RpdlException {
	}

	/**
	 * Equality is by ID only and assumes obj is a Stmt; any other type throws ClassCastException.
	 */
	public final boolean equals(Object obj) {
		// hashCode is not overridden to match, so hash-based collections do not group equal
		// statements.
		return getID() == ((Stmt) obj).getID();
	}

	/**
	 * executes a statement on an object.
	 */
	public void execute(RpdlBase base, RpdlObject obj) throws RpdlException {
		debug("executing statement '" + toString() + "' on object " + obj.getName());
	}

	/**
	 * Gets the entities from wich this statement requires data.
	 *
	 * The value of a statement depends on the value of the returned items.
	 * If those items change, this statement has to get new data.
	 */
	public Set getDependencies(RpdlBase base, RpdlObject obj)
			throws RpdlException {
		// per default return empty set
		return new HashSet();
	}

	/**
	 * Returns unique ID of the statement.
	 * @return id of this stmt.
	 */
	public int getID() {
		return ID;
	}
	/**
	 * Synchronized so concurrent construction never hands out the same ID twice.
	 */
	private static synchronized int getNextID() {
		return nextID++;
	}

	/*
	 * Get the origin of the current statement
	 * @return Origin, may be null if no origin is known.
	 */
	public Origin getOrigin() {
		return origin;
	}

	/**
	 * Subclasses must override this; the base class has no priority.
	 */
	public int getPriority() {
		throw (new RuntimeException("no pri set.!"));
	}

	/**
	 * Gets the entities this statement changes.
	 */
	public Set getTargets(RpdlBase base, RpdlObject obj) throws RpdlException {
		// per default return empty set
		return new HashSet();
	}

	/**
	 * called if a statementHandle of this statement gets linked to (add) or
	 * unlinked from an object.
	 *
	 * The handle is added as trigger to every dependency that is no target, and as calculator to
	 * every target on linking; on unlinking it is removed from both.
	 */
	public void onBaseLink(RpdlBase base, RpdlObject obj, StmtHandle handle, boolean add) throws RpdlException {
		// get targets
		Set targets = getTargets(base, obj);
		{ // add the triggers for every statement
			Set dependencies = getDependencies(base, obj);
			Iterator iDependencies = dependencies.iterator();
			while (iDependencies.hasNext()) {
				Object loopObj = iDependencies.next();
				if (loopObj instanceof RpdlAttribute) {
					RpdlAttribute dependency = (RpdlAttribute) loopObj;
					// Dependencies that are also targets get no trigger, so a statement does not
					// retrigger itself.
					if (!targets.contains(dependency))
						if (add){
							dependency.addTriggerHandle(handle);
						}
						else dependency.removeTriggerHandle(handle);
				}
				else {
					error("unknown dependency " + loopObj + " in statement '" + toString() + "' at " + getOrigin());
				}
			}
		}
		{	// create the calculators for the statement.
			for (Iterator iTargets = targets.iterator(); iTargets.hasNext();) {
				Object target = iTargets.next();
				debug("setting calc for " + target);
				if (target instanceof RpdlAttribute) {
					RpdlAttribute attr = (RpdlAttribute) target;
					if(add)attr.addCalcHandle(handle);
					else attr.removeCalcHandle(handle);
				} else {
					error("unknown target " + target + " in statement '" + toString() + "' at " + getOrigin());
				}
			}
		}
	}

	/**
	 * sets the derivedEntity for this stmt..
	 * It can only be set once.
	 */
	public void setDerivedEntity(Entity derivedEntity)
			throws RpdlException {
		if (this.derivedEntity != null) {
			throw new RpdlException(
					"Cannot set the derived entity of a statement multiple times");
		}
		this.derivedEntity = derivedEntity;
	}

	/**
	 * Sets the origin of the current statement.
	 * @param origin describes where this command comes from.
	 */
	public void setOrigin(Origin origin) {
		this.origin = origin;
	}

	/**
	 * calculate all targets of this statement after a trigger.
	 * The base version does:
	 * for all targets own the object:
	 * - add targets to the list of base calculations
	 */
	public void trigger(RpdlBase base, StmtHandle handle) throws RpdlException {
		Set targets = getTargets(base, handle.getObject());
		Iterator iTargets = targets.iterator();
		while (iTargets.hasNext()) {
			Object target = iTargets.next();
			if (target instanceof RpdlAttribute) {
				// add the calculation to the globle calc-item list
				// so it get's calculated within this session.
				RpdlAttribute attr = (RpdlAttribute) target;
				debug("triggering attribute " + attr + " for recalculation.");
				// The attribute is queued rather than calculated at once, so several triggers can
				// be handled in one pass.
				base.addCalcItem(new CalcAttr(attr));
			}
		}
	}
}
