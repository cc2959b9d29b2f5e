package de.rentavia.rpdl.tree;

import de.rentavia.rpdl.entity.RpdlObject;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * List order will order the objects according to a list which can be
 * automatically created.
 * 
 **/
public abstract class ListOrder
extends ObjectOrder
{

	private List treeList = new LinkedList();
	private boolean changed = true;
	
	/**
	 * Compares two objects by their position in the object list.
	 */
	public int compare(RpdlObject o1, RpdlObject o2) 
	{
		// If either object is not in the base they compare equal. Two objects missing from the
		// list both get -1 and compare equal as well.
		if ((o1.inBase())&&(o2.inBase())) {
			List l = getObjectList();
			int p1 = l.indexOf(o1);
			int p2 = l.indexOf(o2);
			if (p1 == p2) {
				return 0;
			}
			else 
			if (p1 < p2) {
				return -1;
			}
			else {
				return 1;
			}
		}
		return 0;
	}
    
    private List getObjectList() {
        // The list is rebuilt lazily, only on the first use after treeChanged.
        if (changed) {
            updateObjectList(treeList);
            changed = false;
        }
        return treeList;
    }
    
    /**
     * Tree changed, reset list
     */
    public void treeChanged() {
        debug("resetting treelist.");
        changed = true;
    }

	/**
	 * Here the treeList has to be filled with the (new) objects in the tree
	 **/
	abstract protected void updateObjectList(List aTreeList);
	
	/**
	 * Returns an iterator of the object list. 
	 **/
	public Iterator walk() 
	{
		return getObjectList().iterator();
	}
	
}
