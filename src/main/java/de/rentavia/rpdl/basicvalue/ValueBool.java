package de.rentavia.rpdl.basicvalue;

import java.io.Serializable;

/** A boolean value (true or false).
 */
public class ValueBool 
	extends BasicValue implements Serializable
{
	static final long serialVersionUID = -537507568119658371L;
	/** Our boolean value.
	 */
	private boolean value;
	/** Our type.
	 */
	public static final String TYPENAME = "BOOL";

	/** Default initialization: "true".
	 */ 
	public ValueBool()
	{
		// The no-argument constructor builds the registry prototype, which starts as true.
		this(true);
	}

	/** Initialization with initial value.
	 */
	public ValueBool(String s)
	{
		super(s);
		// Any string other than "true", in any letter case, gives false; it never throws.
		this.value = Boolean.valueOf(s).booleanValue();
	}

	/** Init with value.
	 */
	public ValueBool(boolean initialValue)
	{
		value = initialValue;
	}

	/** Calculate.
	 */
	public BasicValue calculate(int op, BasicValue other)
		throws RpdlConversionException
	{
		String t = (other==null ? null : other.getType());

		switch (op)
		{
			case OP_NEG:
				return new ValueBool(!value);
			case COMP_EQ:
				// Equality is defined only against another BOOL; mixed comparisons fall through to
				// the base class and throw.
				if (ValueBool.TYPENAME.equals(t))
					return new ValueBool(value == ((ValueBool)other).getValue());
				break;
			case COMP_NE:
				if (ValueBool.TYPENAME.equals(t))
					return new ValueBool(value != ((ValueBool)other).getValue());
				break;

			case TO_BOOL:
				// Casting to its own type returns the same instance, not a copy.
				return this;
		}

		return super.calculate(op, other);
	}

	public Object clone()
	{
		return new ValueBool(value);
	}

	/** Return our casting operation.
	 */
	public int getCastOp()
	{
		return TO_BOOL;
	}

	/** Return what would be the result of the calculation
	 *  of operation "op" on "lhs" (we are the lhs [left hand side])
	 *  and "other" (the rhs [right hand side]).
	 */
	public String getResultType(int op, String other)
	{
		switch (op)
		{
			case OP_NEG:
				return ValueBool.TYPENAME;
			case COMP_EQ:
				if (ValueBool.TYPENAME.equals(other))
					return ValueBool.TYPENAME;
				break;
			case COMP_NE:
				if (ValueBool.TYPENAME.equals(other))
					return ValueBool.TYPENAME;
				break;

			case TO_BOOL:
				return ValueBool.TYPENAME;
		}

		return super.getResultType(op, other);

	}


	/** Get RPDL output representation.
	 */
	public String getStringValue()
	{
		// This produces "true" or "false", which the String constructor reads back.
		return (value ? Boolean.TRUE : Boolean.FALSE).toString();
	}

	/** Return our type.
	 */
	public String getType()
	{
		return TYPENAME;
	}

	public boolean getValue()
	{
		return value;
	}

	public void setValue(BasicValue other) throws RpdlConversionException
	 {
		if (TYPENAME.equals(other.getType()))
			value = ((ValueBool)other).getValue();
		else
			super.setValue(other);
	 }

}
