/*
 * Holds one attribute of an RpdlObject: its current value, the sorted statement handles that
 * compute it (calcList), and the handles to trigger when it changes (triggerList). Adding or
 * removing a calc handle queues a CalcAttr on the main base. calculate runs every calc handle, and
 * if the value no longer equals a snapshot, it triggers each handle in triggerList. Dependencies
 * (the attributes this one's statements read) are built lazily and pushed on to every attribute
 * written by the trigger statements. A set that contains the attribute itself is reported as a
 * calculation cycle.
 */
package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.BasicValue;
import de.rentavia.rpdl.basicvalue.RpdlConversionException;
import de.rentavia.rpdl.basicvalue.ValueBool;
import de.rentavia.rpdl.calc.CalcAttr;
import de.rentavia.util.Log;
import de.rentavia.util.LogObj;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class RpdlAttribute extends NamedObj {

    /////////////////////////////////////////////////////////////////////////////
    // Variables
    /////////////////////////////////////////////////////////////////////////////
	
	private RpdlAttributeDef	attrDef;
	private BasicValue			value;
	private RpdlObject			object;	
	
	/**
	 * A TreeSet, so calc statements run in the handles' natural order, and a handle that compares
	 * equal to one already present counts as a duplicate.
	 */
	private SortedSet	calcList		= new TreeSet();
	/**
	 * Insertion-ordered; duplicates are kept out only by the contains check in addTriggerHandle.
	 */
	private List		triggerList 	= new ArrayList();
	/**
	 * null means "not yet computed"; getDependencies fills it on first use, and an empty set means
	 * "computed, depends on nothing".
	 */
	private Set			dependencies	= null;
	
	
	/////////////////////////////////////////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////////////////////////////////////////
	
	public RpdlAttribute(RpdlAttributeDef attrDef, RpdlObject object) throws RpdlException {
		super(attrDef.getName());
		this.attrDef = attrDef;
		this.object = object;
		// The value starts as a fresh BasicValue of the definition's type; the field is not
		// reassigned anywhere below.
		this.value = BasicValue.createValue(attrDef.getType());
	}
	
	
	/////////////////////////////////////////////////////////////////////////////
	// Public Methods
	/////////////////////////////////////////////////////////////////////////////
	
	public void addCalcHandle(StmtHandle stmt) throws RpdlException {
		if (calcList.contains(stmt)) {
			throw new RpdlException("Handle "+stmt+" already in calcList!");
		}
		
		calcList.add(stmt);
		
		debug("added "+stmt+" to calcList of attr "+ getName());

		// Dependencies are merged before the CalcAttr is queued, so if this throws (for example on
		// a cycle), stmt stays in calcList but nothing is queued.
		addDependencies(stmt);
		
		/* insert as calcItem into main */
		getMain().addCalcItem(new CalcAttr(this));
	}
	
	
	private void addDependencies(StmtHandle handle) throws RpdlException {
		debug("Adding dependencies from handle "+handle+" to attribute "+toString());
		try {
			Set deps = handle.getStatement().getDependencies(getMain(), handle.getObject()); 

			// Drops a self-reference, so a statement such as x = x + 1 is not reported as a cycle
			// by the check in addDependencies(Set).
			deps.remove(this);
			
			addDependencies(deps);
		} catch (RpdlException e) {
			// Errors from dependency lookup, and a cycle, are tagged with the statement's origin
			// and passed on to the caller.
			e.fillOrigin(handle.getStatement().getOrigin());
			throw e;
		}
	}

	/**
	 * Merges deps and passes them on to every target of this attribute's trigger statements, which
	 * makes the sets transitive: if A reads B and a trigger of A writes C, then C also gets B. If
	 * deps already contains this attribute, it throws a cycle error.
	 */
	protected void addDependencies(Set deps) throws RpdlException {
		ddebug("new dependencies for "+toString());
		if (deps.contains(this)) {
			throw new RpdlException(
				"Cycle in calculation detected: "+LogObj.CR+"$"+getObject().getName()+"."+getName()+" ["+getOrigin()+"]");
		}
		
		// Created before the empty check, so even an empty deps marks the set as computed.
		if (dependencies == null) {
			dependencies = new HashSet();
		}

		if (deps.size() == 0) {
			debug("no dependencies to set.");
			return;
		} else {
			dependencies.addAll(deps);
		}
		
		for(Iterator iter = targets(); iter.hasNext(); ) {
			RpdlAttribute a = (RpdlAttribute)iter.next();
			debug("Propagating dependencies to attribute "+a.toString());
			a.addDependencies(deps);
		}		
	} 
	
	public void addTriggerHandle(StmtHandle stmt) throws RpdlException {
		if (triggerList.contains(stmt)) {
			throw new RpdlException("Handle "+stmt+" already in triggerList!");
		} else {
			ddebug("added "+stmt+" to triggerList of attr "+ getName());
			this.triggerList.add(stmt);
			
			/* update calculation dependencies */
			Set att = stmt.getStatement().getTargets(getMain(), stmt.getObject()); 

			for (Iterator iter = att.iterator(); iter.hasNext(); ) {
				RpdlAttribute a = (RpdlAttribute) iter.next();
				
				// getDependencies() may first compute this attribute's own set from its calc
				// handles.
				a.addDependencies(getDependencies());
			}
		}
	}
	
	public void removeTriggerHandle(StmtHandle stmt) {
		// A handle that is not in the list is ignored, and dependencies already pushed to its
		// targets stay in place.
		triggerList.remove(stmt);
	}

	/**
	 * True when anAttr's dependencies contain this one, so this must be calculated first; it can
	 * compute anAttr's dependencies lazily.
	 */
	public final boolean calcBefore(RpdlAttribute anAttr) throws RpdlException {
		return anAttr.getDependencies().contains(this);
	}
		
	String calcListString() {
		return listString(calcList.iterator());
	}

	public Iterator calcStatements() {
		return calcList.iterator();
	}
	
	public void calculate(RpdlBase main) throws RpdlException {
		// No calc statement means the attribute was never assigned, and the error carries the
		// owning object's origin.
		if (calcList.size() == 0) {
			throw new RpdlException("Attribute '$"+getObject().getName()+"."+getName()+"' is not initialized!", getObject().getOrigin());
		}
		
		// The snapshot is taken before any statement runs, so the later comparison sees the net
		// change of the whole calcList.
		BasicValue oldvalue = (BasicValue) value.clone();
			
		StmtHandle stmt;
		Iterator iter = calcList.iterator();
		while (iter.hasNext()) {
			stmt = (StmtHandle)iter.next();
			stmt.execute(main);
		}
		// The change test compares the value with the old one by COMP_EQ and casts the result to
		// ValueBool; triggers fire only when that result is false.
		if (value != oldvalue && !((ValueBool)value.calculate(BasicValue.COMP_EQ, oldvalue)).getValue()) {
			Iterator iter2 = triggerStatements();
			while (iter2.hasNext()) {
				stmt = (StmtHandle)iter2.next();
				debug ("triggering handle "+ stmt + " for recalculation.");
				stmt.trigger(main);
			}
		} else {
			debug ("Value of attribute "+toString()+" hasn't changed. Not triggering further attributes.");
		}
	}
	
	/**
	 * Collects dependencies from each calc handle; with an empty calcList it still leaves an empty
	 * set, so getDependencies will not compute again.
	 */
	private void calculateDependencies() throws RpdlException {
		Iterator iter = calcList.iterator();
		while (iter.hasNext()) {
			StmtHandle stmt = (StmtHandle) iter.next();
			addDependencies(stmt);
		}
		
		if (dependencies == null) {
			dependencies = new HashSet(); // calculation doesn't depend on anything? -> no attributes
		}
	}
	 
	private void displaySet(Set set) {
		debug("displaying contents of set #"+set.size()+":");
		int idx = 1;
		for (Iterator it = set.iterator(); it.hasNext(); idx++) {
			debug(LogObj.CR+"#"+idx+": "+it.next());
		}
	}
	
	/**
	 * Identity is the attribute name plus the owning object; the value is ignored. contains checks
	 * and the self-skip in targets() rely on this.
	 */
	public boolean equals(Object o) {
		if (o instanceof RpdlAttribute) {
			RpdlAttribute obj = (RpdlAttribute)o;
			return getName().equals(obj.getName()) && getObject().equals(obj.getObject());
		} else {
			return false;
		}
	}

	public RpdlAttributeDef getAttributeDef() {
		return attrDef;
	}

	public Set getDependencies() throws RpdlException {
		if (dependencies == null) {
			calculateDependencies();
		}
		return dependencies;
	}

	private RpdlBase getMain() {
		return object.getMain();
	}

	public RpdlObject getObject() {
		return object;
	}

	public final String getStringValue() {
		return value.getStringValue();
	}

	public String getType() {
		return attrDef.getType();
	}

	public BasicValue getValue() {
		return value;
	}

	/**
	 * Numbers the entries from 1 and puts CR between them, e.g. two handles give "#1: h1" CR "#2:
	 * h2" with no trailing separator.
	 */
	private String listString(Iterator iter) {
		StringBuffer buff = new StringBuffer(300);
		boolean first = true;
		int idx = 1;
		while (iter.hasNext()) {
			if (!first) {
				buff.append(LogObj.CR);
			} 
			first = false;
			buff.append("#").append(idx).append(": ");
			buff.append(iter.next().toString());
			idx++;
		}
		return buff.toString();
	}
	
	public void removeCalcHandle(StmtHandle stmt) throws RpdlException {
		if (! calcList.contains(stmt)) {
			throw new RpdlException("Handle '"+stmt+"' doesn't exist in calcList of attribute '$"+getObject().getName()+"."+getName()+"'");
		}
		// Dependencies that came from the removed statement are not withdrawn; the attribute is
		// only queued again for recalculation.
		calcList.remove(stmt);

		getMain().addCalcItem(new CalcAttr(this));		
	}

	
	public void setValue(BasicValue bv) throws RpdlConversionException {
				
		// Delegates to the current value object, so callers that hold getValue() see the update.
		value.setValue(bv);
	}
	
	/**
	 * Flattens, on demand, the target sets of each trigger statement and skips this attribute.
	 * Example: h1 targets {A, this} and h2 targets {B}, so it yields A, then B.
	 */
	public Iterator targets() throws RpdlException {
		return new Iterator() {
			Iterator handles = triggerList.iterator(); 
			RpdlAttribute nextAttr;
			Iterator stmttargets = null;
			
			{
				// Fetches the first element ahead, so hasNext is a simple null check.
				setNext();
			}
			
			private RpdlAttribute getNext() {
				try {
					if (stmttargets == null) {
						if (!handles.hasNext()) return null;
						StmtHandle next = (StmtHandle) handles.next();
						stmttargets = next.getStatement().getTargets(getMain(), next.getObject()).iterator(); }
					// Loops past trigger statements whose target set is empty.
					while (stmttargets.hasNext() || handles.hasNext()) {
						if (stmttargets.hasNext())
							return (RpdlAttribute) stmttargets.next();
						
						StmtHandle next = (StmtHandle) handles.next();
						stmttargets = next.getStatement().getTargets(getMain(), next.getObject()).iterator();						
					}
				} catch (RpdlException e) {
					// A lookup failure is only logged and ends the iteration as if there were no
					// more targets.
					Log.exception(e);
				}
				return null;
			}
			
			public boolean hasNext() {
				return nextAttr != null;
			}
		
			public Object next() {
				RpdlAttribute res = nextAttr;
				setNext();
				return res;
			}
			
			public void remove() {
				throw new UnsupportedOperationException("cannot remove!");
			}

			// skips the attribute itself
			private void setNext() {
				nextAttr = getNext();
				while (nextAttr != null && nextAttr.equals(RpdlAttribute.this)) {
					nextAttr = getNext();
				}
			}
		}; 
	}

	public String toString() {
		// Gives e.g. "$obj.attr(=5)", using the value's string form.
		return "$"+getObject().getName()+"."+getName()+"(="+value.getStringValue()+")";
	}
	
	String triggerListString() {
		return listString(triggerStatements());
	}
	
	public Iterator triggerStatements() {
		return triggerList.iterator();
	}

}
