/*
 * Wraps an RpdlObject as the OBJECT value type. It defines no operators of its own, so calculate
 * and getResultType pass every request to BasicValue.
 */
package de.rentavia.rpdl.basicvalue;

import de.rentavia.rpdl.entity.RpdlObject;

import java.io.Serializable;

public class ValueObject extends BasicValue implements Serializable
{

    private RpdlObject value;
    static final long serialVersionUID = 2905439337377656263L;
    public ValueObject()
    {
    }

    public ValueObject(RpdlObject object)
    {
        if(object == null)
        {
            throw new RuntimeException("cannot create ValueObject with empty object");
        } else
        {
            value = object;
            return;
        }
    }

    public BasicValue calculate(int op, BasicValue other)
        throws RpdlConversionException
    {
        return super.calculate(op, other);
    }

    public Object clone()
    {
        // The clone wraps the same RpdlObject reference, so both values refer to one object.
        return new ValueObject(value);
    }

    public int getCastOp()
    {
        // OBJECT has no conversion operator code, so any caller asking for one gets a
        // RuntimeException.
        throw new RuntimeException("error");
    }

    public String getResultType(int op, String s)
    {
        return super.getResultType(op, s);
    }

    public String getStringValue()
    {
        // Calls getName on value, so a value must have been set first.
        return (new StringBuffer()).append("OBJECT ").append(value.getName()).toString();
    }

    public String getType()
    {
        return "OBJECT";
    }

    public RpdlObject getValue()
    {
        return value;
    }

    public static final String TYPENAME = "OBJECT";
}
