package de.rentavia.rpdl.basicvalue;

import de.rentavia.util.LString;

import java.io.Serializable;

/**
 * String basic value of type "STRING", held as an LString and read through its locale string.
 */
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

	public ValueString(String as)
	{
		super(as);
		value = new LString(as);
	}

	public ValueString(LString lstring)
	{
		super(lstring.getLocaleString());
		value = new LString(lstring);
	}

	public BasicValue calculate(int i, BasicValue basicvalue)
		throws RpdlConversionException
	{
		String s = basicvalue != null ? basicvalue.getType() : null;
		switch(i)
		{
		case 11:
			return this;

		case 0:
			// Concatenation accepts a right operand of any type through its getStringValue. A
			// number on the right therefore shows 2.0 as "2". A null operand throws
			// NullPointerException.
			return new ValueString((new StringBuffer()).append(getValue()).append(basicvalue.getStringValue()).toString());

		case 5:
			// Equality and ordering between strings ignore case, so "abc" equals "ABC".
			if("STRING".equals(s))
				return new ValueBool(getValue().equalsIgnoreCase(((ValueString)basicvalue).getValue()));
			break;

		case 6:
			if("STRING".equals(s))
				return new ValueBool(!getValue().equalsIgnoreCase(((ValueString)basicvalue).getValue()));
			break;

		case 7:
			if("STRING".equals(s))
				return new ValueBool(getValue().compareToIgnoreCase(((ValueString)basicvalue).getValue()) < 0);
			break;

		case 8:
			if("STRING".equals(s))
				return new ValueBool(getValue().compareToIgnoreCase(((ValueString)basicvalue).getValue()) <= 0);
			break;

		case 9:
			if("STRING".equals(s))
				return new ValueBool(getValue().compareToIgnoreCase(((ValueString)basicvalue).getValue()) > 0);
			break;

		case 10:
			if("STRING".equals(s))
				return new ValueBool(getValue().compareToIgnoreCase(((ValueString)basicvalue).getValue()) >= 0);
			break;
		}
		return super.calculate(i, basicvalue);
	}

	public Object clone()
	{
		return new ValueString(value);
	}

	public int getCastOp()
	{
		return 11;
	}

	public String getResultType(int i, String s)
	{
		switch(i)
		{
		// Always STRING for any right type, matching the unconditional concatenation in calculate.
		case 0:
			return "STRING";

		case 5:
			if("STRING".equals(s))
				return "BOOL";
			break;

		case 6:
			if("STRING".equals(s))
				return "BOOL";
			break;

		case 7:
			if("STRING".equals(s))
				return "BOOL";
			break;

		case 8:
			if("STRING".equals(s))
				return "BOOL";
			break;

		case 9:
			if("STRING".equals(s))
				return "BOOL";
			break;

		case 10:
			if("STRING".equals(s))
				return "BOOL";
			break;

		case 11:
			return "STRING";
		}
		return super.getResultType(i, s);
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

	public void setValue(BasicValue basicvalue)
		throws RpdlConversionException
	{
		// Any value type can be assigned; it is stored as its string form.
		String s = basicvalue.getStringValue();
		if(s == null)
			error((new StringBuffer()).append("basicvalue ").append(basicvalue).append(" return null-string. Type= + ").append(basicvalue.getType()).toString());
		value = new LString(s);
	}

	public static final String TYPENAME = "STRING";
}
