/*
 * Combines one or two sub-formulas under an integer operation code: calc evaluates both operands
 * against the same base and object and lets the first value apply the operation. Dependencies and
 * result type are merged from both operands, and a null second operand marks a single-operand
 * operation.
 */
package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.BasicValue;

import java.io.Serializable;
import java.util.Set;

/**
 * A mathematical formula.
 */
public class FormulaMath extends RpdlFormula implements Serializable
{
    static final long serialVersionUID = -3875094741782519500L;

    private RpdlFormula param1;
    private RpdlFormula param2;
    private int 		operation;

    public FormulaMath(final int _operation, final RpdlFormula _param1, final RpdlFormula _param2)
    {
        super();
        
        this.operation = _operation;
        this.param1    = _param1;
        this.param2    = _param2;
        // The origin is copied from the first operand, so param1 must be non-null or construction
        // throws NullPointerException.
        this.setOrigin(param1.getOrigin());
    }

    public BasicValue calc(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        final int op = this.operation;
        final BasicValue basicParam1 = this.param1.calc(main, obj);
        // When param2 is null, calculate receives null as its second argument.
        final BasicValue basicParam2 = this.param2 == null ? null : this.param2.calc(main, obj);

        return basicParam1.calculate(op, basicParam2);
    }

    public Set getDependencies(final RpdlBase main, final RpdlObject obj) throws RpdlException
    {
        // param1's set is extended in place, so for a + b the result holds the dependencies of
        // both a and b.
        final Set theSet = this.param1.getDependencies(main, obj);
        if (null != this.param2)
            theSet.addAll(this.param2.getDependencies(main, obj));
        return theSet;
    }

    public String getResultType(final RpdlBase base, final Entity obj) throws RpdlException
    {
        String param1Type = null, param2Type = null;
        param1Type = this.param1.getResultType(base, obj);
        param2Type = this.param2 == null ? null : this.param2.getResultType(base, obj);
        final String resultType = BasicValue.getResultType(this.operation, param1Type, param2Type);
        ddebug("Resulttype of formula " + this.toString() + " is " + resultType );
        return resultType;
    }

    public String toString()
    {
        // A missing second operand prints as "null".
        return "(" + param1 + " " + BasicValue.getOpName(this.operation) + " " + this.param2 + ")";
    }
}
