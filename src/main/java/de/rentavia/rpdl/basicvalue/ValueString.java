/*
 * Holds text as an LString and evaluates the STRING type's operators: concatenation with any
 * value, case-insensitive comparison with another STRING, and conversion to text. getResultType
 * mirrors the cases calculate handles, and anything else goes to BasicValue. Every read of the
 * text goes through getValue, which returns the LString's locale string.
 */
package de.rentavia.rpdl.basicvalue;

import de.rentavia.util.LString;

import java.io.Serializable;

public class ValueString
	extends BasicValue
	implements Serializable
{
	static final long serialVersionUID = -5995183277432545686L;
	private LString value;
	public ValueString()
	{
		this("");
	}

	public ValueString(String s)
	{
		super(s);
		value = new LString(s);
	}

	public ValueString(LString lstring)
	{
		super(lstring.getLocaleString());
		value = new LString(lstring);
	}

	public BasicValue calculate(int op, BasicValue other)
		throws RpdlConversionException
	{
		// s is read only by the comparison cases; OP_ADD calls other directly and needs a non-null
		// operand.
		String s = other != null ? other.getType() : null;
		switch(op)
		{
		case TO_STRING:
			return this;

		case OP_ADD:
			// Uses the other value's getStringValue, so "a" plus NUMBER 2.0 gives "a2", while
			// NUMBER 2.0 plus "a" gives "2.0a".
			return new ValueString((new StringBuffer()).append(getValue()).append(other.getStringValue()).toString());

		case COMP_EQ:
			// Case is ignored: "Abc" equals "aBC", and compareToIgnoreCase ranks "b" above "A".
			if("STRING".equals(s))
				return new ValueBool(getValue().equalsIgnoreCase(((ValueString)other).getValue()));
			break;

		case COMP_NE:
			if("STRING".equals(s))
				return new ValueBool(!getValue().equalsIgnoreCase(((ValueString)other).getValue()));
			break;

		case COMP_LT:
			if("STRING".equals(s))
				return new ValueBool(getValue().compareToIgnoreCase(((ValueString)other).getValue()) < 0);
			break;

		case COMP_LE:
			if("STRING".equals(s))
				return new ValueBool(getValue().compareToIgnoreCase(((ValueString)other).getValue()) <= 0);
			break;

		case COMP_GT:
			if("STRING".equals(s))
				return new ValueBool(getValue().compareToIgnoreCase(((ValueString)other).getValue()) > 0);
			break;

		case COMP_GE:
			if("STRING".equals(s))
				return new ValueBool(getValue().compareToIgnoreCase(((ValueString)other).getValue()) >= 0);
			break;
		}
		return super.calculate(op, other);
	}

	public Object clone()
	{
		return new ValueString(value);
	}

	public int getCastOp()
	{
		return TO_STRING;
	}

	public String getResultType(int op, String s)
	{
		switch(op)
		{
		case OP_ADD:
			// Every operand type yields STRING, matching calculate's OP_ADD, which accepts every
			// type.
			return "STRING";

		case COMP_EQ:
			if("STRING".equals(s))
				return "BOOL";
			break;

		case COMP_NE:
			if("STRING".equals(s))
				return "BOOL";
			break;

		case COMP_LT:
			if("STRING".equals(s))
				return "BOOL";
			break;

		case COMP_LE:
			if("STRING".equals(s))
				return "BOOL";
			break;

		case COMP_GT:
			if("STRING".equals(s))
				return "BOOL";
			break;

		case COMP_GE:
			if("STRING".equals(s))
				return "BOOL";
			break;

		case TO_STRING:
			return "STRING";
		}
		return super.getResultType(op, s);
	}

	public String getStringValue()
	{
		return getValue();
	}

	public String getType()
	{
		return "STRING";
	}

	public final String getValue()
	{
		return value.getLocaleString();
	}

	public void setValue(BasicValue other)
		throws RpdlConversionException
	{
		// Any value type is accepted by taking its text; for example, NUMBER 2.0 is stored as "2".
		String s = other.getStringValue();
		if(s == null)
			error((new StringBuffer()).append("basicvalue ").append(other).append(" return null-string. Type= + ").append(other.getType()).toString());
		value = new LString(s);
	}

	public static final String TYPENAME = "STRING";
}
