/*
 * Holds one Java int and implements the integer rules of the value stack. calculate picks a branch
 * by operation code and by the right operand's type name, and each branch builds a new INT,
 * NUMBER, STRING, DICE or BOOL value. Any pair with no branch falls through to
 * BasicValue.calculate, which handles only TO_STRING and throws RpdlConversionException for
 * everything else. getResultType mirrors that table so a caller can learn the result type from
 * type names alone. setValue is the only method that changes the stored int.
 */
package de.rentavia.rpdl.basicvalue;

import java.io.Serializable;

/** Value representing integer values within the parser.
 */
public class ValueInt
	extends BasicValue implements Serializable
{
	static final long serialVersionUID = 12828067786883851L;
	/** The value of this object.
	 */
	private int value;
	/** Our name.
	 */
	public static final String TYPENAME = "INT";

	/** Init with zero.
	 */
	public ValueInt()
	{
		this(0);
	}

	/** Initialize with value.
	 */
	public ValueInt(int value)
	{
		this.value = value;
	}


	/** Init with value. Can throw NumberFormatException.
	 * @throws NumberFormatException
	 */
	public ValueInt(String s)
	{
		super(s);
		// super(s) ignores the text, so parseInt alone sets the value; text such as "3.5" or ""
		// throws NumberFormatException.
		value = Integer.parseInt(s);
	}

	/** Calculate with this value. You can pass either an operation (like
	 * +, >, ...) or a type casting operation (TO_INT, TO_STRING, ...).
	 * When typecasting, pass null as "other" parameter.
	 *
	 */
	public BasicValue calculate(int op, BasicValue other)
		 throws RpdlConversionException
	{
		 // For a cast, other is null, so t is null and every type test below is false; only OP_NEG
		 // and the TO_ cases can match.
		 String t = (other==null ? null : other.getType());

		 switch (op)
		 {
			 case OP_ADD:
				 if (ValueInt.TYPENAME.equals(t))
					return new ValueInt(value+((ValueInt)other).getValue());
				 if ("NUMBER".equals(t))
					return new ValueNumber(value+((ValueNumber)other).getValue());
				 if ("STRING".equals(t))
					return new ValueString(value + ((ValueString)other).getValue());
				 if (ValueDice.TYPENAME.equals(t))
				 {
					// The right operand is cloned so it stays unchanged; addDice(1, value) adds
					// the int to the constant slot, e.g. 3 + 2W6 becomes "2W6 + 3".
					ValueDice z =(ValueDice) ((ValueDice)other).clone();
					z.addDice(1, value );
					return( z);
				 }
				break;
			 case OP_SUB:
				 if (ValueInt.TYPENAME.equals(t))
					return new ValueInt(value-((ValueInt)other).getValue());
				 if ("NUMBER".equals(t))
					return new ValueNumber(value-((ValueNumber)other).getValue());
			 	 break;
			 case OP_MUL:
				 if (ValueInt.TYPENAME.equals(t))
					return new ValueInt(value*((ValueInt)other).getValue());
				 if ("NUMBER".equals(t))
					return new ValueNumber(value*((ValueNumber)other).getValue());
				break;
			 case OP_DIV:
				 // Java int division truncates toward zero, e.g. 7/2 gives 3 and -7/2 gives -3; a
				 // divisor of 0 throws ArithmeticException.
				 if (ValueInt.TYPENAME.equals(t))
					return new ValueInt(value/((ValueInt)other).getValue());
				 if ("NUMBER".equals(t))
					return new ValueNumber(value/((ValueNumber)other).getValue());
				break;
			 case OP_NEG:
			    // Negating Integer.MIN_VALUE overflows back to Integer.MIN_VALUE.
			    return (new ValueInt(- value));

			 case COMP_EQ:
				 if (ValueInt.TYPENAME.equals(t))
					 return new ValueBool(value == ((ValueInt)other).getValue());
				 if ("NUMBER".equals(t))
					 return new ValueBool(value == ((ValueNumber)other).getValue());
				 break;
			 case COMP_NE:
				 if (ValueInt.TYPENAME.equals(t))
					 return new ValueBool(value != ((ValueInt)other).getValue());
				 if ("NUMBER".equals(t))
					 return new ValueBool(value != ((ValueNumber)other).getValue());
				 break;
			 case COMP_LT:
				 if (ValueInt.TYPENAME.equals(t))
					 return new ValueBool(value < ((ValueInt)other).getValue());
				 if ("NUMBER".equals(t))
					 return new ValueBool(value < ((ValueNumber)other).getValue());
				 break;
			 case COMP_LE:
				 if (ValueInt.TYPENAME.equals(t))
					 return new ValueBool(value <= ((ValueInt)other).getValue());
				 if ("NUMBER".equals(t))
					 return new ValueBool(value <= ((ValueNumber)other).getValue());
				 break;
			 case COMP_GT:
				 if (ValueInt.TYPENAME.equals(t))
					 return new ValueBool(value > ((ValueInt)other).getValue());
				 if ("NUMBER".equals(t))
					 return new ValueBool(value > ((ValueNumber)other).getValue());
				 break;
			 case COMP_GE:
				 if (ValueInt.TYPENAME.equals(t))
					 return new ValueBool(value >= ((ValueInt)other).getValue());
				 if ("NUMBER".equals(t))
					 return new ValueBool(value >= ((ValueNumber)other).getValue());
				 break;

			 case TO_INT:
			 	// Returns this rather than a copy, so a later setValue on the result also changes
			 	// the original.
			 	return this;
			 case TO_NUMBER:
			 	return new ValueNumber(value);
			case TO_DICE:
				// The int goes only into the constant slot, so 4 becomes the dice string "4" and
				// -2 becomes "- 2".
				ValueDice z =new ValueDice();
				z.addDice(1, value );
				return( z);
		 }
		// Unhandled pairs such as INT - STRING or INT == DICE end here and throw
		// RpdlConversionException; a TO_STRING cast instead returns a ValueString of
		// getStringValue().
		return super.calculate(op, other);
	}

	public Object clone()
	{
		return new ValueInt(value);
	}
	/** Return our casting operation.
	 */
	public int getCastOp()
	{
		return TO_INT;
	}

	/** Return what would be the result of the calculation
	 *  of operation "op" on "lhs" (we are the lhs [left hand side])
	 *  and "other" (the rhs [right hand side]).
	 */
	public String getResultType(int op, String other)
	{
		// Every case here must match a branch in calculate; if they drift apart, a type check can
		// accept an expression whose evaluation then throws.
		switch (op)
		{
			case OP_ADD:
				 if (ValueInt.TYPENAME.equals(other))
					return ValueInt.TYPENAME;
				 if ("NUMBER".equals(other))
					return "NUMBER";
				 if ("STRING".equals(other))
					return "STRING";
				if (ValueDice.TYPENAME.equals(other))
					return ValueDice.TYPENAME;
				break;
			case OP_SUB:
			 	if (ValueInt.TYPENAME.equals(other))
					return ValueInt.TYPENAME;
			 	if ("NUMBER".equals(other))
					return "NUMBER";
		        break;
			case OP_MUL:
			 	if (ValueInt.TYPENAME.equals(other))
					return ValueInt.TYPENAME;
			 	if ("NUMBER".equals(other))
					return "NUMBER";
		        break;
			case OP_DIV:
			 	if (ValueInt.TYPENAME.equals(other))
					return ValueInt.TYPENAME;
			 	if ("NUMBER".equals(other))
					return "NUMBER";
		        break;
			case OP_NEG:
			    return ValueInt.TYPENAME;

			// All six comparisons give BOOL, but only when the right side is INT or NUMBER.
			case COMP_EQ:
			case COMP_LE:
			case COMP_NE:
			case COMP_LT:
			case COMP_GT:
			case COMP_GE:
			  	 if (ValueInt.TYPENAME.equals(other))
					return ValueBool.TYPENAME;
			 	 if ("NUMBER".equals(other))
					return ValueBool.TYPENAME;
			    break;
			
			case TO_INT:
				return ValueInt.TYPENAME;
			case TO_NUMBER:
				return "NUMBER";
			case TO_DICE:
				return ValueDice.TYPENAME;
		}

		return super.getResultType(op, other);
	}


	/** Get RPDL output representation.
	 */
	public String getStringValue()
	{
		return Integer.toString(value);
	}

	/** Return our type.
	 */
	public String getType()
	{
		return TYPENAME;
	}

	public int getValue()
	{
		return value;
	}

	public void setValue(BasicValue other) throws RpdlConversionException
	 {
		// Only another INT can be assigned; a NUMBER, BOOL or any other type goes to
		// BasicValue.setValue, which throws.
		if (TYPENAME.equals(other.getType()))
			value = ((ValueInt)other).getValue();
		else
			super.setValue(other);
	 }

}
