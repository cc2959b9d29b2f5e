/*
 * Describes an attribute: name, type string, default ValueDice and description, all set only by
 * the constructors. The shorter constructors chain to the four-argument one: a missing description
 * becomes "" and a missing default becomes ValueDice("0"). RpdlAttribute reads the type to create
 * its value. toString gives "AttributeDef: type=.. name=.. def=.. desc=..", leaving out def or
 * desc when null.
 */
package de.rentavia.rpdl.entity;

import de.rentavia.rpdl.basicvalue.ValueDice;

public class RpdlAttributeDef extends NamedObj {
	
	/////////////////////////////////////////////////////////////////////////////
	// Variables
	/////////////////////////////////////////////////////////////////////////////
	
	private String type;

	private ValueDice defaultValue;
	
	private String description;

	
	/////////////////////////////////////////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////////////////////////////////////////
	
	public RpdlAttributeDef(String name, String type) {
		this(name, type, "");
	}
	
	public RpdlAttributeDef(String name, String type, ValueDice defValue, String desc) {
		super(name);
		this.type = type;
		this.defaultValue = defValue;
		this.description = desc;		
	}
	
	public RpdlAttributeDef(String name, String type, String desc) {
		// Only the four-argument constructor can set a null default, which toString then omits.
		this(name, type, new ValueDice("0"), desc);
	}
	
	
	/////////////////////////////////////////////////////////////////////////////
	// Public Methods
	/////////////////////////////////////////////////////////////////////////////

	public ValueDice getDefaultValue() {
		return defaultValue;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getType() {
		return type;
	}
	
	public String toString() {
		StringBuffer buff = new StringBuffer(30);
		buff.append("AttributeDef:");
		buff.append(" type=").append(getType());
		buff.append(" name=").append(getName());
		if (getDefaultValue() != null) 
			buff.append(" def=").append(getDefaultValue());
		if (getDescription() != null)
			buff.append(" desc=").append(getDescription());
		return buff.toString();
	}

}
