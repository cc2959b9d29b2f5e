/*
 * Rebuilds the list breadth-first: base object first, then each listed object's sub-objects
 * appended in turn, none twice.
 */
package de.rentavia.rpdl.tree;

import de.rentavia.rpdl.entity.RpdlObject;

import java.util.Iterator;
import java.util.List;

/**
 * Orders the objects breadth-first, level by level.
 **/
public class FlatOrder 
extends ListOrder 
{

	/**
	 * @see de.rentavia.rpdl.tree.ListOrder#updateObjectList(List)
	 */
	protected void updateObjectList(List aTreeList) 
	{
		aTreeList.clear();
		debug("creating new treelist");
		
		aTreeList.add(getMain().getBaseObject());
		
		RpdlObject o;
		Object so;
		// The list grows during the loop, so the index walks it like a queue until no new objects
		// appear.
		for (int i = 0; i < aTreeList.size(); i++) {
			o = (RpdlObject)aTreeList.get(i);
			if (o != null) { 
				Iterator it = o.getSubObjects();
				while (it.hasNext()) {
					so = it.next();
					if (!aTreeList.contains(so)) {
						aTreeList.add(so);
					}
				}
			}
		}
	}

}
