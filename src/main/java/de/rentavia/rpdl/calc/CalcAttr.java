package de.rentavia.rpdl.calc;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.RpdlAttribute;

/**
 * Wraps a RPDLAttribute so that it can be used in a CalcHandler.
 */
public class CalcAttr extends CalcItem
{

	/**
	 * the given attribute.
	 */
	private RpdlAttribute attr;

	/**
	 * creates the CalcAttr Object with a given attr.
	 * @param attr
	 */
	public CalcAttr(RpdlAttribute attr)
	{

		this.attr = attr;
	}

	/**
	 * compares this item with another item. (Calc Items should be calculated
	 * in the following order: HIGH_PRI, NORM_PRI, LOW_PRI).
	 */
	public int compareTo(Object obj)
	{

		// Priority decides first. Dependencies only order attributes of equal priority.
		int p = super.compareTo(obj);

		if (p != 0)
		{
			return p;
		}
		if (!(obj instanceof CalcAttr))
		{
			return 0;
		}
		//if the other item is another attribute use attr dependencies.
		CalcAttr ca = (CalcAttr) obj;

		try
		{

			// If this attribute depends on the other, 1 makes CalcHandler.execute pick the other
			// one first, so dependencies are calculated before their dependents.
			if (attr.getDependencies().contains(ca.getAttribute()))
			{
				return 1;
			}
			if (ca.getAttribute().getDependencies().contains(attr))
			{
				return -1;
			}
		}
		catch (RpdlException pe)
		{
			// When dependencies cannot be read, the failure is only logged and the two items are
			// treated as unordered.
			error("While comparing attribute " + attr.getName() + " with attribute " + ca.getAttribute().getName() + ":", pe);
		}
		if (this.getAttribute().equals(ca.getAttribute()))
		{
			return 0;
		}
		return 0;
	}

	/**
	 * compares two Calc Items on equality.
	 */
	public boolean equals(Object obj)
	{

		// Two wrappers of the same attribute are equal, so CalcHandler queues that attribute only
		// once.
		if (obj instanceof CalcAttr)
		{
			return attr.equals(((CalcAttr) obj).getAttribute());
		}
		return false;
	}

	/**
	 * executes the calculation of the attribute.
	 */
	protected void execute(RpdlBase main) throws RpdlException
	{

		attr.calculate(main);
	}

	public RpdlAttribute getAttribute()
	{

		return attr;
	}

	public String toString()
	{

		return "Calc Attr '" + attr.getName() + "' of Object '" + attr.getObject().getName() + "'";
	}
}
