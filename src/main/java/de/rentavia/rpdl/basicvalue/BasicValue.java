package de.rentavia.rpdl.basicvalue;

import de.rentavia.rpdl.RpdlException;
import de.rentavia.util.Log;
import de.rentavia.util.LogObj;

import java.io.Serializable;
import java.util.HashMap;

/** Provides different values for the valuestack.
 */
public abstract class BasicValue extends LogObj
	implements Cloneable, Serializable
{
	static final long serialVersionUID = 4316406712114619483L;

	/** Operations to create Sub items
	 */
	public static final int OP_ADD = 0;
	/**
	 * The operation codes are consecutive: arithmetic 0 to 4, comparisons 5 to 10, casts 11 to 15.
	 * A new code must not collide with an existing one.
	 */
	public static final int OP_SUB = OP_ADD +1;
	public static final int OP_MUL = OP_ADD +2;
	public static final int OP_DIV = OP_ADD +3;
	public static final int OP_NEG = OP_ADD +4;

	public static final int COMP_EQ = OP_NEG + 1;
	public static final int COMP_NE = OP_NEG + 2;
	public static final int COMP_LT = OP_NEG + 3;
	public static final int COMP_LE = OP_NEG + 4;
	public static final int COMP_GT = OP_NEG + 5;
	public static final int COMP_GE = OP_NEG + 6;

	public static final int TO_STRING = COMP_GE + 1;
	public static final int TO_BOOL = TO_STRING + 1;
	public static final int TO_INT = TO_STRING + 2;
	public static final int TO_NUMBER = TO_STRING + 3;
	public static final int TO_DICE = TO_STRING + 4;
	
	/** 
	 * This is the type, we have in "Errors"
	 */
	public static final String TYPE_ERR = "ERROR";

	/**
	 * Registry of prototype values keyed by their type name; createValue, getCastOperation and the
	 * static getResultType all look a type up here.
	 */
	private static HashMap 	availValues = new HashMap();

	/** Static initialization.
	 */
	static
	{
		// Each type's default constructor must not need this class to be initialised first, since
		// the prototypes are built while this static block runs.
		Log.debug(BasicValue.class.getName(),"Initializing types");
		BasicValue nt = new ValueBool(); availValues.put(nt.getType(), nt);
		nt = new ValueDice(); availValues.put(nt.getType(), nt);
		nt = new ValueInt(); availValues.put(nt.getType(), nt);
		nt = new ValueNumber(); availValues.put(nt.getType(), nt);
		nt = new ValueString(); availValues.put(nt.getType(), nt);
	}

	/** 
	 *	Standard constructor for clone()'ig. 
	 */
	public BasicValue() {super();}
	/** 
	 *	Constructor taking the initial value as string. 
	 */
	public BasicValue(String s) {super();}

	/** Calculate with this value. You can pass either an operation (like
	 * +, >, ...) or a type casting operation (TO_INT, TO_STRING, ...).
	 * When typecasting, pass null as "other" parameter.
	 * @param op	One of the operations above.
	 * @param other	The "right side" operation. For typecasting, use "null".
	 */
	 public BasicValue calculate(int op, BasicValue other)
		 throws RpdlConversionException
	 {
		 // TO_STRING is the only operation every type supports here; subclasses handle their own
		 // operations and fall back to this method.
		 if (op == BasicValue.TO_STRING)
		 {
			 return new ValueString(getStringValue());
		 }
		 // The message names the operator by getOpName, so unknown codes show as "?n?".
		 throw new RpdlConversionException("Operation "+getType()+" "+getOpName(op)
				+ (other == null ? "" : " " + other.getType()) + " not supported!");
	 }
	 
	/** For cloning!
	 */
	public abstract Object clone();	

	/** Create a new BasicValue according to type. 
	 */
	public static BasicValue createValue(String type) 
		throws RpdlException
	{
		BasicValue bt = ((BasicValue)availValues.get(type));

		if (bt == null)
			throw new RpdlException("Failed creating value of type "+type);

		// Every caller gets its own copy, so changing the result never changes the registered
		// prototype.
		return (BasicValue)bt.clone();
	}

	/** Returns the operation that casts a value to this type.
	 */
	public abstract int getCastOp();

	/** Get the OPERATION for a cast to type "type".
	 */
	public static int getCastOperation(String type)
	{
		// An unregistered type name finds no prototype, and the call then throws
		// NullPointerException instead of an RpdlException.
		return ((BasicValue)availValues.get(type)).getCastOp();
	}

	/** Translate operator to readable text.
	 */
	public static String getOpName(int op)
	{
		String s;
		switch (op)
		{
			case COMP_EQ: s = "=="; break;
			case COMP_GE: s = ">="; break;
			case COMP_GT: s = "> "; break;
			case COMP_LE: s = "<="; break;
			case COMP_LT: s = "< "; break;
			case COMP_NE: s = "!="; break;
			case OP_ADD: s = " +"; break;
			case OP_SUB: s = " -"; break;
			case OP_MUL: s = " *"; break;
			case OP_DIV: s = " /"; break;
			case OP_NEG: s = "-"; break;
			case TO_BOOL: s = "(B)"; break;
			case TO_DICE: s = "(D)"; break;
			case TO_INT: s = "(I)"; break;
			case TO_NUMBER: s = "(N)"; break;
			case TO_STRING: s = "(S)"; break;
			// Unknown codes come back readable instead of throwing, so error messages can still be
			// built.
			default: s = "?"+op+"?"; break;
		}

		return s;
	}

	/** Return on what the operation on type "other" with operation "op"
	 * will result in: if we are the lhs, "other" is the rhs (e.g.
	 * 2 > 3 ==> lhs = 2, "other" = 3. 
	 */
	public String getResultType(int op, String other)
	{
		// This must stay in step with calculate: whatever calculate accepts should be answered
		// with a type here, and everything else with TYPE_ERR.
		if (op == TO_STRING)
			return "STRING";

		return TYPE_ERR;
	}

	/** Calculation between two BasicValues, result type queried.
	 */
	public static String getResultType(int op, String lhs, String other)
	{
		BasicValue b = ((BasicValue)availValues.get(lhs));

		if (b == null) return TYPE_ERR;

		return b.getResultType(op, other);
	}

	/** Get the RPDL representation of the value. This is used
	 * for output of string, so this should be human readable.
	 */
	public abstract String getStringValue();

	/** Returns the type of this object.
	 */
	public abstract String getType();

	/** Sets the value (assignment).
	 */
	public void setValue(BasicValue other) throws RpdlConversionException
	{
		// Subclasses call this only after their own type check fails, so assignment works only
		// between equal types.
		throw new RpdlConversionException("assignment from type '"+
					other.getType()+"' to type '"+getType()
					+ "' not supported");
	}

	/** Output human readable string.
	 */
	public String toString()
	{
		return getStringValue();
	}
}
