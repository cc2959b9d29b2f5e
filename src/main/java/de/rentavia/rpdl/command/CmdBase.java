/*
 * Looks up a type already registered in the RpdlBase by name and makes it the base type. Any
 * RpdlException is rethrown with this command's origin filled in, so the error points at where the
 * command came from.
 */
package de.rentavia.rpdl.command;

import de.rentavia.rpdl.RpdlBase;
import de.rentavia.rpdl.RpdlException;
import de.rentavia.rpdl.entity.RpdlType;

import java.io.Serializable;

public class CmdBase extends RpdlCommand implements Serializable {
  
	static final long serialVersionUID = -4115521490413601750L;

  private String baseTypeName;
  
  public CmdBase(String baseTypeName) {
    this.baseTypeName = baseTypeName;
  }

  public void add(RpdlBase rbase) throws RpdlException {
    try {
      RpdlType baseType = rbase.getType(baseTypeName);
      // A null lookup means no earlier command added the named type, so the type must be created
      // before this command runs.
      if( baseType == null ) {
        throw new RpdlException("Cannot set basetype. The type "+baseTypeName+" is not defined yet!");
      } else {
        rbase.setBaseType(baseType);
      }
    } catch( RpdlException ex ) {
      ex.fillOrigin(getOrigin());
      throw ex;
    }
  }

  public String toString() {
    return "CmdBase: "+baseTypeName;
  }

}
