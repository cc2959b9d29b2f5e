/*
 * Builds an attribute definition from its name, type name, default dice value and comment, stamps
 * it with the command's origin and registers it in the RpdlBase. Any RpdlException gets this
 * origin before it is rethrown.
 */
package de.rentavia.rpdl.command;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.basicvalue.ValueDice;
import de.rentavia.rpdl.entity.RpdlAttributeDef;

import java.io.Serializable;

public class CmdCreateAttr extends RpdlCommand implements Serializable {

	static final long serialVersionUID = 6515967983303477302L;

	private String name;
	private String type;
	private String comment;
	private ValueDice defValue;
  
  public CmdCreateAttr(String name, String type, ValueDice defValue, String comment) {
    this.name = name;
    this.type = type;
    this.defValue = defValue;
    this.comment = comment;
  }

  public void add(RpdlBase rbase) throws RpdlException {
    try {
      RpdlAttributeDef attr = new RpdlAttributeDef(name, type, defValue,comment);
      // The origin is set before registration, so the stored definition can report where it was
      // declared.
      attr.setOrigin(getOrigin());
      rbase.addAttributeDef(attr);
    } catch( RpdlException ex ) {
      ex.fillOrigin(getOrigin());
      throw ex;
    }
  }

  public String toString() {
    // A fresh RpdlAttributeDef is built here only for its text; it is not added anywhere.
    return "CmdCreateAttr: "+new RpdlAttributeDef(name,type,defValue,comment).toString();
  }

}
