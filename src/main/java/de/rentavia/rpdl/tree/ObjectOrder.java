package de.rentavia.rpdl.tree;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.util.LogObj;

import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * An object order creates a sorting of the objects in the master tree.
 **/
public abstract class ObjectOrder 
extends LogObj
implements Comparator
{
	
	private RpdlBase main;

	/**
	 * Adds an object (internal use only)
	 **/
	private void addObject(SortedSet aTreeSet, RpdlObject o) {
		// The set discards objects the comparator ranks equal to one already present, so a
		// tie-breaking order loses objects.
		if (o == null) return;
		aTreeSet.add(o);
		Iterator i = o.getSubObjects();
		while (i.hasNext()) {
			addObject(aTreeSet, (RpdlObject)i.next());
		}
	}
    
	/**
	 * Compares two objects of the tree.
	 */
	public abstract int compare(RpdlObject o1, RpdlObject o2);

	
    /**
     * @see java.util.Comparator#compare(Object, Object)
     */
    public int compare(Object o1, Object o2) {
    	// Only o1's type is checked; a non-RpdlObject o2 throws ClassCastException.
    	if (o1 instanceof RpdlObject) {
    		return compare((RpdlObject)o1, (RpdlObject)o2);
    	}
        else {
			throw new IllegalArgumentException(
				"Cannot compare object of class "
				+o1.getClass().getName());
        }
    }

    /**
     * Identity equality: two order instances are never equal, even with the same base.
     */
    public boolean equals(Object obj) {
        return (obj == this);
    }

	/**
	 * Gets the main.
	 * @return Returns a RpdlBase
	 */
	protected final RpdlBase getMain() {
		return main;
	}
    
    /**
     * This will be called when the tree changed (by an attribute)
     */
    public void treeChanged() {
    
    }
	
	/**
	 * Sets the main.
	 * @param main The main to set
	 */
	public void setMain(RpdlBase main) {
		this.main = main;
	}
	
	/**
	 * Returns an iterator of the object tree. It will walk through the
	 * "treeset" until it ends.
	 **/
	public Iterator walk() 
	{
		// The set is rebuilt on every walk, using this order as the comparator.
		TreeSet ts = new TreeSet(this);
		addObject(ts, getMain().getBaseObject());
		return ts.iterator();
	}
	
}
