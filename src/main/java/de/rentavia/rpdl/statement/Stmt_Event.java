package de.rentavia.rpdl.statement;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.calc.CalcStmt;
import de.rentavia.rpdl.entity.FormulaAttribute;
import de.rentavia.rpdl.entity.RpdlObject;
import de.rentavia.rpdl.entity.StmtHandle;
import de.rentavia.util.StringUtil;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * An ON CHANGE block: a watched attribute plus the statements run whenever its value changes.
 */
public class Stmt_Event 
extends Stmt implements Serializable 
{
    
	static final long serialVersionUID = 4253277105283761289L;
	
	/**
     * Statements to execute in the event.
     **/
    private List statements = new LinkedList();
    
    private FormulaAttribute attribute;

    /**
	 * Creates a new event on a given target attribute
	 *
	 */
	public Stmt_Event(FormulaAttribute attribute)
	{
		super();
        this.attribute = attribute;
	}     

    /**
     * Runs the statements of the event.
     */
    public void execute(RpdlBase base, RpdlObject obj) throws RpdlException {
        super.execute(base, obj);
        Iterator i = statements.iterator();
        while (i.hasNext()) {
            ((Stmt)i.next()).execute(base, obj);
        }
    }

    /**
     * The watched attribute, so a change of it triggers the event.
     */
    public Set getDependencies(RpdlBase base, RpdlObject obj) throws RpdlException {
        return attribute.getDependencies(base, obj);
    }

    /**
     * Low: the event reacts to values that are already calculated.
     */
    public int getPriority() {
        return PRI_LOW;
    }

    /**
     * A change of the watched attribute queues the event's statements.
     */
    public void trigger(RpdlBase base, StmtHandle handle) throws RpdlException {
        base.addCalcItem(new CalcStmt(handle));
    }
    
    
    /**
     * Set the statements to be called when the target changes
     */
    public void setStatements(List sl) {
        // Every null element is dropped; the caller's list is modified and then kept as is, not copied.
        sl.removeIf(Objects::isNull);
        this.statements = sl;
    }

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() 
	{
		StringBuffer ret = new StringBuffer(100);
		
        // The target attribute is printed through its own toString, and each nested statement is
        // indented one level inside the braces.
        ret.append("ON CHANGE ("+attribute+") {\n");
		Iterator i =  statements.iterator();
		Stmt   st;
		while (i.hasNext()) {
			st   = (Stmt)i.next();
			ret.append(StringUtil.indent(st.toString()));
            ret.append('\n');
		}
		ret.append("}");
		
		return ret.toString();
	}
    

}
