/*
 * Renders a tree as indented text, with subclasses supplying each node's label through getInfo and
 * its children through subitems; getSubTreeString recurses over the children.
 */
package de.rentavia.util;

import java.util.Iterator;

/**
 * Used for hierarchical structured output
 */
public abstract class TreeFormatter {
	abstract public String getInfo(Object t);

	public String getSubTreeString(Object t) {
		StringBuffer str = new StringBuffer(100);
		boolean first = true;
		String lastStr = null;
		for (Iterator it = subitems(t); it.hasNext(); ) {
			Object child = it.next();
			// A child's subtree is written only when its next sibling comes, behind "| " bars that
			// link the siblings; the last child's subtree gets plain spaces after the loop.
			if (!StringUtil.isEmpty(lastStr)) {
				str.append(LogObj.CR)
					.append(StringUtil.indent(lastStr, "| "));
			}
			if (!first)
				str.append(LogObj.CR);
			first = false;
			str.append(StringUtil.indent(getInfo(child),"+ ","  "));
			lastStr = getSubTreeString(child) ;
		}
		
		if (!StringUtil.isEmpty(lastStr)) {
			str.append(LogObj.CR)
				.append(StringUtil.indent(lastStr, "  "));
		}
		
		return str.toString();
	}

	public String getTreeString(Object t) {
		return new StringBuffer(String.valueOf(getInfo(t))).append(LogObj.CR)
				.append(getSubTreeString(t)).toString() ;
	}
	
	abstract public Iterator subitems(Object t);
}
