package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.Origin;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.BasicValue;
import de.rentavia.rpdl.basicvalue.ValueBool;
import de.rentavia.util.LogObj;

import java.io.Serializable;

/** A table entry represents a line in a table including the
 *  ranges and the resulting formula.
 *  for the left part there is a start and a type of comparison,
 *  and the same for the right. The formula will have the type of the result of
 *  the table, the parameter type is stored by table during checks.
 */
public class RpdlTableEntry
    extends LogObj
    implements Comparable, Serializable {
    /**
     * Fixed so that serialized entries stay readable while the class shape stays compatible.
     */
    static final long serialVersionUID = 7571381550965966302L;

    /** this is the start value of the range.
     */
    private BasicValue start;

    /** the comparison operation applied as 'x op start'.
     */
    private int startType;

    /** this is the end value of the range, or null if open.
     */
    private BasicValue end;

    /** the comparison operation applied as 'x op end'.
     */
    private int endType;

    /** this is the formule of this table line.
     */
    private RpdlFormula formula;

    /** this is the origin of the entry for error tracing
     */
    private Origin origin = null;

    /** create an entry of a table.
     */
    public RpdlTableEntry(
        BasicValue start,
        int        startType,
        BasicValue end,
        int        endType,
        RpdlFormula formula) {
        this.start  = start;
        this.startType = startType;
        this.end    = end;
        this.endType = endType;
        this.formula = formula;
    }

  /** compares the start values of two table entries.
   */
    public int compareTo(Object object) {
        try {
            RpdlTableEntry other = (RpdlTableEntry)object;
            // check if this table entry's range is smaller than other's.
            if ( ((ValueBool)this.start.calculate(BasicValue.COMP_LT, other.getStartValue())).getValue()) {
                return -1;
            }
            // check if this table entry's range is equal to other's.
            else if ( ((ValueBool)this.start.calculate(BasicValue.COMP_EQ, other.getStartValue())).getValue()) {
                return 0;
            }
            // other is presumed to be greater
            else {
                return 1;
            }
        }
        catch (RpdlException rEx) {
            this.error("failed to compare ranges.", rEx);
            // Comparable cannot throw checked exceptions, so comparison failures are logged and
            // rethrown unchecked.
            throw new RuntimeException("failed to compare ranges");
        }
    }

    /** check if the start values of both table entries are equal.
     */
    public boolean equals(Object object) {
        try {
            RpdlTableEntry other = (RpdlTableEntry)object;
            // check if this table entry's range starts at the same value as other's.
            return ((ValueBool)this.start.calculate(BasicValue.COMP_EQ, other.getStartValue())).getValue();
        }
        catch (RpdlException rEx) {
            this.error("failed to compare ranges.", rEx);
            throw new RuntimeException("failed to compare ranges");
        }
    }

    public RpdlFormula getFormula() {
        return formula;
    }

    public Origin getOrigin() {
        return origin;
    }

    /** returns the start value of the range of the table entry.
     */
    public BasicValue getStartValue() {
        return start;
    }

    /** check if the entry has been found for a specified value. if the
     *  value isn't in this range, returns false.
     */
    public boolean inRange(BasicValue value) throws RpdlException {

        // if the value is smaller than this range.
        if(!((ValueBool)value.calculate(this.startType, this.start)).getValue()) {
            return false;
        }

        // A null end means the range is open upwards: every value passing the start test matches.
        if(end == null) { return true; }

        // check the end range
        return ((ValueBool)value.calculate(this.endType, this.end)).getValue();
    }

    /** set the formula of this table entry.
     */
    protected void setFormula(RpdlFormula formula) {
        this.formula = formula;
    }

    /** set the Origin of the {@link RpdlTableEntry}.
     */
    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    /** create a string representation of the table entry
     */
    public String toString() {
        StringBuffer retString = new StringBuffer(20);

        retString.append("RANGE x"+BasicValue.getOpName(this.startType)+this.start.toString());
        if(this.end != null) {
            retString.append(" && x"+BasicValue.getOpName(this.endType)+this.end.toString());
        }
        retString.append(": ");
        retString.append(this.formula.toString());
        retString.append(';');

        return retString.toString();
    }
}
