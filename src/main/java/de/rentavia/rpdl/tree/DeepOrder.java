package de.rentavia.rpdl.tree;

import de.rentavia.rpdl.entity.RpdlObject;

import java.util.Iterator;
import java.util.List;

/**
 * Orders the objects depth-first: every object is followed by its
 * sub-objects.
 **/
public class DeepOrder 
extends ListOrder 
{
	
	/**
	 * Adds an object (internal use only)
	 **/
	private void addObject(List aTreeList, RpdlObject o) {
		// The contains check stops repeats and cycles. It scans the list each time, so building
		// the list costs quadratic time.
		if (o == null) return;
		if (aTreeList.contains(o)) return;
		aTreeList.add(o);
		Iterator i = o.getSubObjects();
		while (i.hasNext()) {
			addObject(aTreeList, (RpdlObject)i.next());
		}
	}
	
	/**
	 * @see de.rentavia.rpdl.tree.ListOrder#updateObjectList(List)
	 */
	protected void updateObjectList(List aTreeList) 
	{
		debug("creating new treelist");
		aTreeList.clear();
		// Starts from the base object, so objects outside its tree are left out.
		addObject(aTreeList, getMain().getBaseObject());
	}

}
