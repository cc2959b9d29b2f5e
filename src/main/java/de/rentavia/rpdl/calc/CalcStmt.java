/*
 * Queues a statement for recalculation: execute runs the handle's statement against main and the
 * handle's object. Equality follows the StmtHandle, so CalcHandler treats two wrappers of one
 * handle as the same queued item.
 */
package de.rentavia.rpdl.calc;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.StmtHandle;

public class CalcStmt extends CalcItem
{
    public CalcStmt(StmtHandle stmt)
    {
        stmtHandle = stmt;
    }

    /**
     * This overload does not override compareTo(Object), so ordering uses CalcItem's priority
     * comparison.
     */
    public int compareTo(CalcStmt calc)
    {
        return 0;
    }

    public boolean equals(Object obj)
    {
        if(!(obj instanceof CalcStmt))
        {
            return false;
        } else
        {
            CalcStmt calc = (CalcStmt)obj;
            return stmtHandle.equals(calc.getStmtHandle());
        }
    }

    protected void execute(RpdlBase main)
        throws RpdlException
    {
        stmtHandle.getStatement().execute(main, stmtHandle.getObject());
    }

    public StmtHandle getStmtHandle()
    {
        return stmtHandle;
    }

    public String toString()
    {
        return (new StringBuffer()).append("Calc Stmt: ").append(getStmtHandle()).toString();
    }

    private StmtHandle stmtHandle;
}
