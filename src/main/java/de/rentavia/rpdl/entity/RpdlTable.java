package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.BasicValue;
import de.rentavia.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A table represents a lookup table for a function that returns a value. the
 *  entries in a table are stored in ranges that may not overlap. the entries doen't
 *  neccessarily need to be in valid order, and or can they contain holes between
 *  them.
 *  The table can only process a single calculation parameter that is passed to it.
 */
public class RpdlTable extends NamedObj implements Serializable {

    /**
     * Fixed so that serialized tables stay readable while the class shape stays compatible.
     */
    static final long serialVersionUID = 7730825861949382603L;

    /** the type of result this table will return.
     */
    private String resType;

    /** the type of the parameter of this table.
     */
    private String paramType;

    /** the name of the parameter that will be supplied to this table.
     */
    private String paramName;

    /** the list of rpdltableentry's
     */
    private List entries = new ArrayList();

    /** the attribute def of the parameter of this table
     */
    RpdlAttributeDef paramAttrDef;

    /** the base object of this table.
     *  used for checking the correctness of formular 
     */
    private RpdlBase rmain;

  /** create a new table with the specified name. this method
   *  will create the table object only and not load any entries.
   */
    public RpdlTable(RpdlBase rmain, String resType, String name, String paramType, String paramName) {
        // paramAttrDef is built once and shared by every temporary calc object this table creates.
        super(name);
        this.rmain = rmain;
        this.resType   = resType;
        this.paramType = paramType;
        this.paramName = paramName;

        // takes a temporary parameter attrdef for the table
        paramAttrDef = new RpdlAttributeDef(this.paramName, this.paramType);
    }

    /** add an entry to the table. this method assumes that there is no 'overlapping'
     *  of the ranges.
     */
    public void addEntry(RpdlTableEntry entry) {
        // No overlap or type check happens here, unlike setEntries; calc returns the first
        // matching entry in insertion order.
        entries.add(entry);
    }

    /** calculate the returned value of this table for the supplied parameter
     *  'param' and the given object. this method assumes that if the result
     *  formulas of  entry are dependant on attributes of resObject, the
     *  attribute has allready been calculated and is up-to-date.
     */
    public BasicValue calc(BasicValue param, RpdlBase rmain, RpdlObject resObject) throws RpdlException {

        // When ranges overlap, the earliest entry in list order wins.
        RpdlTableEntry matchingRange = null;

        // loop through all the entries and find the one matching the range
        Iterator entries = entries();
        while (entries.hasNext()) {
            RpdlTableEntry next = (RpdlTableEntry) entries.next();
            if (next.inRange(param)) {
                matchingRange = next;
                break;
            }
        }

        // if the range was not found , throw error
        if (matchingRange == null) {
            throw new RpdlException("Value "+param+" is not in a range of table "+this, getOrigin());
        }

        // create a temporary object used for calculating the value
        RpdlObject calcObject = createCalcObj(param);

        // calculate the value of the formula
        BasicValue result = matchingRange.getFormula().calc(rmain, calcObject);

        return result;
    }


    /** check a formula and add a cast operation if needed. if it returns another type than
     *  the table, the method throws an RpdlException
     */
    private void checkEntry(RpdlTableEntry entry) throws RpdlException {
        // Any failure, including from the cast, is rethrown with the table and entry names and the
        // entry's origin.
        try {
            // create a temporary object used for calculating the value
            RpdlObject calcObject = createCalcObj(null);

            // get the formula
            RpdlFormula formula = entry.getFormula();

            // calculate the result type of the formular, add cast if necessary and check if the
            // result type if correct
            if(!formula.getResultType(rmain, calcObject).equals(this.resType)) {
                debug("adding cast to formula: "+formula);
                // Wraps the formula in a cast to the table type, then checks again below, because
                // the cast may not produce the declared type.
                formula = new FormulaMath(BasicValue.getCastOperation(this.resType), formula, null);
                debug("cast to formula: "+formula);
                entry.setFormula(formula);
            }

            String resultType = formula.getResultType(rmain, calcObject);

            // check the formula for the right result type
            if(!resultType.equals(this.resType)) {
                throw new RpdlException(
                    "in table "+
                    getName()+
                    " the Entry '"+
                    entry+
                    "' doesn't return the correct type ("+
                    this.resType+
                    "!="+
                    resultType, entry.getOrigin());
            }
        }
        catch(RpdlException rEx) {
            throw new RpdlException(
                "Error '"+
                rEx.getMessage()+
                "' in entry "+entry+" of table '"+
                this.getName()+
                "'.", entry.getOrigin());
        }
    }

    /** internal function that returns a {@link RpdlObject}that is
     *  a frame for a {@link de.rentavia.rpdl.calc.Calculator} call and
     *  sets the attribute for the table's argument to 'param'.
     */
    private RpdlObject createCalcObj(BasicValue param) throws RpdlException {
        // create a temporary object used for calculating the value
        RpdlObject calcObject = new RpdlObject(null, "TableTemp", null);

        // calcObject has no main or base, so it never gets statement handles.
        RpdlAttribute paramAttr = new RpdlAttribute(paramAttrDef, calcObject);
        if(param!= null) {
            paramAttr.setValue(param);
        }
        calcObject.addAttribute(paramAttr);
        return calcObject;
    }

    /** returns iterator for the {@link RpdlTableEntry}s of the table.
     */
    public Iterator entries() {
        return entries.iterator();
    }

    public String getParamType() {
        return paramType;
    }


    /** the result type of the table.
     */
    public String getType() {
        return resType;
    }

    /** set the Entries of the table. the check includes checking if all formulas
     *  in all Entries return the correct type.
     */
    public void setEntries(List entries) throws RpdlException {
        // The list is replaced before checking, so a failed check leaves the table holding the
        // unchecked list; checkEntry may also rewrite formulas in place.
        this.entries = entries;

        // check the formulas of the entries
        Iterator iterator = entries.iterator();
        while(iterator.hasNext()) {
            checkEntry((RpdlTableEntry)iterator.next());
        }
    }

    public String toString() {
        StringBuffer retString = new StringBuffer(100);

        retString.append("TABLE "+getType()+" "+getName());
        retString.append(" ("+this.paramType+" "+this.paramName+")");
        retString.append(CR+"{"+CR);

        Iterator iterator = entries.iterator();
        while(iterator.hasNext()) {
            Object next = iterator.next();
            retString.append(StringUtil.indent(next.toString()));
            retString.append(CR);
        }

        retString.append("}");

        return retString.toString();
    }
}
