package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.calc.CalcAttr;
import de.rentavia.rpdl.entity.RpdlAttribute;
import de.rentavia.rpdl.entity.RpdlFormula;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.rpdl.entity.StmtHandle;
import de.rentavia.util.JoinIterator;
import de.rentavia.util.StringUtil;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class Stmt_Cond extends Stmt_BoolFormula implements Serializable {

	static final long serialVersionUID = -3954153222428656495L;

	private List trueStmts = new LinkedList();

	private List falseStmts = new LinkedList();

	public Stmt_Cond(RpdlFormula formula) {
		super(formula);
	}

	private Iterator allStatements() {
		return new JoinIterator(new Iterator[] {trueStmts.iterator(), falseStmts.iterator()});
	}

	/**
	 * Runs the statements of the branch that the condition chooses.
	 */
	public void execute(RpdlBase base, RpdlObject obj) throws RpdlException {
		super.execute(base, obj);
		Iterator it = (calcFormula(base, obj) ? trueStmts : falseStmts).iterator();
		while (it.hasNext()) {
			((Stmt) it.next()).execute(base, obj);
		}
	}

	/**
	 * The condition's dependencies and those of both branches.
	 */
	public Set getDependencies(RpdlBase base, RpdlObject obj) throws RpdlException {
		Set ret = super.getDependencies(base, obj);
		for (Iterator it = allStatements(); it.hasNext();) {
			ret.addAll(((Stmt) it.next()).getDependencies(base, obj));
		}
		return ret;
	}

	/**
	 * Normal, like SET: the condition runs among the calculators of the attributes it sets.
	 */
	public int getPriority() {
		return PRI_NORM;
	}

	/**
	 * The attributes set in either branch; this statement is one of their calculators.
	 */
	public Set getTargets(RpdlBase base, RpdlObject obj) throws RpdlException {
		Set ret = super.getTargets(base, obj);
		for (Iterator it = allStatements(); it.hasNext();) {
			ret.addAll(((Stmt) it.next()).getTargets(base, obj));
		}
		return ret;
	}

	/**
	 * Recalculates the targets, which runs the condition again.
	 */
	public void trigger(RpdlBase base, StmtHandle handle) throws RpdlException {
		for (Iterator it = getTargets(base, handle.getObject()).iterator(); it.hasNext();) {
			base.addCalcItem(new CalcAttr((RpdlAttribute) it.next()));
		}
	}

	public void setFalseStatements(List elseList) {
		// Removes every null entry; the given list is kept and used directly, not copied.
		elseList.removeIf(Objects::isNull);
		falseStmts = elseList;
	}

	public void setTrueStatements(List ifList) {
		ifList.removeIf(Objects::isNull);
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
