package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.entity.RpdlFormula;
import de.rentavia.util.StringUtil;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Stmt_Cond extends Stmt_BoolFormula implements Serializable {

	static final long serialVersionUID = -3954153222428656495L;

	private List trueStmts = new LinkedList();

	private List falseStmts = new LinkedList();

	public Stmt_Cond(RpdlFormula formula) {
		super(formula);
	}

	public void setFalseStatements(List elseList) {
		// Removes only the first null entry; the given list is kept and used directly, not copied.
		elseList.remove(null);
		falseStmts = elseList;
	}

	public void setTrueStatements(List ifList) {
		ifList.remove(null);
		trueStmts = ifList;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer(200);
		buf.append("IF (" + getFormula() + ") {\n");
		Iterator iTrue = trueStmts.iterator();
		while (iTrue.hasNext()) {
			Stmt stmt = (Stmt) iTrue.next();
			buf.append(StringUtil.indent(stmt.toString()));
			buf.append('\n');
		}
		buf.append("}");
		// The ELSE block is printed only when there are false statements.
		if (!falseStmts.isEmpty()) {
			buf.append(" ELSE {\n");
			Iterator iFalse = falseStmts.iterator();
			while (iFalse.hasNext()) {
				Stmt stmt = (Stmt) iFalse.next();
				buf.append(StringUtil.indent(stmt.toString()));
				buf.append('\n');
			}
			buf.append("}");
		}
		return buf.toString();
	}
}
