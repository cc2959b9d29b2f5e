/*
 * Holds a float and evaluates the NUMBER type's operators. calculate builds a new result from this
 * value and the other operand's type name. getResultType gives the type name calculate would
 * produce for the same operator and operand type, so the two switches must be kept in step. Any
 * combination neither switch handles is passed to BasicValue. getStringValue formats the float for
 * display, and toString returns that text.
 */
package de.rentavia.rpdl.basicvalue;

import java.io.Serializable;

public class ValueNumber
	extends BasicValue
	implements Serializable
{
	static final long serialVersionUID = -3141618190596272036L;
	private float value;
	public ValueNumber()
	{
		this(0.0F);
	}

	public ValueNumber(String s)
	{
		super(s);
		// Float.parseFloat throws NumberFormatException for text that is not a float, such as
		// "abc"; "3" parses to 3.0.
		value = Float.parseFloat(s);
	}

	public ValueNumber(float f)
	{
		value = f;
	}

	public BasicValue calculate(int op, BasicValue other)
		throws RpdlConversionException
	{
		// A null operand leaves s null, so only the operand-free cases TO_INT, TO_NUMBER and
		// OP_NEG return here; every other case falls through to the superclass.
		String s = other != null ? other.getType() : null;
		switch(op)
		{
		case OP_ADD:
			// INT operands are widened to float, so ints above 16777216 may lose precision; for
			// example, 16777217 becomes 16777216.
			if("INT".equals(s))
				return new ValueNumber(value + ((ValueInt)other).getValue());
			if("NUMBER".equals(s))
				return new ValueNumber(value + ((ValueNumber)other).getValue());
			// The float text comes from StringBuffer.append(float), so NUMBER 2.0 plus "a" gives
			// "2.0a", without the trimming that getStringValue does.
			if("STRING".equals(s))
				return new ValueString((new StringBuffer()).append(value).append(((ValueString)other).getValue()).toString());
			break;

		case OP_SUB:
			if("INT".equals(s))
				return new ValueNumber(value - ((ValueInt)other).getValue());
			if("NUMBER".equals(s))
				return new ValueNumber(value - ((ValueNumber)other).getValue());
			break;

		case OP_MUL:
			if("INT".equals(s))
				return new ValueNumber(value * ((ValueInt)other).getValue());
			if("NUMBER".equals(s))
				return new ValueNumber(value * ((ValueNumber)other).getValue());
			break;

		// Float division by zero does not throw: 1/0 gives Infinity and 0/0 gives NaN.
		case OP_DIV:
			if("INT".equals(s))
				return new ValueNumber(value / ((ValueInt)other).getValue());
			if("NUMBER".equals(s))
				return new ValueNumber(value / ((ValueNumber)other).getValue());
			break;

		case TO_INT:
			// The cast truncates toward zero, so 2.9 becomes 2, -2.9 becomes -2, and NaN becomes
			// 0.
			return new ValueInt((int)value);

		case TO_NUMBER:
			// Returns this instance rather than a copy, so a later setValue on the result also
			// changes this value.
			return this;

		case OP_NEG:
			return new ValueNumber(-value);

		// Floats are compared exactly, and NaN equals nothing, so COMP_EQ with a NaN operand gives
		// false.
		case COMP_EQ:
			if("NUMBER".equals(s))
				return new ValueBool(value == ((ValueNumber)other).getValue());
			if("INT".equals(s))
				return new ValueBool(value == ((ValueInt)other).getValue());
			break;

		case COMP_NE:
			if("NUMBER".equals(s))
				return new ValueBool(value != ((ValueNumber)other).getValue());
			if("INT".equals(s))
				return new ValueBool(value != ((ValueInt)other).getValue());
			break;

		case COMP_LT:
			if("NUMBER".equals(s))
				return new ValueBool(value < ((ValueNumber)other).getValue());
			if("INT".equals(s))
				return new ValueBool(value < ((ValueInt)other).getValue());
			break;

		case COMP_LE:
			if("NUMBER".equals(s))
				return new ValueBool(value <= ((ValueNumber)other).getValue());
			if("INT".equals(s))
				return new ValueBool(value <= ((ValueInt)other).getValue());
			break;

		case COMP_GT:
			if("NUMBER".equals(s))
				return new ValueBool(value > ((ValueNumber)other).getValue());
			if("INT".equals(s))
				return new ValueBool(value > ((ValueInt)other).getValue());
			break;

		case COMP_GE:
			if("NUMBER".equals(s))
				return new ValueBool(value >= ((ValueNumber)other).getValue());
			if("INT".equals(s))
				return new ValueBool(value >= ((ValueInt)other).getValue());
			break;
		}
		return super.calculate(op, other);
	}

	public Object clone()
	{
		// Builds a new instance from the float instead of calling Object.clone, so the copy shares
		// no state with this one.
		return new ValueNumber(value);
	}

	public int getCastOp()
	{
		// Matches the TO_NUMBER case in calculate, which returns this instance unchanged.
		return TO_NUMBER;
	}

	public String getResultType(int op, String s)
	{
		switch(op)
		{
		case OP_ADD:
			if("NUMBER".equals(s))
				return "NUMBER";
			if("INT".equals(s))
				return "NUMBER";
			if("STRING".equals(s))
				return "STRING";
			break;

		case OP_SUB:
			if("NUMBER".equals(s))
				return "NUMBER";
			if("INT".equals(s))
				return "NUMBER";
			break;

		case OP_MUL:
			if("NUMBER".equals(s))
				return "NUMBER";
			if("INT".equals(s))
				return "NUMBER";
			break;

		case OP_DIV:
			if("NUMBER".equals(s))
				return "NUMBER";
			if("INT".equals(s))
				return "NUMBER";
			break;

		case OP_NEG:
			return "NUMBER";

		case COMP_EQ:
			if("NUMBER".equals(s))
				return "BOOL";
			if("INT".equals(s))
				return "BOOL";
			break;

		case COMP_NE:
			if("NUMBER".equals(s))
				return "BOOL";
			if("INT".equals(s))
				return "BOOL";
			break;

		case COMP_LT:
			if("NUMBER".equals(s))
				return "BOOL";
			if("INT".equals(s))
				return "BOOL";
			break;

		case COMP_LE:
			if("NUMBER".equals(s))
				return "BOOL";
			if("INT".equals(s))
				return "BOOL";
			break;

		case COMP_GT:
			if("NUMBER".equals(s))
				return "BOOL";
			if("INT".equals(s))
				return "BOOL";
			break;

		case COMP_GE:
			if("NUMBER".equals(s))
				return "BOOL";
			if("INT".equals(s))
				return "BOOL";
			break;

		case TO_INT:
			return "INT";

		case TO_NUMBER:
			return "NUMBER";
		}
		return super.getResultType(op, s);
	}

	/**
	 * Whole values come out of Float.toString with a trailing ".0". The loop shortens "100.0" to
	 * "100": end stops at index 3 and the substring drops that character too. A value with an
	 * exponent, such as "1.0E10", is kept whole.
	 */
	public String getStringValue()
	{
		String s = Float.toString(value);
		// drops trailing zeros together with the character before them, e.g. "2.0" becomes "2"
		boolean strip = false;
		int end;
		// The bound end >= 1 keeps the first character; for "0.0" the loop stops at the '.' at
		// index 1, and the result is "0".
		for(end = s.length() - 1; end >= 1; end--)
		{
			if(s.charAt(end) != '0')
				break;
			if(s.charAt(end) == '.')
			{
				end--;
				break;
			}
			strip = true;
		}

		// strip stays false when the last character is not '0', so "0.5" is returned unchanged.
		if(strip && s.indexOf('E') < 0)
			return s.substring(0, end);
		return s;
	}

	public String getType()
	{
		return "NUMBER";
	}

	public float getValue()
	{
		return value;
	}

	/**
	 * Accepts NUMBER, or INT widened to float. Other types are handed to the superclass.
	 * other must not be null.
	 */
	public void setValue(BasicValue other)
		throws RpdlConversionException
	{
		if("NUMBER".equals(other.getType()))
		{
			value = ((ValueNumber)other).getValue();
			return;
		}
		if("INT".equals(other.getType()))
		{
			value = ((ValueInt)other).getValue();
			return;
		} else
		{
			super.setValue(other);
			return;
		}
	}

	public String toString()
	{
		return getStringValue();
	}

	public static final String TYPENAME = "NUMBER";
}
