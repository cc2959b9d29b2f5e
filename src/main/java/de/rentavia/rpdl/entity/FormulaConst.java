/*
 * Wraps a fixed BasicValue as a formula: calc returns it unchanged whatever base or object is
 * passed, it depends on no attributes, and its result type and text both come from the value
 * itself.
 */
package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.BasicValue;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a constant number/string/...
 *
 */
public class FormulaConst extends RpdlFormula implements Serializable
{
    static final long serialVersionUID = 5981046836055479672L;

    private BasicValue value;

    public FormulaConst(final BasicValue value_)
    {
        super();
        this.value = value_;
    }

    public BasicValue calc(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        return this.value;
    }

    /**
     * A fresh empty set on each call, so a caller such as FormulaMath can add to it without
     * touching shared state.
     */
    public Set getDependencies(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        return new HashSet();
    }

    public String getResultType(final RpdlBase base, final Entity obj)
    {
        return this.value.getType();
    }

    public String toString()
    {
        return "(const:" + this.value.toString() + ")";
    }
}
