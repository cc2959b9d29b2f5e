package de.rentavia.rpdl.basicvalue;

import java.io.Serializable;

/** Value representing a DICE in calculation (procedure calls, ...).
 */
public class ValueDice extends BasicValue implements Cloneable, Serializable
{
	static final long serialVersionUID = -3427941901789374693L;
	/** A lookuptable for numbers and corresponding offset
	 */
	private  static int []dicevalue = new int[] {1,4,6,8,10,12,20,30,100};
	
	/** The sign that means "DICE" in RPDL descriptions.
	 */
	private final String diceSign = "W";
	/** Our dice values
	 */
	private		 int dices[] = new int[NUMDICES];	
	/** the number of possible dices.
	 */
	private static final int NUMDICES = 9;
	/** Our private datatype
	 */
	public static final String TYPENAME = "DICE";

	/** Init with no dices.
	 */
	public ValueDice()
	{
		for(int i = 0; i<NUMDICES;i++)
		{
			dices[i] = 0;
		}		
	}

	/** Create from string, like "3W4 + 2W6 + 5".
	 * @throws NumberFormatException
	 */
	public ValueDice(String s)
	{
		this();
		addDice(s);
	}
	
	/** add a constant integer
	 */
	public ValueDice add(int i)
	{
		// A constant is stored as that many dice of size 1, so adding 5 gives slot 0 the count 5.
		addDice(1, i);
		return(this);
	}
	/** Adds the given dices to our dices.
	 */
	public ValueDice add(ValueDice v)
	{
		for (int i=0;i<dicevalue.length;i++)
		{
			this.dices[i] += v.dices[i];
		}
		return(this);
	}

	/** Add the given number of dice with the given value to us.
	 *  Is checked.
	 * @throws NumberFormatException
	 */
	public void addDice(final int offset, final int numDice)
	{
		debug("Adding dice "+numDice+diceSign+offset);
		int i; 
		// A size not in the table throws NumberFormatException before anything changes.
		i =getOffset(offset);
		dices[i] += numDice; 
	}

	/** Read dice from string ("5W3" etc),
	 * @throws NumberFormatException
	 */
	public void addDice(final String s)
	{
		boolean add = true;
		int number=0;
		int offset = 0;
		int pos;
		// Spaces are skipped anywhere. The sign of a term applies to the whole term, so "2W6 - 3"
		// stores 2 in the W6 slot and -3 in the constant slot.
		int state = 0; // 0 = reading the count, 1 = reading the dice size after W

		int c;
		for (pos = 0;pos < s.length(); pos++)
		{
			c = s.charAt(pos);
			
			if (c == ' ') continue;
			switch(state)
			{
				case 0:
					if ((c == 'D') || ( c == 'W') || (c == 'd') || ( c == 'w'))
					{
						state = 1;
					}
					else
					{
						if (c == '+')
						{
							// A sign in state 0 ends a plain constant term.
							addDice(1, add ? number : -number);
							number = 0;
							offset = 0;
							add = true;
							state = 0;
						}
						else if (c == '-')
						{
							addDice(1, add ? number : -number);
							number = 0;
							offset = 0;
							add = false;
							state = 0;
						}
						else if (Character.isDigit((char)c))
						{
							number = number * 10 + c - '0';
						}
						else
							throw new NumberFormatException("Invalid dice '"+s+"' at pos "+pos);
					}
					break;
				case 1:
					if ((c == '+'))
					{
						// The size is used as read; "3W+1" passes size 0 and throws.
						addDice(offset, add ? number : -number);
						number = 0;
						offset = 0;
						add = true;
						state = 0;
					}
					else if (c == '-')
					{
						addDice(offset, add ? number : -number);
						number = 0;
						offset = 0;
						add = false;
						state = 0;
					}
					else if (Character.isDigit((char)c))
					{
						offset = offset * 10 + c - '0';
					}
					else
						throw new NumberFormatException("Invalid dice '"+s+"' at pos "+pos);
				// Case 1 falls through into an empty default, so the fall-through is harmless.
				default:// never
					
			}
		}
		
		// Only the last term maps size 0 to 1, so a trailing constant such as "5" counts as 5 of
		// size 1. An empty string adds nothing.
		if (offset == 0) offset = 1;
		addDice(offset, add ? number : -number);

	}

	public BasicValue calculate(int op, BasicValue other)
			throws RpdlConversionException
	{
		 String t = (other==null ? null : other.getType());

		 switch (op)
		 {
			 case OP_ADD:
				 if (ValueInt.TYPENAME.equals(t))
				 {
					 // Every result is a new object; this value stays unchanged.
					 ValueDice result = (ValueDice)clone();
					 result.addDice(1, ((ValueInt)other).getValue());
					 return result;
				 }
				if ("STRING".equals(t))
				 {
					// The dice text is joined with the string, for example "2W6" + "x" gives
					// "2W6x".
					return new ValueString(getStringValue() +
											 ((ValueString)other).getValue());
				 }
				if (ValueDice.TYPENAME.equals(t))
				 {
					ValueDice result = (ValueDice)clone();
					result.add((ValueDice)other);
					return result;
				 }
				break;
			 case OP_SUB:
				 if (ValueInt.TYPENAME.equals(t))
				 {
					 ValueDice result = (ValueDice)clone();
					 result.addDice(1, -((ValueInt)other).getValue());
					 return result;
				 }

				 // DICE - DICE
				if (ValueDice.TYPENAME.equals(t))
				 {
					ValueDice result = (ValueDice)clone();
					result.sub((ValueDice)other);
					return result;
				 }
				break;
			 case OP_MUL:
				 if (ValueInt.TYPENAME.equals(t))
				 {
					 ValueDice result = (ValueDice)clone();
					 result.multiply(((ValueInt)other).getValue());
					 return result;
				 }
				break;
			 case OP_NEG:
			 	{
			 		// Negation subtracts from an empty value, which flips the sign of each count.
			 		ValueDice result = new ValueDice();
			 		result.sub(this);
			 		return result;
			 	}
			 case COMP_EQ:
				 if (ValueDice.TYPENAME.equals(t))
					 return new ValueBool(equals(other));
				 break;
			 case TO_DICE:
			 	return this;
		 }
		return super.calculate(op, other);
	}


	public Object clone()
	{
		ValueDice result = new ValueDice();
		// A copy is made by adding into a new zeroed value, so the arrays are never shared.
		result.add(this);
		return result;
	}

	public boolean equals(Object o)
	{
		if (! (o instanceof ValueDice))
			return false;
		ValueDice v = (ValueDice) o;
		
		for (int i = 0;i < dicevalue.length ; i++)
			if (this.dices[i] != v.dices[i])
				return false;
			
		return true;
	}

	/** Return our casting operation.
	 */
	public int getCastOp()
	{
		return TO_DICE;
	}

	/** Convert from value to "real" offset in our dice array.
	 ** @throws NumberFormatException
	 */
	private int getOffset(int value)
	{
		for (int i = 0; i<dicevalue.length; i++)
		{
			if (dicevalue[i] == value)
				return i;
		}
		throw new NumberFormatException("Invalid dice '"+value+"'");
	}

	 public String getResultType(int op, String other)
	 {
		 switch (op)
		 {
			 case OP_ADD:
				 if (ValueInt.TYPENAME.equals(other))
					return ValueDice.TYPENAME;
				 if ("STRING".equals(other))
					return "STRING";
				 if (ValueDice.TYPENAME.equals(other))
				    return ValueDice.TYPENAME;
				 break;
			 case OP_SUB:
				 if (ValueInt.TYPENAME.equals(other))
					return ValueDice.TYPENAME;
				 if (ValueDice.TYPENAME.equals(other))
				 	return ValueDice.TYPENAME;
				 break;
			 case OP_MUL:
				 if (ValueInt.TYPENAME.equals(other))
					return ValueDice.TYPENAME;
				 break;
			 case OP_NEG:
			 	return ValueDice.TYPENAME;
			 case COMP_EQ:
			 	if (ValueDice.TYPENAME.equals(other))
					 return ValueBool.TYPENAME;
			 	break;
			 case TO_DICE:
			 	return ValueDice.TYPENAME;
		}

		return super.getResultType(op, other);
	 }

	/** Output dices. An example for a dice would be "3W6 + 5W4 - 10"
	 * @see java.lang.Object#toString()
 	 */
	public String getStringValue()
	{
		return toString();
	}

	public String getType()
	{
		return TYPENAME;
	}

	public static void main(String[] args)
	{
		new ValueDice().test();
	}

	/** Multiply all dices with multiplier.
	 */
	public ValueDice multiply(int multiplier)
	{
		// Every count is multiplied, so 2W6+3 times 2 gives 4W6+6.
		for (int i = 0;i<NUMDICES;i++)
			dices[i] *= multiplier;
		return(this);
	}

	/** Assigns the given parameter.
	 */
	public void setValue(BasicValue other) throws RpdlConversionException
	{
		if (ValueDice.TYPENAME.equals(other.getType()))
		{
			// Slots are cleared before adding, so the assignment replaces the value instead of
			// adding to it.
			for (int i = 0;i<NUMDICES;i++)
				dices[i] = 0;
			add((ValueDice)other);
		}
		else
			super.setValue(other);
	}

	/** Subtract the given Dice from us
	 */
	public ValueDice sub(ValueDice v)
	{
		for (int i=0;i<dicevalue.length;i++)
		{
			this.dices[i] -= v.dices[i];
		}
		return(this);
	}

	/** Test function.
 	*/
	private void test()
	{
	       debug("Testing dices");
	       debug("Dice '2' = " + new ValueDice("2"));
	       String s = "2W4 + 5W8 + 5";
	       debug("creating dice from " + s);
	       ValueDice d = new ValueDice(s);
	       debug("result is "+ d);
	       ValueDice v1 = new ValueDice("3W6");
	       d.add(v1);
	       debug("added " + v1 +  ": "+ d);
	}

	/** return as string: "3W2 + 2W3 - 2" etc.
 	* @see java.lang.Object#toString()
 	*/
	public String toString()
	{
		StringBuffer b = new StringBuffer(10);
		boolean first = true;
	
		// Sizes are printed first and the constant (slot 0) last, for example "3W6 + 2W4 - 2";
		// slots with a zero count are left out. All zero prints an empty string.
		for (int i = 1; i <= dicevalue.length; i++)
		{
			int current = (i == dicevalue.length ? 0 : i);
			if ( dices[current] == 0) continue; // ignore dices with NO instances
			int sign=(dices[current] < 0)? '-' : '+';
			if (first)
			{
				// Only a negative first term gets a leading sign.
				if (sign == '-')
					b.append((char)sign).append(' ');
			}
			else  
				b.append(' ').append((char)sign).append(' ');
			// Counts are printed as magnitudes with the sign written separately.
			b.append((sign=='+')? dices[current]: -dices[current])   ;
			// Size-1 dice print as a bare constant without the "W".
			if (dicevalue[current] != 1)
			{
				b.append( diceSign).append(dicevalue[current] );
			} 
			
			first = false;
		}
		return(b.toString());

	}
}
